/*
 * Binds MainActivityV2's view fields to views found by id under a root view and clears them again
 * in unbind. The constructor runs every lookup through ButterKnife's Utils.findRequiredViewAsType,
 * which fails when a view is missing or has another type. The description string passed with each
 * lookup names the field, for use in that error message. unbind nulls the same fields and can
 * succeed only once; a second call throws.
 */
package com.pelsavik.app.Activity.Main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

/**
 * Any field added to or removed from the lookups must be changed in unbind too, or a view
 * reference is left behind after unbinding.
 */
public class MainActivityV2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MainActivityV2 target;

  public MainActivityV2_ViewBinding(MainActivityV2 target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written; the first missing or mistyped view stops the constructor,
   * and fields after it stay unassigned.
   */
  public MainActivityV2_ViewBinding(MainActivityV2 target, View source) {
    this.target = target;

    // For example, if R.id.linear_home were absent from source, this first lookup would fail with
    // an error naming field 'linear_home'.
    target.linear_home = Utils.findRequiredViewAsType(source, R.id.linear_home, "field 'linear_home'", LinearLayout.class);
    target.linear_setting = Utils.findRequiredViewAsType(source, R.id.linear_setting, "field 'linear_setting'", LinearLayout.class);
    target.imageView_home = Utils.findRequiredViewAsType(source, R.id.imageView_home, "field 'imageView_home'", ImageView.class);
    target.textView_home = Utils.findRequiredViewAsType(source, R.id.textView_home, "field 'textView_home'", TextView.class);
    target.imageView_prayer = Utils.findRequiredViewAsType(source, R.id.imageView_prayer, "field 'imageView_prayer'", ImageView.class);
    target.textView_prayer = Utils.findRequiredViewAsType(source, R.id.textView_prayer, "field 'textView_prayer'", TextView.class);
    target.textView_explore = Utils.findRequiredViewAsType(source, R.id.textView_explore, "field 'textView_explore'", TextView.class);
    target.imageView_quran = Utils.findRequiredViewAsType(source, R.id.imageView_quran, "field 'imageView_quran'", ImageView.class);
    target.textView_quran = Utils.findRequiredViewAsType(source, R.id.textView_quran, "field 'textView_quran'", TextView.class);
    target.imageView_setting = Utils.findRequiredViewAsType(source, R.id.imageView_setting, "field 'imageView_setting'", ImageView.class);
    target.textView_setting = Utils.findRequiredViewAsType(source, R.id.textView_setting, "field 'textView_setting'", TextView.class);
    // frame_layout is the container view within MainActivityV2's layout.
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.linear_membership_status = Utils.findRequiredViewAsType(source, R.id.linear_membership_status, "field 'linear_membership_status'", LinearLayout.class);
    target.textView_membership_status = Utils.findRequiredViewAsType(source, R.id.textView_membership_status, "field 'textView_membership_status'", TextView.class);
    target.linear_takaful = Utils.findRequiredViewAsType(source, R.id.linear_takaful, "field 'linear_takaful'", LinearLayout.class);
    target.textView_takaful_status = Utils.findRequiredViewAsType(source, R.id.textView_takaful_status, "field 'textView_takaful_status'", TextView.class);
    target.linear_leaderboard = Utils.findRequiredViewAsType(source, R.id.linear_leaderboard, "field 'linear_leaderboard'", LinearLayout.class);
    target.textView_leaderboard = Utils.findRequiredViewAsType(source, R.id.textView_leaderboard, "field 'textView_leaderboard'", TextView.class);
    target.button_edit_profile = Utils.findRequiredViewAsType(source, R.id.button_edit_profile, "field 'button_edit_profile'", Button.class);
    target.linear_membership_click = Utils.findRequiredViewAsType(source, R.id.linear_membership_click, "field 'linear_membership_click'", LinearLayout.class);
    target.linear_takaful_click = Utils.findRequiredViewAsType(source, R.id.linear_takaful_click, "field 'linear_takaful_click'", LinearLayout.class);
    // The id and field both contain "tleaderboard"; they must be spelled the same way as in the
    // layout and in MainActivityV2.
    target.linear_tleaderboard_click = Utils.findRequiredViewAsType(source, R.id.linear_tleaderboard_click, "field 'linear_tleaderboard_click'", LinearLayout.class);
    target.textView_press = Utils.findRequiredViewAsType(source, R.id.textView_press, "field 'textView_press'", TextView.class);
    target.textView_title_accuracy = Utils.findRequiredViewAsType(source, R.id.textView_title_accuracy, "field 'textView_title_accuracy'", TextView.class);
    target.textView_title_actual = Utils.findRequiredViewAsType(source, R.id.textView_title_actual, "field 'textView_title_actual'", TextView.class);
    target.textView_title_missed = Utils.findRequiredViewAsType(source, R.id.textView_title_missed, "field 'textView_title_missed'", TextView.class);
    target.textView_title_extra = Utils.findRequiredViewAsType(source, R.id.textView_title_extra, "field 'textView_title_extra'", TextView.class);
    target.textView_incorect = Utils.findRequiredViewAsType(source, R.id.textView_incorect, "field 'textView_incorect'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivityV2 target = this.target;
    // Checked first, so a repeat call throws IllegalStateException before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding is already marked as released while they are
    // nulled.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not reachable
    // through it after unbinding.
    target.linear_home = null;
    target.linear_setting = null;
    target.imageView_home = null;
    target.textView_home = null;
    target.imageView_prayer = null;
    target.textView_prayer = null;
    target.textView_explore = null;
    target.imageView_quran = null;
    target.textView_quran = null;
    target.imageView_setting = null;
    target.textView_setting = null;
    target.frame_layout = null;
    target.linear_membership_status = null;
    target.textView_membership_status = null;
    target.linear_takaful = null;
    target.textView_takaful_status = null;
    target.linear_leaderboard = null;
    target.textView_leaderboard = null;
    target.button_edit_profile = null;
    target.linear_membership_click = null;
    target.linear_takaful_click = null;
    target.linear_tleaderboard_click = null;
    target.textView_press = null;
    target.textView_title_accuracy = null;
    target.textView_title_actual = null;
    target.textView_title_missed = null;
    target.textView_title_extra = null;
    target.textView_incorect = null;
  }
}
