/*
 * Shows a drop-down grid of date-range choices and reports the chosen start date, end date and
 * display title through OnPopManagerCallback. Index 0 clears the range, indexes 1 to 3 are ranges
 * that DateUtils computes ending yesterday, and index 4 opens DatePickerActivity for a custom
 * range. mStateDate and mEndDate are the shared state, and setFirstSaleDateText turns them into
 * the highlighted label and mDateTitle. A custom range comes back later: the fragment receives the
 * picker result and must pass it to onDatePickerResult, which finishes the selection the same way
 * a preset tap does.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.dropdown.BaseDropDownPopupManager

class DatePopManager(
    val fragment: Fragment,
    private var mOnPopManagerCallback: OnPopManagerCallback
) : BasePopupManager(fragment.requireContext()) {
    /**
     * Bound in initView, so it cannot be read before the popup view has been inflated.
     */
    private lateinit var mRvFliter: RecyclerView
    private var mStateDate: String = ""
    private var mEndDate: String = ""
    private var mDateTitle: String = ""

    /**
     * Built with an empty list in the constructor, so setDate can update its selection before
     * initView has filled in the labels.
     */
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter =
        BaseTypeAdapter(context, R.layout.item_pop_taobao_publish_time, mutableListOf())


    /**
     * 初始化总的view
     */
    override fun initView(contentView: View) {
        mRvFliter = contentView.findViewById(R.id.mRvFliter)
        mRvFliter.layoutManager = GridLayoutManager(context, 3)
        val list = mutableListOf<String>()
        val array = AppUtils.resource.getStringArray(R.array.tb_array_sale_date)
        list.addAll(array)
        mGoodsFirstSaleDateAdapter.setNewData(list)
        mRvFliter.adapter = mGoodsFirstSaleDateAdapter
        mGoodsFirstSaleDateAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // the custom range entry opens the picker even when already selected
            if (data != mGoodsFirstSaleDateAdapter.mTitle || position == 4) {
                when (position) {
                    1 -> {
                        mStateDate = DateUtils.getSevenBeforeDate()
                        mEndDate = DateUtils.getYesterdayDate()
                    }
                    2 -> {
                        mStateDate = DateUtils.getDate(-15)
                        mEndDate = DateUtils.getYesterdayDate()
                    }
                    3 -> {
                        mStateDate = DateUtils.getLastMonthDate()
                        mEndDate = DateUtils.getYesterdayDate()
                    }
                    4 -> {
                        val intent = Intent(ToastUtils.mActivity, DatePickerActivity::class.java)
                        intent.putExtra("startDate", mStateDate)
                        intent.putExtra("endDate", mEndDate)
                        // The result returns to the fragment under request code 220, so that
                        // fragment's onActivityResult has to forward the picked dates to
                        // onDatePickerResult.
                        fragment.startActivityForResult(intent, 220)
                        ToastUtils.mActivity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                        // Returning here keeps the popup open and skips the callback until the
                        // picker result arrives.
                        return@setOnItemClickListener
                    }
                    else -> {
                        // Any other position, in practice index 0, clears both dates, so the range
                        // becomes unrestricted and the title becomes empty.
                        resetFirstSaleDate()
                    }
                }
                setFirstSaleDateText()
                mOnPopManagerCallback.onDateSelected(mStateDate, mEndDate, mDateTitle)
                mWindow?.dismiss()
            }
        }
        // Highlights the label that matches any dates already set with setDate. When none are set,
        // it highlights index 0.
        setFirstSaleDateText()
    }

    private fun resetFirstSaleDate() {
        mStateDate = ""
        mEndDate = ""
        setFirstSaleDateText()
    }

    /**
     * Only refreshes the highlight and title; it does not notify the callback or dismiss the
     * window.
     */
    fun setDate(startDate: String, endDate: String) {
        mStateDate = startDate
        mEndDate = endDate
        setFirstSaleDateText()
    }

    /**
     * The branch order matters, because each preset is recomputed from today's date. If setDate
     * receives exactly the seven-days-before date and yesterday's date, index 1 is highlighted
     * instead of the custom entry.
     */
    private fun setFirstSaleDateText() {
        val stateDate = mStateDate
        val endDate = mEndDate
        val array = AppUtils.resource.getStringArray(R.array.tb_array_sale_date)
        var showDate = StringBuilder()
        when {
            stateDate == "" && endDate == "" -> {
                mGoodsFirstSaleDateAdapter.select(array[0])
            }
            stateDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate() -> {
                showDate.append(array[1])
                mGoodsFirstSaleDateAdapter.select(array[1])
            }
            stateDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate() -> {
                showDate.append(array[2])
                mGoodsFirstSaleDateAdapter.select(array[2])
            }
            stateDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate() -> {
                showDate.append(array[3])
                mGoodsFirstSaleDateAdapter.select(array[3])
            }
            else -> {
                // A single-day custom range shows one date rather than the same date twice.
                if (stateDate == endDate) {
                    showDate.append(stateDate)
                } else {
                    // If only one side is empty, this still builds the text, with the empty side
                    // left blank around the separator.
                    showDate.append(stateDate)
                    showDate.append("至")
                    showDate.append(endDate)
                }

                mGoodsFirstSaleDateAdapter.select(array[4])
            }
        }
        mDateTitle = showDate.toString()
    }

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Places the content just below the anchor. Example: anchor top 300px, status bar 60px and
        // height 120px give a top padding of 360px.
        val topY = location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.setPadding(0, topY, 0, 0)
    }

    /**
     * Unlike setDate, this also reports the range to the callback and closes the window.
     */
    fun onDatePickerResult(startDate: String, endDate: String) {
        mStateDate = startDate
        mEndDate = endDate
        setFirstSaleDateText()
        mOnPopManagerCallback.onDateSelected(mStateDate, mEndDate, mDateTitle)
        mWindow?.dismiss()
    }

    override fun configWindow(window: PopupWindow) {
        mOnPopManagerCallback.configWindows(window)
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_publich_date
    }

    interface OnPopManagerCallback : BaseDropDownPopupManager.OnBaseDropDownPopupCallback {
        fun onDateSelected(startDate: String, endDate: String, dateTitle: String)
    }
}
