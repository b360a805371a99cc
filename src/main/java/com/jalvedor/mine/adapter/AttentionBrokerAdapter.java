/*
 * Shows followed brokers in the adapter_mine_transaction row with name, shop name and a circular
 * avatar loaded through Glide. Each row has two buttons: the chat icon reports the row position
 * and the broker's phone to the listener from clickChat, and the call icon reports the phone to
 * the listener from clickCall. Either listener may be absent, and its button then does nothing.
 */
package com.jalvedor.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.AttBrokerBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionBrokerAdapter extends BaseQuickAdapter<AttBrokerBean.ReturnDataBean.ListBean,AttentionBrokerAdapter.ViewHolder> {
    IOnItemClickListener itemClickListener;
    IOnStringListener onStringListener;
    public AttentionBrokerAdapter() {
       super(R.layout.adapter_mine_transaction);
    }

    @Override
    protected void convert(final ViewHolder helper, final AttBrokerBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_broker_name,item.userName)
                .setText(R.id.tv_broker_shop,item.shopName);
        // Uses a loading placeholder and falls back to the default avatar icon when the image
        // fails to load.
        Glide.with(mContext)
                .load(item.headAddress)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_mine_data_avatar))
                .into((CircleImageView)helper.getView(R.id.civ_broker_avatar));
        // The icon views are looked up once in the ViewHolder constructor, so rebinding only
        // replaces the click listener.
        helper.iv_broker_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // getLayoutPosition is read at click time, so it gives the row's position at
                    // the moment of the tap, not at bind.
                    itemClickListener.Click(helper.getLayoutPosition(), item.userPhone);
                }
            }
        });
        helper.iv_broker_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onStringListener != null){
                    onStringListener.clickString(item.userPhone,"");
                }
            }
        });
    }
    public void clickChat(IOnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public void clickCall(IOnStringListener onStringListener){
        this.onStringListener = onStringListener;
    }

    /**
     * Caches both icon views so convert does not have to search the row on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView iv_broker_chat;
        ImageView iv_broker_call;
        public ViewHolder(View view) {
            super(view);
            iv_broker_chat = view.findViewById(R.id.iv_broker_chat);
            iv_broker_call = view.findViewById(R.id.iv_broker_call);
        }
    }
}
