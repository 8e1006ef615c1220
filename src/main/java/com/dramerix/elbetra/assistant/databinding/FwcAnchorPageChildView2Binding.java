/*
 * Exposes the views of the fwc_anchor_page_child_view2 layout, whose root is a RoundFrameLayout.
 * The fields cover an EditText, three FrameLayouts, an ImageView, a RecyclerView and six
 * TextViews, plus the root itself a second time as llItem. bind runs twelve id lookups in field
 * order, breaking out on the first absent view so its id can be reported. llItem needs no lookup.
 * An instance therefore exists only when all twelve children were found and the root is a
 * RoundFrameLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class FwcAnchorPageChildView2Binding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInputText;

  @NonNull
  public final FrameLayout flInputVoice;

  @NonNull
  public final ImageView ivSendVoice;

  /**
   * This points at the same object as rootView, so getRoot() and llItem return one view and any
   * change made through either shows in both.
   */
  @NonNull
  public final RoundFrameLayout llItem;

  @NonNull
  public final FrameLayout llStopVoice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the thirteen view
   * fields is null.
   */
  private FwcAnchorPageChildView2Binding(@NonNull RoundFrameLayout rootView,
      @NonNull EditText etInput, @NonNull FrameLayout flInputText,
      @NonNull FrameLayout flInputVoice, @NonNull ImageView ivSendVoice,
      @NonNull RoundFrameLayout llItem, @NonNull FrameLayout llStopVoice,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSave, @NonNull TextView tvSend,
      @NonNull TextView tvStop, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flInputText = flInputText;
    this.flInputVoice = flInputVoice;
    this.ivSendVoice = ivSendVoice;
    this.llItem = llItem;
    this.llStopVoice = llStopVoice;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
    this.tvStop = tvStop;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcAnchorPageChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root neither gets a parent's layout params nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcAnchorPageChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the layout params without attaching. The addView below
    // attaches the view instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fwc_anchor_page_child_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcAnchorPageChildView2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_input_text;
      FrameLayout flInputText = ViewBindings.findChildViewById(rootView, id);
      if (flInputText == null) {
        break missingId;
      }

      id = R.id.fl_input_voice;
      FrameLayout flInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (flInputVoice == null) {
        break missingId;
      }

      id = R.id.iv_send_voice;
      ImageView ivSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSendVoice == null) {
        break missingId;
      }

      // llItem is the root view itself, cast rather than searched for, so this step cannot report
      // a missing id. A root of another type throws ClassCastException instead, and id is left
      // unchanged until the next lookup assigns it.
      RoundFrameLayout llItem = (RoundFrameLayout) rootView;

      id = R.id.ll_stop_voice;
      FrameLayout llStopVoice = ViewBindings.findChildViewById(rootView, id);
      if (llStopVoice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // rootView is cast again here; both this argument and llItem refer to the same
      // RoundFrameLayout.
      return new FwcAnchorPageChildView2Binding((RoundFrameLayout) rootView, etInput, flInputText,
          flInputVoice, ivSendVoice, llItem, llStopVoice, recyclerView, tvSave, tvSend, tvStop,
          tvTab1, tvTab2, tvTextCount);
    }
    // Only a break lands here, so id names the failed lookup. For example, if the first seven
    // lookups succeed and tv_send is absent, the message ends with package:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
