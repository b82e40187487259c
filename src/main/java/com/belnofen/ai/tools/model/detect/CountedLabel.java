/*
 * Mutable pairing of a string label with an integer count. The constructor takes count first, then
 * label.
 */
package com.belnofen.ai.tools.model.detect;

public class CountedLabel {
    private String label;
    private int count;
    public CountedLabel(int count, String label) {
        this.count = count;
        this.label = label;
    }
    public String getLabel() {
        return label;
    }
    public int getCount() {
        return count;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setCount(int count) {
        this.count = count;
    }
}
