/*
 * Binds picture cards for a two-column grid. Each card is sized from its image's width and height,
 * marked as a video or a multi-image set, and given a long-press handler. convert calls bindView
 * and then bindPictureEvent, and subclasses may override either one or getPictureWidth. The
 * long-press callback is stored by longClickEvent and read only when the press happens, so
 * registering it after cards are bound still takes effect.
 */
package com.talravel.aidata.base

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

abstract class BasePictureAdapter constructor(activity: Activity, layoutRes: Int) :
    BaseQuickAdapter<BasePictureBean, BaseViewHolder>(layoutRes) {
    var mActivity: Activity = activity
    private var mOnLongClick: ((BasePictureBean) -> Unit)? = null

    open fun getPictureWidth(): Int {
        // Half the screen width after a 2dp gap: if 2dp is 6px on a 1080px screen, the result is
        // (1080 - 6) / 2 = 537px.
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(2f)) / 2
    }

    override fun convert(helper: BaseViewHolder, item: BasePictureBean) {
        bindView(helper, item)
        bindPictureEvent(item, helper)
    }

    fun longClickEvent(function: (BasePictureBean) -> Unit) {
        mOnLongClick = function
    }

    open fun bindPictureEvent(item: BasePictureBean, helper: BaseViewHolder) {
        helper.itemView.setOnLongClickListener {
            mOnLongClick?.invoke(item)
            // Returning true consumes the long press, even when no callback has been registered.
            true
        }
    }

    open fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        val ivPicture = helper.getView<ImageView>(R.id.ivBasePictureProduct)
        val ivVideoLabel = helper.getView<ImageView>(R.id.ivBasePictureVideoLabel)
        val ivMorePicture = helper.getView<ImageView>(R.id.ivBasePictureMoreLabel)

        //主图 or 封面图
        val pictureUrl = item.mainUrl ?: item.coverUrl ?: ""

        //计算加载显示的大小
        AppUtils.setRadiusPvLayParams(
            ivPicture,
            pictureUrl,
            item.width ?: 0,
            item.height ?: 0,
            getPictureWidth(),
            AppUtils.dp2px(4f)
        )

        //显示 InVideo 或者 图集
        val isVideo = item.xhsDataDTO?.noteType == "video"
        // Each branch sets both labels explicitly because recycled holders keep the previous
        // item's visibility. Video notes show only the video label, whatever their image counts.
        if (isVideo) {
            ivVideoLabel.visibility = View.VISIBLE
            ivMorePicture.visibility = View.GONE
        } else {
            ivVideoLabel.visibility = View.GONE
            // The card counts as multi-image if any source DTO reports more than one image, with
            // null DTOs or counts treated as 0. The masterpiece DTO uses imgNum instead of
            // imageNum.
            val isMorePicture = (item.xhsDataDTO?.imageNum ?: 0) > 1 ||
                    (item.retailDataDTO?.imageNum ?: 0) > 1 ||
                    (item.wholesaleDataDTO?.imageNum ?: 0) > 1 ||
                    (item.insItemDataDTO?.imageNum ?: 0) > 1 ||
                    (item.itemDataDTO?.imageNum ?: 0) > 1 ||
                    (item.dyItemDataDTO?.imageNum ?: 0) > 1 ||
                    (item.brandSelectedDataDTO?.imageNum ?: 0) > 1 ||
                    (item.streetSnapDataDTO?.imageNum ?: 0) > 1 ||
                    (item.dewuDataDTO?.imageNum ?: 0) > 1 ||
                    (item.weiboDataDTO?.imageNum ?: 0) > 1 ||
                    (item.insDataDTO?.imageNum ?: 0) > 1 ||
                    (item.standaloneSiteDataDTO?.imageNum ?: 0) > 1 ||
                    (item.fashionMasterpieceDataDTO?.imgNum ?: 0) > 1

            if (isMorePicture) {
                ivMorePicture.visibility = View.VISIBLE
            } else {
                ivMorePicture.visibility = View.GONE
            }
        }
    }

}
