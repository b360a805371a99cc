/*
 * Shows a house's reviews on two pages of a NoScrollViewPager, with user reviews at index 0 and
 * agent reviews at index 1. Each fragment receives the house id that openDetailsReviewMoreActivity
 * passed in. Tapping a tab label selects a page, and onPageSelected keeps the label colours,
 * indicator images and "my review" row in step with the current page. Tapping that row asks the
 * server for the login status. MyReviewCallBack then opens either LoginActivity or
 * DetailsMyReviewActivity for this house. ButterKnife binds the views in onCreate and releases
 * them in onDestroy.
 */
package com.jalvedor.home.activity;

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
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.home.fragment.AgentReviewFragment;
import com.jalvedor.home.fragment.UserReviewFragment;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.util.Interface;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.NoScrollViewPager;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.OkHttpUtils;

public class DetailsReviewMoreActivity extends BaseActivity {
    /**
     * Index 0 holds the user review fragment and index 1 the agent review fragment. The adapter
     * serves straight from this array, so its length sets the page count.
     */
    BaseFragment[] fragments= new BaseFragment[2];
    /**
     * Read from the house_id extra in onCreate; it is null if the activity was started without
     * that extra.
     */
    String houseId;

    private Unbinder bind;
    @BindView(R.id.nvp_review)
    NoScrollViewPager nvpReview;
    @BindView(R.id.iv_user_review_more)
    ImageView ivUserReviewMore;
    @BindView(R.id.iv_agent_review_more)
    ImageView ivAgentReviewMore;
    @BindView(R.id.iv_details_review_more_back)
    ImageView ivDetailsReviewMoreBack;
    @BindView(R.id.tv_details_review_more_user)
    TextView tvDetailsReviewMoreUser;
    @BindView(R.id.tv_details_review_more_agent)
    TextView tvDetailsReviewMoreAgent;
    @BindView(R.id.details_review_more_my)
    LinearLayout detailsReviewMoreMy;

    /**
     * Puts the house id under the house_id key that onCreate reads back.
     */
    public static void openDetailsReviewMoreActivity(Activity activity, String house_id){
        Intent intent = new Intent(activity, DetailsReviewMoreActivity.class);
        intent.putExtra("house_id", house_id);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_review_more);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before init, which uses them.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        houseId = getIntent().getStringExtra("house_id");

        init();
    }

    private void init() {
        // Both fragments share this one Bundle, so each gets the same id under the key houseId
        // rather than house_id.
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        UserReviewFragment userReviewFragment = new UserReviewFragment();
        fragments[0] = userReviewFragment;
        fragments[0].setArguments(bundle);
        AgentReviewFragment agentReviewFragment = new AgentReviewFragment();
        fragments[1] = agentReviewFragment;
        fragments[1].setArguments(bundle);

        nvpReview.setCurrentItem(0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getItem returns the fragments prebuilt in the array. FragmentPagerAdapter calls it only
        // when the fragment manager has no fragment for that position yet.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

        };
        nvpReview.setAdapter(fragmentPagerAdapter);

        // Keeps the tab styling in step with the shown page; only onPageSelected does any work.
        nvpReview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 the user label is darker (0xff333333) and the agent label lighter
                // (0xff666666), the my-review row is shown, and only the user indicator is
                // visible. Any other position counts as the agent page, and GONE removes the row
                // from layout.
                if (position==0){
                    tvDetailsReviewMoreUser.setTextColor(0xff333333);
                    tvDetailsReviewMoreAgent.setTextColor(0xff666666);
                    detailsReviewMoreMy.setVisibility(View.VISIBLE);
                    ivUserReviewMore.setVisibility(View.VISIBLE);
                    ivAgentReviewMore.setVisibility(View.INVISIBLE);
                }else {
                    tvDetailsReviewMoreUser.setTextColor(0xff666666);
                    tvDetailsReviewMoreAgent.setTextColor(0xff333333);
                    detailsReviewMoreMy.setVisibility(View.GONE);
                    ivAgentReviewMore.setVisibility(View.VISIBLE);
                    ivUserReviewMore.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_details_review_more_back, R.id.tv_details_review_more_user, R.id.tv_details_review_more_agent,
            R.id.details_review_more_my})
    public void onViewClicked(View view) {
        // The tab cases set the colours and the row directly. setCurrentItem then fires
        // onPageSelected when the page actually changes, which also swaps the indicator images.
        switch (view.getId()) {
            case R.id.iv_details_review_more_back:
                finish();
                break;
            case R.id.tv_details_review_more_user:
                tvDetailsReviewMoreUser.setTextColor(0xff333333);
                tvDetailsReviewMoreAgent.setTextColor(0xff666666);
                nvpReview.setCurrentItem(0);
                detailsReviewMoreMy.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_details_review_more_agent:
                tvDetailsReviewMoreUser.setTextColor(0xff666666);
                tvDetailsReviewMoreAgent.setTextColor(0xff333333);
                nvpReview.setCurrentItem(1);
                detailsReviewMoreMy.setVisibility(View.GONE);
                break;
            case R.id.details_review_more_my:
                // Login is checked on the server before the my-review screen opens.
                // MyReviewCallBack reads houseId from this activity when the reply arrives.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MyReviewCallBack());

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and their click listeners, so the activity must
        // not touch those fields after this.
        bind.unbind();
    }

    private class MyReviewCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            // Judges the raw reply with OkHttpUtils.isLoginStatus; a false result opens
            // LoginActivity instead of the my-review screen.
            if (!OkHttpUtils.isLoginStatus(json)) {
                LoginActivity.openActivity(getBaseActivity());
            }else {
                DetailsMyReviewActivity.openDetailsMyReviewActivity(getBaseActivity(), houseId);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A failed request only shows a toast and opens no screen.
            App.toast(R.string.severs_err);

        }
    }
}
