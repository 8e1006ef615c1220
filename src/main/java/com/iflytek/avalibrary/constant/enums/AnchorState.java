/*
 * Anchor load lifecycle: not loaded, then loading, then showing.
 */
package com.iflytek.avalibrary.constant.enums;

public enum AnchorState {

    STATE_UNLOAD,
    STATE_LOADING,
    STATE_SHOWING
}
