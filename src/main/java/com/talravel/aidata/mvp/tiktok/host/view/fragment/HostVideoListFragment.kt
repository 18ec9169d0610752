/*
 * Shows one host's videos in a two-column grid, backed by HostDetailVideoPresenter, which holds
 * the id, the date range, the rank type and the filter map mMap. The sort popup, the date popup,
 * the filter dialog and navigate events each change that presenter state. Sort and date changes go
 * through setRankType and setDate, while the filter dialog and navigate write mMap or the dates
 * directly. Results come back through onVideoDataSuc with a page number: page 1 replaces the
 * adapter data and later pages append. The adapter's load-more callback asks for the next page.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.databinding.FragmentTiktokShopDetailLiveV2Binding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailVideoContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailVideoPresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.video.HostDetailVideoListDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.video.HostDetailVideoListFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.video.HostDetailVideoListParamsConvert
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

class HostVideoListFragment : BaseInjectFragment<HostDetailVideoPresenter>(), HostDetailVideoContract.View, IChooseControlAbility, INavigate {

    lateinit var mBinding: FragmentTiktokShopDetailLiveV2Binding
    private lateinit var mVideoAdapter: MonitorVideoAdapter
    lateinit var mDatePopupManager: SimpleRankPopupManager
    lateinit var mSortPopupManager: SimpleRankPopupManager
    /**
     * Filled from the "id" argument in initWidget; an absent argument leaves it empty.
     */
    private var mId = ""
    /**
     * When non-empty, this and mHostAvatar are written onto every item of each loaded page in
     * onVideoDataSuc.
     */
    private var mHostName = ""
    private var mHostAvatar = ""

    private val mChooseParams = HashMap<String, String>()
    /**
     * getDateByDesc can yield null, so the date label below falls back to the same description
     * text.
     */
    private val mDefaultDate = TikTokHostDateModel.getDateByDesc("近30天")

    companion object {
        fun newInstance(id: String) = HostVideoListFragment().apply {
            val bundle = Bundle()
            // The "id" key must match the one read back in initWidget.
            bundle.putString("id", id)
            this.arguments = bundle
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_shop_detail_live_v2
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokShopDetailLiveV2Binding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        mId = arguments?.getString("id") ?: ""
        // The presenter needs the id before loadData triggers the first getVideoList(true).
        mPresenter.mId = mId
        mVideoAdapter = MonitorVideoAdapter(this)
        initSortView()
        initDateSelectorView()
        initVideoHostAdapter()
        mBinding.mViewSearchs.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailVideo")
            intent.putExtra("type", "video")
            // Posted sticky and before startActivity, so the search screen can pick up the current
            // filter map after it is created.
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                anyMap = mPresenter.mMap
            })
            startActivity(intent)
        }
    }

    private fun initSortView() {
        // The order of this array defines the positions that requestDataBySort maps to rank types.
        val list = resources.getStringArray(R.array.array_tiktok_host_detail_video_rank).toList()
        mSortPopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val item = list[position]
                requestDataBySort(position)
                mBinding.mTvTypes.text = item
                // Keeps the popup's highlighted row in step with the label shown.
                mSortPopupManager.setSelect(position)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    // On dismiss the label and arrow animation run with false, returning them to
                    // the collapsed look.
                    AnimationUtil.setRankAnimation(
                        mBinding.mTvTypes,
                        mBinding.mTvIconDowns,
                        false
                    )
                }
            }
        })
        mSortPopupManager.adapterData = list
        // The first entry is the default label; resetParams restores the same one.
        mBinding.mTvTypes.text = list[0]
        mBinding.mViewTypeClicks.setOnClickListener {
            // A label not found in the list, for example one set by navigate from event data,
            // gives -1 and the popup highlights row 0.
            val index = list.indexOf(mBinding.mTvTypes.text)
            mSortPopupManager.setSelect(if (index == -1) 0 else index)
            mSortPopupManager.showPopupWindow(mBinding.mViewTypeClicks)
            AnimationUtil.setRankAnimation(
                mBinding.mTvTypes,
                mBinding.mTvIconDowns,
                true
            )
        }
    }

    // Sort menu position maps to rank type "1".."8"
    fun requestDataBySort(position: Int) {
        // Positions outside 0..7, including -1 from a failed indexOf in navigate, fall into else
        // and leave the rank type unchanged.
        when (position) {
            0 -> mPresenter.setRankType("1")
            1 -> mPresenter.setRankType("2")
            2 -> mPresenter.setRankType("3")
            3 -> mPresenter.setRankType("4")
            4 -> mPresenter.setRankType("5")
            5 -> mPresenter.setRankType("6")
            6 -> mPresenter.setRankType("7")
            7 -> mPresenter.setRankType("8")
            else -> {}
        }
    }

    private fun initDateSelectorView() {
        // dateList and listDesc share indices, so a popup position picks both the label and the
        // DateBean.
        val list = TikTokHostDateModel.dateList
        val listDesc = list.map { it.desc }
        mDatePopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val item = listDesc[position]
                    mDatePopupManager.setSelect(position)
                    mBinding.mDpDate.setContent(item)
                    requestDataByDate(list[position])
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        // Collapses the DropDownView whenever the popup closes, whether or not a
                        // row was picked.
                        mBinding.mDpDate.shrink()
                    }
                }
            })
        mBinding.mDpDate.setContent(mDefaultDate?.desc ?: "近30天")
        mDatePopupManager.adapterData = listDesc
        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onShrink() {
                // nothing to do
            }

            override fun onExpand() {
                // Matches the shown text to pick the highlighted row; text that matches nothing
                // highlights row 0.
                val index = listDesc.indexOfFirst { it == mBinding.mDpDate.getContent() }
                mDatePopupManager.setSelect(if (index == -1) 0 else index)
                mDatePopupManager.showPopupWindow(mBinding.mDpDate)
            }
        })
    }

    fun requestDataByDate(date: DateBean) {
        // Both bounds are passed together, so the presenter never sees a new start with an old
        // end.
        mPresenter.setDate(date.startDate, date.endDate)
    }


    private fun initVideoHostAdapter() {

        mVideoAdapter = MonitorVideoAdapter(this)
        mVideoAdapter.mType="3"
        // Two columns per row.
        mBinding.mRvList.layoutManager = GridLayoutManager(activity, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mVideoAdapter
        mBinding.mRvList.background = AppUtils.getDrawable(R.color.gray_fb)
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            val item = mVideoAdapter.getItem(position)
            val videoId = item?.videoId
            // A null item or a null or empty videoId stops here with a toast.
            if (item == null || videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", item?.videoId ?: "")
            startActivity(intent)
        }
        mVideoAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mVideoAdapter.data[position] as TiktokBaseVideoBean
            // If the collect manager is null nothing is shown, but the press is still consumed.
            mTikTokGalleryCollectManager?.showCollectDialog(
                 bean.videoId?:"",
                 bean.coverUrl?:""
            )
            // Returning true consumes the long-press, so the click listener does not also fire.
            true
        }
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val emptyBinding = LayoutBaseEmptyBinding.bind(view)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mVideoAdapter.setEmptyView(view)
        // The empty view is kept off until a response actually comes back empty, so it does not
        // show before the first load.
        mVideoAdapter.isUseEmpty(false)
        mVideoAdapter.setOnLoadMoreListener({
            // false asks the presenter for the next page rather than a refresh.
            mPresenter.getVideoList(false)
        }, mBinding.mRvList)
    }

    override fun loadData() {
        super.loadData()
        // true requests page 1, which onVideoDataSuc uses to replace the data.
        mPresenter.getVideoList(true)
    }

    override fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?) {
        // An empty page 1 clears the grid. An empty later page keeps the loaded items; for
        // example, if page 3 is empty, pages 1–2 stay and load-more ends.
        if (list == null || list.isEmpty()) {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
            }
            mVideoAdapter.isUseEmpty(true)
            // loadMoreEnd stops further load-more callbacks until new data resets the adapter.
            mVideoAdapter.loadMoreEnd()
        } else {
            list.forEach {
                if (mHostAvatar.isNotEmpty()) it.streamerAvatar = mHostAvatar
                if (mHostName.isNotEmpty()) it.streamerName = mHostName
            }
            if (pageNo == 1) {
                mVideoAdapter.setNewData(list)
            } else {
                mVideoAdapter.addData(list)
            }
            mVideoAdapter.isUseEmpty(false)
            // loadMoreComplete re-arms the load-more trigger for the next page.
            mVideoAdapter.loadMoreComplete()
        }
    }

    override fun getFilterSelectCount(): Int {
        return mFilterFragment.getFilterSelectedNum()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // The register, fetcher and params converter are chained onto the same filter fragment.
        mFilterFragment.setFilterItemRegister(HostDetailVideoListFilterItemRegister())
            .setDataFetcher(HostDetailVideoListDataFetcher())
            .setDataParamsConvert(HostDetailVideoListParamsConvert())
    }

    override fun showFilter(constraintParams: Map<String, String>) {
        // Both showFilter and navigate return early until the presenter is initialized, so
        // mPresenter is never touched too soon.
        if (!isPresenterInitialized()) {
            return
        }
        mFilterFragment.setFilterData {
            // A result equal to the current choice causes no reload, scroll or count update.
            if (mChooseResultParams == it) {
                return@setFilterData
            }
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            // mMap is replaced, not merged, so keys dropped in the dialog are removed from the
            // request.
            mPresenter.mMap.clear()
            mPresenter.mMap.putAll(mChooseResultParams)
            mPresenter.getVideoList(true)
            // Scrolling back to the top only when there are rows avoids scrolling an empty list.
            if (mVideoAdapter.data.isNotEmpty()) {
                mBinding.mRvList.scrollToPosition(0)
            }
            KhLog.e("showFilter ====>> $mChooseResultParams")
            (parentFragment as? TikTokHostVideoFragment)?.onUpdateFilterCount()
        }.show(childFragmentManager, getFilterName())

    }

    /**
     * Clears the filters and the sort label but not the presenter's dates; navigate overwrites the
     * dates only when both are supplied.
     */
    private fun resetParams() {
        mPresenter.mMap.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        mBinding.mTvTypes.text = mSortPopupManager.adapterData[0]
    }

    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()) {
            return
        }
        resetParams()
        // Missing keys become empty strings.
        var startDate = event.params["startDate"] ?: ""
        var endDate = event.params["endDate"] ?: ""
        val date = TikTokHostDateModel.getDateDesc(startDate, endDate)
        // If either date is blank, the presenter keeps its previous range and the date label is
        // not changed.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            mPresenter.mStartDate = startDate
            mPresenter.mEndDate = endDate
            mBinding.mDpDate.setContent(date)
        }
        (parentFragment as? TikTokHostVideoFragment)?.onUpdateFilterCount()
        // The event value is treated as a sort label. If it is blank, the current label is used,
        // which resetParams has just set to the first entry; that gives index 0 and rank type "1".
        var result = event.params["blog_time_type"] ?: ""
        if (result.isNotBlank()) {
            mBinding.mTvTypes.text = result
        } else {
            result = mBinding.mTvTypes.text.toString()
        }
        // A label absent from the sort list gives -1, which requestDataBySort ignores.
        requestDataBySort(mSortPopupManager.adapterData.indexOf(result))
    }

    override fun getFilterName(): String {
        // Also passed as the tag when the filter dialog is shown.
        return "达人详情作品列表"
    }


}
