/*
 * Immutable download request: the Builder takes the base URL, relative URL and local path up front
 * and lets the caller turn main-thread delivery off, and build copies all four into the final
 * fields DownloadUtil reads.
 */
package com.bravirex.competitive.library;

/**
 * What DownloadUtil fetches (baseUrl + relativeUrl), where it writes it, and whether the listener
 * is called on the main thread.
 */
public class InputParameter {
    private final String baseUrl;
    private final String relativeUrl;
    private final String localFilePath;
    private final boolean callbackOnUiThread;

    /**
     * Only the Builder calls this, and nothing is checked; a null base URL surfaces later as an
     * onFailed message, because baseUrlOf runs inside DownloadUtil's try block.
     */
    private InputParameter(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.relativeUrl = builder.relativeUrl;
        this.localFilePath = builder.localFilePath;
        this.callbackOnUiThread = builder.callbackOnUiThread;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public boolean isCallbackOnUiThread() {
        return callbackOnUiThread;
    }

    public static class Builder {
        private final String baseUrl;
        private final String relativeUrl;
        private final String localFilePath;
        // Main-thread delivery unless the caller opts out.
        private boolean callbackOnUiThread = true;

        public Builder(String baseUrl, String relativeUrl, String localFilePath) {
            this.baseUrl = baseUrl;
            this.relativeUrl = relativeUrl;
            this.localFilePath = localFilePath;
        }

        /**
         * Returns the same builder so calls can be chained before build.
         */
        public Builder setCallbackOnUiThread(boolean callbackOnUiThread) {
            this.callbackOnUiThread = callbackOnUiThread;
            return this;
        }

        public InputParameter build() {
            return new InputParameter(this);
        }
    }
}
