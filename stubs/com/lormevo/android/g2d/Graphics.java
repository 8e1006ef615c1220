/* Stand-in for the easyui 2D helper (com.lormevo.android.g2d.Graphics): draws rectangles and images on a Canvas with a
   colour, stroke width and optional matrix. */
package com.lormevo.android.g2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Graphics {
    private Canvas canvas;
    private Matrix matrix;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Graphics() { paint.setStyle(Paint.Style.STROKE); }

    public void setCanvas(Canvas canvas) { this.canvas = canvas; }

    public void setMatrix(Matrix matrix) { this.matrix = matrix; }

    public void setColor(int color) { paint.setColor(color); }

    public void setStrokeWidth(float width) { paint.setStrokeWidth(width); }

    public void drawRect(float x, float y, float width, float height) {
        if (canvas == null) return;
        canvas.save();
        if (matrix != null) canvas.concat(matrix);
        canvas.drawRect(x, y, x + width, y + height, paint);
        canvas.restore();
    }

    /** draws the image centred on (x, y) */
    public void drawImage(Bitmap bitmap, float x, float y) {
        if (canvas == null || bitmap == null) return;
        canvas.save();
        if (matrix != null) canvas.concat(matrix);
        canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
        canvas.restore();
    }
}
