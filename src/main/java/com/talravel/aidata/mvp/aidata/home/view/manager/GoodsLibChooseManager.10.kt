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
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager(private var mActivity: Activity, private val mOnChooseItemClick: OnChooseItemClick):
    BaseGoodsFilterContract.View, GoodsMainManagerImpl{

    private lateinit var mContentView: View

    /**
     * Filter parameters keyed by request field name, all held as strings.
     */
    private var mParamsMap = HashMap<String, String>()

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mGoodsTimeAdapter: BaseTypeAdapter? = null

    //货号年龄
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    //货号上架天数（按月）
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    /**
     * 设置是否参与过淘宝直播文字
     */
    private fun setTaobaoLiveText(){
        // isLiveItem is checked first, so if both flags are "1" the live text wins.
        if (mParamsMap["isLiveItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("参与过淘宝直播的商品")
        }else if (mParamsMap["isNotLiveItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("未参与过淘宝直播的商品")
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
        }
    }

    /**
     * 设置商品状态
     */
    private fun setGoodsStatusText(){
        // Only "2" and "3" have labels, and any other value or a missing key clears the text.
        if (mParamsMap["saleTypeStatus"] == "2"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
        }else if (mParamsMap["saleTypeStatus"] == "3"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
        }
    }

    /**
     * 设置与商场同款
     */
    private fun setMallStyleText(){
        // isMallItem is checked first, so if both flags are "1" the same-style text wins.
        if (mParamsMap["isMallItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场同款商品")
        }else if (mParamsMap["isNotMallItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场不同款商品")
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    /**
     * 设置货号上架天数(按月)
     */
    private fun setTypeDayText(){
        val text = mParamsMap["Sell_DAY_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).setValue(text)
    }

    /**
     * 重置货号上架天数（按月）
     */
    private fun resetTypeDay() {
        // The type and both day bounds are removed together, so no stale bound survives a reset.
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")

        // Moves the adapter selection back to "不限".
        mGoodsPreSellDateAdapter?.select("不限")

        // With the key gone, the label shows an empty string.
        setTypeDayText()
    }

    /**
     * 重置销量选择
     */
    private fun resetSaleCount(){
        // Sale count keys stay in the map with empty values instead of being removed.
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)?.findViewById<EditText>(R.id.etMaxSale)?.setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)?.findViewById<EditText>(R.id.etMinSale)?.setText("")
        // Clears the adapter's selection to match the emptied inputs.
        mGoodsSaleCountAdapter?.select("","")
        setSaleCountText()
    }

    /**
     * 设置长度文字
     */
    private fun setLengthText(){
        val text = mParamsMap["length"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(text)
    }


    /**
     * 设置适用人群文字
     */
    private fun setAgeText(){
        var content = ""
        mGoodsAgeAdapter?.mSelectType?.let {
            if (it.size > 0){
                it.forEach { type->
                    content += "$type、"
                }
                // Drop the trailing separator, e.g. ["A","B"] builds "A、B、" and becomes "A、B". An
                // empty set skips this and leaves "".
                content = content.substring(0, content.length-1)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(content)
    }

    /**
     * 设置价格文字
     */
    private fun setPriceText(){
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val stringBuilder = StringBuilder()
        // Blank values count as absent. Example: 10 and 50 give "10-50", 10 and 10 give "10", only
        // 10 gives "10以上", only 50 gives "50以下", neither gives "".
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()){
            if (minPrice == maxPrice){
                stringBuilder.append(minPrice)
            }else{
                stringBuilder.append(minPrice).append("-").append(maxPrice)
            }
        }else if (!minPrice.isNullOrBlank()){
            stringBuilder.append(minPrice).append("以上")
        }else if (!maxPrice.isNullOrBlank()){
            stringBuilder.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(stringBuilder.toString())
    }

    private fun initPresenter(){
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * 日期
     */
    private fun initTime(){
        val inflater = mActivity.layoutInflater
        // Inflating with a parent attaches the layout to flContent and returns that parent, so
        // clRoot is the FrameLayout and the lookups below search inside it.
        val clRoot = inflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).mView.findViewById<FrameLayout>(R.id.flContent))
        val clParams = clRoot.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Fixed height of three 48dp rows: 48 × 3 = 144dp, converted to pixels.
        clParams.height = AppUtils.dp2px(48*3f)
        clRoot.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val goodsTimeList = mutableListOf<String>()
        val array = AppUtils.resource.getStringArray(R.array.monitor_goods_array_date)
        goodsTimeList.addAll(array)
        mGoodsTimeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, goodsTimeList)
        clRoot.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsTimeAdapter

        mGoodsTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            // Tapping the already selected preset clears the date filter
            if (type == mGoodsTimeAdapter?.mTitle && type != "自定义"){
                resetDate()
                return@setOnItemClickListener
            }
            when (type) {
                "自定义" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])
                    // The picked range is delivered to the activity's onActivityResult under
                    // request code 201.
                    mActivity.startActivityForResult(intent, 201)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    // Presets are mapped by list position, so the order of
                    // monitor_goods_array_date must stay yesterday, 7 days, 15 days, last month.
                    // Any other non-custom position falls back to yesterday.
                    when (position) {
                        3 -> {
                            mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "30"
                        }
                        2 -> {
                            mParamsMap["startDate"] = DateUtils.getDate(-15)
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "15"
                        }
                        1 -> {
                            mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "7"
                        }
                        else -> {
                            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "1"
                        }
                    }
                    // Refresh the label before notifying, so getValue() below returns the new
                    // text.
                    setHotSellTimeText()
                    mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).title, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).getValue())
                }
            }
        }
        // Show the label and selection for whatever dates the map already holds.
        setHotSellTimeText()
    }


    /**
     * 设置地区文字
     */
    private fun setAreaText(){
        // A non-empty city takes precedence, and province is shown only when city is null or
        // empty.
        if (mParamsMap["city"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["province"] ?: "")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["city"] ?: "")
        }
    }

    /**
     * 设置上架时间文字
     */
    private fun setHotSellTimeText(){
        // When the time item is hidden, neither its text nor the adapter selection is updated.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE){
            return
        }
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val goodsTimeList = mutableListOf<String>()
        val array = AppUtils.resource.getStringArray(R.array.monitor_goods_array_date)
        goodsTimeList.addAll(array)
        val title =  StringBuilder()

        when{
            startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate() -> {
                title.append(goodsTimeList[0])
                mGoodsTimeAdapter?.select(goodsTimeList[0])
            }
            startDate == DateUtils.getDate(-7) && endDate == DateUtils.getYesterdayDate()-> {
                title.append(goodsTimeList[1])
                mGoodsTimeAdapter?.select(goodsTimeList[1])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate() -> {
                title.append(goodsTimeList[2])
                mGoodsTimeAdapter?.select(goodsTimeList[2])
            }
            startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate() -> {
                title.append(goodsTimeList[3])
                mGoodsTimeAdapter?.select(goodsTimeList[3])
            }
            else -> {
                // A single-day range shows one date; otherwise it shows "start至end".
                if (startDate == endDate){
                    title.append(startDate)
                }else{
                    title.append(startDate).append("至").append(endDate)
                }
                // A range that matches no preset highlights the fifth entry, so the array needs at
                // least five items.
                mGoodsTimeAdapter?.select(goodsTimeList[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).setValue(title.toString())
    }

}
