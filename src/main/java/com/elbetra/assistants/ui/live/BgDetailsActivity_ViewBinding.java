/*
 * Binds the views of BgDetailsActivity in the ButterKnife style. The constructor looks up each
 * view by id in source, assigns the activity's fields, and attaches debouncing click listeners
 * that forward to target.onClick. Every clickable view is also kept in a field of its own so that
 * unbind can remove its listener. unbind nulls the activity's fields and detaches every listener;
 * calling it a second time throws.
 */
package com.elbetra.assistants.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

public class BgDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private BgDetailsActivity target;

  /**
   * The clickable views are held only so that unbind can clear their listeners.
   */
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
    // findRequiredView throws if the id is missing from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    navBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also throws if the view is not a TextView.
    target.navTitle = Utils.findRequiredViewAsType(source, com.landetro.bs_ucrop.R.id.navTitle, "field 'navTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    // Kept as a plain View, so no cast is needed.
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
    target.groupRecycleView = Utils.findRequiredViewAsType(source, R.id.groupRecycleView, "field 'groupRecycleView'", RecyclerView.class);
    target.noBgMaterialLayout = Utils.findRequiredViewAsType(source, R.id.noBgMaterialLayout, "field 'noBgMaterialLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteLayout, "field 'deleteLayout' and method 'onClick'");
    target.deleteLayout = Utils.castView(view, R.id.deleteLayout, "field 'deleteLayout'", LinearLayout.class);
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the two add-material views get click listeners but have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.deleteTextCancel, "method 'onClick'");
    deleteTextCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBgMaterialLayout, "method 'onClick'");
    addBgMaterialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBgMaterial, "method 'onClick'");
    addBgMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BgDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.navBack = null;
    target.navTitle = null;
    target.iv_title_right = null;
    target.tv_title_right = null;
    target.groupRecycleView = null;
    target.noBgMaterialLayout = null;
    target.deleteLayout = null;

    // Removing each listener drops the views' references to the activity.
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
