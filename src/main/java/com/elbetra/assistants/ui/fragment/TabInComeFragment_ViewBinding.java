/*
 * Connects TabInComeFragment's annotated fields to the views in its inflated layout and wires up
 * its click handling, then undoes both. The constructor looks up each id in the source view and
 * assigns it to the matching fragment field. For the five clickable ids it also installs a
 * DebouncingOnClickListener that forwards to the fragment's onViewClicked. Those five views are
 * kept in private fields so unbind can detach their listeners after nulling every fragment field.
 * unbind works once; a second call throws.
 */
package com.elbetra.assistants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * ButterKnife.bind locates this class by the fragment's class name and returns the instance, which
 * the fragment stores as its Unbinder.
 */
public class TabInComeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TabInComeFragment target;

    /**
     * These hold only the views that received click listeners, so unbind can remove those
     * listeners after the fragment's own fields are cleared.
     */
    private View getMoneyView;
    private View invitationRecordView;
    private View inviteMaterialCenterView;
    private View copyInviteCodeView;
    private View myInviteCodeView;

    public TabInComeFragment_ViewBinding(final TabInComeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException carrying the quoted description
        // when the id is missing from the layout or the view has another type.
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
        // The clickable views are looked up and cast in two steps, because the uncast View is also
        // kept and given the listener.
        view = Utils.findRequiredView(source, R.id.bt_get_money, "field 'btGetMoney' and method 'onViewClicked'");
        target.btGetMoney = Utils.castView(view, R.id.bt_get_money, "field 'btGetMoney'", LinearLayout.class);
        getMoneyView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same fragment method, which tells the clicks apart
                // by switching on the view id.
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.invitePeopleNumOne = Utils.findRequiredViewAsType(source, R.id.invitePeopleNumOne, "field 'invitePeopleNumOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invitationRecord, "field 'invitationRecord' and method 'onViewClicked'");
        target.invitationRecord = Utils.castView(view, R.id.invitationRecord, "field 'invitationRecord'", LinearLayout.class);
        invitationRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invitePeopleNumTwo = Utils.findRequiredViewAsType(source, R.id.invitePeopleNumTwo, "field 'invitePeopleNumTwo'", TextView.class);
        // The invite code text is both a displayed field and a click target, so it gets a field
        // assignment and a listener.
        view = Utils.findRequiredView(source, R.id.myInviteCode, "field 'myInviteCode' and method 'onViewClicked'");
        target.myInviteCode = Utils.castView(view, R.id.myInviteCode, "field 'myInviteCode'", TextView.class);
        myInviteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.setUserHead = Utils.findRequiredViewAsType(source, R.id.setUserHead, "field 'setUserHead'", YLCircleImageView.class);
        view = Utils.findRequiredView(source, R.id.copyInviteCode, "field 'copyInviteCode' and method 'onViewClicked'");
        target.copyInviteCode = Utils.castView(view, R.id.copyInviteCode, "field 'copyInviteCode'", ImageView.class);
        copyInviteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.invitePeopleNumTotal = Utils.findRequiredViewAsType(source, R.id.invitePeopleNumTotal, "field 'invitePeopleNumTotal'", TextView.class);
        target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", TextView.class);
        target.oneIncome = Utils.findRequiredViewAsType(source, R.id.oneIncome, "field 'oneIncome'", TextView.class);
        target.twoIncome = Utils.findRequiredViewAsType(source, R.id.twoIncome, "field 'twoIncome'", TextView.class);
        target.memberDate = Utils.findRequiredViewAsType(source, R.id.memberDate, "field 'memberDate'", TextView.class);
        target.tvLockBalance = Utils.findRequiredViewAsType(source, R.id.tv_lock_balance, "field 'tvLockBalance'", TextView.class);
        target.tvForecastIncome = Utils.findRequiredViewAsType(source, R.id.tv_forecast_income, "field 'tvForecastIncome'", TextView.class);
        // ivCashBackBg has to be assigned here, before the fragment's onViewCreated reads and
        // changes its layout parameters.
        target.ivCashBackBg = Utils.findRequiredViewAsType(source, R.id.iv_cash_back_bg, "field 'ivCashBackBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.inviteMaterialCenter, "field 'inviteMaterialCenter' and method 'onViewClicked'");
        target.inviteMaterialCenter = Utils.castView(view, R.id.inviteMaterialCenter, "field 'inviteMaterialCenter'", LinearLayout.class);
        inviteMaterialCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the bindings so the fragment stops referring to views of a destroyed layout.
     */
    @Override
    public void unbind() {
        TabInComeFragment target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before anything else, so even a call made while this one is still
        // running fails the check above.
        this.target = null;
        {
            target.userPhone = null;
            target.btGetMoney = null;
            target.refreshLayout = null;
            target.balance = null;
            target.invitePeopleNumOne = null;
            target.invitationRecord = null;
            target.invitePeopleNumTwo = null;
            target.myInviteCode = null;
            target.setUserHead = null;
            target.copyInviteCode = null;
            target.invitePeopleNumTotal = null;
            target.totalIncome = null;
            target.oneIncome = null;
            target.twoIncome = null;
            target.memberDate = null;
            target.tvLockBalance = null;
            target.tvForecastIncome = null;
            target.ivCashBackBg = null;
            target.inviteMaterialCenter = null;
        }

        // Each anonymous listener holds the fragment through the captured target. Removing the
        // listeners and dropping the views breaks that link both ways.
        getMoneyView.setOnClickListener(null);
        getMoneyView = null;
        invitationRecordView.setOnClickListener(null);
        invitationRecordView = null;
        myInviteCodeView.setOnClickListener(null);
        myInviteCodeView = null;
        copyInviteCodeView.setOnClickListener(null);
        copyInviteCodeView = null;
        inviteMaterialCenterView.setOnClickListener(null);
        inviteMaterialCenterView = null;
    }
}
