/*
 * Binds each BrandTrendBean into a card whose picture height follows a 164:220 width-to-height
 * ratio of half the usable screen width. It loads the first blog entry's mainUrl as a rounded
 * image and fills the name, subtitle and date text. The subtitle format is chosen by mIsBrand,
 * which is set once at construction: either season plus gender, or a longer composed title.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

open class BrandTrendAdapter(isBrand: Boolean?, layoutRes: Int) : BaseQuickAdapter<BrandTrendBean,BaseViewHolder>(layoutRes) {

    /**
     * Set from the constructor's isBrand; a null argument leaves it true.
     */
    var mIsBrand = true

    init {
        mIsBrand = isBrand?:true
    }

    override fun convert(helper: BaseViewHolder, item: BrandTrendBean?) {
        // Half of the screen width minus 15dp; e.g. a 1080px screen at density 3 gives (1080 - 45)
        // / 2 = 517px.
        val dp = AppUtils.dp2px(15f)
        val screenWidth = AppUtils.getScreenWidth() - dp
        val width = screenWidth/2
        //宽高比 164 : 220
        val layoutParams = helper.itemView.findViewById<ImageView>(R.id.mIvPicture).layoutParams as ConstraintLayout.LayoutParams
        // Keeps the 164:220 ratio from the comment above; 517 / 164 * 220 = 693.5, truncated to
        // 693px.
        layoutParams.height = (width.toDouble()/164 * 220).toInt()

        val gender = item?.gender?:""

        val brand = item?.brand

        // Empty when the list is null or empty, or when the first entry's mainUrl is null.
        val url = if (item?.lastBlogList.isNullOrEmpty()) "" else item?.lastBlogList?.getOrNull(0)?.mainUrl?:""

        GlideUtil.loadRoundedImage(url,helper.itemView.findViewById<ImageView>(R.id.mIvPicture),width, AppUtils.dp2px(4f),null,R.color.gray_f2)

        helper.itemView.findViewById<TextView>(R.id.mTvName)?.text = if (!brand.isNullOrBlank()) brand else ""

        if (mIsBrand){
            helper.itemView.findViewById<TextView>(R.id.mTvChineseName)?.text = "${item?.season?:""}${gender}"
        }else{

            // The value "其他" is treated like a missing city and dropped from the title.
            val city = if (item?.city == "其他" || item?.city.isNullOrEmpty()) "" else item?.city
            val clothes = item?.gender?:""
            // The classify part is dropped when gender is one of the listed values or showClassify
            // is null or empty.
            val classify = if (clothes in listOf("鞋靴","童装","男鞋","女鞋","男童","女童")||item?.showClassify.isNullOrEmpty()) "" else item?.showClassify
            // The "合集" suffix is added only when brand, enName and cnName are all null or blank.
            val together = if (brand.isNullOrBlank()&&item?.enName.isNullOrBlank()&&item?.cnName.isNullOrBlank()) "合集" else ""
            helper.itemView.findViewById<TextView>(R.id.mTvChineseName)?.text = "${item?.season?:""}${city?:""}${classify?:""}${gender}发布会${together}"
        }

        helper.itemView.findViewById<TextView>(R.id.mTvDate)?.text = DateUtils.formatToYMD(item?.sourceTime)

    }

}
