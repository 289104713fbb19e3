/*
 * Connects a PaypalFragment to its layout. It writes the id and coin inputs and the terms checkbox
 * into the fragment, and sends debounced clicks on the redeem button to onRedeemClick. unbind
 * clears the fields and the listener, and it throws if called again.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class PaypalFragment_ViewBinding implements Unbinder {
  private PaypalFragment target;

  private View view2131296440;

  @UiThread
  public PaypalFragment_ViewBinding(final PaypalFragment target, View source) {
    this.target = target;

    View view;
    target.edt_paypal_id = Utils.findRequiredViewAsType(source, R.id.edt_paypal_id, "field 'edt_paypal_id'", EditText.class);
    target.edt_coins = Utils.findRequiredViewAsType(source, R.id.edt_coins, "field 'edt_coins'", EditText.class);
    target.checkbox_paypal = Utils.findRequiredViewAsType(source, R.id.checkbox_paypal, "field 'checkbox_paypal'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_redeem, "method 'onRedeemClick'");
    view2131296440 = view;
    // Debouncing stops a quick double tap on redeem from calling onRedeemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaypalFragment target = this.target;
    // The target is nulled first, so calling unbind a second time throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_paypal_id = null;
    target.edt_coins = null;
    target.checkbox_paypal = null;

    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
