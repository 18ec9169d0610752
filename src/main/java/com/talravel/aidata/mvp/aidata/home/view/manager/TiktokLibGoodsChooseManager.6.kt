package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManager(private var mSaleCountSubList:MutableList<Int> = mutableListOf()/*销量分布*/,
                                  private var mSaleAmountSubList:MutableList<Int> = mutableListOf()/*销售额分布*/) :
    GoodsMainManagerImpl, TiktokBaseManagerContractExt.View {

    private lateinit var mTotalSaleAmount:List<SaleBean>//总销售额分布列表
    private lateinit var mTotalSaleCount:List<SaleBean>//总销量分布列表
    private lateinit var mParamsMap: HashMap<String, String> //筛选参数列表
    private lateinit var mActivity: Activity //activity
    private lateinit var mOnChooseItemClick: OnChooseItemClick //筛选数据监听
    private lateinit var mContentView: View
    private lateinit var mCurrentCountMinTextListener: TextChangedListener //商品销量等文本监听
    private lateinit var mCurrentCountMaxTextListener: TextChangedListener //商品销量等文本监听
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null //商品销量等适配器
    private lateinit var mCurrentAmountMinTextListener: TextChangedListener //商品销量等文本监听
    private lateinit var mCurrentAmountMaxTextListener: TextChangedListener //商品销量等文本监听
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null //商品销量等适配器
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null//商品价格适配器

    /**
     * Same formatting rules as setCurrentSaleCountText, for the total sale amount keys.
     */
    private fun setTotalSaleAmountText() {
        var minSale=mParamsMap["minSaleAmountTotal"]
        var maxSale=mParamsMap["maxSaleAmountTotal"]
        val sb = StringBuilder()
        when {
            !minSale.isNullOrBlank()&&!maxSale.isNullOrBlank() -> {
                if (minSale==maxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                    sb.append("-")
                    sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
            !minSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                sb.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                sb.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).value =
            sb.toString()
    }

    private fun initCurrentSaleCount() {
        mTotalSaleCount = initSaleData()
        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // the lookups below search that container.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).mView.findViewById(R.id.flContent)
        )

        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mCurrentCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mCurrentCountMaxTextListener)
        // Presets are laid out three per row.
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mTotalSaleCount
        )
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mCurrentSaleCountAdapter
        val minSale = mParamsMap["minSaleVolume"]
        val maxSale = mParamsMap["maxSaleVolume"]
        // Marks the preset matching any bounds already in the params, so a reopened filter shows
        // the earlier choice.
        mCurrentSaleCountAdapter?.select(minSale, maxSale)
        mCurrentSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.data[position] as SaleBean
            // Tapping the preset that is already selected returns early, so the typed range is not
            // cleared and the listener is not told again.
            if (item.minSale == mParamsMap["minSaleVolume"] && item.maxSale == mParamsMap["maxSaleVolume"]) {
                return@setOnItemClickListener
            }
            // setText("") fires the text listeners added above; the map keys are written after it,
            // so the preset bounds are the last values stored.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            // A missing bound is stored as "", the same value the reset uses, so the summary text
            // treats it as open-ended.
            mParamsMap["minSaleVolume"] = item.minSale ?: ""
            mParamsMap["maxSaleVolume"] = item.maxSale ?: ""
            mCurrentSaleCountAdapter?.select(item.minSale, item.maxSale)
            setCurrentSaleCountText()

            // The value passed here is the text just written by setCurrentSaleCountText, so that
            // call must stay before this one.
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).value
            )
        }
    }


    /**
     * Bounds are cleared to "" rather than removed, which keeps the keys present in the params
     * map.
     */
    private fun resetCurrentSaleCount() {
        mParamsMap["minSaleVolume"] = ""
        mParamsMap["maxSaleVolume"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale)
            .setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale)
            .setText("")
        // An empty pair matches the "" stored for an open bound, so no preset stays highlighted.
        mCurrentSaleCountAdapter?.select("", "")
        setCurrentSaleCountText()
    }

    /**
     * Builds the summary from the two bounds: both set and equal gives one number, both set gives
     * "min-max", only min gives "min以上", only max gives "max以下", neither gives an empty string.
     * For example, min 100 and no max gives 100以上.
     */
    private fun setCurrentSaleCountText() {
        val minSale = mParamsMap["minSaleVolume"]
        val maxSale = mParamsMap["maxSaleVolume"]
        val sb = StringBuilder()
        when {
            !minSale.isNullOrBlank()&&!maxSale.isNullOrBlank() -> {
                // The bounds are compared as raw strings before NumberUtils formats them.
                if (minSale==maxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                    sb.append("-")
                    sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
            !minSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                sb.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                sb.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).value =
            sb.toString()
    }

    /**
     * Mirrors initCurrentSaleCount, but reads and writes minSaleAmount and maxSaleAmount.
     */
    private fun initCurrentSaleAmount() {
        mTotalSaleAmount = initSaleAmountData()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_sale_amount,
            mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).mView.findViewById(R.id.flContent)
        )
        view.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mCurrentAmountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mCurrentAmountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleAmountAdapter =
            GoodsSaleCountAdapter(
                mActivity,
                R.layout.item_goods_choose_text,
                mTotalSaleAmount
            )
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mCurrentSaleAmountAdapter
        val minSale = mParamsMap["minSaleAmount"]
        val maxSale = mParamsMap["maxSaleAmount"]
        mCurrentSaleAmountAdapter?.select(minSale, maxSale)
        mCurrentSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.data[position] as SaleBean
            // Tapping the preset that is already selected returns early, so the typed range is not
            // cleared and the listener is not told again.
            if (item.minSale == mParamsMap["minSaleAmount"] && item.maxSale == mParamsMap["maxSaleAmount"]) {
                return@setOnItemClickListener
            }
            // setText("") fires the text listeners added above; the map keys are written after it,
            // so the preset bounds are the last values stored.
            view.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
            view.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
            mParamsMap["minSaleAmount"] = item.minSale ?: ""
            mParamsMap["maxSaleAmount"] = item.maxSale ?: ""
            mCurrentSaleAmountAdapter?.select(item.minSale, item.maxSale)
            setCurrentSaleAmountText()

            // The value passed here is the text just written by setCurrentSaleAmountText, so that
            // call must stay before this one.
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).value
            )
        }
    }

    private fun resetCurrentSaleAmount() {
        mParamsMap["minSaleAmount"] = ""
        mParamsMap["maxSaleAmount"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount)
            .setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount)
            .setText("")
        // An empty pair matches the "" stored for an open bound, so no preset stays highlighted.
        mCurrentSaleAmountAdapter?.select("", "")
        setCurrentSaleAmountText()
    }

    /**
     * Same formatting rules as setCurrentSaleCountText, for the sale amount keys.
     */
    private fun setCurrentSaleAmountText() {
        val minSale = mParamsMap["minSaleAmount"]
        val maxSale = mParamsMap["maxSaleAmount"]
        val sb = StringBuilder()
        when {
            !minSale.isNullOrBlank()&&!maxSale.isNullOrBlank() -> {
                if (minSale==maxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                    sb.append("-")
                    sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
            !minSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                sb.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                sb.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).value =
            sb.toString()
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        // The price inputs are looked up directly in the content view, unlike the sale fields,
        // which are reached through their FilterItemView.
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }
}
