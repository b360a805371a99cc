/*
 * Shows a web calculator page inside a WebView behind a blocking loading dialog. onCreate shows
 * the dialog and starts the load. It then installs a client whose page-finished callback hides the
 * dialog, and enables JavaScript. The back icon finishes the activity.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.MyUtils;

public class CalculatorActivity extends BaseActivity {

    @BindView(R.id.iv_calculator_back)
    ImageView ivCalculatorBack;
    @BindView(R.id.wb_calculator)
    WebView wbCalculator;
    Unbinder bind;

    public static void openCalculatorActivity(Activity activity) {
        Intent intent = new Intent(activity, CalculatorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        showNoCancelDialog(R.string.data_loading);
        // The load runs asynchronously, so the client set just below is already in place when its
        // callbacks arrive on the UI thread.
        wbCalculator.loadUrl("http://dora.jiaoyi.ke.com/m/calculator?page_source=bigc_APP.html");
        wbCalculator.requestFocusFromTouch();
        wbCalculator.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets the WebView open link targets itself instead
                // of handing them to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires when each page finishes loading, which is the point where the dialog shown
                // in onCreate goes away.
                hideNoCancelDialog();
            }
        });
        WebSettings ws = wbCalculator.getSettings();  //获取当前setting
        ws.setJavaScriptEnabled(true);            //是否js可访问
        ws.setLoadWithOverviewMode(true);         //以更宽的视角去看网页
        if (wbCalculator.getProgress() == 10) {
            hideNoCancelDialog();
        }

    }

    @OnClick(R.id.iv_calculator_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_calculator_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
