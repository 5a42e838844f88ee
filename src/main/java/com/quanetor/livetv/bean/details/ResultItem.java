/*
 * Holds one detailed content record as decoded by Gson. Each field is bound to its JSON key by
 * @SerializedName, not by its Java name. Gson writes the private fields directly, and the getters
 * and setters pass values in and out with no checks or copies, so a returned list is the same
 * object the bean holds. Three nested blocks reuse the home package's ResultItem, alongside lists
 * of tag, image and author items. Initializers give defaults that last only while a key is absent;
 * a key sent as JSON null makes a String, list or object field null.
 */
package com.quanetor.livetv.bean.details;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable. When an instance is written with Java serialization, every object held
 * in its fields must be serializable too, list elements included, or writeObject throws
 * NotSerializableException; the nested home ResultItem does implement Serializable.
 */
public class ResultItem implements Serializable {

    /**
     * Primitive, so a missing or JSON-null live_blog_id leaves 0, and a real zero looks the same
     * as no value.
     */
    @SerializedName("live_blog_id")
    private int liveBlogId;

    /**
     * Starts as an empty list, so code can loop over tags without a null check when the key is
     * missing.
     */
    @SerializedName("ntags")
    private List<NtagsItem> ntags = new ArrayList<>();

    /**
     * Defaults to an empty string, as do the description, caption, video key, stream path,
     * live_blog and og fields; fields with no initializer start as null.
     */
    @SerializedName("body")
    private String body = "";

    @SerializedName("category_id")
    private int categoryId;

    /**
     * Has no default, so it is null when the key is missing, unlike the id in the home types,
     * which starts as an empty string.
     */
    @SerializedName("id")
    private String id;

    /**
     * Read as a number, not a boolean: a JSON true or false here makes Gson throw a
     * JsonSyntaxException, while a missing key leaves 0.
     */
    @SerializedName("is_live_story")
    private int isLiveStory;

    @SerializedName("description")
    private String description = "";

    @SerializedName("short_description")
    private String shortDescription = "";

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("sub_category_id")
    private int subCategoryId;

    @SerializedName("image_source")
    private String imageSource = "";

    /**
     * Written fully qualified because this class shares the simple name ResultItem. Starts as an
     * empty instance, so when the key is absent getRelated() is non-null and its items list is
     * empty.
     */
    @SerializedName("related")
    private com.quanetor.livetv.bean.home.ResultItem related = new com.quanetor.livetv.bean.home.ResultItem();

    @SerializedName("title")
    private String title;

    @SerializedName("image_caption")
    private String imageCaption = "";

    @SerializedName("youtube_video_key")
    private String youtubeVideoKey = "";

    @SerializedName("images")
    private List<ImagesItem> images = new ArrayList<>();

    /**
     * Gson binds this through the field and its is_resize key, so the accessor names isResize()
     * and setResize() play no part in the JSON mapping.
     */
    @SerializedName("is_resize")
    private boolean isResize;

    /**
     * Has no default, so it is null when absent, unlike the empty-string default of the same key
     * in the home ItemsItem.
     */
    @SerializedName("image_domain")
    private String imageDomain;

    @SerializedName("live_blog")
    private String live_blog = "";

    @SerializedName("author")
    private List<AuthorItem> author = new ArrayList<>();

    @SerializedName("m3u8_path")
    private String m3u8Path = "";

    @SerializedName("image")
    private String image;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("modified_date")
    private String modifiedDate;

    /**
     * Kept as the raw JSON string, like modifiedDate; nothing here parses it into a date.
     */
    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("web_url")
    private String web_url;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("design_type")
    private String designType;

    @SerializedName("by_line")
    private String byLine;

    @SerializedName("body_parse")
    private String bodyParse;

    @SerializedName("view_type")
    private String viewType;

    @SerializedName("vod_key")
    private String vodKey;

    /**
     * Unlike related, has no initializer, so getArticleBanner() returns null when the key is
     * missing.
     */
    @SerializedName("article_banner")
    private com.quanetor.livetv.bean.home.ResultItem articleBanner;

    @SerializedName("Iframe_article")
    private com.quanetor.livetv.bean.home.ResultItem IframeArticle;

    @SerializedName("movie_name")
    private String movieName;

    /**
     * Kept as a double, while the home ItemsItem reads star_rating into a float; a missing or null
     * key leaves 0.0.
     */
    @SerializedName("star_rating")
    private double starRating;

