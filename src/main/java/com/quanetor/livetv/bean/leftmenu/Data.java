/*
 * Holds the menu configuration that Gson reads from a JSON response: three lists of MenuItem for
 * the main, right and bottom menus, plus a secret_key string. Each field is filled only from its
 * annotated key, so a key missing from the JSON leaves its list or string null.
 */
package com.quanetor.livetv.bean.leftmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data implements Serializable{

	@SerializedName("secret_key")
	private String secretKey;

	@SerializedName("bottom_menu")
	private List<MenuItem> bottomMenu;

	@SerializedName("right_menu")
	private List<MenuItem> rightMenu;

	@SerializedName("menu")
	private List<MenuItem> menu;

	public List<MenuItem> getBottomMenu(){
		return bottomMenu;
	}

	public List<MenuItem> getMenu(){
		return menu;
	}

	public List<MenuItem> getRightMenu(){
		return rightMenu;
	}

	public String getSecretKey(){
		return secretKey;
	}

	public void setBottomMenu(List<MenuItem> bottomMenu) {
		this.bottomMenu = bottomMenu;
	}

	public void setMenu(List<MenuItem> menu) {
		this.menu = menu;
	}

	public void setRightMenu(List<MenuItem> rightMenu) {
		this.rightMenu = rightMenu;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}
}
