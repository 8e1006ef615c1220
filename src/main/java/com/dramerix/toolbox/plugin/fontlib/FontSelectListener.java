/*
 * Callbacks that the font views use to report a selected font resource or a started download.
 */
package com.dramerix.toolbox.plugin.fontlib;

import com.dramerix.toolbox.plugin.data.Resource;

public interface FontSelectListener {

    void onSelect(Resource data);

    void onDownload(Resource data);
}
