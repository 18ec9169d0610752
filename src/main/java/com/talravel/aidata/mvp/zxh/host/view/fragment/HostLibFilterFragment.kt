/*
 * Host-library list page with filters, set up differently for each tab according to the inherited
 * mTitle. On the "全部达人" tab it preselects industries passed in the activity intent and sorts by
 * "平均互动量最多" by default. On the "智能推荐" tab it gives its ZxhHostListFragment a recommend presenter.
 * The filter dialog gets this library's item register, params converter and data fetcher, and the
 * initial query parameters always include metricDate "recent_30".
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostLibRecommendFilterPresenter
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibDataFetcher
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.recover.HostLibParamsRecover
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

open class HostLibFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {

    /**
     * 产业标签默认选中
     */
    override fun setDefIndustryList() {
        // Runs only on the "全部达人" tab; if the intent has no "industryList" extra, nothing is
        // preselected.
        if (mTitle == "全部达人") {
            activity?.intent?.getStringArrayListExtra("industryList")?.let {
                updateIndustryView(it)
            }
        }
    }

    override fun createSubFragment(): BaseFragment {
        // Sets defaultSortName as a side effect, so getDefaultSortName returns the field's initial
        // "默认" until this method has run.
        defaultSortName = if (mTitle == "全部达人") "平均互动量最多" else "默认"
        return ZxhHostListFragment().apply {
            if (mTitle == "智能推荐") setChildPresenter(ZxhHostLibRecommendFilterPresenter())
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        // Replaces whatever presenter super.initPresenter set with the BlankPresenter object.
        mPresenter = BlankPresenter
    }

    override fun getFilterName(): String =
        "知小红-达人库"

    private var defaultSortName: String = "默认"

    override fun getDefaultSortName(): String = defaultSortName

    override fun getRankDataSourceType(): String =
        "hostLib"

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Set after the super call, so this value overwrites any "metricDate" the base class put
        // in.
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(ZxhHostLibFilterItemRegister())
            .setDataParamsConvert(ZxhHostLibItemParamsConvert())
            .setDataFetcher(ZxhHostLibDataFetcher())
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        // Uses the same "hostLib" source type that getRankDataSourceType returns.
        return HostLibParamsRecover(getRankDataSourceType())
    }
}
