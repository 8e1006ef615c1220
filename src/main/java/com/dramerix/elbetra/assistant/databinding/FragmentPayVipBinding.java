/*
 * Maps the fragment_pay_vip layout onto a FrameLayout root and sixteen required descendants. These
 * are two ImageViews, three LinearLayouts, two RecyclerViews, six TextViews, one
 * MyAutoLinkStyleTextView, one RoundFrameLayout and one AppMarqueeView. Control flows from either
 * inflate overload into bind, which resolves the sixteen IDs one after another and reaches the
 * private constructor only if none is absent. It binds the same seven IDs as the coin and space
 * bindings under the same field names, plus nine more. An instance holds nothing but final view
 * references, assigned once in the constructor.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.elbetra.assistants.ui.view.marquee.AppMarqueeView;
import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

/** A view binding for {@link FrameLayout} as root. To get an instance, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean), #inflate(LayoutInflater), or
 * #bind(View).} */
public final class FragmentPayVipBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/** The RoundFrameLayout for fl_pay_notice. */
	@NonNull
	public final com.flyco.roundview.RoundFrameLayout flPayNotice;

	/** The ImageView for iv_check_agree. */
	@NonNull
	public final android.widget.ImageView ivCheckAgree;

	/** The ImageView for iv_tab. */
	@NonNull
	public final android.widget.ImageView ivTab;

	/** The LinearLayout for ll_tab1. */
	@NonNull
	public final android.widget.LinearLayout llTab1;

	/** The LinearLayout for ll_tab2. */
	@NonNull
	public final android.widget.LinearLayout llTab2;

	/** The LinearLayout for ll_tab3. */
	@NonNull
	public final android.widget.LinearLayout llTab3;

	/** The RecyclerView for recycler_view. */
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	/** The RecyclerView for rv_function2. */
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvFunction2;

	/** The TextView for tv_account. */
	@NonNull
	public final android.widget.TextView tvAccount;

	/** The TextView for tv_account_diff. */
	@NonNull
	public final android.widget.TextView tvAccountDiff;

	/** The TextView for tv_empty. */
	@NonNull
	public final android.widget.TextView tvEmpty;

	/** The TextView for tv_member_desc2. */
	@NonNull
	public final android.widget.TextView tvMemberDesc2;

	/** The TextView for tv_member_fun2. */
	@NonNull
	public final android.widget.TextView tvMemberFun2;

	/** The TextView for tv_pay. */
	@NonNull
	public final android.widget.TextView tvPay;

	/** The MyAutoLinkStyleTextView for tv_vip_agreement. */
	@NonNull
	public final com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView tvVipAgreement;

	/** The AppMarqueeView for vertical_notice_view. */
	@NonNull
	public final com.elbetra.assistants.ui.view.marquee.AppMarqueeView verticalNoticeView;

	/**
	 * All seventeen arguments arrive non-null from bind. The parameter order must match the call
	 * at the end of bind, since neighbours often share a type, such as two ImageViews, three
	 * LinearLayouts and five TextViews, and a swap would still compile.
	 */
	private FragmentPayVipBinding(@NonNull FrameLayout rootView,
			@NonNull RoundFrameLayout flPayNotice, @NonNull ImageView ivCheckAgree,
			@NonNull ImageView ivTab, @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
			@NonNull LinearLayout llTab3, @NonNull RecyclerView recyclerView,
			@NonNull RecyclerView rvFunction2, @NonNull TextView tvAccount,
			@NonNull TextView tvAccountDiff, @NonNull TextView tvEmpty,
			@NonNull TextView tvMemberDesc2, @NonNull TextView tvMemberFun2,
			@NonNull TextView tvPay,
			@NonNull MyAutoLinkStyleTextView tvVipAgreement,
			@NonNull AppMarqueeView verticalNoticeView) {
		this.rootView = rootView;
		this.flPayNotice = flPayNotice;
		this.ivCheckAgree = ivCheckAgree;
		this.ivTab = ivTab;
		this.llTab1 = llTab1;
		this.llTab2 = llTab2;
		this.llTab3 = llTab3;
		this.recyclerView = recyclerView;
		this.rvFunction2 = rvFunction2;
		this.tvAccount = tvAccount;
		this.tvAccountDiff = tvAccountDiff;
		this.tvEmpty = tvEmpty;
		this.tvMemberDesc2 = tvMemberDesc2;
		this.tvMemberFun2 = tvMemberFun2;
		this.tvPay = tvPay;
		this.tvVipAgreement = tvVipAgreement;
		this.verticalNoticeView = verticalNoticeView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		// Returns the exact view that bind received and cast, not a wrapper around it.
		return rootView;
	}

	/**
	 * Inflates {@link FragmentPayVipBinding} by {@code R.layout.fragment_pay_vip} resources.
	 * Be aware that the inflation of this method differs from the following expression:
	 * eg: inflater.inflate(R.layout.fragment_pay_vip, parent, false).
	 */
	@NonNull
	public static FragmentPayVipBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null parent and false, so the root has no parent to take layout params from and
		// is returned detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPayVipBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is given only so the inflater can build fitting layout params. Attaching is
		// left to the next step so the call returns the inflated root, not the parent.
		View root = inflater.inflate(R.layout.fragment_pay_vip, parent, false);
		// Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentPayVipBinding bind(@NonNull View rootView) {
		// Any missing view breaks out so its resource ID can be reported.
		int id;
		// Sixteen lookups run in this fixed sequence, and each failure breaks out with id still
		// set to the ID it tried. With fl_pay_notice present but both iv_tab and tv_pay absent,
		// the error names iv_tab.
		missingId: {
			id = R.id.fl_pay_notice;
			// The lookup searches the root's descendants. Its generic result is cast to
			// RoundFrameLayout on assignment, so a view of another type under this ID throws
			// ClassCastException rather than reaching the null check.
			com.flyco.roundview.RoundFrameLayout flPayNotice = ViewBindings.findChildViewById(rootView, id);
			if (flPayNotice == null) {
				break missingId;
			}

			id = R.id.iv_check_agree;
			android.widget.ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
			if (ivCheckAgree == null) {
				break missingId;
			}

			id = R.id.iv_tab;
			android.widget.ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
			if (ivTab == null) {
				break missingId;
			}

			id = R.id.ll_tab1;
			// The three tab containers are checked in numeric order. If ll_tab2 is absent, ll_tab3
			// is never searched, and the error names ll_tab2.
			android.widget.LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
			if (llTab1 == null) {
				break missingId;
			}

			id = R.id.ll_tab2;
			android.widget.LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
			if (llTab2 == null) {
				break missingId;
			}

			id = R.id.ll_tab3;
			android.widget.LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
			if (llTab3 == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.rv_function2;
			androidx.recyclerview.widget.RecyclerView rvFunction2 = ViewBindings.findChildViewById(rootView, id);
			if (rvFunction2 == null) {
				break missingId;
			}

			id = R.id.tv_account;
			android.widget.TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
			if (tvAccount == null) {
				break missingId;
			}

			id = R.id.tv_account_diff;
			android.widget.TextView tvAccountDiff = ViewBindings.findChildViewById(rootView, id);
			if (tvAccountDiff == null) {
				break missingId;
			}

			id = R.id.tv_empty;
			android.widget.TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
			if (tvEmpty == null) {
				break missingId;
			}

			id = R.id.tv_member_desc2;
			android.widget.TextView tvMemberDesc2 = ViewBindings.findChildViewById(rootView, id);
			if (tvMemberDesc2 == null) {
				break missingId;
			}

			id = R.id.tv_member_fun2;
			android.widget.TextView tvMemberFun2 = ViewBindings.findChildViewById(rootView, id);
			if (tvMemberFun2 == null) {
				break missingId;
			}

			id = R.id.tv_pay;
			android.widget.TextView tvPay = ViewBindings.findChildViewById(rootView, id);
			if (tvPay == null) {
				break missingId;
			}

			id = R.id.tv_vip_agreement;
			com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
			if (tvVipAgreement == null) {
				break missingId;
			}

			id = R.id.vertical_notice_view;
			// This is the last of the sixteen checks, so getting past it means every required view
			// was found.
			com.elbetra.assistants.ui.view.marquee.AppMarqueeView verticalNoticeView = ViewBindings.findChildViewById(rootView, id);
			if (verticalNoticeView == null) {
				break missingId;
			}

			// Casts the root to FrameLayout, so a layout whose root is another ViewGroup type
			// fails here with ClassCastException even though all children were found.
			return new FragmentPayVipBinding((FrameLayout) rootView, flPayNotice, ivCheckAgree, ivTab,
					llTab1, llTab2, llTab3, recyclerView, rvFunction2, tvAccount, tvAccountDiff,
					tvEmpty, tvMemberDesc2, tvMemberFun2, tvPay, tvVipAgreement, verticalNoticeView);
		}
		// Reached only through a break. The numeric id becomes its full package:id/entry resource
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// Callers see a NullPointerException rather than an inflation exception, and the message
		// names the first absent view.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
