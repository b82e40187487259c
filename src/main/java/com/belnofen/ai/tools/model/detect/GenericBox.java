/*
 * Mutable container for a string plus three untyped Object slots named primary, secondary and
 * tertiary. The fields are public and are also exposed through accessors.
 */
package com.belnofen.ai.tools.model.detect;

public class GenericBox {

    public Object primary;

    public Object secondary;

    public Object tertiary;

    public String text;

    /**
     * Text is the second argument, not the last. Callers get the Object slots back untyped and
     * must cast them themselves.
     */
    public GenericBox(Object primary, String text, Object secondary, Object tertiary) {
        this.primary = primary;
        this.text = text;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public Object getTertiary() {
        return this.tertiary;
    }

    public Object getSecondary() {
        return this.secondary;
    }

    public Object getPrimary() {
        return this.primary;
    }

    public String getText() {
        return this.text;
    }

    public void setTertiary(Object tertiary) {
        this.tertiary = tertiary;
    }

    public void setSecondary(Object secondary) {
        this.secondary = secondary;
    }

    public void setPrimary(Object primary) {
        this.primary = primary;
    }

    public void setText(String text) {
        this.text = text;
    }
}
