/*
 * Shows goods media as swipeable pages: a picture page always, and a video page only when a video
 * URL is given. A tab strip is kept in step with the pager. initPictureVp builds the pages,
 * adapter and tabs, and mMediaFragmentList mirrors the pages handed to the adapter.
 * switchMediaPage is the one place that moves both tab and pager, and it is called from tab clicks
 * and from the pager's page-selected callback.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsPictureFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsVideoFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.utils.FragmentHelper

import kotlinx.android.synthetic.main.frag_zxh_goods_detail_media_root.*

class ZxhGoodsDetailMediaRootFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    private var mPictureFragment: GoodsPictureFragment? = null
    private var mVideoFragment: GoodsVideoFragment? = null

    private val mMediaFragmentList = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.frag_zxh_goods_detail_media_root

    private fun initPictureVp(
        defaultPicUrl: String?,
        videoUrl: String? = null
    ) {

        // Returns early only when both the picture page and the video page already exist.
        if (mPictureFragment != null && mVideoFragment != null) {
            return
        }

        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String>()

        // A blank default picture URL passes an empty argument map instead of a blank extra.
        mPictureFragment = FragmentHelper.newInstance(
            GoodsPictureFragment::class.java,
            "",
            if (defaultPicUrl.isNullOrBlank()) emptyMap() else
                mapOf("extra_default_pic_url" to defaultPicUrl)
        )
        fragments.add(mPictureFragment!!)
        titles.add("图片")

        // Titles and fragments grow in the same order, so index 0 is always the picture page and
        // index 1 the video page.
        if (!videoUrl.isNullOrBlank()) {
            titles.add("视频")
            mVideoFragment = GoodsVideoFragment()
            fragments.add(mVideoFragment!!)
        }

        mViewBanner.adapter = RemoveableFragmentAdapter(
            childFragmentManager,
            titles.toTypedArray(),
            fragments,
            false
        )
        // Keeps every page alive: 2 pages with a video, 1 without.
        mViewBanner.offscreenPageLimit = fragments.size
        mViewBanner.addOnPageChangeListener(this)

        /*-1.点击区域以切换当前页;-*/
        mMediaTabLayout.visibility = if (fragments.size == 1) View.GONE else View.VISIBLE
        // With a single page the tab strip is hidden. The tab titles reuse the pager's titles, so
        // positions match one to one.
        mMediaTabLayout.setTabData(titles.toTypedArray())
        mMediaTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchMediaPage(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mMediaFragmentList.clear()
        mMediaFragmentList.addAll(fragments)
    }

    private fun switchMediaPage(position: Int) {
        // Sets both without smooth scrolling, so tab and pager end on the same position whichever
        // side started the change.
        mMediaTabLayout.currentTab = position
        mViewBanner.setCurrentItem(position, false)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        switchMediaPage(position)
    }
}
