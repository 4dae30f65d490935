/*
 * Binds the back and history icons of DashboardMembership. The constructors look them up in the
 * given view, or in the window's decor view, and store them in the activity's fields, failing if
 * either is missing or of the wrong type. unbind clears both fields and works only once.
 */
package com.pelsavik.app.Activity.Main.ui.Membership;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

public class DashboardMembership_ViewBinding implements Unbinder {
  private DashboardMembership target;

  @UiThread
  public DashboardMembership_ViewBinding(DashboardMembership target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardMembership_ViewBinding(DashboardMembership target, View source) {
    this.target = target;

    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.imageView_history = Utils.findRequiredViewAsType(source, R.id.imageView_history, "field 'imageView_history'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardMembership target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_back = null;
    target.imageView_history = null;
  }
}
