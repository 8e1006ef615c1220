package lib.util.geometry;

/**
 * Plane geometry for touch handling on views: angles and distances between points, and hit tests
 * in a box's own (unrotated) frame, whose origin is its top-left corner.
 */
public final class GeometryUtil {

    private GeometryUtil() {
    }

    /**
     * Direction of the line from (x1, y1) to (x2, y2) in degrees, as Matrix.setRotate takes them:
     * 0 points along +x and angles grow clockwise on screen (y grows downward), in (-180, 180].
     */
    public static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * True when (x, y) lies within radius of the bottom-right corner (width, height) of a box,
     * where its resize/rotate handle sits.
     */
    public static boolean isInCornerArea(float width, float height, float radius, float x, float y) {
        return distance(width, height, x, y) <= radius;
    }

    /** True when (x, y) lies in the rectangle from (left, top) to (right, bottom), edges included. */
    public static boolean isInRect(float left, float top, float right, float bottom, float x, float y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
