/*
 * Public fields hold a result code, a token and carrier failure data.
 */
package com.elbetra.assistants.ui.login;

import androidx.annotation.Keep;

@Keep
public class LoginFastBean {
    public int code;
    public String token;
    public String carrierFailedResultData;
}
