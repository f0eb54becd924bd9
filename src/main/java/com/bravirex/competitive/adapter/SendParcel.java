/*
 * Carries one picture's id, title, date, image path and selection flag as a Parcelable, so it can
 * travel in Intents and Bundles. writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.bravirex.competitive.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class SendParcel implements Parcelable {
    private Integer id;
    private String photoTitle;
    private String photoDate;
    private String imgPath;
    private int selected;

    public SendParcel(){

    }

    /**
     * Returns the int flag itself, not a boolean; the code keeps no fixed meaning for its values.
     */
    public int isSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    public String getPhotoDate() {
        return photoDate;
    }

    public void setPhotoDate(String photoDate) {
        this.photoDate = photoDate;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, title, date, path,
     * selected. Any reordering would shift every later value into the wrong field.
     */
    protected SendParcel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        photoTitle = in.readString();
        photoDate = in.readString();
        imgPath = in.readString();
        selected = in.readInt();

    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SendParcel> CREATOR = new Creator<SendParcel>() {
        @Override
        public SendParcel createFromParcel(Parcel in) {
            return new SendParcel(in);
        }

        @Override
        public SendParcel[] newArray(int size) {
            return new SendParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, because id stays null until setId is called and writeInt cannot carry null.
        dest.writeValue(id);
        dest.writeString(photoTitle);
        dest.writeString(photoDate);
        dest.writeString(imgPath);
        dest.writeInt(selected);
    }
}
