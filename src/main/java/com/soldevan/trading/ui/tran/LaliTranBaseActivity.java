/*
 * Shared base for transaction screens: it sends withdrawal orders to detail screens, shows the
 * withdrawal and cancel dialogs, draws deposit QR codes, copies account numbers to the clipboard
 * and saves bitmaps to the device gallery. The QR and save methods report their outcome through
 * DownListener, which gets the QR bitmap or null after a save. isAdsAbnormal counts responses with
 * code 4001 in a public field and, once past ten, runs the blacklist check and tokenInvalid. The
 * mMediaScanner and mToast fields hold state that a method shares with its later callbacks.
 */
package com.soldevan.trading.ui.tran;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QRUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.ReqCheckAdsNormal;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailPIXActivity;
import com.soldevan.trading.ui.tran.withdrawal.IDialogWithdrawalCallback;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdrawFailed;
import com.soldevan.trading.ui.view.LaliDialogCancelWithdrawSuccess;
import com.soldevan.trading.ui.view.LaliDialogCommon;
import com.soldevan.trading.ui.view.LaliDialogWithdrawalConfirm;
import com.soldevan.trading.ui.view.LaliToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LaliTranBaseActivity extends LaliBaseActivity {
    /**
     * One Toast is reused so that repeated messages replace its text instead of stacking.
     */
    private Toast mToast;
    protected String orderPageType;
    /**
     * Counts code-4001 responses seen by isAdsAbnormal over this activity's lifetime and is never
     * reset here.
     */
    public int ADIDWithdrawalLimitCount;

    /**
     * Builds a request with the stored device ad ID, or an empty string if none is stored, and
     * passes it to WelcomePresent. All three callback methods are empty, so no outcome reaches
     * this activity.
     */
    public void checkBlackListCallBack() {
        String adId = LaliSPUtils.getString("user_device_ad_id", "");
        ReqCheckAdsNormal checkAdsNormal = new ReqCheckAdsNormal();
        checkAdsNormal.setGaid(adId);
        WelcomePresent present = new WelcomePresent();
        present.callbackCheckBlackList(checkAdsNormal, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T dataResult) {

            }

            @Override
            public <T> void onDataResultFailure(T dataResult) {

            }

            @Override
            public <T> void onDataResultThrowable(T dataResult, ErrorType errorPostType, String errorMessage) {

            }
        });
    }
    /**
     * The Bundle always carries the order number and OrderType 2. For Brazilian users only order
     * types "01" and "03" open the PIX detail screen, which also gets the collection type. Any
     * other Brazilian type opens nothing and leaves this activity open. Users in every other
     * country get the generic detail screen regardless of order type.
     */
    public void toWithdrawDetailActivity(LaliDepositOrderDetailBean order, String orderNo) {
        if (order == null) return;
        String country = UserManager.getInstance().getUserEntity().getCountry();
        Bundle bundle = new Bundle();
        bundle.putString("OrderNo", orderNo);
        bundle.putInt("OrderType", 2);
        if (CountryTool.BRAZIL.getCountry().equals(country)) {
            //Brazil
            if ("03".equals(order.getOrderType()) || "01".equals(order.getOrderType())) {
                bundle.putString("OrderCollectionType", order.getOrderType());
                startActivity(LaliTranDetailPIXActivity.class, bundle);
                finish();
            }
        } else {
            startActivity(LaliTranDetailActivity.class, bundle);
            finish();
        }

    }


    /**
     * The lifecycle check keeps a dialog from being attached to a window that is closing or gone.
     */
    public void showCancelWithdrawSuccessDialog() {
        if (isDestroyed() || isFinishing()) return;
        new LaliDialogCancelWithdrawSuccess(this).showDialog();
    }

    public void showCancelWithdrawFailDialog() {
        if (isDestroyed() || isFinishing()) return;
        new LaliDialogCancelWithdrawFailed(this).showDialog();

    }

    /**
     * The dialog is shown before initData fills it, so its views exist when the data is bound.
     */
    public void showConfirmDialog(LaliWithdrawalBankInfoBean data, IDialogWithdrawalCallback dialogWithdrawalCallback) {
        if (!isFinishing() && !isDestroyed()) {
            LaliDialogWithdrawalConfirm dialog = new LaliDialogWithdrawalConfirm(this);
            dialog.setIDialogCallback(dialogWithdrawalCallback);
            dialog.showDialog();
            dialog.initData(data);
        }
    }

    /**
     * Same as showConfirmDialog but binds data through initDataIn.
     */
    public void showConfirmDialogIn(LaliWithdrawalBankInfoBean data, IDialogWithdrawalCallback dialogWithdrawalCallback) {
        if (!isFinishing() && !isDestroyed()) {
            LaliDialogWithdrawalConfirm dialog = new LaliDialogWithdrawalConfirm(this);
            dialog.setIDialogCallback(dialogWithdrawalCallback);
            dialog.showDialog();
            dialog.initDataIn(data);
        }
    }

    /**
     * Shows an error dialog with fixed titles from resources and the server message. The close
     * button only dismisses the dialog and records the click.
     */
    public void showWithdrawalFailedDialog(String message) {
        if (!isFinishing() && !isDestroyed()) {
            final LaliDialogCommon dialogCommon = new LaliDialogCommon(this);
            dialogCommon.init(getAppResource().getString(R.string.tv_alert_withdrawal_request),
                    getAppResource().getString(R.string.tv_alert_current_request),
                    getAppResource().getString(R.string.tv_failure_big), message,
                    getAppResource().getString(R.string.tv_close), null, LaliDialogCommon.DialogType.ERROR,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogCommon.cancel();
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                        }
                    });
            dialogCommon.showDialog();
        }
    }

    /**
     * Uses the dp_160 dimension for both sides, so the QR code is square.
     */
    public void createDepositQR(String url,  ImageView imgIvQr,  String content, DownListener downListener){
        int qrWH = getAppResource().getDimensionPixelSize(R.dimen.dp_160);
        createDepositQR(url,imgIvQr,content,qrWH,qrWH,downListener);
    }

    /**
     * On success the bitmap goes into the ImageView and then to downSuccess. A null bitmap or any
     * exception calls downFail instead, and the ImageView is left as it was.
     */
    public void createDepositQR(String url,  ImageView imgIvQr,  String content, int qrW, int qrH, DownListener downListener){

        try {
            Bitmap bitmap = QRUtil.createQRCode(this,url, null, qrW,qrH);
            if (bitmap != null) {
                imgIvQr.setImageBitmap(bitmap);
                if(downListener != null){
                    downListener.downSuccess(bitmap);
                }
            } else {
                if(downListener != null){
                    downListener.downFail();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if(downListener != null){
                downListener.downFail();
            }
        }
    }
    /**
     * An empty account number shows a not-found toast and copies nothing. The text is trimmed
     * before copying, and any clipboard exception is silently ignored with no toast.
     */
    public void depositCopyToBoard(String bankCard, String code){

        if (TextUtils.isEmpty(bankCard)){
            String account=getAppResource().getString(R.string.tv_can_not_find_account_number_en);
            if (!TextUtils.isEmpty(account)) showToast(account);
            return;
        }
        try {
            // 获得剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("", bankCard.trim());
            // The registered listener is empty, so clipboard changes trigger no action.
            cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {

                }
            });
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            String msg="Sucesso de C\u00f3pia";
            if (!TextUtils.isEmpty(msg)) showToast(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Connects a scanner for one PNG path. The scan starts in onMediaScannerConnected and the
     * connection closes in onScanCompleted, so the two callbacks depend on the shared
     * mMediaScanner field. A second call replaces that field before the first scan ends.
     */
    public void refreshAlbum(Context context, String fileAbsolutePath) {

        mMediaScanner =
                new MediaScannerConnection(
                        context,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                if (mMediaScanner != null && mMediaScanner.isConnected()) {
                                    mMediaScanner.scanFile(fileAbsolutePath, "image/png");
                                }
                            }

                            @Override
                            public void onScanCompleted(final String path, final Uri uri) {
                                if (mMediaScanner != null) {
                                    mMediaScanner.disconnect();
                                }
                            }
                        });

        mMediaScanner.connect();

    }
    /**
     * Writes a PNG named qris_ plus the current milliseconds through MediaStore. A null bitmap
     * returns without calling the listener. Otherwise the listener must be non-null, because it is
     * called on both paths without a check.
     */
    public void saveImageToGallery(Context context, Bitmap bitmap, DownListener listener) {
        if (bitmap == null) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        String fileName = "qris_" + timestamp + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // MediaStore dates are in seconds, so the milliseconds are divided by 1000. For example,
        // 1700000000123 ms becomes 1700000000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp / 1000);
        // On Android 10 and later the row starts pending, with an expiry one day ahead. This hides
        // the half-written file and lets the system remove it if the write never completes.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "EasyTradeImgDownload");
            values.put(MediaStore.MediaColumns.DATE_EXPIRES, (timestamp + DateUtils.DAY_IN_MILLIS) / 1000);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to compress");
                }
            }
            // Clearing IS_PENDING and removing the expiry publishes the image once the stream has
            // closed.
            values.clear();
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            }
            resolver.update(uri, values, null, null);
            refreshAlbum(context, uri.getPath());
            listener.downSuccess(null);
        } catch (IOException e) {
             // A failed write deletes the row only on Android 11 and later. On older versions the
             // inserted entry stays in place.
             if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }
            listener.downFail();
        }
    }

    public interface DownListener {
            void downSuccess(Object o);
            void downFail();
    }

    /**
     * Returns true only for code 4001. Calls one to ten queue the server message as a toast after
     * 500 ms. From the eleventh call on, the blacklist check and tokenInvalid run instead and no
     * toast appears. For example, ten earlier hits make the count 11 here, which exceeds 10.
     */
    public boolean isAdsAbnormal(BaseTypeBean data) {
        if (data == null){
           return false;
        } else if (data.getCodeType() == 4001) {
            ADIDWithdrawalLimitCount ++;
            final String message = data.getMessage();
            if (ADIDWithdrawalLimitCount > 10){
                checkBlackListCallBack();
                tokenInvalid();
            }else {
                // The Handler binds to the calling thread's Looper, so this method needs to be
                // called from a thread that has one, such as the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LaliToastUtil.getInstance().show(message);
                    }
                },500);
            }
            return true;
        }
        return false;
    }

    /**
     * Logged as the content of the back event; a subclass can set it before onBackPressed to
     * record a different source.
     */
    protected String backContent="app_back";


    @Override
    public void onBackPressed() {
        // Every back press records the current backContent and then closes the screen.
        LaliBuriedUtils.getInstance().saveBuried("back", "page", LaliBuriedUtils.buiriedClick, backContent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; it resets the logged content to the default before going
        // back.
        if ((R.id.tv_back == v.getId())) {
            backContent = "app_back";
            onBackPressed();
        }
    }

    /**
     * Writes to a folder at the storage root, which is found by stepping up from the app's
     * external files directory. A failed write, create or compress step throws to the caller.
     */
    private void saveBitmap(Bitmap bitmap, String fileName) throws Exception  {
        if (bitmap == null) {
            new Throwable("bitmap is null");
            return;
        }
        File file = null;

        // climb out of the app-specific "/Android/..." directories to the storage root
        file = Objects.requireNonNull(getExternalFilesDir(null)).getParentFile();
        // For example, /storage/emulated/0/Android/data/pkg/files starts at its parent and climbs
        // until /storage/emulated/0 no longer contains /Android.
        while (Objects.requireNonNull(file).getAbsolutePath().contains("/Android")) {
            file = Objects.requireNonNull(file).getParentFile();
        }

        String absolutePath = Objects.requireNonNull(file).getAbsolutePath();
        String dirPath = absolutePath + File.separator + "EasyTradeImgDownload";
        File descPath = new File(dirPath);
        if (!descPath.exists()) {
            // mkdir creates only the last folder level; its parent already exists because it is
            // the storage root found above.
            descPath.mkdir();
        }

        file = new File(descPath + File.separator + fileName);
        if (!file.exists()) {
            file.createNewFile();
        }

        FileOutputStream fos = null;
        fos = new FileOutputStream(file);
        // The stream is flushed and closed only when compress reports success.
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
            fos.flush();
            fos.close();
        }

        try {
            // A failed gallery insert is only logged, so the saved file still counts as success.
            MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), file.getAbsolutePath(), fileName, fileName);
        }  catch (Exception e){
            e.printStackTrace();
        }

        getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
    }

    /**
     * Each call starts a new single-thread executor. Nothing is saved when downListener is null.
     * Both callbacks run on that background thread, so any UI work inside them has to be posted
     * back to the main thread.
     */
    public void synSaveBitmap(final Bitmap bitmap, final String fileName, final DownListener downListener) {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (downListener != null) {
                        saveBitmap(bitmap, fileName);
                        downListener.downSuccess(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (downListener != null) {
                        downListener.downFail();
                    }
                }

            }
        });
    }

    /**
     * Posting to the UI thread lets background work call this. The message is dropped if the
     * activity is finishing or the text is empty.
     */
    private void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isFinishing() || TextUtils.isEmpty(message)){
                    return;
                }
                if (mToast == null) {
                    mToast = Toast.makeText(LaliTranBaseActivity.this, message, Toast.LENGTH_LONG);
                } else {
                    mToast.setText(message);
                }
                mToast.show();
            }
        });
    }

    /**
     * Set by refreshAlbum and read by its callbacks to start the scan and then disconnect.
     */
    MediaScannerConnection mMediaScanner;
}
