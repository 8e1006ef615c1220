/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): a folder of media (name, cover, count, items). */
package com.ypx.imageselect.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageSet implements Serializable {
    public String id;
    public String name;
    public int count;
    public String coverPath;
    public ImageItem cover;
    public ArrayList<ImageItem> imageItems;
    public boolean isSelected = false;
}
