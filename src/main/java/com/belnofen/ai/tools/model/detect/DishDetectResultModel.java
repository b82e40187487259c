/*
 * Dish detection result with a name, calorie text, probability text and a nullable Boolean
 * hasCalorie, mapped from JSON by Gson, with getLabel answering with the name. It can cross an
 * Android Parcel: the three strings are written first, then a single byte encodes the three states
 * of hasCalorie.
 */
package com.belnofen.ai.tools.model.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DishDetectResultModel extends DetectResultBase implements Parcelable {

    @SerializedName("calorie")
    private String calorie;

    @SerializedName("has_calorie")
    private Boolean hasCalorie;

    @SerializedName("name")
    private String name;

    @SerializedName("probability")
    private String probability;

    public DishDetectResultModel(Parcel in) {
        name = in.readString();
        calorie = in.readString();
        probability = in.readString();
        byte tmpHasCalorie = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (2 as
        // written) gives false.
        hasCalorie = tmpHasCalorie == 0 ? null : tmpHasCalorie == 1;
    }

    public static final Creator<DishDetectResultModel> CREATOR = new Creator<DishDetectResultModel>() {
        @Override
        public DishDetectResultModel createFromParcel(Parcel in) {
            return new DishDetectResultModel(in);
        }

        @Override
        public DishDetectResultModel[] newArray(int size) {
            return new DishDetectResultModel[size];
        }
    };

    @Override
    public String getLabel() {
        return name;
    }

    public String getCalorie() {
        return calorie;
    }

    public Boolean getHasCalorie() {
        return hasCalorie;
    }

    public String getProbability() {
        return probability;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setHasCalorie(Boolean hasCalorie) {
        this.hasCalorie = hasCalorie;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(calorie);
        dest.writeString(probability);
        // Encodes null as 0, true as 1 and false as 2, so one byte carries all three states that
        // the Parcel constructor decodes. For example, false is written as 2 and read back as
        // false.
        dest.writeByte((byte) (hasCalorie == null ? 0 : hasCalorie ? 1 : 2));
    }
}
