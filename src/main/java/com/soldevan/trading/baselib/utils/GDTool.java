/*
 * Loads images into ImageViews in two ways: by handing URLs straight to Glide, or, in downImg, by
 * downloading the bytes itself on a background executor. In downImg it decodes the bytes into a
 * Bitmap and posts a circle-cropped Glide load back to the activity's UI thread. The single GDTool
 * from getInstance owns the executor, which downImg replaces on each call. Activity state is
 * checked before and after the UI post.
 */
package com.soldevan.trading.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GDTool {

    private static GDTool instance;


    /**
     * Static bridge to the private downImage, so the Runnable in downImg can call it with
     * GDTool.this.
     */
    public static Bitmap downloadBitmap(GDTool tool, String url) {
        return tool.downImage(url);
    }

    /**
     * Replaced on every downImg call; it holds the single-thread executor that runs the latest
     * download.
     */
    private ExecutorService scheduledExecutorService;


    /**
     * Fetches url with GET and decodes the body. It returns null for a non-200 code, undecodable
     * bytes, a zero-sized image or any exception, which is printed.
     */
    private Bitmap downImage(String url) {
        InputStream inputStream = null;
        try {
            URL imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setRequestProperty("Content-Type", "multipart/form-data");
            // Only the connect phase is limited, to 10000 ms; no read timeout is set here.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            //如果请求成功
            if (code == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Copies the stream in 1024-byte chunks until read returns -1, so the whole body
                // is buffered before decoding.
                byte[] chunk = new byte[1024];
                int n;
                while (-1 != (n = inputStream.read(chunk))) {
                    bos.write(chunk, 0, n);
                }
                byte[] dataStream = bos.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(dataStream, 0, dataStream.length);
                if (bitmap == null) {
                    return null;
                } else {
                    if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                        return null;
                    }
                }
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The instance is created on the first call and reused afterward.
     */
    public static GDTool getInstance() {
        if (instance == null)
            instance = new GDTool();
        return instance;
    }


    /**
     * 下载图片
     *
     * @param imgUrl
     * @param defaultImg
     */
    public void downImg(final Activity context, final String imgUrl, final ImageView imageView, final int defaultImg) {
        // Every call gets a fresh executor, and a shut-down executor still finishes its task, so
        // downloads from separate calls can run in parallel, each on its own thread.
        if (scheduledExecutorService == null) {//判断 如果当前线程池为空 则 new 其对象
            scheduledExecutorService = Executors.newSingleThreadExecutor();//初始化单线程池
        } else {
            if (!scheduledExecutorService.isShutdown())//如果池没有被释放 执行shutdown
            {
                scheduledExecutorService.shutdown();//平滑释放池，不论池中是否有线程都执行完毕在释放
            }
            scheduledExecutorService = Executors.newSingleThreadExecutor();//执行完毕重新初始化。
        }
        scheduledExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, which keeps the network call off the UI thread.
                final Bitmap bitmap = downloadBitmap(GDTool.this, imgUrl);
                if (context == null) {
                    return;
                }

                // Stops here if the activity finished or was destroyed while the download ran.
                if (context.isDestroyed() || context.isFinishing()) {
                    return;
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            if (context == null) {
                                return;
                            }
                            // Checked again because the activity can finish between posting this
                            // Runnable and its run on the UI thread.
                            if (context.isDestroyed() || context.isFinishing()) {
                                return;
                            }
                            try {
                                // Passes the already decoded bitmap through Glide to apply a
                                // circular crop and the placeholder. skipMemoryCache keeps these
                                // one-off bitmaps out of Glide's memory cache. A null bitmap
                                // leaves the view untouched, so defaultImg is not shown then.
                                Glide.with(context).load(bitmap).skipMemoryCache(true).placeholder(defaultImg).error(defaultImg)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(imageView);
                            } catch (Exception e) {
                                // Any exception from the Glide call is dropped.
                                return;
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Same as downImg, with the ImageView and default-resource arguments reordered.
     */
    public void loadImage(Activity mContext, String drawItemImg, int imgDefaultRef, ImageView imgView) {
        downImg(mContext, drawItemImg, imgView, imgDefaultRef);
    }

    /**
     * 需要加载 网络图片 的控件
     *
     * @param context
     * @param url
     * @param toView
     */
    public void loadImageWithUrl(Context context, String url, ImageView toView, int imgRes) {
        if (context == null) {
            return;
        }
        // Glide fetches url itself here; imgRes is shown only on error, with no placeholder.
        Glide.with(context).load(url).error(imgRes).into(toView);
    }


    /**
     * 需要加载 网络图片 的控件
     *
     * @param context
     * @param url
     * @param skipMemoryCache
     * @param defaultRes
     * @param toView
     */
    public void loadUrlImageWithCache(Context context, String url, boolean skipMemoryCache, int defaultRes, ImageView toView) {
        if (context == null) {
            return;
        }
        // Passing true bypasses Glide's memory cache for this load; defaultRes serves as both
        // placeholder and error image.
        Glide.with(context).load(url).skipMemoryCache(skipMemoryCache).error(defaultRes).placeholder(defaultRes).into(toView);
    }


}
