/*
 * Binds four views of a ListSurahActivity layout, the background layout, the info and back images
 * and the search view, and clears them on unbind. The list view is not bound here, because the
 * activity looks it up itself.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

public class ListSurahActivity_ViewBinding implements Unbinder {
  private ListSurahActivity target;

  public ListSurahActivity_ViewBinding(ListSurahActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListSurahActivity_ViewBinding(ListSurahActivity target, View source) {
    this.target = target;

    target.linear_bg_all = Utils.findRequiredViewAsType(source, R.id.linear_bg_all, "field 'linear_bg_all'", LinearLayout.class);
    target.imageView_info = Utils.findRequiredViewAsType(source, R.id.imageView_info, "field 'imageView_info'", ImageView.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SearchView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    ListSurahActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_bg_all = null;
    target.imageView_info = null;
    target.imageView_back = null;
    target.sv = null;
  }
}
