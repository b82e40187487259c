/*
 * Detection result holding a year, a name and a score, mapped from JSON keys of the same names by
 * Gson. getLabel answers with the name rather than the inherited label, and Parcel support lets
 * instances pass between Android components.
 */
package com.belnofen.ai.tools.model.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CatDetectResultModel extends DetectResultBase implements Parcelable {

    @SerializedName("year")
    private String year;

    @SerializedName("name")
    private String name;

    @SerializedName("score")
    private String score;

    /**
     * Reads year, name, score in the order writeToParcel writes them. All three are strings, so a
     * mismatch would not throw; it would silently swap values.
     */
    public CatDetectResultModel(Parcel in) {
        year = in.readString();
        name = in.readString();
        score = in.readString();
    }

    public static final Creator<CatDetectResultModel> CREATOR = new Creator<CatDetectResultModel>() {
        @Override
        public CatDetectResultModel createFromParcel(Parcel in) {
            return new CatDetectResultModel(in);
        }

        @Override
        public CatDetectResultModel[] newArray(int size) {
            return new CatDetectResultModel[size];
        }
    };

    /**
     * Overrides the base getter, so the inherited label field is not what callers see.
     */
    @Override
    public String getLabel() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getYear() {
        return year;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeString(name);
        dest.writeString(score);
    }
}
