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
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Goods filter panel: area and date filters, category visibility, and the
 * show, hide and dismiss behaviour of the panel.
 */
class GoodsBaseChooseManager : GoodsMainManagerImpl, BaseGoodsFilterContract.View {
    //筛选面板
    private lateinit var mContentView: View
    //是否是从上新商品进来的
    private var mIsFirstSale: Boolean = false

    //城市筛选相关数据
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    //日期筛选数据
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null
    //具体来源
    private var mEnterType: String? = null
    private var mBlur: Bitmap? = null

    private lateinit var mParamsMap: HashMap<String, String>
    //面板选项集合
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mActivity: Activity

    //城市列表点击
    private fun initAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // With no province selected, position 0 is used, so the city list is read from the first
        // province.
        val firstBean = (mGoodsAreaFirstAdapter?.data)?.get(mGoodsAreaFirstAdapter?.mSelectPosition
                ?: 0)

        val mSelectName = mGoodsAreaSecondAdapter?.mSelectName

        // A position past the city list yields an empty name instead of throwing.
        val selectName = firstBean?.cityArr?.getOrNull(position) ?: ""

        //将当前的选择保留
        if (mSelectName != selectName) {
            mParamsMap["province"] = firstBean?.province ?: ""
            mParamsMap["city"] = selectName

            mGoodsAreaSecondAdapter?.selectPosition(firstBean?.cityArr?.getOrNull(position) ?: "")
            setAreaText()
        }
    }

    private fun initCategoryVisibility() {
        // Any non-empty value hides the first category list; missing or empty shows it.
        val isHideSellType = mParamsMap["is_hide_sell_type"] ?: ""

        if (isHideSellType != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.VISIBLE
        }
    }

    private fun resetArea() {
        // A hidden area item keeps its province and city values untouched.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) return

        mParamsMap["province"] = ""
        mParamsMap["city"] = ""

        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(mutableListOf())
        setAreaText()
    }

    private fun setAreaText() {
        // City wins over province: province set with an empty city shows the province.
        if (mParamsMap["city"]?.isNotEmpty() == true)
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).value = mParamsMap["city"] ?: ""
        else
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).value = mParamsMap["province"] ?: ""
    }

    private fun initDate() {
        //时间
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val mCl = view.findViewById<ConstraintLayout>(R.id.mCl)

        val layoutParams = mCl.layoutParams

        // Three rows of 48dp; with the three-column grid below this fits up to nine date options.
        layoutParams.height = AppUtils.dp2px(48 * 3f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val mDataList = mutableListOf<String>()
        mDataList.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))

        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mDataList)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemText = adapter.data[position] as String

            // Tapping the already selected title clears the date, except position 4, which always
            // reopens the picker, and the listed entry types, which re-apply the range instead.
            if (itemText == mGoodsDateAdapter?.mTitle && position != 4
                    && mEnterType != "热销商品"
                    && mEnterType != "销量飙升"
                    && mEnterType != "收藏最多"
                    && mEnterType != "全部上新"
                    && mEnterType != "首日热卖") {
                resetDate()
                return@setOnItemClickListener
            }
            when (position) {
                0 -> {
                    mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    // date_type carries the day count of the range: 1, 7, 15 or 30.
                    mParamsMap["date_type"] = "1"
                }
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "7"
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "15"
                }
                3 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "30"
                }
                4 -> {
                    mIsFirstSale = false

                    // Toggles the date item's collapse state before the picker opens.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()

                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])


                    // The picked range comes back through onActivityResult with request code 200;
                    // the current start and end are passed so the picker opens on them.
                    mActivity.startActivityForResult(intent, 200)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }

            setDateText()
        }
        // Starts the date filter from its reset state before any tap.
        resetDate()
    }

    //弹出面板
    private fun showView() {
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        translateAnimation.duration = 500
        // Made visible first so the slide from one panel height below (1f) up to 0 is drawn.
        mContentView.visibility = View.VISIBLE

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim backdrop appears only after the slide ends, so it does not move with the
                // panel.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })


        mContentView.startAnimation(translateAnimation)
    }

    //弹回去
    override fun hide() {
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        translateAnimation.duration = 500


        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Expanded items are collapsed before hiding, so the panel reopens with all items
                // collapsed.
                mFiItems?.forEach {
                    if (it.value.isCollapse == false) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The backdrop is cleared when the slide down starts, before the panel moves.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })


        mContentView.startAnimation(translateAnimation)
    }

    override fun dismiss() {
        // The hide animation runs only when the panel is showing.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mPresenter?.detachView()

        // Checks isRecycled so a second dismiss does not recycle the bitmap again.
        if (mBlur != null && mBlur?.isRecycled == false) mBlur?.recycle()
    }

    override fun showError(msg: String?) {
        // Null messages show no toast.
        if (msg != null) ToastUtils.showCenterSingleLongToast(msg)
    }
}
