/* Stand-in for CameraX (androidx.camera.core): a camera use case (preview, capture). */
package androidx.camera.core;

public abstract class UseCase {
}
