package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel over a blurred snapshot of the screen; on confirm it collects the selections into
 * mParamsMap and passes them to mFunction.
 */
class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    /**
     * 当前页
     */
    private lateinit var mActivity: Activity
    /**
     * Blurred screenshot shown behind the panel; dismiss() recycles it.
     */
    private var mBlur: Bitmap? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    // 淘宝直播
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    //场景类型
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    // 请求参数集合
    private lateinit var mParamsMap: HashMap<String, String>

    /**
     * Receives the request params when the confirm button is pressed.
     */
    private lateinit var mFunction: (HashMap<String, String>) -> Unit

    override fun hide() {
        // Moves from the view's own position down by 100% of its own height, sliding the panel off
        // the bottom.
        val outAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )

        outAnim.duration = 500

        outAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {

                // Expanded sections are collapsed after the panel is hidden, so the next open
                // starts with every section folded.
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }

                // Set to GONE only when the slide ends, so the panel stays visible for the whole
                // animation.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {}
        })

        mContentView.startAnimation(outAnim)
    }

    override fun dismiss() {
        // The slide runs only if the panel is showing; the presenter is detached and the blur
        // released either way.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The blur is recycled only once, so a repeated dismiss does not recycle it again.
        mBlur?.takeUnless { it.isRecycled }?.recycle()
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    private fun initRootView(view: View) {
        val window = mActivity.window
        val decorView = window.decorView
        // createBitmap throws on a zero width or height, so this must run after the decor view has
        // been laid out.
        val dbmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dbmp)
        decorView.draw(canvas)
        // 进行毛玻璃处理
        mBlur = BlurBitmap.blur(mActivity, dbmp, 20f)

        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)

        // Sizes the spacer to the status bar so the content starts below it.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Rapid repeat taps are ignored, so hide() is not started twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // Keys are fixed section ids that hide() uses to collapse every section; 13 is not
        // assigned.
        mFiItems = hashMapOf()

        mFiItems?.put(1, view.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, view.findViewById(R.id.fiGoodsPrice))

        mFiItems?.put(4, view.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, view.findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, view.findViewById(R.id.fiYearSeason))
        mFiItems?.put(8, view.findViewById(R.id.fiFitAge))
        mFiItems?.put(9, view.findViewById(R.id.fiFitLength))
        mFiItems?.put(10, view.findViewById(R.id.fiGoodsPreHotType))
        mFiItems?.put(11, view.findViewById(R.id.fiPreHotDate))
        mFiItems?.put(12, view.findViewById(R.id.fiGoodsTime))
        // 是否为聚划算单品
        mFiItems?.put(14, view.findViewById(R.id.fiJuhuasuan))
        // 是否为商场单品
        mFiItems?.put(15, view.findViewById(R.id.fiMarketStyle))
        // 是否为淘宝直播单品
        mFiItems?.put(16, view.findViewById(R.id.fiTaobaoLive))
        // 商品状态
        mFiItems?.put(17, view.findViewById(R.id.fiGoodsStatus))
        // 场景类型
        mFiItems?.put(18, view.findViewById(R.id.fiMarketType))

        mFiItems?.put(19, view.findViewById(R.id.fiShopType))
        mFiItems?.put(20, view.findViewById(R.id.fiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.fiArea))

        //重置和确认按钮的点击事件
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object :
            LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                // The same fast-click guard keeps one tap from sending the params twice.
                if (AppUtils.isFastClick()) return

                val styles = mGoodsShopStyleAdapter?.mSelectType
                var style = ""
                if (!styles.isNullOrEmpty()) {
                    for (item in mGoodsShopStyleAdapter?.mSelectType!!) {
                        style += (item + ",")
                    }
                    // Drops the trailing comma, so ["a","b"] becomes "a,b"; an empty or null
                    // selection leaves the value as "".
                    style = style.substring(0, style.length - 1)
                }
                mParamsMap.put("shopStyle", style)
                val labels = mGoodsShopTypeAdapter?.mSelectType
                var label = ""
                if (!labels.isNullOrEmpty()) {
                    for (item in mGoodsShopTypeAdapter?.mSelectType!!) {
                        label += (item + ",")
                    }
                    // Same trimming as shopStyle: ["x","y","z"] becomes "x,y,z".
                    label = label.substring(0, label.length - 1)
                }
                mParamsMap.put("shopLabel", label)

                // Gson writes a null selection list as the string "null".
                mParamsMap.put(
                    "propertyValue",
                    GsonUtil.mGson.toJson(mGoodsPropertySecondAdapter?.mSelectList)
                )
                // The caller gets this same map instance, not a copy.
                mFunction.invoke(mParamsMap)
                hide()
            }

            // Reset only clears the fields and writes "" into the params; nothing reaches
            // mFunction until the confirm button is pressed.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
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

    //重置销量的方法
    private fun resetSaleCount() {
        // An empty string means no volume bound.
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetTaobaoLive() {
        // Both live-item flags are cleared together so neither option stays selected.
        mParamsMap.put("isLiveItem", "")
        mParamsMap.put("isNotLiveItem", "")
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap.put("shopType", "")
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        mParamsMap.put("itemStatus", "")
        mParamsMap.put("saleTypeStatus", "")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap.put("isNotJhsItem", "")
        mParamsMap.put("isJhsItem", "")
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap.put("isNotMallItem", "")
        mParamsMap.put("isMallItem", "")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetProperty() {
        mParamsMap.put("propertyName", "")
        mParamsMap.put("propertyValue", "")
        mGoodsPropertyFirstAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.clearList()
        // A reset also folds the property section if it is open.
        if (!mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse) {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

}
