package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IRecover
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokGoodsLibHourAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibAllRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibHotSaleRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibRecommendRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibTodayRecover
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

// Sub tab of the TikTok goods library (全部 / 实时 / 推荐 / 热销), chosen by mTitle.
class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
        HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {

    private var isSortDataPrepared = false
    private lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    private lateinit var mGroupAdapter: TiktokFirstAdapter
    private var mIsFirstLoad = false
    private var mMaxLastPosition = 0
    private var mMinLastPosition = 0
    private lateinit var mRankWindow: PopupWindow
    private lateinit var mRecordDateWindow: PopupWindow
    private lateinit var mSecondAdapter: TiktokSecondAdapter
    private lateinit var mTiktokGoodsLibHourAdapter: TiktokGoodsLibHourAdapter
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    private var mSearchStr = ""
    private var mTitle = ""
    private var mPageNo = 1
    private val mViewIdHistory = ArrayList<String>()
    private var mRootCategoryId = ""
    private var mMap = HashMap<String, String>()
    private var mMapSort = HashMap<String, ArrayList<TiktokLibraryActivityBean>>()
    private var mCurrentRank = ""
    private var mSortList = ArrayList<String>()
    private var mRecordAdapter = BaseRankAdapter()
    private var mRecordDateList = ArrayList<String>()

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // Sort dates passed in arguments are applied once and then removed, so later calls to
        // loadData do not reset dates the user has changed since.
        if (!arguments?.getString("sortStartDate").isNullOrEmpty()) {
            mPresenter.mSortStartDate = arguments?.getString("sortStartDate") ?: ""
            mPresenter.mSortEndDate = arguments?.getString("sortEndDate") ?: ""
            arguments?.remove("sortStartDate")
            arguments?.remove("sortEndDate")
        }
        if (!mIsFirstLoad) {
            // load only once, when this tab is the visible one and the sort data is ready
            if ((parentFragment as TiktokGoodsLibFragment).checkIsCurrentFragment(this) && isSortDataPrepared) {
                // Set before initData so that repeat calls never load twice. The flag is never
                // reset here.
                mIsFirstLoad = true
                initData()
                // The 实时 tab first asks for the today update time instead of restoring saved
                // params and loading goods.
                if (mTitle == "实时") {
                    mPresenter.getTodayUpdateTime()
                } else {
                    recoverLoadData()
                }
            }
        }
    }

    private fun recoverLoadData() {
        // Saved params must be restored before the first page request, or page 1 would load with
        // the defaults.
        recoverRequestParams()
        getGoodsData(true)
    }

    private fun initDateRangeList(){
        // Only the 实时 tab has the hour range list. On other tabs mTiktokGoodsLibHourAdapter stays
        // uninitialized.
        if (mTitle != "实时") return
        requireView().findViewById<RecyclerView>(R.id.mRvDateRangeList).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.mRvDateRangeList).addItemDecoration(RecyclerItemDecoration(71, AppUtils.dp2px(6f)))
        mTiktokGoodsLibHourAdapter = TiktokGoodsLibHourAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRvDateRangeList).adapter = mTiktokGoodsLibHourAdapter
        mTiktokGoodsLibHourAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == mTiktokGoodsLibHourAdapter.selectPosition) return@setOnItemClickListener
            mTiktokGoodsLibHourAdapter.selectPosition = position
            val bean = mTiktokGoodsLibHourAdapter.data[position]
            // Position 0 is the whole-day query with no date bounds. An hour-based sort does not
            // carry over to it, so it falls back to today's sales volume.
            if (position == 0) {
                mPresenter.mQueryType = "GoodsLibraryToday"
                if (mPresenter.mSortField == "saleVolumeHour" || mPresenter.mSortField == "saleAmountHour") {
                    mPresenter.mSortField = "saleVolumeToday"
                    requireView().findViewById<TextView>(R.id.mTvRank).text = "今日销量降序"
                    mWorkTabTypeAdapter.select("今日销量降序")
                }
                mPresenter.mSortEndDate = ""
                mPresenter.mSortStartDate = ""
                val s = requireView().findViewById<TextView>(R.id.mTvRank).text.toString()
                // Price sorts get the tab title appended to mType. Other sorts use the label text
                // as it is.
                mGoodsAdapter.mType = if (s.contains("价格")) s + mTitle else s
            } else {
                // Today-based sorts do not carry over to an hour range, so they fall back to
                // hourly sales volume.
                if (mPresenter.mSortField == "saleVolumeToday" || mPresenter.mSortField == "viewNumToday" ||
                        mPresenter.mSortField == "streamerNumToday" || mPresenter.mSortField == "saleAmountToday") {
                    mPresenter.mSortField = "saleVolumeHour"
                    requireView().findViewById<TextView>(R.id.mTvRank).text = "小时销量降序"
                    mWorkTabTypeAdapter.select("小时销量降序")}
                mPresenter.mQueryType = "GoodsLibraryHour"
                mGoodsAdapter.mType = "4"
                // The hour range bounds come from the tapped item.
                mPresenter.mSortEndDate = bean.sortEndTime
                mPresenter.mSortStartDate = bean.sortStartTime
            }
            initHotGroup()
            // The filters changed, so the list reloads from page 1.
            mPresenter.getTiktokLibraryDetail(1, true)
        }
    }
    //恢复默认参数
    private fun restoreDefaultLocalParams(){
        if (mTitle == "热销") {
            // The 热销 tab defaults to "30" and sends the same value as zy_statistics_time.
            mMap["sort_date_type"] = "30"
            mPresenter.mOtherParams["zy_statistics_time"] = mMap["sort_date_type"]
        }
    }

    override fun createPageParamsRecover(): IRecover? {
        // Any other title gets no recover, so no saved params are restored.
        return when(mTitle){
             "全部" -> TikTokLibAllRecover()
             "实时" -> TikTokLibTodayRecover()
             "推荐" -> TikTokLibRecommendRecover()
             "热销" -> TikTokLibHotSaleRecover()
            else -> null
        }
    }

}
