package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

class GoodsBaseChooseManager(
    private val mActivity: Activity,
    private var mEnterType: String? = null, // 跳转到筛选界面的入口
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * Holds every filter condition as strings keyed by the request field names. Both the set*Text
     * methods and the adapters read from it.
     */
    private val mParamsMap = HashMap<String, String>()

    /**
     * Must be assigned before initPrice or any set*Text call. Otherwise the lateinit access
     * throws.
     */
    lateinit var mContentView: View // 主筛选页面

    /**
     * 销售数量
     */
    private fun setSaleCountText() {
        val minSaleCount = mParamsMap["minVolume"]
        val maxSaleCount = mParamsMap["maxVolume"]
        // Examples: 10 and 10 give "10", 10 and 50 give "10~50", only 10 gives "10以上", only 50
        // gives "50以下". With neither set, the value is an empty string.
        val saleCountText = buildString {
            when {
                !minSaleCount.isNullOrBlank() && !maxSaleCount.isNullOrBlank() -> {
                    if (minSaleCount == maxSaleCount) {
                        append(minSaleCount)
                    } else {
                        append(minSaleCount).append("~").append(maxSaleCount)
                    }
                }

                !minSaleCount.isNullOrBlank() -> {
                    append(minSaleCount).append("以上")
                }

                !maxSaleCount.isNullOrBlank() -> {
                    append(maxSaleCount).append("以下")
                }
            }
        }
        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
        itemFilterTypeBinding.setValue(saleCountText)
    }

    private var mPriceData: ArrayList<PriceBean> = arrayListOf<PriceBean>()

    /**
     * 初始化价格范围
     */
    private val mPriceMinTextListener: TextChangedListener = TextChangedListener() // 最小价格
    private val mPriceMaxTextListener: TextChangedListener = TextChangedListener() // 最大价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    private fun initPrice() {
        mPriceData = initPriceData()
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).getMView()
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        // 输入框最小价格
        view.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        // 输入框最大价格
        view.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvPrice)
        // Three columns, so the five price presets lay out as a row of three and a row of two.
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter =
            GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        recyclerView.adapter = mGoodsPriceAdapter

        // 若已经选择了价格条件，则选中并回显
        val lastMinPrice = mParamsMap["minPrice"]
        val lastMaxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(lastMinPrice, lastMaxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            // Re-tapping the preset that is already applied returns early, leaving any typed
            // prices untouched.
            if (priceBean.minPrice == mParamsMap["minPrice"] &&
                priceBean.maxPrice == mParamsMap["maxPrice"]
            ) return@setOnItemClickListener
            // The inputs are cleared before the map is written. Text listeners fire synchronously
            // on setText, so the preset bounds stored afterwards are the values that remain.
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            // Needed because select() changes the highlighted item after the list is already
            // bound. The call at 90 runs before the first layout, so it needs none.
            mGoodsPriceAdapter?.notifyDataSetChanged()
            // 重新设置条件
            setPriceText()
        }
    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var lastMinPrice = minPrice
        var lastMaxPrice = maxPrice
        // 输入的最小值大于输入的最大值时，最大值最小值互换
        if (lastMinPrice != null && lastMaxPrice != null && lastMinPrice > lastMaxPrice) {
            val temp = lastMinPrice
            lastMinPrice = lastMaxPrice
            lastMaxPrice = temp
        }
        // A missing bound is stored as "" rather than removed, matching what a preset click
        // writes.
        mParamsMap["minPrice"] = lastMinPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = lastMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(lastMinPrice?.toString(), lastMaxPrice?.toString())
        // 重新设置条件
        setPriceText()
    }

    /**
     * The 不限 entry uses empty strings for both of its first two values. That matches the "" the
     * map stores when a bound is cleared, so selecting a cleared state lands on it.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val priceList: ArrayList<PriceBean> = arrayListOf()
        priceList.add(PriceBean("", "", "不限"))
        priceList.add(PriceBean("50", "", "50以下"))
        priceList.add(PriceBean("100", "50", "50~100"))
        priceList.add(PriceBean("200", "100", "100~200"))
        priceList.add(PriceBean("300", "200", "200~300"))
        return priceList
    }

    /**
     * 年季属性
     */
    private fun setYearSeasonText() {
        val yearSeason = mParamsMap["yearSeason"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason)
        itemFilterTypeBinding.setValue((yearSeason ?: "").toString())
    }

    /**
     * 产品类型
     */
    private fun setTypeText() {
        val type = mParamsMap["Sell_type"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType)
        itemFilterTypeBinding.setValue((type ?: "").toString())
    }

    /**
     * 聚划算
     */
    private fun setJUHUASUANText() {
        val juHuaSuan = mParamsMap["isJhsItem"]
        val juHuaNoSuan = mParamsMap["isNotJhsItem"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
        // If both flags are "1", the participated text wins because it is checked first. The same
        // holds for the live and mall filters.
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("参与过聚划算的商品")
            }
            juHuaNoSuan == "1" -> {
                itemFilterTypeBinding.setValue("未参与过聚划算的商品")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }
    }

    /**
     * 市场类型
     */
    private fun setMarketTypeText() {
        val juHuaSuan = mParamsMap["shopType"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("天猫")
            }
            juHuaSuan == "0" -> {
                itemFilterTypeBinding.setValue("淘宝")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }

    }

    /**
     * 过淘宝直播
     */
    private fun setTaobaoLiveText() {
        val juHuaSuan = mParamsMap["isLiveItem"]
        val juHuaNoSuan = mParamsMap["isNotLiveItem"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("参与过淘宝直播的商品")
            }
            juHuaNoSuan == "1" -> {
                itemFilterTypeBinding.setValue("未参与过淘宝直播的商品")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }
    }

    private fun setGoodsStatusText() {
        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
        // The three presale entries read itemStatus (2 or 1). Every other entry, including a null
        // mEnterType, reads saleTypeStatus (2 or 3).
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            val statusType = mParamsMap["itemStatus"]
            when {
                statusType == "2" -> {
                    itemFilterTypeBinding.setValue("预售中")
                }
                statusType == "1" -> {
                    itemFilterTypeBinding.setValue("已结束")
                }
                else -> {
                    itemFilterTypeBinding.setValue(null)
                }
            }
        } else {
            val statusType = mParamsMap["saleTypeStatus"]
            when {
                statusType == "2" -> {
                    itemFilterTypeBinding.setValue("在售")
                }
                statusType == "3" -> {
                    itemFilterTypeBinding.setValue("已下架")
                }
                else -> {
                    itemFilterTypeBinding.setValue(null)
                }
            }
        }

    }

    /**
     * 商场款式
     */
    private fun setMallStyleText() {
        val juHuaSuan = mParamsMap["isMallItem"]
        val juHuaNoSuan = mParamsMap["isNotMallItem"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("与商场同款商品")
            }
            juHuaNoSuan == "1" -> {
                itemFilterTypeBinding.setValue("与商场不同款商品")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }
    }

    /**
     * 预热时间
     */
    private fun setTypeDayText() {  //设置筛选项的内容用于显示在页面上
        val type = mParamsMap["Sell_DAY_type"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate)
        itemFilterTypeBinding.setValue((type ?: "").toString())
    }

    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    private fun resetTypeDay() {
        // Here the keys are removed rather than set to "", so a later lookup yields null. The
        // display then falls back to "" through the elvis.
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")
        mGoodsPreSellDateAdapter?.select("不限")
        // 重新设置条件
        setTypeDayText()
    }

    /**
     * 版型
     */
    private fun setLengthText() {  //设置筛选项的内容用于显示在页面上
        val length = mParamsMap["length"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiFitLength)
        itemFilterTypeBinding.setValue((length ?: "").toString())
    }

    /**
     * 适龄
     */
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private fun setAgeText() {  //设置筛选项的内容用于显示在页面上
        val length = mGoodsAgeAdapter?.mSelectType

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiFitAge)
        var displayTxt = ""
        // Joins the selected types with 、 and drops the trailing separator, so [a, b] gives "a、b".
        // An empty or null selection leaves "", which keeps substring from running on an empty
        // string.
        if ((length?.size ?: 0) > 0) {
            length?.forEach {
                displayTxt += "${it}、"
            }
            displayTxt = displayTxt.substring(0, displayTxt.length - 1)
        }
        itemFilterTypeBinding.setValue(displayTxt)
    }
}
