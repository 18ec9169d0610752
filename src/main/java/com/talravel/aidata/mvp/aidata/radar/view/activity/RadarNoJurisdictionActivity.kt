/*
 * Shows the radar page to users who lack access to it, with a header styled like the news radar
 * screen and two purchase buttons. Both buttons open a call-phone dialog. The header offsets
 * include an extra 44dp, and a NestedScrollView listener switches the header icon, the button and
 * the toolbar between an expanded look and a white toolbar as the page scrolls.
 */
package com.talravel.aidata.mvp.aidata.radar.view.activity

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.login.view.dialog.CallPhoneDialog
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.activity_news_radar_no_jurisdiction.*
import kotlin.math.abs

class RadarNoJurisdictionActivity : BaseActivity() {

    /**
     * Stays null until a purchase button is first tapped; it then refers to the most recently
     * created dialog.
     */
    private var mCallPhoneDialog: CallPhoneDialog? = null

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog held in the field so it is not left showing when the activity goes
        // away.
        mCallPhoneDialog?.dismiss()
        StatusBarUtil.setDarkMode(this)

    }

    override fun initWidget() {
        super.initWidget()
        val lp1 = mIvRadarTitleBg.layoutParams
        // Same sizing as the news radar header, plus an extra 44dp.
        lp1.height = AppUtils.dp2px(176f) + StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(44f)

        val lp2 = mLlRadarContent.layoutParams as ViewGroup.MarginLayoutParams
        lp2.topMargin = AppUtils.dp2px(108f) + StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(44f)

        val lp3 = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        lp3.topMargin = StatusBarUtil.getStatusBarHeight(this)

        mTvBuyNow.setOnClickListener {
            show()
        }

        mTvBuyNowBottom.setOnClickListener {
            show()
        }

        mSV.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (abs(scrollY) < AppUtils.dp2px(30f)) {
                mIvRadar.visibility = View.VISIBLE
                mTvBuyNow.visibility = View.VISIBLE
                mTvTips.visibility = View.VISIBLE
            } else {
                mIvRadar.visibility = View.INVISIBLE
                mTvBuyNow.visibility = View.INVISIBLE
                mTvTips.visibility = View.INVISIBLE
            }

            //当Toolbar滚动超过白色背景区域高度
            if (abs(scrollY) > AppUtils.dp2px(138f).minus(AppUtils.dp2px(44f))) {
                toolbar.setBackgroundColor(AppUtils.getColor(R.color.white))
                //状态栏和标题
                mViewStatus.visibility = View.VISIBLE
                StatusBarUtil.setLightMode(this)
                //返回按钮
                tv_back.setTextColor(AppUtils.getColor(R.color.black_262626))
                mTvTitle.visibility = View.VISIBLE
            } else {
                toolbar.background = null
                mViewStatus.visibility = View.INVISIBLE
                tv_back.setTextColor(AppUtils.getColor(R.color.white))
                mTvTitle.visibility = View.INVISIBLE
                StatusBarUtil.setDarkMode(this)
            }
        })

    }

    /**
     * Each call creates a new dialog and replaces the field, which then refers to this latest
     * dialog.
     */
    private fun show() {
        mCallPhoneDialog = CallPhoneDialog(this, R.layout.dialog_account_preview)
        mCallPhoneDialog?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_radar_no_jurisdiction
    }
}
