package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.utils.DateUtils

/**
 * Picture detail fragment: binds the retail-market and user-upload
 * variants of the picture detail to the views.
 */
class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    private fun initRetailMarket(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        // A null or empty city hides the row rather than showing the bare "零售市场-" prefix.
        if (pictureDetailBean?.retailDataDTO?.city.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            mTvName.text = "零售市场-" + pictureDetailBean?.retailDataDTO?.city
        }
        mTvPublishName.text = ""
        mIvBlogger.visibility = View.GONE
        mTvTitle.visibility = View.GONE
        mTvDes.visibility = View.GONE
        mTvType.visibility = View.VISIBLE
        // Season and gender are joined with no separator, and the brand follows a comma only when
        // non-empty: "S", "F", "B" gives "SF,B", and with no brand just "SF".
        var nowName = (pictureDetailBean?.retailDataDTO?.season ?: "") + (pictureDetailBean?.retailDataDTO?.originGender ?: "")
        if (!pictureDetailBean?.retailDataDTO?.brand.isNullOrEmpty()) {
            nowName += ",${pictureDetailBean?.retailDataDTO?.brand ?: ""}"
        }
        mTvPublishName.text = nowName
        // An empty listener replaces any earlier one, so taps on the publisher row do nothing for
        // retail pictures.
        mVPublishName.setOnClickListener { }
        mTvJumpPage.visibility = View.GONE
        mClBlogger.setOnClickListener {  }
        mTvType.text = "零售市场"
    }

    private fun initMyBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.userUploadDataDTO?.uploadTime)
        if (pictureDetailBean?.userUploadDataDTO?.userObj?.userName.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            // Names longer than 7 characters are cut to the first 7 plus "..", so "abcdefghij"
            // shows as "abcdefg..".
            mTvName.text = if ((pictureDetailBean?.userUploadDataDTO?.userObj?.userName?.length ?: 0) > 7) {
                "${pictureDetailBean?.userUploadDataDTO?.userObj?.userName?.subSequence(0, 7)}.."
            } else {
                "${pictureDetailBean?.userUploadDataDTO?.userObj?.userName ?: ""}"
            }
        }
        val list = mutableListOf<String>()
        if (list.size > 0) {
            val adapter = FindShopTagsAdapter()
            mRvTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mRvTag.adapter = adapter
            mRvTag.visibility = View.VISIBLE
            adapter.setNewData(list)
        } else {
            mRvTag.visibility = View.GONE
        }
        mTvTitle.text = pictureDetailBean?.userUploadDataDTO?.title
                ?: ""
        // Whitespace-only titles are hidden too, since this checks blank, not just empty.
        if (pictureDetailBean?.userUploadDataDTO?.title.isNullOrBlank()) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
        }
        mTvDes.setText(pictureDetailBean?.userUploadDataDTO?.desc ?: "")
        if (pictureDetailBean?.userUploadDataDTO?.desc.isNullOrBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
        }

        mIvBlogger.visibility = View.GONE
        mTvType.visibility = View.VISIBLE
        mTvType.text = "上传灵感"
        mTvPublishName.text = ""
        mVPublishName.setOnClickListener { }
        // Only this upload variant hides the blogger block; the retail variant just clears its
        // click listener.
        mClBlogger.visibility = View.GONE
    }
}
