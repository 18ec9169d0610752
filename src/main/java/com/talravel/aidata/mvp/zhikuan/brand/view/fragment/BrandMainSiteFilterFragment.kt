/*
 * Shows a brand's image list under a row of site tabs, one per platform, with a gender picker and
 * a per-platform filter sheet above it. The host passes the brand's platforms to setSiteList.
 * Local platforms are kept directly, and standalone sites are fetched by id. onGetSites then fills
 * the tabs and the dropdown once and switches to the first site. Each site switch, gender change
 * or filter result is written into mOutFilterController for the hosted HomeZhiKuanPicListFragment.
 * mCurrentPlatform, built through the cache, supplies default params and the filter sheet.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.databinding.FragmentBaseOuterFilterLayerBinding
import com.talravel.aidata.databinding.LayoutFilterBrandMainSiteBinding
import com.talravel.aidata.mvp.aidata.home.model.SiteBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSitePicListPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.DataSourceSelectorManager
import com.talravel.aidata.mvp.aidata.home.view.support.TagItem
import com.talravel.aidata.mvp.aidata.home.view.support.platform.PlatformCache
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.support.platform.BrandPlatformFactory
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.scrollToCenter
import com.talravel.aidata.widget.changeVisibleState

class BrandMainSiteFilterFragment: BaseOuterFilterFragment(), OnZxhFilterParentListener {

    /**
     * Sent as "industry" in otherParams; it is set to empty on every site switch, together with
     * the title reset in resetGender.
     */
    var mGender = ""

    /**
     * Lets a tap on the already current tab get past isInterceptSwitchSitePlatform. It starts
     * true, setGender sets it true, and switchSitePlatform clears it at its end.
     */
    private var isGenderChanged = true

    /**
     * Tab order: local platforms first, then standalone sites appended by the callback. Tab titles
     * are mapped back to a platformId by the first site with an equal title.
     */
    private val mSiteList = arrayListOf<SiteBean>()

    /**
     * Created only on the first setSiteList call, so it keeps the brand from that call.
     */
    private var mSiteCallBack: SitePlatformDataSource.OnResultCallback? = null

    /**
     * Starts false and goes into the sub-fragment's config; onGetSites updates it to true once the
     * tabs and platform params are in place.
     */
    private val mSubFragmentFirstLazyLoadDataCondition
            = ZxhBaseListFragment.Config.ParamsFirstLazyLoadDataCondition(false)

    private lateinit var mBinding: FragmentBaseOuterFilterLayerBinding

    lateinit var mFilterBinding: LayoutFilterBrandMainSiteBinding

    private val mPlatformFactory = BrandPlatformFactory()
    /**
     * Builds a platform on the first switch to its id; it needs the activity and mView to exist by
     * then.
     */
    private val mPlatformCache = PlatformCache { platformId -> mPlatformFactory.getPlatform(activity as BaseActivity, mView!!, platformId)}
    /**
     * Platform ids that setSiteList names locally through AppUtils; any other id is treated as a
     * standalone site to fetch.
     */
    private val mInitSitePlatformIdList by lazy { arrayListOf(44, 51, 48, 42, 43) }

    private lateinit var mCurrentPlatform: BasePlatform

    private lateinit var mTabAdapter: HomeGoodsLibTypeAdapter

    private lateinit var mDataSourceSelector: DataSourceSelectorManager



    /**
     * mFilterBinding is assigned only when the stub inflates, so it must be inflated before
     * initWidget reads it.
     */
    override fun createViewByViewBinding() {
        mBinding = FragmentBaseOuterFilterLayerBinding.bind(requireView())
        mBinding.mFilterViewStub.setOnInflateListener { _, inflated ->
            mFilterBinding = LayoutFilterBrandMainSiteBinding.bind(inflated)
        }
    }

    override fun initVariables() {
        super.initVariables()
        mGender = arguments?.getString("gender")?: ""
    }

    override fun getFilterLayoutResId() = R.layout.layout_filter_brand_main_site

    override fun createSubFragment(): BaseFragment {
        val fragment = HomeZhiKuanPicListFragment()
        val bundle = Bundle()
        bundle.putBoolean("SHOW_LIST_GUIDE", false)
        bundle.putBoolean("enable_trial_limit", false)
        bundle.putParcelable("extra_key_config", ZxhBaseListFragment.Config().apply {
            firstLazyLoadDataCondition = mSubFragmentFirstLazyLoadDataCondition
            batchOpDataPackConfig = BatchOpDataPackConfig(HomeZhiKuanPicListFragment::class.java)
        })
        // Registers this fragment as the list's parent listener.
        fragment.setChildPresenter(HomeSitePicListPresenter())
        fragment.mOnZxhFilterParentListener = this
        fragment.arguments = bundle
        return fragment
    }

    override fun initWidget() {
        super.initWidget()
        initTopTabLayout()
        initDataSourceSelectorManager()
        initFilterView()
        mFilterBinding.mViewStyleDown.setOnClickListener {
            //设置选中ID
            mDataSourceSelector.setSelectById(mSiteList.filter { it.title == mTabAdapter.mSelectTitle }.first().platformId)
            mDataSourceSelector.showPopupWindow(mFilterBinding.mViewStyleDown)
        }

        mFilterBinding.mViewTitle.setOnClickListener {
            if (activity is BrandMainDetailActivity){
                (activity as BrandMainDetailActivity).showDialog(mGender,mCurrentPlatform.platformId.toInt(),mFilterBinding.mTvDown,mFilterBinding.mTvTitle){
                    setGender(it?:"")
                }
            }
        }
    }

    private fun initTopTabLayout(){
        mTabAdapter = HomeGoodsLibTypeAdapter()
        mFilterBinding.mRvTab.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mFilterBinding.mRvTab.adapter = mTabAdapter
        // Resolves the tapped title to its platformId, switches site, then highlights and centres
        // the tab.
        mTabAdapter.setOnItemClickListener { _, view, position ->
            val title = mTabAdapter.getItem(position) ?: return@setOnItemClickListener
            mSiteList.filter { title == it.title }.first().platformId?.let { switchSitePlatform(it) }
            mTabAdapter.selectItem(position)
            scrollTabLayoutToPosition(position, view)
        }
    }

    override fun loadData(){
        // Covers the case where setSiteList ran before the tab adapter existed; the guard in
        // onGetSites stops a second fill.
        super.loadData()
        arguments?.getString("brand")?.let {
            onGetSites(mSiteList, it)
        }
    }

    private fun scrollTabLayoutToPosition(position: Int, tabView: View? = null){
        mTabAdapter.selectItem(position)
        (mFilterBinding.mRvTab.layoutManager as? LinearLayoutManager)?.scrollToCenter(position, tabView)
    }

    private fun initDataSourceSelectorManager(){
        if (!this::mDataSourceSelector.isInitialized){
            mDataSourceSelector = DataSourceSelectorManager(requireActivity(), object : DataSourceSelectorManager.OnDropDownPopupCallback{
                override fun configWindows(window: PopupWindow) {}
                override fun onItemClickListener(position: Int, item: TagItem) {
                    // Reuses the tab click path with a null view, so a dropdown pick switches the
                    // site just like a tab tap.
                    mTabAdapter.onItemClickListener.onItemClick(mTabAdapter, null, position)
                }
            })
        }
    }

    private fun initFilterView(){
        mFilterBinding.mFilterView.setOnClickListener {
            val mFilterFragment = mCurrentPlatform.mFilterFragment
            // Opens the platform's own filter sheet, seeded with the gender and platformId. Its
            // result is stored under "filter", and the badge count is refreshed.
            mFilterFragment.setFilterData(mutableMapOf(Pair("gender", mGender), Pair("platformId", mCurrentPlatform.platformId))){
                mOutFilterController.setFilterResult("filter", it)
                mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
            }.show(childFragmentManager, getFilterName())
        }
    }

    fun setGender(newGender: String) {
        // A repeated non-blank gender does nothing. A blank one still resets, which also marks the
        // gender as changed.
        if (newGender == mGender && newGender.isNotBlank()){
            return
        }
        mGender = newGender
        isGenderChanged = true
        resetFilterFragment()
        mOutFilterController.setFilterResult {
            it["otherParams"] = mutableMapOf(Pair("industry", mGender))
            it["filter"] = mutableMapOf<String, Any>()
        }
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // Gives the child the current gender as "industry" in its default params.
        fragment?.setFilterResult("otherParams", mapOf(Pair("industry", mGender)))
    }

    private fun onGetSites(sites: List<SiteBean>, brand: String) {
        // Runs once: it needs sites, and it returns as soon as the adapter holds any titles.
        if (sites.isEmpty() || mTabAdapter.data.size > 0){
            return
        }
        mTabAdapter.setNewData(sites.map { it.title })
        mTabAdapter.selectItem(0)
        mDataSourceSelector.setAdapterData(sites.map { TagItem(it.platformId, it.title) })
        mOutFilterController.setFilterResult {
            it["otherParams"] = mutableMapOf(Pair("brand", brand))
        }
        val defaultPlatformId = sites[0].platformId
        // Lets the sub-fragment do its first load now that a site is about to be chosen.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
        switchSitePlatform(defaultPlatformId)
        scrollTabLayoutToPosition(0)

        // Posted so the measure happens after layout. The dropdown group shows only when the tab
        // row can scroll either way, meaning the tabs overflow.
        mFilterBinding.mViewStyleDown.post {
            mFilterBinding.mGroupStyleDown.changeVisibleState(mFilterBinding.mRvTab.canScrollHorizontally(-1) || mFilterBinding.mRvTab.canScrollHorizontally(1))
        }
    }

    /**
     * Example: ids 44 and 99. 44 is in the local list and is added at once if its DL auth check
     * passes. 99 goes into positionList if standalone auth holds, and is fetched; the callback
     * appends its site and calls onGetSites.
     */
    fun setSiteList(list: List<PictureDetailBean.BrandPlatformNumDTOS>?, brand:String){
        if (mSiteCallBack == null){
            mSiteCallBack = object : SitePlatformDataSource.OnResultCallback{
                override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                    mSiteList.addAll(sitePlatforms.map { SiteBean(it.platformName?:"", it.platformId?:"") })
                    if (this@BrandMainSiteFilterFragment::mTabAdapter.isInitialized) {
                        onGetSites(mSiteList, brand)
                    }
                }
            }

            list?.forEach {
                if (mInitSitePlatformIdList.contains(it.platformId) && AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(it.platformId?:0))){
                    mSiteList.add(SiteBean(AppUtils.transPlatformIdIntoName(it.platformId?:0), "${it.platformId}"))
                }
            }
        }

        // Ids outside the local list, kept only with standalone-site auth and turned into strings
        // for the fetch.
        val positionList = list?.filter { !mInitSitePlatformIdList.contains(it.platformId) && AppUtils.checkHasStandaloneSitesAuth() }
            ?.map { "${it.platformId}"}
        if (positionList.isNullOrEmpty()) {
            if (this@BrandMainSiteFilterFragment::mTabAdapter.isInitialized) {
                onGetSites(mSiteList, brand)
            }
        }else{
            SitePlatformDataSource.getPlatformSitesInfoByIds(positionList, mSiteCallBack!!)
        }
    }

    /**
     * Example: while "44" is current and the gender is unchanged, tapping "44" does nothing. After
     * setGender, the same tap rebuilds the params with the gender cleared.
     */
    private fun switchSitePlatform(newPlatformId: String) {
        if (isInterceptSwitchSitePlatform(newPlatformId)) return
        val platform = mPlatformCache.generateOrGetPlatformById(newPlatformId)

        resetGender()

        // Clears earlier filters and rebuilds otherParams from the platform defaults plus
        // platformId and the now-empty gender.
        mOutFilterController.setFilterResult {
            it["filter"] = mutableMapOf<String, Any>()
            it["otherParams"] =
                platform.getDefaultParams().toMutableMap().apply {
                    put("platformId", newPlatformId)
                    put("industry", mGender)
                }
        }

        mCurrentPlatform = platform
        isGenderChanged = false
        resetFilterFragment()
    }

    private fun resetGender(){
        mGender = ""
        mFilterBinding.mTvTitle.text = "不限"
    }

    private fun isInterceptSwitchSitePlatform(newPlatformId: String) : Boolean{
        // Empty ids are also rejected, since a site whose platformId was null is stored with an
        // empty id.
        if (this::mCurrentPlatform.isInitialized && newPlatformId == mCurrentPlatform.platformId && !isGenderChanged){
            return true
        }
        if (newPlatformId.isEmpty()){
            return true
        }
        return false
    }

    /**
     * mCurrentPlatform is lateinit, so this expects a site switch to have run first.
     */
    private fun resetFilterFragment(){
        // fragment 实例化了的情况下 再回调筛选数量 要不然展示实例化时的 默认数量 0
        mCurrentPlatform.resetFilterFragment()
        if (mCurrentPlatform.isFilterInit()){
            mFilterBinding.mFilterView.setNum(mCurrentPlatform.mFilterFragment.getFilterSelectedNum())
        }
    }

    override fun onGetData(map: Map<String, Any>) {

    }
}
