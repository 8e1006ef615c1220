/*
 * Binds the edit price layout, a LinearLayout root holding a title view, a tab layout, a text view
 * and a ViewPager, into typed final fields. Either inflate overload inflates the layout and calls
 * bind, which looks up the four views in order and throws with the first missing id's resource
 * name, or otherwise builds the binding.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.tab.MaterialTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialUploadEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final MaterialTabLayout tabLayout;

  @NonNull
  public final TextView tvSpace2;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMaterialUploadEditPriceBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull MaterialTabLayout tabLayout,
      @NonNull TextView tvSpace2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.tabLayout = tabLayout;
    this.tvSpace2 = tvSpace2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialUploadEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialUploadEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_upload_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialUploadEditPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Reaching the return at the end of this block means all four lookups succeeded; any break
    // leaves id set to the failed lookup for the message below.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MaterialTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_space2;
      TextView tvSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityMaterialUploadEditPriceBinding((LinearLayout) rootView, commTitleView,
          tabLayout, tvSpace2, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
