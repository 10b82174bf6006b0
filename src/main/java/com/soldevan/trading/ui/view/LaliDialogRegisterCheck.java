/*
 * Shows a cancelable dialog that asks the user to accept terms before registering. initView finds
 * the views, turns the check image into a toggle, and builds an agreement sentence in which the
 * service-agreement and privacy-policy phrases are links that open LaliWebActivity. The caller
 * then fills the headline with init, attaches its confirm action with setOkClick, and reads the
 * toggle through isSelect. showLoading/cancelLoading and showError/hideError switch overlay views
 * on and off. init and setOkClick dereference views found in initView, so they must be called
 * after initView has run.
 */
package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.ThemeManager;

/**
 * <p>创建描述：注册</p>
 */
public class LaliDialogRegisterCheck extends BaseNormalDialog
{
	private TextView viewCancel;
	private TextView viewOk;
	private TextView viewContent;
	private TextView viewContentSub;
	private ImageView imgSelect;
	private RelativeLayout layoutLoading;
	private LottieAnimationView loadingView;
	private TextView viewError;

	public LaliDialogRegisterCheck(Context context)
	{
		super(context, R.style.style_dialog);
		setCancelable(true);
	}

	@Override
	public int getLayout()
	{
		return R.layout.dialog_register_check_layout;
	}

	@Override
	public int getNavigationBarColor()
	{
		return ThemeManager.getNavigationBarColor();
	}

