package com.github.pelvenor.wheelview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation {@link ScrollState}
 * */
@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {
    /**Scroll wheel in tobe completed or stop status */
    int IDLE = 0;

    /**Scroll wheel in dragging status*/
    int DRAGGING = 1;

    /**Scroll wheel in setting status*/
    int SCROLLING = 2;
}
