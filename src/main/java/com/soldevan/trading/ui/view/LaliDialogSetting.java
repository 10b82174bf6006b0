/*
 * Shows a cancelable two-button confirmation. Apply runs the callback given at construction and
 * then closes the dialog; cancel only closes it, and both taps are reported to ThinkingData
 * tracking. setContent changes the body text only when the text is non-empty and initView has
 * already found the view.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogSetting extends BaseNormalDialog
{
	private TextView tvCancel;
	private TextView tvApply;
	private TextView tvContent;
	private IDialogCallback iDialogCallback;

	public LaliDialogSetting(Context context, IDialogCallback iDialogCallback)
	{
		super(context, R.style.style_dialog);
		setCancelable(true);
		this.iDialogCallback = iDialogCallback;
	}

	@Override
	public int getLayout()
	{
		return R.layout.dialog_setting_layout;
	}

	@Override
	public int getNavigationBarColor()
	{
		return ThemeManager.getNavigationBarColor();
	}

	@Override
	public void initView()
	{
		tvCancel = findViewById(R.id.tv_cancel);
		tvApply = findViewById(R.id.tv_apply);
		tvContent = findViewById(R.id.tv_content);

		tvCancel.setOnClickListener((v)->{
			cancel();
			ThinkingDataAutoTrackHelper.trackViewOnClick(v);
		});
		tvApply.setOnClickListener((v)->{
			if (iDialogCallback != null)
			{
				// The callback runs before cancel(), so it still sees the dialog open, and it
				// always receives an empty string.
				iDialogCallback.sureClick("");
			}

			cancel();
			ThinkingDataAutoTrackHelper.trackViewOnClick(v);
		});
	}

	public void setContent(String content)
	{
		if (!TextUtils.isEmpty(content) && tvContent != null)
		{
			tvContent.setText(content);
		}
	}
}
