package com.belnofen.ai.tools.model.detect;

import com.google.gson.annotations.SerializedName;

public class DetectResultBase {

    // JSON key kept as "a" to match the serialized form
    @SerializedName("a")
    public String label;

    public String getLabel() {
        return this.label;
    }
}
