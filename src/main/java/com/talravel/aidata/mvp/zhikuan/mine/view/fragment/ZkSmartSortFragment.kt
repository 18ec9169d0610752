package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortContract
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import kotlinx.android.synthetic.main.fragment_zk_smart_sort.*
import org.greenrobot.eventbus.EventBus

/**
 * 智能分类: the whole classification (ZkSmartSortAllFragment) and the recently visited entries
 * (ZkSmartSortRecentFragment) as two tabs. The recent tab has no request of its own; it is fed the
 * classification this page loads, as the sticky event 86.
 */
class ZkSmartSortFragment : BaseZkInjectFragment<WorkTabSmartSortPresenter>(), WorkTabSmartSortContract.View {

    private val mFragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.fragment_zk_smart_sort

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initStatusBar(viewStatus: View?) {
    }

    override fun initWidget() {
        super.initWidget()
        mFragments.clear()
        mFragments.add(ZkSmartSortAllFragment())
        mFragments.add(ZkSmartSortRecentFragment())
        val titles = arrayOf("全部", "最近访问")
        mVp.adapter = FragmentAdapter(childFragmentManager, titles, mFragments, false)
        mVp.offscreenPageLimit = titles.size
        mSlTl.setViewPager(mVp, titles)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getSmartSortDetail()
    }

    override fun onGetSmartSortDataSuc(bean: WorkTabSmartSortBean?) {
        // Sticky, so the recent tab gets it even when it registers after the answer arrives.
        EventBus.getDefault().postSticky(BaseEventBean(86, bean ?: return))
    }

    /** This page lists no team members. */
    override fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?) {
    }

    /** This page keeps no inspiration tree. */
    override fun onAllInspirationResultSuc(bean: AllInspirationBean?) {
    }
}
