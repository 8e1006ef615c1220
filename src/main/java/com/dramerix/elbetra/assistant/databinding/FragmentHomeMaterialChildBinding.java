/*
 * Binds fragment_home_material_child, whose root is a SmartRefreshLayout holding four groups of
 * views whose names end in bg, gj, module and svg. Each group has a RecyclerView, a title TextView
 * and an AppCompatTextView. As in the course binding, the refresh layout is the root, so bind
 * takes it by a cast and stores it as both rootView and refreshLayout. The twelve children are
 * found by id in a fixed order. The first one that is absent stops the lookup and raises a
 * NullPointerException naming its id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentHomeMaterialChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvGj;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final RecyclerView rvSvg;

  @NonNull
  public final TextView tvBgTitle;

  @NonNull
  public final TextView tvGjTitle;

  @NonNull
  public final TextView tvModuleTitle;

  @NonNull
  public final AppCompatTextView tvMoreBg;

  @NonNull
  public final AppCompatTextView tvMoreGj;

  @NonNull
  public final AppCompatTextView tvMoreModule;

  @NonNull
  public final AppCompatTextView tvMoreSvg;

  @NonNull
  public final TextView tvSvgTitle;

  /**
   * Private, so every instance comes from bind with all fourteen references filled. rootView and
   * refreshLayout receive the same object.
   */
  private FragmentHomeMaterialChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBg,
      @NonNull RecyclerView rvGj, @NonNull RecyclerView rvModule, @NonNull RecyclerView rvSvg,
      @NonNull TextView tvBgTitle, @NonNull TextView tvGjTitle, @NonNull TextView tvModuleTitle,
      @NonNull AppCompatTextView tvMoreBg, @NonNull AppCompatTextView tvMoreGj,
      @NonNull AppCompatTextView tvMoreModule, @NonNull AppCompatTextView tvMoreSvg,
      @NonNull TextView tvSvgTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvBg = rvBg;
    this.rvGj = rvGj;
    this.rvModule = rvModule;
    this.rvSvg = rvSvg;
    this.tvBgTitle = tvBgTitle;
    this.tvGjTitle = tvGjTitle;
    this.tvModuleTitle = tvModuleTitle;
    this.tvMoreBg = tvMoreBg;
    this.tvMoreGj = tvMoreGj;
    this.tvMoreModule = tvMoreModule;
    this.tvMoreSvg = tvMoreSvg;
    this.tvSvgTitle = tvSvgTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMaterialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMaterialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as itself. An attach, if requested, happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_material_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMaterialChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned. A root of the wrong type
      // therefore throws ClassCastException, never the missing-view error, and id needs no initial
      // value because every break follows an assignment.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Lookups run by kind, not by group: the four RecyclerViews, then three titles, then the
      // four "more" views, then the svg title last. If both rv_svg and tv_more_bg are absent, only
      // rv_svg is reported.
      id = R.id.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_gj;
      RecyclerView rvGj = ViewBindings.findChildViewById(rootView, id);
      if (rvGj == null) {
        break missingId;
      }

      id = R.id.rv_module;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = R.id.rv_svg;
      RecyclerView rvSvg = ViewBindings.findChildViewById(rootView, id);
      if (rvSvg == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass under this id is accepted.
      id = R.id.tv_bg_title;
      TextView tvBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTitle == null) {
        break missingId;
      }

      id = R.id.tv_gj_title;
      TextView tvGjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGjTitle == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type drives an implicit cast. A plain
      // TextView under this id would throw ClassCastException on this assignment instead of
      // breaking out.
      id = R.id.tv_more_bg;
      AppCompatTextView tvMoreBg = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBg == null) {
        break missingId;
      }

      id = R.id.tv_more_gj;
      AppCompatTextView tvMoreGj = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGj == null) {
        break missingId;
      }

      id = R.id.tv_more_module;
      AppCompatTextView tvMoreModule = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreModule == null) {
        break missingId;
      }

      id = R.id.tv_more_svg;
      AppCompatTextView tvMoreSvg = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSvg == null) {
        break missingId;
      }

      id = R.id.tv_svg_title;
      TextView tvSvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSvgTitle == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root is cast again here for the
      // rootView parameter.
      return new FragmentHomeMaterialChildBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvBg, rvGj, rvModule, rvSvg, tvBgTitle, tvGjTitle, tvModuleTitle, tvMoreBg, tvMoreGj,
          tvMoreModule, tvMoreSvg, tvSvgTitle);
    }
    // Runs only after a break. It resolves the last assigned id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
