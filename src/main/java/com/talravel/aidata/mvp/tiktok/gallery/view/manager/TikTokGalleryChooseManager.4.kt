package com.talravel.aidata.mvp.tiktok.gallery.view.manager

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
 * Builds the like-count, today-like and comment-count filter panels. mActivity, mContentView and
 * mParamsMap must be set before any init method runs. Each range is kept as two strings in
 * mParamsMap, where an empty string means that side has no bound.
 */
class TikTokGalleryChooseManager : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>


    private var mLikeCountAdapter: GoodsSaleCountAdapter? = null
    private lateinit var mLikeCountData: MutableList<SaleBean>

    private var mTodayLikeAdapter: GoodsSaleCountAdapter? = null
    private lateinit var mTodayLikeCountData: MutableList<SaleBean>

    //评论数
    private var mCommentCountAdapter: GoodsSaleCountAdapter? = null
    private lateinit var mCommentCountData: MutableList<SaleBean>

    private fun initCommentCount() {
        // Comment counts reuse the like-count buckets, so both filters offer the same ranges.
        mCommentCountData = this.initLikeCountData()

        val layoutInflater = mActivity.layoutInflater
        // Inflating with a root attaches the layout and returns that root, so `view` is this
        // filter's flContent container and the lookups below only search inside it.
        val view =
            layoutInflater.inflate(
                R.layout.layout_comment_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        //评论
        view.findViewById<EditText>(R.id.etMinCommentCount).addTextChangedListener(mCommentCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxCommentCount).addTextChangedListener(mCommentCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvCommentCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCommentCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mCommentCountData)
        view.findViewById<RecyclerView>(R.id.rvCommentCount).adapter = mCommentCountAdapter

        val minNumber = mParamsMap["minCommentNum"]
        val maxNumber = mParamsMap["maxCommentNum"]
        // Highlights the bucket that matches any bounds already in mParamsMap, so a reopened panel
        // shows the earlier choice.
        mCommentCountAdapter?.select(minNumber, maxNumber)


        mCommentCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            val minCount = mParamsMap["minCommentNum"]
            val maxCount = mParamsMap["maxCommentNum"]
            // Tapping the bucket that is already applied does nothing, so any text typed in the
            // fields is not wiped.
            if (saleBean.minSale == minCount && saleBean.maxSale == maxCount)
                return@setOnItemClickListener
            // The fields are cleared before the map is written, so the map ends up holding the
            // bucket's bounds even if clearing fires the text listeners.
            view.findViewById<EditText>(R.id.etMinCommentCount).setText("")
            view.findViewById<EditText>(R.id.etMaxCommentCount).setText("")
            // A missing bound is stored as "" rather than null, so the map never holds null for
            // these keys.
            mParamsMap["minCommentNum"] = saleBean.minSale ?: ""
            mParamsMap["maxCommentNum"] = saleBean.maxSale ?: ""
            mCommentCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            this.setCommentCount()
        }
    }

    /**
     * Writes the summary label from the stored bounds. For example, 1000 and 2000 give
     * "1000-2000". A lone min of 500000 gives "500000以上", and a lone max of 1000 gives "1000以下".
     * Equal bounds show one number, and both blank (the "不限" bucket) give an empty label.
     */
    private fun setCommentCount() {
        val minNumber = mParamsMap["minCommentNum"]
        val maxNumber = mParamsMap["maxCommentNum"]

        val value = StringBuilder()

        if (!minNumber.isNullOrBlank()) {
            if (!maxNumber.isNullOrBlank()) {

                if (minNumber == maxNumber) {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                } else {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                    value.append("-")
                    value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                }


            } else {
                value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                value.append("以上")
            }
        } else {
            if (!maxNumber.isNullOrBlank()) {
                value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                value.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).value = value.toString()
    }

    private var mLikeCountMinTextListener: TextChangedListener? = null
    private var mLikeCountMaxTextListener: TextChangedListener? = null
    private var mCommentCountMinTextListener: TextChangedListener? = null
    private var mCommentCountMaxTextListener: TextChangedListener? = null
    private var mTodayLikeMinTextListener: TextChangedListener? = null
    private var mTodayLikeMaxTextListener: TextChangedListener? = null
    private fun initLikeCount() {
        mLikeCountData = this.initLikeCountData()

        val layoutInflater = mActivity.layoutInflater
        val view =
            layoutInflater.inflate(
                R.layout.layout_like_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        view.findViewById<EditText>(R.id.etMinLikeCount).addTextChangedListener(mLikeCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxLikeCount).addTextChangedListener(mLikeCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).layoutManager = GridLayoutManager(mActivity, 3)
        mLikeCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mLikeCountData)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).adapter = mLikeCountAdapter

        val minNumber = mParamsMap["minLikeNum"]
        val maxNumber = mParamsMap["maxLikeNum"]
        mLikeCountAdapter?.select(minNumber, maxNumber)


        mLikeCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            val minCount = mParamsMap["minLikeNum"]
            val maxCount = mParamsMap["maxLikeNum"]
            if (saleBean.minSale == minCount && saleBean.maxSale == maxCount)
                return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinLikeCount).setText("")
            view.findViewById<EditText>(R.id.etMaxLikeCount).setText("")
            mParamsMap["minLikeNum"] = saleBean.minSale ?: ""
            mParamsMap["maxLikeNum"] = saleBean.maxSale ?: ""
            mLikeCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            this.setLikeCount()
        }
    }

    /**
     * Same rules as setCommentCount, applied to the minLikeNum/maxLikeNum keys.
     */
    private fun setLikeCount() {
        val minNumber = mParamsMap["minLikeNum"]
        val maxNumber = mParamsMap["maxLikeNum"]

        val value = StringBuilder()

        if (!minNumber.isNullOrBlank()) {
            if (!maxNumber.isNullOrBlank()) {

                if (minNumber == maxNumber) {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                } else {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                    value.append("-")
                    value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                }


            } else {
                value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                value.append("以上")
            }
        } else {
            if (!maxNumber.isNullOrBlank()) {
                value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                value.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).value = value.toString()
    }

    /**
     * The first argument holds the larger bound and the second the smaller, as the labels show:
     * ("2000", "1000") is "1000-2000". An empty string leaves that side open, so ("", "") is the
     * unrestricted first entry. Each call returns a new list, so every adapter gets its own.
     */
    private fun initLikeCountData(): MutableList<SaleBean> {
        val mutableList = mutableListOf<SaleBean>()
        mutableList.add(SaleBean("", "", "不限"))
        mutableList.add(SaleBean("1000", "", "1000以下"))
        mutableList.add(SaleBean("2000", "1000", "1000-2000"))
        mutableList.add(SaleBean("5000", "2000", "2000-5000"))
        mutableList.add(SaleBean("10000", "5000", "5000-1万"))
        mutableList.add(SaleBean("50000", "10000", "1万-5万"))
        mutableList.add(SaleBean("100000", "50000", "5万-10万"))
        mutableList.add(SaleBean("500000", "100000", "10万-50万"))
        mutableList.add(SaleBean("", "500000", "50万以上"))
        return mutableList
    }


    private fun initTodayLikeCount() {
        mTodayLikeCountData = this.initTodayLikeData()

        val layoutInflater = mActivity.layoutInflater
        val view =
            layoutInflater.inflate(
                R.layout.layout_today_like_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        view.findViewById<EditText>(R.id.etMinLikeTodayCount).addTextChangedListener(mTodayLikeMinTextListener)
        view.findViewById<EditText>(R.id.etMaxLikeTodayCount).addTextChangedListener(mTodayLikeMaxTextListener)
        // This id is shared with the like-count panel. It resolves to the today panel's list
        // because the lookup is limited to the container just inflated.
        view.findViewById<RecyclerView>(R.id.rvLikeCount).layoutManager = GridLayoutManager(mActivity, 3)
        mTodayLikeAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTodayLikeCountData)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).adapter = mTodayLikeAdapter

        val minNumber = mParamsMap["minLikeNumToday"]
        val maxNumber = mParamsMap["maxLikeNumToday"]
        // Restores the earlier today-like selection using the minLikeNumToday/maxLikeNumToday
        // keys.
        mTodayLikeAdapter?.select(minNumber, maxNumber)


        mTodayLikeAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            val minCount = mParamsMap["minLikeNumToday"]
            val maxCount = mParamsMap["maxLikeNumToday"]
            if (saleBean.minSale == minCount && saleBean.maxSale == maxCount)
                return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinLikeTodayCount).setText("")
            view.findViewById<EditText>(R.id.etMaxLikeTodayCount).setText("")
            mParamsMap["minLikeNumToday"] = saleBean.minSale ?: ""
            mParamsMap["maxLikeNumToday"] = saleBean.maxSale ?: ""
            mTodayLikeAdapter?.select(saleBean.minSale, saleBean.maxSale)
            this.setTodayLikeCount()
        }
    }


}
