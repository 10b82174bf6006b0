/*
 * Shows the signed-in user's profile details and a six-step level bar, and offers log out and
 * account deletion. initData fills the static fields from the cached user and then calls
 * requestUserLeverConfig. That method's callback reads the level from the response and places the
 * step labels and marker icons through setLevelMargin and setIconMargin, using a step width taken
 * from the bar background. One onClick handles every registered view and routes by view id to
 * back, copying the user id, the delete-account dialog, the log-out confirmation, retry and the
 * level page. All methods share the binding field, so initData must run before any of them.
 */
package com.soldevan.trading.ui.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityLaliKycLevelLayoutBinding;
import com.soldevan.trading.pvlib.net.user.OSAccountDeletePresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.other.LaliNewLevelActivity;
import com.soldevan.trading.ui.view.LaliAccountDeleteDialog;
import com.soldevan.trading.ui.view.LaliDialogControlAlert;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.EventOtherManager;

/**
 * Several views register this activity as their click listener, so onClick receives their taps;
 * the base class supplies baseBinding, getAppResource, tokenInvalid and the loading helpers used
 * here.
 */
public class LaliKYCLevelActivity extends LaliBaseActivity {

    /**
     * Typed view of the base binding, assigned at the start of initData and read by every other
     * method, so none of them may run before initData.
     */
    private ActivityLaliKycLevelLayoutBinding profileLevelLayoutBinding;

    /**
     * Built on the first tap of the send view and reused afterwards, so its confirm listener is
     * attached only once.
     */
    private LaliAccountDeleteDialog deleteAccountDialog;

    /**
     * Created lazily the first time deletion is confirmed and reused for later attempts.
     */
    private OSAccountDeletePresent osAccountDeletePresent;

    @Override
    public void setTitle() {

    }

