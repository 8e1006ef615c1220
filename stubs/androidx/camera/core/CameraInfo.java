/* Stand-in for CameraX (androidx.camera.core): facts about a bound camera. */
package androidx.camera.core;

public interface CameraInfo {
    int getLensFacing();
}
