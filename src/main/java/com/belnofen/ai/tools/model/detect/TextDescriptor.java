/*
 * Holds a text and an extra-info string. getText runs the stored text through
 * DetectResultParser.normalizeName on each call, while setText stores it raw, so what is read back
 * can differ from what was set.
 */
package com.belnofen.ai.tools.model.detect;

import com.belnofen.ai.tools.helper.DetectResultParser;

public class TextDescriptor {
    private String text;
    private String extraInfo;


    public TextDescriptor(String text, String extraInfo) {
        this.text = text;
        this.extraInfo = extraInfo;

    }

    public String getText() {
        return DetectResultParser.normalizeName(text);
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
