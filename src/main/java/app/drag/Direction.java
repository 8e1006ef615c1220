/*
 * Turns a signed drag offset into a direction. orient flips a value's sign for START and leaves it
 * unchanged for END; isOutward tests whether an offset points the same way as the constant.
 */
package app.drag;

/**
 * 移动方向
 */
public enum Direction {
    //向前/上/左移动
    START {
        @Override
        public int orient(int value) {
            return value * -1;
        }

        @Override
        public boolean isOutward(int baseOffset) {
            return baseOffset < 0;
        }
    },

    //向后/下/右移动
    END {
        @Override
        public int orient(int value) {
            return value;
        }

        @Override
        public boolean isOutward(int baseOffset) {
            return baseOffset > 0;
        }
    };

    /**
     * 根据偏移值判定方向
     *
     * @param baseOffset 基础偏移值
     * @return START-向前/上/左移动，END-向后/下/右移动
     */
    public static Direction fromOffset(int baseOffset) {
        // Zero maps to START, yet START.isOutward(0) is false, so a zero offset is outward for
        // neither constant.
        return baseOffset > 0 ? END : START;
    }

    public abstract int orient(int value);

    /**
     * 是否向外移动
     *
     * @param baseOffset 基础偏移值
     */
    public abstract boolean isOutward(int baseOffset);
}
