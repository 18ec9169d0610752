/*
 * Binds a goods card: cover image, title, shop logo and name, formatted price, sales volume and
 * sales amount. When enableBatchOp is set, each card also shows a selection icon and a clickable
 * mask. The icon's selected state comes from item.isBatchOpSelected, and clicks on the mask are
 * reported through the adapter's child-click mechanism.
 */
package com.talravel.aidata.mvp.zxh.goods.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.databinding.AdapterZxhGoodsBinding
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhPrice
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.getSpanPrice
import com.talravel.aidata.widget.changeVisibleState

open class ZxhGoodsAdapter(
    override var enableBatchOp: Boolean = false
) : BaseQuickAdapter<ZxhBaseGoodsBean, BaseViewHolder>(R.layout.adapter_zxh_goods),
    IAdapterBatchFunction {

    override fun convert(helper: BaseViewHolder, item: ZxhBaseGoodsBean) {
        val binding = AdapterZxhGoodsBinding.bind(helper.itemView)
        // A null picture URL, shop logo or shop name is replaced with an empty string before
        // loading or display.
        GlideUtil.loadRoundedImage(item.picUrl ?: "", binding.ivCover, radius = AppUtils.dp2px(4f))
        binding.tvTitle.text = item.itemTitle
        val authorInfo = item.shopInfo
        GlideUtil.loadUserCircle(mContext, authorInfo?.shopLogo ?: "", binding.ivAvatar)
        binding.tvAuthorName.text = authorInfo?.shopName ?: ""
        binding.ptvPrice.text = SpanUtils.getSpanPrice("¥",
            NumberUtils.getZxhPrice(item.disPrice).orEmpty(), 0.75f)
        binding.mTvTagOneNumber.text =
            AppUtils.changeNumberSignSpannableString(NumberUtils.getZxhNumber(item.aggSaleVolume))
        binding.mTvTagTwoNumber.text =
            AppUtils.changeNumberSignSpannableString(NumberUtils.getZxhAmountNumber(item.aggSaleAmount))

        binding.ivSelectState.changeVisibleState(enableBatchOp)
        binding.selectMask.changeVisibleState(enableBatchOp)
        binding.ivSelectState.isSelected = item.isBatchOpSelected

        // Because holders are recycled, the mask id has to be removed when batch mode is off.
        // Otherwise a holder bound earlier with batch mode on would keep reporting clicks on the
        // mask.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.select_mask)
        } else {
            helper.childClickViewIds.remove(R.id.select_mask)
        }
    }
}
