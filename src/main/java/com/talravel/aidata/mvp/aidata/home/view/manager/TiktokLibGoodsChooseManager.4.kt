package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the statistics-date, sales-date and goods-source filter rows inside mContentView. Chosen
 * values are stored in mParamsMap, and each change is reported to mOnChooseItemClick with the
 * row's title and displayed value.
 */
class TiktokLibGoodsChooseManager(val mActivity: Activity, private val mOnChooseItemClick: OnChooseItemClick) : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {

    /**
     * Every init, reset and label method looks up views through this, so it must be assigned
     * before any of them runs.
     */
    private lateinit var mContentView: View

    // 日期选择页是否用于统计日期（否则用于销售日期）
    private var mCountDateFlag = false

    //统计时长选择
    private var mCountDateAdapter: BaseTypeAdapter? = null
    //销售时间选择
    private var mRecordDateAdapter: BaseTypeAdapter? = null
    // 货源选择
    private var mResourceAdapter: BaseTypeAdapter? = null

    /**
     * Holds the filter values as strings under fixed keys: sortStartDate, sortEndDate and
     * sort_date_type for the statistics date, min/maxFirstRecordDate and first_record_type for the
     * sales date, and shop_level for the source.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()


    /*************************************************         统计日期流程    *********************************************/

    /**
     * 初始化统计日期选择布局
     */
    private fun initCountDate() {
        val mCountDateInflate =
                mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).mView.findViewById<FrameLayout>(R.id.flContent))
        // The grid has 3 columns and the label code reads array entries 0..5, so the options fill
        // two rows in this 144dp area.
        mCountDateInflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        mCountDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val countDateList = arrayListOf<String>()
        countDateList.addAll(AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_count_date))
        mCountDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, countDateList)
        mCountDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mCountDateAdapter

        mCountDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                // Position 0 (yesterday) and any position outside 1..5 fall to the else branch.
                // Positions 0..4 match array entries 0..4, which setCountDateText uses to pick the
                // label.
                1 -> {
                    // 近三天
                    mParamsMap["sortStartDate"] = DateUtils.getDate(-3)
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "3"
                }
                2 -> {
                    // 近7天
                    mParamsMap["sortStartDate"] = DateUtils.getDate(-7)
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "7"
                }
                3 -> {
                    // 近15天
                    mParamsMap["sortStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "15"
                }
                4 -> {
                    // 近30天
                    mParamsMap["sortStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "30"
                }
                5 -> {
                    // 自定义
                    mCountDateFlag = true
                    mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("isTiktok",true)
                    // The picker is seeded with the stored range. These extras are null if no sort
                    // dates have been set yet.
                    intent.putExtra("startDate", mParamsMap["sortStartDate"])
                    intent.putExtra("endDate", mParamsMap["sortEndDate"])
                    // Both date rows open the picker with request code 216, so mCountDateFlag
                    // records which row started it. It is set to true just before the launch to
                    // mark the statistics-date row.
                    mActivity.startActivityForResult(intent, 216)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    // 昨天
                    mParamsMap["sortStartDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "1"
                }
            }
            // In the custom case this runs before the picker returns, so the label still shows the
            // dates already stored in the map.
            setCountDateText()
            // title and value are read after setCountDateText has updated value, so the listener
            // receives the new label.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).value)
        }
        // On first setup the map has no sort dates, so both read as empty strings. Being equal,
        // they fall into the custom branch, the label is empty and option 5 is selected.
        setCountDateText()
    }

    /**
     * 统计时间重置
     */
    private fun resetCountDate(){
        // Resetting a hidden row leaves its dates untouched.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility == View.GONE) return
        // The default range starts at getLastMonthDate and ends yesterday with type "30".
        // setCountDateText shows this as array entry 4.
        mParamsMap["sortStartDate"]   = DateUtils.getLastMonthDate()
        mParamsMap["sortEndDate"]     = DateUtils.getYesterdayDate()
        mParamsMap["sort_date_type"]   = "30"
        setCountDateText()
    }

    /**
     * 设置标题上统计时间文字
     */
    private fun setCountDateText(){
        // A missing key reads as an empty string, so comparisons and the label never see null.
        val mStartDate = mParamsMap["sortStartDate"] ?: ""
        val mEndDate   = mParamsMap["sortEndDate"] ?: ""
        val mArray = AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_count_date)
        val mDateBuilder = StringBuilder()
        // Labels come from the stored dates, not from the tapped position. Each preset is
        // recognised by recomputing its start and end from DateUtils and comparing them as
        // strings. Any pair that matches no preset counts as custom.
        when {
            mStartDate == DateUtils.getYesterdayDate() && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[0])
                mCountDateAdapter?.select(mArray[0])
            }
            mStartDate == DateUtils.getDate(-3) && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[1])
                mCountDateAdapter?.select(mArray[1])
            }
            mStartDate == DateUtils.getDate(-7) && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[2])
                mCountDateAdapter?.select(mArray[2])
            }
            mStartDate == DateUtils.getDate(-15) && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[3])
                mCountDateAdapter?.select(mArray[3])
            }
            mStartDate == DateUtils.getLastMonthDate() && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[4])
                mCountDateAdapter?.select(mArray[4])
            }
            else -> {
                // A custom range of a single day shows one date. Otherwise the label is
                // "start至end".
                if (mStartDate == mEndDate) {
                    mDateBuilder.append(mStartDate)
                } else {
                    mDateBuilder.append(mStartDate)
                    mDateBuilder.append("至")
                    mDateBuilder.append(mEndDate)
                }
                // Entry 5 is the custom option, so any range that is not a preset shows as custom.
                mCountDateAdapter?.select(mArray[5])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).value = mDateBuilder.toString()
    }


    /*************************************************         统计时间流程  end   *****************************************************/



    /*************************************************         销售时间流程    *********************************************/

    /**
     * 初始化销售日期布局
     */
    private fun initSaleDate() {
        // With this row hidden, resetRecordDate and setRecordDateText return at their visibility
        // checks, so no sales-date keys are written through them.
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).visibility = View.GONE // 隐藏销售日期
        return
        val mRecordDateInflate =
            mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).mView.findViewById<FrameLayout>(R.id.flContent))
        mRecordDateInflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(192f)
        mRecordDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val recordDateList = arrayListOf<String>()
        recordDateList.addAll(AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_record_date))
        mRecordDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, recordDateList)
        mRecordDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRecordDateAdapter

        mRecordDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                1 -> {
                    // 昨天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "1"
                }
                2 -> {
                    // 近三天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-3)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "3"
                }
                3 -> {
                    // 近7天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-7)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "7"
                }
                4 -> {
                    // 近15天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-15)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "15"
                }
                5 -> {
                    // 近30天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "30"
                }
                6 -> {
                    // 自定义
                    mCountDateFlag = false
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("isTiktok", true)
                    intent.putExtra("startDate", mParamsMap["minFirstRecordDate"])
                    intent.putExtra("endDate", mParamsMap["maxFirstRecordDate"])
                    mActivity.startActivityForResult(intent, 216)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    resetRecordDate()
                }
            }
            setRecordDateText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).value)
        }
    }


    /**
     * 重置销售时间
     */
    private fun resetRecordDate(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).visibility == View.GONE) return
        // The sales-date keys are removed rather than given a default, so an absent key means no
        // sales-date filter.
        mParamsMap.remove("minFirstRecordDate")
        mParamsMap.remove("maxFirstRecordDate")
        mParamsMap.remove("first_record_type")
        setRecordDateText()
    }

    /**
     * 设置销售时间文字
     */
    private fun setRecordDateText(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).visibility == View.GONE) return
        val mMinDate = mParamsMap["minFirstRecordDate"] ?: ""
        val mMaxDate = mParamsMap["maxFirstRecordDate"] ?: ""
        val mArray = AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_record_date)
        val mDateBuilder = StringBuilder()
        when {
            // With no dates stored, select("") is used for the selection and the label is set to
            // an empty string.
            mMinDate == "" && mMaxDate == "" -> {
                mRecordDateAdapter?.select("")
            }
            mMinDate == DateUtils.getYesterdayDate() && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[1])
                mRecordDateAdapter?.select(mArray[1])
            }
            mMinDate == DateUtils.getDate(-3) && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[2])
                mRecordDateAdapter?.select(mArray[2])
            }
            mMinDate == DateUtils.getDate(-7) && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[3])
                mRecordDateAdapter?.select(mArray[3])
            }
            mMinDate == DateUtils.getDate(-15) && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[4])
                mRecordDateAdapter?.select(mArray[4])
            }
            mMinDate == DateUtils.getLastMonthDate() && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[5])
                mRecordDateAdapter?.select(mArray[5])
            }
            else -> {
                if (mMinDate == mMaxDate) {
                    mDateBuilder.append(mMinDate)
                } else {
                    mDateBuilder.append(mMinDate)
                    mDateBuilder.append("至")
                    mDateBuilder.append(mMaxDate)
                }
                mRecordDateAdapter?.select(mArray[6])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).value = mDateBuilder.toString()
    }


    /*************************************************         销售时间流程  end   ******************************************/


    /*************************************************       商品货源   ***************************************/

    /**
     * 初始化
     */
    private fun initGoodsResource(){
        val mCountDateInflate =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById<FrameLayout>(R.id.flContent))
        mCountDateInflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val countDateList = arrayListOf<String>()
        // The order here sets the positions: 0 means no limit (shop_level absent), 1 writes "1"
        // and 2 writes "2".
        countDateList.add("不限")
        countDateList.add("抖音")
        countDateList.add("淘宝")
        mResourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, countDateList)
        mCountDateInflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mResourceAdapter

        // isSelected is read before toggleSelected runs at the end of this listener, so it
        // reflects the selection as it was before this tap.
        mResourceAdapter?.setOnItemClickListener { _, _, position ->
            when (position) {
                1 ->{
                    // 抖音
                    if (mResourceAdapter?.isSelected(position) == true) mParamsMap["shop_level"] = "1"
                }
                2 ->{
                    // 淘宝
                    if (mResourceAdapter?.isSelected(position) == true) mParamsMap["shop_level"] = "2"
                }
                else ->{
                    // Both branches remove shop_level, so tapping position 0 always clears the
                    // source filter whatever its selection state.
                    if (mResourceAdapter?.isSelected(position) == true) mParamsMap.remove("shop_level")
                    else mParamsMap.remove("shop_level") // 不限
                }
            }
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).value)
            setResourceText()
            mResourceAdapter?.toggleSelected(position)

        }
    }

}
