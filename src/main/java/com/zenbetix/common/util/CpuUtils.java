package com.zenbetix.common.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * What the phone tells of its processor, for the live room's device line.
 */
public class CpuUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, else Build.HARDWARE.
     */
    public static String getHardWare() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    int i = line.indexOf(':');
                    if (i >= 0) {
                        return line.substring(i + 1).trim();
                    }
                }
            }
        } catch (Exception ignored) {
            // no /proc/cpuinfo to read
        }
        return Build.HARDWARE;
    }

    /**
     * The highest cpuinfo_max_freq of all cores in kHz, -1 when none can be read.
     */
    public static int getCPUMaxFreqKHz() {
        int max = -1;
        for (int i = 0; ; i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (!file.exists()) {
                break;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line != null) {
                    max = Math.max(max, Integer.parseInt(line.trim()));
                }
            } catch (Exception ignored) {
                // unreadable core: skipped
            }
        }
        return max;
    }
}
