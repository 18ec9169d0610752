package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mActivity: Activity
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private lateinit var mFunction: (HashMap<String, String>) -> Unit
    private lateinit var mContentView: View

    private lateinit var mParamsMap: HashMap<String, String>
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null  //店铺类型adapter
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null    //店铺风格标签adapter
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null    //店铺 适龄

    private var mBlur: Bitmap? = null       //背景模糊bitmap
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    override fun showError(msg: String?) {
        // A null message shows no toast.
        msg?.let { ToastUtils.showCenterSingleLongToast(msg) }
    }

    override fun hide() {
        // Slides the panel from its own position down by its full height (Y from 0 to 1.0 of
        // itself).
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        )
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Expanded filter items are collapsed before hiding, so the next show starts with
            // every item collapsed. The view is set GONE only here because it must stay visible
            // while it slides.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    override fun dismiss() {
        // Only animates out when the panel is still showing.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    private fun initRootView(rootView: View) {
        val preView = mActivity.window.decorView
        // Snapshots the current window to blur behind the panel. The decor view must already be
        // laid out, because createBitmap throws for a zero width or height.
        val blurBitmap = Bitmap.createBitmap(preView.width, preView.height, Bitmap.Config.ARGB_8888)
        preView.draw(Canvas(blurBitmap))
        // Kept in a field so dismiss can recycle it.
        mBlur = BlurBitmap.blur(mActivity, blurBitmap, 20.0f)
        rootView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        rootView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClick(this, it)
        }
        // Items are only iterated in hide, so the keys matter only for being unique.
        mFiItems = HashMap()
        mFiItems?.apply {
            put(1, rootView.findViewById(R.id.mFiGoodsCategory))         //品类
            put(2, rootView.findViewById(R.id.mFiGoodsProperty))     //属性
            put(3, rootView.findViewById(R.id.mFiGoodsPrice))               //销售价格
            put(4, rootView.findViewById(R.id.mFiGoodsDate))                 //上架日期
            put(5, rootView.findViewById(R.id.mFiSaleCount))           //销量
            put(6, rootView.findViewById(R.id.mFiFollowCount))       //收藏数

            put(7, rootView.findViewById(R.id.mFiYearSeason))         //年份季节
            put(8, rootView.findViewById(R.id.mFiFitAge))         //适龄
            put(9, rootView.findViewById(R.id.mFiFitLength))         //适长

            put(10, rootView.findViewById(R.id.mFiIsAggPreSale))         //是否预售
            put(11, rootView.findViewById(R.id.mFiFirstDaySale))         //首日销量
            put(12, rootView.findViewById(R.id.mFiMonthSaleCount))         //上市一月销量
            put(13, rootView.findViewById(R.id.mFiArea))         //上市区域
            put(14, rootView.findViewById(R.id.mFiIsTodaySale))         //今日在售
            put(15, rootView.findViewById(R.id.mFiMarketStyle))     //风格


            put(17, rootView.findViewById(R.id.mFiGoodsStatus))         //在售/全部
            put(18, rootView.findViewById(R.id.mFiMarketType))         //上市类型
            put(19, rootView.findViewById(R.id.mFiShopType))         //店铺类型
            put(20, rootView.findViewById(R.id.mFiShopStyle))        //店铺风格标签
        }
        rootView.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                // Ignores rapid repeat taps so the callback and hide animation are not triggered
                // twice.
                if (AppUtils.isFastClick()) {
                    return
                }
                // An empty selection writes "" rather than removing the key, so a value from an
                // earlier apply is overwritten. propertyValue below is removed instead.
                val shopStyle = if (mGoodsShopStyleAdapter?.mSelectType.isNullOrEmpty()) {
                    ""
                } else {
                    var shopStyleTagString = ""
                    mGoodsShopStyleAdapter?.mSelectType!!.forEach {
                        shopStyleTagString += "$it,"
                    }
                    // Drops the trailing comma left by the loop, e.g. selections ["a", "b"] build
                    // "a,b," and become "a,b". The branch is only reached with at least one item,
                    // so the string is never empty here.
                    shopStyleTagString.substring(0, shopStyleTagString.length - 1)
                }
                mParamsMap["shopStyle"] = shopStyle
                val shopLabel = if (mGoodsShopTypeAdapter?.mSelectType.isNullOrEmpty()) {
                    ""
                } else {
                    var shopTypeString = ""
                    mGoodsShopTypeAdapter?.mSelectType!!.forEach {
                        shopTypeString += "$it,"
                    }
                    shopTypeString.substring(0, shopTypeString.length - 1)
                }

                val age = if (mGoodsAgeAdapter?.mSelectType.isNullOrEmpty()) {
                    ""
                } else {
                    var ageTagString = ""
                    mGoodsAgeAdapter?.mSelectType!!.forEach {
                        ageTagString += "$it,"
                    }
                    ageTagString.substring(0, ageTagString.length - 1)
                }
                mParamsMap["age"] = age
                mParamsMap["shopLabel"] = shopLabel
                mParamsMap["shopLabel"] = shopLabel
                // Property selections are sent as one JSON string. When there are none, the key is
                // removed so a stale value from a previous apply is not sent again.
                if (!mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty()) {
                    val string = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                    mParamsMap["propertyValue"] = string
                } else {
                    mParamsMap.remove("propertyValue")
                }
                hide()
                // The live mParamsMap is passed, not a copy. Later applies and resets keep
                // mutating the same map the callback received.
                mFunction.invoke(mParamsMap)
            }

            override fun onLeftClick() {
                resetPrice()
                resetIsPreSaleText()
                resetIsTodaySaleText()
                resetFirstSaleCount()
                resetMonthSaleCount()
                resetProperty()
                resetArea()
                resetCategory()
                resetOrderNum()
                // These rows are hidden first, then the checks below show only the ones the
                // current root category supports.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                resetYearSeason()
                resetDate()
                resetAge()
                resetLength()
                resetFollowCount()
                resetSaleCount()
                resetShopType()
                resetShopStyle()
                resetMarketStyle()
                resetGoodsStatus()
                resetMarketType()
                resetShopStyle()
                resetShopType()
                // With no rootCategoryId, neither list matches, so the shop style, age and length
                // rows all stay hidden.
                val rootCategoryId = mParamsMap["rootCategoryId"]
                // This only hides the shop style row; nothing in this reset makes it visible
                // again.
                if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                }
                // Age takes precedence over length: a category in both lists shows only the age
                // row.
                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(rootCategoryId)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(rootCategoryId)) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    }
                }
            }

        })
    }
}
