/*
 * Holds three strings keyed gallerypage, storypage and videopage, stored as given with no format
 * check. An absent key leaves its string null, so callers must handle a missing page entry.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class DetailPages{
	@SerializedName("gallerypage")
	private String gallerypage;

	@SerializedName("storypage")
	private String storypage;

	@SerializedName("videopage")
	private String videopage;

	public String getGallerypage(){
		return gallerypage;
	}

	public String getStorypage(){
		return storypage;
	}

	public String getVideopage(){
		return videopage;
	}

	public void setGallerypage(String gallerypage) {
		this.gallerypage = gallerypage;
	}

	public void setStorypage(String storypage) {
		this.storypage = storypage;
	}

	public void setVideopage(String videopage) {
		this.videopage = videopage;
	}
}
