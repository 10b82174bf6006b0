/*
 * Hosts the LiveChat in-app chat window full screen. initData reads the "grade" and "group" intent
 * extras, turns the grade into a level label, and falls back to group "2". It then enables file
 * sharing and calls startFullScreenChat, which builds a configuration from the logged-in user and
 * initializes the window only if it has not loaded yet. As the window's events listener, the
 * activity finishes when the chat is hidden, opens links through ACTION_VIEW, and routes
 * permission requests and results between the window and itself.
 */
package com.soldevan.trading.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityOnLineSupportBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.utils.LaliToastUtils;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowEventsListener;
import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.livechatinc.inappchat.models.NewMessageModel;

import java.util.HashMap;
import java.util.Map;

public class OnLineSupportActivity extends LaliBaseActivity implements ChatWindowEventsListener {

    private ActivityOnLineSupportBinding binding;
    /**
     * Sent to LiveChat as the "userLevel" custom parameter.
     */
    private String userLevel;
    /**
     * LiveChat group id taken from the "group" extra, "2" when absent or empty.
     */
    private String chatChannel;

    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("chat", "chat", LaliBuriedUtils.buiriedLoadStart);
        binding = (ActivityOnLineSupportBinding) baseBinding;
        // Stops before any view setup if the layout binding is missing.
        if (null == binding) {
            return;
        }
        binding.layoutHead.tvBack.setOnClickListener(this);
        binding.layoutHead.tvTitle.setText(getResources().getString(R.string.tv_online_support));
        String vipLevel = getIntent().getStringExtra("grade");
        userLevel = getUserLevel(vipLevel);
        chatChannel = getIntent().getStringExtra("group");
        if (TextUtils.isEmpty(chatChannel)) {
            //默认通道
            chatChannel = "2";
        }
        if (null == binding) {
            return;
        }
        // File sharing is registered before startFullScreenChat initializes the window.
        binding.chatWindow.supportFileSharing(getActivityResultRegistry(), getLifecycle(), this);
        startFullScreenChat();
        fixChatWindowEdgeToEdge();
    }

    private void fixChatWindowEdgeToEdge() {
        // Zeroes the chat window's padding on every inset dispatch and returns the insets
        // unconsumed so they still propagate.
        ViewCompat.setOnApplyWindowInsetsListener(binding.chatWindow, (v, insets) -> {
            v.setPadding(0, 0, 0, 0);
            return insets;
        });
    }

    /**
     * "0" gives starter, "1" vip, and "2" sVip; null, empty or any other value, such as "3", falls
     * back to starter.
     */
    public String getUserLevel(String vipLevel) {
        if (TextUtils.isEmpty(vipLevel)) {
            return "starter";
        }
        switch (vipLevel) {
            case "0":
                return "starter";
            case "1":
                return "vip";
            case "2":
                return "sVip";
        }
        return "starter";
    }

    /**
     * 程序化配置
     */
    public ChatWindowConfiguration initConfig() {
        UserInfoBean mInfoBean = UserManager.getInstance().getUserEntity();
        // With no logged-in user the result is null, and startFullScreenChat then returns without
        // initializing or showing the chat.
        if (mInfoBean == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userLevel", userLevel);
        params.put("userId", mInfoBean.getUserId());
        String userName = mInfoBean.getName();
        String email = "";
        String name = mInfoBean.getAccountNumber();
        // Only an account number that is an email becomes the visitor email; otherwise an empty
        // string is sent.
        if (StringUtil.isEmail(name)) {
            email = name;
        }
        ChatWindowConfiguration configuration = new ChatWindowConfiguration.Builder()
                .setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
                .setGroupId(chatChannel)
                .setVisitorName(userName)
                .setVisitorEmail(email)
                .setCustomParameters(params)
                .build();
        return configuration;
    }

    @Override
    public void onNewMessage(NewMessageModel newMessageModel, boolean b) {

    }

    @Override
    public boolean handleUri(Uri uri) {
        // A failure to open the link, for example when no app handles it, is recorded in
        // Crashlytics; both paths return true.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {
        // Hiding the chat window ends the activity.
        if (!visible) {
            finish();
        }
    }

    @Override
    public void onRequestAudioPermissions(@NonNull String[] permission, int requestCode) {
        // Runtime permission requests exist only from API 23, so below that nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permission, requestCode);
        }
    }

    @Override
    public boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription) {
        // Returns false only for a WebViewClient error with code -2 once the chat has loaded;
        // every other error returns true.
        if (errorType == ChatWindowErrorType.WebViewClient) {
            if (-2 == errorCode) {
                if (null != binding && binding.chatWindow.isChatLoaded()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initListener() {
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_on_line_support;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The chat window handles the result first, and super runs only when it does not consume
        // it.
        if (!binding.chatWindow.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void onClick(View v) {
        // The back arrow finishes the activity; the click is tracked in every case.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            if (null != binding) {
                ChatWindowViewImpl chatWindow = binding.chatWindow;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The superclass always receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFilePickerActivityNotFound() {
        // Shown when no app can pick a file for sharing, and logged as a live_chat response.
        new LaliToastUtils.Builder()
                .setSuccess(false)
                .setTitle(getResources().getString(R.string.tv_no_file_picker))
                .build()
                .showToast();
        LaliBuriedUtils.getInstance().saveBuried("no file picker", "live_chat", LaliBuriedUtils.buiriedResponse);
    }

    public void startFullScreenChat() {
        ChatWindowConfiguration configuration = initConfig();
        if (configuration == null) {
            return;
        }
        // The listener and configuration are applied once per window load; showChatWindow runs on
        // every call.
        if (!binding.chatWindow.isChatLoaded()) {
            binding.chatWindow.setEventsListener(this);
            binding.chatWindow.init(configuration);
        }
        binding.chatWindow.showChatWindow();
        // Logged only when a configuration exists, pairing with the load-start event in initData.
        LaliBuriedUtils.getInstance().saveBuried("chat", "chat", LaliBuriedUtils.buiriedLoadComplete);
    }

    @Override
    public void onWindowInitialized() {

    }
}
