/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): what a progress dialog waits for. */
package com.ypx.imageselect.data;

public enum ProgressSceneEnum {
    loadMediaItem, crop
}
