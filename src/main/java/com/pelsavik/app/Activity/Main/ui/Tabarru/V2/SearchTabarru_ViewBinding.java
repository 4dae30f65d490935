/*
 * Connects SearchTabarru's three view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup fails with an exception
 * if the id is absent or the view has the wrong type. unbind nulls the fields and may run only
 * once.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsavik.app.R;

public class SearchTabarru_ViewBinding implements Unbinder {
  private SearchTabarru target;

  @UiThread
  public SearchTabarru_ViewBinding(SearchTabarru target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTabarru_ViewBinding(SearchTabarru target, View source) {
    this.target = target;

    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    target.editText_search = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editText_search'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTabarru target = this.target;
    // A second unbind call throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_back = null;
    target.editText_search = null;
    target.rv = null;
  }
}
