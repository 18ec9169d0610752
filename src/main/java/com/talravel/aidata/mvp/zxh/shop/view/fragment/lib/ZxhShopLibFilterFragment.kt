/*
 * Sets up the shop library filter screen on top of the shared library filter base. It adds the
 * shop list sub-fragment, the shop-specific filter register, params converter, data fetcher and
 * grouper, and sets a default metric date. The industry dropdown only works once the industry list
 * has loaded: that load builds a popup whose first row is 不限. Picking a row writes the industry
 * into the outer filter controller under "otherParams" and relabels the dropdown. Expanding the
 * dropdown opens the popup under the filter bar, and dismissing the popup collapses the dropdown
 * again.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.lib

import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.ZxhShopListFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib.ZxhShopDataFetch
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib.ZxhShopLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib.ZxhShopLibGrouper
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib.ZxhShopLibItemParamsConvert
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlin.math.roundToInt

class ZxhShopLibFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {

    /**
     * Assigned only when the industry list has loaded; expanding the dropdown before then
     * shows no popup.
     */
    lateinit var mGenderIndustrySelector: SimpleRankPopupManager

    override fun createSubFragment(): BaseFragment = ZxhShopListFragment()

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()

        // This is set after super, so it replaces any metricDate value the base defaults already
        // put in the map.
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.setFilterItemRegister(ZxhShopLibFilterItemRegister())
            .setDataParamsConvert(ZxhShopLibItemParamsConvert())
            .setDataFetcher(ZxhShopDataFetch())
            .setFilterEntityGrouper(ZxhShopLibGrouper)
    }

    override fun initWidget() {
        super.initWidget()
        // The !! throws if the fragment has no view yet, so this must run after the view is
        // created.
        view?.findViewById<DropDownView>(R.id.mDvIndustry)!!.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // If the popup is not built yet, the dropdown collapses right away so it does not
                // stay open with nothing shown.
                if (!this@ZxhShopLibFilterFragment::mGenderIndustrySelector.isInitialized) {
                    view?.findViewById<DropDownView>(R.id.mDvIndustry)?.shrink()
                    return
                }
                mGenderIndustrySelector.showPopupWindow(view?.findViewById<View>(R.id.mClFilter)!!)
            }

            override fun onShrink() {
            }
        })
    }

    override fun loadIndustry(dataCallback: (List<ZxhIndustryBean>?) -> Unit) {
        NetworkUtils.loadZxhGoodsIndustryList(this) {
            dataCallback(it)
        }
    }

    override fun initGenderIndustryPopupManager() {
        // The list is rebuilt only when data is non-null; on a null result the previous list is
        // kept and the popup is still built from it.
        loadIndustry { data ->
            data?.let {
                mIndustryList.clear()
                mIndustryList.add(
                    ZxhIndustryBean(
                        classifyName = "不限", classifyValue = "不限"
                    )
                )
                mIndustryList.addAll(data)
            }

            // The click callback uses position to index mIndustryList, so adapter rows follow that
            // list's order with 不限 at position 0.
            val names = mIndustryList.map { it.classifyName }.filterNotNull()
            mGenderIndustrySelector = SimpleRankPopupManager(
                mContext!!,
                object : SimpleRankPopupManager.OnDropDownPopupCallback {
                    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {

                        mGenderIndustrySelector.setSelect(position)
                        val industry = mIndustryList[position].classifyName ?: ""
                        // When checkIsUnLimit flags the name, an empty string is sent, which
                        // clears the industry filter; otherwise the row's classifyValue is sent.
                        mOutFilterController.setFilterResult(
                            "otherParams", "industry",
                            if (!industry.checkIsUnLimit()) mIndustryList[position].classifyValue else ""
                        )
                        updateIndustryView(industry)
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Closing the popup in any way, such as an outside tap or back, collapses
                        // the dropdown so its state matches the popup.
                        window.setOnDismissListener {
                            view?.findViewById<DropDownView>(R.id.mDvIndustry)!!.shrink()
                        }
                    }

                }, themeStrategy = ZxhThemeStrategy
            )
            // The popup is capped at 60% of the screen height; for example, a 2000 px screen gives
            // 1200.
            mGenderIndustrySelector.mMaxHeight =
                (AppUtils.getScreenHeight() * 0.6f).roundToInt()
            mGenderIndustrySelector.setAdapterData(names)

            // Before any selection, the label is reset to its placeholder.
            updateIndustryView("")
        }
    }

    fun updateIndustryView(industry: String) {
        // A blank or unlimited name shows the 行业 placeholder; any other name is shown as chosen.
        view?.findViewById<DropDownView>(R.id.mDvIndustry)!!.setContent(
            if (industry.checkIsUnLimit() || industry.isBlank())
                "行业"
            else
                industry
        )
    }

    override fun getFilterName(): String = "知小红-店铺库"

    override fun getDefaultSortName(): String = "本期销量降序"
    override fun getRankDataSourceType(): String = "shopLib"

    override fun getCurrentZoneRule(): ZoneRule = ZoneRule("店铺库")
}
