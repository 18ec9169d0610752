/*
 * Shows image-search results from every image source in a two-column staggered grid, with the work
 * of fetching delegated to CameraAllResultPresent. initWidget registers with EventBus, hands the
 * "url" argument and the ImgBoxBean to the presenter, builds the sort and category rows and resets
 * the request parameters; lazyLoadData then asks for the first page. The presenter answers through
 * onParamsReturn, which carries the category labels, and onNewListResult, which carries the items.
 * The filter selections live in mChooseResultParams and are mirrored into mPresenter.mParam
 * together with the category and rank status, and each change ends in notifyDataChanged to query
 * again. A tap opens a detail screen chosen by platform, a long press opens BasePictureDialog for
 * collect, download and search-by-image actions, and gender changes are exchanged with other
 * result pages through GenderSyncEvent.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.databinding.EmptyHomeGoodsBinding
import com.talravel.aidata.databinding.FragmentPicSearchGoodsRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.piclib.support.TaobaoNewImageGalleryMapper
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraAllResultContract
import com.talravel.aidata.mvp.zhikuan.camera.model.GenderSyncEvent
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraAllResultPresent
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraAllSourceAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraSortAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.AllPlatformFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.support.BottomSheetStatusHelper
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.mvp.zhikuan.camera.view.support.ImageSearchConstants

/**
 *  图搜-全部图源搜索结果
 */
