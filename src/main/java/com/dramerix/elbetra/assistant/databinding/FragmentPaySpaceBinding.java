/*
 * Binds the fragment_pay_space layout by collecting its FrameLayout root and seven required
 * descendants into final, typed fields. It has the same IDs, types and lookup order as the coin
 * binding above, so both screens expose identical field names. Control always runs from an inflate
 * overload, or a direct bind call, into bind, which builds an instance only when no lookup comes
 * back empty. Otherwise it throws a NullPointerException that carries the name of the first absent
 * ID.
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
public final class FragmentPaySpaceBinding implements ViewBinding {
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
	 * bind is the only caller, reached once all seven views have resolved. The argument order here
	 * has to match the call at the end of bind, because four TextViews sit side by side and a swap
	 * would still compile.
	 */
	private FragmentPaySpaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheckAgree,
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
	 * Inflates {@link FragmentPaySpaceBinding} by {@code R.layout.fragment_pay_space} resources.
	 * Be aware that the inflation of this method differs from the following expression:
	 * eg: inflater.inflate(R.layout.fragment_pay_space, parent, false).
	 */
	@NonNull
	public static FragmentPaySpaceBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and false, so the returned root has no parent and no
		// parent-derived layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentPaySpaceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the inflater from attaching, so the call returns the inflated root rather
		// than the parent. Attachment is handled just below.
		View root = inflater.inflate(R.layout.fragment_pay_space, parent, false);
		// A true attachToParent with a null parent throws a NullPointerException at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind also runs when the root has just been added to parent. If bind then throws, the
		// root stays attached to parent.
		return bind(root);
	}

	@NonNull
	public static FragmentPaySpaceBinding bind(@NonNull View rootView) {
		// Any missing view breaks out so its resource ID can be reported.
		int id;
		// Each failed check breaks out of this labelled block with id still set to the ID just
		// tried. For example, if recycler_view is absent, iv_check_agree has already passed, and
		// the report names recycler_view.
		missingId: {
			id = R.id.iv_check_agree;
			// The generic lookup casts to the declared type on assignment. A view with this ID
			// that is not an ImageView throws ClassCastException instead of reaching the null
			// check.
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

			// Reaching this line means all seven lookups succeeded. The remaining requirement is
			// that rootView itself is a FrameLayout, or the cast throws ClassCastException.
			return new FragmentPaySpaceBinding((FrameLayout) rootView, ivCheckAgree, recyclerView,
					tvAccount, tvAccountDiff, tvEmpty, tvPay, tvVipAgreement);
		}
		// Reached only through a break. id names the first absent view, and getResourceName
		// expands it to its full package:id/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
