/*
 * Declares the static native entry points of a Speex codec, all keyed by a handle. Encoding and
 * decoding each have an init call that takes mode and quality (encode also takes complexity), a
 * per-buffer call with input and output arrays and their lengths, and a release call.
 */
package com.iflytek.fyj2.speex;

public final class SpeexCodecJNI {
    public static final String LIBRARY_NAME = "speex_fyj2";
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final short DEFAULT_QUALITY = 10;
    public static final int RESULT_FAILURE = -1;
    public static final int RESULT_SUCCESS = 0;

    public static native int SpeexDecode(long handle, byte[] input, int inputLength, byte[] output, int outputLength);

    public static native int SpeexDecodeInit(Long handle, int mode, int quality);

    public static native int SpeexDecodeRelease(long handle);

    public static native int SpeexEncode(long handle, byte[] input, int inputLength, byte[] output, int outputLength);

    public static native int SpeexEncodeInit(Long handle, int mode, int quality, int complexity);

    public static native int SpeexEncodeRelease(long handle);
}
