package com.elbetra.assistants.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c_2;

import com.dramerix.elbetra.assistant.R;

/**
 * Binds the fields and click listeners of BgDetailsActivity. Every click is routed to
 * target.onClick, which switches on the view id.
 */
public class BgDetailsActivity_ViewBinding implements Unbinder {
  private BgDetailsActivity target;

  private View navBackView;

  private View ivTitleRightView;

  private View tvTitleRightView;

  private View deleteLayoutView;

  private View deleteTextCancelView;

  private View addBgMaterialLayoutView;

  private View addBgMaterialView;

  public BgDetailsActivity_ViewBinding(final BgDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.navBack, "field 'navBack' and method 'onClick'");
    target.navBack = c_2.a(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    // Each clickable view is also kept here so unbind can detach its listener.
    navBackView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.navTitle = c_2.c(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
    view = c_2.b(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    // The field is a plain View, so no cast is needed.
    target.iv_title_right = view;
    ivTitleRightView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = view;
    tvTitleRightView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.groupRecycleView = c_2.c(source, R.id.groupRecycleView, "field 'groupRecycleView'", RecyclerView.class);
    target.noBgMaterialLayout = c_2.c(source, R.id.noBgMaterialLayout, "field 'noBgMaterialLayout'", LinearLayout.class);
    view = c_2.b(source, R.id.deleteLayout, "field 'deleteLayout' and method 'onClick'");
    target.deleteLayout = c_2.a(view, R.id.deleteLayout, "field 'deleteLayout'", LinearLayout.class);
    deleteLayoutView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.deleteTextCancel, "method 'onClick'");
    deleteTextCancelView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.addBgMaterialLayout, "method 'onClick'");
    addBgMaterialLayoutView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.addBgMaterial, "method 'onClick'");
    addBgMaterialView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BgDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.navBack = null;
    target.navTitle = null;
    target.iv_title_right = null;
    target.tv_title_right = null;
    target.groupRecycleView = null;
    target.noBgMaterialLayout = null;
    target.deleteLayout = null;

    // The listeners capture target, so they are detached to release the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
    deleteTextCancelView.setOnClickListener(null);
    deleteTextCancelView = null;
    addBgMaterialLayoutView.setOnClickListener(null);
    addBgMaterialLayoutView = null;
    addBgMaterialView.setOnClickListener(null);
    addBgMaterialView = null;
  }
}
