/*
 * Binds the back image of a HowToEarnFragment from its inflated layout and releases it again; each
 * binding object serves one target, and unbind may run only once.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class HowToEarnFragment_ViewBinding implements Unbinder {
  private HowToEarnFragment target;

  @UiThread
  public HowToEarnFragment_ViewBinding(HowToEarnFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks img_back or if that view is not an ImageView.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToEarnFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
  }
}
