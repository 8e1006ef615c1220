/*
 * Callback for animation-path code. It reads the current area and the layer list from the host,
 * pushes background path updates and creates a LayerAnimEntity for a layer id. getCurRectF is
 * @NonNull, so implementations must return a value.
 */
package com.elbetra.assistants.ui.live.view;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.path.AnimPathCurRectBean;

import java.util.List;

public interface ILiveLayerDataCallBack {

    @NonNull
    AnimPathCurRectBean getCurRectF();

    List<LayerEntity> getLayers();

    void updateAnimPath(BgEntity bgEntity);

    LayerAnimEntity onCreateAnimPath(String curLayerId);
}
