/*
 * Resolves a quick-entry title to the drawable resource shown for it in the home list, matching on
 * the exact title text.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainQuickEntryAdapter

class HomeSelectedTitleIconRetriever : HomeMainQuickEntryAdapter.ITitleBasedImageRetriever {

    override fun getIcon(title: String): Int {
        // Matching is exact and case-sensitive, so any title not listed, such as a misspelled one,
        // falls back to the same icon as the second entry instead of failing.
        return when (title) {
            "知小红" -> R.drawable.ic_home_selected_fun_zxh
            "知小布" -> R.drawable.ic_home_selected_fun_zxb
            "趋势" -> R.drawable.ic_home_selected_fun_trend
            "风格" -> R.drawable.ic_home_selected_fun_style
            "最近访问" -> R.drawable.ic_home_selected_fun_recent
            "淘系" -> R.drawable.ic_home_selected_fun_taobao
            "抖音" -> R.drawable.ic_home_selected_fun_tiktok
            "站点" -> R.drawable.ic_home_selected_fun_site
            "INS" -> R.drawable.ic_home_selected_fun_ins
            "知款" -> R.drawable.ic_home_selected_zhikuan
            "面料供应" -> R.drawable.ic_home_selected_fabric_supply
            "监控动态" -> R.drawable.ic_home_selected_fun_monitor_type
            else -> R.drawable.ic_home_selected_fun_zxb
        }
    }

}
