package com.elbetra.assistants.bean;

/**
 * The answer of /user/getVersion as the start checks read it: the invite share address, and the
 * released version with the channels it is closed for.
 */
public class AppVersionModel {
    private String shareUrl;
    private Version version;

    public String getShareUrl() {
        return shareUrl;
    }

    public Version getVersion() {
        return version;
    }

    public static class Version {
        /** The channels (a list in one string) where this release is kept closed. */
        private String shieldChannel;
        /** The version name of the release in the markets, without the channel part. */
        private String marketCode;

        public String getShieldChannel() {
            return shieldChannel;
        }

        public String getMarketCode() {
            return marketCode;
        }
    }
}
