package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class AllInspirationChooseManager : InspirationImpl {
    private var mFiItems: HashMap<Int, FilterItemView>? = null


    private lateinit var mFragment: Fragment
    private lateinit var mContentView: View


    private lateinit var mParamsMap: HashMap<String, String>


    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    private var mViewLoading: View? = null


    /**
     * An empty start and end together mean the picker was cleared, so the keys are removed rather
     * than kept as empty strings.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["createdTimeStart"] = startDate
        mParamsMap["createdTimeEnd"] = endDate
        if (startDate == "" && endDate == "") {
            resetDate()
        } else {
            setDateText()
        }
    }

    /**
     * Both a missing gender and "不限" show an empty value on the business item; any other gender is
     * shown as is.
     */
    private fun setBusinessText() {
        resetDesign()
        if (mParamsMap["gender"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
        } else if (mParamsMap["gender"] == "不限") {
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness).setValue("")
        } else mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
            .setValue(mParamsMap["gender"].orEmpty())
    }

    private fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    // Each number is the key of the item in mFiItems, so expanding one item collapses the others.
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(17)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspiration).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(16)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationUser)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(15)

            }

        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(14)

            }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationBusiness)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(13)

            }
        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(11)

            }

        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(10)

            }


        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(9)

            }

        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(8)

            }
        mContentView.findViewById<FilterItemView>(R.id.mFiLining).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(7)

        }


        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
            .addOnImageStatusChangeListener {
                if (!it) collapseOtherItem(6)

            }



        mContentView.findViewById<FilterItemView>(R.id.mFiStyles).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(5)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiColors).addOnImageStatusChangeListener {
            if (!it) collapseOtherItem(4)
        }
    }

    /**
     * Toggles every item except the one under the given key that is not already collapsed, leaving
     * the given item as it is. Does nothing while mFiItems is null.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Inflating with flContent as the root attaches the filter grid inside the time item. It shows
     * the inspiration_array_date options in three columns at a height of 144dp.
     */
    private fun initDate() {
        val layoutInflater = mFragment.layoutInflater
        val view: View = layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        val cl: ConstraintLayout = view.findViewById<View>(R.id.mCl) as ConstraintLayout
        val clp = cl.layoutParams
        clp.height = AppUtils.dp2px(144f)
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mFragment.activity, 3)
        // The options are copied into a mutable list before they are handed to the adapter.
        var list: MutableList<String> = mutableListOf<String>()
        val dateList = AppUtils.resource.getStringArray(R.array.inspiration_array_date)
        list.addAll(dateList)

        mGoodsDateAdapter =
            BaseTypeAdapter(mFragment.requireActivity(), R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position: Int ->
            val choose = adapter.data[position] as String
            // Tapping the option that equals mTitle clears the range instead of applying it again.
            if (choose == mGoodsDateAdapter?.mTitle && position != 3) {
                resetDate()
                return@setOnItemClickListener
            }
            // Positions follow inspiration_array_date: 0 to 3 are preset ranges that always end
            // yesterday, and 4 opens the custom picker.
            when (position) {
                1 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.sevenBeforeDate
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }
                2 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.getDate(-15)
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }
                3 -> {
                    mParamsMap["createdTimeStart"] = DateUtils.lastMonthDate
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }

                // The time item is toggled before the picker opens, and the current range goes in
                // as the picker's starting values. setDateText below still runs with the unchanged
                // range.
                4 -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime)
                        .changeStatus()
                    val intent = Intent(mFragment.activity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["createdTimeStart"])
                    intent.putExtra("endDate", mParamsMap["createdTimeEnd"])
                    intent.putExtra("isContainToday", true)
                    mFragment.activity?.startActivityForResult(intent, 0x00ce)
                    mFragment.activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    //0表示查询当日数据，前一天
                    mParamsMap["createdTimeStart"] = DateUtils.yesterdayDate
                    mParamsMap["createdTimeEnd"] = DateUtils.yesterdayDate
                }
            }
            setDateText()
        }
        // This runs after the adapter is created, so select("") reaches it. It also guarantees
        // that no date keys are present at the start.
        resetDate()
    }

    private fun resetDate() {
        mParamsMap.remove("createdTimeStart")
        mParamsMap.remove("createdTimeEnd")
        setDateText()
    }

    /**
     * The preset checks must come before the empty and custom cases. Each preset is recomputed
     * from DateUtils on every call, so a stored range only matches a preset on the day it still
     * equals that range. Index k of dateList is the same option as adapter position k.
     */
    private fun setDateText() {
        val startDate = mParamsMap["createdTimeStart"] ?: ""
        val endDate = mParamsMap["createdTimeEnd"] ?: ""
        Log.d("CREATE_TIME_START", "${mParamsMap["createdTimeStart"]}/${mParamsMap["createdTimeEnd"]}")
        val dateList = AppUtils.resource.getStringArray(R.array.inspiration_array_date)
        var result = StringBuilder()
        when {
            startDate == DateUtils.yesterdayDate && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[0])
                mGoodsDateAdapter?.select(dateList[0])
            }
            startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[1])
                mGoodsDateAdapter?.select(dateList[1])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[2]);
                mGoodsDateAdapter?.select(dateList[2])
            }
            startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate -> {
                result.append(dateList[3]);
                mGoodsDateAdapter?.select(dateList[3])
            }
            // With no range, the value text stays empty and nothing is selected.
            startDate == "" && endDate == "" -> {
                mGoodsDateAdapter?.select("")
            }
            else -> {
                // For a custom range the text is a single date when start equals end, otherwise
                // "start至end". The custom option at index 4 is highlighted in either case.
                if (startDate == endDate) {
                    result.append(startDate);
                } else {
                    result.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(dateList[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiInspirationTime).setValue(result.toString())
    }



}
