/*
 * Lists Taobao leaderboard goods for the chosen board, date range, category and filters; the
 * picker state (mTopTitle, mChooseResultParams, mFilterFragment and the like) comes from the base
 * class. The board title decides the adapter row layout, the date type and whether a ratio filter
 * is preset. lazyLoadData copies the filter results into the presenter's map, and requestDataList
 * adds the title and category names before asking for the first page. Pages return through
 * onGoodsDataSuc, with further pages pulled by the adapter's load-more listener. A long press
 * opens a picture dialog; batch mode receives the loaded rows, scroll position and cached request
 * params, and restoreSourceListState puts them back.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.selection.view.support.IListSearchable
import com.talravel.aidata.mvp.aidata.top.impl.TopGoodsDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.presenter.TaoLeaderBoardGoodsListPresenter
import com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopGoodsAdapter
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods.TopGoodsItemDataFetcher
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods.TopGoodsItemParamsConvert
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods.TopGoodsItemRegister
import com.talravel.aidata.mvp.aidata.top.view.fragment.recover.TaoBaoTopGoodRecover
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.widget.LineDividerItemDecoration
import com.talravel.aidata.widget.filter.business.group.TaoBaoLeaderBoardFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.TaoBaoLeaderBoardFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * 选品 → 榜单 → 淘系 → 商品榜: the goods leaderboards (热销/飙升/新品 by volume or amount, 收藏,
 * 定金预售, 全网爆款, 访客, 加购), with the date, category and filter pickers of the Taobao boards,
 * a long-press menu and batch operations.
 */
