/*
 * Hosts two tabbed child lists, hot and new, in one container, creating each sub-fragment lazily
 * and switching by showing one and hiding the rest. loadData picks the starting tab from the isNew
 * argument, and later switches go through setItemType. Group, root category, scroll and search
 * calls are forwarded to every sub-fragment in mFragments, so that list must hold all created or
 * restored tabs. Group and root ids are also kept here so that tabs created later receive them
 * through their arguments.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.network.support.ApiConstants

class MonitorTiktokVideoFragment : BaseFragment() {
    private var mGroupId = "-4"
    val HOT = "热门"
    val NEW = "最新"
    /**
     * Tag of the visible tab; it is empty until the first switch, so the first call never returns
     * early.
     */
    private var mLastFragmentTag = ""
    /**
     * Every sub-fragment created here or found restored by tag; the forwarding methods iterate it.
     */
    private val mFragments = ArrayList<Fragment>()
    private var mRecoverParams: String = ""

    private var mRootId: String = ""

    private fun getCurrentFragment(): MonitorTiktokVideoSubFragment? {
        val f = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        return if (f != null && f is MonitorTiktokVideoSubFragment) {
            f
        } else {
            null
        }
    }

    /**
     * Switching from NEW to HOT, for example, hides NEW, shows HOT if it exists or adds it
     * otherwise, then records HOT as current.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) return
        val transaction = childFragmentManager.beginTransaction()
        // Tabs restored by the manager after recreation are tracked here, and the other tab is hidden.
        for (tag in listOf(HOT, NEW)) {
            val restored = childFragmentManager.findFragmentByTag(tag) ?: continue
            if (!mFragments.contains(restored)) mFragments.add(restored)
            if (tag != fragmentTag) transaction.hide(restored)
        }
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            val f = childFragmentManager.findFragmentByTag(fragmentTag)!!
            transaction.show(f)
        } else {
            transaction.add(R.id.mFlRootVideo, newInstanceByTag(fragmentTag), fragmentTag)
        }

        val lastFragment = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        if (lastFragment != null) {
            transaction.hide(lastFragment)
        }
        transaction.commitAllowingStateLoss()
        // Runs the commit now so the next findFragmentByTag, such as in getCurrentFragment,
        // already sees the added tab.
        childFragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag

    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val fragment = MonitorTiktokVideoSubFragment()
        val bundle = Bundle().apply {

            // Only the tab that was opened initially receives the request params
            val isNew = this@MonitorTiktokVideoFragment.arguments?.getString("isNew") ?: NEW
            // With no isNew argument the NEW tab gets the params and HOT starts without them.
            if (isNew == fragmentTag) {
                putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
            }
            putString("type", fragmentTag)
            putString("groupId", mGroupId)
            putString("rootCategoryId", mRootId)
        }
        fragment.arguments = bundle

        mFragments.add(fragment)
        return fragment
    }

    /**
     * Stored first so tabs created later receive the id through their arguments.
     */
    fun setRootCategoryId(rootCategoryId: String) {
        mRootId = rootCategoryId
        mFragments.forEach {
            if (it is MonitorTiktokVideoSubFragment)
                it.setCategoryName(rootCategoryId)
        }
    }

    fun scrollToTop() {
        mFragments.forEach {
            if (it is MonitorTiktokVideoSubFragment)
                it.scrollToTop()
        }
    }

    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        mFragments.forEach {
            if (it is MonitorTiktokVideoSubFragment)
                it.setGroupId(groupName, groupId)
        }
    }

    /**
     * Any string other than the two tab tags is ignored.
     */
    fun setItemType(itemType: String) {
        if (itemType == NEW) {
            changeFragmentByTag(NEW)
        } else if (itemType == HOT) {
            changeFragmentByTag(HOT)
        }
    }

    fun toSearchActivity() {
        mFragments.forEach {
            if (it is MonitorTiktokVideoSubFragment)
                it.toSearchActivity()
        }
    }

    override fun getPagePath(): String = "placeHolder"

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_video_title
    }

    override fun loadData() {
        val params = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        mRecoverParams = params
        val isNew = arguments?.getString("isNew") ?: NEW
        // Any isNew value except the NEW tag, not only HOT, opens the hot tab.
        if (isNew != NEW) {
            setItemType(HOT)
        } else {
            setItemType(NEW)
        }
    }

    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }


    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        // Before loadData has created a tab there is nothing to forward to, so only the base class
        // keeps the params.
        if (mFragments.size == 0) return
        val isNew = arguments?.getString("isNew") ?: NEW
        if (isNew != NEW) {
            setItemType(HOT)
        } else {
            setItemType(NEW)
        }
        // Reselecting the initial tab first makes the current sub-fragment the one that receives
        // the params.
        val currentFragment = getCurrentFragment()
        currentFragment?.setRecoverParams(requestParams)
    }
}
