/*
 * Wires SignUpFragment's annotated view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id in source and assigns the typed view straight into the
 * fragment's package-visible fields; unbind reverses this once.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    @UiThread
    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout change that drops or retypes one of these views fails at bind
        // time.
        target.edt_mobile_up = Utils.findRequiredViewAsType(source, R.id.edt_mobile_up, "field 'edt_mobile_up'", EditText.class);
        target.edt_password_up = Utils.findRequiredViewAsType(source, R.id.edt_password_up, "field 'edt_password_up'", EditText.class);
        target.edt_name_up = Utils.findRequiredViewAsType(source, R.id.edt_name_up, "field 'edt_name_up'", EditText.class);
        target.edt_email_up = Utils.findRequiredViewAsType(source, R.id.edt_email_up, "field 'edt_email_up'", EditText.class);
        target.edt_refer_up = Utils.findRequiredViewAsType(source, R.id.edt_refer_up, "field 'edt_refer_up'", EditText.class);
        target.btn_sign_up = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpFragment target = this.target;
        // A second unbind is rejected, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_mobile_up = null;
        target.edt_password_up = null;
        target.edt_name_up = null;
        target.edt_email_up = null;
        target.edt_refer_up = null;
        target.btn_sign_up = null;
    }
}
