/*
 * Routes clicks on the daily view to DailyBonusFragment.onDailyClick. Because that fragment has no
 * bound fields, unbind only clears the target and the listener. A second unbind throws because the
 * target is already null.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class DailyBonusFragment_ViewBinding implements Unbinder {
    private DailyBonusFragment target;

    private View view2131230786;

    @UiThread
    public DailyBonusFragment_ViewBinding(final DailyBonusFragment target, View source) {
        this.target = target;

        View view;
        // This throws if the layout has no daily view; the view is kept only so its listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.daily, "method 'onDailyClick'");
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDailyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyBonusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching the listener stops a late click from reaching a fragment that has been
        // unbound.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
    }
}
