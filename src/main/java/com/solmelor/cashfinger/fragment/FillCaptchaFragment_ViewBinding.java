/*
 * Connects a FillCaptchaFragment to its inflated layout. The constructor finds the captcha text
 * and input views by id and writes them into the fragment's fields. It also sends clicks on the
 * submit and back views to the fragment's handlers. The clicked views are kept in fields so unbind
 * can detach their listeners, and unbind may run only once because a second call throws.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class FillCaptchaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FillCaptchaFragment target;

  private View view2131296344;

  private View view2131296576;

  @UiThread
  public FillCaptchaFragment_ViewBinding(final FillCaptchaFragment target, View source) {
    this.target = target;

    View view;
    target.txt_captacha = Utils.findRequiredViewAsType(source, R.id.txt_captacha, "field 'txt_captacha'", TextView.class);
    target.edt_captcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edt_captcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    view2131296344 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillCaptchaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind fails at the null check rather
    // than touching already-nulled fields.
    this.target = null;

    target.txt_captacha = null;
    target.edt_captcha = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
