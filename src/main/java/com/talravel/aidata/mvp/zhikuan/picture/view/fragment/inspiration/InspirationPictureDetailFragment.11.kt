package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.RelateItemAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Shows an inspiration picture's details and routes each link or related item to the matching
 * Taobao, Tiktok or gallery page.
 */
class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {
    private var mPictureDetailBean: PictureDetailBean? = null
    private var mMainUrl: String = ""
    private var mRelateItemAdapter: RelateItemAdapter? = null


    // Opens the detail page that matches the type of the checked link
    override fun onCheckLinkResult(link: String, bean: CheckUrlBean?) {
        // A null check result opens nothing.
        bean ?: return
        when (bean.type) {
            5 -> {
                activity?.startActivity(Intent(activity, TiktokShopDetailActivity::class.java).apply {
                    putExtra("id", bean.shopId)
                })
            }
            4 -> {
                activity?.startActivity(Intent(activity, ShopDetailActivity::class.java).apply {
                    // Only shopId is filled in. Every other field of the serialized shop info is
                    // null.
                    putExtra("shopInfo", GsonUtil.mGson.toJson(ShopMonitorItemBean(
                            platform = null,
                            brokerId = null,
                            brokerName = null,
                            brokerPic = null,
                            cashBack = null,
                            cateId = null,
                            cateName = null,
                            categoryId = null,
                            cid = null,
                            collect = null,
                            eventUrl = null,
                            eventContent = null,
                            eventType = null,
                            eventTime = null,
                            id = null,
                            indexPic = null,
                            quality = null,
                            sellerNick = null,
                            shopId = bean.shopId,
                            shopName = null,
                            shopScore = null,
                            shopUrl = null,
                            storeNum = null,
                            storeUmid = null,
                            taobaoId = null,
                            userId = null,
                            volume30Day = null,
                            volume7Day = null,
                            volumeAll = null,
                    )))
                })
            }
            3 -> {
                val goodsList = arrayListOf<BasePictureBean>()
                // Only the first id is used when several are given
                val storeId = if (bean.unionIds?.contains(",") == true) {
                    bean.unionIds!!.split(",")[0]
                } else {
                    bean.unionIds ?: ""
                }
                val itemId = if (bean.blogIds?.contains(",") == true) {
                    bean.blogIds!!.split(",")[0]
                } else {
                    bean.blogIds ?: ""
                }
                // A null or empty platformId falls back to 11. Otherwise the string is parsed as
                // an Int, so "3" gives 3 and a non-numeric value throws NumberFormatException.
                val type = bean.platformId?.let { if (it.isEmpty()) 11 else it.toInt() } ?: 11
                goodsList.add(BasePictureBean(blogId = itemId, type = type, storeId = storeId))
                val intent = Intent(activity, PictureDetailPageActivity::class.java)
                // The event is posted sticky and before startActivity so that
                // PictureDetailPageActivity can still receive it when it subscribes after it
                // starts. The list holds one item, and the index 0 selects it.
                EventBus.getDefault().postSticky(PictureDetailPageDataEvent(goodsList, 0))
                startActivity(intent)
            }
            2 -> {
                // A missing itemId shows an error toast and opens no page.
                val itemId = bean.itemId ?: run {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return
                }
                startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).apply {
                    putExtra("itemId", itemId)
                })
            }
            1 -> {
                val itemId = bean.itemId ?: run {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return
                }
                startActivity(Intent(activity, TaoBaoGoodsDetailActivity::class.java).apply {
                    putExtra("itemId", itemId)
                })
            }
            else -> {
                // Any other type, including a null one, hands the raw link to whichever app can
                // view it.
                val uri = Uri.parse(link)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    private fun openTaobaoGoodsDetailFromPicture() {
        val itemData = mPictureDetailBean?.itemDataDTO
        // When the item data or its id is missing, the picture's imageGroupEntityId is used as the
        // item id. A null or blank id only shows an error toast.
        val itemId = itemData?.itemId ?: mPictureDetailBean?.imageGroupEntityId
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        if (isTaobaoNewImageItem(itemData?.applyTags)) {
            // The main url falls back to mMainUrl when the detail bean has none.
            openTaobaoNewImageGalleryDetail(HomeMainGoodsBean(
                    applyTags = itemData?.applyTags,
                    categoryId = itemData?.categoryId,
                    firstInsertTime = itemData?.firstInsertTime,
                    itemId = itemId,
                    mainUrl = mPictureDetailBean?.mainUrl ?: mMainUrl,
                    rootCategoryId = itemData?.rootCategoryId,
                    shopId = itemData?.shopId,
                    shopLogo = itemData?.shopLogo,
                    shopName = itemData?.shopName,
                    title = itemData?.itemTitle,
                    totalSaleVolume = itemData?.totalSaleVolume,
                    price = itemData?.price,
                    selectedSkuList = null,
                    isSelected = false,
                    isCheck = false
            ))
            return
        }
        val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        startActivity(intent)
    }

    private fun openTaobaoNewImageGalleryDetail(data: HomeMainGoodsBean) {
        // The gallery receives a one-item JSON list that opens at index 0 in "picture" mode.
        startActivity(
                Intent(activity, TaobaoNewImageGalleryDetailActivity::class.java)
                        .putExtra("goodsDetailDataList", GsonUtil.mGson.toJson(arrayListOf(data)))
                        .putExtra("goodsDetailInitialIndex", 0)
                        .putExtra("goodsDetailMode", "picture")
        )
    }

    // Items tagged with an image type but no sale type open in the new image gallery
    private fun isTaobaoNewImageItem(applyTags: List<String>?): Boolean {
        // A null tag list counts as empty. Tags are trimmed and blank ones dropped, so [" img_type
        // ", ""] matches, while ["img_type", "sale_type"] does not.
        val tags = (applyTags ?: emptyList())
                .mapNotNull { it?.trim() }
                .filter { it.isNotEmpty() }
        return tags.contains("img_type") && !tags.contains("sale_type")
    }

    private fun setItemSkuInfo(itemBean: InspirationPicStyleBean?) {
        // The related-item section is hidden when the bean is null or has no items. view!!
        // requires the fragment's view to exist when this runs.
        if (itemBean?.itemInfoDTOList.isNullOrEmpty()) {
            view!!.findViewById<ConstraintLayout>(R.id.mClEInspiration).visibility = View.GONE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.mClEInspiration).visibility = View.VISIBLE
            // The adapter and its click listener are created only on the first call that has
            // items. Later calls just replace the data.
            if (mRelateItemAdapter == null) {
                mRelateItemAdapter = RelateItemAdapter()
                view!!.findViewById<RecyclerView>(R.id.mRvRelateItemList).layoutManager = LinearLayoutManager(activity)
                view!!.findViewById<RecyclerView>(R.id.mRvRelateItemList).adapter = mRelateItemAdapter

                mRelateItemAdapter!!
                    .setOnItemClickListener { _, _, position ->
                        val itemBean = mRelateItemAdapter!!.data[position] as InspirationPicStyleBean.ItemInfoDTO
                        // Either authorization is enough. Without both, the user is sent to
                        // ContractUsActivity instead of a detail page.
                        if (AppUtils.checkHasAiDataAuth() || AppUtils.checkTiktokAuth()) {
                            if (isTaobaoNewImageItem(itemBean.applyTags)) {
                                openTaobaoNewImageGalleryDetail(HomeMainGoodsBean(
                                        applyTags = itemBean.applyTags,
                                        collect = itemBean.collect,
                                        itemId = itemBean.itemId,
                                        mainUrl = itemBean.mainUrl,
                                        price = itemBean.price,
                                        saleVolumeMonthly = itemBean.saleMonthly?.toString(),
                                        shopId = itemBean.shopId?.toString(),
                                        shopName = itemBean.shopName,
                                        title = itemBean.itemTitle,
                                        totalSaleVolume = itemBean.totalSaleVolume?.toString(),
                                        selectedSkuList = null,
                                        isSelected = false,
                                        isCheck = false
                                ))
                            } else {
                                val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                                intent.putExtra("itemId", itemBean.itemId)
                                intent.putExtra("picUrl", itemBean.mainUrl)
                                intent.putExtra("collect", itemBean.collect)
                                intent.putExtra("price", itemBean.price)
                                intent.putExtra("shopName", itemBean.shopName)
                                intent.putExtra("title", itemBean.itemTitle)
                                intent.putExtra("saleTime", "")
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(requireActivity(), ContractUsActivity::class.java).apply {
                                putExtra("type", "淘宝")
                            }
                            startActivity(intent)
                        }
                    }
            }
            mRelateItemAdapter?.setNewData(itemBean?.itemInfoDTOList)
        }
    }
}
