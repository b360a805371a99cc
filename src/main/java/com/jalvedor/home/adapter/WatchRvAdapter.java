/*
 * Binds news list items into two layouts chosen by item type. Type 0 shows the title, a "source |
 * day" line, the hit count and a single image. Every other type shows the same text plus up to
 * three images, and it hides any slot that has no image. Items come through the base adapter's
 * data methods, since the constructor passes no list.
 */
package com.jalvedor.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.WatchListBean;
import com.jalvedor.util.glideutil.GlideUtils;

public class WatchRvAdapter extends BaseMultiItemQuickAdapter<WatchListBean.ReturnDataBean.ListBean, WatchRvAdapter.ViewHolder> {

    public WatchRvAdapter() {
        // The adapter starts with no data, and the two addItemType calls map item type 0 and 1 to
        // their layouts.
        super(null);
        addItemType(0, R.layout.item_type1_watch_rv);
        addItemType(1, R.layout.item_type2_watch_rv);

    }

    @Override
    protected void convert(ViewHolder helper, WatchListBean.ReturnDataBean.ListBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_title_WatchRvItemType1, item.title);
                String date1 = getDateByTime(item.createTime);
                helper.setText(R.id.tv_info_WatchRvItemType1, item.source+" | "+date1);
                helper.setText(R.id.tv_hot_WatchRvItemType1, item.hits + "");
                // The single-image layout always reads the first entry of img2, so a type 0 item
                // needs at least one image.
                GlideUtils.loadImage(item.img2.get(0),helper.getView(R.id.iv_img_WatchRvItemType1));
                break;
            default:
                helper.setText(R.id.tv_title_WatchRvItemType2, item.title);
                String date2 = getDateByTime(item.createTime);
                helper.setText(R.id.tv_info_WatchRvItemType2, item.source+" | "+date2);
                helper.setText(R.id.tv_hot_WatchRvItemType2, item.hits + "");
                ImageView iv_img1 = helper.getView(R.id.iv_img1_WatchRvItemType2);
                ImageView iv_img2 = helper.getView(R.id.iv_img2_WatchRvItemType2);
                ImageView iv_img3 = helper.getView(R.id.iv_img3_WatchRvItemType2);
                // When there are no images, all three slots are hidden and the loop is skipped by
                // the break.
                if (item.img2 == null || item.img2.size() == 0) {
                    iv_img1.setVisibility(View.GONE);
                    iv_img2.setVisibility(View.GONE);
                    iv_img3.setVisibility(View.GONE);
                    break;
                } else {
                    // The slots are made visible again first, because a reused holder may still
                    // have slots hidden from an earlier item.
                    iv_img1.setVisibility(View.VISIBLE);
                    iv_img2.setVisibility(View.VISIBLE);
                    iv_img3.setVisibility(View.VISIBLE);
                } 

                // fill up to three image slots, hiding those without an image
                for (int i = 0; i < 3; i++) {
                    // Slot three is the default, and the checks below swap in slot one for i = 0
                    // and slot two for i = 1.
                    ImageView iv=helper.getView(R.id.iv_img3_WatchRvItemType2);
                    if(i==0){
                         iv=helper.getView(R.id.iv_img1_WatchRvItemType2);
                    }else if(i==1){
                         iv=helper.getView(R.id.iv_img2_WatchRvItemType2);
                    }
                    // With two images, for example, i = 0 and 1 load into slots one and two, and
                    // at i = 2 the size 2 is less than 3, so slot three is hidden.
                    if(item.img2.size()<i+1){
                        iv.setVisibility(View.GONE);
                    }else {
                        GlideUtils.loadImage(item.img2.get(i),iv);
                    }
                }
                break;
        }
    }

    /**
     * Returns the text before the first space, so a value such as "day time" gives "day", and a
     * value with no space is returned whole.
     */
    private String getDateByTime(String time) {
        return time.split(" ")[0];
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
