/*
 * Detection result with a name and a score, mapped from the JSON keys "name" and "score" by Gson,
 * and able to cross an Android Parcel. getLabel returns the name in place of the inherited label
 * field.
 */
package com.belnofen.ai.tools.model.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseDetectResultModel extends DetectResultBase implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("score")
    private String score;

    /**
     * Reads score before name, matching writeToParcel. Both are strings, so if the two orders
     * drifted apart nothing would fail; the values would just swap.
     */
    public BaseDetectResultModel(Parcel in) {
        score = in.readString();
        name = in.readString();
    }

    public static final Creator<BaseDetectResultModel> CREATOR = new Creator<BaseDetectResultModel>() {
        @Override
        public BaseDetectResultModel createFromParcel(Parcel in) {
            return new BaseDetectResultModel(in);
        }

        @Override
        public BaseDetectResultModel[] newArray(int size) {
            return new BaseDetectResultModel[size];
        }
    };

    /**
     * Overrides the base getter, so the inherited label field is ignored for this model.
     */
    @Override
    public String getLabel() {
        return this.name;
    }

    public String getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(score);
        out.writeString(name);
    }
}
