/*
 * Hosts two child fragments, one for live and one for goods real-time data, and swaps them in one
 * container by tag. loadData reads the requested type from the arguments and shows that child,
 * creating it on first use with the group, the root category and, for the requested type only, the
 * request parameters. mFragments keeps the children with goods first and live after, so the
 * setters and toSearchActivity can forward to each. mLastFragmentTag names the visible child and
 * must match a child-manager tag for show and hide to find it.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.network.support.ApiConstants

class MonitorTiktokHostRealTimeFragment : BaseFragment() {

    /**
     * Default group passed to children created before setGroupId replaces it.
     */
    private var mGroupId = "-4"
    val REAL_TIME_LIVE = "REAL_TIME_LIVE"
    val REAL_TIME_GOODS = "REAL_TIME_GOODS"

    /**
     * Empty until the first switch, so getCurrentFragment finds nothing before loadData runs.
     */
    private var mLastFragmentTag = ""
    private val mFragments = ArrayList<Fragment>()

    private var mRootId = ""

    private var mRecoverParams: String = ""

    /**
     * Any value other than the two tags is ignored and leaves the current child visible.
     */
    public fun setItemType(itemType: String) {
        if (itemType == REAL_TIME_LIVE) {
            changeFragmentByTag(REAL_TIME_LIVE)
        } else if (itemType == REAL_TIME_GOODS) {
            changeFragmentByTag(REAL_TIME_GOODS)
        }
    }

    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        // With no child created yet, nothing is switched or forwarded.
        if (mFragments.size == 0) {
            return
        }
        // Falls back to live when the argument is missing, the same rule as loadData, so the child
        // cast below is the one just shown.
        val type = arguments?.getString("realTimeType")?:REAL_TIME_LIVE
        if(type == REAL_TIME_GOODS) {
            setItemType(REAL_TIME_GOODS)
        } else {
            setItemType(REAL_TIME_LIVE)
        }
        // The safe casts skip forwarding if the visible child is not of the expected type.
        if (type == REAL_TIME_GOODS) {
            (getCurrentFragment() as? MonitorTiktokHostRealTimeGoodsFragment)?.setRecoverParams(requestParams)
        } else {
            (getCurrentFragment() as? MonitorTiktokHostRealTimeLiveFragment)?.setRecoverParams(requestParams)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        return childFragmentManager.findFragmentByTag(mLastFragmentTag)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_real_time_title
    }

    override fun loadData() {
        mRecoverParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        val type = arguments?.getString("realTimeType")?:REAL_TIME_LIVE
        if(type == REAL_TIME_GOODS) {
            setItemType(REAL_TIME_GOODS)
        } else {
            setItemType(REAL_TIME_LIVE)
        }
    }

    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        // Switching to the tag already shown does nothing, so repeated calls never add a second
        // child.
        if (fragmentTag == mLastFragmentTag) return
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // Children restored by the child manager are tracked like those created here, and the
        // other one is hidden.
        for (child in fm.fragments) {
            // Goods goes to the front and live to the end, the same order newInstanceByTag uses.
            if (child is MonitorTiktokHostRealTimeGoodsFragment && child !in mFragments) {
                mFragments.add(0, child)
            } else if (child is MonitorTiktokHostRealTimeLiveFragment && child !in mFragments) {
                mFragments.add(child)
            }
            if (child in mFragments && child.tag != fragmentTag) transaction.hide(child)
        }
        if (fm.findFragmentByTag(fragmentTag) != null) {
            transaction.show(fm.findFragmentByTag(fragmentTag)!!)
        } else {
            // A child is created only when no fragment holds the tag; newInstanceByTag also
            // records it in mFragments.
            transaction.add(R.id.mFlRootRealTime, newInstanceByTag(fragmentTag), fragmentTag)
        }
        if (fm.findFragmentByTag(mLastFragmentTag) != null) {
            transaction.hide(fm.findFragmentByTag(mLastFragmentTag)!!)
        }
        transaction.commitAllowingStateLoss()
        // Runs the transaction at once so a lookup right after, such as getCurrentFragment in
        // setRecoverParams, already finds the new child.
        fm.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        return if (fragmentTag == REAL_TIME_GOODS) {
            val fragment = MonitorTiktokHostRealTimeGoodsFragment()
            val bundle = Bundle()
            // Request params go only to the child matching realTimeType; with realTimeType set to
            // goods, a live child created later gets none.
            if (arguments?.getString("realTimeType")==REAL_TIME_GOODS&&fragmentTag == REAL_TIME_GOODS) {
                bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
            }
            bundle.putString("groupId", mGroupId)
            bundle.putString("rootCategoryId", mRootId)
            fragment.arguments = bundle
            mFragments.add(0, fragment)
            fragment
        } else {
            val bundle = Bundle()
            if (arguments?.getString("realTimeType")==REAL_TIME_LIVE&&fragmentTag == REAL_TIME_LIVE) {
                bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
            }
            bundle.putString("groupId", mGroupId)
            bundle.putString("rootCategoryId", mRootId)
            val fragment = MonitorTiktokHostRealTimeLiveFragment()
            fragment.arguments = bundle
            mFragments.add(fragment)
            fragment
        }
    }

    /**
     * Only live children get the new root category; a goods child receives it only through its
     * arguments at creation.
     */
    fun setRootCategoryId(rootCategoryId: String) {
        mRootId = rootCategoryId
        for (item in mFragments) {
            if (item is MonitorTiktokHostRealTimeLiveFragment) {
                item.setCategoryName(rootCategoryId)
            }
        }
    }

    /**
     * The stored id reaches children created later, and existing children are updated directly.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        for (item in mFragments) {
            if (item is MonitorTiktokHostRealTimeLiveFragment) {
                item.setGroupId(groupName, groupId)
            } else if (item is MonitorTiktokHostRealTimeGoodsFragment) {
                item.setGroupId(groupName, groupId)
            }
        }
    }

    /**
     * Forwards to every tracked child, hidden or visible.
     */
    fun toSearchActivity() {
        for (item in mFragments) {
            if (item is MonitorTiktokHostRealTimeGoodsFragment) {
                item.toSearchActivity()
            } else if (item is MonitorTiktokHostRealTimeLiveFragment) {
                item.toSearchActivity()
            }
        }
    }

    override fun getPagePath(): String {
        return "placeHolder"
    }

}
