/*
 * Hosts two MonitorTiktokShopCoopHostSubFragment tabs in childFragmentManager, tagged with the
 * live and video cooperation labels, and switches between them by hiding and showing. The
 * "coopType" argument picks the starting tab and defaults to LIVE. mFragments tracks every child,
 * including ones the manager restores, so group, category, scroll and search calls reach both
 * tabs. The category and group are also kept in fields so that tabs created later receive them in
 * their arguments.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.network.support.ApiConstants

class MonitorTiktokShopCoopHostFragment : BaseFragment() {
    private var mGroupId: String = "-4"
    val LIVE = "直播合作"
    val VIDEO = "作品合作"
    /**
     * Tag of the tab shown now. It stays empty until the first switch.
     */
    private var mLastFragmentTag = ""
    private val mFragments = arrayListOf<Fragment>()

    private var mRecoverParams: String = ""

    private var mRootId: String = ""

    /**
     * Any string other than the two labels is ignored.
     */
    fun setItemType(itemType: String) {
        when (itemType) {
            VIDEO -> {
                changeFragmentByTag(VIDEO)
            }

            LIVE -> {
                changeFragmentByTag(LIVE)
            }
        }
    }

    override fun loadData() {
        mRecoverParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        val coopType = arguments?.getString("coopType") ?: LIVE
        if (coopType == VIDEO) {
            setItemType(VIDEO)
        } else {
            setItemType(LIVE)
        }

    }

    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        // With no children created yet, nothing is forwarded. loadData builds the first tab later.
        if (mFragments.size == 0) {
            return
        }
        // 先切换到参数对应的合作类型，再把参数交给当前子页面
        val coopType = arguments?.getString("coopType") ?: LIVE
        if (coopType == VIDEO) {
            setItemType(VIDEO)
        } else {
            setItemType(LIVE)
        }
        // This works right after the switch because changeFragmentByTag runs its transaction
        // synchronously and updates mLastFragmentTag.
        getCurrentFragment()?.setRecoverParams(requestParams)
    }

    private fun getCurrentFragment(): MonitorTiktokShopCoopHostSubFragment? {
        val fm = childFragmentManager
        return fm.findFragmentByTag(mLastFragmentTag) as? MonitorTiktokShopCoopHostSubFragment
    }

    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }


    private fun changeFragmentByTag(fragmentTag: String) {
        // Choosing the tab already shown does nothing, so repeated popup picks create no
        // transactions.
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // Tabs restored by the manager after recreation are tracked here, and the other tab is hidden.
        for (tag in listOf(LIVE, VIDEO)) {
            val restored = fm.findFragmentByTag(tag) ?: continue
            if (!mFragments.contains(restored)) mFragments.add(restored)
            if (tag != fragmentTag) transaction.hide(restored)
        }
        // An existing tab is shown again with its state kept. Otherwise a new one is added under
        // the tag.
        if (fm.findFragmentByTag(fragmentTag) != null) {
            transaction.show(fm.findFragmentByTag(fragmentTag)!!)
        } else {
            transaction.add(R.id.mFlRootShopCoopHost, newInstanceByTag(fragmentTag), fragmentTag)
        }
        if (fm.findFragmentByTag(mLastFragmentTag) != null) {
            transaction.hide(fm.findFragmentByTag(mLastFragmentTag)!!)
        }
        transaction.commitAllowingStateLoss()
        // Runs the commit now so later lookups by tag find the fragment.
        fm.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    /**
     * Only the tab matching the "coopType" argument gets mRequestParams. For example, coopType
     * VIDEO with tag LIVE builds a live tab without REQUEST_PARAMS.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val fragment = MonitorTiktokShopCoopHostSubFragment()
        val bundle = Bundle()
        if (arguments?.getString("coopType") == VIDEO && fragmentTag == VIDEO) {
            bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        } else if (arguments?.getString("coopType") == LIVE && fragmentTag == LIVE) {
            bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        }
        bundle.putString("type", fragmentTag)
        bundle.putString("groupId", mGroupId)
        bundle.putString("rootCategoryId", mRootId)
        fragment.arguments = bundle
        this.mFragments.add(fragment)
        return fragment
    }


    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_shop_coop_host

    /**
     * Updates the stored id for future tabs and pushes it to every existing child, hidden ones
     * included.
     */
    fun setRootCategoryId(rootCategoryId: String) {
        mRootId = rootCategoryId
        mFragments.forEach {
            if (it is MonitorTiktokShopCoopHostSubFragment) {
                it.setCategoryName(rootCategoryId)
            }
        }
    }


    /**
     * Same pattern for the group: the id is stored for new tabs and both name and id are sent to
     * current children.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        mFragments.forEach {
            if (it is MonitorTiktokShopCoopHostSubFragment) {
                it.setGroupId(groupName, groupId)
            }
        }
    }

    /**
     * Scrolls every child, not only the visible tab.
     */
    fun scrollToTop() {
        mFragments.forEach {
            if (it is MonitorTiktokShopCoopHostSubFragment) {
                it.scrollToTop()
            }
        }
    }

    fun toSearchActivity() {
        mFragments.forEach {
            if (it is MonitorTiktokShopCoopHostSubFragment) {
                it.toSearchActivity()
            }
        }
    }

    override fun getPagePath(): String {
        return "placeHolder"
    }
}
