/*
 * Fills the seven view fields of a MaterialCenterSingleActivity from a view, looking each one up
 * by id and casting it to its type. unbind clears the fields and the target again, which can
 * happen only once.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class MaterialCenterSingleActivity_ViewBinding implements Unbinder {
    private MaterialCenterSingleActivity target;

    /**
     * Each lookup is required: findRequiredViewAsType throws when the id is missing or the view
     * has another type. The quoted field name goes into that error message.
     */
    public MaterialCenterSingleActivity_ViewBinding(MaterialCenterSingleActivity materialCenterSingleActivity, View view) {
        this.target = materialCenterSingleActivity;
        materialCenterSingleActivity.contentRecyclerView = Utils.findRequiredViewAsType(view, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
        materialCenterSingleActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        materialCenterSingleActivity.navBack = Utils.findRequiredViewAsType(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
        materialCenterSingleActivity.navTitle = Utils.findRequiredViewAsType(view, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
        materialCenterSingleActivity.navRightText = Utils.findRequiredViewAsType(view, com.landetro.bs_ucrop.R.id.navRightText, "field 'navRightText'", TextView.class);
        materialCenterSingleActivity.navRightImg = Utils.findRequiredViewAsType(view, R.id.navRightImg, "field 'navRightImg'", ImageView.class);
        materialCenterSingleActivity.navRightLayout = Utils.findRequiredViewAsType(view, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
    }

    /**
     * Setting the target to null first makes a second unbind call throw instead of clearing the
     * fields again.
     */
    @Override
    public void unbind() {
        MaterialCenterSingleActivity materialCenterSingleActivity = this.target;
        if (materialCenterSingleActivity != null) {
            this.target = null;
            // Clearing each field drops the activity's references to these views. Code that reads
            // them after unbind gets null.
            materialCenterSingleActivity.contentRecyclerView = null;
            materialCenterSingleActivity.refreshLayout = null;
            materialCenterSingleActivity.navBack = null;
            materialCenterSingleActivity.navTitle = null;
            materialCenterSingleActivity.navRightText = null;
            materialCenterSingleActivity.navRightImg = null;
            materialCenterSingleActivity.navRightLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
