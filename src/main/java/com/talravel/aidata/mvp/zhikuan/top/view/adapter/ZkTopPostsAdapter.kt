/*
 * Binds each ranked post in a two-column picture grid: the column width, a rank badge, media-type
 * icons, one metric chosen by platform and board title, and batch-selection checkboxes. For each
 * row, bindView first calls showRank, then sizes the cover through AppUtils.setRadiusPvLayParams
 * using getPictureWidth, then fills the rest. mTitle, isShowGuide and enableBatchOp are set from
 * outside and read on every bind. Because holders are recycled, visibility is set explicitly in
 * both branches of each check.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

/**
 * Also implements IAdapterBatchFunction, whose enableBatchOp flag drives the checkbox handling at
 * the end of bindView.
 */
class ZkTopPostsAdapter(activity: Activity, layoutRes: Int) :
    BasePictureAdapter(activity, layoutRes), IAdapterBatchFunction {

    /**
     * Delegated string property; it is only read in bindView, where containing the marker
     * guide_history_item, (comma included) suppresses the guide.
     */
    private val guide by SpUserInfoUtils("guide", "")
    /**
     * Compared against fixed board titles to pick the metric label and value; a title matching
     * none of them leaves tvDataLabel and tvData as they were.
     */
    var mTitle = ""
    /**
     * Shows tvShowGuide only together with row position 0 and the absence of the guide marker.
     */
    var isShowGuide = false
    override var enableBatchOp = false

    /**
     * Half of the screen width after removing 15dp, e.g. a 1080px screen at density 3 gives (1080
     * - 45) / 2 = 517px per column.
     */
    override fun getPictureWidth(): Int =
        (AppUtils.screenWidth - AppUtils.dp2px(15f)) / 2

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        val ivSnapPicture = helper.getView<ImageView>(R.id.ivSnapPicture)
        val iv_sp_video = helper.getView<ImageView>(R.id.iv_sp_video)
        val iv_more_pic = helper.getView<ImageView>(R.id.iv_more_pic)
        val tvShowGuide = helper.getView<TextView>(R.id.tvShowGuide)
        val tvDataLabel = helper.getView<TextView>(R.id.tv_data_label)
        val tvData = helper.getView<TextView>(R.id.tv_data)
        // Fetched as nullable because a layout may lack these ids; every later use is
        // null-guarded.
        val checkA = helper.getView<View?>(R.id.check_a)
        val checkB = helper.getView<View?>(R.id.view_check)
        showRank(helper, item)
        AppUtils.setRadiusPvLayParams(
            ivSnapPicture,
            item.mainUrl ?: "",
            item.width ?: 0,
            item.height ?: 0,
            getPictureWidth(),
            AppUtils.dp2px(4f)
        )
        // Uses layoutPosition, so only the row currently shown first gets the guide.
        if (helper.layoutPosition == 0 && isShowGuide && !guide.contains("guide_history_item,")) {
            tvShowGuide.visibility = View.VISIBLE
        } else {
            tvShowGuide.visibility = View.GONE
        }

        // Video notes show only the video icon. Otherwise the multi-image icon appears when any
        // platform DTO reports more than one image, with a null DTO or count treated as 0; e.g.
        // imageNum 3 on weiboDataDTO alone shows it.
        if (item.xhsDataDTO?.noteType == "video") {
            iv_sp_video.visibility = View.VISIBLE
            iv_more_pic.visibility = View.GONE
        } else {
            iv_sp_video.visibility = View.GONE

            if ((item.xhsDataDTO?.imageNum ?: 0) > 1 || (item.retailDataDTO?.imageNum ?: 0) > 1
                || (item.wholesaleDataDTO?.imageNum
                    ?: 0) > 1 || (item.insItemDataDTO?.imageNum ?: 0) > 1
                || (item.itemDataDTO?.imageNum
                    ?: 0) > 1 || (item.dyItemDataDTO?.imageNum ?: 0) > 1
                || (item.brandSelectedDataDTO?.imageNum
                    ?: 0) > 1 || (item.streetSnapDataDTO?.imageNum ?: 0) > 1
                || (item.dewuDataDTO?.imageNum
                    ?: 0) > 1 || (item.weiboDataDTO?.imageNum ?: 0) > 1
                || (item.insDataDTO?.imageNum ?: 0) > 1
            ) {
                iv_more_pic.visibility = View.VISIBLE
            } else {
                iv_more_pic.visibility = View.GONE
            }
        }
        // Platform 11 reads insDataDTO and 37 reads xhsDataDTO. Ratios pass through
        // NumberUtils.getPercentForZhiKuan with 0.0 for null, and counts pass through
        // AppUtils.formatLikeTotalNumber with an empty string for null.
        when (item.platformId) {
            11 -> {  // ins
                when (mTitle) {
                    "热门帖子榜" -> {
                        tvDataLabel.text = "本期点赞增量"
                        // Increment counts pass false as the second argument, while the cumulative
                        // likeNum case uses the default.
                        tvData.text = AppUtils.formatLikeTotalNumber(item.insDataDTO?.incrementNum?.toString() ?: "", false)
                    }
                    "帖子飙升榜" -> {
                        tvDataLabel.text = "点赞环比"
                        tvData.text = NumberUtils.getPercentForZhiKuan(item.insDataDTO?.linkRelativeRatio ?: 0.0)
                    }
                    "赞粉比榜" -> {
                        tvDataLabel.text = "赞粉比"
                        tvData.text = NumberUtils.getPercentForZhiKuan(item.insDataDTO?.likeFansRatio ?: 0.0)
                    }
                }
            }
            37 -> {
                when (mTitle) {
                    "新帖榜" -> {
                        tvDataLabel.text = "累计点赞"
                        tvData.text = AppUtils.formatLikeTotalNumber(item.xhsDataDTO?.likeNum?.toString() ?: "")
                    }
                    "赞粉比榜" -> {
                        tvDataLabel.text = "赞粉比"
                        tvData.text = NumberUtils.getPercentForZhiKuan(item.xhsDataDTO?.likeFansRatio ?: 0.0)
                    }
                    "笔记飙升榜" -> {
                        tvDataLabel.text = "点赞环比"
                        tvData.text = NumberUtils.getPercentForZhiKuan(item.xhsDataDTO?.linkRelativeRatio ?: 0.0)
                    }
                    "热门笔记榜" -> {
                        tvDataLabel.text = "本期点赞增量"
                        tvData.text = AppUtils.formatLikeTotalNumber(item.xhsDataDTO?.incrementNum?.toString() ?: "", false)
                    }

                }
            }
            else -> {
                // Other platforms set no metric text and recompute the multi-image icon with the
                // same rule as above.
                if ((item.xhsDataDTO?.imageNum ?: 0) > 1 || (item.retailDataDTO?.imageNum ?: 0) > 1
                    || (item.wholesaleDataDTO?.imageNum
                        ?: 0) > 1 || (item.insItemDataDTO?.imageNum ?: 0) > 1
                    || (item.itemDataDTO?.imageNum
                        ?: 0) > 1 || (item.dyItemDataDTO?.imageNum ?: 0) > 1
                    || (item.brandSelectedDataDTO?.imageNum
                        ?: 0) > 1 || (item.streetSnapDataDTO?.imageNum ?: 0) > 1
                    || (item.dewuDataDTO?.imageNum ?: 0) > 1 || (item.weiboDataDTO?.imageNum
                        ?: 0) > 1 || (item.insDataDTO?.imageNum ?: 0) > 1
                ) {
                    iv_more_pic.visibility = View.VISIBLE
                } else {
                    iv_more_pic.visibility = View.GONE
                }
            }
        }



        // Both checkboxes follow enableBatchOp and mirror item.isBatchOpSelected, so changing the
        // flag or a selection only shows after the row is rebound.
        if (checkA != null) {
            checkA.changeVisibleState(enableBatchOp)
        }

        if (checkB != null) {
            checkB.changeVisibleState(enableBatchOp)
        }

        checkA?.isSelected = item.isBatchOpSelected
        checkB?.isSelected = item.isBatchOpSelected

        // Registering view_check only while batch mode is on, and removing it otherwise, stops a
        // recycled holder from still reporting that child click after batch mode ends.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.view_check)
        } else {
            helper.childClickViewIds.remove(R.id.view_check)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRank(helper: BaseViewHolder, item: BasePictureBean) {
        val tvRank = helper.getView<TextView>(R.id.tv_rank)
        val tvRank1 = helper.getView<TextView>(R.id.tv_rank1)
        val rankView = helper.getView<ImageView>(R.id.rankView)
        // One-based rank from adapterPosition; if the holder has no position (-1), rank is 0 and
        // falls to the plain branch.
        val rank = helper.adapterPosition + 1
        // Pads single digits to two characters, e.g. rank 5 becomes "05" and 12 stays "12"; both
        // text views get the same value.
        tvRank.text = if (rank > 9) rank.toString() else "0$rank"
        tvRank1.text = if (rank > 9) rank.toString() else "0$rank"
        // Ranks 1 to 3 load a medal drawable into rankView and show tvRank over it. tvRank1 is
        // kept INVISIBLE rather than GONE so that it still occupies its layout space.
        when (rank) {
            1 -> {
                rankView.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(rankView)
                tvRank.visibility = View.VISIBLE
                tvRank1.visibility = View.INVISIBLE
                tvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                rankView.visibility = View.VISIBLE
                tvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(rankView)
                tvRank1.visibility = View.INVISIBLE
                tvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                rankView.visibility = View.VISIBLE
                tvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(rankView)
                tvRank1.visibility = View.INVISIBLE
                tvRank.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                // Ranks from 4 on hide the medal and tvRank and show only the plain tvRank1
                // number.
                rankView.visibility = View.INVISIBLE
                tvRank.visibility = View.INVISIBLE
                tvRank1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only assigns the flag and does not refresh any rows, so the guide appears or disappears on
     * the next bind.
     */
    fun setIsShowGuide(show: Boolean) {
        this.isShowGuide = show
    }


}
