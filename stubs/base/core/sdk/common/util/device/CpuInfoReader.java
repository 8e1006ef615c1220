/* Stand-in for an internal device helper (renamed package base.core.sdk.common.util.device): the "Hardware" (or
   model name) line of /proc/cpuinfo, else Build.HARDWARE. */
package base.core.sdk.common.util.device;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class CpuInfoReader {
    public static String readCpuName() {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) return line.substring(line.indexOf(':') + 1).trim();
            }
        } catch (Exception ignored) {
        }
        return Build.HARDWARE;
    }
}
