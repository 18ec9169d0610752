/*
 * Goods tab of the host data analysis, with an analysis page and a list page that share the host
 * id; date picks from the tab bar reach only the analysis page, and the date selector is hidden
 * while the list page is showing.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostGoodsPresenter
import com.talravel.aidata.utils.FragmentHelper

/**
 * tiktok达人详情-商品
 */
class TikTokHostGoodsFragment : BaseTikTokHostDataAnalysisSubFragment<TikTokHostGoodsPresenter>() {

    override fun getOverViewInfoTitle(): String = "商品概况"

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)
    }

    /**
     * The sub-page is found by its title, so this string must match the entry in getSubTitleList;
     * if the lookup or cast fails, the date change is dropped.
     */
    override fun onTabDateItemSelected(dateBean: DateBean) {
        (getSubFragment("商品分析") as? HostGoodsAnalysisFragment)?.changeDate(dateBean.desc)
    }

    override fun getSubTitleList(): List<String> {
        return arrayListOf(
            "商品分析",
            "商品列表"
        )
    }

    override fun getSubFragmentList(): List<Fragment> {
        return arrayListOf<Fragment>().apply {
            // The analysis page starts on the default date's desc, or an empty string when there
            // is no default.
            add(
                FragmentHelper.newInstance(
                    HostGoodsAnalysisFragment::class.java,
                    mId, mutableMapOf(
                        "date" to (mDefaultDate?.desc ?: "")
                    )
                )
            )
            add(FragmentHelper.newInstance(HostGoodsListFragment::class.java, mId))
        }
    }

    override fun onSubPageSelect(position: Int) {
        mBinding.mDateSelectorView.visibility =
            if (mTitleList[position] == "商品列表") View.GONE else View.VISIBLE
        onUpdateFilterCount()
    }

}
