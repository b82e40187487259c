/*
 * Mutable pair of two strings, first and second, set by the constructor in that order and readable
 * or replaceable one at a time.
 */
package com.belnofen.ai.tools.model;

public class TextPair {
    private String first;
    private String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
