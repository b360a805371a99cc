/*
 * Shows a screen with a back button and a list filled by MessageNewsAdapter. Tapping back finishes
 * the activity.
 */
package com.jalvedor.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.message.adapter.MessageNewsAdapter;
import com.jalvedor.util.MyUtils;

public class MessageNewsActivity extends BaseActivity {

    @BindView(R.id.message_layout_back)
    ImageView messageLayoutBack;
    @BindView(R.id.message_layout_recy)
    RecyclerView messageLayoutRecy;
    @BindView(R.id.message_layout_refresh)
    SwipeRefreshLayout messageLayoutRefresh;
    MessageNewsAdapter messageNewsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_news);
        // The returned Unbinder is not kept, so these fields are never cleared by this class.
        ButterKnife.bind(this);

        MyUtils.SetStatusBar_Text(this);

        // The activity is the adapter's context, which it uses to inflate each row.
        messageNewsAdapter=new MessageNewsAdapter(MessageNewsActivity.this);
        messageLayoutRecy.setLayoutManager(new LinearLayoutManager(MessageNewsActivity.this));
        messageLayoutRecy.setAdapter(messageNewsAdapter);
    }

    /**
     * Only the back button is routed here. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.message_layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_layout_back:
                finish();
                break;
        }
    }
}
