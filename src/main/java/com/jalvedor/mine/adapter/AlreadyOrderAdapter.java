/*
 * Binds each order entry into an adapter_already_order row: time, starting place, house text
 * fields, a cover image loaded through Glide, and up to three feature labels in a nested grid. A
 * tap on the row hands the entry's id to the listener registered through cilckItem. That listener
 * may be set at any time, because the click handler reads the field only when the row is tapped.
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

public class AlreadyOrderAdapter extends BaseQuickAdapter<OrderBean.ReturnDataBean.ListBean, AlreadyOrderAdapter.ViewHolder> {
    IOnStringListener iOnStringListener;
    public AlreadyOrderAdapter() {
        super(R.layout.adapter_already_order);
    }

    @Override
    protected void convert(ViewHolder helper, final OrderBean.ReturnDataBean.ListBean item) {
        // Room and hall counts are joined with their suffix characters, so room 3 and hall 2 show
        // as "3室2厅", and area 89 shows as "89㎡". The area name and surrounding buildings are
        // separated by a carriage return.
        helper.setText(R.id.tv_already_time, item.subscribeTime)
                .setText(R.id.tv_already_place, item.startSite)
                .setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_house_position, item.areaName + "\r" + item.surroundingBuildings)
                .setText(R.id.tv_house_price, item.price)
                .setText(R.id.tv_house_type, item.room + "室" + item.hall + "厅")
                .setText(R.id.tv_house_area, item.area + "㎡");

        // The placeholder shows while the image loads and the error image replaces it if the load
        // fails. The target view must be a RoundImageView or the cast throws.
        Glide.with(mContext)
                .load(item.albumPics)
                .apply(new RequestOptions().error(R.mipmap.zanwutupian).placeholder(R.mipmap.loading))
                .into((RoundImageView) helper.getView(R.id.iv_house_img));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iOnStringListener != null){
                    iOnStringListener.clickString(item.id,"");
                }
            }
        });
        // A new label adapter is built on every bind. With three grid columns and at most three
        // labels, the labels fill a single row.
        NewHouseLablesAdapter newHouseLablesAdapter = new NewHouseLablesAdapter(mContext, item.featureLabels);
        ((RecyclerView)helper.getView(R.id.rv_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView)helper.getView(R.id.rv_house_lables)).setAdapter(newHouseLablesAdapter);
    }


    /**
     * Stores the row-tap listener. Leaving it null makes taps do nothing, because the click
     * handler checks for it first.
     */
    public void cilckItem(IOnStringListener iOnStringListener){
        this.iOnStringListener = iOnStringListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
