/*
 * JSON config written into and read back from sport archives. It holds a version string, the frame
 * size (1080x1920 by default) and the motion list, and getList returns an empty list instead of
 * null.
 */
package com.elbetra.assistants.ui.live.sport;

import androidx.annotation.Keep;

import com.elbetra.assistants.model.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ZipSportBean {

    public String version;
    public int width = 1080;
    public int height = 1920;
    public List<ModuleBean.SportBean> list;

    public List<ModuleBean.SportBean> getList() {
        if(list == null){
            return new ArrayList<>();
        }
        return list;
    }

}
