package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * 选品管理
 */
class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Each lateinit field must be set before any click or animation callback runs. Otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mFunction: (HashMap<String, String>) -> Unit
    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mOnChooseItemClick: OnChooseItemClick
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mBlur: Bitmap? = null

    /**
     * 日期选项点击：再次点击当前选项则重置，自定义日期跳转日期选择页
     */
    private fun onDateItemClick(list: ArrayList<String>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val title = list[position]
        // Tapping the already selected option clears the date filter. Position 3 is excluded, so
        // the custom option always reopens the picker. If the adapter is null its title is null
        // and nothing resets.
        if (title == mGoodsDateAdapter?.mTitle && position != 3) {
            resetDate()
            return
        }
        when (position) {
            1 -> {
                // Last 15 days: from 15 days back to yesterday. Today is never included.
                mParamsMap["startDate"] = DateUtils.getDate(-15)
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                mParamsMap["date_type"] = "15"
            }
            2 -> {
                mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                mParamsMap["date_type"] = "30"
            }
            3 -> {
                // Collapses the date item before the picker opens. The picker's result comes back
                // to the activity's onActivityResult with request code 200, so that code must
                // match there.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, 200)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            else -> {
                // Position 0, and any other position, falls back to the 7-day range ending
                // yesterday.
                mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                mParamsMap["date_type"] = "7"
            }
        }
        // This also runs for the custom option, so the title and the callback show the range from
        // before the picker returns.
        setDateText()
        val dateItem = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate)
        mOnChooseItemClick.onClick(dateItem.getTitle(), dateItem.getValue())
    }

    private fun showView() {
        // Slides up from one full own height below into place over 500 ms. The dim background is
        // set only when the slide ends, so it does not move with the panel.
        var showAnim = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f)
        showAnim.duration = 500
        mContentView.visibility = View.VISIBLE
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })
        mContentView.startAnimation(showAnim)
    }

    override fun hide() {
        val hideAnim = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        hideAnim.duration = 500
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Expanded items are collapsed once the panel is hidden, so the next show starts with
            // every item collapsed.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    for ((key, value) in it) {
                        if (!value.isCollapse()) {
                            value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            // The dim is cleared first, so only the panel is seen sliding away.
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(hideAnim)
    }

    override fun dismiss() {
        // Only animates out when visible. The presenter is detached right away, without waiting
        // for the animation.
        if (mContentView.visibility == View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            // An already recycled blur bitmap is left alone.
            val bp = if (it.isRecycled) {
                null
            } else {
                it
            }
            bp?.recycle()
        }
    }

    override fun showError(msg: String?) {
        msg?.let {ToastUtils.showCenterSingleLongToast(it)}
    }

    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        // createBitmap throws if the decor view has not been laid out yet (width or height of 0).
        // At ARGB_8888 each pixel takes 4 bytes, so a 1080x2340 window needs about 10 MB.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        StatusBarUtil.getStatusBarHeight(mActivity).let {
            view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = it
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            Param.HAS_FILTER = false
            hide()
            mActivity.finish()
            mActivity.overridePendingTransition(R.anim.activity_parent_close, R.anim.activity_stay)
        }
        // Keys run 1 to 22 with 13 unused. hide() walks only the values, so the keys matter only
        // for lookups.
        mFiItems = HashMap<Int, FilterItemView>()
        mFiItems?.put(1, view.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7, view.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8, view.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9, view.findViewById(R.id.mFiFitLength))
        mFiItems?.put(10, view.findViewById(R.id.mFiGoodsPreHotType))
        mFiItems?.put(11, view.findViewById(R.id.mFiPreHotDate))
        mFiItems?.put(12, view.findViewById(R.id.mFiGoodsTime))
        mFiItems?.put(14, view.findViewById(R.id.mFiJuhuasuan))
        mFiItems?.put(15, view.findViewById(R.id.mFiMarketStyle))
        mFiItems?.put(16, view.findViewById(R.id.mFiTaobaoLive))
        mFiItems?.put(17, view.findViewById(R.id.mFiGoodsStatus))
        mFiItems?.put(18, view.findViewById(R.id.mFiMarketType))
        mFiItems?.put(19, view.findViewById(R.id.mFiShopType))
        mFiItems?.put(20, view.findViewById(R.id.mFiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.mFiArea))
        mFiItems?.put(22, view.findViewById(R.id.mFiIsWhiteBg))


        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                // Repeated fast taps are ignored, so the filter is not applied twice.
                if (AppUtils.isFastClick()) return
                // Selections are comma-joined, so ["a","b"] becomes "a,b". With no selection or no
                // adapter, an empty string is still stored, so this key is always present after
                // confirming.
                val arrayList = mGoodsShopStyleAdapter?.mSelectType
                val styleBuilder = StringBuilder()
                if (arrayList?.isNotEmpty() == true) {
                    arrayList.forEach {
                        styleBuilder.append(it)
                        styleBuilder.append(",")
                    }
                    // Drops the trailing comma. This is only reached when at least one item was
                    // appended.
                    styleBuilder.deleteCharAt(styleBuilder.lastIndex)
                }
                mParamsMap.put("shopStyle", styleBuilder.toString())

                val shopList = mGoodsShopTypeAdapter?.mSelectType
                val shopBuilder = StringBuilder()
                if (shopList?.isNotEmpty() == true) {
                    shopList.forEach {
                        shopBuilder.append(it)
                        shopBuilder.append(",")
                    }
                    shopBuilder.deleteCharAt(shopBuilder.lastIndex)
                }
                mParamsMap.put("shopLabel", shopBuilder.toString())

                val ageList = mGoodsAgeAdapter?.mSelectType
                val ageBuilder = StringBuilder()
                if (ageList?.isNotEmpty() == true) {
                    ageList.forEach {
                        ageBuilder.append(it)
                        ageBuilder.append(",")
                    }
                    ageBuilder.deleteCharAt(ageBuilder.lastIndex)
                }
                mParamsMap.put("age", ageBuilder.toString())
                // Property values are sent as JSON only when some are selected. Otherwise the key
                // is removed so an earlier selection is not sent again.
                if (mBasePropertySecondAdapter?.mSelectList?.isNotEmpty() == true) {
                    mParamsMap.put("propertyValue", GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList))
                } else {
                    mParamsMap.remove("propertyValue")
                }
                hide()
                // The callback gets this same map, not a copy, so later edits here are visible to
                // whoever keeps it.
                mFunction.invoke(mParamsMap)
            }

            // Resets every filter in place. The callback is not invoked, so nothing is applied
            // until confirm.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetIsWhiteBg() //选品 白底图
                resetYearSeason()
                resetDate()
                resetAge()
                resetSaleCount()
                resetLength()
                resetFollowCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetArea()
            }
        })
    }
}
