/*
 * Renders date-range options as chips and keeps two states: a confirmed type with its start and
 * end dates and optional title, and a pressed type marking an option that was tapped but not
 * confirmed. For each item, convert picks one of four looks from how the item compares with
 * mSelectedDateType and mPressDateType. For the confirmed item it also builds a detail line from
 * the title or the dates. setPressDateType and resetPressDateType change only the pressed state.
 * setDate replaces the selection and clears the press, and redraws only when asked to.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils

class TopDateSelectedAdapter(selectedDateType: String?, selectedStartDate: String?, selectedEndDate: String?, title: String?)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_date_select) {

    /**
     * Type label of the confirmed selection, public so callers can read it back.
     */
    var mSelectedDateType = "日"
    private var mSelectedStartDate = ""
    private var mSelectedEndDate = ""
    private var mShowTitle: String? = ""
    /**
     * Type that is pressed but not confirmed; empty means nothing is pressed, and every branch of
     * convert checks this before treating an item as pressed.
     */
    private var mPressDateType = ""


    /**
     * Null arguments fall back to "日" and to dates from DateUtils.getDate(-7) and getDate(-1). The
     * title is kept as given, including null, which convert treats like an empty title.
     */
    init {
        mSelectedDateType = selectedDateType ?: "日"

        mSelectedStartDate = selectedStartDate ?: DateUtils.getDate((-7))

        mSelectedEndDate = selectedEndDate ?: DateUtils.getDate((-1))

        mShowTitle = title

        mPressDateType=""

    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val mTvDate = helper.itemView.findViewById(R.id.mTvDate) as TextView
        // Label text starts as the raw item and is rewritten by whichever branch runs, then set
        // once at the end.
        var mTvDateString = item
        // Pressed but not yet selected item
        if (item == mPressDateType && item != mSelectedDateType && mPressDateType != "") {
            helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundResource(R.drawable.bg_corner_4_blue_2f_92_shape)
            helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.mTvDate).paint.setFakeBoldText(true)
            helper.itemView.findViewById<TextView>(R.id.mTvDate).setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
            helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).paint.setFakeBoldText(true)
            // Pressed chips get the "榜" suffix, so "日" becomes "日榜"; "自定义" stays as is.
            mTvDateString = when (item) {
                "自定义" -> item
                else -> "${item}榜"
            }
        } else {
            // The confirmed item while a different option is pressed drops to the gray,
            // regular-weight look but keeps its detail line, so the current range stays visible
            // during the press.
            if (item == mSelectedDateType && mPressDateType != item && mPressDateType != "") {
                helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundResource(R.drawable.bg_corner_4_gray_f4_shape)
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvDate).paint.setFakeBoldText(false)
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).paint.setFakeBoldText(false)
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).setTextColor(AppUtils.getColor(R.color.black_4d))
                helper.itemView.findViewById<TextView>(R.id.mTvDate).setTextColor(AppUtils.getColor(R.color.black_4d))
                // A non-empty title wins. Otherwise one date is shown when start equals end, else
                // "start至end". Each side is formatted on its own: a 10-character string goes
                // through DateUtils.transDayTitle, and any other length goes through
                // DateUtils.formatToYMDHM with "yy.MM.dd".
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).text = when {
                    mShowTitle?.isNotEmpty() == true -> mShowTitle
                    mSelectedEndDate == mSelectedStartDate -> {
                        when (mSelectedStartDate.length) {
                            10 -> DateUtils.transDayTitle(mSelectedStartDate)
                            else -> {
                                DateUtils.formatToYMDHM(mSelectedStartDate, "yy.MM.dd")
                            }
                        }
                    }
                    else -> {
                        "${when(mSelectedStartDate.length) {
                            10 -> DateUtils.transDayTitle(mSelectedStartDate)
                            else -> {
                                DateUtils.formatToYMDHM(mSelectedStartDate, "yy.MM.dd")
                            }
                        }}至${when(mSelectedEndDate.length) {
                            10 -> DateUtils.transDayTitle(mSelectedEndDate)
                            else -> DateUtils.formatToYMDHM(mSelectedEndDate, "yy.MM.dd")
                        }}"
                    }
                }

                // "活动" and "近期" use the title as the label and hide the detail line set just
                // above. "自定义" shows only the detail. Any other type gets " |" to separate it from
                // the detail.
                mTvDateString = when (item) {
                    "活动" -> {
                        helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.GONE
                        mShowTitle
                    }
                    "近期" -> {
                        helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.GONE
                        mShowTitle
                    }
                    "自定义" -> ""
                    else ->"$item |"
                }

            } else if (item == mSelectedDateType) {

                // Reached for the confirmed item when nothing is pressed or when the pressed item
                // is the item itself, since the first branch excludes the selected type. It uses
                // the same detail and label rules as above, but in the blue bold look.
                helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundResource(R.drawable.bg_corner_4_blue_2f_92_shape)
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvDate).paint.setFakeBoldText(true)
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).paint.setFakeBoldText(true)

                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                helper.itemView.findViewById<TextView>(R.id.mTvDate).setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).text = when {
                        mShowTitle?.isNotEmpty() == true -> mShowTitle
                        mSelectedEndDate == mSelectedStartDate -> {
                            when (mSelectedStartDate.length) {
                                10 -> DateUtils.transDayTitle(mSelectedStartDate)
                                else -> {
                                    DateUtils.formatToYMDHM(mSelectedStartDate, "yy.MM.dd")
                                }
                            }
                        }
                        else -> {
                            "${when(mSelectedStartDate.length) {
                                10 -> DateUtils.transDayTitle(mSelectedStartDate)
                                else -> {
                                    DateUtils.formatToYMDHM(mSelectedStartDate, "yy.MM.dd")
                                }
                            }}至${when(mSelectedEndDate.length) {
                                10 -> DateUtils.transDayTitle(mSelectedEndDate)
                                else -> DateUtils.formatToYMDHM(mSelectedEndDate, "yy.MM.dd")
                            }}"
                        }
                    }

                mTvDateString = when (item) {
                    "活动" -> {
                        helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.GONE
                        mShowTitle
                    }
                    "近期" -> {
                        helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.GONE
                        mShowTitle
                    }
                    "自定义" -> ""
                    else -> "$item |"
                }
            } else {
                // Any other item: gray background, regular weight, no detail line, and the same
                // "榜" suffix rule as pressed items.
                helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundResource(R.drawable.bg_corner_4_gray_f4_shape)

                helper.itemView.findViewById<TextView>(R.id.mTvDate).setTextColor(AppUtils.getColor(R.color.black_4d))

                helper.itemView.findViewById<TextView>(R.id.mTvDate).paint.setFakeBoldText(false)
                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).paint.setFakeBoldText(false)

                helper.itemView.findViewById<TextView>(R.id.mTvDateDetail).visibility = View.GONE
                mTvDateString = when (item) {
                    "自定义" -> item
                    else ->"${item}榜"
                }
            }
        }
        mTvDate.text = mTvDateString
    }

    /**
     * Clears a pending press and redraws, so every chip falls back to its confirmed or plain look.
     */
    fun resetPressDateType() {
        mPressDateType = ""
        notifyDataSetChanged()
    }

    fun setPressDateType(type: String) {
        // Pressing the already pressed option does nothing, which avoids a full redraw.
        if (mPressDateType == type) {
            return
        }

        mPressDateType = type

        notifyDataSetChanged()
    }

    fun setDate(selectedDateType: String?, selectedStartDate: String?, selectedEndDate: String?, showTitle: String? = null,isNeedRefresh: Boolean? = true) {

        // Returns early when the type and both dates equal the current ones, leaving the pressed
        // state and title as they were.
        if (mSelectedDateType == selectedDateType && selectedStartDate == mSelectedStartDate && mSelectedEndDate == selectedEndDate) {
            return
        }

        mPressDateType = ""

        // The null fallbacks match init except for the type, which defaults to "周" here instead of
        // "日".
        mSelectedDateType = selectedDateType ?: "周"

        mSelectedStartDate = selectedStartDate ?: DateUtils.getDate((-7))

        mSelectedEndDate = selectedEndDate ?: DateUtils.getDate((-1))

        // A null title becomes "", so the detail line falls back to the dates.
        mShowTitle = showTitle ?: ""

        // When isNeedRefresh is null or false, the new values are stored without a redraw and show
        // only after the caller refreshes.
        if(isNeedRefresh == true){
            Log.d("notifyDataSetChanged","$selectedDateType/$mSelectedStartDate/$mSelectedEndDate")
            notifyDataSetChanged()
        }

    }
}
