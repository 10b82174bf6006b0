/*
 * A floating button shows an icon and text, then shrinks to a fixed square five seconds after it
 * is shown, using a main-thread Handler and an animated transition. Tapping it while collapsed
 * expands it again and restarts the timer; tapping it while expanded forwards the tap to the
 * OnFabClickListener. The constructor, initClose, initExpand and onConfigurationChanged share
 * isExpand, expandWidth and needRecalculateWidth. The content views are bound only when attrs are
 * supplied.
 */
package com.soldevan

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.soldevan.trading.R

/**
 * 悬浮按钮View
 */
class FabView : LinearLayout, View.OnClickListener {
    /**
     * 悬浮按钮点击事件
     */
    private var onFabClickListener: OnFabClickListener? = null

    /**
     * 展开后的宽度
     */
    private var expandWidth = 0

    /**
     * 是否重载计算展开宽度标志位
     */
    private var needRecalculateWidth = false

    /**
     * 是否处于展开状态
     */
    internal var isExpand = true

    /**
     * 属性键: fab_defaultWidth
     *
     *
     * 默认宽度
     */
    private val defaultWidthAttr = R.styleable.FabView_fab_defaultWidth

    /**
     * 属性键: fab_defaultHeight
     *
     *
     * 默认高度
     */
    private val defaultHeightAttr = R.styleable.FabView_fab_defaultHeight

    /**
     * 属性键: fab_leftPadding
     */
    private val startPaddingAttr = R.styleable.FabView_fab_leftPadding

    /**
     * 属性键: fab_rightPadding
     */
    private val endPaddingAttr = R.styleable.FabView_fab_rightPadding

    /**
     * 属性键: fab_icon
     *
     *
     * 图标
     */
    private val fabIconAttr = R.styleable.FabView_fab_icon

    /**
     * 属性键: fab_content
     *
     *
     * 文本
     */
    private val fabContentAttr = R.styleable.FabView_fab_content

    /**
     * 属性键: fab_bg
     *
     *
     * 背景图
     */
    private val fabBgAttr = R.styleable.FabView_fab_bg

    /**
     * 展开和关闭handler消息
     */
    private val collapseMsg = 1

