/*
 * Adds two rectangles, created empty, and a group id string to RemoteToggleBean.
 */
package com.zenbetix.netty.chat.model;

import android.graphics.RectF;

public class RemoteBackUpToggleBean extends RemoteToggleBean {

    public RectF cameraRect = new RectF();
    public RectF protectRect = new RectF();
    public String curGroupId;
}
