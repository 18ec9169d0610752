/*
 * Hosts two child MonitorTiktokHostCoopShopSubFragment tabs, keyed LIVE and VIDEO, in one
 * container and shows one at a time. loadData and setRecoverParams pick the tab from the coopType
 * argument, the popup callback picks it through setItemType, and changeFragmentByTag hides, shows
 * or adds the children. Every child that is created or restored is kept in mFragments. The group,
 * category, search and scroll methods walk that list to pass each call on to every tab.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.network.support.ApiConstants

class MonitorTiktokHostCoopShopFragment : BaseFragment() {
    private var mGroupId = "-4"
    /**
     * These labels double as the coopType argument values, the popup item texts and the child
     * fragment tags.
     */
    val LIVE = "直播合作"
    val VIDEO = "作品合作"

    /**
     * Starts empty, so it matches neither tag and the first switch always runs.
     */
    private var mLastFragmentTag = ""
    private val mFragments = ArrayList<Fragment>()
    private var mRecoverParams = ""

    /**
     * Any label other than the two constants is ignored.
     */
    fun setItemType(itemType: String) {
        if (itemType == LIVE) {
            changeFragmentByTag(LIVE)
        } else if (itemType == VIDEO) {
            changeFragmentByTag(VIDEO)
        }
    }

    /**
     * A missing coopType falls back to LIVE; any other value selects VIDEO.
     */
    override fun loadData() {
        mRecoverParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        val coopType = arguments?.getString("coopType") ?: LIVE
        if (coopType != LIVE) {
            setItemType(VIDEO)
        } else {
            setItemType(LIVE)
        }
    }

    /**
     * Does nothing until a tab exists, and reselecting the current tab changes nothing; only the
     * visible child receives the params.
     */
    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        if (mFragments.size == 0) return
        val coopType = arguments?.getString("coopType") ?: LIVE
        if (coopType != LIVE) {
            setItemType(VIDEO)
        } else {
            setItemType(LIVE)
        }
        getCurrentFragment()?.setRecoverParams(requestParams)
    }

    private fun getCurrentFragment(): MonitorTiktokHostCoopShopSubFragment? {
        val fragmentManager: FragmentManager = childFragmentManager
        return fragmentManager.findFragmentByTag(mLastFragmentTag) as? MonitorTiktokHostCoopShopSubFragment
    }

    /**
     * executePendingTransactions runs the commit at once, so a child that was just added can be
     * found by its tag straight after, which setRecoverParams relies on; commitAllowingStateLoss
     * lets the switch run even after the state is saved.
     */
    private fun changeFragmentByTag(fragmentTag: String) {

        if (fragmentTag == mLastFragmentTag) return
        val fragmentManager: FragmentManager = childFragmentManager
        //对fragment进行添加或者隐藏或者显示 开启事务
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Tabs restored by the manager after recreation are tracked here, and the other tab is hidden.
        for (tag in listOf(LIVE, VIDEO)) {
            val restored = fragmentManager.findFragmentByTag(tag) ?: continue
            // The contains check keeps duplicates out of mFragments, so the calls passed on to the
            // tabs reach each child once.
            if (!mFragments.contains(restored)) mFragments.add(restored)
            if (tag != fragmentTag) fragmentTransaction.hide(restored)
        }
        //判断被隐藏的fragment是否已经被添加
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            val currentFragment = fragmentManager.findFragmentByTag(fragmentTag)
            //如果被隐藏了就显示
            fragmentTransaction.show(currentFragment!!)
        } else {
            //如果没有被添加 就添加并设置tag
            fragmentTransaction.add(R.id.mFlRootCoopShop, newInstanceByTag(fragmentTag), fragmentTag)
        }

        //隐藏正在显示的fragment
        val currentFragment = fragmentManager.findFragmentByTag(mLastFragmentTag)
        currentFragment?.apply {
            fragmentTransaction.hide(this)
        }
        //提交事务
        fragmentTransaction.commitAllowingStateLoss()
        //马上执行
        fragmentManager.executePendingTransactions()
        //记录上一次显示的tag
        mLastFragmentTag = fragmentTag
    }

    /**
     * Only the tab that matches coopType receives mRequestParams: with coopType absent, the LIVE
     * tab gets them and a VIDEO tab created later does not.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val fragment = MonitorTiktokHostCoopShopSubFragment()
        val bundle = Bundle()
        val coopType = arguments?.getString("coopType") ?: LIVE
        if (coopType == LIVE && fragmentTag == LIVE) {
            bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        } else if (coopType != LIVE && fragmentTag == VIDEO) {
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
     * Filled from the arguments in initWidget and replaced by setRootCategoryId; tabs created
     * afterwards receive the current value.
     */
    private var mRootId = ""

    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }

    fun setRootCategoryId(rootCategoryId: String) {
        mRootId = rootCategoryId
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopShopSubFragment) {
                it.setCategoryName(rootCategoryId)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_host_coop_shop
    /**
     * Only groupId is kept for tabs created later; groupName reaches existing children only.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopShopSubFragment) {
                it.setGroupId(groupName, groupId)
            }
        }
    }

    fun toSearchActivity() {
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopShopSubFragment) {
                it.toSearchActivity()
            }
        }
    }

    override fun getPagePath(): String = "placeHolder"

    fun scrollToTop() {
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopShopSubFragment) {
                it.scrollToTop()
            }
        }
    }
}
