package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

/**
 * Picture detail screen. The three standalone-site methods below fill the shared header from
 * standaloneSiteDataDTO and differ only in which click handler they attach.
 */
class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    /**
     * Fills the header from a bean's standalone-site data. A null bean is tolerated: the price
     * falls back to "0" and the brand to an empty string.
     */
    @SuppressLint("SetTextI18n")
    private fun initFarfetchBlog(pictureDetailBean: PictureDetailBean?) {
        //发布时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        //描述
        val des = ""
        if (des.isBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvPrice.visibility = View.VISIBLE
        // A null currency becomes "" and a null price becomes "0", so neither helper is given
        // null.
        mTvPrice.text = NumberUtils.translateUnitToSign(
                pictureDetailBean?.standaloneSiteDataDTO?.currency ?: ""
        ) +
                NumberUtils.getZhiKuanPrice(pictureDetailBean
                        ?.standaloneSiteDataDTO?.price ?: "0")
        mTvTitle.text = pictureDetailBean?.standaloneSiteDataDTO?.title
        //品牌
        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                ?: pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        //品牌名为空时隐藏博主栏
        changeVisibleState(mClBlogger, mTvName.text.isNotBlank())
        // The listener captures this bean. A tap opens the brand page using the same brand
        // fallback order as mTvName.
        mClBlogger.setOnClickListener {
            initFarfetchBlogClick(this, pictureDetailBean, it)
        }
        //隐藏不必要的
        mTvPublishName.visibility = View.GONE
        mIvBlogger.visibility = View.GONE


        // These labels overwrite the header text so it reads as a brand rather than a blogger.
        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"

    }

    /**
     * Same steps as the method above, apart from the click handler. Keep the copies in step when
     * editing.
     */
    @SuppressLint("SetTextI18n")
    private fun initNAPBlog(pictureDetailBean: PictureDetailBean?) {
        //发布时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        //描述
        val des = ""
        if (des.isBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvPrice.visibility = View.VISIBLE
        mTvPrice.text = NumberUtils.translateUnitToSign(
                pictureDetailBean?.standaloneSiteDataDTO?.currency ?: ""
        ) +
                NumberUtils.getZhiKuanPrice(pictureDetailBean
                        ?.standaloneSiteDataDTO?.price ?: "0")
        mTvTitle.text = pictureDetailBean?.standaloneSiteDataDTO?.title
        //品牌
        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                ?: pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        //品牌名为空时隐藏博主栏
        changeVisibleState(mClBlogger, mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            initNAPBlogClick(this, pictureDetailBean, it)
        }
        //隐藏不必要的
        mTvPublishName.visibility = View.GONE
        mIvBlogger.visibility = View.GONE


        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"

    }

    /**
     * Same steps as the methods above, apart from the click handler.
     */
    @SuppressLint("SetTextI18n")
    private fun initShopbopBlog(pictureDetailBean: PictureDetailBean?) {
        //发布时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        //描述
        val des = ""
        if (des.isBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvPrice.visibility = View.VISIBLE
        mTvPrice.text = NumberUtils.translateUnitToSign(
                pictureDetailBean?.standaloneSiteDataDTO?.currency ?: ""
        ) +
                NumberUtils.getZhiKuanPrice(pictureDetailBean
                        ?.standaloneSiteDataDTO?.price ?: "0")
        mTvTitle.text = pictureDetailBean?.standaloneSiteDataDTO?.title
        //品牌
        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                ?: pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        //品牌名为空时隐藏博主栏
        changeVisibleState(mClBlogger, mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            initShopbopBlogClick(this, pictureDetailBean, it)
        }
        //隐藏不必要的
        mTvPublishName.visibility = View.GONE
        mIvBlogger.visibility = View.GONE


        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"

    }

    companion object {
        /**
         * Opens the brand detail page when AppUtils.checkHasZkAuth() passes. Otherwise it opens
         * ContractUsActivity with type "知款".
         */
        @JvmStatic
        private fun initFarfetchBlogClick(fragment: PictureDetailFragment, bean: PictureDetailBean?, view: View) {
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(fragment.activity, BrandMainDetailActivity::class.java)
                // Uses the same precedence as the header text: brandObj.brand, then brand, then
                // "". This way the page opened matches the name shown.
                intent.putExtra(
                        "brand",
                        bean?.standaloneSiteDataDTO?.brandObj?.brand ?: bean?.standaloneSiteDataDTO?.brand
                        ?: ""
                )
                // platformId comes through a safe call, so it may be null here.
                intent.putExtra(
                        "platformId",
                        bean?.platformId
                )
                fragment.startActivity(intent)
            } else {
                val intent = Intent(fragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                fragment.startActivity(intent)
            }
        }

        /**
         * Same flow as the handler above: the brand page with auth, the contact page without.
         */
        @JvmStatic
        private fun initNAPBlogClick(fragment: PictureDetailFragment, bean: PictureDetailBean?, view: View) {
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(fragment.activity, BrandMainDetailActivity::class.java)
                intent.putExtra(
                        "brand",
                        bean?.standaloneSiteDataDTO?.brandObj?.brand ?: bean?.standaloneSiteDataDTO?.brand
                        ?: ""
                )
                intent.putExtra(
                        "platformId",
                        bean?.platformId
                )
                fragment.startActivity(intent)
            } else {
                val intent = Intent(fragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                fragment.startActivity(intent)
            }
        }
    }
}
