/* Stand-in for the iFlytek XRTC SDK resource cleaner (com.iflytek.xrtcsdk.core.resource.ResourceCleaner): nothing
   native to free. */
package com.iflytek.xrtcsdk.core.resource;

public class ResourceCleaner {
    public static void release() { }
}
