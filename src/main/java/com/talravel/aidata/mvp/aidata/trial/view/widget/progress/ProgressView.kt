/*
 * Shows a list of steps as one row of equal-width cells. A RecyclerView built in code is added at
 * full width with scaled side margins, and setData fills it with a grid that has one column per
 * step. The nested adapter binds only each step's name into a cell. Every constructor runs the
 * same setup, and setData may be called again to replace the steps.
 */
package com.talravel.aidata.mvp.aidata.trial.view.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.ScreenAdapterUtils

class ProgressView : FrameLayout {
    /**
     * All three constructors repeat the same setup. mRv is already built when the body runs, even
     * though it is declared below, because Kotlin runs property initializers after the super call
     * and before a secondary constructor's body.
     */
    constructor(context: Context) : super(context) {
        mRv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(mRv)
        ScreenAdapterUtils.adaptScreenWidthForMarginLeft(mRv, 28, 375)
        ScreenAdapterUtils.adaptScreenWidthForMarginRight(mRv, 28, 375)
        initRv()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mRv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(mRv)
        ScreenAdapterUtils.adaptScreenWidthForMarginLeft(mRv, 28, 375)
        ScreenAdapterUtils.adaptScreenWidthForMarginRight(mRv, 28, 375)
        initRv()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mRv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(mRv)
        ScreenAdapterUtils.adaptScreenWidthForMarginLeft(mRv, 28, 375)
        ScreenAdapterUtils.adaptScreenWidthForMarginRight(mRv, 28, 375)
        initRv()
    }

    private val mRv: RecyclerView = RecyclerView(context)
    private lateinit var mAdapter: ProgressAdapter


    /**
     * Turns off the overscroll edge effect, so the row does not react when dragged past its ends.
     */
    private fun initRv() {
        mRv.overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setData(data: List<Step>) {
        // Each call makes a new adapter, so earlier data is replaced, not merged.
        mAdapter = ProgressAdapter()
        // One span per step puts every step on a single row. An empty list gives zero spans, which
        // GridLayoutManager rejects, so data must hold at least one step.
        mRv.layoutManager = GridLayoutManager(context, data.size)
        // This check stops repeated setData calls from stacking decorations: a second call sees a
        // count of 1 and skips the add.
        if (mRv.itemDecorationCount == 0) {
            mRv.addItemDecoration(ProgressItemDecoration(context))
        }
        mRv.adapter = mAdapter
        mAdapter.setNewData(data)
    }

    class ProgressAdapter : BaseQuickAdapter<Step, BaseViewHolder>(R.layout.item_progess) {
        override fun convert(helper: BaseViewHolder, item: Step) {
            helper.itemView.findViewById<TextView>(R.id.tvStepName).text = item.stepName
        }

    }

    enum class StepResult {
        SUCCESS, FAILED, RUNNING, PENDING
    }

    /**
     * A step starts as PENDING unless a state is given, and both fields can be changed later.
     */
    class Step(var stepName: String, var stepState: StepResult = StepResult.PENDING)

}
