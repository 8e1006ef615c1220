package com.elbetra.assistants.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * The app's own version and signing identity, as the request headers and the about screens need
 * them.
 */
public class AppUtils {

    @SuppressLint("PackageManagerGetSignatures")
    private static PackageInfo info(Context context, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
    }

    /** {versionCode, versionName} of the installed app. */
    public static String[] getVersionInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo pi = info(context, 0);
        long code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
        return new String[]{String.valueOf(code), pi.versionName};
    }

    /** The same pair as getVersionInfo: {versionCode, versionName}. */
    public static String[] getVersionParts(Context context) throws PackageManager.NameNotFoundException {
        return getVersionInfo(context);
    }

    /** The version name, "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = info(context, 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the app's signing certificate, in upper-case hex; "" when it can't be read. */
    public static String getAmd(Context context) {
        return signatureDigest(context, "MD5");
    }

    /** SHA-1 of the app's signing certificate, in upper-case hex; "" when it can't be read. */
    public static String getAsha(Context context) {
        return signatureDigest(context, "SHA1");
    }

    @SuppressWarnings("deprecation")
    private static String signatureDigest(Context context, String algorithm) {
        try {
            Signature[] signatures = info(context, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
