/*
 * Binds the @BindView fields of GlobalHistoryDetails to their views and clears them again. The
 * constructors look up each id under a root view and store the result straight into the activity's
 * fields. unbind nulls those same fields and can run only once per binding.
 */
package com.pelsavik.app.Activity.Main.ui.GlobalHistory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalHistoryDetails_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private GlobalHistoryDetails target;

  @UiThread
  public GlobalHistoryDetails_ViewBinding(GlobalHistoryDetails target) {
    // With no root given, it searches the whole window from the decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalHistoryDetails_ViewBinding(GlobalHistoryDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.textView_campaignName = Utils.findRequiredViewAsType(source, R.id.textView_campaignName, "field 'textView_campaignName'", TextView.class);
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textView_name'", TextView.class);
    target.textView_email = Utils.findRequiredViewAsType(source, R.id.textView_email, "field 'textView_email'", TextView.class);
    target.textView_phoneNo = Utils.findRequiredViewAsType(source, R.id.textView_phoneNo, "field 'textView_phoneNo'", TextView.class);
    target.textView_paymentStatus = Utils.findRequiredViewAsType(source, R.id.textView_paymentStatus, "field 'textView_paymentStatus'", TextView.class);
    target.textView_orgName = Utils.findRequiredViewAsType(source, R.id.textView_orgName, "field 'textView_orgName'", TextView.class);
    target.textView_infaqType = Utils.findRequiredViewAsType(source, R.id.textView_infaqType, "field 'textView_infaqType'", TextView.class);
    target.textView_amount = Utils.findRequiredViewAsType(source, R.id.textView_amount, "field 'textView_amount'", TextView.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
    target.textView_orderID = Utils.findRequiredViewAsType(source, R.id.textView_orderID, "field 'textView_orderID'", TextView.class);
    target.org_image = Utils.findRequiredViewAsType(source, R.id.org_image, "field 'org_image'", CircleImageView.class);
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    target.textView_paymentStatusDateTitle = Utils.findRequiredViewAsType(source, R.id.textView_paymentStatusDateTitle, "field 'textView_paymentStatusDateTitle'", TextView.class);
    target.linear_print1 = Utils.findRequiredViewAsType(source, R.id.linear_print1, "field 'linear_print1'", LinearLayout.class);
    target.linear_print2 = Utils.findRequiredViewAsType(source, R.id.linear_print2, "field 'linear_print2'", LinearLayout.class);
    target.button_payment = Utils.findRequiredViewAsType(source, R.id.button_payment, "field 'button_payment'", Button.class);
    target.textView_paymentStatusMethod = Utils.findRequiredViewAsType(source, R.id.textView_paymentStatusMethod, "field 'textView_paymentStatusMethod'", TextView.class);
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.textView_paymentStatusDate = Utils.findRequiredViewAsType(source, R.id.textView_paymentStatusDate, "field 'textView_paymentStatusDate'", TextView.class);
    target.button_delete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'button_delete'", Button.class);
    target.textView_receipt = Utils.findRequiredViewAsType(source, R.id.textView_receipt, "field 'textView_receipt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalHistoryDetails target = this.target;
    // Calling unbind twice fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even though
    // the fields are nulled afterwards.
    this.target = null;

    // Nulls every bound field, so any view access on the activity after unbind gets null.
    target.textView_campaignName = null;
    target.textView_name = null;
    target.textView_email = null;
    target.textView_phoneNo = null;
    target.textView_paymentStatus = null;
    target.textView_orgName = null;
    target.textView_infaqType = null;
    target.textView_amount = null;
    target.textView_date = null;
    target.textView_orderID = null;
    target.org_image = null;
    target.linear_main = null;
    target.textView_paymentStatusDateTitle = null;
    target.linear_print1 = null;
    target.linear_print2 = null;
    target.button_payment = null;
    target.textView_paymentStatusMethod = null;
    target.imageView_back = null;
    target.textView_paymentStatusDate = null;
    target.button_delete = null;
    target.textView_receipt = null;
  }
}
