/*
 * Binds home-page house listings into cards showing the title, location, price, area, room and
 * hall counts, a cover image loaded with Glide, and a nested grid of feature labels. Tapping a
 * card passes the house id to the IOnStringListener set through clickHouse.
 */
package com.jalvedor.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.mine.adapter.NewHouseLablesAdapter;
import com.jalvedor.util.bean.HomeGetHouseBean;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.round_image.RoundImageView;

/**
 * 首页适配器
 */
public class HomeAdapter extends BaseQuickAdapter<HomeGetHouseBean.ReturnDataBean.ListBean, HomeAdapter.ViewHolder> {
    IOnStringListener onStringListener;

    public HomeAdapter() {
        super(R.layout.adapter_newhouse);
    }

    @Override
    protected void convert(HomeAdapter.ViewHolder holder, final HomeGetHouseBean.ReturnDataBean.ListBean item) {
        // Location joins areaName and surroundingBuildings with a carriage return. Area and layout
        // get units appended. For example, area 89, room 3 and hall 2 give "89㎡" and "3室2厅".
        holder.setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_house_position, item.areaName + "\r" + item.surroundingBuildings)
                .setText(R.id.tv_house_price, item.price)
                .setText(R.id.tv_house_area, item.area + "㎡")
                .setText(R.id.tv_house_type, item.room + "室" + item.hall + "厅");
        // Shows the loading image until the request finishes, and zanwutupian if the load fails.
        Glide.with(mContext)
                .load(item.url)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into((RoundImageView) holder.getView(R.id.iv_house_img));
        // A new label adapter and a three-column grid manager are built on each bind, so a
        // recycled card's label list is fully replaced with this item's featureLabels.
        NewHouseLablesAdapter adapter = new NewHouseLablesAdapter(mContext, item.featureLabels);
        ((RecyclerView) holder.getView(R.id.rv_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView) holder.getView(R.id.rv_house_lables)).setAdapter(adapter);
        // clickHouse must be called before any card is tapped, since the listener is used without
        // a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is a fixed string, so only houseId varies between cards.
                onStringListener.clickString(item.houseId,"点击了房子");
            }
        });
    }

    public void clickHouse(IOnStringListener onStringListener){
        this.onStringListener=onStringListener;
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
