/*
 * Hosts the site-library tab pager with the tabs "全部" and "站点合辑". It reads the requested sub page
 * and deep-link text from the fragment arguments. It flags "站点合辑" as a new title, then selects the
 * tab whose title matches the request.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site

import com.talravel.aidata.mvp.aidata.lib.view.fragment.BaseLibTitleContainerFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerCompilationAlbumFilterFragment
import com.talravel.aidata.mvp.zxh.note.model.FragmentTab
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.FragmentHelper

class ZkSiteLibRootFragment : BaseLibTitleContainerFragment() {

    private var mInitPageSelectPageTitle: String = ""

    private var mDeepLinkParams: String = ""

    override fun initVariables() {
        super.initVariables()
        // A missing argument becomes an empty string, which matches no tab title.
        mInitPageSelectPageTitle = arguments?.getString("sub_page") ?: ""
        mDeepLinkParams = arguments?.getString(ApiConstants.DEEP_LINK_PARAMS) ?: ""
    }

    override fun initViewPager() {
        // Runs before super.initViewPager so the new-title marking is set before the base class
        // builds the tabs.
        mStl.setShowNewTitleList(
            listOf("站点合辑"),
            "guide_find_blogger_blogger_pack_new"+"站点合辑"
        )
        super.initViewPager()
    }

    override fun injectFragmentTabs(tabs: MutableList<FragmentTab>) {
        // Tab order sets the pager index: "全部" is 0 and "站点合辑" is 1.
        tabs.add(FragmentTab("全部", FragmentHelper.newInstance(ZkSiteLibFilterFragment::class.java)))

        val mapQuery = mutableMapOf<String, String>()
        if (mInitPageSelectPageTitle == "站点合辑") {
            mapQuery[ApiConstants.DEEP_LINK_PARAMS] = mDeepLinkParams
        }
        tabs.add(
            FragmentTab(
                "站点合辑",
                BloggerCompilationAlbumFilterFragment.newInstance("3")
            )
        )
    }

    override fun navigatePage() {
        // For example, sub_page "站点合辑" gives index 1 and selects that page. No match gives -1,
        // which is filtered out, so the current page is kept.
        mFragmentTabs.indexOfFirst { it.title == mInitPageSelectPageTitle }?.takeIf { it != -1 }
            ?.run {
                mVp.currentItem = this
            }
    }
}
