/*
 * Provides the three built-in entries of the camera_default_cate category, held in a static list,
 * and merges them with rows stored through SQLiteModel. find checks the built-ins before the
 * database, and getAllManMark returns the built-ins first, followed by that category's stored
 * rows.
 */
package com.elbetra.assistants.ui.live.model;

import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ManMarkModel {

    public static final String ID1 = "manmark_default_1";
    public static final String ID2 = "manmark_default_2";
    public static final String ID3 = "manmark_default_3";

    public static ArrayList<LayerEntity> defaultList = new ArrayList<>();

    static {
        defaultList.add(LayerEntity.create(ID1, "camera_default_cate", "盘坐", "", 100));
        defaultList.add(LayerEntity.create(ID2, "camera_default_cate", "站立", "", 100));
        defaultList.add(LayerEntity.create(ID3, "camera_default_cate", "正坐", "", 100));
    }

    /**
     * Maps a built-in id to its image, and any other id to the transparent image. A null id throws
     * at the first equals.
     */
    public static int getResId(String id) {
        if (id.equals(ID2)) {
            return R.mipmap.camera_flag2;
        } else if (id.equals(ID3)) {
            return R.mipmap.camera_flag3;
        } else if (id.equals(ID1)) {
            return R.mipmap.camera_flag1;
        }
        return R.mipmap.transparent;
    }


    public static LayerEntity find(String id) {
        for (LayerEntity layerEntity : defaultList) {
            if (layerEntity.getLayerId().equals(id)) {
                return layerEntity;
            }
        }

        // Ids that are not built in are resolved from the database.
        return SQLiteModel.getInstance().getLayerById(id);
    }

    @NotNull
    public static List<LayerEntity> getAllManMark() {
        // A new list on each call, so callers can change it without affecting defaultList.
        ArrayList<LayerEntity> list = new ArrayList<>();
        List<LayerEntity> layerByParentId = SQLiteModel.getInstance().getLayerByParentId("camera_default_cate");
        list.addAll(defaultList);
        list.addAll(layerByParentId);
        return list;
    }
}
