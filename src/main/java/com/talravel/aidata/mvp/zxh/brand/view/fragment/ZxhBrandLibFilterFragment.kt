/*
 * Sets up the brand-library filter screen on top of ZxhBaseLibFilterFragment by supplying its
 * data-source key, filter name, default sort label, zone rule and list sub-fragment, and by
 * plugging a register, a params converter and a fetcher into the filter dialog. It also adds an
 * industry dropdown. Expanding mDvIndustry opens a popup of industries read from a string array.
 * Picking one writes brandCateList under otherParams in mOutFilterController and relabels the
 * dropdown, and closing the popup collapses the dropdown again.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand.ZxhBrandLibDataFetcher
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand.ZxhBrandLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand.ZxhBrandLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlin.math.roundToInt

class ZxhBrandLibFilterFragment :
    ZxhBaseLibFilterFragment<BlankPresenter>() {

    override fun getRankDataSourceType(): String = "brandLib"

    override fun getFilterName(): String = "知小红-品牌库"

    override fun getDefaultSortName(): String = "本期互动量最多"

    override fun getCurrentZoneRule(): ZoneRule = ZoneRule("品牌库")

    override fun createSubFragment(): BaseFragment {
        return ZxhBrandListFragment()
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Runs after super, so this metricDate of recent_30 replaces any value the base class
        // filled in.
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The three collaborators are attached only after super has run, so mFilterFragment is set
        // up by the base call before they are chained onto it.
        mFilterFragment
            .setFilterItemRegister(ZxhBrandLibFilterItemRegister())
            .setDataParamsConvert(ZxhBrandLibItemParamsConvert())
            .setDataFetcher(ZxhBrandLibDataFetcher())
    }

    override fun initWidget() {
        super.initWidget()
        mFilterBinding.mDvIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            // Nothing to do on collapse; the popup's dismiss listener in configWindows calls
            // shrink instead.
            override fun onShrink() {

            }

            override fun onExpand() {
                // The popup anchors under mClFilter; this needs initGenderIndustryPopupManager to
                // have run first because the selector field is lateinit.
                mGenderIndustrySelector.showPopupWindow(mFilterBinding.mClFilter)
            }
        })
    }

    /**
     * Reading this before initGenderIndustryPopupManager assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGenderIndustrySelector: SimpleRankPopupManager
    override fun initGenderIndustryPopupManager() {
        // The adapter is fed this same list, so a click position indexes both the popup rows and
        // rankList.
        val rankList = resources.getStringArray(R.array.array_zxh_brand_lib_industry).toList()
        mGenderIndustrySelector = SimpleRankPopupManager(mContext!!, object :
            SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                mGenderIndustrySelector.setSelect(position)
                val selectIndustry = rankList[position]
                // Choosing an entry for which checkIsUnLimit is true sends an empty list, meaning
                // no category filter; any other entry sends a one-element list holding its name.
                mOutFilterController.setFilterResult(
                    "otherParams",
                    "brandCateList",
                    if (selectIndustry.checkIsUnLimit()) emptyList() else listOf(selectIndustry)
                )
                updateIndustryView(rankList[position])
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mFilterBinding.mDvIndustry.shrink()
                }
            }
        }, false, false, ZxhThemeStrategy)
            .apply {
                // Caps the popup at 60% of screen height, for example 2000 px gives 1200.
                mMaxHeight = (AppUtils.getScreenHeight() * 0.6f).roundToInt()
                setAdapterData(rankList)
            }
        // An empty string makes the dropdown start on its placeholder label.
        updateIndustryView("")
    }

    fun updateIndustryView(industry: String) {
        // Falls back to "行业" for blank text or an unlimited entry, so clearing the choice restores
        // the placeholder.
        mFilterBinding.mDvIndustry.setContent(if (industry.checkIsUnLimit() || industry.isBlank()) "行业" else industry)
    }

}
