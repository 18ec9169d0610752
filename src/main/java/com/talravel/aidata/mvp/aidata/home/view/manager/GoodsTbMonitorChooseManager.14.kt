package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

// Filter panel that receives a map of saved parameters and restores every control from it.
class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * This is a working copy of the caller's parameters, replaced on every show call.
     */
    private var mParamsMap = HashMap<String, String>()
    private var mEnterType = ""

    /**
     * This stays false until show has run once.
     */
    private var isShowAnimation = false
    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    private var mTypeData = ArrayList<String>()

    private var mYearSeasonData = ArrayList<String>()

    override fun show(paramsMap: HashMap<String, String>?) {
        var mParamsStr = ""
        // Each opening starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // This is a fresh copy, so the rootCategoryName and categoryName written below never reach
        // the caller's map. A null argument leaves it empty.
        mParamsMap = HashMap()
        paramsMap?.let {
            for ((key, value) in paramsMap) mParamsMap[key] = value
        }

        // Listeners come off before any box is filled, so the setText calls below don't fire them
        // for restored values. They are added back only after the last box is set.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        var rootIdStr = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootIdStr)
        mGoodsCategorySecondAdapter?.selectId(categoryId)

        val sb = StringBuilder()

        val iterator = mGoodsCategoryFirstAdapter?.data?.iterator()
        while (iterator?.hasNext() == true) {
            val item = iterator.next()
            if (rootIdStr.isNotBlank() && rootIdStr.contentEquals(item.first?.id ?: "")) {
                // The short name is preferred over the full name, both in the label and in
                // rootCategoryName.
                sb.append(item.first?.rootCategoryShortName ?: item.first?.name)
                mParamsMap["rootCategoryName"] = item.first?.rootCategoryShortName ?: item.first?.name ?: ""

                mGoodsCategorySecondAdapter?.setNewData(item.second)
            } else if (rootIdStr.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                continue
            }

            if (categoryId.isNotBlank()) {
                val subIterator = item.second?.iterator()
                while (subIterator?.hasNext() == true) {
                    val subItem = subIterator.next()
                    if (categoryId.contentEquals(subItem.id ?: "")) {
                        // The label reads root, then a space, then the subcategory, e.g. "A B".
                        sb.append(" ").append(subItem.name)
                        mParamsMap["categoryName"] = subItem.name ?: ""
                    }
                }
            }
        }
        setCategoryText(sb.toString())

        initRootCategoryId()

        mParamsStr = mParamsMap["propertyValue"] ?: ""
        if (mParamsStr != "") {
            // LinkedHashMap keeps the JSON key order, so display slot i shows the i-th non-empty
            // group.
            val listType = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val map: LinkedHashMap<String, ArrayList<String>> =
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(mParamsStr, listType)
            val tempMap = LinkedHashMap<String, ArrayList<String>>()
            map.forEach {
                // Groups with an empty value list are dropped, so they never take a display slot.
                if (it.value.size != 0) {
                    tempMap[it.key] = it.value
                }
            }
            // The two-argument Map.forEach lambda needs API 24 (N). Below that, the property slots
            // are never filled from the saved JSON.
            if (tempMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var i = 0

                tempMap.forEach { t, u ->
                    if (i < mShowTitleArray.size) {
                        mShowTitleArray[i] = t
                        // For 类型, exactly two selected values are shown as 全部. Any other count is
                        // comma-joined, e.g. ["a","b","c"] becomes "a,b,c".
                        mShowTextViewArray[i].text = if (t == "类型") {
                            if (u.size == 2) {
                                "全部"
                            } else {
                                u.joinToString(separator = ",")
                            }
                        } else {
                            u.joinToString(separator = ",")
                        }
                        mShowTextViewArray[i].isSelected = true
                        mShowTextViewArray[i].visibility = View.VISIBLE
                        i++
                    }

                }
            }
        } else {
            resetProperty()
        }

        setPropertyText("")


        mParamsStr = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(mParamsStr, maxPrice)

        // When isPriceExistList is true, both boxes stay empty. Otherwise the raw saved bounds
        // appear as a custom range.
        val isPriceExistList = isPriceExistList(mParamsStr, maxPrice)

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(
            if (isPriceExistList) {
                ""
            } else {
                mParamsStr
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(
            if (isPriceExistList) {
                ""
            } else {
                maxPrice
            }
        )
        setPriceText()

        mParamsStr = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(mParamsStr, maxSale)

        val isSaleCountIsExistList = isSaleExistList(mParamsStr, maxSale)

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(
            if (isSaleCountIsExistList) {
                ""
            } else {
                mParamsStr
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(
            if (isSaleCountIsExistList) {
                ""
            } else {
                maxSale
            }
        )
        setSaleCountText()

        mParamsStr = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(mParamsStr, maxFollow)

        val isFollowIsEixstList = isFollowExistList(mParamsStr, maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(
            if (isFollowIsEixstList) {
                ""
            } else {
                mParamsStr
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(
            if (isFollowIsEixstList) {
                ""
            } else {
                maxFollow
            }
        )
        setFollowCountText()

        // The date range is restored only when both ends are present. One missing end resets the
        // whole range.
        if (mParamsMap["startDate"].isNullOrBlank() || mParamsMap["endDate"].isNullOrBlank()) {
            resetCountDate()
        } else {
            setCountDateText()
        }

        // The list is cleared first because show can run repeatedly, and options from an earlier
        // entry type would otherwise pile up.
        mTypeData.clear()
        // 根据入口类型设置类型筛选项
        mEnterType = mParamsMap["Sell_type"] ?: ""
        // The entry type picks the title, the option set and which date row is visible. Any other
        // entry type hides the type row.
        when {
            mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("预售类型")
                mTypeData.add("新品预售")
                mTypeData.add("全款预售")
                mTypeData.add("定金预售")
                // 隐藏上架时间
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.VISIBLE
            }
            mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("热销类型")
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            }
            mEnterType == "全部上新" || mEnterType == "首日热卖" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("上新类型")
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            }
        }

        // The status row is hidden only for 在售商品.
        if (mEnterType == "在售商品") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
        }

        setDateText()

        mGoodsPreSellAdapter?.mTitle = mEnterType
        mGoodsPreSellAdapter?.setNewData(mTypeData)
        setTypeText()

        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()

        // Age is cleared on every call and restored only when the saved root category is in the
        // age-supporting list.
        mGoodsAgeAdapter?.clearList()
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // Splitting an absent value gives one empty string, not an empty list, so selectList
            // receives [""].
            val list = (mParamsMap["age"] ?: "").split(",")
            if (list.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(list)
            }
        }
        setAgeText()

        // Length is selected only for supported root categories, with 不限 as the default. Otherwise
        // the adapter keeps its current selection.
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val length = mParamsMap["length"] ?: "不限"
            mGoodsLengthAdapter?.select(length)
        }
        setLengthText()

        initYearSeasonVisity(rootIdStr)
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()


        mGoodsJuHuaSuanAdapter?.let {
            val str = when {
                // Elvis binds tighter than ==, so a missing key compares "" with "1" and falls
                // through to 不限. If both flags are "1", the positive flag wins.
                mParamsMap["isJhsItem"] ?: "" == "1" -> "参与过聚划算的商品"
                mParamsMap["isNotJhsItem"] ?: "" == "1" -> "未参与过聚划算的商品"
                else -> "不限"
            }
            it.select(str)

        }
        setJUHUASUANText()


        mGoodsMarketStyleAdapter?.let {
            val str = when {
                mParamsMap["isMallItem"] ?: "" == "1" -> "与商场同款商品"
                mParamsMap["isNotMallItem"] ?: "" == "1" -> "与商场不同款商品"
                else -> "不限"
            }
            it.select(str)
        }
        setMallStyleText()


        mGoodsTaobaoLiveAdapter?.let {
            val str = when {
                mParamsMap["isLiveItem"] ?: "" == "1" -> "参与过淘宝直播的商品"
                mParamsMap["isNotLiveItem"] ?: "" == "1" -> "未参与过淘宝直播的商品"
                else -> "不限"
            }
            it.select(str)
        }
        setTaobaoLiveText()

        val statusList = ArrayList<String>()
        statusList.add("不限")
        // Presale entries map itemStatus 2 to 预售中 and 1 to 已结束. Other entries map saleTypeStatus 2
        // to 在售 and 3 to 已下架. Any other value selects 不限.
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            statusList.add("预售中")
            statusList.add("已结束")
            if (mParamsMap["itemStatus"] == "2") {
                mGoodsStatusAdapter?.select("预售中")
            } else if (mParamsMap["itemStatus"] == "1") {
                mGoodsStatusAdapter?.select("已结束")
            } else {
                mGoodsStatusAdapter?.select("不限")
            }

        } else {
            statusList.add("在售")
            statusList.add("已下架")
            if (mParamsMap["saleTypeStatus"] == "2") {
                mGoodsStatusAdapter?.select("在售")

            } else if (mParamsMap["saleTypeStatus"] == "3") {
                mGoodsStatusAdapter?.select("已下架")
            } else {
                mGoodsStatusAdapter?.select("不限")
            }
        }

        // Only 热销商品 and 销量飙升 label the date row as a statistics period.
        if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        }


        // The status options are replaced after the selection above and always start with 不限.
        mGoodsStatusAdapter?.setNewData(statusList)
        setGoodsStatusText()

        // The shop type codes are "0" for 淘宝 and "1" for 天猫. Anything else, including a missing
        // value, selects 不限.
        val shopTypeStr = mParamsMap["shopType"] ?: ""
        val marketType = when {
            shopTypeStr == "0" -> "淘宝"
            shopTypeStr == "1" -> "天猫"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()


        run {
            val list = (mParamsMap["shopLabel"] ?: "").split(",")
            if (list.isNotEmpty()) {
                mGoodsShopTypeAdapter?.selectList(list)
            }
        }
        setShopTypeText("")

        initShopTypeVisity(rootIdStr)

        // The user-specific options are requested for the saved root category, which is "" when
        // none is saved.
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")

        rootIdStr = mParamsMap["rootCategoryId"] ?: ""
        // This method only hides the shop style row and never makes it visible again.
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootIdStr }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }

        run {
            val list = (mParamsMap["shopStyle"] ?: "").split(",")
            if (list.isNotEmpty()) {
                mGoodsShopStyleAdapter?.selectList(list)
            }
        }
        setShopStyleText("")

        // Listeners are re-attached only now, so only later typing reaches them.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // The first call only arms the flag. History loading and showView run from the second call
        // onward.
        if (isShowAnimation) {
            initHistory()
            showView()
        } else {
            isShowAnimation = true
        }
    }


}
