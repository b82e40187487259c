/*
 * Currency detection result with name, code, denomination and year strings plus a nullable Integer
 * hasdetail, mapped from JSON keys by Gson and able to cross an Android Parcel. It does not
 * override getLabel, so the label comes from the inherited field. Parceling writes the four
 * strings first and then a presence byte for hasdetail, and the Parcel constructor reads them back
 * in that same sequence.
 */
package com.belnofen.ai.tools.model.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CurrencyDetectResultModel extends DetectResultBase implements Parcelable {
    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("currencyDenomination")
    private String currencyDenomination;

    @SerializedName("currencyName")
    private String currencyName;

    @SerializedName("hasdetail")
    private Integer hasdetail;

    @SerializedName("year")
    private String year;

    public CurrencyDetectResultModel(Parcel in) {
        currencyName = in.readString();
        currencyCode = in.readString();
        currencyDenomination = in.readString();
        year = in.readString();
        // A byte of 0 means hasdetail was null and no int follows; any other byte means an int
        // follows. For example, hasdetail 3 is written as byte 1 then int 3, and is read back as
        // 3.
        if (in.readByte() == 0) {
            hasdetail = null;
        } else {
            hasdetail = in.readInt();
        }
    }

    public static final Creator<CurrencyDetectResultModel> CREATOR = new Creator<CurrencyDetectResultModel>() {
        @Override
        public CurrencyDetectResultModel createFromParcel(Parcel in) {
            return new CurrencyDetectResultModel(in);
        }

        @Override
        public CurrencyDetectResultModel[] newArray(int size) {
            return new CurrencyDetectResultModel[size];
        }
    };

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDenomination() {
        return currencyDenomination;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public Integer getHasDetail() {
        return hasdetail;
    }

    public String getYear() {
        return year;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyDenomination(String currencyDenomination) {
        this.currencyDenomination = currencyDenomination;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setHasDetail(Integer hasdetail) {
        this.hasdetail = hasdetail;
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
        dest.writeString(currencyName);
        dest.writeString(currencyCode);
        dest.writeString(currencyDenomination);
        dest.writeString(year);
        // Integer can be null but writeInt takes a primitive, so a marker byte comes first.
        // Unboxing a null into writeInt would throw NullPointerException.
        if (hasdetail == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(hasdetail);
        }
    }

}
