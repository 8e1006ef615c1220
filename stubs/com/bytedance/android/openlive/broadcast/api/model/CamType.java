/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.CamType): whose camera feeds the live. */
package com.bytedance.android.openlive.broadcast.api.model;

public enum CamType { APP, SDK }
