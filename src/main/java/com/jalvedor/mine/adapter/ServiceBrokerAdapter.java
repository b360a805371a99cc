/*
 * Shows service brokers in the same adapter_mine_transaction row used for followed brokers: name,
 * shop, and a circular avatar loaded via Glide with a loading placeholder and a default-avatar
 * fallback. The chat icon sends the row position and the broker's phone to the clickChat listener,
 * and the call icon sends the phone to the clickCall listener.
 */
package com.jalvedor.mine.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.AttBrokerBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceBrokerAdapter extends BaseQuickAdapter<AttBrokerBean.ReturnDataBean.ListBean,ServiceBrokerAdapter.ViewHolder> {
    IOnItemClickListener itemClickListener;
    IOnStringListener onStringListener;
    public ServiceBrokerAdapter() {
       super(R.layout.adapter_mine_transaction);
    }

    @Override
    protected void convert(final ViewHolder helper, final AttBrokerBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_broker_name,item.userName)
                .setText(R.id.tv_broker_shop,item.shopName);
        Glide.with(mContext)
                .load(item.headAddress)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_mine_data_avatar))
                .into((CircleImageView)helper.getView(R.id.civ_broker_avatar));
        // The icons are looked up through the holder's view cache on each bind rather than held in
        // fields.
        helper.getView(R.id.iv_broker_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // getLayoutPosition is read when the icon is tapped, giving the row's current
                    // position.
                    itemClickListener.Click(helper.getLayoutPosition(), item.userPhone);
                }
            }
        });
        helper.getView(R.id.iv_broker_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onStringListener != null){
                    onStringListener.clickString(item.userPhone,"");
                }
            }
        });
    }
    /**
     * Both setters may be called before or after rows are bound, because the handlers read these
     * fields only at tap time. A null listener leaves its icon inert.
     */
    public void clickChat(IOnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public void clickCall(IOnStringListener onStringListener){
        this.onStringListener = onStringListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);

        }
    }
}
