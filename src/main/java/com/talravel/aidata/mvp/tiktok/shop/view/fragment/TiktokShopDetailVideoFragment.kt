/*
 * Shows a shop's videos in a two-column grid under a header that holds aggregate counters,
 * date-range buttons, a rank selector and a search entry. Choices made in the header go to the
 * presenter through setRangeData and setRankType, and scrolling to the end asks it for the next
 * page through getVideoList(false). The presenter answers through onVideoDataSuc,
 * onGetVideoInfoSuccess and onGetVideoListError, which fill the adapter and the header counters. A
 * pinned bar, mClTitles, repeats the rank label and search button while the header is scrolled
 * away, and both copies drive the same presenter state.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokShopDetailLiveBinding
import com.talravel.aidata.databinding.HeaderTiktokHostVideoBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.impl.TiktokShopDetailVideoContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailVideoPresenter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import org.greenrobot.eventbus.EventBus

class TiktokShopDetailVideoFragment : BaseInjectFragment<TiktokShopDetailVideoPresenter>(), TiktokShopDetailVideoContract.View {

    lateinit var mBinding: FragmentTiktokShopDetailLiveBinding

    /**
     * Shop id read from the "id" argument, or empty when the argument is missing; it is handed to
     * the presenter before any range is set.
     */
    private var mId: String = ""

    private lateinit var mVideoAdapter: MonitorVideoAdapter

    private var mRankTypeDialog: DesignCategoryDialog? = null

    private var mHeaderView: View? = null
    private lateinit var mHeaderViewBinding: HeaderTiktokHostVideoBinding
    /**
     * Length in days of the selected date range (30, 7, 1 or 90), sent with every setRangeData
     * call; it starts at 30 to match the month button that is checked first.
     */
    private var mRange = 30

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_shop_detail_live
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // setShopId runs before initHostVideoAdapter because building the header checks the month
        // button, and that immediately calls setRangeData.
        mId = arguments?.getString("id") ?: ""
        mPresenter.setShopId(mId)
        initHostVideoAdapter()
    }

    private fun initRank(binding: HeaderTiktokHostVideoBinding) {
        // The array must be non-empty, because its first entry is the initial label for both the
        // header and the pinned bar.
        val data = resources.getStringArray(R.array.array_tiktok_host_video_rank).toList()
        binding.mTvRank.text = data[0]
        mBinding.mTvTypes.text = data[0]

        // The pinned bar and the header each open the same dialog, seeded with the header's
        // current label, and each updates both labels so the two copies stay in step.
        mBinding.mViewTypeClicks.setOnClickListener {
            mRankTypeDialog = DesignCategoryDialog(requireContext(), R.layout.dialog_sale_trend_type, data, binding.mTvRank.text.toString()) {
                binding.mTvRank.text = it
                mBinding.mTvTypes.text = it
                // The position of the picked label selects the presenter arguments; for example,
                // index 3 gives setRankType(3, 0). A label missing from the array gives -1, and
                // for a repeated label indexOf returns its first position; either case can fall
                // through to the last branch.
                when (data.indexOf(it)) {
                    0 -> mPresenter.setRankType(1, 1)
                    1 -> mPresenter.setRankType(1, 0)
                    2 -> mPresenter.setRankType(3, 1)
                    3 -> mPresenter.setRankType(3, 0)
                    4 -> mPresenter.setRankType(5, 1)
                    else -> mPresenter.setRankType(5, 0)
                }
            }
            mRankTypeDialog?.show()
        }

        binding.mViewRank.setOnClickListener {
            mRankTypeDialog = DesignCategoryDialog(requireContext(), R.layout.dialog_sale_trend_type, data, binding.mTvRank.text.toString()) {
                binding.mTvRank.text = it
                mBinding.mTvTypes.text = it
                when (data.indexOf(it)) {
                    0 -> mPresenter.setRankType(1, 1)
                    1 -> mPresenter.setRankType(1, 0)
                    2 -> mPresenter.setRankType(3, 1)
                    3 -> mPresenter.setRankType(3, 0)
                    4 -> mPresenter.setRankType(5, 1)
                    else -> mPresenter.setRankType(5, 0)
                }
            }
            mRankTypeDialog?.show()
        }
    }

    override fun createViewByViewBinding() {
        // The delegated local is read at once, so mBinding is bound here and is ready for
        // initWidget and the other setup code.
        val binding by viewBinding(FragmentTiktokShopDetailLiveBinding::bind)
        mBinding = binding
    }

    private fun initHostVideoAdapter() {
        mVideoAdapter = MonitorVideoAdapter(this)
        mVideoAdapter.mType = "3"
        initHeaderView()
        mVideoAdapter.addHeaderView(mHeaderView)
        // Two columns; the header and the empty view are laid out alongside the video cards in
        // this grid.
        mBinding.mRvList.layoutManager = GridLayoutManager(activity, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mVideoAdapter
        mBinding.mRvList.background = AppUtils.getDrawable(R.color.gray_fb)

        // After every scroll, the screen Y of the header's mViewSlip is compared with the list's
        // top edge. Once the slip has moved above the top of the list, the pinned title bar
        // appears, and it hides again when the slip comes back into view.
        mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val loc = IntArray(2)
                mHeaderViewBinding.mViewSlip.getLocationOnScreen(loc)
                val loc2 = IntArray(2)
                mBinding.mRvList.getLocationOnScreen(loc2)
                if (loc[1] < loc2[1]) {
                    mBinding.mClTitles.visibility = View.VISIBLE
                } else {
                    mBinding.mClTitles.visibility = View.GONE
                }
            }
        })

        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mVideoAdapter.getItem(position)
            // A null or empty id shows a toast instead of opening details with an empty id.
            if (item?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", item?.videoId ?: "")
            startActivity(intent)
        }

        // A long press opens the collect dialog for that video, with empty strings in place of a
        // missing id or cover.
        mVideoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mVideoAdapter.data[position] as TiktokBaseVideoBean
            mTikTokGalleryCollectManager?.showCollectDialog(item.videoId ?: "", item.coverUrl ?: "")
            return@setOnItemLongClickListener true
        }

        setEmptyView()
        // The header stays visible even when the empty view is showing.
        mVideoAdapter.setHeaderAndEmpty(true)
        // Load-more always asks the presenter for a following page; the first page comes from
        // setRangeData.
        mVideoAdapter.setOnLoadMoreListener({ mPresenter.getVideoList(false) }, mBinding.mRvList)
    }


    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)

        mVideoAdapter.setEmptyView(emptyView)
        // The empty view stays hidden until a response arrives, so a blank first frame does not
        // flash the empty tips.
        mVideoAdapter.isUseEmpty(false)
    }

    private fun initHeaderView() {
        mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_host_video, null)
        if (mHeaderView != null) {
            mHeaderViewBinding = HeaderTiktokHostVideoBinding.bind(mHeaderView!!)
            initRank(mHeaderViewBinding)
            mHeaderViewBinding.mTvProductNum.text = "合作作品数"
            initDateRank()
            mHeaderViewBinding.mViewSearch.setOnClickListener {
                val intent = Intent(activity, TikTokSearchActivity::class.java)
                // The search screen receives these extras to identify this screen and the video
                // search type.
                intent.putExtra("enterType", "shopDetailVideo")
                intent.putExtra("type", "video")
                val event = ListSearchBaseMapEvent()
                event.anyMap = mPresenter.mMap
                // The event is posted as sticky so the presenter's current query map is still
                // delivered to the search screen if it registers after this post.
                EventBus.getDefault().postSticky(event)
                startActivity(intent)
            }
        }

        // Same action as the header search button, for the pinned bar.
        mBinding.mViewSearchs.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "shopDetailVideo")
            intent.putExtra("type", "video")
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }

    private fun initDateRank() {
        // Each button stores its day count in mRange and passes a start date with yesterday as the
        // end date. For example, rb_seven sends the seven-days-before date, yesterday and 7.
        mHeaderViewBinding.mRgTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_month -> {
                    mRange = 30
                    mPresenter.setRangeData(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate(), mRange)
                }

                R.id.rb_seven -> {
                    mRange = 7
                    mPresenter.setRangeData(DateUtils.getSevenBeforeDate(), DateUtils.getYesterdayDate(), mRange)
                }

                R.id.rb_yesterday -> {
                    mRange = 1
                    mPresenter.setRangeData(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate(), mRange)
                }

                R.id.rb_ninety -> {
                    mRange = 90
                    mPresenter.setRangeData(DateUtils.getNinetyBeforeDate(), DateUtils.getYesterdayDate(), mRange)
                }
            }
        }
        // Checking the button programmatically fires the listener above, so the month range is
        // sent once during setup.
        mHeaderViewBinding.mRgTime.check(R.id.rb_month)
    }

    override fun loadData() {
        super.loadData()
        // Requests the month window with whatever mRange holds when loading starts.
        mPresenter.setRangeData(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate(), mRange)
    }

    override fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?) {
        // An empty first page clears the list. An empty later page asks the trial delegate whether
        // to wrap the list, using false when no delegate exists, and passes the answer to
        // loadMoreEnd. Either way, the empty view is enabled and loading stops.
        if (list.isNullOrEmpty()) {
            val isWrapper = if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mVideoAdapter.isUseEmpty(true)
            mVideoAdapter.loadMoreEnd(isWrapper)
        } else {
            if (pageNo == 1) {
                // A fresh first page clears any earlier trial wrapping before the new data
                // replaces the old list.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mVideoAdapter.setNewData(list)
            } else {
                mVideoAdapter.addData(list)
            }
            mVideoAdapter.isUseEmpty(false)
            mVideoAdapter.loadMoreComplete()
        }
    }

    override fun onGetVideoInfoSuccess(result: TiktokShopVideoInfoBean, range: Int) {
        // Each count is formatted by NumberUtils.getNumber and then converted to a spannable by
        // AppUtils before it is shown.
        if (mHeaderView != null) {

            mHeaderViewBinding.mTvVideoNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.videoNum))
            mHeaderViewBinding.mTvLikeNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.likeNum))
            mHeaderViewBinding.mTvCommentNum.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.commentNum))
            mHeaderViewBinding.mTvVideoTranspond.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(result.forwardNum))
        }
    }

    override fun onGetVideoListError() {
        // After a failed request, loading stops and the empty view becomes visible, so an error
        // looks the same as an empty result.
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.loadMoreEnd()
    }

    //********************** 试用版限制 start *******************************//
    override fun enablePageTrialLimit(): Boolean {
        // false turns off the trial limit for the whole page, while the list-level delegate below
        // is still created.
        return false
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Reads mBinding, so this must run only after createViewByViewBinding has assigned it.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    //********************** 试用版限制 end *******************************//
}
