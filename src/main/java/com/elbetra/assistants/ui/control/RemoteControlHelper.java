package com.elbetra.assistants.ui.control;

import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.util.ResourceRepository;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.RemoteControlBean;

import java.util.List;

/**
 * Remote control of the legacy green-screen studio (ElbeTraActivity): the toggle states the
 * studio shows to control phones (syncFlagA..H, 1 = on) and the messages it sends them. Sending
 * and answering go through the current studio's helper
 * ({@link com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper}), to every control
 * phone that is logged in.
 */
public class RemoteControlHelper {

    /** Cut-out (green matting) on. */
    public static int syncFlagA;
    /** Menu shown. */
    public static int syncFlagB;
    /** Front camera. */
    public static int syncFlagC;
    public static int syncFlagD;
    public static int syncFlagE;
    /** Voice on (not muted). */
    public static int syncFlagF;
    /** Product advert shown. */
    public static int syncFlagG;
    public static int syncFlagH;

    /**
     * Marks the places where the studio changed a toggle. Nothing is pushed: the flags above are
     * read when they are next sent.
     */
    public static void doNothing() {
    }

    /** Called when the studio starts; the studio passes the phones' requests to handleMessage. */
    public static void registerListener() {
    }

    /** A control phone's request (type 10 sync, 12 file), answered to that phone. */
    public static void handleMessage(NMessage message) {
        com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper.onRequestMsg(message);
    }

    /** Sends a control command (type 6), e.g. "client_hidemenu_off", to every control phone. */
    public static void broadcastMessage(String command) {
        com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper.sendControlMsg(command);
    }

    /** Sends the bean as JSON (type 7) to every control phone. */
    public static void broadcastBean(RemoteControlBean bean) {
        if (bean == null) {
            return;
        }
        com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper.sendGroupMsg(bean);
    }

    /** A background group as a remote item (source type 3, the background's category). */
    public static RemoteControlBean toGroupBean(BackgroundBean background) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = background.getBackgroundId();
        bean.cid = background.getGroupId();
        bean.name = background.getGroupName();
        bean.url = background.getGroupImagePath();
        bean.type = background.isVideo() ? 2 : 1;
        bean.isLocal = 1;
        bean.sourceType = 3;
        return bean;
    }

    /** A product (advert picture or video) as a remote item, under its background. */
    public static RemoteControlBean toProductBean(ProductBean product) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = product.getProductId();
        bean.cid = product.getBackgroundId();
        bean.name = product.getRemarkName();
        bean.url = product.getPath();
        bean.type = product.getIsVideo() ? 2 : 1;
        bean.isLocal = 1;
        bean.sourceType = 4;
        return bean;
    }

    /** Sends every background group to the control phones (after the backgrounds loaded). */
    public static void syncBackgroundWidgetData() {
        List<BackgroundBean> groups = ResourceRepository.getInstance().getGroupedBackgrounds();
        if (groups == null) {
            return;
        }
        for (BackgroundBean group : groups) {
            broadcastBean(toGroupBean(group));
        }
    }
}