    @SerializedName("movie_title")
    private String movieTitle;

    @SerializedName("genre")
    private String genre;

    @SerializedName("released_on")
    private String releasedOn;

    @SerializedName("director")
    private String director;

    @SerializedName("music_director")
    private String musicDirector;

    @SerializedName("og_title")
    private String ogTitle = "";

    @SerializedName("og_image")
    private String ogImage = "";

    @SerializedName("og_description")
    private String ogDescription = "";

    @SerializedName("story_url_slug")
    private String storyUrlSlug;

    /**
     * Returns the held list itself, so adding or removing authors through it changes this bean.
     */
    public List<AuthorItem> getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    public String getBodyParse() {
        return bodyParse;
    }

    public String getByLine() {
        return byLine;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDesignType() {
        return designType;
    }

    public String getId() {
        return id;
    }

    public com.quanetor.livetv.bean.home.ResultItem getIframeArticle() {
        return IframeArticle;
    }

    public String getImage() {
        return image;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageSource() {
        return imageSource;
    }

    public List<ImagesItem> getImages() {
        return images;
    }

    public int getIsLiveStory() {
        return isLiveStory;
    }

    public int getLiveBlogId() {
        return liveBlogId;
    }

    public String getLive_blog() {
        return live_blog;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public List<NtagsItem> getNtags() {
        return ntags;
    }

    public String getOgDescription() {
        return ogDescription;
    }

    public String getOgImage() {
        return ogImage;
    }

    public String getOgTitle() {
        return ogTitle;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleasedOn() {
        return releasedOn;
    }

    public String getDirector() {
        return director;
    }

    public String getMusicDirector() {
        return musicDirector;
    }

    public com.quanetor.livetv.bean.home.ResultItem getRelated() {
        return related;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getStoryUrlSlug() {
        return storyUrlSlug;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType;
    }

    public String getVodKey() {
        return vodKey;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getYoutubeVideoKey() {
        return youtubeVideoKey;
    }

    public boolean isResize() {
        return isResize;
    }

    public void setAuthor(List<AuthorItem> author) {
        this.author = author;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyParse(String bodyParse) {
        this.bodyParse = bodyParse;
    }

    public void setByLine(String byLine) {
        this.byLine = byLine;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setIframeArticle(com.quanetor.livetv.bean.home.ResultItem iframeArticle) {
        IframeArticle = iframeArticle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setImages(List<ImagesItem> images) {
        this.images = images;
    }

    public void setIsLiveStory(int isLiveStory) {
        this.isLiveStory = isLiveStory;
    }

    public void setLiveBlogId(int liveBlogId) {
        this.liveBlogId = liveBlogId;
    }

    public void setLive_blog(String live_blog) {
        this.live_blog = live_blog;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Replaces the list reference. Passing null undoes the empty-list default, so later loops over
     * getNtags() then need a null check.
     */
    public void setNtags(List<NtagsItem> ntags) {
        this.ntags = ntags;
    }

    public void setOgDescription(String ogDescription) {
        this.ogDescription = ogDescription;
    }

    public void setOgImage(String ogImage) {
        this.ogImage = ogImage;
    }

    public void setOgTitle(String ogTitle) {
        this.ogTitle = ogTitle;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setReleasedOn(String releasedOn) {
        this.releasedOn = releasedOn;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setMusicDirector(String musicDirector) {
        this.musicDirector = musicDirector;
    }

    public void setRelated(com.quanetor.livetv.bean.home.ResultItem related) {
        this.related = related;
    }

    public void setResize(boolean resize) {
        isResize = resize;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStoryUrlSlug(String storyUrlSlug) {
        this.storyUrlSlug = storyUrlSlug;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setVodKey(String vodKey) {
        this.vodKey = vodKey;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void setYoutubeVideoKey(String youtubeVideoKey) {
        this.youtubeVideoKey = youtubeVideoKey;
    }


    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public double getStarRating() {
        return starRating;
    }

    public void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public com.quanetor.livetv.bean.home.ResultItem getArticleBanner() {
        return articleBanner;
    }

    /**
     * Stores the given object as it is, null included; nothing here replaces null with an empty
     * instance the way the related field's initializer does.
     */
    public void setArticleBanner(com.quanetor.livetv.bean.home.ResultItem articleBanner) {
        this.articleBanner = articleBanner;
    }
}
