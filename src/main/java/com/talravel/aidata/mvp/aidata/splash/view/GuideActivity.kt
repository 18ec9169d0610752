/*
 * Shows the five-page guide pager with a dot row that follows the selected page. When the user
 * taps the use-now button or presses back, it leaves for a start screen. That screen is picked
 * from the "type" intent extra, and the login flow is used when the extra is missing.
 */
package com.talravel.aidata.mvp.aidata.splash.view

import android.content.Intent
import android.view.KeyEvent

import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.splash.adapter.GuideVpAdapter
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {

    private var mType = "login"

    override fun initWidget() {
        super.initWidget()
        mType = intent.getStringExtra("type") ?: "login"
        mVpList.adapter = GuideVpAdapter(this, mVpList)
        // With five pages and a limit of five, every page stays attached once it has been created.
        mVpList.offscreenPageLimit = 5
        mHslPoint.addPoint(5, 2)

        // The first dot is marked by hand because onPageSelected does not fire for the page shown
        // at start.
        mHslPoint.selectPoint(0)
        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(positionCurrent: Int, offset: Float, offsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mHslPoint.selectPoint(position)
            }
        })

        mTvUseNow.setOnClickListener {
            // Taps that come too quickly are dropped, so only one start screen is launched.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }

            startHomePage()
        }
    }

    // Back runs the same navigation as the button and consumes the event, so it never simply
    // closes the guide.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            startHomePage()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }


    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    private fun startHomePage() {
        // Every branch finishes the guide so that back from the next screen does not return here.
        // Only the login branch turns off the transition animation, and any type other than
        // "aiData" or "login" opens ZkHomeActivity.
        when (mType) {
            "aiData" -> {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }

            "login" -> {
                val intent = Intent(this, LoginFirstActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }

            else -> {
                val intent = Intent(this, ZkHomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

}
