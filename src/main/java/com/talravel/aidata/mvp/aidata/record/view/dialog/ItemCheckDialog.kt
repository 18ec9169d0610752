/*
 * Shows a preview of an item found by precise search, built from one ItemCheckBean. Taobao and
 * TikTok goods fill a goods layout with price and shop, while TikTok works and XHS posts fill a
 * post layout with cover, likes and blogger. onCreate binds the views once and wires four actions:
 * download, collect, picture search and view details. Collect and view details first check
 * data-source access through AuthUtils and stop with a toast if it is missing. Some destination
 * screens get their data from sticky EventBus events posted just before they start. A
 * QuickCollectManager is started in show and destroyed in dismiss, and the collect action goes
 * through it unless the whale-pick preference is set.
 */
package com.talravel.aidata.mvp.aidata.record.view.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.DialogCheckLinkAsTaobaoItemBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.record.manager.AuthUtils
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean
import com.talravel.aidata.mvp.goodidea.inspiration.manager.QuickCollectManager
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.EmptyView
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 *  精准搜索识别成功后弹出的条目预览框
 */

class ItemCheckDialog(context: Activity, data: ItemCheckBean, downLoadFunction: (String) -> Unit)
    : BaseDialogV2<DialogCheckLinkAsTaobaoItemBinding>(context, R.layout.dialog_check_link_as_taobao_item, DialogCheckLinkAsTaobaoItemBinding::inflate) {

    /**
     * Click handlers read this property when they fire, not when onCreate runs. If it is
     * reassigned after onCreate, the actions use the new bean while the views still show the old
     * one.
     */
    var mData: ItemCheckBean = data
    /**
     * Called with the item's main image URL when download is tapped; the dialog itself stays open.
     */
    val mDownloadFunction: (String) -> Unit = downLoadFunction

    /**
     * Used as the context for every startActivity call and for transition animations. Picture
     * search only works when this is a FragmentActivity.
     */
    var mActivity : Activity
    var mQuickCollectManager: QuickCollectManager

    /**
     * The manager is built at construction time so it exists before show() calls its onCreate.
     */
    init {
        mActivity = context
        mQuickCollectManager = QuickCollectManager(EmptyView(mActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvTitle.text = mData.title

        // Close button; going through the overridden dismiss also destroys the manager.
        mBinding.mIvClose.setOnClickListener { dismiss() }
        mBinding.mLlDownload.setOnClickListener {
            // The tracking event is sent before the download callback runs, so a failing download
            // still counts as a click.
            BuriedPointUtil.buriedPoint(mActivity, "jzss_click", "精准搜索_操作点击", mapOf("features" to "下载"))
            mDownloadFunction(mData.mainUrl)
        }

        // Picks one of the two card layouts by platform; INS and any other platform keep the
        // layout defaults from the XML.
        when(mData.platformId){
            // 淘系商品、抖音商品
            ApiConstants.PLATFORM_ID_TAOBAO, ApiConstants.PLATFORM_ID_TIKTOK ->   {
                mBinding.mLlInfo.visibility = View.GONE
                mBinding.mClGoodsDetail.visibility = View.VISIBLE
                mBinding.mIvCover.visibility = View.VISIBLE
                mBinding.mIvPostCover.visibility = View.GONE
                mBinding.mTvShopName.text = mData.goodsBean?.shopName?: ""

                (mBinding.mCv.layoutParams as ConstraintLayout.LayoutParams).run {
                    // Goods cards sit flush with the dialog edges, while post cards get 28dp
                    // margins in the other branch.
                    topMargin = 0
                    leftMargin = 0
                    rightMargin = 0
                }
                GlideUtil.loadImage(mData.mainUrl,mBinding.mIvCover)
                //金额显示
                val mTvPriceSpannableString = SpannableString("¥${NumberUtils.getPrice(mData.goodsBean?.cPrice)}")
                // Shrinks the leading currency sign to two thirds of the text size.
                mTvPriceSpannableString.setSpan(RelativeSizeSpan(0.6666667f),0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Shrinks the last two characters as well: for a string "¥12.50" (length 6) the
                // span covers indexes 4 to 6, the "50".
                mTvPriceSpannableString.setSpan(RelativeSizeSpan(0.6666667f),mTvPriceSpannableString.length-2,mTvPriceSpannableString.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                mBinding.mTvPrice.text = mTvPriceSpannableString
                mBinding.mTvRegularPrice.paint.isAntiAlias = true
                mBinding.mTvRegularPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // The struck-through regular price is hidden when it equals the current price, and
                // also when both prices are null.
                mBinding.mTvRegularPrice.text = if(mData.goodsBean?.cPrice == mData.goodsBean?.rPrice) "" else "¥${NumberUtils.getPrice(mData.goodsBean?.rPrice)}"
                mBinding.mIconVideo.visibility = View.GONE
            }

            // 抖音作品、小红书
            ApiConstants.PLATFORM_ID_TIKTOK_GALLERY, ApiConstants.PLATFORM_ID_XHS -> {
                mBinding.mLlInfo.visibility = View.VISIBLE
                mBinding.mClGoodsDetail.visibility = View.GONE
                mBinding.mIvCover.visibility = View.GONE
                mBinding.mIvPostCover.visibility = View.VISIBLE
                // The image width accounts for both insets: the dialog is screen width minus 64dp
                // (see initView) and this card has 28dp margins on each side, 56dp more, giving
                // screen width minus 120dp.
                val expectWidth = AppUtils.screenWidth - AppUtils.dp2px(120f)
                GlideUtil.loadRoundedFormatDpImageWithDef(mActivity, mData.mainUrl,expectWidth, mBinding.mIvPostCover,
                    AppUtils.dp2px(8f))

                (mBinding.mCv.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = AppUtils.dp2px(28f)
                    leftMargin = AppUtils.dp2px(28f)
                    rightMargin = AppUtils.dp2px(28f)
                }
                // Only TikTok works get the longer "work likes" label; XHS posts use the plain
                // label.
                val likeNum = if(ApiConstants.PLATFORM_ID_TIKTOK_GALLERY == mData.platformId)"作品点赞数" else "点赞数"
                // A missing like count shows as "0" instead of an empty value.
                mBinding.mTvPicInfo.text = "$likeNum${mData.picBean?.likeNum ?: "0"}"
                
                // The video badge shows only when picBean says the post is a video; a null picBean
                // hides it.
                if(mData.picBean?.isVideo == true)   mBinding.mIconVideo.visibility = View.VISIBLE else  mBinding.mIconVideo.visibility = View.GONE

                GlideUtil.loadUserCircle(context,mData.picBean?.headerUrl,mBinding.mIvBloggerHeader)
                mBinding.mTvBloggerName.text = if(mData.picBean?.headerName != null)mData.picBean!!.headerName  else  ""
            }

            else -> {}
        }

        // Reads the "isWhalePick" preference, which is false when unset. It decides the collect
        // button label and which collect path runs below.
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)

        // The label swap applies only to Taobao items; other platforms keep the default collect
        // text.
        if(isWhalePick && mData.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
            mBinding.mTvCollect.text = context.resources.getText(R.string.collect_buy)
        }

        // Maps the platform to a tracking label for the recognition-success event.
        val type = when(mData.platformId){
            ApiConstants.PLATFORM_ID_TAOBAO -> "淘系商品"
            ApiConstants.PLATFORM_ID_TIKTOK -> "抖音商品"
            ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> "抖音作品"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            ApiConstants.PLATFORM_ID_INS -> "INS帖子"
            else -> null
        }
        // Unknown platforms get no success event.
        if (type != null) {
            BuriedPointUtil.buriedPoint(mActivity, "jzss_successful", "精准搜索_识别成功提示",
                mapOf("type" to type))
        }

        mBinding.mTvCollect.setOnClickListener {
            // Platform 19 is checked against the permission for 18, but the toast below is chosen
            // by the original id. A platform missing from this when shows no toast and the click
            // still ends here.
            if (!AuthUtils.checkAuth(if(mData.platformId == 19) 18 else mData.platformId)) {
                when (mData.platformId) {
                    ApiConstants.PLATFORM_ID_TAOBAO -> {
                        ToastUtils.showToast("该功能需要开通淘系数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_INS -> {
                        ToastUtils.showToast("该功能需要开通INS数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_XHS -> {
                        ToastUtils.showToast("该功能需要开通小红书数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
                        ToastUtils.showToast("该功能需要开通抖音数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_TIKTOK -> {
                        ToastUtils.showToast("该功能需要开通抖音数据源权限，请联系客服开通")
                    }
                }
                return@setOnClickListener
            }

            // The collect request holds exactly one entry, this item and its platform.
            val collectList = arrayListOf(AddIntoInspirationBlogBean(mData.id, mData.platformId))

            // Goods fields fall back to empty strings and price to "0" when goodsBean is null,
            // such as for posts.
            val data = WhalePickBean()
            data.mainUrl = mData.mainUrl
            data.itemName = mData.title
            data.shopId = mData.goodsBean?.shopId?:""
            data.shopName = mData.goodsBean?.shopName?:""
            data.price = mData.goodsBean?.cPrice ?: "0"
            data.itemId = mData.id

            // Posted as a sticky event so AddIntoInspirationActivity can still receive it when it
            // registers after it has started. The list and the item are both serialized to JSON
            // with the shared Gson instance.
            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(collectList), null,
                    GsonUtil.mGson.toJson(data)))

            val intent = Intent(mActivity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", mData.mainUrl)
            // The "isItem" extra is "1" on the whale-pick path and "0" otherwise; tracking events
            // are sent only on the non-whale-pick path.
            var p = "0"
            if (isWhalePick) {
                p = "1"
            } else {
                BuriedPointUtil.buriedPoint(context, "jzss_click", "精准搜索_操作点击", mapOf("features" to "采集"))
                val map = HashMap<String, String>().apply {
                    // Any platform not listed here is reported as the Taobao data source.
                    put("dataSource", when (mData.platformId) {
                        ApiConstants.PLATFORM_ID_INS -> "INS"
                        ApiConstants.PLATFORM_ID_XHS -> "小红书"
                        ApiConstants.PLATFORM_ID_TIKTOK -> "抖音"
                        ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> "抖音作品"
                        else -> "淘系"
                    })
                    put("source", "淘口令弹窗")
                }
                BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
            }
            intent.putExtra("isItem", p)
            // Without whale pick, the activity starts only when the manager invokes the
            // manual-collect callback after quickCollect. With whale pick, it opens at once. The
            // dialog is not dismissed on either path.
            if (!isWhalePick) {
                mQuickCollectManager.registerOnCollectByManualCallback {
                    mActivity.startActivity(intent)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(collectList)
            } else {
                mActivity.startActivity(intent)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }

        // Picture search needs storage and camera permissions before it opens the camera screen.
        mBinding.mLlPicSearch.setOnClickListener {
            BuriedPointUtil.buriedPoint(context, "jzss_click", "精准搜索_操作点击", mapOf("features" to "图搜"))
            // Without a FragmentActivity no permission request is made, so the tap only records
            // the tracking event.
            if (mActivity is FragmentActivity) {
                val rxPermission = RxPermissions(mActivity as FragmentActivity)
                // requestEachCombined emits one combined result; it is granted only if all three
                // permissions are granted.
                rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe {
                    if (it.granted) {
                        val intent = Intent(mActivity, CameraActivity::class.java)
                        intent.putExtra("platformId", mData.platformId)
                        intent.putExtra("url", mData.mainUrl ?: "")
                        mActivity.startActivity(intent)
                        // The dialog closes only after the camera screen has been started; a
                        // denial leaves it open.
                        dismiss()
                    } else if (it.shouldShowRequestPermissionRationale) { // 申请失败但没有永久拒绝
                        ToastUtils.showToast("请先授权所需权限")
                    } else { // 申请失败，提示到设置中打开权限
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
        }

        mBinding.mTvCheck.setOnClickListener {
            BuriedPointUtil.buriedPoint(context, "jzss_click", "精准搜索_操作点击", mapOf("features" to "立即查看"))

            // Unlike collect, this check uses the platform id as it is, with no substitution.
            if (!AuthUtils.checkAuth(mData.platformId)) {
                when (mData.platformId) {
                    ApiConstants.PLATFORM_ID_TAOBAO -> {
                        ToastUtils.showToast("该功能需要开通淘系数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_INS -> {
                        ToastUtils.showToast("该功能需要开通INS数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_XHS -> {
                        ToastUtils.showToast("该功能需要开通小红书数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
                        ToastUtils.showToast("该功能需要开通抖音数据源权限，请联系客服开通")
                    }
                    ApiConstants.PLATFORM_ID_TIKTOK -> {
                        ToastUtils.showToast("该功能需要开通抖音数据源权限，请联系客服开通")
                    }
                }
                return@setOnClickListener
            }
            // The dialog closes before routing, so the empty-id toasts below appear after it has
            // already gone.
            this@ItemCheckDialog.dismiss()
            when (mData.platformId) {
                ApiConstants.PLATFORM_ID_TAOBAO -> {
                    val mImgUrl = mData.mainUrl
                    val mId = mData.id
                    val mTitle = mData.title
                    // An empty id has no detail page to open, so only an error toast is shown.
                    if (mId.isEmpty()) {
                        ToastUtils.showToast(mActivity.resources?.getString(R.string.system_error) ?: "")
                        return@setOnClickListener
                    }
                    val intent = Intent(mActivity, TaoBaoGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", mId) //商品id
                    intent.putExtra("picUrl", mImgUrl) //商品图片
                    intent.putExtra("title", mTitle) //商品标题
                    mActivity.startActivity(intent)
                }
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    val mImgUrl = mData.mainUrl
                    val mId = mData.id
                    val mPrice = mData.goodsBean?.cPrice
                    val mShopName = mData.goodsBean?.shopName
                    val mTitle = mData.title
                    val mSaleTime = mData.goodsBean?.saleTime

                    if (mId.isEmpty()) {
                        ToastUtils.showToast(mActivity.getString(R.string.system_error))
                        return@setOnClickListener
                    }
                    // goodsType is compared as a string; "101" and "102" send the item to the
                    // Taobao detail flow, and anything else, including a missing value, goes to
                    // the TikTok flow.
                    val isTaobao = mData.goodsBean?.goodsType ?: ""

                    // Items that are not recorded, including those with a null goodsBean, leave
                    // through the AppUtils jump helpers instead of the in-app detail screens.
                    if (mData.goodsBean?.isRecord != true) {
                        if (isTaobao == "101" || isTaobao == "102") {
                            AppUtils.startJumpPage(mActivity, mId, true)
                        } else {
                            // Builds the goods page URL from the item id for the external TikTok
                            // jump.
                            val url = "https://haohuo.jinritemai.com/views/product/item2?" + "id=$mId"
                            AppUtils.startJumpToDouyinGoodsDetail(mActivity, url, mId)
                        }
                        return@setOnClickListener
                    }

                    // Recorded items open an in-app detail page chosen by the same goodsType rule.
                    val intent = if (isTaobao == "101" || isTaobao == "102") {
                        Intent(mActivity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(mActivity, TiktokGoodsDetailActivity::class.java)
                    }
                    intent.putExtra("itemId", mId) //商品id
                    intent.putExtra("picUrl", mImgUrl) //商品图片
                    // Price, shop name and sale time may be null when goodsBean is missing.
                    intent.putExtra("price", mPrice) //商品价格
                    intent.putExtra("shopName", mShopName) //店铺名称
                    intent.putExtra("title", mTitle) //商品标题
                    intent.putExtra("saleTime", mSaleTime) //销售时间
                    mActivity.startActivity(intent)
                }
                // 抖音作品：跳转到作品详情页
                ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> {
                    val mId = mData.id
                    if (mId.isEmpty()) {
                        ToastUtils.showToast("数据异常")
                        return@setOnClickListener
                    }
                    val intent = Intent(mActivity, VideoDetailActivity::class.java)
                    intent.putExtra("id", mData.id)
                    mActivity.startActivity(intent)
                }
                else -> {
                    // XHS, INS and any other platform open the picture detail page with a one-item
                    // list.
                    val mId = mData.id
                    val mPlatform = mData.platformId
                    val mPicList = ArrayList<BasePictureBean>()
                    val bean = BasePictureBean(itemId = mId, platformId = mPlatform)
                    mPicList.add(bean)
                    val intent = Intent(mActivity, PictureDetailPageActivity::class.java)
                    // Index 0 selects the only picture. The event is sticky so the detail page can
                    // read it after it starts.
                    val pictureDetailPageDataEvent = PictureDetailPageDataEvent(mPicList, 0)
                    EventBus.getDefault().postSticky(pictureDetailPageDataEvent)
                    mActivity.startActivity(intent)
                }
            }

        }
    }

    /**
     * The manager must be started before the dialog becomes visible and the collect button can be
     * tapped.
     */
    override fun show() {
        mQuickCollectManager.onCreate()
        super.show()
    }

    /**
     * The manager is torn down on every dismiss path, including close, picture search and view
     * details.
     */
    override fun dismiss() {
        super.dismiss()
        mQuickCollectManager.onDestroy()
    }



    override fun initView(rootView: View) {
        // The dialog is 64dp narrower than the screen (32dp per side) and wraps its content
        // height; the transparent window background lets the layout's own shape show.
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(64f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
