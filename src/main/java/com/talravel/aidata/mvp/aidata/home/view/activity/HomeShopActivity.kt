/*
 * Hosts two monitoring screens behind a bottom radio group, switching between a goods fragment and
 * a shop fragment by tag. Each fragment is added once and afterwards only shown or hidden, and
 * mLastFragmentTag records which one is visible. showChooseView creates a filter panel in flRoot
 * on first use and keeps it in mChooseLayout. That panel then receives date picker results, back
 * presses and the final dismiss.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsMonitorFragment
import com.talravel.aidata.mvp.aidata.goods.view.manager.GoodsHomeChooseManager
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.view.fragment.ShopMonitorFragment
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.TrackLogManager

class HomeShopActivity : BaseActivity() {

    /**
     * Tag of the fragment currently shown; it starts empty, so the first switch never matches it.
     */
    private var mLastFragmentTag = ""
    private var mChooseLayout: GoodsMainManagerImpl? = null

    override fun getLayoutId(): Int = R.layout.activity_home_shop

    override fun initWidget() {
        super.initWidget()
        // Runs before bindViews, so it happens before the initial tab check creates the first
        // fragment.
        HomePresenter.initGroupParam()
        bindViews()
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        // The cast requires the spacer's parent to be a LinearLayout; sizing it to the status bar
        // height keeps content below the transparent bar.
        val view = findViewById<View>(R.id.view_status)
        (view.layoutParams as LinearLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this@HomeShopActivity)
    }

    private fun bindViews() {
        //底部导航栏切换
        findViewById<RadioGroup>(R.id.rg_menu).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_monitor -> {
                        TrackLogManager.changePage("itemMonitoring")
                        changeFragmentByTag("monitor")
                    }
                    R.id.rb_shop -> {//店铺监控
                        TrackLogManager.changePage("shopMonitoring")
                        changeFragmentByTag("shop")
                    }
                }
            }
        })
        // The listener is attached first, so this check fires it and adds the shop fragment on
        // start.
        findViewById<RadioGroup>(R.id.rg_menu).check(R.id.rb_shop)
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val manager = this.supportFragmentManager
        val transaction = manager.beginTransaction()
        if (manager.findFragmentByTag(fragmentTag) != null) {
            transaction.show(manager.findFragmentByTag(fragmentTag) ?: throw NullPointerException())
        } else {
            // Example: the first tap on rb_monitor finds no monitor fragment, so a
            // GoodsMonitorFragment is added under that tag and the shop fragment is hidden.
            transaction.add(R.id.frame_home_content, newInstanceByTag(fragmentTag), fragmentTag)
        }
        if (manager.findFragmentByTag(mLastFragmentTag) != null) {
            transaction.hide(manager.findFragmentByTag(mLastFragmentTag) ?: throw NullPointerException())
        }
        transaction.commitAllowingStateLoss()
        // Running the transaction at once makes the new fragment findable by tag on the next
        // switch.
        manager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        // Any unknown tag falls back to a shop fragment.
        return when (fragmentTag) {
            "monitor" -> GoodsMonitorFragment()
            "shop" -> ShopMonitorFragment()
            else -> ShopMonitorFragment()
        }
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (data == null) return
        // Both date picker request codes go to the filter panel, with missing extras turned into
        // empty strings; nothing happens if the panel was never created.
        if (requestCode == 205 || requestCode == 204) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only while flRoot is visible and a panel exists; the panel is hidden
        // instead of the activity closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<FrameLayout>(R.id.flRoot).visibility == View.VISIBLE) {
            if (mChooseLayout != null) {
                mChooseLayout?.hide()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        super.onRestart()
        // Reports the current page again, because returning to this activity does not fire the tab
        // listener.
        val radioId = findViewById<RadioGroup>(R.id.rg_menu).checkedRadioButtonId
        when (radioId) {
            R.id.rb_monitor -> TrackLogManager.changePage("itemMonitoring")
            R.id.rb_shop -> TrackLogManager.changePage("shopMonitoring")
        }
    }

    //筛选框
    fun showChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        // Only the first call's callback is kept; later calls pass just the new parameter map to
        // show.
        if (mChooseLayout == null) {
            layoutInflater.inflate(R.layout.goods_choose_base_blur_view, findViewById<FrameLayout>(R.id.flRoot))
            mChooseLayout =
                    GoodsHomeChooseManager(this, findViewById<FrameLayout>(R.id.flRoot), mParamMap, function)
        } else {
            mChooseLayout?.show(mParamMap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mChooseLayout?.dismiss()
    }
}
