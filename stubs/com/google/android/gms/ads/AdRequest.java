// Stand-in for Google Mobile Ads AdRequest: the request the app builds; nothing is sent anywhere.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    private final List<String> keywords;

    public AdRequest(Builder builder) {
        this.keywords = Collections.unmodifiableList(new ArrayList<>(builder.keywords));
    }

    public List<String> getKeywords() { return keywords; }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
