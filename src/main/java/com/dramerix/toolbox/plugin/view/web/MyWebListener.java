/*
 * Callback that MyWebView invokes with each page title it receives.
 */
package com.dramerix.toolbox.plugin.view.web;

public interface MyWebListener {
    void onReceivedTitle(String title);
}
