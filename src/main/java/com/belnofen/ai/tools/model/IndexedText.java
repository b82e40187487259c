/*
 * Mutable holder pairing an integer index and a title with a block of text. The constructor takes
 * index first, then title, then text, and each value can be read or replaced on its own.
 */
package com.belnofen.ai.tools.model;

public class IndexedText {
    private String text;
    private int index;
    private String title;

    public IndexedText(int index, String title, String text) {
        this.index = index;
        this.title = title;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
