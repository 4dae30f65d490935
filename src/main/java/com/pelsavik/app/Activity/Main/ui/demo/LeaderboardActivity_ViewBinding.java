/*
 * Binds the eighteen views of a LeaderboardActivity layout to that activity's fields, and clears
 * them again on unbind. The constructor looks up each view by id under a root view, which by
 * default is the window's decor view, and stores it on the activity. A lookup throws an exception
 * that names the field when the view is missing or has another type. unbind nulls the same fields
 * and works only once per binding, because it drops its reference to the activity before doing
 * anything else.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind, and that is how a repeated unbind
   * is detected.
   */
  private LeaderboardActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set,
   * or every lookup fails.
   */
  public LeaderboardActivity_ViewBinding(LeaderboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id or mismatched type throws, which leaves the
   * later fields unset. The quoted string is only the field description used in that error
   * message.
   */
  public LeaderboardActivity_ViewBinding(LeaderboardActivity target, View source) {
    this.target = target;

    target.linear_bg_all = Utils.findRequiredViewAsType(source, R.id.linear_bg_all, "field 'linear_bg_all'", LinearLayout.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    // The picker is the library's DiscreteScrollView, so the layout must declare that exact widget
    // type under this id.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.rv_list_user = Utils.findRequiredViewAsType(source, R.id.rv_list_user, "field 'rv_list_user'", RecyclerView.class);
    target.linear_gender = Utils.findRequiredViewAsType(source, R.id.linear_gender, "field 'linear_gender'", LinearLayout.class);
    target.linear_select = Utils.findRequiredViewAsType(source, R.id.linear_select, "field 'linear_select'", LinearLayout.class);
    target.textView_select_male = Utils.findRequiredViewAsType(source, R.id.textView_select_male, "field 'textView_select_male'", TextView.class);
    target.textView_select_female = Utils.findRequiredViewAsType(source, R.id.textView_select_female, "field 'textView_select_female'", TextView.class);
    target.linear_select_male = Utils.findRequiredViewAsType(source, R.id.linear_select_male, "field 'linear_select_male'", LinearLayout.class);
    target.linear_select_female = Utils.findRequiredViewAsType(source, R.id.linear_select_female, "field 'linear_select_female'", LinearLayout.class);
    target.textView_number = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textView_number'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textView_name'", TextView.class);
    target.textView_scoring = Utils.findRequiredViewAsType(source, R.id.textView_scoring, "field 'textView_scoring'", TextView.class);
    target.button_user_view_details = Utils.findRequiredViewAsType(source, R.id.button_user_view_details, "field 'button_user_view_details'", Button.class);
    target.linear_details = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linear_details'", LinearLayout.class);
    target.imageView_leaderboard_status = Utils.findRequiredViewAsType(source, R.id.imageView_leaderboard_status, "field 'imageView_leaderboard_status'", ImageView.class);
    target.linear_no_data = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linear_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call throws IllegalStateException instead of running again.
    LeaderboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views so they can be collected with the
    // layout; any code that reads these fields after unbind gets null.
    target.linear_bg_all = null;
    target.imageView_back = null;
    target.picker = null;
    target.rv_list_user = null;
    target.linear_gender = null;
    target.linear_select = null;
    target.textView_select_male = null;
    target.textView_select_female = null;
    target.linear_select_male = null;
    target.linear_select_female = null;
    target.textView_number = null;
    target.profile_image = null;
    target.textView_name = null;
    target.textView_scoring = null;
    target.button_user_view_details = null;
    target.linear_details = null;
    target.imageView_leaderboard_status = null;
    target.linear_no_data = null;
  }
}
