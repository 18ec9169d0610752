/*
 * Shows the item (SKU) linked to a picture: cover image, title and price, description, tag chips,
 * style text and material images. Each section is hidden when its data is empty. The caller must
 * pass data through initBaseInfo, initItemSkuBean and initItemSkuTag before initWidget runs,
 * because initWidget reads the fields only once. Tapping the item block opens GoodsDetailActivity.
 * Tapping a material image opens FullScreenPictureActivity at that image, with a shared-element
 * transition from the parent fragment's view pager.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ItemSkuBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.MaterialAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PicTagAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FlowLayoutManager

import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail_sku_info.*

/**
 * @描述 页面
 */
class InspirationPictureSkuInfoFragment : BaseZkFragment() {

    // When null, every item-driven section is hidden and the cover falls back to the picture's own
    // mainUrl.
    private var mItemSkuBean: ItemSkuBean? = null
    var mTagList: ArrayList<PicTagBean>? = null
    // Starts as an empty instance, so the cover fallback can read mainUrl even if initBaseInfo is
    // never called.
    private var mPictureDetailBean: PictureDetailBean = PictureDetailBean()

    // These setters only store data; calls made after initWidget change nothing on screen.
    fun initBaseInfo(bean: PictureDetailBean) {
        this.mPictureDetailBean = bean
    }

    fun initItemSkuBean(bean: ItemSkuBean?) {
        this.mItemSkuBean = bean
    }

    fun initItemSkuTag(list: ArrayList<PicTagBean>) {
        this.mTagList = list
    }

    override fun initWidget() {
        super.initWidget()

        //图片或许只有基础信息

        //图片
        if (!mItemSkuBean?.itemInfoDTO?.mainUrl.isNullOrEmpty()) {
            // Prefers the item's main image and otherwise uses the picture-level mainUrl, with 2dp
            // rounded corners in both cases.
            GlideUtil.loadRoundedImage(
                this,
                mItemSkuBean?.itemInfoDTO?.mainUrl,
                mIvCover,
                AppUtils.dp2px(2f)
            )
        }else{
            GlideUtil.loadRoundedImage(
                this,
                mPictureDetailBean.mainUrl,
                mIvCover,
                AppUtils.dp2px(2f)
            )
        }

        //款式信息信息
        if (mItemSkuBean?.itemInfoDTO?.itemTitle.isNullOrEmpty() && mItemSkuBean?.itemInfoDTO?.price.isNullOrEmpty()){
            // Hidden only when both title and price are empty; if only the price is missing, the
            // block still shows and formats whatever NumberUtils.getPrice returns for null.
            mClEInspiration.visibility = View.GONE
        }else{
            mClEInspiration.visibility = View.VISIBLE
            mTvTitle.text = mItemSkuBean?.itemInfoDTO?.itemTitle
            val price = "¥${NumberUtils.getPrice(mItemSkuBean?.itemInfoDTO?.price)}"
            val spannableString = SpannableString(price)
            // Shrinks the leading currency sign to 75% of the text size.
            spannableString.setSpan(
                RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Shrinks the last two characters as well, so a price string of ¥12.50 renders ¥ and
            // 50 small while 12. stays full size.
            spannableString.setSpan(
                RelativeSizeSpan(0.75f),
                spannableString.length - 2,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mTvPrice.text = spannableString
        }

        //商品描述
        if (mItemSkuBean?.itemDesc.isNullOrBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = mItemSkuBean?.itemDesc ?: ""
        }

        //如果标签不为空

        if (!mTagList.isNullOrEmpty()) {
            val picTagAdapter = PicTagAdapter()
            mRvTag.layoutManager = FlowLayoutManager(context, false)
            mRvTag.adapter = picTagAdapter

            mClTag.visibility = View.VISIBLE

            // Null tag names become empty strings, which keeps one chip per tag in the same order
            // as mTagList.
            val list = arrayListOf<String>()
            mTagList?.forEach {
                list.add(it.tagName ?: "")
            }
            picTagAdapter.setNewData(list)
        } else {
            mClTag.visibility = View.GONE
        }

        //款式信息
        mClEInspiration.setOnClickListener {
            // Every extra comes from mItemSkuBean, so a null bean sends null values; saleTime is
            // always an empty string.
            val bundle = Intent(activity, GoodsDetailActivity::class.java).apply {
                putExtra("itemId", mItemSkuBean?.itemId)
                putExtra("picUrl", mItemSkuBean?.itemInfoDTO?.mainUrl)
                putExtra("collect", mItemSkuBean?.itemInfoDTO?.collect)
                putExtra("price", mItemSkuBean?.itemInfoDTO?.price)
                putExtra("shopName", mItemSkuBean?.itemInfoDTO?.shopName)
                putExtra("title", mItemSkuBean?.itemInfoDTO?.itemTitle)
                putExtra("saleTime","")
            }
            startActivity(bundle)
            // Replaces the default transition with the pop-open animation and must follow
            // startActivity.
            activity?.overridePendingTransition(
                R.anim.activity_pop_open, R.anim.activity_pop_stay
            )
        }

        //商品信息style
        if (mItemSkuBean?.styleDesc.isNullOrBlank()) {
            mClSkuInfo.visibility = View.GONE
        } else {
            mClSkuInfo.visibility = View.VISIBLE
            mTvSkuDes.text = mItemSkuBean?.styleDesc ?: ""
        }

        //设计灵感极其数组size
        val materialUrlList: List<String>? = mItemSkuBean?.materialUrlList
        // A null list counts as size 0, which hides the inspiration section.
        val size = materialUrlList?.size ?: 0
        if (size > 0) {
            // The adapter is built with this fragment.
            val mMaterialAdapter = MaterialAdapter(this)
            mRvMaterial.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mRvMaterial.adapter = mMaterialAdapter
            mClDesignInspiration.visibility = View.VISIBLE

            mMaterialAdapter.setNewData(mItemSkuBean?.materialUrlList!!)

            // The tapped position tells the full-screen viewer which image to show first, and the
            // whole list is passed so the user can page through it.
            mMaterialAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(activity, FullScreenPictureActivity::class.java)
                intent.putExtra("index", position)
                intent.putStringArrayListExtra(
                    "dataList", mItemSkuBean?.materialUrlList!! as ArrayList<String>
                )

                // Scene transition animations need API 21; older devices start the activity
                // without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The fragment must be nested inside InspirationPictureDetailFragment,
                    // otherwise this cast throws; its view pager acts as the shared element named
                    // picture.
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        activity, (parentFragment as InspirationPictureDetailFragment).getViewPager(),
                        "picture"
                    )
                    startActivity(intent, options.toBundle())
                } else {
                    startActivity(intent)
                }
            }
        } else {
            mClDesignInspiration.visibility = View.GONE
        }
    }

    // The status bar view is left untouched.
    override fun initStatusBar(viewStatus: View) {}

    override fun getLayoutId() = R.layout.fragment_inspiration_picture_detail_sku_info

}
