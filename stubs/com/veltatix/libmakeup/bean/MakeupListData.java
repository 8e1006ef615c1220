/* Stand-in for the Meishe demo makeup data (com.veltatix.libmakeup.bean.MakeupListData): one makeup entry: its
   NveMakeup and kind. */
package com.veltatix.libmakeup.bean;

import com.veltatix.nveffectkit.makeup.NveMakeup;
import com.veltatix.nveffectkit.makeup.NveMakeupTypeEnum;

public class MakeupListData {
    private NveMakeup nvMakeup;
    private NveMakeupTypeEnum type;

    public NveMakeup getNvMakeup() { return nvMakeup; }

    public void setNvMakeup(NveMakeup makeup) { nvMakeup = makeup; }

    public NveMakeupTypeEnum getType() { return type; }

    public void setType(NveMakeupTypeEnum type) { this.type = type; }
}
