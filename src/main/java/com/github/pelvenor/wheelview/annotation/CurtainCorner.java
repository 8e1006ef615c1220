package com.github.pelvenor.wheelview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation {@link CurtainCorner}
 * */
@Retention(RetentionPolicy.SOURCE)
public @interface CurtainCorner {
    /**No corner*/
    int NONE = 0;

    /**Four corner*/
    int ALL = 1;

    /**Top two corners*/
    int TOP = 2;

    /**Bottom two corners*/
    int BOTTOM = 3;

    /**Left two corners*/
    int LEFT = 4;

    /**Right two corners*/
    int RIGHT = 5;
}
