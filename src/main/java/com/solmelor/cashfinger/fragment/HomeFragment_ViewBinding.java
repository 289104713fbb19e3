/*
 * Connects a HomeFragment to its layout. It writes the bonus row and name text into the fragment's
 * fields and sends clicks on the five menu entries to the matching handler methods. Each clicked
 * view is kept in its own field so that unbind can clear its listener. After unbind the target is
 * null, and a second unbind throws.
 */
package com.solmelor.cashfinger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.cashfinger.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This and the next four fields each hold one clicked view, so unbind can remove its listener
   * and drop the reference.
   */
  private View view2131296373;

  private View view2131296374;

  private View view2131296567;

  private View view2131296371;

  private View view2131296385;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted description names the field in the message.
    target.daily_bonus_lin = Utils.findRequiredViewAsType(source, R.id.daily_bonus_lin, "field 'daily_bonus_lin'", LinearLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spin_earn, "method 'onSpinClick'");
    view2131296373 = view;
    // Debounced, so a quick double tap on an entry calls its handler once instead of opening the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fill_captcha, "method 'onFillCaptchaClick'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFillCaptchaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_earn, "method 'onWatchEarnClick'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchEarnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_bonus, "method 'onDailyBonusClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDailyBonusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_earn, "method 'onHowToEarnClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToEarnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled first, so calling unbind a second time fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daily_bonus_lin = null;
    target.txt_name = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
