/*
 * Binds house listing beans into rows of the home list, using a quick-adapter base class that
 * calls convert once per item. Each bind fills the text views, loads the cover image through Glide
 * and builds a nested three-column label grid. A tap on the row sends the house id to the listener
 * stored by clickHouse.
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
 * 首页列表的房源适配器
 */
public class NewHouseAdapter extends BaseQuickAdapter<HomeGetHouseBean.ReturnDataBean.ListBean, NewHouseAdapter.ViewHolder> {
	IOnStringListener onStringListener;

	public NewHouseAdapter() {
		super(R.layout.adapter_newhouse);
	}

	@Override
	protected void convert(ViewHolder helper, final HomeGetHouseBean.ReturnDataBean.ListBean item) {
		// For example, room 3 and hall 2 give "3室2厅", and area 89 shows as "89㎡".
		helper.setText(R.id.tv_house_title, item.title)
				.setText(R.id.tv_house_position, item.areaName + "\r" + item.surroundingBuildings)
				.setText(R.id.tv_house_price, item.price)
				.setText(R.id.tv_house_area, item.area + "㎡")
				.setText(R.id.tv_house_type, item.room + "室" + item.hall + "厅");
		// Shows the loading image while fetching and a fallback image when the load fails.
		Glide.with(mContext).load(item.url).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian)).into((RoundImageView) helper.getView(R.id.iv_house_img));

		// A fresh labels adapter and layout manager are created on every bind, so a recycled row
		// never keeps the previous item's labels.
		NewHouseLablesAdapter newHouseLablesAdapter = new NewHouseLablesAdapter(mContext, item.featureLabels);
		((RecyclerView) helper.getView(R.id.rv_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
		((RecyclerView) helper.getView(R.id.rv_house_lables)).setAdapter(newHouseLablesAdapter);
		helper.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onStringListener.clickString(item.houseId, "点击了房子");
			}
		});
	}

	public void clickHouse(IOnStringListener onStringListener) {
		this.onStringListener = onStringListener;
	}

	public class ViewHolder extends BaseViewHolder {
		public ViewHolder(View view) {
			super(view);
		}
	}
}
