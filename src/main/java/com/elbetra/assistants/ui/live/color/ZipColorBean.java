/*
 * Json shape of the config written to and read from color archives: a version tag plus the list of
 * gradings. getColorList turns a missing list into an empty one.
 */
package com.elbetra.assistants.ui.live.color;

import androidx.annotation.Keep;

import com.elbetra.assistants.model.sq.enity.ColorEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ZipColorBean {
    public String version;
    public List<ColorEntity> list;

    public List<ColorEntity> getColorList(){
        return list == null ? new ArrayList<>() : list;
    }

}
