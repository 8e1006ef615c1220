package com.elbetra.assistants.ui.view.stickerview;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.enity.LayerEntity;

/**
 * One layer of a LayerContainer: a view placed by a matrix (move, scale, rotate) over its
 * width x height bounds, with the layer's state (type, key, lock, visibility, volume).
 */
public abstract class Sticker {

    /** The layer's kind, as LayerEntity.type (2 camera, 11 font, ...); -1 unknown. */
    public int type = -1;
    /** The layer's id in its LayerEntity. */
    public String key;
    /** Creation time in milliseconds. */
    public long id;
    public boolean isLock;
    /** Whether two fingers may rotate it as well as scale it. */
    public boolean isRotate = true;
    /** Whether a long press lets it be dragged (camera layers). */
    public boolean isLongClickMove;
    /** Largest current scale a pinch may still enlarge. */
    public float maxScale = 10f;
    /** The size it is shown at before any scaling. */
    public float originWidth;
    public float originHeight;
    /** Smallest current scale a pinch may still shrink. */
    public float minScale = 0.1f;
    public float volume = 1f;
    protected boolean isShow = true;
    protected boolean isLoaded;
    protected boolean isAnim;
    protected boolean interceptTouchEvent;
    /** The offset a rotation of the camera layer moved this layer's center by. */
    private final PointF rotateMovePointC = new PointF();

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public abstract int getWidth();

    public abstract int getHeight();

    @NonNull
    public abstract View getView();

    @NonNull
    public abstract IWidget getWidget();

    public boolean isVisibility() {
        return isShow;
    }

    public boolean isVisibilityAndNotAlpha() {
        return isVisibility();
    }

    /** Whether a touch on it should go to its view rather than move it (font layers). */
    public boolean onInterceptTouchEvent() {
        return interceptTouchEvent;
    }

    public void setInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    // The type codes are LayerEntity's; 200 is the shooting screen's watermark.
    public boolean isMulti() {
        return type == 1;
    }

    public boolean isCamera() {
        return type == 2;
    }

    public boolean isVideoGj() {
        return type == 3;
    }

    public boolean isImageGj() {
        return type == 4;
    }

    public boolean isFont() {
        return type == 11;
    }

    public boolean isAnchor() {
        return type == 13;
    }

    public boolean isGame() {
        return type == 14;
    }

    public boolean isShootWater() {
        return type == 200;
    }

    /** Whether an enter animation is playing on it. */
    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public float getOriginWidth() {
        return originWidth;
    }

    public PointF getRotateMovePointC() {
        return rotateMovePointC;
    }

    public void setRotateMovePointC(float x, float y) {
        rotateMovePointC.set(x, y);
    }

    /** Sets originWidth to oW and originHeight to keep the aspect ratio. */
    public void initOriginWh(float oW) {
        originWidth = oW;
        originHeight = getWidth() == 0 ? 0 : getHeight() * oW / getWidth();
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public float getMatrixValue(int index) {
        matrix.getValues(values);
        return values[index];
    }

    /** The bounds mapped through the matrix. */
    @NonNull
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    @NonNull
    public PointF getMappedCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    @NonNull
    public PointF getCenterPoint() {
        return getMappedCenterPoint();
    }

    public float getCenterX() {
        return getMappedCenterPoint().x;
    }

    public float getCenterY() {
        return getMappedCenterPoint().y;
    }

    /** The width it is shown at (scale included, rotation left out). */
    public float getCurrentWidth() {
        return getWidth() * getCurrentScale();
    }

    public float getCurrentHeight() {
        return getHeight() * getCurrentScaleY();
    }

    /** Shown scale x scaleY, turned by rotation degrees, centered at (centerX, centerY). */
    protected void place(float scaleX, float scaleY, float rotation, float centerX, float centerY) {
        matrix.reset();
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(rotation);
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        matrix.postTranslate(centerX - p[0], centerY - p[1]);
    }

    private float scaleFor(float width) {
        return getWidth() == 0 ? 1f : width / getWidth();
    }

    /** Shown width wide (aspect kept), centered at (centerX, centerY), turned by rotation. */
    public void setWHPosRotation(float width, float centerX, float centerY, float rotation) {
        float scale = scaleFor(width);
        place(scale, scale, rotation, centerX, centerY);
    }

    /** As setWHPosRotation, keeping the rotation. */
    public void setWHPosRotation(float width, float centerX, float centerY) {
        setWHPosRotation(width, centerX, centerY, getMatrixAngle());
    }

    /** Shown width wide and turned by rotation, keeping the center. */
    public void setWHRotation(float width, float rotation) {
        PointF c = getMappedCenterPoint();
        setWHPosRotation(width, c.x, c.y, rotation);
    }

    /** Shown width wide, keeping the center and rotation. */
    public void setScaledValue(float width) {
        setWHRotation(width, getMatrixAngle());
    }

    /** Turned by rotation degrees, keeping size and center. */
    public void setRotation(float rotation) {
        PointF c = getMappedCenterPoint();
        place(getCurrentScale(), getCurrentScaleY(), rotation, c.x, c.y);
    }

    /** Moved so that its center is at (centerX, centerY). */
    public void setPosition(float centerX, float centerY) {
        PointF c = getMappedCenterPoint();
        matrix.postTranslate(centerX - c.x, centerY - c.y);
    }

    /** The horizontal scale of the matrix (rotation left out). */
    public float getCurrentScale() {
        return (float) Math.hypot(getMatrixValue(Matrix.MSCALE_X), getMatrixValue(Matrix.MSKEW_Y));
    }

    public float getCurrentScaleY() {
        return (float) Math.hypot(getMatrixValue(Matrix.MSCALE_Y), getMatrixValue(Matrix.MSKEW_X));
    }

    /** The rotation of the matrix in degrees. */
    public float getMatrixAngle() {
        return (float) -Math.toDegrees(Math.atan2(getMatrixValue(Matrix.MSKEW_X), getMatrixValue(Matrix.MSCALE_X)));
    }

    public float getViewRotation() {
        return getMatrixAngle();
    }

    public void setViewRotation(float rotation) {
    }

    public void resetViewRotation() {
    }

    /** Whether (x, y) lies on it, rotation included. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    public void setAlpha(float alpha) {
    }

    public void setShowAndAlpha(boolean show) {
        isShow = show;
    }

    public void updateView() {
    }

    public void showWidget(boolean visibility) {
    }

    public void setLoop(int loop) {
    }

    public void setCutout(LayerEntity cutoutType) {
    }

    public void onTouchUp() {
    }

    public void onTouchPointerDown() {
    }

    public void onTouchPointerUp() {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setPlay(boolean isPlay) {
    }

    public void loadComplete() {
        isLoaded = true;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public void reload() {
    }

    public void release() {
    }
}
