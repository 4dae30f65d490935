/*
 * Binds five TextViews of AiHistoryActivity to its fields when constructed and clears them on
 * unbind; each binding instance serves one target and can be unbound once.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

public class AiHistoryActivity_ViewBinding implements Unbinder {
  private AiHistoryActivity target;

  public AiHistoryActivity_ViewBinding(AiHistoryActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AiHistoryActivity_ViewBinding(AiHistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not a TextView; the quoted field name goes into
    // that error message.
    target.textView_title_accuracy = Utils.findRequiredViewAsType(source, R.id.textView_title_accuracy, "field 'textView_title_accuracy'", TextView.class);
    target.textView_title_actual = Utils.findRequiredViewAsType(source, R.id.textView_title_actual, "field 'textView_title_actual'", TextView.class);
    target.textView_title_missed = Utils.findRequiredViewAsType(source, R.id.textView_title_missed, "field 'textView_title_missed'", TextView.class);
    target.textView_title_extra = Utils.findRequiredViewAsType(source, R.id.textView_title_extra, "field 'textView_title_extra'", TextView.class);
    target.textView_incorect = Utils.findRequiredViewAsType(source, R.id.textView_incorect, "field 'textView_incorect'", TextView.class);
  }

  @Override
  public void unbind() {
    AiHistoryActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title_accuracy = null;
    target.textView_title_actual = null;
    target.textView_title_missed = null;
    target.textView_title_extra = null;
    target.textView_incorect = null;
  }
}
