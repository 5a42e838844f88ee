/*
 * Pairs the per-platform entries under "notification_hub", Anroid and Ios, which share the en/hi
 * int layout. The JSON key must read "anroid" exactly for Gson to fill that field.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class NotificationHub{
	@SerializedName("anroid")
	private Anroid anroid;

	@SerializedName("ios")
	private Ios ios;

	public Anroid getAnroid(){
		return anroid;
	}

	public Ios getIos(){
		return ios;
	}

	public void setAnroid(Anroid anroid) {
		this.anroid = anroid;
	}

	public void setIos(Ios ios) {
		this.ios = ios;
	}
}
