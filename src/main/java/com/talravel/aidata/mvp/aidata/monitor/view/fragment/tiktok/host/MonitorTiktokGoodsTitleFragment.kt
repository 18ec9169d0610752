/*
 * Hosts three child tabs (VIDEO, NEW, LIVE) in one container and picks the visible one from the
 * "goodsType" argument, both on load and on recovery. changeFragmentByTag shows the child
 * registered under a tag or creates it, hides the others, and commits at once; mLastFragmentTag
 * records which tab is visible. Each new child gets its own tag as goodsType, plus the group id
 * and root category id, and only the child matching the host's goodsType also gets mRequestParams.
 * mFragments collects created and restored children so that group changes and search requests
 * reach every one of them.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokMonitorGoodsTitleBinding
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokRealTimeContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimePresenter
import com.talravel.aidata.network.support.ApiConstants

class MonitorTiktokGoodsTitleFragment :
    BaseInjectLazyLoadFragment<MonitorTiktokRealTimePresenter>(),
    MonitorTiktokRealTimeContract.View {

    private lateinit var mBinding: FragmentTiktokMonitorGoodsTitleBinding

    /**
     * Copied into each new child's arguments; setGroupId replaces it for later children and also
     * forwards it to existing ones.
     */
    private var mGroupId = "-4"

    //作品带货
    //今日新品
    //直播带货
    val VIDEO = "作品带货"
    val NEW = "今日新品"
    val LIVE = "直播带货"
    /**
     * Empty until the first switch, so the first changeFragmentByTag call never returns early.
     */
    private var mLastFragmentTag = ""
    /**
     * Holds children from newInstanceByTag and children found already registered by
     * changeFragmentByTag.
     */
    private val mFragments = ArrayList<Fragment>()
    private var mRootId = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorGoodsTitleBinding::bind)
        mBinding = binding
    }

    /**
     * A string that matches none of the three constants is ignored, and the current tab stays.
     */
    fun setItemType(itemType: String) {
        if (itemType == NEW) {
            changeFragmentByTag(NEW)
        }    else if (itemType == LIVE){
            changeFragmentByTag(LIVE)
        } else if(itemType == VIDEO)  {
            changeFragmentByTag(VIDEO)
        }
    }


    override fun getPagePath(): String =
        "placeHolder"

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_goods_title
    }

    override fun loadData() {
        // With no goodsType argument, the LIVE tab opens.
        var s =  arguments?.getString("goodsType") ?: LIVE //LIVE
        setItemType(s)
    }

    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        // Does nothing until some child exists.
        if (mFragments.size == 0) return

        val s = arguments?.getString("goodsType") ?: LIVE //LIVE
        // The tab is selected first, which does nothing if it is already shown, so that
        // getCurrentFragment can find the matching child before the parameters are passed on.
        setItemType(s)
        getCurrentFragment()?.setRecoverParams(requestParams)
    }

    private fun getCurrentFragment(): MonitorTiktokGoodsFragment? {
        // Null if no child has the last tag or if that child is not a MonitorTiktokGoodsFragment.
        val fragmentByTag = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        return fragmentByTag as? MonitorTiktokGoodsFragment
    }
    override fun initWidget() {
        super.initWidget()
        mRootId = arguments?.getString("rootCategoryId") ?: ""
    }


    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // A child already registered under this tag, for example one restored from saved state, is
        // shown instead of created again.
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            fragmentTransaction.show(childFragmentManager.findFragmentByTag(fragmentTag)!!)
        } else {
            fragmentTransaction.add(
                R.id.mFlRootHostGoods,
                newInstanceByTag(fragmentTag),
                fragmentTag
            )
        }
        // Tabs restored by the fragment manager are kept in mFragments, and every other tab is hidden.
        listOf(VIDEO, NEW, LIVE).forEach { tag ->
            val child = childFragmentManager.findFragmentByTag(tag) ?: return@forEach
            if (!mFragments.contains(child)) mFragments.add(child)
            if (tag != fragmentTag) fragmentTransaction.hide(child)
        }
        // executePendingTransactions applies the commit right away, so that getCurrentFragment
        // called just after can find the new child by tag.
        fragmentTransaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val mGoodsFragment = MonitorTiktokGoodsFragment()
        val bundle = Bundle()
        // For example, with goodsType NEW, creating the NEW child passes mRequestParams, but a
        // VIDEO child created later gets none.
        if(arguments?.getString("goodsType") == NEW && fragmentTag == NEW) {
            bundle.putString(
                ApiConstants.REQUEST_PARAMS, mRequestParams
            )
        } else if (arguments?.getString("goodsType") == LIVE && fragmentTag == LIVE) {
            bundle.putString(
                ApiConstants.REQUEST_PARAMS, mRequestParams
            )
        } else if (arguments?.getString("goodsType") == VIDEO && fragmentTag == VIDEO) {
            bundle.putString(
                ApiConstants.REQUEST_PARAMS, mRequestParams
            )
        }

        bundle.putString("goodsType", fragmentTag)
        bundle.putString("groupId", mGroupId)
        bundle.putString("rootCategoryId", mRootId)

        mGoodsFragment.arguments = bundle
        // Recorded here because the add is not yet committed, so the loop in changeFragmentByTag
        // cannot find this child by tag.
        mFragments.add(mGoodsFragment)
        return mGoodsFragment
    }

    /**
     * groupName is only forwarded; children created later read the stored mGroupId.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mGroupId = groupId
        mFragments.forEach {
            if (it is MonitorTiktokGoodsFragment) {
                it.setGroupId(groupName, groupId)
            }
        }
    }

    fun toSearchActivity() {
        mFragments.forEach {
            if (it is MonitorTiktokGoodsFragment) {
                it.toSearchActivity()
            }
        }
    }

}
