// Stand-in for ConnectSDK's com.connectsdk.core.MediaInfo (ConnectSDK is not served): a media URL with its type, title and icon.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;
    private final String icon;

    private MediaInfo(Builder builder) {
        this.url = builder.url;
        this.mimeType = builder.mimeType;
        this.title = builder.title;
        this.icon = builder.icon;
    }

    public String getUrl() { return url; }
    public String getMimeType() { return mimeType; }
    public String getTitle() { return title; }
    public String getIcon() { return icon; }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String icon;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setIcon(String icon) { this.icon = icon; return this; }
        public MediaInfo build() { return new MediaInfo(this); }
    }
}
