/*
 * A Parcelable value holding one image path and a selection flag. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: the path first, then one byte for the
 * flag.
 */
package com.darsh.multipleimageselect.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image: its file path; isSelected marks it selected in the grid.
 */
public class Image implements Parcelable {
    public String path;
    public boolean isSelected;

    public Image(String path, boolean selected) {
        this.path = path;
        this.isSelected = selected;
    }

    protected Image(Parcel in) {
        path = in.readString();
        // Any nonzero byte reads as true. writeToParcel writes 1 for true and 0 for false.
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * CREATOR is how Parcelable lists, such as the picker's "images" extra, rebuild their Image
     * objects.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
