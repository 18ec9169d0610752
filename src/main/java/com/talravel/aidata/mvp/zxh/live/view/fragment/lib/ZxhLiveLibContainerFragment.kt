/*
 * Hosts the two live-list screens in one container and switches between them with show/hide, so
 * each child is created once and keeps its state while hidden. mLastFragmentTag holds the visible
 * tag. It starts empty, so the first call from initWidget always proceeds and shows the real-time
 * list.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment

class ZxhLiveLibContainerFragment : BaseFragment() {
    private val mFragments = mutableListOf<Fragment>()

    private var mLastFragmentTag = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_zxh_monitor_live_container
    }

    override fun initWidget() {
        super.initWidget()
        changeFragmentByTag(TYPE_REAL_TIME_LIVE)
    }

    fun changeFragmentByTag(fragmentTag: String) {
        // Selecting the tab that is already shown does nothing, which avoids an empty transaction.
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            fragmentManager.findFragmentByTag(fragmentTag)?.let { transaction.show(it) }
        } else {
            newInstanceByTag(fragmentTag).apply {
                transaction.add(R.id.mFlContainer, this, fragmentTag)
                if (!mFragments.contains(this)) {
                    mFragments.add(this)
                }
            }
        }
        // The previous child is hidden, not removed. On the first call the empty tag matches
        // nothing.
        fragmentManager.findFragmentByTag(mLastFragmentTag)?.let { transaction.hide(it) }
        transaction.commitAllowingStateLoss()
        // This runs the commit at once, so a later findFragmentByTag call sees the new child and
        // does not add a duplicate.
        fragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    /**
     * Any tag other than TYPE_LIVE_LIST produces the real-time fragment.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment = if (fragmentTag == TYPE_LIVE_LIST) {
        ZxhLiveLibFilterFragment()
    } else {
        ZxhLiveLibRealTimeFilterFragment()
    }

    companion object {
        const val TYPE_REAL_TIME_LIVE = "实时直播"

        const val TYPE_LIVE_LIST = "全部直播"
    }
}
