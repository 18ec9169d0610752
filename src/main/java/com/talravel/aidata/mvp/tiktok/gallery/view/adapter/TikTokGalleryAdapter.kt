/*
 * Binds one gallery card per TikTokGalleryItem: cover, title, a sales label, streamer avatar and
 * name, publish date, and a single metric line. The metric line depends on two adapter-wide
 * properties that are read at bind time. mTagType picks which numeric field of the item to show,
 * and mTagPre holds the label printed before it. Assigning mTagPre runs its setter, which turns a
 * raw sort key into that label, so bindTagData compares against the label and never the key. Both
 * properties should be set before rows are bound, because rows bound earlier keep their old text
 * until they are rebound.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TikTokGalleryAdapter :
    BaseQuickAdapter<TikTokGalleryItem, BaseViewHolder>(R.layout.item_tiktok_gallery){
    /**
     * With a null holder nothing is bound; with a null item every text falls back to empty and the
     * metric falls back to 0.
     */
    override fun convert(helper: BaseViewHolder?, item: TikTokGalleryItem?) {
        helper?.let {
            GlideUtil.loadImage(
                mContext,
                item?.coverUrl ?: "",
                it.getView<RoundImageView>(R.id.mIvCover),
                loading = R.drawable.home_shop_banner_def
            )
            it.setText(com.talravel.aidata.common.R.id.tv_title,item?.title ?: "")
            // In this holder setGone shows the view when its flag is true and hides it otherwise,
            // so the label appears only when the item exists and hasSaleGoods equals 1.
            it.setGone(R.id.tv_bring_good_label, item != null && item.hasSaleGoods == 1L)
            GlideUtil.loadUserCircle(
                mContext,
                item?.streamerAvatar ?: "",
                it.getView(R.id.civ_avatar)
            )
            it.setText(R.id.tv_username, item?.streamerName)
            it.setText(R.id.tv_date, DateUtils.formatToYMD(item?.publishTime ?: ""))
            bindTagData(helper,item)
        }
    }

    /**
     * Chooses one Long from the item according to mTagType and writes it, prefixed by mTagPre,
     * into tv_function; a null at any step of the nullable chain yields 0.
     */
    private fun bindTagData(helper: BaseViewHolder?, item: TikTokGalleryItem?) {
        // Branches are tried top to bottom and the first match wins; the four localized resource
        // strings are checked before the literal sort names, and an unmatched or null mTagType
        // shows 0.
        val value = when(mTagType){
            mContext.getString(R.string.like)->{
                item?.douYinDTO?.newLikeNum ?: 0L
            }
            mContext.getString(R.string.rank_commend)->{
                item?.douYinDTO?.newCommentNum ?: 0L
            }
            mContext.getString(R.string.forward)->{
                item?.douYinDTO?.newForwardNum ?: 0L
            }
            mContext.getString(R.string.other)->{
                // mTagPre already holds the setter's label, so this is true only after the setter
                // received "originItemNum"; any other key falls back to likeNum.
                if (mTagPre == "关联商品数"){
                    item?.originGoodsSummary?.originGoodsNum ?: 0L
                }else{
                    item?.douYinDTO?.likeNum ?: 0L
                }
            }
            "本期点赞数降序"->{
                item?.douYinDTO?.newLikeNum ?: 0L
            }
            "本期评论数降序"->{
                item?.douYinDTO?.newCommentNum ?: 0L
            }
            "本期转发数降序"->{
                item?.douYinDTO?.newForwardNum ?: 0L
            }
            "关联商品数降序","关联商品最多"->{
                item?.originGoodsSummary?.originGoodsNum ?: 0L
            }
            "发布时间降序"->{
                item?.douYinDTO?.newLikeNum ?: 0L
            }
            "价格最高","价格最低"->{
                // Both price orders show sales volume rather than a price.
                item?.lastGoodsData?.douyinGoods?.newSaleVolume ?: 0L
            }
            "本期销量最多"->{
                item?.lastGoodsData?.douyinGoods?.newSaleVolume ?: 0L
            }
            "本期销售额最多"->{
                // The amount is divided by 100 before formatting, and a null amount becomes 0.
                item?.lastGoodsData?.douyinGoods?.newSaleAmount?.div(100) ?: 0L
            }
            "本期浏览最多"->{
                item?.lastGoodsData?.douyinGoods?.newViewNum ?: 0L
            }
            else ->{
                0L
            }
        }
        // The text is the label, a space, then the value formatted by NumberUtils.getNumber.
        helper?.setText(R.id.tv_function,"$mTagPre ${NumberUtils.getNumber(value)}")
    }

    var mTagType: String? = null
    /**
     * Stores a display label, not the value assigned to it: the setter maps each known key to
     * text, and anything else, null included, to an empty string.
     */
    var mTagPre: String? = null
        set(value) {
            field = when(value){
                "likeNum7day"->{
                    // For example, assigning "likeNum7day" stores format_like_during_d_day filled
                    // with 7; the 3, 15 and 30 variants differ only in that number.
                    StringUtils.format(R.string.format_like_during_d_day,7)
                }
                "likeNum3day"->{
                    StringUtils.format(R.string.format_like_during_d_day,3)
                }
                "likeNum15day"->{
                    StringUtils.format(R.string.format_like_during_d_day,15)
                }
                "likeNum30day"->{
                    StringUtils.format(R.string.format_like_during_d_day,30)
                }
                "likeNumDelta","publishTime"->{
                    "本期点赞"
                }
                "likeNumToday"->{
                    "今日点赞"
                }
                "likeNumYesterday"->{
                    "昨日点赞"
                }
                "likeNumTotal"->{
                    "总点赞"
                }

                "commentNum3day"->{
                    // The comment keys and forward keys follow the same pattern, each with its own
                    // format resource.
                    StringUtils.format(R.string.format_comment_during_d_day,3)
                }
                "commentNum7day"->{
                    StringUtils.format(R.string.format_comment_during_d_day,7)
                }
                "commentNum15day"->{
                    StringUtils.format(R.string.format_comment_during_d_day,15)
                }
                "commentNum30day"->{
                    StringUtils.format(R.string.format_comment_during_d_day,30)
                }
                "commentNumDelta"->{
                    "本期评论"
                }
                "commentNumToday"->{
                    "今日评论"
                }
                "commentNumYesterday"->{
                    "昨日评论"
                }
                "commentNumTotal"->{
                    "总评论"
                }


                "forwardNum3day"->{
                    StringUtils.format(R.string.format_forward_during_d_day,3)
                }
                "forwardNum7day"->{
                    StringUtils.format(R.string.format_forward_during_d_day,7)
                }
                "forwardNum15day"->{
                    StringUtils.format(R.string.format_forward_during_d_day,15)
                }
                "forwardNum30day"->{
                    StringUtils.format(R.string.format_forward_during_d_day,30)
                }
                "forwardNumDelta"->{
                    "本期转发"
                }
                "forwardNumToday"->{
                    "今日转发"
                }
                "forwardNumYesterday"->{
                    "昨日转发"
                }
                "forwardNumTotal"->{
                    "总转发"
                }

                "itemViewNumDelta"->{
                    "本期浏览"
                }
                "itemSaleVolumeDelta"->{
                    "本期销量"
                }

                "itemSaleAmountDelta"->{
                    "本期销售额"
                }

                "itemPrice"->{
                    "本期销量"
                }

                "originItemNum"->{
                    "关联商品数"
                }

                else->{
                    ""
                }
            }
        }
}
