/*
 * Shows image-search results from one gallery source in a two-column grid, with a horizontal
 * category row, a sort row and a filter dialog above it. The presenter holds the request state
 * (mParam, mRank, mMainUrl, mBean); this fragment edits that state from taps, filter choices and
 * gender events, then calls getFirstPictureList or getNextPictureList. Results return through
 * onParamsReturn, which builds the category row, and onNewListResult or onAddListResult, which
 * fill the adapter. The list adapter may prepend a label header item, so index-based code checks
 * mIsAddHeaderView before mapping positions. setBean and setMainUrl reset the filters, category
 * and one-shot flags whenever the image being searched changes.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.databinding.EmptyHomeGoodsBinding
import com.talravel.aidata.databinding.FragmentPicSearchGoodsRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.piclib.support.TaobaoNewImageGalleryMapper
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultTaobaoNewImageContract
import com.talravel.aidata.mvp.zhikuan.camera.model.GenderSyncEvent
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoNewImagePresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraSortAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraTaobaoNewImageAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoNewImageDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoNewImageFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoNewImageNoGroupGrouper
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao.TaoBaoNewImageParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.support.BottomSheetStatusHelper
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraResultTaobaoNewImageFragment : BasePictureFragment<CameraResultTaobaoNewImagePresenter>(),
        CameraResultTaobaoNewImageContract.View,
        CameraSearchFragment.OnShowGuidePageCallback {

    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter

    private lateinit var mBinding: FragmentPicSearchGoodsRecyclerBinding
    private lateinit var mSortAdapter: CameraSortAdapter
    private val mBottomSheetStatusHelper = BottomSheetStatusHelper()
    /**
     * Set only in initPresenter; setBean and setMainUrl do nothing to the presenter until it is
     * true.
     */
    private var mPresenterInited = false
    private val DEFAULT_SORT_NAME = "综合"
    private val TAB_SORT_ITEMS = listOf("综合", "收录最早", "收录最晚")
    /**
     * When true, the next onParamsReturn rebuilds the category row; it is cleared there so later
     * pages or sort changes keep the current row and selection.
     */
    private var isNeedRefreshCategory = true
    /**
     * One-shot flag: the first onParamsReturn after a reset may open the bottom sheet, and every
     * later call leaves it alone until a reset sets it again.
     */
    private var shouldAutoShowDialog = true
    private var mBean = ImgBoxBean()
    /**
     * Selected category; an empty string means none is selected, which is also how the "全部" choice
     * is stored after the row is rebuilt.
     */
    private var mCategory = ""


    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentPicSearchGoodsRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenterInited = true
        mPresenter.attachView(this)
    }

    override fun createAdapter(): BasePictureAdapter = CameraTaobaoNewImageAdapter(requireActivity(), this)

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(mContext, 2)

    override fun createItemDecoration(): RecyclerItemDecoration =
        RecyclerItemDecoration(73, AppUtils.dp2px(5f))

    /**
     * Fetches the first page only when a main URL is already known; with a blank URL nothing is
     * requested here.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        if (mPresenter.mMainUrl.isNotBlank()) {
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * Order matters: initRadioChildView creates mSortAdapter before setDefaultRequestParams
     * selects the default sort on it, and the presenter gets its URL argument (or "" when absent)
     * before the bean is passed on.
     */
    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        initRadioChildView()
        setDefaultRequestParams()
        mPresenter.init(arguments?.getString("url") ?: "", "0")
        mPresenter.setBean(mBean)
        Log.d("finalLabelArray", mPresenter.mBean.finalLabelArray.toString())
        mBinding.mCl.mRvCategory.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setEmptyView()
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mBinding.mCl.mRvCategory.adapter = mCameraCategoryAdapter
        mBinding.mCl.mRvCategory.addItemDecoration(RecyclerItemDecoration(71, AppUtils.dp2px(16f)))
        mCameraCategoryAdapter.setOnItemClickListener { _, _, position ->
            val category = mCameraCategoryAdapter.data[position]
            // Blank entries and taps on the already selected position are ignored, so no repeat
            // request is sent.
            if (category.isBlank()) {
                return@setOnItemClickListener
            }
            if (mCameraCategoryAdapter.mSelectedPosition==position){
                return@setOnItemClickListener
            }

            mCameraCategoryAdapter.select(position)
            mCategory = mCameraCategoryAdapter.data[position]
            // "全部" means no category, so the key is removed from the request instead of being
            // sent.
            if (mCategory!="全部")
                mPresenter.mParam["category"] = mCategory
            else mPresenter.mParam.remove("category")

            val centerLayoutManager = mBinding.mCl.mRvCategory.layoutManager as CenterLayoutManager
            // Scrolls only when the tapped item is not fully visible, bringing it toward the
            // centre through CenterLayoutManager.
            if (position > centerLayoutManager.findLastCompletelyVisibleItemPosition() || position < centerLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                centerLayoutManager.smoothScrollToPosition(mBinding.mCl.mRvCategory, RecyclerView.State(), position)
            }
            showLoading()
            mPresenter.getFirstPictureList(true)
        }

    }

    /**
     * Work is posted to the view's queue, so it runs on the UI thread after pending layout;
     * bringToFront keeps the loading view above the list.
     */
    override fun showLoading() {
        mViewLoading?.post {
            if (mViewLoading?.visibility != View.VISIBLE) {
                mViewLoading?.visibility = View.VISIBLE
            }
            mViewLoading?.bringToFront()
            mViewLoading?.requestLayout()
            mViewLoading?.invalidate()
        }
    }

    override fun hideLoading() {
        mViewLoading?.post {
            if (mViewLoading?.visibility != View.GONE) {
                mViewLoading?.visibility = View.GONE
            }
        }
    }

    override fun loadData() {

    }

    /**
     * Stores the bean only; initWidget later passes mBean to the presenter, so this suits calls
     * made before the view exists.
     */
    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
    }

    /**
     * Once the presenter is attached, a new bean also clears the request params, chosen filters
     * and filter dialog values, and re-arms the category rebuild and auto dialog, leaving the
     * search to start fresh.
     */
    fun setBean(bean: ImgBoxBean) {
        mBean = bean
        if (!mPresenterInited) {
            return
        }
        mPresenter.setBean(bean)
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        isNeedRefreshCategory = true
        shouldAutoShowDialog = true
        mCategory = ""
        setDefaultRequestParams()
        Log.d("tbNewImageHeader", "setBean finalLabelArraySize=${mPresenter.mBean.finalLabelArray?.size ?: 0}")
    }

    /**
     * Does nothing before initPresenter. Clears chosen params and category and re-arms both
     * one-shot flags, then restores the default rank and duplicateFilter.
     */
    fun setMainUrl(mainUrl: String) {
        if (!mPresenterInited) {
            return
        }
        mPresenter.mMainUrl = mainUrl
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        mCategory = ""
        isNeedRefreshCategory = true
        shouldAutoShowDialog = true
        setDefaultRequestParams()
        Log.d("tbNewImageHeader", "setMainUrl finalLabelArraySize=${mPresenter.mBean.finalLabelArray?.size ?: 0}")
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(TaoBaoNewImageFilterItemRegister(supportActivity))
            .setFilterEntityGrouper(TaoBaoNewImageNoGroupGrouper)
            .setDataFetcher(TaoBaoNewImageDataFetcher())
            .setDataParamsConvert(TaoBaoNewImageParamsConvert())
    }

    /**
     * Called with the category names of a result. Example: list ["a", "b"] gives the row ["全部",
     * "a", "b"] with position 0 selected; a null or empty list hides both the row and its shadow.
     */
    override fun onParamsReturn(list: List<String>?) {
        if (shouldAutoShowDialog && mIsFragmentVisible) {
            mBottomSheetStatusHelper.dispatchBottomSheetStatus(this, true)
        }
        shouldAutoShowDialog = false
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
        val categoryList = arrayListOf("全部")
        categoryList.addAll(list)
        mCameraCategoryAdapter.setNewData(categoryList)
        mCameraCategoryAdapter.select(0)
        mCategory=""
        mBinding.mCl.mRvCategory.scrollToPosition(0)
        // Posted so the width and scroll range are measured after the new data is laid out; the
        // shadow shows when the content is at least as wide as the row.
        mBinding.mCl.mRvCategory.post {
            mBinding.mCl.mViewShadow.visibility = if (mBinding.mCl.mRvCategory.computeHorizontalScrollRange() >= mBinding.mCl.mRvCategory.width) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }


    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        BuriedPointUtil.buriedPoint(
            context,
            "imagesearch_result_click",
            "智能图搜结果页-内容点击",
            mapOf("title" to "淘宝新品图库")
        )
        // A null list or an index outside 0 until size ends the tap without opening anything.
        var actualData: List<BasePictureBean> = data ?: return
        var actualIndex = index
        if (actualIndex !in 0..actualData.size - 1) {
            return
        }

        // With a header item, position 0 is the header and opens nothing. Example: five items and
        // index 3 become four gallery items opened at index 2.
        val shouldSkipHeader = (mPictureAdapter as? CameraTaobaoNewImageAdapter)?.mIsAddHeaderView == true
        if (shouldSkipHeader && actualIndex == 0) {
            return
        }
        if (shouldSkipHeader) {
            actualData = actualData.drop(1)
            actualIndex -= 1
        }

        // A mapping that yields no entries shows a system error toast instead of opening an empty
        // gallery.
        val detailList = ArrayList(TaobaoNewImageGalleryMapper.fromImageSearchList(actualData))
        if (detailList.isEmpty()) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }

        startActivity(
            Intent(activity, TaobaoNewImageGalleryDetailActivity::class.java)
                .putExtra(
                    "goodsDetailDataList",
                    GsonUtil.mGson.toJson(detailList)
                )
                .putExtra("goodsDetailInitialIndex", actualIndex)
                .putExtra("goodsDetailSource", "imageSearchNewImage")
                .putExtra("goodsDetailMode", "picture")
        )
    }


    /**
     * Labels come from the presenter's bean first, then from the first box label of the first
     * result. The header item is added only when the formatted, sorted labels are not empty, and
     * the adapter flag is set to match so taps and paging can skip it.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        val finalLabelArray = mPresenter.mBean.finalLabelArray ?: data
            ?.firstOrNull()
            ?.boxLabelRetList
            ?.firstOrNull()
            ?.finalLabelArray
        val labelBean = PictureDetailBean.BoxLabelRet().apply {
            this.finalLabelArray = finalLabelArray
        }
        val sortedLabelList = AppUtils.sortLabel(AppUtils.formatLabelList(labelBean))
        val newData = ArrayList<BasePictureBean>()
        if (data != null) {
            newData.addAll(data)
        }
        val isAddHeaderView = sortedLabelList.isNotEmpty()
        (mPictureAdapter as? CameraTaobaoNewImageAdapter)?.mIsAddHeaderView = isAddHeaderView
        Log.d(
            "tbNewImageHeader",
            "onNewListResult finalLabelArraySize=${mPresenter.mBean.finalLabelArray?.size ?: 0}, " +
                "fallbackLabelSize=${data?.firstOrNull()?.boxLabelRetList?.firstOrNull()?.finalLabelArray?.size ?: 0}, " +
                "sortLabelSize=${sortedLabelList.size}, dataSize=${data?.size ?: 0}, hasDesignHeader=$isAddHeaderView"
        )
        if (isAddHeaderView) {
            // Prepends a header entry built from a copy of the presenter's bean with
            // finalLabelArray set to the resolved labels.
            val headerBean = BasePictureBean().apply {
                mBean = mPresenter.mBean.copy(finalLabelArray = finalLabelArray)
            }
            newData.add(0, headerBean)
        }
        // Turns the empty view back on, since setEmptyView leaves it off until a result arrives.
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(newData)
        if (!mPictureAdapter?.data.isNullOrEmpty()) {
            mRvList.scrollToPosition(0)
        }
        // The list ends only when noMore is true and isNotTrueEmpty is exactly false; a null
        // isNotTrueEmpty counts as more pages.
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    /**
     * A null page adds nothing but still updates the load-more state under the same rule as
     * onNewListResult.
     */
    override fun onAddListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        if (data != null) {
            mPictureAdapter?.isUseEmpty(true)
            mPictureAdapter?.addData(data)
        }
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    override fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener({
            val itemCount=mPictureAdapter?.data?.size?:0
            // With one item or fewer the list is marked ended and no next page is requested.
            if (itemCount>1){
                mPresenter.getNextPictureList()
            }else{
                mPictureAdapter?.loadMoreEnd()
            }
        }, mRvList)
    }


    private fun initRadioChildView() {
        mBinding.mCl.mViewChoose.setOnClickListener {
            showChooseView()
        }
        initSortView()
    }

    private fun initSortView() {
        mBinding.mCl.mRvSort.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mSortAdapter = CameraSortAdapter()
        mBinding.mCl.mRvSort.adapter = mSortAdapter
        // The first entry, "综合", starts selected, matching DEFAULT_SORT_NAME.
        val items = TAB_SORT_ITEMS.mapIndexed { index, name ->
            SortItem(name, isSelected = index == 0)
        }
        mSortAdapter.setNewData(items)
        mSortAdapter.setOnItemClickListener { _, _, _ ->
            val selectedName = mSortAdapter.getSelectNormalSortItem()?.name ?: return@setOnItemClickListener
            // Maps the chosen name to the presenter's rank code; any other name, including "综合",
            // gives "0".
            val rank = when (selectedName) {
                "收录最早" -> "2"
                "收录最晚" -> "1"
                else -> "0"
            }
            // Tapping the sort that is already active sends no request.
            if (rank == mPresenter.mRank) {
                return@setOnItemClickListener
            }
            mPresenter.setRank(rank)
            showLoading()
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * Rank goes back to "0" and chosen filters are copied into the request. duplicateFilter
     * defaults to true in both maps unless a value was already chosen, which is then kept.
     */
    private fun setDefaultRequestParams() {
        mPresenter.mRank = "0"
        mPresenter.mParam.putAll(mChooseResultParams)
        if (!mChooseResultParams.containsKey("duplicateFilter")) {
            mChooseResultParams["duplicateFilter"] = true
        }
        mPresenter.mParam["duplicateFilter"] = mChooseResultParams["duplicateFilter"] ?: true
        mSortAdapter.select(DEFAULT_SORT_NAME)
        setFilterNum()
    }

    /**
     * Works on a copy so the current category is shown in the dialog without being saved into
     * mChooseResultParams; the callback acts only when the returned map differs from the saved
     * one.
     */
    private fun showChooseView() {
        val showParam = mChooseResultParams.toMutableMap()
        if (mCategory.isNotBlank() && mCategory!="全部")
            showParam["category"] = mCategory
        mFilterFragment.setFilterData(showParam) {
            if (it != mChooseResultParams) {
                onChooseItemSelected(it)
            }
        }.show(childFragmentManager, getFilterName())
    }




    private fun onChooseItemSelected(map: Map<String, Any>) {
        isNeedRefreshCategory = true
        // The category row is rebuilt with "全部" selected, so the chosen category is dropped too.
        mCategory = ""
        mChooseResultParams.clear()
        // The category key is dropped from the dialog result, so the category row stays the only
        // way to set it.
        val param=map.filter {
            it.key != "category"
        }
        mChooseResultParams.putAll(param)
        if (!mChooseResultParams.containsKey("duplicateFilter")) {
            mChooseResultParams["duplicateFilter"] = true
        }
        // Request params are rebuilt from scratch from the chosen filters, without a category.
        mPresenter.mParam.clear()

        KhLog.d("gson --->" + GsonUtil.mGson.toJson(map))
        mPresenter.mParam.putAll(mChooseResultParams)
        if (mCategory!="全部" && mCategory.isNotBlank())
            mPresenter.mParam["category"] = mCategory
        else mPresenter.mParam.remove("category")
        showLoading()
        mPresenter.getFirstPictureList(true)
        setFilterNum()
        // Posts the gender with this fragment's platform id, so onGenderSyncEvent here ignores its
        // own event and only other subscribers apply it.
        EventBus.getDefault().post(
            GenderSyncEvent(
                mPresenter.mPlatformId,
                map["gender"]?.toString() ?: ""
            )
        )
    }

    /**
     * The count is 0 until the filter dialog is initialised; 0 hides the badge, any other value
     * shows it. The empty view is rebuilt each time because its choice depends on the badge text.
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
            mBinding.mCl.mTvChooseNum.visibility = View.VISIBLE
            mBinding.mCl.mTvChooseNum.text = chooseNum.toString()
        }
        setEmptyView()
    }

    /**
     * Picks one of two empty layouts from the badge text, the searchType filter and the rank. The
     * view is attached but disabled; the next result re-enables it through isUseEmpty(true).
     */
    private fun setEmptyView() {
        val mView: View
        if (mBinding.mCl.mTvChooseNum.text == "2" && mChooseResultParams["searchType"] == "2" && mPresenter.mRank == "0") {
            mView = layoutInflater.inflate(R.layout.empty_home_goods, mRvList as ViewGroup, false)
            val emptyBinding = EmptyHomeGoodsBinding.bind(mView)
            emptyBinding.mTvTitle.text = "没有为你搜到相关的商品，请更换要识别的图片试试"
            emptyBinding.mTvSubscribe.visibility = View.GONE
        } else {
            mView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            val emptyBinding = LayoutBaseEmptyBinding.bind(mView)
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(mView)
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun onShow() {
        // Shows the guide only while this tab is visible and attached to an activity, anchored to
        // the choose control.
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


    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(
            context,
            "imagesearch_result_page",
            "智能图搜结果页",
            mapOf("tab" to "淘宝新品图库")
        )
    }

    /**
     * Fullscreen is added on resume and cleared on stop, so the flag lasts only while this
     * fragment is resumed.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun getFilterName(): String = "图搜-淘宝新品图库"

    override fun enablePageTrialLimit(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_pic_search_goods_recycler

    override fun isShowShield(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Applies a gender chosen under another platform id. Events from this fragment's own platform
     * id, or carrying the gender already in the request, are ignored; a blank gender removes the
     * key from both maps.
     */
    @Subscribe
    fun onGenderSyncEvent(event: GenderSyncEvent) {

        val newGender  =event.newGender ?:""
        val currentGender = mPresenter.mParam["gender"] ?: ""

        if (event.fromPlatformId == mPresenter.mPlatformId) {
            return
        }
        if (currentGender == newGender) {
            return
        }
        if (newGender.isBlank()) {
            mChooseResultParams.remove("gender")
            mPresenter.mParam.remove("gender")
        } else {
            mChooseResultParams["gender"] = newGender
            mPresenter.mParam["gender"] = newGender
        }
        // Keeps the filter dialog's gender item in step with the request, so reopening it shows
        // the synced value.
        mFilterFragment.updateFilterItemValue(
            "item_image_search_gender",
            mapOf("gender" to newGender)
        )
        // The category row and selection are reset, as after a filter change, so the next result
        // rebuilds the row.
        isNeedRefreshCategory = true
        mCategory = ""
        mPresenter.mParam.remove("category")
        setFilterNum()
        notifyDataChanged()
    }

}
