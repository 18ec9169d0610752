package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Each filter panel writes its query values straight into the caller's mParamsMap; an empty string
 * there means no condition for that key.
 */
class TikTokGalleryChooseManager(val mActivity: Activity,
                                 private val mParamsMap: HashMap<String, String>) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mSmartFilterAdapter: BaseTypeAdapter? = null
    private var mWarmUpGalleryAdapter: BaseTypeAdapter? = null
    private var mGalleryTypeAdapter: BaseTypeAdapter? = null

    private var mForwardCountAdapter: GoodsSaleCountAdapter? = null
    private var mForwardCountData: List<SaleBean>? = null
    private var mForwardCountMinTextListener: TextChangedListener? = null
    private var mForwardCountMaxTextListener: TextChangedListener? = null

    /**
     * 点赞粉丝比
     */
    private fun initLikeFansData(): ArrayList<PriceBean> {
        // PriceBean takes the upper bound, then the lower bound, then the label; "" leaves that
        // side open, e.g. ("10", "5") covers 5-10%.
        val data: ArrayList<PriceBean> = ArrayList()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("5", "", "5%以下"))
        data.add(PriceBean("10", "5", "5-10%"))
        data.add(PriceBean("20", "10", "10-20%"))
        data.add(PriceBean("50", "20", "20-50%"))
        data.add(PriceBean("100", "50", "50-100%"))
        data.add(PriceBean("", "100", "100%以上"))
        return data
    }

    /**
     * 智能标签
     */
    private fun initSmartFilter() {
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFilter).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data: ArrayList<String> = ArrayList()
        data.add("不限")
        data.add("只看识别作品")

        mSmartFilterAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSmartFilterAdapter
        mSmartFilterAdapter?.setOnItemClickListener { adapter, _, position ->
            val value: String = adapter.data[position] as String
            // Tapping the option that already equals mTitle returns early, leaving the map and the
            // header label unchanged.
            if (value == mSmartFilterAdapter?.mTitle) {
                return@setOnItemClickListener
            } else {
                // 不限 is shown as an empty header value rather than its own text.
                val tempValue: String = if (value == "不限") "" else value
                // The flag is chosen by the label's position in data, so reordering or inserting
                // labels changes which option sets "1"; every other option, including 不限, clears
                // it to "".
                mParamsMap["wiseFilterFlag"] = if (data.indexOf(value) == 1) "1" else ""
                mSmartFilterAdapter?.select(value)
                setSmartFilterText(tempValue)
            }
        }
        // The header starts out empty, the same as the 不限 choice.
        setSmartFilterText("")
    }

    private fun setSmartFilterText(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFilter).setValue(value)
    }

    /**
     * 预热
     */
    private fun initWarmUpGallery() {
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiWarmUpGallery).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data: ArrayList<String> = ArrayList()
        data.add("不限")
        data.add("只看预热作品")
        data.add("不看预热作品")

        mWarmUpGalleryAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mWarmUpGalleryAdapter
        mWarmUpGalleryAdapter?.setOnItemClickListener { adapter, _, position ->
            val value: String = adapter.data[position] as String
            if (value == mWarmUpGalleryAdapter?.mTitle) {
                return@setOnItemClickListener
            } else {
                val tempValue: String = if (value == "不限") "" else value
                // Index 1 (only preheated) sends "1", index 2 (exclude preheated) sends "0", and
                // 不限 sends "" so no preheat condition is applied.
                mParamsMap["isPreheated"] = when (data.indexOf(value)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
                mWarmUpGalleryAdapter?.select(value)
                setWarmUpGalleryText(tempValue)
            }
        }
        setWarmUpGalleryText("")
    }

    private fun setWarmUpGalleryText(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiWarmUpGallery).setValue(value)
    }

    /**
     * 图文类型
     */
    private fun initGalleryType() {
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiGalleryCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data: ArrayList<String> = ArrayList()
        data.add("不限")
        data.add("视频")
        data.add("图文")

        mGalleryTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGalleryTypeAdapter
        mGalleryTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val value: String = adapter.data[position] as String
            if (value == mGalleryTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            } else {
                val tempValue: String = if (value == "不限") "" else value
                // Video maps to "-68" and image-text to "68"; both come from the label's index, so
                // the label order must stay in step with these values.
                mParamsMap["productType"] = when (data.indexOf(value)) {
                    1 -> "-68"
                    2 -> "68"
                    else -> ""
                }
                mGalleryTypeAdapter?.select(value)
                setGalleryTypeText(tempValue)
            }
        }
        setGalleryTypeText("")
    }

    private fun setGalleryTypeText(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGalleryCategory).setValue(value)
    }

    /**
     * 转发量筛选
     */
    private fun initForwardCount() {
        mForwardCountData = initLikeCountData()
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_forward_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinForwardCount).addTextChangedListener(mForwardCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxForwardCount).addTextChangedListener(mForwardCountMaxTextListener)
        // Presets are laid out three per row.
        inflate.findViewById<RecyclerView>(R.id.rvForwardCount).layoutManager = GridLayoutManager(mActivity, 3)
        mForwardCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mForwardCountData)
        inflate.findViewById<RecyclerView>(R.id.rvForwardCount).adapter = mForwardCountAdapter

        val minForwardCount: String? = mParamsMap["minForwardNum"]
        val maxForwardCount: String? = mParamsMap["maxForwardNum"]
        // Restores the highlight from bounds already in mParamsMap, so reopening the panel shows
        // the earlier choice.
        mForwardCountAdapter?.select(minForwardCount, maxForwardCount)

        mForwardCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            // Tapping the preset that already matches both stored bounds does nothing, so any
            // typed values stay in the inputs.
            if (saleBean.minSale == mParamsMap["minForwardNum"] && saleBean.maxSale == mParamsMap["maxForwardNum"]) {
                return@setOnItemClickListener
            }
            // Picking a preset clears both manual inputs before the map is written, so the preset
            // bounds are the last values stored.
            inflate.findViewById<EditText>(R.id.etMinForwardCount).setText("")
            inflate.findViewById<EditText>(R.id.etMaxForwardCount).setText("")
            // A preset with a null bound stores "", which means that side is open.
            mParamsMap["minForwardNum"] = saleBean.minSale ?: ""
            mParamsMap["maxForwardNum"] = saleBean.maxSale ?: ""
            mForwardCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setForwardCount()
        }
    }

    /**
     * Blank and missing bounds count as absent. Equal bounds show one number, both bounds show
     * "min-max", only a minimum gets 以上, only a maximum gets 以下, and neither gives "".
     */
    private fun setForwardCount() {
        val minForwardCount: String? = mParamsMap["minForwardNum"]
        val maxForwardCount: String? = mParamsMap["maxForwardNum"]
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).setValue(
                when {
                    !minForwardCount.isNullOrBlank() && !maxForwardCount.isNullOrBlank() -> {
                        if (minForwardCount == maxForwardCount) {
                            "${NumberUtils.getNumberWithoutPoint(minForwardCount)}"
                        } else {
                            "${NumberUtils.getNumberWithoutPoint(minForwardCount)}" +
                                    "-${NumberUtils.getNumberWithoutPoint(maxForwardCount)}"
                        }
                    }
                    !minForwardCount.isNullOrBlank() -> {
                        "${NumberUtils.getNumberWithoutPoint(minForwardCount)}以上"
                    }
                    !maxForwardCount.isNullOrBlank() -> {
                        "${NumberUtils.getNumberWithoutPoint(maxForwardCount)}以下"
                    }
                    else -> {
                        ""
                    }
                }
        )
    }

}
