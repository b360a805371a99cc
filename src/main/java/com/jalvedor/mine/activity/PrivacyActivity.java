/*
 * Shows a web page in a WebView with a back button. onCreate binds the views and raises a blocking
 * loading dialog. It then installs a WebViewClient that hides the dialog, and starts loading the
 * Interface.CLAUSE base followed by protocol.html.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvedor.R;
import com.jalvedor.util.Interface;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.iv_privacy_back)
    ImageView ivPrivacyBack;
    @BindView(R.id.wv_privacy)
    WebView wvPrivacy;

    public static void openPrivacyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        // loadUrl returns before the page has loaded: the dialog goes once the page has loaded.
        showNoCancelDialog(R.string.data_loading);
        wvPrivacy.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideNoCancelDialog();
            }
        });
        // The client is set before loadUrl so its onPageFinished is already in place for this
        // load.
        wvPrivacy.loadUrl(Interface.CLAUSE + "protocol.html");
        // getProgress is read right after loadUrl returns, before the page has finished.
        LogUtils.d("进度" + wvPrivacy.getProgress());
    }

    @OnClick(R.id.iv_privacy_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_privacy_back:
                finish();
                break;
        }
    }
}
