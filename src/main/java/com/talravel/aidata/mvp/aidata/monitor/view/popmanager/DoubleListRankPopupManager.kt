/*
 * Builds a two-column dropdown popup: the left list shows the keys of a title-to-options map, and
 * the right list shows the options for the selected key. Clicking a left row moves the selection
 * and reloads the right list from mMapSort. Clicking a right row reports the title and option pair
 * through the callback, marks it selected and dismisses the window. setAdapterData replaces the
 * map, and updateView widens the left list to fit its longest key.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.popmanager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.adapter.RankFirstAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.adapter.RankSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

private typealias OnDropDownPopupCallback = DoubleListRankPopupManager.OnDropDownPopupCallback

class DoubleListRankPopupManager(
    context: Context,
    private var callback: OnDropDownPopupCallback? = null,
    private val hasDimBackground: Boolean = true
) : BasePopupManager(context) {

    //获取排序框一级列表数据
    val adapterData get() = mMapSort

    //第1列表
    private var mRvList: RecyclerView? = null
    //第2列表
    private var mRvList2: RecyclerView? = null

    //排列功能,尺寸数据
    private val mMapSort = hashMapOf<String, List<String>>()

    private val mFirstAdapter = RankFirstAdapter()
    private val mSecondAdapter = RankSecondAdapter()
    /**
     * This is a detached row inflated from the first adapter's layout and never shown. It is used
     * only to measure key text with the row's paint and margins.
     */
    private val mFirstLevelTitleStandardTv by lazy {
        LayoutInflater.from(context).inflate(mFirstAdapter.layoutId, null, false)
            .findViewById<TextView>(R.id.mTvFirstName)
    }

    /**
     * Holds the longest key from the last width pass. While it is blank, every updateView measures
     * again.
     */
    private var mLastFirstLevelMaxLengthText = ""

    fun setCallback(cb: OnDropDownPopupCallback) {
        this.callback = cb
        // If the window already exists, the new callback configures it right away, because
        // configWindow only forwards to whichever callback is set when it runs.
        callback?.let { mWindow?.let { it1 -> it.configWindows(it1) } }
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_window_double_list_rank
    }

    override fun initView(contentView: View) {
        val rv = contentView.findViewById<RecyclerView>(R.id.mRvListFirst)
        val rv2 = contentView.findViewById<RecyclerView>(R.id.mRvListSecond)
        initRecyclerView(rv, rv2)
        val bg = contentView.findViewById<View>(R.id.viewBg)
        bg?.changeVisibleState(hasDimBackground)

        // Taps that reach the outer container, rather than a list row, close the popup.
        mWindowContentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
            mWindow?.dismiss()
        }
    }

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // For example, an anchor at screen y 300 with height 120 and a status bar of 60 gives a
        // top padding of 360, so the lists start at the anchor's bottom edge.
        val y = location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.findViewById<ConstraintLayout>(R.id.mCl)
            .setPadding(mPaddingLeft, y, mPaddingRight, 0)
    }

    /**
     * Applied together with mPaddingRight only on the next configTopOffset.
     */
    var mPaddingLeft = 0

    var mPaddingRight = 0

    fun setPadding(left: Int, right: Int) {
        mPaddingLeft = left
        mPaddingRight = right
    }

    private fun initRecyclerView(rv: RecyclerView, rv2: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(context)
        rv2.layoutManager = LinearLayoutManager(context)

        mFirstAdapter.setOnItemClickListener { _, _, position ->
            mFirstAdapter.getItem(position)?.run {
                mFirstAdapter.setSelectTitle(this)
                mSecondAdapter.setCurrentTitle(this)
                // The right list is tagged with the title before its rows arrive, so its selection
                // marking compares against the current key.
                mSecondAdapter.setNewData(mMapSort[this])
            }
        }
        mSecondAdapter.setOnItemClickListener { _, _, position ->
            mSecondAdapter.getItem(position)?.run {
                //回调数据
                callback?.onItemClickListener(mFirstAdapter.mSelectTitle, this)
                mSecondAdapter.setSelectTitle(mFirstAdapter.mSelectTitle, this)
            }
            // The window closes even when getItem returned nothing.
            mWindow?.dismiss()
        }
        rv.adapter = mFirstAdapter
        rv2.adapter = mSecondAdapter
        mRvList = rv
        mRvList2 = rv2
    }

    fun setAdapterData(map: HashMap<String, List<String>>) {
        mMapSort.clear()
        mMapSort.putAll(map)
        // Keys come in HashMap iteration order, not in the caller's insertion order.
        mFirstAdapter.setNewData(map.keys.map { it })
        // A previous selection survives only if its title is still a key; otherwise the right list
        // is cleared.
        if (mFirstAdapter.mSelectTitle != "" && mMapSort.containsKey(mFirstAdapter.mSelectTitle)) {
            mSecondAdapter.setNewData(mMapSort[mFirstAdapter.mSelectTitle])
            // A negative position means the selected title was not found among the rows.
            if (mFirstAdapter.getPosition() >= 0)
                mRvList?.scrollToPosition(mFirstAdapter.getPosition())
            mRvList2?.scrollToPosition(0)
        } else {
            mSecondAdapter.setNewData(null)
        }
    }

    /**
     * Returns null for an empty map. The stable sort keeps the first key in iteration order when
     * lengths tie.
     */
    private fun getMaxLengthText(sort: Map<String, List<String>>) = sort.keys.toMutableList()
        .sortedWith { s1, s2 -> s2.length - s1.length }.firstOrNull()

    /**
     * 外部直接设置文字
     */
    fun setSelect(title: String, subTitle: String) {
        mFirstAdapter.setSelectTitle(title)
        // The right list is reloaded for the new title before the subtitle is marked, so the
        // marking applies to the fresh rows.
        mSecondAdapter.setNewData(mMapSort[mFirstAdapter.mSelectTitle])
        mSecondAdapter.setSelectTitle(title, subTitle)
        mRvList2?.scrollToPosition(0)
    }

    interface OnDropDownPopupCallback {
        fun configWindows(window: PopupWindow)
        fun onItemClickListener(title: String, subTitle: String)
    }

    override fun configWindow(window: PopupWindow) {
        callback?.configWindows(window)
    }

    override fun updateView(contentView: View) {
        super.updateView(contentView)
        contentView.post {
            val maxLengthText = getMaxLengthText(mMapSort)
            // An empty map resets the cached text to blank, so each later update measures again.
            if (mLastFirstLevelMaxLengthText == maxLengthText && mLastFirstLevelMaxLengthText.isNotBlank()) {
                return@post
            }
            mLastFirstLevelMaxLengthText = maxLengthText?:""

            if (mFirstLevelTitleStandardTv == null) {
                return@post
            }
            val measureText = mFirstLevelTitleStandardTv?.paint?.measureText(mLastFirstLevelMaxLengthText)?.toInt()
                ?: return@post
            val leftRight = (mFirstLevelTitleStandardTv?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.run { leftMargin + rightMargin } ?: 0
            // For example, text of 150px plus 24px of margins gives 174, which is raised to 288
            // when 96dp is 288px.
            val minWidth = AppUtils.dp2px(96f)
            var width = measureText + leftRight
            if (width < minWidth) {
                width = minWidth
            }
            mRvList?.layoutParams?.width = width
            mRvList?.requestLayout()
        }
    }
}
