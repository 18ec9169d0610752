/*
 * Binds each palette board to a list card showing its title, its owner's avatar and name, its
 * picture count with the update date, and up to four preview images. Clicks on the image area and
 * the name are registered as child clicks. Each of the four slots is filled from the matching
 * index of imageEntityDTOList. When the list is not empty, every slot sets both its image and its
 * video badge, so a recycled row does not show the previous board's pictures.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterPinterestPaletteBinding
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class PinterestPaletteAdapter : BaseQuickAdapter<PinterestPaletteBean, BaseViewHolder>(R.layout.adapter_pinterest_palette) {

    override fun convert(helper: BaseViewHolder, item: PinterestPaletteBean) {
        // Binds the row view that is already inflated rather than inflating a new layout.
        val viewBind = AdapterPinterestPaletteBinding.bind(helper.itemView)
        helper.addOnClickListener(R.id.mClImg, R.id.mTvName)
        //标题
        viewBind.tvTitle.text = item.boardName
        //头像 昵称
        GlideUtil.loadUserCircle(mContext, item.headImg, viewBind.mIvHead)
        viewBind.mTvName.text = item.userName
        //图片数量 更新时间
        viewBind.tvOtherInfo.text=StringBuilder().append("图片").append(item.picNum?:0).append(" · 更新时间").append(DateUtils.formatToYMD(item.updateTime)).toString()

        //图片
        val mIvOne = viewBind.mIvOne
        val mIvTwo = viewBind.mIvTwo
        val mIvThree = viewBind.mIvThree
        val mIvFour = viewBind.mIvFour
        val imgList = item.imageEntityDTOList
        // With no images, loads are cleared from all four views before the image area is hidden,
        // so recycled rows do not keep old pictures.
        if (imgList.isNullOrEmpty()) {
            //没有图片
            Glide.with(mIvOne).clear(mIvOne)
            Glide.with(mIvTwo).clear(mIvTwo)
            Glide.with(mIvThree).clear(mIvThree)
            Glide.with(mIvFour).clear(mIvFour)
            viewBind.mClImg.visibility = View.GONE
        } else {
            //有图片
            viewBind.mClImg.visibility = View.VISIBLE
            // The let here is not a safe call, so the block also runs for a missing slot or a null
            // url and shows the gray placeholder. For example, a two-image board fills slots one
            // and two and greys out slots three and four.
            imgList.getOrNull(0)?.mainUrl.let {
                if (it.isNullOrBlank()) {
                    Glide.with(mIvOne).load( AppUtils.getDrawable(R.color.gray_f2)).into(mIvOne)
                    viewBind.mIconVideoOne.visibility = View.GONE
                } else {
                    // GlideUtil.loadRoundedImage gets the url and the target view, plus 120dp and
                    // 4dp converted to pixels by AppUtils.dp2px.
                    GlideUtil.loadRoundedImage(it, mIvOne, AppUtils.dp2px( 120F), AppUtils.dp2px(4F))
                    // A blogType of 2 shows the video badge, and any other value or a missing
                    // pinterestDataDTO hides it.
                    val isVideo = imgList.getOrNull(0)?.pinterestDataDTO?.blogType==2
                    if (isVideo){
                        viewBind.mIconVideoOne.visibility = View.VISIBLE
                    }else{
                        viewBind.mIconVideoOne.visibility = View.GONE
                    }
                }
            }
            // Slots two to four repeat the same rules with indexes 1 to 3.
            imgList.getOrNull(1)?.mainUrl.let {
                if (it.isNullOrBlank()) {
                    Glide.with(mIvTwo).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvTwo)
                    viewBind.mIconVideoTwo.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(it, mIvTwo, AppUtils.dp2px(120F), AppUtils.dp2px(4F))
                    val isVideo = imgList.getOrNull(1)?.pinterestDataDTO?.blogType==2
                    if (isVideo){
                        viewBind.mIconVideoTwo.visibility = View.VISIBLE
                    }else{
                        viewBind.mIconVideoTwo.visibility = View.GONE
                    }
                }
            }
            imgList.getOrNull(2)?.mainUrl.let {
                if (it.isNullOrBlank()) {
                    Glide.with(mIvThree).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvThree)
                    viewBind.mIconVideoThree.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(it, mIvThree, AppUtils.dp2px( 120F), AppUtils.dp2px(4F))
                    val isVideo = imgList.getOrNull(2)?.pinterestDataDTO?.blogType==2
                    if (isVideo){
                        viewBind.mIconVideoThree.visibility = View.VISIBLE
                    }else{
                        viewBind.mIconVideoThree.visibility = View.GONE
                    }
                }
            }
            imgList.getOrNull(3)?.mainUrl.let {
                if (it.isNullOrBlank()) {
                    Glide.with(mIvFour).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvFour)
                    viewBind.mIconVideoFour.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(it, mIvFour, AppUtils.dp2px( 120F), AppUtils.dp2px(4F))
                    val isVideo = imgList.getOrNull(3)?.pinterestDataDTO?.blogType==2
                    if (isVideo){
                        viewBind.mIconVideoFour.visibility = View.VISIBLE
                    }else{
                        viewBind.mIconVideoFour.visibility = View.GONE
                    }
                }
            }
        }
    }
}
