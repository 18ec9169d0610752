package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel whose selections are kept as strings in mParamsMap, which the caller passes in and
 * which is written here in place. An empty string marks an unset bound.
 */
class SearchTaobaoGoodsChooseManager : BaseGoodsFilterContract.View,GoodsMainManagerImpl {
    private var mActivity: Activity
    private lateinit var mContentView : View
    private var mParamsMap : HashMap<String,String>
    private var mEnterType: String?

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mPriceData = ArrayList<PriceBean>()

    private var mGoodsAgeAdapter : GoodsShopTypeAdapter?= null

    private var mPriceMinTextListener = TextChangedListener(R.id.etMinPrice)
    private var mPriceMaxTextListener = TextChangedListener(R.id.etMaxPrice)


    constructor(activity: Activity, dateView: View?, paramsMap: HashMap<String, String>, enterType: String) {
        this.mActivity = activity
        // Throws if dateView is null. The constructor needs a view that already holds
        // mFiGoodsPrice and the other filter items.
        this.mContentView = dateView!!
        this.mParamsMap = paramsMap
        this.mEnterType = enterType

        // Runs during construction, so the price section is built before any other method can run.
        initPrice()
    }

    private fun saveSaleCount(minSaleCount: Int?, maxSaleCount: Int?) {
        var minSaleCountValue = minSaleCount
        var maxSaleCountValue = maxSaleCount
        // Swaps reversed bounds so the stored range always goes up, e.g. (500, 100) is saved as
        // min 100, max 500. If either side is null, no swap happens.
        if (minSaleCountValue != null && maxSaleCountValue != null && minSaleCountValue > maxSaleCountValue) {
            val temp = minSaleCountValue
            minSaleCountValue = maxSaleCountValue
            maxSaleCountValue = temp
        }

        // A null bound is stored as "" and the key is kept, so readers must test for blank, not
        // for absence.
        mParamsMap["minVolume"] = minSaleCountValue?.toString() ?: ""
        mParamsMap["maxVolume"] = maxSaleCountValue?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minSaleCountValue?.toString(), maxSaleCountValue?.toString())
        setSaleCountText()
    }

    private fun setSaleCountText() {
        val minSaleCount = mParamsMap["minVolume"]
        val maxSaleCount = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        when {
            // Summary rules: min only gives "100以上", equal bounds give "100", both give "100~500",
            // max only gives "500以下", and neither gives an empty string.
            !minSaleCount.isNullOrBlank() -> when {
                maxSaleCount.isNullOrBlank() -> {
                    builder.append(minSaleCount)
                    builder.append("以上")
                }
                minSaleCount == maxSaleCount -> builder.append(minSaleCount)
                else -> {
                    builder.append(minSaleCount)
                    builder.append("~")
                    builder.append(maxSaleCount)
                }
            }
            !maxSaleCount.isNullOrBlank() -> {
                builder.append(maxSaleCount)
                builder.append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    private fun initPrice() {
        mPriceData = initPriceData()

        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // later lookups search inside it.
        val priceHolder = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        priceHolder.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceHolder.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        priceHolder.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceHolder.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        mGoodsPriceAdapter?.select(mParamsMap["minPrice"], mParamsMap["maxPrice"])
        // Adapter data is the mPriceData list, so every item casts to PriceBean.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            // Tapping the option that is already selected does nothing, so an option cannot be
            // cleared by tapping it again.
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }

            // setText also fires the watchers added above. The map is written after this, so the
            // tapped option's bounds are the ones kept.
            priceHolder.findViewById<EditText>(R.id.etMinPrice).setText("")
            priceHolder.findViewById<EditText>(R.id.etMaxPrice).setText("")

            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""

            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            // The option list is redrawn so the new highlight shows. savePrice only calls select
            // and does not redraw.
            mGoodsPriceAdapter?.notifyDataSetChanged()

            setPriceText()
        }
    }

    /**
     * Same ordering, null and storage rules as saveSaleCount, applied to the price keys.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minPriceValue = minPrice
        var maxPriceValue = maxPrice
        if (minPriceValue != null && maxPriceValue != null && minPriceValue > maxPriceValue) {
            val temp = minPriceValue
            minPriceValue = maxPriceValue
            maxPriceValue = temp
        }

        mParamsMap["minPrice"] = minPriceValue?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPriceValue?.toString() ?: ""

        mGoodsPriceAdapter?.select(minPriceValue?.toString(), maxPriceValue?.toString())

        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        // The first option has both bounds empty, so choosing it clears both price keys to "".
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("50", "", "50以下"))
        data.add(PriceBean("100", "50", "50~100"))
        data.add(PriceBean("200", "100", "100~200"))
        data.add(PriceBean("300", "200", "200~300"))
        return data
    }

    private fun setYearSeasonText() {
        // A missing key shows as an empty value.
        val minAge = mParamsMap["yearSeason"]?:""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setValue(minAge)
    }

    private fun setJUHUASUANText() {
        // The positive flag is checked first. If both keys are "1", only the first label shows.
        // Any other state clears the value.
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(null)
        }
    }

    private fun setMarketTypeText() {
        // Only "1" and "0" are recognised. Any other value, or a missing key, clears the display.
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    private fun setTaobaoLiveText() {
        if (mParamsMap["isLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("参与过淘宝直播的商品")
        } else if (mParamsMap["isNotLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("未参与过淘宝直播的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
        }
    }

    private fun setGoodsStatusText() {
        // These three entry types read itemStatus. All others read saleTypeStatus, with its own
        // codes.
        if (mEnterType == "新品预售" || mEnterType == "全款预售"|| mEnterType == "定金预售") {
            if (mParamsMap["itemStatus"] == "2") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("预售中")
            } else if (mParamsMap["itemStatus"] == "1") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已结束")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        } else {
            if (mParamsMap["saleTypeStatus"] == "2") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
            } else if (mParamsMap["saleTypeStatus"] == "3") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }

    }

    private fun setMallStyleText() {
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    private fun setLengthText() {
        val lengthString = mParamsMap["length"]?:""
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(lengthString)
    }

    private fun setAgeText() {
        val itemData = mGoodsAgeAdapter?.mSelectType
        var content = ""
        // Joins the selections with "、" and then drops the trailing one, e.g. [a, b] gives "a、b".
        // A null or empty selection gives "".
        if ((itemData?.size ?: 0) > 0) {
            itemData!!.forEach { item ->
                content += item+ "、"
            }
            content = content.substring(0,content.length-1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(content)
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        when {
            !minPrice.isNullOrBlank() -> when {
                maxPrice.isNullOrBlank() -> {
                    builder.append(minPrice)
                    builder.append("以上")
                }
                minPrice == maxPrice -> builder.append(minPrice)
                else -> {
                    builder.append(minPrice)
                    builder.append("~")
                    builder.append(maxPrice)
                }
            }
            !maxPrice.isNullOrBlank() -> {
                builder.append(maxPrice)
                builder.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(builder.toString())
    }
}
