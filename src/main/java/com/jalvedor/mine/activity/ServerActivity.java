/*
 * Shows the service agreement page in a WebView with a back button. An uncancellable dialog is
 * shown before loading and hidden by the WebViewClient once the page finishes. openServerActivity
 * is the entry point the registration screen uses.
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
import com.jalvedor.util.MyUtils;

public class ServerActivity extends BaseActivity {
    @BindView(R.id.iv_server_back)///返回键
            ImageView ivServerBack;
    ///webView与H5 联网
    @BindView(R.id.wv_server)
    WebView wvServer;


    /**
     * 打开服务协议界面
     *
     * @param activity 页面
     */
    public static void openServerActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ServerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        ButterKnife.bind(this);
        //设置状态栏字体
        MyUtils.SetStatusBar_Text(this);
        //显示不可取消的弹窗
        showNoCancelDialog(R.string.data_loading);
        // Setting a WebViewClient keeps page navigation inside this WebView. It also supplies the
        // onPageFinished hook that hides the dialog.
        wvServer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完成后隐藏不可取消的弹窗
                hideNoCancelDialog();
            }
        });
        // The page name is appended to the base address held in Interface.CLAUSE.
        wvServer.loadUrl(Interface.CLAUSE + "serviceProtocol.html");

    }

    @OnClick(R.id.iv_server_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_server_back:
                finish();
                break;

        }
    }

}
