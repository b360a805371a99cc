/*
 * Fragment base that forwards network calls to its host. The host activity must therefore be a
 * BaseActivity, and the fragment must be attached when it calls postJson.
 */
package com.jalvedor.base;

import android.support.v4.app.Fragment;

import com.jalvedor.util.http_utils.HttpCallBack;

/**
 * 所有Fragment的基类
 */
public class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void postJson(String url, String json, HttpCallBack callBack) {
        getBaseActivity().postJson(url, json, callBack);
    }
}
