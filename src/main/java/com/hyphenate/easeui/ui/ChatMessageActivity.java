/*
 * Opens a one-to-one chat screen whose full-screen container is built in code, and can first send
 * a text message to the peer. The openActivity overloads put the peer id into the intent, and the
 * longer one also adds the message text and a nickname. On first creation, initFragment reads
 * those extras, sends the text, and adds an EaseChatFragment set to single chat.
 * checkRecordAudioPermission asks for microphone access under request code 25250, and
 * onRequestPermissionsResult re-checks under that code and toasts the outcome.
 */
package com.hyphenate.easeui.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;

public class ChatMessageActivity extends EaseBaseActivity {

    private FrameLayout contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new FrameLayout(this);
        // initFragment adds the fragment by this id, so the container must carry it before the
        // transaction runs.
        contentView.setId(R.id.fl_fragmentGroup_ChatMessageActivity);
        contentView.setBackgroundResource(R.color.btn_blue_normal);
        setContentView(contentView);
        {
            // A FrameLayout made in code has no layout params until it is attached, so this block
            // must stay after setContentView or getLayoutParams returns null.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView.requestLayout();
        }
        // A screen made anew (a rotation) gets its chat fragment back from the saved state.
        if (savedInstanceState == null)
            initFragment();
    }

    private void initFragment() {

        // When the screen was opened through the short openActivity overload, houseInfo and
        // nickName are absent and read as null, so no message is sent and the fragment gets a null
        // nickname.
        String userId = getIntent().getStringExtra("userId");
        String messageText = getIntent().getStringExtra("houseInfo");
        String nickName = getIntent().getStringExtra("nickName");

        Log.w("x_log", "messageText:" + messageText);
        // The house text is sent to userId as a text message before the chat opens, but only when
        // it is non-empty. It is sent once, when the screen first opens with this intent.
        if (!TextUtils.isEmpty(messageText)) {
            EMMessage emMessage = EMMessage.createTxtSendMessage(messageText, userId);
            EMClient.getInstance().chatManager().sendMessage(emMessage);
        }

        // The fragment reads its setup from these argument keys, so their names must match what
        // EaseChatFragment expects.
        EaseChatFragment fragment = new EaseChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        bundle.putString("userId", userId);
        bundle.putString("nickName", nickName);
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragmentGroup_ChatMessageActivity, fragment).commit();
    }

    /**
     * Opens the chat without sending anything first.
     */
    public static void openActivity(Activity context, String userId) {
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Opens the chat and, if messageText is non-empty, sends it to userId before the fragment is
     * shown.
     */
    public static void openActivity(Activity context, String userId, String messageText, String nickName) {
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("houseInfo", messageText);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    public void checkRecordAudioPermission() {

        // The grant is checked through the package manager for this package.
        int checkPermission = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName());

        boolean hasPermission = checkPermission == PackageManager.PERMISSION_GRANTED;

        if (!hasPermission) {
            // Runtime permission requests exist only from API 23; on older systems the user only
            // sees a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.RECORD_AUDIO
                }, 25250);
            } else {
                Toast.makeText(this, "暂无录音权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 25250) {
            // The grant state is read again here rather than taken from grantResults.
            int checkPermission = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName());
            boolean hasPermission = checkPermission == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                Toast.makeText(this, "已允许录音权限，可以发送录音", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "用户未允许使用录音权限，无法发送录音", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
