/*
 * Lays a single state panel over the layout's inflated children and switches it between loading,
 * empty, failed and hidden. onFinishInflate builds the panel once, so the show methods may only be
 * called after inflation. Every show method goes through showState, which sets the text, spinner
 * and icon together. The failed flag set there decides whether tapping the panel fires the refresh
 * listener.
 */
package com.jalvedor.util.customview.loadlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedor.R;

/**
 * 加载状态布局：布局里的子View是加载成功后的内容，加载中、无数据、加载失败时在内容上盖一层状态页。
 * 失败状态页点击后回调OnRefreshClickListener重新加载
 */
public class LoadLayout extends FrameLayout {

    private View stateView;
    private View progress;
    private ImageView stateImg;
    private TextView stateText;
    private boolean showImg;//initDefaultImg后无数据、失败时显示默认图片
    /**
     * True only while the failed panel is shown; showState and showLoadSuccess both overwrite it.
     */
    private boolean failed;
    private OnRefreshClickListener onRefreshClickListener;

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without attaching, then added last. As the final FrameLayout child it is drawn
        // over the content views.
        stateView = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_state, this, false);
        progress = stateView.findViewById(R.id.pb_load_state);
        stateImg = stateView.findViewById(R.id.iv_load_state);
        stateText = stateView.findViewById(R.id.tv_load_state);
        stateView.setVisibility(GONE);
        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && onRefreshClickListener != null) {
                    onRefreshClickListener.onRefreshClick();
                }
            }
        });
        addView(stateView);
    }

    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }

    public void initDefaultImg() {
        showImg = true;
    }

    /**
     * @param msg 为null时显示默认文字
     */
    public void showLoading(String msg) {
        showState(msg, R.string.load_state_loading, 0, false);
    }

    public void showNullData(String msg) {
        showState(msg, R.string.load_state_null, R.mipmap.icon_load_null, false);
    }

    public void showLoadFailed(String msg) {
        showState(msg, R.string.load_state_failed, R.mipmap.icon_load_failed, true);
    }

    public void showLoadSuccess() {
        failed = false;
        stateView.setVisibility(GONE);
    }

    private void showState(String msg, int defaultMsg, int img, boolean failed) {
        this.failed = failed;
        // TextUtils.isEmpty treats null and "" alike, so either one picks the default string
        // resource.
        String text = TextUtils.isEmpty(msg) ? getContext().getString(defaultMsg) : msg;
        stateText.setText(failed ? text + getContext().getString(R.string.load_state_retry) : text);
        // A zero img marks the loading state: spinner on, no icon. Icons appear for empty and
        // failed only after initDefaultImg; otherwise those states show text alone.
        progress.setVisibility(img == 0 ? VISIBLE : GONE);
        stateImg.setVisibility(img != 0 && showImg ? VISIBLE : GONE);
        if (img != 0) stateImg.setImageResource(img);
        stateView.setVisibility(VISIBLE);
    }
}
