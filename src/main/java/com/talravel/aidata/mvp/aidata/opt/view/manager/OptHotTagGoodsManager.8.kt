package com.talravel.aidata.mvp.aidata.opt.view.manager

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
 * Filter state is held as strings in mParamsMap, where an empty string means that bound is open.
 * The lateinit views, listeners and map must be set before any init or set method runs, or access
 * throws.
 */
class OptHotTagGoodsManager(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View

    private lateinit var mSaleCount: List<SaleBean>
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private lateinit var mPriceData: ArrayList<PriceBean>

    private lateinit var mPriceMinTextListener: OptHotTagGoodsManager.TextChangedListener
    private lateinit var mPriceMaxTextListener: OptHotTagGoodsManager.TextChangedListener
    private lateinit var mSaleCountMinTextListener: OptHotTagGoodsManager.TextChangedListener
    private lateinit var mSaleCountMaxTextListener: OptHotTagGoodsManager.TextChangedListener
    private lateinit var mParamsMap: HashMap<String, String>

    /**
     *  销量
     */
    private fun initSaleCount(){
        mSaleCount = initSaleData()
        // Passing flContent as the root attaches the inflated layout inside the filter item's
        // content frame.
        val saleLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        saleLayout.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        saleLayout.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        saleLayout.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        saleLayout.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        // This highlights the preset that matches the values already in the map before any click
        // is handled.
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as SaleBean
            // Clicking the preset that is already active does nothing, so the typed inputs are not
            // wiped.
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]){
                return@setOnItemClickListener
            }
            //将输入框的数据清除
            saleLayout.findViewById<EditText>(R.id.etMinSale).setText("")
            // setText fires the text watchers added above, so the map is written only after
            // clearing. That way the preset's bounds are the last values stored.
            saleLayout.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = bean.minSale?: ""
            mParamsMap["maxVolume"] = bean.maxSale?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * 设置销量筛选项数据
     */
    private fun initSaleData(): List<SaleBean> {
        val saleCount = ArrayList<SaleBean>()
        // The first string is the upper bound and the second the lower, matching each label. For
        // example "100~200" passes "200" then "100". An empty string leaves that side open, so
        // "不限" has no bounds.
        saleCount.add(SaleBean("","", "不限"))
        saleCount.add(SaleBean("100","", "100以下"))
        saleCount.add(SaleBean("200","100", "100~200"))
        saleCount.add(SaleBean("1000","200", "200~1000"))
        saleCount.add(SaleBean("5000","1000", "1000~5000"))
        saleCount.add(SaleBean("10000","5000", "5000~10000"))
        saleCount.add(SaleBean("","10000", "10000以上"))
        return saleCount
    }

    /**
     * 处理具体销量
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?){
        var min = minSale
        var max = maxSale
        // Reversed input is swapped so min never exceeds max. For example min 500 and max 100 are
        // stored as 100 and 500.
        if (min != null && max != null && min > max){
            val temp = min
            min = max
            max = temp
        }
        // A null bound is stored as an empty string, which the title code treats as open.
        mParamsMap["minVolume"] = min?.toString()?:""
        mParamsMap["maxVolume"] = max?.toString()?:""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    /**
     *  设置销量标题
     */
    private fun setSaleCountText(){
        val c1 = mParamsMap["minVolume"]
        val c2 = mParamsMap["maxVolume"]
        val text : StringBuilder = java.lang.StringBuilder()
        // Equal bounds show a single number, and different bounds show "min~max", such as
        // "200~1000". With both blank the title becomes empty.
        if (!c1.isNullOrBlank() && !c2.isNullOrBlank()){
            if (c1 == c2){//某一个阶段
                text.append(c1)
            }else{   //两个阶段
                text.append(c1)
                text.append("~")
                text.append(c2)
            }
        }else if(!c1.isNullOrBlank()){  //大于c1以上
            text.append(c1)
            text.append("以上")
        }else if(!c2.isNullOrBlank()){  //小于c2以下
            text.append(c2)
            text.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).setValue(text.toString())
    }

    /**
     *  价格
     */
    private fun initPrice(){
        mPriceData = initPriceData()
        val priceLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        priceLayout.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceLayout.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        priceLayout.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceLayout.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PriceBean
            // Clicking the active price preset returns early so the typed inputs are kept.
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]){
                return@setOnItemClickListener
            }
            //将输入框的数据清除
            priceLayout.findViewById<EditText>(R.id.etMinPrice).setText("")
            priceLayout.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = bean.minPrice?: ""
            mParamsMap["maxPrice"] = bean.maxPrice?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * 处理具体价格
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?){
        var min = minPrice
        var max = maxPrice
        // Bounds are swapped the same way as sale count, so 300 and 50 are stored as 50 and 300.
        if (min != null && max != null && min > max){
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minPrice"] = min?.toString()?:""
        mParamsMap["maxPrice"] = max?.toString()?:""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }


    /**
     * 设置价格筛选项数据
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val priceData = ArrayList<PriceBean>()
        // Same order as the sale data, upper bound first. For example "50~100" passes "100" then
        // "50".
        priceData.add(PriceBean("","", "不限"))
        priceData.add(PriceBean("50","", "50以下"))
        priceData.add(PriceBean("100","50", "50~100"))
        priceData.add(PriceBean("200","100", "100~200"))
        priceData.add(PriceBean("300","200", "200~300"))
        return priceData
    }

    /**
     *  设置年份季节
     */
    private fun setYearSeasonText(){
        val text = mParamsMap["yearSeason"]?:""
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setValue(text)
    }

    /**
     *  设置货品类型
     */
    private fun setTypeText(){
        val text = mParamsMap["Sell_type"]?:""
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setValue(text)
    }

    /**
     *  设置聚划算
     */
    private fun setJUHUASUANText(){
        // If both flags are "1", isJhsItem wins because it is checked first.
        if(mParamsMap["isJhsItem"] == "1")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue("参与过聚划算的商品")
        }
        else if(mParamsMap["isNotJhsItem"] == "1")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue("未参与过聚划算的商品")
        }
        else
        {
            // Any other combination clears the displayed value.
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue(null)
        }
    }


    /**
     *  设置市场类型
     */
    private fun setMarketTypeText(){
        // Only "1" and "0" map to a label. Any other or missing shopType clears the display.
        if(mParamsMap["shopType"] == "1")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
        }
        else if(mParamsMap["shopType"] == "0")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
        }
        else
        {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
        }
    }
}
