package com.bravirex.competitive.pojo;

/**
 * One downloaded video: its file name and the local path or URL Glide loads as thumbnail.
 */
public class DownloadVideoList {
    private final String name;
    private final String url;

    public DownloadVideoList(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
