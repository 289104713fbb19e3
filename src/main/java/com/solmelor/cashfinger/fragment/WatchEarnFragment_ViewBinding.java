/*
 * Fills WatchEarnFragment's four view fields from an inflated layout and routes clicks on img_back
 * to onBackClick through a debouncing listener. The img_back view is kept in a field so that
 * unbind can detach its listener. btn_plus gets its listener from the fragment itself, not here.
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

public class WatchEarnFragment_ViewBinding implements Unbinder {
    private WatchEarnFragment target;

    private View view2131230853;

    @UiThread
    public WatchEarnFragment_ViewBinding(final WatchEarnFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type, so layout errors
        // show up when the fragment binds.
        target.btn_plus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btn_plus'", ImageView.class);
        target.txt_coin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txt_coin'", TextView.class);
        target.txt_id = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txt_id'", TextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
        view2131230853 = view;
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
        WatchEarnFragment target = this.target;
        // Unbinding twice is rejected; the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_plus = null;
        target.txt_coin = null;
        target.txt_id = null;
        target.user_name = null;

        view2131230853.setOnClickListener(null);
        view2131230853 = null;
    }
}
