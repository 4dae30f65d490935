/*
 * Binds HistoryTv's five view fields to views found by id in a root view and sets them back to
 * null on unbind, following ButterKnife's Unbinder contract. ButterKnife.bind in
 * HistoryTv.onCreate creates it after setContentView.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

public class HistoryTv_ViewBinding implements Unbinder {
  private HistoryTv target;

  public HistoryTv_ViewBinding(HistoryTv activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class makes the lookup throw with the field's name.
   */
  public HistoryTv_ViewBinding(HistoryTv target, View source) {
    this.target = target;

    target.textView_total = Utils.findRequiredViewAsType(source, R.id.textView_total, "field 'textView_total'", TextView.class);
    target.textView_total1 = Utils.findRequiredViewAsType(source, R.id.textView_total1, "field 'textView_total1'", TextView.class);
    target.textView_total2 = Utils.findRequiredViewAsType(source, R.id.textView_total2, "field 'textView_total2'", TextView.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryTv target = this.target;
    // A second unbind throws; target is nulled before the fields so the binding keeps no reference
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_total = null;
    target.textView_total1 = null;
    target.textView_total2 = null;
    target.imageView_back = null;
    target.rv_history = null;
  }
}
