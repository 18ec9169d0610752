/*
 * Binds each package bean into the item layout. Title and description fall back to empty text, and
 * the "new" tag follows shouldShowNew. The cover is either a flat gray placeholder or the remote
 * image with 8dp rounding on its top corners only.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState

class FindShopPackageAdapter : BaseQuickAdapter<FindShopPackageBean, BaseViewHolder>(
    R.layout.item_find_shop_package
) {

    override fun convert(helper: BaseViewHolder, item: FindShopPackageBean) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val tvNew = helper.getView<TextView>(R.id.tvNew)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvDescription = helper.getView<TextView>(R.id.tvDescription)

        tvTitle.text = item.title.orEmpty()
        tvDescription.text = item.description.orEmpty()
        tvNew.changeVisibleState(item.shouldShowNew)

        // Blank URLs count as missing too, so whitespace-only values also get the placeholder.
        if (item.coverUrl.isNullOrBlank()) {
            // Loading the color through Glide into the same view replaces any earlier image
            // request on this recycled ImageView.
            Glide.with(ivCover).load(AppUtils.getDrawable(R.color.gray_f2)).into(ivCover)
        } else {
            // Only the top corners are rounded
            GlideUtil.loadRoundedImage(
                item.coverUrl,
                ivCover,
                tl = AppUtils.dp2px(8f).toFloat(),
                tr = AppUtils.dp2px(8f).toFloat(),
                bl = 0f,
                br = 0f
            )
        }
    }
}
