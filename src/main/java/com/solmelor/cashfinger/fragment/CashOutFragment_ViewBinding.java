/*
 * Looks up CashOutFragment's views in the inflated root, fills its fields and routes the two row
 * clicks to its handlers. unbind undoes this work. The constructor must run on the UI thread after
 * the layout is inflated. unbind can succeed only once, because it clears target and a second call
 * throws. Two View fields keep the clicked rows, so their listeners can still be removed after the
 * fragment's own fields are nulled.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class CashOutFragment_ViewBinding implements Unbinder {
    private CashOutFragment target;

    /**
     * Hold the two rows that carry click listeners, so unbind can detach those listeners.
     */
    private View view2131230896;
    private View view2131230822;

    @UiThread
    public CashOutFragment_ViewBinding(final CashOutFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.paypal, "field 'paypal' and method 'onPayPalClick'");
        target.paypal = Utils.castView(view, R.id.paypal, "field 'paypal'", LinearLayout.class);
        view2131230896 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not replace
        // the child twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayPalClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ez_cash, "field 'ez_cash' and method 'onEzCashClick'");
        target.ez_cash = Utils.castView(view, R.id.ez_cash, "field 'ez_cash'", LinearLayout.class);
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEzCashClick();
            }
        });
        // The indicator images have no click handler, so they are only looked up and cast to
        // ImageView.
        target.sign_img1 = Utils.findRequiredViewAsType(source, R.id.sign_img1, "field 'sign_img1'", ImageView.class);
        target.sign_up_img1 = Utils.findRequiredViewAsType(source, R.id.sign_up_img1, "field 'sign_up_img1'", ImageView.class);
        target.sign_line1 = Utils.findRequiredViewAsType(source, R.id.sign_line1, "field 'sign_line1'", ImageView.class);
        target.sign_up_line1 = Utils.findRequiredViewAsType(source, R.id.sign_up_line1, "field 'sign_up_line1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashOutFragment target = this.target;
        // Clearing target first makes any second unbind fail loudly instead of touching the
        // released views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paypal = null;
        target.ez_cash = null;
        target.sign_img1 = null;
        target.sign_up_img1 = null;
        target.sign_line1 = null;
        target.sign_up_line1 = null;

        // Listeners are removed through the kept views, because the fragment's row fields were
        // nulled just above.
        view2131230896.setOnClickListener(null);
        view2131230896 = null;
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
    }
}
