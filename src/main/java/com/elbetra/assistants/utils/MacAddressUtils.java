/*
 * Provides one device identifier per install, looked up in order from a static field, from the
 * stored "app_mac_address" value, and from the device. If the device returns nothing, a random
 * colon-separated hex string is made and stored. The other methods build random hex strings with
 * different separators, all from getRandomValue.
 */
package com.elbetra.assistants.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.elbetra.assistants.utils.sp.SpUtils;

/**
 * describe:  获取mac地址  先取内存缓存，再从sp中拿值，都没有则获取新值并保存
 */
public class MacAddressUtils {
    private static String macAddress = "";

    /**
     * Each lookup that finds a value also fills the cache above it, so later calls return from
     * memory.
     */
    public static String getMacAddress() {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        String mac = SpUtils.getCommSp().getString("app_mac_address");
        if (!TextUtils.isEmpty(mac)) {
            macAddress = mac;
            return macAddress;
        }
        String macId = DeviceUtils.getMacAddress();
        if (!TextUtils.isEmpty(macId)) {
            macAddress = macId;
            SpUtils.getCommSp().put("app_mac_address", macAddress);
        } else {
            // A random value is stored too, so the same fake address is returned on later
            // launches.
            macAddress = getRandomMacAddress();
            SpUtils.getCommSp().put("app_mac_address", macAddress);
        }
        return macAddress;
    }

    public static String getRandomMacAddress() {
        return getRandomMacAddress(12);
    }

    /**
     * Puts a colon after every second character except the last. Four characters "a1b2" become
     * "a1:b2", and the default 12 give 17 characters.
     */
    public static String getRandomMacAddress(int number) {
        // 存在于Mac地址中:0 1 2 3 4 5 6 7 8 9 A B C D E F(字符大小写都可以)
        char[] seeds = getRandomValue(number).toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < seeds.length; i++) {
            result.append(seeds[i]);
            // 每隔两个字符添加一个":"间隔符号
            if (0 < i && (i + 1) % 2 == 0
                    // 在末尾的时候,不添加间隔符号
                    && (i + 1) < seeds.length) {
                result.append(":");
            }
        }

        return result.toString();
    }

    public static String getRandomId(int number) {
        // 由0~9和a~f组成的随机字符串
        char[] seeds = getRandomValue(number).toCharArray();
        StringBuilder result = new StringBuilder();
        for (char seed : seeds) {
            result.append(seed);
        }
        return result.toString();
    }

    /**
     * Puts a dash after every fourth character except at the end, so 8 characters give
     * "xxxx-xxxx".
     */
    public static String getRandomFileName(int number) {
        // 由0~9和a~f组成的随机字符串
        char[] seeds = getRandomValue(number).toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < seeds.length; i++) {
            result.append(seeds[i]);
            // 每隔四个字符添加一个"-"间隔符号
            if (0 < i && (i + 1) % 4 == 0
                    // 在末尾的时候,不添加间隔符号
                    && (i + 1) < seeds.length) {
                result.append("-");
            }
        }

        return result.toString();
    }

    /**
     * Each character is first a 50/50 choice between a digit and a letter from a to f, so digits
     * turn up more often than any single letter.
     */
    private static String getRandomValue(int number) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < number; i++) {
            char each = 0x00;
            // 生成0 ~ 1的随机数;
            int key = (int) (Math.random() * 2);

            switch (key) {
                // 假如生成0,就生成数字,假如是1,则生成字母;
                case 0:
                    // 随机生成数字0~9
                    each = (char) (Math.random() * 10 + '0');
                    break;
                case 1:
                    // 随机生成字母a~f
                    each = (char) (Math.random() * 6 + 'a');
                    break;
                default:
                    break;
            }
            result.append(each);
        }
        return result.toString();
    }
}
