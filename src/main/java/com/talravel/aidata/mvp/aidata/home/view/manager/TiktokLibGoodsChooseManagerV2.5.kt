package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel for goods. Each chosen bound is kept as a string in mParamsMap, and an empty string
 * means that side is open. The activity passed in must be an AppCompatActivity, because initView
 * casts it.
 */
class TiktokLibGoodsChooseManagerV2(activity: Activity,
                                    private val isStore:Boolean,
                                    private val goodsType: Int):TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private val mActivity = activity

    private lateinit var mContentView: View

    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null

    private val mParamsMap = HashMap<String, String>()

    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null

    /**
     * These listeners are built as properties, so they already exist when the init block attaches
     * them.
     */
    private val mCurrentAmountMinTextListener: TextChangedListener = configTextChangeListener("minSaleAmount")

    private val mCurrentAmountMaxTextListener: TextChangedListener = configTextChangeListener("maxSaleAmount")

    private var mTotalSaleAmount: List<SaleBean> = ArrayList()

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    private var mPriceData = ArrayList<PriceBean>()

    private val mPriceMinTextListener: TextChangedListener = configTextChangeListener("minPrice")

    private val mPriceMaxTextListener: TextChangedListener = configTextChangeListener("maxPrice")

    private var mFromAreaAdapter: FromAreaAdapter? = null

    /**
     * initView must run first, because it assigns the lateinit mContentView that every later step
     * searches.
     */
    init {
        initView()
        initCurrentSaleCount()
        initCurrentSaleAmount()
        initPrice()
        initFromArea()
    }

    private fun initCurrentSaleCount() {
        val totalSales = initSaleCountData()
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .findViewById<EditText>(R.id.etMinSale)
                .addTextChangedListener(configTextChangeListener("minSaleVolume"))
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .findViewById<EditText>(R.id.etMaxSale)
                .addTextChangedListener(configTextChangeListener("maxSaleVolume"))
        // Buckets are laid out three per row.
        mContentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, totalSales)
        mContentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mCurrentSaleCountAdapter
        val minSaleVolume = mParamsMap["minSaleVolume"]
        val maxSaleVolume = mParamsMap["maxSaleVolume"]
        mCurrentSaleCountAdapter?.select(minSaleVolume, maxSaleVolume)
        mCurrentSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            // Clicking the bucket that is already selected changes nothing. The map value is null
            // before any write, so it never equals a bean's "". The first click on an open entry
            // therefore still runs.
            if (saleBean.minSale == mParamsMap["minSaleVolume"] && saleBean.maxSale == mParamsMap["maxSaleVolume"]) {
                return@setOnItemClickListener
            }
            // The fields must be cleared before the map is written. Clearing fires the text
            // listeners attached in initCurrentSaleCount, which would otherwise overwrite the
            // bucket values with "".
            mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")

            mParamsMap["minSaleVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleVolume"] = saleBean.maxSale ?: ""
            mCurrentSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setCurrentSaleCountText()
        }
    }

    /**
     * Clears both the map entries and the text fields. The fields' listeners also write "", so the
     * map ends up empty either way.
     */
    private fun resetCurrentSaleCount() {
        mParamsMap["minSaleVolume"] = ""
        mParamsMap["maxSaleVolume"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
        mCurrentSaleCountAdapter?.select("", "")
        setCurrentSaleCountText()
    }

    /**
     * Builds the summary label from the current bounds. With both set, equal values show one
     * number and different values show "min-max". With only the minimum set it shows the number
     * plus 以上, and with only the maximum the number plus 以下. With neither set the label is empty.
     */
    private fun setCurrentSaleCountText(){
        val minSaleVolume = mParamsMap["minSaleVolume"]
        val maxSaleVolume = mParamsMap["maxSaleVolume"]
        val sb = StringBuilder()
        if (minSaleVolume.isNullOrBlank().not() && maxSaleVolume.isNullOrBlank().not()){
            if (minSaleVolume == maxSaleVolume){
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolume))
            }else{
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolume))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolume))
            }
        }else if (minSaleVolume.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolume))
            sb.append("以上")
        }else if(maxSaleVolume.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolume))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setValue(sb.toString())
    }

    override fun initView() {
        // With a non-null root, inflate attaches the layout to R.id.main and returns that root.
        // mContentView is therefore the R.id.main container, and all lookups search inside it.
        mContentView = (mActivity as AppCompatActivity).layoutInflater.inflate(R.layout.dialog_tiktok_all_goods_choose,
                mActivity.findViewById(R.id.main))
        mContentView.findViewById<TextView>(R.id.tvReset).setOnClickListener { resetAll() }
        mContentView.findViewById<TextView>(R.id.tvShowSearchResult).setOnClickListener { showSearchResult() }
        // A goodsType of 1 shows "ALL"; every other value shows 新品.
        mContentView.findViewById<TextView>(R.id.tvShowGoodsType).text = if (goodsType == 1) "ALL" else {
            "新品"
        }
    }

    private fun initCurrentSaleAmount() {
        mTotalSaleAmount = initSaleAmountData()
        // This returns the flContent frame rather than the inflated layout, so `view` lookups
        // search that frame.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_amount,
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mCurrentAmountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mCurrentAmountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleAmountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleAmount)
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mCurrentSaleAmountAdapter
        val minSaleAmount = mParamsMap["minSaleAmount"]
        val maxSaleAmount = mParamsMap["maxSaleAmount"]
        mCurrentSaleAmountAdapter?.select(minSaleAmount, maxSaleAmount)
        mCurrentSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleAmount"] && saleBean.maxSale == mParamsMap["maxSaleAmount"]) {
                return@setOnItemClickListener
            }
            // The fields are cleared first because their TextChangedListeners store the empty text
            // into mParamsMap. Assigning the bucket afterwards keeps it.
            view.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
            view.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
            mParamsMap["minSaleAmount"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleAmount"] = saleBean.maxSale ?: ""
            mCurrentSaleAmountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setCurrentSaleAmountText()
        }
    }

    private fun resetCurrentSaleAmount() {
        mParamsMap["minSaleAmount"] = ""
        mParamsMap["maxSaleAmount"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
                .findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
                .findViewById<EditText>(R.id.etMinSaleAmount).setText("")
        mCurrentSaleAmountAdapter?.select("", "")
        setCurrentSaleAmountText()
    }

    /**
     * The label rules are the same as for the sale count: a range, a single number, 以上 or 以下, or
     * empty when both bounds are blank.
     */
    private fun setCurrentSaleAmountText(){
        val minSaleAmount = mParamsMap["minSaleAmount"]
        val maxSaleAmount = mParamsMap["maxSaleAmount"]
        val sb = StringBuilder()
        if (minSaleAmount.isNullOrBlank().not() && maxSaleAmount.isNullOrBlank().not()){
            if (minSaleAmount == maxSaleAmount){
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
            }else{
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
            }
        }else if (minSaleAmount.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
            sb.append("以上")
        }else if(maxSaleAmount.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setValue(sb.toString())
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    private fun initPrice() {
        mPriceData = initPriceData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            // The order matters here too: clearing the fields writes "" for minPrice and maxPrice
            // through the listeners, and then the bucket values replace it.
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            setPriceText()
        }
    }

    /**
     * The label rules are the same for price. For example, a minPrice of 1500 with a blank
     * maxPrice shows the formatted 1500 followed by 以上.
     */
    private fun setPriceText(){
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val sb = StringBuilder()
        if (minPrice.isNullOrBlank().not() && maxPrice.isNullOrBlank().not()){
            if (minPrice == maxPrice){
                sb.append(NumberUtils.getNumberWithoutPoint(minPrice))
            }else{
                sb.append(NumberUtils.getNumberWithoutPoint(minPrice))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        }else if (minPrice.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(minPrice))
            sb.append("以上")
        }else if(maxPrice.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }

    /**
     * Judging by the labels, each entry gives the upper bound, then the lower bound, then the
     * label. An empty bound is open: ("50", "", "¥50以下") covers everything under 50.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val priceList = ArrayList<PriceBean>()
        // Both bounds are empty here, which are the same values the reset writes into mParamsMap
        // and passes to select.
        priceList.add(PriceBean("", "", "不限"))
        priceList.add(PriceBean("50", "", "¥50以下"))
        priceList.add(PriceBean("100", "50", "¥50-100"))
        priceList.add(PriceBean("200", "100", "¥100-200"))
        priceList.add(PriceBean("300", "200", "¥200-300"))
        priceList.add(PriceBean("500", "300", "¥300-500"))
        priceList.add(PriceBean("1000", "500", "¥500-1000"))
        priceList.add(PriceBean("1500", "1000", "¥1000-1500"))
        priceList.add(PriceBean("", "1500", "¥1500以上"))
        return priceList
    }

    /**
     * Origin areas are multi-select. Each click toggles one item, and the label lists every
     * selected name.
     */
    private fun initFromArea() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter
        mFromAreaAdapter?.setOnItemClickListener { adapter, _, position ->
            val originBean = mFromAreaAdapter?.data?.get(position) ?: return@setOnItemClickListener
            // The whole list is redrawn after the toggle so that the item's selected state is
            // shown.
            originBean.isSelected = !originBean.isSelected

            adapter.notifyDataSetChanged()
            val stringBuilder = StringBuilder()
            val selectDatas = mFromAreaAdapter?.data?.filter { it.isSelected }
            // Names are joined with commas and no trailing comma: selecting A and B gives "A,B".
            selectDatas?.forEachIndexed { index, selectedBean ->
                stringBuilder.append(selectedBean.name)
                if (index != selectDatas.size - 1){
                    stringBuilder.append(",")
                }
            }
            setFromArea(stringBuilder.toString())
        }
        // The label starts empty, because no area is selected when the panel is built.
        setFromArea("")
    }

    /**
     * Clears every selection flag, then the label, then redraws the list so that no item still
     * looks selected.
     */
    private fun resetFromArea() {
        val filter = mFromAreaAdapter?.data?.filter {
            it.isSelected
        }
        filter?.forEach {
            it.isSelected = false
        }
        setFromArea("")
        updateFromArea()
    }
    private fun updateFromArea(){
        mFromAreaAdapter?.notifyDataSetChanged()
    }
    inner class TextChangedListener(private val key: String) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Typing only updates mParamsMap. It does not change the highlighted bucket or the
            // summary label; only item clicks and resets refresh those.
            mParamsMap[key] = s.toString()
        }

    }
}
