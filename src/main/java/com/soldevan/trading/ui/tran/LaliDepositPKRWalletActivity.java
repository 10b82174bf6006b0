/*
 * Shows a wallet deposit screen for an order passed in the launching intent: the amount, a QR
 * image decoded from a base64 string, and an auto-advancing six-image banner with indicator dots.
 * Saving the QR writes it to storage through base-class helpers, chosen by API level and storage
 * permission. After a successful save, a dialog lists wallet apps that are installed. Setting
 * isClickToOtherApp makes the next onResume replace that dialog with the phone input dialog.
 * Submitting the phone posts the order number and mobile and, on success, finishes with result
 * 292. Back presses go through the input dialog and a leave-confirmation dialog instead of closing
 * the screen directly.
 */
package com.soldevan.trading.ui.tran;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.beanlib.net.lali_other.LaliPKRPriorityModel;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutDepositPkrWalletBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqPKRDepositInfo;
import com.soldevan.trading.ui.view.LaliDepositPkrLeaveDialog;
import com.soldevan.trading.ui.view.LaliDialogPermisson;
import com.soldevan.trading.ui.view.LaliPkrBankInputDialog;
import com.soldevan.trading.ui.view.LaliPkrDepositBannerAdapter;
import com.soldevan.trading.ui.view.LaliPkrInstallAppDialog;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.permission.PermissionHelper;
import com.soldevan.trading.ui.view.permission.PermissionSucceed;
import com.soldevan.trading.utils.LaliPagerTransformer;
import com.soldevan.trading.utils.LaliToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the input dialog's callback, so the dialog's back, wallet-complete and bank-complete
 * actions arrive here.
 */
public class LaliDepositPKRWalletActivity extends LaliTranBaseActivity implements LaliPkrBankInputDialog.PkrBankDialogCallBack{

    private LayoutDepositPkrWalletBinding binding;
    /**
     * Order data read from the intent extra "obj"; when absent, initData stops early and no views,
     * listeners or banner timer are set up.
     */
    private LaliPTMBean ptmTradeInfoModel = null;
    private LaliDepositPkrLeaveDialog depositPkrLeaveDialog;
    private String orderId;
    /**
     * Decoded QR image, or null when decoding failed or no QR string came in; onClick checks this
     * before any save.
     */
    private Bitmap bitmap;

	private LaliPkrInstallAppDialog pkrInstallAppDialog;
    private LaliPkrBankInputDialog pkrBankInputDialog;

    private LaliPkrDepositBannerAdapter depositBannerAdapter;
    private Handler handler;
   private final String buriedTitle = "deposit_wallet";

    /**
     * Index of the dot currently drawn as selected, so onPageSelected can clear it before
     * selecting the new one.
     */
    private int lastSelectedCircle = 0;

    /**
     * Highest page index seen when the user starts dragging the banner; reported to analytics in
     * onDestroy.
     */
    private int userTouchBannerPage = 0;

     /**
      * Set once a save succeeds and the app dialog is opened; it is never cleared, so every later
      * onResume swaps dialogs.
      */
     private boolean isClickToOtherApp;

