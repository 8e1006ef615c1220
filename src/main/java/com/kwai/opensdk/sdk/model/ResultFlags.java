/*
 * A serializable holder of two private boolean flags, read through two getters; nothing here sets
 * them.
 */
package com.kwai.opensdk.sdk.model;

import java.io.Serializable;

public class ResultFlags implements Serializable {
    private boolean ready;
    private boolean valid;

    public boolean isReady() {
        return valid;
    }

    public boolean isValid() {
        return ready;
    }
}
