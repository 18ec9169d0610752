package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeZkRecommendPicBatchListPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.ext.getLastCompleteVisibleItemPosition
import com.talravel.aidata.utils.ext.toArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeMainInsFragment : BasePictureFragment<InsTrendListPresent>(),
    InsTrendListContract.View, OnHomeBannerShowListener {
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    private val mViewIdHistory = mutableListOf<String>()
    private var shouldRefreshRecentPacks = true
    private lateinit var mBinding: FragmentHomeMainBaseBinding

    fun getFilterView(): View? {
        return mBinding.mClFilter.mViewChoose
    }

    /**
     * The delegate is detached and EventBus is unregistered before the view is torn down, so
     * handlers that touch mBinding stop first. The presenter is detached last.
     */
    override fun onDestroyView() {
        mPackAnnounceDelegate.detach()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        mPresenter.detachView()
    }

    @Subscribe
    fun onAccountBindStateChangeEvent(event: AccountBindStateChangeEvent) {
        if (getPlatformId() == event.platformId) {
            (mBinding.mRvQuickEntry.adapter as? HomeMainSnapQuickEntryAdapter)?.notifyDataSetChanged()
        }
    }


    /**
     * 用于刷新最近查看的数据
     * 最近查看只在 ins 和 小红书有
     */
    @Subscribe
    fun onEnterDetailPageRefresh(event: RecentRefreshBean) {
        // A refresh runs only when the event's blogger type matches this page's platform:
        // INS_BLOGGER with 11, XHS_BLOGGER with 37.
        if (RecentItemBean.DataType.INS_BLOGGER == event.type && mPresenter.mPlatformId == 11) {
            mPresenter.getRecentBloggerDetailList()
        } else if (RecentItemBean.DataType.XHS_BLOGGER == event.type && mPresenter.mPlatformId == 37) {
            mPresenter.getRecentBloggerDetailList()
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        // Platforms 11 and 37 skip the page trial limit. Every other platform keeps it.
        return mPresenter.mPlatformId != 11 && mPresenter.mPlatformId != 37
    }

    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        // An empty list hides the banner even when isShow is true.
        if (isShow && list.size > 0) {
            mBinding.mBanner?.visibility = View.VISIBLE

            mBinding.mBanner?.run {
                setTopBannerData(list)
            }
        } else {
            mBinding.mBanner?.visibility = View.GONE
        }
    }

    private fun setTopBannerData(list: ArrayList<String>) {
        // The adapter, loop time, auto loop and click listener are set up only once. Later calls
        // only replace the data.
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this).setAdapter(mHomeMainTopBannerAdapter)
            // 设置轮播间隔区域
            mBinding.mBanner.setLoopTime(2000L)
            // 设置自动轮播
            mBinding.mBanner.isAutoLoop(true)

            // 设置轮播的点击事件
            mHomeMainTopBannerAdapter?.setOnBannerListener { _, _ ->
                AuthCompareDialog(mActivity!!).show()
            }
        }
        mHomeMainTopBannerAdapter?.setDatas(list)
    }


    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        // For 11 and 37, batch mode offers only collect and download, starting from the first
        // visible item.
        return if (mPresenter.mPlatformId == 11 || mPresenter.mPlatformId == 37) {
            BatchOpDataPack(
                ZhiKuanPicListFragment::class.java,
                HomeZkRecommendPicBatchListPresenter::class.java,
                mPictureAdapter?.data ?: emptyList(),
                mBinding.mRvList.getFirstVisibleItemPosition(),
                getFinalRequestParams(),
                listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
                mapOf(
                    BatchCommandType.COLLECT to ZkCollectBeanTransform(),
                    BatchCommandType.DOWNLAND to ZkDownLoadBeanTransform()
                ),
                enablePageTrialLimit()
            )
        } else {
            super.generateBatchOpDataPackV2()
        }
    }

    private var mMaxLastPosition = 0
    private var mMinLastPosition = 0
    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        super.restoreSourceListState(dataPack)
        mBinding.mCl.collapsed()

        if (mPresenter.mPlatformId == 11 || mPresenter.mPlatformId == 37) {
            // Report the ids of newly visible items once the list has been laid out
            mBinding.mRvList.post {
                mMaxLastPosition = mBinding.mRvList.getLastCompleteVisibleItemPosition()
                // If the list ends before the last reported position, nothing is reported and the
                // window is left as it was. Otherwise positions from mMinLastPosition through
                // mMaxLastPosition inclusive are read. For example, min 0 and max 5 read items 0
                // to 5.
                if (mMaxLastPosition < mMinLastPosition) return@post
                val subList =
                    mPictureAdapter?.data?.subList(mMinLastPosition, mMaxLastPosition + 1)
                        ?.mapNotNull { it.imageGroupEntityId }
                    ?.filterNot { mViewIdHistory.contains(it) }
                    ?: emptyList()
                // Ids already in the history are filtered out, so each id is sent to
                // recordViewBlog at most once. The boundary item read again on the next pass is
                // dropped this way.
                mViewIdHistory.addAll(subList)
                mPresenter.recordViewBlog(subList.toArrayList())
                // The next pass starts at this pass's last visible item.
                mMinLastPosition = mMaxLastPosition

            }
        }
    }

    private fun requestRecentUpdatePacks() {
        // This runs once per fragment instance. The flag is cleared even when the platform is
        // neither 11 nor 37.
        if (!shouldRefreshRecentPacks) return
        if (mPresenter.mPlatformId == 11 || mPresenter.mPlatformId == 37) {
            mPackAnnounceDelegate.getUpdatePacks(mPresenter.mGender)
        }
        shouldRefreshRecentPacks = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_base
    }

}
