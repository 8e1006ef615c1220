/*
 * Wires SettingActivity to activity_setting. The constructor fills twenty-two fields by id and
 * gives twelve of the views debounced click listeners that all forward the clicked view to the
 * single onViewClicked. Those twelve views are kept in private fields, because unbind first nulls
 * the activity's fields and then still has to detach each listener. A missing id or a view of
 * another class makes the constructor throw at that point, leaving the fields after it unset.
 * unbind must be called at most once.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * Binds SettingActivity's @BindView fields in activity_setting and sends the clicks of its @OnClick views to
 * onViewClicked, in the form ButterKnife generates.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as released.
   */
  private SettingActivity target;

  /**
   * Each view field below matches one clickable view, kept only so unbind can remove its listener.
   */
  private View viewNavBack;

  private View viewUserPrivacyPolicy;

  private View viewUserUsageProtocolLayout;

  private View viewAboutLayout;

  private View viewProblemLayout;

  private View viewOnlineCustomer;

  private View viewSetLoginPasswordLayout;

  private View viewFillInInvitationRelationshipLayout;

  private View viewLogOutLayout;

  private View viewWxVersionLayout;

  private View viewDisclaimerLayout;

  private View viewLlCheckUpdate;

  private View viewExitLogin;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // target is final in the signature because the anonymous listeners capture it.
    this.target = target;

    View view;
    // Clickable views are looked up untyped, type-checked with castView, stored, then given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
    viewNavBack = view;
    // The listener drops rapid repeat clicks. Each tap then reaches onViewClicked with the tapped
    // view as p0, so the activity can tell the twelve sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout ids such as nav_title, nav_right_text and mac_address map to camel-case field names.
    // The strings are used only in the error message if the lookup fails.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    // The right-side nav text, image and layout are display-only here.
    target.navRightText = Utils.findRequiredViewAsType(source, R.id.nav_right_text, "field 'navRightText'", TextView.class);
    target.navRightImg = Utils.findRequiredViewAsType(source, R.id.nav_right_img, "field 'navRightImg'", ImageView.class);
    target.navRightLayout = Utils.findRequiredViewAsType(source, R.id.nav_right_layout, "field 'navRightLayout'", LinearLayout.class);
    // userPrivacyPolicy and the rows that follow are LinearLayouts that take clicks.
    view = Utils.findRequiredView(source, R.id.userPrivacyPolicy, "field 'userPrivacyPolicy' and method 'onViewClicked'");
    target.userPrivacyPolicy = Utils.castView(view, R.id.userPrivacyPolicy, "field 'userPrivacyPolicy'", LinearLayout.class);
    viewUserPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userUsageProtocolLayout, "field 'userUsageProtocolLayout' and method 'onViewClicked'");
    target.userUsageProtocolLayout = Utils.castView(view, R.id.userUsageProtocolLayout, "field 'userUsageProtocolLayout'", LinearLayout.class);
    viewUserUsageProtocolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.aboutLayout, "field 'aboutLayout'", LinearLayout.class);
    viewAboutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problemLayout, "field 'problemLayout' and method 'onViewClicked'");
    target.problemLayout = Utils.castView(view, R.id.problemLayout, "field 'problemLayout'", LinearLayout.class);
    viewProblemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onlineCustomer is one more clickable row. Its handling is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.onlineCustomer, "field 'onlineCustomer' and method 'onViewClicked'");
    target.onlineCustomer = Utils.castView(view, R.id.onlineCustomer, "field 'onlineCustomer'", LinearLayout.class);
    viewOnlineCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setLoginPasswordLayout, "field 'setLoginPasswordLayout' and method 'onViewClicked'");
    target.setLoginPasswordLayout = Utils.castView(view, R.id.setLoginPasswordLayout, "field 'setLoginPasswordLayout'", LinearLayout.class);
    viewSetLoginPasswordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // currentDeviceLayout and macAddress are bound for display with no listener.
    target.currentDeviceLayout = Utils.findRequiredViewAsType(source, R.id.currentDeviceLayout, "field 'currentDeviceLayout'", LinearLayout.class);
    target.macAddress = Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'macAddress'", TextView.class);
    // The long id fillInInvitationRelationshipLayout is used unchanged for both the field and the
    // kept view.
    view = Utils.findRequiredView(source, R.id.fillInInvitationRelationshipLayout, "field 'fillInInvitationRelationshipLayout' and method 'onViewClicked'");
    target.fillInInvitationRelationshipLayout = Utils.castView(view, R.id.fillInInvitationRelationshipLayout, "field 'fillInInvitationRelationshipLayout'", LinearLayout.class);
    viewFillInInvitationRelationshipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOutLayout, "field 'logOutLayout' and method 'onViewClicked'");
    target.logOutLayout = Utils.castView(view, R.id.logOutLayout, "field 'logOutLayout'", LinearLayout.class);
    viewLogOutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchBtn is a Switch bound with no click listener here, so any toggle handling is set up by
    // the activity itself.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    view = Utils.findRequiredView(source, R.id.wxVersionLayout, "field 'wxVersionLayout' and method 'onViewClicked'");
    target.wxVersionLayout = Utils.castView(view, R.id.wxVersionLayout, "field 'wxVersionLayout'", LinearLayout.class);
    viewWxVersionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimerLayout, "field 'disclaimerLayout' and method 'onViewClicked'");
    target.disclaimerLayout = Utils.castView(view, R.id.disclaimerLayout, "field 'disclaimerLayout'", LinearLayout.class);
    viewDisclaimerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_check_update is bound to the field llCheckUpdate.
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    viewLlCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // currentVersionText and shadowLinearLayout are display-only. The second must be the imported
    // ShadowLinearLayout class.
    target.currentVersionText = Utils.findRequiredViewAsType(source, R.id.current_version_text, "field 'currentVersionText'", TextView.class);
    target.shadowLinearLayout = Utils.findRequiredViewAsType(source, R.id.shadowLinearLayout, "field 'shadowLinearLayout'", ShadowLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exitLogin, "field 'exitLogin' and method 'onViewClicked'");
    // exitLogin must be a Button, unlike the LinearLayout rows above.
    target.exitLogin = Utils.castView(view, R.id.exitLogin, "field 'exitLogin'", Button.class);
    viewExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because this.target is nulled next, a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are released in binding order, so the activity no longer points at views of the
    // old layout.
    target.navBack = null;
    target.navTitle = null;
    target.navRightText = null;
    target.navRightImg = null;
    target.navRightLayout = null;
    target.userPrivacyPolicy = null;
    target.userUsageProtocolLayout = null;
    target.aboutLayout = null;
    target.problemLayout = null;
    target.onlineCustomer = null;
    target.setLoginPasswordLayout = null;
    target.currentDeviceLayout = null;
    target.macAddress = null;
    target.fillInInvitationRelationshipLayout = null;
    target.logOutLayout = null;
    target.switchBtn = null;
    target.wxVersionLayout = null;
    target.disclaimerLayout = null;
    target.llCheckUpdate = null;
    target.currentVersionText = null;
    target.shadowLinearLayout = null;
    target.exitLogin = null;

    // Detaching each listener drops the captured activity reference. Each kept view is then
    // nulled.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewUserPrivacyPolicy.setOnClickListener(null);
    viewUserPrivacyPolicy = null;
    viewUserUsageProtocolLayout.setOnClickListener(null);
    viewUserUsageProtocolLayout = null;
    viewAboutLayout.setOnClickListener(null);
    viewAboutLayout = null;
    viewProblemLayout.setOnClickListener(null);
    viewProblemLayout = null;
    viewOnlineCustomer.setOnClickListener(null);
    viewOnlineCustomer = null;
    viewSetLoginPasswordLayout.setOnClickListener(null);
    viewSetLoginPasswordLayout = null;
    viewFillInInvitationRelationshipLayout.setOnClickListener(null);
    viewFillInInvitationRelationshipLayout = null;
    viewLogOutLayout.setOnClickListener(null);
    viewLogOutLayout = null;
    viewWxVersionLayout.setOnClickListener(null);
    viewWxVersionLayout = null;
    viewDisclaimerLayout.setOnClickListener(null);
    viewDisclaimerLayout = null;
    viewLlCheckUpdate.setOnClickListener(null);
    viewLlCheckUpdate = null;
    // exitLogin was the last clickable view bound and is the last one released.
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
  }
}
