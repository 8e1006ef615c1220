/*
 * Decides an AI matting quality level from 5 to 10 for the device and returns it through the
 * shared static aiLevel. NPU support gives 10, and a cpuinfo hardware line containing either
 * listed model string gives 8. Otherwise Android 10 and later run AiMattingProfiler on a thread
 * that writes aiLevel, and older releases get 5. The caller blocks until that profiling thread
 * ends.
 */
package com.lansosdk.box;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

final class AiMattingLevel {
    private static String cpuHardware;

    /**
     * Starts at 5 and keeps the last decided value between calls; the profiler thread writes it
     * directly.
     */
    static int aiLevel = 5;
    static Thread profileThread;

    public static ProfileCallback profileListener;

    public static int getAiMattingLevel(ILSOAiMatting matting) {
        LSOLog.d("get ai matting level...");

        long profile = System.currentTimeMillis();
        // The hardware line is read once and cached for later calls.
        if (cpuHardware == null) {
            cpuHardware = readCpuHardware();
        }
        String[] socModels = {"8350", "8250"};
        if (LSOAiMattingEntry.isSupportNPU()) {
            aiLevel = 10;
        } else {
            boolean npuMatched = false;
            int index = 0;
            while (index < socModels.length) {
                String model = socModels[index];
                if (cpuHardware.contains(model)) {
                    npuMatched = true;
                    break;
                }
                index++;
            }

            if (npuMatched) {
                aiLevel = 8;
            } else {
                profileThread = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// Android 10
                    profileThread = new Thread(new AiMattingProfiler(matting));
                    profileThread.start();
                } else {
                    aiLevel = 5;
                }
            }
        }

        // Copied to a local because the profiler clears profileThread itself when it finishes, and
        // join blocks here until it does. If the wait is interrupted, the method returns whatever
        // aiLevel holds at that point.
        Thread waitThread = profileThread;
        if (waitThread != null) {
            try {
                waitThread.join();
            } catch (InterruptedException iex) {
                LSOLog.e("wait for profile thread error.", iex);
            }
            profileThread = null;
        }
        profile = System.currentTimeMillis() - profile;
        LSOLog.i("get ai matting 耗时 " + profile);
        return aiLevel;
    }

    /**
     * Returns the first /proc/cpuinfo line containing "Hardware", or "none" when no line matches
     * or the file can't be read, so the caller can use contains() without a null check.
     */
    private static String readCpuHardware() {
        try (FileReader fileReader = new FileReader("/proc/cpuinfo");
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("Hardware")) {
                    return line;
                }
            }
            bufferedReader.close();
        } catch (IOException e) {
            LSOLog.e("read  proc cpu info  error.");
        }
        return "none";
    }
}
