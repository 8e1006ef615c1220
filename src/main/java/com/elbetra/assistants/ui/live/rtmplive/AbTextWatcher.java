/*
 * Each subclass gets empty bodies for beforeTextChanged and onTextChanged, so a subclass that
 * overrides neither ignores those two callbacks.
 */
package com.elbetra.assistants.ui.live.rtmplive;

import android.text.TextWatcher;

/**
 * TextWatcher whose subclasses implement only afterTextChanged.
 */
public abstract class AbTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
