/*
 * Shows a blogger's INS goods as a two-column picture grid that can be narrowed in two ways: a
 * gender/industry drop-down and a filter dialog. Both paths write into the presenter's mGender and
 * mParam and then call getFirstPictureList to reload from the first page. Picking a new
 * gender/industry clears every dialog selection. Applying the dialog keeps the current gender and
 * replaces mParam with the dialog result plus derived keys. After each change, setFilterNum
 * refreshes the selected-count badge, and setEmptyView then picks the empty-list text from that
 * badge's visibility.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentBloggerInsGoodsBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.imp.BloggerInsGoodsContract
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerInsGoodsPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.goods.InsGoodsDataFetcher
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.goods.InsGoodsItemRegister
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.goods.InsGoodsParamsConvert
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * Supplies the grid's adapter, layout manager, item decoration and filter wiring through
 * overrides, and implements RadiusBgChange to swap the root background.
 */
class BloggerInsGoodsFragment : BasePictureFragment<BloggerInsGoodsPresenter>(), BloggerInsGoodsContract.View,
    RadiusBgChange {

    /**
     * Assigned in createViewByViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentBloggerInsGoodsBinding

    /*博主id*/
    private var mBloggerId = ""

    /*性别/行业：弹窗*/
    private lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager
    /*性别/行业：默认值*/
    private val GENDER_INDUSTRY_RANK_DEFAULT = "不限"
    /*性别/行业：数据列表*/
    private val mGenderIndustryList: ArrayList<String> by lazy {
        // The default entry sits at index 0, so initGenderIndustryPopupManager preselects position
        // 0 through indexOf.
        arrayListOf(
            GENDER_INDUSTRY_RANK_DEFAULT,
            "女装",
            "男装",
            "男童",
            "女童",
            "童装",
            "鞋靴"
        )
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is local and is read once, so mBinding keeps the bound instance for the
        // rest of the fragment.
        val binding: FragmentBloggerInsGoodsBinding by viewBinding { FragmentBloggerInsGoodsBinding.bind(it) }
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    companion object {
        private const val ID = "id"
        /**
         * The id stored in the bundle is read back in initPresenter and copied to the presenter
         * before any request.
         */
        fun newInstance(id: String): BloggerInsGoodsFragment {
            return BloggerInsGoodsFragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putString(ID, id)
                }
            }
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // A missing argument leaves the id as an empty string instead of null.
        mBloggerId = arguments?.getString(ID) ?: ""
        mPresenter.mId = mBloggerId
    }

    override fun initWidget() {
        super.initWidget()
        // initChoose only registers a listener, so mFilterFragment is first used when the user
        // taps the choose view.
        initChoose()
        initGenderIndustryPopupManager()
        mBinding.mViewTitle.setOnClickListener {
            mGenderIndustryPopupManager.showPopupWindow(mBinding.mViewTitle)
            showExpandOrShrinkAnimation(true)
        }
    }

    override fun enableBatchOp(): Boolean = true

    override fun enablePageTrialLimit(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_blogger_ins_goods

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
    }

    override fun createItemDecoration(): RecyclerItemDecoration =
        RecyclerItemDecoration(72, AppUtils.dp2px(5F))

    /**
     * Two vertical columns, so items of different heights pack without row alignment.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        val itemRegister = InsGoodsItemRegister()
        val paramsConvert = InsGoodsParamsConvert()
        val dataFetcher = InsGoodsDataFetcher()
        mFilterFragment.setFilterItemRegister(itemRegister)
            .setDataParamsConvert(paramsConvert)
            .setDataFetcher(dataFetcher)
    }

    override fun getFilterName(): String {
        return "博主详情-INS商品"
    }

    /**
     * 选择
     */
    private fun initChoose() {
        mBinding.mVChoose.setOnClickListener {
            val initValue = mutableMapOf<String, Any>()
            // The default label "不限" is sent to the dialog as an empty gender; any other label is
            // passed as is.
            initValue["gender"] =
                if (mPresenter.mGender == GENDER_INDUSTRY_RANK_DEFAULT){
                    ""
                }else{
                    mPresenter.mGender
                }
            mFilterFragment
                .setFilterData(initValue) { resultMap ->
                    //判断参数是否有变化，如果没有不需要重新请求
                    if (resultMap == mChooseResultParams) {
                        return@setFilterData
                    }
                    // Both maps are cleared before putAll, so keys from the previous dialog result
                    // are replaced, not merged.
                    mChooseResultParams.clear()
                    mPresenter.mParam.clear()
                    mChooseResultParams.putAll(resultMap)
                    mPresenter.mParam.putAll(resultMap)

                    //添加labelMatrix
                    val labelMatrixList = ArrayList<Any>()
                    // Derives a labelMatrix list from the params just copied in and stores it next
                    // to them.
                    QuickAccessExtraParamsUtils.convertDataToLabelMatrix(
                        labelMatrixList, mPresenter.mParam
                    )
                    mPresenter.mParam["labelMatrix"] = labelMatrixList

                    //类目数据结构转换
                    mPresenter.mParam["categoryList"] =
                        CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? MutableMap<String,MutableMap<String,String>> ?: mutableMapOf())

                    //移除category_datas
                    mPresenter.mParam.remove("category_datas")
                    // By this point category_datas has been turned into categoryList and removed;
                    // if the key is missing or has another type, categoryList comes from an empty
                    // map.
                    mPresenter.getFirstPictureList(showLoading = true)
                    setFilterNum()
                }
                .show(childFragmentManager, getFilterName())
        }
    }

    /**
     * 设置选择数量
     */
    internal fun setFilterNum(){
        // Stays 0 while the filter fragment is not initialised, which hides the badge.
        var filterSelectedNum = 0
        if (isFilterInit()){
            filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        }
        if (filterSelectedNum == 0){
            mBinding.mTvChooseNum.visibility = View.GONE
        }else{
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        // The count is written even when hidden, so the text is "0" whenever the badge is gone.
        mBinding.mTvChooseNum.text = "$filterSelectedNum"
        setEmptyView()
    }

    /**
     * 设置EmptyView
     */
    private fun setEmptyView(){
        // A new empty view is inflated on every call and replaces the adapter's previous one.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val emptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        // Badge visibility stands for "filters active", so this must run after setFilterNum has
        // set it. No filters shows the recommend tip; otherwise a title and the filter tips are
        // shown.
        if (mBinding.mTvChooseNum.visibility == View.GONE){
            emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }else{
            emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyViewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyViewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }

        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    /**
     * 初始化性别行业下拉弹窗
     */
    private fun initGenderIndustryPopupManager() {
        val rankList = mGenderIndustryList
        // mContext!! throws if the fragment has no context when initWidget runs.
        mGenderIndustryPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // Marks the row, reloads data for the chosen label, then updates the title.
                    // For example, picking position 1 sets mGender to "女装" and shows "女装" as the
                    // title.
                    mGenderIndustryPopupManager.setSelect(position)
                    requestInsGoodsByGensnderIndustry(rankList[position])
                    updateIndustryView(rankList[position])
                }

                override fun configWindows(window: PopupWindow) {
                    // The arrow animation opens on the title click and is reversed here however
                    // the popup closes.
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(false)
                    }
                }
            })
        mGenderIndustryPopupManager.setAdapterData(rankList)
        mGenderIndustryPopupManager.setSelect(rankList.indexOf(GENDER_INDUSTRY_RANK_DEFAULT))
        updateIndustryView(GENDER_INDUSTRY_RANK_DEFAULT)
    }

    private fun updateIndustryView(industry: String) {
        // A label that passes checkIsUnLimit shows the generic "行业" title instead of the label
        // itself.
        mBinding.mTvTitle.text = if (industry.checkIsUnLimit()) "行业" else industry
    }

    /**
     * 性别/行业：位置变化，重新请求
     */
    private fun requestInsGoodsByGensnderIndustry(type: String) {
        // Changing gender/industry drops all dialog filters and request params, so the new list is
        // filtered by mGender alone.
        mPresenter.mGender = type
        /*重置筛选条件*/
        mFilterFragment.resetAllFilterItemValue()
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        // Updating the badge before the request hides it and switches the empty view to the
        // non-filter tip.
        setFilterNum()
        mPresenter.getFirstPictureList(showLoading = true)
    }

    override fun onChange(showRadiusBg: Boolean) {
        // Skips the background change when the fragment's view is not available.
        if (mView != null) {
            if (showRadiusBg) {
                mBinding.flRoot.setBackgroundResource(R.drawable.trend_tab_corners)
            } else {
                mBinding.flRoot.setBackgroundResource(R.drawable.shape_white)
            }
        }
    }

    /**
     * 控制向上或者向下的动画
     */
    private fun showExpandOrShrinkAnimation(isExpand: Boolean){
        // isExpand true plays the expand animation on the title and arrow views; false plays the
        // collapse.
        AnimationUtil.setRankAnimation(mBinding.mTvTitle,mBinding.mTvDown,isExpand)
    }
}
