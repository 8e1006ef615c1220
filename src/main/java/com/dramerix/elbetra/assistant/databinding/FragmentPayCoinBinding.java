/*
 * Turns the fragment_pay_coin layout into an object that holds typed references to its FrameLayout
 * root and seven required descendant views. Both inflate overloads end in bind. bind resolves each
 * ID in a fixed order and calls the private constructor only after all seven are found. The first
 * ID that resolves to nothing stops the binding with a NullPointerException that names that
 * resource. Every reference is final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.dramerix.elbetra.assistant.R;

/** A view binding for {@link FrameLayout} as root. To get an instance, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean), #inflate(LayoutInflater), or
 * #bind(View).} */
public final class FragmentPayCoinBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/** The ImageView for iv_check_agree. */
	@NonNull
	public final android.widget.ImageView ivCheckAgree;

	/** The RecyclerView for recycler_view. */
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	/** The TextView for tv_account. */
	@NonNull
	public final android.widget.TextView tvAccount;

	/** The TextView for tv_account_diff. */
	@NonNull
	public final android.widget.TextView tvAccountDiff;

	/** The TextView for tv_empty. */
	@NonNull
	public final android.widget.TextView tvEmpty;

	/** The TextView for tv_pay. */
	@NonNull
	public final android.widget.TextView tvPay;

	/** The MyAutoLinkStyleTextView for tv_vip_agreement. */
	@NonNull
	public final com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView tvVipAgreement;

	/**
	 * Only bind calls this, and only after every lookup has succeeded, so none of these arguments
	 * is null here.
	 */
	private FragmentPayCoinBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheckAgree,
			@NonNull RecyclerView recyclerView, @NonNull TextView tvAccount,
			@NonNull TextView tvAccountDiff, @NonNull TextView tvEmpty,
			@NonNull TextView tvPay,
			@NonNull MyAutoLinkStyleTextView tvVipAgreement) {
		this.rootView = rootView;
		this.ivCheckAgree = ivCheckAgree;
		this.recyclerView = recyclerView;
		this.tvAccount = tvAccount;
		this.tvAccountDiff = tvAccountDiff;
		this.tvEmpty = tvEmpty;
		this.tvPay = tvPay;
		this.tvVipAgreement = tvVipAgreement;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates {@link FragmentPayCoinBinding} by {@code R.layout.fragment_pay_coin} resources.
	 * Be aware that the inflation of this method differs from the following expression:
	 * eg: inflater.inflate(R.layout.fragment_pay_coin, parent, false).
	 */
	@NonNull
	public static FragmentPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater has no parent to derive layout params from, and the root
		// stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPayCoinBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent lets the inflater build the root's layout params from it, while false
		// keeps the root detached. Inflating with true would return the parent instead of the new
		// root, which bind needs.
		View root = inflater.inflate(R.layout.fragment_pay_coin, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentPayCoinBinding bind(@NonNull View rootView) {
		// Any missing view breaks out so its resource ID can be reported.
		int id;
		// Lookups run in this order, and id always holds the last one tried. If both tv_account
		// and tv_pay are absent, the error names tv_account, and tv_pay is never searched.
		missingId: {
			id = R.id.iv_check_agree;
			android.widget.ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
			if (ivCheckAgree == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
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

			// The cast requires the root itself to be a FrameLayout. Any other root type throws
			// ClassCastException here, even when all seven children exist.
			return new FragmentPayCoinBinding((FrameLayout) rootView, ivCheckAgree, recyclerView,
					tvAccount, tvAccountDiff, tvEmpty, tvPay, tvVipAgreement);
		}
		// getResourceName turns the numeric ID into its package:id/entry form, ending in something
		// like id/tv_empty, for the error message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
