/*
 * Shows the user's reviews with house title, content and update time. Taps on each row's delete
 * area go to the listener set through clickItem, along with the row position at click time and the
 * review id.
 */
package com.jalvedor.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.MineMyReviewBean;
import com.jalvedor.util.callback.IOnItemClickListener;

public class MineReviewAdapter extends BaseQuickAdapter<MineMyReviewBean.ReturnDataBean.ListBean,MineReviewAdapter.ViewHolder> {

    public MineReviewAdapter(){
        super(R.layout.adapter_mine_review);
    }

    @Override
    protected void convert(final ViewHolder helper, final MineMyReviewBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_mine_review_title,item.getHouseTitle())
                .setText(R.id.tv_mine_review_conent,item.getContent())
                .setText(R.id.tv_mine_review_time,item.getUpdateTime());
        helper.getView(R.id.ll_mine_review_detele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickItem must be called before rows can be tapped, because this handler calls
                // the stored listener directly.
                iOnItemClickListener.Click(helper.getLayoutPosition(),item.getId());
            }
        });
    }

    /**
     * Held here and read at tap time, so replacing it also affects rows that are already bound.
     */
    IOnItemClickListener iOnItemClickListener;
    public void clickItem(IOnItemClickListener iOnItemClickListener){
        this.iOnItemClickListener = iOnItemClickListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);

        }
    }
}
