/* Stand-in for the Meishe NvEffectKit buffer helper (com.veltatix.nveffectkit.utils.NveBufferHelper): byte[] and
   direct ByteBuffer copies. */
package com.veltatix.nveffectkit.utils;

import java.nio.ByteBuffer;

public class NveBufferHelper {
    public static ByteBuffer byteToByteBuffer(byte[] data) {
        if (data == null) return null;
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data).position(0);
        return buffer;
    }

    public static byte[] bufferToByte(ByteBuffer buffer) {
        if (buffer == null) return null;
        ByteBuffer b = buffer.duplicate();
        b.position(0);
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }
}
