package com.belnofen.ai.tools.model.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the result of an advanced general object detection.
 * It extends DetectResultBase and implements Parcelable for easy passing between Android components.
 */
public class AdvancedGeneralDetectResultModel extends DetectResultBase implements Parcelable {

    /**
     * The keyword associated with the detected object.
     */
    @SerializedName("keyword")
    private String keyword;

    /**
     * The score representing the confidence of the detection.
     */
    @SerializedName("score")
    private String score;

    /**
     * The root of the detected object.
     */
    @SerializedName("root")
    private String root;

    /**
     * Creator for the Parcelable implementation.
     */
    public static final Creator<AdvancedGeneralDetectResultModel> CREATOR = new Creator<AdvancedGeneralDetectResultModel>() {
        @Override
        public AdvancedGeneralDetectResultModel createFromParcel(Parcel in) {
            return new AdvancedGeneralDetectResultModel(in);
        }

        @Override
        public AdvancedGeneralDetectResultModel[] newArray(int size) {
            return new AdvancedGeneralDetectResultModel[size];
        }
    };

    /**
     * Constructs an AdvancedGeneralDetectResultModel from a Parcel.
     *
     * @param in The Parcel containing the detection result.
     */
    public AdvancedGeneralDetectResultModel(Parcel in) {
        keyword = in.readString();
        score = in.readString();
        root = in.readString();
    }

    @Override
    public String getLabel() {
        return getKeyword();
    }

    /**
     * Retrieves the keyword associated with the detected object.
     *
     * @return The keyword.
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * Retrieves the root of the detected object.
     *
     * @return The root.
     */
    public String getRoot() {
        return root;
    }

    /**
     * Retrieves the score representing the confidence of the detection.
     *
     * @return The score.
     */
    public String getScore() {
        return score;
    }

    /**
     * Sets the keyword associated with the detected object.
     *
     * @param keyword The keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets the root of the detected object.
     *
     * @param root The root.
     */
    public void setRoot(String root) {
        this.root = root;
    }

    /**
     * Sets the score representing the confidence of the detection.
     *
     * @param score The score.
     */
    public void setScore(String score) {
        this.score = score;
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeString(score);
        dest.writeString(root);
    }
}
