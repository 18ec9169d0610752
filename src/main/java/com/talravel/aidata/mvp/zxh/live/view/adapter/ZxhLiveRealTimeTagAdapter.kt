/*
 * Binds each ZxhHostDataInfoBean row of the tag list: the title goes straight into tvTitle, and
 * item.number is written into tvValue through one of two NumberUtils extensions, chosen per item
 * by its isAmount flag.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.utils.NumberUtils
import kotlinx.android.synthetic.main.adapter_zxh_live_realtime_tag.view.*

class ZxhLiveRealTimeTagAdapter :
    BaseQuickAdapter<ZxhHostDataInfoBean, BaseViewHolder>(R.layout.adapter_zxh_live_realtime_tag) {
    override fun convert(helper: BaseViewHolder, item: ZxhHostDataInfoBean) {
        helper.itemView.apply {
            tvTitle.text = item.title
            tvValue.setText(
                if (item.isAmount) {
                    NumberUtils.getZxhAmountNumber(item.number)
                } else {
                    NumberUtils.getZxhNumber(item.number)
                }
            )
        }
    }
}
