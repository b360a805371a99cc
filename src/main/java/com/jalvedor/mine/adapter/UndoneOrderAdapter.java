/*
 * Binds pending order entries into adapter_undone_order rows with time, starting place, house
 * title, location, price, layout, area, a Glide cover image and up to three feature labels. The
 * whole row is tappable: a tap passes the entry id and the marker "1" to the listener registered
 * through clickItem, and does nothing while no listener is registered.
 */
package com.jalvedor.mine.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.OrderBean;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.round_image.RoundImageView;

public class UndoneOrderAdapter extends BaseQuickAdapter<OrderBean.ReturnDataBean.ListBean, UndoneOrderAdapter.ViewHolder> {
    IOnStringListener iOnStringListener;

    public UndoneOrderAdapter() {
        super(R.layout.adapter_undone_order);
    }

    @Override
    protected void convert(ViewHolder holder, final OrderBean.ReturnDataBean.ListBean item) {
        // Room 4 and hall 2 show as "4室2厅", and area 120 shows as "120㎡". The area name and
        // surrounding buildings are joined by a carriage return.
        holder.setText(R.id.tv_undone_time, item.subscribeTime)
                .setText(R.id.tv_undone_place, item.startSite)
                .setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_house_position, item.areaName + "\r" + item.surroundingBuildings)
                .setText(R.id.tv_house_price, item.price)
                .setText(R.id.tv_house_type, item.room + "室" + item.hall + "厅")
                .setText(R.id.tv_house_area, item.area + "㎡");
        // Glide shows the loading image first and the fallback image if the load fails. The target
        // must be a RoundImageView for the cast to succeed.
        Glide.with(mContext)
                .load(item.albumPics)
                .apply(new RequestOptions().error(R.mipmap.zanwutupian).placeholder(R.mipmap.loading))
                .into((RoundImageView)holder.getView(R.id.iv_house_img));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnStringListener != null) {
                    iOnStringListener.clickString(item.id, "1");
                }
            }
        });
        // Each bind builds a new label adapter over the item's labels, replacing the one left by
        // the row's previous item.
        NewHouseLablesAdapter newHouseLablesAdapter = new NewHouseLablesAdapter(mContext, item.featureLabels);
        ((RecyclerView) holder.getView(R.id.rv_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView) holder.getView(R.id.rv_house_lables)).setAdapter(newHouseLablesAdapter);
    }

    public void clickItem(IOnStringListener iOnStringListener) {
        this.iOnStringListener = iOnStringListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
