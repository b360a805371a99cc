/*
 * Shows the user's orders as two swipeable pages, undone and already, in a ViewPager. onCreate
 * binds the views and calls init, which builds both fragments, hands them to a pager adapter and
 * listens for page changes to restyle the two tab headers. Header clicks move the pager, and that
 * move fires the same restyle, so header colors and indicator icons follow the page whether it was
 * swiped or tapped.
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
import com.jalvedor.mine.fragment.AlreadyOrderFragment;
import com.jalvedor.mine.fragment.UndoneOrderFragment;
import com.jalvedor.util.MyUtils;

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.tv_undone)
    TextView tvUndone;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    @BindView(R.id.iv_undone)
    ImageView ivUndone;
    @BindView(R.id.ll_undone_order)
    LinearLayout llUndoneOrder;
    @BindView(R.id.iv_already)
    ImageView ivAlready;
    @BindView(R.id.ll_already_order)
    LinearLayout llAlreadyOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * Fixed pair of pages: getItem returns these same instances and getCount is their length, so
     * adding a page needs a bigger array, a new entry in init and a new branch in onPageSelected.
     */
    BaseFragment[] fragments = new BaseFragment[2];


    public static void openMineOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineOrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        init();
    }

    private void init() {
        fragments[0] = new UndoneOrderFragment();
        fragments[1] = new AlreadyOrderFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        vpOrder.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only index 0 is tested, and every other index, here just 1, takes the else
                // branch. Example: swiping to page 1 darkens the already header and shows its
                // icon, while the undone header turns light gray and its icon turns invisible but
                // keeps its space.
                if (i == 0) {
                    tvUndone.setTextColor(getResources().getColor(R.color.text_black));
                    ivUndone.setVisibility(View.VISIBLE);
                    tvAlready.setTextColor(getResources().getColor(R.color.text_light_gray));
                    ivAlready.setVisibility(View.INVISIBLE);
                } else {
                    tvUndone.setTextColor(getResources().getColor(R.color.text_light_gray));
                    ivUndone.setVisibility(View.INVISIBLE);
                    tvAlready.setTextColor(getResources().getColor(R.color.text_black));
                    ivAlready.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Back closes the screen, and each header selects its page index.
     */
    @OnClick({R.id.iv_order_back, R.id.ll_undone_order, R.id.ll_already_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.ll_undone_order:
                // When the index differs from the current page, the pager fires onPageSelected,
                // which restyles the headers; tapping the header of the page already shown changes
                // nothing visible.
                vpOrder.setCurrentItem(0);
                break;
            case R.id.ll_already_order:
                vpOrder.setCurrentItem(1);
                break;
        }
    }
}
