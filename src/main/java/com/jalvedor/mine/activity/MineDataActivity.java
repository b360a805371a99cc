/*
 * Shows the signed-in user's profile, read from the "userInfo" JSON in preferences, and sends each
 * tapped row to its own screen or action. Changing the avatar is a chain: a permission check, then
 * a choice dialog, then a camera or album result in onActivityResult. The image is then uploaded,
 * and a profile update request is sent with the returned URL. Only after that succeeds is the
 * cached JSON rewritten and the screen redrawn. The camera file path is kept in a field between
 * choosing the camera and receiving its result. The blocking dialog shown before the upload is
 * hidden only by one of the two callbacks.
 */
package com.jalvedor.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.PhotoPickUtil;
import com.jalvedor.util.bean.UploadImageBean;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.dialog.SelectPhotoWayDialog;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineDataActivity extends BaseActivity {
    @BindView(R.id.mine_data_back)
    ImageView mineDataBack; //返回
    @BindView(R.id.mine_data_avatar)
    CircleImageView mineDataAvatar; //头像
    @BindView(R.id.mine_data_avatar_layout)
    RelativeLayout mineDataAvatarLayout; //头像布局
    @BindView(R.id.mine_data_name)
    TextView mineDataName; //昵称
    @BindView(R.id.mine_data_name_layout)
    RelativeLayout mineDataNameLayout; //昵称布局
    @BindView(R.id.mine_data_phone)
    TextView mineDataPhone; //号码
    @BindView(R.id.mine_data_phone_layout)
    RelativeLayout mineDataPhoneLayout; //号码布局
    @BindView(R.id.mine_data_password_layout)
    RelativeLayout mineDataPasswordLayout; //密码布局
    @BindView(R.id.mine_data_attest)
    TextView mineDataAttest; //实名认证
    @BindView(R.id.mine_data_attest_layout)
    RelativeLayout mineDataAttestLayout; //实名认证布局
    @BindView(R.id.mine_data_logout_layout)
    RelativeLayout mineDataLogoutLayout; //退出登录布局

    /**
     * File the camera was told to write to; set by SelectWayListener.selectCamera and read only
     * when the camera request code comes back, so it holds the latest capture target.
     */
    private File currentPhotoPath;

    /**
     * Started for a result, so the opener's onActivityResult runs with
     * REQUEST_CODE_TO_CHANGE_USER_INFO when this screen closes.
     */
    public static void openMineDataActivity(Activity context) {
        context.startActivityForResult(new Intent(context, MineDataActivity.class), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_data);
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        initUserInfo();
        // A true "avatar" extra jumps straight into the avatar flow; isFinishing is checked
        // because initUserInfo calls finish() when no user is cached.
        if (!isFinishing() && getIntent().getBooleanExtra("avatar", false)) {
            changeAvatar();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initUserInfo() {
        String loginBeanJson = AndroidUtils.prefs.getString("userInfo", "");
        if (!TextUtils.isEmpty(loginBeanJson)) {
            UserInfoBean loginBean = GsonUtil.fromJson(loginBeanJson, UserInfoBean.class);
            UserInfoBean.ReturnDataBean returnDataBean = loginBean.returnData;
            //加载头像
            Glide.with(this).load(returnDataBean.headAddress).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_mine_data_avatar)).into(mineDataAvatar);
            //昵称
            mineDataName.setText(returnDataBean.userName);
            //手机号 - 脱敏显示
            String phone = MyUtils.hideShow(returnDataBean.userPhone, 3, 4);
            mineDataPhone.setText(phone);
            //实名认证
            if (TextUtils.isEmpty(returnDataBean.idnumber)) {
                // The label depends only on whether the cached idnumber is empty; its contents are
                // not checked.
                mineDataAttest.setText("未实名认证");
            } else {
                mineDataAttest.setText("已实名认证");
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.mine_data_back, R.id.mine_data_avatar_layout, R.id.mine_data_name_layout, R.id.mine_data_phone_layout, R.id.mine_data_password_layout, R.id.mine_data_attest_layout, R.id.mine_data_logout_layout})
    public void onViewClicked(View view) {
        // Each bound id maps to exactly one action; ids not listed in the annotation never reach
        // this method.
        switch (view.getId()) {
            case R.id.mine_data_back:
                finish();
                break;
            case R.id.mine_data_avatar_layout:
                changeAvatar(); //修改头像
                break;
            case R.id.mine_data_name_layout:
                changeNickName(); //修改昵称
                break;
            case R.id.mine_data_phone_layout:
                changeBindPhone(); //换绑手机
                break;
            case R.id.mine_data_password_layout:
                changePassword(); //修改密码
                break;
            case R.id.mine_data_attest_layout:
                ocr(); //实名认证
                break;
            case R.id.mine_data_logout_layout:
                // Sign-out is handled by SetActivity, given this activity as context.
                SetActivity.signOut(this); //退出登录
                break;
        }
    }

    /**
     * 实名认证
     */
    private void ocr() {
        IdentityActivity.openActivity(getBaseActivity());

    }

    /**
     * 修改密码
     */
    private void changePassword() {
        SetPasswordActivity.openActivity(getBaseActivity());
    }

    /**
     * 换绑手机号码
     */
    private void changeBindPhone() {
        //根据是否有手机号判断绑定规则
        String loginBeanJson = AndroidUtils.prefs.getString("userInfo", "");
        // Reads the unmasked phone from the cache, since the row shows a masked copy; an empty
        // phone goes to binding, any other value to checking the old phone first.
        UserInfoBean loginBean = GsonUtil.fromJson(loginBeanJson, UserInfoBean.class);
        if (TextUtils.isEmpty(loginBean.returnData.userPhone)) { //跳转到绑定手机页面
            BindPhoneActivity.openActivity(getBaseActivity());
        } else { //跳转到检验旧手机页面
            CheckOldPhoneActivity.openActivity(getBaseActivity());
        }
    }

    /**
     * 修改昵称
     */
    private void changeNickName() {
        ChangeNickNameActivity.openActivity(getBaseActivity());
    }

    /**
     * 修改头像
     */
    private void changeAvatar() {
        checkPermission();
    }

    /**
     * 检查存储和相机权限
     */
    private void checkPermission() {
        // Collects only the permissions not yet granted, so the dialog opens directly when both
        // are already held; while any is missing, this path does not show the dialog.
        List<String> permissions = new ArrayList<>();
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!checkPermission(Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        int size = permissions.size();
        if (size != 0) {
            String[] permissionsArr = new String[size];
            permissions.toArray(permissionsArr);
            // Runtime permission requests exist only from API 23, so older devices just get a
            // toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionsArr, ActivityUtil.REQUEST_CODE_PHOTO_PICK_PERMISSION);
            } else {
                App.toast(R.string.no_permission_can_not_select_image);
            }
        } else {
            new SelectPhotoWayDialog(this, new SelectWayListener()).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result also reloads from the cache. A returning profile sub-screen reloads
        // and returns before the image handling below.
        if (resultCode == RESULT_OK) {
            if (requestCode == ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO) {
                initUserInfo();
                return;
            }
            //pathList 所有图片的绝对路径
            String path = null;
            // Only the camera code uses currentPhotoPath; every other OK request code is treated
            // as an album result carrying an Intent.
            if (requestCode == ActivityUtil.REQUEST_CODE_TO_CAMERA) { //拍照
                if (currentPhotoPath == null) {
                    App.toast(R.string.get_image_failed);
                    return;
                }
                path = currentPhotoPath.toString();
            } else { //相册
                if (data == null) {
                    App.toast(R.string.get_image_failed);
                    return;
                }
                // The picker returns its paths under "SELECTED_PHOTOS"; only the first entry is
                // uploaded.
                List<String> pathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                path = pathList.get(0);
            }
            LogUtils.w("图片路径：" + path);
            postImage(path);
        } else {
            initUserInfo();
        }
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    private void postImage(String path) {
        // The local file path goes to the upload request as "imagePath". The non-cancelable dialog
        // shown next stays up through both network steps until a callback hides it.
        HashMap<String, String> param = new HashMap<>();
        param.put("imagePath", path);
        final String url = Interface.FILE_UPLOAD;
        showNoCancelDialog("正在更换头像");
        requestServerAync(url, "postImage", param, new UploadImageCallback());
    }

    /**
     * 图片选择类型listener
     */
    private class SelectWayListener implements SelectPhotoWayDialog.OnSelectedPhotoWayListener {

        @Override
        public void selectCamera() {
            // openCamera returns the target file, which is kept because the camera result Intent
            // is not read for the path.
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), ActivityUtil.REQUEST_CODE_TO_CAMERA);
        }

        @Override
        public void selectAlbum() {
            PhotoPickUtil.photoPick(getBaseActivity(), 1, ActivityUtil.REQUEST_CODE_TO_ALBUM);
        }
    }

    /**
     * 上传图片回调
     */
    private class UploadImageCallback implements HttpCallBack {

        @Override
        public void onSuccess(String json) {
            LogUtils.w("图片上传结果：" + json);
            // On an accepted response the dialog is left showing, because the chain continues into
            // changePersonalInfoAvatar; a rejected response only hides it.
            if (OkHttpUtils.checkResponse(json)) {
                UploadImageBean uploadImageBean = GsonUtil.fromJson(json, UploadImageBean.class);
                changePersonalInfoAvatar(uploadImageBean.returnData.url);
            } else {
                hideNoCancelDialog();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.w("图片上传失败：" + e);
            hideNoCancelDialog();
            App.toast(R.string.image_upload_failed);
        }
    }

    /**
     * 换头像
     *
     * @param imgUrl 头像地址
     */
    private void changePersonalInfoAvatar(String imgUrl) {
        // Builds the update body from key/value pairs in order, with headAddress set to the URL
        // returned by the upload.
        String json = HttpParamUtil.parseRequestBean("updateType", "0", "headAddress", imgUrl);
        LogUtils.w("修改头像请求json：" + json);
        postJson(Interface.UPDATE_USERINFO, json, new ChangeAvatarCallback(imgUrl));
    }

    /**
     * 修改头像回调
     */
    private class ChangeAvatarCallback implements HttpCallBack {
        /**
         * URL from the upload response, carried here so a successful update can write it into the
         * cache without parsing it out again.
         */
        private String imgUrl; //当前图片地址

        public ChangeAvatarCallback(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public void onSuccess(String json) {
            LogUtils.w("修改头像返回结果：" + json);
            hideNoCancelDialog();
            // This variant of checkResponse is given the activity; only an accepted response
            // updates the cache.
            if (OkHttpUtils.checkResponse(json, getBaseActivity())) {
                App.toast(R.string.avatar_changed); //修改成功
                //更新本地缓存
                String loginBeanJson = AndroidUtils.prefs.getString("userInfo", "");
                if (!TextUtils.isEmpty(loginBeanJson)) {
                    UserInfoBean loginBean = GsonUtil.fromJson(loginBeanJson, UserInfoBean.class);
                    // Only headAddress is replaced; the rest of the cached object goes through
                    // Gson and is saved back, then initUserInfo reloads the avatar from the new
                    // URL.
                    loginBean.returnData.headAddress = imgUrl;
                    AndroidUtils.prefs.save("userInfo", GsonUtil.toJson(loginBean));
                    initUserInfo();
                } else {
                    finish();
                }
            }
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.avatar_change_failed);
        }
    }
}
