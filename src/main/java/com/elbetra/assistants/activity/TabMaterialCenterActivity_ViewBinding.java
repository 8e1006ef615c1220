/*
 * Connects TabMaterialCenterActivity's eight view fields to views in a layout and disconnects them
 * again. The constructor looks up each view by id in the source view and stores it, cast to its
 * field's type, in the target. unbind nulls the same fields and can succeed only once per binding.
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

public class TabMaterialCenterActivity_ViewBinding implements Unbinder {
    private TabMaterialCenterActivity target;

    /**
     * Each lookup uses ButterKnife's required-view helper, which fails when the id is missing or
     * the view has the wrong type; the quoted field name goes into that error message.
     */
    public TabMaterialCenterActivity_ViewBinding(TabMaterialCenterActivity target, View source) {
        this.target = target;

        target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.navBack = Utils.findRequiredViewAsType(source, R.id.navBack, "field 'navBack'", LinearLayout.class);
        // The title and right-text ids come from the com.landetro.bs_ucrop R class rather than the
        // app's own.
        target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
        target.navRightText = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navRightText, "field 'navRightText'", TextView.class);
        target.navRightImg = Utils.findRequiredViewAsType(source, R.id.navRightImg, "field 'navRightImg'", ImageView.class);
        target.navRightLayout = Utils.findRequiredViewAsType(source, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields are nulled, so a second call finds it
        // null and throws.
        TabMaterialCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, which the activity's null checks on
        // refreshLayout tolerate.
        target.headRecyclerView = null;
        target.contentRecyclerView = null;
        target.refreshLayout = null;
        target.navBack = null;
        target.navTitle = null;
        target.navRightText = null;
        target.navRightImg = null;
        target.navRightLayout = null;
    }
}
