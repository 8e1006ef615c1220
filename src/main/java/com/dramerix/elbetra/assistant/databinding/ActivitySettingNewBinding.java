/*
 * Binds the seventeen views of the settings layout to typed fields held beside its FrameLayout
 * root. inflate builds the view tree from the layout resource and passes it to bind, which is also
 * usable on its own for a tree that is already inflated. bind resolves every id in a fixed order,
 * and a single missing view makes the whole bind fail, so no half-filled binding is ever returned.
 * Callers reach the views through the public final fields and the root through getRoot.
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

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

/**
 * Each field is final and set only by the private constructor, so every view reference stays fixed
 * once bind has succeeded.
 */
public final class ActivitySettingNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * Declared as a plain View, so bind accepts whatever widget class the layout uses for this id,
   * but callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View btnSwitchServer;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final LinearLayout disclaimerLayout;

  /**
   * exitLogin is a FrameLayout and tvExit is a separate TextView, and each is looked up under its
   * own id.
   */
  @NonNull
  public final FrameLayout exitLogin;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llBeautyType;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llLiveType;

  /**
   * The field and id names keep the "Tpye" spelling, and the R.id constant must match the layout
   * id exactly, so renaming one side alone breaks the lookup.
   */
  @NonNull
  public final TextView tvBeautyTpye;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLiveTpye;

  @NonNull
  public final LinearLayout userPrivacyPolicy;

  @NonNull
  public final LinearLayout userUsageProtocolLayout;

  /**
   * Private, so the only route to an instance is bind, after all seventeen lookups have returned
   * non-null.
   */
  private ActivitySettingNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull View btnSwitchServer,
      @NonNull CommTitleView commTitleView, @NonNull TextView currentVersionText,
      @NonNull LinearLayout disclaimerLayout, @NonNull FrameLayout exitLogin,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llBeautyType,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llLiveType, @NonNull TextView tvBeautyTpye,
      @NonNull TextView tvCacheSize, @NonNull TextView tvExit, @NonNull TextView tvLiveTpye,
      @NonNull LinearLayout userPrivacyPolicy, @NonNull LinearLayout userUsageProtocolLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.btnSwitchServer = btnSwitchServer;
    this.commTitleView = commTitleView;
    this.currentVersionText = currentVersionText;
    this.disclaimerLayout = disclaimerLayout;
    this.exitLogin = exitLogin;
    this.llAccount = llAccount;
    this.llBeautyType = llBeautyType;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.llLiveType = llLiveType;
    this.tvBeautyTpye = tvBeautyTpye;
    this.tvCacheSize = tvCacheSize;
    this.tvExit = tvExit;
    this.tvLiveTpye = tvLiveTpye;
    this.userPrivacyPolicy = userPrivacyPolicy;
    this.userUsageProtocolLayout = userUsageProtocolLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root, for example
    // with an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params here, and it is
    // joined below only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in the order below, and the first one that returns null sets the id that the
      // error reports. If both aboutLayout and tvExit are missing, only aboutLayout is named.
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.btn_switch_server;
      View btnSwitchServer = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchServer == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.currentVersionText;
      TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      id = R.id.disclaimerLayout;
      LinearLayout disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = R.id.exitLogin;
      FrameLayout exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_beauty_type;
      LinearLayout llBeautyType = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyType == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_live_type;
      LinearLayout llLiveType = ViewBindings.findChildViewById(rootView, id);
      if (llLiveType == null) {
        break missingId;
      }

      // A layout change that drops or renames any of these ids makes every bind of this screen
      // throw, not just the code that uses that one view.
      id = R.id.tv_beauty_tpye;
      TextView tvBeautyTpye = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyTpye == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_live_tpye;
      TextView tvLiveTpye = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTpye == null) {
        break missingId;
      }

      id = R.id.userPrivacyPolicy;
      LinearLayout userPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.userUsageProtocolLayout;
      LinearLayout userUsageProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (userUsageProtocolLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivitySettingNewBinding((FrameLayout) rootView, aboutLayout, btnSwitchServer,
          commTitleView, currentVersionText, disclaimerLayout, exitLogin, llAccount, llBeautyType,
          llCheckUpdate, llClearCache, llLiveType, tvBeautyTpye, tvCacheSize, tvExit, tvLiveTpye,
          userPrivacyPolicy, userUsageProtocolLayout);
    }
    // Resolves the numeric id back to its "package:id/name" resource name, so the exception names
    // the layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
