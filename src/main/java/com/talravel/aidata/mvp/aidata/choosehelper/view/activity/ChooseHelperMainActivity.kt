/*
 * Hosts a three-tab screen whose bottom radio group switches between the find, today and mine
 * fragments. The fragments are shown and hidden in one container rather than replaced, so each
 * keeps its state. The today tab uses a dark status bar and dark tab styling, and the other two
 * use light styling, so switching tabs also restyles the bar. Three filter overlays are inflated
 * on first use and reused afterwards, and date-picker results are sent to them by request code.
 * Customer counts from the presenter control whether the find tab is visible, and they are passed
 * on to the fragments and to EventBus subscribers.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMainContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateCustomerCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperMainPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperFindPageFragment
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperMineFragment
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperTodayFragment
import com.talravel.aidata.mvp.aidata.choosehelper.view.manager.ChooseHelperMineBuyGoodsFilterManager
import com.talravel.aidata.mvp.aidata.choosehelper.view.manager.ChooseHelperMineGoodsFilterManager
import com.talravel.aidata.mvp.aidata.choosehelper.view.manager.ChooseHelperPreferManager
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.activity_choose_helper.*
import org.greenrobot.eventbus.EventBus

class ChooseHelperMainActivity : BaseInjectActivity<ChooseHelperMainPresenter>(), ChooseHelperMainContract.View {

    /**
     * Overlay managers stay null until the matching show*View call inflates them, so
     * onActivityResult and onKeyDown use safe calls on them.
     */
    private var mChooseLayout: GoodsMainManagerImpl? = null
    private var mGoodsFilterLayout: GoodsMainManagerImpl? = null
    private var mBuyGoodsFilterLayout: GoodsMainManagerImpl? = null

    /**
     * Starts empty so the first tab switch never returns early, and findFragmentByTag("") finds
     * nothing to hide.
     */
    private var mLastFragmentTag = ""
    /**
     * These three fields are assigned in bindViews before any tab is checked, and newInstanceByTag
     * depends on that order.
     */
    private var mChooseHelperFindFragment: ChooseHelperFindPageFragment? = null
    private var mChooseHelperTodayFragment: ChooseHelperTodayFragment? = null
    private var mChooseHelperMineFragment: ChooseHelperMineFragment? = null
    /**
     * Holds the bottom-bar animation that is running, so that the next show or hide can cancel it
     * before it starts its own.
     */
    private var mBottomBarAnimator: Animator? = null


    override fun getLayoutId(): Int = R.layout.activity_choose_helper

    override fun initWidget() {
        super.initWidget()

        bindViews()
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Asks the presenter for the customer count; the count-handling view methods at the end of the
     * class update the find tab from it.
     */
    override fun loadData() {
        mPresenter.getCustomerCount()
    }

    private fun bindViews() {
        val todayString = DateUtils.getToday()
        // Fragments the system restored after recreation are reused by tag, so a second copy is
        // not added to the container.
        mChooseHelperFindFragment = supportFragmentManager.findFragmentByTag("choose_helper_find") as? ChooseHelperFindPageFragment ?: ChooseHelperFindPageFragment()
        mChooseHelperTodayFragment = supportFragmentManager.findFragmentByTag("choose_helper_today") as? ChooseHelperTodayFragment ?: ChooseHelperTodayFragment()
        mChooseHelperMineFragment = supportFragmentManager.findFragmentByTag("choose_helper_mine") as? ChooseHelperMineFragment ?: ChooseHelperMineFragment()
        rb_today.text = todayString
        // Each branch sets all three tab icons. The status-bar mode and the text colours change
        // only when the selection crosses into or out of the today tab, because only that tab uses
        // dark styling.
        rg_menu.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_find -> {
                    mVBGBlack.visibility = View.GONE
                    // Moving from mine to find leaves the light colours alone, because they are
                    // already set.
                    if (mLastFragmentTag == "choose_helper_today") {
                        //切换
                        StatusBarUtil.setLightMode(this@ChooseHelperMainActivity)
                        rb_today.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_light_text_selector))
                        rb_find.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_light_text_selector))
                        rb_mine.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_light_text_selector))
                    }
                    rb_today.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_today_light_unselected_icon), null, null)
                    rb_mine.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_mine_light_unselected_icon), null, null)
                    rb_find.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_find_light_icon), null, null)
                    changeFragmentByTag("choose_helper_find")

                }
                R.id.rb_mine -> {
                    mVBGBlack.visibility = View.GONE
                    rb_today.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_today_light_unselected_icon), null, null)
                    rb_mine.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_mine_light_icon), null, null)
                    rb_find.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_find_light_unselected_icon), null, null)

                    if (mLastFragmentTag == "choose_helper_today") {
                        //切换
                        StatusBarUtil.setLightMode(this@ChooseHelperMainActivity)
                        rb_today.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_light_text_selector))
                        rb_find.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_light_text_selector))
                        rb_mine.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_light_text_selector))

                    }
                    changeFragmentByTag("choose_helper_mine")
                }
                R.id.rb_today -> {
                    // The black background view is visible only behind the today tab.
                    mVBGBlack.visibility = View.VISIBLE
                    // Also true on the first check, when mLastFragmentTag is still empty, so the
                    // dark styling is applied at startup.
                    if (mLastFragmentTag != "choose_helper_today") {
                        StatusBarUtil.setDarkMode(this@ChooseHelperMainActivity)
                        rb_today.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_dark_text_selector))
                        rb_find.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_dark_text_selector))
                        rb_mine.setTextColor(resources.getColorStateList(R.drawable.choose_helper_tab_dark_text_selector))
                    }
                    rb_today.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_today_dark_icon), null, null)
                    rb_mine.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_mine_unselected_icon), null, null)
                    rb_find.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.choose_helper_find_unselected_icon), null, null)
                    changeFragmentByTag("choose_helper_today")
                }
            }
        }

        // Checking the radio button fires the listener above, so the today fragment is added and
        // the dark styling is applied before the first frame.
        rg_menu.check(R.id.rb_today)

        // 拦截底部栏的点击，避免穿透
        mClBottom.setOnClickListener {

        }
    }

    /**
     * Example: going from today to find the first time, find is not found and is added, today is
     * hidden, and the last tag becomes find. Going back to today finds it, shows it and refreshes
     * its list. commitAllowingStateLoss avoids an exception when the state is already saved.
     * executePendingTransactions applies the change at once, so later tag lookups see it.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            val currentFragment = fragmentManager.findFragmentByTag(fragmentTag)!!
            transaction.show(currentFragment)
            onFragmentChecked(currentFragment, fragmentTag)
        } else {
            transaction.add(R.id.frame_home_content, newInstanceByTag(fragmentTag), fragmentTag)
        }
        (fragmentManager.findFragmentByTag(mLastFragmentTag))?.let {
            transaction.hide(it)
        }

        transaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()

        mLastFragmentTag = fragmentTag

    }

    /**
     * Only a today fragment that is shown again refreshes its recommendations; a freshly added
     * fragment does not get this call.
     */
    private fun onFragmentChecked(currentFragment: Fragment, fragmentTag: String) {
        if (fragmentTag == "choose_helper_today") {
            (currentFragment as? ChooseHelperTodayFragment)?.refreshRecommendList()
        }
    }

    /**
     * Any tag other than today or find gives the mine fragment, and the !! assumes bindViews has
     * run.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        if (fragmentTag == "choose_helper_today") {
            return mChooseHelperTodayFragment!!
        }else if (fragmentTag == "choose_helper_find"){
            return mChooseHelperFindFragment!!
        }else{
            return mChooseHelperMineFragment!!
        }
    }

    /**
     * Sends start and end dates to the overlay that opened the picker: 202 goes to the prefer
     * overlay, 207 to the goods filter and 208 to the buy-goods filter. A missing extra becomes
     * "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results without an intent, are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return

        if (requestCode == 202) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }

        if (requestCode == 207) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mGoodsFilterLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }

        if (requestCode == 208) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mBuyGoodsFilterLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }
    }

    /**
     * The first call inflates the overlay into flRoot and builds the manager with the map and
     * callback. Later calls reuse that manager, swapping in the new callback before showing it
     * with the new map. The two methods below follow the same pattern with their own containers.
     */
    fun showChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        if (mChooseLayout == null) {
            layoutInflater.inflate(R.layout.choose_helper_base_blur_view, flRoot)
            mChooseLayout = ChooseHelperPreferManager(this, flRoot, mParamMap, function)
        } else {
            mChooseLayout?.setFunction(function)
            mChooseLayout?.show(mParamMap)
        }

    }

    fun showGoodsFilterView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        if (mGoodsFilterLayout == null) {
            layoutInflater.inflate(R.layout.choose_helper_mine_goods_filter, flGoodsRoot)
            mGoodsFilterLayout = ChooseHelperMineGoodsFilterManager(this, flGoodsRoot, mParamMap, function)
        } else {
            mGoodsFilterLayout?.setFunction(function)
            mGoodsFilterLayout?.show(mParamMap)
        }

    }

    fun showBuyGoodsFilterView(filterMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        if (mBuyGoodsFilterLayout == null) {
            layoutInflater.inflate(R.layout.choose_helper_buy_goods_filter, flBuyGoodsRoot)
            mBuyGoodsFilterLayout = ChooseHelperMineBuyGoodsFilterManager(this, flBuyGoodsRoot, filterMap, function)
        } else {
            mBuyGoodsFilterLayout?.setFunction(function)
            mBuyGoodsFilterLayout?.show(filterMap)
        }

    }

    /**
     * Returns the status bar to light mode, undoing the dark mode that the today tab may have set.
     */
    override fun onDestroy() {
        super.onDestroy()
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Back closes only the prefer overlay, and only while flRoot is visible; returning true
     * consumes the key so the activity stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flRoot.visibility == View.VISIBLE && mChooseLayout != null) {
                mChooseLayout?.hide()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Slides the bar up from 84dp below its place to its resting position. Visibility is set in
     * onAnimationStart so that a bar left GONE by hideBottomBar appears again.
     */
    fun showBottomBar() {
        mBottomBarAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(mClBottom, "translationY", AppUtils.dp2px(84f).toFloat(), 0f)
        mBottomBarAnimator = animator
        animator.duration = 200L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                mClBottom.visibility = View.VISIBLE
            }

        })
        animator.start()
    }

    fun hideBottomBar() {
        // Cancelling a running show stops it where it is, and the hide then starts from 0, so the
        // bar can jump.
        mBottomBarAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(mClBottom, "translationY", 0f, AppUtils.dp2px(84f).toFloat())
        mBottomBarAnimator = animator
        animator.duration = 200L
        animator.addListener(object : Animator.AnimatorListener {
            // Set by cancel so that onAnimationEnd, which Android also calls after a cancel, does
            // not set GONE on a bar that showBottomBar is bringing back.
            private var canceled = false

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) {
                    mClBottom.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animator.start()
    }

    /**
     * 更新发现Item的显示
     */
    override fun showFindItem(count: Int) {
        // Acts only when the find tab changes from hidden to visible. Example: a count of 3 while
        // find is hidden tells the today fragment, gives the find and mine fragments arguments of
        // {count=3} and shows the tab. A later count of 5 while the tab is visible does nothing.
        if (count > 0) {
            if (rb_find.visibility != View.VISIBLE) {
                mChooseHelperTodayFragment?.onCustomerCountChange(count)
                val bundle = Bundle()
                bundle.putInt("count", count)
                mChooseHelperFindFragment?.arguments = bundle
                mChooseHelperMineFragment?.arguments = bundle
                rb_find.visibility = View.VISIBLE
            }
        } else {
            if (rb_find.visibility != View.GONE) {
                rb_find.visibility = View.GONE
                // If the tab being hidden was selected, today is checked instead, and the listener
                // switches to the today fragment.
                if ((rg_menu?.checkedRadioButtonId ?: -1) == R.id.rb_find) {
                    rg_menu?.check(R.id.rb_today)
                }
            }
        }
    }

    override fun onUserCustomerChanged(hasCustomer: Boolean, count: Int) {
        // Posted as sticky so that subscribers registering after this call still receive the
        // latest count.
        EventBus.getDefault().postSticky(UpdateCustomerCountBean(hasCustomer, count))
        // 更新用户是否有客户
        if (hasCustomer) {
            // The today fragment gets the count in both branches. Unlike showFindItem, the find
            // and mine fragments get no arguments here.
            mChooseHelperTodayFragment?.onCustomerCountChange(count)
            if (rb_find.visibility != View.VISIBLE) {
                rb_find.visibility = View.VISIBLE
            }
        } else {
            mChooseHelperTodayFragment?.onCustomerCountChange(count)
            if (rb_find.visibility != View.GONE) {
                rb_find.visibility = View.GONE
            }

            // Falls back to today so that a hidden tab is never left selected.
            if ((rg_menu?.checkedRadioButtonId ?: -1) == R.id.rb_find) {
                rg_menu?.check(R.id.rb_today)
            }
        }
    }

}
