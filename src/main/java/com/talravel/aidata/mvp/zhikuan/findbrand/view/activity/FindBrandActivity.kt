/*
 * Shows three swipeable pages under a tab strip: a hot-brand detail page, a blogger album filter
 * page created with "2", and the full brand index page. Selecting a tab moves the pager, and
 * swiping the pager moves the tab, so the two always match. The starting page is the title that
 * matches the "page" intent extra, or the first page if nothing matches.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.activity

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentFindBrandBinding
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerCompilationAlbumFilterFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.IndexBrandAllFragment

import org.greenrobot.eventbus.EventBus

class FindBrandActivity : BaseActivity() {

    private val mBinding by viewBinding(FragmentFindBrandBinding::inflate)

    override fun getLayoutId(): Int = R.layout.fragment_find_brand

    private var mFragments = arrayListOf<Fragment>()

    override fun initWidget() {
        super.initWidget()
        disableLoadingViewTopMargin()
        initTag()
    }

    private fun initTag() {
        // Clearing first stops pages from being added twice if initTag runs again.
        mFragments.clear()
        // These titles must be in the same order as the fragments added below: 0 is hot brands, 1
        // is the blogger filter, 2 is the full index.
        val titles = resources.getStringArray(R.array.zk_array_find_brand)
        val hotBrandDetailFragment = HotBrandDetailFragment()
        val indexBrandAllFragment = IndexBrandAllFragment()
        mFragments.add(hotBrandDetailFragment)
        mFragments.add(BloggerCompilationAlbumFilterFragment.newInstance("2"))
        mFragments.add(indexBrandAllFragment)
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, titles, mFragments)
        mBinding.mVpFindBrand.adapter = fragmentAdapter
        mBinding.mStlFindBrand.setTextsize(14F)
        mBinding.mStlFindBrand.setSelectTextsize(14F)
        mBinding.mStlFindBrand.setViewPager(mBinding.mVpFindBrand, titles)
        // Tab selection drives the pager, and the page listener below drives the tab. Reselecting
        // a tab does nothing.
        mBinding.mStlFindBrand.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.mVpFindBrand.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.mVpFindBrand.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mBinding.mStlFindBrand.currentTab = position
            }

        })
        // A missing extra or an unknown title gives -1, which falls back to page 0. An extra equal
        // to titles[2] opens the full index.
        val position = titles.indexOf(intent.getStringExtra("page"))
        mBinding.mVpFindBrand.currentItem = if(position<0) 0 else position
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate any of them.
        mBinding.mVpFindBrand.offscreenPageLimit = 3
        mBinding.mTvBack.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }


}
