/*
 * Hosts a site detail list under an outer filter bar that has an industry dropdown and a filter
 * button, and passes filter choices to a child picture list fragment through mOutFilterController.
 * createSubFragment builds that list with a config bundle, a presenter and click tracking.
 * initWidget wires the industry popup and then the filter button. Picking an industry sets
 * mGender, resets the dialog's filter items, refreshes the selected-count badge and requests data
 * by industry. The filter dialog receives the current gender and platform id, and its result is
 * stored under "filter". getDefaultBundle seeds the initial request with the platform id list.
 */
package com.talravel.aidata.mvp.zhikuan.site.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSitePicListPresenter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.sort.HomeSiteFilterEntitySorter
import com.talravel.aidata.mvp.aidata.home.view.support.getPlatformId
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.site.view.fragment.filter.ZkSiteDetailFilterItemRegister
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.FilterView
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 站点详情
 * */
class ZkSiteDetailFilterFragment : BaseOuterFilterFragment() {
    /**
     * Assigned in initIndustryView, which initWidget calls. It must exist before any popup
     * callback runs, because the item click handler reads it.
     */
    protected lateinit var mIndustryPopupManager: SimpleRankPopupManager

    /**
     * Read lazily from the fragment arguments on first use. It feeds the click tracking params,
     * the filter dialog bundle and the default "platformIdList".
     */
    private val mPlatformId by lazy {
        arguments.getPlatformId()
    }

    /**
     * 不限
     * */
    private val GENDER_INDUSTRY_RANK_DEFAULT = "不限"

    override fun createSubFragment(): BaseFragment {
        return HomeZhiKuanPicListFragment().apply {
            val bundle = Bundle()
            // The child list reads its settings from the "extra_key_config" entry, so the key and
            // the Config type must match what the list expects.
            bundle.putParcelable("extra_key_config",
                ZxhBaseListFragment.Config().apply {
                    rvTopDpPadding = -1
                    batchOpDataPackConfig = BatchOpDataPackConfig(HomeZhiKuanPicListFragment::class.java)
                })
            arguments = bundle
        }.apply {
            setChildPresenter(HomeSitePicListPresenter())
            setClickEventWithParams(object : ZxhBaseListFragment.IClickEventParamsTransform<BasePictureBean> {
                override fun transform(target: BasePictureBean): Map<String, String> {
                    // A null image id is sent as an empty string, so the map never holds null.
                    return mapOf("imageId" to (target.imageGroupEntityId ?: ""))
                }
            }) { params: Map<String, String> ->
                val params = mutableMapOf("siteId" to mPlatformId).apply {
                    putAll(params)
                }
                BuriedPointUtil.buriedPoint(this.requireContext(), "site_detail_content_click", "站点详情_内容点击", params)
            }
        }
    }
    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_filter_zk_site_detail
    }
    override fun getFilterName(): String {
        return "知款站点详情"
    }
    override fun initWidget() {
        super.initWidget()
        initIndustryView()
        initFilterView()
    }
    /**
     * 行业性别筛选以及结果展示
     * */
    private fun initIndustryView() {
        val industryList =
            AppUtils.getStringArray(R.array.array_zk_site_detail_industry).toList()
        val industryRankDefault = GENDER_INDUSTRY_RANK_DEFAULT

        mIndustryPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mIndustryPopupManager.setSelect(position)
                    val industry = industryList[position]
                    // The unlimited option clears the gender sent to the filter dialog, while any
                    // other choice sends the industry label itself.
                    mGender = if (industry.checkIsUnLimit()) "" else industry

                    updateIndustryViewStatus(industry)
                    // Filter items chosen under the previous industry are cleared before the new
                    // request, and the badge is then refreshed to the count after the reset.
                    mFilterFragment.resetAllFilterItemValue()
                    requireView().findViewById<FilterView>(R.id.mFilterView)
                        .setNum(mFilterFragment.getFilterSelectedNum())
                    // Sends the raw label, including the unlimited option, unlike mGender, which
                    // becomes empty for it.
                    requestListByIndustry(industry)
                }

                override fun configWindows(window: PopupWindow) {
                    // Collapses the dropdown whenever the popup closes, including taps outside it,
                    // so the dropdown state matches the popup.
                    window.setOnDismissListener {
                        requireView().findViewById<DropDownView>(R.id.mDvIndustry).shrink()
                    }
                }
            }
        )
        // Caps the popup at 60% of screen height; for example, a 2000px screen gives 1200px.
        mIndustryPopupManager.mMaxHeight = (AppUtils.getScreenHeight() * 0.6).toInt()

        mIndustryPopupManager.setAdapterData(industryList)
        // indexOf returns -1 if the default label is missing from the array.
        mIndustryPopupManager.setSelect(industryList.indexOf(industryRankDefault))
        updateIndustryViewStatus(industryRankDefault)
        requireView().findViewById<DropDownView>(R.id.mDvIndustry)
            .setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    val dropdownView = requireView().findViewById<View>(R.id.mDvIndustry)
                    mIndustryPopupManager.showPopupWindow(dropdownView)
                }

                override fun onShrink() {
                }
            })
    }
    /**
     * Starts empty, which matches the unlimited default, and changes only when an industry is
     * picked.
     */
    private var mGender: String = ""

    /**
     * 通过行业请求数据
     * 把行业数据放入 otherParams 向下传递
     * */
    private fun requestListByIndustry(industry: String) {
        mOutFilterController.setFilterResult {
            // Writes a map holding only "industry" under "otherParams".
            it["otherParams"] = mutableMapOf("industry" to industry)
            // 清理顶层筛选数据
            it["filter"] = mutableMapOf<String, Any>()
        }
    }
    private fun updateIndustryViewStatus(industry: String) {
        requireView().findViewById<DropDownView>(R.id.mDvIndustry)
            .setContent(industry)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(ZkSiteDetailFilterItemRegister(supportActivity))
            .setDataFetcher(HomeStandaloneSiteDataFetcher())
            .setDataParamsConvert(HomeStandaloneSiteParamsConvert())
            .setFilterEntitySorter(HomeSiteFilterEntitySorter)
    }
    /**
     * 显示筛选项菜单
     * */
    private fun initFilterView() {
        requireView().findViewById<FilterView>(R.id.mFilterView)
            .setOnClickListener {
                val bundle = mutableMapOf<String, Any>().apply {
                    this["gender"] = mGender
                    this["platformId"] = mPlatformId
                }
                // The dialog gets the current gender and platform id. On confirm, the result
                // replaces "filter" and the badge shows the new selected count.
                mFilterFragment.setFilterData(bundle) {
                    mOutFilterController.setFilterResult("filter", it)
                    requireView().findViewById<FilterView>(R.id.mFilterView)
                        .setNum(mFilterFragment.getFilterSelectedNum())
                }.show(childFragmentManager, filterName)
            }
    }

    override fun getDefaultBundle(result: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(result)
        // Runs after the base defaults and adds a one-element platform id list. Nothing is added
        // when result is null.
        result?.setFilterResult("otherParams", mapOf("platformIdList" to listOf(mPlatformId)))
    }
}
