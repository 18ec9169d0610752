package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2(val mActivity: Activity) : TiktokBaseManagerContract.View,
    GoodsMainManagerImpl {

    private lateinit var mContentView: View

    /**
     * This map holds sortStartDate/sortEndDate, minFirstRecordDate/maxFirstRecordDate and
     * goodsType. A missing key is read as "".
     */
    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mRecordDateAdapter: BaseTypeAdapter? = null
    private var mCountDateAdapter: BaseTypeAdapter? = null


    private var mCountDateFlag = false


    /**
     * Position 0 falls to else and means yesterday only. Positions 1 to 4 end yesterday and start
     * 3, 7 or 15 days back, or at the last-month date.
     */
    private fun onCountDateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            1 -> {
                mParamsMap["sortStartDate"] = DateUtils.getDate(-3)
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            2 -> {
                mParamsMap["sortStartDate"] = DateUtils.getDate(-7)
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            3 -> {
                mParamsMap["sortStartDate"] = DateUtils.getDate(-15)
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            4 -> {
                mParamsMap["sortStartDate"] = DateUtils.getLastMonthDate()
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            5 -> {//自定义
                // Both date pickers launch with request code 216, so this flag is the only thing
                // that tells a count-date result from a record-date one. The record-date picker
                // sets it back to false.
                mCountDateFlag = true
                mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).changeStatus()
                val intent = Intent(this@TiktokLibGoodsChooseManagerV2.mActivity, DatePickerActivity::class.java)
                intent.putExtra("isTiktok", true)
                intent.putExtra("startDate" , mParamsMap["sortStartDate"])
                intent.putExtra("endDate" , mParamsMap["sortEndDate"])
                this@TiktokLibGoodsChooseManagerV2.mActivity.startActivityForResult(
                    intent,
                    216
                )
                this@TiktokLibGoodsChooseManagerV2.mActivity.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            else -> {
                mParamsMap["sortStartDate"] = DateUtils.getYesterdayDate()
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
        }
        // The custom branch leaves the map unchanged, so the text and selection keep showing the
        // previous range until the picker result is applied.
        setCountDateText()
    }

    /**
     * 重置统计日期
     */
    private fun resetCountDate() {
        // If the count-date filter is hidden, the existing sortStartDate and sortEndDate stay as
        // they were.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility == View.GONE)
            return
        // The default range runs from the last-month date to yesterday, which matches the label at
        // index 4.
        mParamsMap["sortStartDate"] = DateUtils.getLastMonthDate()
        mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
        setCountDateText()
    }

    /**
     * 设置统计日期值
     */
    private fun setCountDateText() {
        val startDate = mParamsMap["sortStartDate"] ?: ""
        val endDate = mParamsMap["sortEndDate"] ?: ""
        val dateStringArray = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_count_date)

        val stringBuilder = StringBuilder()

        // Presets are checked in click order, so each range maps back to the label at the same
        // index that onCountDateItemClick used to build it. Any range matching no preset falls to
        // the last label, index 5, as a custom range.
        if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[0])
            mCountDateAdapter?.select(dateStringArray[0])
        } else if (startDate == DateUtils.getDate(-3) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[1])
            mCountDateAdapter?.select(dateStringArray[1])
        } else if (startDate == DateUtils.getDate(-7) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[2])
            mCountDateAdapter?.select(dateStringArray[2])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[3])
            mCountDateAdapter?.select(dateStringArray[3])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[4])
            mCountDateAdapter?.select(dateStringArray[4])
        } else {
            // With neither key set, both sides are empty and equal, so the value is blank while
            // index 5 is still selected.
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate)
                stringBuilder.append("至")
                stringBuilder.append(endDate)
            }
            mCountDateAdapter?.select(dateStringArray[5])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).setValue(stringBuilder.toString())
    }

    /**
     * 初始化上市日期
     */
    private fun initSaleDate() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // The grid gets a fixed height of 180dp rather than wrapping its content.
        view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(180f)

        // The record-date options are laid out three per row.
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(
            mActivity,
            3
        )

        val recordDateList = mutableListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_record_date))
        }

        mRecordDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, recordDateList)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRecordDateAdapter

        // Position 0 falls to else and removes both keys, so no record-date limit is sent.
        mRecordDateAdapter?.setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {//昨天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {//近三天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-3)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {//近七天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-7)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                4 -> {//近十五天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-15)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                5 -> {//近一个月
                    mParamsMap["minFirstRecordDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                6 -> {//自定义
                    mCountDateFlag = false
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).changeStatus()
                    val intent = Intent(this@TiktokLibGoodsChooseManagerV2.mActivity, DatePickerActivity::class.java)
                    intent.putExtra("isTiktok", true)
                    intent.putExtra("startDate" , mParamsMap["minFirstRecordDate"])
                    intent.putExtra("endDate" , mParamsMap["maxFirstRecordDate"])
                    this@TiktokLibGoodsChooseManagerV2.mActivity.startActivityForResult(
                        intent,
                        216
                    )
                    this@TiktokLibGoodsChooseManagerV2.mActivity.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    resetRecordDate()
                }
            }
            setRecordDateText()
        }
    }

    private fun resetRecordDate() {
        mParamsMap.remove("minFirstRecordDate")
        mParamsMap.remove("maxFirstRecordDate")
        setRecordDateText()
    }

    /**
     * 设置上市日期中的值
     */
    private fun setRecordDateText(){
        val startDate = mParamsMap["minFirstRecordDate"] ?: ""
        val endDate = mParamsMap["maxFirstRecordDate"] ?: ""
        // Indexes here are one higher than in setCountDateText. Index 0 is the no-limit entry, 1
        // to 5 are presets and 6 is custom.
        val dateStringArray = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_record_date)

        val stringBuilder = StringBuilder()

        // With no record-date keys, select("") clears the highlight and the value stays blank.
        if(startDate == "" && endDate == ""){
            mRecordDateAdapter?.select("")
        }else if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[1])
            mRecordDateAdapter?.select(dateStringArray[1])
        } else if (startDate == DateUtils.getDate(-3) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[2])
            mRecordDateAdapter?.select(dateStringArray[2])
        } else if (startDate == DateUtils.getDate(-7) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[3])
            mRecordDateAdapter?.select(dateStringArray[3])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[4])
            mRecordDateAdapter?.select(dateStringArray[4])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[5])
            mRecordDateAdapter?.select(dateStringArray[5])
        } else {
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate)
                stringBuilder.append("至")
                stringBuilder.append(endDate)
            }
            mRecordDateAdapter?.select(dateStringArray[6])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).setValue(stringBuilder.toString())

    }

    /**
     * 初始化商品类型
     */
    private fun initGoodsResource() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)

        val goodsResourceList = mutableListOf<String>().apply {
            add("不限")
            add("抖音")
            add("淘宝")
        }
        mResourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsResourceList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mResourceAdapter

        mResourceAdapter?.setOnItemClickListener { adapter, _, position ->
            var title = adapter.data[position] as String
            // Tapping the item that is already selected changes nothing.
            if (title == mResourceAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            // "不限" becomes "" so that select clears the highlight, matching resetGoodsResource.
            if (title == "不限") {
                title = ""
            }

            // Position 1 (抖音) maps to "100" and 2 (淘宝) to "101". setGoodsResourceText decodes the
            // same codes, so the two must change together.
            val goodsType = when (position) {
                1 -> {
                    "100"
                }
                2 -> {
                    "101"
                }
                else -> {
                    ""
                }
            }
            // Choosing "不限" keeps the key with an empty value. resetGoodsResource removes the key
            // instead.
            mParamsMap["goodsType"] = goodsType

            mResourceAdapter?.select(title)
            setGoodsResourceText()
        }

    }

    /**
     * Any code other than "100" or "101", including a missing key, shows a blank value.
     */
    private fun setGoodsResourceText() {
        val goodsType = mParamsMap["goodsType"] ?: ""
        val goodsResource = when (goodsType) {
            "101" -> {
                "淘宝"
            }
            "100" -> {
                "抖音"
            }
            else -> {
                ""
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).setValue(goodsResource)
    }

    private fun resetGoodsResource() {
        mParamsMap.remove("goodsType")
        mResourceAdapter?.select("")
        setGoodsResourceText()
    }

    /**
     * 获取销量分布数据
     */
    private fun initSaleData(): List<SaleBean> {
        // In each SaleBean the first value is the upper bound and the second the lower bound,
        // going by the labels. For example, "200","100" is 100-200. An empty string leaves that
        // side open.
        return mutableListOf<SaleBean>().apply {
            add(SaleBean("", "", "不限"))
            add(SaleBean("100", "", "100以下"))
            // Neighbouring ranges share a boundary: 100 is the top of one range and the bottom of
            // the next.
            add(SaleBean("200", "100", "100-200"))
            add(SaleBean("500", "200", "200-500"))
            add(SaleBean("1000", "500", "500-1000"))
            add(SaleBean("5000", "1000", "1000-5000"))
            add(SaleBean("10000", "5000", "5000-1万"))
            add(SaleBean("50000", "10000", "1万-5万"))
            add(SaleBean("", "50000", "5万以上"))

        }
    }
}
