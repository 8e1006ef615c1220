/*
 * Keeps the per-strip state of one timeline item: whether it is selected, whether its edges may be
 * dragged, and a list of keyframe x positions in pixels with an optional selected index. Keyframes
 * are kept sorted on add, shifted together by updateKeyFrame when the strip moves, and drawn by
 * drawKeyFramesIcon only while the strip is checked, with the selected index getting the checked
 * bitmap.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 每个素材条自己独有的属性
 */
public class BaseStrip {

    /**
     * 是否是选中状态
     */
    private boolean checked = false;


    /**
     * 关于时间轴中选中的某个素材周围是否能够拖动
     */
    private boolean clipEnable = true;


    /**
     * Keyframe x positions in pixels, kept ascending by addKeyFrame; keyFrameInStatusIndex is an
     * index into this list.
     */
    private List<Float> keyFrames = new ArrayList<Float>();


    /**
     * 当前选中的keyFrame 的index ，-1代表没有选中
     */
    int keyFrameInStatusIndex = -1;


    /**
     * 添加关键帧，并按位置排序
     */
    public void addKeyFrame(float offesetX) {
        if (keyFrames != null) {
            keyFrames.add(offesetX);
        }
        // Sorting after each add keeps drawing and index selection in position order; the selected
        // index is not changed, so it then names whatever keyframe sits at that slot.
        if (keyFrames.size() > 1) {
            Collections.sort(keyFrames);
        }
    }

    /**
     * 删除所有的关键帧
     */
    public void deleteAllKeyFrame() {
        if (keyFrames != null && keyFrames.size() != 0) {
            keyFrames.clear();
        }
    }

    /**
     * 删除选中的关键帧
     */
    public void deleteKeyFrame() {
        if (keyFrameInStatusIndex != -1 && keyFrames.size() != 0) {
            keyFrames.remove(keyFrameInStatusIndex);
            // Reset after removal so the checked icon does not move to the keyframe that shifted
            // into the freed slot.
            keyFrameInStatusIndex = -1;
        }
    }

    /**
     * 绘制视频关键帧
     */
    public void drawKeyFramesIcon(Canvas canvas, Paint paint, float mItemCenterY, Bitmap drawableFrameChecked, Bitmap drawableFrame) {

        //选中的时候才显示
        if (isChecked()) {
            if (keyFrames == null || keyFrames.size() == 0) {
                return;
            }
            for (int i = 0; i < keyFrames.size(); i++) {
                if (keyFrameInStatusIndex != -1 && i == keyFrameInStatusIndex) {
                    // 用drawableFrameChecked
                    canvas.drawBitmap(drawableFrameChecked, keyFrames.get(i) - drawableFrameChecked.getWidth() / 2, mItemCenterY - drawableFrameChecked.getHeight() / 2, paint);

                } else {
                    // 用drawableFrame
                    canvas.drawBitmap(drawableFrame, keyFrames.get(i) - drawableFrame.getWidth() / 2, mItemCenterY - drawableFrame.getHeight() / 2, paint);
                }

            }
        }

    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isClipEnable() {
        return clipEnable;
    }

    public void setClipEnable(boolean clipEnable) {
        this.clipEnable = clipEnable;
    }

    public void showKeyFrameInStatus(int index) {
        this.keyFrameInStatusIndex = index;
    }


    /**
     * Shifts every keyframe by the same amount, e.g. [100, 150] with diffX -20 becomes [80, 130],
     * so the sorted order still holds.
     */
    public void updateKeyFrame(float diffX) {
        if (keyFrames.size() == 0) {
            return;
        }
        float keyFramesPixels = 0.0f;
        if (keyFrames != null && keyFrames.size() != 0) {   //当前素材的关键帧集合

            for (int i = 0; i < keyFrames.size(); i++) {
                keyFramesPixels = keyFrames.get(i) + diffX;//每一个关键帧平移相应的位移
                keyFrames.set(i, keyFramesPixels);
            }
        }
    }
}
