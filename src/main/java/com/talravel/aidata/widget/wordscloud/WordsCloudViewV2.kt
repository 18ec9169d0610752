/*
 * Lays out a cloud of word labels inside a FrameLayout. setWordsList hands the words to
 * WordsCloudController. The controller first lets the active IViewStrategy style a TextView for
 * each word, then has those views added as children. onLayout asks the controller once for each
 * word's position rect, places its TextView there and grows mContentRect to cover it. onDraw then
 * scales the canvas about the centre when that content is wider than the view, and a configuration
 * change clears all cached geometry and rebuilds from the stored word list.
 */
package com.talravel.aidata.widget.wordscloud

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.reset
import kotlin.math.abs
import kotlin.math.max

/**
 * 一个自定义标签词云View
 * 支持多种显示策略，默认提供ZXH风格显示策略
 * 目前支持布局刷新，配置过程中一次性加载，即从控制器加载模型进行UI初始化
 */
class WordsCloudViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * 记录所有的缓存的Words，用于更新布局
     */
    private val mWordsList = mutableListOf<Words>()


    /**
     * 记录所有词组内容区域
     */
    private val mContentRect = Rect()

    /**
     * Chooses text size, colour and boldness for each TextView from the word's showWeight;
     * ZxhViewStrategy is used unless replaced.
     */
    private var mViewStrategy: IViewStrategy = ZxhViewStrategy()

    /**
     * word的X轴间距
     */
    private var mWordXPadding = AppUtils.dp2px(4f)

    /**
     * word的Y轴间距
     */
    private var mWordYPadding = AppUtils.dp2px(4f)

    /**
     * 词云内计算控制器
     */
    private var mWordsCloudController = WordsCloudController()

    private var mPaint = Paint()

    /**
     * A ViewGroup skips onDraw unless setWillNotDraw(false) is called, so the overflow scaling
     * would never run; the padding reaches the controller before any calculate call.
     */
    init {
        mPaint.color = Color.RED
        mPaint.strokeWidth = 1f
        setWillNotDraw(false)
        mWordsCloudController.setWordsPadding(mWordXPadding, mWordYPadding)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The controller gets the current size on every layout pass, before any position rect is
        // computed.
        mWordsCloudController.setSize(width, height)
        // Until every word's TextView has been added as a child, the child count and the list
        // disagree, and positioning is skipped for this pass.
        if (childCount != mWordsList.size) {
            return
        }
        for (wordWrapper in mWordsList) {
            var tv = wordWrapper.bindTextView
            // A word's rect is computed only once; isRectIdentify stays true until reset(), so
            // later passes reuse the same position, and a missing mPoint counts as (0, 0).
            if (!wordWrapper.isRectIdentify) {
                mWordsCloudController.updateRect(
                    wordWrapper.positionRect,
                    wordWrapper.mPoint?.x ?: 0,
                    wordWrapper.mPoint?.y ?: 0,
                    tv.measuredWidth,
                    tv.measuredHeight
                )
                wordWrapper.isRectIdentify = true
            }
            tv.layout(
                wordWrapper.positionRect.left,
                wordWrapper.positionRect.top,
                wordWrapper.positionRect.right,
                wordWrapper.positionRect.bottom
            )
            // Union with an empty rect takes the other rect as it is, so after setWordsList clears
            // it this collects the bounds of all placed words, which may reach past the view's
            // edges.
            mContentRect.union(wordWrapper.positionRect)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Adding the view's own bounds keeps the rect at least as wide as the view, so the check
        // below only fires when words spill out.
        mContentRect.union(0, 0, width, height)
        // 内容横向超出时，以中心缩放使其完整显示
        if (mContentRect.width() > width) {
            // Overflow is the larger spill past either edge; e.g. width 1000 and content from -100
            // to 1050 give overflow max(100, 50) = 100, content width 1150 and scale 1 - 200/1150
            // ≈ 0.83 about the centre.
            val overflow = if (mContentRect.left < 0 && mContentRect.right > width) {
                max(abs(mContentRect.left), mContentRect.right - width)
            } else if (mContentRect.left < 0) {
                abs(mContentRect.left)
            } else {
                mContentRect.right - width
            }
            val scale = 1f - (overflow * 2).toFloat() / mContentRect.width()
            canvas?.scale(
                scale,
                scale,
                width / 2f,
                height / 2f
            )
        }
    }

    /**
     * 计算所有文字摆放位置并加载到布局中
     */
    private fun calculate(list: List<Words>) {
        // The first callback gives every word a styled TextView; the second stores the words as
        // mWordsList and adds their views, and that request for layout leads to onLayout placing
        // them.
        mWordsCloudController.calculate(list, {
            it.forEach {
                //进行UI初始化
                var tv = TextView(context)
                tv.text = it.word
                tv.includeFontPadding = false
                mViewStrategy.generateUI(tv, it.showWeight)
                it.bindTextView = tv
            }
        }, {
            mWordsList.clear()
            mWordsList.addAll(it)
            it.forEach {
                addView(
                    it.bindTextView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
        })
    }

    /**
     * 设置字符串List并计算摆放位置加入布局
     */
    fun setWordsList(list: List<Words>) {
        removeAllViews()
        // Clearing the rect lets onLayout rebuild the content bounds from the new words alone.
        mContentRect.set(0, 0, 0, 0)
        calculate(list)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mWordsCloudController.destroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dropping cached rects, points and flags makes the next onLayout ask the controller for
        // fresh positions under the new configuration.
        mWordsList.forEach { it.reset() }
        mWordsCloudController.clearSpiralList()
        // The rebuild is posted so it runs after the configuration pass, and it gets a copy
        // because the calculate callback clears mWordsList before refilling it from its argument.
        post {
            setWordsList(mWordsList.toMutableList())
        }
    }

    /**
     * Equality and hashCode come only from word and weight; none of the mutable layout state below
     * takes part in them.
     */
    data class Words(val word: String, val weight: Int) {
        /**
         * Assigned in calculate before the view is added; reading it earlier throws.
         */
        lateinit var bindTextView: TextView

        var isRectIdentify: Boolean = false

        var isMinRectIdentify = false

        var showWeight: Int = 0

        var mPoint: Point? = null

        /**
         * 记录文本的大小Rect
         */
        val textBound = Rect()

        /**
         * 位置Rect
         */
        val positionRect = Rect()


        fun calculateTextViewRect(tv: TextView, xPadding: Int, yPadding: Int) {
            // Measured only while textBound is empty; the negative inset widens it by the padding
            // on each side, so 40-wide text with xPadding 4 becomes 48 wide.
            if (textBound.isEmpty) {
                tv.paint.getTextBounds(tv.text.toString(), 0, tv.text.length, textBound)
                textBound.inset(-xPadding, -yPadding)
            }
        }

        /**
         * Clearing isRectIdentify makes onLayout call updateRect again for this word.
         */
        fun reset() {
            textBound.reset()
            positionRect.reset()
            mPoint = null
            isRectIdentify = false
            isMinRectIdentify = false
        }

    }
}