	@Override
	public void initView()
	{
		viewContent = findViewById(R.id.tv_content);
		viewOk = findViewById(R.id.tv_to_register);
		viewCancel = findViewById(R.id.tv_cancel);
		viewContentSub = findViewById(R.id.tv_agree_content);
		imgSelect = findViewById(R.id.view_check_img);
		layoutLoading = findViewById(R.id.layout_loading);
		loadingView = findViewById(R.id.view_lottie_loading);
		viewError = findViewById(R.id.tv_error);

		viewCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				cancel();
				ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
			}
		});

		imgSelect.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The image's selected state acts as the checkbox value that isSelect reports.
				imgSelect.setSelected(!imgSelect.isSelected());

				ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
			}
		});


		// Without a context the agreement text is never built, but the cancel and toggle listeners
		// above are already attached.
		if (context == null)
		{
			return;
		}

		String txt = context.getResources().getString(R.string.tv_deal_agree_des);
		String txtAgreement = context.getResources().getString(R.string.tv_service_agreement);
		String txtAndWord = context.getResources().getString(R.string.tv_and);
		String txtAgreementPrivacy = context.getResources().getString(R.string.tv_privacy_policy);



		// The four pieces are joined with single spaces, and the span offsets below are computed
		// from their lengths. For lengths 10, 5, 3 and 7, the agreement link covers indices 11..16
		// and the privacy link covers 21..28.
		SpannableStringBuilder sCasino = new SpannableStringBuilder();
		sCasino.append(txt);
		sCasino.append(" ");
		sCasino.append(txtAgreement);
		sCasino.append(" ");
		sCasino.append(txtAndWord);
		sCasino.append(" ");
		sCasino.append(txtAgreementPrivacy);

		/*协议*/
		ClickableSpan spServiceAgreement = new ClickableSpan()
		{

			@Override
			public void onClick(View widget)
			{
				if (ViewClickUtil.isFastDoubleClick())
				{
					return;
				}
				if (context == null)
				{
					return;
				}

				LaliBuriedUtils.getInstance().saveBuried("service_agreement", "login", LaliBuriedUtils.buiriedClick, "check dialog");

				String url = CountryUtils.getUrlAgreementWithLanguage(UserManager.getInstance().getUserEntity().getLanguage());
				// The first format specifier in the URL template is always filled with "en",
				// whatever language was used to pick the template.
				url = String.format(url, "en");
				intentToWeb(url, context.getResources().getString(R.string.tv_service_agreement));
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds)
			{
				//注意这里要使用ds.setColor(color)，因为将改变颜色和取出下划线都封装到了这个方法中
				ds.setColor(ContextCompat.getColor(context, R.color.white));
				// This overrides the default link colouring so that both links draw white and
				// underlined.
				ds.setUnderlineText(true);
			}
		};


		ClickableSpan spPrivacyPolicy = new ClickableSpan()
		{

			@Override
			public void onClick(View widget)
			{
				if (ViewClickUtil.isFastDoubleClick())
				{
					return;
				}
				if (context == null)
				{
					return;
				}

				LaliBuriedUtils.getInstance().saveBuried("privacy_policy", "login", LaliBuriedUtils.buiriedClick, "check dialog");

				String url = CountryUtils.getUrlPolicyWithLanguage(UserManager.getInstance().getUserEntity().getLanguage());
				url = String.format(url, "en");
				intentToWeb(url, context.getResources().getString(R.string.tv_privacy_policy));
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds)
			{
				//注意这里要使用ds.setColor(color)，因为将改变颜色和取出下划线都封装到了这个方法中
				ds.setColor(ContextCompat.getColor(context, R.color.white));
				ds.setUnderlineText(true);
			}
		};

		// The span runs from just after the intro text and its space to the end of the agreement
		// phrase.
		sCasino.setSpan(spServiceAgreement, txt.length() + 1, txt.length() + 1 + txtAgreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		sCasino.setSpan(spPrivacyPolicy, txt.length() + 1 + txtAgreement.length() + 1 + txtAndWord.length() + 1,
				txt.length() + 1 + txtAgreement.length() + 1 + txtAndWord.length() + 1 + txtAgreementPrivacy.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		viewContentSub.setText(sCasino);
		// ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
		viewContentSub.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * The page opens only when the dialog's context is an Activity; for any other context the call
	 * does nothing. The URL and title travel as the "url" and "title" extras.
	 */
	private void intentToWeb(String fullUrl, String title)
	{
		if (context == null)
		{
			return;
		}
		if (context instanceof Activity)
		{
			Bundle bundle = new Bundle();
			bundle.putString("url", fullUrl);
			bundle.putString("title", title);
			Intent intent = new Intent(context, LaliWebActivity.class);
			intent.putExtras(bundle);
			((Activity) context).startActivity(intent);
		}
	}

	public void init(String msg)
	{
		init(msg,false);
	}

	/**
	 * Empty or null msg shows only the default text. Otherwise the text reads "msg defTxt", and
	 * msg plus its trailing space are coloured red when isCacheLevel is true and green when it is
	 * false.
	 */
	public void init(String msg,boolean isCacheLevel)
	{

		String defTxt = context.getResources().getString(R.string.tv_has_not_register);
		if (TextUtils.isEmpty(msg))
		{
			viewContent.setText(defTxt);
			return;
		}

		SpannableStringBuilder sCasino = new SpannableStringBuilder();
		sCasino.append(msg);
		sCasino.append(" ");
		sCasino.append(defTxt);

		ClickableSpan go2Casino = new ClickableSpan()
		{
			@Override
			public void onClick(View widget)
			{

			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds)
			{
				ds.setUnderlineText(false);
			}
		};

		// The end is msg.length() + 1, so the space after msg is included. For msg "Ab", indices
		// 0..3 are covered.
		sCasino.setSpan(go2Casino, 0, msg.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ForegroundColorSpan foregroundColorSpan;
		if (isCacheLevel)
		{
			foregroundColorSpan= new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF2621));
		}
		else
		{
			foregroundColorSpan=new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_green));
		}
		//设置颜色
		sCasino.setSpan(foregroundColorSpan, 0, msg.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		viewContent.setText(sCasino);
	}

	/**
	 * Returns false before initView has found the image, and also when the box is unticked.
	 */
	public boolean isSelect()
	{
		if (imgSelect == null)
		{
			return false;
		}
		return imgSelect.isSelected();
	}

	/**
	 * Replaces any earlier OK listener and does not dismiss the dialog, so the callback decides
	 * whether to close it. The callback always receives an empty string.
	 */
	public void setOkClick(IDialogCallback dialogCallback)
	{
		viewOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// An error from an earlier attempt is cleared before the callback runs, which may
				// call showError again.
				hideError();

				if (dialogCallback != null)
				{
					dialogCallback.sureClick("");
				}

				ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
			}
		});
	}


	public void showLoading()
	{
		if (layoutLoading != null)
		{
			layoutLoading.setVisibility(View.VISIBLE);
			if (loadingView != null)
			{
				loadingView.playAnimation();
			}
		}
	}

	public void cancelLoading()
	{
		if (layoutLoading != null)
		{
			layoutLoading.setVisibility(View.GONE);
			if (loadingView != null)
			{
				loadingView.cancelAnimation();
				// cancelAnimation stops the Lottie playback, and clearAnimation drops any View
				// animation on it.
				loadingView.clearAnimation();
			}
		}
	}


	public void showError(String error)
	{
		if(viewError!=null)
		{
			viewError.setVisibility(View.VISIBLE);
			viewError.setText(error);
		}

	}

	public void hideError()
	{
		if(viewError!=null)
		{
			viewError.setVisibility(View.GONE);
		}

	}
}
