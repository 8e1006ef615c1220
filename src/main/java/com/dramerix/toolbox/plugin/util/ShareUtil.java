/*
 * Shares a list of content URIs through the system chooser. The Builder collects the activity,
 * MIME type, title and URIs. build() hands these to a ShareUtil, which chooses a single-item or
 * multi-item send intent by the number of URIs.
 */
package com.dramerix.toolbox.plugin.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Shares one or several files through the system share sheet.
 */
public class ShareUtil {
    private final Activity activity;
    private final String contentType;
    private final ArrayList<Uri> uris;
    private final String title;

    private ShareUtil(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        // The built object keeps the Builder's own list, not a copy, so URIs set on the builder
        // later also change this object.
        this.uris = builder.uris;
        this.title = builder.title;
    }

    public void shareBySystem() {
        // With no URIs nothing is launched.
        if (uris.isEmpty()) return;
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // A null content type falls back to a type that matches any file.
        intent.setType(contentType == null ? "*/*" : contentType);
        // Lets the receiving app read the content URIs without holding its own permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private final ArrayList<Uri> uris = new ArrayList<>();
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri uri) {
            uris.clear();
            uris.add(uri);
            return this;
        }

        public Builder setShareFileUris(ArrayList<Uri> list) {
            uris.clear();
            // Each call replaces the list. Its elements are copied, but the list passed in must
            // not be null.
            uris.addAll(list);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareUtil build() {
            return new ShareUtil(this);
        }
    }
}
