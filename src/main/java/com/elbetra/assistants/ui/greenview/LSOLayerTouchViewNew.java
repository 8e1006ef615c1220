package com.elbetra.assistants.ui.greenview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lansosdk.box.ILayerInterface;
import com.lansosdk.videoeditor.ILSOTouchInterface;
import com.lansosdk.videoeditor.LSOLayerTouchView;

/**
 * The SDK's layer touch view with two more questions the camera control view asks: whether a
 * touch lands on a layer (so a long press there drags the layer) and whether the selected layer
 * is framed.
 */
public class LSOLayerTouchViewNew extends LSOLayerTouchView {

    private ILSOTouchInterface touchPlayer;

    public LSOLayerTouchViewNew(Context context) {
        super(context);
    }

    public LSOLayerTouchViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTouchPlayer(ILSOTouchInterface player) {
        touchPlayer = player;
        super.setTouchPlayer(player);
    }

    @Override
    public void setTouchPlayer(ILSOTouchInterface player, boolean fit) {
        touchPlayer = player;
        super.setTouchPlayer(player, fit);
    }

    @Override
    public void setLayer(ILSOTouchInterface player, ILayerInterface layer) {
        touchPlayer = player;
        super.setLayer(player, layer);
    }

    /** True when the event's point lies on a layer of the player. */
    public boolean isTouchOnLayer(MotionEvent event) {
        return touchPlayer != null && touchPlayer.getTouchPointLayer(event.getX(), event.getY()) != null;
    }

    /** Frames the selected layer (true) or hides the frame (false). */
    public void setLayerSelected(boolean selected) {
        setDisableSelectLine(!selected);
    }
}
