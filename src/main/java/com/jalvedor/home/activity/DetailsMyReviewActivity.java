/*
 * Screen where the user writes a review for one house and marks whether they have seen it. The
 * house id arrives as an intent extra. Two option labels switch isLookHouse between 1 and 0.
 * Submit sends the trimmed text, the house id and that flag to the review endpoint behind a
 * blocking dialog. The reply code decides whether to close the screen, open login or show the
 * server message.
 */
package com.jalvedor.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.MyReviewBean;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DetailsMyReviewActivity extends BaseActivity {

    @BindView(R.id.iv_my_review_back)
    ImageView ivMyReviewBack;
    @BindView(R.id.tv_my_review_submit)
    TextView tvMyReviewSubmit;
    @BindView(R.id.details_my_review_already)
    TextView detailsMyReviewAlready;
    @BindView(R.id.details_my_review_consider)
    TextView detailsMyReviewConsider;
    @BindView(R.id.details_my_review_message)
    EditText detailsMyReviewMessage;
    /**
     * Handle returned by ButterKnife.bind in onCreate, released in onDestroy so the bound views
     * are not held after the screen is gone.
     */
    private Unbinder bind;
    String houseId;
    /**
     * Sent as is on submit, so a user who taps neither option submits 0.
     */
    int isLookHouse = 0;//1：看过，0：考虑中

    /**
     * Stores the id under the same "house_id" key that onCreate reads back.
     */
    public static void openDetailsMyReviewActivity(Activity context, String id) {
        Intent intent = new Intent(context, DetailsMyReviewActivity.class);
        intent.putExtra("house_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_my_review);
        // Binding must follow setContentView so that the annotated views exist when they are
        // looked up.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        // Null if the screen was started without the extra, for example by an intent other than
        // the helper above.
        houseId = getIntent().getStringExtra("house_id");
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.iv_my_review_back, R.id.tv_my_review_submit, R.id.details_my_review_already, R.id.details_my_review_consider})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_review_back:
                finish();
                break;
            case R.id.tv_my_review_submit:
                // The dialog is shown before the request starts and hidden in both callbacks, so
                // it cannot stay up after a reply or a failure.
                showNoCancelDialog("提交评论");
                Map<String, Object> params = new HashMap<>();
                params.put("houseId", houseId);
                params.put("type", "0");
                params.put("content", detailsMyReviewMessage.getText().toString().trim());
                // Concatenating with the empty string turns the int into the text "0" or "1".
                params.put("isLookHouse", isLookHouse + "");
                String parseParams = HttpParamUtil.parseRequestBean(params);
                LogUtils.w("提交数据：" + parseParams);
                // Both callbacks call Toast and finish on this activity, so they rely on postJson
                // delivering them on the main thread.
                postJson(Interface.SUBMIT_REVIEW, parseParams, new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.w("提交评论成功：" + response);
                        hideNoCancelDialog();
                        MyReviewBean myReviewBean = new Gson().fromJson(response, MyReviewBean.class);
                        // Code "100" means success. The user sees a short confirmation, and the
                        // screen closes back to the previous one.
                        if (myReviewBean.getReturnCode().equals("100")) {
                            Toast.makeText(DetailsMyReviewActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (myReviewBean.getReturnCode().equals("1899")) {
                            // Code "1899" opens login but leaves this screen and its typed text in
                            // place, so the user can submit again after signing in.
                            LoginActivity.openActivity(DetailsMyReviewActivity.this);
                        } else {
                            // Appending the empty string makes a missing message show as the text
                            // "null" instead of failing.
                            Toast.makeText(DetailsMyReviewActivity.this, myReviewBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        // A transport failure gets a generic retry message, and the exception is
                        // only logged.
                        hideNoCancelDialog();
                        Toast.makeText(DetailsMyReviewActivity.this, "服务器繁忙请重新尝试", Toast.LENGTH_SHORT).show();
                        LogUtils.w("提交评论失败：" + ex);
                    }
                });
                break;
            case R.id.details_my_review_already:
                // The two options exclude each other: a tap highlights one and greys the other.
                // Only the colors and isLookHouse change.
                detailsMyReviewConsider.setBackgroundResource(R.drawable.bg_gray_e7eaeb);
                detailsMyReviewConsider.setTextColor(0xFF999999);
                detailsMyReviewAlready.setBackgroundResource(R.drawable.bg_bule_b3e9f7);
                detailsMyReviewAlready.setTextColor(0xFF02B7E6);
                isLookHouse = 1;
                break;
            case R.id.details_my_review_consider:
                detailsMyReviewConsider.setBackgroundResource(R.drawable.bg_bule_b3e9f7);
                detailsMyReviewConsider.setTextColor(0xFF02B7E6);
                detailsMyReviewAlready.setBackgroundResource(R.drawable.bg_gray_e7eaeb);
                detailsMyReviewAlready.setTextColor(0xFF999999);
                isLookHouse = 0;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the view references once teardown is complete.
        bind.unbind();
    }
}
