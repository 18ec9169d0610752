package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokGoodsLibHourBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokGoodsLibHourAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_home_tiktok_goods_library_sub.*
import java.text.SimpleDateFormat
import java.util.Calendar

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
        HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {


    //记录选择的品类id
    private var mRootCategoryId = ""

    // 小时时间段列表adapter
    private lateinit var mTiktokGoodsLibHourAdapter: TiktokGoodsLibHourAdapter

    // 商品列表Adapter
    internal lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter

    private var mIsFirstLoad: Boolean = false

    private var isSortDataPrepared = false


    private var mSearchStr: String = ""
    internal var mTitle: String = ""

    override fun onTextChange(string: String) {
        // An empty string is never treated as unchanged, so clearing the search always reloads.
        if (string == mSearchStr && string != ""){
            // 搜索内容没有发生变化不刷新页面
            return
        }
        // Before the presenter is ready, the text is not stored either, so the next call is
        // compared against the old value.
        if (!mIsInitPresenter) {
            return
        }
        val mAdapter = mRvDataList.adapter as BaseTikTokGoodsAdapter
        // The empty view is hidden while the list is cleared, so it does not flash before new
        // results arrive.
        mAdapter.isUseEmpty(false)
        mAdapter.setNewData(null)
        mSearchStr = string
        mRvDataList.scrollToPosition(0)
    }

    private fun initData() {
        if (mTitle == "热销") {
            mPresenter.mMap["sortStartDate"] = DateUtils.lastMonthDate
            mPresenter.mMap["sortEndDate"] = DateUtils.yesterdayDate
            mMap["sortStartDate"] = DateUtils.lastMonthDate
            mMap["sortEndDate"] = DateUtils.yesterdayDate
        }
    }


    internal var mMap = HashMap<String, String>()

    private fun setmMap(map: HashMap<String, String>, saveAccessPath: Boolean = false) {
        // Null values are skipped. Presenter keys that are missing from the map keep their old
        // values.
        map.keys.map {
            map[it]?.let { it1 ->
                mPresenter.mMap[it] = it1
            }
        }
        // With no presenter ready, no request is made and the first-load flag resets.
        if (!mPresenter.isInitialized()) {
            mIsFirstLoad = false
            return
        }

        getGoodsData(isShowLoading = true, savePath = saveAccessPath)

    }

    override fun onGetUpdateTimeSuc(time: String) {
        mRvDateRangeList.visibility = View.VISIBLE
        val list = ArrayList<TiktokGoodsLibHourBean>()
        // Index 0 is the "今日" entry with empty times. The rows built below fill indices 1..24, and
        // selectPosition 0 later refers to this entry.
        list.add(TiktokGoodsLibHourBean("今日", "", ""))
        for (it in 1..24) {
            val formatDateHourFromStr = DateUtils.formatDateHourFromStr(time, it)
            val formatDateHourFromStr2 = DateUtils.formatDateHourFromStr(time, (it - 1))
            val startHour = formatDateHourFromStr.get(Calendar.HOUR) + if (formatDateHourFromStr.get(Calendar.AM_PM) == Calendar.PM) 12 else 0
            // Both bounds become hour-of-day by adding 12 in the afternoon. The end bound is read
            // at offset it-1 and also gets 12 when its HOUR is 0, so midnight reads as 12 rather
            // than 0.
            val endHour = formatDateHourFromStr2.get(Calendar.HOUR) + if (formatDateHourFromStr.get(Calendar.AM_PM) == Calendar.AM && formatDateHourFromStr2.get(Calendar.HOUR) != 0) 0 else 12
            val sortDate = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(formatDateHourFromStr.time)
            val sortDate2 = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(formatDateHourFromStr2.time)
            // Labels read "start-end时". A start of 23 always shows 24 as its end instead of the
            // computed value.
            list.add(TiktokGoodsLibHourBean("$startHour-${if (startHour == 23) 24 else endHour}时", sortDate, sortDate2))
        }
        mTiktokGoodsLibHourAdapter.setNewData(list)
        // Restoring a selected hour row only happens when both sort dates are set. Otherwise the
        // list keeps its default selection.
        if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != ""){
            list.filter {
                it.sortStartTime == mPresenter.mSortStartDate && it.sortEndTime == mPresenter.mSortEndDate
            }.firstOrNull().apply {
                // When no row matches the presenter's dates, this is null and indexOf gives -1,
                // since the list holds no nulls. The today branch then runs.
                val element = list.indexOf(this)
                if (element<0){
                    // Passing empty start and end clears the saved hour range before switching to
                    // today's sales sort.
                    mPresenter.setSort(mPresenter.mSortType,mPresenter.mSortField,"","")
                    mPresenter.mQueryType = "GoodsLibraryToday"
                    mPresenter.setSort("desc", "saleVolumeToday", false)
                    mTvRank.text = "今日销量降序"
                    mGoodsAdapter.notifyDataSetChanged()
                    mTiktokGoodsLibHourAdapter.selectPosition = 0
                }else{
                    // 重置排序
                    mTvRank.text = "小时销量降序"
                    mPresenter.mQueryType = "GoodsLibraryHour"
                    mPresenter.setSort("desc", "saleVolumeHour", false)
                    mGoodsAdapter.mType = "4"
                    mGoodsAdapter.notifyDataSetChanged()
                    mTiktokGoodsLibHourAdapter.selectPosition = element
                }
                initHotGroup()
            }
        }
        recoverLoadData()
    }

    fun initSubCategoryId(ids: ArrayList<String>, isUpdateByClick: Boolean = false) {
        if (mTvCategory == null) {
            return
        }
        if (!mIsInitPresenter) {
            // 没有进行初始化
            return
        }
        mTvSubCategory.text = "品类"
        mMap.clear()
        mPresenter.mMap.clear()
        mMap["minFirstRecordDate"] = mPresenter.mRecordStartDate
        mMap["maxFirstRecordDate"] = mPresenter.mRecordEndDate
        if (mTitle == "热销") {
            mPresenter.mMap["sortStartDate"] = DateUtils.lastMonthDate
            mPresenter.mMap["sortEndDate"] = DateUtils.yesterdayDate
            mMap["sortStartDate"] = DateUtils.lastMonthDate
            mMap["sortEndDate"] = DateUtils.yesterdayDate
        }
        // A single id also goes into the query map. Any number of ids goes to mCategoryIds.
        if (ids.size == 1) {
            mMap["categoryId"] = ids.first()
        }
        mPresenter.mCategoryIds.clear()
        mPresenter.mCategoryIds.addAll(ids)
        restoreDefaultLocalParams()
        setmMap(mMap, isUpdateByClick)
    }

    fun initRootCategoryId(rootId: String, name: String) {
        if (mTvCategory == null) {
            return
        }
        // Picking the same root again is a no-op. The id is stored even when the presenter is not
        // ready yet.
        if (mRootCategoryId == rootId) {
            return
        }
        mRootCategoryId = rootId
        if (name != "") mTvCategory.text = name
        mTvSubCategory.text = "品类"
        if (!mIsInitPresenter) {
            return
        }
        mMap.clear()
        mPresenter.mMap.clear()
        if (mTitle == "热销") {
            mPresenter.mMap["sortStartDate"] = DateUtils.lastMonthDate
            mPresenter.mMap["sortEndDate"] = DateUtils.yesterdayDate
            mMap["sortStartDate"] = DateUtils.lastMonthDate
            mMap["sortEndDate"] = DateUtils.yesterdayDate
        }
        mMap["rootCategoryId"] = rootId
        mMap.remove("categoryId")
        restoreDefaultLocalParams()
        mPresenter.mRootCategoryId = rootId
        mPresenter.mCategoryIds.clear()
        // Before the first load, the parameters are staged but not requested.
        if (!mIsFirstLoad) {
            return
        }
        setmMap(mMap)
    }


    private var mMapSort = HashMap<String, ArrayList<TiktokLibraryActivityBean>>()

    fun initLibraryActivity(result: ArrayList<TiktokLibraryActivityBean>?) {
        // The flag is set before the "推荐" return, so that tab also counts as prepared.
        isSortDataPrepared = true
        if (mTitle == "推荐"){
            return
        }
        if (result != null) {
            result.apply {
                val map = ArrayList<TiktokLibraryActivityBean>()
                val map2 = ArrayList<TiktokLibraryActivityBean>()
                val map3 = ArrayList<TiktokLibraryActivityBean>()
                forEach {
                    map.add(TiktokLibraryActivityBean(
                            "${it.activity}销量降序",
                            DateUtils.formatToYMD(it.endDate),
                            DateUtils.formatToYMD(it.startDate)))
                    map2.add(TiktokLibraryActivityBean(
                            "${it.activity}销售额降序",
                            DateUtils.formatToYMD(it.endDate),
                            DateUtils.formatToYMD(it.startDate)))
                    map3.add(TiktokLibraryActivityBean(
                            "${it.activity}浏览量降序",
                            DateUtils.formatToYMD(it.endDate),
                            DateUtils.formatToYMD(it.startDate)))
                }
                // Keys missing from mMapSort drop their built entries.
                mMapSort["销量"]?.addAll(map)
                mMapSort["销售额"]?.addAll(map2)
                mMapSort["浏览量"]?.addAll(map3)


            }

        }
        // Without a view, the list controls do not exist yet, so stop here.
        if (mView == null) {
            return
        }
        initRankRv()
        loadData()
    }


    internal var mMinLastPosition: Int = 0
    internal var mMaxLastPosition: Int = 0
    internal val mViewIdHistory = ArrayList<String>()
    private fun onTiktokLibraryDetailSucLambda(fragment: HomeTikTokGoodsLibrarySubFragment) {
        fragment.apply {
            mViewIdHistory.clear()
            mMinLastPosition = 0
            mMaxLastPosition = (mRvDataList.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            val currentList = ArrayList<String>()
            (mMinLastPosition until mMaxLastPosition + 1).forEach {
                if (mGoodsAdapter.data.size > it) {
                    val item = mGoodsAdapter.data[it] as MonitorTiktokGoodsBean
                    val itemId = item.itemId
                    if (itemId != null && !mViewIdHistory.contains(itemId)) {
                        currentList.add(itemId)
                    }
                }
            }
            // History is sent only when at least one new item id was found.
            if (currentList.size > 0) {
                getMPresenter().sendViewHistory(currentList, 2.toString())
                mViewIdHistory.addAll(currentList)
                mMinLastPosition = mMaxLastPosition
            }
        }
    }

}
