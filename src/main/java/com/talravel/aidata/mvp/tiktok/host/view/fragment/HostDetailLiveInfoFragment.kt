/*
 * Shows a host's live streams in a paged list under a header that holds summary figures, rank and
 * date filters and a search entry. initWidget reads the "id" argument and hands it to the
 * presenter, then builds the adapter and the header. loadData asks the presenter for the first
 * page and the summary, and the presenter answers through onLiveDataSuc and onHostSummaryInfoSuc.
 * Choices made in the filter dialogs become rank codes or date ranges on the presenter. A separate
 * title bar (mClTitles) repeats the header's rank label and search click, and it is shown only
 * while the header's mViewSlip sits above the list's top edge.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorLiveAdapter
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailLiveInfoContract
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils

import kotlinx.android.synthetic.main.fragment_tiktok_shop_detail_live.*

import org.greenrobot.eventbus.EventBus

class HostDetailLiveInfoFragment : BaseInjectFragment<HostDetailLiveInfoPresenter>(), HostDetailLiveInfoContract.View {

    private lateinit var mLiveAdapter: MonitorLiveAdapter
    private var mHeaderView: View? = null
    private var mRankTypeDialog: DesignCategoryDialog? = null
    private var mRankDateDialog: DesignCategoryDialog? = null
    /**
     * Empty when the fragment has no "id" argument. It is sent with every summary request.
     */
    var mId = ""

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Read before any request is made, so the presenter already holds the id when loadData
        // runs.
        mId = arguments?.getString("id") ?: ""
        mPresenter.mId = mId

        // Created before initLiveHostAdapter, because that method attaches the header, the
        // listeners and the empty view to this instance.
        mLiveAdapter = MonitorLiveAdapter(this)
        initLiveHostAdapter()
        mLiveAdapter.setHeaderAndEmpty(true)

    }

    /**
     * Both the header label and the title-bar label start at the first entry. Either click target
     * opens the same dialog, preselected with the header's current text, and a pick updates both
     * labels. The position in the list maps to a rank code: 0→"1", 1→"2", 2→"7", 3→"8", 4→"9", and
     * anything else gives "10". For example, the fourth entry (index 3) sends "8", and a text not
     * found in the list (index -1) sends "10".
     */
    private fun initRank(view: View) {
        val rankArray = resources.getStringArray(R.array.array_tiktok_host_live_rank)
        val mRankList = rankArray.toList()
        view.findViewById<TextView>(R.id.mTvRank).text = mRankList[0]
        mTvTypes.text = mRankList[0]

        // Click target on the title bar, which is visible only while the header is scrolled up.
        mViewTypeClicks.setOnClickListener { _ ->
            mRankTypeDialog = DesignCategoryDialog(requireContext(), R.layout.dialog_sale_trend_type, mRankList, view.findViewById<TextView>(R.id.mTvRank).text.toString()) {
                view.findViewById<TextView>(R.id.mTvRank).text = it
                mTvTypes.text = it
                when (mRankList.indexOf(it)) {
                    0 -> mPresenter.setRankType("1")
                    1 -> mPresenter.setRankType("2")
                    2 -> mPresenter.setRankType("7")
                    3 -> mPresenter.setRankType("8")
                    4 -> mPresenter.setRankType("9")
                    else -> mPresenter.setRankType("10")
                }
            }
            mRankTypeDialog?.show()
        }

        // Click target inside the header, with the same handling as the title-bar one.
        view.findViewById<View>(R.id.mViewRank).setOnClickListener { _ ->
            mRankTypeDialog = DesignCategoryDialog(requireContext(), R.layout.dialog_sale_trend_type, mRankList, view.findViewById<TextView>(R.id.mTvRank).text.toString()) {
                view.findViewById<TextView>(R.id.mTvRank).text = it
                mTvTypes.text = it
                when (mRankList.indexOf(it)) {
                    0 -> mPresenter.setRankType("1")
                    1 -> mPresenter.setRankType("2")
                    2 -> mPresenter.setRankType("7")
                    3 -> mPresenter.setRankType("8")
                    4 -> mPresenter.setRankType("9")
                    else -> mPresenter.setRankType("10")
                }
            }
            mRankTypeDialog?.show()
        }
    }

    private fun initLiveHostAdapter() {
        mRvList.setBackgroundColor(resources.getColor(R.color.gray_fb))
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mLiveAdapter


        // Inflated with no parent. It must exist before initHeaderView, which wires the header
        // controls only when this is non-null.
        mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_host_live, null)
        initHeaderView()
        mLiveAdapter.setHeaderView(mHeaderView)

        // A null bean gives empty strings for all three extras passed to the detail screen.
        mLiveAdapter.setOnItemClickListener { _, _, position ->

            val data: TiktokBaseLiveBean? = mLiveAdapter.data[position]
            startActivity(Intent(activity, TiktokLiveDetailActivity::class.java).apply {
                putExtra("id", data?.liveId ?: "")
                putExtra("title", data?.liveTitle ?: "")
                putExtra("coverUrl", data?.coverUrl ?: "")
            })
        }

        // Compares screen y positions on every scroll. With the list top at y=200 and mViewSlip at
        // y=150, the title bar shows. If mViewSlip cannot be found, location stays at 0, which is
        // above any positive list top, so the bar shows.
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val location = intArrayOf(0, 0)
                mHeaderView?.findViewById<View>(R.id.mViewSlip)?.getLocationOnScreen(location)
                val location2 = intArrayOf(0, 0)
                mRvList.getLocationOnScreen(location2)
                if (location[1] < location2[1]) {
                    mClTitles.visibility = View.VISIBLE//滑到上方了（悬停）
                } else {
                    mClTitles.visibility = View.GONE
                }
            }
        })


        // The empty view is prepared here but disabled until an empty page arrives, so it cannot
        // appear before the first result.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mLiveAdapter.emptyView = emptyView
        mLiveAdapter.isUseEmpty(false)
        // Further pages are requested with false, in contrast to the true used for the first load.
        mLiveAdapter.setOnLoadMoreListener({
            mPresenter.getLiveList(false)
        }, mRvList)
    }

    /**
     * Both search entries post the presenter's current map as a sticky event before starting the
     * search screen. A sticky post stays available to subscribers that register later, so the new
     * screen can still read it.
     */
    private fun initHeaderView() {
        if (mHeaderView != null) {
            initRank(mHeaderView!!)
            initDateRank(mHeaderView!!)
            mHeaderView!!.findViewById<View>(R.id.mViewSearch).setOnClickListener {
                val intent = Intent(activity, TikTokSearchActivity::class.java)
                intent.putExtra("enterType", "hostDetailLive")
                intent.putExtra("type", "live")
                EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply { map = mPresenter.mMap })
                startActivity(intent)
            }
        }

        mViewSearchs.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailLive")
            intent.putExtra("type", "live")
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply { map = mPresenter.mMap })
            startActivity(intent)
        }
    }

    /**
     * The label starts at the third entry (index 2). Every choice sets a range that ends
     * yesterday: index 0 is yesterday only, 1 starts at getDate(-7), 2 at getDate(-30), and
     * anything else at getDate(-90). After the choice only the summary is requested again.
     */
    private fun initDateRank(view: View) {
        val rankArray = resources.getStringArray(R.array.array_tiktok_host_live_date_selector)
        val mRankList = rankArray.toList()
        view.findViewById<TextView>(R.id.mTvDateRank)?.text = mRankList[2]
        view.findViewById<View>(R.id.mViewDateRank)?.setOnClickListener { _ ->
            mRankDateDialog = DesignCategoryDialog(requireContext(), R.layout.dialog_sale_trend_type, mRankList, view.findViewById<TextView>(R.id.mTvDateRank).text.toString()) {
                view.findViewById<TextView>(R.id.mTvDateRank).text = it
                when (mRankList.indexOf(it)) {
                    0 -> mPresenter.setDate(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate())
                    1 -> mPresenter.setDate(DateUtils.getDate(-7), DateUtils.getYesterdayDate())
                    2 -> mPresenter.setDate(DateUtils.getDate(-30), DateUtils.getYesterdayDate())
                    else -> mPresenter.setDate(DateUtils.getDate(-90), DateUtils.getYesterdayDate())
                }
                mPresenter.getHostSummaryInfo(mId)
            }
            mRankDateDialog?.show()
        }

    }

    /**
     * true asks for the first page.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getLiveList(true)
        mPresenter.getHostSummaryInfo(mId)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_shop_detail_live
    }

    /**
     * For a null or empty page, page 1 clears the list, and any page enables the empty view and
     * ends load-more. For example, an empty page 3 keeps the first two pages and stops paging. For
     * a non-empty page, page 1 replaces the data and later pages append to it.
     */
    override fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokBaseLiveBean>?) {
        if (list == null || list.isEmpty()) {
            if (pageNo == 1) {
                mLiveAdapter.setNewData(null)
            }
            mLiveAdapter.isUseEmpty(true)
            mLiveAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1) {
                mLiveAdapter.setNewData(list)
            } else {
                mLiveAdapter.addData(list)
            }
            mLiveAdapter.isUseEmpty(false)
            mLiveAdapter.loadMoreComplete()
        }
    }

    /**
     * Does nothing if the header was never inflated. A null bean passes null fields into the
     * NumberUtils helpers. The sale amount uses getAmountNumber and the three counts use
     * getNumber, and every result is then formatted by changeNumberSignSpannableString.
     */
    override fun onHostSummaryInfoSuc(bean: HostSummaryBean?) {
        if (mHeaderView != null) {

            val liveNum = NumberUtils.getNumber(bean?.liveNum)
            mHeaderView!!.findViewById<SaleNumberTextView>(R.id.mTvLivesNum).text = AppUtils.changeNumberSignSpannableString(liveNum)


            val liveGoodsNumText = NumberUtils.getNumber(bean?.liveGoodsNum)
            mHeaderView!!.findViewById<SaleNumberTextView>(R.id.mTvLiveGoodsNum).text = AppUtils.changeNumberSignSpannableString(liveGoodsNumText)


            val liveSaleText = NumberUtils.getNumber(bean?.liveSaleVolume)
            mHeaderView!!.findViewById<SaleNumberTextView>(R.id.mTvLiveSale).text = AppUtils.changeNumberSignSpannableString(liveSaleText)

            val liveSaleAmountText = NumberUtils.getAmountNumber(bean?.liveSaleAmount)
            mHeaderView!!.findViewById<SaleNumberTextView>(R.id.mTvLiveSaleAmount).text = AppUtils.changeNumberSignSpannableString(liveSaleAmountText)
        }


    }
}
