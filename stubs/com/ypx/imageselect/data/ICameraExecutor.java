/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): lets a presenter start the picker's camera. */
package com.ypx.imageselect.data;

public interface ICameraExecutor {
    void takePhoto();

    void takeVideo();
}
