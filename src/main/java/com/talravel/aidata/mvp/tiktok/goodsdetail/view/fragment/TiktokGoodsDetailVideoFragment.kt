/*
 * Shows the videos for one product: a header with summary counts for a chosen date range, then a
 * two-column grid of videos loaded page by page, with sort and search controls. initWidget reads
 * the itemId argument and stores it, along with the sort and date settings, in the presenter,
 * which keeps that state between requests. Changing the date range asks the presenter for new
 * counts and the first page again. Changing the sort asks only for the first page again. The
 * presenter reports back through onGetVideoInfoSuccess, onGetVideoListSuccess and
 * onGetVideoListError, which update the header and the adapter.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopTypeDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoPresenter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class TiktokGoodsDetailVideoFragment :
    BaseInjectFragment<TiktokGoodsDetailVideoPresenter>(),
    TiktokGoodsDetailVideoContract.View {

    private lateinit var mVideoAdapter: MonitorVideoAdapter
    lateinit var mHeaderView: View
    /**
     * Label of the current sort option. It is shown in the header and passed to the dialog as the
     * current selection.
     */
    var mRankType = ""
    /**
     * Built on the first tap of the sort label and reused for every later tap.
     */
    private var mTypeDialog: TopTypeDialog? = null


    override fun initInject() {
        super.initInject()
        fragmentComponent
            .inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }


    override fun initWidget() {
        super.initWidget()

        val mItemId = arguments?.getString("itemId", "")
        // A missing or blank itemId shows a toast and returns before the header, the grid and the
        // listeners are set up.
        if (mItemId.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        mPresenter.itemId = mItemId

        // This pair is what the sort dialog maps the first typeList entry to, so the request
        // matches the label shown at start.
        mPresenter.setRankType(1, 1)

        mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_goods_detail_video, null)
        // The presenter's current params are posted as a sticky event before the search screen
        // starts, so that screen can still receive them after it registers.
        mHeaderView.findViewById<View>(R.id.mViewSearch).setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "goodsDetailVideo")
            intent.putExtra("type", "video")

            val event = ListSearchBaseMapEvent()
            event.map = mPresenter.param
            EventBus.getDefault().postSticky(event)

            startActivity(intent)
        }
        mHeaderView
            .findViewById<RadioGroup>(R.id.mRgTime)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Each option passes a start date, yesterday as the end date, and a day count
                    // for the info request. For example, the 7-day option sends
                    // getSevenBeforeDate() to yesterday with a range of 7.
                    R.id.mRb30Day -> {
                        changeFirstList(
                            DateUtils.getMonthBeforeDayDate(),
                            DateUtils.getYesterdayDate(),
                            30
                        )
                    }
                    R.id.mRb7Day -> {
                        changeFirstList(
                            DateUtils.getSevenBeforeDate(),
                            DateUtils.getYesterdayDate(),
                            7
                        )
                    }
                    // For yesterday the start and end dates are the same day, with a range of 1.
                    R.id.mRbYesterday -> {
                        changeFirstList(
                            DateUtils.getYesterdayDate(),
                            DateUtils.getYesterdayDate(),
                            1
                        )
                    }
                    R.id.mRb90Day -> {
                        changeFirstList(
                            DateUtils.getNinetyBeforeDate(),
                            DateUtils.getYesterdayDate(),
                            90
                        )
                    }
                }
            }
        // The listener is set before this check call so that the check can run the first load
        // through changeFirstList.
        mHeaderView
            .findViewById<RadioGroup>(R.id.mRgTime)
            .check(R.id.mRb30Day)

        mVideoAdapter = MonitorVideoAdapter(this)
        mVideoAdapter.mType = "3"

        // Added as an adapter header, so it scrolls with the grid. setHeaderAndEmpty(true) below
        // keeps it visible while the empty view shows.
        mVideoAdapter.addHeaderView(mHeaderView)
        requireView()
            .findViewById<RecyclerView>(R.id.mRvList)
            .layoutManager = GridLayoutManager(context, 2)
        requireView()
            .findViewById<RecyclerView>(R.id.mRvList)
            .addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        requireView()
            .findViewById<RecyclerView>(R.id.mRvList)
            .adapter = mVideoAdapter
        requireView()
            .findViewById<RecyclerView>(R.id.mRvList)
            .background = AppUtils.getDrawable(R.color.gray_fb)
        // A tap opens the video detail screen with the item's videoId.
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

        val mEmptyView =
            layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        mEmptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        mEmptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mVideoAdapter.emptyView = mEmptyView
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.setHeaderAndEmpty(true)
        // Load-more passes false. Every reload path in this class passes true.
        mVideoAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getGoodsVideoList(false)
        }, requireView().findViewById(R.id.mRvList))


        //排序
        val typeList = arrayListOf(
            "发布时间降序",
            "发布时间升序",
            "点赞数降序",
            "点赞数升序",
            "评论数降序",
            "评论数升序"
        )

        mRankType = typeList[0]
        mHeaderView.findViewById<TextView>(R.id.mTvType).text = mRankType
        mHeaderView.findViewById<TextView>(R.id.mTvType).setOnClickListener {
            if (mTypeDialog == null) {
                // The callback maps labels to a (rankStatus, rankType) pair. Publish time is 1,
                // likes are 5 and comments are 7, with 1 for descending and 0 for ascending; for
                // example, likes ascending gives (5, 0). A label that matches no branch only
                // changes the header text.
                mTypeDialog = TopTypeDialog(requireContext(), mRankType, typeList) {
                    mRankType = it
                    mHeaderView.findViewById<TextView>(R.id.mTvType).text = mRankType
                    when (it) {
                        "发布时间升序" -> {
                            changeRankType(1, 0)
                        }
                        "发布时间降序" -> {
                            changeRankType(1, 1)
                        }
                        "点赞数升序" -> {
                            changeRankType(5, 0)
                        }
                        "点赞数降序" -> {
                            changeRankType(5, 1)
                        }
                        "评论数升序" -> {
                            changeRankType(7, 0)
                        }
                        "评论数降序" -> {
                            changeRankType(7, 1)
                        }
                    }
                }
            }
            // initData runs on every tap, not only when the dialog is first created.
            mTypeDialog?.initData()
            mTypeDialog?.show()
        }
    }

    /**
     * Keeps the current date range and reloads the list from its first page. The header counts are
     * not requested again.
     */
    fun changeRankType(rankStatus: Int, rankType: Int) {
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getGoodsVideoList(true)

    }

    /**
     * A date change refreshes both the summary counts and the first page of the list. The range is
     * passed to the info request and comes back in onGetVideoInfoSuccess, which does not use it.
     */
    private fun changeFirstList(startDate: String, endDate: String, range: Int) {
        mPresenter.setRangeData(startDate, endDate)
        mPresenter.getGoodsVideoInfo(range)
        mPresenter.getGoodsVideoList(true)
    }


    /**
     * Null counts are shown as 0 after NumberUtils formatting.
     */
    override fun onGetVideoInfoSuccess(result: TiktokGoodsDetailVideoInfoBean, range: Int) {
        mHeaderView
            .findViewById<SaleNumberTextView>(R.id.mTvVideoNum)
            .setNumberText(NumberUtils.getNumber(result.videoNum ?: 0))
        mHeaderView
            .findViewById<SaleNumberTextView>(R.id.mTvLikeNum)
            .setNumberText(NumberUtils.getNumber(result.likeNum ?: 0))
        mHeaderView
            .findViewById<SaleNumberTextView>(R.id.mTvCommentNum)
            .setNumberText(NumberUtils.getNumber(result.commentNum ?: 0))
        mHeaderView
            .findViewById<SaleNumberTextView>(R.id.mTvVideoTranspond)
            .setNumberText(NumberUtils.getNumber(result.forwardNum ?: 0))
    }

    /**
     * Page 1 replaces the list, and any other page is appended. An empty page 1 clears the data so
     * the empty view appears. An empty later page keeps the loaded items and only stops paging;
     * for example, an empty page 3 leaves pages 1 and 2 in place and calls loadMoreEnd.
     */
    override fun onGetVideoListSuccess(resultList: ArrayList<TiktokBaseVideoBean>, pageNo: Int) {
        mVideoAdapter.isUseEmpty(true)
        if (resultList.isEmpty()) {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
            }
            mVideoAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(resultList)
                if (resultList.isNotEmpty()) {
                    // Scrolls back to the top after a replace, so a new sort or range starts at
                    // its first item.
                    view
                        ?.findViewById<RecyclerView>(R.id.mRvList)
                        ?.scrollToPosition(0)
                }
                mVideoAdapter.loadMoreComplete()
            } else {
                mVideoAdapter.addData(resultList)
                mVideoAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * A failed request ends load-more so the adapter stops asking for pages. Items already loaded
     * stay.
     */
    override fun onGetVideoListError() {
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.loadMoreEnd()
    }

    /**
     * Text containing the 万 or 亿 unit goes through AppUtils.changeNumberSignSpannableString, so a
     * value like "1.2万" is styled. Other text is set as it is.
     */
    private fun TextView.setNumberText(text: String) {
        this.text = if (text.contains("万") || text.contains("亿")) {
            AppUtils.changeNumberSignSpannableString(text)
        } else {
            text
        }
    }

    /**
     * This layout holds the mRvList RecyclerView that initWidget configures.
     */
    override fun getLayoutId(): Int = R.layout.layout_circle_recycler
}
