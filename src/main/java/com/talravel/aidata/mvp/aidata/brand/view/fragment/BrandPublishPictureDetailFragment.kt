/*
 * Shows a two-column grid of BrandTrendBean items in one of two modes, picked by comparing the
 * "type" argument with the brand_select string: brand mode, which opens BrandDetailActivity, or
 * show mode, which opens PublishDetailActivity. The presenter loads pages and reports back through
 * onNewListResult, onAddListResult and the error callbacks, which drive the adapter's data, empty
 * view and load-more state. The filter dialog's result replaces the presenter's params and reloads
 * the first page. When the "isEmpty" argument is true, every load path only turns on the empty
 * view and never asks the presenter for data.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindPictureBrandBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.brand.view.activity.OnTopTextChangeListener
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.brand.BrandDataFetcher
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.brand.BrandItemRegister
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.brand.BrandParamsConvert
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.runway.BrandRunwayListDataFetcher
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.runway.BrandRunwayListItemRegister
import com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.runway.BrandRunwayListParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBookDataAdapter
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert

/**
 * Receives list results from the presenter through the contract view, and header colour changes
 * through OnTopTextChangeListener.
 */
class BrandPublishPictureDetailFragment : BaseInjectFragment<FindPictureBrandDetailPresent>(), FindPictureBrandDetailContract.View,OnTopTextChangeListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_find_picture_brand
    }

    private lateinit var mBinding: FragmentFindPictureBrandBinding

    lateinit var mBrandTrendAdapter: ZkBookDataAdapter
    /**
     * Set once from the "isEmpty" argument; loadData, setName and the filter callback all check it
     * before requesting a page.
     */
    var mIsEmpty = false
    private var mCategoryName = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindPictureBrandBinding::bind)
        mBinding = binding
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to the brand_select string, so brand mode is the default; any other value
        // counts as show mode in every branch below.
        mPresenter.mType = arguments?.getString("type")?:getString(R.string.brand_select)
        mPresenter.mBrand = arguments?.getString("brand")?:""
        mPresenter.init(arguments?.getString("title")?:"")
        mIsEmpty = arguments?.getBoolean("isEmpty")?:false
        mCategoryName = arguments?.getString("title")?:""
    }

    override fun initWidget() {
        super.initWidget()

        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBrandTrendAdapter = ZkBookDataAdapter((mPresenter.mType == getString(R.string.brand_select)), R.layout.item_book_data_base_picture)
        mBinding.mClBar.mTvChoose.text = this.resources.getString(R.string.icon_filter)
        mBinding.mRvList.adapter = mBrandTrendAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // The filter dialog may not exist yet, so isFilterInit makes the count 0, which hides the
        // badge and builds the no-filter empty view.
        setFilterNum()
        // The empty view stays off until a result comes back empty.
        mBrandTrendAdapter.isUseEmpty(false)
        // Load-more asks the presenter for the next page, and the answer comes back through
        // onAddListResult or onListResultNextError.
        mBrandTrendAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch() }, mBinding.mRvList)

        if (mPresenter.mType == getString(R.string.brand_select)) {
            // Null brand, season, gender and selectBrandId are turned into empty strings before
            // they are put into the intent.
            mBrandTrendAdapter.setOnItemClickListener { adapter, _, position ->
                val brand = (adapter.data[position] as BrandTrendBean).brand ?: ""
                val season = (adapter.data[position] as BrandTrendBean).season ?: ""
                val gender = (adapter.data[position] as BrandTrendBean).gender ?: ""
                val selectBrandId = (adapter.data[position] as BrandTrendBean).selectBrandId ?: ""
                //跳转到品牌详情
                val intent = Intent(activity, BrandDetailActivity::class.java)
                intent.putExtra("brand", brand)
                intent.putExtra("season", season)
                intent.putExtra("gender", gender)
                intent.putExtra("selectBrandId", selectBrandId)
                activity?.startActivity(intent)
            }
        } else {
            // Only showId is passed here, as it stands, including when it is null.
            mBrandTrendAdapter.setOnItemClickListener { adapter, _, position ->
                val showId = (adapter.data[position] as BrandTrendBean).showId
                val intent = Intent(activity, PublishDetailActivity::class.java)
                intent.putExtra("showId", showId)
                activity?.startActivity(intent)
            }
        }

        mBinding.mClBar.mViewChoose.setOnClickListener {
            // The dialog gets the presenter's gender and a platformId of 9 in brand mode or 2 in
            // show mode.
            val tempMap: MutableMap<String, Any> = mutableMapOf("gender" to mPresenter.mGender, "platformId" to if (mPresenter.mType == getString(R.string.brand_select)) 9 else 2)
            mFilterFragment.setFilterData(tempMap) {
                // The result is compared by map equality with the last applied selection, so
                // choosing the same filters again neither clears params nor reloads.
                if (it == mChooseResultParams) {
                    return@setFilterData
                } else {
                    //清除参数
                    mPresenter.mParam.clear()
                    // Both maps are replaced together, so the next comparison is made against the
                    // selection just applied.
                    mChooseResultParams.clear()
                    //塞入参数
                    mPresenter.mParam.putAll(it)
                    mChooseResultParams.putAll(it)
                }
                // In empty mode the badge count is not refreshed after a filter change.
                if (mIsEmpty) {
                    mBrandTrendAdapter.isUseEmpty(true)
                } else {
                    mPresenter.getFirstPage()
                    setFilterNum()
                }
            }.show(childFragmentManager, getFilterName())
        }

    }

    override fun loadData() {
        if (mIsEmpty) {
            mBrandTrendAdapter.isUseEmpty(true)
        } else {
            mPresenter.getFirstPage()
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Shows the selected-filter count on the badge, for example 3 gives a visible "3" and 0 hides
     * it, then rebuilds the empty view, whose text depends on that visibility.
     */
    fun setFilterNum() {
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        Log.d("setFilterNum  num --:", "$num")
        if (num != 0) {
            mBinding.mClBar.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClBar.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClBar.mTvChooseNum.text = "$num"
        setEmptyView()
    }

    /**
     * 无数据占位图
     */
    private fun setEmptyView() {
        // A new placeholder is inflated on each call and replaces the adapter's previous one.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null as ViewGroup?, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        // A hidden badge means no filters are applied, so the plain tip is shown; otherwise the
        // filter title and detail tips explain the empty result.
        if (mBinding.mClBar.mTvChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mBrandTrendAdapter.setEmptyView(emptyView)
        // The new placeholder stays hidden until a load reports no data.
        mBrandTrendAdapter.isUseEmpty(false)
    }

    /**
     * Clears the list with null and shows the empty view, and ends load-more so no further page is
     * requested.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mBrandTrendAdapter.isUseEmpty(true)
        mBrandTrendAdapter.loadMoreEnd()
        mBrandTrendAdapter.setNewData(null)
    }

    /**
     * A failed next page only ends load-more, so items already loaded stay in place.
     */
    override fun onListResultNextError() {
        mBrandTrendAdapter.loadMoreEnd()
    }

    override fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        hideLoading()
        // 重置数量限制View状态
        mTrialRestrictionViewDelegate?.resetWrapper()

        mBrandTrendAdapter.setNewData(list)
        // A null or empty list shows the placeholder; otherwise the list scrolls back to the top,
        // so a reload after filtering starts at the first item.
        if (list == null || list.isEmpty()) {
            mBrandTrendAdapter.isUseEmpty(true)
        } else {
            mBinding.mRvList?.scrollToPosition(0)
        }

        // loadMoreComplete lets the next scroll to the bottom request another page, while
        // loadMoreEnd stops paging.
        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean) {

        // A null or empty extra page adds nothing and turns the empty view on.
        if (list != null && list.isNotEmpty()) {
            mBrandTrendAdapter.addData(list)
        } else {
            mBrandTrendAdapter.isUseEmpty(true)
        }

        if (noMore) {
            // On the last page, loadMoreEnd gets the result of wrapTrialRestrictionView, or false
            // when there is no delegate.
            mBrandTrendAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    /**
     * Re-initialises the presenter with a new category and reloads from the first page, unless
     * empty mode is set; the filter badge is left unchanged.
     */
    fun setName(categoryName: String) {
        mCategoryName = categoryName
        mPresenter.init(categoryName)
        if (mIsEmpty) {
            mBrandTrendAdapter.isUseEmpty(true)
        } else {
            mPresenter.getFirstPage()
        }
    }

    override fun setTopView(isTop: Boolean) {
        // At the top the bar uses black_21 text on white; otherwise it uses white text on the
        // black_00_00 colour.
        if (isTop) {
            mBinding.mClBar.mTvChoose.setTextColor(resources.getColor(R.color.black_21))
            mBinding.mClBar.tvChoose.setTextColor(resources.getColor(R.color.black_21))
            mBinding.mClBar.root.setBackgroundColor(resources.getColor(R.color.white))
        } else {
            mBinding.mClBar.mTvChoose.setTextColor(resources.getColor(R.color.white))
            mBinding.mClBar.tvChoose.setTextColor(resources.getColor(R.color.white))
            mBinding.mClBar.root.setBackgroundColor(resources.getColor(R.color.black_00_00))
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The restriction view is tied to the list's RecyclerView, which is the view that
        // onNewListResult resets and onAddListResult wraps.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {

        val register: IFilterItemRegister
        val convert: IParamsConvert
        val fetcher: BaseDataFetcher

        // The register, converter and fetcher are always taken from the same mode, using the same
        // mType test as the item clicks, so the dialog's items and params match the list being
        // shown.
        if (mPresenter.mType == getString(R.string.brand_select)) {
            register = BrandItemRegister()
            convert = BrandParamsConvert()
            fetcher = BrandDataFetcher()
        } else {
            register = BrandRunwayListItemRegister()
            convert = BrandRunwayListParamsConvert()
            fetcher = BrandRunwayListDataFetcher()
        }

        mFilterFragment.setFilterItemRegister(register)
                .setDataFetcher(fetcher)
                .setDataParamsConvert(convert)
    }

    /**
     * The name is also the fragment tag the dialog is shown with when the filter bar is clicked.
     */
    override fun getFilterName(): String {
        return if (mPresenter.mType == getString(R.string.brand_select)) {
            "淘系品牌-品牌预售"
        } else {
            "淘系品牌-秀场"
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        return false
    }
}
