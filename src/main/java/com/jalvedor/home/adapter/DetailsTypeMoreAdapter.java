/*
 * Binds each item to a row with a title from its room, hall and wc counts, a line with area and
 * orientation, a unit price, a picture, and a nested three-column grid of its labels.
 */
package com.jalvedor.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.DetailsTypeMoreListBean;

public class DetailsTypeMoreAdapter extends BaseQuickAdapter<DetailsTypeMoreListBean.ReturnDataBean.ListBean, DetailsTypeMoreAdapter.ViewHolder> {
    public DetailsTypeMoreAdapter() {
        super(R.layout.adapter_details_type_more);
    }

    @Override
    protected void convert(ViewHolder holder, DetailsTypeMoreListBean.ReturnDataBean.ListBean item) {
        // With room 3, hall 2 and wc 1 the title reads "3室2厅1卫". The content joins the area and
        // orientation with a carriage return, and a unit price of 12000 reads "12000元/㎡".
        holder.setText(R.id.tv_type_more_title, item.getRoom() + "室" + item.getHall() + "厅" + item.getWc() + "卫")
                .setText(R.id.tv_type_more_content, "建面" + item.getArea() + "㎡\r朝向" + item.getOrientation())
                .setText(R.id.tv_type_more_price, item.getUnitPrice() + "元/㎡");
        Glide.with(mContext).load(item.getImgRul()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian)).into((ImageView) holder.getView(R.id.riv_type_more_img));

        //设置布局管理器
        DetailsTypeMoreLablesAdapter adapter = new DetailsTypeMoreLablesAdapter(mContext, item.getLabels());
        RecyclerView recyclerView = holder.getView(R.id.rv_type_more_recy);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
