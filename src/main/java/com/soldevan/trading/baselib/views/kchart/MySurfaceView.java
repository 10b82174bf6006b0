/*
 * Abstract SurfaceView that owns a MySurfaceThread, forwards the SurfaceHolder lifecycle to it and
 * serves as its listener. Subclasses draw in onSurfaceDraw, implement sendException and call
 * surfaceInvalidate to request a frame. The thread starts in the constructor but draws only after
 * surfaceCreated. detachWindowReleaseThread must be called once the view is finished so the loop
 * returns.
 */
package com.soldevan.trading.baselib.views.kchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public abstract class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, MySurfaceThread.OnSurfaceThreadDrawListener {

    /**
     * 线程的包装类
     */
    private MySurfaceThread mySurfaceThread;
    /**
     * 控件高
     */
    private int surfaceH;
    /**
     * 控件宽
     */
    private int surfaceW;
    /**
     * SurfaceHolder
     */
    protected final SurfaceHolder mSurfaceHolder;
    /**
     * 扩展属性，设置内部图表的背景色
     */
    protected int mBgColorResource;

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // A translucent format lets the transparent clear in the draw loop show what lies beneath
        // the surface.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        this.setZOrderMediaOverlay(true);
        createSurfaceThread();
    }

    private void createSurfaceThread() {
        mySurfaceThread = new MySurfaceThread(mSurfaceHolder);
        mySurfaceThread.setOnSurfaceThreadDrawListener(this);
        mySurfaceThread.start();
    }

    /**
     * 界面销毁时，调用此方法，结束线程的执行
     */
    public void detachWindowReleaseThread() {
        if (mySurfaceThread != null) {
            mySurfaceThread.detachWindowReleaseThread();
        }
    }

    public abstract void onSurfaceDraw(Canvas canvas);

    @Override
    public void needCreateNewThread() {
        // The fresh thread's surface is not alive, so it ignores invalidates and draws only after
        // the next surfaceCreated.
        createSurfaceThread();
        sendException("error:needCreateNewThread:" + mySurfaceThread.toString(), null);
    }

    @Override
    public void onThreadSurfaceDraw(Canvas canvas) {
        onSurfaceDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int mBgColorResource) {
        this.mBgColorResource = mBgColorResource;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (mySurfaceThread != null) {
            mySurfaceThread.surfaceChanged(format, width, height);
        }
        // surfaceCreated zeroes the size, so the first change after creation is just recorded,
        // since creation already asked for a frame. Example: 0x0, then 1080x600 is recorded;
        // 1080x800 redraws; 1080x800 again returns.
        if (surfaceH == 0 || surfaceW == 0) {
            surfaceH = height;
            surfaceW = width;
        } else {
            if (surfaceW == width && surfaceH == height) {
                return;
            }

            surfaceH = height;
            surfaceW = width;

            surfaceInvalidate();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceW = 0;
        surfaceH = 0;
        sendException("surfaceCreated:" + mySurfaceThread.toString(), null);
        // A thread whose run has returned cannot be restarted, so a new one is built.
        if (mySurfaceThread == null || mySurfaceThread.isThreadIsBreak()) {
            createSurfaceThread();
            sendException("error:createNewThread" + mySurfaceThread.toString(), null);
        }
        if (mySurfaceThread != null) {
            mySurfaceThread.surfaceCreated();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (mySurfaceThread != null) {
            mySurfaceThread.closeSurfaceDraw();
        }
    }

    /**
     * 刷新界面
     */
    public void surfaceInvalidate() {
        if (mySurfaceThread != null) {
            mySurfaceThread.surfaceInvalidate();
        }
    }

}
