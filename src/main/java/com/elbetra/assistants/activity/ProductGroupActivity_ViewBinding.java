/*
 * Binds ProductGroupActivity's view fields to the views with matching ids inside a source view.
 * Clicks on eight of those views are routed to the activity's onClick through
 * DebouncingOnClickListener. The constructor must run before any bound field is read. unbind nulls
 * every field, removes each listener and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

public class ProductGroupActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ProductGroupActivity target;
    /**
     * Clickable views are kept so that unbind can remove their listeners.
     */
    private View navBackView;
    private View ivTitleRightView;
    private View tvTitleRightView;
    private View addBgMaterialView;
    private View noBgMaterialLayoutView;
    private View deleteLayoutView;
    private View deleteTextCancelView;
    private View addBgMaterialLayoutView;

    public ProductGroupActivity_ViewBinding(ProductGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source. The message names the field
        // and method the view was needed for.
        view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
        navBackView = view;
        // Each listener forwards to the single onClick, which branches on view id. The debouncing
        // base ignores repeat clicks that arrive before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
        // Bound as a plain View, so no cast is needed.
        target.iv_title_right = view;
        ivTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
        target.tv_title_right = view;
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed lookup with no listener; the activity attaches its own layout manager and adapter
        // in onCreate.
        target.groupRecycleView = Utils.findRequiredViewAsType(source, R.id.groupRecycleView, "field 'groupRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addBgMaterial, "field 'addBgMaterial' and method 'onClick'");
        target.addBgMaterial = Utils.castView(view, R.id.addBgMaterial, "field 'addBgMaterial'", TextView.class);
        addBgMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.noBgMaterialLayout, "field 'noBgMaterialLayout' and method 'onClick'");
        target.noBgMaterialLayout = Utils.castView(view, R.id.noBgMaterialLayout, "field 'noBgMaterialLayout'", LinearLayout.class);
        noBgMaterialLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteLayout, "field 'deleteLayout' and method 'onClick'");
        target.deleteLayout = Utils.castView(view, R.id.deleteLayout, "field 'deleteLayout'", LinearLayout.class);
        deleteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only looked up, with no listener. The activity rewrites its text whenever the selection
        // changes.
        target.deleteText = Utils.findRequiredViewAsType(source, R.id.deleteText, "field 'deleteText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deleteTextCancel, "field 'deleteTextCancel' and method 'onClick'");
        target.deleteTextCancel = Utils.castView(view, R.id.deleteTextCancel, "field 'deleteTextCancel'", TextView.class);
        deleteTextCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addBgMaterialLayout, "field 'addBgMaterialLayout' and method 'onClick'");
        target.addBgMaterialLayout = Utils.castView(view, R.id.addBgMaterialLayout, "field 'addBgMaterialLayout'", LinearLayout.class);
        addBgMaterialLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        ProductGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBack = null;
        target.navTitle = null;
        target.iv_title_right = null;
        target.tv_title_right = null;
        target.groupRecycleView = null;
        target.addBgMaterial = null;
        target.noBgMaterialLayout = null;
        target.deleteLayout = null;
        target.deleteText = null;
        target.deleteTextCancel = null;
        target.addBgMaterialLayout = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        navBackView.setOnClickListener(null);
        navBackView = null;
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        addBgMaterialView.setOnClickListener(null);
        addBgMaterialView = null;
        noBgMaterialLayoutView.setOnClickListener(null);
        noBgMaterialLayoutView = null;
        deleteLayoutView.setOnClickListener(null);
        deleteLayoutView = null;
        deleteTextCancelView.setOnClickListener(null);
        deleteTextCancelView = null;
        addBgMaterialLayoutView.setOnClickListener(null);
        addBgMaterialLayoutView = null;
    }
}
