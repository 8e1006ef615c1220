/* Stand-in for the iFlytek avatar SDK media error names (com.iflytek.avalibrary.util.MediaErrorFormatter): names of
   android.media.MediaPlayer error codes. */
package com.iflytek.avalibrary.util;

import android.media.MediaPlayer;

public class MediaErrorFormatter {
    public static String format(int code) {
        switch (code) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN: return "MEDIA_ERROR_UNKNOWN";
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED: return "MEDIA_ERROR_SERVER_DIED";
            case MediaPlayer.MEDIA_ERROR_IO: return "MEDIA_ERROR_IO";
            case MediaPlayer.MEDIA_ERROR_MALFORMED: return "MEDIA_ERROR_MALFORMED";
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: return "MEDIA_ERROR_UNSUPPORTED";
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT: return "MEDIA_ERROR_TIMED_OUT";
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK: return "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
            default: return String.valueOf(code);
        }
    }
}
