package com.elbetra.assistants.util;

import com.elbetra.assistants.utils.MyTextWatcher;

/**
 * The older screens' name for MyTextWatcher: a TextWatcher with empty callbacks, so a caller
 * overrides only the one it needs.
 */
public class SimpleTextWatcher extends MyTextWatcher {
}
