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
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager private constructor(builder: Builder) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mBlur: Bitmap? = null

    private val mActivity: Activity
    
    private val mParamsMap: HashMap<String, String>
    
    private val mEnterType: String?
    private val mFiItems: HashMap<Int, FilterItemView>?

    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null
    private lateinit var mContentView: View

    private val mOnChooseItemClick: OnChooseItemClick

    private fun initFirstSaleDate() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = layout.findViewById<ConstraintLayout>(R.id.mCl)
        val lp = cl.layoutParams
        lp.height = AppUtils.dp2px(144f)
        val rv = layout.findViewById<RecyclerView>(R.id.mRvFliter)
        rv.layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<String>()
        val dateStringArray = AppUtils.resource.getStringArray(R.array.tb_array_sale_date)
        dataList.addAll(dateStringArray)
        mGoodsFirstSaleDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dataList)
        rv.adapter = mGoodsFirstSaleDateAdapter
        mGoodsFirstSaleDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // Tapping the already-selected option does nothing, except the custom option at
            // position 4, which reopens the picker so the range can be edited.
            if (data == mGoodsFirstSaleDateAdapter?.mTitle) {
                if (position != 4) {
                    return@setOnItemClickListener
                }
            }

            // Options are matched by position, so this must stay in step with the order of
            // tb_array_sale_date. Position 0 and any position past 4 fall to the else branch.
            when (position) {
                4 -> {  //自定义
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    // Request code 220 tells the first-sale-date picker result apart from the
                    // listing-date picker, which uses 201. The current range is passed so the
                    // picker opens on it; a key not yet set is passed as null.
                    mActivity.startActivityForResult(intent, 220)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }

                1, 2, 3 -> {
                    when (position) {
                        1 -> {
                            mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                            mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["sale_date_type"] = "7"
                        }
                        2 -> {
                            mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                            mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["sale_date_type"] = "15"
                        }
                        3 -> {
                            mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                            mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["sale_date_type"] = "30"
                        }
                    }
                }

                else -> {
                    // Resetting returns early, so no change is reported through mOnChooseItemClick
                    // here.
                    resetFirstSaleDate()
                    return@setOnItemClickListener
                }
            }
            // The label is refreshed before the callback so that getValue() reports the new
            // selection.
            setFirstSaleDateText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).getValue())
        }
        setFirstSaleDateText()
    }

    private fun initDate() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = layout.findViewById<ConstraintLayout>(R.id.mCl)
        val lp = cl.layoutParams
        lp.height = AppUtils.dp2px(144f)
        val rv = layout.findViewById<RecyclerView>(R.id.mRvFliter)
        rv.layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<String>()
        if (mEnterType == "推荐") {
            val dateStringArray = AppUtils.resource.getStringArray(R.array.home_tb_recommend_goods_array_date)
            dataList.addAll(dateStringArray)
        } else {
            val dateStringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
            dataList.addAll(dateStringArray)
        }
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dataList)
        rv.adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // Tapping the selected preset again clears the date filter. The custom option is
            // excluded so that a second tap reopens the picker.
            if (data == mGoodsDateAdapter?.mTitle && data != "自定义") {
                resetDate()
                return@setOnItemClickListener
            }

            if (data == "自定义") {  //自定义
                // The panel is toggled before the picker opens.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, 201)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            } else {
                // "近一年" is matched by its text, but the other presets are matched by position.
                // Position 0, and any unmatched position, gets the 7-day range.
                if (data == "近一年") {
                    mParamsMap["startDate"] = DateUtils.getOneYearBefore()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "365"
                } else if (position == 2) {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "30"
                } else if (position == 1) {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "15"
                } else {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "7"
                }
                // The label is set before the callback so that getValue() carries the new range.
                setDateText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).getValue())
            }
        }
        // The label is filled from whatever range mParamsMap already holds.
        setDateText()
    }

    private fun showView() {
        // The view slides up from one full height below its resting place.
        val anim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        )
        anim.duration = 500L
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim backdrop is applied only after the slide ends, so it does not move with
                // the content.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(anim)
    }

    override fun hide() {
        val anim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f
        )
        anim.duration = 500L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // At the end of the slide every expanded filter item is collapsed, so the next
                // showView starts with all of them closed.
                mFiItems?.apply {
                    for ((_, value) in this) {
                        if (!value.isCollapse()) {
                            value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The backdrop is cleared as the slide starts, before the content moves away.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(anim)
    }

    override fun dismiss() {
        // The slide-out runs only when the view is showing. The presenter is detached and the
        // bitmap released either way.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        if (mBlur != null) {
            // The bitmap is recycled only when it is not recycled already.
            if (!mBlur!!.isRecycled) {
                mBlur!!.recycle()
            }
        }
    }

    override fun showError(msg: String?) {
        // A null message shows no toast.
        if (msg != null) {
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    private fun initShopStyle() {
        // A missing category id is compared as an empty string. When the id is not in the
        // supported list, only the item is hidden; its content is still inflated below.
        val id = mParamsMap["rootCategoryId"] ?: ""
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(id)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val dataList = ArrayList<String>()
        // The adapter starts with an empty list.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // The adapter's selection is updated before the text, so the label and callback
            // reflect the tapped option.
            mGoodsShopStyleAdapter?.select(data)
            setShopStyleText(data)
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getValue())
        }
    }
}
