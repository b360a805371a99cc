/*
 * Binds each user review to a row showing name, content, time and an avatar. Unlike the agent rows
 * there is no expand button, and the content view is never limited from code.
 */
package com.jalvedor.home.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.UserReviewBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsReviewMoreUserAdapter extends BaseQuickAdapter<UserReviewBean.ReturnDataBean.ListBean, DetailsReviewMoreUserAdapter.ViewHolder> {
    public DetailsReviewMoreUserAdapter() {
        super(R.layout.adapter_details_review_more_user);
    }

    @Override
    protected void convert(ViewHolder helper, UserReviewBean.ReturnDataBean.ListBean item) {

        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_user_content, item.getContent())
                .setText(R.id.tv_user_time, item.getUpdateTime());
        // The loading image shows while the avatar loads; a failed or null URL shows the default
        // avatar.
        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().error(R.mipmap.icon_mine_data_avatar).placeholder(R.mipmap.loading)).into((CircleImageView) helper.getView(R.id.civ_user_avatar));
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
