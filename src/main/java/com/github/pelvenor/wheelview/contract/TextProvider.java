package com.github.pelvenor.wheelview.contract;

/**
 * Wheel view item text will finally display from this interface
 * */
public interface TextProvider {
    /**
     * Provide text for wheel.
     * As override, you must not just get string then return it, but some operator to data
     *
     * @return The text for wheel
     * */
    String provideText();
}