    /**
     * 收到消息后自动收起的Handler
     */
    private val expandHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == collapseMsg) initClose()
        // Returning true marks every message as handled, including ones whose what is not
        // collapseMsg.
        true
    }

    /**
     * 图标资源id
     */
    private var resId = 0

    /**
     * 背景资源id
     */
    private var resBgId = 0

    /**
     * 文本内容描述
     */
    private var content: String? = null

    /**
     * 起始填充
     */
    private var startPadding = 0

    /**
     * 结束填充
     */
    private var endPadding = 0

    /**
     * 默认宽度
     */
    private var defaultWidth = 0

    /**
     * 默认高度
     */
    private var defaultHeight = 0

    /**
     * 内容区
     */
    private lateinit var lltContent: LinearLayout

    /**
     * 文本View
     */
    private lateinit var tvContent: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * This constructor does all the setup; the two shorter constructors delegate to it with null
     * attrs and style 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.fab_item, this, true)
        layoutDirection =
                if (isRTL)  View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FabView)
            resId = ta.getResourceId(fabIconAttr, 0)
            resBgId = ta.getResourceId(fabBgAttr, 0)
            content = ta.getString(fabContentAttr)
            // Padding and size are read as plain ints in dp, with defaults of 8 and 36. dip2px
            // converts them later, so 36 at density 2 becomes 72 px.
            startPadding = ta.getInt(startPaddingAttr, 8)
            endPadding = ta.getInt(endPaddingAttr, 8)
            defaultWidth = ta.getInt(defaultWidthAttr, 36)
            defaultHeight = ta.getInt(defaultHeightAttr, 36)
            ta.recycle()
            lltContent = findViewById(R.id.layout_content)
            val ivIcon = findViewById<ImageView>(R.id.iv_icon)
            tvContent = findViewById(R.id.tv_content)
            lltContent.setLayoutDirection(layoutDirection)
            lltContent.setPaddingRelative(dip2px(startPadding), 0, dip2px(endPadding), 0)
            lltContent.setOnClickListener(this)
            ivIcon.setImageResource(resId)
            tvContent.setText(content)
            if (resBgId != 0) {
                lltContent.setBackgroundResource(resBgId)
            }
            // The listener records the first laid-out width as the expanded width, then removes
            // itself, so later collapsed layouts never overwrite expandWidth.
            lltContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    expandWidth = lltContent.width
                    lltContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            isExpand = true
            // Starts the five-second countdown to the first automatic collapse.
            startCountdownTask(collapseMsg)
        }
    }
    /**
     * AutoTransition animates the size and padding change. The added transition sets isExpand to
     * false only when the framework captures end values for a close, so a tap that arrives before
     * that still counts as a tap on an expanded button.
     */
    private fun beginDelayedTransition(view: ViewGroup, isClose: Boolean) {
        val transitionSet: TransitionSet = AutoTransition()
        transitionSet.duration = 300
        transitionSet.addTransition(object : Transition() {
            override fun captureStartValues(transitionValues: TransitionValues) {

            }

            override fun captureEndValues(transitionValues: TransitionValues) {
                if (isClose) {
                    isExpand = false
                }
            }
        })
        TransitionManager.beginDelayedTransition(view, transitionSet)
    }

    /**
     * dp 转 px
     * @param dpValue dp 数值
     * @return int
     */
    private fun dip2px(dpValue: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8 px.
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 倒计时任务启动方法
     */
    private fun startCountdownTask(type: Int) {
        // Removing any pending message first restarts the countdown instead of stacking timers, so
        // only the latest call's 5000 ms delay leads to a collapse.
        if (expandHandler.hasMessages(type)) {
            expandHandler.removeMessages(type)
        }
        expandHandler.sendEmptyMessageDelayed(type, 5000)
    }

    /**
     * 关闭操作
     */
    fun initClose() {
        // The text is cleared and hidden so the collapsed box holds only the icon, sized to
        // defaultWidth by defaultHeight in dp.
        tvContent.text = ""
        tvContent.visibility = GONE
        val params = lltContent.layoutParams as LayoutParams
        params.width = dip2px(defaultWidth)
        params.height = dip2px(defaultHeight)
        // The padding is zeroed so the icon can fit inside the smaller default box.
        lltContent.setPaddingRelative(0, 0, 0, 0);
        lltContent.layoutParams = params
        beginDelayedTransition(lltContent, true);
    }

    /**
     * 展开事件
     */
    fun initExpand() {
        isExpand = true
        tvContent.text = content
        tvContent.visibility = VISIBLE
        // These padding values are converted with dip2px, the same way the constructor converts
        // the same attributes.
        lltContent.setPaddingRelative(dip2px(startPadding), 0, dip2px(endPadding), 0)
        // The width is measured only when the layout listener has not yet supplied it, or when a
        // configuration change has flagged it as stale.
        if (expandWidth == 0 || needRecalculateWidth) {
            // An UNSPECIFIED width lets the content report its natural width with the text
            // visible, while an EXACTLY height matches the collapsed height.
            lltContent.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(dip2px(defaultHeight), MeasureSpec.EXACTLY)
            )
            // The raw padding values are added to the measured width. For example, 200 px measured
            // with the default padding of 8 gives 216.
            expandWidth = lltContent.measuredWidth + startPadding + endPadding
            needRecalculateWidth = false
        }
        val params = lltContent.layoutParams as LayoutParams
        params.width = expandWidth
        params.height = dip2px(defaultHeight)
        lltContent.layoutParams = params
        beginDelayedTransition(lltContent, false);
        // Each expansion restarts the countdown, so the button collapses again five seconds after
        // the last expand.
        startCountdownTask(collapseMsg)
    }

    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        // When the button is expanded, a tap goes only to the listener and does not restart the
        // countdown. When it is collapsed, a tap only expands it. Each path reports the click to
        // ThinkingDataAutoTrackHelper exactly once.
        if (view.id == R.id.layout_content) {
            if (isExpand) {
                if (onFabClickListener != null) {
                    onFabClickListener!!.onClick()
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                return
            }
            initExpand()
        }
        // Reached for taps on a collapsed button and for views other than layout_content.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    /**
     * 获取悬浮按钮点击事件回调
     * @return Fab接口
     */
    fun getOnFabClickListener(): OnFabClickListener? = onFabClickListener

    /**
     * 定制悬浮按钮点击事件回调
     * @param onFabClickListener Fab接口
     */
    fun setOnFabClickListener(onFabClickListener: OnFabClickListener?) {
        this.onFabClickListener = onFabClickListener
    }

    /**
     * 悬浮按钮点击回调
     */
    interface OnFabClickListener {
        fun onClick()
    }

    /**
     * 是否使用从右到左布局，当前固定为否
     * @return boolean
     */
    private val isRTL: Boolean
        /**
         * Always returns false, so every direction computed in this class is LTR.
         */
        private get() = false

    public override fun onConfigurationChanged(newConf: Configuration?) {
        super.onConfigurationChanged(newConf)
        val direction = if(isRTL)  View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Because isRTL is constant, this branch runs only when the current layoutDirection is not
        // LTR.
        if (layoutDirection != direction) {
            layoutDirection = direction
            lltContent.layoutDirection = direction
            // The flag forces the next initExpand to measure the width again instead of reusing
            // the old value.
            needRecalculateWidth = true
            if (isExpand) {
                // The posted block saves isExpand, clears it, and restores the text. The nested
                // post then runs initExpand after that change, so the width is measured with the
                // text visible.
                post{
                    val expand: Boolean = isExpand
                    isExpand = false
                    tvContent.visibility = VISIBLE
                    tvContent.text = content
                    lltContent.post{
                        if (expand) {
                            initExpand()
                        }
                    }
                }
            }
        }
    }
}
