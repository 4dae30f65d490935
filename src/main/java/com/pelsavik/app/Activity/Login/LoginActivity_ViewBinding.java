/*
 * Binds the login screen's views to LoginActivity's fields and clears them again. Each constructor
 * looks up all ten views by id under a root view, checks each one's type and assigns it to the
 * target. unbind sets the same fields back to null and detaches from the target; it may be called
 * only once.
 */
package com.pelsavik.app.Activity.Login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of the wrong type, naming the field in
    // its message. A layout change that drops one of these ids therefore fails at bind time.
    target.till_email = Utils.findRequiredViewAsType(source, R.id.till_email, "field 'till_email'", TextInputLayout.class);
    target.till_password = Utils.findRequiredViewAsType(source, R.id.till_password, "field 'till_password'", TextInputLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextInputEditText.class);
    target.button_sign_in = Utils.findRequiredViewAsType(source, R.id.button_sign_in, "field 'button_sign_in'", Button.class);
    target.textView_forgot_password = Utils.findRequiredViewAsType(source, R.id.textView_forgot_password, "field 'textView_forgot_password'", TextView.class);
    target.textView_newUser = Utils.findRequiredViewAsType(source, R.id.textView_newUser, "field 'textView_newUser'", TextView.class);
    target.textView_signUp = Utils.findRequiredViewAsType(source, R.id.textView_signUp, "field 'textView_signUp'", TextView.class);
    target.textView_term = Utils.findRequiredViewAsType(source, R.id.textView_term, "field 'textView_term'", TextView.class);
    target.textView_skip = Utils.findRequiredViewAsType(source, R.id.textView_skip, "field 'textView_skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.till_email = null;
    target.till_password = null;
    target.et_email = null;
    target.et_password = null;
    target.button_sign_in = null;
    target.textView_forgot_password = null;
    target.textView_newUser = null;
    target.textView_signUp = null;
    target.textView_term = null;
    target.textView_skip = null;
  }
}
