/*
 * Binds search suggestion rows, where each GuessListBean shows a rounded logo, a name and a small
 * sign icon chosen by its type string. The type selects which nested bean supplies the data. A row
 * whose bean is null, or whose type matches no branch, is hidden by setting mCl to GONE. Because
 * rows are recycled, convert first resets the visibility, sign width, background and padding
 * before the branch-specific settings.
 */
package com.talravel.aidata.mvp.aidata.search.view.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemGuessListBinding
import com.talravel.aidata.mvp.aidata.search.model.GuessListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class GuessListAdapter : BaseQuickAdapter<GuessListBean, BaseViewHolder>(R.layout.item_guess_list) {
    override fun convert(helper: BaseViewHolder, item: GuessListBean) {
        val binding = ItemGuessListBinding.bind(helper.itemView)
        // Reset because an earlier binding of this recycled view may have hidden the row.
        binding.mCl.visibility = View.VISIBLE
        // The brand branch widens the sign to 20dp with a transparent background. This restores
        // the 16dp width and the white circle for other types, and skips the layout update when
        // the measured width already matches.
        if (item.type != "品牌" && binding.mIvSign.width != AppUtils.dp2px(16f)) {
            val lp = (binding.mIvSign.layoutParams as ConstraintLayout.LayoutParams)
            lp.width = AppUtils.dp2px(16f)
            binding.mIvSign.layoutParams = lp
            binding.mIvSign.setBackgroundResource(R.drawable.img_circle_bg_white_shape)
        }
        // The sign gets 1dp padding on every side, except for the two listed type values, which
        // get none.
        if (item.type != "小红书" && item.type != "品牌") {
            binding.mIvSign.setPadding(
                AppUtils.dp2px(1f),
                AppUtils.dp2px(1f),
                AppUtils.dp2px(1f),
                AppUtils.dp2px(1f)
            )
        }else{
            binding.mIvSign.setPadding(
                AppUtils.dp2px(0f),
                AppUtils.dp2px(0f),
                AppUtils.dp2px(0f),
                AppUtils.dp2px(0f)
            )
        }

        // Every known type needs its own nested bean; when that bean is null, the row is hidden
        // and binding stops there.
        when (item.type) {
            "Pinterest博主" -> {
                val bloggerBean = item.bloggerBean
                if (bloggerBean == null) {
                    binding.mCl.visibility = View.GONE
                    return
                }

                GlideUtil.loadRoundedImage(
                    bloggerBean.headImg,
                    binding.mIvLogo,
                    radius = AppUtils.dp2px(4f)
                )

                binding.mTvName.text= bloggerBean.nickName

                Glide.with(binding.mIvSign).load(R.drawable.ic_logo_pinterest).into(binding.mIvSign)
            }
            "品牌" -> {
                val brandBean = item.brandBean
                if (brandBean == null) {
                    binding.mCl.visibility = View.GONE
                    return
                }

                GlideUtil.loadRoundedImage(
                    brandBean.logo,
                    binding.mIvLogo,
                    radius = AppUtils.dp2px(4f),
                    error = R.drawable.bg_def_zk_brand
                )
                // A null brand name shows as an empty string.
                binding.mTvName.text = brandBean.brand ?: ""

                // Only this type widens the sign to 20dp; the check near the top of convert undoes
                // this when the view is reused for another type.
                val lp = (binding.mIvSign.layoutParams as ConstraintLayout.LayoutParams)
                lp.width = AppUtils.dp2px(20f)
                binding.mIvSign.setBackgroundResource(R.drawable.bg_translate_color)
                binding.mIvSign.layoutParams = lp
                Glide.with(binding.mIvSign).load(R.drawable.icon_zk_brand).into(binding.mIvSign)
            }
            "小红书博主" -> {
                val bloggerBean = item.bloggerBean
                if (bloggerBean == null) {
                    binding.mCl.visibility = View.GONE
                    return
                }

                GlideUtil.loadRoundedImage(
                    bloggerBean.headImg,
                    binding.mIvLogo,
                    radius = AppUtils.dp2px(4f)
                )

                // The name falls back through nickname, nickName and bloggerName to an empty
                // string, so the first non-null field wins; for example, nickname null and
                // nickName "a" shows "a".
                binding.mTvName.text = bloggerBean.nickname ?: bloggerBean.nickName ?: bloggerBean.bloggerName ?: ""

                Glide.with(binding.mIvSign).load(R.drawable.icon_xiaohongshu).into(binding.mIvSign)
            }
            "INS博主" -> {
                val bloggerBean = item.bloggerBean
                if (bloggerBean == null) {
                    binding.mCl.visibility = View.GONE
                    return
                }

                GlideUtil.loadRoundedImage(
                    bloggerBean.headImg,
                    binding.mIvLogo,
                    radius = AppUtils.dp2px(4f)
                )

                // Same fallback as above, but without the lowercase nickname field.
                binding.mTvName.text = bloggerBean.nickName ?: bloggerBean.bloggerName ?: ""

                Glide.with(binding.mIvSign).load(R.drawable.icon_ins).into(binding.mIvSign)
            }
            "淘系店铺" ->{
                val shopBean = item.shopBean
                // guessResult is read as a Gson LinkedTreeMap, the type Gson produces for an
                // untyped JSON object, so logoUrl and shopName are looked up by key; any other
                // type yields null and hides the row.
                val shopResultGuess = shopBean?.guessResult as? LinkedTreeMap<*,*>
                if (shopResultGuess == null) {
                    binding.mCl.visibility = View.GONE
                    return
                }

                GlideUtil.loadRoundedImage(shopResultGuess["logoUrl"] as String?,binding.mIvLogo, radius = AppUtils.dp2px(4f))
                binding.mTvName.text = shopResultGuess["shopName"] as String?
                Glide.with(binding.mIvSign).load(R.drawable.taobao).into(binding.mIvSign)
            }
            else -> {
                // Type values not listed above hide the row.
                binding.mCl.visibility = View.GONE
            }
        }
    }
}
