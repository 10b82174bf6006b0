/*
 * Runs a drawing loop on its own thread that paints onto a SurfaceHolder's canvas once per request
 * and blocks on a monitor in between. run pauses itself before each frame. Under lockSurfaceObject
 * it locks the canvas, clears it and passes it to the listener, then waits on lockObject until
 * surfaceInvalidate resumes it and notifies. surfaceCreated and closeSurfaceDraw switch
 * surfaceIsAlive on and off, which gates drawing. detachWindowReleaseThread ends the loop for
 * good. The listener receives each canvas, short diagnostic messages through sendException, and a
 * request to build a replacement thread.
 */
package com.soldevan.trading.baselib.views.kchart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

public class MySurfaceThread extends Thread {
    private final SurfaceHolder mSurfaceHolder;

    /**
     * Held for a whole frame and while surfaceIsAlive changes, so closeSurfaceDraw cannot finish
     * while a canvas is still locked.
     */
    private final Object lockSurfaceObject = new Object();
    /**
     * Monitor the loop sleeps on; surfaceInvalidate and detachWindowReleaseThread notify it.
     */
    private final Object lockObject = new Object();
    private String tagThreadStr;
    private boolean threadIsBreak;
    private boolean isDetachedWindow;
    private boolean surfaceIsAlive;
    private OnSurfaceThreadDrawListener onSurfaceThreadDrawListener;
    private boolean isPauseDraw;
    /**
     * Counts surfaceInvalidate calls since run last reset it, capped at 10.
     */
    private int safeCount = 0;

    public MySurfaceThread(SurfaceHolder mSurfaceHolder) {
        this.mSurfaceHolder = mSurfaceHolder;
        isDetachedWindow = false;
        threadIsBreak = false;
        // Starting paused makes the first pass of run skip drawing and wait until the surface
        // exists and a frame is requested.
        pauseSurfaceThread();
    }


    /**
     * The listener is asked for a new thread only once the loop has ended and at least ten
     * requests have gone unserved. For example, the tenth call after the last reset fires it, and
     * the cap keeps every later call firing too.
     */
    private void threadSafeLoop() {
        safeCount++;
        if (safeCount >= 10) {
            safeCount = 10;
        }
        if (threadIsBreak && safeCount >= 10) {
            if (onSurfaceThreadDrawListener != null) {
                onSurfaceThreadDrawListener.sendException("Invalidate_isBreak", null);
                onSurfaceThreadDrawListener.needCreateNewThread();
            }
        }
    }

    /**
     * 等待，隐藏和销毁的时候，线程阻塞等待
     * 当surface创建之后，重新启动线程
     */
    private void waitThread() {
        try {
            if (!isDetachedWindow) {
                synchronized (lockObject) {
                    // Checked again under the lock so a detach or invalidate that notifies between
                    // the first check and wait() cannot leave this thread blocked forever.
                    if (!isDetachedWindow && isPauseDraw) {
                        lockObject.wait();
                    }
                }
            }
        } catch (Exception e) {
            // 等待被中断时，继续下一轮循环
        }
    }

    /**
     * surface销毁时，暂停线程的绘制
     */
    public void closeSurfaceDraw() {
        try {
            if (onSurfaceThreadDrawListener != null) {
                onSurfaceThreadDrawListener.sendException("surfaceDestroyed:" + tagThreadStr, null);
            }
            // Entering this lock blocks until a frame in progress releases it, so the surface is
            // not marked dead mid-draw.
            synchronized (lockSurfaceObject) {
                surfaceIsAlive = false;
                pauseSurfaceThread();
            }
        } catch (Exception e) {
            if (onSurfaceThreadDrawListener != null) {
                onSurfaceThreadDrawListener.sendException("closeSurfaceDraw", e);
            }
        } finally {
            surfaceIsAlive = false;
            pauseSurfaceThread();
        }
    }

    /**
     * 释放线程，通知等待的线程执行
     */
    public void detachWindowReleaseThread() {
        // The listener is cleared first so no callback reaches the view after release.
        this.onSurfaceThreadDrawListener = null;
        this.isDetachedWindow = true;
        this.surfaceIsAlive = false;
        synchronized (lockObject) {
            // Wakes a waiting run loop, which then sees isDetachedWindow and returns.
            lockObject.notifyAll();
        }
    }

    public boolean isThreadIsBreak() {
        return threadIsBreak;
    }

