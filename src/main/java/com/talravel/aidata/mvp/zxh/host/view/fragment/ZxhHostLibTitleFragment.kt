/*
 * Sets up the host-library screen on top of ZxhBaseLibFragment. It supplies the
 * ZxhHostListFragment shown under the filters, the host filter register, converter and fetcher,
 * and a default recent_30 metric window. It also provides a nickname-only search map, the default
 * rank name and the hostLib data-source tag.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment

import android.os.Bundle
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibDataFetcher
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibSearchFilterItemRegister
import com.talravel.aidata.widget.filter.base.FilterDialogFragment

class ZxhHostLibTitleFragment : ZxhBaseLibFragment() {

    override fun createSubFragment(): BaseFragment {
        return ZxhHostListFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("extra_key_config", ZxhBaseListFragment.Config().also {
                    // The list's first lazy load is gated by requestSearchListCondition, which is
                    // passed through the parcelable Config.
                    it.firstLazyLoadDataCondition = requestSearchListCondition
                })
            }
        }
    }

    override fun initWidget() {
        // This adds nothing beyond the base widget setup.
        super.initWidget()
    }

    override fun getFilterName(): String =
        "知小红-达人库$mEnterType"

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // This runs after super's defaults, so the recent_30 value takes precedence.
        mChooseInitParams["metricDate"] = "recent_30"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        //初始化筛选项
        mFilterFragment.setFilterItemRegister(ZxhHostLibSearchFilterItemRegister())
                .setDataParamsConvert(ZxhHostLibItemParamsConvert())
                .setDataFetcher(ZxhHostLibDataFetcher())
    }

    override fun generateSearchParams(keyword: String): Map<String, Any> {
        // The keyword is sent as nicknameSearchLike, and searchFieldList limits the search to the
        // NICKNAME field.
        return mapOf("nicknameSearchLike" to keyword, "searchFieldList" to listOf("NICKNAME"))
    }

    override fun getDefaultRankName(): String =
        "平均互动量最多"
    override fun getRankDataSourceType(): String =
        "hostLib"
}
