/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): why a pick ended without a result. */
package com.ypx.imageselect.bean;

public enum PickerError {
    CANCEL(-26883, "cancel"),
    MEDIA_NOT_FOUND(-26884, "media not found"),
    PRESENTER_NOT_FOUND(-26885, "presenter not found"),
    UI_CONFIG_NOT_FOUND(-26886, "ui config not found"),
    SELECT_CONFIG_NOT_FOUND(-26887, "select config not found"),
    CROP_EXCEPTION(-26888, "crop exception"),
    TAKE_PHOTO_FAILED(-26889, "take photo failed"),
    OTHER(-26890, "other");

    private final int code;
    private final String message;

    PickerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
