package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

// Sets up the Taobao live, goods status, pre-sell type and pre-sell day filter rows
// and writes the chosen values into the request parameters.
class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    companion object{
        val ENTER_TYPE_NEW_PRODUCT_PRE_SELL = "新品预售"
        val ENTER_TYPE_FULL_PAYMENT_PRE_SELL = "全款预售"
        val ENTER_TYPE_DESPOSIT_PRE_SELL = "定金预售"
        val ENTER_TYPE_ON_SELL = "在售商品"
    }

    lateinit var mContentView: View

    private lateinit var mActivity: Activity

    /**
     * These are the request parameters shared with the caller. Filter flags are written as "1", or
     * as "" when cleared.
     */
    private lateinit var mParamsMap: HashMap<String,String>

    private lateinit var mEnterType: String

    private val mTypeData = ArrayList<String>()

    private val mPreHotDateData = ArrayList<String>()

    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    private var mGoodsPreSellAdapter : BaseTypeAdapter? = null

    private var mGoodsStatusAdapter : BaseTypeAdapter? = null

    private var mGoodsPreSellDateAdapter : BaseTypeAdapter? = null




    private fun onTaobaoLiveItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = adapter.data[position] as String
        // The two live flags are exclusive: choosing one sets it to "1" and clears the other to
        // "", and any other label clears both. Clicking the option that is already set returns
        // here without re-rendering.
        if ("1" == mParamsMap["isLiveItem"] && item == "参与过淘宝直播的商品") {
            return
        }
        if ("1" == mParamsMap["isNotLiveItem"] && item == "未参与过淘宝直播的商品") {
            return
        }
        if (item == "参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"] = ""
            mParamsMap["isLiveItem"] = "1"
        } else if (item == "未参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"] = "1"
            mParamsMap["isLiveItem"] = ""
        } else {
            mParamsMap["isNotLiveItem"] = ""
            mParamsMap["isLiveItem"] = ""
        }

        //刷新
        mGoodsTaobaoLiveAdapter?.select(item)
        mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
        setTaobaoLiveText()
    }

    private fun initGoodsStatus(){
        // The shared layout_presell_day is inflated straight into this filter row's flContent
        // container. Each row gets its own RecyclerView.
        val view2 = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))

        val rvPresell: RecyclerView = view2.findViewById(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val mGoodsStatus = ArrayList<String>()
        mGoodsStatus.add("不限")

        if (mEnterType == ENTER_TYPE_NEW_PRODUCT_PRE_SELL || mEnterType == ENTER_TYPE_FULL_PAYMENT_PRE_SELL
                || mEnterType == ENTER_TYPE_DESPOSIT_PRE_SELL) {
            mGoodsStatus.add("预售中")
            mGoodsStatus.add("已结束")
        } else {

            mGoodsStatus.add("在售")
            mGoodsStatus.add("已下架")
        }

        // The on-sell entry hides this row, but its list and adapter are still built.
        if (mEnterType == ENTER_TYPE_ON_SELL) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
        }
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mGoodsStatus)
        rvPresell.adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            // A click on the label that matches the adapter's mTitle changes nothing.
            if (text == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            // Pre-sell entry types write itemStatus ("预售中" is "2", "已结束" is "1"). Other entry
            // types write saleTypeStatus ("在售" is "2", "已下架" is "3"). "不限" writes an empty string
            // rather than removing the key.
            if (mEnterType == ENTER_TYPE_NEW_PRODUCT_PRE_SELL || mEnterType == ENTER_TYPE_FULL_PAYMENT_PRE_SELL
                    || mEnterType == ENTER_TYPE_DESPOSIT_PRE_SELL) {
                val status = when (text) {
                    "预售中" -> "2"
                    "已结束" -> "1"
                    else -> ""
                }
                mParamsMap["itemStatus"] = status
            } else {
                val status = when (text) {
                    "在售" -> "2"
                    "已下架" -> "3"
                    else -> ""
                }
                mParamsMap["saleTypeStatus"] = status
            }

            mGoodsStatusAdapter?.select(text)
            mGoodsStatusAdapter?.notifyDataSetChanged()

            setGoodsStatusText()
        }
    }

    private fun initPreSellType(){
        val view2 = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).mView.findViewById<FrameLayout>(R.id.flContent))

        val rvPresell:RecyclerView  = view2.findViewById(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        mGoodsPreSellAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mTypeData)
        mGoodsPreSellAdapter?.mTitle = mEnterType
        rvPresell.adapter = mGoodsPreSellAdapter

        // Sell_type is seeded with the entry type, so the first click on that same type is ignored
        // by the guard below.
        mParamsMap["Sell_type"] = mEnterType
        setTypeText()

        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String

            if (text == mParamsMap["Sell_type"]) {
                return@setOnItemClickListener
            }
            mParamsMap["Sell_type"] = text

            // This literal equals ENTER_TYPE_FULL_PAYMENT_PRE_SELL. For that type, the shop style,
            // shop type, Juhuasuan and live rows are hidden and their selections reset, so no
            // hidden filter stays in the request.
            if(text == "全款预售"){
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE

                resetShopStyle()
                resetShopType()
                resetJuHuaSuan()
                resetTaobaoLive()
            }

            mGoodsPreSellAdapter?.select(text)
            mGoodsPreSellAdapter?.notifyDataSetChanged()
            setTypeText()
        }
    }

    private fun initPreSellDayNum(){
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).mView.findViewById<FrameLayout>(R.id.flContent))
        // The list is cleared first so that running this again does not duplicate the array
        // entries.
        mPreHotDateData.clear()
        mPreHotDateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell))
        val  rvPresell: RecyclerView = view.findViewById(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)


        mGoodsPreSellDateAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mPreHotDateData)
        mGoodsPreSellDateAdapter?.mTitle = mEnterType
        rvPresell.adapter = mGoodsPreSellDateAdapter


        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String

            // Sell_DAY_type is absent until the first click, so that first click always applies.
            if (text == mParamsMap["Sell_DAY_type"]) {
                return@setOnItemClickListener
            }

            // A preset day count sets both bounds to the same value. For example, "7天" gives
            // preHeatMinDay=7 and preHeatMaxDay=7. Any unlisted label keeps only a minimum of 14
            // and no maximum. "不限" removes both keys.
            when (text) {
                "不限" -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap.remove("preHeatMinDay")
                }
                "3天" -> {
                    mParamsMap["preHeatMaxDay"] = "3"
                    mParamsMap["preHeatMinDay"] = "3"
                }
                "7天" -> {
                    mParamsMap["preHeatMaxDay"] = "7"
                    mParamsMap["preHeatMinDay"] = "7"
                }
                "14天" -> {
                    mParamsMap["preHeatMaxDay"] = "14"
                    mParamsMap["preHeatMinDay"] = "14"
                }
                else -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap["preHeatMinDay"] = "14"
                }
            }

            mParamsMap["Sell_DAY_type"] = text

            mGoodsPreSellDateAdapter?.select(text)
            setTypeDayText()
        }

        mGoodsPreSellDateAdapter?.setNewData(mPreHotDateData)
        setTypeDayText()
    }


}
