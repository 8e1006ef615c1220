/*
 * ButterKnife binder for AudioLibActivity. The constructor looks up each of the six annotated
 * views by id under source, casts it to the field's type and assigns it; unbind later sets all six
 * fields back to null.
 */
package com.elbetra.assistants.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramerix.elbetra.assistant.R;

public class AudioLibActivity_ViewBinding implements Unbinder {
  private AudioLibActivity target;

  public AudioLibActivity_ViewBinding(AudioLibActivity target, View source) {
    this.target = target;

    // The description string names the field, so a missing or wrongly typed view is reported
    // against it.
    target.navBack = Utils.findRequiredViewAsType(source, R.id.navBack, "field 'navBack'", LinearLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.navRightText = Utils.findRequiredViewAsType(source, R.id.navRightText, "field 'navRightText'", TextView.class);
    target.navRightLayout = Utils.findRequiredViewAsType(source, R.id.navRightLayout, "field 'navRightLayout'", LinearLayout.class);
    target.audioLibRecycleView = Utils.findRequiredViewAsType(source, R.id.audioLibRecycleView, "field 'audioLibRecycleView'", RecyclerView.class);
    target.selectRecycleView = Utils.findRequiredViewAsType(source, R.id.selectRecycleView, "field 'selectRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioLibActivity target = this.target;
    // target acts as the bound flag. It is cleared before the fields, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.navTitle = null;
    target.navRightText = null;
    target.navRightLayout = null;
    target.audioLibRecycleView = null;
    target.selectRecycleView = null;
  }
}
