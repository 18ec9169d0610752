/*
 * Hosts two sub-fragment tabs, HOT and NEW, in one container and switches between them by fragment
 * tag. loadData and setRecoverParams pick the tab from the "isNew" argument and fall back to HOT.
 * changeFragmentByTag creates a tab on first use, or shows the existing one and hides the others.
 * Each sub-fragment that is created or restored is kept in mFragments, so group, root category,
 * scroll and search calls reach every tab.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.network.support.ApiConstants

/**
 * 抖音店铺-单品
 */
class MonitorTiktokShopGoodsFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_shop_goods

    /**
     * Given to each sub-fragment when it is created, and changed by setGroupId.
     */
    private var mGroupId = "-4"

    /**
     * HOT and NEW are both the fragment tags and the values the "isNew" argument is compared
     * against.
     */
    val HOT = "热销"

    val NEW = "新品"

    /**
     * Stays empty until the first switch, so the first changeFragmentByTag call always goes ahead.
     */
    private var mLastFragmentTag = ""

    private val mFragments = ArrayList<Fragment>()

    /**
     * 恢复请求参数
     */
    private var mRecoverParams = ""

    override fun loadData() {
        mRecoverParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        setItemType(arguments?.getString("isNew") ?: HOT)
    }

    /**
     * Returns early before any tab exists. Otherwise it selects the tab again and passes the
     * params to the visible sub-fragment.
     */
    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        if (mFragments.size == 0) return

        setItemType(arguments?.getString("isNew") ?: HOT)

        val subFragment = getCurrentFragment()
        subFragment?.setRecoverParams(requestParams)

    }


    /**
     * Values other than HOT or NEW leave the current tab unchanged.
     */
    fun setItemType(itemType: String) {
        if (itemType == NEW) {
            changeFragmentByTag(NEW)
        } else if (itemType == HOT) {
            changeFragmentByTag(HOT)
        }
    }

    /**
     * Returns null before any tab has been shown.
     */
    private fun getCurrentFragment(): MonitorTiktokShopGoodsSubFragment? {
        return childFragmentManager.findFragmentByTag(mLastFragmentTag) as? MonitorTiktokShopGoodsSubFragment
    }

    /**
     * 根节点id
     */
    private var mRootId = ""

    override fun getPagePath(): String {
        return "placeHolder"
    }

    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) return

        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Tabs restored by the manager after recreation are tracked here, and the other tab is hidden.
        for (tag in listOf(HOT, NEW)) {
            val restored = fragmentManager.findFragmentByTag(tag) ?: continue
            if (!mFragments.contains(restored)) mFragments.add(restored)
            if (tag != fragmentTag) transaction.hide(restored)
        }

        // An existing tab is shown again, which keeps its state; a new one is only built the first
        // time its tag is used.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            transaction.show(fragmentManager.findFragmentByTag(fragmentTag)!!)
        } else {
            transaction.add(R.id.mFlRootShopGoods, newInstanceByTag(fragmentTag), fragmentTag)
        }

        fragmentManager.findFragmentByTag(mLastFragmentTag)?.let {
            transaction.hide(it)
        }
        transaction.commitAllowingStateLoss()
        // Runs the transaction right away, so that getCurrentFragment can find the new tab by tag
        // straight after the switch.
        fragmentManager.executePendingTransactions()

        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val fragment = MonitorTiktokShopGoodsSubFragment()
        val bundle = Bundle()
        // Only the tab that matches the "isNew" argument gets mRequestParams. For example, when
        // isNew is NEW, the HOT tab is created without them.
        if (arguments?.getString("isNew") == NEW && fragmentTag == NEW) {
            bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        } else if (arguments?.getString("isNew") == HOT && fragmentTag == HOT) {
            bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        }

        bundle.putString("type", fragmentTag)
        bundle.putString("groupId", mGroupId)
        bundle.putString("rootCategoryId", mRootId)
        fragment.arguments = bundle
        mFragments.add(fragment)
        return fragment
    }

    /**
     * The new id is stored for tabs created later and passed to the tabs that already exist.
     */
    fun setRootCategoryId(rootCategoryId: String) {
        mRootId = rootCategoryId
        mFragments.forEach {
            if (it is MonitorTiktokShopGoodsSubFragment) {
                it.setCategoryName(rootCategoryId)
            }
        }
    }

    /**
     * The new id is stored for tabs created later and passed to the tabs that already exist.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        mFragments.forEach {
            if (it is MonitorTiktokShopGoodsSubFragment) {
                it.setGroupId(groupName, groupId)
            }
        }
    }

    /**
     * Reaches hidden tabs as well as the visible one.
     */
    fun scrollToTop() {
        mFragments.forEach {
            if (it is MonitorTiktokShopGoodsSubFragment) {
                it.scrollToTop()
            }
        }
    }

    /**
     * Forwarded to every tracked sub-fragment, hidden ones included.
     */
    fun toSearchActivity() {
        mFragments.forEach {
            if (it is MonitorTiktokShopGoodsSubFragment) {
                it.toSearchActivity()
            }
        }
    }
}
