package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the relate-category, live-count and comment-count filter views, handles their item clicks,
 * and writes the chosen ranges into the parameter map and the filter labels.
 */
class TiktokLibHostChooseManager(private val mActivity: Activity)
    : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    /**
     * Must be assigned before any init or set method runs, or the lateinit access throws.
     */
    private lateinit var mContentView: View
    /**
     * Range bounds kept as strings per filter key; "" or a missing key means that side is
     * unbounded.
     */
    private val mParamsMap = HashMap<String, String>()

    private var mRelateCategoryNumMinTextListener: TextChangedListener? = null
    private var mRelateCategoryNumMaxTextListener: TextChangedListener? = null

    private var mRelateCategoryNumData: ArrayList<SaleBean>? = null
    private var mRelateCategoryNumAdapter: GoodsSaleCountAdapter? = null

    private var mLivesNumData: ArrayList<PriceBean>? = null
    private var mLivesNumAdapter: BaseTypeAdapter? = null

    private var mVideoCommentsNumData: ArrayList<PriceBean>? = null
    private var mCommentsNumAdapter: BaseTypeAdapter? = null

    private fun initRelateCategoryNum() {
        mRelateCategoryNumData = initRelateCategoryData()
        // inflate() with a root attaches the layout to flContent and returns flContent itself, so
        // the lookups below search that container.
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        content.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        content.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateCategoryNumMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateCategoryNumMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        val layoutParams = content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).run {
            height = AppUtils.dp2px(150F)
        }
        mRelateCategoryNumAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mRelateCategoryNumData)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mRelateCategoryNumAdapter
        mRelateCategoryNumAdapter?.setOnItemClickListener { _, _, position ->
            val saleBean = mRelateCategoryNumData!![position]
            // Tapping the preset that already matches the stored bounds does nothing, so the typed
            // fields are not cleared for no change.
            if (saleBean.minSale == mParamsMap["coopCateNumMin"] && saleBean.maxSale == mParamsMap["coopCateNumMax"]) {
                return@setOnItemClickListener
            } else {
                // The typed bounds are cleared before the preset is stored, so a preset and
                // hand-typed numbers are not shown together.
                content.findViewById<EditText>(R.id.etMinSale).setText("")
                content.findViewById<EditText>(R.id.etMaxSale).setText("")
                // A null bound is stored as "", which the label builders treat the same as an
                // absent key: no limit on that side.
                mParamsMap["coopCateNumMin"] = saleBean.minSale ?: ""
                mParamsMap["coopCateNumMax"] = saleBean.maxSale ?: ""
                mRelateCategoryNumAdapter?.select(saleBean.minSale ?: "", saleBean.maxSale ?: "")
                setRelateCategoryNumText()
            }
        }
    }

    /**
     * Label rules: both bounds equal gives one number plus "种", both set gives "min-max种", only
     * min gives "种以上", only max gives "种以下", neither gives an empty label.
     */
    private fun setRelateCategoryNumText() {
        val minPrice = mParamsMap["coopCateNumMin"]
        val maxPrice = mParamsMap["coopCateNumMax"]
        val name = StringBuilder()

        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank())  {
            if (minPrice == maxPrice) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("种")
            } else {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("-")
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                name.append("种")
            }
        } else {
            if (!minPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("种以上")
            } else if (!maxPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                name.append("种以下")
            }
        }
        // Re-applies the grid highlight from the map, so it stays in step after typed bounds or a
        // reset as well as after a tap.
        mRelateCategoryNumAdapter?.select(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).setValue(name.toString())
    }

    /**
     * Each entry's title is also the key the list adapter selects by, so titles must stay unique.
     */
    private fun initLivesNumData(): ArrayList<PriceBean> {
        val saleCountData = ArrayList<PriceBean>()
        saleCountData.add(PriceBean("", "", "不限"))
        saleCountData.add(PriceBean("20", "", "20以下"))
        saleCountData.add(PriceBean("50", "20", "20-50"))
        saleCountData.add(PriceBean("100", "50", "50-100"))
        saleCountData.add(PriceBean("", "100", "100以上"))
        return saleCountData
    }

    /**
     * Clears both bounds and rebuilds the label, which then comes out empty.
     */
    private fun resetLivesNumText() {
        mParamsMap["liveNumMin"] = ""
        mParamsMap["liveNumMax"] = ""
        mLivesNumAdapter?.select("")
        setLivesNumText()
    }

    /**
     * The data list must be built before the click listener can fire, since the handler indexes it
     * with !!.
     */
    private fun initLivesNum() {
        mLivesNumData = initLivesNumData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiLivesNum).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val title = ArrayList<String>()
        mLivesNumData?.forEach { title.add(it.title) }
        mLivesNumAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, title)
        content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLivesNumAdapter
        // "" starts the list with the unbounded state, matching the empty map values.
        mLivesNumAdapter?.select("")
        mLivesNumAdapter?.setOnItemClickListener { _, _, position ->
            val saleCount = mLivesNumData!![position]
            if (saleCount.minPrice == mParamsMap["liveNumMin"] && saleCount.maxPrice == mParamsMap["liveNumMax"]) {
                return@setOnItemClickListener
            } else {
                mParamsMap["liveNumMin"] = saleCount.minPrice ?: ""
                mParamsMap["liveNumMax"] = saleCount.maxPrice ?: ""
                // Selection is by title text rather than position, so the highlight follows the
                // title string.
                mLivesNumAdapter?.select(title[position])
                setLivesNumText()
            }
        }
    }

    /**
     * Same label rules as the relate-category label but with no "种" suffix.
     */
    private fun setLivesNumText() {
        val minPrice = mParamsMap["liveNumMin"]
        val maxPrice = mParamsMap["liveNumMax"]
        val name = StringBuilder()

        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank() ) {
            if (minPrice == maxPrice) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
            } else {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("-")
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        } else {
            if (!minPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(minPrice))
                name.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                name.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                name.append("以下")
            }
        }
        // The built label is passed to select(), so the highlight persists only when it equals one
        // of the titles exactly; with no bounds this selects "".
        mLivesNumAdapter?.select(name.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLivesNum).setValue(name.toString())
    }

    private fun initCommentsNumData(): ArrayList<PriceBean> {
        val commentCountData = ArrayList<PriceBean>()
        commentCountData.add(PriceBean("", "", "不限"))
        commentCountData.add(PriceBean("5000", "", "5000以下"))
        commentCountData.add(PriceBean("10000", "5000", "5000-1万"))
        commentCountData.add(PriceBean("50000", "10000", "1万-5万"))
        commentCountData.add(PriceBean("100000", "50000", "5万-10万"))
        commentCountData.add(PriceBean("500000", "100000", "10万-50万"))
        commentCountData.add(PriceBean("1000000", "500000", "50万-100万"))
        commentCountData.add(PriceBean("", "1000000", "100万以上"))
        return commentCountData
    }

    /**
     * Both bounds must be cleared before the label is rebuilt, or the stale side would still show.
     */
    private fun resetCommentsNumText() {
        mParamsMap["commentNumMax"] = ""
        mParamsMap["commentNumMin"] = ""
        mCommentsNumAdapter?.select("")
        setCommentsNumText()
    }

    private fun initCommentsNum() {
        mVideoCommentsNumData = initCommentsNumData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiCommentNum).mView.findViewById<FrameLayout>(R.id.flContent))
        content.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // 设置评论数据
        val title = ArrayList<String>()
        mVideoCommentsNumData?.forEach {title.add(it.title) }

        mCommentsNumAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, title)
        content.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCommentsNumAdapter
        mCommentsNumAdapter?.select("")
        mCommentsNumAdapter?.setOnItemClickListener { _, _, position ->
            val commentCount = mVideoCommentsNumData!![position]
            if (commentCount.minPrice == mParamsMap["commentNumMin"] && commentCount.maxPrice == mParamsMap["commentNumMax"]) {
                return@setOnItemClickListener
            } else {
                mParamsMap["commentNumMin"] = commentCount.minPrice ?: ""
                mParamsMap["commentNumMax"] = commentCount.maxPrice ?: ""
                mCommentsNumAdapter?.select(title[position])
                setCommentsNumText()
            }
        }
    }

}
