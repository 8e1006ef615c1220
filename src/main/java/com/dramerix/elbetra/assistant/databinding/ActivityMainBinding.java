/*
 * Binds the activity_main layout to typed fields: a FrameLayout root holding a fragment container,
 * a KefuSuspendView, five tab containers and five text views. Both inflate overloads call bind.
 * bind looks up twelve children by id in a fixed order and throws a NullPointerException naming
 * the first one that is missing. The root itself is not looked up. bind casts it and stores the
 * same object twice, in the private rootLayout returned by getRoot and in the public rootView
 * field.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.kefu.KefuSuspendView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same FrameLayout object as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final KefuSuspendView kefuview;

  @NonNull
  public final LinearLayout llTabFenlei;

  @NonNull
  public final LinearLayout llTabHome;

  @NonNull
  public final LinearLayout llTabMaterialUpload;

  /**
   * Unlike the other tab containers, this one is held as a FrameLayout, so the element with
   * ll_tab_me must be a FrameLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final FrameLayout llTabMe;

  @NonNull
  public final LinearLayout llTabStuty;

  /**
   * This is not a child view: bind fills it with the root itself, so it is identical to the object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMeNotice;

  @NonNull
  public final TextView tvTabFenlei;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMe;

  @NonNull
  public final TextView tvTabStudy;

  /**
   * bind passes the same object for rootLayout and rootView, so callers may use either field.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull KefuSuspendView kefuview,
      @NonNull LinearLayout llTabFenlei, @NonNull LinearLayout llTabHome,
      @NonNull LinearLayout llTabMaterialUpload, @NonNull FrameLayout llTabMe,
      @NonNull LinearLayout llTabStuty, @NonNull FrameLayout rootView,
      @NonNull TextView tvMeNotice, @NonNull TextView tvTabFenlei, @NonNull TextView tvTabHome,
      @NonNull TextView tvTabMe, @NonNull TextView tvTabStudy) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.kefuview = kefuview;
    this.llTabFenlei = llTabFenlei;
    this.llTabHome = llTabHome;
    this.llTabMaterialUpload = llTabMaterialUpload;
    this.llTabMe = llTabMe;
    this.llTabStuty = llTabStuty;
    this.rootView = rootView;
    this.tvMeNotice = tvMeNotice;
    this.tvTabFenlei = tvTabFenlei;
    this.tvTabHome = tvTabHome;
    this.tvTabMe = tvTabMe;
    this.tvTabStudy = tvTabStudy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no container to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is passed only for layout parameters, and the
    // attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.kefuview;
      // The element with kefuview must be a KefuSuspendView or a subclass, or the inferred cast
      // throws ClassCastException instead of breaking out.
      KefuSuspendView kefuview = ViewBindings.findChildViewById(rootView, id);
      if (kefuview == null) {
        break missingId;
      }

      id = R.id.ll_tab_fenlei;
      LinearLayout llTabFenlei = ViewBindings.findChildViewById(rootView, id);
      if (llTabFenlei == null) {
        break missingId;
      }

      id = R.id.ll_tab_home;
      LinearLayout llTabHome = ViewBindings.findChildViewById(rootView, id);
      if (llTabHome == null) {
        break missingId;
      }

      id = R.id.ll_tab_material_upload;
      LinearLayout llTabMaterialUpload = ViewBindings.findChildViewById(rootView, id);
      if (llTabMaterialUpload == null) {
        break missingId;
      }

      id = R.id.ll_tab_me;
      FrameLayout llTabMe = ViewBindings.findChildViewById(rootView, id);
      if (llTabMe == null) {
        break missingId;
      }

      id = R.id.ll_tab_stuty;
      LinearLayout llTabStuty = ViewBindings.findChildViewById(rootView, id);
      if (llTabStuty == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so id is not changed. A root that is not a
      // FrameLayout throws ClassCastException only after the seven lookups above have succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_me_notice;
      TextView tvMeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMeNotice == null) {
        break missingId;
      }

      id = R.id.tv_tab_fenlei;
      TextView tvTabFenlei = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFenlei == null) {
        break missingId;
      }

      id = R.id.tv_tab_home;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tv_tab_me;
      TextView tvTabMe = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMe == null) {
        break missingId;
      }

      id = R.id.tv_tab_study;
      TextView tvTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStudy == null) {
        break missingId;
      }

      // The first argument casts rootView again and rootLayout is passed as the ninth, so both
      // root fields end up pointing to the same view.
      return new ActivityMainBinding((FrameLayout) rootView, fragmentContainer, kefuview,
          llTabFenlei, llTabHome, llTabMaterialUpload, llTabMe, llTabStuty, rootLayout, tvMeNotice,
          tvTabFenlei, tvTabHome, tvTabMe, tvTabStudy);
    }
    // id holds whatever was assigned just before the failed lookup. For example, a layout missing
    // only tv_tab_me passes ten checks, and the message ends in id/tv_tab_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
