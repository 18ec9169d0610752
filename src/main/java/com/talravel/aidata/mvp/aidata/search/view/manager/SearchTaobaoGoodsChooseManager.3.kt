package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

class SearchTaobaoGoodsChooseManager(
    private val mActivity: Activity
) : BaseGoodsFilterContract.View ,GoodsMainManagerImpl {

    private var mPresenter:GoodsBaseFilterPresenter?= null

    private lateinit var mContentView: View
    /**
     * Holds the "province" and "city" filter values. An empty string means no value is set.
     */
    private val mParamsMap = HashMap<String, String>()
    private var mBlur: Bitmap? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null


    private fun initAgeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The age adapter's items must be Strings, or this cast throws.
        val data = adapter.data[position] as String
        mGoodsAgeAdapter?.select(data)
        setAgeText()
    }

    private fun initArea() {
        val inflater = mActivity.layoutInflater
        val areaView = inflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (mGoodsAreaFirstAdapter?.mSelectPosition == position) return@setOnItemClickListener
            // the first entry stands for "all regions"
            if (position == 0) {
                resetArea()
                return@setOnItemClickListener
            }
            val bean = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)

            val province = bean?.province ?: ""
            mParamsMap["province"] = province
            // Picking a new province always clears the city, so a city from the previous province
            // is never sent with it.
            mParamsMap["city"] = ""
            if (bean?.cityArr.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(arrayListOf())
            } else {
                bean?.let {
                    mGoodsAreaSecondAdapter?.newData(bean.cityArr!!)
                }
            }
            setAreaText()
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { _, _, position ->
            val itemFirst = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)
            val selectName = mGoodsAreaSecondAdapter?.mSelectName
            val newSelectName = itemFirst?.cityArr?.getOrNull(position) ?: ""

            // Clicking the city that is already selected is ignored. An index outside cityArr
            // gives "", so a click there only acts if some city was selected.
            if (selectName == newSelectName) return@setOnItemClickListener

            mParamsMap["province"] = itemFirst?.province ?: ""
            mParamsMap["city"] = itemFirst?.cityArr?.getOrNull(position) ?: ""
            mGoodsAreaSecondAdapter?.selectPosition(itemFirst?.cityArr?.getOrNull(position) ?: "")
            setAreaText()
        }
        mPresenter?.getCityTree()
    }


    private fun resetArea() {
         // Does nothing while the area filter is hidden.
         if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) return
            mParamsMap["province"] = ""
            mParamsMap["city"] = ""
            mGoodsAreaFirstAdapter?.selectPosition(0)
            mGoodsAreaSecondAdapter?.newData(arrayListOf())
            setAreaText()
    }

    private fun setAreaText() {
        // The label shows the city when one is set, otherwise the province. For example, province
        // "A" with city "" shows "A".
        if (mParamsMap["city"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["province"] ?: "")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["city"] ?: "")
        }
    }

    private fun showView() {
        // Slides the panel up from one full panel height below (Y offset 1 to 0 of its own height)
        // over 500 ms.
        val translAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f
        )
        translAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                // The dim backdrop is applied only after the slide ends, so it does not move with
                // the panel.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(
                        AppUtils.getColor(
                            R.color.black_1f_50
                        )
                )

            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        mContentView.startAnimation(translAnimation)
    }

     override fun hide() {
        // Slides the panel down by its own height over 500 ms, the reverse of showView.
        val translAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f
        )
        translAnimation.duration = 500
        translAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The backdrop is cleared before the panel starts moving.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(
                        AppUtils.getColor(
                            R.color.black_00_00
                        )
                )
            }

            override fun onAnimationEnd(animation: Animation) {
                // Every expanded filter item is collapsed before the panel is hidden.
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        mContentView.startAnimation(translAnimation)
    }

    override fun  dismiss() {
        // The presenter is detached and the bitmap released straight away, without waiting for the
        // hide animation to finish.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // A bitmap that is already recycled is skipped.
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

}
