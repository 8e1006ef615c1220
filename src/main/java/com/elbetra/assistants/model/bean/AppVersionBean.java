package com.elbetra.assistants.model.bean;

/**
 * The app configuration the backend answers at /user/getVersion: the latest version of the app
 * (version) and the key of the one-tap phone login SDK (androidKey).
 */
public class AppVersionBean {
    private BaseVersion version;
    private String androidKey;

    public BaseVersion getVersion() {
        return version;
    }

    /** "" when the backend gave none. */
    public String getAndroidKey() {
        return androidKey == null ? "" : androidKey;
    }

    /** The latest released version and how to get it. */
    public static class BaseVersion {
        private int versionCode;
        private String versionName;
        private String versionInstructions;
        private String downloadUrl;
        /** 1: the user must update to go on. */
        private int isForce;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionInstructions() {
            return versionInstructions;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getIsForce() {
            return isForce;
        }
    }
}
