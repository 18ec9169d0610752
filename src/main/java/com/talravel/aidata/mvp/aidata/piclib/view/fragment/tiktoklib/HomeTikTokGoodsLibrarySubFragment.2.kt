package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokSecondAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokGoodsLibHourAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.widget.IconFontTextView

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
    HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {

    var mTitle = ""
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    private var mGroupAdapter: TiktokFirstAdapter? = null
    private var mSecondAdapter: TiktokSecondAdapter? = null

    lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    private var mPageNo: Int = 1

    private var mRootCategoryId: String = ""

    val mMap = hashMapOf<String, String>()
    private val mMapSort = HashMap<String, ArrayList<TiktokLibraryActivityBean>>()
    private val mSortList = ArrayList<String>()
    private lateinit var mTiktokGoodsLibHourAdapter: TiktokGoodsLibHourAdapter
    private var isSortDataPrepared = false
    private val mRecordDateList = ArrayList<String>()
    private var mRankWindow: PopupWindow? = null


    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val sortType = recoverParams.getStringValue("sortType")
        val sortField = recoverParams.getStringValue("sortField")
        val mSortStartDate = recoverParams.getStringValue("sortStartDate")
        val mSortEndDate = recoverParams.getStringValue("sortEndDate")

        // Other titles skip sort restoring, but their filters below are still restored.
        when (mTitle) {
            "全部" -> {
                initGroup()
                val firstActivity = recoverParams.getStringValue(ApiConstants.FIRST_RANK_NAME)
                var secondActivity = recoverParams.getStringValue(ApiConstants.SECOND_RANK_NAME)

                // 活动排序时按起止日期找回对应的活动名
                if (sortField.contains("Festival")) {
                    // If no activity under firstActivity has both dates matching, the stored
                    // SECOND_RANK_NAME is kept.
                    mMapSort[firstActivity]?.also { secondList ->
                        secondList.find {
                            DateUtils.formatToYMD(it.startDate) == mSortStartDate
                                    && DateUtils.formatToYMD(it.endDate) == mSortEndDate
                        }?.also {
                            secondActivity = it.activity
                        }
                    }
                }
                if (secondActivity.isNotBlank()) {
                    requireView().findViewById<TextView>(R.id.mTvRank).text = secondActivity
                    // indexOf gives -1 when firstActivity is not in mSortList.
                    mGroupAdapter?.mPosition = mSortList.indexOf(firstActivity)
                    mSecondAdapter?.mGroupId = secondActivity
                    mSecondAdapter?.setNewData(mMapSort[firstActivity])
                    mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond)
                        ?.scrollToPosition(mSecondAdapter?.selectPosition ?: 0)
                    // Festival sorts are keyed by the group name with the 活动 prefix, not by the
                    // single activity.
                    mGoodsAdapter.mType =
                        if (sortField.contains("Festival")) "活动$firstActivity" else secondActivity
                    mPresenter.setSort(sortType, sortField, mSortStartDate, mSortEndDate, false)
                }

            }
            "热销", "实时" -> {
                initHotGroup()
                val rankName = recoverParams.getStringValue("rank_name")
                if (rankName.isNotBlank()) {
                    requireView().findViewById<TextView>(R.id.mTvRank).text = rankName
                    mWorkTabTypeAdapter.select(rankName)
                    mGoodsAdapter.mType =
                        if (rankName.contains("价格")) rankName + mTitle else rankName
                    // True when no hour slot matches the saved start and end dates. For 实时 this
                    // selects the first slot and sorts with empty dates, so the saved dates are
                    // dropped.
                    val isSelectStartTime =
                        !mTiktokGoodsLibHourAdapter.data.any {
                            it.sortStartTime == mSortStartDate && it.sortEndTime == mSortEndDate
                        }
                    if (isSelectStartTime && mTitle == "实时") {
                        mTiktokGoodsLibHourAdapter.selectPosition = 0
                        mPresenter.setSort(sortType, sortField, "", "", false)
                    } else {
                        if (mTitle == "实时") {
                            // Only 实时 reaches here, and only with a saved window that matches an
                            // hour slot. 热销 keeps the rank name from above.
                            mGoodsAdapter.mType = "4"
                        }

                        mPresenter.setSort(sortType, sortField, mSortStartDate, mSortEndDate, false)
                    }

                    initHotGroup()
                }
            }
        }

        // A value that is not a map becomes empty, so all filters are cleared.
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String>
            ?: emptyMap()

        // The fragment map and the presenter map must hold the same filters, so both are replaced.
        mMap.clear()
        mMap.putAll(chooseParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mMap)
        processChooseParams(mMap)

        setFilterNum()

        CategoryUtils.changeSavedId(mPresenter.mRootCategoryId, "tiktok")
    }

    override fun initWidget() {
        super.initWidget()
        mTitle = arguments?.getString("title") ?: "全部"
        // Only 全部 starts with sort data not prepared.
        isSortDataPrepared = mTitle != "全部"

        mGoodsAdapter = BaseTikTokGoodsAdapter(requireActivity(), R.layout.item_tiktok_goods)
        initTitleClick()
        initRankRv()

        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).also {
            it.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        }.isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).setOnRefreshListener {
            // Pull-to-refresh reloads from the first page.
            mPageNo = 1
            getGoodsData(false)

        }
        initCategory()
        initGoodsAdapter()
    }

    private fun initCategory() {
        // A rootCategoryId argument wins over the saved current category. Both fields get the same
        // value.
        mPresenter.mRootCategoryId =
            arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId(
                "tiktok"
            )
        mRootCategoryId =
            arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId(
                "tiktok"
            )
        val tempList = arguments?.getStringArrayList("categoryIdList")
        // A list argument takes priority over a single categoryId. The list is appended without
        // clearing, while a single id replaces the presenter's ids.
        if (tempList.isNullOrEmpty().not()) {
            mPresenter.mCategoryIds.addAll(tempList as ArrayList<String>)
            // The categoryId filter is set only when exactly one category is chosen.
            if (tempList.size == 1) {
                mMap["categoryId"] = tempList.first()
            }
        } else {
            val tempId = arguments?.getString("categoryId") ?: ""

            if (tempId.isNotEmpty()) {
                mPresenter.mCategoryIds.clear()
                mPresenter.mCategoryIds.add(tempId)
                mMap["categoryId"] = tempId
            }
        }

        requireView().findViewById<TextView>(R.id.mTvCategory).visibility = View.VISIBLE
        requireView().findViewById<IconFontTextView>(R.id.mIvCategoryDown).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.mTvCategory).text =
            CategoryUtils.getTransCategoryName(
                "tiktok",
                true,
                mPresenter.mRootCategoryId
            )

        requireView().findViewById<View>(R.id.mViewCategoryType).setOnClickListener {
            // Closes the rank popup first so two popups are not shown at once.
            vanishRank()
            (parentFragment as TiktokGoodsLibFragment).showSingleCategoryPopWindow(
                requireView().findViewById<TextView>(R.id.mTvCategory),
                requireView().findViewById<IconFontTextView>(R.id.mIvCategoryDown)
            )
        }

        requireView().findViewById<View>(R.id.mViewSubCategoryType).setOnClickListener {
            vanishRank()
            (parentFragment as TiktokGoodsLibFragment).showTiktokSingleSubCategoryPopWindow(
                requireView().findViewById<TextView>(R.id.mTvSubCategory),
                requireView().findViewById(R.id.mIvSubCategoryDown),
                mPresenter.mCategoryIds
            )
        }

    }

    private fun initTitleClick() {
        initDateRangeList()
        initRank()
        initSort()
        val recordDateList = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_record_date)
        // addAll appends, so this must run only once per view.
        mRecordDateList.addAll(recordDateList)


        requireView().findViewById<View>(R.id.mViewRecordDate).setOnClickListener {
            vanishRank()
            showDateRangePopWindow()
        }

        requireView().findViewById<View>(R.id.mViewChoose).setOnClickListener {
            // Refreshes the category entries so the filter opens with the current selection.
            mMap["rootCategoryId"] = mPresenter.mRootCategoryId
            if (mPresenter.mCategoryIds.size == 1) {
                mMap["categoryId"] = mPresenter.mCategoryIds.first()
            }
            // For 实时 with no time window the filter shows 今日; otherwise it shows the tab title.
            this.mMap["Sell_type"] =
                if (mTitle == "实时") {
                    if (mPresenter.mSortStartDate == "" && mPresenter.mSortEndDate == "")
                        "今日"
                    else mTitle
                } else mTitle
            (activity as PicLibManageActivity).showTiktokGoodsFilter(
                mMap, mTitle != "推荐"
            ) { params ->
                processChooseParams(params as? HashMap<String, String> ?: hashMapOf())
                // A changed filter restarts paging from the first page.
                mPageNo = 1
                getGoodsData()

                setFilterNum()
            }
        }
    }

}
