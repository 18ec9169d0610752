package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

/**
 * Large quick-entry cards on the home tabs: one image card per entry title. Clicks are handled by
 * the tab through setOnItemClickListener, matching on the title.
 */
class HomeMainBigQuickEntryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_main_big_quick_entry) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<ImageView>(R.id.mIv).setImageResource(getEntryImage(item ?: ""))
    }

    private fun getEntryImage(title: String): Int {
        return when (title) {
            "找品牌" -> R.drawable.icon_quick_entry_find_brand
            "设计要素" -> R.drawable.icon_quick_entry_design_item
            "图案库" -> R.drawable.ic_quick_entry_pattern_lib
            "精选图案" -> R.drawable.ic_quick_entry_selected_pattern
            "监控台" -> R.drawable.icon_quick_entry_monitor
            "博主库" -> R.drawable.icon_quick_entry_host_lib
            "画板库", "款式库" -> R.drawable.icon_quick_entry_pic_lib
            "站点库" -> R.drawable.ic_quick_entry_site_lib
            "站点合辑" -> R.drawable.ic_quick_entry_pack
            else -> R.drawable.icon_quick_entry_custom
        }
    }
}
