/*
 * Event that carries a single flag saying whether a payment succeeded.
 */
package com.elbetra.assistants.model.event;

public class PayEvent {

    public boolean isPayOk;

    public PayEvent(boolean isPayOk) {
        this.isPayOk = isPayOk;
    }
}
