/*
 * Fills EzCashFragment's two text fields and checkbox from the inflated root and routes the redeem
 * button's clicks to onRedeemClick. unbind nulls those fields and detaches the listener. It can
 * succeed only once, because it clears target and a second call throws.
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

public class EzCashFragment_ViewBinding implements Unbinder {
    private EzCashFragment target;

    private View view2131230762;

    @UiThread
    public EzCashFragment_ViewBinding(final EzCashFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type.
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        target.edt_coins_ez = Utils.findRequiredViewAsType(source, R.id.edt_coins_ez, "field 'edt_coins_ez'", EditText.class);
        target.checkbox_ez = Utils.findRequiredViewAsType(source, R.id.checkbox_ez, "field 'checkbox_ez'", AppCompatCheckBox.class);
        // The button is not a fragment field; it is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_redeem_ez, "method 'onRedeemClick'");
        view2131230762 = view;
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
        EzCashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        this.target = null;

        target.edt_phone = null;
        target.edt_coins_ez = null;
        target.checkbox_ez = null;

        view2131230762.setOnClickListener(null);
        view2131230762 = null;
    }
}
