package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.BloggerIncludeDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    companion object {
        /**
         * These handlers are given the fragment explicitly, because a companion object has no
         * fragment instance of its own.
         */
        private fun insBloggerClick(
            mBloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?,
            pictureDetailFragment: PictureDetailFragment,
            view: View
        ) {
            when {
                // A blogger status accepted by checkBloggerStatus makes the click do nothing.
                AppUtils.checkBloggerStatus(mBloggerObj?.status) -> {
                    return
                }
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") -> {
                    // The detail page opens if either the ins data or the ins item data is flagged
                    // included. The blogger id falls back from one to the other, then to an empty
                    // string.
                    if ((pictureDetailFragment.mPictureDetailBean?.insDataDTO?.includedFlag == "1"
                                || pictureDetailFragment.mPictureDetailBean?.insItemDataDTO?.includedFlag == "1")
                    ) {
                        val intent = Intent(pictureDetailFragment.activity, BloggerDetailActivity::class.java)
                            .apply {
                                putExtra("type", 11)
                                val bloggerId =
                                    pictureDetailFragment.mPictureDetailBean?.insDataDTO?.bloggerId
                                        ?: pictureDetailFragment.mPictureDetailBean?.insItemDataDTO?.bloggerId
                                        ?: ""
                                putExtra("bloggerId", bloggerId)
                            }
                        pictureDetailFragment.activity?.startActivity(intent)
                    } else if (mBloggerObj?.status == 1) {
                        // A finished history of 0 or 1 means the blogger is still being included
                        if (mBloggerObj?.finishedHistory == 0 || mBloggerObj?.finishedHistory == 1) {
                            ToastUtils.showToast("博主正在收录中")
                        } else {
                            // Status 1 with any other finished history also offers the include
                            // dialog.
                            BloggerIncludeDialog(pictureDetailFragment.requireContext()) {
                                pictureDetailFragment.initInsBloggerDialogAction(mBloggerObj)
                            }.show()
                        }
                    } else {
                        // Any status other than 1 offers the include dialog.
                        BloggerIncludeDialog(pictureDetailFragment.requireContext()) {
                            pictureDetailFragment.initInsBloggerDialogAction(mBloggerObj)
                        }.show()
                    }
                }
                else -> {
                    // Without platform access, the click opens the contact page instead.
                    pictureDetailFragment.startActivity(
                        Intent(
                            pictureDetailFragment.requireActivity(),
                            ContractUsActivity::class.java
                        ).apply {
                            putExtra("type", "知款")
                        })
                }
            }
        }

        private fun xhsBloggerClick(
            mBloggerObj: BasePictureBean.XhsDataDto.XhsBloggerObj?,
            pictureDetailFragment: PictureDetailFragment,
            view: View
        ) {
            when {
                AppUtils.checkBloggerStatus(mBloggerObj?.status) -> {
                    return
                }
                AppUtils.checkHasVisibleXhsAuth() -> {
                    val intent = Intent(pictureDetailFragment.activity, BloggerDetailActivity::class.java)
                        .apply {
                            putExtra("type", 37)
                            val bloggerId =
                                pictureDetailFragment.mPictureDetailBean?.xhsDataDTO?.bloggerObj?.bloggerId
                            // Unlike the ins path, this id may be null, since there is no
                            // fallback.
                            putExtra("bloggerId", bloggerId)
                        }
                    pictureDetailFragment.activity?.startActivity(intent)
                }
                else -> {
                    pictureDetailFragment.startActivity(
                        Intent(pictureDetailFragment.requireActivity(), ContractUsActivity::class.java).apply {
                            putExtra("type", "知款")
                        })
                }
            }
        }
    }

    private fun initInsBloggerDialogAction(mBloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?) {
    }

    private fun initXhsBlogger(it: PictureDetailBean?) {
        val mBloggerObj = it?.xhsDataDTO?.bloggerObj
        // The !! calls throw if the fragment has no view yet, so this must only run after the view
        // is created.
        view?.findViewById<ImageView>(R.id.mIvBlogger)!!.let { it1 ->
            GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(mBloggerObj?.headImg, 32), it1)
        }
        view?.findViewById<TextView>(R.id.mTvName)!!.text = it?.xhsDataDTO?.bloggerObj?.nickname
        view?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.setOnClickListener {
            xhsBloggerClick(mBloggerObj, this@PictureDetailFragment, it)
        }
        view?.findViewById<TextView>(R.id.mTvJumpPage)!!.text = "博主主页"
        view?.findViewById<TextView>(R.id.mTvType)!!.text = "小红书博主"
    }

    private fun getNewDataList(result: ArrayList<PictureDetailBean>?) {
        val mTempData = ArrayList<PictureDetailPageBean>()
        val mScreenWidth = AppUtils.getScreenWidth()
        result?.forEach {
            // Null width or height is replaced by the screen width, and a non-positive computed
            // height falls back to the screen width, so a page never gets a zero or negative
            // height.
            mTempData.add(
                PictureDetailPageBean(
                    AppUtils.calcPhotoHeight(it.width ?: mScreenWidth, it.height ?: mScreenWidth, mScreenWidth).let { if (it <= 0) mScreenWidth else it },
                    formatLabelList(it),
                    mainUrl = it.mainUrl,
                    imageGroupIndex = it.imageGroupIndex,
                    imageGroupEntityId = it.imageGroupEntityId,
                    platformId = it.platformId,
                    itemDataDTO = it.itemDataDTO,
                    itemExpandInfo = it.itemExpandInfo,
                    screenWidth = mScreenWidth
                )
            )
        }
        // sortBy is stable, so pages with equal imageGroupIndex keep the order the result list
        // gave them.
        if (mTempData.size > 1) mTempData.sortBy { it.imageGroupIndex }
        // The list is only replaced after every page is built; a null result leaves it empty.
        mPicturePageBeanList.clear()
        mPicturePageBeanList.addAll(mTempData)
    }

    /**
     * The blogger click handlers read this to find the blogger id and included flags.
     */
    var mPictureDetailBean: PictureDetailBean? = null
    private val mPicturePageBeanList = ArrayList<PictureDetailPageBean>()
}
