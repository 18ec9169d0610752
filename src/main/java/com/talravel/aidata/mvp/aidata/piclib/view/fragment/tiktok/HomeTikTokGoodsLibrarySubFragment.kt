package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(), HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {
    lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    private var mRecordDateWindow: PopupWindow? = null
    var mTitle = ""
    private var mPageNo =1
    var mMap = HashMap<String, String>()
    private var mMapSort = HashMap<String, ArrayList<TiktokLibraryActivityBean>>()
    private var mSortList = ArrayList<String>()

    private val mRecordAdapter = BaseRankAdapter()

    private var mRecordDateList = ArrayList<String>()


    private fun showDateRangePopWindow() {
        // The window is built on first use and then reused. Later calls only reposition it and
        // reselect the current item.
        if (mRecordDateWindow == null) {
            val contentView =
                layoutInflater.inflate(com.talravel.aidata.R.layout.pop_window_rank_menu_list, null)
            mRecordDateWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initRecordDateRv(contentView)
            mRecordDateWindow?.apply {
                // Plays the collapse animation (false) to undo the expand animation (true) that
                // runs each time the window is shown.
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(
                        view?.findViewById<View>(R.id.mTvRecordDate) as TextView,
                        view?.findViewById<View>(R.id.mIconRecordDateDown) as IconFontTextView,
                        false
                    )
                }

                // Tapping the area around the list closes the window.
                contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.let {
                    it.setOnClickListener {
                        mRecordDateWindow?.dismiss()
                    }
                }
                isOutsideTouchable = true
                isFocusable = true
            }

        }
        val location = IntArray(2)
        (view?.findViewById<View>(R.id.mSwList) as SwipeRefreshLayout).getLocationOnScreen(location)
        val mRv = mRecordDateWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)

        // Offsets the list so it starts at the on-screen top of mSwList, less the status bar
        // height. For example, a list at y=400 with a 60px status bar gives a topMargin of 340.
        val lp = mRv?.layoutParams
        (lp as ConstraintLayout.LayoutParams).topMargin =
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(
            view?.findViewById<View>(R.id.mTvRecordDate) as TextView,
            view?.findViewById<View>(R.id.mIconRecordDateDown) as IconFontTextView,
            true
        )

        // Select the preset item matching the presenter's record date range
        if ((view?.findViewById<View>(R.id.mTvRecordDate) as TextView).text == "收录时间") {
            mRecordAdapter.mSelectedPosition = 0
        } else {
            var mStartDate = mPresenter.mRecordStartDate ?: ""
            var mEndDate = mPresenter.mRecordEndDate ?: ""
            if (mStartDate == "" && mEndDate == "") {
                mRecordAdapter.mSelectedPosition = 0
            } else {
                // Presets 1 to 5 all end yesterday (getDate(-1)) and start 1, 3, 7, 15 or 30 days
                // back. For example, a start of getDate(-7) with an end of getDate(-1) selects
                // position 3. Any other non-empty range counts as custom, position 6.
                if (mStartDate == DateUtils.getDate(-1) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 1
                } else if (mStartDate == DateUtils.getDate(-3) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 2
                } else if (mStartDate == DateUtils.getDate(-7) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 3
                } else if (mStartDate == DateUtils.getDate(-15) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 4
                } else if (mStartDate == DateUtils.getDate(-30) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 5
                } else {//自定义
                    mRecordAdapter.mSelectedPosition = 6
                }
            }
        }

        // Position 0 resets the label to the placeholder. Positions 1 to 5 take the label at the
        // same index of mRecordDateList. Position 6 leaves the label as it is, so a custom range's
        // text stays. getOrNull keeps a short list from throwing.
        if (mRecordAdapter.mSelectedPosition == 0) {
            (view?.findViewById<View>(R.id.mTvRecordDate) as TextView).text = "收录时间"
        } else if (mRecordAdapter.mSelectedPosition != 6) {
            (view?.findViewById<View>(R.id.mTvRecordDate) as TextView).text =
                mRecordDateList.getOrNull(mRecordAdapter.mSelectedPosition)
        }
        mRecordAdapter.notifyDataSetChanged()
        mRecordDateWindow?.showAtLocation(
            view?.findViewById<View>(R.id.mRvDataList),
            Gravity.TOP, 0, 0
        )

    }


    private fun initSort() {
        // The "推荐" tab gets no sort options, so mSortList and mMapSort stay empty.
        if (mTitle == "推荐") {
            return
        }
        // This order sets the order of the sort tabs. Every entry needs a key of the same name in
        // mMapSort.
        mSortList.add("销量")
        mSortList.add("销售额")
        mSortList.add("浏览量")
        mSortList.add("价格")
        mSortList.add("时间")
        mSortList.add("更多")

        putSortName("销量")
        putSortName("销售额")
        putSortName("浏览量")

        val priceList = ArrayList<TiktokLibraryActivityBean>()
        priceList.add(TiktokLibraryActivityBean("价格降序", "", ""))
        priceList.add(TiktokLibraryActivityBean("价格升序", "", ""))
        mMapSort["价格"] = priceList

        val timeList = ArrayList<TiktokLibraryActivityBean>()
        timeList.add(TiktokLibraryActivityBean("收录时间降序", "", ""))
        timeList.add(TiktokLibraryActivityBean("收录时间升序", "", ""))
        mMapSort["时间"] = timeList

        val moreList = ArrayList<TiktokLibraryActivityBean>()
        moreList.add(TiktokLibraryActivityBean("评论数降序", "", ""))
        moreList.add(TiktokLibraryActivityBean("带货达人数降序", "", ""))
        mMapSort["更多"] = moreList

    }


    /**
     * Builds six descending options for one metric: yesterday, last 3, 7, 15 and 30 days, and
     * total. For example, "销量" gives "昨日销量降序" through "总销量降序". Any existing list under that key is
     * replaced.
     */
    private fun putSortName(name: String) {
        val nameList = ArrayList<TiktokLibraryActivityBean>().apply {
            add(TiktokLibraryActivityBean("昨日${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近3天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近7天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近15天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近30天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("总${name}降序", "", ""))
        }
        mMapSort[name] = nameList
    }





    fun getGoodsData(isShowLoading: Boolean, savePath: Boolean = false) {
        setFilterNum()
        // A record-date bound missing from mMap is sent as an empty string, not dropped.
        mPresenter.mMap["minFirstRecordDate"] = mMap["minFirstRecordDate"] ?: ""
        mPresenter.mMap["maxFirstRecordDate"] = mMap["maxFirstRecordDate"] ?: ""

        // The category name is sent only while categories are selected. Removing it otherwise
        // stops an earlier selection's name from going out with the request.
        if (mPresenter.mCategoryIds.isNotEmpty()) {
            val categories = CategoryUtils.getCategoryNameListByIds(
                mPresenter.mCategoryIds,
                mPresenter.mRootCategoryId,
                "tiktok"
            )
            mPresenter.mOtherParams["zy_root_category_name"] = categories
        } else {
            mPresenter.mOtherParams.remove("zy_root_category_name")
        }

        // A load that shows loading starts a fresh query from page 1. Load-more passes false, so
        // mPageNo is kept as it is.
        if (isShowLoading) {
            mPageNo = 1
        }
        mPresenter.getTiktokLibraryDetail(mPageNo, isShowLoading, savePath)

    }


    private fun initGoodsAdapter() {

        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val itemDetail = adapter.data[position] as MonitorTiktokGoodsBean
            val picUrl = itemDetail.picUrl
            val itemId = itemDetail.itemId
            val goodsPrice = itemDetail.goodsPrice
            val shopName = itemDetail.shopName
            val title = itemDetail.title
            val saleTime = itemDetail.latestSaleDate
            // Without an itemId no page can be opened, so the click ends with an error toast.
            if (null == itemId) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = itemDetail.goodsType ?: ""

            // Items that are not recorded open an outside page instead of the in-app detail.
            // goodsType "101" or "102" goes through startJumpPage, and every other type goes to
            // the product web page.
            if (itemDetail.isRecorded != true) {
                if (goodsType == "101" || goodsType == "102") {
                    AppUtils.startJumpPage(requireActivity(), itemId, true)
                } else {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                    AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url)
                }
                return@setOnItemClickListener
            }
            val json = GsonUtil.mGson.toJson(itemDetail)
            KhLog.e(json)
            // The same goodsType split chooses which detail screen opens.
            val intent = if (goodsType == "101" || goodsType == "102") {
                Intent(activity, GoodsDetailActivity::class.java)
            } else {
                Intent(activity, TiktokGoodsDetailActivity::class.java)
            }
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", goodsPrice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)

            BuriedPointUtil.buriedPoint(activity,"warehouse_click","款式库_内容点击", mapOf("dataSource" to "抖音"))
        }
        // Returning true consumes the long press, so it does nothing and no click follows.
        mGoodsAdapter.setOnItemLongClickListener { _, _, _ ->
            true
        }



        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).layoutManager = GridLayoutManager(context, 2)
        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).adapter = mGoodsAdapter
        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Paging loads quietly, without the loading indicator, and always with savePath false.
        mGoodsAdapter.setOnLoadMoreListener({
            getGoodsData(false)
        }, view?.findViewById<RecyclerView>(R.id.mRvDataList))

        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
    }


}
