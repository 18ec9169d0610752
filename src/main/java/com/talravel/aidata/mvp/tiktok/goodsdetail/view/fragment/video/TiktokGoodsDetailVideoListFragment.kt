/*
 * Shows a product's videos in a two-column grid, with a sort menu and a date-range menu that feed
 * the presenter's query and reload the list from page one. newInstance stores the product id in
 * the arguments. initWidget builds the grid and both popup menus, and lazyLoadData then reads the
 * sort label, passes the sort pair and id to the presenter, and asks for page one. The presenter
 * answers through onGetVideoListSuccess or onGetVideoListError, and the adapter's load-more
 * callback requests each following page. setDateRange dereferences both menu adapters, so it must
 * only run after initRank has built them.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoListContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoListPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailVideoAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * Holds the sort label in mRank, the two menu adapters and popups, and the grid adapter; query
 * parameters themselves live in the presenter.
 */
class TiktokGoodsDetailVideoListFragment :
    BaseInjectLazyLoadFragment<TiktokGoodsDetailVideoListPresenter>(),
    TiktokGoodsDetailVideoListContract.View {

    companion object {
        /**
         * The id is stored under "id"; lazyLoadData reads it back and sends an empty string if the
         * argument is missing.
         */
        fun newInstance(id: String): TiktokGoodsDetailVideoListFragment {
            val fragment = TiktokGoodsDetailVideoListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A copy of the last map given to onChooseResult; it is cleared before each copy so keys from
     * an earlier choice do not remain.
     */
    private val mHashMap = hashMapOf<String, Any>()

    override fun initPresenter() {
        super<BaseInjectLazyLoadFragment>.initPresenter()
        // Attaching here lets the presenter's success and error callbacks reach this fragment.
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_live_list
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        initVideoList()
        initRank()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The label on screen is read rather than mRank, so this follows whatever initRank or
        // setDateRange last displayed. Every label ending 降序 sends 1 as the second argument and
        // every 升序 label sends 0. A label not listed matches no branch and leaves the presenter's
        // sort unchanged; the default "发布时间降序" sends (1, 1).
        val rankText = view!!.findViewById<TextView>(R.id.mTvRank).text.toString()
        when (rankText) {
            "评论数降序" -> mPresenter.setRankType(7, 1)
            "评论数升序" -> mPresenter.setRankType(7, 0)
            "合作销售额降序" -> mPresenter.setRankType(10, 1)
            "合作销售额升序" -> mPresenter.setRankType(10, 0)
            "合作销量降序" -> mPresenter.setRankType(9, 1)
            "合作销量升序" -> mPresenter.setRankType(9, 0)
            "发布时间降序" -> mPresenter.setRankType(1, 1)
            "发布时间升序" -> mPresenter.setRankType(1, 0)
            "点赞数降序" -> mPresenter.setRankType(5, 1)
            "点赞数升序" -> mPresenter.setRankType(5, 0)
        }
        mPresenter.setItemId(arguments?.getString("id") ?: "")
        // true asks for the first page, replacing the list.
        mPresenter.getGoodsVideoList(true)
    }

    private fun initVideoList() {
        view!!.findViewById<RecyclerView>(R.id.mRvLiveList).layoutManager =
            GridLayoutManager(context, 2)
        view!!.findViewById<RecyclerView>(R.id.mRvLiveList).addItemDecoration(
            RecyclerItemDecoration(73, AppUtils.dp2px(5f))
        )
        mVideoAdapter = TiktokGoodsDetailVideoAdapter()
        view!!.findViewById<RecyclerView>(R.id.mRvLiveList).adapter = mVideoAdapter
        // Items without a videoId show a toast instead of opening a detail screen with an empty
        // id.
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            val data = mVideoAdapter.getItem(position)
            if (data == null || data.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", data.videoId ?: "")
            startActivity(intent)
        }
        // Returning true consumes the long press; when mTikTokGalleryCollectManager is null
        // nothing is shown.
        mVideoAdapter.setOnItemLongClickListener { _, _, position ->
            val data = mVideoAdapter.getItem(position)
            data?.let {
                mTikTokGalleryCollectManager?.showCollectDialog(
                    it.videoId ?: "",
                    it.coverUrl ?: ""
                )
            }
            true
        }

        // The empty view hides its title and shows only the recommend_empty_tips text.
        val emptyView =
            layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)


        mVideoAdapter.emptyView = emptyView
        // Kept off so the empty view does not flash before the first response;
        // onGetVideoListSuccess and onGetVideoListError turn it on when page one comes back empty
        // or fails.
        mVideoAdapter.isUseEmpty(false)

        mVideoAdapter.setOnLoadMoreListener(
            {
                // false asks the presenter for the next page, appended by onGetVideoListSuccess.
                mPresenter.getGoodsVideoList(false)
            },
            view?.findViewById<RecyclerView>(R.id.mRvLiveList)
        )
    }

    private fun initRank() {
        // Default sort label; initRankRv selects the same label in the menu.
        mRank = "发布时间降序"
        view!!.findViewById<TextView>(R.id.mTvRank).text = mRank
        view!!.findViewById<TextView>(R.id.mTvRank).setOnClickListener {
            showRankPopWindow()
        }

        // Each popup is built only while its field is null, so later calls reuse the existing
        // window and its adapter and selection.
        if (mRankWindow == null) {
            val rankMenuRootView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow =
                PopupWindow(rankMenuRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(rankMenuRootView)
            // Dismissal by any route reverses the arrow animation started in showRankPopWindow.
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    view!!.findViewById(R.id.mTvRank),
                    view!!.findViewById(R.id.mIvRankDown),
                    false
                )
            }
            // mRankCl fills the full-screen popup, so a tap on its padding outside the list closes
            // the menu.
            rankMenuRootView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            // Outside-touchable plus focusable lets outside taps and the back key dismiss the
            // window.
            mRankWindow?.isFocusable = true
        }

        view!!.findViewById<View>(R.id.mViewLiveDate).setOnClickListener {
            showLiveDatePopWindow()
        }
        // The date menu reuses the sort menu's layout, so it has the same mRankCl and mRvRank ids.
        if (mListDateWindow == null) {
            val listDateMenuRootView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mListDateWindow = PopupWindow(
                listDateMenuRootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initLiveDateRv(listDateMenuRootView)
            mListDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    view!!.findViewById(R.id.mTvLiveDate),
                    view!!.findViewById(R.id.mIvLiveDateDown),
                    false
                )
            }
            listDateMenuRootView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mListDateWindow?.dismiss()
            }
            mListDateWindow?.isOutsideTouchable = true
            mListDateWindow?.isFocusable = true
        }

        view!!.findViewById<View>(R.id.mViewSearch).setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "goodsDetailVideo")
            intent.putExtra("type", "video")
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.getParam()
            // Posted sticky so the search screen, which subscribes only after it starts, still
            // receives the current presenter parameters.
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }

    private lateinit var mVideoAdapter: TiktokGoodsDetailVideoAdapter

    private var mLiveDateAdapter: BaseRankAdapter? = null

    /**
     * Sets the sort pair, then reloads from page one so results in the new order are not appended
     * to old ones.
     */
    private fun changeRankType(rankStatus: Int, rankType: Int) {
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getGoodsVideoList(true)
    }

    private fun showLiveDatePopWindow() {
        val location = IntArray(2)
        // The menu content gets a top padding of the list's screen y minus the status bar height,
        // placing it at the list's top; e.g. list at 600 px with a 72 px status bar gives 528 px.
        view!!.findViewById<RecyclerView>(R.id.mRvLiveList).getLocationOnScreen(location)
        mListDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.let { clRoot ->
            clRoot.setPadding(
                0,
                location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
                0,
                0
            )
        }
        AnimationUtil.setRankAnimation(
            view!!.findViewById(R.id.mTvLiveDate),
            view!!.findViewById(R.id.mIvLiveDateDown),
            true
        )
        mListDateWindow?.showAtLocation(
            view?.findViewById<View>(R.id.mClLiveTitle),
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * Fills the date menu from a string array resource and marks "近30天" as selected, matching the
     * label shown.
     */
    private fun initLiveDateRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mLiveDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mLiveDateAdapter
        val liveDateList = arrayListOf<String>()
        val data =
            resources.getStringArray(R.array.array_tiktok_host_live_list_date_selector)
        liveDateList.addAll(data)
        mLiveDateAdapter!!.setOnItemClickListener { _, _, position ->
            mListDateWindow?.dismiss()
            if (position == mLiveDateAdapter!!.mSelectedPosition) return@setOnItemClickListener

            // Reloads with the new range; no sort label is passed, so the sort stays as it is.
            setDateRange(liveDateList[position], true)
        }
        mLiveDateAdapter!!.setNewData(liveDateList)
        mLiveDateAdapter?.select("近30天")
        this.view!!.findViewById<TextView>(R.id.mTvLiveDate).text = "近30天"
    }

     /**
      * Null or empty dateType falls back to "近30天". The label and menu position are updated, the
      * presenter range is set, and rankType may also change the sort. isNeedUpDateData chooses
      * between reloading now and only storing the values for a later load.
      */
     fun setDateRange(dateType: String?, isNeedUpDateData: Boolean,rankType:String? = null ){
         var date = dateType ?: "近30天"
         if (date.isEmpty()){
             date = "近30天"
         }
         view!!.findViewById<TextView>(R.id.mTvLiveDate).text =
             date
         val tiktokLiveDateList =
             resources.getStringArray(R.array.array_tiktok_host_live_list_date_selector)  //选择时间列表
         // indexOf returns -1 for a label not in the array, and that value is passed to
         // setPosition as it is.
         val position = tiktokLiveDateList.indexOf(date)
         mLiveDateAdapter!!.setPosition(position)
        // Ranges end yesterday except 今日: "近7天" gives getDate(-7) to getDate(-1). Any label not
        // matched, "近30天" included, gets the 30-day range.
        when (date) {
            "今日" -> {
                mPresenter.setRangeData(DateUtils.getDate(0), DateUtils.getDate(0))
            }
            "昨日" -> {
                mPresenter.setRangeData(DateUtils.getDate(-1), DateUtils.getDate(-1))
            }
            "近7天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-7), DateUtils.getDate(-1))
            }
            "近90天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-90), DateUtils.getDate(-1))
            }
            else -> {
                mPresenter.setRangeData(DateUtils.getDate(-30), DateUtils.getDate(-1))
            }
        }
         // Only these two sort labels are handled; each updates mRank, the menu selection and the
         // label before applying its pair.
         if(rankType == "合作销量降序"){
             mRank = "合作销量降序"
             mRankAdapter!!.setPosition(mRankAdapter!!.data.indexOf(mRank))
             view!!.findViewById<TextView>(R.id.mTvRank).text = mRank
             if(isNeedUpDateData) {
                 changeRankType(9, 1)
             }else{
                 mPresenter.setRankType(9, 1)
             }
         }else if(rankType == "发布时间降序"){
             mRank = rankType
             mRankAdapter!!.setPosition(mRankAdapter!!.data.indexOf(mRank))
             view!!.findViewById<TextView>(R.id.mTvRank).text = mRank
             if(isNeedUpDateData) {
                 changeRankType(1, 1)
             }else{
                 mPresenter.setRankType(1, 1)
             }
         }else{
             // For any other rankType the sort stays as it is, and a reload happens only if
             // requested.
             if(isNeedUpDateData) {
                 mPresenter.getGoodsVideoList(true)
             }
         }
    }

    private fun showRankPopWindow() {
        val location = IntArray(2)
        view!!.findViewById<RecyclerView>(R.id.mRvLiveList).getLocationOnScreen(location)
        // Uses the same padding rule as showLiveDatePopWindow, so both menus open at the list's
        // top.
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.let { clRoot ->
            clRoot.setPadding(
                0,
                location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
                0,
                0
            )
        }
        AnimationUtil.setRankAnimation(
            view!!.findViewById(R.id.mTvRank),
            view!!.findViewById(R.id.mIvRankDown),
            true
        )
        mRankWindow?.showAtLocation(
            view?.findViewById<View>(R.id.mClLiveTitle),
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * The current sort label, set by initRank, the sort menu and setDateRange.
     */
    private var mRank: String = ""

    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        // The order here defines the menu positions used by mSelectedPosition and
        // rankList[position].
        val rankList = arrayListOf<String>()
        rankList.add("发布时间降序")
        rankList.add("发布时间升序")
        rankList.add("点赞数降序")
        rankList.add("点赞数升序")
        rankList.add("评论数降序")
        rankList.add("评论数升序")
        rankList.add("合作销量降序")
        rankList.add("合作销量升序")
        rankList.add("合作销售额降序")
        rankList.add("合作销售额升序")
        mRankAdapter!!.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Tapping the selected item only closes the menu, so no repeat request is sent.
            if (position == mRankAdapter!!.mSelectedPosition) return@setOnItemClickListener
            val type = rankList[position]
            mRankAdapter!!.setPosition(position)
            mRank = type
            this.view!!.findViewById<TextView>(R.id.mTvRank).text = mRank
            // Must stay in step with the mapping in lazyLoadData, or a reload after a lazy load
            // would use a different sort than the menu shows.
            when (type) {
                "评论数降序" -> changeRankType(7, 1)
                "评论数升序" -> changeRankType(7, 0)
                "合作销售额降序" -> changeRankType(10, 1)
                "合作销售额升序" -> changeRankType(10, 0)
                "合作销量降序" -> changeRankType(9, 1)
                "合作销量升序" -> changeRankType(9, 0)
                "发布时间降序" -> changeRankType(1, 1)
                "发布时间升序" -> changeRankType(1, 0)
                "点赞数降序" -> changeRankType(5, 1)
                "点赞数升序" -> changeRankType(5, 0)
            }
        }
        mRankAdapter!!.setNewData(rankList)
        mRankAdapter?.select("发布时间降序")
        this.view!!.findViewById<TextView>(R.id.mTvRank).text = "发布时间降序"
    }

    private var mRankAdapter: BaseRankAdapter? = null
    private var mRankWindow: PopupWindow? = null

    private var mListDateWindow: PopupWindow? = null

    /**
     * An empty page one clears the rows and shows the empty view. An empty later page keeps the
     * rows, e.g. page 3 empty leaves pages 1–2 visible. Both cases end load-more. Otherwise page
     * one replaces the data and later pages are appended.
     */
    override fun onGetVideoListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseVideoBean>?) {
        if (resultList.isNullOrEmpty()) {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
                mVideoAdapter.isUseEmpty(true)
            } else {
                mVideoAdapter.isUseEmpty(false)
            }
            mVideoAdapter.loadMoreEnd()
            return
        }
        if (pageNo == 1) {
            mVideoAdapter.setNewData(resultList)
        } else {
            mVideoAdapter.addData(resultList)
        }
        mVideoAdapter.loadMoreComplete()
    }

    /**
     * A failed load-more keeps the rows and marks the footer failed so it can retry; any other
     * failure clears the list and shows the empty view.
     */
    override fun onGetVideoListError() {
        if (mVideoAdapter.isLoading) {
            mVideoAdapter.loadMoreFail()
            return
        }
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.setNewData(null)
    }


    /**
     * Replaces the presenter's whole parameter map with the chosen filters, so keys absent from
     * the new map are dropped, then reloads page one.
     */
    fun onChooseResult(it: Map<String, Any>) {
        mHashMap.clear()
        mHashMap.putAll(it)
        mPresenter.mParamHashMap.clear()
        mPresenter.mParamHashMap.putAll(it)
        mPresenter.getGoodsVideoList(true)
    }

}
