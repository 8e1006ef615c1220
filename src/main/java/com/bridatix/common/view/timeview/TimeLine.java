/*
 * Models one draggable bar on a multi-row timeline: body is its rectangle, and leftControl and
 * rightControl are the handles drawn beside it while it is checked. offsetAll moves the whole
 * body, clamping x to the left and right limits and stepping y one row at a time between startTop
 * and endBottom. offsetLeft and offsetRight trim one edge and keep the width within minBodyWidth
 * and maxBodyWidth. showControl re-places the handle rectangles around the current body, so the
 * handle hit tests use the last drawn position.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bridatix.common.bean.TotalLayer;

public class TimeLine extends BaseStrip {
    private RectF body;
    private RectF leftControl;
    private RectF rightControl;

    private float leftOnceOffset;      //一个事件内，左区域滑动的偏移量
    private float rightOnceOffset;     //一个事件内，右区域滑动的偏移量

    private String type;

    private String description;//时间条描述
    private TotalLayer totalLayer;

    /**
     * Vertical bounds for row moves: the top never goes above startTop, and the bottom stays
     * spaceY short of endBottom.
     */
    private int startTop = 10;
    private int endBottom = 0;

    private int minBodyWidth = 10;
    /**
     * -1 means no upper width bound.
     */
    private int maxBodyWidth = -1;

    private int controlWidth = 0;

    private float bodyBorderWidth = 0;//控制边框大小

    /**
     * Stored shifted by spaceX through the setters; a getter result of 0 turns off the check on
     * that side.
     */
    private int leftLimit = 0;//左边界情缘
    private int rightLimit = 0;//右边界限缘


    private int spaceX = 0;    //滑动时候在X轴上留的空间
    private int spaceY = 0;//滑动时候在Y轴上留的空间
    private boolean longPress = false;

    private String bodyColor = "";//内容颜色
    private String bodyLongPressColor = "";

    /**
     * The handles start with zero width, so they count as empty and offsetLeftTo and offsetRightTo
     * do nothing until setControlSize widens them.
     */
    public TimeLine(int l, int t, int r, int b) {
        body = new RectF(l, t, r, b);
        leftControl = new RectF(l + 0, t - 0, l, b + 0);
        rightControl = new RectF(r, t - 0, r + 0, b + 0);
    }


    public TimeLine(RectF body) {

        this.body = new RectF(body.left, body.top, body.right, body.bottom);

    }

    //在Y轴上的移动
    private boolean offsetAllY(float dy) {
        // Only a drag of at least one body height moves the bar, and then by exactly one row
        // (height plus spaceY). Example: height 40, spaceY 5, top 100, dy -45 gives top 55, unless
        // that reaches startTop, in which case the top snaps to startTop. Returns true after a
        // step so the caller can restart its dy measurement.
        if (Math.abs(dy) >= body.height()) { //移动距离达到一格高度才在Y轴移动

            if (dy < 0) {//向上移动
                if (body.top - body.height() - spaceY <= startTop) {//不能超过上边的界不
                    body.offsetTo(body.left, startTop);
                } else {
                    body.offsetTo(body.left, body.top - body.height() - spaceY);
                }
                return true;
            } else if (dy > 0) {//向下移动

                // Example: endBottom 180, spaceY 5, height 40, bottom 140: 185 >= 180, so the top
                // becomes 135 and the bar rests 5 above endBottom.
                if (body.bottom + body.height() + spaceY >= endBottom) {//不能超过下面的界
                    body.offsetTo(body.left, endBottom - spaceY - body.height());
                } else {
                    body.offsetTo(body.left, body.top + body.height() + spaceY);
                }
                return true;
            }
        }
        return false;

    }

    //在X轴和Y轴上的移动
    public boolean offsetAll(float dx, float dy) {
        // dx is cut so the body stops at the limit: right limit 500, right 490, dx 20 becomes 10.
        // The right side is tested first and at most one side is clamped.
        if ((getRightLimit() != 0) && (body.right + dx > getRightLimit())) {//确保不会超过右边的界限
            dx = getRightLimit() - body.right;
        } else if ((getLeftLimit() != 0) && (body.left + dx < getLeftLimit())) {//同理保证不会超过左边的界线
            dx = getLeftLimit() - body.left;
        }
        body.offset(dx, 0);//在x方向滑动dx

        updateKeyFrame(dx);
        return offsetAllY(dy);
    }

    public void offsetAllTo(float left, float top) {
        // Keeps the old left edge so updateKeyFrame gets the real shift; no limit clamping is done
        // here.
        float dx = body.left;
        body.offsetTo(left, top);
        updateKeyFrame(body.left - dx);
    }

    public void offsetLeft(float dx) {
        // Positive dx moves the left edge right and shrinks the bar; negative dx grows it.
        if (!isClipEnable() || dx == 0) {
            return;
        }

        // Exits early when the wanted direction is already blocked: growing at maximum width,
        // shrinking at minimum width, or moving left at the left limit.
        if ((int) body.width() == maxBodyWidth && dx < 0) {
            return;
        }
        if (body.width() == minBodyWidth && dx > 0) {
            return;
        }
        if (body.left == getLeftLimit() && dx < 0) {
            return;
        }


        // Only the first matching clamp applies. Example: width 50, minBodyWidth 10, dx 45 would
        // leave 5, so dx becomes 40 and the width ends at 10.
        if ((getLeftLimit() != 0) && (body.left + dx < getLeftLimit())) {
            dx = getLeftLimit() - body.left;
        } else if (body.width() - dx <= minBodyWidth) {
            dx = body.width() - minBodyWidth;
        } else if (maxBodyWidth != -1 && dx < 0) {
            if (body.width() + dx > maxBodyWidth) {
                dx = maxBodyWidth - body.width();
            }

        }

        body.left += dx;
        leftOnceOffset = leftOnceOffset + dx;
    }

    /**
     * The argument is an absolute x for the left edge, applied with no width or limit check.
     */
    public void offsetLeftTo(float dx) {
        if (body.isEmpty()) {
            return;
        }
        if (leftControl.isEmpty()) {
            return;
        }
        body.left = dx;

    }

    /**
     * Mirror of offsetLeft: positive dx grows the bar to the right, negative dx shrinks it.
     */
    public void offsetRight(float dx) {
        if (!isClipEnable()) {
            return;
        }

        if ((int) body.width() == maxBodyWidth && dx > 0) {
            return;
        }
        if (body.width() == minBodyWidth && dx < 0) {
            return;
        }
        if (body.right == getRightLimit() && dx > 0) {
            return;
        }

        // Example: right limit 500, right 480, dx 30 becomes 20; with no limit, width 30 and dx
        // -25 becomes -20, leaving the width at minBodyWidth 10.
        if ((getRightLimit() != 0) && (body.right + dx > getRightLimit())) {
            dx = getRightLimit() - body.right;

        } else if (body.width() + dx <= minBodyWidth) {
            dx = minBodyWidth - body.width();
        } else if (maxBodyWidth != -1 && dx > 0) {
            if (body.width() + dx > maxBodyWidth) {
                dx = maxBodyWidth - body.width();
            }
        }
        body.right += dx;
        rightOnceOffset = rightOnceOffset + dx;
    }

    public void offsetRightTo(float dx) {
        if (body.isEmpty()) {
            return;
        }
        if (rightControl.isEmpty()) {
            return;
        }
        body.right = dx;
    }

    /**
     * Ignores the clip flag and the minimum width; growth stops only when the width already equals
     * maxBodyWidth or the right edge sits on the right limit.
     */
    public void offsetWithScroll(float dx) {
        if ((int) body.width() == maxBodyWidth && dx > 0) {
            return;
        }

        if (body.right == getRightLimit() && dx > 0) {
            return;
        }
        if ((getRightLimit() != 0) && (body.right + dx > getRightLimit())) {
            dx = getRightLimit() - body.right;
        }
        body.right += dx;

    }

    public void updateBody(float left, float right) {
        if (body.isEmpty()) {
            return;
        }
        // Spans under 10 pixels are rejected: left 100 and right 105 leave the body unchanged.
        if (Math.abs(left - right) < 10) {
            return;
        }
        this.body.left = left;
        this.body.right = right;
    }

    public void showTimeLineInfo(Canvas canvas, Paint paint) {

        if (body.isEmpty()) {

            return;
        }
        canvas.save();
        paint.setAntiAlias(true);
        // Text is half the bar height, with its baseline one font height below the bar top.
        paint.setTextSize(body.height() / 2);
        paint.setColor(Color.BLACK);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top; //获取文字高度
        canvas.clipRect(body);
        // The bar's own description wins; the layer's description is drawn only when that one is
        // null or empty.
        if (description != null && !description.isEmpty()) {
            canvas.drawText(description, body.left, body.top + textHeight, paint);
        } else {
            if (totalLayer != null && totalLayer.getDescription() != null && !"".equals(totalLayer.getDescription())) {
                canvas.drawText(totalLayer.getDescription(), body.left, body.top + textHeight, paint);
            }
        }
        // Returns the shared paint to its defaults so later drawing does not inherit this text
        // size and colour.
        paint.reset();
        canvas.restore();
    }


    public void showBody(Canvas canvas, Paint paint) {
        // Both colour strings must be in a form Color.parseColor accepts; setType supplies them
        // for its known types.
        if (longPress) {
            paint.setColor(Color.parseColor(bodyLongPressColor));
        } else {
            paint.setColor(Color.parseColor(bodyColor));
        }

        canvas.drawRoundRect(body, 5, 5, paint);
    }

    public void showControl(Canvas canvas, Paint paint) {

        // Handle rectangles are rebuilt from the current body on every draw, and only while the
        // bar is checked.
        if (isChecked()) {
            leftControl.left = body.left - controlWidth;
            leftControl.top = body.top - bodyBorderWidth;
            leftControl.right = body.left;
            leftControl.bottom = body.bottom + bodyBorderWidth;

            rightControl.left = body.right;
            rightControl.top = body.top - bodyBorderWidth;
            rightControl.right = body.right + controlWidth;
            rightControl.bottom = body.bottom + bodyBorderWidth;

            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(leftControl, 5, 5, paint);
            canvas.drawRoundRect(rightControl, 5, 5, paint);
            paint.setStrokeWidth(bodyBorderWidth);
            // The two lines join the handles along the top and bottom border, so the body and
            // handles read as one framed box.
            canvas.drawLine(leftControl.right - bodyBorderWidth,
                    leftControl.top + bodyBorderWidth,
                    rightControl.left + bodyBorderWidth,
                    rightControl.top + bodyBorderWidth,
                    paint);
            canvas.drawLine(leftControl.right - bodyBorderWidth,
                    leftControl.bottom - bodyBorderWidth,
                    rightControl.left + bodyBorderWidth,
                    rightControl.bottom - bodyBorderWidth,
                    paint);
        }

    }

    public boolean whetherInBodyRectF(float x, float y) {//查看是不是在body之内
        return body.contains(x, y);
    }

    public boolean whetherInLeftRectF(float x, float y) {
        return leftControl.contains(x, y);
    }

    public boolean whetherInRightRectF(float x, float y) {
        return rightControl.contains(x, y);
    }

    public RectF getBody() {
        return body;
    }


    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (!checked) {
            showKeyFrameInStatus(-1);
        }


    }

    public RectF getLeftControl() {
        return leftControl;
    }

    public RectF getRightControl() {
        return rightControl;
    }

    public float getLeftOnceOffset() {
        return leftOnceOffset;
    }

    public void setLeftOnceOffset(float leftOnceOffset) {
        this.leftOnceOffset = leftOnceOffset;
    }

    public float getRightOnceOffset() {
        return rightOnceOffset;
    }

    public void setRightOnceOffset(float rightOnceOffset) {
        this.rightOnceOffset = rightOnceOffset;
    }

    public int getEndBottom() {
        return endBottom;
    }

    public void setEndBottom(int endBottom) {
        this.endBottom = endBottom;
    }

    /**
     * The setter adds spaceX and the getter subtracts it: with spaceX 4, setLeftLimit(100) stores
     * 104 and getLeftLimit returns 100. Changing spaceX between the two calls shifts the effective
     * bound.
     */
    public int getLeftLimit() {
        return leftLimit - spaceX;
    }

    public void setLeftLimit(int leftLimit) {
        this.leftLimit = leftLimit + spaceX;
    }

    public int getRightLimit() {
        return rightLimit + spaceX;
    }

    public void setRightLimit(int rightLimit) {
        this.rightLimit = rightLimit - spaceX;
    }

    /**
     * Each handle is controlWidth wide and extends borderWidth above and below the body.
     */
    public void setControlSize(int controlWidth, int borderWidth) {
        this.controlWidth = controlWidth;
        this.bodyBorderWidth = borderWidth;

        float l = body.left;
        float t = body.top;
        float b = body.bottom;
        float r = body.right;
        leftControl = new RectF(l - controlWidth, t - borderWidth, l, b + borderWidth);
        rightControl = new RectF(r, t - borderWidth, r + controlWidth, b + borderWidth);
    }

    public void setSpaceX(int spaceX) {
        this.spaceX = spaceX;
    }

    public void setSpaceY(int spaceY) {
        this.spaceY = spaceY;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    public String getBodyLongPressColor() {
        return bodyLongPressColor;
    }

    public void setBodyLongPressColor(String bodyLongPressColor) {
        this.bodyLongPressColor = bodyLongPressColor;
    }

    public String getBodyColor() {
        return bodyColor;
    }

    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TotalLayer getTotalLayer() {
        return totalLayer;
    }

    public void setTotalLayer(TotalLayer totalLayer) {
        this.totalLayer = totalLayer;
    }


    public void setType(String type) {
        this.type = type;
        // The defaults apply only when at least one of the two colours is null or empty; unknown
        // types leave both colours as they were.
        if (bodyColor != null && !bodyColor.isEmpty()) {
            if (bodyLongPressColor != null && !bodyLongPressColor.isEmpty()) {
                return;
            }
        }
        //未设置颜色时按类型使用默认颜色
        switch (type) {
            case "subtitle":
                bodyColor = "#CC00FF00";
                bodyLongPressColor = "#FF31b070";
                break;
            case "sticker":
                bodyColor = "#FFFFFF00";
                bodyLongPressColor = "#CCFFD700";
                break;
            case "audio_effect":
                bodyColor = "#FCC6B9";
                bodyLongPressColor = "#F4BBC6";
                break;
            case "effect":
                bodyColor = "#FF195170";
                bodyLongPressColor = "#CC155170";
                break;
            case "dub":
                bodyColor = "#BBDCED";
                bodyLongPressColor = "#D9F0F9";
                break;
            case "pip":
                bodyColor = "#3d5afe";
                bodyLongPressColor = "#5c6bc0";
                break;
            case "audio":
                bodyColor = "#FF6f389f";
                bodyLongPressColor = "#CC66389f";
                break;
            case "music":
                bodyColor = "#BCD3B7";
                bodyLongPressColor = "#EAEBE3";
                break;
            case "water_mark":
                bodyColor = "#FF0000FF";
                bodyLongPressColor = "#CC398fde";
                break;
            default:
                break;
        }

    }
}
