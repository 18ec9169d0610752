package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.constants.ARouterPath
import com.talravel.aidata.constants.ApiConstants
import com.talravel.aidata.constants.AppConstants
import com.talravel.aidata.mvp.aidata.goods.model.FollowCountBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.aidata.home.view.activity.GoodsLibSelectTypeActivity
import com.talravel.aidata.widget.FilterItemView
import java.util.Calendar

class GoodsLibChooseManager constructor(activity: Activity, paramsMap: HashMap<String, String>, onChooseItemClick: OnChooseItemClick) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mActivity: Activity
    private lateinit var mContentView: View
    private var mOnChooseItemClick: OnChooseItemClick
    private var mParamsMap: HashMap<String, String>
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mSaleCount: List<SaleBean> = ArrayList()
    private var mPriceData: ArrayList<PriceBean> = ArrayList()
    private val mFollowCountMinTextListener: TextChangedListener = TextChangedListener(R.id.mFiFollowCount, true, R.id.etMinFollowCount, R.id.etMaxFollowCount, "minCollect")
    private val mFollowCountMaxTextListener: TextChangedListener = TextChangedListener(R.id.mFiFollowCount, false, R.id.etMinFollowCount, R.id.etMaxFollowCount, "maxCollect")
    private val mSaleCountMinTextListener: TextChangedListener = TextChangedListener(R.id.mFiSaleCount, true, R.id.etMinSale, R.id.etMaxSale, "minVolume")
    private val mSaleCountMaxTextListener: TextChangedListener = TextChangedListener(R.id.mFiSaleCount, false, R.id.etMinSale, R.id.etMaxSale, "maxVolume")
    private val mPriceMinTextListener: TextChangedListener = TextChangedListener(R.id.mFiGoodsPrice, true, R.id.etMinPrice, R.id.etMaxPrice, "minPrice")
    private val mPriceMaxTextListener: TextChangedListener = TextChangedListener(R.id.mFiGoodsPrice, false, R.id.etMinPrice, R.id.etMaxPrice, "maxPrice")

    init {
        mActivity = activity
        mOnChooseItemClick = onChooseItemClick
        mParamsMap = paramsMap
    }
    override fun getView(): View {
        // mContentView must be assigned before initCommonView runs, because each init* method
        // looks up its FilterItemView inside it. initCommonView must run before initView so that
        // defaults written by initYearSeason are already in the map when the texts are set.
        mContentView = mActivity.layoutInflater.inflate(R.layout.layout_content_goods_choose, null)
        initCommonView(mContentView)
        initView(mContentView)
        initListener(mContentView)
        return mContentView
    }

    override fun initCommonView(contentView: View) {
        initYearSeason()
        initFollowCount()
        initSaleCount()
        initPrice()
    }

    override fun initListener(contentView: View) {
        contentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // navigation with a request code starts the page for a result, so the choice comes
            // back to mActivity under request code 4.
            ARouter.getInstance().build(ARouterPath.AIDATA_SELECT_GOODS_SEASON_ACTIVITY).navigation(mActivity, 4)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).setOnClickListener {
            // The number passed to start selects which list the page shows: 0, 1, 2 and 3 are used
            // by the four items here.
            GoodsLibSelectTypeActivity.start(mActivity, 2)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setOnClickListener {
            GoodsLibSelectTypeActivity.start(mActivity, 3)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiMarketType).setOnClickListener {
            GoodsLibSelectTypeActivity.start(mActivity, 1)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setOnClickListener {
            GoodsLibSelectTypeActivity.start(mActivity, 0)
        }
    }

    override fun initView(contentView: View) {
        setYearSeasonText()
        setGoodsLibTypeText()
        setTypeText()
        setMarketTypeText()
        setJUHUASUANText()
        setFollowCountText()
        setSaleCountText()
        setPriceText()
    }

    private fun initYearSeason() {
        // The defaults are filled only when no yearSeason is present yet, so a value passed in
        // through paramsMap is kept as is.
        if (mParamsMap.getOrDefault("yearSeason", "").isNullOrBlank()) {

            val calendar = Calendar.getInstance()

            val month = calendar.get(Calendar.MONTH) + 1

            //当前年份
            var year = calendar.get(Calendar.YEAR)

            //如果当前月份是1月到6月 则年份取前一年
            if (month <= 6) {
                year -= 1
            }

            //如果当前月份是5月到10月 则季节传递 SS 用于表示 春夏
            if (month in 5..10) {
                mParamsMap[AppConstants.SEASON_KEY] = year.toString() + ApiConstants.SEASON_SS
            }
            //如果当前月份是11月到次年4月 则季节传递 AA 用于表示 秋冬
            if (month in 1..4 || month in 11..12)  {
                mParamsMap[AppConstants.SEASON_KEY] = year.toString() + ApiConstants.SEASON_AA
            }

            mParamsMap["yearSeason"] = year.toString() + "-" + month
        }


    }

    private fun setYearSeasonText() {
        val text = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setValue(text)
    }

    private fun setGoodsLibTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).setValue(text)
    }

    private fun setTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setValue(text)
    }

    private fun setJUHUASUANText() {
        // isJhsItem is checked first, so it wins if both flags are "1". With neither flag set, the
        // value is cleared.
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(null)
        }
    }

    private fun setMarketTypeText() {
        // Only "1" and "0" map to a label; any other or missing shopType clears the value.
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }

    }

    private fun initFollowCount() {
        val layoutInflater = mActivity.layoutInflater
        // inflate with a root attaches the layout to flContent and returns that root. The lookups
        // below therefore search inside the frame.
        val inflate = layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinFollowCount).addTextChangedListener(mFollowCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxFollowCount).addTextChangedListener(mFollowCountMaxTextListener)
        // Three chips per row.
        inflate.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, initFollowCountData())
        inflate.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minFollowCount = mParamsMap["minCollect"]
        val maxFollowCount = mParamsMap["maxCollect"]

        // Highlights whichever preset chip matches bounds already in the map, so a restored filter
        // shows as selected.
        mGoodsFollowCountAdapter?.select(minFollowCount, maxFollowCount)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val get = adapter.data[position] as FollowCountBean
            // Tapping the chip that is already selected does nothing and sends no callback.
            if (get.minFollowCount == mParamsMap["minCollect"] && get.maxFollowCount == mParamsMap["maxCollect"]) {
            } else {
                // The fields are cleared before the chip values are written to the map. Clearing
                // fires the TextChangedListener, which stores "" under minCollect/maxCollect.
                // Writing the map first would let that listener wipe the chip selection.
                inflate.findViewById<EditText>(R.id.etMinFollowCount).setText("")
                inflate.findViewById<EditText>(R.id.etMaxFollowCount).setText("")
                mParamsMap["minCollect"] = get.minFollowCount ?: ""
                mParamsMap["maxCollect"] = get.maxFollowCount ?: ""
                mGoodsFollowCountAdapter?.select(get.minFollowCount, get.maxFollowCount)
                setFollowCountText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).getValue())
            }
        }

    }

    /**
     * If both bounds are given out of order they are swapped, e.g. (500, 100) is stored as min
     * 100, max 500. A null bound is stored as "" and means that side is open.
     */
    private fun saveFollowCount(minFollowCount: Int?, maxFollowCount: Int?) {

        var min: Int? = minFollowCount
        var max: Int? = maxFollowCount
        if (min != null && max != null && min > max) {
            min = maxFollowCount
            max = minFollowCount
        }

        mParamsMap["minCollect"] = min?.toString() ?: ""
        mParamsMap["maxCollect"] = max?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Formats the range. Equal bounds show one number; both bounds give "min-max"; only min gives
     * "min以上"; only max gives "max以下"; neither gives an empty value.
     */
    private fun setFollowCountText() {
        val min: String? = mParamsMap["minCollect"]
        val max: String? = mParamsMap["maxCollect"]

        val builder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                builder.append(min)
            } else {
                builder.append(min).append("-").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            builder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            builder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(builder.toString())
    }

    /**
     * 设置销量
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutInflater = mActivity.layoutInflater

        val inflate = layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        inflate.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSaleCount = mParamsMap["minVolume"]
        val maxSaleCount = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSaleCount, maxSaleCount)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val get = adapter.data[position] as SaleBean
            if (get.minSale == mParamsMap["minVolume"] && get.maxSale == mParamsMap["maxVolume"]) {
            } else {
                // The order here matters for the same reason as the follow-count chips:
                // setText("") runs the listener, which stores "" under minVolume/maxVolume. The
                // chip values must be written after it.
                inflate.findViewById<EditText>(R.id.etMinSale).setText("")
                inflate.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["minVolume"] = get.minSale ?: ""
                mParamsMap["maxVolume"] = get.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(get.minSale, get.maxSale)
                setSaleCountText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).getValue())
            }
        }
    }

    /**
     * Each entry gives the larger bound first and the smaller second; for example ("200", "100")
     * is labelled 100-200. A blank bound leaves that side open, and the first entry, with both
     * blank, is the unlimited choice.
     */
    private fun initSaleData(): List<SaleBean> {
        val data = mutableListOf<SaleBean>()
        data.add(SaleBean("", "", "不限"))
        data.add(SaleBean("100", "", "100以下"))
        data.add(SaleBean("200", "100", "100-200"))
        data.add(SaleBean("1000", "200", "200-1000"))
        data.add(SaleBean("5000", "1000", "1000-5000"))
        data.add(SaleBean("10000", "5000", "5000-10000"))
        data.add(SaleBean("", "10000", "10000以上"))
        return data
    }

    /**
     * Same rule as saveFollowCount: bounds given out of order are swapped, and a null bound
     * becomes "", leaving that side open.
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min: Int? = minSale
        var max: Int? = maxSale
        if (min != null && max != null && min > max) {
            min = maxSale
            max = minSale
        }
        mParamsMap["minVolume"] = min?.toString() ?: ""
        mParamsMap["maxVolume"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    private fun setSaleCountText() {
        val min: String? = mParamsMap["minVolume"]
        val max: String? = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                builder.append(min)
            } else {
                builder.append(min).append("-").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            builder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            builder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    /**
     * 设置价格
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val layoutInflater = mActivity.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = adapter.data[position] as PriceBean
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {

            } else {
                // Same ordering rule: clearing the price fields stores "" under minPrice/maxPrice
                // through the listener, so the chip values are assigned afterwards.
                inflate.findViewById<EditText>(R.id.etMinPrice).setText("")
                inflate.findViewById<EditText>(R.id.etMaxPrice).setText("")
                mParamsMap["minPrice"] = priceBean.minPrice ?: ""
                mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
                mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
                setPriceText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).getValue())
            }
        }
    }

    /**
     * Same layout as the sale entries: the larger bound comes first, e.g. ("100", "50") is
     * labelled 50-100, and the all-blank entry means no price limit.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val data = arrayListOf<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("50", "", "50以下"))
        data.add(PriceBean("100", "50", "50-100"))
        data.add(PriceBean("200", "100", "100-200"))
        data.add(PriceBean("300", "200", "200-300"))
        return data
    }

    /**
     * Same swap and null rule as the other save methods, applied to minPrice/maxPrice.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min: Int? = minPrice
        var max: Int? = maxPrice
        if (min != null && max != null) {
            if (min > max) {
                min = maxPrice
                max = minPrice
            }
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }



    /**
     * 输入框监听，视图在文本变化时按 id 从 mContentView 中查找
     */
    inner class TextChangedListener constructor(filterItemViewId: Int, isMin: Boolean, minEditTextId: Int, maxEditTextId: Int, key: String) : TextWatcher {
        private var filterItemViewId: Int = filterItemViewId
        private var isMin = false
        private var minEditTextId: Int = minEditTextId
        private var maxEditTextId: Int = maxEditTextId
        private var key = ""
        var changed = false

        init {
            this.isMin = isMin
            this.key = key
        }

        /**
         * Views are looked up by id on each change, not captured. These listeners are built as
         * fields, before getView has assigned mContentView.
         */
        override fun afterTextChanged(s: Editable?) {
            val filterItemView = mContentView.findViewById<FilterItemView>(filterItemViewId)
            val minEditText: EditText? = mContentView.findViewById(minEditTextId)
            val maxEditText: EditText? = mContentView.findViewById(maxEditTextId)
            var builder: StringBuilder = StringBuilder()
            if (isMin) {
                val text = minEditText?.getText().toString()
                // The reported label is the raw "min-max" pair, so an empty side still shows, e.g.
                // "-200" or "100-".
                builder.append(text).append("-").append(maxEditText?.getText())
                // The typed text is stored as is, even when blank or not numeric. The min/max
                // order is not checked here, unlike in the save* methods.
                mParamsMap[key] = text
                if (text.isBlank()) {
                    // The callback fires only when the field turns blank and no earlier change has
                    // been seen. Any non-blank edit sets changed, so later clears no longer
                    // notify. Nothing in this class resets it.
                    if (!changed) {
                        changed = true
                        mOnChooseItemClick.onClick(filterItemView.getTitle(), builder.toString())
                    }
                } else {
                    changed = true
                }
            } else {
                val text = maxEditText?.getText().toString()
                builder.append(minEditText?.getText()).append("-").append(text)
                mParamsMap[key] = text

                if (text.isBlank()) {
                    if (!changed) {
                        changed = true
                        mOnChooseItemClick.onClick(filterItemView.getTitle(), builder.toString())
                    }
                } else {
                    changed = true
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

}
