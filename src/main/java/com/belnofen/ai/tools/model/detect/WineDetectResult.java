/*
 * Wine detection result mapped from JSON by Gson. It holds classifyByColor, classifyBySugar,
 * color, description and tasteTemperature strings, a nullable Integer hasDetail, and paired Cn and
 * En strings for country, grape, region, sub-region, wine name and winery. Every field has both a
 * getter and a setter, listed in no grouped order. It is not Parcelable, and it does not override
 * getLabel, so the label comes from the inherited field.
 */
package com.belnofen.ai.tools.model.detect;

import com.google.gson.annotations.SerializedName;

public class WineDetectResult extends DetectResultBase {
    /**
     * Each field stays null when its JSON key is missing, because Gson leaves a field with no
     * matching value at its default. Callers should therefore expect null from any getter.
     */
    @SerializedName("classifyByColor")
    private String classifyByColor;

    @SerializedName("classifyBySugar")
    private String classifyBySugar;

    @SerializedName("color")
    private String color;

    /**
     * Each Cn field and its En partner are independent. Setting one language does not touch the
     * other, so code that picks a language must handle either one being null.
     */
    @SerializedName("countryCn")
    private String countryCn;

    @SerializedName("countryEn")
    private String countryEn;

    @SerializedName("description")
    private String description;

    @SerializedName("grapeCn")
    private String grapeCn;

    @SerializedName("grapeEn")
    private String grapeEn;

    /**
     * The JSON key is lowercase "hasdetail" while the field is camel-case. Gson matches on the
     * annotation, so renaming the field keeps parsing intact, but editing the key string would
     * leave the field null.
     */
    @SerializedName("hasdetail")
    private Integer hasDetail;

    @SerializedName("regionCn")
    private String regionCn;

    @SerializedName("regionEn")
    private String regionEn;

    @SerializedName("subRegionCn")
    private String subRegionCn;

    @SerializedName("subRegionEn")
    private String subRegionEn;

    @SerializedName("tasteTemperature")
    private String tasteTemperature;

    @SerializedName("wineNameCn")
    private String wineNameCn;

    @SerializedName("wineNameEn")
    private String wineNameEn;

    @SerializedName("wineryCn")
    private String wineryCn;

    @SerializedName("wineryEn")
    private String wineryEn;

    public void setGrapeEn(String grapeEn) {
        this.grapeEn = grapeEn;
    }

    public void setHasDetail(Integer hasDetail) {
        this.hasDetail = hasDetail;
    }

    public void setRegionCn(String regionCn) {
        this.regionCn = regionCn;
    }

    public void setRegionEn(String regionEn) {
        this.regionEn = regionEn;
    }

    public void setSubRegionCn(String subRegionCn) {
        this.subRegionCn = subRegionCn;
    }

    public void setSubRegionEn(String subRegionEn) {
        this.subRegionEn = subRegionEn;
    }

    public void setTasteTemperature(String tasteTemperature) {
        this.tasteTemperature = tasteTemperature;
    }

    public void setWineNameCn(String wineNameCn) {
        this.wineNameCn = wineNameCn;
    }

    public void setWineNameEn(String wineNameEn) {
        this.wineNameEn = wineNameEn;
    }

    public void setWineryCn(String wineryCn) {
        this.wineryCn = wineryCn;
    }

    public void setWineryEn(String wineryEn) {
        this.wineryEn = wineryEn;
    }

    public String getClassifyByColor() {
        return this.classifyByColor;
    }

    public String getClassifyBySugar() {
        return this.classifyBySugar;
    }

    public String getColor() {
        return this.color;
    }

    public String getCountryCn() {
        return this.countryCn;
    }

    public String getCountryEn() {
        return this.countryEn;
    }

    public String getDescription() {
        return this.description;
    }

    public String getGrapeCn() {
        return this.grapeCn;
    }

    public String getGrapeEn() {
        return this.grapeEn;
    }

    /**
     * Returns a boxed Integer that is null when the JSON lacked the key. Assigning it straight to
     * an int without a null check would throw NullPointerException.
     */
    public Integer getHasDetail() {
        return this.hasDetail;
    }

    public String getRegionCn() {
        return this.regionCn;
    }

    public String getRegionEn() {
        return this.regionEn;
    }

    public String getSubRegionCn() {
        return this.subRegionCn;
    }

    public String getSubRegionEn() {
        return this.subRegionEn;
    }

    public String getTasteTemperature() {
        return this.tasteTemperature;
    }

    public String getWineNameCn() {
        return this.wineNameCn;
    }

    public String getWineNameEn() {
        return this.wineNameEn;
    }

    public String getWineryCn() {
        return this.wineryCn;
    }

    public String getWineryEn() {
        return this.wineryEn;
    }

    public void setClassifyByColor(String classifyByColor) {
       this.classifyByColor = classifyByColor;
    }

    public void setClassifyBySugar(String classifyBySugar) {
        this.classifyBySugar = classifyBySugar;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCountryCn(String countryCn) {
        this.countryCn = countryCn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrapeCn(String grapeCn) {
       this.grapeCn = grapeCn;
    }
}
