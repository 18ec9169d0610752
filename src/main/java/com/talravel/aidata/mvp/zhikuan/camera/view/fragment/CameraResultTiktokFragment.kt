/*
 * Shows image-search results for one picked image box, either as a two-column grid of goods
 * (search content "1") or of video gallery items ("2"); the mode comes from the "platformId"
 * argument. Input from the sort strip, the category strip, the filter dialog and gender events
 * posted by sibling result pages is written into the presenter's mSearchContent, mRankStatus,
 * resortByComposite and mParam fields, and then getDyDataList is called. The presenter answers
 * through the Contract.View callbacks, which set the list adapter, insert a header item when box
 * labels exist, and drive paging. setMainUrl and setBean may be called before the presenter is
 * attached, so they only store values until initPresenter has run. EventBus registration in
 * initWidget is paired with unregistration in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.databinding.EmptyHomeGoodsBinding
import com.talravel.aidata.databinding.FragmentPicSearchGoodsRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.SimilarGoodsAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultTiktokContract
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.camera.model.GenderSyncEvent
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTiktokPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraSortAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraTiktokGalleryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.tiktok.TikTokDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.tiktok.TikTokFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.tiktok.TikTokParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.CameraSearchPageFactory
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.recover.CameraSearchSyncRecover
import com.talravel.aidata.mvp.zhikuan.camera.view.support.BottomSheetStatusHelper
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.MultiAdapterTrialRestrictionViewDelegate
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class CameraResultTiktokFragment : BaseInjectFragment<CameraResultTiktokPresenter>(), CameraResultTiktokContract.View,
    CameraSearchFragment.OnShowGuidePageCallback {
    /**
     * Holds the mode that resets return to: "1" for goods and "2" for gallery. initWidget derives
     * it from platformId, and it also picks the filter name.
     */
    private var defaultSearchContent = "1"

    private lateinit var mBinding: FragmentPicSearchGoodsRecyclerBinding

    /**
     * Set by initPresenter; until then setMainUrl and setBean skip all presenter work.
     */
    private var mPresenterInited = false

    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
    }

    /**
     * The first load runs only once a main picture URL is known. It passes true, while the
     * load-more listeners pass false for later pages.
     */
    override fun lazyLoadData() {
        if (mMainUrl != "")
            mPresenter.getDyDataList(true)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenterInited = true
        mPresenter.attachView(this)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        hideFragmentLoadingAll()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_search_goods_recycler
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentPicSearchGoodsRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()

        // A missing "url" argument leaves mMainUrl empty, which keeps lazyLoadData from requesting
        // anything.
        arguments?.getString("url").let {
            mMainUrl = it ?: ""
        }

        // Without arguments the goods platform id is assumed. Only the gallery platform id
        // switches the mode to "2".
        val platformId = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_TIKTOK
        defaultSearchContent = if (platformId == ApiConstants.PLATFORM_ID_TIKTOK_GALLERY) "2" else "1"
        // The presenter needs the search content, URL and bean before any request, so these are
        // copied before the adapters and strips are built.
        mPresenter.mSearchContent = defaultSearchContent
        mPresenter.mMainUrl = mMainUrl
        mPresenter.setBean(mBean)
        initAdapter()
        initGalleryAdapter()
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        // The starting adapter follows the mode. The refresh callbacks assign the adapter again,
        // so the list follows whichever kind of result arrived last.
        mBinding.mRvList.adapter = if (defaultSearchContent == "2") mGalleryAdapter else mGoodAdapter
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        // Order matters here: initRadioChildView builds mSortAdapter through initSortView, and
        // only then can setDefaultRequestParams find it initialized and restore the default sort.
        initRadioChildView()
        initCategoryAdapter()
        setDefaultRequestParams()
        EventBus.getDefault().register(this)
    }

    private lateinit var mSortAdapter: CameraSortAdapter
    private val DEFAULT_SORT_NAME = "综合"
    private fun initSortView() {
        mBinding.mCl.mRvSort.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mSortAdapter = CameraSortAdapter()
        mBinding.mCl.mRvSort.adapter = mSortAdapter
        // The selected normal item's name is turned into the presenter's rank code. The switch
        // items "价格" and "收录时间" use item.value to pick one of two codes, so "价格" with "asc" gives
        // "10" and any other value gives "9". Unknown names fall back to "0". A click with no
        // selected normal item is ignored.
        mSortAdapter.setOnItemClickListener { _, _, position ->
            val item = mSortAdapter.getSelectNormalSortItem() ?: return@setOnItemClickListener
            val index = when (item.name) {
                "最新" -> "1"
                "点赞数降序" -> "2"
                "评价数降序" -> "3"
                "收藏数降序" -> "4"
                "转发数降序" -> "5"
                "月销量降序" -> "6"
                "收录时间" -> if (item.value == "asc") "8" else "7"
                "月评价降序" -> "11"
                "昨日点赞数降序" -> "12"
                "昨日评论数降序" -> "13"
                "昨日转发数降序" -> "14"
                "价格" -> if (item.value == "asc") "10" else "9"
                "综合" -> "0"
                else -> "0"
            }
            // Defaults to false when the adapter has no union sort item, and otherwise copies that
            // item's selected state.
            mPresenter.resortByComposite = false
            if (mSortAdapter.getSelectUnionSortItem() != null) {
                mPresenter.resortByComposite = mSortAdapter.getSelectUnionSortItem()!!.isSelected
            }
            mPresenter.mRankStatus = index
            // true restarts from the first page. Afterwards, only clicks on a union-sort item push
            // the composite flag to page sync.
            mPresenter.getDyDataList(true)
            val sortItem = mSortAdapter.getItem(position)
            if (sortItem?.type == SortItem.TYPE_UNION_SORT)
                quickSyncParams()
        }
        refreshSortList()
    }

    /**
     * Rebuilds the sort items for the current mode, selects the default "综合" entry, and resets the
     * presenter rank to "0" to match.
     */
    private fun refreshSortList() {
        mSortAdapter.setNewData(getSortList())
        mSortAdapter.select(DEFAULT_SORT_NAME)
        mPresenter.mRankStatus = "0"
        mBinding.mCl.mRvSort.scrollToPosition(0)
    }

    /**
     * The two modes get different sort lists. Any mSearchContent other than "1" or "2" yields an
     * empty list.
     */
    private fun getSortList(): List<SortItem> {
        return ArrayList<SortItem>().apply {
            when (mPresenter.mSearchContent) {
                "1" -> {
                    add(SortItem("综合"))
                    add(SortItem("月销量降序"))
                    add(SortItem("月评价降序"))
                    add(SortItem("价格", type = SortItem.TYPE_SWITCH))
                    add(SortItem("收录时间", type = SortItem.TYPE_SWITCH))
                }
                "2" -> {
                    add(SortItem("综合"))
                    add(SortItem("昨日点赞数降序"))
                    add(SortItem("昨日评论数降序"))
                    add(SortItem("昨日转发数降序"))
                    add(SortItem("收录时间", type = SortItem.TYPE_SWITCH))
                }
            }
        }
    }

    /**
     * Holds the selected category chip. Both "" and "全部" mean no category is sent.
     */
    private var mCategory = ""
    /**
     * When true, the next onParamsReturn rebuilds the category strip. When false, the strip and
     * the current chip are kept.
     */
    private var isNeedRefreshCategory = true

    private fun initCategoryAdapter() {
        mBinding.mCl.mRvCategory.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mBinding.mCl.mRvCategory.adapter = mCameraCategoryAdapter
        mBinding.mCl.mRvCategory.addItemDecoration(
            RecyclerItemDecoration(
                71,
                AppUtils.dp2px(16f)
            )
        )

        //分类选中事件
        mCameraCategoryAdapter.setOnItemClickListener { _, _, position ->
            if ("" == mCameraCategoryAdapter.data[position]) {
                return@setOnItemClickListener
            }

            // Blank entries and taps on the chip that is already selected return early, so neither
            // starts a duplicate request.
            if (mCameraCategoryAdapter.mSelectedPosition == position) {
                return@setOnItemClickListener
            }
            mCameraCategoryAdapter.select(position)
            //选中品类
            mCategory = mCameraCategoryAdapter.data[position]
            // Choosing "全部" removes the "category" key entirely rather than sending it with a
            // value.
            if (mCategory == "全部" || mCategory == "") {
                mPresenter.mParam.remove("category")
            } else {
                mPresenter.mParam["category"] = mCategory
            }

            // The strip scrolls only when the tapped chip is not completely visible, measured with
            // the first and last completely visible positions.
            val mLayoutManager = mBinding.mCl.mRvCategory.layoutManager as CenterLayoutManager
            if (position > mLayoutManager.findLastCompletelyVisibleItemPosition()
                || position < mLayoutManager.findFirstCompletelyVisibleItemPosition()
            ) {
                mLayoutManager.smoothScrollToPosition(
                    mBinding.mCl.mRvCategory,
                    RecyclerView.State(),
                    position
                )
            }
            mPresenter.getDyDataList()
        }

    }

    /**
     * Restores the default request state. The rank becomes "0" in both the fragment and the
     * presenter, the default sort and the union-sort check state are applied if the sort adapter
     * exists, the mode returns to defaultSearchContent, and the filter badge is refreshed.
     * mChooseResultParams is emptied before it is merged, so this merge adds nothing to mParam.
     */
    private fun setDefaultRequestParams() {
        mRankStatus = "0"
        mPresenter.mRankStatus = "0"
        if (this::mSortAdapter.isInitialized) {
            mSortAdapter.select(DEFAULT_SORT_NAME)
            mSortAdapter.changeUnionSortSelectedState("在综合结果中排序", mPresenter.resortByComposite)
        }
        mChooseResultParams.clear()
        mPresenter.mParam.putAll(mChooseResultParams)
        mPresenter.mSearchContent = defaultSearchContent
        setFilterNum()
    }

    private lateinit var mGalleryAdapter: CameraTiktokGalleryAdapter
    private fun initGalleryAdapter() {
        mGalleryAdapter = CameraTiktokGalleryAdapter(this)
        // Another page is requested only when the list already holds more than 4 items. For
        // example, 3 results make loadMoreEnd run and no second request is sent.
        mGalleryAdapter.setOnLoadMoreListener({
            if (mGalleryAdapter.data.size > 4) {
                mPresenter.getDyDataList(false)
            } else {
                mGalleryAdapter.loadMoreEnd()
            }
        }, mBinding.mRvList)
        // Position 0 is the header placeholder while mIsAddHeaderView is set, so it is ignored.
        // Other items open VideoDetailActivity with the videoId, or "" if it is null, and log a
        // click event.
        mGalleryAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == 0 && mGalleryAdapter.mIsAddHeaderView) {
                return@setOnItemClickListener
            }
            adapter.getItem(position).let {
                it as CameraTiktokGalleryBean
                val intent = Intent(activity, VideoDetailActivity::class.java)
                intent.putExtra("id", it.videoId ?: "")
                startActivity(intent)
                BuriedPointUtil.buriedPoint(
                    context,
                    "imagesearch_result_click",
                    "智能图搜结果页-内容点击",
                    mapOf("title" to "抖音")
                )
            }
        }
        // A long press opens the collect dialog for the video id and cover. Nothing happens if
        // mTikTokGalleryCollectManager is null.
        mGalleryAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mGalleryAdapter.data[position] as CameraTiktokGalleryBean
            if (position == 0 && mGalleryAdapter.mIsAddHeaderView) {
                return@setOnItemLongClickListener true
            }
            mTikTokGalleryCollectManager?.showCollectDialog(bean.videoId ?: "", bean.coverUrl ?: "")

            true
        }
    }

    private lateinit var mGoodAdapter: SimilarGoodsAdapter//商品适配器
    private var mRankStatus = "0"
    private fun initAdapter() {
        mGoodAdapter = SimilarGoodsAdapter(this)
        mGoodAdapter.mType = "2"
        mGoodAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mGoodAdapter.data[position] as TiktokSimilarGoodsBean
            if (position == 0 && mGoodAdapter.mIsAddHeaderView) {
                return@setOnItemLongClickListener true
            }
            // The whale-pick option is shown only when the stored "isWhalePick" flag, false by
            // default, is set and the goods type is "101" or "102".
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val isShowWhalePick =
                isWhalePick && (bean.goodsType == "101" || bean.goodsType == "102")
            BasePictureDialog(requireContext(),
                {},
                {},
                {},
                false,
                isShowDownload = false,
                isShowCollect = false,
                isWhalePick = isShowWhalePick,
                isShowCollectBuy = true,
                isShowPicSearch = true,
            ).apply {
                setOnPicSearch {
                    // Searches pictures like this goods picture on Douyin.
                    val intent = Intent(activity, CameraActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                    intent.putExtra("url", bean.picUrl ?: "")
                    requireContext().startActivity(intent)
                }
                // Rapid repeat taps and goods that are not recorded stop here. For the rest, the
                // item becomes a blog bean of type 8 for goods types "101"/"102" and 18 otherwise.
                // That bean and the WhalePickBean are posted as a sticky event, which EventBus
                // keeps, so AddIntoInspirationActivity, started right after, can still receive
                // them.
                setShowCollectBuy {
                    if (AppUtils.isFastClick()) {
                        return@setShowCollectBuy
                    }
                    if (bean.isRecorded != true) {
                        ToastUtils.showToast("该商品暂时不支持采集")
                        return@setShowCollectBuy
                    }
                    val itemBeans = arrayListOf(AddIntoInspirationBlogBean(bean.itemId ?: "", if (bean.goodsType == "101" || bean.goodsType == "102") 8 else 18))
                    val whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = bean.picUrl
                    whalePickBean.itemName = bean.goodsTitle
                    whalePickBean.shopId = bean.shopId
                    whalePickBean.shopName = bean.shopName
                    whalePickBean.categoryId = bean.categoryId
                    whalePickBean.price = bean.goodsPrice
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(itemBeans), eventSubObj = GsonUtil.mGson.toJson(whalePickBean)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.picUrl)
                    intent.putExtra("isItem", "1")
                    activity?.startActivity(intent)
                }
            }.show()
            true
        }
        // The header placeholder and goods that are not recorded are ignored on tap. Goods of type
        // "101"/"102" open TaoBaoGoodsDetailActivity only with the "dl_mobile_platform_taobao"
        // auth and ContractUsActivity without it. All other types open TiktokGoodsDetailActivity.
        // Each target receives the same extras.
        mGoodAdapter.setOnItemClickListener { _, _, position ->
            val bean = mGoodAdapter.data[position] as TiktokSimilarGoodsBean
            if ((position == 0 && mGoodAdapter.mIsAddHeaderView) || bean.isRecorded != true) {
                return@setOnItemClickListener
            }
            val picUrl: String? = bean.picUrl
            val itemId = bean.itemId
            val price: String? = bean.goodsPrice
            val shopName: String? = bean.shopName
            val title: String? = bean.goodsTitle
            var saleTime: String? = null
            // saleTime stays null unless the bean carries douyinGoods.
            bean.douyinGoods?.apply {
                saleTime = this.windowSaleTime
            }
            // A null itemId shows the system error toast and opens nothing.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            KhLog.e(GsonUtil.mGson.toJson(bean))
            val goodsType = bean.goodsType ?: ""
            val intent =
                if (goodsType == "101" || goodsType == "102") {
                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, ContractUsActivity::class.java)
                    }
                } else {
                    Intent(activity, TiktokGoodsDetailActivity::class.java)
                }

            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            BuriedPointUtil.buriedPoint(
                context,
                "imagesearch_result_click",
                "智能图搜结果页-内容点击",
                mapOf("title" to "抖音")
            )
        }
        // Uses the same more-than-4 rule as the gallery adapter.
        mGoodAdapter.setOnLoadMoreListener({
            if (mGoodAdapter.data.size > 4) {
                mPresenter.getDyDataList(false)
            } else {
                mGoodAdapter.loadMoreEnd()
            }
        }, mBinding.mRvList)
    }

    /**
     * The badge shows the filter dialog's selected count. It is hidden at 0 and before the filter
     * fragment exists. The empty view is rebuilt afterwards because its choice reads the badge
     * text.
     */
    private fun setFilterNum() {
        val chooseNum = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (chooseNum == 0) {
            mBinding.mCl.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mCl.mTvChooseNum.text = chooseNum.toString()
            mBinding.mCl.mTvChooseNum.visibility = View.VISIBLE
        }
        setEmptyView()
    }

    /**
     * The goods empty layout is used only when the badge reads "3", searchType is "2", rank is "0"
     * and the mode is goods. Every other case gets the filter-empty layout.
     */
    private fun setEmptyView() {
        val emptyView =
            if (mBinding.mCl.mTvChooseNum.text == "3"
                && mChooseResultParams["searchType"] == "2"
                && mPresenter.mRankStatus == "0"
                && mPresenter.mSearchContent == "1"
            ) {
                //无商品
                val view = layoutInflater.inflate(R.layout.empty_home_goods, mBinding.mRvList, false)
                with(EmptyHomeGoodsBinding.bind(view)) {
                    this.mTvTitle.text = "没有为你搜到相关的商品，请更换要识别的图片试试"
                    this.mTvSubscribe.visibility = View.GONE
                }
                view
            } else {
                //筛选无商品
                val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
                with(LayoutBaseEmptyBinding.bind(view)) {
                    this.mTvNoPictureTitle.visibility = View.VISIBLE
                    this.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                    this.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
                }
                view
            }
        // The view goes to the adapter of the current mode. isUseEmpty(false) keeps it hidden
        // until a refresh or error callback calls isUseEmpty(true).
        if (mPresenter.mSearchContent == "2") {
            mGalleryAdapter.emptyView = emptyView
            mGalleryAdapter.isUseEmpty(false)
        } else {
            mGoodAdapter.emptyView = emptyView
            mGoodAdapter.isUseEmpty(false)
        }
    }

    private var mBean = ImgBoxBean()
    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter

    /**
     * Wires the filter button to the dialog and builds the sort strip.
     */
    private fun initRadioChildView() {
        mBinding.mCl.mViewChoose.setOnClickListener {
            showChooseView()
        }
        initSortView()
    }

    /**
     * Gives the shared filter dialog its item register, data fetcher and parameter converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(TikTokFilterItemRegister(supportActivity))
            .setDataFetcher(TikTokDataFetcher())
            .setDataParamsConvert(TikTokParamsConvert())
    }

    /**
     * This name is also the dialog tag and the sync page id, so both modes keep separate synced
     * filter state.
     */
    override fun getFilterName(): String {
        return when (defaultSearchContent) {
            "2" -> "图搜-抖音作品"
            else -> "图搜-抖音商品"
        }
    }

    /**
     * The dialog reports the chosen values back through onChooseItemSelected.
     */
    private fun showChooseView() {
        mFilterFragment
            .setFilterData { onChooseItemSelected(it) }
            .show(childFragmentManager, getFilterName())
    }

    private var shouldAutoShowDialog = true

    /**
     * A map equal to the current one returns early and sends no request. Otherwise both
     * mChooseResultParams and the presenter's mParam are replaced by the map. The category
     * selection is cleared, so "category" is removed, and the list is reloaded and the badge
     * updated. Finally a GenderSyncEvent carrying this presenter's platform id is posted;
     * onGenderSyncEvent on this page ignores events with its own id.
     */
    internal fun onChooseItemSelected(map: Map<String, Any>) {
        if (mChooseResultParams == map) {
            return
        }
        isNeedRefreshCategory = true
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        KhLog.d("gson --->" + GsonUtil.mGson.toJson(map))
        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(map)
        if (isNeedRefreshCategory) {
            mCategory = ""
        }
        if (mCategory == "全部" || mCategory == "") {
            mPresenter.mParam.remove("category")
        } else {
            mPresenter.mParam["category"] = mCategory
        }
        mPresenter.getDyDataList()
        setFilterNum()

        EventBus.getDefault().post(
            GenderSyncEvent(
                mPresenter.mPlatformId,
                mChooseResultParams["gender"]?.toString() ?: ""
            )
        )
    }

    /**
     * Before attach, only the URL is stored. After attach, the chosen filters and presenter params
     * are cleared and the presenter gets the URL, but this method sends no request itself.
     */
    private var mMainUrl = ""
    fun setMainUrl(mainUrl: String) {
        mMainUrl = mainUrl
        if (!mPresenterInited) {
            return
        }
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        mPresenter.mMainUrl = mainUrl
    }

    /**
     * Marks that the next onParamsReturn should rebuild the category strip and may auto-open the
     * filter sheet. After attach, it also resets the filter dialog values and params, restores the
     * defaults and calls notifyDataChanged.
     */
    fun setBean(bean: ImgBoxBean) {
        mBean = bean
        isNeedRefreshCategory = true
        shouldAutoShowDialog = true
        if (!mPresenterInited) {
            return
        }
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        mPresenter.mParam.clear()
        mPresenter.setBean(bean)
        setDefaultRequestParams()
        notifyDataChanged()
    }

    //商品
    override fun onRefreshGoodsListSuccess(result: ArrayList<TiktokSimilarGoodsBean>) {
        // The presenter bean's label array is formatted and sorted. A non-empty result means a
        // header placeholder carrying mBean is inserted at index 0, and both adapters' header
        // flags are set so the click handlers skip position 0.
        val bt = PictureDetailBean.BoxLabelRet().apply {
            this.finalLabelArray = mPresenter.mBean.finalLabelArray
        }.run {
            AppUtils.formatLabelList(this)
        }
        val isBoxRange = AppUtils.sortLabel(bt).run {
            !(this.isNullOrEmpty())
        }
        editHeaderView(isBoxRange)
        if (isBoxRange) {
            TiktokSimilarGoodsBean().apply {
                this.mBean = this@CameraResultTiktokFragment.mBean
            }.run {
                result.add(0, this)
            }
        }
        // The adapter is set again because the list may still show the other mode's adapter. The
        // trial wrapper is reset before the new data is applied.
        mBinding.mRvList.adapter = mGoodAdapter
        mTrialRestrictionViewDelegate?.resetWrapper()
        mGoodAdapter.isUseEmpty(true)
        mGoodAdapter.setNewData(result)
        // Scrolls to the top only when there is data.
        if (mGoodAdapter.data.size != 0) mBinding.mRvList?.scrollToPosition(0)
    }

    /**
     * An empty page ends paging. The trial-restriction delegate may wrap its view first, and its
     * result, or false with no delegate, is passed to loadMoreEnd.
     */
    override fun onLoadMoreGoodsListSuccess(list: ArrayList<TiktokSimilarGoodsBean>) {
        mGoodAdapter.addData(list)
        if (list.isEmpty()) {
            val isShowTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mGoodAdapter.loadMoreEnd(isShowTrialRestrictionView)
        } else {
            mGoodAdapter.loadMoreComplete()
        }
    }

    /**
     * A failed refresh clears the list so the empty view can show. A failed load-more only ends
     * the loading state and keeps the existing items.
     */
    override fun onGetGoodsListError(errorDesc: String?, isRefresh: Boolean) {
        showError(errorDesc)
        mGoodAdapter.isUseEmpty(true)
        if (!isRefresh) {
            mGoodAdapter.loadMoreComplete()
        } else {
            mGoodAdapter.setNewData(null)
        }
    }

    /**
     * Keeps the header flags of both adapters the same, whichever adapter is showing.
     */
    private fun editHeaderView(isAdd: Boolean) {
        if (isAdd) {
            if (!mGoodAdapter.mIsAddHeaderView) {
                mGoodAdapter.mIsAddHeaderView = true
            }
            if (!mGalleryAdapter.mIsAddHeaderView) {
                mGalleryAdapter.mIsAddHeaderView = true
            }
        } else {
            if (mGoodAdapter.mIsAddHeaderView) {
                mGoodAdapter.mIsAddHeaderView = false
            }
            if (mGalleryAdapter.mIsAddHeaderView) {
                mGalleryAdapter.mIsAddHeaderView = false
            }
        }
    }

    /** 推荐品类 */
    override fun onParamsReturn(list: List<String>?) {
        // The filter sheet opens automatically at most once per bean, and only while visible. The
        // flag is cleared even when the fragment is hidden.
        if (shouldAutoShowDialog && mIsFragmentVisible) {
            //打开筛选层
            mBottomSheetStatusHelper.dispatchBottomSheetStatus(this, true)
        }
        shouldAutoShowDialog = false
        // Without a pending rebuild, the current strip and chip stay as they are. An empty or null
        // list hides both the strip and its shadow.
        if (!isNeedRefreshCategory) {
            return
        }
        isNeedRefreshCategory = false
        if (list.isNullOrEmpty()) {
            mBinding.mCl.mRvCategory.visibility = View.GONE
            mBinding.mCl.mViewShadow.visibility = View.GONE
            return
        }
        mBinding.mCl.mRvCategory.visibility = View.VISIBLE
        // "全部" is prepended and selected, so for example ["A","B"] becomes ["全部","A","B"] with no
        // category sent.
        val newData = mutableListOf<String>().apply {
            add("全部")
            addAll(list)
        }
        mCameraCategoryAdapter.setNewData(newData)
        mCameraCategoryAdapter.select(0)
        mCategory = ""
        mBinding.mCl.mRvCategory.scrollToPosition(0)
        // Width and scroll range are only known after layout, so the shadow is set in a posted
        // task. It shows when the content is at least as wide as the strip.
        mBinding.mCl.mRvCategory.post {
            mBinding.mCl.mViewShadow.visibility =
                if (mBinding.mCl.mRvCategory.computeHorizontalScrollRange() >= mBinding.mCl.mRvCategory.width)
                    View.VISIBLE
                else View.GONE
        }
    }

    private val mBottomSheetStatusHelper = BottomSheetStatusHelper()

    //视频
    override fun onRefreshGalleryListSuccess(list: ArrayList<CameraTiktokGalleryBean>) {
        val bt = PictureDetailBean.BoxLabelRet().apply {
            this.finalLabelArray = mPresenter.mBean.finalLabelArray
        }.run {
            AppUtils.formatLabelList(this)
        }
        val isBoxRange = AppUtils.sortLabel(bt).run {
            !(this.isNullOrEmpty())
        }
        editHeaderView(isBoxRange)
        if (isBoxRange) {
            CameraTiktokGalleryBean().apply {
                this.mBean = this@CameraResultTiktokFragment.mBean
            }.run {
                list.add(0, this)
            }
        }
        mBinding.mRvList.adapter = mGalleryAdapter
        mTrialRestrictionViewDelegate?.resetWrapper()
        mGalleryAdapter.isUseEmpty(true)
        mGalleryAdapter.setNewData(list)
        if (mGalleryAdapter.data.size != 0) mBinding.mRvList.scrollToPosition(0)
    }

    override fun onLoadMoreGalleryListSuccess(list: ArrayList<CameraTiktokGalleryBean>) {
        mGalleryAdapter.addData(list)
        if (list.isEmpty()) {
            val isShowTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mGalleryAdapter.loadMoreEnd(isShowTrialRestrictionView)
        } else {
            mGalleryAdapter.loadMoreComplete()
        }
    }

    override fun onGetGalleryListError(errorDesc: String?, isRefresh: Boolean) {
        showError(errorDesc)
        mGalleryAdapter.isUseEmpty(true)
        if (!isRefresh) {
            mGalleryAdapter.loadMoreComplete()
        } else {
            mGalleryAdapter.setNewData(null)
        }
    }

    override fun onStop() {
        super.onStop()
        // The fullscreen flag is added in onResume and cleared here, so it applies only while this
        // fragment is started.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Applies a gender chosen on another platform's page when it differs from this page's "gender"
     * param, where a missing value counts as "". A blank gender removes the filter. The dialog
     * item is updated, the category is reset and the data reloads. Events from this page's own
     * platform id are ignored, which prevents a loop.
     */
    @Subscribe
    fun onGenderSyncEvent(event: GenderSyncEvent) {
        val newGender = event.newGender ?: ""
        val lastGender = mPresenter.mParam["gender"] ?: ""
        if (event.fromPlatformId != mPresenter.mPlatformId && lastGender != newGender) {
            if (newGender.isBlank()) {
                mChooseResultParams.remove("item_image_search_gender")
                mPresenter.mParam.remove("gender")
            } else {
                mChooseResultParams["item_image_search_gender"] = newGender
                mPresenter.mParam["gender"] = newGender
            }
            mFilterFragment.updateFilterItemValue(
                "item_image_search_gender", mapOf<String, Any>(
                    "gender" to newGender
                )
            )
            KhLog.e("onGender ${mFilterFragment.mFilterItemRegister.getRawParams().mParamMap}")
            isNeedRefreshCategory = true
            mCategory = ""
            mPresenter.mParam.remove("category")
            setFilterNum()
            notifyDataChanged()
        }
    }

    override fun onShow() {
        // The guide anchored to the choose button is shown only while visible and attached to an
        // activity.
        if (mIsFragmentVisible && activity != null) {
            NewGuide.with(requireActivity())
                .addGuidePage(
                    GuidePage.obtain()
                        .anchor(mBinding.mCl.tvChoose)
                        .align(GuidePage.Align.RIGHT)
                        .setLayoutRes(R.layout.guide_common2, "排序方式")
                )
                .show()
        }
    }

    /**
     * Trial-restriction views are attached to the main result list.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return MultiAdapterTrialRestrictionViewDelegate(supportActivity as Context, mBinding.mRvList)
    }

    override fun getSyncModuleId(): String = "image_search"

    override fun onFragmentVisible() {
        super.onFragmentVisible()

        // Logs a page view whose tab title follows the platformId argument, then restores synced
        // parameters for this page.
        val platformId = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_TIKTOK
        val title = if (platformId == ApiConstants.PLATFORM_ID_TIKTOK_GALLERY) "抖音作品" else "抖音商品"
        BuriedPointUtil.buriedPoint(
            context,
            "imagesearch_result_page",
            "智能图搜结果页",
            hashMapOf<String, String>().apply {
                put("tab", title)
            })

        recoverSyncParams()
    }

    override fun getSyncPageId() = getFilterName()

    override fun createSyncPage(): SyncPage = CameraSearchPageFactory.getPage(getSyncPageId())

    override fun createPageSyncRecover(): BaseSyncRecover? = CameraSearchSyncRecover()

    /**
     * A missing or non-Boolean value counts as false. This expects mSortAdapter to be built
     * already.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)

        val resortByComposite = params["resortByComposite"] as? Boolean ?: false
        mPresenter.resortByComposite = resortByComposite
        mSortAdapter.changeUnionSortSelectedState("在综合结果中排序", resortByComposite)
    }

    /**
     * Only the composite-resort flag is pushed here. Filters reach sync through the base class.
     */
    fun quickSyncParams() {
        val resortByComposite = mPresenter.resortByComposite
        mutableMapOf<String, Any>(
            "resortByComposite" to resortByComposite
        ).run { syncParams(this) }
    }

    override fun enablePageTrialLimit(): Boolean = true
}
