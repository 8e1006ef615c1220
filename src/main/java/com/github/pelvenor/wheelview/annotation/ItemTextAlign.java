package com.github.pelvenor.wheelview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation {@link ItemTextAlign}
 * */
@Retention(RetentionPolicy.SOURCE)
public @interface ItemTextAlign {
    /**Center alignment*/
    int CENTER = 0;

    /**Left alignment*/
    int LEFT = 1;

    /**Right alignment*/
    int RIGHT = 2;
}
