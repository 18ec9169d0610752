/*
 * Shows image-search goods results for one platform tab as a two-column grid, with a horizontal
 * category strip, a sort strip and a filter dialog above it. Each UI handler edits state held on
 * the presenter (mParam, mRank, mMainUrl, resortByComposite) and then calls
 * getFirstPictureList(true). The presenter answers through onParamsReturn, which fills the
 * category strip, and onNewListResult, which fills the grid. mChooseResultParams keeps the filter
 * dialog's choices, and the selected category is kept apart in mCategory and merged into mParam.
 * setBean and setMainUrl do nothing until initPresenter has run, and a gender change is broadcast
 * to and received from the other platform tabs over EventBus.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultTaobaoContract
import com.talravel.aidata.mvp.zhikuan.camera.model.GenderSyncEvent
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraGoodsAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraSortAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.CameraSearchPageFactory
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.recover.CameraSearchSyncRecover
import com.talravel.aidata.mvp.zhikuan.camera.view.support.BottomSheetStatusHelper
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Result page for the Taobao tab, whose grid adapter is a CameraGoodsAdapter; the header checks
 * and editHeaderView depend on that type.
 */
class CameraResultTaobaoFragment constructor() :
    BasePictureFragment<CameraResultTaobaoPresenter>(),
    CameraResultTaobaoContract.View, CameraSearchFragment.OnShowGuidePageCallback {

    private lateinit var mBinding: FragmentPicSearchGoodsRecyclerBinding
    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter
    private lateinit var mSortAdapter: CameraSortAdapter
    private lateinit var mCameraGoodsAdapter: CameraGoodsAdapter
    /**
     * When true, the next onParamsReturn rebuilds the category strip and then clears this flag, so
     * later pages and sort changes keep the current categories.
     */
    private var isNeedRefreshCategory = true
    /**
     * Holds the box bean given through setBeans before the view exists; initWidget hands it to the
     * presenter.
     */
    private var mBean: ImgBoxBean = ImgBoxBean()
    /**
     * An empty value or "全部" means no "category" key is sent.
     */
    private var mCategory = ""
    /**
     * Lets the first onParamsReturn after a new bean dispatch the bottom sheet status once, and
     * only while the fragment is visible.
     */
    private var shouldAutoShowDialog = true
    /**
     * Matches the first entry of getSortList, which the click handler maps to rank "0".
     */
    private val DEFAULT_SORT_NAME = "综合"
    /**
     * Guards setBean and setMainUrl, which touch the presenter and the filter fragment.
     */
    private var mPresenterInited = false

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentPicSearchGoodsRecyclerBinding::bind)
        mBinding = binding
    }

    override fun createAdapter(): BasePictureAdapter {
        mCameraGoodsAdapter = CameraGoodsAdapter(
            this@CameraResultTaobaoFragment.requireActivity(),
            this@CameraResultTaobaoFragment,
            R.layout.item_aidata_goods
        )

        return mCameraGoodsAdapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns per row.
        return GridLayoutManager(this.mContext, 2)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(
            73,
            AppUtils.dp2px(5f)
        )
    }

    override fun initPresenter() {
        mPresenterInited = true
        mPresenter.attachView(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // With an empty main URL no first page is requested.
        if (mPresenter.mMainUrl != "") {
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_search_goods_recycler
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    /**
     * Only stores the bean, so it can be called before initWidget; setBean below forwards it to
     * the presenter instead.
     */
    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
    }

    override fun hideLoading() {
        hideFragmentLoadingAll()

    }

    override fun initWidget() {
        super.initWidget()
        // Runs before setDefaultRequestParams so the sort adapter exists and its default selection
        // can be applied.
        initRadioChildView()
        setDefaultRequestParams()
        // A missing "url" argument becomes an empty string.
        mPresenter.init(arguments?.getString("url") ?: "", "0")

        mPresenter.setBean((mBean))
        Log.d("finalLabelArray", mPresenter.mBean.finalLabelArray.toString())

        // The click handler below casts this layout manager to CenterLayoutManager, so it must
        // stay that type.
        mBinding.mCl.mRvCategory.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

        setEmptyView()
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mBinding.mCl.mRvCategory.adapter = mCameraCategoryAdapter
        mBinding.mCl.mRvCategory.addItemDecoration(com.talravel.aidata.utils.RecyclerItemDecoration(71, AppUtils.dp2px(16f)))
        mCameraCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            if ("" == mCameraCategoryAdapter.data[position]) return@setOnItemClickListener
            if (mCameraCategoryAdapter.mSelectedPosition == position) return@setOnItemClickListener
            mCameraCategoryAdapter.select(position)
            mCategory = mCameraCategoryAdapter.data[position]
            // Choosing "全部" removes the key, so the query covers every category.
            if (mCategory != "全部" && mCategory != "") mPresenter.mParam["category"] = mCategory
            else mPresenter.mParam.remove("category")

            val layoutManager = mBinding.mCl.mRvCategory.layoutManager
            val centerLayoutManager = layoutManager as CenterLayoutManager
            // Scrolls only when the tapped entry is not fully visible; with entries 2 to 5 fully
            // shown, tapping 6 scrolls and tapping 4 does not.
            if (position > centerLayoutManager.findLastCompletelyVisibleItemPosition() || position < centerLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                centerLayoutManager.smoothScrollToPosition(mBinding.mCl.mRvCategory, RecyclerView.State(), position)
            }

            // isNeedRefreshCategory stays false here, so the returned categories do not rebuild
            // the strip and the selection survives.
            mPresenter.getFirstPictureList(true)

        }

        mCameraGoodsAdapter.setOnItemLongClickListener { parent, view, position ->
            val bean = mCameraGoodsAdapter.data[position] as BasePictureBean
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            // Position 0 is the label header while mIsAddHeaderView is set; the press is consumed
            // and no dialog opens.
            if (position == 0) {
                if (mCameraGoodsAdapter.mIsAddHeaderView) {
                    return@setOnItemLongClickListener true
                }
            }
            // The download and picture-search actions both restart the search using this item's
            // image: setMainUrl resets the filters, then the first page is fetched.
            val bottomDialog = BasePictureDialog(
                requireContext(), onCollect = {
                    mPictureAdapter?.data?.let { startPictureDetail(it, it.indexOf(bean)) }
                },
                onDownLoad = {
                    setMainUrl(bean.mainUrl ?: "")
                    mPresenter.getFirstPictureList(true)
                },
                onRemove = {},
                isShowRemove = true, isWhalePick = isWhalePick, isOpenSimilar = true
            )
            // An item without itemDataDTO consumes the long press without showing the dialog.
            val itemDataDTO = bean.itemDataDTO
                    ?:return@setOnItemLongClickListener true
            // The toggle writes the new state back into the item and redraws the whole list.
            bottomDialog.setShieldFunction(itemDataDTO.isShield) { isShield ->
                itemDataDTO.isShield = isShield
                mPictureAdapter?.notifyDataSetChanged()
            }
            bottomDialog.setOnPicSearch {
                setMainUrl(bean.mainUrl ?: "")
                mPresenter.getFirstPictureList(true)
            }
            bottomDialog.setShowCollectBuy {
                mPictureAdapter?.data?.let { startPictureDetail(it, it.indexOf(bean)) }
            }
            bottomDialog.show()
            return@setOnItemLongClickListener true
        }
        // Unregistered in onDestroyView, so each view creation registers once.
        EventBus.getDefault().register(this)
    }

    private fun setDefaultRequestParams() {
        // Rank "0" is the composite order.
        mPresenter.mRank = "0"

        // On the call from initWidget the adapter is already built by initRadioChildView; the
        // check covers any call made before that.
        if (::mSortAdapter.isInitialized) {
            mSortAdapter.apply {
                select(DEFAULT_SORT_NAME)
                changeUnionSortSelectedState("在综合结果中排序", mPresenter.resortByComposite)
            }
        }

        // Drops the remembered filter choices; setFilterNum then refreshes the badge and the empty
        // view.
        mChooseResultParams.clear()
        mPresenter.mParam.putAll(mChooseResultParams)
        setFilterNum()
    }

    private fun initSortView() {
        mBinding.mCl.mRvSort.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val cameraPhotoSortAdapter = CameraSortAdapter()
        mSortAdapter = cameraPhotoSortAdapter
        mBinding.mCl.mRvSort.adapter = mSortAdapter

        cameraPhotoSortAdapter.setOnItemClickListener { adapter, view, position ->
            val sortAdapter = mSortAdapter
            // Nothing happens when no normal sort item is selected.
            val sel = sortAdapter.getSelectNormalSortItem() ?: return@setOnItemClickListener
            // Switch items encode direction in value: "价格" gives "6" for "asc" and "5" otherwise,
            // "上架时间" gives "8" or "7", and an unknown name falls back to "0".
            val rank = when (sel.name) {
                "价格" -> if (sel.value == "asc") {
                    "6"
                } else {
                    "5"
                }
                "上架时间" -> if (sel.value == "asc") {
                    "8"
                } else {
                    "7"
                }

                "综合" -> "0"
                "销量降序" -> "1"
                "月销量降序"-> "2"
                "收藏数降序" -> "3"
                "评价数降序" -> "4"
                else -> "0"
            }

            // Reset first so that an absent union item leaves the flag false.
            mPresenter.resortByComposite = false
            sortAdapter.getSelectUnionSortItem()?.apply { mPresenter.resortByComposite = isSelected }

            mPresenter.mRank = rank
            mPresenter.getFirstPictureList(true)
            val item = sortAdapter.getItem(position)
            // Only a click on the union sort item reports parameters for sync.
            if (item != null && item.type == SortItem.TYPE_UNION_SORT) {
                quickSyncParams()
            }

        }

        cameraPhotoSortAdapter.setNewData(getSortList())
        cameraPhotoSortAdapter.select(DEFAULT_SORT_NAME)

    }

    /**
     * The two TYPE_SWITCH entries are the ones whose value the rank mapping reads as "asc" or
     * otherwise.
     */
    private fun getSortList(): List<SortItem> {
        val mList = ArrayList<SortItem>()

        mList.add(SortItem("综合"))
        mList.add(SortItem("销量降序"))
        mList.add(SortItem("月销量降序"))
        mList.add(SortItem("收藏数降序"))
        mList.add(SortItem("评价数降序"))
        mList.add(SortItem("价格", type = SortItem.TYPE_SWITCH))
        mList.add(SortItem("上架时间", type = SortItem.TYPE_SWITCH))


        return mList
    }
    private fun setEmptyView() {
        val baseEmptyView: View
        // The goods-style empty message is used only when the badge text is "2", the chosen
        // searchType is "2" and the rank is the default; all other cases get the generic filter
        // tips.
        if (mBinding.mCl.mTvChooseNum.text == "2" && mChooseResultParams["searchType"] == "2" && mPresenter.mRank == "0") {
            baseEmptyView = layoutInflater.inflate(R.layout.empty_home_goods, mRvList, false)
            val emptyHomeGoodsBinding = EmptyHomeGoodsBinding.bind(baseEmptyView)
            emptyHomeGoodsBinding.mTvTitle.text = "没有为你搜到相关的商品，请更换要识别的图片试试"
            emptyHomeGoodsBinding.mTvSubscribe.visibility = View.GONE

        } else {
            baseEmptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            val layoutBaseEmptyBinding = LayoutBaseEmptyBinding.bind(baseEmptyView)
            layoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            layoutBaseEmptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            layoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)

        }
        // The empty view stays disabled here, so it cannot appear before onNewListResult turns it
        // on.
        mPictureAdapter?.apply {
            setEmptyView(baseEmptyView)
            isUseEmpty(false)
        }

    }

    private fun initRadioChildView() {

        mBinding.mCl.mViewChoose.setOnClickListener {
            showChooseView()
        }
        initSortView()
    }

    /**
     * Gives the filter dialog the Taobao item register, data fetcher and parameter converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(TaoBaoFilterItemRegister(supportActivity))
                .setDataFetcher(TaoBaoDataFetcher())
                .setDataParamsConvert(TaoBaoParamsConvert())
    }

    private fun showChooseView() {
        // Selections come back through onChooseItemSelected; the filter name serves as the
        // fragment tag.
        mFilterFragment
                .setFilterData(callback = { onChooseItemSelected(it) })
                .show(childFragmentManager, getFilterName())
    }

    /**
     * Replaces both the remembered choices and the request parameters with the new map. Because
     * the flag is set true first, the category is always cleared and the "category" key removed,
     * so the strip is rebuilt from the next onParamsReturn.
     */
    internal fun onChooseItemSelected(map: Map<String, Any>) {
        isNeedRefreshCategory = true

        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        mPresenter.mParam.clear()
        KhLog.d("gson --->${GsonUtil.mGson.toJson(map)}")
        mPresenter.mParam.putAll(map)
        if (isNeedRefreshCategory) {
            mCategory = ""
        }
        if (mCategory != "全部" && mCategory != "") {
            mPresenter.mParam["category"] = mCategory
        } else {
            mPresenter.mParam.remove("category")
        }
        mPresenter.getFirstPictureList(true)
        setFilterNum()
        // Sends this tab's platform id so the receiver can skip its own event; a missing gender is
        // sent as an empty string, which receivers treat as clearing it.
        EventBus.getDefault().post(GenderSyncEvent(mPresenter.mPlatformId, map["gender"]?.toString() ?: ""))
    }

    /**
     * The click event is recorded before any check. The header at index 0 and items without
     * itemDataDTO open nothing.
     */
    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        BuriedPointUtil.buriedPoint(context, "imagesearch_result_click",
                "智能图搜结果页-内容点击", mapOf("title" to "淘系"))
        if (data.isNullOrEmpty()) return
        if (index == 0) {
            if (mCameraGoodsAdapter.mIsAddHeaderView) {
                return
            }
        }
        data[index].itemDataDTO?.let {
            val hasDlPlatformAuth = AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
            // Without the platform permission the click does nothing more.
            if (hasDlPlatformAuth) {
                val mainUrl = data[index].mainUrl
                val collect = it.collect
                val itemId = it.itemId
                val price = it.price
                val shopName = it.shopName
                val itemTitle = it.itemTitle
                val saleTime = it.saleTime
                // A missing item id shows a system error toast instead of opening the detail page.
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@let
                }
                val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", mainUrl)
                intent.putExtra("collect", collect)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", itemTitle)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            }
        }
    }

    /**
     * A call made before initPresenter is dropped, so a bean needed at start must go through
     * setBeans.
     */
    fun setBean(bean: ImgBoxBean) {
        if (!mPresenterInited) {
            return
        }
        mPresenter.setBean(bean)
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        // Filter values, category strip, auto bottom sheet and sort defaults are all reset for the
        // new bean.
        mFilterFragment.resetAllFilterItemValue()
        isNeedRefreshCategory = true
        shouldAutoShowDialog = true
        Log.d("finalLabelArray", mPresenter.mBean.finalLabelArray.toString())
        setDefaultRequestParams()
        notifyDataChanged()
    }

    /**
     * Resets the filters and category for a new image but does not fetch; the callers in this
     * class follow it with getFirstPictureList(true).
     */
    fun setMainUrl(mainUrl: String) {
        if (!mPresenterInited) {
            return
        }
        mPresenter.mMainUrl = mainUrl
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        mFilterFragment.resetAllFilterItemValue()
        isNeedRefreshCategory = true
        mCategory = ""
        setFilterNum()
    }

    private val mBottomSheetStatusHelper = BottomSheetStatusHelper()

    /**
     * The list holds the categories for the current query; for example ["a", "b"] becomes ["全部",
     * "a", "b"] with index 0 selected.
     */
    override fun onParamsReturn(list: MutableList<String>?) {
        if (shouldAutoShowDialog && mIsFragmentVisible) {
            mBottomSheetStatusHelper.dispatchBottomSheetStatus(this, true)
        }

        shouldAutoShowDialog = false

        if (!isNeedRefreshCategory) {
            return
        }

        isNeedRefreshCategory = false


        // An empty or null list hides the strip together with its shadow.
        if (list.isNullOrEmpty()) {
            mBinding.mCl.mRvCategory?.visibility = View.GONE
            mBinding.mCl.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mCl.mRvCategory?.visibility = View.VISIBLE
            val categoryList = ArrayList<String>()
            categoryList.add("全部")
            categoryList.addAll(list)
            mCameraCategoryAdapter.setNewData(categoryList)
            mCameraCategoryAdapter.select(0)
            mCategory = ""

            mBinding.mCl.mRvCategory.scrollToPosition(0)
            // Posted so the strip has been laid out and its width is known; the shadow shows when
            // the content is at least as wide as the strip.
            mBinding.mCl.mRvCategory.post {
                mBinding.mCl.mViewShadow.visibility = if (mBinding.mCl.mRvCategory.computeHorizontalScrollRange() >= mBinding.mCl.mRvCategory.width) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Fullscreen is added in onResume and cleared here, so it holds only while this fragment is
     * active.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Counts selections only once the filter fragment is initialised, otherwise 0, and hides the
     * badge at 0.
     */
    private fun setFilterNum() {
        val filterSelectedNum =
                if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0

        if (filterSelectedNum == 0) {
            mBinding.mCl.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mCl.mTvChooseNum.visibility = View.VISIBLE
            mBinding.mCl.mTvChooseNum.text = filterSelectedNum.toString()
        }
        // The empty view depends on the badge text, so it is rebuilt after every badge change.
        setEmptyView()
    }

    /**
     * When the current bean has sorted labels, a header item carrying the presenter's bean is
     * placed at index 0, and editHeaderView sets the flag the click handlers check. A null data
     * list yields only that header, or an empty list.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        mTrialRestrictionViewDelegate?.resetWrapper()
        val resultList = ArrayList<BasePictureBean>()
        val boxBean = PictureDetailBean.BoxLabelRet().apply {
            finalLabelArray = mPresenter.mBean.finalLabelArray
        }
        val formatLabelList = AppUtils.formatLabelList(boxBean)
        val sortLabel = AppUtils.sortLabel(formatLabelList)
        val isHasLabel = !(sortLabel == null || sortLabel.isEmpty())
        editHeaderView(isHasLabel)
        if (data != null) {
            resultList.addAll(data)
        }

        if (isHasLabel) {
            resultList.add(0, BasePictureBean().apply {
                mBean = mPresenter.mBean
            })
        }
        Log.d("finalLabelArray", mPresenter.mBean.finalLabelArray.toString())
        // Enables the empty view that setEmptyView left off, now that a real result has arrived.
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(resultList)
        if(mPictureAdapter?.data.isNullOrEmpty().not()){
            mRvList?.scrollToPosition(0)
        }
    }

    override fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener({
            // The next page is requested only with more than 4 items, the header included; at 4 or
            // fewer loading ends.
            if ((mPictureAdapter?.data?.size ?: 0) > 4)
                mPresenter.getNextPictureList()
            else
                mPictureAdapter?.loadMoreEnd()
        }, this.mRvList)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Ignores events from this tab's own platform and events that do not change gender; a blank
     * gender removes the key.
     */
    @Subscribe
    fun onGenderSyncEvent(event: GenderSyncEvent) {
        val newGender = event.newGender ?: ""
        val oldGender = mPresenter.mParam["gender"] ?: ""
        if (event.fromPlatformId != mPresenter.mPlatformId && oldGender != newGender) {
            if (newGender.isBlank()) {
                mChooseResultParams.remove("gender")
                mPresenter.mParam.remove("gender")
            } else {
                mChooseResultParams["gender"] = newGender
                mPresenter.mParam["gender"] = newGender
            }
            // Keeps the filter dialog's gender item in step with the new parameter.
            mFilterFragment.updateFilterItemValue("item_image_search_gender",
                mapOf("gender" to newGender))
            // Category is reset because the category list may differ for another gender.
            isNeedRefreshCategory = true
            mCategory = ""
            mPresenter.mParam.remove("category")
            setFilterNum()
            notifyDataChanged()
        }
    }

    /**
     * Shows the sort guide anchored to tvChoose only while visible and attached to an activity.
     */
    override fun onShow() {
        if (!mIsFragmentVisible || activity == null) {
            return
        }
        NewGuide.with(requireActivity()).apply {
            this.addGuidePage(
                    GuidePage.obtain()
                            .anchor(mBinding.mCl.tvChoose)
                            .align(GuidePage.Align.RIGHT)
                            .setLayoutRes(R.layout.guide_common2, "排序方式")
            ).show()
        }
    }

    /**
     * Sets the header flag only when it differs; the casts rely on the adapter made in
     * createAdapter.
     */
    private fun editHeaderView(isAdd: Boolean) {
        if (isAdd) {
            if (!(mPictureAdapter as CameraGoodsAdapter).mIsAddHeaderView) {
                (mPictureAdapter as CameraGoodsAdapter).mIsAddHeaderView = true

            }
        } else {
            if ((mPictureAdapter as CameraGoodsAdapter).mIsAddHeaderView) {
                (mPictureAdapter as CameraGoodsAdapter).mIsAddHeaderView = false
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(context, "imagesearch_result_page", "智能图搜结果页", mapOf("tab" to "淘系"))
        // 恢复上报过的筛选参数到筛选浮层
        recoverSyncParams()
    }

    /**
     * Adds the shield toggle to the inherited dialog for items that have itemDataDTO.
     */
    override fun onItemLongClick(pictureBean: BasePictureBean, mBasePictureDialog: BasePictureDialog) {
        super.onItemLongClick(pictureBean, mBasePictureDialog)
        val itemDataDTO = pictureBean.itemDataDTO
                ?:return
        mBasePictureDialog.setShieldFunction(itemDataDTO.isShield) { isShield ->
            itemDataDTO.isShield = isShield
            mPictureAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 监听屏蔽事件
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Only items with itemDataDTO are passed on to have their shield state updated.
        GoodsShieldDelegate.updateItemShieldState(
                mPictureAdapter?.data?.mapNotNull { it.itemDataDTO }, event)
    }

    /**
     * Also used as the sync page id and the filter dialog tag.
     */
    override fun getFilterName() = "图搜-淘系"

    override fun getSyncModuleId(): String = "image_search"
    override fun getSyncPageId(): String = getFilterName()

    override fun createSyncPage(): SyncPage {
        return CameraSearchPageFactory.getPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return CameraSearchSyncRecover()
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        // 恢复 '在综合结果中排序' 的状态
        val resortByComposite = (params["resortByComposite"] as? Boolean) ?: false

        mPresenter.resortByComposite = resortByComposite
        mSortAdapter.changeUnionSortSelectedState("在综合结果中排序", resortByComposite)
    }

    /**
     * 在 '综合结果中排序'状态改变时，上报当前参数
     */
    fun quickSyncParams() {
        val resortByComposite = mPresenter.resortByComposite
        val params = mutableMapOf<String, Any?>()
        // Only this flag is reported; the other filter parameters are not part of this sync.
        params["resortByComposite"] = resortByComposite

        syncParams(params)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun isShowShield(): Boolean = false
}
