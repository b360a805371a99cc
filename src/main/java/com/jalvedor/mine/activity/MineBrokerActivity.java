/*
 * Shows two fragments in vpBroker with a pair of title tabs. onCreate inflates the layout, binds
 * views and then runs init, which needs the bound pager. A tab click only changes the current
 * item; the page-change listener then restyles both tabs, so swipes and clicks end in the same
 * look.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.mine.fragment.AttentionBrokerFragment;
import com.jalvedor.mine.fragment.SeverBrokerFragment;
import com.jalvedor.util.MyUtils;

/**
 * 我的经纪人：ViewPager两页，0是关注的经纪人，1是服务过我的经纪人。点标题切页，滑动时更新标题样式
 */
public class MineBrokerActivity extends BaseActivity {

    @BindView(R.id.tv_attention_broker)
    TextView tvAttentionBroker;
    @BindView(R.id.tv_server_broker)
    TextView tvServerBroker;
    @BindView(R.id.iv_broker_back)
    ImageView ivBrokerBack;
    @BindView(R.id.iv_attention_broker)
    ImageView ivAttentionBroker;
    @BindView(R.id.ll_attention_broker)
    LinearLayout llAttentionBroker;
    @BindView(R.id.iv_server_broker)
    ImageView ivServerBroker;
    @BindView(R.id.ll_server_broker)
    LinearLayout llServerBroker;
    @BindView(R.id.vp_broker)
    ViewPager vpBroker;

    /**
     * Filled once in init before the adapter is set. The index equals the pager position and
     * getCount returns this array's length, so both slots must be non-null.
     */
    BaseFragment[] fragments = new BaseFragment[2];

    public static void openMineBrokerActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineBrokerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_broker);
        // Must follow setContentView so the ids exist, and precede init, which dereferences
        // vpBroker.
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        init();
    }

    private void init() {
        fragments[0] = new AttentionBrokerFragment();
        fragments[1] = new SeverBrokerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        vpBroker.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int i) {
                // Returns the stored instances. FragmentPagerAdapter asks for a position only when
                // its FragmentManager has no fragment for it yet.
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        vpBroker.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // This is not called for the initial page when the adapter is set, so the first
                // tab look comes from the layout. After that, the selected tab gets the darker
                // text and a visible indicator. The other tab gets the lighter text and an
                // INVISIBLE indicator that still keeps its space.
                tvAttentionBroker.setTextColor(i == 0 ? 0xFF333333 : 0xFF999999);
                ivAttentionBroker.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
                tvServerBroker.setTextColor(i == 0 ? 0xFF999999 : 0xFF333333);
                ivServerBroker.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_broker_back, R.id.ll_attention_broker, R.id.ll_server_broker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_broker_back:
                finish();
                break;
            case R.id.ll_attention_broker:
                // Only moves the pager; restyling happens in onPageSelected, which does not fire
                // if this page is already current.
                vpBroker.setCurrentItem(0);
                break;
            case R.id.ll_server_broker:
                vpBroker.setCurrentItem(1);
                break;
        }
    }
}
