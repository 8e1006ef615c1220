/*
 * Six public string fields with no constructor or factory; each stays null until a caller assigns
 * it.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class CustomerUrlRequest {

    public String os;

    public String browser;

    public String resolution;

    public String device;

    public String network;

    public String appVersion;


}
