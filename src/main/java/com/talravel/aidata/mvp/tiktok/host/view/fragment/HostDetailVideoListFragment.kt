/*
 * Shows one host's videos in a two-column grid under a header that holds summary counts, a rank
 * picker, a date range group, and filter and search entries. The presenter keeps the query state
 * (id, rank type, dates, filter map). loadData asks it for the first page and the summary, and the
 * results come back through onVideoDataSuc and onHostSummaryInfoSuc. The fragment's own bar
 * (mClTitles) repeats the header's rank, filter and search controls, and it is shown only while
 * the header has scrolled above the list's top. Host name and avatar from setHostInfo are copied
 * onto every video item.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailVideoContract
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailVideoPresenter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_tiktok_shop_detail_live.*
import kotlinx.android.synthetic.main.header_tiktok_host_video.view.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

import org.greenrobot.eventbus.EventBus

class HostDetailVideoListFragment : BaseInjectFragment<HostDetailVideoPresenter>(),
    HostDetailVideoContract.View {

    /**
     * Read by setHostInfo only once mIsPrepared is true, because it is assigned during initWidget.
     */
    private lateinit var mVideoAdapter: MonitorVideoAdapter

    /**
     * Inflated in initHeaderView and added as the adapter's header. It is null until then, so
     * every use goes through a safe call.
     */
    private var mHeaderView: View? = null
    /**
     * Replaced by a new dialog on each rank click, so it only ever points at the most recently
     * opened one.
     */
    private var mRankTypeDialog: DesignCategoryDialog? = null

    /**
     * Taken from the "id" argument and copied into the presenter. It is empty when the argument is
     * missing.
     */
    private var mId = ""
    /**
     * onVideoDataSuc copies these two onto new items only when they are non-empty, whereas
     * setHostInfo copies them onto loaded items even if they are empty.
     */
    private var mHostName = ""
    private var mHostAvatar = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_shop_detail_live
    }

    fun setHostInfo(name: String, avatar: String) {
        // When not prepared, name and avatar are only stored. Pages loaded later get them from
        // onVideoDataSuc.
        mHostAvatar = avatar
        mHostName = name
        if (!mIsPrepared) {
            return
        }

        // Changes the adapter's existing item objects in place.
        mVideoAdapter.data.forEach {
            it.streamerAvatar = mHostAvatar
            it.streamerName = mHostName
        }
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        mId = arguments?.getString("id") ?: ""
        mPresenter.mId = mId
        mVideoAdapter = MonitorVideoAdapter(this)
        initVideoHostAdapter()
        // Lets the header stay visible when the empty view is shown.
        mVideoAdapter.setHeaderAndEmpty(true)
    }

    /**
     * The header's mViewRank and the fragment's mViewTypeClicks open the same choice dialog, and a
     * pick updates both labels. The chosen entry's index maps to rank types "1" to "5", and
     * anything else, including -1 for text not found in the array, maps to "6". For example,
     * picking the third entry (index 2) sends "3".
     */
    private fun initRank(view: View) {
        val stringArray =
            resources.getStringArray(R.array.array_tiktok_host_video_rank).toList()
        // Both labels start at the first array entry, so the array must not be empty.
        view.mTvRank.text = stringArray[0]
        mTvTypes.text = stringArray[0]
        mViewTypeClicks.setOnClickListener {
            // The current header label is passed in as the dialog's selected entry.
            mRankTypeDialog = DesignCategoryDialog(
                requireContext(),
                R.layout.dialog_sale_trend_type,
                stringArray,
                view.mTvRank.text.toString()
            ) {
                view.mTvRank.text = it
                mTvTypes.text = it
                when (stringArray.indexOf(it)) {
                    0 -> {
                        mPresenter.setRankType("1")
                    }
                    1 -> {
                        mPresenter.setRankType("2")
                    }
                    2 -> {
                        mPresenter.setRankType("3")
                    }
                    3 -> {
                        mPresenter.setRankType("4")
                    }
                    4 -> {
                        mPresenter.setRankType("5")
                    }
                    else -> {
                        mPresenter.setRankType("6")
                    }
                }
            }
            mRankTypeDialog?.show()
        }
        view.mViewRank.setOnClickListener {
            mRankTypeDialog = DesignCategoryDialog(
                requireContext(),
                R.layout.dialog_sale_trend_type,
                stringArray,
                view.mTvRank.text.toString()
            ) {
                view.mTvRank.text = it
                mTvTypes.text = it
                when (stringArray.indexOf(it)) {
                    0 -> {
                        mPresenter.setRankType("1")
                    }
                    1 -> {
                        mPresenter.setRankType("2")
                    }
                    2 -> {
                        mPresenter.setRankType("3")
                    }
                    3 -> {
                        mPresenter.setRankType("4")
                    }
                    4 -> {
                        mPresenter.setRankType("5")
                    }
                    else -> {
                        mPresenter.setRankType("6")
                    }
                }
            }
            mRankTypeDialog?.show()
        }
    }

    private fun initVideoHostAdapter() {
        mVideoAdapter = MonitorVideoAdapter(this)
        mVideoAdapter.mType = "3"
        initHeaderView()
        mVideoAdapter.addHeaderView(mHeaderView)
        // Two videos per row.
        mRvList.layoutManager = GridLayoutManager(activity, 2)
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        mRvList.adapter = mVideoAdapter
        mRvList.background = AppUtils.getDrawable(R.color.gray_fb)

        // Opens the video detail screen with the clicked item's videoId.
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            val item = mVideoAdapter.getItem(position)
            // A null or empty id is blocked and shows the data-error toast.
            if (item?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            Intent(activity, VideoDetailActivity::class.java).apply {
                putExtra("id", item?.videoId ?: "")
                startActivity(this)
            }

        }

        //长按打开美图收藏弹窗
        mVideoAdapter.setOnItemLongClickListener { _, _, position ->
            mVideoAdapter.data[position].apply {
                mTikTokGalleryCollectManager?.showCollectDialog(videoId ?: "", coverUrl ?: "")
            }
            true
        }

        // Compares the on-screen Y of the header's mViewSlip with the list's top. For example,
        // with the slip at y=300 and the list top at 400, the slip has scrolled under the top, so
        // the bar is shown. At 450 it is hidden.
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val location = IntArray(2)
                mHeaderView?.mViewSlip?.getLocationOnScreen(location)
                val location2 = IntArray(2)
                mRvList.getLocationOnScreen(location2)
                if (location[1] < location2[1]) {
                    mClTitles.visibility = View.VISIBLE
                } else {
                    mClTitles.visibility = View.GONE
                }
            }
        })

        // The empty view is set up now but turned off (isUseEmpty(false)). onVideoDataSuc turns it
        // on only when a page comes back empty.
        val rootView = layoutInflater.inflate(R.layout.layout_base_empty, null).apply {
            this.mTvNoPictureTitle.visibility = View.GONE
            this.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }
        mVideoAdapter.run {
            emptyView = rootView
            isUseEmpty(false)
            setHeaderAndEmpty(true)

            // Each load-more request asks the presenter for the next page (false means not a
            // refresh).
            setOnLoadMoreListener({
                mPresenter.getVideoList(false)
            }, mRvList)
        }
    }

    /**
     * Wires two parallel sets of controls with identical handlers: the header's views and the
     * fragment's sticky bar views.
     */
    private fun initHeaderView() {
        mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_host_video, null)
        mHeaderView?.apply {
            initRank(this)
            initDateRank()
            this.mTvIconChoose.visibility = View.VISIBLE
            this.mTvChoose.visibility = View.VISIBLE
            // Needs the host activity to be TikTokHostDetailActivity, or the cast throws. An
            // unchanged map does nothing. Otherwise the presenter's map is replaced by the
            // non-blank entries and page 1 is reloaded. For example, {a:"x", b:" "} keeps only a.
            this.mViewChoose.setOnClickListener {
                (activity as TikTokHostDetailActivity).showVideoFilter(mPresenter.mMap) { map ->
                    if (AppUtils.strMapIsEquals(mPresenter.mMap, map)) {
                        return@showVideoFilter
                    }
                    mPresenter.mMap.clear()
                    mPresenter.mMap.putAll(map.filterValues { it.isNotBlank() })
                    mPresenter.getVideoList(true)
                }
            }

            // The current filter map is posted as a sticky event before the search screen starts,
            // so the search screen can pick it up after it is created.
            this.mViewSearch.setOnClickListener {
                Intent(activity, TikTokSearchActivity::class.java).apply {
                    putExtra("enterType", "hostDetailVideo")
                    putExtra("type", "video")
                    EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                        map = mPresenter.mMap
                    })
                    startActivity(this)
                }
            }
        }
        // These are the fragment's own bar controls, which mirror the header's choose controls.
        mTvIconChoose.visibility = View.VISIBLE
        mTvChoose.visibility = View.VISIBLE
        mViewChoose.setOnClickListener {
            (activity as TikTokHostDetailActivity).showVideoFilter(mPresenter.mMap) { map ->
                if (AppUtils.strMapIsEquals(mPresenter.mMap, map)) {
                    return@showVideoFilter
                }
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(map.filterValues { it.isNotBlank() })
                mPresenter.getVideoList(true)
            }
        }

        // Same search launch as the header's mViewSearch, for the sticky bar's search view.
        mViewSearchs.setOnClickListener {
            Intent(activity, TikTokSearchActivity::class.java).apply {
                putExtra("enterType", "hostDetailVideo")
                putExtra("type", "video")
                EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                    map = mPresenter.mMap
                })
                startActivity(this)
            }
        }
    }

    /**
     * Every range ends yesterday, and only its start changes: yesterday, 7, 30 or 90 days before.
     */
    private fun initDateRank() {
        mHeaderView?.mRgTime?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mRbYesterday -> {
                    mPresenter.setDate(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate())
                }

                R.id.mRb7Days -> {
                    mPresenter.setDate(DateUtils.getSevenBeforeDate(), DateUtils.getYesterdayDate())
                }
                R.id.mRb30Days -> {
                    mPresenter.setDate(
                        DateUtils.getMonthBeforeDayDate(),
                        DateUtils.getYesterdayDate()
                    )
                }
                R.id.mRb90Days -> {
                    mPresenter.setDate(
                        DateUtils.getNinetyBeforeDate(),
                        DateUtils.getYesterdayDate()
                    )
                }
                else -> {
                }
            }
        }
        // Runs after the listener is set, so checking 30 days triggers it and sets the presenter's
        // default range to 30 days.
        mHeaderView?.mRgTime?.check(R.id.mRb30Days)
    }

    /**
     * Requests page 1 of the videos and the header summary for mId.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getVideoList(true)
        mPresenter.getHostSummaryInfo(mId)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * An empty or null list clears the grid only on page 1, turns the empty view on and ends
     * load-more. A non-empty list is stamped with the host info, then replaces the data on page 1
     * or is appended on later pages, and load-more is completed. For example, 10 items on page 2
     * are added after the existing rows.
     */
    override fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?) {
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
            }
            mVideoAdapter.run {
                isUseEmpty(true)
                loadMoreEnd()
            }
            return
        }
        list.forEach {
            if (mHostAvatar.isNotEmpty()) {
                it.streamerAvatar = mHostAvatar
            }
            if (mHostName.isNotEmpty()) {
                it.streamerName = mHostName
            }
        }


        if (pageNo == 1) {
            mVideoAdapter.setNewData(list)
        } else {
            mVideoAdapter.addData(list)
        }
        mVideoAdapter.run {
            isUseEmpty(false)
            loadMoreComplete()
        }
    }

    /**
     * Writes the four counts into the header through NumberUtils and AppUtils. Nothing happens if
     * the header is not inflated.
     */
    override fun onHostSummaryInfoSuc(bean: HostSummaryBean?) {
        mHeaderView?.apply {
            mTvVideoNum.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(bean?.productNum))
            mTvLikeNum.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(bean?.productLikeNum))
            mTvCommentNum.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(bean?.productCommentNum))
            mTvVideoTranspond.text =
                AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(bean?.productForwardNum))
        }
    }
}
