/*
 * Hosts two child tabs, LIVE and VIDEO, chosen from the "coopType" argument, where any value other
 * than LIVE selects VIDEO and a missing one selects LIVE. changeFragmentByTag shows or creates the
 * requested child and commits immediately; mLastFragmentTag names the visible tab. Children found
 * already registered are hidden only when they are first added to mFragments, and after that the
 * previous tab is hidden through mLastFragmentTag. Each child gets its tag as "type", plus the
 * group id and root category id. mFragments is used to forward root category, group, search and
 * scroll-to-top calls to every child.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.network.support.ApiConstants

class MonitorTiktokHostCoopBrandFragment :
    BaseFragment() {

    private var mGroupId = "-4"
    private var mRootId = ""

    //直播合作
    //作品合作
    val LIVE = "直播合作"
    val VIDEO = "作品合作"
    private var mLastFragmentTag = ""
    private val mFragments = ArrayList<Fragment>()
    /**
     * Set from the REQUEST_PARAMS argument in loadData.
     */
    private var mRecoverParams  = ""
    override fun getPagePath(): String =
        "placeHolder"

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_coop_brand
    }

    /**
     * Only the exact LIVE or VIDEO strings cause a switch.
     */
    fun setItemType(itemType: String) {
        if (itemType == LIVE) {
            changeFragmentByTag(LIVE)
        } else if(itemType == VIDEO)  {
            changeFragmentByTag(VIDEO)
        }
    }

    override fun loadData() {
        mRecoverParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        var s =  arguments?.getString("coopType") ?: LIVE //LIVE
        // Unlike setItemType, any coopType other than LIVE, an unknown one included, selects
        // VIDEO.
        if (LIVE != s) {
            setItemType(VIDEO)
        } else {
            setItemType(LIVE)
        }
    }

    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        // Does nothing until some child exists, and then it repeats loadData's tab choice before
        // passing the parameters to the visible child.
        if (mFragments.size == 0) return
        val s = arguments?.getString("coopType") ?: LIVE //LIVE
        if (LIVE != s) {
            setItemType(VIDEO)
        } else {
            setItemType(LIVE)
        }
        getCurrentFragment()?.setRecoverParams(requestParams)
    }

    /**
     * Null if no child has the last tag or if that child is of another type.
     */
    private fun getCurrentFragment(): MonitorTiktokHostCoopBrandSubFragment? {
        val fragmentByTag = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        return fragmentByTag as? MonitorTiktokHostCoopBrandSubFragment
    }


    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Children already registered by tag are added to mFragments once and hidden unless they
        // are the requested tab; children already in the list are skipped here.
        listOf(LIVE, VIDEO).forEach { tag ->
            val restored = childFragmentManager.findFragmentByTag(tag)
            if (restored != null && !mFragments.contains(restored)) {
                mFragments.add(restored)
                if (tag != fragmentTag) fragmentTransaction.hide(restored)
            }
        }
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            fragmentTransaction.show(childFragmentManager.findFragmentByTag(fragmentTag)!!)
        } else {
            fragmentTransaction.add(
                R.id.mFlRootCoopBrand,
                newInstanceByTag(fragmentTag),
                fragmentTag
            )
        }
        // On the first switch mLastFragmentTag is empty, so usually no fragment is found and
        // nothing is hidden.
        if (childFragmentManager.findFragmentByTag(mLastFragmentTag) != null) {
            fragmentTransaction.hide(childFragmentManager.findFragmentByTag(mLastFragmentTag)!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
        // Applies the commit at once, so that getCurrentFragment can find the new child by tag
        // right after.
        childFragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val subFragment = MonitorTiktokHostCoopBrandSubFragment()
        val bundle = Bundle()
        if(arguments?.getString("coopType") == LIVE && fragmentTag == LIVE) {
            bundle.putString(
                ApiConstants.REQUEST_PARAMS, mRequestParams
            )
        } else if (arguments?.getString("coopType") != LIVE && fragmentTag == VIDEO) {
            bundle.putString(
                ApiConstants.REQUEST_PARAMS, mRequestParams
            )
        }

        // The child receives its own tag under "type", not under "coopType".
        bundle.putString("type", fragmentTag)
        bundle.putString("groupId", mGroupId)
        bundle.putString("rootCategoryId", mRootId)

        subFragment.arguments = bundle
        // Recorded here because the uncommitted add cannot yet be found by tag.
        mFragments.add(subFragment)
        return subFragment
    }

    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }


    /**
     * Stores the id for children created later and passes it to each existing child's
     * setCategoryName.
     */
    fun setRootCategoryId(rootCategoryId : String) {
        mRootId = rootCategoryId
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopBrandSubFragment) {
                it.setCategoryName(rootCategoryId)
            }
        }
    }
    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopBrandSubFragment) {
                it.setGroupId(groupName, groupId)
            }
        }
    }

    fun toSearchActivity() {
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopBrandSubFragment) {
                it.toSearchActivity()
            }
        }
    }

    /**
     * Forwards to every child, hidden ones included.
     */
    fun scrollToTop() {
        mFragments.forEach {
            if (it is MonitorTiktokHostCoopBrandSubFragment) {
                it.scrollToTop()
            }
        }
    }


}
