/*
 * Binds one picture card in a two-column feed of `BasePictureBean` items, and can turn position 0
 * into a label-summary header. `bindView` sets every view's visibility explicitly on each pass
 * because holders are recycled. It does this in order: header or image sizing, the guide overlay,
 * media tags, a platform-specific footer chosen by `platformId`, padding, then batch-selection
 * state. Callers flip the public flags (`mIsAddHeaderView`, `mIsAll`, `mIsNeedPadding`,
 * `enableBatchOp`, `isShowGuide`) and must rebind for them to take effect. Only `setIsShowGuide`
 * triggers that rebind itself.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraDesignAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraShowDesignItemDialog
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.network.support.ApiConstants

/**
 * Open base for feed adapters that adds batch selection through `IAdapterBatchFunction` on top of
 * `BasePictureAdapter`'s image binding.
 */
open class ZkBasePictureAdapter(activity: Activity, layoutRes: Int) :
    BasePictureAdapter(activity, layoutRes), IAdapterBatchFunction {

    /**
     * Read on every bind to show the batch checkbox and register its click, so changing it needs a
     * refresh before rows reflect it.
     */
    override var enableBatchOp: Boolean = false
    /**
     * Column width for two columns sharing 15dp of total gap. For example, 1080px screen width and
     * density 3 give (1080 - 45) / 2 = 517px, using integer division.
     */
    override fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
    }

    var mTitle: String = ""

    var isShowGuide: Boolean = false
    /**
     * Rebinds every row, because the guide overlay is decided per bind and only for the first
     * layout position.
     */
    fun setIsShowGuide(isShow: Boolean) {
        isShowGuide = isShow
        notifyDataSetChanged()
    }
    /**
     * When true, adapter position 0 renders the label header instead of a picture, and `mFragment`
     * must be non-null before that bind.
     */
    open var mIsAddHeaderView = false
    /**
     * When true, both platform footer rows are hidden regardless of `platformId`.
     */
    open var mIsAll = false
    open var mIsNeedPadding = false
    open var mFragment: Fragment? = null

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {

        val mIvPicture = helper.getView<ImageView>(R.id.mIvPicture)
        val clHeader = helper.getView<ConstraintLayout>(R.id.clHeader)
        val rvDesign = helper.getView<RecyclerView>(R.id.rvDesign)
        val mTvShowAll = helper.getView<TextView>(R.id.mTvShowAll)
        val mViewShadow = helper.getView<View>(com.talravel.filter_ease.R.id.mViewShadow)
        val mViewGuide = helper.getView<View>(R.id.mViewGuide)
        val mViewImageTag = helper.getView<View>(R.id.mViewImageTag)
        val mLayoutPlatformA = helper.getView<View>(R.id.mLayoutPlatformA)
        val mLayoutPlatformB = helper.getView<View>(R.id.mLayoutPlatformB)
        val mViewMultiTagHolder = helper.getView<View>(R.id.mViewMultiTagHolder)
        val mTvNickname = helper.getView<TextView>(R.id.mTvNickname)
        val mTvUpdateDate = helper.getView<TextView>(R.id.mTvUpdateDate)
        val mTvLikeNum = helper.getView<TextView>(R.id.mTvLikeNum)
        val mIconComment = helper.getView<TextView>(R.id.mIconComment)
        val mTvCommentNum = helper.getView<TextView>(R.id.mTvCommentNum)
        val mTvCollectNum = helper.getView<TextView>(R.id.mTvCollectNum)
        val mIconCollect = helper.getView<TextView>(R.id.mIconCollect)
        val mLayoutBlogger = helper.getView<View>(R.id.mLayoutBlogger)
        val mIvHead = helper.getView<ImageView>(R.id.mIvHead)
        val mTvInsProductName = helper.getView<TextView>(R.id.mTvInsProductName)
        val mTvInsPrice = helper.getView<TextView>(R.id.mTvInsPrice)
        val mTvInsBloggerName = helper.getView<TextView>(R.id.mTvInsBloggerName)
        val mIvInsGoodsBlogger = helper.getView<ImageView>(R.id.mIvInsGoodsBlogger)
        val mViewPadding = helper.getView<View>(R.id.mViewPadding)
        val mIvBatchSelect = helper.getView<View>(R.id.mIvBatchSelect)
        val mLayoutBatchClick = helper.getView<View>(R.id.mLayoutBatchClick)

        // The header check uses `adapterPosition` while the guide check below uses
        // `layoutPosition`; both target the first row.
        if (mIsAddHeaderView && helper.adapterPosition == 0) {
            mIvPicture.visibility = View.GONE
            clHeader.visibility = View.VISIBLE
            clHeader.setMaxHeight(AppUtils.dp2px(264f))
            // A null layout manager marks a holder whose design list is not set up yet, so the
            // inner adapter is created once per holder. Its `mPlatformId` keeps the value from
            // that first bind.
            if (rvDesign.layoutManager == null) {
                rvDesign.layoutManager = LinearLayoutManager(mActivity)
                val designListAdapter =
                    CameraDesignAdapter(mFragment!!, R.layout.item_camera_list_label_design)
                designListAdapter.mPlatformId = item.platformId ?: 0
                rvDesign.adapter = designListAdapter
            }
            // Wraps the item's final labels in a fresh `BoxLabelRet` so the same bean feeds both
            // the preview list and the show-all dialog.
            val imgLabelBean = PictureDetailBean.BoxLabelRet()
            imgLabelBean.finalLabelArray = item.mBean?.finalLabelArray
            val labelMap = AppUtils.formatLabelList(imgLabelBean)
            // The preview keeps at most the first 5 sorted labels. For example, 8 labels show
            // entries 0 to 4, and 3 labels show all 3.
            val sortList = AppUtils.sortLabel(labelMap)
            Log.d("final", imgLabelBean.finalLabelArray.toString())
            (rvDesign.adapter as CameraDesignAdapter).setNewData(
                if (sortList.size > 5) sortList.subList(
                    0,
                    5
                ) else sortList
            )

            // The dialog receives the full label bean, not the 5-item preview. A missing
            // `platformId` falls back to `PLATFORM_ID_INS`.
            mTvShowAll.setOnClickListener {
                val dialog = CameraShowDesignItemDialog(mActivity, mFragment!!, imgLabelBean)
                dialog.initRv(item.platformId ?: ApiConstants.PLATFORM_ID_INS)
                dialog.show()
            }
            // Returning here skips all picture, tag, footer, padding and batch setup for the
            // header row.
            return
        }
        // Restores picture visibility and hides the header, since a recycled holder may previously
        // have been bound as the header.
        mIvPicture.visibility = View.VISIBLE
        clHeader?.visibility = View.GONE
        // The image view is sized from the item's width and height at the column width. The URL
        // prefers `mainUrl`, then `coverUrl`, then empty, and missing dimensions pass as 0.
        AppUtils.setPvLayParams(
            mIvPicture,
            item.mainUrl ?: item.coverUrl ?: "",
            item.width ?: 0,
            item.height ?: 0, getPictureWidth()
        )
        mViewShadow?.visibility = View.GONE

        // the guide is shown on the first item until it has been recorded as seen
        val guide: String by SpUserInfoUtils("guide", "")
        // The seen-marker must appear exactly, trailing comma included, in the stored string. An
        // empty stored value therefore shows the guide.
        if (helper.layoutPosition == 0 && isShowGuide && !guide.contains("guide_history_item,")) {

            mViewGuide.visibility = View.VISIBLE
        } else {

            mViewGuide.visibility = View.GONE
        }
        // The video/single tag and the multi-image tag are mutually exclusive. The video tag wins
        // when `noteType` is "video" or the Pinterest `blogType` is 2.
        val noteType = item.xhsDataDTO?.noteType == "video"
        if (noteType || (item.pinterestDataDTO?.blogType == 2)) {
            mViewImageTag.visibility = View.VISIBLE
            mViewMultiTagHolder.visibility = View.GONE
        } else {

            mViewImageTag.visibility = View.GONE
            // Any source DTO reporting more than one image marks the card as multi-image. A
            // missing DTO or count counts as 0, the fashion DTO uses `imgNum`, and Pinterest
            // `blogType` 1 also qualifies.
            if ((item.xhsDataDTO?.imageNum ?: 0) > 1 ||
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
                (item.pinterestDataDTO?.blogType == 1) ||
                (item.fashionMasterpieceDataDTO?.imgNum ?: 0) > 1 ||
                (item.standaloneSiteDataDTO?.imageNum ?: 0) > 1
            ) {
                mViewMultiTagHolder.visibility = View.VISIBLE
            } else {
                mViewMultiTagHolder.visibility = View.GONE
            }
        }

        if (mIsAll) {
            mLayoutPlatformA.visibility = View.GONE
            mLayoutPlatformB.visibility = View.GONE
        } else {
            // Each branch sets both footer rows and every text it uses, clearing unused ones to
            // empty, so stale values from a recycled holder do not remain. Any other platform
            // hides both rows.
            when (item.platformId) {
                11 -> {
                    mLayoutPlatformA.visibility = View.GONE
                    mLayoutPlatformB.visibility = View.VISIBLE
                    mTvNickname.text = item.insDataDTO?.bloggerObj?.nickName
                    mTvUpdateDate.text =
                        DateUtils.formatDateFromStr(item.sourceTime, DateUtils.MD_ZK)
                    // Wrapping the nullable count in parentheses before `toString()` passes the
                    // text "null" to the formatter when the DTO or count is absent.
                    mTvLikeNum.text = AppUtils.formatLikeTotalNumber((item.insDataDTO?.likeNum).toString())
                    mIconComment.text = ""
                    mTvCommentNum.text = ""
                    mTvCollectNum.text =
                        AppUtils.formatLikeTotalNumber((item.insDataDTO?.commentNum).toString())
                    mIconCollect.text = mContext.resources.getString(R.string.icon_comment)
                    GlideUtil.loadBloggerCircle(
                        mActivity,
                        item.insDataDTO?.bloggerObj?.headImg,
                        mIvHead
                    )
                    mLayoutBlogger.setOnClickListener {
                        // The click is ignored when `checkBloggerStatus` returns true for the
                        // blogger's status. Otherwise the blogger detail screen opens with the
                        // platform id as "type".
                        if (AppUtils.checkBloggerStatus(item.insDataDTO?.bloggerObj?.status)) return@setOnClickListener


                        val intent = Intent(mActivity, BloggerDetailActivity::class.java)
                        intent.putExtra("type", 11)
                        intent.putExtra("bloggerId", item.insDataDTO?.bloggerObj?.bloggerId)
                        mActivity.startActivity(intent)
                    }

                }
                37 -> {
                    mLayoutPlatformA.visibility = View.GONE
                    mLayoutPlatformB.visibility = View.VISIBLE
                    mTvNickname.text = item.xhsDataDTO?.bloggerObj?.nickname
                    mTvUpdateDate.text =
                        DateUtils.formatDateFromStr(item.sourceTime, DateUtils.MD_ZK)
                    mTvLikeNum.text = AppUtils.formatLikeTotalNumber((item.xhsDataDTO?.likeNum).toString())
                    mIconCollect.text = mContext.resources.getString(R.string.icon_collect)
                    mIconComment.text = mContext.resources.getString(R.string.icon_comment)
                    mTvCollectNum.text =
                        AppUtils.formatLikeTotalNumber((item.xhsDataDTO?.collectNum).toString())
                    mTvCommentNum.text =
                        AppUtils.formatLikeTotalNumber((item.xhsDataDTO?.commentNum).toString())
                    GlideUtil.loadBloggerCircle(
                        mActivity,
                        item.xhsDataDTO?.bloggerObj?.headImg,
                        mIvHead
                    )
                    mLayoutBlogger.setOnClickListener {
                        if (AppUtils.checkBloggerStatus(
                                item.xhsDataDTO?.bloggerObj?.status
                            )
                        ) return@setOnClickListener

                        val intent =
                            Intent(mActivity, BloggerDetailActivity::class.java)
                        intent.putExtra("type", 37)
                        intent.putExtra(
                            "bloggerId",
                            item.xhsDataDTO?.bloggerObj?.bloggerId
                        )
                        mActivity.startActivity(intent)
                    }
                }
                50 -> {
                    mLayoutPlatformA.visibility = View.GONE
                    mLayoutPlatformB.visibility = View.VISIBLE
                    mTvNickname.text = item.pinterestDataDTO?.bloggerObj?.nickName
                    mTvUpdateDate.text = ""
                    mTvLikeNum.text =
                        AppUtils.formatLikeTotalNumber((item.pinterestDataDTO?.likeNum).toString())
                    mIconComment.text = ""
                    mTvCommentNum.text = ""
                    mIconCollect.text = mContext.resources.getString(R.string.icon_collect)
                    mTvCollectNum.text =
                        AppUtils.formatLikeTotalNumber(item.pinterestDataDTO?.collectNum)
                    GlideUtil.loadBloggerCircle(
                        mActivity,
                        item.pinterestDataDTO?.bloggerObj?.headImg,
                        mIvHead
                    )
                    // This branch passes `bloggerObj.userId` as "bloggerId" and opens the detail
                    // screen without a status check.
                    mLayoutBlogger.setOnClickListener {
                        val intent = Intent(mActivity, BloggerDetailActivity::class.java)
                        intent.putExtra("type", 50)
                        intent.putExtra("bloggerId", item.pinterestDataDTO?.bloggerObj?.userId)
                        mActivity.startActivity(intent)
                    }
                }
                // This branch fills the product row (name, price string, blogger name and avatar)
                // instead of the blogger row, and sets no click handler.
                41 -> {
                    mLayoutPlatformB.visibility = View.GONE
                    mLayoutPlatformA.visibility = View.VISIBLE
                    mTvInsProductName.text = item.insItemDataDTO?.productName
                    mTvInsPrice.text = item.insItemDataDTO?.sPriceStr
                    mTvInsBloggerName.text = item.insItemDataDTO?.bloggerName
                    GlideUtil.loadBloggerCircle(
                        mActivity,
                        item.insItemDataDTO?.bloggerObj?.headImg ?: "",
                        mIvInsGoodsBlogger
                    )
                }
                else -> {
                    mLayoutPlatformA.visibility = View.GONE
                    mLayoutPlatformB.visibility = View.GONE
                }
            }
        }
        // mIsNeedPadding alone decides the padding, because holders are reused across binds.
        if (mIsNeedPadding) {
            mViewPadding.visibility = View.VISIBLE
            // Adds an 8dp right inset to the like count alongside the padding view. The else
            // branch resets it to 0 so a reused holder does not keep it.
            mTvLikeNum.setPadding(0, 0, AppUtils.dp2px(8f), 0);

        } else {
            mViewPadding.visibility = View.GONE
            mTvLikeNum.setPadding(0, 0, 0, 0);
        }

        // The null checks allow item layouts that lack the batch views. Their visibility follows
        // `enableBatchOp` and their selected state mirrors `isBatchOpSelected`.
        if (mIvBatchSelect != null) {
            mIvBatchSelect.changeVisibleState(enableBatchOp)
        }
        if (mLayoutBatchClick != null) {
            mLayoutBatchClick.changeVisibleState(enableBatchOp)
        }
        if (mIvBatchSelect != null) {
            mIvBatchSelect.isSelected = item.isBatchOpSelected
        }
        if (mLayoutBatchClick != null) {
            mLayoutBatchClick.isSelected = item.isBatchOpSelected
        }
        // The child click for the batch area is registered only in batch mode. Removing the id
        // otherwise keeps a reused holder from reporting clicks on it after batch mode ends.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.mLayoutBatchClick)
        } else {
            helper.childClickViewIds.remove(R.id.mLayoutBatchClick)
        }

    }

}
