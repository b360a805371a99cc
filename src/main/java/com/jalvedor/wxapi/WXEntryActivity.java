/*
 * Receives WeChat SDK callbacks for this app. onCreate registers the app id with an IWXAPI
 * instance, then passes the launching intent, and any later one from onNewIntent, to
 * WXShareManager with this activity as handler. Share responses go to onWxShareResp, which lets
 * WXShareManager act on the result first and shows a toast only when it returns false. Every other
 * response is copied into a bundle and sent as an ordered broadcast with action
 * fj_wx_login_action, limited to this package, with the auth code added for login responses.
 */
package com.jalvedor.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;

import com.jalvedor.base.App;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.WXShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private BroadcastReceiver wxBr;
    /**
     * appID
     */
    String wx_appid = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWxApi();
        WXShareManager.get().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXShareManager.get().handleIntent(intent, this);
    }

    /**
     * 初始化微信AppID
     */
    private void initWxApi() {
        api = WXAPIFactory.createWXAPI(this, wx_appid, true);
        api.registerApp(wx_appid);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.w("onReq被调用:baseReq:" + baseReq);
        // Incoming requests are only logged; the screen closes without a reply.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            onWxShareResp(resp);
        } else {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent();
            intent.setAction("fj_wx_login_action");
            // Setting the package keeps the broadcast within this app's receivers.
            intent.setPackage(getPackageName());
            intent.putExtra("BUNDLE", bundle);
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // The cast is valid only because the type was checked as COMMAND_SENDAUTH just
                // above.
                bundle.putString("WACHAT_LOGIN_SUCCESS_CODE", ((SendAuth.Resp) resp).code);
            }

            sendOrderedBroadcast(intent, null);
            finish();
        }
    }

    private void onWxShareResp(BaseResp resp) {

        // A response arriving while the activity is already closing is dropped.
        if (isFinishing()) {
            return;
        }

        // The manager gets true only for ERR_OK; a true return means it handled the result itself,
        // so no toast is shown.
        boolean performResult = WXShareManager.get().performShareResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        if (performResult) {
            finish();
            return;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                App.toast("已发送");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                App.toast("取消发送");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                App.toast("发送被拒绝");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                App.toast("发送失败");
                break;
            default:
                App.toast("发送返回");
                break;
        }
        finish();
    }
}
