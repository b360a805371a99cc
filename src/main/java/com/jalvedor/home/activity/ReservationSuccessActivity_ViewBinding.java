/*
 * Connects ReservationSuccessActivity's view fields to the views of its layout and routes taps on
 * the back icon and the go-to-order text to the activity's onViewClicked. The constructor looks up
 * each view by id in a source view and casts it to the field's type, and it fails if a view is
 * absent or of the wrong type. unbind later nulls those fields and detaches both listeners. Each
 * binding object can be unbound only once.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.round_image.RoundImageView;

public class ReservationSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ReservationSuccessActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View backViewBinding;
    private View orderViewBinding;

    @UiThread
    public ReservationSuccessActivity_ViewBinding(ReservationSuccessActivity target) {
        // Binding against the window's decor view lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationSuccessActivity_ViewBinding(final ReservationSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a missing view produces a
        // readable error.
        view = Utils.findRequiredView(source, R.id.iv_reservation_success_back, "field 'ivReservationSuccessBack' and method 'onViewClicked'");
        target.ivReservationSuccessBack = Utils.castView(view, R.id.iv_reservation_success_back, "field 'ivReservationSuccessBack'", ImageView.class);
        backViewBinding = view;
        // Taps go through a debouncing listener that forwards to the activity's shared
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_order, "field 'tvGotoOrder' and method 'onViewClicked'");
        target.tvGotoOrder = Utils.castView(view, R.id.tv_goto_order, "field 'tvGotoOrder'", TextView.class);
        orderViewBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no click handling and only need a typed lookup.
        target.ivHouseImg = Utils.findRequiredViewAsType(source, R.id.iv_house_img, "field 'ivHouseImg'", RoundImageView.class);
        target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
        target.tvHousePosition = Utils.findRequiredViewAsType(source, R.id.tv_house_position, "field 'tvHousePosition'", TextView.class);
        target.rvHouseLables = Utils.findRequiredViewAsType(source, R.id.rv_house_lables, "field 'rvHouseLables'", RecyclerView.class);
        target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
        target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
        target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_is_show, "field 'tvIsShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationSuccessActivity target = this.target;
        // A second unbind throws instead of succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the state check above trips on any later call.
        this.target = null;

        target.ivReservationSuccessBack = null;
        target.tvGotoOrder = null;
        target.ivHouseImg = null;
        target.tvHouseTitle = null;
        target.tvHousePosition = null;
        target.rvHouseLables = null;
        target.tvHousePrice = null;
        target.tvHouseType = null;
        target.tvHouseArea = null;
        target.tvOrderTime = null;
        target.tvLookTime = null;
        target.tvPlace = null;
        target.tvTitle = null;
        target.tvShowType = null;
        target.tvIsShow = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        backViewBinding.setOnClickListener(null);
        backViewBinding = null;
        orderViewBinding.setOnClickListener(null);
        orderViewBinding = null;
    }
}
