package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the preset-sale filter panels and writes each choice into mParamsMap; keys are removed or
 * set to "" when a filter is cleared.
 */
class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private val mActivity: Activity
    private val mParamsMap: HashMap<String, String>

    private lateinit var mContentView: View
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mBookCount: List<SaleBean>? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsBookCountAdapter: GoodsSaleCountAdapter? = null

    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null

    private var mBookNumMinTextListener: TextChangedListener? = null
    private var mBookNumMaxTextListener: TextChangedListener? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mIsPreSaleAdapter: BaseTypeAdapter? = null
    private var mIsTodaySaleAdapter: BaseTypeAdapter? = null

    private fun initBookCount() {
        mBookCount = initBookCountData()
        val inflatView = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).mView.findViewById<FrameLayout>(R.id.flContent))

        inflatView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mBookNumMinTextListener)
        inflatView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mBookNumMaxTextListener)
        inflatView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsBookCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mBookCount)
        inflatView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsBookCountAdapter
        mGoodsBookCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as SaleBean
            // Tapping the range that is already chosen returns early, so typed bounds in the two
            // fields are not wiped.
            if(item.minSale == mParamsMap["periodMinPreSalesVolume"] && item.maxSale == mParamsMap["periodMaxPreSalesVolume"]){
                return@setOnItemClickListener
            }
            // A preset range replaces any typed bounds, so both input fields are emptied before
            // the new range is stored.
            inflatView.findViewById<EditText>(R.id.etMinSale).setText("")
            inflatView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["periodMinPreSalesVolume"] = item.minSale ?: ""
            mParamsMap["periodMaxPreSalesVolume"] = item.maxSale ?: ""
            mGoodsBookCountAdapter?.select(item.minSale, item.maxSale)
            setBookCountText()
        }
    }

    private fun initBookCountData(): List<SaleBean> {
        val list = ArrayList<SaleBean>()
        // Each label's upper bound comes first and its lower bound second, e.g. "50~200" is built
        // from "200", "50"; an empty string leaves that side open.
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("50", "", "50以下"))
        list.add(SaleBean("200", "50", "50~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("10000", "1000", "1000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    private fun saveBookCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        // Reversed bounds are swapped, e.g. 500 and 100 are stored as min 100, max 500. A null
        // bound is stored as "", leaving that side open.
        if (minSale != null && maxSale != null && min!! > max!!) {
            min = maxSale
            max = minSale
        }
        mParamsMap["periodMinPreSalesVolume"] = min?.toString() ?: ""
        mParamsMap["periodMaxPreSalesVolume"] = max?.toString() ?: ""
        // Keeps the preset grid highlight in step with typed values; a typed range matching no
        // preset selects nothing there.
        mGoodsBookCountAdapter?.select(min?.toString(), max?.toString())
        setBookCountText()
    }

    private fun setBookCountText() {
        val minSale = mParamsMap["periodMinPreSalesVolume"]
        val maxSale = mParamsMap["periodMaxPreSalesVolume"]
        val builder = StringBuilder()
        // Both bounds equal shows one number ("50"), both different show "50~200", only a min
        // shows "50以上", only a max shows "50以下", and neither shows an empty value.
        if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                builder.append(minSale)
            } else {
                builder.append(minSale)
                builder.append("~")
                builder.append(maxSale)
            }
        } else if (!minSale.isNullOrBlank()) {
            builder.append(minSale)
            builder.append("以上")
        } else if (!maxSale.isNullOrBlank()) {
            builder.append(maxSale)
            builder.append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).setValue(builder.toString())
    }

    private fun initPrice() {
        mPriceData = initPriceData()
        val inflatView = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))

        inflatView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        inflatView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        inflatView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        inflatView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]

        val maxPrice = mParamsMap["maxPrice"]
        // Restores the highlight from values already in the map before any tap happens.
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            if(item.minPrice == mParamsMap["minPrice"] && item.maxPrice == mParamsMap["maxPrice"]){
                return@setOnItemClickListener
            }
            inflatView.findViewById<EditText>(R.id.etMinPrice).setText("")
            inflatView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = item.minPrice ?: ""
            mParamsMap["maxPrice"] = item.maxPrice ?: ""
            mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min = minPrice
        var max = maxPrice
        // Same swap rule as saveBookCount, e.g. 300 and 100 become min 100, max 300.
        if (minPrice != null && maxPrice != null && min!! > max!!) {
            min = maxPrice
            max = minPrice
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            // Upper bound first, lower bound second, as in initBookCountData; an empty string
            // leaves that side open.
            add(PriceBean("50", "", "50以下"))
            add(PriceBean("100", "50", "50~100"))
            add(PriceBean("200", "100", "100~200"))
            add(PriceBean("300", "200", "200~300"))
        }
    }

    private fun setYearSeasonText() {
        val text = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setValue(text.toString())
    }

    private fun setMarketTypeText() {
        // "1" and "0" are the only shop types with a label; a missing or other value clears the
        // shown text.
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    private fun setGoodsStatusText() {
        // Only "2" and "1" are mapped; anything else, including no value, clears the shown text.
        if (mParamsMap["itemStatus"] == "2") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("预售中")
        } else if (mParamsMap["itemStatus"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已结束")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
        }
    }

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

    //预售类型
    private fun setIsPreSaleText() {
        val text = mParamsMap["IS_PRE_SALE"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setValue(text.toString())
    }

    //重置预售类型
    private fun resetIsPreSaleText() {
        // The key is removed rather than set to "", so no pre-sale type remains in the params.
        mParamsMap.remove("IS_PRE_SALE")
        mIsPreSaleAdapter?.select("")
        mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setValue("")
    }

    //是否今日可售
    private fun setIsTodaySaleText() {
        val text = mParamsMap["IsTodaySale"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).setValue(text.toString())
    }

    //重置是否是今日可售
    private fun resetIsTodaySaleText() {
        // Removed rather than blanked, matching resetIsPreSaleText.
        mParamsMap.remove("IsTodaySale")
        mIsTodaySaleAdapter?.select("")
        mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).setValue("")
    }

    private fun setLengthText() {
        val text = mParamsMap["length"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(text.toString())
    }

    private fun setAgeText() {
        val select = mGoodsAgeAdapter?.mSelectType
        var text = ""
        // A null or empty selection leaves the text empty.
        if (select != null && select.size > 0) {
            for (type in select) {
                text += "$type、"
            }
            // Drops the trailing separator, e.g. types A and B give "A、B".
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(text)
    }

}
