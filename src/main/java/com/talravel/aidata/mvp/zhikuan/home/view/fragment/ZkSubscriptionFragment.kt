package com.talravel.aidata.mvp.zhikuan.home.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBrandFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeInsFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeTopicFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.view.manager.SubscribeChooseManager
import kotlinx.android.synthetic.main.fragment_zk_subscription.*
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

/**
 * The 订阅 tab's page: the INS, brand and topic subscriptions in a pager under a tab bar. Pages
 * start their detail pages over this one. The INS page opens the filter through [showFliter]; the
 * chosen filters go back to it as ChooseManagerEvent 22 with the filter type and team index.
 */
class ZkSubscriptionFragment : BaseZkFragment() {

    private lateinit var mFragments: ArrayList<Fragment>
    private var mChooseLayout: FindPictureImpl? = null

    /** The pager of the subscription pages; null while the view does not exist. */
    val vp: ViewPager?
        get() = mVpSubscription

    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_subscription
    }

    override fun initWidget() {
        super.initWidget()
        mFragments = ArrayList()
        val insFragment = SubscribeInsFragment()
        insFragment.arguments = Bundle().apply {
            putInt("sourceType", 1)
            putInt("platformId", ApiConstants.PLATFORM_ID_INS)
        }
        mFragments.add(insFragment)
        mFragments.add(SubscribeBrandFragment())
        mFragments.add(SubscribeTopicFragment())

        val titles = arrayOf(getString(R.string.rank_ins), getString(R.string.brand), getString(R.string.topic))
        mVpSubscription.adapter = FragmentAdapter(childFragmentManager, titles, mFragments, false)
        mVpSubscription.offscreenPageLimit = mFragments.size
        mSlTlSubscription.setViewPager(mVpSubscription, titles)
    }

    /**
     * Opens the filter over this page with the INS page's current filters. Confirming posts the
     * chosen map as ChooseManagerEvent 22 with isSelectColor as its type and teamIndex as its
     * position, which only the page in that state applies.
     */
    fun showFliter(teamIndex: Int, isSelectColor: Int, paramMap: HashMap<String, String>) {
        val platformId = mFragments[mVpSubscription.currentItem].arguments?.getInt("platformId", ApiConstants.PLATFORM_ID_INS) ?: ApiConstants.PLATFORM_ID_INS
        val function: (HashMap<String, String>) -> Unit = {
            EventBus.getDefault().post(ChooseManagerEvent(22, it, isSelectColor, teamIndex))
        }
        if (mChooseLayout == null) {
            layoutInflater.inflate(R.layout.subscribe_choose_blur_view, flRootSubscribe)
            mChooseLayout = SubscribeChooseManager(supportActivity, flRootSubscribe, paramMap,
                (activity as? ZkHomeActivity)?.categoryData, platformId, function)
        } else {
            mChooseLayout?.show(paramMap, "", (activity as? ZkHomeActivity)?.categoryData, platformId, function)
        }
        (activity as? ZkHomeActivity)?.hideBottomBar()
    }

    /**
     * Back first closes the open filter and consumes the press.
     */
    override fun onBackPressedSupport(): Boolean {
        if (flRootSubscribe.visibility == View.VISIBLE && mChooseLayout != null) {
            mChooseLayout?.hide()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mChooseLayout?.dismiss()
        mChooseLayout = null
    }
}