    /**
     * Parallel to srcInt: entry i's package name is shown with icon srcInt[i], so both arrays must
     * keep the same length and order.
     */
    private String[] strPackage = new String[]{"pk.com.telenor.phoenix","com.techlogix.mobilinkcustomer"};
    private int[] srcInt = new int[]{R.mipmap.iv_easy_paisa,R.mipmap.iv_jazz_cash};

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_pkr_wallet;
    }

    @Override
    public void setTitle() {
        binding.viewBackBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_low));
        binding.viewBackBar.tvBack.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base class inflates the layout and stores the binding, which is cast to this
        // screen's generated binding type.
        binding = (LayoutDepositPkrWalletBinding) baseBinding;
        Intent intent = getIntent();
        if (intent != null) {
            ptmTradeInfoModel = (LaliPTMBean) intent.getSerializableExtra("obj");
        }
        // Without order data there is nothing to show, so the screen is left without listeners or
        // the banner timer.
        if (ptmTradeInfoModel == null) {
            return;
        }
        initViewListener();
        LaliBuriedUtils.getInstance().saveBuried(buriedTitle,buriedTitle,LaliBuriedUtils.buiriedLoadComplete);
    }

	  /**
	   * Marks that the user is being sent to another app, then builds the app list once and shows
	   * it. Example: if only the second package is installed, the list has one entry with icon
	   * srcInt[1], and "com.techlogix.mobilinkcustomer," is tracked.
	   */
	  private void checkInstallAppDialog() {
            isClickToOtherApp = true;

        StringBuilder sb = new StringBuilder();
		        // The list is built only on the first call; later calls reuse the dialog, leave sb
		        // empty and track an empty string.
		        if(pkrInstallAppDialog == null){

        ArrayList<LaliPKRPriorityModel> laliPKRLimitModels = new ArrayList<>();

            pkrInstallAppDialog =  new LaliPkrInstallAppDialog(this);
            PackageManager packageManager = getPackageManager();

            for(int i = 0; i < strPackage.length; i++){
                try {
                    String str = strPackage[i];
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, so only installed packages reach the list.
                    PackageInfo packageInfo = packageManager.getPackageInfo(str, 0);
                    if(packageInfo != null){
                        LaliPKRPriorityModel laliPKRPriorityModel = new LaliPKRPriorityModel();
                        laliPKRPriorityModel.setSourceId(srcInt[i]);
                        laliPKRPriorityModel.setAppId(str);
                        laliPKRLimitModels.add(laliPKRPriorityModel);

                        sb.append(str);
                        sb.append(",");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Analytics gets "no app" rather than an empty value when none of the packages is
            // installed.
            if(laliPKRLimitModels.size() == 0){
                sb.append("no app");
            }
            pkrInstallAppDialog.setUpiData(laliPKRLimitModels);

            pkrInstallAppDialog.setUpiAppItemClickCallBack(new LaliPkrInstallAppDialog.UpiAppItemClickCallBack(){


                @Override
                public void onUpiAppClick(String componentNameStr) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        // getLaunchIntentForPackage returns null for a package with no launcher
                        // activity, in which case nothing starts.
                        Intent intent = packageManager.getLaunchIntentForPackage(componentNameStr);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } catch (Exception ignored){
                    }
                }
            });
        }
         // Guards against showing the dialog twice; the success toast and the "upi_app" event fire
         // only when it actually opens.
         if (!pkrInstallAppDialog.isShowing()) {
            pkrInstallAppDialog.showDialog();

            try {
                String contentDes = getResources().getString(R.string.tv_qrcode_save_success_des);
                LaliToastUtil.getInstance().showSuccess(contentDes);
            }catch (Exception ignored){
            }
            LaliBuriedUtils.getInstance().saveBuried("upi_app", "deposit", LaliBuriedUtils.buiriedLoadComplete, sb.toString());
        }
    }


    private void initViewListener() {
        binding.tvSaveQrToTransfer.setOnClickListener(this);
        orderId = ptmTradeInfoModel.getOrderid();
        // Amount is shown as currency code and amount separated by one space, e.g. "PKR 500".
        binding.tvAmount.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), ptmTradeInfoModel.getAmount()));

        pkrBankInputDialog = new LaliPkrBankInputDialog(this);
        // Puts the shared input dialog in wallet mode, so completion comes back through
        // onWalletCompleteClick.
        pkrBankInputDialog.isBankPkrDeposit(false);
        pkrBankInputDialog.setPkrBankDialogCallBack(this);

        String userMobile = ptmTradeInfoModel.getMobile();
        if(!TextUtils.isEmpty(userMobile)){
            pkrBankInputDialog.setEditMobileShow(userMobile);
        }

	List<View> viewList = new ArrayList<>();
        List<ImageView> imageViewList = new ArrayList<>();
        int[] srcList = {R.mipmap.icon_pkr_wallet_one,R.mipmap.icon_pkr_wallet_two,
                R.mipmap.icon_pkr_wallet_three,R.mipmap.icon_pkr_wallet_four,
                R.mipmap.icon_pkr_wallet_five,R.mipmap.icon_pkr_wallet_six};
       // Builds one 300-pixel-high banner page and one 12×12 indicator dot per image; dot 0 starts
       // selected to match page 0.
       for(int i = 0; i < srcList.length; i++){
            int sourceId = srcList[i];
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 300 );
            imageView.setLayoutParams(params);
            imageView.setImageResource(sourceId);
            viewList.add(imageView);


            ImageView circleView = new ImageView(this);
            circleView.setImageResource(R.drawable.shape_circle_pkr_banner_selected);
            LinearLayout.LayoutParams circleParams = new LinearLayout.LayoutParams(12, 12);
            circleParams.leftMargin = 20;
            circleView.setLayoutParams(circleParams);
            imageViewList.add(circleView);
            if(i == 0){
                circleView.setSelected(true);
            }
            binding.linearCircle.addView(circleView);
        }

        // A limit of size-1 (5 for six images) keeps every page alive, so the transformer never
        // sees pages being recreated.
        binding.viewPager.setOffscreenPageLimit(viewList.size() - 1);

        LaliPagerTransformer pagerTransformer = new LaliPagerTransformer();
        binding.viewPager.setPageTransformer(true, pagerTransformer);
        int pageMargin = ScreenUtil.dip2px(this, 10);
        binding.viewPager.setPageMargin(pageMargin);

        depositBannerAdapter = new LaliPkrDepositBannerAdapter(viewList, this);
        binding.viewPager.setAdapter(depositBannerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Only a real page change moves the selection, and it restarts the 4-second
                    // timer. Each automatic advance lands here, which queues the next one.
                    if(lastSelectedCircle != position) {
                        ImageView imageView = imageViewList.get(lastSelectedCircle);
                        imageView.setSelected(false);
                        ImageView curImageView = imageViewList.get(position);
                        curImageView.setSelected(true);
                        lastSelectedCircle = position;
                        if (null != handler) {
                            // Dropping pending messages first keeps at most one advance queued, so
                            // a manual swipe delays the next auto step by a full 4 seconds.
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(1, 4000);
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state, so only user drags update the furthest
                // page touched, not automatic advances.
                if(state == 1){
                    int currentPosition = binding.viewPager.getCurrentItem();
                    if(userTouchBannerPage < currentPosition){
                        userTouchBannerPage = currentPosition;
                    }
                }
            }
        });

        showLoading();
        String base64Str = ptmTradeInfoModel.getQrCode();
        if (!TextUtils.isEmpty(base64Str)) {
            // Strips a PNG data-URI prefix if present, so both bare base64 and data-URI strings
            // decode.
            Bitmap qrCode = bytes64ToBimap(base64Str.replace("data:image/png;base64,",""));
            bitmap = qrCode;
            if (qrCode != null) {
                binding.imgQr.setImageBitmap(qrCode);
            }
            else{
                // A string that does not decode shows the error image and disables the save
                // button. The empty-string branch below only swaps the image; onClick's null check
                // covers it.
                binding.imgQr.setImageResource(R.mipmap.icon_qr_error);
                binding.tvSaveQrToTransfer.setBackgroundResource(R.drawable.view_btn_gray);
                binding.tvSaveQrToTransfer.setClickable(false);
                LaliBuriedUtils.getInstance().saveBuried("qrCode",buriedTitle,LaliBuriedUtils.buiriedLoadComplete,"error");
            }
        }else{
            binding.imgQr.setImageResource(R.mipmap.icon_qr_error);
            LaliBuriedUtils.getInstance().saveBuried("qrCode",buriedTitle,LaliBuriedUtils.buiriedLoadComplete,"error");
        }
        cancelLoading();

        // Each message moves the banner one page on. After the last page (index 5) it jumps to 0
        // without animation instead of scrolling back through every page.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    int currentItem = binding.viewPager.getCurrentItem();
                    if (currentItem >= viewList.size() - 1) {
                        binding.viewPager.setCurrentItem(0, false);
                    } else {
                        binding.viewPager.setCurrentItem(currentItem + 1, true);
                    }
                }
                catch (Exception e){

                }
                // Returning false also lets the Handler's own handleMessage run; that method does
                // nothing for this plain Handler.
                return false;
            }
        });
        // Starts the cycle; later steps are queued by onPageSelected, so this is the only place
        // that sends without a page change.
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    private void cancelLoading() {
        cancelLoadingWithView(binding.layoutLoading);
    }

    private void showLoading() {
        showLoadingWithView(binding.layoutLoading);
    }


    /**
     * Returns null both when the string is not valid base64 (decode throws) and when the bytes are
     * not an image (decodeByteArray returns null).
     */
    public Bitmap bytes64ToBimap(String base64) {
        try {
            byte[] b = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }catch (Exception e){
            return null;
        }
    }

    private void asynSaveBitmap(Bitmap bitmap) {

        // The file name carries the current time in milliseconds, so repeated saves do not
        // overwrite each other.
        synSaveBitmap(bitmap, "pkrqr_" + System.currentTimeMillis()+".jpg", new DownListener() {
            @Override
            public void downFail() {
                // The callbacks hop to the main thread with runOnUiThread, so the toasts, the
                // dialog and cancelLoading run there whichever thread reports the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LaliBuriedUtils.getInstance().saveBuried("saveQrcode", buriedTitle,LaliBuriedUtils.buiriedResponse,"save image fail");
                        cancelLoading();
                        LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_net_error));
                    }
                });
            }

            @Override
            public void downSuccess(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LaliBuriedUtils.getInstance().saveBuried("saveQrcode",buriedTitle,LaliBuriedUtils.buiriedResponse);
                        cancelLoading();

                          // Opens the app dialog first, so the following check can place the
                          // success toast inside that dialog's window when it is showing.
                          checkInstallAppDialog();

                     String contentDes = getAppResource().getString(R.string.tv_qrcode_save_success_des);
                        if(pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()){
                            View dialogView = pkrInstallAppDialog.getWindow().getDecorView();
                            LaliToastUtils toastUtils = new LaliToastUtils.Builder().setSuccess(true).setTitle(contentDes).setParentView((ViewGroup) dialogView).build();
                            toastUtils.showToast();
                        }else {
                            LaliToastUtils toastUtils = new LaliToastUtils.Builder().setSuccess(true).setTitle(contentDes).build();
                            toastUtils.showToast();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Back button in the title bar takes the same path as a hardware back press.
        if (viewId == R.id.tv_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_save_qr_to_transfer) {
            // No decoded QR means there is nothing to save; the click is still tracked before
            // returning.
            if (bitmap == null){
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            LaliBuriedUtils.getInstance().saveBuried("saveQrcode",buriedTitle,LaliBuriedUtils.buiriedClick);

            // On API 30 and up, all-files access chooses the direct file save; otherwise
            // saveImageToGallery is used and no permission is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    asynSaveBitmap(bitmap);
                }
                else {
                    saveImageToGallery(this, bitmap, new DownListener() {
                        @Override
                        public void downFail() {
                            LaliBuriedUtils.getInstance().saveBuried("saveQrcode", buriedTitle,LaliBuriedUtils.buiriedResponse,"error");
                            LaliToastUtil.getInstance().show(getAppResource().getString(R.string.download_fail));
                        }

                        @Override
                        public void downSuccess(Object result) {

                               checkInstallAppDialog();


                            String contentDes = getAppResource().getString(R.string.tv_qrcode_save_success_des);
                            if(pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()){

                                View dialogView = pkrInstallAppDialog.getWindow().getDecorView();
                                LaliToastUtils toastUtils = new LaliToastUtils.Builder().setSuccess(true).setTitle(contentDes).setParentView((ViewGroup) dialogView).build();
                                toastUtils.showToast();
                            }else {
                                LaliToastUtils toastUtils = new LaliToastUtils.Builder().setSuccess(true).setTitle(contentDes).build();
                                toastUtils.showToast();
                            }
                            LaliBuriedUtils.getInstance().saveBuried("saveQrcode",buriedTitle,LaliBuriedUtils.buiriedResponse);
                        }
                    });
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.with(this)
                            .executeObj(this)
                            .requestCode(1002)
                            .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request();
                }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }



    /**
     * Runs for request code 1002 once storage permission is granted; shows the loading view that
     * the save callbacks later hide.
     */
    @PermissionSucceed(requestCode = 1002)
    private void callStorageWrite() {
        showLoading();
        asynSaveBitmap(bitmap);
    }

    @Override
    public void initListener() {

    }

    /**
     * super is not called, so back never closes the screen directly. It only opens the input
     * dialog, whose back action leads to onDialogBack.
     */
    @Override
    public void onBackPressed() {
        LaliBuriedUtils.getInstance().saveBuried("backBtn",buriedTitle,LaliBuriedUtils.buiriedClick);
        if(pkrBankInputDialog != null && !pkrBankInputDialog.isShowing()){
            pkrBankInputDialog.showDialog();
        }
    }

    @Override
    public void onDialogBack() {
        // The leave dialog is built once and reused, so its listener is attached only one time.
        if(depositPkrLeaveDialog == null){
            depositPkrLeaveDialog = new LaliDepositPkrLeaveDialog(this);
            depositPkrLeaveDialog.setOnDialogSureClick(new LaliDepositPkrLeaveDialog.OnDialogSureClick() {
                @Override
                public void onLeavePayment() {
                    if(pkrBankInputDialog != null && pkrBankInputDialog.isShowing()){
                        pkrBankInputDialog.cancel();
                    }
                    depositPkrLeaveDialog.cancel();
                    // Result 292 is also used after a successful submission, so the caller gets
                    // the same code for leaving and for completing.
                    setResult(292);
                    finish();
                    LaliBuriedUtils.getInstance().saveBuried("leavePayBtn",buriedTitle,LaliBuriedUtils.buiriedClick);
                }

                @Override
                public void onSureClick() {
                    depositPkrLeaveDialog.cancel();
                    LaliBuriedUtils.getInstance().saveBuried("keepPayBtn", buriedTitle,LaliBuriedUtils.buiriedClick);
                }
            });
        }
        if(!depositPkrLeaveDialog.isShowing()){
            depositPkrLeaveDialog.showDialog();
        }
    }

    @Override
    public void onWalletCompleteClick(String phone) {
        LaliBuriedUtils.getInstance().saveBuried("complete",buriedTitle, LaliBuriedUtils.buiriedClick);
        // Submission sends the order id read from the intent, the phone typed in the dialog, and
        // the fixed submit type "0".
        LaliTransactionPresent laliTransactionPresent = new LaliTransactionPresent<>();
        ReqPKRDepositInfo reqPKRDepositInfo = new ReqPKRDepositInfo();
        reqPKRDepositInfo.setOrderNo(orderId);
        reqPKRDepositInfo.setUserMobile(phone);
        reqPKRDepositInfo.setSubmitOrderType("0");

        laliTransactionPresent.submitPKRDepositInfo(reqPKRDepositInfo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T errorInfo) {
                // The request may finish after the screen is gone; each callback checks
                // isDestroyed first and then does nothing.
                if (isDestroyed()){
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("complete",buriedTitle,LaliBuriedUtils.buiriedResponse,"error");
                if(pkrBankInputDialog != null && pkrBankInputDialog.isShowing()){
                    pkrBankInputDialog.updateBankInfoState(false,getResources().getString(R.string.tv_net_error));
                }
            }

            @Override
            public <T> void onDataResultSuccess(T dataTag) {
                if (isDestroyed()){
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("complete",buriedTitle,LaliBuriedUtils.buiriedResponse);
                if(pkrBankInputDialog != null && pkrBankInputDialog.isShowing()){
                    pkrBankInputDialog.updateBankInfoState(true,"");
                }
                // The dialog is marked successful before the screen finishes with 292.
                setResult(292);
                finish();
            }

            @Override
            public <T> void onDataResultThrowable(T dataTag, ErrorType errorType, String msg) {
                if (isDestroyed()){
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("complete",buriedTitle,LaliBuriedUtils.buiriedResponse,"error");
                if(pkrBankInputDialog != null && pkrBankInputDialog.isShowing()){
                    pkrBankInputDialog.updateBankInfoState(false,getResources().getString(R.string.tv_net_error));
                }
            }
        });
    }

    @Override
    public void onBankCompleteClick(String mobile) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stops at the first denied result. If the system will not show a rationale again, a
        // custom dialog offers the app's settings page. The request is not forwarded in either
        // case.
        for(int i = 0; i < grantResults.length; i++){
            int item = grantResults[i];
            if (item == PackageManager.PERMISSION_DENIED) {
                LaliBuriedUtils.getInstance().saveBuried("permission",buriedTitle,LaliBuriedUtils.buiriedResponse,"has DENIED");
                if (!ActivityCompat.shouldShowRequestPermissionRationale(LaliDepositPKRWalletActivity.this, permissions[i])) {//只是用户选择了不在提示选择了
                    LaliBuriedUtils.getInstance().saveBuried("permission",buriedTitle,LaliBuriedUtils.buiriedResponse,"has Rationale, show self permission dialog");

                    LaliDialogPermisson dialogPermisson = new LaliDialogPermisson(this);
                    dialogPermisson.setOkClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LaliBuriedUtils.getInstance().saveBuried("permission", buriedTitle,LaliBuriedUtils.buiriedResponse,"go to setting");
                            dialogPermisson.cancel();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        }
                    });
                    dialogPermisson.show();
                }
                // Returning here means a denial is never passed to PermissionHelper, so
                // callStorageWrite does not run.
                return;
            }
        }
        // Reached when no result is denied, including an empty grantResults array; it is then
        // logged as granted.
        LaliBuriedUtils.getInstance().saveBuried("permission", buriedTitle,LaliBuriedUtils.buiriedResponse,"has Granted");
        // Only code 1002 is forwarded, along with the permissions, to PermissionHelper;
        // callStorageWrite carries the same code.
        if (requestCode == 1002) {
            PermissionHelper.requestPermissionsResult(this, requestCode, permissions);
        }
    }

    @Override
    public void onDestroy() {
        // Removing queued messages before destruction stops the timer from advancing a ViewPager
        // that is being torn down.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Reports the furthest banner page the user dragged to, as a string.
        LaliBuriedUtils.getInstance().saveBuried("banner_scroll", "deposit", LaliBuriedUtils.buiriedLoadComplete,userTouchBannerPage+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from an external app, the app dialog closes and the input dialog opens so the
        // user can enter their phone and complete.
        if(isClickToOtherApp){
            if(pkrInstallAppDialog != null && pkrInstallAppDialog.isShowing()){
                pkrInstallAppDialog.cancel();
            }

            if(pkrBankInputDialog != null && !pkrBankInputDialog.isShowing()){
                pkrBankInputDialog.showDialog();
            }
        }
    }
}
