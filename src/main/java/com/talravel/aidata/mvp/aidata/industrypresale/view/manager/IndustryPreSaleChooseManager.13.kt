package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.GoodsPropertyView
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Filter panel for industry pre-sale goods. show() rebuilds every filter section from a flat
 * string map of query parameters; absent keys fall back to each section's "不限" or empty state.
 */
class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mParamsMap = HashMap<String, String>()

    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mIsPreSaleAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsBookCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null
    private var mIsTodaySaleAdapter: BaseTypeAdapter? = null
    private var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter? = null

    private var mYearSeasonData = ArrayList<String>()

    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null
    private var mFirstSaleMinTextListener: TextChangedListener? = null
    private var mFirstSaleMaxTextListener: TextChangedListener? = null
    private var mMonthSaleMinTextListener: TextChangedListener? = null
    private var mMonthSaleMaxTextListener: TextChangedListener? = null
    private var mBookNumMinTextListener: TextChangedListener? = null
    private var mBookNumMaxTextListener: TextChangedListener? = null

    /**
     * Order matters: the text watchers are detached first, every section is filled, then the
     * watchers are reattached. This keeps the setText calls below from being treated as user
     * input. A null paramsMap resets every section.
     */
    override fun show(paramsMap: HashMap<String, String>?) {

        val mScroll = mContentView.findViewById<ScrollView>(R.id.mScroll)
        mScroll.smoothScrollTo(0, 0)

        // Values are copied into a fresh map, so edits made through this panel never write into
        // the caller's map.
        this.mParamsMap = HashMap()
        paramsMap?.let {
            for ((k, v) in it.entries) {
                mParamsMap[k] = v
            }
        }

        // Detach the watchers while the fields are filled programmatically
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFirstSale).removeTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale).removeTextChangedListener(mFirstSaleMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).removeTextChangedListener(mMonthSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).removeTextChangedListener(mMonthSaleMinTextListener)
        // Sale count and book count both use the ids etMinSale/etMaxSale. The lookup must go
        // through the enclosing FilterItemView, because a root-level findViewById returns only the
        // first match.
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mBookNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mBookNumMaxTextListener)

        //商品分类
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        // With a blank rootCategoryId, every pass clears the second-level list and the label stays
        // empty. Otherwise the matching root adds its short name (or its name if there is no short
        // name) and supplies the second-level list. categoryId is matched against every group's
        // children, so a root "A" with child "B" gives the label "A B".
        val data = mGoodsCategoryFirstAdapter?.data
        val sb = StringBuilder()
        data?.forEach {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(it.first?.id ?: "")) {
                    sb.append(if (it.first?.rootCategoryShortName == null) it.first?.name else it.first?.rootCategoryShortName)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
            }
            if (!categoryId.isBlank()) {
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && categoryId.contentEquals(second.id ?: "")) {
                        sb.append(" ").append(second.name)
                    }
                }
            }
        }
        setCategoryText(sb.toString())

        initRootCategoryId()

        //属性
        val propertyValue = mParamsMap["propertyValue"] ?: ""
        if (propertyValue != "") {
            // The TypeToken keeps the full generic type, so Gson builds ArrayList<String> values
            // instead of untyped lists.
            val dataType = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val tdataMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValue, dataType)
            val mTempMap = LinkedHashMap<String, ArrayList<String>>()
            // Keys with empty value lists are dropped, so only properties with a selection are
            // restored. LinkedHashMap keeps the JSON key order.
            tdataMap.map {
                if (it.value.size != 0) {
                    mTempMap[it.key] = it.value
                }
            }

            if (mTempMap.isNotEmpty()) {
                // The two-argument lambda resolves to java.util.Map.forEach, which needs API 24.
                // Below N, saved properties are not re-added to the view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTempMap.forEach { key, datas ->
                        mContentView.findViewById<GoodsPropertyView>(R.id.mPropertyView).addData(key, datas)
                    }
                }
            }
        } else {
            resetProperty()
        }
        setPropertyText("")

        //价格
        val minWaitPrice = mParamsMap["minPrice"] ?: ""
        val maxWaitPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minWaitPrice, maxWaitPrice)
        // A range that matches a preset option is shown by the preset alone, with both edit boxes
        // cleared. Only a custom range is written into the boxes. The same rule is used for sales,
        // book count, follow count, first-day and monthly sales.
        if (isPriceExistList(minWaitPrice, maxWaitPrice)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(minWaitPrice)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(maxWaitPrice)
        }
        setPriceText()

        //销量范围
        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        if (isSaleExistList(minSale, maxSale)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(minSale)
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(maxSale)
        }
        setSaleCountText()

        //预售件数
        val minPSPre = mParamsMap["periodMinPreSalesVolume"] ?: ""
        val maxPSPre = mParamsMap["periodMaxPreSalesVolume"] ?: ""
        mGoodsBookCountAdapter?.select(minPSPre, maxPSPre)
        if (isBookExistList(minPSPre, maxPSPre)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).setText(minPSPre)
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).setText(maxPSPre)
        }
        setBookCountText()

        //关注度
        val minFollow = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        if (isFollowExistList(minFollow, maxFollow)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(minFollow)
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(maxFollow)
        }
        setFollowCountText()

        //上架时间
        if (mParamsMap["startDate"].isNullOrBlank() || mParamsMap["endDate"].isNullOrBlank()) {
            resetDate()
        } else {
            setDateText()
        }

        //商品年龄
        mGoodsAgeAdapter?.clearList()
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val age = mParamsMap["age"] ?: ""
            // "".split(",") returns [""], so this list is never empty. A missing age passes a
            // single empty string to selectList.
            val selectList = age.split(",")
            if (selectList.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(selectList)
            }
        }
        setAgeText()

        //长度
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // A missing length selects the "不限" option. Length is applied only for root categories
            // in the supported list.
            val length = mParamsMap["length"] ?: "不限"
            mGoodsLengthAdapter?.select(length)
        }
        setLengthText()

        //年份季节
        initYearSeasonVisity(rootCategoryId)
        mYearSeasonData.clear()
        val yearSeaon = mParamsMap["yearSeason"] ?: ""
        mGoodsYearSeaonAdapter?.select(yearSeaon)
        setYearSeasonText()

        //是否预售
        mIsPreSaleAdapter?.select(mParamsMap["IS_PRE_SALE"] ?: "")
        setIsPreSaleText()

        //与商场不同款
        mGoodsMarketStyleAdapter?.let {
            // If both flags are "1", isMallItem wins.
            it.select(
                    when {
                        "1" == mParamsMap["isMallItem"] ?: "" -> {
                            "与商场同款商品"
                        }
                        "1" == mParamsMap["isNotMallItem"] ?: "" -> {
                            "与商场不同款商品"
                        }
                        else -> {
                            "不限"
                        }
                    })
        }
        setMallStyleText()

        //商品状态
        val mList = ArrayList<String>()
        mList.add("不限")
        mList.add("预售中")
        mList.add("已结束")
        // "2" selects 预售中 and "1" selects 已结束. Any other value, including a missing key, selects
        // 不限.
        when (mParamsMap["itemStatus"]) {
            "2" -> {        //预售中
                mGoodsStatusAdapter?.select("预售中")
            }
            "1" -> {        //已结束
                mGoodsStatusAdapter?.select("已结束")
            }
            else -> {       //不限
                mGoodsStatusAdapter?.select("不限")
            }
        }
        mGoodsStatusAdapter?.setNewData(mList)
        setGoodsStatusText()

        //电商平台
        var marketType = "不限"
        val shopType = mParamsMap["shopType"] ?: ""
        // Only "0" and "1" map to a platform; anything else keeps "不限". notifyDataSetChanged then
        // redraws the new selection.
        when (shopType) {
            "0" -> {
                marketType = "淘宝"
            }
            "1" -> {
                marketType = "天猫"
            }
        }
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺类型
        mGoodsShopTypeAdapter?.let {
            val shopLabel = mParamsMap["shopLabel"] ?: ""
            // Same split rule as age: a missing shopLabel passes [""].
            val selectList = shopLabel.split(",")
            if (selectList.isNotEmpty()) {
                it.selectList(selectList)
            }
        }
        setShopTypeText("")
        initShopTypeVisity(rootCategoryId)

        //店铺风格
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        mGoodsShopStyleAdapter?.let {
            val shopStyle = mParamsMap["shopStyle"] ?: ""
            val selectList = shopStyle.split(",")
            if (selectList.isNotEmpty()) {
                it.selectList(selectList)
            }
        }
        setShopStyleText("")

        //首日销量
        val firstMinVolume = mParamsMap["firstDayMinVolume"] ?: ""
        val firstMaxVolume = mParamsMap["firstDayMaxVolume"] ?: ""
        mGoodsFirstSaleAdapter?.select(firstMinVolume, firstMaxVolume)
        if (isFirstSaleExistList(firstMinVolume, firstMaxVolume)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale).setText(firstMinVolume)
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale).setText(firstMaxVolume)
        }
        setFirstSaleText()

        //月销量
        val monthMinVolume = mParamsMap["monthMinVolume"] ?: ""
        val monthMaxVolume = mParamsMap["monthMaxVolume"] ?: ""
        mGoodsMonthSaleAdapter?.select(monthMinVolume, monthMaxVolume)
        if (isMonthSaleExistList(monthMinVolume, monthMaxVolume)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMinMonthSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMaxMonthSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMinMonthSale).setText(monthMinVolume)
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMaxMonthSale).setText(monthMaxVolume)
        }
        setMonthSaleText()

        //是否当日销量
        mIsTodaySaleAdapter?.select(mParamsMap["IsTodaySale"])
        setIsTodaySaleText()

        //区域
        val area = mParamsMap["province"] ?: ""
        // An empty province resets both area levels. The area label is refreshed only when a
        // province is given.
        if (area.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(area)
            // The city list is loaded only if the selected province has a non-empty cityArr. A
            // null mSelectPosition falls back to the first province. A city is selected only when
            // the city key is non-empty.
            mGoodsAreaFirstAdapter?.getData()?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)?.cityArr?.let { list ->
                if (list.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.newData(list)
                    val city = mParamsMap["city"] ?: ""
                    if (city.isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(city)
                    }
                }
            }
            setAreaText()
        }

        //进货状态
        initEnterType()

        // Reattached only after every field is filled, so watchers fire on user edits alone.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mBookNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mBookNumMaxTextListener)

        // Called last, so the panel appears only after every section reflects the map.
        showView()
    }
}
