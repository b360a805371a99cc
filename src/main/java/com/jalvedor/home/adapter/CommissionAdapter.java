/*
 * Binds each commission listing item to one row of adapter_commission, copying the area name,
 * city, house number, expected price, name and phone into six text views.
 */
package com.jalvedor.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.CommissionBean;

public class CommissionAdapter extends BaseQuickAdapter<CommissionBean.ReturnDataBean.ListBean, com.jalvedor.home.adapter.CommissionAdapter.ViewHolder> {

    public CommissionAdapter() {
        super(R.layout.adapter_commission);
    }

    @Override
    protected void convert(ViewHolder helper, CommissionBean.ReturnDataBean.ListBean item) {
        // Each setText returns the holder, so the chain writes all six views; a recycled row is
        // fully overwritten because every view is set on every bind.
        helper.setText(R.id.tv_adapter_commission_title, item.areaName)
                .setText(R.id.tv_adapter_commission_city, item.cityName)
                .setText(R.id.tv_adapter_commission_houseNumber, item.houseNumber)
                .setText(R.id.tv_adapter_commission_price, item.expectSellingPrice)
                .setText(R.id.tv_adapter_commission_name, item.appellation)
                .setText(R.id.tv_adapter_commission_phone, item.contactPhone);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
