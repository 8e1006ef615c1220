/*
 * Callback contract for renaming a color entry and reporting selection changes.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import com.elbetra.assistants.model.sq.enity.ColorEntity;

public interface OnItemListener {

    void updateName(ColorEntity colorEntity, int position);

    void onSelectedChange();

}
