/*
 * Hosts a searchable library list on top of ZxhBaseLibFragment. It creates the list sub-fragment
 * and plugs this library's register, converter and data fetcher into the filter dialog. It also
 * adds an industry drop-down outside the dialog, whose choice is written to mOutFilterController
 * under "otherParams"/"brandCateList" and shown on the label. A typed keyword becomes the
 * "brandSearchLike" parameter. The popup manager is created only in
 * initGenderIndustryPopupManager, so that method must run before the drop-down can be expanded.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import android.os.Bundle
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand.ZxhBrandLibDataFetcher
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand.ZxhBrandLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand.ZxhBrandLibItemParamsConvert
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlin.math.roundToInt

/**
 * 知小红 品牌库
 */
class ZxhSearchBrandFragment : ZxhBaseLibFragment() {

    /**
     * Lateinit, so reading it in the expand or item-click callbacks before
     * initGenderIndustryPopupManager assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager


    override fun createSubFragment(): BaseFragment {
        return ZxhBrandListFragment().also {
            it.arguments = Bundle().apply {
                // The Config travels as a Parcelable under "extra_key_config", and
                // requestSearchListCondition is read once, here, when the sub-fragment is created.
                putParcelable(
                    "extra_key_config",
                    ZxhBaseListFragment.Config().apply {
                        firstLazyLoadDataCondition = requestSearchListCondition
                    }
                )
            }
        }
    }

    override fun getFilterName(): String {
        return "知小红-品牌库" + mEnterType
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Runs after super so the base defaults are in place first; any "metricDate" the base set
        // is replaced by "recent_30".
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Called after super, so these three parts are attached to the dialog the base has already
        // set up.
        mFilterFragment
            .setFilterItemRegister(ZxhBrandLibFilterItemRegister())
            .setDataParamsConvert(ZxhBrandLibItemParamsConvert())
            .setDataFetcher(ZxhBrandLibDataFetcher())
    }

    override fun initWidget() {
        super.initWidget()
        requireView().findViewById<DropDownView>(R.id.mDvIndustry)
            .setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    mGenderIndustryPopupManager.showPopupWindow(requireView().findViewById(R.id.mClFilter))
                }

                // Left empty because collapsing is driven by the popup's dismiss listener below,
                // which calls shrink on the same drop-down.
                override fun onShrink() {

                }
            })
    }

    override fun initGenderIndustryPopupManager() {
        // Popup positions index into rankList, so the adapter data and the lookup in the click
        // handler must come from this same list.
        resources.getStringArray(R.array.array_zxh_brand_lib_industry)
            .toList<String>().let { rankList ->
                mGenderIndustryPopupManager = SimpleRankPopupManager(
                    mContext!!, callback = object : SimpleRankPopupManager.OnDropDownPopupCallback {
                        override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                            mGenderIndustryPopupManager.setSelect(position)
                            val industry = rankList[position]
                            mOutFilterController.setFilterResult(
                                "otherParams",
                                "brandCateList",
                                industry.run {
                                    // An entry that checkIsUnLimit accepts sends an empty list,
                                    // which clears the industry filter; any other entry, e.g.
                                    // position 3, sends a one-element list holding rankList[3].
                                    if (checkIsUnLimit()) {
                                        emptyList<String>()
                                    } else {
                                        listOf(this)
                                    }
                                })

                            updateIndustryView(rankList[position])
                        }

                        override fun configWindows(window: PopupWindow) {
                            // Dismissing the popup in any way, including tapping outside, shrinks
                            // the drop-down so its expanded state stays in step with the popup.
                            window.setOnDismissListener {
                                requireView().findViewById<DropDownView>(R.id.mDvIndustry).shrink()
                            }
                        }
                    }, themeStrategy = ZxhThemeStrategy
                )

                // Caps the popup at 60% of the screen height, e.g. a 2400 px screen gives 1440 px.
                val dimension = (AppUtils.getScreenHeight() * 0.6f).roundToInt()
                mGenderIndustryPopupManager.mMaxHeight = dimension
                mGenderIndustryPopupManager.setAdapterData(rankList)

                // A blank industry falls through to ifBlank, so the label starts on the default
                // "行业" text.
                updateIndustryView("")
            }
    }


    fun updateIndustryView(industry: String) {
        requireView().findViewById<DropDownView>(R.id.mDvIndustry).setContent(
            if (industry.checkIsUnLimit()
            ) {
                "行业"
            } else {
                industry.ifBlank {
                    "行业"
                }
            }
        )
    }


    override fun generateSearchParams(keyword: String): Map<String, Any> {
        return mapOf(
            "brandSearchLike" to keyword
        )
    }

    override fun getDefaultRankName(): String =
        "本期互动量最多"

    override fun getRankDataSourceType(): String =
        "brandLib"


}
