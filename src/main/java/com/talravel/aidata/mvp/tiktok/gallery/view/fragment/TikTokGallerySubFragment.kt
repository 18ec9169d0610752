/*
 * Shows one tab of a short-video library as a two-column, paged grid, with a sort panel and a
 * filter dialog that together decide what is requested. The tab title picks the sort panel: a
 * two-column group-then-item picker for 全部/话题, and a single list for the other titles. Sort
 * choices, date range, top-rank count and filter results are merged in loadTikTokGalleryData and
 * sent through DouyinHomeCategoryCodec to the presenter, which answers through
 * refreshGalleryListSuccess or showMoreGalleryList. Filter and category state lives in
 * mChooseResultParams; it is saved with the instance state, shared with the parent
 * TiktokGalleryFragment, and pushed to or restored from the page sync calls.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentTiktokGallerySubBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinHomeCategoryDisplayConvert
import com.talravel.aidata.mvp.tiktok.category.view.DouyinHomeCategoryToolbarBinder
import com.talravel.aidata.mvp.tiktok.gallery.impl.TiktokGallerySubContract
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.mvp.tiktok.gallery.presenter.TiktokGallerySubPresenter
import com.talravel.aidata.mvp.tiktok.gallery.utils.DataMapUtils
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TikTokGalleryAdapter
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TiktokSecondAdapter2
import com.talravel.aidata.mvp.tiktok.gallery.view.filter.TiktokGalleryDataFetcher
import com.talravel.aidata.mvp.tiktok.gallery.view.filter.TiktokGalleryFilterItemRegister
import com.talravel.aidata.mvp.tiktok.gallery.view.filter.TiktokGalleryParamsConvert
import com.talravel.aidata.mvp.tiktok.gallery.view.sync.TiktokGalleryPageFactory
import com.talravel.aidata.mvp.tiktok.gallery.view.sync.recover.TiktokGallerySyncRecover
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.filter_ease.core.base.FilterDialogFragment

class TikTokGallerySubFragment : BaseInjectLazyLoadFragment<TiktokGallerySubPresenter>(), TiktokGallerySubContract.View {
    private lateinit var mBinding: FragmentTiktokGallerySubBinding
    private lateinit var mGalleryAdapter: TikTokGalleryAdapter
    private var mGroupAdapter: TiktokFirstAdapter? = null
    private var mSecondAdapter: TiktokSecondAdapter2? = null
    private var mWorkTabTypeAdapter: BaseRankAdapter? = null

    //本期数据指标 / 排序筛选项
    private var mTitle = ""
    /**
     * Name of the last second-column item applied; clicking that same item again only closes the
     * panel instead of reloading.
     */
    private var mCurrentRank = ""
    private var mIndustry = ""
    private var mSortField = ""
    private var mStartDate = ""
    private var mEndDate = ""
    private var mQueryType = ""
    /**
     * Only the single-level list writes this field; the multi-level picker puts its order into
     * mChooseResultParams["sortType"] instead.
     */
    private var mSortType = "desc"
    //多级排序数据源
    private var mMapSort = HashMap<String, ArrayList<TikTokGalleryChildItem>>()
    /**
     * Group labels in display order; an index in the first column maps to a key of mMapSort.
     */
    private var mSortList = ArrayList<String>()
    private var mTopRankNum = ""
    //单级排序数据源
    private val mSingleSortList = arrayListOf<TikTokGalleryChildItem>()

    /**
     * Category params decoded once in onCreate; inflateChooseInitParams uses them only when
     * mChooseResultParams is still empty.
     */
    private var savedCategoryParams: Map<String, Any?>? = null

    /**
     * Saved instance state takes priority over the launch arguments, so a recreated fragment keeps
     * its last filter choice instead of the one it was opened with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedCategoryParams = DouyinHomeCategoryCodec.savedRequest(
            savedInstanceState?.getSerializable("homeCategoryParams")
                ?: arguments?.get(ApiConstants.REQUEST_PARAMS)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a HashMap copy because the Bundle needs a Serializable value, and the copy is not
        // changed by later edits to mChooseResultParams.
        outState.putSerializable("homeCategoryParams", HashMap(mChooseResultParams))
    }

    /**
     * Flattens the presenter's current request params into strings, dropping null values.
     * Collections and maps become JSON through Gson and everything else uses toString, so a list
     * of two tags becomes one JSON array string. The current sort field and the gallery adapter's
     * tag type are added last under mTagPre and mTagType, with an empty string when the tag type
     * is null.
     */
    fun getMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val params = mPresenter.mRequestParams.filterValues { it != null }
        for ((key, value) in params) {
            val valueStr = when (value) {
                is Collection<*>, is Map<*, *> -> GsonUtil.mGson.toJson(value)
                else -> value.toString()
            }
            map[key] = valueStr
        }
        map["mTagPre"] = mSortField
        map["mTagType"] = mGalleryAdapter.mTagType ?: ""
        return map
    }


    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokGallerySubBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super<BaseInjectLazyLoadFragment>.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * The first visible load resets paging and uses the filter results already held in
     * mChooseResultParams.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadTikTokGalleryData(mChooseResultParams, true, false)
    }

    /**
     * 请求列表数据
     * 按照当前选中的子排序选项来请求
     */
    private fun loadTikTokGalleryData(
        params: Map<String, Any>? = null,
        isResetPage: Boolean = false,
        isLoadMore: Boolean = false
    ) {
        // Fragment sort state goes in first and putAll(params) comes after, so a key in params
        // with the same name, such as sortField or sortType from the filter map, overrides the
        // field value.
        val map = HashMap<String , Any?>().apply {
            put("queryType", mQueryType)
            put("sortField", mSortField)
            //排序的起止时间
            if (!TextUtils.isEmpty(mStartDate)) {
                put("sortStartDate", mStartDate)
                put("sortEndDate", mEndDate)
            }
            if (!TextUtils.isEmpty(mTopRankNum)) {
                put("topicTopNum", mTopRankNum)
            }
            //排序方式
            put("sortType", mSortType)
            //添加筛选项数据
            if (params != null) {
                putAll(params)
            }
            // The return leaves loadTikTokGalleryData itself, not only the apply block, so no
            // request is made when the merged sortType is missing, empty or not a String.
            if ((get("sortType") as? String).isNullOrEmpty()){
                return
            }
        }
        // Null values are dropped before and after the codec converts the map, so the presenter
        // only ever gets non-null values.
        val requestParams = DouyinHomeCategoryCodec.workLibraryRequest(
            map.filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
        )
        mPresenter.getTikTokGalleryInfo(requestParams.mapValues { it.value!! }.toMutableMap(), isResetPage, isLoadMore)
    }


    //获取起始时间
    fun getStartDate(): String {
        return mStartDate
    }

    //获取结束时间
    fun getEndDate(): String {
        return mEndDate
    }

    //初始化多级指标排序数据
    private fun initMultiSort() {
        mSortList.add(getString(R.string.like))
        mMapSort[mSortList.last()] = DataMapUtils.establishLikeMap()
        mSortList.add(getString(R.string.Comment))
        mMapSort[mSortList.last()] = DataMapUtils.establishCommentMap()
        mSortList.add(getString(R.string.forward))
        mMapSort[mSortList.last()] = DataMapUtils.establishForwardMap()
        mSortList.add(getString(R.string.other))
        mMapSort[mSortList.last()] = DataMapUtils.establishOtherMap()
    }

    /**
     * Order matters: the multi-sort data must exist before initGroup hands mSortList to the first
     * column, and initGalleryRecyclerView must run before initConfig because initConfig writes to
     * the lateinit mGalleryAdapter.
     */
    override fun initWidget() {
        super.initWidget()
        initMultiSort()
        initGroup()
        initSingleSort()
        initListener()
        initGalleryRecyclerView()
        initConfig()
    }

    /**
     * Sets the default label, sort field and query type for the tab title, for example 热门
     * (popular) gives "本期点赞数降序", likeNumDelta and VideoLibraryHot. The label text then picks the
     * default sort item in whichever sort panel exists.
     */
    private fun initConfig() {
        when (mTitle) {
            getString(R.string.all) -> {
                mBinding.mTvRank.text = "昨日点赞数降序"
                mSortField = "likeNumYesterday"
                mQueryType = "VideoLibraryAll"
            }
            getString(R.string.sell_like_hot_cakes) -> {
                mBinding.mTvRank.text = "本期销量最多"
                mSortField = "itemSaleVolumeDelta"
                mQueryType = "VideoLibraryHotSale"
            }
            getString(R.string.popular) -> {
                mBinding.mTvRank.text = "本期点赞数降序"
                mSortField = "likeNumDelta"
                mQueryType = "VideoLibraryHot"
            }
            getString(R.string.topic) -> {
                mBinding.mTvRank.text = "昨日点赞数降序"
                mSortField = "likeNumYesterday"
                mQueryType = "VideoLibraryTopic"
            }
        }
        //初始化多级排序筛选
        mGroupAdapter?.let {
            it.mPosition = 0
            it.notifyDataSetChanged()

            // The second column highlights items by name, so the label text marks the default item
            // as selected.
            mSecondAdapter?.mGroupId = mBinding.mTvRank.text.toString()
            mSecondAdapter?.setNewData(mMapSort[mSortList.getOrNull(it.mPosition)])

            //选中默认第一条排序
            val item =
                mSecondAdapter?.data?.filter { it.name == mBinding.mTvRank.text }?.getOrNull(0)
                        ?: mSecondAdapter?.getItem(0)
            // Tag type and prefix on the gallery adapter follow the chosen item's parent and type;
            // its dates become the sort date range sent with the first request.
            mGalleryAdapter.mTagType = item?.parent
            mGalleryAdapter.mTagPre = item?.type
            mStartDate = item?.startDate ?: ""
            mEndDate = item?.endDate ?: ""
        }

        //初始化单级排序筛选
        mWorkTabTypeAdapter?.let {
            it.mSelectedPosition = 0
            it.notifyDataSetChanged()
            val item = mSingleSortList[it.mSelectedPosition]
            mGalleryAdapter.apply {
                mTagPre = item.type
                mTagType = item.name
            }
        }
    }

    /**
     * 初始化视频列表
     */
    private fun initGalleryRecyclerView() {
        // Two-column grid; the adapter and its listeners are created once per view.
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        //作品列表适配器
        mGalleryAdapter = TikTokGalleryAdapter()
        mBinding.mRvList.adapter = mGalleryAdapter
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        //设置加载更多
        mGalleryAdapter.run {
            setEnableLoadMore(true)
            // Load-more passes no filter map, so that request carries only the fields built from
            // the fragment's own sort state, with isLoadMore set and the page not reset.
            setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener { loadTikTokGalleryData(null,false,true) },
                mBinding.mRvList
            )
            // Opens the detail screen with the video id under "id", or an empty string when the
            // item has no id.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val itemData = adapter.getItem(position) as TikTokGalleryItem
                val intent = Intent(activity, VideoDetailActivity::class.java).apply {
                    putExtra("id", itemData.videoId ?: "")
                }
                startActivity(intent)
            }
            // Starting empty view with the title hidden; setEmptyView replaces it each time the
            // filter badge changes.
            val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                getString(R.string.recommend_empty_tips)
            mGalleryAdapter.emptyView = emptyView
            // A long press opens the collect dialog when the collect manager is set; returning
            // true consumes the press so no click follows.
            onItemLongClickListener =
                BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
                    val item = mGalleryAdapter.data[position] as TikTokGalleryItem
                    mTikTokGalleryCollectManager?.showCollectDialog(item.videoId ?: "",item.coverUrl?:"")
                    true
                }
        }
    }

    /**
     * 多级指标筛选适配
     */
    private fun initGroup() {
        //只有全部和话题设置多级排序
        if (mTitle != "全部" && mTitle != "话题") return
        //第一列
        mBinding.mRvListFirst.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = TiktokFirstAdapter(R.layout.item_home_team)
        mBinding.mRvListFirst.adapter = mGroupAdapter
        //设置第一列筛选数据和监听
        mGroupAdapter?.run {
            setNewData(mSortList)
            setOnItemClickListener { _, _, position ->
                mPosition = position
                mSecondAdapter?.setNewData(mMapSort[mSortList[position]])
                notifyDataSetChanged()
            }
        }

        //第二列
        mBinding.mRvListSecond.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mSecondAdapter = TiktokSecondAdapter2(R.layout.item_home_team)
        mBinding.mRvListSecond.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context)
                .inflate(R.layout.empty_team_group, mBinding.mRvListSecond, false)
        mSecondAdapter?.run {
            setEmptyView(emptyView)
            // The empty view is attached but switched off, so an empty second column shows
            // nothing.
            isUseEmpty(false)
            //设置第二列筛选数据和监听
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as TikTokGalleryChildItem
                //点击当前已选中的排序时只关闭弹窗
                if (item.name == mCurrentRank) {
                    dismissSortPopView()
                    return@setOnItemClickListener
                }
                mGroupId = item.name
                notifyDataSetChanged()
                // Scrolls the grid back to the top before the reset load so the new order starts
                // at the first item.
                mBinding.mRvList?.scrollToPosition(0)
                mBinding.mTvRank.text = mSecondAdapter?.mGroupId
                mCurrentRank = item.name
                mGalleryAdapter.apply {
                    mTagPre = item.type
                    mTagType = item.parent
                }
                mSortField = item.type
                dismissSortPopView()

                mStartDate = item.startDate
                mEndDate = item.endDate
                //添加筛选项数据
                mChooseResultParams["sortField"] = item.type
                mChooseResultParams["sortType"] = item.order
                mChooseResultParams["sortStartDate"] = item.startDate
                mChooseResultParams["sortEndDate"] = item.endDate
                loadTikTokGalleryData(mChooseResultParams, true,false)

            }
        }

    }


    /**
     * 单级指标筛选适配
     */
    private fun initSingleSort() {
        if (TextUtils.equals(getString(R.string.all), mTitle)
                || TextUtils.equals(getString(R.string.topic), mTitle)) return

        when (mTitle) {
            getString(R.string.popular) -> {
                mSingleSortList.add(TikTokGalleryChildItem("本期点赞数降序", type = "likeNumDelta"))
                mSingleSortList.add(TikTokGalleryChildItem("本期评论数降序", type = "commentNumDelta"))
                mSingleSortList.add(TikTokGalleryChildItem("本期转发数降序", type = "forwardNumDelta"))
                mSingleSortList.add(TikTokGalleryChildItem("关联商品数降序", type = "originItemNum"))
                mSingleSortList.add(TikTokGalleryChildItem("发布时间降序", type = "publishTime"))
            }
            getString(R.string.sell_like_hot_cakes) -> {
                mSingleSortList.add(TikTokGalleryChildItem("本期销量最多", type = "itemSaleVolumeDelta"))
                mSingleSortList.add(TikTokGalleryChildItem("本期销售额最多", type = "itemSaleAmountDelta"))
                mSingleSortList.add(TikTokGalleryChildItem("本期浏览最多", type = "itemViewNumDelta"))
                mSingleSortList.add(TikTokGalleryChildItem("关联商品数降序", type = "originItemNum"))
                // The two price entries share the itemPrice field and differ only in order, desc
                // versus asc, which the click handler copies into mSortType.
                mSingleSortList.add(TikTokGalleryChildItem("价格最高", type = "itemPrice", order = "desc"))
                mSingleSortList.add(TikTokGalleryChildItem("价格最低", type = "itemPrice", order = "asc"))
            }
        }
        val data = mSingleSortList.map { it.name }
        mWorkTabTypeAdapter = BaseRankAdapter()
        mWorkTabTypeAdapter?.setNewData(data)
        mWorkTabTypeAdapter?.notifyDataSetChanged()
        // Clicking an item applies its field and order, sets the label and the gallery tags from
        // the same position, closes the panel and reloads from page one with the current filter
        // params.
        mWorkTabTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            mWorkTabTypeAdapter?.run {
                mSelectedPosition = position
                notifyDataSetChanged()
            }
            mBinding.mTvRank.text = mWorkTabTypeAdapter!!.data[position]
            dismissSortPopView()
            mSortField = mSingleSortList[position].type
            mSortType = mSingleSortList[position].order
            mGalleryAdapter.apply {
                mTagPre = mSortField
                mTagType = mWorkTabTypeAdapter!!.data[position]
            }
            loadTikTokGalleryData(mChooseResultParams, true,false)
        }

        mBinding.mRvRank.layoutManager = LinearLayoutManager(context)
        mBinding.mRvRank.adapter = mWorkTabTypeAdapter

    }

    /**
     * The sort header opens or closes the panel that matches the tab type. The category header
     * calls the parent's popup, which needs the parent fragment to be a TiktokGalleryFragment,
     * because the hard cast throws otherwise.
     */
    private fun initListener() {
        //点击排序筛选弹窗
        mBinding.mViewRank.setOnClickListener {
            if (mTitle == "全部" || mTitle == "话题") {
                if (mBinding.mRvListFirst.visibility == View.VISIBLE) {
                    dismissSortPopView()
                } else {
                    mBinding.mRvListFirst.visibility = View.VISIBLE
                    mBinding.mRvListSecond.visibility = View.VISIBLE
                    mBinding.mVShadow.visibility = View.VISIBLE
                    AnimationUtil.setRankAnimation(mBinding.mTvRank,mBinding.mIvDown,true)
                }
            } else {
                if (mBinding.mRvRank.visibility == View.VISIBLE) {
                    dismissSortPopView()
                } else {
                    mBinding.mRvRank.visibility = View.VISIBLE
                    mBinding.mVRankShadow.visibility = View.VISIBLE
                    AnimationUtil.setRankAnimation(mBinding.mTvRank,mBinding.mIvDown,true)
                }
            }
        }
        //排序筛选阴影区域点击事件
        mBinding.mVShadow.setOnClickListener {
            dismissSortPopView()
        }
        mBinding.mVRankShadow.setOnClickListener {
            dismissSortPopView()
        }
        initViewChooseListener()
        mBinding.mViewCategory.setOnClickListener {
            (parentFragment as TiktokGalleryFragment).showPopWindow(
                mBinding.mTvCategoryTitle,
                mBinding.mIvCategoryDown,
                mBinding.mViewCategory
            )
        }

    }

    private fun initViewChooseListener() {
        mBinding.mViewChoose.setOnClickListener {
            // The dialog gets a copy of the current filter params plus the tab title, so
            // mChooseResultParams stays unchanged if the dialog is dismissed without a result.
            val initialParams = mChooseResultParams.toMutableMap().apply {
                put("title", mTitle)
            }
            val chooseFragment = mFilterFragment
                    .setFilterData(initialParams) { newParams ->
                        mChooseResultParams.apply {
                            clear()
                            putAll(newParams)
                            DouyinHomeCategoryCodec.copyRootOnlySelection(
                                initialParams,
                                mChooseResultParams
                            )
                        }
                        updateCategoryToolbar(mChooseResultParams)
                        (parentFragment as? TiktokGalleryFragment)
                            ?.updateHomeCategory(mChooseResultParams, this@TikTokGallerySubFragment)
                        quickSyncParams()
                        setFilterNum()
                        loadTikTokGalleryData(mChooseResultParams, true, false)
                    }
            chooseFragment.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Includes the title, so each tab's filter dialog has its own fragment tag.
     */
    override fun getFilterName(): String {
        return "抖音作品库$mTitle"
    }

    /**
     * Wires the shared filter dialog to the gallery-specific item register, data fetcher, params
     * converter and display converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(
                TiktokGalleryFilterItemRegister(supportActivity as AppCompatActivity))
            .setDataFetcher(TiktokGalleryDataFetcher())
            .setDataParamsConvert(TiktokGalleryParamsConvert())
            .setDataConvert(DouyinHomeCategoryDisplayConvert())
    }

    /**
     * The title defaults to 全部. Initial filter params come from the first available source:
     * non-empty current results, then saved params, then the parent's home category. Null values
     * are dropped before they are copied in.
     */
    override fun inflateChooseInitParams() {
        mTitle = arguments?.getString("title") ?: "全部"
        val chooseParams = mChooseResultParams
            .takeIf { it.isNotEmpty() }
            ?: savedCategoryParams
            ?: (parentFragment as? TiktokGalleryFragment)?.homeCategoryParams
        mChooseInitParams.apply {
            putAll(DouyinHomeCategoryCodec.initialRootOnly(chooseParams).filterValues { it != null }.mapValues { it.value!! })
        }
        updateCategoryToolbar(mChooseInitParams)
    }

    /**
     * Shows the category title and the chosen-count badge for the given params; it is called after
     * every change to the filter state.
     */
    fun updateCategoryToolbar(params: Map<String, Any?>) {
        DouyinHomeCategoryToolbarBinder.bind(
            mBinding.mTvCategoryTitle,
            mBinding.mTvCategoryChooseNum,
            params
        )
    }


    /**
     * Hides the badge when no filters are selected and otherwise shows the count. The empty view
     * is rebuilt afterwards because setEmptyView reads the badge's visibility and text.
     */
    fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()
        if (mBinding.mTvLibChooseNum == null)
            return
        if (num == 0) {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
            mBinding.mTvLibChooseNum.text = num.toString()
        }
        setEmptyView()
    }

    /**
     * With no filter badge, the empty view shows only the plain tip. With filters it shows the
     * filter-empty title and detail, except on the 热销 tab when the sort dates equal last month's
     * date through yesterday and the badge reads "1"; then the plain tip is kept. For example, if
     * the badge reads "2" with those same dates, the filter texts are shown.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_base_empty, null, false)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            if (mChooseResultParams["sortStartDate"] == DateUtils.getLastMonthDate() &&
                    mChooseResultParams["sortEndDate"] == DateUtils.getYesterdayDate() &&
                    mTitle == "热销") {
                if (mBinding.mTvLibChooseNum.text == "1") {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                } else {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                }
            } else {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }
        }

        emptyView.findViewById<LinearLayout>(R.id.mLl)
                .setBackgroundColor(AppUtils.getColor(R.color.white))
        mGalleryAdapter.emptyView = emptyView
    }

    //排序筛选弹窗消失
    private fun dismissSortPopView() {
        if (mBinding.mRvListFirst.visibility == View.VISIBLE) {
            mBinding.mRvListFirst.visibility = View.GONE
            mBinding.mRvListSecond.visibility = View.GONE
            mBinding.mVShadow.visibility = View.GONE
        }
        if (mBinding.mRvRank.visibility == View.VISIBLE) {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mVRankShadow.visibility = View.GONE
        }
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown,false)
    }

    /**
     * When noMoreData is true, the passed list is not added and the footer is switched to its end
     * state; otherwise the items are appended and the load-more state is cleared.
     */
    override fun showMoreGalleryList(resultList: List<TikTokGalleryItem>, noMoreData: Boolean) {
        if (!noMoreData) {
            mGalleryAdapter.addData(resultList)
            mGalleryAdapter.loadMoreComplete()
        }else{
            mGalleryAdapter.loadMoreEnd()
        }
    }

    /**
     * A refresh replaces the whole list and scrolls to the top, so a new sort or filter never
     * leaves the user mid-list.
     */
    override fun refreshGalleryListSuccess(resultList: List<TikTokGalleryItem>) {
        mGalleryAdapter.setNewData(resultList)
        mBinding.mRvList?.scrollToPosition(0)
    }

    /**
     * Repeating the same industry is ignored. An empty value shows 不限 in the category title, and a
     * reload happens only while the fragment is resumed.
     */
    fun changeIndustry(industry: String) {
        if (mIndustry == industry) return
        mIndustry = industry
        mBinding.mTvCategoryTitle?.text = if (industry=="") "不限" else industry
        if (isResumed) {
            loadTikTokGalleryData(mChooseResultParams, true, false)
        }
    }

    /**
     * Replaces the sort date range; the list reloads at once when visible, otherwise
     * notifyDataChanged is called instead.
     */
    fun changeDate(startDate: String, endDate: String) {
        mStartDate = startDate
        mEndDate = endDate
        if (mIsFragmentVisible) {
            loadTikTokGalleryData(mChooseResultParams, true, false)
        } else {
            notifyDataChanged()
        }
    }

    /**
     * Same visible-or-notify rule as changeDate, applied to the topicTopNum sent with each
     * request.
     */
    fun changeTopRank(topRankNum: String) {
        mTopRankNum = topRankNum
        if (mIsFragmentVisible) {
            loadTikTokGalleryData(mChooseResultParams, true, false)
        } else {
            notifyDataChanged()
        }
    }

    /**
     * Each time the page becomes visible it pulls the synced params, which arrive through
     * onSyncRecoverParams.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recoverSyncParams()
    }

    /**
     * Replaces the filter state with the synced CHOOSE_PARAMS map, or with an empty map when that
     * value is missing or not a map. The category selection is then copied back from the parent,
     * or from the state before the replace when there is no such parent. Toolbar, parent, dialog
     * values and badge are updated, but no reload starts here.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val chooseParams = (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>) ?: mapOf()
        Log.d("onSyncRecoverParams", chooseParams.toString())
        val previousParams = mChooseResultParams.toMap()
        mChooseResultParams.apply {
            clear()
            putAll(chooseParams)
            val currentCategory = (parentFragment as? TiktokGalleryFragment)?.homeCategoryParams
                ?: previousParams
            DouyinHomeCategoryCodec.copyRootOnlySelection(currentCategory, this)
        }
        updateCategoryToolbar(mChooseResultParams)
        (parentFragment as? TiktokGalleryFragment)
            ?.updateHomeCategory(mChooseResultParams, this@TikTokGallerySubFragment)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        setFilterNum()
    }

    /**
     * Pushes a copy of the filter state under this fragment's sync page, so later edits to
     * mChooseResultParams do not change what was sent.
     */
    fun quickSyncParams() {
        val chooseParams = mChooseResultParams.toMutableMap()
        Log.d("quickSyncParams", chooseParams.toString())
        syncParams(chooseParams)
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return TiktokGallerySyncRecover()
    }

    override fun createSyncPage(): SyncPage {
        return TiktokGalleryPageFactory.getTiktokSyncPage(getSyncPageId())
    }

    override fun getLayoutId() = R.layout.fragment_tiktok_gallery_sub
    override fun initVariables() {
    }

    /**
     * Fixed module id under which this tab's params are synced.
     */
    override fun getSyncModuleId(): String {
        return "tiktok_gallery_lib"
    }

    /**
     * The category is copied into the filter state even before the view exists; when the binding
     * is not yet set it stops there. Otherwise it updates the UI, the dialog (only once it has
     * been created), sync and badge, then reloads or notifies depending on visibility.
     */
    fun changeHomeCategory(params: Map<String, Any?>) {
        DouyinHomeCategoryCodec.copyRootOnlySelection(params, mChooseResultParams)
        if (!::mBinding.isInitialized) {
            return
        }
        updateCategoryToolbar(mChooseResultParams)
        if (isFilterInit()) {
            mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        }
        quickSyncParams()
        setFilterNum()
        if (mIsFragmentVisible) {
            loadTikTokGalleryData(mChooseResultParams, true, false)
        } else {
            notifyDataChanged()
        }
    }
}
