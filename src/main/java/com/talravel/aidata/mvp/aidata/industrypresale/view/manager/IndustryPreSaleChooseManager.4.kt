package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class IndustryPreSaleChooseManager(private var mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Holds every filter value by string key: rootCategoryId, yearSeason, IsTodaySale,
     * IS_PRE_SALE, length, startDate and endDate.
     */
    private var mParamsMap = HashMap<String, String>()

    /**
     * 年份季节
     */
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mYearSeasonData = ArrayList<String>()

    // Requests the season list once, and only when a root category is set.
    private fun onYearSeasonClick() {
        // A non-empty list means the seasons are already present. While it stays empty, every
        // click requests them again.
        if (mYearSeasonData.isNotEmpty()) {
            return
        }
        // A blank id counts as missing. The !! is reached only after isNullOrBlank has ruled out
        // null.
        val rootCategoryId = if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            return
        } else {
            mParamsMap["rootCategoryId"]!!
        }
        mPresenter?.getSeasonDate(rootCategoryId)
    }

    private fun onYearSeasonItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.data[position] as String
        if (item == mParamsMap["yearSeason"]) {
            return
        }

        // "不限" means no restriction and is stored as an empty string rather than removing the key.
        // Because "不限" never equals the stored "", tapping it again is not skipped above and
        // simply re-applies the empty value.
        val key = if (item == "不限") {
            ""
        } else {
            item
        }

        mParamsMap["yearSeason"] = key
        mGoodsYearSeaonAdapter?.select(item)
        mGoodsYearSeaonAdapter?.notifyDataSetChanged()
        setYearSeasonText()
    }

    /**
     * 当天上架
     */
    private var mIsTodaySaleAdapter: BaseTypeAdapter? = null

    private fun initIsTodaySale() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiIsTodaySale)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)
            .apply {
                // With a root given, inflate attaches the layout to this FrameLayout and returns
                // the FrameLayout itself, so the lookups below search inside it.
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, this)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

                val data = arrayListOf<String>()
                data.add("不限")
                data.add("只看当天上架")
                mIsTodaySaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsTodaySaleAdapter
                mIsTodaySaleAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String
                    if (item == mParamsMap["IsTodaySale"]) {
                        return@setOnItemClickListener
                    }

                    val key = if (item == "不限") {
                        ""
                    } else {
                        item
                    }

                    mParamsMap["IsTodaySale"] = key
                    mIsTodaySaleAdapter?.select(item)
                    mIsTodaySaleAdapter?.notifyDataSetChanged()
                    setIsTodaySaleText()
                }
            }
    }

    /**
     * 预售
     */
    private var mIsPreSaleAdapter: BaseTypeAdapter? = null

    private fun initIsAggPreSale() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiIsAggPreSale)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)
            .apply {
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, this)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

                val data = arrayListOf<String>()
                mIsPreSaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsPreSaleAdapter
                mIsPreSaleAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String
                    if (item == mParamsMap["IS_PRE_SALE"]) {
                        return@setOnItemClickListener
                    }
                    val key = if (item == "不限") {
                        ""
                    } else {
                        item
                    }

                    mParamsMap["IS_PRE_SALE"] = key
                    mIsPreSaleAdapter?.select(item)
                    mIsPreSaleAdapter?.notifyDataSetChanged()
                    setIsPreSaleText()
                }
            }
    }

    /**
     * 适合长度
     */
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mLengthData = ArrayList<String>()
    private fun initLength() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiFitLength)
            .mView.findViewById<FrameLayout>(R.id.flContent)
            .apply {
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, this)
                initLengthData()
                // Three items per row.
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
                mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
                mGoodsLengthAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String
                    if (item == mParamsMap["length"]) {
                        return@setOnItemClickListener
                    }

                    val key = if (item == "不限") {
                        ""
                    } else {
                        item
                    }

                    mParamsMap["length"] = key
                    mGoodsLengthAdapter?.select(item)
                    mGoodsLengthAdapter?.notifyDataSetChanged()
                    setLengthText()
                }
            }
    }

    /**
     * 适合年纪
     */
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private fun initAge() {
        val data = arrayListOf<String>()
        data.add("0-18岁")
        data.add("19-23岁")
        data.add("24-30岁")
        data.add("31-40岁")
        data.add("41岁及以上")
        // The layout is inflated and the listener attached only on the first call. Later calls
        // only swap in a fresh list, so repeated calls never add a second copy to flContent.
        if (mGoodsAgeAdapter == null) {
            mContentView
                .findViewById<FilterItemView>(R.id.mFiFitAge)
                .mView.findViewById<FrameLayout>(R.id.flContent)
                .apply {
                    val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, this)
                    initFilterView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, data)
                    initFilterView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
                    // Unlike the other filters, there is no early return on a repeated tap and
                    // nothing is written to mParamsMap here. The selection is kept by the adapter.
                    mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, position ->
                        val item = adapter.data[position] as String
                        mGoodsAgeAdapter?.select(item)
                        setAgeText()
                    }

                }
        }

        mGoodsAgeAdapter?.setNewData(data)
    }

    /**
     * 日期
     */
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private fun initDate() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiGoodsDate)
            .mView.findViewById<FrameLayout>(R.id.flContent)
            .apply {
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, this)
                // 144 dp is converted to pixels because layoutParams.height takes pixels.
                initFilterView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
                val data = arrayListOf<String>()
                data.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))
                mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
                mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String

                    // A tap on text equal to the adapter's mTitle clears the date filter, except
                    // at position 4, which always reopens the picker so a custom range can be
                    // edited again.
                    if (item == mGoodsDateAdapter?.mTitle && position != 4) {
                        resetDate()
                        return@setOnItemClickListener
                    }

                    // Positions map by index onto monitor_goods_array_date, so reordering that
                    // array changes which range each entry applies. Every preset ends at
                    // yesterday's date.
                    when (position) {
                        0 -> {
                            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        1 -> {
                            mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        2 -> {
                            mParamsMap["startDate"] = DateUtils.getDate(-15)
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        3 -> {
                            mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        // Position 4 leaves startDate and endDate unchanged here. The current
                        // values go to the picker as extras so it opens on them, and the result
                        // returns to mActivity with request code 219, not to this class.
                        // setDateText below still runs right after the launch.
                        4 -> {
                            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                            val intent = Intent(mActivity, DatePickerActivity::class.java)
                            intent.putExtra("startDate", mParamsMap["startDate"])
                            intent.putExtra("endDate", mParamsMap["endDate"])
                            mActivity.startActivityForResult(intent, 219)
                            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                        }


                    }

                    setDateText()
                }

                // Runs once after the adapter and listener exist, so the date filter starts from
                // its reset state.
                resetDate()
            }
    }


    private fun showView() {
        // Y moves from 1f (one own height below) to 0f, so the panel slides up into place over 500
        // ms.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            1f, Animation.RELATIVE_TO_SELF,
            0f
        )
        translateAnimation.duration = 500
        // Made visible before the animation starts, otherwise the slide would run on a hidden
        // view.
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim background is applied only when the slide ends, so the area behind is
                // not darkened while the panel is moving.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)

    }
}
