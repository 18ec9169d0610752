/*
 * Shows a two-column staggered picture list of design items for one platform and lets the user
 * narrow it with a filter panel, a ranking pop-up and root category change events. Request
 * parameters live in the presenter's mParam, while mChooseResultParams mirrors what the panel
 * currently shows; every path that changes the selection rewrites both maps before reloading. The
 * starting gender comes from the saved "zk" category, is applied in initVariables and
 * lazyLoadData, and is replaced by changeCategory. The platform id chosen in the presenter decides
 * the panel's register, converter and fetcher, the header widgets, the initial rank code and the
 * rank menu entries.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentDesignDetailListBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.sort.HomeSiteFilterEntitySorter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.design.impl.DesignDetailListContract
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailListPresent
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand.DesignBrandDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand.DesignBrandItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand.DesignBrandParamsConvert
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fashion_shoots.DesignFashionShootsDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fashion_shoots.DesignFashionShootsFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fashion_shoots.DesignFashionShootsParamsCovert
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.ins.DesignInsDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.ins.DesignInsItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.ins.DesignInsParamsConvert
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.musinsa.DesignMusinsaDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.pinterest.DesignPinterestDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.pinterest.DesignPinterestItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.pinterest.DesignPinterestParamsConvert
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.runway.DesignRunwayDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.runway.DesignRunwayItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.runway.DesignRunwayParamsConvert
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site.DesignSiteDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site.DesignSiteItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site.DesignSiteParamsConvert
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.xhs.DesignXhsDataFetcher
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.xhs.DesignXhsItemRegister
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.xhs.DesignXhsParamsConvert
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class DesignDetailListFragment : BasePictureLazyLoadFragment<DesignDetailListPresent>(), DesignDetailListContract.View {
    private lateinit var mBinding: FragmentDesignDetailListBinding
    /**
     * Created on the first showPopWindow call and reused afterwards, so the rank menu list is
     * built only once per fragment instance.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Bound in the same block that creates mWindow; reading it before the first showPopWindow call
     * throws because it is lateinit.
     */
    private lateinit var mRankPopWindowBinding: PopWindowRankMenuListBinding
    /**
     * Gender the list starts with; it is filled once in initVariables and only replaced afterwards
     * by changeCategory. setEmptyView compares the chosen gender against it.
     */
    private var mStartGender = ""

    override fun enableBatchOp(): Boolean = true

    override fun enablePageTrialLimit(): Boolean {
        return false
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentDesignDetailListBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_design_detail_list
    }

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5F))
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // A missing "designType" argument becomes an empty string. That value then reaches
        // initRadioChildView and the register's setHideType.
        mPresenter.mDesignType = arguments?.getString("designType") ?: ""
        mPresenter.init(arguments?.getString("name"), arguments?.getInt("type"))
    }

    override fun initVariables() {
        super.initVariables()
        // When the saved category is "鞋靴", the start gender falls back to "女装"; any other name,
        // including an empty one, is used as it stands.
        val categoryName = CategoryUtils.getCurrentCategoryName("zk")
        // The guard keeps a gender already set by changeCategory from being overwritten if
        // initVariables runs again.
        if (mStartGender.isEmpty()) {
            mStartGender = if (categoryName == "鞋靴") {
                "女装"
            } else {
                categoryName
            }
            mPresenter.mParam["gender"] = mStartGender
        }
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["gender"] = mStartGender
    }

    override fun initWidget() {
        super.initWidget()
        initRv()
        setEmptyView()
        // Registration is paired with the unregister in onDestroyView, so a recreated view can
        // register again without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoadData() {
        // Gender is written into both maps again here because onChooseTypeResult or the panel may
        // have cleared or replaced them since initVariables.
        mPresenter.mParam["gender"] = mStartGender
        mChooseResultParams["gender"] = mStartGender
        // The initial rank code has to match item 0 of the rank menu that initRankRv preselects.
        // INS and XHS start on "精选", which is "0", and Pinterest starts on "最新发布", which is "1".
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            mPresenter.changeRankStatus("0")
        } else {
            mPresenter.changeRankStatus("1")
        }
    }

    private fun initRv() {
        initHeaderView()
    }

    private fun initHeaderView() {
        initRadioChildView()
        mBinding.mHeaderDesign.mTvChoose.setOnClickListener { showFilter() }
        mBinding.mHeaderDesign.tvChoose.setOnClickListener { showFilter() }
    }


    private fun showFilter() {
        // The panel receives only the platform id as context; the callback runs with the user's
        // confirmed parameter map.
        mFilterFragment.setFilterData(mutableMapOf<String, Any>().apply {
            put("platformId", mPresenter.mPlatformId)
        }) { params ->
            if (params == mChooseResultParams) {
                return@setFilterData
            }
            mChooseResultParams.clear()
            mPresenter.mParam.clear()
            mPresenter.mParam.putAll(params)
            mChooseResultParams.putAll(params)
            // The label matrix and category list are derived from the new params. "category_datas"
            // is removed from the request map only, and it stays in mChooseResultParams so the
            // panel can show it next time.
            val labelMatrix = mutableListOf<Any?>()
            QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
            mPresenter.mParam["labelMatrix"] = labelMatrix
            mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(
                mChooseResultParams["category_datas"] as? Map<String, Any> ?: mapOf())
            mPresenter.mParam.remove("category_datas")
            mPresenter.getFirstPictureList(true)
            // The chosen gender is saved as the "zk" category, so a later initVariables starts
            // from it.
            CategoryUtils.changeSavedId(mChooseResultParams["gender"]?.toString() ?: "", "zk")
            setFilterNum()
        }.show(childFragmentManager, filterName)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val filterRegister: BaseDesignItemRegister
        val paramsConvert: IParamsConvert
        val dataFetcher: BaseDataFetcher
        // Each platform gets a register, params converter and data fetcher as one set. JIEPAI
        // pairs the brand register and converter with the Musinsa fetcher, and the retail, market,
        // brand and DEWU platforms share the brand set.
        when {
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE -> {
                filterRegister = DesignSiteItemRegister(supportActivity)
                paramsConvert = DesignSiteParamsConvert()
                dataFetcher = DesignSiteDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PUBLISHED -> {
                filterRegister = DesignRunwayItemRegister(supportActivity)
                paramsConvert = DesignRunwayParamsConvert()
                dataFetcher = DesignRunwayDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS -> {
                filterRegister = DesignInsItemRegister(supportActivity)
                paramsConvert = DesignInsParamsConvert()
                dataFetcher = DesignInsDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_FASHION_SHOOTS -> {
                filterRegister = DesignFashionShootsFilterItemRegister(supportActivity)
                paramsConvert = DesignFashionShootsParamsCovert()
                dataFetcher = DesignFashionShootsDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST -> {
                filterRegister = DesignPinterestItemRegister(supportActivity)
                paramsConvert = DesignPinterestParamsConvert()
                dataFetcher = DesignPinterestDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS -> {
                filterRegister = DesignXhsItemRegister(supportActivity)
                paramsConvert = DesignXhsParamsConvert()
                dataFetcher = DesignXhsDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_JIEPAI -> {
                filterRegister = DesignBrandItemRegister(supportActivity)
                paramsConvert = DesignBrandParamsConvert()
                dataFetcher = DesignMusinsaDataFetcher()
            }

            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_RETAIL || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_MARKET
                || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_BRAND || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU -> {
                filterRegister = DesignBrandItemRegister(supportActivity)
                paramsConvert = DesignBrandParamsConvert()
                dataFetcher = DesignBrandDataFetcher()
            }

            else -> {
                // Platforms with no match return before anything is set on mFilterFragment.
                return
            }
        }
        // The design type from the arguments goes to the register through setHideType before the
        // register is attached.
        filterRegister.setHideType(mPresenter.mDesignType)
        mFilterFragment.setFilterItemRegister(filterRegister)
            .setDataParamsConvert(paramsConvert)
            .setDataFetcher(dataFetcher)

        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
            mFilterFragment.setFilterEntitySorter(HomeSiteFilterEntitySorter)
        }
    }

    override fun getFilterName(): String {
        return "设计要素详情-${AppUtils.transPlatformIdIntoName(mPresenter.mPlatformId)}"
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // An event carrying the gender already chosen is ignored, and so is an empty name or "鞋靴"
        // in the check that follows.
        if (mChooseResultParams["gender"] == eventBean.zhikuanName) {
            return
        }
        if (eventBean.zhikuanName != "" && eventBean.zhikuanName != "鞋靴") {
            // On SHOPBOP, any category other than "男装" or "女装" becomes "女装", and on MUSINSA any
            // name containing "童" does too. For example, "童装" becomes "女装" on both platforms,
            // while on other platforms it passes through unchanged.
            val gender = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SHOPBOP
                && eventBean.zhikuanName != "男装"
                && eventBean.zhikuanName != "女装") {
                "女装"
            } else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA && eventBean.zhikuanName.contains("童")) {
                "女装"
            } else {
                eventBean.zhikuanName
            }
            mStartGender = gender
            // All other choices are dropped, so only the new gender survives in both maps.
            mChooseResultParams.clear()
            mPresenter.mParam.clear()
            mPresenter.mParam["gender"] = gender
            mChooseResultParams["gender"] = gender
            // The panel exists only after it has been opened, so its items are reset and its
            // gender item is updated only when it is already built.
            if (isFilterInit()) {
                mFilterFragment.resetAllFilterItemValue()
                mFilterFragment.updateFilterItemValue(
                    "ZhiKuan_item_gender", mutableMapOf<String, Any>().apply {
                        put("gender", gender)
                    })
            }
            notifyDataChanged()
        }
    }

    private fun initRadioChildView() {
        // The rank header is shown only for INS, XHS and PINTEREST, and the colour label is hidden
        // for them. For other platforms the colour label appears only when the design type is
        // "色彩".
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
            mBinding.mHeaderDesign.mGroupRank.visibility = View.VISIBLE
            mBinding.mHeaderDesign.mTvColor.visibility = View.GONE
            if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                // Pinterest's header starts on "最新发布" because that is item 0 of its menu in
                // initRankRv.
                mBinding.mHeaderDesign.mTvRank.text = "最新发布"
            }
        } else {
            mBinding.mHeaderDesign.mGroupRank.visibility = View.GONE
            if (mPresenter.mDesignType == "色彩") {
                mBinding.mHeaderDesign.mTvColor.visibility = View.VISIBLE
                mBinding.mHeaderDesign.mTvColor.text = mPresenter.mLabelName
            } else {
                mBinding.mHeaderDesign.mTvColor.visibility = View.GONE
            }
        }
        //排序点击筛选
        mBinding.mHeaderDesign.mViewRank.setOnClickListener { showPopWindow() }
    }

    private fun showPopWindow() {
        // Window setup runs once; a focusable, outside-touchable window lets a tap on the backdrop
        // view or outside it dismiss the menu.
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null, false)
            mRankPopWindowBinding = PopWindowRankMenuListBinding.bind(view)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(view)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mHeaderDesign.mTvRank, mBinding.mHeaderDesign.mIconRank, false)
            }
            mRankPopWindowBinding.mRankCl.setOnClickListener { mWindow?.dismiss() }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        // Padding is recomputed on every show so the menu begins where the list begins. For
        // example, a list top at screen y 400 with a status bar of 60 px gives a top padding of
        // 340.
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mRankPopWindowBinding.mRankCl.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        // The header animation runs with true on show, and the dismiss listener runs it with
        // false.
        AnimationUtil.setRankAnimation(mBinding.mHeaderDesign.mTvRank, mBinding.mHeaderDesign.mIconRank, true)
        mWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View) {
        // INS gets four entries, XHS the same four plus "收藏", and PINTEREST replaces them with its
        // own three entries.
        val menuList = mutableListOf<String>()
        menuList.add("精选")
        menuList.add("最新")
        menuList.add("点赞")
        menuList.add("评论")
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            menuList.add("收藏")
        } else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
            menuList.clear()
            menuList.add("最新发布")
            menuList.add("收藏最多")
            menuList.add("点赞最多")
        }
        mRankPopWindowBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val popRankMenuAdapter = BaseRankAdapter()
        mRankPopWindowBinding.mRvRank.adapter = popRankMenuAdapter
        popRankMenuAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            mWindow?.dismiss()
            // The window is dismissed on every tap, but tapping the entry already selected sends
            // no new rank code.
            if (position == popRankMenuAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Labels map to rank codes, and "点赞" and "评论" send different codes for INS than for
            // other platforms. For example, "点赞" sends "2" on INS and "20" elsewhere.
            when (popRankMenuAdapter.data[position]) {
                "精选" -> mPresenter.changeRankStatus("0")

                "最新" -> mPresenter.changeRankStatus("1")

                "评论" -> if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                    mPresenter.changeRankStatus("3")
                } else {
                    mPresenter.changeRankStatus("21")
                }

                "点赞" -> if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                    mPresenter.changeRankStatus("2")
                } else {
                    mPresenter.changeRankStatus("20")
                }

                "收藏" -> if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                    mPresenter.changeRankStatus("22")
                }
                "收藏最多" -> mPresenter.changeRankStatus("70")
                "最新发布" -> mPresenter.changeRankStatus("1")
                "点赞最多" -> mPresenter.changeRankStatus("71")
            }
            // The header text and selected position are updated even for a label whose branch
            // sends no rank code.
            mBinding.mHeaderDesign.mTvRank.text = popRankMenuAdapter.data[position]
            popRankMenuAdapter.mSelectedPosition = position
            popRankMenuAdapter.notifyDataSetChanged()
        }
        // The list height is capped below 80% of the screen minus three 44dp rows. For example,
        // with a screen height of 2000 px and 44dp equal to 132 px, the cap is 1600 − 396 = 1204
        // px.
        mRankPopWindowBinding.mRvRank.maxHeight =
            AppUtils.getScreenHeight() * 0.8F - AppUtils.dp2px(44F) * 3F
        // The first entry is preselected so it agrees with the rank code lazyLoadData sent.
        popRankMenuAdapter.mSelectedPosition = 0
        popRankMenuAdapter.setNewData(menuList)
    }

    private fun setFilterNum() {
        // Before the panel is built, the count is taken as 0 and the badge is hidden.
        val selectNum = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (selectNum == 0) {
            mBinding.mHeaderDesign.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mHeaderDesign.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mHeaderDesign.mTvChooseNum.text = selectNum.toString()
        // The empty view is rebuilt after the badge changes because its texts depend on the
        // badge's visibility and text.
        setEmptyView()
    }

    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val layoutBinding = LayoutBaseEmptyBinding.bind(emptyView)
        // With no badge shown, the empty view shows the recommend tip. A count of "1" while the
        // gender still equals mStartGender also shows it; any other selection shows the
        // filter-empty title and detail.
        if (mBinding.mHeaderDesign.mTvChooseNum.visibility != View.GONE) {
            if (mBinding.mHeaderDesign.mTvChooseNum.text == "1" && mChooseResultParams["gender"] == mStartGender) {
                layoutBinding.mTvNoPictureTitle.visibility = View.GONE
                layoutBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            } else {
                layoutBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                layoutBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                layoutBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            layoutBinding.mTvNoPictureTitle.visibility = View.GONE
            layoutBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun showLoading() {
        (activity as? DesignDetailActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? DesignDetailActivity)?.hideLoading()
    }

    /**
     * This page's choices in the design filter panel; the panel opens on a copy of them.
     */
    var mParamMap = HashMap<String, String>()

    /**
     * The panel's choices for this page: kept, put into the request params, and the list reloaded.
     */
    fun onChooseTypeResult(paramMap: HashMap<String, String>) {
        mParamMap = paramMap
        // The new entries are added to mParam without clearing it, so keys from earlier panel or
        // filter choices stay in the request.
        mPresenter.mParam.putAll(paramMap)
        mPresenter.getFirstPictureList(true)
    }

}
