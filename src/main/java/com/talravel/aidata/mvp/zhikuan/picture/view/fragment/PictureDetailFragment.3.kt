package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity

/**
 * Detail screen for one picture. Its bottom bar is laid out per source type by changeVisibility,
 * using the ids in the fragment's layout.
 */
class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    /**
     * Read when changeVisibility runs and again inside the jump click listener, so a bean replaced
     * after layout changes where a later click goes. When null, platformId is null: the jump row
     * is hidden and clicks open nothing.
     */
    var mPictureDetailBean: PictureDetailBean? = null

    /**
     * Every lookup ends in !!, so this throws a NullPointerException if getView() is null (before
     * the view is created or after it is destroyed) or if any id is missing from the layout.
     * Calling it again with another type is fine, because the shared defaults below are applied
     * first each time.
     */
    private fun changeVisibility(type: String) {
        // Shared defaults. They must run before both when blocks, which only override this
        // baseline; without them, views shown for one type would stay visible after a later call
        // with another type.
        getView()?.findViewById<ConstraintLayout>(R.id.mViewBottomBg)!!.visibility = View.VISIBLE
        getView()?.findViewById<LinearLayout>(R.id.mLlCollect)!!.visibility = View.VISIBLE
        getView()?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.visibility = View.VISIBLE
        getView()?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.VISIBLE
        // The jump row starts hidden, and only the second when below can show it. Types not listed
        // there, such as "dewu", "jiepai", "market", "brand" and "fafaqi", keep it hidden.
        getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE

        // The comment and sale counters are shown again only in the "dewu" branch.
        getView()?.findViewById<ImageView>(R.id.mTvIconCommentNum)!!.visibility = View.GONE
        getView()?.findViewById<ImageView>(R.id.mTvIconSaleNum)!!.visibility = View.GONE
        getView()?.findViewById<TextView>(R.id.mTvCommentNum)!!.visibility = View.GONE
        getView()?.findViewById<TextView>(R.id.mTvSaleNum)!!.visibility = View.GONE
        // No branch below shows mLlInsItemBrand again, and only "insItem" shows mTvInsItemTitle.
        getView()?.findViewById<LinearLayout>(R.id.mLlInsItemBrand)!!.visibility = View.GONE
        getView()?.findViewById<TextView>(R.id.mTvInsItemTitle)!!.visibility = View.GONE
        getView()?.findViewById<Group>(R.id.mGroupSite)!!.visibility = View.GONE //隐藏站点

        //按平台类型切换各控件的显示
        when (type) {
            "xhs" -> {
                // Only "xhs" shows mClXhsJump. Here the like counter is the mTvXhsLike pair, not
                // mTvLike.
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.VISIBLE

            }

            "ins" -> {
                // "ins" uses the mTvLike pair with comment and remark counters, and hides the xhs
                // like and collect counters.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE


                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.VISIBLE

            }

            "insItem" -> {
                // "insItem" swaps mTvTitle for mTvInsItemTitle and hides every like, comment and
                // remark counter.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvInsItemTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE

            }

            "pinterest" -> {
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.VISIBLE
            }


            "dewu" -> {
                // These three repeat the defaults. What sets "dewu" apart is the sale and comment
                // counters at the end of the branch.
                getView()?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.VISIBLE
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<ImageView>(R.id.mTvIconCommentNum)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mTvIconSaleNum)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvCommentNum)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvSaleNum)!!.visibility = View.VISIBLE
            }


            "fafaqi" -> {
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                // "fafaqi" shows the more-publish icon but hides the publisher name and the
                // blogger avatar.
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                // mGroupSite is already hidden by the defaults. Repeating it here keeps it hidden
                // for "fafaqi" even if that default changes.
                getView()?.findViewById<Group>(R.id.mGroupSite)!!.visibility = View.GONE //隐藏站点
            }


            "jiepai" -> {
                // "jiepai" is the only type that hides the whole blogger block and the jump-page
                // text.
                getView()?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
            }

            "market" -> {
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                // "market" shows only the publisher name in the blogger area: no avatar, no title,
                // no counters.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
            }

            "brand" -> {
                // "brand" is the only type showing both the publisher name and the more-publish
                // icon.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
            }

            else -> {
                // Fallback for every other type, including "wb". "wb" has no branch here but still
                // gets the jump row in the second pass.
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                // This is the only path that hides the collect row.
                getView()?.findViewById<LinearLayout>(R.id.mLlCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
            }
        }

        // Second pass: only these types can get the jump row, its icon and its click handler.
        // Which icon is shown, and whether the row stays visible, depend on platformId, not on
        // type.
        when (type) {
            "xhs", "ins", "wb", "pinterest", "insItem" -> {
                //内容跳转
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.VISIBLE
                // Default icon. It is also loaded for unknown platformIds, where the row is hidden
                // again anyway.
                var resId = R.drawable.icon_xiaohongshu
                // For example, type "ins" with platformId 50 shows the pinterest logo.
                when (mPictureDetailBean?.platformId) {
                    50 -> {
                        resId = R.drawable.ic_logo_pinterest
                    }
                    41 -> {
                        resId = R.drawable.icon_ins_goods
                        //商品链接为空时隐藏跳转
                        if (mPictureDetailBean?.insItemDataDTO?.productUrl.isNullOrEmpty())
                            getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                    }

                    37 -> {
                        resId = R.drawable.icon_xiaohongshu
                    }

                    11 -> {
                        resId = R.drawable.icon_ins
                    }

                    else -> {
                        // Any other platformId, including a null bean, hides the row again.
                        getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                    }
                }
                // The icon is loaded even when the row ended up hidden. Glide.with(View) ties the
                // request to the fragment or activity that holds the view.
                Glide.with(getView()?.findViewById<View>(R.id.mIvJump)!!)
                    .load(resId)
                    .into(getView()?.findViewById<ImageView>(R.id.mIvJump)!!)

                // Each call replaces the previous listener. The URL is read from the bean at click
                // time; a null or empty URL, or any other platformId, makes the click do nothing.
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.setOnClickListener {
                    when (mPictureDetailBean?.platformId) {
                        37 -> {
                            // For 37 the link is clickUrl. 11 and 50 use skipUrl, and 41 uses
                            // insItemDataDTO.productUrl.
                            if (mPictureDetailBean?.clickUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.clickUrl ?: "")
                            }

                        }

                        11 -> {
                            if (mPictureDetailBean?.skipUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.skipUrl ?: "")
                                return@setOnClickListener
                            }
                        }

                        50 -> {
                            if (mPictureDetailBean?.skipUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.skipUrl ?: "")
                                return@setOnClickListener
                            }
                        }

                        41 -> {
                            if (mPictureDetailBean?.insItemDataDTO?.productUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.insItemDataDTO?.productUrl ?: "")

                                return@setOnClickListener
                            }
                        }
                    }
                }
            }

        }

        // Runs on every call, for every type, after the views are set. A host that is not
        // PictureDetailPageActivity, or a null activity once the fragment is detached, skips it.
        if (activity is PictureDetailPageActivity) {
            (activity as PictureDetailPageActivity).addFirstHistory()
        }
    }

}
