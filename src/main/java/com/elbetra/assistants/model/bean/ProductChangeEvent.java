/*
 * Event object carrying one immutable flag, isChangeLive, fixed at construction.
 */
package com.elbetra.assistants.model.bean;

public class ProductChangeEvent {
    public final boolean isChangeLive;

    public ProductChangeEvent(boolean isChangeLive) {
        this.isChangeLive = isChangeLive;
    }
}
