/*
 * Lists brokers as rows with a name, an avatar loaded by Glide and two buttons that report the
 * broker to listeners set from outside. clickChat and clickCall store those listeners. convert
 * reads them only when a button is tapped, so setting them after rows are bound still takes
 * effect, and a tap before they are set does nothing.
 */
package com.jalvedor.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.BrokerBean;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.callback.IOnStringListener;

public class DetailsConsultantMoreAdapter extends BaseQuickAdapter<BrokerBean.ReturnDataBean.ListBean, DetailsConsultantMoreAdapter.ViewHolder> {
    IOnIntStringsListener iOnIntStringsListener;
    IOnStringListener onStringListener;
    public DetailsConsultantMoreAdapter() {
        super(R.layout.adapter_newhouse_details_consultant);
    }

    @Override
    protected void convert(ViewHolder helper, BrokerBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_consultant, item.getUserName());
        // The loading image shows while the avatar loads; a failed or null URL shows the default
        // avatar.
        Glide.with(mContext).load(item.getHeadAddress()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_mine_data_avatar)).into((ImageView) helper.getView(R.id.civ_consultant));

        helper.setOnClickListener(R.id.iv_goto_chat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnIntStringsListener != null) {
                    // Position is read at tap time, so it reflects moves since the row was bound.
                    iOnIntStringsListener.clickString(helper.getLayoutPosition(), item.getUserPhone(), item.getId());
                }
            }
        });
        helper.setOnClickListener(R.id.iv_goto_call, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStringListener != null) {
                    // The call button passes phone and id but no position.
                    onStringListener.clickString(item.getUserPhone(), item.getId());
                }
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public void clickChat(IOnIntStringsListener iOnIntStringsListener) {
        this.iOnIntStringsListener = iOnIntStringsListener;
    }

    public void clickCall(IOnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }
}
