/*
 * Mutable holder for one ranked result entry: an integer rank, five text fields (title, subtitle,
 * summary, description, note) and an enabled flag. The constructor sets all of them together, and
 * the accessors read or replace them one at a time.
 */
package com.belnofen.ai.tools.model;

public class DetailedResult {

    /**
     * The fields are public, so callers can bypass the setters, and the accessors add no checks of
     * their own.
     */
    public String description;

    public boolean enabled;

    public String note;

    public int rank;

    public String subtitle;

    public String summary;

    public String title;

    /**
     * The parameters run rank, title, subtitle, summary, description, note, enabled. Because the
     * five Strings share one type, swapping two of them in a call still compiles.
     */
    public DetailedResult(int rank, String title, String subtitle, String summary, String description, String note,  boolean enabled) {
        this.rank = rank;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.description = description;
        this.note = note;
        this.enabled = enabled;
    }

    public String getSummary() {
        return this.summary;
    }


    public String getDescription() {
        return this.description;
    }

    public String getNote() {
        return this.note;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getRank() {
        return this.rank;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
