/*
 * Connects SpinFragment's three view fields and its two click handlers to an inflated layout. The
 * constructor fills the fields and attaches debouncing listeners to play and spin_back. It keeps
 * those two views in fields so that unbind can detach the listeners and drop every reference it
 * set.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class SpinFragment_ViewBinding implements Unbinder {
    private SpinFragment target;

    private View view2131230900;

    private View view2131230950;

    @UiThread
    public SpinFragment_ViewBinding(final SpinFragment target, View source) {
        this.target = target;

        View view;
        target.txt_you_earned = Utils.findRequiredViewAsType(source, R.id.txt_you_earned, "field 'txt_you_earned'", TextView.class);
        target.txt_total_coin = Utils.findRequiredViewAsType(source, R.id.txt_total_coin, "field 'txt_total_coin'", TextView.class);
        target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
        // The description string is used only in the exception thrown when the play view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.play, "method 'onPlayClick'");
        view2131230900 = view;
        // The debouncing listener drops rapid repeat taps, so they do not each reach onPlayClick;
        // the fragment's is_spin flag separately guards a spin that is still turning.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.spin_back, "method 'onBackClick'");
        view2131230950 = view;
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
        SpinFragment target = this.target;
        // A second unbind throws. Removing the listeners stops the stored views from calling into
        // the fragment after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_you_earned = null;
        target.txt_total_coin = null;
        target.wheel = null;

        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230950.setOnClickListener(null);
        view2131230950 = null;
    }
}
