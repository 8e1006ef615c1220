package com.veltatix.libbase.util;

/**
 * Holds the beauty license path as a compile-time constant string.
 */
public class VeltatixLib {
    /**
     * 美摄美颜.lic 路径
     * assets:/xxx.lic
     * sd:/xxx.lic
     */
    public static final String lic_path = "assets:/veltatix_key.lic";
}