    /**
     * Wires click listeners, fills email, registration date, user id and country from the cached
     * user, then starts the level request. With no cached user those fields keep their layout
     * values and the user id is never made clickable, so copying it is unavailable.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast must match the binding type generated for the layout returned by layoutResID,
        // or it throws ClassCastException.
        profileLevelLayoutBinding = (ActivityLaliKycLevelLayoutBinding) baseBinding;
        profileLevelLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);
        profileLevelLayoutBinding.viewStatusBar.tvTitle.setText(getAppResource().getString(R.string.tv_profile_setting));
        profileLevelLayoutBinding.tvLogOut.setOnClickListener(this);
        profileLevelLayoutBinding.tvSend.setOnClickListener(this);
        profileLevelLayoutBinding.tvLevelStatus.setOnClickListener(this);
        profileLevelLayoutBinding.layoutError.tvRetryNow.setOnClickListener(this);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean != null) {
            profileLevelLayoutBinding.tvEmail.setText(userInfoBean.getAccountNumber());
            // The stored timestamp is treated as seconds and multiplied by a long literal so the
            // product is computed in long; 1700000000 becomes 1700000000000 ms, which would
            // overflow an int.
            profileLevelLayoutBinding.tvRegisterData.setText(TimeUtil.getDDMMYY2(1000L * userInfoBean.getRegistTimestamp()));
            profileLevelLayoutBinding.tvUserId.setText(String.valueOf(userInfoBean.getUserId()));
            profileLevelLayoutBinding.tvUserId.setOnClickListener(this);
            String countryName = CountryUtils.getCountry(userInfoBean.getCountry());
            profileLevelLayoutBinding.tvCountry.setText(countryName);
        }
        profileLevelLayoutBinding.tvVersionName.setText("v1.7.5");

        // Runs after the views are bound because the callback uses the binding and the measured
        // width of the level bar.
        requestUserLeverConfig();
    }

    /**
     * Shows the page loading overlay and asks the server for the user's level; each of the three
     * callback paths closes the overlay first. An LVBean result hides the error view and lays out
     * the bar, while failure or an exception shows the error view. A success carrying any other
     * type only closes the overlay.
     */
    private void requestUserLeverConfig() {
        showLoading();
        OSUserPresent osUserPresent = new OSUserPresent<>();
        osUserPresent.requestUserLever(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();
                if (data instanceof LVBean) {
                    // Pixel sizes: 30dp for step labels, 13dp for passed-level icons, 18dp for the
                    // current-level icon, and a 20dp start inset shared by every position.
                    int bigIconLength = dpToPx(30);
                    int smallIconLength = dpToPx(13);
                    int currentIconLength = dpToPx(18);
                    int leftOrRightMargin = dpToPx(20);
                    // Spacing is one fifth of the bar, so positions 0 to 5 span it in five gaps;
                    // the width is read when the response arrives, and if the bar has not been
                    // measured yet it is 0 and every offset shrinks to the inset alone.
                    final int levelWidth = profileLevelLayoutBinding.tvLevelDefaultBg.getWidth() / 5;
                    LVBean userLever = (LVBean) data;
                    showErrorView(false);
                    int level = userLever.getUserLevel();
                    // The root view's direction decides whether setLevelMargin offsets labels from
                    // the left or mirrors them from the right.
                    boolean isLtr = (ViewCompat.getLayoutDirection(profileLevelLayoutBinding.getRoot()) == ViewCompat.LAYOUT_DIRECTION_LTR);
                    RelativeLayout.LayoutParams ivNoLevelLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.ivNoLevel.getLayoutParams();
                    RelativeLayout.LayoutParams ivBasicLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.ivBasic.getLayoutParams();
                    RelativeLayout.LayoutParams ivSilverLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.ivSilver.getLayoutParams();
                    RelativeLayout.LayoutParams ivGoldLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.ivGold.getLayoutParams();
                    RelativeLayout.LayoutParams ivPlatLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.ivPlat.getLayoutParams();
                    RelativeLayout.LayoutParams ivDiamondLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.ivDiamond.getLayoutParams();
                    RelativeLayout.LayoutParams tvLevelHasBgLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvLevelHasBg.getLayoutParams();
                    RelativeLayout.LayoutParams tvBasicNoLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvBasicNo.getLayoutParams();
                    RelativeLayout.LayoutParams tvBasicValueLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvBasicValue.getLayoutParams();
                    RelativeLayout.LayoutParams tvSilverValueLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvSilverValue.getLayoutParams();
                    RelativeLayout.LayoutParams tvGoldValueLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvGoldValue.getLayoutParams();
                    RelativeLayout.LayoutParams tvPlatValueLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvPlatValue.getLayoutParams();
                    RelativeLayout.LayoutParams tvDiamondValueLP = (RelativeLayout.LayoutParams) profileLevelLayoutBinding.tvDiamondValue.getLayoutParams();
                    // Label text used by every handled level, for example level 3 gives LV3.
                    String levelStrings = "LV" + level;
                    // All six step labels, positions 0 to 5, are placed the same way whatever the
                    // level: width fixed to the label size, a centred offset, then setLayoutParams
                    // so the new margins take effect.
                    tvBasicNoLP.width = bigIconLength;
                    setLevelMargin(tvBasicNoLP, 0, isLtr, leftOrRightMargin, bigIconLength, levelWidth, 6);
                    profileLevelLayoutBinding.tvBasicNo.setLayoutParams(tvBasicNoLP);
                    tvBasicValueLP.width = bigIconLength;
                    setLevelMargin(tvBasicValueLP, 1, isLtr, leftOrRightMargin, bigIconLength, levelWidth, 6);
                    profileLevelLayoutBinding.tvBasicValue.setLayoutParams(tvBasicValueLP);
                    tvSilverValueLP.width = bigIconLength;
                    setLevelMargin(tvSilverValueLP, 2, isLtr, leftOrRightMargin, bigIconLength, levelWidth, 6);
                    profileLevelLayoutBinding.tvSilverValue.setLayoutParams(tvSilverValueLP);
                    tvGoldValueLP.width = bigIconLength;
                    setLevelMargin(tvGoldValueLP, 3, isLtr, leftOrRightMargin, bigIconLength, levelWidth, 6);
                    profileLevelLayoutBinding.tvGoldValue.setLayoutParams(tvGoldValueLP);
                    tvPlatValueLP.width = bigIconLength;
                    setLevelMargin(tvPlatValueLP, 4, isLtr, leftOrRightMargin, bigIconLength, levelWidth, 6);
                    profileLevelLayoutBinding.tvPlatValue.setLayoutParams(tvPlatValueLP);
                    tvDiamondValueLP.width = bigIconLength;
                    setLevelMargin(tvDiamondValueLP, 5, isLtr, leftOrRightMargin, bigIconLength, levelWidth, 6);
                    profileLevelLayoutBinding.tvDiamondValue.setLayoutParams(tvDiamondValueLP);
                    // Only levels 0 to 5 have a branch; any other value leaves the icons, big
                    // level image, level text and filled background as they were, with only the
                    // labels repositioned.
                    if (level == 0) {
                        // Level 0 shows the current-level marker at position 0 and leaves the big
                        // level image and filled background untouched.
                        profileLevelLayoutBinding.ivNoLevel.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivNoLevel.setImageResource(R.mipmap.icon_level_new);
                        profileLevelLayoutBinding.tvLevelValue.setText(levelStrings);
                        ivNoLevelLP.width = currentIconLength;
                        ivNoLevelLP.height = currentIconLength;
                        setIconMargin(ivNoLevelLP, 0, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                    } else if (level == 1) {
                        // From level 1 upward the position 0 marker is hidden and the step
                        // matching the level gets the 18dp current-level icon.
                        profileLevelLayoutBinding.ivNoLevel.setVisibility(View.INVISIBLE);
                        profileLevelLayoutBinding.ivBasic.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.iconLevel.setImageResource(R.mipmap.ic_vip_1_big);
                        profileLevelLayoutBinding.tvLevelValue.setText(levelStrings);
                        profileLevelLayoutBinding.ivBasic.setImageResource(R.mipmap.icon_level_new);
                        ivBasicLP.width = currentIconLength;
                        ivBasicLP.height = currentIconLength;
                        setIconMargin(ivBasicLP, 1, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        // The filled background covers one step per level plus 4 pixels; with
                        // levelWidth 100 it is 104 here and 504 at level 5.
                        tvLevelHasBgLP.width = (levelWidth + 4);
                    } else if (level == 2) {
                        // Each higher level repeats this pattern with one more earlier step
                        // switched to the passed image at 13dp and the next step carrying the
                        // current icon.
                        profileLevelLayoutBinding.ivNoLevel.setVisibility(View.INVISIBLE);
                        profileLevelLayoutBinding.ivBasic.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivBasic.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivSilver.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivSilver.setImageResource(R.mipmap.icon_level_new);
                        profileLevelLayoutBinding.iconLevel.setImageResource(R.mipmap.ic_vip_2_big);
                        profileLevelLayoutBinding.tvLevelValue.setText(levelStrings);
                        ivBasicLP.width = smallIconLength;
                        ivBasicLP.height = smallIconLength;
                        setIconMargin(ivBasicLP, 1, isLtr, leftOrRightMargin, smallIconLength, levelWidth, 6);
                        ivSilverLP.width = currentIconLength;
                        ivSilverLP.height = currentIconLength;
                        setIconMargin(ivSilverLP, 2, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        tvLevelHasBgLP.width = levelWidth * 2 + 4;
                    } else if (level == 3) {
                        profileLevelLayoutBinding.ivNoLevel.setVisibility(View.INVISIBLE);
                        profileLevelLayoutBinding.ivBasic.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivBasic.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivSilver.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivSilver.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivGold.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivGold.setImageResource(R.mipmap.icon_level_new);
                        profileLevelLayoutBinding.iconLevel.setImageResource(R.mipmap.ic_vip_3_big);
                        profileLevelLayoutBinding.tvLevelValue.setText(levelStrings);
                        ivBasicLP.width = smallIconLength;
                        ivBasicLP.height = smallIconLength;
                        setIconMargin(ivBasicLP, 1, isLtr, leftOrRightMargin, smallIconLength, levelWidth, 6);
                        ivSilverLP.width = smallIconLength;
                        ivSilverLP.height = smallIconLength;
                        setIconMargin(ivSilverLP, 2, isLtr, leftOrRightMargin, smallIconLength, levelWidth, 6);
                        ivGoldLP.width = currentIconLength;
                        ivGoldLP.height = currentIconLength;
                        setIconMargin(ivGoldLP, 3, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        tvLevelHasBgLP.width = levelWidth * 3 + 4;
                    } else if (level == 4) {
                        profileLevelLayoutBinding.ivNoLevel.setVisibility(View.INVISIBLE);
                        profileLevelLayoutBinding.ivBasic.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivBasic.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivSilver.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivSilver.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivGold.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivGold.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivPlat.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivPlat.setImageResource(R.mipmap.icon_level_new);
                        profileLevelLayoutBinding.iconLevel.setImageResource(R.mipmap.ic_vip_4_big);
                        profileLevelLayoutBinding.tvLevelValue.setText(levelStrings);
                        ivBasicLP.width = smallIconLength;
                        ivBasicLP.height = smallIconLength;
                        setIconMargin(ivBasicLP, 1, isLtr, leftOrRightMargin, smallIconLength, levelWidth, 6);
                        ivSilverLP.width = smallIconLength;
                        ivSilverLP.height = smallIconLength;
                        setIconMargin(ivSilverLP, 2, isLtr, leftOrRightMargin, smallIconLength, levelWidth, 6);
                        ivGoldLP.width = smallIconLength;
                        ivGoldLP.height = smallIconLength;
                        setIconMargin(ivGoldLP, 3, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        ivPlatLP.width = currentIconLength;
                        ivPlatLP.height = currentIconLength;
                        setIconMargin(ivPlatLP, 4, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        tvLevelHasBgLP.width = levelWidth * 4 + 4;
                    } else if (level == 5) {
                        // Level 5 marks all five earlier steps as passed and puts the current icon
                        // on the last position.
                        profileLevelLayoutBinding.ivNoLevel.setVisibility(View.INVISIBLE);
                        profileLevelLayoutBinding.ivBasic.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivBasic.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivSilver.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivSilver.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivGold.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivGold.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivPlat.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivPlat.setImageResource(R.mipmap.icon_level_no);
                        profileLevelLayoutBinding.ivDiamond.setVisibility(View.VISIBLE);
                        profileLevelLayoutBinding.ivDiamond.setImageResource(R.mipmap.icon_level_new);
                        profileLevelLayoutBinding.iconLevel.setImageResource(R.mipmap.ic_vip_5_big);
                        profileLevelLayoutBinding.tvLevelValue.setText(levelStrings);
                        ivNoLevelLP.width = smallIconLength;
                        ivNoLevelLP.height = smallIconLength;
                        setIconMargin(ivNoLevelLP, 0, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        ivBasicLP.width = smallIconLength;
                        ivBasicLP.height = smallIconLength;
                        setIconMargin(ivBasicLP, 1, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        ivSilverLP.width = smallIconLength;
                        ivSilverLP.height = smallIconLength;
                        setIconMargin(ivSilverLP, 2, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        ivGoldLP.width = smallIconLength;
                        ivGoldLP.height = smallIconLength;
                        setIconMargin(ivGoldLP, 3, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        ivPlatLP.width = smallIconLength;
                        ivPlatLP.height = smallIconLength;
                        setIconMargin(ivPlatLP, 4, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        ivDiamondLP.width = currentIconLength;
                        ivDiamondLP.height = currentIconLength;
                        setIconMargin(ivDiamondLP, 5, isLtr, leftOrRightMargin, currentIconLength, levelWidth, 6);
                        tvLevelHasBgLP.width = levelWidth * 5 + 4;
                    }
                }
            }

            // Failure only shows the error view; its retry button sends the user through onClick
            // back into requestUserLeverConfig.
            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                showErrorView(true);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                closeLoading();
                showErrorView(true);
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
            }
        });

    }

    // In right-to-left layouts the position is mirrored and measured from the right edge.
    private void setLevelMargin(RelativeLayout.LayoutParams lp, int position, boolean isLtr, int margin, int value, int itemWidth, int count) {
        // Positions are mirrored against count - 1, so with count 6 position 0 becomes 5 and
        // position 2 becomes 3.
        int currentPosition = isLtr ? position : (count - 1 - position);
        // Centres an item of size value on its step: inset minus half the size plus the step
        // offset. At density 2, with margin 40, value 60 and itemWidth 100, LTR position 2 gives
        // 40 - 30 + 200 = 210 px; in RTL the same label uses position 3 and gets 310 px from the
        // right.
        int realMargin = margin - (value / 2) + itemWidth * currentPosition;
        // The opposite margin is zeroed so a value left from the other direction cannot shift the
        // view.
        if (isLtr) {
            lp.leftMargin = realMargin;
            lp.rightMargin = 0;
        } else {
            lp.rightMargin = realMargin;
            lp.leftMargin = 0;
        }
    }

    /**
     * Sizes a square icon to value and centres it on its step from the left edge, whatever the
     * layout direction, with the same formula as setLevelMargin; margin 40, value 36, itemWidth
     * 100 and position 3 give 40 - 18 + 300 = 322 px.
     */
    private void setIconMargin(RelativeLayout.LayoutParams lp, int position, boolean isLtr, int margin, int value, int itemWidth, int count) {
        lp.width = value;
        lp.height = value;
        lp.leftMargin = margin - (value / 2) + itemWidth * position;
        lp.rightMargin = 0;
    }

    /**
     * Layout resource whose generated binding type initData casts baseBinding to.
     */
    @Override
    public int layoutResID() {
        return R.layout.activity_lali_kyc_level_layout;
    }


    @Override
    public void initListener() {

    }

    /**
     * Single dispatcher for the views registered in initData, matched by id; ids without a branch
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_user_id) {
            // Copies the displayed user id as plain text and confirms with a toast; any exception
            // during the copy is swallowed, in which case no toast appears.
            try {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("EasyTrade7 userId", profileLevelLayoutBinding.tvUserId.getText());
                cm.setPrimaryClip(mClipData);
                Toast.makeText(LaliKYCLevelActivity.this,getResources().getString(R.string.tv_copy_clipboard),Toast.LENGTH_SHORT).show();
            }catch (Exception e){

            }
        } else if (id == R.id.tv_send) {
            // The dialog and its confirm listener are built on first use only; later taps show the
            // same dialog again.
            if (deleteAccountDialog == null) {
                deleteAccountDialog = new LaliAccountDeleteDialog(this);
                deleteAccountDialog.setOnDialogBtnClick(new LaliAccountDeleteDialog.OnDialogBtnClick() {
                    @Override
                    public void onSureClick() {
                        // Confirming shows the dialog's own loading state rather than the page
                        // overlay while deletion runs.
                        deleteAccountDialog.showLoading();
                        if (osAccountDeletePresent == null) {
                            osAccountDeletePresent = new OSAccountDeletePresent<>();
                        }
                        osAccountDeletePresent.requestDeleteAccount(new BReqBean(), new LaliResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                // The deletion flag is committed before the dialog check, so it is
                                // stored even if the dialog was closed meanwhile; opening the main
                                // screen on tab 0 happens only while the dialog is still showing.
                                LaliSPUtils.putStringCommit("DeleteAccountInfo", "1");
                                if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                    deleteAccountDialog.cancelLoading();
                                    deleteAccountDialog.dismiss();
                                    Intent rIntent = new Intent(LaliKYCLevelActivity.this, LaliMainActivity.class);
                                    Bundle rBundle = new Bundle();
                                    rBundle.putInt("tab_position", 0);
                                    rIntent.putExtras(rBundle);
                                    startActivity(rIntent);
                                }
                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {
                                // Errors are reported only while the dialog is showing; a String
                                // payload replaces the default internet-error text.
                                if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                    deleteAccountDialog.cancelLoading();
                                    String resultMsg = getResources().getString(R.string.tv_internet_error);
                                    if (data instanceof String) {
                                        resultMsg = (String) data;
                                    }
                                    LaliToastUtil.getInstance().show(resultMsg);
                                }
                            }

                            @Override
                            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                                // A throwable with a token error triggers the invalid-token
                                // handling. Any other error shows a network-error toast. In this
                                // branch the dialog's loading state is cancelled first.
                                if (deleteAccountDialog != null) {
                                    deleteAccountDialog.cancelLoading();
                                }
                                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                                    tokenInvalid();
                                } else {
                                    String resultMsg = getResources().getString(R.string.tv_net_error);
                                    LaliToastUtil.getInstance().show(resultMsg);
                                }
                            }
                        });
                    }
                });
            }
            deleteAccountDialog.showDialog();
        } else if (id == R.id.tv_log_out) {
            // Log out asks for confirmation first; the alert gets a title, a message, null in the
            // third slot, two button labels and two listeners.
            String aTitle = getAppResource().getString(R.string.tv_log_out);
            String aMsg = getAppResource().getString(R.string.tv_log_out_msg);
            String leftBtnCon = getAppResource().getString(R.string.tv_cancel);
            String rightBtnCon = getAppResource().getString(R.string.tv_log_out);
            LaliDialogControlAlert dialogControlAlert = new LaliDialogControlAlert(this);
            // The first listener records the log-out analytics entry, sends event 0, closes the
            // alert and finishes this screen; the second only sends event 1 and closes the alert.
            // Each passes the click to the tracking helper last.
            dialogControlAlert.initData(aTitle, aMsg, null, leftBtnCon, rightBtnCon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LaliBuriedUtils.getInstance().saveBuried("logout", "more", LaliBuriedUtils.buiriedClick, "");
                    EventOtherManager.sendEvent(0);
                    dialogControlAlert.cancel();
                    finish();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventOtherManager.sendEvent(1);
                    dialogControlAlert.cancel();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
            dialogControlAlert.showDialog();
        } else if (id == R.id.tv_retry_now) {
            // The error layout is hidden before re-requesting so the retry starts from the normal
            // view; a new failure shows it again.
            showErrorView(false);
            requestUserLeverConfig();
        } else if (id == R.id.tv_level_status) {
            // Opens the level details page while this screen stays in the back stack.
            startActivity(new Intent(LaliKYCLevelActivity.this, LaliNewLevelActivity.class));
        }
    }

    /**
     * Converts dp to pixels with the display density; the int cast truncates, so 13dp at density
     * 1.5 is 19.5 and becomes 19.
     */
    public int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * The error state sets the page-error text before showing the layout; the normal state uses
     * GONE so the layout takes no space.
     */
    private void showErrorView(boolean isError) {
        if (isError) {
            String errorStr = getAppResource().getString(R.string.tv_statuses_page_error);
            profileLevelLayoutBinding.layoutError.tvErrorInfo.setText(errorStr);
            profileLevelLayoutBinding.layoutError.layoutError.setVisibility(View.VISIBLE);
        } else {
            profileLevelLayoutBinding.layoutError.layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay is bound to layoutContainer; every path in the level callback calls closeLoading
     * to remove what this shows.
     */
    public void showLoading() {
        showLoadingWithView(profileLevelLayoutBinding.layoutContainer);
    }

    /**
     * Uses the same container as showLoading so the overlay it shows is the one removed.
     */
    public void closeLoading() {
        cancelLoadingWithView(profileLevelLayoutBinding.layoutContainer);
    }
}
