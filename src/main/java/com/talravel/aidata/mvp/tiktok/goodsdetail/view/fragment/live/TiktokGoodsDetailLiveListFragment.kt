/*
 * Shows a paged list of live streams linked to one goods item, with a sort menu, a date-range menu
 * and a search entry. The item id arrives through the newInstance arguments. lazyLoadData turns
 * the sort label shown in mTvRank into presenter codes and asks for page one, and results come
 * back through onGetGoodsListSuccess or onGetGoodsListError. Both menus are full-screen
 * PopupWindows built once in initRank, each listing labels in a BaseRankAdapter; picking a new
 * label updates the presenter's sort or date range and reloads page one. setDateRange and
 * onChooseResult let callers outside this class change filters, and setDateRange needs initWidget
 * to have built the adapters first.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorLiveAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsLiveListContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveListPresenter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_live_list.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import org.greenrobot.eventbus.EventBus

class TiktokGoodsDetailLiveListFragment :
    BaseInjectLazyLoadFragment<TiktokGoodsLiveListPresenter>(), TiktokGoodsLiveListContract.View {


    companion object {
        /**
         * Stores the goods id under "id"; lazyLoadData reads it back and falls back to an empty
         * string when it is absent.
         */
        fun newInstance(id: String) = TiktokGoodsDetailLiveListFragment().apply {
            val bundle = Bundle()
            bundle.putString("id", id)
            arguments = bundle
        }
    }

    private lateinit var mLiveAdapter: MonitorLiveAdapter
    private var mListDateWindow: PopupWindow? = null
    private var mLiveDateAdapter: BaseRankAdapter? = null
    private var mRankAdapter: BaseRankAdapter? = null
    private var mRankType: String = ""//排序类型
    private var mRankWindow: PopupWindow? = null

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Maps the visible sort label to the presenter's field and direction codes listed on
        // changeRankType, e.g. the default "开播时间降序" set by initRank gives setRankType(1, 1); a
        // label not listed here leaves the presenter's sort untouched.
        when (mTvRank.text.toString()) {
            "关联直播销售额升序" -> mPresenter.setRankType(4, 0)
            "关联直播销售额降序" -> mPresenter.setRankType(4, 1)
            "观看人次升序" -> mPresenter.setRankType(8, 0)
            "观看人次降序" -> mPresenter.setRankType(8, 1)
            "开播时间升序" -> mPresenter.setRankType(1, 0)
            "开播时间降序" -> mPresenter.setRankType(1, 1)
            "关联直播销量升序" -> mPresenter.setRankType(3, 0)
            "关联直播销量降序" -> mPresenter.setRankType(3, 1)
        }
        mPresenter.setItemId(arguments?.getString("id") ?: "")
        // true is the argument used for every fresh load in this class, while the load-more
        // listener passes false.
        mPresenter.getGoodsLiveList(true)
    }

    override fun initWidget() {
        super.initWidget()
        initLiveList()
        initRank()
    }

    override fun onGetGoodsListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseLiveBean>?) {
        // An empty first page clears the rows and shows the empty view; an empty later page keeps
        // the rows already shown and keeps the empty view off. In both cases loadMoreEnd marks
        // that no further pages follow.
        if (resultList.isNullOrEmpty()) {
            if (pageNo == 1) {
                mLiveAdapter.setNewData(null)
                mLiveAdapter.isUseEmpty(true)
            } else {
                mLiveAdapter.isUseEmpty(false)
            }
            mLiveAdapter.loadMoreEnd()
        } else {
            // Page 1 replaces the list, as after a sort or date change; any later page appends to
            // it.
            if (pageNo == 1) {
                mLiveAdapter.setNewData(resultList)
            } else {
                mLiveAdapter.addData(resultList)
            }
            mLiveAdapter.loadMoreComplete()
        }
    }

    override fun onGetGoodsListError() {
        // Every failure, whatever the page, clears the shown rows and switches the empty view on.
        mLiveAdapter.isUseEmpty(true)
        mLiveAdapter.setNewData(null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods_detail_live_list

    private fun initLiveList() {
        mLiveAdapter = MonitorLiveAdapter(this)
        mRvLiveList.layoutManager = LinearLayoutManager(context)
        mRvLiveList.adapter = mLiveAdapter
        mRvLiveList.addItemDecoration(RecyclerItemDecoration(30, AppUtils.dp2px(4f)))
        mLiveAdapter.setOnItemClickListener { _, _, position ->
            val bean = mLiveAdapter.data[position]
            Intent(activity, TiktokLiveDetailActivity::class.java).apply {
                putExtra("id", bean?.liveId ?: "")
                putExtra("title", bean?.liveTitle ?: "")
                putExtra("coverUrl", bean?.coverUrl ?: "")
                startActivity(this)
            }
        }
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyView.mTvNoPictureTitle.visibility = View.GONE
        emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mLiveAdapter.setEmptyView(emptyView)
        // The empty view stays off until a response arrives; onGetGoodsListSuccess turns it on
        // only for an empty first page, and onGetGoodsListError turns it on for any failure.
        mLiveAdapter.isUseEmpty(false)
        mLiveAdapter.setHeaderAndEmpty(true)
        // Reaching the end of the list asks the presenter for the next page by passing false.
        mLiveAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsLiveList(false)
        }, mRvLiveList)
    }

    private fun initRank() {
        // Default sort label. lazyLoadData later reads mTvRank to choose the matching codes, so
        // this has to run before the first load.
        mRankType = "开播时间降序"
        mTvRank.text = mRankType
        mTvRank.setOnClickListener {
            showRankPopWindow()
        }
        // Each popup is built only once; the null checks stop later calls from replacing the
        // window and its adapter.
        if (null == mRankWindow) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(view)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIvRankDown, false)
            }
            // Tapping the popup's backdrop container dismisses it, and the dismiss listener above
            // plays the arrow animation back.
            view.mRankCl?.setOnClickListener { mRankWindow?.dismiss() }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

        mViewLiveDate.setOnClickListener {
            showLiveDatePopWindow()
        }
        if (null == mListDateWindow) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mListDateWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initLiveDateRv(view)
            mListDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvLiveDate, mIvLiveDateDown, false)
            }
            view.mRankCl?.setOnClickListener { mListDateWindow?.dismiss() }
            mListDateWindow?.isOutsideTouchable = true
            mListDateWindow?.isFocusable = true
        }
        mViewSearch.setOnClickListener {
            Intent(activity, TikTokSearchActivity::class.java).apply {
                putExtra("enterType", "goodsDetailLive")
                putExtra("type", "live")
                // The presenter's current params are posted as a sticky event before the activity
                // starts, so the search screen still receives them when it subscribes after
                // launch.
                EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                    anyMap = mPresenter.getParam()
                })
                startActivity(this)
            }
        }
    }

    /**
     * 根据排序类型查询
     *
     * @param rankStatus 1--开播时间 3--关联直播销量 4--关联直播销售额 8--观看人次
     * @param rankType 0--升序 1--降序
     */
    private fun changeRankType(rankStatus: Int, rankType: Int) {
        // Sets the codes, then reloads page one. setDateRange calls setRankType directly when it
        // only needs to store the sort without loading.
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getGoodsLiveList(true)
    }

    private fun showLiveDatePopWindow() {
        val rvLocation = IntArray(2)
        mRvLiveList.getLocationOnScreen(rvLocation)
        // Top padding pushes the menu down to the list's top edge: with the list at screen y 600
        // and a 72 px status bar, the padding is 528.
        mListDateWindow?.contentView?.mRankCl?.setPadding(
            0,
            rvLocation[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        // Plays the arrow's open animation; the dismiss listener set in initRank reverses it.
        AnimationUtil.setRankAnimation(mTvLiveDate, mIvLiveDateDown, true)
        mListDateWindow?.showAtLocation(mClLiveTitle, Gravity.TOP, 0, 0)
    }

    private fun initLiveDateRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mLiveDateAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mLiveDateAdapter
        val list = ArrayList<String>()
        // The click listener captures this list, so its order must match the adapter data for
        // list[position] to be the tapped label.
        list.addAll(resources.getStringArray(R.array.array_tiktok_host_live_list_date_selector))
        mLiveDateAdapter!!.setOnItemClickListener { _, _, position ->
            mListDateWindow?.dismiss()
            // Re-tapping the selected label only closes the popup and does not reload.
            if (position == mLiveDateAdapter!!.mSelectedPosition) return@setOnItemClickListener
            setDateRange(list[position], true)
        }
        mLiveDateAdapter!!.setNewData(list)
        // "近30天" is the starting selection, and it matches the else branch in setDateRange.
        mLiveDateAdapter?.select("近30天")
        mTvLiveDate.text = "近30天"
    }

    /**
     * Applies a date label to the menu, the title and the presenter, then optionally a sort label.
     * A null or empty dateType means "近30天". mLiveDateAdapter is dereferenced with !!, and so is
     * mRankAdapter when rankType is given.
     */
    fun setDateRange(dateType: String?, isNeedUpDateData: Boolean, rankType: String? = null) {
        var date = dateType
        if (date.isNullOrEmpty()) {
            date = "近30天"
        }
        mTvLiveDate.text = date!!
        val dateList = resources.getStringArray(R.array.array_tiktok_host_live_list_date_selector)
            .toMutableList()
        // A label missing from the array gives indexOf -1, which is passed to setPosition as is.
        val position: Int = dateList.indexOf(date)
        mLiveDateAdapter!!.setPosition(position)
        // Each label sets the range as DateUtils.getDate day offsets: "近7天" uses -7 to -1 and "今日"
        // uses 0 to 0. Any other label, including "近30天", uses -30 to -1.
        when (date) {
            "昨日" -> {
                mPresenter.setRangeData(DateUtils.getDate(-1), DateUtils.getDate(-1))
            }
            "近7天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-7), DateUtils.getDate(-1))
            }
            "近90天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-90), DateUtils.getDate(-1))
            }
            "今日" -> {
                mPresenter.setRangeData(DateUtils.getDate(0), DateUtils.getDate(0))
            }
            else -> {
                mPresenter.setRangeData(DateUtils.getDate(-30), DateUtils.getDate(-1))
            }
        }
        // Without a sort label, isNeedUpDateData alone decides whether page one is reloaded.
        if (rankType.isNullOrEmpty()) {
            if (isNeedUpDateData) {
                mPresenter.getGoodsLiveList(true)
            }
        } else {
            // Only these two sort labels are handled; any other non-empty rankType leaves the sort
            // as it was and loads nothing. With isNeedUpDateData false, the sort is only stored on
            // the presenter for a later load.
            if (rankType == "关联直播销量降序") {
                mRankType = "关联直播销量降序"
                mRankAdapter!!.setPosition(mRankAdapter!!.data.indexOf(mRankType))
                mTvRank.text = mRankType
                if (isNeedUpDateData) {
                    changeRankType(3, 1)
                } else {
                    mPresenter.setRankType(3, 1)
                }
            } else if (rankType == "开播时间降序") {
                mRankType = "开播时间降序"
                mRankAdapter!!.setPosition(mRankAdapter!!.data.indexOf(mRankType))
                mTvRank.text = mRankType
                if (isNeedUpDateData) {
                    changeRankType(1, 1)
                } else {
                    mPresenter.setRankType(1, 1)
                }
            }
        }

    }

    private fun showRankPopWindow() {
        val rvLocation = IntArray(2)
        mRvLiveList.getLocationOnScreen(rvLocation)
        // Uses the same placement as showLiveDatePopWindow, so both menus open aligned with the
        // list's top edge.
        mRankWindow?.contentView?.mRankCl?.setPadding(
            0,
            rvLocation[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        AnimationUtil.setRankAnimation(mTvRank, mIvRankDown, true)
        mRankWindow?.showAtLocation(mClLiveTitle, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mRankAdapter
        // The order here is both the on-screen order and the index the click listener reads from
        // rankList.
        val rankList = ArrayList<String>()
        rankList.add("开播时间降序")
        rankList.add("开播时间升序")
        rankList.add("观看人次降序")
        rankList.add("观看人次升序")
        rankList.add("关联直播销量降序")
        rankList.add("关联直播销量升序")
        rankList.add("关联直播销售额降序")
        rankList.add("关联直播销售额升序")
        mRankAdapter!!.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // As with the date menu, re-tapping the selected sort only closes the popup.
            if (position == mRankAdapter!!.mSelectedPosition) return@setOnItemClickListener
            mRankType = rankList[position]
            mRankAdapter!!.setPosition(position)
            mTvRank.text = mRankType
            // Converts the label into codes as documented on changeRankType, e.g. "观看人次升序" becomes
            // changeRankType(8, 0). This table has to agree with the one in lazyLoadData.
            when (mRankType) {
                "关联直播销量降序" -> {
                    changeRankType(3, 1)
                }
                "关联直播销量升序" -> {
                    changeRankType(3, 0)
                }
                "开播时间降序" -> {
                    changeRankType(1, 1)
                }
                "开播时间升序" -> {
                    changeRankType(1, 0)
                }
                "观看人次降序" -> {
                    changeRankType(8, 1)
                }

                "观看人次升序" -> {
                    changeRankType(8, 0)
                }
                "关联直播销售额降序" -> {
                    changeRankType(4, 1)
                }
                "关联直播销售额升序" -> {
                    changeRankType(4, 0)
                }
            }
        }
        mRankAdapter!!.setNewData(rankList)
        mRankAdapter?.select("开播时间降序")
        mTvRank.text = "开播时间降序"
    }
    /**
     * Replaces the filter map in both mChooseResultParams and the presenter's mParamHashMap,
     * clearing each first so that keys missing from the new map do not linger, then reloads page
     * one.
     */
    fun onChooseResult(it: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it)
        mPresenter.mParamHashMap.clear()
        mPresenter.mParamHashMap.putAll(it)
        mPresenter.getGoodsLiveList(true)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the presenter's View.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Injects this fragment's fields through fragmentComponent.
        fragmentComponent.inject(this)
    }

}
