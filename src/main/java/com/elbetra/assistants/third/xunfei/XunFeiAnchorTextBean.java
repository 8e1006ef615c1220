package com.elbetra.assistants.third.xunfei;

import androidx.annotation.Keep;

// Field names match the keys of the JSON response.
@Keep
public class XunFeiAnchorTextBean {

    private String period;
    private String request_id;
    private int error_code;
    private String error_message;
    private String event_type;
    private int tts_duration;

    /**
     * Only accessor on this bean; the other response fields have no getter.
     */
    public int getTts_duration() {
        return tts_duration;
    }

}
