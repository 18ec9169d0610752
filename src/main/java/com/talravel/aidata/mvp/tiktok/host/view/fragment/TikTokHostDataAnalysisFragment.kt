/*
 * Hosts the data-analysis tabs of a TikTok host's detail screen: five child pages share the host
 * id from the arguments, sit in a ViewPager, and are driven by a sliding tab bar. The title list
 * and the fragment list are filled in the same order, so one index names the same page in both. A
 * jump event selects the page whose title equals its mainType, forwards the event to that page if
 * it can navigate, and asks the hosting activity to expand its bottom view.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokHostDataAnalysisBinding
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.utils.FragmentHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * TikTok达人详情-数据分析
 */
class TikTokHostDataAnalysisFragment:BaseFragment() {

    private lateinit var mBinding: FragmentTiktokHostDataAnalysisBinding

    private var mId = ""

    private val mFragments = arrayListOf<Fragment>()
    private val mTitleList = arrayListOf<String>()

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_data_analysis

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokHostDataAnalysisBinding::bind)
        mBinding = binding
    }

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
    }

    override fun initWidget() {
        super.initWidget()

        // Titles double as lookup keys for jump events, so each must equal the mainType those
        // events carry and keep the same order as the fragments added below.
        mTitleList.add("商品")
        mTitleList.add("直播")
        mTitleList.add("作品")
        mTitleList.add("合作")
        mTitleList.add("粉丝")

        mFragments.add(FragmentHelper.newInstance(TikTokHostGoodsFragment::class.java, mId))
        mFragments.add(FragmentHelper.newInstance(TikTokHostLiveFragment::class.java, mId))
        mFragments.add(FragmentHelper.newInstance(TikTokHostVideoFragment::class.java, mId))
        mFragments.add(FragmentHelper.newInstance(TikTokCooperationFragment::class.java, mId))
        mFragments.add(FragmentHelper.newInstance(HostDetailFansFragment::class.java, mId))

        val adapter = FragmentAdapter(
            childFragmentManager,
            mTitleList.toTypedArray(),
            mFragments
        )

        mBinding.apply {
            // With the limit equal to the tab count, every page stays within range of the current
            // one, so none is torn down while switching tabs.
            mVp.offscreenPageLimit = mTitleList.size
            mVp.adapter = adapter
            mSlTl.setViewPager(mVp)
            mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    (activity as? TikTokHostDetailActivity)?.expandBottomView()
                }

                override fun onTabReselect(position: Int) {

                }

            })
        }

        // Registered only after the pager and lists are set up, because the handler uses them;
        // unregistered again in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onTikTokHostDetailJumpEvent(
        event: TikTokHostDetailJumpEvent
    ) {
        val index = mTitleList.indexOf(event.mainType)
        // A mainType that matches no title changes no page, but the bottom view is still expanded.
        if (index != -1) {
            mBinding.mVp.currentItem = index
            (mFragments.getOrNull(index) as? INavigate)?.navigate(event)
        }
        (activity as? TikTokHostDetailActivity)?.expandBottomView()
    }

}
