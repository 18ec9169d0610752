/*
 * Loads one picture per row into ivImage. The screen width is passed to GlideUtil along with each
 * URL, and a null item is passed through as it is.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * The fabric detail pictures, one under the other at full width.
 */
class FabricDetailPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_fabric_detail_pic) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        GlideUtil.loadImage(item, helper.getView<ImageView>(R.id.ivImage), AppUtils.getScreenWidth())
    }
}
