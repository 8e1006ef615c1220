/*
 * Connects AccountSafeActivity's annotated fields and click handler to the views under a given
 * root. The constructor finds each id, checks it against the field's declared type and stores it
 * straight into the activity's fields. For every clickable id it also keeps its own reference to
 * the view and attaches a debouncing listener that forwards to onViewClicked. unbind undoes all of
 * this: it clears the activity's fields, removes the listeners and drops its references. It can
 * run only once per instance.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

/**
 * Implements ButterKnife's Unbinder, so the object returned by ButterKnife.bind(this) in the
 * activity is an instance of this class.
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that the bindings have already been
     * cleared.
     */
    private AccountSafeActivity target;
    /**
     * The clickable views are kept here as well as in the activity, because unbind clears the
     * activity's fields before it removes the listeners.
     */
    private View viewNavBack;
    private View viewWxVersionLayout;
    private View viewUserUsageProtocolLayout;
    private View viewDisclaimerLayout;
    private View viewCurrentDeviceLayout;
    private View viewFillInInvitationRelationshipLayout;
    private View viewSetLoginPasswordLayout;
    private View viewUserPrivacyPolicy;
    private View viewLogOutLayout;

    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id, and the text names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.navBack, "field 'navBack' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so a changed layout fails at
        // bind time rather than at first use.
        target.navBack = Utils.castView(view, R.id.navBack, "field 'navBack'", LinearLayout.class);
        this.viewNavBack = view;
        // ButterKnife's debouncing listener ignores a second click that comes right after the
        // first, so a fast double tap does not start two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so that onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });

        // Views with no click handler are looked up and type-checked in one call, and no separate
        // reference is kept because there is no listener to remove later.
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
        target.macAddress = Utils.findRequiredViewAsType(source, R.id.macAddress, "field 'macAddress'", TextView.class);

        View v5 = Utils.findRequiredView(source, R.id.wxVersionLayout, "field 'wxVersionLayout' and method 'onViewClicked'");
        target.wxVersionLayout = Utils.castView(v5, R.id.wxVersionLayout, "field 'wxVersionLayout'", LinearLayout.class);
        this.viewWxVersionLayout = v5;
        v5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View v6 = Utils.findRequiredView(source, R.id.userUsageProtocolLayout, "field 'userUsageProtocolLayout' and method 'onViewClicked'");
        target.userUsageProtocolLayout = Utils.castView(v6, R.id.userUsageProtocolLayout, "field 'userUsageProtocolLayout'", LinearLayout.class);
        this.viewUserUsageProtocolLayout = v6;
        v6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View v7 = Utils.findRequiredView(source, R.id.disclaimerLayout, "field 'disclaimerLayout' and method 'onViewClicked'");
        target.disclaimerLayout = Utils.castView(v7, R.id.disclaimerLayout, "field 'disclaimerLayout'", LinearLayout.class);
        this.viewDisclaimerLayout = v7;
        v7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // This row gets the same forwarding listener as the others, so its taps also reach
        // onViewClicked.
        View v8 = Utils.findRequiredView(source, R.id.currentDeviceLayout, "field 'currentDeviceLayout' and method 'onViewClicked'");
        target.currentDeviceLayout = Utils.castView(v8, R.id.currentDeviceLayout, "field 'currentDeviceLayout'", LinearLayout.class);
        this.viewCurrentDeviceLayout = v8;
        v8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View v9 = Utils.findRequiredView(source, R.id.fillInInvitationRelationshipLayout, "field 'fillInInvitationRelationshipLayout' and method 'onViewClicked'");
        target.fillInInvitationRelationshipLayout = Utils.castView(v9, R.id.fillInInvitationRelationshipLayout, "field 'fillInInvitationRelationshipLayout'", LinearLayout.class);
        this.viewFillInInvitationRelationshipLayout = v9;
        v9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View v10 = Utils.findRequiredView(source, R.id.setLoginPasswordLayout, "field 'setLoginPasswordLayout' and method 'onViewClicked'");
        target.setLoginPasswordLayout = Utils.castView(v10, R.id.setLoginPasswordLayout, "field 'setLoginPasswordLayout'", LinearLayout.class);
        this.viewSetLoginPasswordLayout = v10;
        v10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View v11 = Utils.findRequiredView(source, R.id.userPrivacyPolicy, "field 'userPrivacyPolicy' and method 'onViewClicked'");
        target.userPrivacyPolicy = Utils.castView(v11, R.id.userPrivacyPolicy, "field 'userPrivacyPolicy'", LinearLayout.class);
        this.viewUserPrivacyPolicy = v11;
        v11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View v12 = Utils.findRequiredView(source, R.id.logOutLayout, "field 'logOutLayout' and method 'onViewClicked'");
        target.logOutLayout = Utils.castView(v12, R.id.logOutLayout, "field 'logOutLayout'", LinearLayout.class);
        this.viewLogOutLayout = v12;
        v12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so the activity's fields can still be cleared after the target field
        // is set to null.
        AccountSafeActivity accountSafeActivity = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (accountSafeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // From here on the activity's view fields are null, so code such as refreshMacAddress must
        // not run after unbind, or it throws NullPointerException.
        accountSafeActivity.navBack = null;
        accountSafeActivity.navTitle = null;
        accountSafeActivity.macAddress = null;
        accountSafeActivity.wxVersionLayout = null;
        accountSafeActivity.userUsageProtocolLayout = null;
        accountSafeActivity.disclaimerLayout = null;
        accountSafeActivity.currentDeviceLayout = null;
        accountSafeActivity.fillInInvitationRelationshipLayout = null;
        accountSafeActivity.setLoginPasswordLayout = null;
        accountSafeActivity.userPrivacyPolicy = null;
        accountSafeActivity.logOutLayout = null;
        // Listeners are removed through the references this class kept, since the activity's own
        // fields were already cleared above. This stops the views from holding a listener that
        // still points to the activity.
        this.viewNavBack.setOnClickListener(null);
        this.viewNavBack = null;
        this.viewWxVersionLayout.setOnClickListener(null);
        this.viewWxVersionLayout = null;
        this.viewUserUsageProtocolLayout.setOnClickListener(null);
        this.viewUserUsageProtocolLayout = null;
        this.viewDisclaimerLayout.setOnClickListener(null);
        this.viewDisclaimerLayout = null;
        this.viewCurrentDeviceLayout.setOnClickListener(null);
        this.viewCurrentDeviceLayout = null;
        this.viewFillInInvitationRelationshipLayout.setOnClickListener(null);
        this.viewFillInInvitationRelationshipLayout = null;
        this.viewSetLoginPasswordLayout.setOnClickListener(null);
        this.viewSetLoginPasswordLayout = null;
        this.viewUserPrivacyPolicy.setOnClickListener(null);
        this.viewUserPrivacyPolicy = null;
        this.viewLogOutLayout.setOnClickListener(null);
        this.viewLogOutLayout = null;
    }
}