class CameraAllResultFragment :
    BasePictureFragment<CameraAllResultPresent>(),
    CameraAllResultContract.View,
    CameraSearchFragment.OnShowGuidePageCallback {

    /**
     * Views are reached only through this binding, so it has to be assigned in
     * createViewByViewBinding before any method that touches mCl runs.
     */
    private lateinit var mBinding: FragmentPicSearchGoodsRecyclerBinding
    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter
    /**
     * Set in initPresenter. setMainUrl and setBean check it so that calls arriving before the
     * presenter is attached only store their value and leave mPresenter and mFilterFragment
     * untouched.
     */
    private var mPresenterInited = false
    private lateinit var mSortAdapter: CameraSortAdapter
    /**
     * When true, the next onParamsReturn rebuilds the category row. It is raised by a filter
     * change, a new bean and a gender sync, and onParamsReturn clears it once consumed.
     */
    private var isNeedRefreshCategory: Boolean = true
    /**
     * Lets onParamsReturn open the bottom sheet automatically only on the first callback after
     * start or after setBean; it is cleared on every callback.
     */
    private var shouldAutoShowDialog: Boolean = true
    /**
     * Bean handed in through setBean or setBeans; initWidget passes it to the presenter, so a
     * default ImgBoxBean is used if neither was called first.
     */
    private var mBean = ImgBoxBean()
    private var mMainUrl = ""
    /**
     * Selected category label; "" and "全部" both mean that no "category" parameter is sent.
     */
    private var mCategory = ""
    /**
     * Local copy only; requests read mPresenter.mRankStatus, which is reset alongside it.
     */
    private var mRankStatus = "0"
    /**
     * Must equal a SortItem name produced by getSortList, or select finds nothing to highlight.
     */
    private val DEFAULT_SORT_NAME = "综合"
    private val mBottomSheetStatusHelper = BottomSheetStatusHelper()

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_search_goods_recycler
    }

    /**
     * Reading the delegated local once binds the fragment's view, and the result is kept in
     * mBinding for every later access.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentPicSearchGoodsRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * The flag is raised before attachView so that setMainUrl and setBean treat the presenter as
     * usable from here on.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenterInited = true
        mPresenter.attachView(this)
    }

    /**
     * Opts in to the trial limit; onNewListResult resets mTrialRestrictionViewDelegate on each new
     * list.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView; it is needed for onGenderSyncEvent to
        // receive events.
        EventBus.getDefault().register(this)
        // A missing "url" argument falls back to an empty string, which is still handed to the
        // presenter.
        mMainUrl = arguments?.getString("url") ?: ""
        mPresenter.mMainUrl = mMainUrl
        mPresenter.setBean(mBean)
        initRadioChildView()
        initCategoryAdapter()
        // Runs after initRadioChildView, so the sort adapter exists and the default sort can be
        // highlighted.
        setDefaultRequestParams()
        // Installs the empty view up front; setFilterNum rebuilds it whenever the badge changes.
        setEmptyView()
    }

    /**
     * Paging continues only while the adapter holds more than 4 rows, counting the label header.
     * For example, a first page of 3 items plus a header gives 4 rows, so loadMoreEnd is called
     * and no second page is requested.
     */
    override fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener({
            if ((mPictureAdapter?.data?.size ?: 0) > 4) {
                mPresenter.getNextPictureList()
            } else {
                mPictureAdapter?.loadMoreEnd()
            }
        }, mRvList)
    }

    override fun createAdapter(): BasePictureAdapter {
        // mIsAll and the fragment reference are set on the adapter before the base class uses it.
        return CameraAllSourceAdapter(requireActivity()).apply {
            mIsAll = true
            mFragment = this@CameraAllResultFragment
        }
    }

    /**
     * loadData is left empty, so the first request comes only from here, with the loading
     * indicator shown.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getFirstPictureList(showLoading = true)
    }

    override fun loadData() {

    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns of staggered tiles.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // Spacing of 5dp converted to pixels; the first argument is passed through unchanged.
        return RecyclerItemDecoration(72,AppUtils.dp2px(5f))
    }

    override fun setLongClick() {
        // Delegated local backed by SpUserInfoUtils with false as default; it is read when a
        // dialog is built below.
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        mPictureAdapter?.longClickEvent {
            //运营找款菜单不操作
            if ((mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView && it.mBean != null) {
                return@longClickEvent
            }
            // The first lambda collects into the inspiration library, the second downloads the
            // image and the third is empty; the whale-pick option is offered only when the
            // preference is on and the item has itemDataDTO.
            mBasePictureDialog = BasePictureDialog(
                requireContext(), { //收藏灵感库
                    // Drops repeated taps so a double tap does not collect twice.
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }
                    val collectBean = arrayListOf<AddIntoInspirationBlogBean>()
                    collectBean.add(
                        AddIntoInspirationBlogBean(
                            it.imageGroupEntityId ?: "", it.platformId ?: ApiConstants.PLATFORM_ID_INS,
                            inspirationId = it.inspirationId
                        )
                    )
                    // Logs the collect click with the platform name and the long-press dialog as
                    // its source.
                    BuriedPointUtil.buriedPoint(
                        this@CameraAllResultFragment.context,
                        "collect_click",
                        "采集点击",
                        hashMapOf("dataSource" to AppUtils.transPlatformIdIntoName(it.platformId ?: 999, true), "source" to "长按弹窗")
                    )
                    // Registered before quickCollect runs, so the manual path that opens
                    // AddIntoInspirationActivity is in place when the manager invokes it.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", it.mainUrl)
                        val whalePickBean = WhalePickBean()
                        // Without itemDataDTO an empty WhalePickBean is serialized and no "isItem"
                        // extra is put.
                        if (it.itemDataDTO != null) {
                            whalePickBean.mainUrl = it.mainUrl
                            whalePickBean.itemName = it.itemDataDTO!!.itemTitle
                            whalePickBean.shopId = it.itemDataDTO!!.shopId
                            whalePickBean.shopName = it.itemDataDTO!!.shopName
                            whalePickBean.itemId = it.itemDataDTO!!.itemId
                            whalePickBean.categoryId = it.itemDataDTO!!.categoryId
                            whalePickBean.price = it.itemDataDTO!!.price
                            // "0" marks this path; the collect-buy path below puts "1".
                            intent.putExtra("isItem","0")
                        }
                        // Posted sticky so AddIntoInspirationActivity, started just after, can
                        // still receive the collect list and the whale-pick JSON once it
                        // subscribes.
                        EventBus.getDefault().postSticky(
                            BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.getMGson().toJson(collectBean), whalePick = GsonUtil.getMGson().toJson(whalePickBean))
                        )
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }

                    mQuickCollectManager.quickCollect(collectBean)

                }, {
                    // requestEachCombined emits one combined Permission, which is granted only
                    // when both storage permissions are granted.
                    mDisposable = RxPermissions(this) //获取文件读写权限
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(Consumer<Permission> { permission ->
                            if (permission.granted) {
                                val imgList = arrayListOf<String>()
                                // A missing mainUrl is replaced by a single space, so the list
                                // handed to startDownload always holds one entry.
                                imgList.add(it.mainUrl ?: " ")
                                mPresenter.startDownload(imgList)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                // Reached when the user denied the permission and asked not to be
                                // asked again, so only the system settings can grant it.
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        })
                }, {
                    //不感兴趣
                }, false, isWhalePick = isWhalePick && it.itemDataDTO != null, isOpenSimilar = true
            )
            //以图搜图
            mBasePictureDialog?.setOnPicSearch {
                // Camera permission is requested along with storage because the search-by-image
                // path opens CameraActivity.
                RxPermissions(this) //获取文件读写权限与相机权限
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe(Consumer<Permission> { permission ->
                        if (permission.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            // CameraActivity gets the item's platform and image URL so it can
                            // search with this picture.
                            intent.putExtra("platformId", it.platformId ?: 999)
                            intent.putExtra("url", it.mainUrl ?: "")
                            startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    })
            }
            //加入灵感
            mBasePictureDialog?.setShowCollectBuy {
                if (AppUtils.isFastClick()) {
                    return@setShowCollectBuy
                }
                // Unlike the first collect action, this bean gets a fixed platform id and no
                // inspirationId.
                val collectBean = arrayListOf<AddIntoInspirationBlogBean>()
                collectBean.add(
                    AddIntoInspirationBlogBean(
                        it.imageGroupEntityId ?: "",
                        8
                    )
                )
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", it.mainUrl)
                val whalePickBean = WhalePickBean()
                if (it.itemDataDTO != null) {
                    whalePickBean.mainUrl = it.mainUrl
                    whalePickBean.itemName = it.itemDataDTO!!.itemTitle
                    whalePickBean.shopId = it.itemDataDTO!!.shopId
                    whalePickBean.shopName = it.itemDataDTO!!.shopName
                    whalePickBean.itemId = it.itemDataDTO!!.itemId
                    whalePickBean.categoryId = it.itemDataDTO!!.categoryId
                    whalePickBean.price = it.itemDataDTO!!.price
                    // Marks the item path of this action, as opposed to "0" in the first collect
                    // action.
                    intent.putExtra("isItem","1")
                }
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        Constants.EVENT_ADD_INTO_INSPIRATION,
                        GsonUtil.getMGson().toJson(collectBean), whalePick = GsonUtil.getMGson().toJson(whalePickBean)
                    )
                )
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            // Dialog visibility is reported through onOnDialogStatusChanged before the dialog is
            // shown.
            mBasePictureDialog?.apply {
                setOnShowListener { onOnDialogStatusChanged(true) }
                setOnDismissListener { onOnDialogStatusChanged(false) }
                show()
            }
        }
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // Index 0 is the label header whenever mIsAddHeaderView is set, so a tap on it opens
        // nothing.
        if ((mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView && index == 0) {
            return
        }
        val inspirationId = data?.get(index)?.inspirationId
        //跳转详情

        val item = data?.get(index) ?: return
        // Routes on imageSearchPlatformId. Taobao, Taobao new image, TikTok gallery and TikTok
        // each open their own screen and return; every other platform falls through to
        // PictureDetailPageActivity.
        when (item.imageSearchPlatformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                jumpToTaoGoodsDetail(item)
                return
            }
            ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE -> {
                jumpToTaobaoNewImageDetail(data, index)
                return
            }
            ImageSearchConstants.PLATFORM_TIKTOK_GALLERY -> {
                val intent = Intent(activity, VideoDetailActivity::class.java)
                // A gallery item without videoId is opened with an empty id.
                intent.putExtra("id", item.videoId ?: "")
                startActivity(intent)
                return
            }
            ImageSearchConstants.PLATFORM_TIKTOK -> {
                jumpToTikTokGoodsDetail(item)
                return
            }
        }

        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // Only the tapped item is passed, so the detail page receives a one-item list at index 0
        // together with its inspirationId.
        EventBus.getDefault().postSticky(
            PictureDetailPageDataEvent(
                data = listOf(item),
                index = 0,
                inspirationId = inspirationId
            )
        )
        activity?.startActivity(intent)
    }

    /**
     * Does nothing when the item has no itemDataDTO and shows the system-error toast when itemId
     * is null; otherwise it passes the goods fields as extras.
     */
    private fun jumpToTaoGoodsDetail(item: BasePictureBean) {
        val pic = item.mainUrl
        val itemData = item.itemDataDTO
        if (itemData == null) {
            return
        }
        val isCollect = itemData.collect
        val itemId = itemData.itemId
        val price = itemData.price
        val shopName = itemData.shopName
        val itemTitle = itemData.itemTitle
        val saleTime = itemData.saleTime
        if (itemId == null) {
            val systemError = resources.getString(R.string.system_error)
            ToastUtils.showToast(systemError)
            return
        }
        val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", pic)
        intent.putExtra("collect", isCollect)
        intent.putExtra("price", price)
        intent.putExtra("shopName", shopName)
        intent.putExtra("title", itemTitle)
        intent.putExtra("saleTime", saleTime)
        startActivity(intent)
    }

    /**
     * Builds a gallery of only the Taobao new-image items, matched on either imageSearchPlatformId
     * or platformId, and recomputes the tapped position inside that subset. For example, in [A
     * new, B other, C new] a tap on C at 2 gives scopedData [A, C] and initial index 1.
     */
    private fun jumpToTaobaoNewImageDetail(data: List<BasePictureBean>?, position: Int) {
        val source = data ?: return
        // Null data or an index outside the list leaves the screen unchanged.
        if (position !in source.indices) return
        val sourceNode = source[position]
        val scopedData = source.filter {
            it.imageSearchPlatformId == ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE || it.platformId == ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE
        }
        val galleryData = ArrayList(TaobaoNewImageGalleryMapper.fromImageSearchList(scopedData))
        // When the mapper yields nothing the user gets the system-error toast instead of an empty
        // gallery.
        if (galleryData.isEmpty()) {
            val systemError = resources.getString(R.string.system_error)
            ToastUtils.showToast(systemError)
            return
        }
        // indexOf returns -1 when the tapped item is not in the subset, and coerceAtLeast turns
        // that into 0.
        val scopedPosition = scopedData.indexOf(sourceNode).coerceAtLeast(0)
        startActivity(
            Intent(activity, TaobaoNewImageGalleryDetailActivity::class.java)
                .putExtra("goodsDetailDataList", GsonUtil.getMGson().toJson(galleryData))
                .putExtra("goodsDetailInitialIndex", scopedPosition)
                .putExtra("goodsDetailMode", "picture")
        )
    }

    /**
     * A null or blank itemId shows the system-error toast instead of opening
     * TiktokGoodsDetailActivity.
     */
    private fun jumpToTikTokGoodsDetail(item: BasePictureBean) {
        val pic = item.mainUrl
        val itemId = item.itemId
        if (itemId.isNullOrBlank()) {
            val systemError = resources.getString(R.string.system_error)
            ToastUtils.showToast(systemError)
            return
        }
        val intent = Intent(activity, TiktokGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", pic)
        startActivity(intent)
    }


    private fun initRadioChildView() {
        mBinding.mCl.mViewChoose.setOnClickListener { showChooseView() }
        initSortView()
    }

    /**
     * The dialog lists filter items from AllPlatformFilterItemRegister, while loading options and
     * converting parameters goes through the TaoBao fetcher and converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(AllPlatformFilterItemRegister(supportActivity))
            .setDataFetcher(TaoBaoDataFetcher())
            .setDataParamsConvert(TaoBaoParamsConvert())
    }

    private fun showChooseView() {
        // The filter result arrives as a parameter map in onChooseItemSelected after the user
        // confirms.
        mFilterFragment.setFilterData { result ->
            onChooseItemSelected(result)
        }.also {
            it.show(childFragmentManager, getFilterName())
        }
    }

    override fun getFilterName(): String {
        // Used both as the dialog's fragment tag and as the filter name returned to the base
        // class.
        return "图搜-全部图源"
    }

    private fun onChooseItemSelected(map: Map<String, Any>) {
        // An unchanged selection is ignored, so confirming the dialog without edits sends no
        // request.
        if (mChooseResultParams == map) {
            return
        }
        // Because the flag is set just above, mCategory is always cleared and "category" removed
        // here. The next onParamsReturn therefore rebuilds the category row from the new result.
        isNeedRefreshCategory = true
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        KhLog.d("gson --->" + GsonUtil.getMGson().toJson(map))
        // The presenter's parameters are replaced by the filter map, not merged with it.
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
        notifyDataChanged()
        setFilterNum()
        // Broadcasts the gender with this page's platform id; onGenderSyncEvent on this page
        // returns early for its own id, so only other pages apply it.
        EventBus.getDefault().post(
            GenderSyncEvent(
                fromPlatformId = mPresenter.mPlatformId,
                newGender = mChooseResultParams["gender"]?.toString().orEmpty()
            )
        )
    }


    /**
     * Before the presenter exists it only stores the URL. Afterwards it clears both parameter maps
     * and points the presenter at the new URL without requesting data itself.
     */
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
     * Only replaces the stored bean, with no reset and no reload, unlike setBean.
     */
    fun setBeans(bean: ImgBoxBean){
        mBean = bean
    }

    /**
     * The flags are raised even before init, so the first onParamsReturn rebuilds the categories
     * and may open the bottom sheet. After init it also clears the filters, resets the dialog's
     * values, hands the bean to the presenter, restores defaults and reloads.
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

    private fun initSortView() {
        with(mBinding.mCl.mRvSort) {
            // The sort row starts hidden; the adapter is still filled so that a default item is
            // selected.
            changeVisibleState(false)
            layoutManager = LinearLayoutManager(this@CameraAllResultFragment.activity, RecyclerView.HORIZONTAL, false)
            mSortAdapter = CameraSortAdapter()
            adapter = mSortAdapter
        }
        mSortAdapter.setOnItemClickListener { _, _, _ ->
            val item = mSortAdapter.getSelectNormalSortItem() ?: return@setOnItemClickListener
            // Every sort name, "综合" included, maps to rank status "0".
            val rankStatus = when (item.name) {
                "综合" -> "0"
                else -> {
                    "0"
                }
            }
            mPresenter.mRankStatus = rankStatus
            notifyDataChanged()
        }
        refreshSortList()
    }

    private fun refreshSortList() {
        // Rebuilding the list also restores the default selection, the rank status and the scroll
        // position.
        mSortAdapter.setNewData(getSortList())
        mSortAdapter.select(DEFAULT_SORT_NAME)
        mPresenter.mRankStatus = "0"
        mBinding.mCl.mRvSort.scrollToPosition(0)
    }

    private fun getSortList(): List<SortItem> {
        return mutableListOf<SortItem>().also {
            // The list holds a single entry, the same name as DEFAULT_SORT_NAME.
            it.add(SortItem("综合"))
        }
    }

    private fun initCategoryAdapter() {
        // CenterLayoutManager is needed because the click handler casts to it when scrolling.
        mBinding.mCl.mRvCategory.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mBinding.mCl.mRvCategory.adapter = mCameraCategoryAdapter
        mBinding.mCl.mRvCategory.addItemDecoration(RecyclerItemDecoration(71, AppUtils.dp2px(16f)))
        mCameraCategoryAdapter.setOnItemClickListener { _, _, position ->
            if ("" == mCameraCategoryAdapter.data[position]) return@setOnItemClickListener
            if (mCameraCategoryAdapter.mSelectedPosition == position) {
                return@setOnItemClickListener
            }
            mCameraCategoryAdapter.select(position)
            // Category data holds strings, set in onParamsReturn with "全部" in front.
            mCategory = mCameraCategoryAdapter.data[position] as String
            if (mCategory == "全部" || mCategory == "") {
                mPresenter.mParam.remove("category")
            } else {
                mPresenter.mParam["category"] = mCategory
            }
            val layoutManager = mBinding.mCl.mRvCategory.layoutManager as CenterLayoutManager
            // 可见范围最后一个Item 位置
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // 可见范围第一个Item 位置
            val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Scrolls only when the tapped label is not completely visible. For example, with
            // labels 2 to 5 fully shown, a tap on 6 scrolls smoothly to 6, while a tap on 4 leaves
            // the row in place.
            if (position > lastPosition || position < firstPosition) {
                val state = RecyclerView.State()
                layoutManager.smoothScrollToPosition(mBinding.mCl.mRvCategory, state, position)
            }
            notifyDataChanged()
        }
    }

    /**
     * Restores rank "0" and the default sort, and empties the filter selections before refreshing
     * the badge.
     */
    private fun setDefaultRequestParams() {
        mRankStatus = "0"
        mPresenter.mRankStatus = "0"
        if (::mSortAdapter.isInitialized) {
            mSortAdapter.select(DEFAULT_SORT_NAME)
        }
        mChooseResultParams.clear()
        mPresenter.mParam.putAll(mChooseResultParams)
        setFilterNum()
    }

    private fun setFilterNum() {
        // Reads the count from the dialog only once it is initialized and treats the count as 0
        // before that; a count of 0 hides the badge.
        val selectedNum = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else 0
        if (selectedNum == 0) {
            mBinding.mCl.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mCl.mTvChooseNum.text = selectedNum.toString()
            mBinding.mCl.mTvChooseNum.visibility = View.VISIBLE
        }
        // The empty view depends on the badge text, so it is rebuilt after every badge update.
        setEmptyView()
    }

    private fun setEmptyView() {
        val view: View
        // The goods-style empty page is chosen only when the badge reads "3", searchType is "2"
        // and rank status is "0"; every other case gets the generic filter-empty tips.
        if (mBinding.mCl.mTvChooseNum.text == "3"
            && mChooseResultParams["searchType"] == "2"
            && mPresenter.mRankStatus == "0"
        ) {
            // Inflated with the list as parent only for its layout params; false keeps it
            // unattached until the adapter takes it.
            view = layoutInflater.inflate(R.layout.empty_home_goods, mRvList as ViewGroup, false)
            val binding = EmptyHomeGoodsBinding.bind(view)
            binding.mTvTitle.text = "没有为你搜到相关的商品，请更换要识别的图片试试"
            binding.mTvSubscribe.visibility = View.GONE
        } else {
            view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            val binding = LayoutBaseEmptyBinding.bind(view)
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(view)
        // The empty view stays off until onNewListResult gets no data and turns it on.
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun onStop() {
        super.onStop()
        // Fullscreen is added in onResume and cleared in onStop, so it applies only while this
        // page is in front.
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
     * Applies a gender chosen on another result page. Events from this page's own platform and
     * events with an unchanged gender are ignored, so the exchange does not echo back and forth.
     */
    @Subscribe
    fun onGenderSyncEvent(event: GenderSyncEvent) {
        val newGender = event.newGender ?: ""
        val currentGender = mPresenter.mParam["gender"] ?: ""
        if (event.fromPlatformId == mPresenter.mPlatformId || currentGender == newGender) {
            return
        }
        if (newGender.isBlank()) {
            // The dialog keeps the value under "item_image_search_gender" while the request uses
            // "gender", so both keys are updated together.
            mChooseResultParams.remove("item_image_search_gender")
            mPresenter.mParam.remove("gender")
        } else {
            mChooseResultParams["item_image_search_gender"] = newGender
            mPresenter.mParam["gender"] = newGender
        }
        // Keeps the filter dialog's gender item in step, so reopening the dialog shows the synced
        // value.
        mFilterFragment.updateFilterItemValue(
            "item_image_search_gender",
            mapOf("gender" to newGender)
        )
        KhLog.e("onGender ${mFilterFragment.mFilterItemRegister.getRawParams().mParamMap}")
        // A new gender resets the category choice and asks for the category row to be rebuilt
        // before reloading.
        isNeedRefreshCategory = true
        mCategory = ""
        mPresenter.mParam.remove("category")
        setFilterNum()
        notifyDataChanged()
    }

    override fun onShow() {
        // The guide is shown only while the page is visible and attached, anchored to the right of
        // tvChoose.
        if (mIsFragmentVisible && activity != null) {
            NewGuide.with(requireActivity())
                .addGuidePage(
                    GuidePage.obtain().anchor(mBinding.mCl.tvChoose).align(GuidePage.Align.RIGHT).setLayoutRes(R.layout.guide_common2, "排序方式")
                )
                .show()
        }

    }

    /**
     * The list is rebuilt from the labels of the presenter's bean. If any label survives
     * formatting and sorting, a header item carrying the bean and platform id is put first and
     * mIsAddHeaderView is set; tap and long-press handling rely on that.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        mTrialRestrictionViewDelegate?.resetWrapper()

        val boxBean = PictureDetailBean.BoxLabelRet()
        boxBean.finalLabelArray = mPresenter.mBean?.finalLabelArray
        val labelListBean = AppUtils.formatLabelList(boxBean)
        val results = AppUtils.sortLabel(labelListBean)
        val isHasLabel = results.isNotEmpty()
        editHeaderView(isHasLabel)
        val list = mutableListOf<BasePictureBean>()
        if (isHasLabel) {
            val headBean = BasePictureBean()
            headBean.platformId = mPresenter.mPlatformId
            headBean.mBean = mPresenter.mBean
            list.add(0, headBean)
        }
        if (data != null) {
            list.addAll(data)
        }
        mPictureAdapter?.setNewData(list)

        // Null or empty data turns the empty view on; otherwise the list scrolls back to the top
        // to show the new result.
        if (data == null || data.isEmpty()) {
            mPictureAdapter?.isUseEmpty(true)
        } else {
            //回至顶部
            mRvList.scrollToPosition(0)
        }

    }

    override fun onParamsReturn(list: MutableList<String>?) {
        // Runs before the category check, so the bottom sheet opens only on the first callback
        // while visible, even if the categories are not rebuilt.
        if (shouldAutoShowDialog && mIsFragmentVisible) {
            mBottomSheetStatusHelper.dispatchBottomSheetStatus(this, true)
        }
        shouldAutoShowDialog = false
        if (!isNeedRefreshCategory) {
            return
        }
        isNeedRefreshCategory = false
        // With no labels, both the row and its edge shadow are hidden.
        if (list.isNullOrEmpty()) {
            mBinding.mCl.mRvCategory.visibility = View.GONE
            mBinding.mCl.mViewShadow.visibility = View.GONE
            return
        }
        mBinding.mCl.mRvCategory.visibility = View.VISIBLE
        val labels = mutableListOf<String>()
        labels.add("全部")
        // Inserting at labels.size appends the labels after "全部", which stays at position 0.
        labels.addAll(labels.size, list)
        mCameraCategoryAdapter.setNewData(labels)
        mCameraCategoryAdapter.select(0)
        // Selecting "全部" means no category filter, which matches the parameters of the request
        // just made.
        mCategory = ""
        mBinding.mCl.mRvCategory.scrollToPosition(0)

        // Posted so the row has been laid out before its scroll range and width are compared. For
        // example, a range of 800 against a width of 1080 hides the shadow.
        mBinding.mCl.mRvCategory.post {
            mBinding.mCl.mViewShadow?.apply {
                val canScroll = mBinding.mCl.mRvCategory.computeHorizontalScrollRange()
                visibility = if (canScroll >= mBinding.mCl.mRvCategory.width) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Sets the adapter's header flag to isAdd, writing it only when the value changes.
     */
    private fun editHeaderView(isAdd: Boolean) {
        when (isAdd) {
            true -> if (!(mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView) {
                (mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView = true
            }
            false -> if ((mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView) {
                (mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView = false
            }
        }
    }

}
