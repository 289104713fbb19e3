/*
 * Sends debounced clicks on the share view to ShareFragment.onShareClick and keeps that view so
 * unbind can detach the listener. No fields are written into the fragment, so unbind only clears
 * the target and the listener.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  private View view2131296491;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field itself marks whether bindings are live, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
  }
}
