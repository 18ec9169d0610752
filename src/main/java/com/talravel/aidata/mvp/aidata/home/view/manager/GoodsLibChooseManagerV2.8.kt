package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel that keeps every chosen value as a string in mParamsMap and shows it as text on the
 * matching FilterItemView. An empty string stands for an unset bound.
 */
class GoodsLibChooseManagerV2(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPriceData = arrayListOf<PriceBean>()
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mSaleCount: MutableList<SaleBean> = mutableListOf()
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Range bounds are stored as "" rather than removed when unset; the text builders treat blank
     * and missing the same.
     */
    private val mParamsMap = HashMap<String, String>()
    private val mPriceMinTextListener = TextChangedListener()
    private val mPriceMaxTextListener = TextChangedListener()
    private val mSaleCountMinTextListener = TextChangedListener()
    private val mSaleCountMaxTextListener = TextChangedListener()

    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]

        val content = StringBuilder()

        when {
            // Both bounds set: equal values show once ("100"), otherwise "100-500". Only min gives
            // "100以上", only max gives "100以下", and neither gives empty text.
            min.isNullOrBlank().not() && max.isNullOrBlank().not() -> if (min == max) {
                content.append(min)
            } else {
                content.append(min).append("-").append(max)
            }

            min.isNullOrBlank().not() -> content.append(min).append("以上")
            max.isNullOrBlank().not() -> content.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).value = content.toString()
    }

    private fun initSaleCount() {

        mSaleCount = initSaleData()

        // With a non-null root, inflate attaches the layout to flContent and returns that root, so
        // later lookups search inside flContent.
        val contentView = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        contentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)


        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]

        // Highlights the preset whose bounds match the values already in mParamsMap, if any.
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as SaleBean

            // Clicking the preset that is already selected changes nothing.
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]) {

            } else {
                // Typed bounds are cleared so the fields do not show a range different from the
                // chosen preset.
                contentView.findViewById<EditText>(R.id.etMinSale).setText("")
                contentView.findViewById<EditText>(R.id.etMaxSale).setText("")
                // A null bean bound is stored as "", meaning no limit on that side.
                mParamsMap["minVolume"] = bean.minSale ?: ""
                mParamsMap["maxVolume"] = bean.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
                setSaleCountText()
            }
        }
    }

    private fun initSaleData(): MutableList<SaleBean> {
        val temp = mutableListOf<SaleBean>()
        // In each entry the first value is the label's upper bound and the second its lower bound,
        // e.g. "200", "100" for 100-200; "" leaves that side open.
        temp.add(SaleBean("", "", "不限"))
        temp.add(SaleBean("100", "", "100以下"))
        temp.add(SaleBean("200", "100", "100-200"))
        temp.add(SaleBean("1000", "200", "200-1000"))
        temp.add(SaleBean("5000", "1000", "1000-5000"))
        temp.add(SaleBean("10000", "5000", "5000-10000"))
        temp.add(SaleBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Null means the field was left empty. When both bounds are given they are ordered, so
     * entering 500 and 100 stores 100 as min and 500 as max.
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        val realMinSale: Int?
        val realMaxSale: Int?

        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                realMinSale = maxSale
                realMaxSale = minSale
            } else {
                realMinSale = minSale
                realMaxSale = maxSale
            }
        } else {
            realMinSale = minSale
            realMaxSale = maxSale
        }

        mParamsMap["minVolume"] = realMinSale?.toString() ?: ""
        mParamsMap["maxVolume"] = realMaxSale?.toString() ?: ""

        // Re-selects through the adapter so a typed range equal to a preset highlights it.
        mGoodsSaleCountAdapter?.select(realMinSale?.toString(), realMaxSale?.toString())
        setSaleCountText()
    }

    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]

        val content = StringBuilder()
        when {
            min.isNullOrBlank().not() && max.isNullOrBlank().not() -> if (min == max) {
                content.append(min)
            } else {
                content.append(min).append("-").append(max)
            }

            min.isNullOrBlank().not() -> content.append(min).append("以上")
            max.isNullOrBlank().not() -> content.append(max).append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value = content.toString()
    }

    private fun initPrice() {
        mPriceData = initPriceData()

        val contentView = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        contentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)


        contentView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        contentView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        // Same click handling as the sale count grid, writing minPrice/maxPrice instead.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as PriceBean

            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) {

            } else {
                contentView.findViewById<EditText>(R.id.etMinPrice).setText("")
                contentView.findViewById<EditText>(R.id.etMaxPrice).setText("")

                mParamsMap["minPrice"] = bean.minPrice ?: ""
                mParamsMap["maxPrice"] = bean.maxPrice ?: ""
                mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
                setPriceText()
            }
        }
    }

    /**
     * Same ordering rule as saveSaleCount: 300 and 50 become min 50, max 300; a null bound is
     * stored as "".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        val realMinPrice: Int?
        val realMaxPrice: Int?

        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                realMinPrice = maxPrice
                realMaxPrice = minPrice
            } else {
                realMinPrice = minPrice
                realMaxPrice = maxPrice
            }
        } else {
            realMinPrice = minPrice
            realMaxPrice = maxPrice
        }


        mParamsMap["minPrice"] = realMinPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = realMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(realMinPrice?.toString(), realMaxPrice?.toString())
        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val temp = arrayListOf<PriceBean>()
        temp.add(PriceBean("", "", "不限"))
        // First value is the upper bound and second the lower, as in initSaleData; "" is open.
        temp.add(PriceBean("50", "", "50以下"))
        temp.add(PriceBean("100", "50", "50-100"))
        temp.add(PriceBean("200", "100", "100-200"))
        temp.add(PriceBean("300", "200", "200-300"))

        return temp
    }
    
    private fun setYearSeasonText() {
        val text = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value = text
    }

    private fun setGoodsLibTypeText() {
        // Reads the same "Sell_type" key as setTypeText, so both items show the same text.
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).value = text
    }

    private fun setTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).value = text
    }

    private fun setJUHUASUANText() {
        when {
            // isJhsItem is checked first, so it wins if both flags are "1". A null value clears
            // the item.
            mParamsMap["isJhsItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value = "参与过聚划算的商品"
            }
            mParamsMap["isNotJhsItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value = "未参与过聚划算的商品"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value = null
            }
        }
    }

    private fun setMarketTypeText() {
        when {
            // Only "1" and "0" are mapped; any other value, or none, clears the item.
            mParamsMap["shopType"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value = "天猫"
            mParamsMap["shopType"] == "0" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value = "淘宝"
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value = null
        }
    }

    private fun setTaobaoLiveText() {
        when {
            // isLiveItem takes precedence over isNotLiveItem when both are "1".
            mParamsMap["isLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value = "参与过淘宝直播的商品"
            }
            mParamsMap["isNotLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value = "未参与过淘宝直播的商品"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value = null
            }
        }
    }

    private fun setGoodsStatusText() {
        when {
            // Only statuses "2" and "3" have text; anything else clears the item.
            mParamsMap["saleTypeStatus"] == "2" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value = "在售"
            }
            mParamsMap["saleTypeStatus"] == "3" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value = "已下架"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value = null
            }
        }
    }
}
