/*
 * Fills the seven bound fields of a LeaderboardDetailsActivity from its layout and nulls them
 * again on unbind. Each lookup by id throws an exception naming the field if the view is missing
 * or has another type, so the layout must contain all seven ids before binding.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboardDetailsActivity_ViewBinding implements Unbinder {
  private LeaderboardDetailsActivity target;

  /**
   * Searches the window's decor view, which holds the layout set by setContentView, so that layout
   * must already be in place.
   */
  public LeaderboardDetailsActivity_ViewBinding(LeaderboardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderboardDetailsActivity_ViewBinding(LeaderboardDetailsActivity target, View source) {
    this.target = target;

    target.linear_bg_all = Utils.findRequiredViewAsType(source, R.id.linear_bg_all, "field 'linear_bg_all'", LinearLayout.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textView_name'", TextView.class);
    target.textView_score = Utils.findRequiredViewAsType(source, R.id.textView_score, "field 'textView_score'", TextView.class);
    target.textView_rank = Utils.findRequiredViewAsType(source, R.id.textView_rank, "field 'textView_rank'", TextView.class);
  }

  @Override
  public void unbind() {
    // A binding can be cleared only once; a repeat call finds target null and throws.
    LeaderboardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_bg_all = null;
    target.imageView_back = null;
    target.rv = null;
    target.profile_image = null;
    target.textView_name = null;
    target.textView_score = null;
    target.textView_rank = null;
  }
}
