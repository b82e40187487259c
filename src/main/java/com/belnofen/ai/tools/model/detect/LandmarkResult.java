/*
 * Detection result that adds a landmark string mapped from the JSON key "landmark". It does not
 * override getLabel, which still returns the inherited label.
 */
package com.belnofen.ai.tools.model.detect;

import com.google.gson.annotations.SerializedName;

public class LandmarkResult extends DetectResultBase {
    @SerializedName("landmark")
    private String landmark;

    public String getLandmark() {
        return this.landmark;
    }

    public void setLandmark(String name) {
        this.landmark = name;
    }

}
