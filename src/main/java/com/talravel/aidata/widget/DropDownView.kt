/*
 * Builds a tappable drop-down header from the dropdown_item layout: a title, an icon-font arrow
 * and a count badge. The constructor reads its styling from the DropDownView styleable by index.
 * When expansion is allowed, a tap toggles between normal and expanded state through expand() and
 * shrink(). Both run the AnimationUtil animation on the title and arrow, restyle through
 * changeViewState and notify the registered OnDropDownCallback, passing the view itself when it is
 * an OnDropDownCallbackV2. select() goes through the same changeViewState, so colors and bold come
 * from the current isExpand flag plus the selection flag.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AnimationUtil

class DropDownView : ConstraintLayout {

    // 默认文本颜色
    private val darkTextColor by lazy { Color.parseColor("#FF212121") }
    private val grayTextColor by lazy { Color.parseColor("#FF4D4D4D") }


    /**
     * Field initializers run after the super constructor, so context is already set when dp2px and
     * sp2px read display metrics here; at density 3, 20dp becomes 60 px.
     */
    private val dropDownSpacing20dp: Int = dp2px(20F)
    // 默认中间距离边界的边距 dp
    private val defaultPaddingDp16: Int = dp2px(16F)
    // 默认的字体大小 sp
    private val defaultTextSizeSp14: Float = sp2px(14F).toFloat()
    // 默认的Icon大小sp
    private val defaultIconSizeSp16: Float = sp2px(16F).toFloat()


    // 是否是展开模式
    private var isExpand: Boolean = false
    /**
     * Bold setting for the expanded state, from attribute 2 (default true); the normal state uses
     * isNormalTextBold instead.
     */
    private var isExpandTextBold = true
    // 是否能展开
    private var canExpand = true
    // 是否可点击
    private var enableClick = true

    // 文字正常模式的颜色
    private var mNormalTextColor = 0
    // 文字选择模式的颜色
    private var mExpandTextColor = 0

    // 图标正常模式的颜色
    private var mNormalIconColor = 0
    // 图标展开模式的颜色
    private var mExpandIconColor = 0


    // 文本内容
    private lateinit var mTvDropDown: TextView
    /**
     * An icon-font view, so the arrow is a glyph string whose color and size are set like text.
     */
    private lateinit var mIvDropDown: IconFontTextView
    /**
     * Count badge, shown only through setSelectNum.
     */
    private lateinit var mTvSelectNum: TextView

    /**
     * Holds at most one callback; expand and shrink check at call time whether it is an
     * OnDropDownCallbackV2.
     */
    private var mOnDropDownCallback: OnDropDownCallback? = null


    constructor (context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val arr = context.obtainStyledAttributes(attrs, R.styleable.DropDownView) ?: return

        // canExpand must be read before initView, because initView attaches the click listener
        // only when it is true.
        canExpand = arr.getBoolean(0, canExpand)

        initView()

        // The default left padding applies only when no left padding was given; the other three
        // sides keep their values.
        if (paddingLeft == 0) {
            // 没有被边界之类的包住的
            setPadding(defaultPaddingDp16, paddingTop, paddingRight, paddingBottom)
        }

        val tvContent = arr.getString(10) ?: ""

        mNormalTextColor = arr.getColor(9, grayTextColor)
        mExpandTextColor = arr.getColor(3, darkTextColor)

        // getDimension resolves sp or dp to pixels, which is why the size is applied below with
        // COMPLEX_UNIT_PX.
        val textSizeSp = arr.getDimension(11, defaultTextSizeSp14)

        isExpandTextBold = arr.getBoolean(2, true)
        // isNormalTextBold is declared further down, but its initializer has already run, because
        // property initializers run before a secondary constructor's body.
        isNormalTextBold = arr.getBoolean(8, false)

        // 0 means no limit; any other width also makes the title one line, ellipsized at the end.
        val maxWidth = arr.getDimension(13, 0F).toInt()

        if (maxWidth != 0) {
            mTvDropDown.maxWidth = maxWidth
            mTvDropDown.ellipsize = TextUtils.TruncateAt.END
            mTvDropDown.maxLines = 1
        }

        mTvDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSp)
        mTvDropDown.setTextColor(mNormalTextColor)

        mTvDropDown.paint.isFakeBoldText = isNormalTextBold
        setContent(tvContent)

        // This only records the flag; the badge changes only on the next setSelectNum call.
        enableSelectNum = arr.getBoolean(1, enableSelectNum)

        val ivIcon = arr.getString(4) ?: context.getString(R.string.icon_home_down)

        mNormalIconColor = arr.getColor(6, grayTextColor)
        mExpandIconColor = arr.getColor(5, darkTextColor)

        val iconSizePx = arr.getDimension(7, defaultIconSizeSp16)
        mIvDropDown.text = ivIcon
        mIvDropDown.setTextColor(mNormalIconColor)
        mIvDropDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSizePx)

        // The arrow's left margin comes from attribute 12 and is applied only if the arrow's
        // layout params carry margins.
        val ivLeftMargin = arr.getDimension(12, 0F).toInt()

        val layoutParams = mIvDropDown.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.leftMargin = ivLeftMargin

        // The TypedArray must be recycled once every attribute has been read.
        arr.recycle()
    }

    /**
     * Unlike the attribute path, this sets no single-line or ellipsize rule.
     */
    fun setTextMaxWidth(textMaxLength: Int) {
        mTvDropDown.maxWidth = textMaxLength
    }

    fun setContent(text: String) {
        mTvDropDown.text = text
    }

    fun getContent() = mTvDropDown.text

    /** The drop-down's text, for callers that read or set it as a property. */
    var content: CharSequence
        /**
         * JvmName keeps these accessors from clashing on the JVM with the explicit getContent and
         * setContent methods.
         */
        @JvmName("getContentValue") get() = getContent()
        @JvmName("setContentValue") set(value) = setContent(value.toString())

    private var enableSelectNum = false

    /**
     * When the badge is disabled, it is hidden whatever the count; otherwise 0 or less hides it,
     * 150 shows "99+" and 7 shows "7".
     */
    fun setSelectNum(num: Int) {
        if (!enableSelectNum) {
            mTvSelectNum.visibility = View.GONE
            return
        }
        mTvSelectNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        mTvSelectNum.text = if (num > 99) "99+" else num.toString()
    }

    fun enableSelectNum(enable: Boolean) {
        enableSelectNum = enable
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.dropdown_item, this)

        mTvDropDown = findViewById(R.id.tvDropDownTitle)
        mIvDropDown = findViewById(R.id.mIvDropDown)
        mTvSelectNum = findViewById(R.id.mTvNum)

        // If the view cannot expand, no click listener is set, so taps do nothing here.
        if (!canExpand) return

        setOnClickListener {
            if (!isExpand) {
                expand()
            } else {
                shrink()
            }
        }
    }

    // 收缩视图
    fun shrink() {
        // The guards make repeated calls no-ops, so callbacks fire once per real transition.
        if (!canExpand) return
        if (!isExpand) return

        // The flag flips before the callback runs, so a callback that calls expand() or shrink()
        // sees the new state.
        isExpand = false

        AnimationUtil.setRankAnimation2(mTvDropDown, mIvDropDown, false)

        changeViewState(false)

        // V2 callbacks receive this view; plain callbacks get the no-argument form.
        if (mOnDropDownCallback is com.talravel.aidata.widget.DropDownView.OnDropDownCallbackV2) {
            (mOnDropDownCallback as? com.talravel.aidata.widget.DropDownView.OnDropDownCallbackV2)?.onShrink(this)
        } else {
            mOnDropDownCallback?.onShrink()
        }
    }

    fun setEnableClick(isEnable: Boolean) {
        enableClick = isEnable
    }

    // 禁止点击事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so no click fires; expand() and shrink()
        // still work when called directly.
        if (!enableClick) return false
        return super.onTouchEvent(event)
    }

    // 展开视图
    fun expand() {
        if (!canExpand) return
        if (isExpand) return

        // 变大动画
        isExpand = true

        AnimationUtil.setRankAnimation2(mTvDropDown, mIvDropDown, true)
        changeViewState(true)

        if (mOnDropDownCallback is com.talravel.aidata.widget.DropDownView.OnDropDownCallbackV2) {
            (mOnDropDownCallback as? com.talravel.aidata.widget.DropDownView.OnDropDownCallbackV2)?.onExpand(this)
        } else {
            mOnDropDownCallback?.onExpand()
        }
    }

    /**
     * The parameter shadows the field, so select() can reapply the current state and expand or
     * shrink can pass the new one.
     */
    private fun changeViewState(isExpand: Boolean) {
        val destTextColor = if (isExpand) mExpandTextColor else mNormalTextColor
        val destIconColor = if (isExpand) mExpandIconColor else mNormalIconColor

        mTvDropDown.setTextColor(destTextColor)
        mIvDropDown.setTextColor(destIconColor)

        if (isExpand) {
            mTvDropDown.paint.isFakeBoldText = isExpandTextBold
        } else {
            mTvDropDown.paint.isFakeBoldText = isNormalTextBold
        }

        // After select(true), the title stays bold in both states, overriding either bold setting.
        if (isSelected && enableSelectLight) {
            mTvDropDown.paint.isFakeBoldText = true
        }

        // Changing the paint's fake-bold flag does not redraw on its own, hence the explicit
        // invalidate.
        mTvDropDown.invalidate()
    }

    /**
     * Starts false and becomes true at the first select() call, never turning back.
     */
    private var enableSelectLight = false
    private var isSelected = false
    private var isNormalTextBold: Boolean = false

    /**
     * select(false) leaves bold to the current state's setting again.
     */
    fun select(select: Boolean) {
        this.enableSelectLight = true
        this.isSelected = select

        changeViewState(isExpand)
    }


    fun setOnDropDownCallback(callback: OnDropDownCallback) {
        mOnDropDownCallback = callback
    }

    /**
     * expand() and shrink() invoke it after each state change.
     */
    interface OnDropDownCallback {
        fun onExpand()
        fun onShrink()
    }

    /**
     * The no-argument methods default to empty and the view-taking ones forward to them, so a
     * subclass can override either form.
     */
    abstract class OnDropDownCallbackV2 : OnDropDownCallback {
        override fun onExpand() {
        }

        override fun onShrink() {
        }


        open fun onExpand(dpView: DropDownView) {
            onExpand()
        }

        open fun onShrink(dpView: DropDownView) {
            onShrink()
        }
    }

    private fun dp2px(dpValue: Float): Int {
        // Adding 0.5 rounds to the nearest pixel: 20dp at density 2.625 is 52.5, so 53 px.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun sp2px(spValue: Float): Int {
        // scaledDensity includes the user's font scale, so text sizes follow the system font
        // setting.
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
