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
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import java.util.HashMap

class GoodsTbMonitorChooseManager(private var mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mBlur: Bitmap? = null
    lateinit var mContentView: View
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mGoodsCountDateAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mIsFirstSale: Boolean = false
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mEnterType: String? = null

    // Click on an item of the sale date filter: picks a preset range or opens the date picker
    private fun initDateItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        val s = adapter!!.data[i] as String
        // A tap that matches mGoodsDateAdapter.mTitle resets the sale date instead of applying it,
        // unless it is the custom entry (index 4) or mEnterType is one of the listed types, which
        // always apply.
        if (s != mGoodsDateAdapter?.mTitle || i == 4
                || mEnterType == "热销商品"
                || mEnterType == "销量飙升"
                || mEnterType == "收藏最多"
                || mEnterType == "全部上新"
                || mEnterType == "首日热卖") {
            when (i) {
                // The sale_date_type value is the range length in days, e.g. option 2 stores "15"
                // with an end date of yesterday.
                0 //昨日
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "1"
                }
                1 //最近7天
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "7"
                }
                2 //最近15天
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "15"
                }
                3 //最近30天
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "30"
                }
                4 //自定义
                -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    // Both date filters start the picker with request code 214, so this flag
                    // records which filter the result belongs to: true for the sale date, false
                    // for the count date.
                    mIsFirstSale = true
                    val intent = Intent(getMActivity(), DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    getMActivity().startActivityForResult(intent, 214)
                    getMActivity().overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }
            // This also runs for the custom entry, before the picker returns, so the label still
            // shows the range already stored.
            setDateText()
        } else {
            resetDate()
        }
    }

    private fun initCountDate() {
        // inflate with a non-null root attaches the layout and returns that root, so rootView is
        // flContent and the lookups below search its children.
        var rootView: View = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val layoutParams = rootView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.height = AppUtils.dp2px(144f)
        // With 3 columns the presets wrap into rows; the click handler expects indices 0 to 3 to
        // be presets and index 4 to be the custom range.
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dates = ArrayList<String>()
        dates.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))
        mGoodsCountDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dates)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsCountDateAdapter
        mGoodsCountDateAdapter?.setOnItemClickListener { adapter, view, i ->
            val s = adapter.data[i] as String
            // This uses the same rule as the sale date filter, but it writes startDate, endDate
            // and date_type instead of the sale keys.
            if (s != mGoodsCountDateAdapter?.mTitle || i == 4
                    || mEnterType == "热销商品"
                    || mEnterType == "销量飙升"
                    || mEnterType == "收藏最多"
                    || mEnterType == "全部上新"
                    || mEnterType == "首日热卖") {
                when (i) {
                    0 //昨日
                    -> {
                        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "1"
                    }
                    1 //最近7天
                    -> {
                        mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "7"
                    }
                    2 //最近15天
                    -> {
                        mParamsMap["startDate"] = DateUtils.getDate(-15)
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "15"
                    }
                    3 //最近30天
                    -> {
                        mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "30"
                    }
                    4 //自定义
                    -> {
                        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).changeStatus()
                        mIsFirstSale = false
                        val intent = Intent(getMActivity(), DatePickerActivity::class.java)
                        intent.putExtra("startDate", mParamsMap["startDate"])
                        intent.putExtra("endDate", mParamsMap["endDate"])
                        getMActivity().startActivityForResult(intent, 214)
                        getMActivity().overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                }
                setCountDateText()
            } else {
                resetCountDate()
            }
        }
        // Puts the count date filter into its reset state as soon as it is built.
        resetCountDate()

    }

    private fun showView() {
        // The view slides up from one full height below its place to its real position over 500
        // ms.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        translateAnimation.duration = 500
        // The view is made visible before the animation starts so it is drawn while sliding in.
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dimmed background is set only after the slide, so the overlay does not move
                // with the content.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(translateAnimation)
    }

    override fun hide() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

                // Any expanded filter item is collapsed after the slide-out, so the panel shows
                // them all collapsed when it opens again.
                mFiItems?.let {map->
                    map.toList().forEach {
                        if (!it.second.isCollapse) {
                            it.second.changeStatus()
                        }
                    }
                }

                // A view animation does not move the view itself, so without GONE it would jump
                // back into place when the animation ends.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The dim is cleared at once so it does not slide away with the panel.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(translateAnimation)
    }
    override fun dismiss() {
        // The panel only animates out when it is visible. The presenter is detached and the bitmap
        // recycled either way.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The isRecycled check lets dismiss run more than once without recycling the bitmap again.
        mBlur?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    override fun showError(msg: String?) {
        // Null messages show no toast.
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }
}
