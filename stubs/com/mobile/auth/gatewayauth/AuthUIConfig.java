/* Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.AuthUIConfig): the look of the auth page. The stand-in
 * shows no auth page, so the builder keeps the values only for reading back through get(name). */
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's AuthUIConfig, which has a getter for each setting (getNavColor and so on),
 * this stub offers only get(name). A setting that takes two values, such as setAppPrivacyOne,
 * comes back as a two-element Object[] with the arguments in order.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /** A value set on the builder, by its setter name without "set" (e.g. "LogBtnText"), or null. */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            return put("AppPrivacyOne", new Object[]{v0, v1});
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            return put("AppPrivacyTwo", new Object[]{v0, v1});
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            return put("AppPrivacyColor", new Object[]{v0, v1});
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return put("PrivacyConectTexts", texts);
        }

        /** Two connector texts given one by one (one caller passes them so). */
        public Builder setPrivacyConectTexts(String first, String second) {
            return setPrivacyConectTexts(new String[]{first, second});
        }

        public Builder setPrivacyOperatorIndex(int v0) {
            return put("PrivacyOperatorIndex", v0);
        }

        public Builder setPrivacyState(boolean v0) {
            return put("PrivacyState", v0);
        }

        public Builder setPrivacyTextSize(int v0) {
            return put("PrivacyTextSize", v0);
        }

        public Builder setPrivacyOffsetY(int v0) {
            return put("PrivacyOffsetY", v0);
        }

        public Builder setNavColor(int v0) {
            return put("NavColor", v0);
        }

        public Builder setStatusBarColor(int v0) {
            return put("StatusBarColor", v0);
        }

        public Builder setWebViewStatusBarColor(int v0) {
            return put("WebViewStatusBarColor", v0);
        }

        public Builder setStatusBarHidden(boolean v0) {
            return put("StatusBarHidden", v0);
        }

        public Builder setProtocolGravity(int v0) {
            return put("ProtocolGravity", v0);
        }

        public Builder setNavHidden(boolean v0) {
            return put("NavHidden", v0);
        }

        public Builder setNavReturnHidden(boolean v0) {
            return put("NavReturnHidden", v0);
        }

        public Builder setNavReturnImgWidth(int v0) {
            return put("NavReturnImgWidth", v0);
        }

        public Builder setNavReturnImgHeight(int v0) {
            return put("NavReturnImgHeight", v0);
        }

        public Builder setNavReturnImgDrawable(Drawable v0) {
            return put("NavReturnImgDrawable", v0);
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType v0) {
            return put("NavReturnScaleType", v0);
        }

        public Builder setNavTextSizeDp(int v0) {
            return put("NavTextSizeDp", v0);
        }

        public Builder setCheckBoxWidth(int v0) {
            return put("CheckBoxWidth", v0);
        }

        public Builder setCheckBoxHeight(int v0) {
            return put("CheckBoxHeight", v0);
        }

        public Builder setUncheckedImgDrawable(Drawable v0) {
            return put("UncheckedImgDrawable", v0);
        }

        public Builder setCheckedImgDrawable(Drawable v0) {
            return put("CheckedImgDrawable", v0);
        }

        public Builder setNumberTypeface(Typeface v0) {
            return put("NumberTypeface", v0);
        }

        public Builder setNumberColor(int v0) {
            return put("NumberColor", v0);
        }

        public Builder setNumberSizeDp(int v0) {
            return put("NumberSizeDp", v0);
        }

        public Builder setNumFieldOffsetY(int v0) {
            return put("NumFieldOffsetY", v0);
        }

        public Builder setLightColor(boolean v0) {
            return put("LightColor", v0);
        }

        public Builder setBottomNavColor(int v0) {
            return put("BottomNavColor", v0);
        }

        public Builder setPackageName(String v0) {
            return put("PackageName", v0);
        }

        public Builder setLogoImgDrawable(Drawable v0) {
            return put("LogoImgDrawable", v0);
        }

        public Builder setLogoOffsetY(int v0) {
            return put("LogoOffsetY", v0);
        }

        public Builder setLogoWidth(int v0) {
            return put("LogoWidth", v0);
        }

        public Builder setLogoHeight(int v0) {
            return put("LogoHeight", v0);
        }

        public Builder setSloganText(String v0) {
            return put("SloganText", v0);
        }

        public Builder setSloganTextColor(int v0) {
            return put("SloganTextColor", v0);
        }

        public Builder setSloganTextSizeDp(int v0) {
            return put("SloganTextSizeDp", v0);
        }

        public Builder setSloganOffsetY(int v0) {
            return put("SloganOffsetY", v0);
        }

        public Builder setLogBtnText(String v0) {
            return put("LogBtnText", v0);
        }

        public Builder setLogBtnTextColor(int v0) {
            return put("LogBtnTextColor", v0);
        }

        public Builder setLogBtnTextSizeDp(int v0) {
            return put("LogBtnTextSizeDp", v0);
        }

        public Builder setLogBtnOffsetY(int v0) {
            return put("LogBtnOffsetY", v0);
        }

        public Builder setLogBtnHeight(int v0) {
            return put("LogBtnHeight", v0);
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            return put("LogBtnBackgroundDrawable", v0);
        }

        public Builder setSwitchAccHidden(boolean v0) {
            return put("SwitchAccHidden", v0);
        }

        public Builder setSwitchAccText(String v0) {
            return put("SwitchAccText", v0);
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            return put("VendorPrivacyPrefix", v0);
        }

        public Builder setVendorPrivacySuffix(String v0) {
            return put("VendorPrivacySuffix", v0);
        }

        public Builder setScreenOrientation(int v0) {
            return put("ScreenOrientation", v0);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
