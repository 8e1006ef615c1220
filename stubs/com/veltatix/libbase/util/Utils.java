/* Stand-in for the Meishe demo base library (com.veltatix.libbase.util.Utils): the asset package type of a file
   extension (videofx 0, captionstyle 2, animatedsticker 3, arscene 6, makeup 16 ...), -1 when not a package. */
package com.veltatix.libbase.util;

public class Utils {
    public static int getPackageType(String extension) {
        if (extension == null) return -1;
        switch (extension.toLowerCase()) {
            case "videofx": return 0;
            case "videotransition": return 1;
            case "captionstyle": return 2;
            case "animatedsticker": return 3;
            case "theme": return 4;
            case "capturescene": return 5;
            case "arscene": return 6;
            case "compoundcaption": return 7;
            case "makeup": return 16;
            case "facemesh": return 17;
            case "warp": return 18;
            default: return -1;
        }
    }
}
