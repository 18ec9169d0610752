/*
 * Shows a brand's pictures from one platform in a two-column grid, and lets the user narrow them
 * by gender, by the filter dialog, by a sort menu and, when there are several accounts, by blogger
 * account. inflateChooseInitParams turns the fragment arguments into a platform id and presenter
 * fields. That platform id then decides which filter register, parameter converter, sort labels
 * and starting rank status are used. Each user choice rewrites the presenter's mGender, mParam or
 * blogger list, then calls getFirstPictureList(true) to reload from the first page. setFilterNum
 * keeps the filter count badge and the empty-view wording in step with the current filter state.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentBrandMainInsDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.brand.model.InsBloggerDTO
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainInsParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainShopbopParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainDewuFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainFarfetchFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainInsPictureDetailFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainNAPFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainSHOPBOPFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainXhsPictureDetailFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.aidata.network.support.ApiConstants

/**
 * A lazy-loading picture fragment that implements the picture-detail view contract. The presenter
 * holds the platform id, gender, brand, rank status and request params, and this class only maps
 * UI events onto them.
 */
class BrandMainInsPictureDetailFragment:
    BasePictureLazyLoadFragment<FindPictureDetailPresent>(), FindPictureDetailContract.View {

    /**
     * Set in createViewByViewBinding; every header widget below is reached through it, so it must
     * not be read before that call.
     */
    lateinit var mBinding: FragmentBrandMainInsDetailBinding

    private var mPageId = ""

    /**
     * Platform ids that get shared handling: the Dewu filter register, a hidden sort menu with an
     * empty rank status, and their own rank codes for newest and comment sorting.
     */
    private val mInitList = arrayListOf(39, 7, 6)

    /**
     * Accounts offered in the account popup, filled by setAccountView. Popup row n maps to index n
     * - 1 because row 0 is the unrestricted entry.
     */
    private var mAccountList=ArrayList<InsBloggerDTO>()

    override fun createViewByViewBinding() {
        // Reading the delegate once here binds to the fragment's root view and keeps that binding
        // in mBinding.
        val binding by viewBinding(FragmentBrandMainInsDetailBinding::bind)
        mBinding = binding
    }

    override fun createAdapter(): BasePictureAdapter =
        ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)

    /**
     * Two columns laid out vertically, so items of different heights stagger.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


    override fun createItemDecoration(): RecyclerItemDecoration =
        RecyclerItemDecoration(72, AppUtils.dp2px(5f))

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun enableBatchOp(): Boolean = true

    override fun enablePageTrialLimit(): Boolean = false

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Picks the empty-state wording from the badge. A hidden badge means no filter is active, so
     * only the recommendation tip shows; a visible badge shows the filter title and detail tips.
     * Because it reads the badge, it must run after mTvChooseNum's visibility is set, as
     * setFilterNum does.
     */
    private fun setEmptyView() {
        val emptyView: View =
            layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val binding: LayoutBaseEmptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            binding.mTvNoPictureTitle.visibility= View.GONE
            binding.mTvNoPicture.text=getString(R.string.recommend_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility= View.VISIBLE
            binding.mTvNoPictureTitle.text=getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text=getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_main_ins_detail
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Copies the arguments into presenter state: type chooses the platform, title the gender,
     * brand the brand, and bloggerIdList the accounts to query. A missing string becomes empty and
     * a missing list becomes an empty list.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        val platformId: Int =
            when (arguments?.getString("type")) {
                getString(R.string.ins_trend) -> 11//ins动态
                getString(R.string.rank_red_booklet) -> 37//小红书笔记
                getString(R.string.ins_goods) -> 41//ins商品
                getString(R.string.farfetch) -> 43//farfetch
                getString(R.string.ssense) -> 44//ssense
                getString(R.string.musinsa) -> 51//musinsa
                getString(R.string.n_a_p) -> 42//nap
                getString(R.string.shopbop) -> 48//shopbop
                else -> AppUtils.transNameIntoPlatformId(arguments?.getString("type") ?: "")
            }
        mPresenter.init(platformId)
        mPresenter.mGender = arguments?.getString("title") ?: ""
        mPageId = arguments?.getString("pageId") ?: ""
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        // The argument list itself is kept; the account popup reads it again when the unrestricted
        // entry is chosen.
        mPresenter.initList(arguments?.getStringArrayList("bloggerIdList")?: arrayListOf())
    }

    fun getGender() = mPresenter.mGender

    /**
     * Sets the starting rank code for the platform. The sort menu later replaces it through the
     * same changeRankStatus call, and platforms not listed here start at 0.
     */
    override fun lazyLoadData() {
        when (mPresenter.mPlatformId) {//初始回显
            ApiConstants.PLATFORM_ID_INS -> mPresenter.changeRankStatus("30")//Ins动态
            ApiConstants.PLATFORM_ID_XHS -> mPresenter.changeRankStatus("30")//小红书笔记
            ApiConstants.PLATFORM_ID_MUSINSA, ApiConstants.PLATFORM_ID_SHOPBOP -> mPresenter.changeRankStatus("1")  //musinsa shopbop
            ApiConstants.PLATFORM_ID_N_A_P, ApiConstants.PLATFORM_ID_FARFETCH, ApiConstants.PLATFORM_ID_SSENSE -> mPresenter.changeRankStatus("1") //nap farfetch ssense
            ApiConstants.PLATFORM_ID_INS_ITEM-> mPresenter.changeRankStatus("0")
            ApiConstants.PLATFORM_ID_DEWU -> mPresenter.changeRankStatus("25")//dw
            else -> mPresenter.changeRankStatus("0")
        }
    }

    /**
     * setFilterNum runs after the header is built, so the badge and empty view show the dialog's
     * initial selection count.
     */
    override fun initWidget() {
        super.initWidget()
        initHeaderView()
        setFilterNum()
    }


    /**
     * Chooses the filter register by platform. Farfetch's register also serves ssense and musinsa.
     * Any other platform gets the Dewu register when it is in mInitList, and the ins register
     * otherwise. Every platform shares BrandMainDataFetcher.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val register: IFilterItemRegister =
            when (mPresenter.mPlatformId) {
                ApiConstants.PLATFORM_ID_XHS -> BrandMainXhsPictureDetailFilterItemRegister()//品牌详情小红书笔记
                ApiConstants.PLATFORM_ID_DEWU -> BrandMainDewuFilterItemRegister(supportActivity)//得物
                ApiConstants.PLATFORM_ID_N_A_P -> BrandMainNAPFilterItemRegister()//nap详情
                ApiConstants.PLATFORM_ID_FARFETCH -> BrandMainFarfetchFilterItemRegister()//farfetch详情
                ApiConstants.PLATFORM_ID_SSENSE -> BrandMainFarfetchFilterItemRegister()//ssense详情
                ApiConstants.PLATFORM_ID_SHOPBOP -> BrandMainSHOPBOPFilterItemRegister()//shopbop详情
                ApiConstants.PLATFORM_ID_MUSINSA -> BrandMainFarfetchFilterItemRegister()//musinsa详情
                else -> {
                    if (mInitList.contains(mPresenter.mPlatformId) ) BrandMainDewuFilterItemRegister(
                        supportActivity
                    )//得物系列
                    else BrandMainInsPictureDetailFilterItemRegister()//品牌详情ins动态 //品牌ins商品
                }
        }
        //返回数据转换器
        val convert = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SHOPBOP) BrandMainShopbopParamsCovert()
        else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) BrandMainInsParamsCovert()
        else BrandMainParamsCovert()
        // Only shopbop and ins dynamic get their own converters; every other platform uses
        // BrandMainParamsCovert.
        mFilterFragment.setFilterItemRegister(register)//设置筛选项注册器
            .setDataFetcher(BrandMainDataFetcher())
            .setDataParamsConvert(convert)
    }

    /**
     * Shows the selected-filter count on the badge. A count of zero hides the badge, and any other
     * count shows it; for example, three selected items show "3". The empty view is rebuilt last
     * because its wording depends on this visibility.
     */
    fun setFilterNum() {
        val itemCount = mFilterFragment.getFilterSelectedNum()
        if (0 == itemCount) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = itemCount.toString()
        setEmptyView()
    }


    /**
     * initAccount runs last in the header setup and is the only place mAccountList decides whether
     * the account dropdown is shown.
     */
    private fun initHeaderView() {
        initRb()
        mBinding.mTvTitle.visibility = View.VISIBLE
        mBinding.mTvDown.visibility = View.VISIBLE
        // The host activity is cast to BrandMainDetailActivity for its gender dialog, so this
        // fragment only works inside that activity. A gender pick discards every filter param,
        // resets the filter dialog when it reports itself initialized, and reloads from the first
        // page.
        mBinding.mViewTitle.setOnClickListener {
            (activity as BrandMainDetailActivity).showDialog(
                mPresenter.mGender,
                mPresenter.mPlatformId, mBinding.mTvDown, mBinding.mTvTitle
            ){
                // A null pick is shown and sent as "不限".
                mPresenter.mGender = it ?: "不限"
                mBinding.mTvTitle.text = mPresenter.mGender
                mPresenter.mParam.clear()
                mChooseResultParams.clear()
                if (isFilterInit()) {
                    mFilterFragment.resetAllFilterItemValue()
                }
                // mParam was just cleared, so this label matrix is whatever
                // convertDataToLabelMatrix builds from an empty map.
                val labelMatrix: MutableList<Map<String, Any>> = ArrayList()
                QuickAccessExtraParamsUtils.convertDataToLabelMatrix(
                    labelMatrix,
                    mPresenter.mParam
                )
                mPresenter.mParam
                    .put("labelMatrix", labelMatrix)
                mPresenter.getFirstPictureList(true)
                // Runs after the reset, so the badge and empty view reflect the reset filter.
                setFilterNum()
            }
        }
        mBinding.mViewChoose.setOnClickListener {
            // The dialog gets the current gender and platform id, in insertion order. Its result
            // goes to onChooseTypeResult, and getFilterName becomes the fragment tag.
            val filterData: MutableMap<String, Any> = LinkedHashMap()
            filterData["gender"] = mPresenter.mGender
            filterData["platformId"] = mPresenter.mPlatformId
            mFilterFragment.setFilterData(filterData) {
                onChooseTypeResult(it)
            }.show(childFragmentManager, getFilterName())
        }
        initAccount()
    }

    /**
     * The dropdown appears only with two or more accounts; with zero or one there is nothing to
     * choose. Because the list is checked only here, setAccountView must run before initWidget for
     * the dropdown to appear.
     */
    private fun initAccount(){
        if(mAccountList.size<=1){
            mBinding.mDvAccount.visibility = View.GONE
            return
        }
        // The width left for the selected name is the screen width minus 300 dp in pixels.
        mBinding.mDvAccount.setTextMaxWidth(AppUtils.getScreenWidth() - AppUtils.dp2px(300f))
        mBinding.mDvAccount.visibility = View.VISIBLE
        mBinding.mDvAccount.setOnDropDownCallback(object :
            DropDownView.OnDropDownCallback {
            override fun onShrink() {

            }

            // Expanding opens the account popup. Dismissing that popup shrinks the dropdown again
            // through the listener set in configWindows.
            override fun onExpand() {
               showCommentContainWordsManager()
            }
        })
    }
    //账号选择弹窗
    private lateinit var mContainBloggerPopupManager: SimpleRankPopupManager
    /**
     * The popup is built once and then reused. Account names are captured at that first build,
     * with "不限账号" at row 0 and each null nickname shown as an empty string.
     */
    private fun showCommentContainWordsManager() {
        if (!this::mContainBloggerPopupManager.isInitialized) {
            mContainBloggerPopupManager =
                SimpleRankPopupManager(
                    requireContext(),
                    object : SimpleRankPopupManager.OnDropDownPopupCallback {
                        override fun configWindows(window: PopupWindow) {
                            window.setOnDismissListener {
                                mBinding.mDvAccount.shrink()
                            }
                        }

                        // Choosing "不限账号" restores the full bloggerIdList from the arguments. Any
                        // other row n selects mAccountList[n - 1], so row 2 picks the second
                        // account's bloggerId, and an account without a bloggerId leaves the list
                        // empty. The label, a first-page reload and the highlighted row follow.
                        override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                            val data =
                                mContainBloggerPopupManager.getAdapterData()[position]
                            if (data == "不限账号") {
                                mPresenter.initList(arguments?.getStringArrayList("bloggerIdList"
                                )?: arrayListOf())
                            } else {
                                // 第0项为"不限账号"，账号列表从第1项开始
                                mPresenter.initList(arrayListOf<String>().apply {
                                    mAccountList.getOrNull(position - 1)?.bloggerId?.let { add(it) }
                                })
                            }
                            mBinding.mDvAccount.setContent(
                                data
                            )
                            mPresenter.getFirstPictureList(true)
                            mContainBloggerPopupManager.setSelect(position)
                        }
                    })
           val data= mAccountList.map {
                it.nickName?:""
            }
            // Popup height is capped at 60% of the screen height, truncated to whole pixels.
            mContainBloggerPopupManager.mMaxHeight = (AppUtils.getScreenHeight()*0.6).toInt()
            (arrayListOf("不限账号") + data).apply {
                mContainBloggerPopupManager.setAdapterData(this)
            }
        }
        mContainBloggerPopupManager.showPopupWindow(mBinding.mDvAccount)
    }

    /**
     * Replaces the account list with the given data; null leaves it empty.
     */
    fun setAccountView(data: List<InsBloggerDTO>?){
        mAccountList.clear()
        data?.let { mAccountList.addAll(it) }
    }


    /**************************************筛选回调Start***************************************/
    override fun getFilterName() = "品牌详情-${AppUtils.transPlatformIdIntoName(mPresenter.mPlatformId)}"


    /**
     * 筛选回调参数处理
     * */
    fun onChooseTypeResult(filterItem: Map<String, Any>) {
        // The old selection is dropped entirely, not merged. The new values go into
        // mChooseResultParams before setFilterNum, so the badge and empty view see them, and
        // mParam is then refilled from that copy.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        for ((key, value) in filterItem) {
            mChooseResultParams[key] = value
        }
        setFilterNum()
        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(mChooseResultParams)
        //标签矩阵
        val labelMatrix: MutableList<Map<String, Any>> = ArrayList()
        // The label matrix is derived from the filter values and sent under labelMatrix alongside
        // them.
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(
            labelMatrix, mPresenter.mParam
        )
        mPresenter.mParam
            .put("labelMatrix", labelMatrix)
        //        品类特殊处理
        mPresenter.mParam.put("categoryList", CategoryUtils
            .convertZkMultiCategoryToList((mChooseResultParams["category_datas"] as? Map<String, Any>) ?: emptyMap()))
        // The raw category_datas map has already been converted into categoryList, with an absent
        // or non-map value treated as empty. Removing the raw entry here leaves only the converted
        // list in the request.
        mPresenter.mParam.remove("category_datas")
        // The reload starts at the first page under the new params.
        mPresenter.getFirstPictureList(true)
    }

    /**************************************筛选回调END*****************************************/


    /*****************************************排序start***************************************/
    private var mWindow: PopupWindow? = null
    /**
     * Bound in showPopWindow at the same moment mWindow is created, so it is only read once
     * mWindow exists.
     */
    private lateinit var mRankWindowBinding: PopWindowRankMenuListBinding

    /**
     * Sort labels in menu order, filled by initRb and given to the adapter, so a clicked position
     * indexes straight into this list.
     */
    private var mRankList: ArrayList<String> = ArrayList()

    /**
     * The full-screen window is built on first use and then reused. The menu's top padding is the
     * list's on-screen y minus the status bar height, so the menu starts where the list starts;
     * for example, a list at 400 px under a 60 px status bar gets 340 px. Tapping the padded
     * background dismisses the window.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val pop = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindowBinding = PopWindowRankMenuListBinding.bind(pop)
            mWindow = PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv()
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mRankWindowBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mRankWindowBinding.mRankCl.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        // The rank arrow animates open here and is animated back by the dismiss listener.
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        mWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }


    private fun initRankRv() {
        mRankWindowBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = BaseRankAdapter()
        mRankWindowBinding.mRvRank.adapter = adapter
        // Every tap closes the window, and tapping the row that is already selected stops there
        // without reloading.
        adapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val rankType: String = mRankList[position]
            // Scrolls to the top only when the list has items.
            if (mPictureAdapter?.data
                    .isNullOrEmpty().not()
            ) {
                mRvList?.scrollToPosition(0)
            }
            // Maps the label and platform to a rank code. For example, 评论数降序 gives 3 on ins
            // dynamic, 27 on an mInitList platform and 21 elsewhere. 收藏量降序 and 销量降序 change the
            // status only on xhs and dewu, the only menus that list them.
            when (rankType) {
                "收藏量降序" -> {
                    if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {//品牌详情-小红书笔记
                        mPresenter.changeRankStatus("22")
                    }
                }
                "评论数降序" -> {
                    if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {//品牌详情-ins动态
                        mPresenter.changeRankStatus("3")//评论降序降序:3
                    }else if (mInitList.contains(mPresenter.mPlatformId)){
                        mPresenter.changeRankStatus("27")
                    } else mPresenter.changeRankStatus("21")
                }
                "精选" -> {
                    if (mPresenter.mPlatformId==ApiConstants.PLATFORM_ID_XHS||mPresenter.mPlatformId==ApiConstants.PLATFORM_ID_INS){
                        mPresenter.changeRankStatus("30")
                    } else mPresenter.changeRankStatus("0")
                }
                "最新发布" -> {
                    if (mInitList.contains(mPresenter.mPlatformId) || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU){
                        mPresenter.changeRankStatus("25")
                    } else mPresenter.changeRankStatus("1")
                }
                "销量降序" -> {
                    if (mPresenter.mPlatformId==ApiConstants.PLATFORM_ID_DEWU){
                        mPresenter.changeRankStatus("26")
                    }
                }
                "点赞数降序" -> {
                    if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {//品牌详情-ins动态
                        mPresenter.changeRankStatus("2")//点赞降序
                    }else mPresenter.changeRankStatus("20")
                }

            }
            // The header label and the highlighted row follow the tap for every label.
            mBinding.mTvRank.text = adapter.data[position]
            adapter.mSelectedPosition = position
            adapter.notifyDataSetChanged()
        }
        // The first row starts selected, matching the header text that initRb sets.
        adapter.mSelectedPosition = 0
        adapter.setNewData(mRankList)
    }

    /**
     * Hides the sort control for nap, farfetch, musinsa, ssense, shopbop, ins items and mInitList
     * platforms, and clears the rank status for the mInitList group. Other platforms get a
     * clickable menu: dewu offers newest, sales and comments, and the rest offer featured, newest,
     * likes and comments, with favorites added for xhs.
     */
    private fun initRb() {
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_N_A_P||mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_FARFETCH||
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA||mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SSENSE||mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_SHOPBOP || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM ||mInitList.contains(mPresenter.mPlatformId)) {
            if (mInitList.contains(mPresenter.mPlatformId)) mPresenter.mRankStatus = ""
            mBinding.mTvRank.visibility = View.GONE
            mBinding.mIconRank.visibility = View.GONE
        } else {
            mBinding.mTvRank.setOnClickListener { showPopWindow() }
            if (mPresenter.mPlatformId==ApiConstants.PLATFORM_ID_DEWU){
                mRankList.add("最新发布")
                mRankList.add("销量降序")
                mRankList.add("评论数降序")
                mBinding.mTvRank.text ="最新发布"
            }else{
                mRankList.add("精选")
                mRankList.add("最新发布")
                mRankList.add("点赞数降序")
                mRankList.add("评论数降序")
                if (ApiConstants.PLATFORM_ID_XHS == mPresenter.mPlatformId) {//品牌详情-小红书笔记
                    mRankList.add("收藏量降序")
                }
                mBinding.mTvRank.text ="精选"
            }

        }
    }


    /*****************************************排序END*****************************************/
}
