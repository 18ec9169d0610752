/*
 * Fills a dialog with one host's profile: avatar, name, account, gender icon, four counts,
 * optional info rows, tag lists, a linked shop and an intro. initView sizes the window and wires
 * the close button, while bindData copies a HostInfoBean into the views and returns the dialog.
 * Each optional row goes through streamerInfo, which hides a label and value pair whose value is
 * blank, "0" or "0.00". When one of two side-by-side rows is hidden, bindData re-anchors the other
 * to the parent edge so it fills the gap.
 */
package com.talravel.aidata.mvp.tiktok.host.view.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.databinding.DialogTiktokHostDetailBinding
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.area
import com.talravel.aidata.mvp.tiktok.host.model.fansGroupNumber
import com.talravel.aidata.mvp.tiktok.host.model.fansNumber
import com.talravel.aidata.mvp.tiktok.host.model.likeNumber
import com.talravel.aidata.mvp.tiktok.host.model.tikTokAccount
import com.talravel.aidata.mvp.tiktok.host.model.videoNumber
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper
import com.talravel.aidata.widget.changeVisibleState
import kotlin.math.roundToInt

class TikTokHostDetailDialog(context: Context) : BaseDialogV2<DialogTiktokHostDetailBinding>(
    context, R.layout.dialog_tiktok_host_detail,
    DialogTiktokHostDetailBinding::inflate
) {

    init {
        // Tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true)
    }

    override fun initView(contextView: View) {
        // Leaves a 20dp margin on each side; for example, a 1080px screen at 3x density gives 1080
        // - 2 * 60 = 960px.
        contextView.layoutParams.width =
            AppUtils.getScreenWidth() - 2 * AppUtils.dp2px(20f)
        contextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Caps the scrollable content height as a fraction of screen height; for example, a 2000px
        // screen gives 990px, and longer content scrolls.
        mBinding.nsvContent.setMaxHeight((AppUtils.getScreenHeight() * 0.49507388f).roundToInt())

        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Returns the same dialog so the call can be chained.
     */
    fun bindData(bean: HostInfoBean): TikTokHostDetailDialog {

        GlideUtil.loadUserCircle(context, bean.avatar, mBinding.ivAvatar)
        mBinding.tvHostName.text = bean.userName ?: ""
        mBinding.tvAccount.text = "抖音号：${bean.tikTokAccount}"

        // Gender "0" shows the female icon and "1" the male icon; any other value, null included,
        // hides the icon.
        if (bean.gender == "0") {
            mBinding.ivSex.visibility = View.VISIBLE
            Glide.with(mBinding.ivSex).load(R.drawable.icon_female).into(mBinding.ivSex)
        } else if (bean.gender == "1") {
            mBinding.ivSex.visibility = View.VISIBLE
            Glide.with(mBinding.ivSex).load(R.drawable.icon_male).into(mBinding.ivSex)
        } else {
            mBinding.ivSex.visibility = View.GONE
        }

        // Each count is split from its trailing unit and styled by wrapNumber.
        mBinding.tvFansNum.text = bean.fansNumber.wrapNumber()
        mBinding.tvVideo.text = bean.videoNumber.wrapNumber()
        mBinding.tvLikeNum.text = bean.likeNumber.wrapNumber()
        mBinding.tvFansGroup.text = bean.fansGroupNumber.wrapNumber()

        mBinding.tvAreaLabel.streamerInfo(mBinding.tvArea, bean.area)
        mBinding.tvAgeLabel.streamerInfo(mBinding.tvAge, bean.age ?: "")

        // If area is hidden but age is shown, the age label moves to the parent's left. In the
        // reverse case, the area value is pinned to the parent's right and its rightToLeft link is
        // cleared.
        if (bean.area.isBlank() && !bean.age.isNullOrBlank()) {
            (mBinding.tvAgeLabel.layoutParams as? ConstraintLayout.LayoutParams)?.leftToLeft =
                ConstraintLayout.LayoutParams.PARENT_ID
        } else if (bean.age.isNullOrBlank() && bean.area.isNotBlank()) {
            (mBinding.tvArea.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
            }
        }
        // The formatted sales score is computed once and reused. If it is hidden (blank or "0.00")
        // while the raw videoStarIndex is non-blank, the star index label takes the left slot.
        NumberUtils.getPercentNumber(bean.douyinStreamerDO?.scoreWithGoods).run {
            mBinding.tvSalePraiseLabel.streamerInfo(mBinding.tvSalePraise, this)
            mBinding.tvStarIndexLabel.streamerInfo(
                mBinding.tvStarIndex, NumberUtils.getPercentNumber(bean.videoStarIndex)
            )
            if ((this.isBlank() || this == "0.00") && !bean.videoStarIndex.isNullOrBlank()) {
                (mBinding.tvStarIndexLabel.layoutParams as? ConstraintLayout.LayoutParams)?.leftToLeft =
                    ConstraintLayout.LayoutParams.PARENT_ID
            }
        }


        // The shop group is shown only for a non-empty shop name. The click listener is set either
        // way and passes shopId, which may be null, under the "id" extra.
        val shopName = bean.relateDyShop?.shopName
        val shopNameIsNotEmpty = !shopName.isNullOrEmpty()
        mBinding.tvShopName.text = shopName
        mBinding.shopGroup.changeVisibleState(shopNameIsNotEmpty)
        mBinding.tvShopName.setOnClickListener {
            val intent = Intent(context, TiktokShopDetailActivity::class.java).apply {
                putExtra("id", bean.relateDyShop?.shopId)
            }
            context.startActivity(intent)
        }

        mBinding.tvRelativeBrandLabel.streamerInfo(
            mBinding.tvRelativeBrand, bean.relateBrand?.brand ?: ""
        )
        mBinding.tvAuthLabel.streamerInfo(
            mBinding.tvAuth, bean.douyinStreamerDO?.customVerify ?: ""
        )

        // The badge is visible only when customVerify is non-blank. Enterprise "1" wins over
        // isVerified "1": blue is chosen before yellow. If neither matches, the badge keeps the
        // image it already had.
        mBinding.ivSign.changeVisibleState(!bean.douyinStreamerDO?.customVerify.isNullOrBlank())

        when {
            bean.douyinStreamerDO?.enterprise == "1" -> {
                Glide.with(mBinding.ivSign).load(R.drawable.icon_host_rank_v_blue)
                    .into(mBinding.ivSign)
            }
            bean.douyinStreamerDO?.isVerified == "1" -> {
                Glide.with(mBinding.ivSign).load(R.drawable.icon_host_rank_v_yellow)
                    .into(mBinding.ivSign)
            }
        }

        mBinding.tvMcnLabel.streamerInfo(mBinding.tvMcn, bean.mcnData?.mcnName ?: "")

        // Shows the label and list only for a non-empty tag list, and builds a fresh horizontal
        // layout manager and adapter on each call.
        fun initTagLayout(label: View, rv: RecyclerView, tags: List<String>?) {
            val isNotEmpty = !tags.isNullOrEmpty()
            label.changeVisibleState(isNotEmpty)
            rv.changeVisibleState(isNotEmpty)

            if (isNotEmpty) {
                rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = FindShopTagsAdapter(R.layout.item_tiktok_host_tag)
                adapter.setNewData(tags)
                rv.adapter = adapter
            }
        }
        initTagLayout(
            mBinding.tvCategoryLabel, mBinding.tflCategory, bean.saleIndustryName
        )
        initTagLayout(
            mBinding.tvStyleLabel, mBinding.tflStyle, bean.douyinStreamerDO?.allStyleTags
        )

        // The formatted crawl date is still hidden by streamerInfo if it comes out blank.
        mBinding.tvIncludeTimeLabel.streamerInfo(
            mBinding.tvIncludeTime,
            DateUtils.formatToY_M_D_(bean.douyinStreamerDO?.crawledTime)
        )

        // briefStringroduction is used only when briefIntroduction is null, not when it is blank.
        // So a blank briefIntroduction hides the intro even if the other field has text.
        mBinding.tvIntro.text =
            "简介：" + (bean.briefIntroduction ?: bean.briefStringroduction ?: "")
        mBinding.tvIntro.changeVisibleState(
            !(bean.briefIntroduction ?: bean.briefStringroduction ?: "").isBlank()
        )
        // With the intro hidden, the content's bottom padding becomes 16dp so the last visible row
        // does not sit on the edge.
        if ((bean.briefIntroduction ?: bean.briefStringroduction ?: "").isBlank()) {
            mBinding.mClContent.setPadding(
                mBinding.mClContent.paddingLeft,
                mBinding.mClContent.paddingTop,
                mBinding.mClContent.paddingRight,
                AppUtils.dp2px(16f)
            )
        }

        return this
    }

    // Shows the label and its value only when the value is meaningful (not blank, "0" or "0.00")
    private fun View.streamerInfo(valueTv: TextView, value: String) {
        // The text is assigned even when both views are hidden.
        valueTv.changeVisibleState(!(value.isBlank() || value == "0" || value == "0.00"))
        this.changeVisibleState(!(value.isBlank() || value == "0" || value == "0.00"))
        valueTv.text = value
    }

    /**
     * For example, "12.5万" becomes "12.5 万" before SpanUtils styles it; a string without 万 or 亿 is
     * styled unchanged.
     */
    private fun String.wrapNumber(): CharSequence {
        var evaluateStr = this

        if (evaluateStr.endsWith("万") || evaluateStr.endsWith("亿")) {
            val sql = evaluateStr.subSequence(evaluateStr.length - 1, evaluateStr.length)
                .toString()
            // replace removes every occurrence of the unit character, not only the trailing one,
            // before one copy is appended after a space.
            evaluateStr = "${evaluateStr.replace(sql, "")} $sql"
        }

        return SpanUtils.getUnitString(
            evaluateStr,
            TextStrategyHelper.obtainSaleNumStrategy(TextStrategyHelper.TYPE_0_75)
        )
    }
}
