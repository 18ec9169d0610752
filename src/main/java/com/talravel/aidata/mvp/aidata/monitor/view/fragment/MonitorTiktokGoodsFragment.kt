/*
 * Shows a paged two-column grid of monitored goods in one of two modes picked by the "title"
 * argument, with a filter panel, a sort pop-up and a two-level group pop-up. initWidget seeds the
 * filter maps and sort defaults for the mode, and loadData starts the first request and the group
 * fetch. Each user choice writes presenter fields (mMap, mSortField, mSortType, mGroupId,
 * mOtherParams), and requestData then asks the presenter for page one. The presenter answers
 * through onNewListResult, onAddListResult and the error callbacks. The fragment's mMap keeps
 * filter values as entered, while the presenter's mMap holds the request copy with prices scaled.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokGoodsContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokHostHotSaleRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokHostNewRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_monitor_detail.*
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToLong

class MonitorTiktokGoodsFragment : BaseMonitorFragment<MonitorTiktokGoodsPresenter>(), MonitorTiktokGoodsContract.View {

    /**
     * Assigned only in initWidget, so scrollToTop or any list callback that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseTikTokGoodsAdapter

    /**
     * The two group adapters and both pop-up windows are created once, on first use, and reused
     * afterwards.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    private var mRankWindow: PopupWindow? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    /**
     * Filter values as chosen in the filter panel, with prices left unscaled. setFilterNum,
     * setEmptyView, requestData and getAbsolutePagePath read it, and it is handed back to the
     * panel when the panel opens.
     */
    var mMap: HashMap<String, String> = HashMap()
    /**
     * Filled from the "title" argument. It picks the hot or new mode, the recover helper and the
     * page path.
     */
    var mTitle: String = ""
    /**
     * Shared by the rank pop-up and by recovery, which marks a restored rank label as selected
     * before the pop-up ever opens.
     */
    private val mRankAdapter = BaseRankAdapter()
    /**
     * Group lists for the second level of the group pop-up. onGetTiktokGroupSuc replaces them, and
     * showPopWindow replaces them again from HomePresenter.
     */
    private var mTeamList: ArrayList<TeamGroupBean> = ArrayList()
    private var mMyList: ArrayList<TeamGroupBean> = ArrayList()
    private var mRecoverRankName = ""
    /**
     * Holds a restored group label until the group list arrives. onGetTiktokGroupSuc writes it
     * back to the header and clears it, so it is applied only once.
     */
    private var mRecoverGroupName = ""

    /**
     * Does nothing on an empty list. It runs before every fresh result is shown, so a new page
     * starts at the top.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty())
            mRvList?.scrollToPosition(0)
    }

    /**
     * Order matters here: defaults are written first, and the title-specific branch further down
     * overrides them.
     */
    override fun initWidget() {
        super.initWidget()
        mTvTypeRank.text = "我的监控"
        // Default group id. showPopWindow falls back to this same value when the current id is in
        // neither group list.
        mPresenter.mGroupId = "-4"
        mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)
        // The category argument goes into both maps only when it is non-empty, so an absent
        // argument leaves no category key.
        val rootCategoryId = arguments?.getString("rootCategoryId", "") ?: ""
        if (rootCategoryId != "") {
            mMap["rootCategoryId"] = rootCategoryId
            mPresenter.mMap["rootCategoryId"] = rootCategoryId
        }
        // The default range runs from yesterday to yesterday in both maps. date_type goes only
        // into the fragment map and the recover params, not into the request map.
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["startDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
        mMap["date_type"] = "30"
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])

        // Table type "1" is the default. Only the 热销 branch below switches it to "2", and many
        // later branches test this field.
        mPresenter.mTableType = "1"
        mAdapter = BaseTikTokGoodsAdapter(requireActivity(), R.layout.item_tiktok_goods, "2")
        mAdapter.mType = "2"
        // A null itemId ends the click with an error toast. A null goodsType is treated as "",
        // which matches neither 101 nor 102.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            val imageUrl = item.picUrl
            val itemId = item.itemId
            val price = item.goodsPrice
            val title = item.title
            val shopName = item.shopName
            val saleTime = item.latestSaleDate
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = item.goodsType ?: ""

            // Only an explicit true counts here, so a null isRecorded takes the else branch.
            // Recorded goods open an in-app detail screen: GoodsDetailActivity for goodsType 101
            // or 102, and TiktokGoodsDetailActivity for any other type. Both get the same six
            // extras.
            if (item.isRecorded == true) {
                KhLog.e(GsonUtil.mGson.toJson(item))
                val intent = if (goodsType ==
                    "101" ||
                    goodsType ==
                    "102"
                ) {
                    Intent(activity, GoodsDetailActivity::class.java)
                } else {
                    Intent(
                        activity,
                        TiktokGoodsDetailActivity::class.java
                    )

                }
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", imageUrl)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            } else {
                // Goods that are not recorded leave the detail screens. Types 101 and 102 go
                // through AppUtils.startJumpPage, and every other type opens an external detail
                // page built from itemId.
                if (goodsType ==
                    "101" ||
                    goodsType ==
                    "102"
                ) {
                    AppUtils.startJumpPage(requireActivity(), itemId, true)
                } else {
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(), "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                    )
                }
            }
        }
        // The preference flag is read again on every long press. The whale-pick option appears
        // only when that flag is set and the item's goodsType is 101 or 102. Returning true
        // consumes the long press, so no click follows it.
        mAdapter.setOnItemLongClickListener { _, _, position: Int ->
            val item = (mAdapter.data[position] as MonitorTiktokGoodsBean)
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(requireContext(),
                PictureSearchAction(item, this),
                CollectBuyAction(item, this),
                EmptyPictureAction,
                isShowPictureSearch = false, isWhalePickGoods = isWhalePick && (item.goodsType == "101" || item.goodsType == "102"),
                isShowCollectBuy = true, isShowPackBuy = true).apply {
                // Inside apply, this refers to the dialog, so the fragment has to be named with a
                // qualified this.
                setOnPicSearch(PictureSearchAction(item, this@MonitorTiktokGoodsFragment))
                setShowCollectBuy(CollectBuyAction(item, this@MonitorTiktokGoodsFragment))
                show()
            }
            true
        }

        // toString() on a missing argument gives "null". That value matches neither branch below,
        // so the defaults set above stay in force.
        mTitle = arguments?.getString("title").toString()
        // Hot mode: table type "2", adapter type "3", a range from 30 days ago to yesterday, and
        // sort field "1".
        if (mTitle == "热销") {
            mAdapter.mType = "3"
            mPresenter.mTableType = "2"

            mMap["startDate"] = DateUtils.getDate(-30)
            mMap["endDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["startDate"] = DateUtils.getDate(-30)
            mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
            mPresenter.mSortField = "1"
        } else if (mTitle == "新品") {
            mPresenter.mTableType = "1"
            mAdapter.mType = "2"

            mMap["startDate"] = DateUtils.getYesterdayDate()
            mMap["endDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["startDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
            mPresenter.mSortField = "4"
        }

        // setEmptyView runs here before setFilterNum has ever set the filter count, and
        // setFilterNum rebuilds the empty view later in loadData.
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mRvList.adapter = mAdapter
        setEmptyView()
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5F)
            )
        )

        // This cast throws ClassCastException unless the host activity is HomeActivity. The panel
        // key follows the table type, and the panel's result comes back through processChooseMap.
        mViewChoose.setOnClickListener {
            (activity as HomeActivity).showFilter(
                mMap,
                if (mPresenter.mTableType == "1")
                    "goodsNew"
                else
                    "goodsHot",
                { map -> processChooseMap(map) },
            )
        }

        // The initial sort label is entry 0 of the array for the current table type. The sort
        // field is set to match that entry, and mSortType keeps whatever value it already had.
        val rankList = ArrayList<String>()

        if (mPresenter.mTableType == "1") {
            rankList.addAll(resources.getStringArray(R.array.array_tiktok_monitor_goods_new_rank))
        } else {
            rankList.addAll(resources.getStringArray(R.array.array_tiktok_monitor_goods_hot_rank))
        }

        mTvRank.text = rankList[0]

        // This repeats the title branches, but it also covers a missing title: table type "1"
        // gives field "4".
        if (mPresenter.mTableType == "1") {
            mPresenter.mSortField = "4"
        } else {
            mPresenter.mSortField = "1"
        }

        mViewRank.setOnClickListener {
            showRankPopWindow()
        }

        mViewType.setOnClickListener {
            showPopWindow()
        }

        // Loading more asks for the next page (false = not a fresh load), and the rows arrive in
        // onAddListResult.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mRvList)
    }

    /**
     * Rebuilds both maps from the panel result and does not send a request itself. The category is
     * read before clear() wipes it. Example: the old category is "5" and the new one is "7": mMap
     * gets "7" and an event carrying "7" is posted. If the new value is also "5", no event is
     * posted.
     */
    fun processChooseMap(map: Map<String, String>) {
        val previousRootCategoryId = mMap["rootCategoryId"] ?: ""
        mMap.clear()
        // This takes the incoming date_type even when the key is missing, in which case it passes
        // null.
        mPresenter.addRecoverHelpParams("zy_statistics_time", map["date_type"])
        if (!map["rootCategoryId"].isNullOrBlank()) {
            if (map["rootCategoryId"] != previousRootCategoryId) {
                mMap["rootCategoryId"] = map["rootCategoryId"] ?: ""
                EventBus.getDefault()
                    .post(BaseMonitorCategoryChangeEvent("", mMap["rootCategoryId"] ?: ""))
            }
        } else {
            // For a missing key, toString() gives "null", so the removal event is posted. An exact
            // "" value skips this branch and posts nothing. A whitespace-only value posts the
            // event.
            if (map["rootCategoryId"].toString() != "") {
                mMap.remove("rootCategoryId")
                EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", ""))
            }
        }
        // Only non-empty values are copied. A "" category is dropped here, so mMap ends up without
        // that key.
        this.mMap.putAll(map.filter { it.value.isNotEmpty() })
        mPresenter.mMap.clear()
        // The request map gets the same entries. Prices are copied unscaled here and then
        // overwritten below. A price that is not numeric becomes "0", because null falls back to
        // 0.0.
        mPresenter.mMap.putAll(map.filter { it.value.isNotEmpty() })
        // Price is multiplied by 100 for the request. For example, "12" becomes "1200". A value
        // that is not a whole number, such as "12.5", becomes "1250".
        if (!mMap["maxPrice"].isNullOrEmpty()) {
            mPresenter.mMap["maxPrice"] =
                ((mMap["maxPrice"]?.toDoubleOrNull() ?: 0.0) * 100).roundToLong().toString()
        }
        if (!mMap["minPrice"].isNullOrEmpty()) {
            mPresenter.mMap["minPrice"] =
                ((mMap["minPrice"]?.toDoubleOrNull() ?: 0.0) * 100).roundToLong().toString()
        }
    }

    /**
     * A list is replaced only when the response carries a non-empty one. Otherwise the previous
     * list is kept. The renames below change the group objects themselves, so every list that
     * holds them sees the new label.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.apply {
            if (this.isNotEmpty()) {
                mMyList = bean.myGroupList!!
            }
        }
        for (item in mMyList) {
            if (item.groupId == "-4") {
                item.groupName = "全部分组"
            }
        }
        bean?.teamGroupList?.apply {
            if (this.isNotEmpty()) {
                mTeamList = bean.teamGroupList!!
            }
        }
        // Both values come from stored user preferences, with defaults "1" and "" respectively.
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String? by SpUserInfoUtils("memberType", "")
        for (item in mTeamList) {
            if (item.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                item.groupName = "全部分组"
            }
        }
        // The leading "-3" entry is kept when the sharing type is "1", when it is "2" and the
        // member type is not "3", or when it is "3" and the member type is "1". Example: sharing
        // type "3" with member type "2" falls to the else branch, and that entry is removed.
        if (teamSharingType == "1" ||
            (spMemberType != "3" && teamSharingType == "2") ||
            (spMemberType == "1" && teamSharingType == "3")
        ) {
            //夸团队
        } else {
            // Only index 0 is checked, so a "-3" entry in any other position stays in the list.
            if (mTeamList.size > 0) {
                if (mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }
        }

        // Only the last entry is checked. It is removed when it is "-6" and the member type is
        // anything other than "1".
        if (spMemberType != "1" && mTeamList.isNotEmpty()) {
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }

        // This builds the window only the first time. New lists reach the second adapter only when
        // showPopWindow or a first-level click sets them.
        initGroupWindow()
        if (mRecoverGroupName.isNotBlank()) {
            mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        }
    }

    /**
     * The window covers the full screen. Tapping its background container dismisses it, and
     * dismissing resets the header arrow animation. A null mActivity leaves the content view null.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(view)
            mGroupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
            }
            view?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            view?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * The lists come from HomePresenter's shared lists, which override whatever
     * onGetTiktokGroupSuc stored. The tab to open is the one whose list contains the current group
     * id, with the team list checked first.
     */
    private fun showPopWindow() {
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList

        initGroupWindow()

        val notInTeam = mTeamList.filter { it.groupId == mPresenter.mGroupId }.isEmpty()
        if (!notInTeam) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            val inMy =
                HomePresenter.mTiktokHostMyList.filter { it.groupId == mPresenter.mGroupId }
                    .isNotEmpty()
            if (inMy) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                // When the current group is in neither list, the group resets to the default and a
                // new request starts before the window is shown.
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvTypeRank.text = "我的监控"
                requestData()
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()

        AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, true)

        // The padding pushes the content down to the list's top edge. Example: the list top is at
        // screen y 400 and the status bar is 60 px, so the top padding is 340.
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)

        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)
            ?.setPadding(
                0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
                0, 0
            )

        mGroupWindow?.showAtLocation(mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The first level always holds exactly two fixed entries, and its mPosition (0 or 1) records
     * which tab is chosen. The second level shows the groups for that tab.
     */
    private fun initGroup(windowContentView: View?) {

        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager =
            LinearLayoutManager(mContext)
        mGroupAdapter =
            HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter

        mSecondAdapter =
            HomeTeamSecondAdapter(R.layout.item_home_team)
        // toList() gives the second adapter a snapshot of the list. An empty team list passes
        // null, which makes the adapter show its empty view.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                mSecondAdapter?.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()) {
                    mSecondAdapter?.setNewData(mTeamList.toList())
                } else {
                    mSecondAdapter?.setNewData(null)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }

        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        // These labels also become the header text when the first group of either tab is chosen.
        val firstData = ArrayList<String>()
        firstData.add("我的监控")
        firstData.add("团队监控")
        mGroupAdapter?.setNewData(firstData)


        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager =
            LinearLayoutManager(context)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter

        // The list is given as the parent only for layout params. Passing false means the view is
        // not attached to it.
        val emptyView = LayoutInflater.from(context)
            .inflate(
                R.layout.empty_team_group,
                windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond) as? ViewGroup,
                false
            )
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)

        // Tapping the current group just closes the window. The !! throws if the adapter holds no
        // data.
        mSecondAdapter?.setOnItemClickListener { _, _, position ->
            val item = mSecondAdapter?.data?.get(position)!!

            if (item.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
                return@setOnItemClickListener
            }

            mSecondAdapter?.mGroupId = item.groupId ?: ""

            mPresenter.mGroupId = item.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            // Position 0 shows the tab label instead of the group name. Position 0 is the first
            // entry in the second-level list, not a fixed group.
            mTvTypeRank.text =
                if (position == 0) firstData[mGroupAdapter?.mPosition ?: 0] else item.groupName.toString()

            // Set before requestData, so the presenter sees the flag on this same request.
            mPresenter.mShouldSavePath = true

            mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)
            // The team marker is cleared first and set to "1" only when the team tab is chosen, so
            // an earlier marker never carries over.
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mGroupAdapter?.mPosition ?: 0 == 1) {
                mPresenter.mOtherParams["zy_is_team_group"] = "1"
            }

            requestData()

            mGroupWindow?.dismiss()
        }

        // The starting tab depends only on whether the current id is "-3". Any other id opens the
        // first tab.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * A new empty view is inflated on every call. It is called from initWidget and from
     * setFilterNum.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        val tvTitle = emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle)
        val tvTips = emptyView.findViewById<TextView>(R.id.mTvNoPicture)
        // Only the default filter (one filter, default date range) shows the monitor tips
        val isDefaultFilter = when {
            mTvLibChooseNum.visibility == View.GONE -> true
            mTvLibChooseNum.text == "1" &&
                    mMap["startDate"] == DateUtils.getDate(-30) &&
                    mMap["endDate"] == DateUtils.getDate(-1) &&
                    mTitle == "热销" -> true
            mTitle == "新品" -> mTvLibChooseNum.text == "1" &&
                    mMap["startDate"] == DateUtils.getDate(-1) &&
                    mMap["endDate"] == DateUtils.getDate(-1)
            else -> false
        }
        if (isDefaultFilter) {
            tvTitle.visibility = View.GONE
            tvTips.text = getString(R.string.monitor_empty_tips)
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.filter_empty_tips)
            tvTips.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * The window is built once, but its list is rebuilds from the string array for the current
     * table type each time it opens. The cast requires HomeActivity as the host.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            initRankRv(view)

            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
            }
            view.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        (activity as HomeActivity).scrollToTop()
        val rankList = ArrayList<String>()

        if (mPresenter.mTableType == "1") {
            rankList.addAll(resources.getStringArray(R.array.array_tiktok_monitor_goods_new_rank))
        } else {
            rankList.addAll(resources.getStringArray(R.array.array_tiktok_monitor_goods_hot_rank))
        }

        AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)

        // indexOf returns -1 when the label is not in the array, such as a restored name that does
        // not match, and then no row is marked.
        mRankAdapter.mSelectedPosition = rankList.indexOf(mTvRank.text.toString())

        mRankAdapter.setNewData(rankList)

        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)

        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(
                0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
                0, 0
            )

        AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Rows come in pairs that share one sort field. Even positions use sortType 1 and odd
     * positions use 0. New mode: 0–1 give "4", 2–3 give "17", 4–5 give "5", 6 and later give "3".
     * Hot mode: "1", "2", "3", "7". Example: new mode, position 3 gives field "17" with type 0.
     */
    private fun initRankRv(view: View) {
        val rvList = view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)
        rvList.layoutManager = LinearLayoutManager(activity)
        rvList.adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Picking the row that is already selected only closes the window and sends no
            // request.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }

            mRankAdapter.select(mRankAdapter.data[position])
            mTvRank.text = mRankAdapter.data[position]

            when (position) {
                0 -> {
                    if (mPresenter.mTableType == "1") {
                        mPresenter.mSortField = "4"
                    } else {
                        mPresenter.mSortField = "1"
                    }
                    mPresenter.mSortType = 1
                }
                1 -> {
                    if (mPresenter.mTableType == "1") {
                        mPresenter.mSortField = "4"
                    } else {
                        mPresenter.mSortField = "1"
                    }
                    mPresenter.mSortType = 0
                }
                2 -> {
                    if (mTitle == "新品") {
                        mPresenter.mSortField = "17"
                        mPresenter.mSortType = 1
                    } else {
                        // This is reached only in hot mode, or when the title is missing. In the
                        // missing-title case table type "1" gives "5".
                        if (mPresenter.mTableType == "1") {
                            mPresenter.mSortField = "5"
                        } else {
                            mPresenter.mSortField = "2"
                        }
                        mPresenter.mSortType = 1
                    }
                }
                3 -> {
                    if (mTitle == "新品") {
                        mPresenter.mSortField = "17"
                        mPresenter.mSortType = 0
                    } else {

                        if (mPresenter.mTableType == "1") {
                            mPresenter.mSortField = "5"
                        } else {
                            mPresenter.mSortField = "2"
                        }
                        mPresenter.mSortType = 0
                    }
                }
                4 -> {
                    if (mTitle == "新品") {
                        if (mPresenter.mTableType == "1") {
                            mPresenter.mSortField = "5"
                        } else {
                            mPresenter.mSortField = "2"
                        }
                        mPresenter.mSortType = 1
                    } else {
                        mPresenter.mSortField = "3"
                        mPresenter.mSortType = 1
                    }
                }
                5 -> {
                    if (mTitle == "新品") {
                        if (mPresenter.mTableType == "1") {
                            mPresenter.mSortField = "5"
                        } else {
                            mPresenter.mSortField = "2"
                        }
                        mPresenter.mSortType = 0
                    } else {
                        mPresenter.mSortField = "3"
                        mPresenter.mSortType = 0
                    }
                }
                6 -> {
                    if (mTitle == "新品") {
                        mPresenter.mSortField = "3"
                        mPresenter.mSortType = 1
                    } else {
                        mPresenter.mSortField = "7"
                        mPresenter.mSortType = 1
                    }
                }
                else -> {
                    if (mTitle == "新品") {
                        mPresenter.mSortField = "3"
                        mPresenter.mSortType = 0
                    } else {
                        mPresenter.mSortField = "7"
                        mPresenter.mSortType = 0
                    }
                }
            }
            mTvRank.text = mRankAdapter.data[position]
            requestData()
        }
        // Max height is 80% of the screen minus three 44dp rows. Example: a 2000 px screen at 3x
        // density gives 1600 − 396 = 1204 px.
        rvList.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3)
    }

    override fun initPresenter() {
        super.initPresenter()
        // The view is attached only after the base presenter setup has run.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * setFilterNum also rebuilds the empty view, so the empty text reflects the seeded filters.
     */
    override fun loadData() {
        super.loadData()
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    /**
     * Only the two known titles get a recover helper. Any other title, including "null", gets
     * none.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return when (mTitle) {
            "热销" -> {
                MonitorTitTokHostHotSaleRecover()
            }
            "新品" -> {
                MonitorTitTokHostNewRecover()
            }
            else -> {
                null
            }
        }
    }

    /**
     * A sortType that is not an integer falls back to 1. The group label is kept in
     * mRecoverGroupName because the group fetch may finish later and would otherwise leave the
     * header stale.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mRecoverRankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType.toIntOrNull() ?: 1
        mTvRank.text = mRecoverRankName
        mRankAdapter.select(mRecoverRankName)

        val commonParams = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", commonParams)
        mTvTypeRank.text = commonParams
        mRecoverGroupName = commonParams

        val recoverExtra = recoverParams["recover_extra_params"] as? Map<*, *> ?: emptyMap<Any, Any>()
        // When the extra map has no such key, the team marker is stored as null.
        mPresenter.mOtherParams["zy_is_team_group"] = recoverExtra["zy_is_team_group"]?.toString()

        // The filter entry is cast without a check. Anything that is not a map becomes an empty
        // map, which clears both filter maps.
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String>
            ?: emptyMap<String, String>())
    }

    /**
     * Clearing the data with the empty view enabled shows the empty state, and the load-more
     * footer is finished.
     */
    override fun onListResultEmptyError() {
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * The trial wrapper is reset on each fresh page before the new rows replace the old ones.
     */
    override fun onNewListResult(data: List<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        mAdapter.isUseEmpty(true)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Empty data and a last page both end load-more, passing the trial delegate's result, or false
     * when there is no delegate.
     */
    override fun onAddListResult(data: List<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            return
        }
        mAdapter.addData(data)
        if (noMore) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Returns 0 for table type "1" and 1 for any other type.
     */
    fun getCurrentPage(): Int {
        if (mPresenter.mTableType != "1") {
            return 1
        }
        return 0
    }

    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }

    /**
     * The request map is posted as a sticky event before startActivity, so the search screen can
     * read it once it is created.
     */
    fun toSearchActivity() {
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorGoods")
        intent.putExtra("type", "goods")
        val event = ListSearchBaseMapEvent()
        event.map = mPresenter.mMap
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    /**
     * Counts filter groups, not keys: minPrice and maxPrice together count as one. Example:
     * category, startDate, minPrice and maxPrice give 3. An empty category is not counted.
     * startDate is seeded on init, so the count is usually at least 1.
     */
    fun setFilterNum() {
        var num = 0
        if (mMap.containsKey("rootCategoryId") && mMap["rootCategoryId"] != "") {
            Log.d("setFilterNum", "" + "1")
            num++
        }
        if (mMap.containsKey("startDate")) {
            Log.d("setFilterNum", "" + "2")
            num++
        }
        if (mMap.containsKey("minPrice") || mMap.containsKey("maxPrice")) {
            Log.d("setFilterNum", "" + "3")
            num++
        }
        if (mMap.containsKey("style")) {
            Log.d("setFilterNum", "" + "4")
            num++
        }
        if (mMap.containsKey("goodsType")) {
            Log.d("setFilterNum", "" + "5")
            num++
        }
        if (mMap.containsKey("saleVolumeMin")) {
            Log.d("setFilterNum", "" + "6")
            num++
        }
        if (mMap.containsKey("shipAddress")) {
            Log.d("setFilterNum", "" + "7")
            num++
        }
        if (mMap.containsKey("isHotStyleRank")) {
            Log.d("setFilterNum", "" + "8")
            num++
        }
        Log.d("setFilterNum  num --:", "" + num)
        mTvLibChooseNum?.apply {
            if (num != 0) {
                mTvLibChooseNum?.visibility = View.VISIBLE
            } else {
                mTvLibChooseNum?.visibility = View.GONE
            }
            text = num.toString()
        }
        setEmptyView()
    }

    /**
     * A missing category counts as "", so passing "" with no category set does nothing. Otherwise
     * every other filter is dropped and the title's default range is restored.
     */
    fun setCategoryName(rootCategoryId: String) {
        if (rootCategoryId == mMap["rootCategoryId"] ?: ""
        ) {
            return
        }
        mMap.clear()
        mPresenter.mMap.clear()
        if (mTitle == "热销") {
            mMap["startDate"] = DateUtils.getDate(-30)
            mMap["endDate"] = DateUtils.getYesterdayDate()
        } else if (mTitle == "新品") {
            mMap["startDate"] = DateUtils.getYesterdayDate()
            mMap["endDate"] = DateUtils.getYesterdayDate()
        }
        mMap["rootCategoryId"] = rootCategoryId
        // The request map is a copy of mMap, so it has no date_type and no price scaling is
        // needed.
        mPresenter.mMap.putAll(mMap)
        setFilterNum()
        requestData()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    /**
     * The old category-name param is always cleared. It is set again only when both ids are
     * present and the lookup returns a non-blank second value.
     */
    fun requestData() {
        mPresenter.mOtherParams.remove("zy_root_category_name")
        val categoryId = mMap["categoryId"]?.toString() ?: ""
        val rootCategoryId = mMap["rootCategoryId"]?.toString() ?: ""
        if (categoryId.isNotBlank() && rootCategoryId.isNotBlank()) {
            val rootCategoryPair =
                CategoryUtils.getIndustryAndCategoryNameById(
                    rootCategoryId,
                    categoryId,
                    CategoryUtils.mTiktokCategory
                )
            if (!rootCategoryPair?.second.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_root_category_name"] = rootCategoryPair?.second ?: ""
            }
        }

        // true asks for a fresh first page, and the rows come back through onNewListResult.
        mPresenter.getGoodsList(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(
            supportActivity,
            mRvList
        )
    }

    override fun getPagePath(): String {
        return mTitle
    }

    /**
     * A missing name falls back to "不限". A non-empty name is added after a slash, and an empty
     * name leaves the parent path unchanged.
     */
    override fun getAbsolutePagePath(): String {
        val rootCategoryName = CategoryUtils.getTkCategoryNameById(mMap["rootCategoryId"]) ?: "不限"

        return if (rootCategoryName.isNotEmpty()) {
            "${super.getAbsolutePagePath()}/$rootCategoryName"
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun enablePageTrialLimit(): Boolean = true
}
