package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.widget.FilterItemView

class GoodsHomeChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mTypeData = ArrayList<String>()
    private var mParamsMap = HashMap<String, String>()
    private var isShowAnimation = false
    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    // Fills the filter panel from the given parameters: restores each filter's selection,
    // the price, sales and follower inputs, and refreshes the summary texts.
    override fun show(paramsMap: HashMap<String, String>?) {
        // Returns the panel to the top each time it is shown, so a reopened panel never keeps an
        // old scroll offset.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // Works on a fresh copy so the names added below (rootCategoryName, categoryName) never
        // reach the caller's map.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // Listeners are detached before the inputs are filled from the map and reattached at the
        // end. Otherwise each setText below would fire them as if the user had typed.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val data1 = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        // With no root category, the second list is cleared once per first-level item and nothing
        // is appended. Otherwise the matching root's name goes in first, then any second-level
        // name equal to categoryId. For example, this gives "RootName SubName".
        data1?.forEach { category ->
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                val categoryFirst = category.first
                if ((categoryFirst?.id ?: "").isNotBlank() && rootCategoryId.contentEquals(categoryFirst?.id ?: "")) {
                    builder.append(categoryFirst?.name)
                    mParamsMap["rootCategoryName"] = categoryFirst?.name ?: ""
                    mGoodsCategorySecondAdapter?.setNewData(category.second)
                }
            }
            // Second-level ids are matched inside every first-level item, not only the matching
            // root.
            if (categoryId.isNotBlank()) {
                category.second?.forEach { categorySecond ->
                    if ((categorySecond?.id ?: "").isNotBlank() && categoryId.contentEquals(categorySecond?.id ?: "")) {
                        builder.append(" ")
                        mParamsMap["categoryName"] = categorySecond?.name ?: ""
                        builder.append(categorySecond?.name)
                    }
                }
            }
        }
        setCategoryText(builder.toString())

        initRootCategoryId()

        //属性
        val propertyValue = mParamsMap["propertyValue"] ?: ""
        if (propertyValue != "") {
            // propertyValue is JSON of property name to a list of chosen values. Entries with
            // empty lists are dropped before selecting.
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val map= GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValue, type)
            val seclectMap = LinkedHashMap<String, ArrayList<String>>()
            map.entries.forEach {
                if (it.value.size != 0) {
                    seclectMap[it.key] = it.value
                }
            }
            // The two-argument forEach below resolves to java.util.Map.forEach, which needs API
            // 24. On older devices the property selection is not restored.
            if (seclectMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var int = 0
                seclectMap.forEach { key, value ->
                    if (int == 0) {
                        mGoodsPropertyFirstAdapter?.selectItem(key)
                        mGoodsPropertySecondAdapter?.selectList(seclectMap)
                        val old = ArrayList<PropertyBean>()
                        old.addAll(mGoodsPropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                        val findList = old.filter {
                            it.propertyName == key
                        }
                        // The second-level values are loaded only when exactly one first-level
                        // item has that name.
                        if (findList.size == 1) {
                            mGoodsPropertySecondAdapter?.newData(key, findList[0].propertyValue)
                        }
                    }
                    int++
                }
            }
        } else {
            resetProperty()
        }
        setPropertyText("")
        //价格
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        // A range that matches a preset in the list is shown as that preset with blank inputs. Any
        // other range is written into the min and max inputs instead.
        val isExistPriceList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isExistPriceList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isExistPriceList) "" else maxPrice)
        setPriceText()

        //销量
        val minSaleCount = mParamsMap["minVolume"] ?: ""
        val maxSaleCount = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSaleCount, maxSaleCount)
        val isExistSaleList = isSaleExistList(minSaleCount, maxSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isExistSaleList) "" else minSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isExistSaleList) "" else maxSaleCount)
        setSaleCountText()

        //关注数
        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isExistFollowList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isExistFollowList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isExistFollowList) "" else maxCollect)
        setFollowCountText()

        //日期
        if (mParamsMap["startDate"]?.isNotBlank() == true && mParamsMap["endDate"]?.isNotBlank() == true) {
            setDateText()
        } else {
            resetDate()
        }

        //销售日期
        if (mParamsMap["saleStartDate"]?.isNotBlank() == true && mParamsMap["saleEndDate"]?.isNotBlank() == true) {
            setSaleDateText()
        } else {
            resetSaleDate()
        }

        //款式
        mTypeData.clear()
        setTypeText()

        //年龄
        if ("16" == mParamsMap["rootCategoryId"]) {
            // Age is restored only for this root category, and a missing age selects "不限".
            mGoodsAgeAdapter?.select(mParamsMap["age"] ?: "不限")
        }
        setAgeText()

        //长度
        if ("50008165" == mParamsMap["rootCategoryId"]) {
            // Length is restored only for this root category, and a missing length selects "不限".
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        //年份季节
        initYearSeasonVisity(rootCategoryId)
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        //是否有营销活动
        mGoodsJuHuaSuanAdapter?.select(
                when {
                    (mParamsMap["isJhsItem"] ?: "") == "1" -> {
                        "参与过聚划算的商品"
                    }
                    (mParamsMap["isNotJhsItem"] ?: "") == "1" -> {
                        "未参与过聚划算的商品"
                    }
                    else -> {
                        "不限"
                    }
                })
        setJUHUASUANText()

        //是否商场同款
        mGoodsMarketStyleAdapter?.select(
                when {
                    (mParamsMap["isMallItem"] ?: "") == "1" -> {
                        "与商场同款商品"
                    }
                    (mParamsMap["isNotMallItem"] ?: "") == "1" -> {
                        "与商场不同款商品"
                    }
                    else -> {
                        "不限"
                    }
                })
        setMallStyleText()

        //是否有淘宝直播
        mGoodsTaobaoLiveAdapter?.select(
                when {
                    (mParamsMap["isLiveItem"] ?: "") == "1" -> {
                        "参与过淘宝直播的商品"
                    }
                    (mParamsMap["isNotLiveItem"] ?: "") == "1" -> {
                        "未参与过淘宝直播的商品"
                    }
                    else -> {
                        "不限"
                    }
                })
        setTaobaoLiveText()

        //是否下架
        val data = ArrayList<String>()
        data.add("不限")
        data.add("在售")
        data.add("已下架")
        when {
            // saleTypeStatus "2" selects "在售", "3" selects "已下架", and any other or missing value
            // selects "不限". The selection is set before the three options are reloaded.
            mParamsMap["saleTypeStatus"] == "2" -> {
                mGoodsStatusAdapter?.select("在售")
            }
            mParamsMap["saleTypeStatus"] == "3" -> {
                mGoodsStatusAdapter?.select("已下架")
            }
            else -> {
                mGoodsStatusAdapter?.select("不限")
            }
        }
        mGoodsStatusAdapter?.setNewData(data)
        setGoodsStatusText()

        //市场类型
        mGoodsMarketTypeAdapter?.select(
                when {
                    mParamsMap["shopType"] == "0" -> {
                        "淘宝"
                    }
                    mParamsMap["shopType"] == "1" -> {
                        "天猫"
                    }
                    else -> {
                        "不限"
                    }
                }
        )
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺类型
        val filterShopLabel = mParamsMap["shopLabel"] ?: ""
        // An absent shopLabel splits into one empty string, so selectList always runs, with [""]
        // in that case.
        val shopLabelList = filterShopLabel.split(",")
        if (shopLabelList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopLabelList)
        }
        setShopTypeText("")
        initShopTypeVisity(rootCategoryId)
        // Asks the presenter for the user's custom settings for the current root category, or for
        // "" when none is set.
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")

        // Shop style is hidden unless the root category is one of these three ids. Nothing in this
        // method makes it visible again.
        if (mParamsMap["rootCategoryId"] ?: "" != "16" && mParamsMap["rootCategoryId"] ?: "" != "30" && mParamsMap["rootCategoryId"] ?: "" != "50008165") {
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        }

        //店铺风格
        val filterShopStyle = mParamsMap["shopStyle"] ?: ""
        // An absent shopStyle splits into one empty string, so selectList always runs, with [""]
        // in that case.
        val styleList = filterShopStyle.split(",")
        if (styleList.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(styleList)
        }
        setShopStyleText("")

        // Listeners are attached only after every input holds its restored value.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // The first call only sets the flag and plays no animation. Every later call animates
        // through showView.
        if (isShowAnimation) {
            showView()
        } else {
            isShowAnimation = true
        }
    }

}
