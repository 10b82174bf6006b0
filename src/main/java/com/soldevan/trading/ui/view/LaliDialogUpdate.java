/*
 * Shows a version-update prompt that cannot be dismissed by tapping outside or by the normal
 * cancel path. initView tints the status bar, finds the views and gives "remind later" a listener
 * that only tracks the tap. initLogic must come after initView: it fills the title and text from
 * LaliVersionBean, hides "remind later" when force is 1, and installs the caller's listeners. Back
 * press closes the dialog and notifies the stored callback. toGP opens the store listing.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.ui.base.BaseLevelDialog;

/**
 * <p>创建描述：版本更新</p>
 */
public class LaliDialogUpdate extends BaseLevelDialog
{

	private TextView tvRemind;
	private TextView tvUpdateDes;
	private TextView tvTitle;

	private LaliVersionBean versionDataBean;
	private Context mContext;
	private Button btUpdate;
	private OnVersionBackPressedClick onBackPressedClick;

	public LaliDialogUpdate(Context context)
	{
		super(context, R.style.style_dialog);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		this.mContext = context;
	}
	@Override
	public String getDialogLevelName()
	{
		return "LaliVersionDialog";
	}

	@Override
	public int getLayout()
	{
		return R.layout.dialog_update;
	}

	public void initLogic(LaliVersionBean versionDataBean, View.OnClickListener updateClickLis, View.OnClickListener remindClickLis, OnVersionBackPressedClick onBackPressedClick)
	{
		/*
		 * 更新标题
		 */
		if (versionDataBean != null)
		{
			this.versionDataBean = versionDataBean;
			// parseInt throws NumberFormatException when force is null or not numeric, so the
			// server value has to be an integer string.
			if (Integer.parseInt(versionDataBean.getForce()) == 1)
			{
				// INVISIBLE keeps the button's space in the layout, so the update button does not
				// move when remind-later is hidden.
				tvRemind.setVisibility(View.INVISIBLE);
			}
			String updateMsg = versionDataBean.getVersionContent();
			/*更新内容*/
			if (TextUtils.isEmpty(updateMsg))
			{
				// Empty or null content falls back to the default update message.
				updateMsg = getContext().getResources().getString(R.string.tv_update_version_msg);
				tvUpdateDes.setText(updateMsg);
			}
			else
			{
				tvUpdateDes.setText(updateMsg);
			}

			String title= versionDataBean.getTitle();

			if(!TextUtils.isEmpty(title))
			{
				if (tvTitle != null)
				{
					tvTitle.setText(title);
				}
			}

			/*设置监听*/
			btUpdate.setOnClickListener(updateClickLis);
			// This replaces the tracking-only listener set in initView. Neither listener is
			// installed when versionDataBean is null.
			tvRemind.setOnClickListener(remindClickLis);
		}

		// The back-press callback is stored even when versionDataBean is null.
		this.onBackPressedClick = onBackPressedClick;
	}

	@Override
	public void initView()
	{
		Window window = getWindow();
		// The status-bar colour set below only takes effect when the window draws the system bar
		// backgrounds.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(getAppResource().getColor(R.color.color_main));

		btUpdate = findViewById(R.id.view_update_now);
		tvRemind = findViewById(R.id.view_remind_later);
		tvUpdateDes = findViewById(R.id.tv_update_des);
		tvTitle = findViewById(R.id.tv_title);


		tvRemind.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
			}
		});

	}

	@Override
	public void onBackPressed()
	{
		// Overriding onBackPressed lets back close the dialog despite setCancelable(false); the
		// callback runs after cancel.
		cancel();
		if (onBackPressedClick != null)
		{ onBackPressedClick.onBackPressedClick();
		}
	}

	/**
	 * 前往谷歌商店
	 */
	public void toGP(Context context, String marketGp)
	{

		try
		{
			if (TextUtils.isEmpty(marketGp))
			{
				return;
			}
			String url = "market://details?id=" + marketGp;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			// Pinning the Play Store package makes resolveActivity return null when that app is
			// missing, which sends control to the web fallback.
			intent.setPackage("com.android.vending");


			// 尝试启动 Google Play 应用
			if (intent.resolveActivity(context.getPackageManager()) != null)
			{
				context.startActivity(intent);
			}
			else
			{
				// 若 Google Play 应用不可用，打开应用商店网页版
				String marketUrl = "https://play.google.com/store/apps/details?id=" + marketGp;
				// The web URL is not tied to any package, so any browser can handle it; if none
				// resolves, nothing opens.
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(marketUrl));
				if (intent.resolveActivity(context.getPackageManager()) != null)
				{
					context.startActivity(intent);
				}

			}

		} catch (Exception e)
		{

		}
	}

	/**
	 * Implemented by the caller to react when the user backs out of the prompt.
	 */
	public interface OnVersionBackPressedClick
	{
		void onBackPressedClick();
	}

}
