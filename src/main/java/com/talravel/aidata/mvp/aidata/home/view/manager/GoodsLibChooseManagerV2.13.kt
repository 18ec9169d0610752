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
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import java.lang.reflect.Type

class GoodsLibChooseManagerV2 : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private lateinit var mYearSeasonData: ArrayList<String>
    private lateinit var mTypeData: ArrayList<String>
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mSellSignAdapter: BaseTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mEnterType: String

    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    // Fills the goods filter panel from the parameter map; the text watchers are detached
    // while the inputs are filled and attached again afterwards.
    override fun show(paramsMap: HashMap<String, String>?) {
        // Copies into a fresh map so later writes to mParamsMap never reach the caller's map. A
        // null argument leaves it empty, so every lookup below falls back to its default.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // The watchers come off before any setText call below, so restoring saved values does not
        // trigger them. They are attached again only at the end of show().
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        // When "Sell_type" is absent, the entry type defaults to "商品库热销".
        mEnterType = mParamsMap["Sell_type"] ?: "商品库热销"

        initGoodsLibsVisity()

        mYearSeasonData.clear()
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val dataFirst = mGoodsCategoryFirstAdapter?.data
        val secondName = StringBuilder()
        // With a blank rootCategoryId, every pass clears the second-level list and skips the rest,
        // so nothing is appended to secondName. Otherwise the second-level list becomes the
        // children of the first-level item whose id equals rootCategoryId.
        dataFirst?.forEach { item ->
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            val firstId = item.first?.id ?: ""
            if (!firstId.isBlank() && rootCategoryId.contentEquals(firstId)) {
                mGoodsCategorySecondAdapter?.setNewData(item.second)
            }
            if (categoryId.isBlank()) {
                return@forEach
            }
            // A child name is appended when its id equals categoryId and differs from its parent's
            // id. If two first-level items both hold a child with that id, both names are
            // concatenated, e.g. "A" + "B" gives "AB".
            item.second?.forEach { data ->
                if ((data.id ?: "").isNotBlank() && categoryId.contentEquals(data.id ?: "")
                        && (data.id ?: "") != firstId) {
                    secondName.append(data.name)
                }
            }
        }
        setCategoryText(secondName.toString())
        initRootCategoryId()


        val propertyValue = mParamsMap["propertyValue"] ?: ""
        if (propertyValue != "") {
            // The TypeToken keeps the generic type that erasure would drop, so Gson builds a
            // LinkedHashMap of string lists in JSON key order.
            val type: Type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val map: LinkedHashMap<String, ArrayList<String>> =
                    GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValue, type)
            val linkHashMap = LinkedHashMap<String, ArrayList<String>>()
            // Keys whose value list is empty are dropped before selection.
            map.forEach {
                if (it.value.size != 0)
                    linkHashMap[it.key] = it.value
            }
            if (linkHashMap.isNotEmpty()) {
                // Map.forEach with a two-argument lambda needs API 24. On older devices no
                // property selection is restored from propertyValue.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Keys not listed here are ignored.
                    linkHashMap.forEach { k, v ->
                        when (k) {
                            "幼童风格" -> {
                                mGoodsYoungChildStyleAdapter?.selectList(v)
                            }
                            "基础元素" -> {
                                mGoodsBasicAdapter?.selectList(v)
                            }
                            "职业装风格" -> {
                                mGoodsProfessionAdapter?.selectList(v)
                            }
                            "内衣风格" -> {
                                mGoodsInnerWearAdapter?.selectList(v)
                            }
                            "潮流时髦风格" -> {
                                mGoodsTrendStyleAdapter?.selectList(v)
                            }
                            "艺术风格" -> {
                                mGoodsArtStyleAdapter?.selectList(v)
                            }
                            "通勤风格" -> {
                                mGoodsCommutingStyleAdapter?.selectList(v)
                            }
                            "宗教风格" -> {
                                mGoodsReligionStyleAdapter?.selectList(v)
                            }
                            "大牌风格" -> {
                                mGoodsBrandStyleAdapter?.selectList(v)
                            }
                            "宽松风格" -> {
                                mGoodsLooseAdapter?.selectList(v)
                            }
                            "廓形" -> {
                                mGoodsSilhouetteAdapter?.selectList(v)
                            }
                            "工艺" -> {
                                mGoodsProcessAdapter?.selectList(v)
                            }
                            "裙型" -> {
                                mGoodsSkirtAdapter?.selectList(v)
                            }
                            "领型" -> {
                                mGoodsCollarAdapter?.selectList(v)
                            }
                            "服装裤型" -> {
                                mGoodsTrouserLegAdapter?.selectList(v)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        } else {
            // resetProperty runs only when "propertyValue" is absent or empty, not when every list
            // in it is empty.
            resetProperty()
        }
        setPropertyText("")


        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE

        val minVolume = mParamsMap["minVolume"] ?: ""
        val maxVolume = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        // When isSaleExistList is true the inputs stay empty, so the range shows only through the
        // adapter selection. Otherwise the raw values go into the inputs.
        val saleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (saleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (saleExistList) "" else maxVolume)
        setSaleCountText()

        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        // Same rule as the sale count inputs above.
        val followExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (followExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (followExistList) "" else maxCollect)
        setFollowCountText()

        // Date and hot-sell time are restored only when both startDate and endDate are non-blank.
        // If either is missing, both are reset.
        if ((mParamsMap["startDate"] ?: "").isNotBlank() && (mParamsMap["endDate"] ?: "").isNotBlank()) {
            setDateText()
            setHotSellTimeText()
        } else {
            resetDate()
            resetHotSellTime()
        }
        mTypeData.clear()
        setGoodsLibTypeText()
        setTypeText()

        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()

        mGoodsAgeAdapter?.clearList()
        // Age is restored only for root categories in the supported list. A missing rootCategoryId
        // never matches.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // "".split(",") yields [""], so this list is never empty. With no "age" key,
            // selectList receives a single empty string.
            val mAge = (mParamsMap["age"] ?: "").split(",")
            if (mAge.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(mAge)
            }

        }
        setAgeText()

        if (!CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsPreSellDateAdapter?.setNewData(null)
        } else {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        
        setLengthText()

        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        if (mGoodsJuHuaSuanAdapter != null) {
            val isJhsItem = (mParamsMap["isJhsItem"] ?: "")
            // isJhsItem == "1" takes precedence over isNotJhsItem. Any other combination selects
            // "不限".
            mGoodsJuHuaSuanAdapter?.select(if(isJhsItem=="1") "参与过聚划算的商品"
            else {
                if ((mParamsMap["isNotJhsItem"] ?: "")=="1") "未参与过聚划算的商品"
                else "不限"
            })
        }
        setJUHUASUANText()

        if (mGoodsMarketStyleAdapter != null) {
            val isMallItem = (mParamsMap["isMallItem"] ?: "")
            // isMallItem == "1" takes precedence over isNotMallItem.
            mGoodsMarketStyleAdapter?.select(if(isMallItem=="1") "与商场同款商品"
            else {
                if ((mParamsMap["isNotMallItem"] ?: "")=="1") "与商场不同款商品"
                else "不限"
            })
        }
        setMallStyleText()

        if (mGoodsTaobaoLiveAdapter != null) {
            val isLiveItem = (mParamsMap["isLiveItem"] ?: "")
            // isLiveItem == "1" takes precedence over isNotLiveItem.
            mGoodsTaobaoLiveAdapter?.select(if(isLiveItem=="1") "参与过淘宝直播的商品"
            else {
                if ((mParamsMap["isNotLiveItem"] ?: "")=="1") "未参与过淘宝直播的商品"
                else "不限"
            })
        }
        setTaobaoLiveText()

        val mStatusType = arrayListOf("不限", "在售", "已下架")
        // saleTypeStatus "2" means on sale and "3" means delisted. Any other value, or no value,
        // selects "不限".
        when (mParamsMap["saleTypeStatus"]) {
            "2" -> {
                mGoodsStatusAdapter?.select("在售")
            }
            "3" -> {
                mGoodsStatusAdapter?.select("已下架")
            }
            else -> {
                mGoodsStatusAdapter?.select("不限")
            }
        }
        // The selection is made before the three status labels are set as data.
        mGoodsStatusAdapter?.setNewData(mStatusType)
        setGoodsStatusText()

        mGoodsMarketTypeAdapter?.select(
                when (mParamsMap["shopType"] ?: "") {
                    "0" -> "淘宝"
                    "1" -> "天猫"
                    else -> "不限"
                }
        )
        setMarketTypeText()

        // This only hides the shop style item. show() never sets it back to VISIBLE.
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mParamsMap["rootCategoryId"] ?: "")) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        // As with age, a missing key still passes [""] to selectList.
        val mShopType = (mParamsMap["shopLabel"] ?: "").split(",")
        if (mShopType.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(mShopType)
        }
        setShopTypeText("")
        val mShopStyle = (mParamsMap["shopStyle"] ?: "").split(",")
        if (mShopStyle.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(mShopStyle)
        }
        setShopStyleText("")

        (mParamsMap["province"] ?: "").let { province ->
            if (province.isEmpty()) {
                resetArea()
            } else {
                // The city list is replaced only when the selected province has a non-empty
                // cityArr. A city is selected only when "city" is also non-empty. setAreaText runs
                // either way.
                mGoodsAreaFirstAdapter?.selectPositionByString(province)
                val position: BaseAreaBean? = mGoodsAreaFirstAdapter?.let { adapter ->
                    adapter.data?.get(adapter.mSelectPosition)
                }
                position?.cityArr?.let { city ->
                    if (city.isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.newData(city)
                        (mParamsMap["city"] ?: "").let { city ->
                            if (city.isNotEmpty()) {
                                mGoodsAreaSecondAdapter?.selectPosition(city)
                            }
                        }
                    }
                }
                setAreaText()
            }
        }

        // The sell sign item is shown only for type "新品". There, onlyFirstNewFlag "0" and "1" pick
        // the two specific options and any other value picks "全部新品".
        if ((mParamsMap["type"] ?: "") == "新品") {
            (mParamsMap["onlyFirstNewFlag"] ?: "").let { flag ->
                mSellSignAdapter?.select(when {
                    flag == "0" -> {
                        "非首次上新"
                    }
                    flag == "1" -> {
                        "首次上新"
                    }
                    else -> {
                        "全部新品"
                    }
                })
            }
            setIsOnlyNewText()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        } else {
            resetSellSign()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }

        setFirstSaleDateText()

        // Watchers are re-attached only after every input has been filled.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // The panel is shown only after all restored state is in place.
        showView()
    }

}
