/* Stand-in for CameraX (androidx.camera.core): why a capture failed. */
package androidx.camera.core;

/**
 * Pairs an ImageCapture error code with the message and cause.
 */
public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageError, String message, Throwable cause) {
        super(message, cause);
        imageCaptureError = imageError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
