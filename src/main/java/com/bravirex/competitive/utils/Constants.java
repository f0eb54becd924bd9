/*
 * Keeping a single definition of each key means every writer and reader of an extra agree;
 * changing a value changes both sides at once.
 */
package com.bravirex.competitive.utils;

/**
 * Intent-extra keys the video adapters put and Activity_stream reads.
 */
public final class Constants {
    public static final String EXTRA_USE_CUSTOM_THEME = "extra_use_custom_theme";
    public static final String EXTRA_VIDEO_YOUTUBE_NAME = "extra_video_youtube_name";
    public static final String EXTRA_USE_LIVE_CLASS_ID = "extra_use_live_class_id";
    public static final String EXTRA_VIDEO_YOUTUBE_ID = "extra_video_youtube_id";

    private Constants() {
    }
}
