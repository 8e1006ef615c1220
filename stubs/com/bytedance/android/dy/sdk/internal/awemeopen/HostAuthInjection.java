/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.HostAuthInjection): wraps the host's auth injection for the
   plugin. */
package com.bytedance.android.dy.sdk.internal.awemeopen;

public class HostAuthInjection {
    public final Object authInjection;

    public HostAuthInjection(Object authInjection) { this.authInjection = authInjection; }
}
