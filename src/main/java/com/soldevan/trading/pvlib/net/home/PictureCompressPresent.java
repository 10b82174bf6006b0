/*
 * Shrinks an image given by content URI to a JPEG of at most about 200 KB and delivers it
 * asynchronously through OnBitmapCallBack. zipBitmapSize runs on an RxJava io thread, where it
 * reads the source size from the content resolver and refuses sources over 10 MiB. It then decodes
 * a screen-sized sample with compressQuality, rotates it by the EXIF angle from getRotate via
 * rotateBitmap, and lowers JPEG quality in steps of 10. The bytes go to the main thread, where
 * they are checked and decoded once more before the callback. The fields sourceByteLength and
 * zipOption are written on the io thread and read by the main-thread observer to build status
 * messages.
 */
package com.soldevan.trading.pvlib.net.home;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.soldevan.trading.baselib.utils.LaliFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PictureCompressPresent {

    /**
     * Source size in bytes as text, taken from the SIZE column; set by each zipBitmapSize call and
     * echoed in both failure and success messages.
     */
    private String sourceByteLength;
    /**
     * Quality value stored by zipBitmapSize and read by the observer for its message; overlapping
     * calls on one instance share this and sourceByteLength.
     */
    private int zipOption;

    /**
     * Decodes the image downsampled so its shorter side lands near the matching requested
     * dimension, or returns null when the URI cannot be opened. The URI is opened twice: a
     * bounds-only pass fills outWidth and outHeight without allocating pixels, then the real
     * decode runs.
     */
    private Bitmap compressQuality(Context context, String imgPath, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只读取图片尺寸
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.parse(imgPath)), null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            // Calculate inSampleSize
            // Decode bitmap with inSampleSize set
            options.inDither = false;
            // RGB_565 takes two bytes per pixel and keeps no alpha, half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;

            // Zero sizes mean the bounds pass read nothing, and a zero request gives no target, so
            // either case keeps inSampleSize at 1.
            if (width != 0 && height != 0) {
                if (reqWidth != 0 && reqHeight != 0) {
                    if (height > reqHeight || width > reqWidth) {
                        // Calculate ratios of height and width to requested height and width
                        //计算原图的宽高与期望值的比例
                        int widthRatio = 1, heightRatio = 1;
                        // Both ratios get one value, so the min below is just that value. Example:
                        // a 4000x3000 source with a 1080x1920 request gives round(3000/1920) =
                        // round(1.56) = 2; a 3000x4000 source gives round(3000/1080) = 3. A result
                        // of 0, as for a 1200x800 source, is treated by BitmapFactory as 1.
                        if (width > height) {
                            widthRatio = heightRatio = Math.round((float) height / reqHeight);
                        } else {
                            widthRatio = heightRatio = Math.round((float) width / reqWidth);
                        }

                        options.inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
                    }

                }
            }
            // Without this reset the second decode would again return only bounds and a null
            // bitmap.
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.parse(imgPath)), null, options);
        } catch (FileNotFoundException exception) {
            exception.printStackTrace();
        }

        return null;
    }

    /**
     * 获取图片文件的旋转角度
     */
    public int getRotate(Context context, String path) {
        int digree = 0;
        int ori = -1;
        try {
            // The URI is resolved to a file path because the ExifInterface here is built from a
            // path.
            Uri uri = Uri.parse(path);
            String realPath = LaliFileUtils.getFilePathFromURI(context, uri);

            ExifInterface exif = new ExifInterface(realPath);


            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    -1);

            ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    -1);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        // Only the three plain rotations give a nonzero angle; normal, mirrored, missing (-1) and
        // other values leave 0, as does an IOException above.
        switch (ori) {
            case ExifInterface.ORIENTATION_UNDEFINED:
                digree = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                digree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                digree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                digree = 270;
                break;
        }
        return digree;
    }

    /**
     * 旋转图片
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float rotateDegree) {
        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(rotateDegree);
        Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        // createBitmap can return the source object itself when the matrix changes nothing; the
        // original is recycled only when a new bitmap was made, so callers must use the returned
        // bitmap and not the one passed in.
        if (rotaBitmap.equals(bitmap)) {
            return rotaBitmap;
        }
        bitmap.recycle();
        return rotaBitmap;
    }

    /**
     * Both methods are called on the main thread. Failure gets a byte count, either the source
     * size or the result length, with a status text.
     */
    public interface OnBitmapCallBack {
        void onBitMapSuccess(Bitmap bitmap, byte[] byteArray, String message);

        void onBitmapFail(long length, String message);
    }


    /**
     * 压缩指定的图片到指定的byte.length之内，此方法为异步
     */
    public byte[] zipBitmapSize(final Activity activity, final String path, final OnBitmapCallBack onBitmapCallBack) {
        // The return value is always an empty array; the compressed bytes arrive only through
        // onBitmapCallBack. The too-large and finishing paths emit nothing, so the observer does
        // not fire for them.
        try {
            Observable.create(new ObservableOnSubscribe<byte[]>() {
                @Override
                public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                    byte[] bytes;
                    try {

                        // A null cursor throws here; the catch below turns any exception into an
                        // empty array, which the observer reports as a failure.
                        Cursor cursor = activity.getContentResolver().query(
                                Uri.parse(path), null, null,
                                null,
                                null);
                        int index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                        cursor.moveToFirst();
                        final long size = cursor.getLong(index);
                        cursor.close();
                        sourceByteLength = size + "";

                        // 10 * 1024 * 1024 = 10485760 bytes; larger sources are rejected before
                        // decoding, with the failure posted to the UI thread only while the
                        // activity is alive.
                        if (size > 10 * 1024 * 1024L) {
                            if (onBitmapCallBack != null && !activity.isDestroyed() && !activity.isFinishing())
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onBitmapCallBack.onBitmapFail(size, "false,too large:" + sourceByteLength);
                                    }
                                });
                            return;
                        }
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }

                        // The screen size in pixels is the downsampling target, e.g. 1080x1920 on
                        // a portrait phone.
                        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                        int reqWidth = dm.widthPixels;
                        int reqHeight = dm.heightPixels;

                        Bitmap bitmap = compressQuality(activity, path, reqWidth, reqHeight);
                        // Falls back to a full-size decode when the sampled decode returned null.
                        if (bitmap == null)
                            bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(Uri.parse(path)));

                        int degree = getRotate(activity, path);
                        if (degree != 0)
                            bitmap = rotateBitmap(bitmap, degree);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int options = 100;//压缩百分比，100表示不压缩，范围（0-100）
                        // The first pass uses quality options (100); the loop then drops by 10
                        // per step.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

                        // Integer division keeps the loop going while the output is at least 201 *
                        // 1024 = 205824 bytes. Qualities tried are 100, 90, down to 10; if quality
                        // 10 is still too big, options drops to 0 and the loop stops with the
                        // quality-10 bytes in baos.
                        while (baos.toByteArray().length / 1024 > 200) { //循环判断如果压缩后图片是否大于200kb,大于继续压缩
                            options -= 10;//每次都减少10
                            if (options <= 0) {
                                break;
                            }
                            baos.reset();//重置baos即清空baos
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                        }

                        // When the loop ran out this stores 0, while the kept bytes were written
                        // at quality 10.
                        zipOption = options;

                        bytes = baos.toByteArray();
                    } catch (Exception exception) {
                        // An empty array still reaches onNext, which reports it as a failure with
                        // length 0.
                        bytes = new byte[]{};
                    }
                    e.onNext(bytes);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<byte[]>() {
                        @Override
                        public void onNext(byte[] byteArray) {
                            if (onBitmapCallBack != null) {
                                int length = byteArray.length;
                                // Length 0 marks a failure from the io thread; the upper bound is
                                // the same 10 MiB as the source limit.
                                if (length > 10 * 1024 * 1024 || length <= 0) {
                                    onBitmapCallBack.onBitmapFail(length, "false,option:" + zipOption + "size:" + length + "source:" + sourceByteLength);
                                } else {
                                    // Decoding the bytes again gives the callback a bitmap
                                    // matching exactly what the JPEG holds.
                                    Bitmap finallyBitmap = BitmapFactory.decodeByteArray(byteArray, 0, length);
                                    onBitmapCallBack.onBitMapSuccess(finallyBitmap, byteArray, "true,option:" + zipOption + "size:" + length + "source:" + sourceByteLength);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new byte[]{};
    }
}
