/*
 * Describes one menu entry as Gson reads it from JSON: its name, id, icon, view and design types,
 * links, flags and paging values. An entry can also carry its own content list of home ResultItem
 * objects and a list of SubmenuItem children, so the menu tree is two levels deep. Several fields
 * start with non-null defaults. These defaults survive when Gson builds the object through its
 * implicit no-argument constructor and the key is absent.
 */
package com.quanetor.livetv.bean.leftmenu;

import com.quanetor.livetv.bean.home.ResultItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MenuItem implements Serializable{

	@SerializedName("total_pages")
	private int totalPages;

	@SerializedName("view_type")
	private String viewType;

	@SerializedName("icon_type")
	private String iconType="";

	/**
	 * Defaults to true, so an entry whose JSON lacks the active key counts as active.
	 */
	@SerializedName("active")
	private boolean active=true;

	@SerializedName("name")
	private String name;

	@SerializedName("design_type")
	private String designType;

	/**
	 * Starts as an empty list rather than null, but the setter may replace it with any list,
	 * including null.
	 */
	@SerializedName("result")
	private List<ResultItem> result = new ArrayList<>();

	/**
	 * Starts at 1 when the key is absent, while totalPages starts at 0, so an entry without paging
	 * keys reports page 1 of 0.
	 */
	@SerializedName("pageno")
	private int PageNo=1;

	@SerializedName("submenu")
	private List<SubmenuItem> submenu=new ArrayList<>();

	@SerializedName("url")
	private String url = "";

	@SerializedName("id")
	private String id;

	@SerializedName("icon_url")
	private String icon_url="";

	/**
	 * A plain false default; unlike active, a missing key does not turn this flag on.
	 */
	@SerializedName("selected")
	private boolean selected=false;

	@SerializedName("display_status")
	private boolean displayStatus;

	@SerializedName("web_url")
	private String webUrl = "";

	public String getDesignType(){
		return designType;
	}

	public String getIconType(){
		return iconType;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public int getPageNo() {
		return PageNo;
	}

	public List<ResultItem> getResult() {
		return result;
	}

	public List<SubmenuItem> getSubmenu() {
		return submenu;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public String getUrl(){
		return url;
	}

	public String getViewType(){
		return viewType;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isDisplayStatus(){
		return displayStatus;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setDesignType(String designType) {
		this.designType = designType;
	}

	public void setDisplayStatus(boolean displayStatus) {
		this.displayStatus = displayStatus;
	}

	public void setIconType(String iconType) {
		this.iconType = iconType;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPageNo(int pageNo) {
		PageNo = pageNo;
	}

	public void setResult(List<ResultItem> result) {
		this.result = result;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSubmenu(List<SubmenuItem> submenu) {
		this.submenu = submenu;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
