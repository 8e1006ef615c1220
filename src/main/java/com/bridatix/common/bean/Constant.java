/*
 * Shared constants: request and result codes, message codes, layer and material type ids and
 * strings, file suffixes, a reference screen size, and durations in milliseconds or microseconds.
 * BASE_URL and PERBITMAP_SIZE are not final, so assigning either changes it for every reader.
 * Codes from different groups can share a value (WATERMARK_CODE and VIDEO_REQUEST_CODE are both
 * 2000), so compare them only within one use.
 */
package com.bridatix.common.bean;

public class Constant {
    public static final String LOCAL = "local";
    public static final String RECOMMEND = "recommend";
    /**
     * Mutable and reassignable at runtime; the value shown is only the initial one.
     */
    public static  String BASE_URL = "https://cdn.example/";
    public static final int DEFAULT_REQUEST_CODE = 1222;
    public static final int DEFAULT_RESULT_CODE = 1223;

    public static final int NO_CROP_RESULT_CODE = 6013;
    public static final int CROP_RESULT_CODE = 6014;
    public static final int GO_CROP_REQUEST_CODE = 6003;
    public static final int REPLACE_MATERIAL_REQUEST_CODE = 7777;
    public static final int REPLACE_MATERIAL_RESULT_CODE = 7000;

    public static final int WATERMARK_CODE = 2000;
    public static final int EXTRACT_MUSIC = 3000;
    public static final int LOAD_MUSIC = 3001;

    public static final int PICTURE_CODE = 1996;
    public static final int VIDEO_CODE = 1997;
    public static final int DEFAULT_CODE = 1998;
    public static final int PIP_CODE = 1999;

    public static final int VIDEO_REQUEST_CODE = 2000;
    public static final int VIDEO_RESULT_CODE = 2001;
    public static final int BACKGROUND_CODE = 2002;
    public static final int AUDIO_EXTRA_CODE = 2003;
    public static final int AUDIO_SELECTOR_CODE = 2004;
    public static final int NO_SELECTED_CODE = 2005;


    public static final int LIVE_BG_REQUEST_CODE = 2019;
    public static final int CAMERA_BG_RESULT_CODE = 2020;
    public static final int LIVE_DECORATE_RESULT_CODE = 2021;

    public static final int PICTURE_CROP_CODE = 2006;
    public static final int CROP_REQUEST_CODE = 2007;
    public static final int CROP_SELECT_CANCEL_CODE = 2008;

    public static final int PICTURE_REQUEST_CODE = 2010;
    public static final int PICTURE_RESULT_CODE = 2011;


    /**
     * 1666 here, which differs from Android's Activity.RESULT_OK (-1); a check against one will
     * not match the other.
     */
    public static final int RESULT_OK = 1666;

    /**
     * Distinct values from 1101 to 1111, plus 1555.
     */
    public static final int DELAY_RUN = 1103;
    public static final int VIDEO_DELAY_RUN = 1101;
    public static final int PICTURE_DELAY_RUN = 1102;
    public static final int DELAY_RUN_2 = 1104;
    public static final int COUNT_DOWN = 1105;
    public static final int DELAY_RUN_SHOOT = 1110;
    public static final int DELAY_RUN_TAKE_PICTURE = 1111;
    public static final int DELAY_STOP = 1555;

    public static final int STICKER = 1;
    public static final String STICKER_TYPE = "sticker";
    public static final String STICKER_SUBMENU_TYPE = "sticker";

    /**
     * Layer type ids 1001 to 1005.
     */
    public static final int LAYER_TYPE_BITMAP = 1001;
    public static final int LAYER_TYPE_AUDIO = 1002;
    public static final int LAYER_TYPE_EFFECT = 1003;
    public static final int LAYER_TYPE_PIP = 1004;
    public static final int LAYER_TYPE_TEXT = 1005;

    public static final int WATERMARK = 2;
    public static final String WATERMARK_TYPE = "water_mark";
    public static final String WATERMARK_SUBMENU_TYPE = "water_mark";

    public static final int AUDIO = 3;
    public static final String AUDIO_TYPE = "audio";
    public static final String AUDIO_SUBMENU_TYPE = "audio";

    public static final int SUBTITLE_LIST = 4;
    public static final int SUBTITLE = 5;
    public static final String SUBTITLE_TYPE = "subtitle";
    public static final String SUBTITLE_SUBMENU_TYPE = "subtitle";

    public static final int EFFECT = 6;
    public static final String EFFECT_TYPE = "effect";
    public static final String MV_EFFECT_TYPE = "mv_effect";
    public static final String EFFECT_SUBMENU_TYPE = "effect";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_AUDIO = "audio";

    /**
     * A fixed marker text, not a file path.
     */
    public static final String PATH_NOT_VIDEO = "Is Not Video";
    /**
     * Every suffix includes its leading dot; images have three accepted suffixes.
     */
    public static final String VIDEO_SUFFIX = ".mp4";
    public static final String AUDIO_SUFFIX = ".mp3";
    public static final String IMAGE_SUFFIX = ".png";
    public static final String IMAGE_SUFFIX2 = ".jpg";
    public static final String IMAGE_SUFFIX3 = ".jpeg";
    public static final String JSON_SUFFIX = ".json";
    public static final int MSG_UPDATE_VOICE_TEXT = 101;
    public static final int MSG_INIT_RESOURCE = 102;
    public static final int MSG_DELAY = 103;


    /**
     * A 1080 × 2160 reference size, a 1:2 aspect ratio.
     */
    public final static float STANDARD_WIDTH = 1080.0f;
    public final static float STANDARD_HEIGHT = 2160.0f;


    public final static int HANDLER_DELAYED_PAUSE=2100;
    public final static int HANDLER_COUNT_TIME=2101;

    public final static String PIP_TYPE = "pip";
    public final static String PIP_SUBMENU_TYPE = "pip";
    //region font
    public final static int TEXT_COLOR=4000;
    /**
     * Text style ids run from 4000 to 4003.
     */
    public final static int TEXT_BORDER=4001;
    public final static int TEXT_BACKGROUND=4002;
    public final static int TEXT_SHADOW=4003;
    //endregion
    public final static int TEXT_ALPHA_CONSTANT=255;
    public final static int TEXT_MAX_BORDER_SIZE=15;

    public static final int THUMB_SPACEY = 10;
    /**
     * ConnectLayer multiplies seconds by this, so changing it rescales every thumbnail width
     * computed afterwards.
     */
    public static int PERBITMAP_SIZE = 192;

    /**
     * 3,600,000 ms; the int product fits before widening to long.
     */
    public static final long ONE_HOUR_MS = 60 * 60 * 1000;
    public static final long ONE_SECONDS_US = 1000000;
    /**
     * 200,000 µs (0.2 s). The maximum is 3,000,000 µs (3 s), and EFFECT_MV_DURATION is also 3 s.
     */
    public static final long TRANSITION_MIN_DURATION = ONE_SECONDS_US / 5;
    public static final long TRANSITION_MAX_DURATION = ONE_SECONDS_US * 3;
    public static final int GET_POSITION_INTERVAL_MS = 100;
    public static final long EFFECT_MV_DURATION=ONE_SECONDS_US*3;
    //region lso temp layer type
    public static final String LSO_AUDIO_EFFECT = "audio_effect";
    public static final String LSO_AUDIO_MUSIC = "music";
    public static final String LSO_AUDIO_DUB = "dub";
    //endregion
    public static final int LSO_AUDIO=1011;

    public static final int VIDEO_OPERATE_AC = 4401;
    public static final int VIDEO_SEGMENT_AC = 4403;

}
