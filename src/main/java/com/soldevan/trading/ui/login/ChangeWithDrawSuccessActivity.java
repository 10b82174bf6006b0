/*
 * Confirmation screen after a withdrawal-details change. Its only actions are navigation to
 * LaliMainActivity, reached from the send button, the title-bar back button or the system back
 * key. The title text comes from the "title" extra and is drawn at a smaller size than usual.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.databinding.ActivityChangeWithdrawSuccessLayoutBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;

/**
 * function： 变更提现页面
 */
public class ChangeWithDrawSuccessActivity extends LaliBaseActivity {
    private ActivityChangeWithdrawSuccessLayoutBinding successLayoutBinding;

    @Override
    public int layoutResID() {
        return R.layout.activity_change_withdraw_success_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        successLayoutBinding=(ActivityChangeWithdrawSuccessLayoutBinding)baseBinding;
        successLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);
        Intent intent = getIntent();
        // The resource title is only a fallback for a null intent; whenever an intent exists, the
        // "title" extra replaces it.
        String title=getResources().getString(R.string.tv_change_withdraw_info);
        if(intent!=null){
            title=intent.getStringExtra("title");
        }
        successLayoutBinding.viewStatusBar.tvTitle.setText(title);
        // setTextSize with a float takes scaled-pixel units, so this is 14sp.
        successLayoutBinding.viewStatusBar.tvTitle.setTextSize(14f);
        successLayoutBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setTitle() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send) {
            // The double-click guard is keyed by view id and covers only the send button; the back
            // button opens the main screen on every click.
            if(ViewClickUtil.isFastDoubleClick(id))return;
            startActivity(new Intent(this, LaliMainActivity.class));
        } else if (id == R.id.tv_back) {
            startActivity(new Intent(this, LaliMainActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first and the main screen is opened afterwards.
        super.onBackPressed();
        startActivity(new Intent(this, LaliMainActivity.class));
    }
}
