/*
 * Hosts the three live-monitor tabs inside flContainer and starts on the real-time tab.
 * changeFragmentByTag switches tabs by showing or hiding child fragments found by tag rather than
 * replacing them, so a tab keeps its state after it is first created. mLastFragmentTag records
 * which tag is currently shown, so the previous fragment can be hidden and repeated selections can
 * be ignored.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live

import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment

class ZxhMonitorLiveContainerFragment : BaseFragment() {
    companion object {
        const val TYPE_REAL_TIME_LIVE = "实时直播"
        const val TYPE_LIVE_LIST = "全部直播"
        const val TYPE_LIVE_GOODS_LIST = "直播商品"
    }

    private val mFragments = arrayListOf<Fragment>()
    /**
     * This holds the tag of the fragment currently shown and is updated only after a switch has
     * been executed.
     */
    private var mLastFragmentTag = ""

    override fun initWidget() {
        super.initWidget()
        changeFragmentByTag(TYPE_REAL_TIME_LIVE)
    }

    fun changeFragmentByTag(fragmentTag: String) {
        // Selecting the tab that is already shown does nothing.
        if (fragmentTag == mLastFragmentTag) return
        val transaction = childFragmentManager.beginTransaction()
        // A fragment with this tag already exists, for example when returning to a visited tab, so
        // it is shown again rather than recreated.
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            childFragmentManager.findFragmentByTag(fragmentTag)
                ?.let { transaction.show(it) }
        } else {
            // New fragments are added under the requested tag, so the next lookup for that tag
            // finds and reuses them.
            newInstanceByTag(fragmentTag).apply {
                transaction.add(R.id.flContainer, this, fragmentTag)
                if (!mFragments.contains(this))
                    mFragments.add(this)
            }
        }
        // The previous tab is hidden in the same transaction that shows or adds the new one, so
        // both changes apply together.
        childFragmentManager.findFragmentByTag(mLastFragmentTag)?.let { transaction.hide(it) }
        // Allowing state loss means a switch made after the state has been saved does not throw,
        // but the switch may be lost on restore.
        transaction.commitAllowingStateLoss()
        // Running the transaction at once makes the new fragment findable by tag before any later
        // call.
        childFragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    /**
     * Any tag other than the list and goods constants, including TYPE_REAL_TIME_LIVE, produces the
     * real-time fragment.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        return if (fragmentTag == TYPE_LIVE_LIST) {
            ZxhMonitorLiveListFilterFragment()
        } else if (fragmentTag == TYPE_LIVE_GOODS_LIST) {
            ZxhMonitorLiveGoodsFilterFragment()
        } else {
            ZxhMonitorRealTimeLiveFilterFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zxh_monitor_live_container
    }
}
