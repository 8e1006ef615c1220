/* Stand-in for the iFlytek XRTC SDK string checks (com.iflytek.xrtcsdk.basic.util.IXStringUtil): a room id is 1 to 64
   letters, digits, '_' or '-'. */
package com.iflytek.xrtcsdk.basic.util;

public class IXStringUtil {
    public static boolean isValidRoomId(String roomId) { return roomId != null && roomId.matches("[A-Za-z0-9_-]{1,64}"); }
}
