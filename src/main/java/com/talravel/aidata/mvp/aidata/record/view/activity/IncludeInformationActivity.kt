/*
 * Shows one IncludeInfoFragment tab per platform the user is authorized for, and opens on the tab
 * that matches the launch platformId. initWidget must run initViewPager before initTabLayout,
 * because the tab strip reads the fragment and title lists that initViewPager fills. When the user
 * has no platform authorization, the activity redirects to HomeActivity and finishes instead of
 * showing tabs. The title bar's right icon opens a popup whose only entry returns to the first
 * activity.
 */
package com.talravel.aidata.mvp.aidata.record.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityIncludeInformationBinding
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.record.view.fragment.IncludeInfoFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import com.talravel.aidata.network.support.ApiConstants

class IncludeInformationActivity:BaseActivity() {
    companion object{
        //platformId 为平台id
        // 8 <淘系店铺>
        // 18 <抖音达人>
        // 11 / 41 <INS博主>
        // 37 <小红书>
        fun start(context: Context, platformId: Int = 999){
            // A caller that omits platformId passes 999; setCurrentPageItem reads the extra with
            // the same default.
            val intent = Intent(context,IncludeInformationActivity::class.java)
            intent.putExtra("platformId",platformId)
            context.startActivity(intent)
        }
    }
    private val mBinding: ActivityIncludeInformationBinding by viewBinding(ActivityIncludeInformationBinding::inflate)
    /**
     * This is assigned only when at least one fragment exists, so reading it on the no-permission
     * path would throw.
     */
    private lateinit var mTitleList: Array<String>
    /**
     * Fragments are added in the same order as their titles, so each index addresses both lists.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE,0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_include_information
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(true)
            .titleViewBackgroundColor(Color.WHITE)
            .setTitle("提交收录")
            .setRightIconOnClickListener {
                showMenuPopWindow(it)
            }
            .build()
    }
    override fun initWidget() {
        super.initWidget()
        initViewPager()
        initTabLayout()
    }
    private fun initViewPager() {
        val titleList = mutableListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")){
            titleList.add("收录淘系店铺")
            mFragmentList.add(IncludeInfoFragment.newInstance(8))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")){
            titleList.add("收录抖音达人")
            mFragmentList.add(IncludeInfoFragment.newInstance(18))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
            titleList.add("收录INS博主")
            mFragmentList.add(IncludeInfoFragment.newInstance(11))
        }

        if (mFragmentList.size==0){
            // 无任何平台权限时回到首页
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("type", "淘系")
            // NEW_TASK with CLEAR_TASK empties the existing task, leaving HomeActivity as its
            // root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            // The return skips the adapter setup, so no pager is built for an activity that is
            // finishing.
            return
        }
        mTitleList = titleList.toTypedArray()
        val mPageListAdapter = RemoveableFragmentAdapter(supportFragmentManager,
            mTitleList, mFragmentList ,false)
        mBinding.mVp.setAdapter(mPageListAdapter)
        // Setting the limit to the page count keeps every fragment alive while the user switches
        // tabs.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                changeTabLayoutSelectState(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    private fun initTabLayout() {
        // This guard stops the method from reading mTitleList on the no-permission path, where it
        // was never assigned.
        if (mFragmentList.size==0){
            return
        }
        mBinding.mTabLayout.setViewPager(mBinding.mVp) //关联ViewPager
        // setCurrentItem(0) on a pager already at page 0 does not fire onPageSelected, so the
        // first tab is styled here directly.
        changeTabLayoutSelectState(0)
        mBinding.mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTabLayoutSelectState(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        setCurrentPageItem()
    }

    private fun setCurrentPageItem() {
        // The id is mapped to a keyword, and the first tab title containing that keyword wins. For
        // example, with Taobao and Douyin tabs and PLATFORM_ID_TIKTOK, the keyword "抖音" matches
        // index 1. An unmatched id keeps the keyword "淘系".
        val platformId = intent.getIntExtra("platformId",999)
        var platform = "淘系"
        when (platformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                platform = "淘系"
            }
            ApiConstants.PLATFORM_ID_INS -> {
                platform = "INS"
            }
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                platform = "抖音"
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                platform = "小红书"
            }
            ApiConstants.PLATFORM_ID_INS_ITEM -> {
                platform = "INS"
            }
        }
        // If no title contains the keyword, the index stays 0. This happens for "小红书", which no
        // tab title contains, and for "淘系" when the Taobao tab is absent.
        var index = 0
        for ((i, title) in mTitleList.withIndex()) {
            if (title.contains(platform)){
                index = i
                break
            }
        }
        mBinding.mVp.setCurrentItem(index)
    }
    /**
     * 更改标签选中状态
     *
     * @param position 选中标签下标
     */
    private fun changeTabLayoutSelectState(position: Int) {
        // Only the selected tab gets 20sp bold text. Every other tab is reset to 16sp plain text,
        // so only one tab ever looks selected.
        for (index in mFragmentList.indices) {
            if (position == index) {
                mBinding.mTabLayout.getTitleView(index).textSize = 20f
                mBinding.mTabLayout.getTitleView(index).paint.isFakeBoldText = true
            } else {
                mBinding.mTabLayout.getTitleView(index).textSize = 16f
                mBinding.mTabLayout.getTitleView(index).paint.isFakeBoldText = false
            }

        }
    }

    private fun showMenuPopWindow(anchorView: View) {
        // The popup manager is created on the first click and reused afterwards, so onBindData
        // builds the menu through this one instance.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(
                this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback{
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        when (item) {
                            // The clicked item is matched by its resource text, so the label added
                            // in onBindData and this comparison must use the same string.
                            getString(R.string.back_to_home) -> {
                                App.instance.backToFirstActivity()
                            }
                        }
                    }

                }
            )
        }
        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }
}