class TopGoodsDetailFragmentV2 : BaseTaoBaoTopFragment<TopGoodsDetailPresenter>(), TopGoodsDetailContract.View,
    IListSearchable {

    /**
     * Created in initGoodsAdapter during initWidget. setEmptyView checks isInitialized before
     * touching it.
     */
    lateinit var mTopGoodsAdapter: TopGoodsAdapter

    /**
     * Created on the first batch request and reused afterwards. Its data pack and listener are
     * replaced on each show.
     */
    private lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Left empty; the date type is set by setDateType, which resetDefaultDateRange calls.
     */
    override fun initDefaultDate() {
    }

    /**
     * Besides picking the row layout, this stores the board's type as the presenter's rank status.
     * generateBatchOpDataPack later sends it as rankStatus.
     */
    override fun onSubLeaderBoardTypeItemClick(item: TikTokGalleryChildItem) {
        // Row layout of the adapter: 1 sales, 2 collect, 3 pre-sale, 4 new goods.
        mTopGoodsAdapter.setType(
            when (item.name) {
                "热门收藏榜", "飙升收藏榜" -> 2
                "定金预售榜" -> 3
                "新品销量榜", "新品销售额榜" -> 4
                else -> 1
            }
        )
        mPresenter.mRankStatus = item.type
    }

    override fun setDateType(typeName: String) {
        // Maps the board title to a date type code. For example, 飙升销量榜 gives 95, 新品销售额榜 gives 31,
        // and 热销销量榜, like any unlisted title, gives 127.
        mDateType = when (typeName) {
            "飙升收藏榜", "飙升销量榜" -> 95
            "飙升销售额榜", "新品销量榜", "新品销售额榜" -> 31
            else -> 127
        }
    }

    override fun resetDefaultDateRange(topTitle: String) {
        // Set first, so mDateType already matches the new title when the base reset runs.
        setDateType(topTitle)
        super.resetDefaultDateRange(topTitle)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The map is replaced rather than merged, so filters cleared in the dialog do not linger
        // from the last request.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        // Refreshes the filter badge and the empty view before the first-page request.
        setFilterNum()
        requestDataList()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return TaoBaoTopGoodRecover()
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Presets for the filter dialog. The ratio type is the chain ratio only for titles the
        // register supports; otherwise it is empty.
        mChooseInitParams["local_ratdio_type"] = getDefaultRatioType()
        mChooseInitParams["entrance"] = mEntranceType
    }

    override fun initWidget() {
        super.initWidget()
        initGoodsAdapter()
        // If the current title matches a sub-board item, the dropdown shows it and the same click
        // handler sets the row layout and rank status, as if the user had picked it.
        getLeaderBoardSubTypeItem(mTopTitle)?.run {
            mBinding.mDpSubLeaderBoardType.setContent(mTopTitle)
            onSubLeaderBoardTypeItemClick(this)
        }
        mBinding.mGroupChoose.visibility = View.VISIBLE
        mBinding.mViewChoose.setOnClickListener {
            // The dialog receives the presenter's root category and the current title, and reports
            // result changes through ChooseResultChangeAction.
            mFilterFragment.setFilterData(
                linkedMapOf(
                    "rootCategoryId" to mPresenter.mRootCategoryId,
                    "title" to mTopTitle
                ),
                ChooseResultChangeAction(this)
            ).show(childFragmentManager, getFilterName())
        }
    }

    private fun initGoodsAdapter() {
        mTopGoodsAdapter = TopGoodsAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.addItemDecoration(
            LineDividerItemDecoration(
                AppUtils.getColor(R.color.gray_f0),
                paddingLeft = AppUtils.dp2px(16F),
                paddingRight = AppUtils.dp2px(16F)
            )
        )
        // A row without an itemId cannot open the detail page, so it shows the system error toast
        // instead.
        mTopGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TopGoodsModel
            val itemId = item.itemId
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            // Only these eight fields of the row are passed to the detail page as extras.
            val intent = Intent(context, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", item.picUrl)
            intent.putExtra("collect", item.collect)
            intent.putExtra("price", item.cprice)
            intent.putExtra("shopName", item.shopName)
            intent.putExtra("shopId", item.shopId)
            intent.putExtra("title", item.title)
            intent.putExtra("saleTime", item.saleTime)
            startActivity(intent)
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, _, position ->
            val model = adapter.data[position] as TopGoodsModel
            // Every dialog action is built with the pressed row's model, so collect, download,
            // picture search and add-to-inspiration all act on that item.
            BasePictureDialog(
                requireContext(),
                PictureDialogCollectClickAction(model, this),
                PictureDialogDownloadAction(this, model),
                {},
                false,
                isShowCollectBuy = true
            ).apply {
                setOnPicSearch(OpenCameraPermissionAction(this@TopGoodsDetailFragmentV2, model))
                setShowCollectBuy(AddIntoInspirationAction(model, this@TopGoodsDetailFragmentV2))
                setShowBatch(ShowBatchOpWidgetAction(this@TopGoodsDetailFragmentV2))
            }.show()
            true
        }
        mBinding.mRvList.adapter = mTopGoodsAdapter
        // The adapter exists by now, so this call also sets up its empty view.
        setFilterNum()
        // Load-more calls getGoodsData(false), while requestDataList calls it with true.
        mTopGoodsAdapter.setOnLoadMoreListener({ mPresenter.getGoodsData(false) }, mBinding.mRvList)
    }

    fun requestDataList() {
        // Both category-name params are removed first, so a cleared category does not keep the
        // names of the previous one.
        mPresenter.mOtherParams.remove("zy_root_category_name")
        mPresenter.mOtherParams.remove("zy_category_name_list")
        mPresenter.mOtherParams["title"] = mTopTitle
        // Names are added only when a category id is set and the lookup returns a non-blank name.
        // For example, a root name with a blank sub-name sets only zy_root_category_name.
        if (mCategoryId.isNotBlank() || mRootCategoryId.isNotBlank()) {
            val industry = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
            if (!industry?.first.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_root_category_name"] = industry?.first ?: ""
            }
            if (!industry?.second.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_category_name_list"] = listOf(industry?.second ?: "")
            }
        }
        // Quick-access params are generated from the same state just before the request goes out.
        generateQuickAccessParams()
        mPresenter.getGoodsData(true)
    }

    fun setFilterNum() {
        // Until the filter dialog is initialised the count is 0, so the badge stays hidden.
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        mBinding.mTvChooseNum.visibility = if (num == 0) View.GONE else View.VISIBLE
        mBinding.mTvChooseNum.text = num.toString()
        // The empty view is built from the badge state, so it is rebuilt whenever the count
        // changes.
        setEmptyView()
    }

    private fun setEmptyView() {
        if (!this::mTopGoodsAdapter.isInitialized) return
        // A new empty layout is inflated on every call and replaces the adapter's previous one.
        val binding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        // The badge's visibility and text stand in for the filter state here. A visible badge
        // chooses between the recommendation tip and the filter-empty texts.
        if (mBinding.mTvChooseNum.visibility != View.GONE) {
            // A single “团队推荐” filter without any team gets the recommendation tip.
            if (mBinding.mTvChooseNum.text == "1" && (mGroupId == "-3" || (mGroupId == "-4" && HomePresenter.mTeamList.isNullOrEmpty()))) {
                binding.mTvNoPictureTitle.visibility = View.GONE
                binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            } else {
                binding.mTvNoPictureTitle.visibility = View.VISIBLE
                binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }
        mTopGoodsAdapter.setEmptyView(binding.root)
        // Kept off here. onGoodsDataSuc turns it on only after an empty result arrives, so the
        // empty view is not shown before any result.
        mTopGoodsAdapter.isUseEmpty(false)
    }

    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TopGoodsModel>?) {
        // A first page resets the trial restriction wrapper left over from earlier loads.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // The ratio type is read from the current filter results on every page and handed to the
        // adapter.
        mTopGoodsAdapter.mChainRatioType = mChooseResultParams.getStringValue("local_ratdio_type")
        // An empty first page clears the list and shows the empty view. An empty later page lets
        // the trial delegate wrap a restriction view and passes its result to loadMoreEnd. Without
        // a delegate, that result is false.
        if (list.isNullOrEmpty()) {
            var show = false
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
            } else {
                show = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd(show)
            return
        }
        // A first page replaces the data and scrolls to the top; later pages are appended.
        if (pageNo == 1) {
            mTopGoodsAdapter.setNewData(list)
            mBinding.mRvList.scrollToPosition(0)
        } else {
            mTopGoodsAdapter.addData(list)
        }
        mTopGoodsAdapter.loadMoreComplete()
    }

    override fun getGoodsDateTitle(): String {
        return mDateModelTitle
    }

    /**
     * Ignored until the presenter exists. After that, a title change drops the request map, the
     * filter results and every filter value.
     */
    override fun onUpdateTopTitle(typeName: String) {
        if (!isPresenterInitialized()) return
        mPresenter.mMap.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
    }

    /**
     * Same reset as a title change, plus it clears the group id. It then puts back the entrance
     * and default ratio type and pushes them into the dialog, so only those two presets survive.
     */
    override fun onUpdateRootCategoryId(title: String, rootCategory: String, category: String) {
        if (!isPresenterInitialized()) return
        mPresenter.mMap.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        mGroupId = ""
        mChooseResultParams["entrance"] = mEntranceType
        mChooseResultParams["local_ratdio_type"] = getDefaultRatioType()
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
    }

    /**
     * 全网爆款榜 keeps its own filter preset (only recorded goods).
     */
    fun isAllNetworkHotTopTitle(topTitle: String): Boolean {
        // Exact match against two titles; any other string gives false.
        return topTitle == "全网爆款榜" || topTitle == "爆款榜"
    }

    /**
     * Picture URLs may come protocol-relative ("//img..."); blank ones give null.
     */
    fun toSafeImageUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return if (url.startsWith("//")) "https:$url" else url
    }

    fun showBatchOpWidgetV2() {
        if (!::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }
        // The pack is built for TopGoodsModel and cast to the IBatchSelectable form the fragment
        // accepts; TopGoodsModel implements IBatchSelectable.
        @Suppress("UNCHECKED_CAST")
        mBatchOperateFragment.setBatchOpDataPack(generateBatchOpDataPack() as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragment.setOnBatchOperateListener(TopGoodsDetailBatchOperateListener(this))
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    private fun generateBatchOpDataPack(): BatchOpDataPack<TopGoodsModel> {
        // Starts from the presenter's last cached request params, or an empty map if there are
        // none. The adapter type, ratio type and rank status are added on top.
        val requestParams = HashMap<String, Any?>()
        requestParams.putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap())
        requestParams["local_taobao_adapter_type"] = mTopGoodsAdapter.mType
        requestParams["local_ratdio_type"] = mTopGoodsAdapter.mChainRatioType
        requestParams["rankStatus"] = mPresenter.mRankStatus
        // The pack carries the adapter's data list and the first visible position, which is 0 if
        // the layout manager is not linear. It also offers only COLLECT and DOWNLAND, each with
        // its transform.
        return BatchOpDataPack(
            TaoBaoLeaderBoardGoodsListFragment::class.java,
            TaoLeaderBoardGoodsListPresenter::class.java,
            mTopGoodsAdapter.data,
            (mBinding.mRvList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0,
            requestParams,
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to CollectTransform(),
                BatchCommandType.DOWNLAND to DownloadTransform(this)
            ),
            true
        )
    }

    /**
     * The list takes back what the batch screen loaded and where it was scrolled to.
     */
    fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // The presenter's state is restored from the pack's params before the rows and scroll
        // position are put back.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)
        mTopGoodsAdapter.setNewData(dataPack.currentData.mapTo(arrayListOf()) { it as TopGoodsModel })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // The delegate wraps the list view. onGoodsDataSuc resets it on a first page and asks it
        // to wrap on an empty later page.
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun getFilterName(): String {
        return "榜单-淘系-商品"
    }

    override fun getPagePath(): String {
        return "商品榜"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Sets up the filter dialog: the item register (given a title-check action), the param
        // converter, the data fetcher, and the Taobao leaderboard sorter and grouper.
        mFilterFragment.setFilterItemRegister(TopGoodsItemRegister(FilterTopTitleCheckAction(this)))
            .setDataParamsConvert(TopGoodsItemParamsConvert())
            .setDataFetcher(TopGoodsItemDataFetcher())
            .setEnableCommonSuggestions_2(true)
            .setFilterEntitySorter(TaoBaoLeaderBoardFilterEntitySorter)
            .setFilterEntityGrouper(TaoBaoLeaderBoardFilterEntityGrouper)
    }

    override fun navigateToSearch() {
        val intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "leaderborad_taobaoGoods")
        intent.putExtra("type", "goods")
        // Search receives a copy of the cached request params plus the adapter type and config
        // headers. These are posted as a sticky event, so ListSearchActivity can read them after
        // it starts.
        val map: MutableMap<String, Any?> = (mPresenter.mFinalRequestParamsCached ?: emptyMap()).toMutableMap()
        map["local_taobao_adapter_type"] = mTopGoodsAdapter.mType
        map["local_HEADERS"] = mPresenter.getConfigHeaders()
        EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply { anyMap = map })
        startActivity(intent)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getSubLeaderBoardModelType(): String {
        return "enter_type_goods"
    }

    override fun getDefaultTopTitle(): String {
        return "热销销量榜"
    }

    override fun setTopTypeByTopTitle() {
    }

    private fun getDefaultRatioType(): String {
        // A title supported by TopGoodsItemRegister gives "local_ratdio_chain"; any other title
        // gives an empty string.
        return if (TopGoodsItemRegister.isSupportRatioType(mTopTitle)) "local_ratdio_chain" else ""
    }
}
