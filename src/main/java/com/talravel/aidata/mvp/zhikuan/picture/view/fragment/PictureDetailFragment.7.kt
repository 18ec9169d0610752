package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.View
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity
import com.talravel.aidata.mvp.zhikuan.magazine.view.activity.MagazineDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_picture_detail.*

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    // Fills the shared detail views for a fashion masterpiece record. A null bean or DTO leaves
    // the texts empty instead of failing.
    private fun initFashionShootsBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvDes.visibility = View.GONE
        //时尚大片
        val fashuonDataDto = pictureDetailBean?.fashionMasterpieceDataDTO
        // Parts are joined with no separator and a null part becomes empty, e.g. season "A", city
        // null, column "C" shows "AC".
        mTvPublishName.text = "${fashuonDataDto?.season ?: ""}${fashuonDataDto?.city
                ?: ""}${fashuonDataDto?.columnName ?: ""}"
        mVPublishName.setOnClickListener {
            // The publish-name tap checks the platform key for this source, not the general 知款
            // auth that the blogger tap uses.
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")){
                val articleId = pictureDetailBean?.fashionMasterpieceDataDTO?.articleId
                // With no articleId the tap does nothing, even when the auth check passes.
                if (articleId.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(activity, FashionShootsDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.fashionMasterpieceDataDTO?.brand
                        ?: "")
                intent.putExtra("articleId", articleId)
                activity?.startActivity(intent)
            }else{
                // Without the auth, the user is sent to the contact page tagged "知款".
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mClBlogger.setOnClickListener {
            if (AppUtils.checkHasZkAuth()) {
                val columnName = pictureDetailBean?.fashionMasterpieceDataDTO?.columnName
                // Same column test as the label block below, so the "杂志" label and the magazine
                // page always go together; change both at once.
                if (columnName == "杂志" || columnName == "杂志大片") {
                    val intent = Intent(activity, MagazineDetailActivity::class.java)
                    intent.putExtra("magazineName", pictureDetailBean?.fashionMasterpieceDataDTO?.magazineName
                            ?: "")
                    intent.putExtra("magazineId", pictureDetailBean?.fashionMasterpieceDataDTO?.magazineId
                            ?: "")
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, BrandMainDetailActivity::class.java)
                    intent.putExtra("brand", pictureDetailBean?.fashionMasterpieceDataDTO?.brand
                            ?: "")
                    // platformId is passed as is and may be null.
                    intent.putExtra("platformId", pictureDetailBean?.platformId)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mTvPrice.visibility = View.GONE
        mIvBlogger.visibility = View.GONE
        if (fashuonDataDto?.columnName == "杂志" || fashuonDataDto?.columnName == "杂志大片") {
            mTvType.text = "杂志"
            mTvName.text = fashuonDataDto?.magazineName ?: ""
            mTvJumpPage.text = "杂志主页"
        } else {
            mTvType.text = "时尚品牌"
            mTvName.text = fashuonDataDto?.brand ?: ""
            mTvJumpPage.text = "品牌主页"
        }
    }

    // Fills the same views for a brand record. Type and jump label are always the brand ones here.
    private fun initBrandBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvDes.visibility = View.GONE
        //品牌记录
        val brandDataDto = pictureDetailBean?.brandSelectedDataDTO
        // Prefers brandObj.brand, then brand, then "". The click below uses the same chain so the
        // shown name matches the opened brand.
        mTvName.text = brandDataDto?.brandObj?.brand ?: (brandDataDto?.brand ?: "")
        mClBlogger.setOnClickListener {
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(activity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.brandSelectedDataDTO?.brandObj?.brand
                        ?: (pictureDetailBean?.brandSelectedDataDTO?.brand ?: ""))
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mTvPublishName.text = "${brandDataDto?.season ?: ""}${brandDataDto?.originGender
                ?: ""}"
        mVPublishName.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")){
                val brand = pictureDetailBean?.brandSelectedDataDTO?.brand
                // Only the plain brand field is checked here, so a name shown from brandObj alone
                // still leaves this tap doing nothing.
                if (brand.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(activity, BrandDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.brandSelectedDataDTO?.brand ?: "")
                intent.putExtra("season", pictureDetailBean?.brandSelectedDataDTO?.season ?: "")
                intent.putExtra("gender", pictureDetailBean?.brandSelectedDataDTO?.originGender ?: "")
                intent.putExtra("selectBrandId", pictureDetailBean?.brandSelectedDataDTO?.selectBrandId ?: "")
                activity?.startActivity(intent)
            }else{
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mIvBlogger.visibility = View.GONE
        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"
    }
}
