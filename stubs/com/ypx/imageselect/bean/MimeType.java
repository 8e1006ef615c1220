/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the media types a picker filters on, each with its MIME name and file extensions. */
package com.ypx.imageselect.bean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpeg"),
    JPG("image/jpeg", "jpg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    MOV("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    THREEGPP2("video/3gpp2", "3g2", "3gpp2"),
    MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"),
    TS("video/mp2ts", "ts"),
    AVI("video/avi", "avi");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new HashSet<>(Arrays.asList(extensions));
    }

    public String getMimeTypeName() {
        return mMimeTypeName;
    }

    public Set<String> getExtensions() {
        return mExtensions;
    }

    public boolean isVideo() {
        return mMimeTypeName.startsWith("video");
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, JPG, PNG, GIF, BMP, WEBP);
    }

    /** Still images without GIF. */
    public static Set<MimeType> ofImage1() {
        return EnumSet.of(JPEG, JPG, PNG, BMP, WEBP);
    }

    /** JPEG and PNG only. */
    public static Set<MimeType> ofImage2() {
        return EnumSet.of(JPEG, JPG, PNG);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, MOV, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    /** The common video types: MP4 and MOV. */
    public static Set<MimeType> ofVideo1() {
        return EnumSet.of(MP4, MOV);
    }

    /** The type of a file by its extension, or null. */
    public static MimeType ofPath(String path) {
        if (path == null || path.lastIndexOf('.') < 0) return null;
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (MimeType t : values()) if (t.mExtensions.contains(ext)) return t;
        return null;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
