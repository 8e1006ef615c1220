/*
 * Builds touch and gesture messages on top of the inherited source, control and toggle fields,
 * adding a scale factor and a move offset. Each static factory fills only the fields its gesture
 * needs. Fields a factory leaves unset keep their Java defaults: 0.0f for the floats here, and
 * whatever the parent class initializes for inherited fields.
 */
package com.zenbetix.netty.chat.model;

import androidx.annotation.Keep;

@Keep
public class RemoteTouchBean extends RemoteBean{

    /**
     * Used for a move: scale stays 0.0f.
     */
    public static RemoteTouchBean create(int logicType, int ctl, float x, float y, int toggle) {
        RemoteTouchBean bean = new RemoteTouchBean();
        bean.sourceType = logicType;
        bean.control = ctl;
        bean.moveX = x;
        bean.moveY = y;
        bean.toggle = toggle;
        return bean;
    }

    /**
     * Used for a scale: moveX and moveY stay 0.0f.
     */
    public static RemoteTouchBean create(int logicType, int ctl, float scale, int toggle) {
        RemoteTouchBean bean = new RemoteTouchBean();
        bean.sourceType = logicType;
        bean.control = ctl;
        bean.scale = scale;
        bean.toggle = toggle;
        return bean;
    }

    /**
     * Maps the boolean onto toggle as 1 for true and 0 for false, and leaves scale and both move
     * offsets at 0.0f.
     */
    public static RemoteTouchBean create(int logicType, int ctl, boolean select) {
        RemoteTouchBean bean = new RemoteTouchBean();
        bean.sourceType = logicType;
        bean.control = ctl;
        bean.toggle = select ? 1 : 0;
        return bean;
    }

    /**
     * The only factory that also sets sid and cid, and it fills every field of this class.
     */
    public static RemoteTouchBean create(String sid, String cid, int type, int ctl, float x, float y, int toggle, float scale) {
        RemoteTouchBean bean = new RemoteTouchBean();
        bean.sid = sid;
        bean.cid = cid;
        bean.sourceType = type;
        bean.control = ctl;
        bean.moveX = x;
        bean.moveY = y;
        bean.toggle = toggle;
        bean.scale = scale;
        return bean;
    }

    /**
     * 缩放比例
     */
    public float scale;

    public float moveX;//x

    public float moveY;//y

    @Override
    public String toString() {
        // Starts with the parent's text, then puts this class's fields on a new tab-indented line.
        return super.toString() + "\n" +
                "\tRemoteTouchBean{" +
                "scale=" + scale +
                ", moveX=" + moveX +
                ", moveY=" + moveY +
                '}';
    }
}
