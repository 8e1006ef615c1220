/*
 * Keeps one app-wide Android Context and the app's package name in static fields, which init sets
 * and getAppContext reads.
 */
package com.zenbetix.music;

import android.content.Context;

public class MusicLib {
    private static Context mContext;
    public static final MusicLib INSTANCE = new MusicLib();

    public static  String APPLICATION_ID = "";

    public static void init(Context context){
        mContext = context;
        APPLICATION_ID = context.getPackageName();
    }

    public static Context getAppContext(){
        // Returns null until init has been called.
        return mContext;
    }
}
