package com.talravel.aidata.mvp.aidata.home.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterQuickAccessBinding

/**
 * The paths of one quick-access group; each row shows the path and, for a frequently used one,
 * the “经常访问” tip.
 */
class QuickAccessSubAdapter : BaseQuickAdapter<QuickPathEntity, BaseViewHolder>(R.layout.adapter_quick_access) {

    override fun convert(helper: BaseViewHolder, item: QuickPathEntity) {
        val binding = AdapterQuickAccessBinding.bind(helper.itemView)
        binding.tvRoute.text = item.pathName
        binding.tvTip.text = if (item.type == QuickPathEntity.TYPE_FREQUENTLY) "经常访问" else "上次访问"
    }
}
