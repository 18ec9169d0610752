package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the host filter panels for comment count, forward count, live sales amount and live sales
 * volume. Each panel keeps its bounds as strings in mParamsMap and shows them on a FilterItemView.
 */
class TiktokLibHostChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    /**
     * These lateinit fields must be assigned before any init, reset or text method runs, or access
     * throws.
     */
    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    /**
     * Shared filter state. Every bound key holds a numeric string or "" for no limit.
     */
    private lateinit var mParamsMap: HashMap<String, String>

    ///评论数量
    private var mCommentsNumAdapter: BaseTypeAdapter? = null

    ///转发数量
    private var mForwardNumData: ArrayList<PriceBean>? = null
    private var mForwardNumAdapter: BaseTypeAdapter? = null

    ///直播销量
    private var mLiveSaleVolumeData: ArrayList<PriceBean>? = null
    private var mLiveSaleVolumeAdapter: BaseTypeAdapter? = null

    ///直播销售额
    private var mLiveSaleAmountAdapter: BaseTypeAdapter? = null
    private var mLiveSaleAmountData: ArrayList<PriceBean>? = null

    ////评论数量
    private fun setCommentsNumText() {
        // Builds the label from the two bounds: only min gives "<min>以上", only max gives
        // "<max>以下", equal bounds give one number, otherwise "<min>-<max>". Both blank gives an
        // empty label.
        val commentNumMin = mParamsMap["commentNumMin"]
        val commentNumMax = mParamsMap["commentNumMax"]
        val commentNum = StringBuilder()
        if (commentNumMin.isNullOrBlank() || commentNumMax.isNullOrBlank()) {
            if (!commentNumMin.isNullOrBlank()) {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMin))
                commentNum.append("以上")
            } else if (!commentNumMax.isNullOrBlank()) {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMax))
                commentNum.append("以下")
            }
        } else {
            if (commentNumMin == commentNumMax) {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMin))
            } else {
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMin))
                commentNum.append("-")
                commentNum.append(NumberUtils.getNumberWithoutPoint(commentNumMax))
            }
        }
        // The adapter is handed the built label, so a row is highlighted only if its title equals
        // that text.
        mCommentsNumAdapter?.select(commentNum.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentNum).setValue(commentNum.toString())
    }


    //转发数量
    private fun initForwardNumData(): ArrayList<PriceBean> {
        // Each bean carries two bounds and its row title. The first row has both bounds empty,
        // meaning no limit, and the open-ended rows leave one bound empty.
        val forwardNumData = ArrayList<PriceBean>()
        forwardNumData.add(PriceBean("", "", "不限"))
        forwardNumData.add(PriceBean("5000", "", "5000以下"))
        forwardNumData.add(PriceBean("10000", "5000", "5000-1万"))
        forwardNumData.add(PriceBean("50000", "10000", "1万-5万"))
        forwardNumData.add(PriceBean("100000", "50000", "5万-10万"))
        forwardNumData.add(PriceBean("500000", "100000", "10万-50万"))
        forwardNumData.add(PriceBean("1000000", "500000", "50万-100万"))
        forwardNumData.add(PriceBean("", "1000000", "100万以上"))
        return forwardNumData
    }

    private fun resetForwardNumText() {
        // Both bounds are cleared before the label is rebuilt, so the label comes out empty.
        mParamsMap["forwardNumMax"] = ""
        mParamsMap["forwardNumMin"] = ""
        // Clears the list highlight even if the rebuilt label would not match any row title.
        mForwardNumAdapter?.select("")
        setForwardNumText()
    }

    private fun initForwardNum() {
        mForwardNumData = initForwardNumData()
        // Inflating with a non-null root attaches the list layout into the item's flContent frame.
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiForwardNum).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val priceText = ArrayList<String>()
        mForwardNumData?.forEach {
            priceText.add(it.title)
        }
        mForwardNumAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, priceText)
        priceView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mForwardNumAdapter
        // An empty selection at start matches the map keys, which are expected to be empty before
        // any row is tapped.
        mForwardNumAdapter?.select("")
        mForwardNumAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mForwardNumData!![position]
            // Tapping the row that already matches the stored range returns early, so the map,
            // selection and label are left unchanged.
            if (priceBean.minPrice == mParamsMap["forwardNumMin"] && priceBean.maxPrice == mParamsMap["forwardNumMax"]) {
                return@setOnItemClickListener
            }
            // A null bound is stored as "", which the text builders treat as unbounded.
            mParamsMap["forwardNumMin"] = priceBean.minPrice ?: ""
            mParamsMap["forwardNumMax"] = priceBean.maxPrice ?: ""
            mForwardNumAdapter?.select(priceText[position])
            setForwardNumText()
        }
    }

    private fun setForwardNumText() {
        val forwardNumMin = mParamsMap["forwardNumMin"]
        val forwardNumMax = mParamsMap["forwardNumMax"]
        val priceStr = StringBuilder()
        if (forwardNumMin.isNullOrBlank() || forwardNumMax.isNullOrBlank()) {
            if (!forwardNumMin.isNullOrBlank()) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(forwardNumMin))
                priceStr.append("以上")
            } else if (!forwardNumMax.isNullOrBlank()) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(forwardNumMax))
                priceStr.append("以下")
            }
        } else {
            if (forwardNumMin == forwardNumMax) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(forwardNumMin))
            } else {
                priceStr.append(NumberUtils.getNumberWithoutPoint(forwardNumMin))
                priceStr.append("-")
                priceStr.append(NumberUtils.getNumberWithoutPoint(forwardNumMax))
            }
        }
        mForwardNumAdapter?.select(priceStr.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardNum).setValue(priceStr.toString())
    }

    ///直播销售额
    private fun resetLiveSaleAmount() {
        // Clearing both keys makes setLiveSaleAmountText produce an empty label.
        mParamsMap["minLiveSaleAmount"] = ""
        mParamsMap["maxLiveSaleAmount"] = ""
        setLiveSaleAmountText()
    }

    private fun initLiveSaleAmountData(): ArrayList<PriceBean> {
        val liveSaleAmount = ArrayList<PriceBean>()

        // Bounds are in the same raw units as the stored params. For example, 5000000 is the 500万
        // boundary.
        liveSaleAmount.add(PriceBean("", "", "不限"))
        liveSaleAmount.add(PriceBean("5000000", "", "500万以下"))
        liveSaleAmount.add(PriceBean("10000000", "5000000", "500万-1000万"))
        liveSaleAmount.add(PriceBean("20000000", "10000000", "1000万-2000万"))
        liveSaleAmount.add(PriceBean("50000000", "20000000", "2000万-5000万"))
        liveSaleAmount.add(PriceBean("", "50000000", "5000万以上"))

        return liveSaleAmount
    }

    /**
     * 初始化直播销售额
     */
    private fun initLiveSaleAmount() {
        mLiveSaleAmountData = initLiveSaleAmountData()
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val sourceTypeTitles = ArrayList<String>()
        // Rows come from this string array, but clicks read the range from mLiveSaleAmountData at
        // the same position, so the array must list the same ranges in the same order and count as
        // initLiveSaleAmountData.
        val sourceTitles = AppUtils.resource.getStringArray(R.array.tiktok_array_host_live_sale_amount)
        sourceTypeTitles.addAll(sourceTitles)
        mLiveSaleAmountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, sourceTypeTitles)
        priceView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLiveSaleAmountAdapter
        mLiveSaleAmountAdapter?.select("")
        mLiveSaleAmountAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mLiveSaleAmountData!![position]
            if (priceBean.minPrice == mParamsMap["minLiveSaleAmount"] && priceBean.maxPrice == mParamsMap["maxLiveSaleAmount"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minLiveSaleAmount"] = priceBean.minPrice ?: ""
            mParamsMap["maxLiveSaleAmount"] = priceBean.maxPrice ?: ""
            mLiveSaleAmountAdapter?.select(sourceTypeTitles[position])
            setLiveSaleAmountText()
        }
    }

    private fun setLiveSaleAmountText() {
        val minLiveSaleAmount = mParamsMap["minLiveSaleAmount"]
        val maxLiveSaleAmount = mParamsMap["maxLiveSaleAmount"]
        val priceStr = StringBuilder()
        if (minLiveSaleAmount.isNullOrBlank() || maxLiveSaleAmount.isNullOrBlank()) {
            if (!minLiveSaleAmount.isNullOrBlank()) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(minLiveSaleAmount))
                priceStr.append("以上")
            } else if (!maxLiveSaleAmount.isNullOrBlank()) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(maxLiveSaleAmount))
                priceStr.append("以下")
            }
        } else {
            if (minLiveSaleAmount == maxLiveSaleAmount) {
                priceStr.append(NumberUtils.getNumberWithoutPoint(minLiveSaleAmount))
            } else {
                priceStr.append(NumberUtils.getNumberWithoutPoint(minLiveSaleAmount))
                priceStr.append("-")
                priceStr.append(NumberUtils.getNumberWithoutPoint(maxLiveSaleAmount))
            }
        }
        mLiveSaleAmountAdapter?.select(priceStr.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).setValue(priceStr.toString())
    }

    ////直播销量
    private fun resetLiveSaleVolume() {
        // Clearing both keys makes setLiveSaleVolumeText produce an empty label.
        mParamsMap["minLiveSaleVolume"] = ""
        mParamsMap["maxLiveSaleVolume"] = ""
        setLiveSaleVolumeText()
    }

    private fun initLiveSaleData(): ArrayList<PriceBean> {
        val liveSaleVolume = ArrayList<PriceBean>()

        liveSaleVolume.add(PriceBean("", "", "不限"))
        liveSaleVolume.add(PriceBean("50000", "", "5万以下"))
        liveSaleVolume.add(PriceBean("100000", "50000", "5万-10万"))
        liveSaleVolume.add(PriceBean("200000", "100000", "10万-20万"))
        liveSaleVolume.add(PriceBean("500000", "200000", "20万-50万"))
        liveSaleVolume.add(PriceBean("", "500000", "50万以上"))

        return liveSaleVolume
    }

    private fun initLiveSale() {
        mLiveSaleVolumeData = initLiveSaleData()
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleVolume).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        priceView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val sourceTypeTitles = ArrayList<String>()
        // Rows come from this string array, but clicks read the range from mLiveSaleVolumeData at
        // the same position, so the array must match initLiveSaleData entry for entry.
        val sourceTitles = AppUtils.resource.getStringArray(R.array.tiktok_array_host_live_sale)
        sourceTypeTitles.addAll(sourceTitles)
        mLiveSaleVolumeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, sourceTypeTitles)
        priceView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLiveSaleVolumeAdapter
        mLiveSaleVolumeAdapter?.select("")
        mLiveSaleVolumeAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mLiveSaleVolumeData!![position]
            if (priceBean.minPrice == mParamsMap["minLiveSaleVolume"] && priceBean.maxPrice == mParamsMap["maxLiveSaleVolume"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minLiveSaleVolume"] = priceBean.minPrice ?: ""
            mParamsMap["maxLiveSaleVolume"] = priceBean.maxPrice ?: ""
            mLiveSaleVolumeAdapter?.select(sourceTypeTitles[position])
            setLiveSaleVolumeText()
        }
    }


}
