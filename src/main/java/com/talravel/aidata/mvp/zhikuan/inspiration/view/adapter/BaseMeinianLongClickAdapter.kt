/*
 * Binds each long-press action label to its title text and an icon glyph picked by matching the
 * label exactly. The label is shown as given, and the icon comes from a string resource chosen by
 * the when block, so adding a new action means adding a branch or accepting the fallback icon.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMeinianLongClickBinding

class BaseMeinianLongClickAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_meinian_long_click) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        with(ItemMeinianLongClickBinding.bind(helper.itemView)) {
            mTvTitle.text = item
            // Matching is exact, so a label with extra spaces falls to else. The five download
            // labels share icon_download, "删除" and "移除" share icon_zk_clear, and both review
            // labels share one icon. Any unlisted label, including null, gets
            // icon_inspiration_collect.
            mIcon.text = when (item) {
                "下载" -> mContext.resources.getText(R.string.icon_download)
                "下载全部" -> mContext.resources.getText(R.string.icon_download)
                "下载原图" -> mContext.resources.getText(R.string.icon_download)
                "下载矢量图" -> mContext.resources.getText(R.string.icon_download)
                "下载高清图" -> mContext.resources.getText(R.string.icon_download)
                "图搜" -> mContext.resources.getText(R.string.icon_camera)
                "采买" -> mContext.resources.getText(R.string.icon_collect_buy)
                "屏蔽" -> mContext.resources.getText(R.string.icon_shield)
                "删除" -> mContext.resources.getText(R.string.icon_zk_clear)
                "移除" -> mContext.resources.getText(R.string.icon_zk_clear)
                "移动" -> mContext.resources.getText(R.string.icon_move_on)
                "批量" -> mContext.resources.getText(R.string.icon_batch_op)
                "不喜欢" -> mContext.resources.getText(R.string.icon_unlike)
                "审核" -> mContext.resources.getText(R.string.icon_check_new_member)
                "取消审核" -> mContext.resources.getText(R.string.icon_check_new_member)
                else -> mContext.resources.getText(R.string.icon_inspiration_collect)
            }
        }

    }

}
