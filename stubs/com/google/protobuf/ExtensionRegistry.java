/* Stand-in for protobuf-java's com.google.protobuf.ExtensionRegistry (the app ships protobuf-lite 3.0.1, which lacks it):
 * Netty's ProtobufDecoder(MessageLite) passes through a constructor typed with this class, so on the JVM (Robolectric) the
 * decoder cannot even load without it; Android's lazy verifier never needed it. No extensions are registered: it is an
 * empty ExtensionRegistryLite, never made by the app. */
package com.google.protobuf;

public class ExtensionRegistry extends ExtensionRegistryLite {
    private ExtensionRegistry() {
        super(true);
    }
}
