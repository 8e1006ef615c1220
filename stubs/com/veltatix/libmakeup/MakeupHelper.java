/* Stand-in for the Meishe demo makeup helper (com.veltatix.libmakeup.MakeupHelper): applies or removes an entry's
   whole look through the kit's current makeup. */
package com.veltatix.libmakeup;

import com.veltatix.libmakeup.bean.MakeupListData;
import com.veltatix.nveffectkit.NveEffectKit;
import com.veltatix.nveffectkit.makeup.NveMakeup;

public class MakeupHelper {
    public void applyCaptureMakeupFx(MakeupListData data) {
        if (data == null || data.getNvMakeup() == null || data.getNvMakeup().getComposeMakeup() == null) return;
        NveMakeup makeup = NveEffectKit.getInstance().getMakeup();
        if (makeup == null) {
            makeup = new NveMakeup();
            makeup.setEnable(true);
            NveEffectKit.getInstance().setMakeup(makeup);
        }
        makeup.useComposeMakeup(data.getNvMakeup().getComposeMakeup());
    }

    public void resetCaptureMakeupFx(MakeupListData data) {
        NveMakeup makeup = NveEffectKit.getInstance().getMakeup();
        if (makeup != null) makeup.removeComposeMakeUp();
    }
}
