/*
 * Binds category beans to square grid cells that show a rounded cover image and the template name.
 * The cell side is computed once from the screen width. A blank cover falls back to a local
 * placeholder, and a real one is loaded from a URL sized to the cell.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideRoundedCornersCrop
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.item_worktab_opt.view.*

@Suppress("NAME_SHADOWING")
class WorkTabOptAdapter(activity: Activity) : BaseQuickAdapter<OptCategoryModelBean, BaseViewHolder>(R.layout.item_worktab_opt) {
    override fun convert(helper: BaseViewHolder, item: OptCategoryModelBean) {
        helper.apply {
            // Width and height are reassigned on every bind because recycled holders carry the
            // previous cell's params.
            val layoutParams = itemView.mIvHeader?.layoutParams
            layoutParams?.width = mWidth
            layoutParams?.height = mWidth
            // A null or blank cover shows the placeholder drawable with the same 12dp rounded crop
            // as remote images.
            if (item.frontCoverImg.isNullOrBlank()){
                val options = RequestOptions()
                    .transform(GlideRoundedCornersCrop(AppUtils.dp2px(12.toFloat())))
                Glide.with(itemView.mIvHeader)
                    .load(AppUtils.getDrawable(R.drawable.def_pic_empty))
                    .apply(options)
                    .into(itemView.mIvHeader)
            }else{
                // The URL is formatted for mWidth pixels, so the cell gets an image at its own
                // size.
                val url = AppUtils.formatPictureUrlFromPx(item.frontCoverImg, mWidth)
                GlideUtil.loadRoundedImage(mActivity,url,itemView.mIvHeader,12,R.drawable.def_pic_empty)
            }
            itemView.mTvTitle.text = item.templateName
        }

    }

    // Two columns share the screen minus 49dp of spacing, using integer division. For example,
    // 1080px wide with 49dp = 147px gives (1080 - 147) / 2 = 466px.
    private var mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(49f)) / 2
    var mActivity = activity
}
