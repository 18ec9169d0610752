package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Drives three range filters (total sale count, total sale amount, current sale count). Each
 * chosen range lives in mParamsMap as a min/max string pair, where a blank value means that side
 * is open. The init methods read mContentView, so it must be assigned before any of them run.
 */
class TiktokLibGoodsChooseManagerV2(private val mActivity: Activity) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View
    private var mParamsMap = HashMap<String, String>()
    private var mTotalSaleCount: List<SaleBean> = ArrayList<SaleBean>()
    private var mTotalSaleAmount: List<SaleBean> = ArrayList<SaleBean>()

    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null

    private val mTotalCountMinTextListener: TextChangedListener
    private val mTotalCountMaxTextListener: TextChangedListener
    private val mTotalAmountMinTextListener: TextChangedListener
    private val mTotalAmountMaxTextListener: TextChangedListener
    private val mCurrentCountMinTextListener: TextChangedListener
    private val mCurrentCountMaxTextListener: TextChangedListener

    private fun initTotalSaleCount() {
        mTotalSaleCount = initSaleData()
        // With a non-null root, inflate attaches the layout to flContent and returns that root. So
        // content is the FrameLayout, and the lookups below search beneath it.
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)) as View
        content.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mTotalCountMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mTotalCountMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mTotalSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleCount)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mTotalSaleCountAdapter
        val minSaleVolumeTotal = mParamsMap["minSaleVolumeTotal"]
        val maxSaleVolumeTotal = mParamsMap["maxSaleVolumeTotal"]
        // Restores the chip that matches a range already held in mParamsMap, so reopening the
        // panel shows the earlier choice.
        mTotalSaleCountAdapter?.select(minSaleVolumeTotal, maxSaleVolumeTotal)
        mTotalSaleCountAdapter?.setOnItemClickListener { adapter, cw, position ->
            val saleBean = adapter.data[position] as SaleBean
            // Tapping the chip that is already selected does nothing, which leaves any typed
            // bounds in place.
            if (saleBean.minSale == mParamsMap["minSaleVolumeTotal"] && saleBean.maxSale == mParamsMap["maxSaleVolumeTotal"]) {
                return@setOnItemClickListener
            }

            // setText fires the text listeners attached above. The map is written after this, so
            // the chip's bounds are what remain for these keys whatever those listeners do.
            content.findViewById<EditText>(R.id.etMinSale).setText("")
            content.findViewById<EditText>(R.id.etMaxSale).setText("")

            // A null bound is stored as "" so both keys are always present. The summary text
            // treats "" as open.
            mParamsMap["minSaleVolumeTotal"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleVolumeTotal"] = saleBean.maxSale ?: ""
            mTotalSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mTotalSaleCountAdapter?.notifyDataSetChanged()
            setTotalSaleCountText()
        }
    }

    /**
     * Clears both keys, the typed bounds and the chip highlight, then refreshes the summary so it
     * shows nothing.
     */
    private fun resetTotalSaleCount() {
        mParamsMap["minSaleVolumeTotal"] = ""
        mParamsMap["maxSaleVolumeTotal"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mTotalSaleCountAdapter?.select("", "")
        setTotalSaleCountText()
    }

    /**
     * Builds the summary from the stored range. Both set and equal gives one number. Both set and
     * different gives "min-max". Only min gives "min以上", and only max gives "max以下". Each number
     * goes through getNumberWithoutPoint. When both are blank, the value is set to "".
     */
    private fun setTotalSaleCountText() {
        val minSaleVolumeTotal = mParamsMap["minSaleVolumeTotal"]
        val maxSaleVolumeTotal = mParamsMap["maxSaleVolumeTotal"]
        val sb = StringBuilder()
        if ((!minSaleVolumeTotal.isNullOrBlank()) && (!maxSaleVolumeTotal.isNullOrBlank())) {
            if (minSaleVolumeTotal == maxSaleVolumeTotal) {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolumeTotal))
            } else {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolumeTotal))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolumeTotal))
            }
        } else if (!minSaleVolumeTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolumeTotal))
            sb.append("以上")
        } else if (!maxSaleVolumeTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolumeTotal))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(sb.toString())
    }

    /**
     * Chips for the amount filter. Reading the labels, the first argument is the upper bound and
     * the second is the lower one. "不限" leaves both blank, which matches the state after a reset.
     */
    private fun initSaleAmountData(): List<SaleBean> {
        return ArrayList<SaleBean>().apply {
            add(SaleBean("", "", "不限"))
            add(SaleBean("1000", "", "1000以下"))
            add(SaleBean("2000", "1000", "1000-2000"))
            add(SaleBean("5000", "2000", "2000-5000"))
            add(SaleBean("10000", "5000", "5000-1万"))
            add(SaleBean("50000", "10000", "1万-5万"))
            add(SaleBean("100000", "50000", "5万-10万"))
            add(SaleBean("500000", "100000", "10万-50万"))
            add(SaleBean("", "500000", "50万以上"))
        }
    }

    private fun initTotalSaleAmount() {
        mTotalSaleAmount = initSaleAmountData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_amount, mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent)) as View

        content.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mTotalAmountMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mTotalAmountMaxTextListener)
        // Three columns lay the nine amount chips out in three rows.
        content.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity, 3)
        mTotalSaleAmountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleAmount)
        content.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mTotalSaleAmountAdapter
        val minSaleAmountTotal = mParamsMap["minSaleAmountTotal"]
        val maxSaleAmountTotal = mParamsMap["maxSaleAmountTotal"]
        mTotalSaleAmountAdapter?.select(minSaleAmountTotal, maxSaleAmountTotal)
        mTotalSaleAmountAdapter?.setOnItemClickListener { adapter, view, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleAmountTotal"] && saleBean.maxSale == mParamsMap["maxSaleAmountTotal"]) {
                return@setOnItemClickListener
            }
            content.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
            content.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")

            mParamsMap["minSaleAmountTotal"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleAmountTotal"] = saleBean.maxSale ?: ""
            mTotalSaleAmountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mTotalSaleAmountAdapter?.notifyDataSetChanged()
            setTotalSaleAmountText()
        }
    }

    private fun resetTotalSaleAmount() {
        mParamsMap["minSaleAmountTotal"] = ""
        mParamsMap["maxSaleAmountTotal"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
        mTotalSaleAmountAdapter?.select("", "")
        setTotalSaleAmountText()
    }

    /**
     * Same formatting rules as setTotalSaleCountText, applied to the amount keys.
     */
    private fun setTotalSaleAmountText() {
        val minSaleAmountTotal = mParamsMap["minSaleAmountTotal"]
        val maxSaleAmountTotal = mParamsMap["maxSaleAmountTotal"]
        val sb = StringBuilder()
        if ((!minSaleAmountTotal.isNullOrBlank()) && (!maxSaleAmountTotal.isNullOrBlank())) {
            if (minSaleAmountTotal == maxSaleAmountTotal) {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmountTotal))
            } else {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmountTotal))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmountTotal))
            }
        } else if (!minSaleAmountTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmountTotal))
            sb.append("以上")
        } else if (!maxSaleAmountTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmountTotal))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).setValue(sb.toString())
    }

    /**
     * Uses the count layout and the count data, but stores the range under minSaleVolume and
     * maxSaleVolume and shows it in mFiCurrentSaleCount.
     */
    private fun initCurrentSaleCount() {
        mTotalSaleCount = initSaleData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)) as View
        content.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mCurrentCountMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mCurrentCountMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleCount)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mCurrentSaleCountAdapter
        val minSaleVolume = mParamsMap["minSaleVolume"]
        val maxSaleVolume = mParamsMap["maxSaleVolume"]
        mCurrentSaleCountAdapter?.select(minSaleVolume, maxSaleVolume)
        mCurrentSaleCountAdapter?.setOnItemClickListener { adapter, cw, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleVolume"] && saleBean.maxSale == mParamsMap["maxSaleVolume"]) {
                return@setOnItemClickListener
            }

            content.findViewById<EditText>(R.id.etMinSale).setText("")
            content.findViewById<EditText>(R.id.etMaxSale).setText("")

            mParamsMap["minSaleVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleVolume"] = saleBean.maxSale ?: ""
            mCurrentSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setCurrentSaleCountText()
        }
    }

}
