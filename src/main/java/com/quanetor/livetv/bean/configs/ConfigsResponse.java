/*
 * Root of the app configuration JSON: Gson builds this object and its nested types (Ads, BaseUrl,
 * DetailPages, NotificationHub, Otherapi and the list items) in one pass, each field matched by
 * its @SerializedName key. Nothing here validates or defaults values, so object and list fields
 * stay null when their key is absent and int fields stay 0. Setters replace fields wholesale and
 * getters hand out the stored references, lists included, so edits through them change this config
 * for every holder.
 */
package com.quanetor.livetv.bean.configs;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfigsResponse{
	@SerializedName("ads")
	private Ads ads;

	@SerializedName("base_url")
	private BaseUrl baseUrl;

	/**
	 * Plain list of strings, filled by Gson in JSON array order.
	 */
	@SerializedName("contentType")
	private List<String> contentType;

	@SerializedName("detailPages")
	private DetailPages detailPages;

	@SerializedName("fb_app_id")
	private String fbAppId;

	@SerializedName("feedback_mail")
	private String feedbackMail;

	/**
	 * Read as a 32-bit int, so a JSON value above 2147483647 makes Gson fail the whole parse
	 * instead of storing it.
	 */
	@SerializedName("modifiedTime")
	private int modifiedTime;

	@SerializedName("notification_category")
	private List<NotificationCategoryItem> notificationCategory;

	@SerializedName("notification_hub")
	private NotificationHub notificationHub;

	@SerializedName("otherapi")
	private Otherapi otherapi;

	/**
	 * Separate string from modifiedTime; nothing here keeps the two in step.
	 */
	@SerializedName("readableTime")
	private String readableTime;

	@SerializedName("sections")
	private List<SectionsItem> sections;

	/**
	 * Integer value; an absent key reads as 0.
	 */
	@SerializedName("update_available_band")
	private int updateAvailableBand;

	public Ads getAds(){
		return ads;
	}

	public BaseUrl getBaseUrl(){
		return baseUrl;
	}

	public List<String> getContentType(){
		return contentType;
	}

	public DetailPages getDetailPages(){
		return detailPages;
	}

	public String getFbAppId(){
		return fbAppId;
	}

	public String getFeedbackMail(){
		return feedbackMail;
	}

	public int getModifiedTime(){
		return modifiedTime;
	}

	public List<NotificationCategoryItem> getNotificationCategory(){
		return notificationCategory;
	}

	public NotificationHub getNotificationHub(){
		return notificationHub;
	}

	public Otherapi getOtherapi(){
		return otherapi;
	}

	public String getReadableTime(){
		return readableTime;
	}

	public List<SectionsItem> getSections(){
		return sections;
	}

	public int getUpdateAvailableBand(){
		return updateAvailableBand;
	}

	public void setAds(Ads ads) {
		this.ads = ads;
	}

	public void setBaseUrl(BaseUrl baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setContentType(List<String> contentType) {
		this.contentType = contentType;
	}

	public void setDetailPages(DetailPages detailPages) {
		this.detailPages = detailPages;
	}

	public void setFbAppId(String fbAppId) {
		this.fbAppId = fbAppId;
	}

	public void setFeedbackMail(String feedbackMail) {
		this.feedbackMail = feedbackMail;
	}

	public void setModifiedTime(int modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setNotificationCategory(List<NotificationCategoryItem> notificationCategory) {
		this.notificationCategory = notificationCategory;
	}

	public void setNotificationHub(NotificationHub notificationHub) {
		this.notificationHub = notificationHub;
	}

	public void setOtherapi(Otherapi otherapi) {
		this.otherapi = otherapi;
	}

	public void setReadableTime(String readableTime) {
		this.readableTime = readableTime;
	}

	public void setSections(List<SectionsItem> sections) {
		this.sections = sections;
	}

	public void setUpdateAvailableBand(int updateAvailableBand) {
		this.updateAvailableBand = updateAvailableBand;
	}
}
