/* Stand-in for the LanSong video SDK: LSOLayerTouchView (com.lansosdk.videoeditor), a view over a player or camera view that
   lets the user pick a layer (ILSOTouchInterface.getTouchPointLayer) and drag it with one finger, reports the gestures to its
   listener and frames the selected layer unless disabled. Two-finger scale and rotate are not handled. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOPoint;
import com.lansosdk.box.LSORect;

public class LSOLayerTouchView extends View {
    public interface OnLayerTouchListener {
        void onLayerSelected(ILayerInterface layer);

        void onLayerTouchUp();

        /** x, y: the layer's centre in the view after the move. */
        void onLayerMove(ILayerInterface layer, float x, float y);

        void onLayerMirror(ILayerInterface layer);

        void onLayerScaleRotate(ILayerInterface layer, float scale, float deltaScale, float angle);

        void onTouchOutSide();

        void onLayerDeleted(ILayerInterface layer);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ILSOTouchInterface player;
    private ILayerInterface layer;
    private OnLayerTouchListener listener;
    private boolean touchEnable = true, disableSelectLine;
    private float lastX, lastY;

    public LSOLayerTouchView(Context context) { this(context, null); }

    public LSOLayerTouchView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LSOLayerTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    public void setTouchPlayer(ILSOTouchInterface player) { this.player = player; }

    public void setTouchPlayer(ILSOTouchInterface player, boolean fit) { this.player = player; }

    public void setLayer(ILSOTouchInterface player, ILayerInterface layer) {
        this.player = player;
        this.layer = layer;
        invalidate();
    }

    public void clearAllLayers() {
        layer = null;
        invalidate();
    }

    public void setOnLayerTouchListener(OnLayerTouchListener listener) { this.listener = listener; }

    public void setTouchEnable(boolean enable) { touchEnable = enable; }

    public void setDisableSelectLine(boolean disable) {
        disableSelectLine = disable;
        invalidate();
    }

    /** Moves the selected layer's centre by dx, dy (view pixels). */
    public void updatePos(float dx, float dy) {
        if (layer == null) return;
        LSOPoint p = layer.getCenterPositionInView();
        if (p != null) layer.setCenterPositionInView(p.x + dx, p.y + dy);
        invalidate();
    }

    /** Turns the selected layer by angle degrees. */
    public void updateRotate(float angle) {
        if (layer == null) return;
        layer.setRotation(layer.getRotation() + angle);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnable || player == null) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layer = player.getTouchPointLayer(x, y);
                if (listener != null) {
                    if (layer == null) listener.onTouchOutSide();
                    else listener.onLayerSelected(layer);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layer != null) {
                    LSOPoint p = layer.getCenterPositionInView();
                    if (p != null) {
                        layer.setCenterPositionInView(p.x + x - lastX, p.y + y - lastY);
                        if (listener != null) listener.onLayerMove(layer, p.x + x - lastX, p.y + y - lastY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onLayerTouchUp();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer == null || disableSelectLine) return;
        LSORect r = layer.getCurrentRectInView();
        if (r == null) return;
        canvas.save();
        canvas.rotate(layer.getRotation(), r.x + r.width / 2, r.y + r.height / 2);
        canvas.drawRect(r.x, r.y, r.x + r.width, r.y + r.height, paint);
        canvas.restore();
    }
}
