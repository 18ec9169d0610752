package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Sets up the goods filter choices for follow count, sales volume, price, year season,
 * type and the juhuasuan flag, and saves and displays their selected values.
 */
class GoodsHomeChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Single store for every filter value. Keys map to strings, and "" means no bound.
     */
    private var mParamsMap :HashMap<String,String> = HashMap()
    private var mActivity: Activity? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null

    private fun initFollowData(): List<FollowBean> {
        val list = mutableListOf<FollowBean>()
        // Each entry is (upper bound, lower bound, label), as the labels show: ("200", "100")
        // reads "100~200". An empty string leaves that side open, so the first entry bounds
        // neither side.
        val followBean1 = FollowBean("", "", "不限")
        list.add(followBean1)
        val followBean2 = FollowBean("100", "", "100以下")
        list.add(followBean2)
        val followBean3 = FollowBean("200", "100", "100~200")
        list.add(followBean3)
        val followBean4 = FollowBean("1000", "200", "200~1000")
        list.add(followBean4)
        val followBean5 = FollowBean("5000", "1000", "1000~5000")
        list.add(followBean5)
        val followBean6 = FollowBean("10000", "5000", "5000~10000")
        list.add(followBean6)
        val followBean7 = FollowBean("", "10000", "10000以上")
        list.add(followBean7)
        return list
    }

    private fun saveFollowCount(minFollowCount: Int?, maxFollowCount: Int?) {
        var min = minFollowCount
        var max = maxFollowCount
        if (min != null && max != null) {
            // Reversed input is swapped so the stored range always runs low to high. For example,
            // 500 and 100 are saved as min "100" and max "500".
            if (min > max) {
                val cache = min
                min = max
                max = cache
            }
        }
        // A null bound is stored as "", which setFollowCountText and the adapter treat as open on
        // that side.
        mParamsMap["minCollect"] = if (min != null) min!!.toString() else ""
        mParamsMap["maxCollect"] = if (max != null) max!!.toString() else ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        val sb = StringBuilder()
        // Equal bounds show as one number. Only a lower bound shows "X以上" and only an upper shows
        // "X以下". With both empty, the text is cleared. For example, min "100" and max "200" gives
        // "100~200".
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(sb.toString())
    }

    private fun initSaleCount() {
        mSaleCount = initSaleData()
        // mActivity must be set before this runs, or the !! throws.
        val layoutInflater = mActivity!!.layoutInflater
        // With a non-null root, inflate attaches the layout to flContent and returns that root.
        // The later lookups therefore search the whole content frame.
        val saleContentView = layoutInflater.inflate(
            R.layout.layout_goods_sale_count, mContentView.findViewById
            <FilterItemView>(R.id.fiSaleCount).mView
            .findViewById<FrameLayout>(R.id.flContent)
        )
        saleContentView.findViewById<EditText>(R.id.etMinSale)
            .addTextChangedListener(mSaleCountMinTextListener)
        saleContentView.findViewById<EditText>(R.id.etMaxSale)
            .addTextChangedListener(mSaleCountMaxTextListener)
        saleContentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        saleContentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter =
            mGoodsSaleCountAdapter
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        // Restores the highlight from values already in the map, so reopening the panel shows the
        // current choice.
        mGoodsSaleCountAdapter?.select(min, max)
        mGoodsSaleCountAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val followBean = adapter.data[position] as SaleBean
                // Tapping the range that is already selected changes nothing, so the typed fields
                // are not cleared needlessly.
                if (followBean.minSale == mParamsMap["minVolume"] && followBean.maxSale == mParamsMap["maxVolume"]) {

                } else {
                    // The typed bounds are cleared before the map is written, so the preset's
                    // bounds are the last values stored.
                    saleContentView.findViewById<EditText>(R.id.etMinSale).setText("")
                    saleContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
                    // Null bean bounds are stored as "" so the map never holds a missing value for
                    // these keys once a preset is chosen.
                    mParamsMap["minVolume"] = followBean.minSale ?: ""
                    mParamsMap["maxVolume"] = followBean.maxSale ?: ""
                    mGoodsSaleCountAdapter?.select(followBean.minSale, followBean.maxSale)
                    mGoodsSaleCountAdapter?.notifyDataSetChanged()
                    setSaleCountText()
                }
            }
    }

    private fun initSaleData(): List<SaleBean> {
        val list = mutableListOf<SaleBean>()
        val followBean1 = SaleBean("", "", "不限")
        list.add(followBean1)
        val followBean2 = SaleBean("100", "", "100以下")
        list.add(followBean2)
        val followBean3 = SaleBean("200", "100", "100~200")
        list.add(followBean3)
        val followBean4 = SaleBean("1000", "200", "200~1000")
        list.add(followBean4)
        val followBean5 = SaleBean("5000", "1000", "1000~5000")
        list.add(followBean5)
        val followBean6 = SaleBean("10000", "5000", "5000~10000")
        list.add(followBean6)
        val followBean7 = SaleBean("", "10000", "10000以上")
        list.add(followBean7)
        return list
    }

    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null) {
            // Same ordering rule as saveFollowCount. The volume keys are always written low to
            // high.
            if (min > max) {
                val cache = min
                min = max
                max = cache
            }
        }
        mParamsMap["minVolume"] = if (min != null) min!!.toString() else ""
        mParamsMap["maxVolume"] = if (max != null) max!!.toString() else ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        val sb = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).setValue(sb.toString())
    }

    private fun initPrice() {
        mPriceData = initPriceData()
        val layoutInflater = mActivity!!.layoutInflater
        val priceContentView = layoutInflater.inflate(
            R.layout.layout_goods_price, mContentView.findViewById
            <FilterItemView>(R.id.fiGoodsPrice).mView
            .findViewById<FrameLayout>(R.id.flContent)
        )
        priceContentView.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        priceContentView.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter =
            GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(min, max)
        mGoodsPriceAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val priceBean = adapter.data[position] as PriceBean
                // Same rule as the sales list: reselecting the current price range is a no-op.
                if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {

                } else {
                    // The typed prices are cleared before the preset is stored, so the preset's
                    // bounds are the ones kept in the map.
                    priceContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
                    priceContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
                    mParamsMap["minPrice"] = priceBean.minPrice ?: ""
                    mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
                    mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
                    mGoodsPriceAdapter?.notifyDataSetChanged()
                    setPriceText()
                }
            }
    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min = minPrice
        var max = maxPrice
        // Swapped to keep minPrice at or below maxPrice. A single given bound is stored as is,
        // with the other side set to "".
        if (min != null && max != null) {
            if (min > max) {
                val cache = min
                min = max
                max = cache
            }
        }
        mParamsMap["minPrice"] = if (min != null) min!!.toString() else ""
        mParamsMap["maxPrice"] = if (max != null) max!!.toString() else ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        val priceBean1 = PriceBean("", "", "不限")
        list.add(priceBean1)
        // Price presets share the (upper, lower, label) order of the follow and sales lists.
        val priceBean2 = PriceBean("50", "", "50以下")
        list.add(priceBean2)
        val priceBean3 = PriceBean("100", "50", "50~100")
        list.add(priceBean3)
        val priceBean4 = PriceBean("200", "100", "100~200")
        list.add(priceBean4)
        val priceBean5 = PriceBean("300", "200", "200~300")
        list.add(priceBean5)
        return list
    }

    private fun setYearSeasonText() {
        // A missing key shows an empty value.
        val res = mParamsMap["yearSeason"] ?:""
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setValue(res.toString())
    }

    private fun setTypeText() {
        val res = mParamsMap["Sell_type"] ?:""
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setValue(res.toString())
    }

    private fun setJUHUASUANText() {
        // The elvis binds tighter than ==, so a missing key compares as "" and counts as unset.
        // isJhsItem is checked first and wins if both flags are "1".
        if (mParamsMap["isJhsItem"] ?: "" == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] ?: "" == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("未参与过聚划算的商品")
        } else {
            // Neither flag set clears the shown value.
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue(null)
        }
    }
}
