package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the price, ship-origin, shop-score and commission filter sections. Each choice is written
 * into mParamsMap and reported through mOnChooseItemClick with the section's title and display
 * value.
 */
class TiktokLibGoodsChooseManager: TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {
    private lateinit var mActivity: Activity

    //店铺评分
    private var mShopScoreData: ArrayList<PriceBean>? = null
    private var mShopScoreAdapter: BaseTypeAdapter? = null

    //价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private lateinit var mPriceData:ArrayList<PriceBean>
    /**
     * Both text listeners are lateinit and initPrice attaches them, so they must be assigned
     * before initPrice runs, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var mPriceMaxTextListener: TextChangedListener
    private lateinit var mPriceMinTextListener: TextChangedListener

    //出货地
    private var mFromAreaAdapter: FromAreaAdapter? = null

    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private lateinit var mContentView: View

    /**
     * Filter values go in as strings, and an empty string marks an unset bound.
     */
    private  lateinit var mParamsMap:HashMap<String,String>

    private fun initPrice(){
        mPriceData = initPriceData()
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_price,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        priceView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        priceView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter


        // Highlights the preset that matches bounds already in the map, so a reopened panel shows
        // the earlier choice.
        val minPriceStr = mParamsMap["minPrice"]
        val maxPriceStr = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPriceStr, maxPriceStr)

        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = adapter.data[position] as PriceBean
            // Clicking the preset that is already active does nothing and sends no callback.
            if (priceBean.minPrice != mParamsMap["minPrice"] || priceBean.maxPrice != mParamsMap["maxPrice"]) {

                // Clearing the manual inputs fires the attached text listeners. It happens before
                // the preset's bounds are written to the map.
                priceView.findViewById<EditText>(R.id.etMinPrice).setText("")
                priceView.findViewById<EditText>(R.id.etMaxPrice).setText("")

                mParamsMap["minPrice"] = priceBean.minPrice ?: ""
                mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
                mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
                setPriceText()
                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).value
                )
            }
        }
    }

    private fun setPriceText(){
        val minPriceStr = mParamsMap["minPrice"]
        val maxPriceStr = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        // With one bound blank the text is open-ended: only min "100" gives "100以上", and only max
        // "50" gives "50以下". With both blank the value is an empty string.
        if (minPriceStr.isNullOrBlank() || maxPriceStr.isNullOrBlank()) {
            if (!minPriceStr.isNullOrBlank()) {
                builder.append(NumberUtils.getNumberWithoutPoint(minPriceStr))
                builder.append("以上")
            } else if (!maxPriceStr.isNullOrBlank()) {
                builder.append(NumberUtils.getNumberWithoutPoint(maxPriceStr))
                builder.append("以下")
            }
        } else {
            // Equal bounds show one number, not a range such as "100-100".
            if (minPriceStr == maxPriceStr) {
                builder.append(NumberUtils.getNumberWithoutPoint(minPriceStr))
            } else {
                builder.append(NumberUtils.getNumberWithoutPoint(minPriceStr))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(maxPriceStr))
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).value = builder.toString()
    }

    private fun initPriceData():ArrayList<PriceBean>{
        // Each entry gives the upper value first and the lower second, as the labels show: ("50",
        // "") is "¥50以下" and ("100", "50") is "¥50-100". An empty string leaves that side open,
        // and the first entry has both empty for "不限".
        val mData = arrayListOf<PriceBean>()
        mData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        mData.add(
            PriceBean(
                "50",
                "",
                "¥50以下"
            )
        )

        mData.add(
            PriceBean(
                "100",
                "50",
                "¥50-100"
            )
        )

        mData.add(
            PriceBean(
                "200",
                "100",
                "¥100-200"
            )
        )

        mData.add(
            PriceBean(
                "300",
                "200",
                "¥200-300"
            )
        )

        mData.add(
            PriceBean(
                "500",
                "300",
                "¥300-500"
            )
        )

        mData.add(
            PriceBean(
                "1000",
                "500",
                "¥500-1000"
            )
        )

        mData.add(
            PriceBean(
                "1500",
                "1000",
                "¥1000-1500"
            )
        )


        mData.add(
            PriceBean(
                "",
                "1500",
                "¥1500以上"
            )
        )

        return mData
    }

    private fun initFromArea(){
        val fromAreaView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        fromAreaView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        fromAreaView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter

        mFromAreaAdapter?.setOnItemClickListener { adapter, view, position ->
            val tiktokFromAreaBean = adapter.data[position] as TiktokFromAreaBean
            // Re-clicking the province that is already selected is ignored.
            if (tiktokFromAreaBean.province == mFromAreaAdapter?.mSelectName){
                return@setOnItemClickListener
            }

            // "不限" is stored as an empty shipAddress, meaning no origin filter.
            val shipAddress = if (tiktokFromAreaBean.province == "不限"){
                ""
            }else
                tiktokFromAreaBean.province ?: ""

            mParamsMap["shipAddress"] = shipAddress

            mFromAreaAdapter?.selectName(shipAddress)

            setFromArea(shipAddress)

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).value
            )
        }

        // The section starts with no origin shown.
        setFromArea("")
    }

    private fun setFromArea(name:String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).value = name
    }


    private fun resetFromArea(){
        // Removes the key entirely, whereas the score and commission resets keep the keys with
        // empty values.
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")

    }

    private fun resetHostScore(){
        mParamsMap.put("minShopReputation", "")
        mParamsMap.put("maxShopReputation", "")

        setShopScoreText()
    }

    private fun initShopScoreData():ArrayList<PriceBean>{
        val mData = arrayListOf<PriceBean>()
        mData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        mData.add(
            PriceBean(
                "4.0",
                "",
                "4.0及以下"
            )
        )

        mData.add(
            PriceBean(
                "4.2",
                "4.0",
                "4.0-4.2"
            )
        )

        mData.add(
            PriceBean(
                "4.4",
                "4.2",
                "4.2-4.4"
            )
        )

        mData.add(
            PriceBean(
                "4.6",
                "4.4",
                "4.4-4.6"
            )
        )

        mData.add(
            PriceBean(
                "4.8",
                "4.6",
                "4.6-4.8"
            )
        )

        mData.add(
            PriceBean(
                "5.0",
                "4.8",
                "4.8-5.0"
            )
        )

        return mData
    }

    private fun initShopScore(){
        mShopScoreData = initShopScoreData()
        val freeShipView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        freeShipView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // Titles are taken in the same order as mShopScoreData, so a click position indexes both
        // lists alike.
        val mScoreNames = arrayListOf<String>()
        mShopScoreData?.forEach {
            mScoreNames.add(it.title)
        }
        mShopScoreAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mScoreNames)
        freeShipView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopScoreAdapter
        // Starts with nothing highlighted.
        mShopScoreAdapter?.select("")
        mShopScoreAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mShopScoreData!![position]
            // Clicking the range that is already active does nothing and sends no callback.
            if (priceBean.minPrice == mParamsMap["minShopReputation"] && priceBean.maxPrice == mParamsMap["maxShopReputation"]) {
                return@setOnItemClickListener
            }

            mParamsMap["minShopReputation"] = priceBean.minPrice ?: ""
            mParamsMap["maxShopReputation"] = priceBean.maxPrice ?: ""

            mShopScoreAdapter?.select(mScoreNames[position])
            setShopScoreText()

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).value
            )
        }
    }

    private fun setShopScoreText() {
        val minStr = mParamsMap["minShopReputation"]
        val maxStr = mParamsMap["maxShopReputation"]
        val builder = StringBuilder()
        // Only max "4.0" gives "4.0及以下", which matches that entry's title exactly. Both blank
        // gives "".
        if (minStr.isNullOrBlank() || maxStr.isNullOrBlank()) {
            if (!minStr.isNullOrBlank()) {
                builder.append(minStr)
                builder.append("以上")
            } else if (!maxStr.isNullOrBlank()) {
                builder.append(maxStr)
                builder.append("及以下")
            }
        } else {
            if (minStr == maxStr) {
                builder.append(minStr)
            } else {
                builder.append(minStr)
                builder.append("-")
                builder.append(maxStr)
            }
        }

        // The adapter is selected by display text, so the built text must equal an entry title to
        // highlight it. For example, min "4.2" and max "4.4" give "4.2-4.4".
        mShopScoreAdapter?.select(builder.toString())

        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).value =  builder.toString()
    }

    //佣金比例，取值为百分比乘以100
    private fun initCosData():ArrayList<PriceBean>{
        // Bounds are the percentage times 100. "2-5%" is stored as 200 to 500, and "30%以上" is a
        // lower bound of 3000 with no upper bound.
        val mData = arrayListOf<PriceBean>()
        mData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        mData.add(
            PriceBean(
                "200",
                "0",
                "0-2%"
            )
        )

        mData.add(
            PriceBean(
                "500",
                "200",
                "2-5%"
            )
        )

        mData.add(
            PriceBean(
                "1000",
                "500",
                "5-10%"
            )
        )

        mData.add(
            PriceBean(
                "1500",
                "1000",
                "10-15%"
            )
        )

        mData.add(
            PriceBean(
                "2000",
                "1500",
                "15-20%"
            )
        )

        mData.add(
            PriceBean(
                "3000",
                "2000",
                "20-30%"
            )
        )

        mData.add(
            PriceBean(
                "",
                "3000",
                "30%以上"
            )
        )

        return mData
    }

    private fun resetCos(){
        // Empty strings clear both commission bounds without removing the keys.
        mParamsMap["minCosRatio"] = ""
        mParamsMap["maxCosRatio"] = ""

        setCosText()
    }

}
