/*
 * Builds a camera screen with two swipeable pages, image search and scan, in a ViewPager, kept in
 * step with a segment tab bar. initWidget fills the page and title lists before the tab bar reads
 * the titles, then may jump to the scan page if the intent asks for it. A tab tap moves the pager
 * through switchPage, and a swipe moves the tab through onPageSelected. The back key goes first to
 * the image-search page when it is showing. notifyBottomSheetVisibleChanged hides the tab bar and
 * back button and locks swiping while a bottom sheet is open.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActCameraNewBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.scan.view.fragment.ScanFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraSearchFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.stSelect
import com.talravel.aidata.widget.new_guide.NewGuide

class CameraActivity : BaseActivity() {

    companion object {
        const val ENTER_TYPE_SCAN = "enter_type_scan"
        const val EXTRA_ENTER_TYPE = "extra_enter_type"
    }

    private val mBinding by viewBinding(ActCameraNewBinding::inflate)
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Parallel to mTitleList: the fragment at index i is the page titled by entry i, so both lists
     * must be filled in the same order.
     */
    private val mFragment = mutableListOf<Fragment>()
    private var mImageSearchFragment: CameraSearchFragment? = null
    private var mScanFragment: ScanFragment? = null
    private val mTitleList = mutableListOf<String>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("newConfig", newConfig.toString())
        // Only the image-search page is told about the configuration change; the scan page gets no
        // call here.
        mImageSearchFragment?.clearSize()
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window?.attributes
            if (lp != null) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window?.attributes = lp
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_camera_new
    }

    override fun initWidget() {
        super.initWidget()
        mWidth = AppUtils.getScreenWidth()
        mHeight = AppUtils.getScreenHeight()

        App.instance.checkCameraActivity(this)

        // Order matters: initViewPager fills mTitleList, and initBottomTabLayout passes that list
        // to the tab bar, so swapping these calls would give the tab bar no tabs.
        initViewPager()
        initBottomTabLayout()

        if (intent.getStringExtra(EXTRA_ENTER_TYPE) == ENTER_TYPE_SCAN) {
            // With pages [search, scan], indexOf gives 1; if the scan fragment were null the pager
            // stays on page 0. The tab is then set to match the pager.
            mBinding.mVp.currentItem = mScanFragment?.let { mFragment.indexOf(it) } ?: 0
            mBinding.mSegTl.stSelect(mBinding.mVp.currentItem)
        }


        mBinding.mItvBack.setOnClickListener { finish() }
    }

    private fun initViewPager() {
        mTitleList.add("智能图搜")
        mFragment.add(CameraSearchFragment().also { mImageSearchFragment = it })
        mTitleList.add("扫一扫")
        mFragment.add(ScanFragment().also { mScanFragment = it })

        val adapter = RemoveableFragmentAdapter(supportFragmentManager, mTitleList.toTypedArray(), mFragment, false)
        mBinding.mVp.adapter = adapter

        // Set to the page count (2 here), so neither page is torn down when the other is shown.
        mBinding.mVp.offscreenPageLimit = mTitleList.size

        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                mBinding.mSegTl.stSelect(position)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    private fun initBottomTabLayout() {
        mBinding.mSegTl.setTabData(mTitleList.toTypedArray())

        mBinding.mSegTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

                switchPage(position)

            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Starts with the first tab (image search) selected, matching the pager's default page.
        mBinding.mSegTl.stSelect(0)
    }

    private fun switchPage(position: Int) {
        mBinding.mSegTl.stSelect(position)
        // Passing false switches pages without the swipe animation.
        mBinding.mVp.setCurrentItem(position, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NewGuide.with(this).dismiss()
            // getOrNull yields null rather than throwing if the pager index is outside the
            // fragment list.
            val currentFragment = mFragment.getOrNull(mBinding.mVp.currentItem)
            // Only the image-search page is given the key; if it returns true the event is
            // consumed, otherwise normal back handling runs.
            if (currentFragment == mImageSearchFragment) {
                //活动未处理，判断是否要处理
                if (mImageSearchFragment?.onKeyDown(keyCode, event) == true) {
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }


    //用于处理底下sheet show/hide，影响的 vp 及其 tab
    fun notifyBottomSheetVisibleChanged(isShow: Boolean) {
        // A shown sheet (isShow true) hides the tab bar and back button and disables swiping; a
        // hidden sheet restores all three.
        val visible = if (isShow) View.GONE else View.VISIBLE
        mBinding.mSegTl.visibility = visible
        mBinding.mItvBack.visibility = visible
        mBinding.mVp.isScrollEnabled(!isShow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the status bar to light mode on the way out, after initStatusBar made it
        // transparent.
        StatusBarUtil.setLightMode(this)
    }
}
