package com.elbetra.assistants.ui.material;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.elbetra.assistants.model.bean.WaterMarkBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.home.model.HomeModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32: watermark removal - the backend resolver /material/getWatermarkUrl2 through MaterialModel; the WeChat mini program needs WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

    @Test
    public void resolverErrorReachesCallerAndMiniProgramNeedsWechat() {
        start();
        login("13800000032");
        String[] err = {null};
        MaterialModel.getNetVideoClearWater("https://v.douyin.com/abc/", new ICallBack<WaterMarkBean>() {
            @Override public void onOk(WaterMarkBean bean) { err[0] = "ok"; }
            @Override public void onErr(int code, String msg) { err[0] = code + " " + msg; }
        });
        assertTrue(waitFor(() -> err[0] != null));
        assertEquals("1 解析服务不可用", err[0]); // the stand-in has no resolver behind it

        Activity host = host();
        HomeModel.toClearVideoWater(host);
        assertEquals("请先安装微信", toast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
