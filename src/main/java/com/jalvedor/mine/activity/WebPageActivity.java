/*
 * Shows a titled web page in an in-app WebView, with a loading and failure overlay and a share
 * action. The caller passes the title and URL as intent extras. initView configures the WebView,
 * then initData loads the URL. The WebViewClient drives the overlay: loading on page start,
 * success on finish and failure on error, and the overlay's refresh button reloads the page. Links
 * open inside the WebView, the back key walks its history before closing, and the share icon
 * passes the URL and title to WXShareManager. onDestroy detaches and destroys the WebView before
 * unbinding.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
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
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.WXShareManager;
import com.jalvedor.util.customview.loadlayout.LoadLayout;
import com.jalvedor.util.customview.loadlayout.OnRefreshClickListener;

public class WebPageActivity extends BaseActivity {


    @BindView(R.id.iv_web_page_back)
    ImageView ivWebPageBack;
    @BindView(R.id.iv_web_page_share)
    ImageView ivWebPageShare;
    @BindView(R.id.loadLayout_WebPageActivity)
    LoadLayout loadLayout;
    @BindView(R.id.wv_WebPageActivity)
    WebView wv;
    private Unbinder bind;
    /**
     * Both come from the launching intent in initData and are reused by share.
     */
    private String title;
    private String url;


    // -----------------------------对外方法------------------------------------

    public static void openActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebPageActivity.class);
        // These extra keys must match the ones initData reads.
        intent.putExtra("PAGE_TITLE", title);
        intent.putExtra("WEB_URL", url);
        activity.startActivity(intent);
    }

    // -----------------------------系统方法------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyUtils.SetStatusBar_Image(this);
        setContentView(R.layout.activity_web_page);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The overlay's refresh button reloads the WebView through LoadLayoutListener.
        loadLayout.setOnRefreshClickListener(new LoadLayoutListener());
        loadLayout.initDefaultImg();
        //https页面不加载http的内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The client is installed before initData calls loadUrl, so the first page already drives
        // the overlay.
        wv.setWebViewClient(new WebSettingClient());
        WebSettings webSettings = wv.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);//启用支持javascript
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // LOAD_NO_CACHE sends each load to the network instead of reading the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @OnClick({R.id.iv_web_page_back, R.id.iv_web_page_share})
    public void onViewClicked(View view) {
        // Only the back icon is handled. The share icon's binding also calls this method, and its
        // id matches no case here before that binding calls share.
        switch (view.getId()) {
            case R.id.iv_web_page_back:
                finish();
                break;
        }
    }

    private void initData() {
        url = getIntent().getStringExtra("WEB_URL");
        title = getIntent().getStringExtra("PAGE_TITLE");
        wv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and only closes the screen when there is
        // nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // -----------------------------生命周期------------------------------------

    @Override
    protected void onDestroy() {
        // wv is nulled below, so this guard limits the cleanup to one pass.
        if (wv != null) {
            wv.setWebViewClient(null);
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            // The WebView is removed from its parent before destroy, so the layout no longer holds
            // it when it is torn down.
            wv.destroy();
            wv = null;
        }
        // unbind runs after the teardown and nulls the view fields, including wv.
        bind.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.iv_web_page_share)
    public void share() {
        WXShareManager manager = WXShareManager.get();
        // The returned flag is only logged; the user sees the result through OnWxShareListener.
        boolean sent = manager.shareWebPage(url, title, "安居分享",
                WXShareManager.ShareType.FRIENDS,
                new OnWxShareListener(), null);
        LogUtils.w("分享结果：" + sent);
    }

    /**
     * 分享回调
     */
    private class OnWxShareListener implements WXShareManager.ShareResultListener {

        @Override
        public void onShareResult(boolean success) {
            if (success) {
                App.toast("微信分享成功");
            } else {
                App.toast("微信分享失败");
            }
        }
    }


    private class WebSettingClient extends WebViewClient {

        // 在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        //证书校验失败时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }


        //开始加载网页
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadLayout.showLoading("网页加载中");
            LogUtils.w("开始加载网页");
            super.onPageStarted(view, url, favicon);
        }

        //结束加载网页
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.w("网页加载完毕");
            loadLayout.showLoadSuccess();
        }

        //网页加载失败
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is only called from API 23, so on older devices the failed state is
            // never shown through it.
            super.onReceivedError(view, request, error);
            loadLayout.showLoadFailed("网页加载失败");
            LogUtils.w("网页加载失败");
        }
    }

    private class LoadLayoutListener implements OnRefreshClickListener {

        @Override
        public void onRefreshClick() {
            // Reloading starts the page again, so onPageStarted puts the overlay back into its
            // loading state.
            wv.reload();
        }
    }
}
