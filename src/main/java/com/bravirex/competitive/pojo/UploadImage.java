package com.bravirex.competitive.pojo;

/**
 * Answer of Imageuploadserver, filled by Gson: {"status", "message", "image"}. image is the absolute
 * URL of the stored photo.
 */
public class UploadImage {
    private boolean status;
    private String message;
    private String image;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
