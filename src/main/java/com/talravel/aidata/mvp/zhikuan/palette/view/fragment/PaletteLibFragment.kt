/*
 * Shows a paged, sortable and filterable list of Pinterest palette entries inside a library
 * screen. It hands every request to PaletteLibPresenter and renders the results through
 * PinterestPaletteAdapter. Loading starts only when the hosting LibManageActivity reports this
 * fragment as current. Otherwise getFirstLoad starts it later, and mIsLoad stops it from running
 * again. Sort labels become presenter rank codes before each request, and category events with a
 * matching source type switch the industry.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindBloggerList2Binding
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.findblogger.model.ZkBloggerLibCategoryChangeEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BaseBloggerLibFragment
import com.talravel.aidata.mvp.zhikuan.palette.impl.PinterestPaletteListContact
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.palette.present.PaletteLibPresenter
import com.talravel.aidata.mvp.zhikuan.palette.view.adapter.PinterestPaletteAdapter
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteDataFetcher
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteItemRegister
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteParamsConvert
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.Subscribe

class PaletteLibFragment : BaseBloggerLibFragment<PinterestPaletteBean, PaletteLibPresenter>(), PinterestPaletteListContact.View, LibManageActivity.OnFirstLoadListener {
    private lateinit var mBinding: FragmentFindBloggerList2Binding
    /**
     * Set to true only when loadData actually sent its requests, so getFirstLoad does not repeat
     * them.
     */
    private var mIsLoad: Boolean = false

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindBloggerList2Binding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_blogger_list2
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // changeCategory drops any event whose sourceType differs from this value.
        mPresenter.mSourceType = -1000
    }

    override fun initWidget() {
        super.initWidget()
        (mBinding.mClStyle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AppUtils.dp2px(16F)
        mBinding.mClStyle.setBackgroundResource(R.drawable.shape_gradient_ffffff_to_fffafbfc)
        mBinding.mNestedScrolledLinearLayout.setBackgroundColor(Color.WHITE)
        mBinding.mNestedScrolledLinearLayout.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        mBinding.mClFilter.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        mBinding.mRvList.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        initRvStyle()
        initSortView()
        initChoose()
    }

    override fun loadData() {
        super.loadData()
        // When the fragment is not current, nothing is requested and mIsLoad stays false. This
        // leaves getFirstLoad able to load it later.
        if (activity is LibManageActivity && ((activity as LibManageActivity).checkIsCurrentFragment(this))) {
            mIsLoad = true
            mPresenter.loadChooseInfoList()
            mPresenter.getPaletteList()
            BuriedPointUtil.buriedPoint(context, "pin_draw_board_library_page", "Pinterest画板库_页面访问")
        }
    }

    override fun getFirstLoad() {
        // Returns early once loadData has already sent its requests.
        if (mIsLoad) return
        loadData()
    }

    override fun createDataAdapter(): BaseQuickAdapter<PinterestPaletteBean, BaseViewHolder> {
        return PinterestPaletteAdapter().apply {
            // Only name and avatar clicks are handled. They open the blogger detail screen with
            // the item's userId under "bloggerId" and type 50. A null item passes a null id.
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.mTvUserName, R.id.mIvAvatar -> {
                        startActivity(
                            Intent(activity, BloggerDetailActivity::class.java).apply {
                                putExtra("bloggerId", item?.userId)
                                putExtra("type", 50)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDataItemClick(adapter: BaseQuickAdapter<PinterestPaletteBean, BaseViewHolder>, view: View, position: Int) {
        // Returns without navigating when no item exists at that position.
        val bean = adapter?.getItem(position) ?: return
        // A missing boardId is passed as an empty string.
        PaletteDetailActivity.start(supportActivity, bean.boardId ?: "")
    }

    override fun requestByStyleChange() {
        // Calls with the isRefresh default that this override inherits from the base declaration.
        requestData()
    }

    override fun onGetPaletteListSuccess(list: List<PinterestPaletteBean>, isLoadMore: Boolean) {
        // A first page replaces the data and enables the empty view only for an empty list. A
        // later page is appended, and an empty one calls loadMoreEnd so no further pages are
        // requested.
        if (!isLoadMore) {
            mAdapter.isUseEmpty(list.isEmpty())
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
            if (list.isNotEmpty()) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
        }
    }

    override fun showStyleList(list: ArrayList<String>) {
        mStyleTagAdapter?.setNewData(list)
        // Selects the first tag before building the style popup from the same list.
        mStyleTagAdapter?.selectItem(0)
        initStylePopupManager(list)
    }

    override fun showIndustryList(list: ArrayList<String>) {
        initIndustryView(list)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The filter dialog gets palette-specific item registration, data fetching and parameter
        // conversion.
        mFilterFragment.setFilterItemRegister(PinterestPaletteItemRegister(supportActivity))
            .setDataFetcher(PinterestPaletteDataFetcher())
            .setDataParamsConvert(PinterestPaletteParamsConvert())
    }

    override fun getFilterName(): String {
        return "画板库"
    }

    override fun getRankList(): List<String> {
        // Label order matches the rank codes in requestBySortChange: the first label maps to "1"
        // and the fourth to "4".
        return listOf("最近更新","最新创建","关注最多","图片最多")
    }

    override fun setDefaultSort() {
        super.setDefaultSort()
        // "1" is the same code that the first sort label, 最近更新, sets.
        mPresenter.mRankStatus = "1"
    }

    override fun requestBySortChange(newSort: String) {
        // A label outside this list leaves mRankStatus unchanged, but a request is still sent.
        when(newSort){
            "最近更新" -> mPresenter.mRankStatus = "1"
            "最新创建" -> mPresenter.mRankStatus = "2"
            "关注最多" -> mPresenter.mRankStatus = "3"
            "图片最多" -> mPresenter.mRankStatus = "4"
        }
        requestData()
    }

    override fun requestData(isRefresh: Boolean) {
        mPresenter.getPaletteList(isRefresh)
    }

    @Subscribe
    fun changeCategory(eventBean: ZkBloggerLibCategoryChangeEvent) {
        if (eventBean.sourceType != mPresenter.mSourceType) {
            return
        }
        val industry = eventBean.industry
        // Runs only when the industry changes. It requests new data, updates the label and selects
        // the popup row. If the industry is not in adapterData, indexOf returns -1 and that -1 is
        // passed to setSelect.
        if (mPresenter.mIndustry != industry) {
            requestBloggerListByIndustry(industry)
            setIndustryViewText(industry)
            mIndustryPopupManager.setSelect(mIndustryPopupManager.adapterData.indexOf(industry))
        }
    }

}