    /**
     * 暂停线程
     */
    public void pauseSurfaceThread() {
        this.isPauseDraw = true;
    }

    /**
     * 恢复线程
     */
    public void resumeSurfaceThread() {
        this.isPauseDraw = false;
    }

    /**
     * 重写线程启动方法
     */
    @Override
    public void run() {
        tagThreadStr = "SFThread " + this.getId();
        this.setName(tagThreadStr);
        Canvas canvas;
        while (true) {
            if (isDetachedWindow) {
                // Lets the owner tell, through isThreadIsBreak, that this thread can no longer
                // draw and must be replaced.
                threadIsBreak = true;
                return;
            }
            threadIsBreak = false;
            safeCount = 0;
            if (!isPauseDraw) {
                // One draw per wake-up: pausing before drawing means the next frame needs
                // another surfaceInvalidate, and one arriving mid-draw is kept.
                pauseSurfaceThread();
                synchronized (lockSurfaceObject) {
                    // If the surface was destroyed, the request is dropped, because the pause
                    // above has already consumed it.
                    if (surfaceIsAlive) {
                        canvas = null;
                        try {
                            // lockCanvas can return null when the surface is not ready; nothing is
                            // drawn or posted then.
                            canvas = mSurfaceHolder.lockCanvas();
                            if (canvas != null) {
                                // Clearing every pixel to transparent makes each frame start empty
                                // instead of on top of the last one.
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                if (onSurfaceThreadDrawListener != null) {
                                    onSurfaceThreadDrawListener.onThreadSurfaceDraw(canvas);
                                }
                            }
                        } catch (Exception e) {
                            if (onSurfaceThreadDrawListener != null) {
                                onSurfaceThreadDrawListener.sendException("runDraw", e);
                            }
                        } finally {
                            // Only a canvas that was actually locked is posted back.
                            if (canvas != null) {
                                try {
                                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                                } catch (Exception e) {
                                    if (onSurfaceThreadDrawListener != null) {
                                        onSurfaceThreadDrawListener.sendException("unlockCanvasAndPost:" + tagThreadStr, e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            waitThread();
        }
    }

    public void setOnSurfaceThreadDrawListener(OnSurfaceThreadDrawListener onSurfaceThreadDrawListener) {
        this.onSurfaceThreadDrawListener = onSurfaceThreadDrawListener;
    }

    /**
     * 监听surface尺寸更改
     */
    public void surfaceChanged(int format, int width, int height) {
        if (onSurfaceThreadDrawListener != null) {
            onSurfaceThreadDrawListener.sendException("surfaceChange:w:" + width + "h:" + height + "f:" + format, null);
        }
    }

    /**
     * surface创建，恢复线程的执行
     */
    public void surfaceCreated() {
        // Set under the draw lock so it cannot change in the middle of a frame.
        synchronized (lockSurfaceObject) {
            surfaceIsAlive = true;
        }
        resumeSurfaceThread();
        // Wakes the loop so the new surface gets its first frame.
        surfaceInvalidate();
    }

    /**
     * 界面刷新，通知等待的线程继续执行
     */
    public void surfaceInvalidate() {
        if (isDetachedWindow) {
            if (onSurfaceThreadDrawListener != null) {
                onSurfaceThreadDrawListener.sendException("Invalidate_isDetachedWindow", null);
            }
            return;
        }
        // A request made while the surface is gone is dropped rather than queued; surfaceCreated
        // triggers the next draw.
        if (!surfaceIsAlive) {
            if (onSurfaceThreadDrawListener != null) {
                onSurfaceThreadDrawListener.sendException("Invalidate_surfaceIsAlive=false", null);
            }
            return;
        }
        try {
            synchronized (lockObject) {
                // The flag is set inside the same lock that waitThread checks, so the waiter
                // cannot miss it.
                resumeSurfaceThread();
                lockObject.notifyAll();
            }
        } catch (Exception e) {
            if (onSurfaceThreadDrawListener != null) {
                onSurfaceThreadDrawListener.sendException("surfaceInvalidate", e);
            }
        } finally {
            // Only requests that reach the try are counted; the early returns above skip this.
            threadSafeLoop();
        }
    }

    /**
     * The draw callback runs on this thread while lockSurfaceObject is held. sendException carries
     * a null exception for purely informational messages.
     */
    public interface OnSurfaceThreadDrawListener {
        void onThreadSurfaceDraw(Canvas canvas);

        void sendException(String msg, Exception e);

        void needCreateNewThread();

    }


}
