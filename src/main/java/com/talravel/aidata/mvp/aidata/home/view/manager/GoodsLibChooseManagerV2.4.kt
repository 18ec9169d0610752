package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

// This file is one part of the GoodsLibChooseManagerV2 class and shows only a section of it.
// The section builds the filter lists for length, age, first sale date and date, handles their
// selections, and shows, hides and dismisses the filter panel.
// Used here, declared in other parts:
//   private fun resetDate()
//   private fun resetFirstSaleDate()
//   private fun setFirstSaleDateText()
//   private fun setDateText()
//   private fun setLengthText()
//   private fun setAgeText()
//   private fun initLengthData()
class GoodsLibChooseManagerV2 : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private lateinit var mContentView: View

    private lateinit var mActivity: Activity

    private var mEnterType: String? = null

    private var mBlur: Bitmap? = null

    // 公用参数
    private lateinit var mParamsMap: java.util.HashMap<String, String>

    private var mFiItems: java.util.HashMap<Int, FilterItemView>? = null


    /*长度*/
    private lateinit var mLengthData: ArrayList<String>
    private var mGoodsLengthAdapter: BaseTypeAdapter?=null

    /*年龄*/
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter?=null

    /*日期*/
    private var mGoodsDateAdapter: BaseTypeAdapter?=null

    /*商品首发日期adapter*/
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter?=null

    private fun initLength() {
        val length = mContentView.findViewById<FilterItemView>(R.id.mFiFitLength)

        /*布局初始化*/
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, length.mView.findViewById<FrameLayout>(R.id.flContent))

        /*数据初始化*/
        initLengthData()

        // Three columns per row.
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter

        mGoodsLengthAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String

            // Re-tapping the stored value does nothing. For "不限" the stored value is "", so that
            // check never matches and a re-tap writes "" again.
            if (s == mParamsMap["length"]) {
                return@setOnItemClickListener
            }

            // "不限" is stored as an empty string, but the adapter still selects the label so it
            // stays highlighted.
            val s1 = if (s == "不限") {
                ""
            } else {
                s
            }
            mParamsMap["length"] = s1
            mGoodsLengthAdapter?.select(s)

            setLengthText()
        }
    }

    private fun initAge() {
        val list = arrayListOf("0-18岁", "19-23岁", "24-30岁", "31-40岁", "41岁及以上")

        // The adapter and its view are built only once; later calls only reset the list, which
        // avoids inflating the layout into the container a second time.
        if (null == mGoodsAgeAdapter) {
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))

            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)

            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter

            // Age selection is kept only in the adapter and is not written to mParamsMap here.
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, position ->
                val s = adapter.data[position] as String

                mGoodsAgeAdapter?.select(s)

                setAgeText()
            }
        }

        mGoodsAgeAdapter?.setNewData(list)
    }

    private fun initFirstSaleDate() {
        //商品首发日期
        val goodsFirstSaleDate = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate)

        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, goodsFirstSaleDate.mView.findViewById<FrameLayout>(R.id.flContent))

        //设置View高度
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Sets the fixed height of 144dp, converted to pixels.
        layoutParams.height = AppUtils.dp2px(144F)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = arrayListOf<String>()
        list.addAll(AppUtils.getResource().getStringArray(R.array.tb_array_sale_date))

        mGoodsFirstSaleDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsFirstSaleDateAdapter

        mGoodsFirstSaleDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String

            // Re-tapping the selected range does nothing, except position 4, which must reopen the
            // date picker every time so a custom range can be edited.
            if (s == mGoodsFirstSaleDateAdapter?.mTitle && position != 4) {
                return@setOnItemClickListener
            }

            // Positions 1 to 3 are fixed ranges that all end yesterday, 4 opens the picker, and
            // any other position clears the first sale date.
            when (position) {
                1 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate",
                            mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    // Request code 220 tells this picker's result apart from the listing date
                    // picker, which uses 201.
                    mActivity.startActivityForResult(intent, 220)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    // Returns early, so the label refresh below is skipped after a reset.
                    resetFirstSaleDate()
                    return@setOnItemClickListener
                }
            }

            setFirstSaleDateText()
        }

        setFirstSaleDateText()
    }

    private fun initDate() {
        val goodsDate = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate)

        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, goodsDate.mView.findViewById<FrameLayout>(R.id.flContent))
        //设置View高度
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144F)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = arrayListOf<String>()

        if (mEnterType == "推荐") {
            list.addAll(AppUtils.getResource().getStringArray(R.array.home_tb_recommend_goods_array_date))
        } else {
            list.addAll(AppUtils.getResource().getStringArray(R.array.zk_array_date))
        }

        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String

            // Tapping the range that is already selected clears the date filter, except "自定义",
            // which always opens the picker again.
            if (s == mGoodsDateAdapter?.mTitle && s != "自定义") {
                resetDate()
                return@setOnItemClickListener
            }

            // The custom choice is matched by its text, not its position, so it works in both the
            // "推荐" array and the other date array.
            if (s == "自定义") {
                // The date item is toggled before the picker opens, and the listener returns
                // without writing dates or refreshing the label.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, 201)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                return@setOnItemClickListener
            }

            // "近一年" is matched by text before the position checks, so it wins whatever position it
            // has in the array in use.
            if (s == "近一年") {
                mParamsMap["startDate"] = DateUtils.getOneYearBefore()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            } else if (position == 2) {
                mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            } else if (position == 1) {
                mParamsMap["startDate"] = DateUtils.getDate(-15)
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            } else {
                mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            }

            setDateText()
        }

        setDateText()
    }

    private fun showView() {
        // Slides the panel up from one full panel height below its place.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0F)
        // 设置动画时常
        translateAnimation.duration = 500L
        // The view must be visible before the animation starts, or nothing is drawn.
        mContentView.visibility = View.VISIBLE

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // The dim background is applied only after the slide ends, so it does not move
                // with the panel.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {
            }

        })

        mContentView.startAnimation(translateAnimation)
    }

    override fun hide() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F)
        // 设置动画时常
        translateAnimation.duration = 500L
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // Collapses every expanded filter item before the panel goes away, so it reopens
                // with all items closed.
                val iterator = mFiItems?.iterator()

                iterator?.let {
                    while (it.hasNext()) {
                        val next = it.next()

                        if (!next.value.isCollapse) {
                            next.value.changeStatus()
                        }
                    }
                }

                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                // The dim is cleared when the slide starts, so the area behind stays undimmed
                // while the panel leaves.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)

    }

    override fun dismiss() {
        // Only a visible panel is animated out; an already hidden one is left as it is.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.run {
            // Recycle is called only on a bitmap that is not yet recycled.
            val bitmap = if (isRecycled) {
                null
            } else {
                this
            }
            bitmap?.recycle()
        }
    }

    override fun showError(msg: String?) {
        // A null message shows no toast.
        msg?.run {
            ToastUtils.showCenterSingleLongToast(this)
        }
    }

}
