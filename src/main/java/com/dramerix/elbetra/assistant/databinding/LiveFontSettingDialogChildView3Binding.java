/*
 * Binds the live_font_setting_dialog_child_view3 layout, exposing a RecyclerView, a
 * MySlidingTabLayout and a NoScrollViewPager found under its LinearLayout root. Inflation always
 * routes through bind, which checks that all three children exist before building the object.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.elbetra.assistants.ui.view.tab.MySlidingTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class LiveFontSettingDialogChildView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this constructor, so each field is non-null once the object exists.
   */
  private LiveFontSettingDialogChildView3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySlidingTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFontSettingDialogChildView3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFontSettingDialogChildView3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the layout root as the return value; attaching, when requested, follows as
    // a separate addView call.
    View root = inflater.inflate(R.layout.live_font_setting_dialog_child_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFontSettingDialogChildView3Binding bind(@NonNull View rootView) {
    int id;
    // Three lookups guard construction. If recycler_view exists but tab_layout does not, the break
    // skips view_pager's lookup, and the error reports tab_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so this layout must have a LinearLayout at its top.
      return new LiveFontSettingDialogChildView3Binding((LinearLayout) rootView, recyclerView,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
