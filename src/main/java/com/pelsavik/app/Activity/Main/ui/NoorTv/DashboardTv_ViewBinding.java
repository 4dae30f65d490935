/*
 * Binds DashboardTv's eight view fields to views found by id in a root view and clears them on
 * unbind, following ButterKnife's Unbinder contract. The one-argument constructor uses the
 * activity's window decor view as that root.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pelsavik.app.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DashboardTv_ViewBinding implements Unbinder {
  private DashboardTv target;

  public DashboardTv_ViewBinding(DashboardTv activity) {
    // The decor view covers the whole window, so it must already hold the content view set by
    // setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is absent from source or the
   * view is not of the requested class, so the layout must contain all eight ids.
   */
  public DashboardTv_ViewBinding(DashboardTv target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.rv_categories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categories'", ShimmerRecyclerView.class);
    target.rv_categories_details = Utils.findRequiredViewAsType(source, R.id.rv_categories_details, "field 'rv_categories_details'", RecyclerView.class);
    target.rv_continue = Utils.findRequiredViewAsType(source, R.id.rv_continue, "field 'rv_continue'", ShimmerRecyclerView.class);
    target.linear_hidden = Utils.findRequiredViewAsType(source, R.id.linear_hidden, "field 'linear_hidden'", LinearLayout.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.imageView_search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'imageView_search'", ImageView.class);
    target.imageView_history = Utils.findRequiredViewAsType(source, R.id.imageView_history, "field 'imageView_history'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardTv target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.rv_categories = null;
    target.rv_categories_details = null;
    target.rv_continue = null;
    target.linear_hidden = null;
    target.imageView_back = null;
    target.imageView_search = null;
    target.imageView_history = null;
  }
}
