/*
 * Abstract chart view that turns touch input into horizontal pan distances and a clamped
 * horizontal scale. onTouchEvent tracks whether fingers are down and how many, then feeds each
 * event once to a gesture detector and a scale detector. Drags and OverScroller flings both reach
 * the abstract onMoveEventScrollX as x deltas, and pinches update mScaleValue. scrollTo and
 * setScrollX are emptied, so the view's own scroll offset never moves.
 */
package com.soldevan.trading.baselib.views.kchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;

// 封装了手势逻辑 事件逻辑的一个视图
public abstract class ScrollAndScaleView extends MySurfaceView implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Set by onLongPress and cleared on up or cancel; while it is set, onScroll ignores drags.
     */
    protected boolean isLongPress = false;
    /**
     * True from ACTION_DOWN until up or cancel; onFling and computeScroll read it through isTouch.
     */
    protected boolean touch = false;

    /**
     * onScale clamps mScaleValue into these bounds; the setters do not check min against max.
     */
    protected float mScaleXMax = 1f;
    protected float mScaleXMin = 0.5f;
    protected GestureDetectorCompat mDetector;
    protected ScaleGestureDetector mScaleDetector;
    private OverScroller mScroller;
    private boolean mMultipleTouch = false;
    private boolean mScrollEnable = true;
    private boolean mScaleEnable = true;

    /**
     * Scroller x already passed on as movement; reset to 0 for each fling because every fling
     * starts at x 0.
     */
    private float flyingStartX = 0.0f;
    //缩放比例
    protected float mScaleValue = 1f;

    public ScrollAndScaleView(Context context) {
        super(context);
        init();
    }

    public ScrollAndScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Clears the will-not-draw flag so onDraw is called.
     */
    private void init() {
        setWillNotDraw(false);

        mDetector = new GestureDetectorCompat(getContext(), this);
        mScaleDetector = new ScaleGestureDetector(getContext(), this);
        mScroller = new OverScroller(getContext());
    }

    @Override
    public void scrollTo(int x, int y) {
        // 这里我们故意不让它执行
    }

    @Override
    public void setScrollX(int value) {
        // 同 scrollTo，不执行
    }

    /**
     * Each frame passes on the scroller's x change since the previous frame. Example: a rightward
     * fling moves currX through 0, 40, 70, giving -40 then -30, the same sign onScroll gets for a
     * rightward drag.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            //判断是否触摸
            if (!isTouch()) {
                float balX = flyingStartX - mScroller.getCurrX();
                onMoveEventScrollX(balX);
                flyingStartX = mScroller.getCurrX();
                // Schedules the next frame; the chain ends once computeScrollOffset returns false.
                invalidate();
            } else {
                //正在触摸时，滚动就停止
                mScroller.forceFinished(true);
            }
        }
    }

    public void changeKLineData() {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

    /**
     * distanceX is the previous x minus the current x, so it is positive when the finger moves
     * left; pinches and long presses do not pan.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLongPress && !isMultipleTouch()) {
            onMoveEventScrollX(distanceX);
            return true;
        }
        return false;
    }

    /**
     * 按x方向的距离移动视图
     *
     * @param distanceX x方向移动的距离
     */
    public abstract void onMoveEventScrollX(float distanceX);

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!isTouch() && isScrollEnable()){
            //重置初始x轴坐标
            flyingStartX = 0.0f;
            // The x limits are unbounded, so the scroller itself never stops at an edge.
            mScroller.fling(0, 0, Math.round(velocityX), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
        return true;
    }

    /**
     * onTouchEvent calls this again on each single-finger move while the flag is set.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        isLongPress = true;
    }


    /**
     * 开始缩放，始终返回true
     **/
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * At or above max, factors above 1 are ignored; at or below min, factors below 1 are ignored.
     * Example with bounds 0.5 to 1: 0.6 times 0.8 gives 0.48, clamped to 0.5, and the hooks get
     * 0.5 and 0.6. The hooks fire only when the value changed.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!isScaleEnable()) return true;
        if (mScaleValue >= mScaleXMax) {
            //大于等于最大值时，只接受小于1的缩放因子
            if (detector.getScaleFactor() > 1) return true;
            float oldScale = mScaleValue;
            mScaleValue *= detector.getScaleFactor();
            mScaleValue = Math.max(mScaleXMin, Math.min(mScaleValue, mScaleXMax));
            if (oldScale != mScaleValue) {
                updateScaleValueChanged(mScaleValue, oldScale);
                onScaleChanged(oldScale, mScaleValue);
            }
        } else if (mScaleValue <= mScaleXMin) {
            //小于等于最小值时，只接受大于1的缩放因子
            if (detector.getScaleFactor() < 1) return true;
            float oldScale = mScaleValue;
            mScaleValue *= detector.getScaleFactor();
            mScaleValue = Math.max(mScaleXMin, Math.min(mScaleValue, mScaleXMax));
            if (oldScale != mScaleValue) {
                updateScaleValueChanged(mScaleValue, oldScale);
                onScaleChanged(oldScale, mScaleValue);
            }
        } else {
            //在最大值和最小值之间时，可大于1也可小于1
            float oldScale = mScaleValue;
            mScaleValue *= detector.getScaleFactor();
            mScaleValue = Math.max(mScaleXMin, Math.min(mScaleValue, mScaleXMax));
            if (oldScale != mScaleValue) {
                updateScaleValueChanged(mScaleValue, oldScale);
                onScaleChanged(oldScale, mScaleValue);
            }
        }
        // Returning true makes the detector measure the next factor from this event rather than
        // the gesture start.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public abstract void onRightSide();

    public abstract void onLeftSide();

    /**
     * Takes the new value first, unlike onScaleChanged.
     */
    public void updateScaleValueChanged(float newValue, float oldValue) {

    }

    /**
     * An override that skips super no longer refreshes through changeKLineData after a scale.
     */
    public void onScaleChanged(float oldScale, float scaleValue) {
        changeKLineData();
    }

    /**
     * Always returns true and ignores the detectors' results; ACTION_MOVE returns inside the
     * switch, so each event reaches both detectors once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touch = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    if (isLongPress) {
                        onLongPress(event);
                    }
                }
                //只要手指数量大于1个，就确定为多点触控
                mMultipleTouch = event.getPointerCount() > 1;

                mDetector.onTouchEvent(event);
                mScaleDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // These are cleared before the detectors see this UP, so a fling from it passes
                // onFling's isTouch check; the invalidate lets computeScroll run it.
                isLongPress = false;
                touch = false;
                changeKLineData();
                invalidate();
                break;

        }

        //只要手指数量大于1个，就确定为多点触控
        mMultipleTouch = event.getPointerCount() > 1;

        mDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);

        return true;
    }

    //判断是否仍在滑动
    public boolean scrollerIsScrollOffset() {
        // computeScrollOffset also advances the fling, so polling this moves it forward.
        if (mScroller != null) {
            return mScroller.computeScrollOffset();
        }
        return false;
    }

    //强制滑动停止
    public void forceScrollFinished() {
        if (mScroller != null) {
            mScroller.forceFinished(true);
        }
    }

    //用户是否正在触摸
    public boolean isTouch() {
        return touch;
    }

    public boolean isMultipleTouch() {
        return mMultipleTouch;
    }


    public float getScaleXMax() {
        return mScaleXMax;
    }

    public void setScaleXMax(float scaleXMax) {
        mScaleXMax = scaleXMax;
    }

    public float getScaleXMin() {
        return mScaleXMin;
    }

    public void setScaleXMin(float scaleXMin) {
        mScaleXMin = scaleXMin;
    }

    public boolean isScrollEnable() {
        return mScrollEnable;
    }

    /**
     * In this class the flag gates only onFling, not drags.
     */
    public void setScrollEnable(boolean scrollEnable) {
        mScrollEnable = scrollEnable;
    }

    public boolean isScaleEnable() {
        return mScaleEnable;
    }

    public void setScaleEnable(boolean scaleEnable) {
        mScaleEnable = scaleEnable;
    }

}
