/*
 * Shows a brand's goods as a paged two-column grid with three sort tabs, a price-sort toggle and a
 * filter dialog, and with long-press actions on each item. loadData reads the brand name and root
 * category from the arguments, sets the presenter's sort fields and asks for page one. The
 * presenter answers through onGetGoodsListSuccess or onGetGoodsListError, which replace or extend
 * the adapter's data. Tab, price and filter changes write into the presenter's mSortField,
 * mSortType or mMap and then request page one again, while scrolling to the end requests the
 * following page. setTopView sets mIsTop, which decides whether changeStatus or changeTopStatus
 * restyles the tabs, and the EventBus registration made in initWidget is undone in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentEBrandDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.brand.impl.EBrandDetailContract
import com.talravel.aidata.mvp.aidata.brand.presenter.EBrandDetailPresenter
import com.talravel.aidata.mvp.aidata.brand.view.activity.OnTopTextChangeListener
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.taobao.BrandTaoBaoDataFetcher
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.taobao.BrandTaoBaoParamsConvert
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.taobao.BrandTaoBaoRegister
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.PriceRadioButtonView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class EBrandDetailFragment : BaseInjectFragment<EBrandDetailPresenter>(), EBrandDetailContract.View,
    OnTopTextChangeListener {

    /**
     * Assigned in createViewByViewBinding, so every use of the views must come after that call.
     */
    lateinit var mBinding: FragmentEBrandDetailBinding

    /**
     * Set only by setTopView; true selects the top colour scheme (gray unselected tabs, bold
     * selected tab), false the default one (white unselected tabs, no bold).
     */
    var mIsTop = false

    lateinit var mMainGoodsAdapter: HomeMainGoodsAdapter
    /**
     * Read from the arguments in loadData, then replaced by the filter result's "rootCategoryId"
     * entry, or by an empty string when that key is absent.
     */
    var mRootCategoryId = ""
    /**
     * Passed to every getGoodsList call; stays empty if the "brandName" argument is missing.
     */
    var mBrandName = ""

    /**
     * The three sort tabs in the order def, sale, follow; filled once in initRadioChildView and
     * walked by the tab listeners, the price listener and setTopView.
     */
    val mTextTabs = arrayListOf<RadioButton>()

    override fun createViewByViewBinding() {
        // The delegate is read once and the result kept in mBinding so that later code can use the
        // binding directly.
        val binding by viewBinding(FragmentEBrandDetailBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_e_brand_detail
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView; onEvent below only receives events while
        // the registration is active.
        EventBus.getDefault().register(this)
        initAdapter()

        mBinding.mViewChoose.setOnClickListener {
            // The callback gets the new filter parameters. If they equal the current ones, nothing
            // reloads. Otherwise the fragment's copy and the presenter's map are each cleared
            // before refilling, so keys dropped in the dialog do not survive. The root category
            // and the count badge are then refreshed, and page one is fetched again.
            val fragment = mFilterFragment.setFilterData {
                if (it == this.mChooseResultParams)
                    return@setFilterData

                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(it)
                mRootCategoryId = mChooseResultParams["rootCategoryId"]?.toString() ?: ""
                setFilterNum()
                mPresenter.getGoodsList(mBrandName, true)
            }
            // The tag comes from getFilterName.
            fragment.show(childFragmentManager, getFilterName())
        }
        mBinding.viewPrice.setIsNeedEmpty()
        mBinding.viewPrice.setTextNormal()

        initRadioChildView()
    }

    private fun initAdapter() {
        // Adapter for the item layout; the decoration added below separates grid cells with a 5dp
        // spacing converted to pixels.
        mMainGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "3")
        // Two columns per row.
        mBinding.mRvList.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.mRvList.adapter = mMainGoodsAdapter
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        // A tap opens the detail screen with seven extras taken from the tapped bean. A null
        // itemId shows the system error toast and navigates nowhere.
        mMainGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mMainGoodsAdapter.data[position]
            val imgUrl = bean.picUrl
            val buyNum = bean.collect
            val id = bean.itemId
            val cPrice = bean.cprice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.saleTime

            if (id == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
            } else {
                val intent =
                    Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", id)
                intent.putExtra("picUrl", imgUrl)
                intent.putExtra("collect", buyNum)
                intent.putExtra("price", cPrice)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            }
        }
        // A long press opens a picture dialog with collect, download, shield, picture-search and
        // collect-buy actions. The listener returns true so the press is consumed.
        mMainGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mMainGoodsAdapter.data[position]
            bean?.let {
                // Read from user preferences with a default of false and passed to the dialog as
                // isWhalePick.
                val isWhalePick by SpUserInfoUtils("isWhalePick", false)
                BasePictureDialog(
                    requireContext(),
                    onCollect = {
                        if (!AppUtils.isFastClick()) {
                            // The fast-click check above skips repeated taps. A one-entry list and
                            // a WhalePickBean are built from the pressed item and serialised with
                            // Gson into the sticky event.
                            val mList = arrayListOf<AddIntoInspirationBlogBean>()
                            mList.add(
                                AddIntoInspirationBlogBean(
                                    it.itemId ?: "",
                                    8
                                )
                            )
                            val whalePickBean = WhalePickBean()
                            whalePickBean.mainUrl = it.picUrl
                            whalePickBean.itemName = it.title
                            whalePickBean.shopId = it.shopId
                            whalePickBean.shopName = it.shopName
                            whalePickBean.categoryId = it.categoryId
                            whalePickBean.price = it.cprice
                            whalePickBean.itemId = it.itemId
                            // The callback is registered before quickCollect(mList) is called, so
                            // it is already in place when collection starts. When invoked, it
                            // posts the event and opens the inspiration screen with isItem "0".
                            mQuickCollectManager.registerOnCollectByManualCallback {
                                val bean = BaseEventBean(
                                    16,
                                    GsonUtil.mGson.toJson(mList),
                                    eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                                )
                                // A sticky post stays on the bus, so a subscriber that registers
                                // after the new activity starts still receives it.
                                EventBus.getDefault().postSticky(bean)
                                val intent =
                                    Intent(activity, AddIntoInspirationActivity::class.java)
                                intent.putExtra("url", it.picUrl)
                                intent.putExtra("isItem", "0")
                                activity?.startActivity(intent)
                                activity?.overridePendingTransition(
                                    R.anim.activity_pop_open,
                                    R.anim.activity_pop_stay
                                )
                            }
                            mQuickCollectManager.quickCollect(mList)

                            // Analytics payload with the data source and the trigger, sent under
                            // the "collect_click" event.
                            val mMap = HashMap<String, String>()
                            mMap["dataSource"] = "淘系"
                            mMap["source"] = "长按弹窗"
                            BuriedPointUtil.buriedPoint(
                                context,
                                "collect_click",
                                "采集点击",
                                mMap
                            )

                        }
                    },
                    onDownLoad = picture@{
                        // Only a non-null picUrl is added; without one the lambda returns before
                        // any permission request.
                        val mPictureUrl = arrayListOf<String>()
                        bean.picUrl?.let { url -> mPictureUrl.add(url) }
                        if (mPictureUrl.size == 0) return@picture

                        // requestEachCombined emits a single result, which is granted only when
                        // both storage permissions are granted. A denial that can still be
                        // re-asked shows the short toast, while any other denial points the user
                        // to system settings.
                        RxPermissions(this@EBrandDetailFragment)
                            .requestEachCombined(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                            )
                            .subscribe {
                                if (it.granted) {
                                    AppUtils.downloadMainUrl(mPictureUrl)
                                } else {
                                    if (it.shouldShowRequestPermissionRationale) {
                                        ToastUtils.showToast("请先授权所需权限")
                                    } else {
                                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                    }
                                }
                            }
                    },
                    onRemove = {

                    },
                    isShowRemove = false,
                    isWhalePick = isWhalePick,
                    isGoodsDownload = true,
                    isShowShield = true,
                    isOpenSimilar = false
                ).apply {
                    // Passes the item's current isShield flag, so the dialog offers shielding or
                    // unmasking to match.
                    setShieldFunction(bean.isShield) {
                        GoodsShieldDelegate.showShieldOrUnmaskDialog(
                            childFragmentManager, bean.itemId ?: "", bean.isShield
                        )
                    }
                    // Picture search also needs the camera permission; on grant it opens
                    // CameraActivity with the platform id and the item's image URL, or an empty
                    // string when there is none.
                    setOnPicSearch {
                            RxPermissions(this@EBrandDetailFragment)
                                .requestEachCombined(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                )
                                .subscribe {
                                    if (it.granted) {
                                        val intent = Intent(activity, CameraActivity::class.java)
                                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                                        intent.putExtra("url", bean.picUrl ?: "")
                                        startActivity(intent)
                                    } else {
                                        if (it.shouldShowRequestPermissionRationale) {
                                            ToastUtils.showToast("请先授权所需权限")
                                        } else {
                                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                        }
                                    }
                                }
                    }
                    // Builds the same list, bean and sticky event as the collect action, but posts
                    // it directly without the quick-collect manager and opens the inspiration
                    // screen with isItem "1".
                    setShowCollectBuy {
                        if (!AppUtils.isFastClick()) {

                            val mList = arrayListOf<AddIntoInspirationBlogBean>()
                            mList.add(
                                AddIntoInspirationBlogBean(
                                    it.itemId ?: "",
                                    8
                                )
                            )
                            val whalePickBean = WhalePickBean()
                            whalePickBean.mainUrl = it.picUrl
                            whalePickBean.itemName = it.title
                            whalePickBean.shopId = it.shopId
                            whalePickBean.shopName = it.shopName
                            whalePickBean.categoryId = it.categoryId
                            whalePickBean.price = it.cprice
                            whalePickBean.itemId = it.itemId
                            val bean = BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(mList),
                                eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                            )
                            EventBus.getDefault().postSticky(bean)
                            val intent =
                                Intent(activity, AddIntoInspirationActivity::class.java)
                            intent.putExtra("url", it.picUrl)
                            intent.putExtra("isItem", "1")
                            activity?.startActivity(intent)
                            activity?.overridePendingTransition(
                                R.anim.activity_pop_open,
                                R.anim.activity_pop_stay
                            )
                        }
                    }

                }.show()
            }
            true
        }
        // Passing false asks the presenter for the next page instead of restarting from page one.
        mMainGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(mBrandName, false)
        }, mBinding.mRvList)

        // Besides the badge, this first call also installs the empty view on the adapter.
        setFilterNum()
    }

    private fun initRadioChildView() {
        mTextTabs.add(mBinding.rbDef)
        mTextTabs.add(mBinding.rbSale)
        mTextTabs.add(mBinding.rbFollow)
        // Styles the default tab before any listener is attached, so this initial styling triggers
        // no fetch.
        changeStatus(mBinding.rbDef, mTextTabs)
        mTextTabs.forEach {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked)
                    return@setOnCheckedChangeListener

                if (mIsTop)
                    changeTopStatus(it, mTextTabs)
                else
                    changeStatus(it, mTextTabs)
                // A non-zero price status means price sorting is active. It is reset and
                // recoloured for the current scheme so that only one sort appears selected.
                if (mBinding.viewPrice.getImageStatus() != 0) {
                    mBinding.viewPrice.setTextNormal()
                    if (mIsTop)
                        mBinding.viewPrice.setTextColor(resources.getColor(R.color.gray_ad))
                    else
                        mBinding.viewPrice.setTextColor(resources.getColor(R.color.white))
                }

                // Each tab maps to one descending sort field: rbDef to saleTime, rbSale to
                // totalSaleVolume, rbFollow to collect.
                when (buttonView.id) {
                    R.id.rbDef -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSale -> {
                        mPresenter.mSortField = "totalSaleVolume"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbFollow -> {
                        mPresenter.mSortField = "collect"
                        mPresenter.mSortType = "desc"
                    }
                }
                // Jumps to the top before the reload, but only when there are rows to scroll.
                if (mMainGoodsAdapter.data.size != 0)
                    mBinding.mRvList?.scrollToPosition(0)
                mPresenter.getGoodsList(mBrandName, true)
            }
        }

        mBinding.viewPrice.setSelectedTextSize(14f)
        mBinding.viewPrice.setOnImageStatusChange(object :
            PriceRadioButtonView.OnImageStatusChange {
            // Status 0 means the price toggle was cleared and is ignored. Status 1 sorts cPrice in
            // descending order and any other value in ascending order, so status 2 gives cPrice
            // "asc".
            override fun onChange(status: Int) {
                if (status == 0)
                    return

                mTextTabs.forEach {
                    // Unchecking fires each tab's listener with false, which returns early, so the
                    // price change causes only the single fetch below.
                    it.isChecked = false
                    if (mIsTop)
                        it.setTextColor(resources.getColor(R.color.gray_ad))
                    else
                        it.setTextColor(resources.getColor(R.color.white))
                }
                mBinding.viewPrice.setTextColor(resources.getColor(R.color.black_21))

                mPresenter.mSortField = "cPrice"
                if (status == 1) {
                    mPresenter.mSortType = "desc"
                } else {
                    mPresenter.mSortType = "asc"
                }
                if (mMainGoodsAdapter.data.size != 0)
                    mBinding.mRvList.scrollToPosition(0)
                mPresenter.getGoodsList(mBrandName, true)
            }

        })
    }

    /**
     * Default scheme: no tab is bold, the selected tab turns black_21 and the rest turn white and
     * are unchecked. Passing null leaves every tab white.
     */
    private fun changeStatus(selectorView: RadioButton?, viewIds: List<RadioButton>) {
        viewIds.forEach {
            it.paint.isFakeBoldText = false
            if (it == selectorView) {
                it.setTextColor(resources.getColor(R.color.black_21))
            } else {
                // Unchecking here fires that tab's listener with false, which exits without
                // fetching.
                if (it.isChecked) it.isChecked = false
                it.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Top scheme: the selected tab is bold and black_21, and the others are unchecked, not bold
     * and gray_ad. Null leaves all of them gray.
     */
    private fun changeTopStatus(selectorView: RadioButton?, viewIds: List<RadioButton>) {
        viewIds.forEach {
            if (it == selectorView) {
                it.paint.isFakeBoldText = true
                it.setTextColor(resources.getColor(R.color.black_21))
            } else {
                if (it.isChecked) it.isChecked = false
                it.paint.isFakeBoldText = false
                it.setTextColor(resources.getColor(R.color.gray_ad))
            }
        }
    }

    override fun loadData() {
        // Missing arguments fall back to empty strings.
        mRootCategoryId = arguments?.getString("rootCategoryId", "") ?: ""
        mBrandName = arguments?.getString("brandName", "") ?: ""
        mBinding.mRgRank.check(R.id.rbDef)
        // The presenter's sort is set to the rbDef values so that the first request matches the
        // checked tab.
        mPresenter.mSortField = "saleTime"
        mPresenter.mSortType = "desc"
        mPresenter.getGoodsList(mBrandName, true)
    }

    /**
     * The empty view's text depends on the filter badge. A hidden badge (no active filters) shows
     * only the recommendation tip, while a visible one shows the filter-empty title and detail.
     * isUseEmpty(false) keeps it hidden until an empty first page turns it on.
     */
    private fun setEmptyView() {
        val errorView =
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(errorView)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }

        mMainGoodsAdapter.emptyView = errorView
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * An empty or null result on page one clears the list and shows the empty view. On a later
     * page it keeps the existing rows and hides the empty view, so a page-3 result of [] leaves
     * earlier items in place. Both cases end load-more.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        if (resultList.isNullOrEmpty()) {
            if (pageNo == 1){
                mMainGoodsAdapter.setNewData(null)
                mMainGoodsAdapter.isUseEmpty(true)
            }else{
                mMainGoodsAdapter.isUseEmpty(false)
            }
            mMainGoodsAdapter.loadMoreEnd()
            return
        }
        if (pageNo == 1) {
            mMainGoodsAdapter.setNewData(resultList)
            mBinding.mRvList?.scrollToPosition(0)
        } else {
            // resultList is non-null here because the null and empty cases returned above.
            mMainGoodsAdapter.addData(resultList!!)
        }
        mMainGoodsAdapter.loadMoreComplete()
    }


    /**
     * A failed first page shows the empty view and a failed later page keeps the current rows;
     * either way load-more is ended, so scrolling does not request again.
     */
    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        if (pageNo == 1) {
            mMainGoodsAdapter.isUseEmpty(true)
        } else {
            mMainGoodsAdapter.isUseEmpty(false)
        }
        mMainGoodsAdapter.loadMoreEnd()
    }

    fun setFilterNum() {
        // The count falls back to 0 when the filter fragment is not yet initialised; a count of 0
        // hides the badge.
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (num != 0) mBinding.mTvChooseNum.visibility = View.VISIBLE
        else mBinding.mTvChooseNum.visibility = View.GONE
        mBinding.mTvChooseNum.text = "$num"
        // Rebuilds the empty view so that its text follows the badge visibility just set.
        setEmptyView()
    }

    /**
     * Switches the header between the top and the default colour scheme and restyles the tabs and
     * the price toggle to match.
     */
    override fun setTopView(isTop: Boolean) {
        mIsTop = isTop
        if (isTop) {
            mBinding.mViewPadding.visibility = View.INVISIBLE
            mBinding.mTvChoose.setTextColor(resources.getColor(R.color.black_21))
            mBinding.tvChoose.setTextColor(resources.getColor(R.color.black_21))
            mBinding.mCLFilter.setBackgroundColor(resources.getColor(R.color.white))
        } else {
            mBinding.mViewPadding.visibility = View.GONE
            mBinding.mTvChoose.setTextColor(resources.getColor(R.color.white))
            mBinding.tvChoose.setTextColor(resources.getColor(R.color.white))
            mBinding.mCLFilter.setBackgroundColor(resources.getColor(R.color.black_00_00))
        }
        // The checked tab is restyled in the new scheme, and an active price status is reset first
        // in the matching colour.
        mTextTabs.forEach {
            if (it.isChecked) {
                if (isTop) {
                    if (mBinding.viewPrice.getImageStatus() != 0) {
                        mBinding.viewPrice.setTextNormal()
                        mBinding.viewPrice.setTextColor(resources.getColor(R.color.gray_ad))
                    }
                    changeTopStatus(it, mTextTabs)
                } else {
                    if (mBinding.viewPrice.getImageStatus() != 0) {
                        mBinding.viewPrice.setTextNormal()
                        mBinding.viewPrice.setTextColor(resources.getColor(R.color.white))
                    }
                    changeStatus(it, mTextTabs)
                }
            }
        }
        // Status 1 or 2 means price sorting is selected: the price text turns black_21 and every
        // tab is styled as unselected. Any other status gives the price text the scheme's
        // unselected colour.
        when (mBinding.viewPrice.getImageStatus()) {
            1 -> {
                mBinding.viewPrice.setTextColor(resources.getColor(R.color.black_21))
                mTextTabs.forEach {
                    if (isTop)
                        changeTopStatus(null, mTextTabs)
                    else
                        changeStatus(null, mTextTabs)
                }
            }

            2 -> {
                mBinding.viewPrice.setTextColor(resources.getColor(R.color.black_21))
                mTextTabs.forEach {
                    if (isTop)
                        changeTopStatus(null, mTextTabs)
                    else
                        changeStatus(null, mTextTabs)
                }
            }

            else -> {
                if (isTop) mBinding.viewPrice.setTextColor(resources.getColor(R.color.gray_ad))
                else mBinding.viewPrice.setTextColor(resources.getColor(R.color.white))
            }

        }

    }


    override fun getFilterName(): String {
        // Used as the fragment tag when the filter dialog is shown.
        return "淘系品牌-电商热销"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Installs the register, data fetcher and parameter converter on mFilterFragment, which
        // the dialog then uses to build its items and parameters.
        mFilterFragment.setFilterItemRegister(BrandTaoBaoRegister(supportActivity))
            .setDataFetcher(BrandTaoBaoDataFetcher())
            .setDataParamsConvert(BrandTaoBaoParamsConvert())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initWidget, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Passes the adapter's current rows and the event to GoodsShieldDelegate, which applies
        // shield-state changes to the listed goods.
        GoodsShieldDelegate.updateItemShieldState(mMainGoodsAdapter.data, event)
    }
}
