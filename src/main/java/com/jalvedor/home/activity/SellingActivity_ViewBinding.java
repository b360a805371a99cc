/*
 * Wires SellingActivity's @BindView fields and its onViewClicked handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id under the given root, casts
 * it to the field's type and stores it on the target. The four clickable views also get a listener
 * and are kept in this object's own fields so unbind can detach them. The five text inputs get no
 * listener and are not kept here.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class SellingActivity_ViewBinding implements Unbinder {
  private SellingActivity target;

  private View view2131296615;

  private View view2131297234;

  private View view2131296883;

  private View view2131297233;

  @UiThread
  public SellingActivity_ViewBinding(SellingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingActivity_ViewBinding(final SellingActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_selling_back, "field 'ivSellingBack' and method 'onViewClicked'");
    target.ivSellingBack = Utils.castView(view, R.id.iv_selling_back, "field 'ivSellingBack'", ImageView.class);
    view2131296615 = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it with a posted task. A second tap handled before that task runs, on this or another bound
    // view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selling_commission, "field 'tvSellingCommission' and method 'onViewClicked'");
    target.tvSellingCommission = Utils.castView(view, R.id.tv_selling_commission, "field 'tvSellingCommission'", TextView.class);
    // Holds the commission view; view2131297234 below holds the submit view.
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selling_selectCity, "field 'rlSellingSelectCity' and method 'onViewClicked'");
    target.rlSellingSelectCity = Utils.castView(view, R.id.rl_selling_selectCity, "field 'rlSellingSelectCity'", RelativeLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSellingCommunity = Utils.findRequiredViewAsType(source, R.id.et_selling_community, "field 'etSellingCommunity'", EditText.class);
    target.etSellingHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_selling_houseNumber, "field 'etSellingHouseNumber'", EditText.class);
    target.etSellingPrice = Utils.findRequiredViewAsType(source, R.id.et_selling_price, "field 'etSellingPrice'", EditText.class);
    target.etSellingName = Utils.findRequiredViewAsType(source, R.id.et_selling_name, "field 'etSellingName'", EditText.class);
    target.etSellingPhone = Utils.findRequiredViewAsType(source, R.id.et_selling_phone, "field 'etSellingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selling_submit, "field 'tvSellingSubmit' and method 'onViewClicked'");
    target.tvSellingSubmit = Utils.castView(view, R.id.tv_selling_submit, "field 'tvSellingSubmit'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellingActivity target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSellingBack = null;
    target.tvSellingCommission = null;
    target.rlSellingSelectCity = null;
    target.etSellingCommunity = null;
    target.etSellingHouseNumber = null;
    target.etSellingPrice = null;
    target.etSellingName = null;
    target.etSellingPhone = null;
    target.tvSellingSubmit = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
