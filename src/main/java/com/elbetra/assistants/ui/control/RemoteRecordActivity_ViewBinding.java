package com.elbetra.assistants.ui.control;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * Binds RemoteRecordActivity's views by id. Both clickable views forward to onViewClicked, which
 * branches on the view id.
 */
public class RemoteRecordActivity_ViewBinding implements Unbinder {
    private RemoteRecordActivity target;

    /**
     * These references are kept so the listeners can still be removed after the target fields are
     * cleared.
     */
    private View navBackView;
    private View navRightView;

    public RemoteRecordActivity_ViewBinding(final RemoteRecordActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = c_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRemoteRecordRV = c_2.c(source, R.id.mRemoteRecordRV, "field 'mRemoteRecordRV'", RecyclerView.class);
        view = c_2.b(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
        target.navBack = c_2.a(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
        navBackView = view;
        view.setOnClickListener(new butterknife.c.b() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.navTitle = c_2.c(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
        target.navRightImg = c_2.c(source, R.id.navRightImg, "field 'navRightImg'", ImageView.class);
        view = c_2.b(source, R.id.navRightLayout, "field 'navRightLayout' and method 'onViewClicked'");
        target.navRightLayout = c_2.a(view, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
        navRightView = view;
        view.setOnClickListener(new butterknife.c.b() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.searchEt = c_2.c(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        target.noSearchLayout = c_2.c(source, R.id.noSearchLayout, "field 'noSearchLayout'", FrameLayout.class);
        target.progressResultTv = c_2.c(source, R.id.progressResultTv, "field 'progressResultTv'", TextView.class);
    }

    @Override
    public void a() {
        RemoteRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        navBackView.setOnClickListener(null);
        navBackView = null;
        navRightView.setOnClickListener(null);
        navRightView = null;
    }
}
