/*
 * Hosts four tabbed screens (home, watch, message, mine) in one frame layout and switches between
 * them by hiding the current fragment and showing or adding the chosen one. The fragments are
 * created once in initView and kept in frags, whose indices 0 to 3 match the tab click cases;
 * prePosition records the visible index and is read by changFgt and onActivityResult. Home and
 * watch switch at once, while message and mine first post a login-status request and change tab in
 * its callback. Two back presses within one second send an exit broadcast.
 */
package com.jalvedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.fragment.HomeFragment;
import com.jalvedor.message.fragment.MessageFragment;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.MineDataActivity;
import com.jalvedor.mine.fragment.MineFragment;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.jalvedor.watch.WatchFragment;

import java.util.Date;

public class MainActivity extends BaseActivity {
    @BindView(R.id.activity_home_img)
    ImageView activityHomeImg;
    @BindView(R.id.activity_home_text)
    TextView activityHomeText;
    @BindView(R.id.activity_home)
    LinearLayout activityHome;
    @BindView(R.id.activity_watch_img)
    ImageView activityWatchImg;
    @BindView(R.id.activity_watch_text)
    TextView activityWatchText;
    @BindView(R.id.activity_watch)
    LinearLayout activityWatch;
    @BindView(R.id.activity_message_img)
    ImageView activityMessageImg;
    @BindView(R.id.activity_message_text)
    TextView activityMessageText;
    @BindView(R.id.activity_message)
    LinearLayout activityMessage;
    @BindView(R.id.activity_mine_img)
    ImageView activityMineImg;
    @BindView(R.id.activity_mine_text)
    TextView activityMineText;
    @BindView(R.id.activity_mine)
    LinearLayout activityMine;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    /**
     * Indexed 0 home, 1 watch, 2 message, 3 mine, the same positions changFgt receives from the
     * click handler and callbacks.
     */
    Fragment[] frags;
    HomeFragment homeFragment;
    WatchFragment watchFragment;
    MessageFragment messageFragment;
    MineFragment mineFragment;

    /**
     * Index of the fragment now shown, or -1 before the first changFgt call; it lets changFgt skip
     * a repeat switch and know which fragment to hide.
     */
    private int prePosition = -1;
    /**
     * Starts this screen from another activity with a plain intent and no extras.
     */
    public static void openMainActivity(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        frags = new Fragment[4];

        homeFragment = new HomeFragment();
        frags[0] = homeFragment;
        watchFragment = new WatchFragment();
        frags[1] = watchFragment;
        messageFragment = new MessageFragment();
        frags[2] = messageFragment;
        mineFragment = new MineFragment();
        frags[3] = mineFragment;
        changFgt(0);//显示主页

        // The home tab is highlighted by hand here because setStyle and onViewClicked play no part
        // in the first display.
        activityHomeImg.setImageResource(R.mipmap.icon_home);
        activityHomeText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
        getFragmentTransaction().replace(R.id.fragment_layout, homeFragment).commit();//显示主页列表
    }

    /**
     * Switches the visible tab in one transaction. Going from 0 to 3 hides frags[0], adds frags[3]
     * to fragment_layout since it was never added, shows it, commits and sets prePosition to 3;
     * going back to 0 hides frags[3] and only shows the already added frags[0]. Asking for the
     * index already shown returns with no transaction.
     */
    private void changFgt(int position) {
        if (position == prePosition)
            return;
        FragmentTransaction transaction = getFragmentTransaction();
        // Skipped on the very first call, when nothing has been shown yet.
        if (prePosition != -1)
            transaction.hide(frags[prePosition]);
        // A fragment is added only on its first visit and afterwards just shown, so it stays
        // attached while hidden.
        if (frags[position].isAdded()) {
            transaction.show(frags[position]);
        } else {
            transaction.add(R.id.fragment_layout, frags[position]).show(frags[position]);
        }
        transaction.commit();
        prePosition = position;
    }

    /**
     * setStyle grays all four tabs first; home and watch then switch and highlight at once, while
     * message and mine only post the login-status check and are switched and highlighted later by
     * the matching callback.
     */
    @OnClick({R.id.activity_home, R.id.activity_watch, R.id.activity_message, R.id.activity_mine})
    public void onViewClicked(View view) {
        setStyle();
        switch (view.getId()) {
            case R.id.activity_home:
                changFgt(0);
                activityHomeImg.setImageResource(R.mipmap.icon_home);
                activityHomeText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
                break;
            case R.id.activity_watch:
                changFgt(1);
                activityWatchImg.setImageResource(R.mipmap.icon_watch);
                activityWatchText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
                break;
            case R.id.activity_message:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new StatusCallBack());
                break;
            case R.id.activity_mine:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new LoginStatusCallBack());
                break;
        }
    }

    private void setStyle() {
        activityHomeImg.setImageResource(R.mipmap.icon_home_um);
        activityHomeText.setTextColor(getResources().getColor(R.color.text_gray));

        activityWatchImg.setImageResource(R.mipmap.icon_watch_um);
        activityWatchText.setTextColor(getResources().getColor(R.color.text_gray));
        activityMessageImg.setImageResource(R.mipmap.icon_message_um);
        activityMessageText.setTextColor(getResources().getColor(R.color.text_gray));

        activityMineImg.setImageResource(R.mipmap.icon_mine_um);
        activityMineText.setTextColor(getResources().getColor(R.color.text_gray));
    }

    /**
     * Only the fragment visible when the result arrives receives it, not necessarily the one that
     * started the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (prePosition != -1) {
            frags[prePosition].onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the prompt; starting at 0 makes the
     * first press always prompt.
     */
    long lastTime = 0;

    /**
     * A press at 5000 ms with lastTime 0 shows the toast and stores 5000; a second press at 5600
     * ms is 600 ms later, under 1000, so an exit_app broadcast is sent for receivers of that
     * action. Back presses never reach super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime < 1000) {
                Intent intent = new Intent();
                intent.setAction("exit_app");
                sendBroadcast(intent);
            } else {
                // The toast asks for one more press to close; lastTime changes only here, not
                // after a broadcast.
                App.toast("再点击一次关闭程序");
                lastTime = currentTime;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The result returns through onActivityResult, which passes it on to the fragment then
     * visible.
     */
    public void showUpdateDialog() {
        // The avatar is changed on the profile screen, opened with its photo choice shown.
        startActivityForResult(new Intent(this, MineDataActivity.class).putExtra("avatar", true), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    private class LoginStatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String code) {
            // A response that OkHttpUtils.isLoginStatus rejects overwrites the saved userInfo
            // preference with an empty string before the mine tab is shown.
            if (!OkHttpUtils.isLoginStatus(code)) {
                AndroidUtils.prefs.save("userInfo", "");
            }
            changFgt(3);//显示我的
            activityMineImg.setImageResource(R.mipmap.icon_mine);
            activityMineText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }

    private class StatusCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String code) {
            // Only a logged-in status switches to the message tab.
            if (OkHttpUtils.isLoginStatus(code)) {
                changFgt(2);
                activityMessageImg.setImageResource(R.mipmap.icon_message);
                activityMessageText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            } else {
                // With no switch here, prePosition still points at the previous fragment, which
                // stays visible.
                LoginActivity.openActivity(getBaseActivity());
            }
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }

}
