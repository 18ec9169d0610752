package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

class ChooseHelperPreferManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mMonthGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private lateinit var mPriceData: ArrayList<PriceBean>

    private lateinit var mSaleCount: List<SaleBean>

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mActivity: Activity

    private var mPriceMinTextListener: TextChangedListener? = null

    private var mPriceMaxTextListener: TextChangedListener? = null

    private var mSaleCountMinTextListener: TextChangedListener? = null

    private var mSaleCountMaxTextListener: TextChangedListener? = null

    // Item click handler for the monthly sale count options; v is the inflated month sale count layout
    private fun onMonthSaleCountItemClick(
        v: View,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Throws ClassCastException if the adapter holds anything other than SaleBean items.
        val bean = adapter.data[position] as SaleBean
        // Returns early when this range is already selected, leaving the typed values and the
        // selection untouched.
        if (bean.minSale == mParamsMap["minMonthSaleCount"] && bean.maxSale == mParamsMap["maxMonthSaleCount"]) return
        // Cleared before the map is written, so any value the text listeners store for the emptied
        // fields is replaced by the option's bounds.
        v.findViewById<EditText>(R.id.etMinMonthSale).setText("")
        v.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
        mParamsMap["minMonthSaleCount"] = bean.minSale ?: ""
        mParamsMap["maxMonthSaleCount"] = bean.maxSale ?: ""
        mMonthGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
        mMonthGoodsSaleCountAdapter?.notifyDataSetChanged()
        setMonthSaleCountText()
    }

    /**
     * Needs mActivity, mContentView and mParamsMap to be set first. Otherwise the lateinit access
     * throws.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutInflater = mActivity.layoutInflater
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so later findViewById calls search the attached layout.
        val saleCountView = layoutInflater.inflate(
            R.layout.layout_goods_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        saleCountView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        saleCountView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        saleCountView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mSaleCount
        )
        saleCountView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        // Marks the option that matches the bounds already held in the map, so an existing filter
        // shows as selected.
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        // Tapping the option that already matches the stored bounds returns early, so the typed
        // values and the current selection stay as they are.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as SaleBean
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]) return@setOnItemClickListener
            // The fields are cleared before the map is written, so any value the attached text
            // listeners store for the emptied fields is then replaced by the option's bounds.
            saleCountView.findViewById<EditText>(R.id.etMinSale).setText("")
            saleCountView.findViewById<EditText>(R.id.etMaxSale).setText("")
            // A null bound on the option is stored as "", which marks that side of the range as
            // open.
            mParamsMap["minVolume"] = bean.minSale ?: ""
            mParamsMap["maxVolume"] = bean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    private fun initSaleData(): List<SaleBean> {
        // Each entry gives its upper bound before its lower one: the "100-200" option is built as
        // ("200", "100"). An empty string leaves that side open, and the first entry has both
        // sides open.
        var list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("1000", "200", "200-1000"))
        list.add(SaleBean("5000", "1000", "1000-5000"))
        list.add(SaleBean("10000", "5000", "5000-10000"))
        list.add(SaleBean("", "10000", "10000以上"))

        return list
    }

    /**
     * Same ordering as initSaleData, with fewer and wider ranges.
     */
    private fun initMonthSaleData(): List<SaleBean> {
        var list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("1000", "200", "200-1000"))
        list.add(SaleBean("10000", "1000", "1000-10000"))
        list.add(SaleBean("", "10000", "10000以上"))

        return list
    }

    /**
     * A null argument stores "" for that side, so the range is open there. Example: (500, 100) is
     * stored as minVolume "100" and maxVolume "500".
     */
    private fun saveSaleCount(
        minSale: Int?,
        maxSale: Int?
    ) {
        var min = minSale
        var max = maxSale
        // Swap so that the lower bound is never greater than the upper bound
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minVolume"] = min?.toString() ?: ""
        mParamsMap["maxVolume"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    private fun saveMonthSaleCount(
        minSale: Int?,
        maxSale: Int?
    ) {
        var min = minSale
        var max = maxSale
        // Swap so that the lower bound is never greater than the upper bound
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minMonthSaleCount"] = min?.toString() ?: ""
        mParamsMap["maxMonthSaleCount"] = max?.toString() ?: ""
        mMonthGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setMonthSaleCountText()
    }

    /**
     * Only a minimum gives "N以上" and only a maximum gives "N以下". Equal bounds give one number, and
     * two blank bounds give an empty string. Example: "100" and "" give "100以上".
     */
    private fun setMonthSaleCountText() {
        val minMonthSaleCount = mParamsMap["minMonthSaleCount"]
        val maxMonthSaleCount = mParamsMap["maxMonthSaleCount"]
        val sb = StringBuilder()
        when {
            maxMonthSaleCount.isNullOrBlank() || minMonthSaleCount.isNullOrBlank() -> {
                if (!minMonthSaleCount.isNullOrBlank()) sb.append(minMonthSaleCount).append("以上")
                else if (!maxMonthSaleCount.isNullOrBlank()) sb.append(maxMonthSaleCount)
                    .append("以下")
            }
            minMonthSaleCount == maxMonthSaleCount -> sb.append(minMonthSaleCount)
            else -> sb.append(minMonthSaleCount).append("-").append(maxMonthSaleCount)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount)
            .setValue(sb.toString())
    }

    /**
     * Same formatting as setMonthSaleCountText, using the minVolume and maxVolume keys.
     */
    private fun setSaleCountText() {
        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        val sb = StringBuilder()
        when {
            maxVolume.isNullOrBlank() || minVolume.isNullOrBlank() -> {
                if (!minVolume.isNullOrBlank()) sb.append(minVolume).append("以上")
                else if (!maxVolume.isNullOrBlank()) sb.append(maxVolume)
                    .append("以下")
            }
            minVolume == maxVolume -> sb.append(minVolume)
            else -> sb.append(minVolume).append("-").append(maxVolume)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount)
            .setValue(sb.toString())
    }

    private fun initPrice() {
        mPriceData = initPriceData()
        val layoutInflater = mActivity.layoutInflater
        val priceView = layoutInflater.inflate(
            R.layout.layout_goods_price,
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        priceView.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        priceView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mPriceData
        )
        priceView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PriceBean
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) return@setOnItemClickListener
            priceView.findViewById<EditText>(R.id.etMinPrice).setText("")
            priceView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = bean.minPrice ?: ""
            mParamsMap["maxPrice"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    private fun savePrice(
        minPrice: Int?,
        maxPrice: Int?
    ) {
        var min = minPrice
        var max = maxPrice
        // Swap so that the lower bound is never greater than the upper bound
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        // Same ordering: the "50-100" option is built as ("100", "50"). No option is open at the
        // top, so the highest is 200-300.
        list.add(PriceBean("50", "", "50以下"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("200", "100", "100-200"))
        list.add(PriceBean("300", "200", "200-300"))
        return list
    }

    private fun setJUHUASUANText() {
        // When both flags are "1", isJhsItem wins. When neither is "1", the value is cleared with
        // null.
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue(null)
        }
    }

    private fun setTikTikText() {
        // When both flags are "1", isTiktok wins. When neither is "1", the value is cleared with
        // null.
        if (mParamsMap["isTiktok"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTTGoods)
                .setValue("是")
        } else if (mParamsMap["isNotTiktok"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTTGoods)
                .setValue("否")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiTTGoods)
                .setValue(null)
        }
    }
}
