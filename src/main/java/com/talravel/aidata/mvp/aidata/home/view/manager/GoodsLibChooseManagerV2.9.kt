package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

// Filter panel code that refreshes the displayed text of each filter row and sets up the time picker list.
class GoodsLibChooseManagerV2(private val mActivity: Activity, private val mParamsMap: HashMap<String, String>) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsTimeAdapter: BaseTypeAdapter? = null

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    /**
     * 设置商场同款文本
     */
    private fun setMallStyleText() {
        // isMallItem is checked first, so it wins if both flags are "1".
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    private fun setTypeDayText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).setValue("${mParamsMap["Sell_DAY_type"] ?: ""}")
    }

    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")

        // The keys are removed before the text refresh, so the row shows empty text.
        mGoodsPreSellDateAdapter?.select("不限")

        setTypeDayText()
    }

    private fun resetSaleCount() {
        // The keys are kept with empty values rather than removed, and setPriceText-style blank
        // checks treat them as unset.
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")

        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")

        mGoodsSaleCountAdapter?.select("", "")

        setSaleCountText()
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue("${mParamsMap["length"] ?: ""}")
    }

    private fun setAgeText() {
        // A null adapter or null selection set counts as size 0 and gives empty text.
        val value = if (mGoodsAgeAdapter?.mSelectType?.size ?: 0 > 0) {
            val result = StringBuilder()
            // Non-null here because the size check above passed.
            for (item in mGoodsAgeAdapter?.mSelectType!!) {
                result.append("$item、")
            }
            // Drops the trailing "、"; for example {A, B} gives "A、B".
            result.substring(0, result.length - 1)
        } else {
            ""
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(value)
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        val priceText = StringBuilder()

        // Blank values count as absent. Min 10 and max 10 gives "10", 10 and 20 gives "10-20",
        // only 10 gives "10以上", only 20 gives "20以下", and neither gives empty text.
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                priceText.append(minPrice)
            } else {
                priceText.append(minPrice)
                priceText.append("-")
                priceText.append(maxPrice)
            }
        } else if (!minPrice.isNullOrBlank()) {
            priceText.append(minPrice)
            priceText.append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            priceText.append(maxPrice)
            priceText.append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(priceText.toString())
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    private fun initTime() {
        val timeView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).mView.findViewById<FrameLayout>(R.id.flContent))

        val clParams = timeView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Fixed height for three 48dp rows of the three-column grid, so 144dp.
        clParams.height = AppUtils.dp2px(48F * 3)
        timeView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val viewData = ArrayList<String>()
        viewData.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))

        mGoodsTimeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, viewData)
        timeView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsTimeAdapter

        mGoodsTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as String

            // Tapping the already selected preset resets to the default range instead of
            // reapplying it. "自定义" is excluded, so tapping it always reopens the picker.
            if (item == mGoodsTimeAdapter?.mTitle && item != "自定义") {
                resetDate()
                return@setOnItemClickListener
            }

            if ("自定义" == item) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()

                val intent = Intent(mActivity, DatePickerActivity::class.java)
                // The picker gets the current range so it can open on it. The new range comes back
                // through the 201 request result, not this listener.
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, 201)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                return@setOnItemClickListener
            }

            // Position 0, and any position not listed, sets both dates to yesterday.
            when (position) {
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                else -> {
                    mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
            }
            setHotSellTimeText()
        }
        // Syncs the row text and selection with whatever dates mParamsMap already holds.
        setHotSellTimeText()
    }

    private fun setAreaText() {
        // A non-empty city takes precedence over the province.
        val text = if (mParamsMap["city"].isNullOrEmpty()) {
            mParamsMap["province"] ?: ""
        } else {
            mParamsMap["city"] ?: ""
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(text)
    }

    private fun setHotSellTimeText() {
        // When the time row is hidden, neither its text nor the adapter selection changes, even if
        // the dates in mParamsMap do.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE) {
            return
        }

        var startTime = mParamsMap["startDate"] ?: ""
        var endTime = mParamsMap["endDate"] ?: ""

        var timeText = ArrayList<String>()
        timeText.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))

        val selectTimeText = StringBuilder()

        // Maps the stored range back to a preset by the index order of monitor_goods_array_date: 0
        // yesterday, 1 the 7-day range, 2 the 15-day range, 3 the last-month range. The array
        // order must match these branches and the positions handled in initTime.
        if (startTime == DateUtils.getYesterdayDate() && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[0])
            mGoodsTimeAdapter?.select(timeText[0])
        } else if (startTime == DateUtils.getDate(-7) && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[1])
            mGoodsTimeAdapter?.select(timeText[1])
        } else if (startTime == DateUtils.getDate(-15) && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[2])
            mGoodsTimeAdapter?.select(timeText[2])
        } else if (startTime == DateUtils.getLastMonthDate() && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[3])
            mGoodsTimeAdapter?.select(timeText[3])
        } else {
            if (startTime == endTime) {
                selectTimeText.append(startTime)
            } else {
                selectTimeText.append(startTime).append("至").append(endTime)
            }
            mGoodsTimeAdapter?.select(timeText[0 + 4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).setValue(selectTimeText.toString())
    }

    private fun resetHotSellTime() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE) {
            return
        }

        // The default range is yesterday to yesterday, which setHotSellTimeText maps to index 0.
        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()

        mGoodsTimeAdapter?.select("昨日")

        setHotSellTimeText()
    }
}
