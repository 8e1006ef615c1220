/*
 * Connects RemoteRecordActivity to its layout: the constructor looks up each required view by id,
 * casts it into the matching target field and sends clicks on the back and right nav views to
 * onViewClicked, and unbind reverses all of it. A view missing from the layout or of the wrong
 * type makes the constructor fail with the field description passed alongside its id.
 */
package com.elbetra.assistants.ui.control;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public class RemoteRecordActivity_ViewBinding implements Unbinder {
    private RemoteRecordActivity target;

    /**
     * Kept so unbind can remove the click listeners after the target's fields are cleared.
     */
    private View navBackView;
    private View navRightView;

    public RemoteRecordActivity_ViewBinding(final RemoteRecordActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRemoteRecordRV = Utils.findRequiredViewAsType(source, R.id.mRemoteRecordRV, "field 'mRemoteRecordRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
        target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
        navBackView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly; both nav views
        // share one handler that branches on the clicked view's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title id comes from a different module's R class than the other views.
        target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
        target.navRightImg = Utils.findRequiredViewAsType(source, R.id.navRightImg, "field 'navRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.navRightLayout, "field 'navRightLayout' and method 'onViewClicked'");
        target.navRightLayout = Utils.castView(view, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
        navRightView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        target.noSearchLayout = Utils.findRequiredViewAsType(source, R.id.noSearchLayout, "field 'noSearchLayout'", FrameLayout.class);
        target.progressResultTv = Utils.findRequiredViewAsType(source, R.id.progressResultTv, "field 'progressResultTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoteRecordActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used before the fields are released.
        this.target = null;

        target.refreshLayout = null;
        target.mRemoteRecordRV = null;
        target.navBack = null;
        target.navTitle = null;
        target.navRightImg = null;
        target.navRightLayout = null;
        target.searchEt = null;
        target.noSearchLayout = null;
        target.progressResultTv = null;

        // Removing the listeners stops the views from holding listeners that reference the
        // activity.
        navBackView.setOnClickListener(null);
        navBackView = null;
        navRightView.setOnClickListener(null);
        navRightView = null;
    }
}
