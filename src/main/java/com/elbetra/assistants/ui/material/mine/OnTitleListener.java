/*
 * Declares one callback that receives an int visibility for a title's right-side element.
 */
package com.elbetra.assistants.ui.material.mine;

public interface OnTitleListener {
    void onTitleRightVisible(int visible);
}
