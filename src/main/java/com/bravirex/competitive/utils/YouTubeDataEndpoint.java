/*
 * Holds private string constants for a YouTube Data API key and an app name.
 */
package com.bravirex.competitive.utils;

public class YouTubeDataEndpoint {

    private static final String YOUTUBE_DATA_API_KEY = "YOUR_YOUTUBE_DATA_API_KEY";

    private static final String APP_NAME = "YouTubePlayer_SampleApp";
}
