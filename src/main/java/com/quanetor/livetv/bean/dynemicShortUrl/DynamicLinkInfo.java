/*
 * Models the dynamicLinkInfo JSON object: a URI prefix, a target link and per-platform app
 * details. The platform members start as fresh instances, so a new object serializes with their
 * preset package and bundle ids.
 */
package com.quanetor.livetv.bean.dynemicShortUrl;

import com.google.gson.annotations.SerializedName;

public class DynamicLinkInfo {

    /**
     * Null until set; under Gson's default settings, null fields are left out of the written JSON.
     */
    @SerializedName("domainUriPrefix")
    private String domainUriPrefix;

    @SerializedName("link")
    private String link;

    @SerializedName("androidInfo")
    private AndroidInfo androidInfo = new AndroidInfo();

    @SerializedName("iosInfo")
    private IosInfo iosInfo = new IosInfo();

    public AndroidInfo getAndroidInfo() {
        return androidInfo;
    }

    public String getDomainUriPrefix() {
        return domainUriPrefix;
    }

    public String getLink() {
        return link;
    }

    public void setAndroidInfo(AndroidInfo androidInfo) {
        this.androidInfo = androidInfo;
    }

    public void setDomainUriPrefix(String domainUriPrefix) {
        this.domainUriPrefix = domainUriPrefix;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
