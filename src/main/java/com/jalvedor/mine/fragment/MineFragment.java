/*
 * Drives a profile tab that swaps between a logged-out layout and a logged-in one, based on a JSON
 * "userInfo" string kept in preferences, and fades in a title bar as the page scrolls. Each
 * onResume calls initData, which waits for the first layout pass to size the fade distance from
 * the header, attaches the scroll listener, then redraws for the login state. onHiddenChanged and
 * onActivityResult also redraw for the login state. Menu taps show a toast, open a screen
 * directly, or post a login-status request whose callback opens the screen or clears userInfo and
 * redraws. ButterKnife binds views in onCreateView and clears them in onDestroyView.
 */
package com.jalvedor.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.MineBrokerActivity;
import com.jalvedor.mine.activity.MineDataActivity;
import com.jalvedor.mine.activity.MineNewHouseActivity;
import com.jalvedor.mine.activity.MineOrderActivity;
import com.jalvedor.mine.activity.MineReviewActivity;
import com.jalvedor.mine.activity.SetActivity;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.immersive.StatusBarHeightView;

/**
 * getBaseActivity() from BaseFragment serves as the context for toasts, screen launches and the
 * cast in showUpdateDialog.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_show)
    RelativeLayout mineShow;
    @BindView(R.id.mine_title)
    StatusBarHeightView mineTitle;
    @BindView(R.id.mine_scroll)
    GradationScrollView mineScroll;
    @BindView(R.id.mine_title_name)
    TextView mineTitleName;
    @BindView(R.id.mine_avatar)
    ImageView mineAvatar;
    @BindView(R.id.mine_title_set)
    ImageView mineTitleSet;
    @BindView(R.id.mine_newHouser_size)
    TextView mineNewHouserSize;
    @BindView(R.id.mine_newHouser)
    LinearLayout mineNewHouser;
    @BindView(R.id.mine_recording)
    LinearLayout mineRecording;
    @BindView(R.id.mine_secondHouse)
    LinearLayout mineSecondHouse;
    @BindView(R.id.mine_broker)
    LinearLayout mineBroker;
    @BindView(R.id.ll_mine_go_login)
    LinearLayout llMineGoLogin;
    @BindView(R.id.mine_transaction)
    LinearLayout mineTransaction;
    @BindView(R.id.mine_order)
    LinearLayout mineOrder;
    @BindView(R.id.mine_review)
    LinearLayout mineReview;
    @BindView(R.id.ll_mine_go_mine_data)
    LinearLayout llMineGoMineData;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.ll_mine_renting)
    LinearLayout llMineRenting;
    @BindView(R.id.ll_mine_shop)
    LinearLayout llMineShop;
    @BindView(R.id.ll_mine_office)
    LinearLayout llMineOffice;
    @BindView(R.id.mine_reserve)
    LinearLayout mineReserve;
    /**
     * Scroll distance, in pixels, over which the title bar goes from clear to opaque; 40% of the
     * header height, and zero until the first layout pass sets it.
     */
    float showHeight;
    /**
     * Held so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null root the XML root's layout params are not applied; the parent container
        // decides the size.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        MyUtils.SetStatusBar_Image(getBaseActivity());
        // Must run before any bound field is read, because the fields are null until binding
        // assigns them.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    private void initData() {
        // getHeight() is zero until layout has run, so the header size is read in a layout
        // callback rather than here.
        mineShow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the listener fire once; initData runs on each
                // resume, so each resume adds one fresh one-shot listener.
                mineShow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: a 500 px header gives showHeight = 200, so the bar is fully opaque
                // after 200 px of scroll.
                showHeight = mineShow.getHeight() * 0.4f;
                // Attached only after showHeight is set, so the scroll listener never runs with
                // the zero default.
                mineScroll.setScrollViewListener(scrollViewListener);
            }
        });

        // Runs at once, without waiting for layout, so the login state is redrawn on every resume.
        checkLoginState();
    }


    //界面销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field and detaches the click listeners, so no view may be touched
        // through them after this.
        unbinder.unbind();

    }

    @OnClick({R.id.mine_avatar, R.id.mine_title_set, R.id.mine_newHouser, R.id.mine_recording, R.id.mine_secondHouse,
            R.id.mine_broker, R.id.ll_mine_go_login, R.id.mine_transaction, R.id.mine_order, R.id.mine_review,
            R.id.ll_mine_go_mine_data, R.id.ll_mine_renting, R.id.ll_mine_shop, R.id.ll_mine_office,
            R.id.mine_reserve})
    public void onViewClicked(View view) {
        // Six rows ask the server whether the session is valid before opening; five only show the
        // R.string.toast message; the rest act at once without a network call.
        switch (view.getId()) {
            case R.id.mine_avatar:
                showUpdateDialog();
                break;
            case R.id.mine_title_set:
                SetActivity.openActivity(getBaseActivity());
                break;
            case R.id.mine_newHouser:
                // Sends the value of MyUtils.isLogin() to the login-status endpoint; the callback
                // decides between opening the screen and logging out locally.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new NewHouseStatusCallBack());
                break;
            case R.id.mine_recording:
                // Shown for recording, second house, transaction, renting and reserve, which open
                // nothing.
                Toast.makeText(getBaseActivity(), R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.mine_secondHouse:
                Toast.makeText(getBaseActivity(), R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.mine_broker:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MineBorkerStatusCallBack());
                break;
            case R.id.ll_mine_go_login:
                LoginActivity.openActivity(getBaseActivity());
                break;
            case R.id.mine_transaction:
                Toast.makeText(getBaseActivity(), R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.mine_order:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MineOrderStatusCallBack());
                break;
            case R.id.mine_review:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MineReviewStatusCallBack());
                break;
            case R.id.ll_mine_go_mine_data:
                // Opened with no login check, unlike the status-checked rows.
                MineDataActivity.openMineDataActivity(getBaseActivity());
                break;
            case R.id.ll_mine_renting:
                Toast.makeText(getBaseActivity(), R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_mine_shop:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MineShopStatusCallBack());
                break;
            case R.id.ll_mine_office:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MineOfficeStatusCallBack());
                break;
            case R.id.mine_reserve:
                Toast.makeText(getBaseActivity(), R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * 修改用户头像
     */
    private void showUpdateDialog() {
        // The cast means this fragment may only be hosted by MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) getBaseActivity();
        activity.showUpdateDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws on return from any screen started for a result, whatever the request or result
        // code, so a login done elsewhere shows up here.
        checkLoginState();
    }

    private void showUserInfoLayout(UserInfoBean bean) {
        // Shows the profile row and settings icon and hides the login prompt, the inverse of
        // showNotLogin.
        llMineGoMineData.setVisibility(View.VISIBLE);
        llMineGoLogin.setVisibility(View.GONE);
        mineTitleSet.setVisibility(View.VISIBLE);
        String userName = bean.returnData.userName;
        // With no user name the phone is shown masked, keeping the first 3 and last 4 characters:
        // "12345678901" becomes "123****8901"; userPhone must then be non-null and at least 4
        // characters long.
        if (TextUtils.isEmpty(userName)) {
            String userPhone = bean.returnData.userPhone;
            int length = userPhone.length();
            String substring = userPhone.substring(length - 4, length);
            userPhone = userPhone.substring(0, 3);
            StringBuffer buffer = new StringBuffer();
            buffer.append(userPhone).append("****").append(substring);
            mineName.setText(buffer);
        } else {
            mineName.setText(userName);
        }
        // Loads the avatar URL, showing the loading image meanwhile and the default avatar if the
        // load fails.
        Glide
                .with(this)
                .load(bean.returnData.headAddress)

                .apply(new RequestOptions()
                        .error(R.mipmap.icon_mine_avatar)
                        .placeholder(R.mipmap.loading))
                .into(mineAvatar);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //切换fragment判断fragment隐藏了吗，如果不是隐藏的就初始化一下数据
        if (hidden) {
            //隐藏时候啥也不想干
        } else {
            // Fragments swapped by show/hide do not get onResume, so this is where the tab
            // refreshes when it becomes visible again.
            checkLoginState();
        }
    }

    /**
     * 从SharedPreferences取出保存的用户登录信息进行判断用户登录状态
     */
    private void checkLoginState() {
        LogUtils.d("\u4e0a\u4f20\u53c2\u6570\u8d70\u8fd9\u4e86\u5417");
        // A missing key yields null; the status callbacks store "", and both count as logged out
        // below.
        String userInfo = AndroidUtils.prefs.getString("userInfo", null);
        // 本地保存的userInfo是是否显示未登录布局的依据
        if (TextUtils.isEmpty(userInfo)) {
            //没有保存用户信息
            showNotLogin();
        } else {
            //保存了用户信息，说明用户登录成功了
            UserInfoBean bean = GsonUtil.fromJson(userInfo, UserInfoBean.class);
            showUserInfoLayout(bean);
        }
    }

    /**
     * The status callbacks all follow one pattern. On a confirmed login they open their screen.
     * Otherwise they save "" as userInfo and redraw the logged-out layout. onFailed only says that
     * the server could not be reached, so a failed request leaves the screen unchanged.
     */
    private class NewHouseStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            // The response text and the activity are both passed to the shared check, which alone
            // decides whether the session is still valid.
            if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                //新房成功
                MineNewHouseActivity.openMineNewHouseActivity(getBaseActivity(), "0", "");
            } else {
                // Saved as "" rather than removed; checkLoginState treats the empty string the
                // same as a missing key.
                AndroidUtils.prefs.save("userInfo", "");
                checkLoginState();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.severs_err);
        }
    }

    private class MineBorkerStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                //登录成功
                MineBrokerActivity.openMineBrokerActivity(getBaseActivity());
            } else {
                AndroidUtils.prefs.save("userInfo", "");
                checkLoginState();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.severs_err);
        }
    }

    private class MineOrderStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                MineOrderActivity.openMineOrderActivity(getBaseActivity());
            } else {
                AndroidUtils.prefs.save("userInfo", "");
                checkLoginState();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.severs_err);
        }
    }

    private class MineReviewStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                MineReviewActivity.openMineReviewActivity(getBaseActivity());
            } else {
                AndroidUtils.prefs.save("userInfo", "");
                checkLoginState();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.severs_err);
        }
    }

    private class MineOfficeStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                // Same screen as the new-house row, with "4" as the second argument.
                MineNewHouseActivity.openMineNewHouseActivity(getBaseActivity(), "0",
                        "4");
            } else {
                AndroidUtils.prefs.save("userInfo", "");
                checkLoginState();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.severs_err);
        }
    }

    private class MineShopStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                // Same screen as the new-house row, with "3" as the second argument.
                MineNewHouseActivity.openMineNewHouseActivity(getBaseActivity(), "0",
                        "3");
            } else {
                AndroidUtils.prefs.save("userInfo", "");
                checkLoginState();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.severs_err);
        }
    }

    private void showNotLogin() {
        // Resets the avatar, since an earlier Glide load may have left the user's picture in this
        // ImageView.
        mineAvatar.setImageResource(R.mipmap.icon_mine_avatar);
        llMineGoMineData.setVisibility(View.GONE);
        llMineGoLogin.setVisibility(View.VISIBLE);
        mineTitleSet.setVisibility(View.GONE);
    }

    //当我的界面再显示的时候初始化数据
    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, not once, so the state and header size are redone each
        // time the tab returns to the foreground.
        initData();
    }
    //自定义scrollView的滑动监听
    GradationScrollView.ScrollViewListener scrollViewListener = new GradationScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(GradationScrollView scrollView, int x,
                                    int y, int oldx, int oldy) {
            // Three bands of y: at or above the top the bar is clear, up to showHeight it fades in
            // linearly, beyond that it is opaque.
            if (y <= 0) {
                //设置标题的背景颜色
                mineTitle.setBackgroundColor(Color.argb(0, 0, 191, 255));
                //隐藏
                mineTitleName.setAlpha(0);
            } else if (y > 0 && y <= showHeight) {
                // The y > 0 test keeps showHeight non-zero here, so this division is never by
                // zero. Example: showHeight 200 and y 50 give scale 0.25 and alpha 63.75, which is
                // truncated to 63.
                float scale = (float) y / showHeight;
                float alpha = (255 * scale);
                //滑动到banner下面设置普通颜色
                mineTitle.setBackgroundColor(Color.argb((int) alpha, 0, 191, 255));
                //显示
                mineTitleName.setAlpha(scale);
                // View alpha and text-colour alpha are both set from scale, so the title text's
                // final opacity is their product.
                mineTitleName.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            } else {    //滑动到banner下面设置普通颜色
                // Fixed full values, so a fast fling past showHeight still ends fully opaque.
                mineTitle.setBackgroundColor(Color.argb(255, 0, 191, 255));
                mineTitleName.setAlpha(1);
                mineTitleName.setTextColor(Color.argb(255, 255, 255, 255));
            }
        }
    };


}
