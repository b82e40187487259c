/*
 * Holds one action as a name, a string value, an integer type and an integer level, with plain
 * accessors, and lets it travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order: name, value, type, level. CREATOR is
 * what the platform uses to rebuild single instances and arrays from a Parcel.
 */
package com.belnofen.ai.tools.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionData implements Parcelable {

    public int actionLevel;
    public String actionName;
    public String actionValue;
    public int actionType;

    /**
     * The constructor takes level last, while the parcel format puts type before level, so the
     * argument order is not the wire order.
     */
    public ActionData(String actionName, String actionValue, int actionType, int actionLevel) {
        this.actionName = actionName;
        this.actionValue = actionValue;
        this.actionType = actionType;
        this.actionLevel = actionLevel;
    }

    public String getActionValue() {
        return this.actionValue;
    }

    public int getActionLevel() {
        return this.actionLevel;
    }

    public String getActionName() {
        return this.actionName;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setActionLevel(int actionLevel) {
        this.actionLevel = actionLevel;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format, because the Parcel constructor reads the same four
        // values back in this exact sequence. Reordering only one side would put the strings in
        // the wrong fields and misread the ints.
        dest.writeString(this.actionName);
        dest.writeString(this.actionValue);
        dest.writeInt(this.actionType);
        dest.writeInt(this.actionLevel);
    }

    public ActionData(Parcel in) {
        this.actionName = in.readString();
        this.actionValue = in.readString();
        this.actionType = in.readInt();
        this.actionLevel = in.readInt();
    }

    /**
     * The platform looks up this static field by its exact name, CREATOR, to rebuild ActionData
     * objects, so it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<ActionData> CREATOR = new Parcelable.Creator<ActionData>() {
        @Override
        public ActionData createFromParcel(Parcel source) {
            return new ActionData(source);
        }

        @Override
        public ActionData[] newArray(int size) {
            return new ActionData[size];
        }
    };
}
