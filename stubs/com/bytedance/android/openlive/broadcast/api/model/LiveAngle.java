/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.LiveAngle): live screen orientation. */
package com.bytedance.android.openlive.broadcast.api.model;

public enum LiveAngle { STANDARD, LANDSCAPE }
