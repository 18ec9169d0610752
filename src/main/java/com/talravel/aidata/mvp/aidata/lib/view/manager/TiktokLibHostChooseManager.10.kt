package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel over a blurred snapshot of the screen. Confirming hides it and passes mParamsMap,
 * possibly null, to mFunction.
 */
class TiktokLibHostChooseManager(private val mActivity: Activity, rootView: View, private val mFunction: (HashMap<String, String>?) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    private lateinit var mContentView: View

    private var mBlur: Bitmap? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mPresenter: TiktokBaseManagerPresenter? = null

    private var mParamsMap: HashMap<String, String>? = null

    private fun initRootView(rootView: View) {
        val mContentRootView = mActivity.window.decorView
        // The snapshot is taken at decorView's current size. createBitmap throws if width or
        // height is zero, so this must run after the window has been laid out.
        val bitmap = Bitmap.createBitmap(mContentRootView.width, mContentRootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mContentRootView.draw(canvas)
        // The blurred copy stays in mBlur so dismiss() can recycle it.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        rootView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the spacer to the status bar height. A missing view or missing layout params is
        // skipped.
        rootView.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = statusBarHeight

        rootView.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Keys 1 to 25 follow the reset order below. In this class the map is only iterated in
        // hide(), so the keys just need to be distinct.
        mFiItems = HashMap<Int, FilterItemView>()
        mFiItems?.put(1, rootView.findViewById(R.id.mFiHostArea))
        mFiItems?.put(2, rootView.findViewById(R.id.mFiHostGender))
        mFiItems?.put(3, rootView.findViewById(R.id.mFiMCN))
        mFiItems?.put(4, rootView.findViewById(R.id.mFiIsNewsHost))
        mFiItems?.put(5, rootView.findViewById(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(6, rootView.findViewById(R.id.mFiRelateShopNum))
        mFiItems?.put(7, rootView.findViewById(R.id.mFiRelateCategoryNum))
        mFiItems?.put(8, rootView.findViewById(R.id.mFiHostScore))
        mFiItems?.put(9, rootView.findViewById(R.id.mFiShopWindow))

        mFiItems?.put(10, rootView.findViewById(R.id.mFiFansCount))
        mFiItems?.put(11, rootView.findViewById(R.id.mFiFansArea))
        mFiItems?.put(12, rootView.findViewById(R.id.mFiFansGender))
        mFiItems?.put(13, rootView.findViewById(R.id.mFiFansAge))

        mFiItems?.put(14, rootView.findViewById(R.id.mFiPrice))
        mFiItems?.put(15, rootView.findViewById(R.id.mFiLivesNum))
        mFiItems?.put(16, rootView.findViewById(R.id.mFiLiveSaleVolume))
        mFiItems?.put(17, rootView.findViewById(R.id.mFiLiveSaleAmount))
        mFiItems?.put(18, rootView.findViewById(R.id.mFiIsBrandGoods))
        mFiItems?.put(19, rootView.findViewById(R.id.mFiIsShopHost))
        mFiItems?.put(20, rootView.findViewById(R.id.mFiLowFansHotSale))

        mFiItems?.put(21, rootView.findViewById(R.id.mFiVideoNum))
        mFiItems?.put(22, rootView.findViewById(R.id.mFiLikeNum))
        mFiItems?.put(23, rootView.findViewById(R.id.mFiCommentNum))
        mFiItems?.put(24, rootView.findViewById(R.id.mFiForwardNum))
        mFiItems?.put(25, rootView.findViewById(R.id.mFiLowFansHotLike))



        rootView.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // The panel starts sliding out before the caller gets the parameters.
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Reset has no fast-click guard and leaves the panel open.
            override fun onLeftClick() {
                resetHostArea()
                resetHostGender()
                resetIsMCN()
                resetIsNewsHost()

                resetIsRecommend()
                resetRelateShopNumText()
                resetRelateCategoryNumText()
                resetHostScore()
                resetShopWindow()

                resetFansCount()
                resetFansFromArea()
                resetFansGender()
                resetFansAgeRange()

                resetPriceText()
                resetLivesNumText()
                resetLiveSaleVolume()
                resetLiveSaleAmount()
                resetIsBrandGoods()
                resetIsShopHost()
                resetLowFansHotSale()

                resetVideoNumText()
                resetLikeNumText()
                resetCommentsNumText()
                resetForwardNumText()

                resetLowFansHotLike()
            }
        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * mContentView is lateinit, so it must be assigned before dismiss() or hide(), or the read
     * throws. hide() runs only if the panel is still visible.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            // The isRecycled check makes a repeated dismiss() harmless.
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    override fun hide() {
        // Y moves from 0 to 1 times the view's own height, so the panel slides down off screen in
        // 500 ms.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            // Expanded items are collapsed only after the slide ends. GONE is set last so the
            // panel stays visible for the whole slide.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    it.forEach {
                        if (!it.value.isCollapse()) {
                            it.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)
    }
}
