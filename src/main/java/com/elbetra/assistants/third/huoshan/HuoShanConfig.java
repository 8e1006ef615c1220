package com.elbetra.assistants.third.huoshan;

/**
 * State of the HuoShan (BytePlus Effects) keying SDK. isAuthState turns true only when the SDK
 * has accepted its licence; the app holds no licence for it, so it stays false and the screens
 * that need the SDK's keying (LiveActivity.start) don't open. The live room proper starts through
 * LiveLSOActivity.
 */
public class HuoShanConfig {
    public static boolean isAuthState = false;
}
