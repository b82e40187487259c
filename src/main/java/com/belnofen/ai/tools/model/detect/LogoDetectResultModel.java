/*
 * Logo detection result with a nullable Integer type, name and probability strings, and a
 * BoundingBox location, mapped from JSON by Gson, with getLabel answering with the name.
 * writeToParcel and the Parcel constructor handle the fields in the order type, name, probability,
 * location. The nested BoundingBox travels inside the Parcel through Java serialization, not as a
 * Parcelable.
 */
package com.belnofen.ai.tools.model.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogoDetectResultModel extends DetectResultBase implements Parcelable {

    @SerializedName("type")
    private Integer type;

    @SerializedName("name")
    private String name;

    @SerializedName("probability")
    private String probability;

    @SerializedName("location")
    private BoundingBox location;

    public LogoDetectResultModel(Parcel in) {
        // A leading 0 byte means type was null and no int follows; otherwise the next int is the
        // type. For example, type 2 is written as byte 1 then int 2.
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        name = in.readString();
        probability = in.readString();
        // readSerializable returns a plain Serializable, hence the cast to BoundingBox. The cast
        // relies on writeToParcel having written a BoundingBox into this slot.
        location = (BoundingBox) in.readSerializable();
    }

    public static final Creator<LogoDetectResultModel> CREATOR = new Creator<LogoDetectResultModel>() {
        @Override
        public LogoDetectResultModel createFromParcel(Parcel in) {
            return new LogoDetectResultModel(in);
        }

        @Override
        public LogoDetectResultModel[] newArray(int size) {
            return new LogoDetectResultModel[size];
        }
    };

    @Override
    public String getLabel() {
        return name;
    }

    public BoundingBox getLocation() {
        return location;
    }

    public String getProbability() {
        return probability;
    }

    public Integer getType() {
        return type;
    }

    public void setLocation(BoundingBox location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte lets a null Integer make the round trip, since writeInt needs a
        // primitive and unboxing null would throw.
        if (type == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(type);
        }
        dest.writeString(name);
        dest.writeString(probability);
        dest.writeSerializable(location);
    }

    /**
     * Implementing Serializable is what allows writeToParcel to store the box with
     * writeSerializable. Its fields are boxed Integers, so values missing from the JSON stay null.
     */
    public static class BoundingBox implements Serializable {
        @SerializedName("top")
        private Integer top;

        @SerializedName("left")
        private Integer left;

        @SerializedName("width")
        private Integer width;

        @SerializedName("height")
        private Integer height;

        public Integer getHeight() {
            return height;
        }

        public Integer getLeft() {
            return left;
        }

        public Integer getTop() {
            return top;
        }

        public Integer getWidth() {
            return width;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setLeft(Integer left) {
            this.left = left;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
