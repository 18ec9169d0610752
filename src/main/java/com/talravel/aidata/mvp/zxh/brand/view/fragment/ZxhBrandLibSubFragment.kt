/*
 * Sets up the brand-library screen on top of ZxhBaseLibFragment. It supplies the list fragment
 * shown under the filters, the brand filter register, converter and fetcher, the search key, the
 * default rank name and the data-source tag. It also wires an industry drop-down. Expanding the
 * DropDownView opens a SimpleRankPopupManager popup anchored to mClFilter. Picking a row writes
 * the industry into mOutFilterController and relabels the drop-down, and dismissing the popup
 * collapses it again.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import android.os.Bundle
import android.view.View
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
import com.talravel.aidata.widget.filter.base.FilterDialogFragment
import kotlin.math.roundToInt

class ZxhBrandLibSubFragment : ZxhBaseLibFragment() {

    /**
     * This is lateinit and is assigned only in initGenderIndustryPopupManager, so that method must
     * run before the drop-down is expanded or a row is clicked.
     */
    private lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager

    /**
     * The list fragment receives a Config under "extra_key_config" whose
     * firstLazyLoadDataCondition is requestSearchListCondition, so its first load is gated by this
     * fragment's condition.
     */
    override fun createSubFragment(): BaseFragment {
        return ZxhBrandListFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("extra_key_config", ZxhBaseListFragment.Config().also {
                    it.firstLazyLoadDataCondition = requestSearchListCondition
                })
            }
        }
    }

    /**
     * The fixed prefix is joined with mEnterType, so each entry type gets its own filter name.
     */
    override fun getFilterName(): String =
        "知小红-品牌库$mEnterType"

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // This is set after super has filled the defaults, so the recent_30 metric window
        // overrides whatever value super put there.
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        //初始化筛选项
        mFilterFragment.setFilterItemRegister(ZxhBrandLibFilterItemRegister())
                .setDataParamsConvert(ZxhBrandLibItemParamsConvert())
                .setDataFetcher(ZxhBrandLibDataFetcher())
    }

    override fun initWidget() {
        super.initWidget()
        // This uses view!!, so it assumes the fragment view already exists. onShrink does nothing
        // because the popup's dismiss listener handles the collapse.
        view!!.findViewById<DropDownView>(R.id.mDvIndustry).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mGenderIndustryPopupManager.showPopupWindow(view!!.findViewById<View>(R.id.mClFilter))
            }

            override fun onShrink() {
            }
        })
    }

    override fun initGenderIndustryPopupManager() {
        val rankList = resources.getStringArray(R.array.array_zxh_brand_lib_industry).toList()
        mGenderIndustryPopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun configWindows(window: PopupWindow) {
                // Any dismissal, including a tap outside the popup, calls shrink, so the drop-down
                // never stays expanded without its popup.
                window.setOnDismissListener {
                    view!!.findViewById<DropDownView>(R.id.mDvIndustry).shrink()
                }
            }

            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                mGenderIndustryPopupManager.setSelect(position)
                val selectName = rankList[position]
                // An unlimited choice sends an empty brandCateList, which clears the industry
                // filter. Any other choice sends a one-element list: picking "X" sends
                // listOf("X").
                mOutFilterController.setFilterResult("otherParams", "brandCateList", if (selectName.checkIsUnLimit()) {
                    listOf()
                } else {
                    listOf(selectName)
                })
                updateIndustryView(rankList[position])
            }
        }, themeStrategy = ZxhThemeStrategy).also {
            // The popup is capped at 60% of the screen height. For example, a 2000px screen gives
            // a cap of 1200px.
            it.mMaxHeight = (0.6F * AppUtils.screenHeight).roundToInt()
            it.setAdapterData(rankList)
        }

        // Passing an empty string makes the drop-down start with the placeholder label.
        updateIndustryView("")
    }

    fun updateIndustryView(industry: String) {
        // Both a blank value and the unlimited option fall back to the placeholder "行业".
        view!!.findViewById<DropDownView>(R.id.mDvIndustry).setContent(if (industry.checkIsUnLimit() || industry.isBlank()) "行业" else industry)
    }

    override fun generateSearchParams(keyword: String): Map<String, Any> {
        // The keyword is sent only under brandSearchLike.
        return mapOf("brandSearchLike" to keyword)
    }

    override fun getDefaultRankName(): String =
        "本期互动量最多"

    /**
     * This tag identifies the brand-library rank data source.
     */
    override fun getRankDataSourceType(): String =
        "brandLib"

}
