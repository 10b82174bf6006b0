/*
 * Shows a notice built from a SystemTipBean that must be set with setBean before showDialog.
 * showDialog fills in the title and message only when they are non-empty, so the layout text
 * remains otherwise. It sets the time text unconditionally and then stores today's day of year
 * under the "service_upgrade_dialog" preference key. The close icon and the "know" button both
 * cancel the dialog.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.net.lali_user.SystemTipBean;
import com.soldevan.trading.ui.base.BaseLevelDialog;

import java.util.Calendar;

/**
 * <p>创建描述：系统升级</p>
 */
public class LaliDialogSystemTips extends BaseLevelDialog implements View.OnClickListener
{
	private TextView tvUpdateDes;
	private TextView tvLastTime;
	private TextView tvTitle;
	private TextView tvKnow;

	private SystemTipBean serviceUpgradeBean;

	public LaliDialogSystemTips(Context context)
	{
		super(context, R.style.style_dialog);
	}

	@Override
	public int getLayout()
	{
		return R.layout.dialog_system_tips;
	}

	@Override
	public void initView()
	{
		tvLastTime = findViewById(R.id.tv_last_time);
		tvTitle = findViewById(R.id.tv_title);
		tvUpdateDes = findViewById(R.id.tv_upgrade_des);
		tvKnow = findViewById(R.id.tv_know);

		findViewById(R.id.iv_cancel).setOnClickListener(this);
		tvKnow.setOnClickListener(this);
	}

	@Override
	public String getDialogLevelName()
	{
		return "LaliDialogSystemTips";
	}

	/**
	 * 设置数据
	 */
	public void setBean(SystemTipBean serviceUpgradeBean)
	{
		this.serviceUpgradeBean = serviceUpgradeBean;
	}

	@Override
	public void showDialog()
	{
		super.showDialog();

		if (serviceUpgradeBean != null)
		{
			String title = serviceUpgradeBean.getTitle();
			String msg = serviceUpgradeBean.getMsg();

			if (!TextUtils.isEmpty(title))
			{
				tvTitle.setText(title);
			}
			if (!TextUtils.isEmpty(msg))
			{
				tvUpdateDes.setText(msg);
			}

			String lastTime = serviceUpgradeBean.getShowTime();

			// This is set even when getShowTime returns null or empty, which overwrites any layout
			// text.
			tvLastTime.setText(lastTime);

		}

		// The day is saved on every show, even with no bean. Only the day of year (1–366) is
		// stored, not the year.
		Calendar calendar = Calendar.getInstance();
		int now = calendar.get(Calendar.DAY_OF_YEAR);
		LaliSPUtils.putInt("service_upgrade_dialog", now);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.iv_cancel || id == R.id.tv_know)
		{
			cancel();
		}

		ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
	}


}
