package com.belnofen.ai.tools.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a link with associated properties.
 */
public class ResultLink {

    /**
     * The URL of the image associated with the link.
     */
    @SerializedName("image")
    private String imageUrl;

    /**
     * The code associated with the link.
     */
    @SerializedName("code")
    private String linkCode;

    /**
     * Additional information associated with the link.
     */
    @SerializedName("info")
    private String linkInfo;

    /**
     * A flag indicating whether the link should go to a URL or not.
     */
    @SerializedName("isGoToUrl")
    private String goToUrlFlag;

    /**
     * The name of the link.
     */
    @SerializedName("name")
    private String linkName;

    /**
     * The revert text associated with the link.
     */
    @SerializedName("revert")
    private String revertText;

    /**
     * The URL of the link.
     */
    @SerializedName("url")
    private String linkUrl;

    // Getter methods

    public String getLinkCode() {
        return linkCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public String getGoToUrlFlag() {
        return goToUrlFlag;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getRevertText() {
        return revertText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    // Setter methods

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setGoToUrlFlag(String goToUrlFlag) {
        this.goToUrlFlag = goToUrlFlag;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setRevertText(String revertText) {
        this.revertText = revertText;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
