package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseGoodsPriceAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Keeps the chosen filter values in mParamsMap and mirrors them into the FilterItemView rows of
 * mContentView. mContentView is lateinit, so it must be assigned before any init or set method
 * runs, or access throws UninitializedPropertyAccessException.
 */
class GoodsTbMonitorChooseManager(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mPriceData = ArrayList<PriceBean>()
    private var mSaleData = listOf<SaleBean>()
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    lateinit var mContentView: View
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    /**
     * Values are strings. An empty string marks an open bound, so "" for minVolume means no lower
     * limit.
     */
    private var mParamsMap = hashMapOf<String, String>()

    private fun initSaleCount() {
        mSaleData = initSaleData()
        val mInflater = mActivity.layoutInflater
        // Inflated without a parent and handed to setContent. initPrice instead inflates into
        // flContent, where inflate returns that FrameLayout and the lookups search inside it.
        val view = mInflater.inflate(R.layout.layout_sale_count, null, false)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setContent(view)
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSale).layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleData)
        view.findViewById<RecyclerView>(R.id.rvSale).adapter = mGoodsSaleCountAdapter
        // Restores the highlight from any range already held in mParamsMap.
        mGoodsSaleCountAdapter?.select(mParamsMap["minVolume"], mParamsMap["maxVolume"])
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val goodsSaleCount = adapter.data[position] as SaleBean
            // Acts only when the tapped bucket differs from the stored bounds, so tapping the
            // already selected bucket neither deselects it nor clears the typed range.
            if (goodsSaleCount.minSale != mParamsMap["minVolume"] || goodsSaleCount.maxSale != mParamsMap["maxVolume"]) {
                // The typed bounds are cleared before the params are written, so the bucket's
                // bounds are what remain in the map afterwards.
                view.findViewById<EditText>(R.id.etMinSale).setText("")
                view.findViewById<EditText>(R.id.etMaxSale).setText("")
                // A null bound is stored as "" so these keys never hold null.
                mParamsMap["minVolume"] = goodsSaleCount.minSale ?: ""
                mParamsMap["maxVolume"] = goodsSaleCount.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(goodsSaleCount.minSale, goodsSaleCount.maxSale)
                mGoodsSaleCountAdapter?.notifyDataSetChanged()
                setSaleCountText()
            }
        }
    }

    /**
     * The bounds are strings and "" is open-ended. Picking "100-200" stores minVolume "100" and
     * maxVolume "200". "不限" clears both.
     */
    private fun initSaleData(): MutableList<SaleBean> {
        val data = mutableListOf<SaleBean>()
        data.add(SaleBean(maxSale = "", minSale = "", title = "不限"))
        data.add(SaleBean(maxSale = "100", minSale = "", title = "100以下"))
        data.add(SaleBean(maxSale = "200", minSale = "100", title = "100-200"))
        data.add(SaleBean(maxSale = "1000", minSale = "200", title = "200-1000"))
        data.add(SaleBean(maxSale = "5000", minSale = "1000", title = "1000-5000"))
        data.add(SaleBean(maxSale = "10000", minSale = "5000", title = "5000-10000"))
        data.add(SaleBean(maxSale = "", minSale = "10000", title = "10000以上"))
        return data
    }

    private fun saveSaleCount(saleMin: Int?, saleMax: Int?) {
        var minSale= saleMin
        var maxSale= saleMax
        // Swap so that the minimum never exceeds the maximum
        if (minSale != null && maxSale != null && minSale > maxSale) {
            val temp = maxSale
            maxSale = minSale
            minSale = temp
        }
        // A null bound becomes "". saveSaleCount(500, 100) stores minVolume "100" and maxVolume
        // "500".
        mParamsMap["minVolume"] = minSale?.toString() ?: ""
        mParamsMap["maxVolume"] = maxSale?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setSaleCountText()
    }

    /**
     * The label depends on which bounds are set. Min 200 only gives "200以上", max 100 only gives
     * "100以下", both 100 gives "100", 100 and 200 gives "100-200", and neither gives an empty
     * label.
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        if (min.isNullOrBlank() || max.isNullOrBlank()) {
            if (!min.isNullOrBlank()) {
                builder.append(min).append("以上")
            } else if (!max.isNullOrBlank()) {
                builder.append(max).append("以下")
            }
        } else {
            if (min == max) {
                builder.append(min)
            } else {
                builder.append(min).append("-").append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    private fun initPrice() {
        mPriceData = initPriceData()
        val mInflater = mActivity.layoutInflater
        val view = mInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        // Three columns, so the five price buckets fill two rows.
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val goodsPrice = adapter.data[position] as PriceBean
            if (goodsPrice.minPrice != mParamsMap["minPrice"] || goodsPrice.maxPrice != mParamsMap["maxPrice"]) {
                view.findViewById<EditText>(R.id.etMinPrice).setText("")
                view.findViewById<EditText>(R.id.etMaxPrice).setText("")
                mParamsMap["minPrice"] = goodsPrice.minPrice ?: ""
                mParamsMap["maxPrice"] = goodsPrice.maxPrice ?: ""
                mGoodsPriceAdapter?.select(goodsPrice.minPrice, goodsPrice.maxPrice)
                mGoodsPriceAdapter?.notifyDataSetChanged()
                setPriceText()
            }
        }

    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minPrice1 = minPrice
        var maxPrice1 = maxPrice
        // Swap so that the minimum never exceeds the maximum
        if (minPrice1 != null && maxPrice1 != null && minPrice1 > maxPrice1) {
            val temp = maxPrice
            maxPrice1 = minPrice
            minPrice1 = temp
        }
        // An absent bound is stored as "". The same swap rule as the sale range applies, so
        // savePrice(300, 50) stores minPrice "50" and maxPrice "300".
        mParamsMap["minPrice"] = minPrice1?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPrice1?.toString() ?: ""
        mGoodsPriceAdapter?.select(minPrice1?.toString(), maxPrice1?.toString())
        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean(maxPrice = "", minPrice = "", title = "不限"))
        list.add(PriceBean(maxPrice = "50", minPrice = "", title = "50以下"))
        list.add(PriceBean(maxPrice = "100", minPrice = "50", title = "50-100"))
        list.add(PriceBean(maxPrice = "200", minPrice = "100", title = "100-200"))
        list.add(PriceBean(maxPrice = "300", minPrice = "200", title = "200-300"))
        return list
    }

    private fun setYearSeasonText() {
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason)
            .setValue(yearSeason)
    }

    private fun setTypeText() {
        val type = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType)
            .setValue(type)
    }

    private fun setJUHUASUANText() {
        // isJhsItem is checked first, so it wins if both flags are "1". Any other state clears the
        // label.
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
                .setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
                .setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
                .setValue(null)
        }
    }

    private fun setMarketTypeText() {
        // "1" shows 天猫 and "0" shows 淘宝. Any other value, including absence, clears the label.
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .setValue(null)
        }
    }

    private fun setTaobaoLiveText() {
        // isLiveItem is checked first, so it wins if both flags are "1".
        if (mParamsMap["isLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
                .setValue("参与过淘宝直播的商品")
        } else if (mParamsMap["isNotLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
                .setValue("未参与过淘宝直播的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
                .setValue(null)
        }
    }

    private fun setGoodsStatusText() {
        // Only "2" and "3" have labels. Other values clear the row.
        if (mParamsMap["saleTypeStatus"] == "2") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue("在售")
        } else if (mParamsMap["saleTypeStatus"] == "3") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue("已下架")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue(null)
        }
    }

    private fun setMallStyleText() {
        // isMallItem is checked first, so it wins if both flags are "1".
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
                .setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
                .setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
                .setValue(null)
        }
    }

    private fun setTypeDayText() {
        val type = mParamsMap["Sell_DAY_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate)
            .setValue(type)
    }

    /**
     * Drops the label key and both day bounds together, so no stale bound outlives a cleared
     * label. The adapter then returns to "不限" and the row shows an empty value.
     */
    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")
        mGoodsPreSellDateAdapter?.select("不限")
        setTypeDayText()
    }

    /**
     * The price listeners are built while the object is constructed. The sale listeners are built
     * on first access in initSaleCount.
     */
    private val mPriceMinTextListener = TextChangedListener(
        BaseGoodsPriceAdapter.TYPE_PRICE_MIN
    )
    private val mPriceMaxTextListener = TextChangedListener(
        BaseGoodsPriceAdapter.TYPE_PRICE_MAX
    )
    private val mSaleMinTextListener by lazy {
        TextChangedListener(
            BaseGoodsPriceAdapter.TYPE_SALE_MIN
        )
    }
    private val mSaleMaxTextListener by lazy {
        TextChangedListener(
            BaseGoodsPriceAdapter.TYPE_SALE_MAX
        )
    }
}
