package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.common.utils.TimeUtils
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    private var mStreamerId: String? = null
    private var mCategoryList: ArrayList<CategoryBean> = arrayListOf() as ArrayList<CategoryBean>

    private var mBrandList: ArrayList<String> = arrayListOf() as ArrayList<String>

    private var mShopList: ArrayList<TiktokLiveSelectorBean.Shop> =
        arrayListOf() as ArrayList<TiktokLiveSelectorBean.Shop>

    /** 类目选择器 Fragment Tag，供 Activity 侧回调查找并注入数据 */
    private lateinit var mDouyinCategoryDialogTag: String

    override fun onGetGoodsSelectorListSuc(bean: TiktokLiveSelectorBean?) {
        // A null response keeps the previous brand and shop lists unchanged.
        if (bean == null) {
            return
        }
        // Each list is cleared and restarted with a "不限" entry. Brands or shops that arrive as
        // null leave just that single entry.
        mBrandList.clear()
        mBrandList.add("不限")
        bean.brandList?.let {
            mBrandList.addAll(it)
        }

        mShopList.clear()
        mShopList.add(TiktokLiveSelectorBean.Shop("", "不限"))
        bean.shopList?.let {
            // Shops with a null or empty name are dropped.
            val list = it.filter { !it.shopName.isNullOrEmpty() }
            mShopList.addAll(list)
        }
    }

    /**
     * 同步 DouyinCategoryTree 成功：将 Tree 数据注入已 attach 的 DouyinCategoryDialogFragment；
     * 若对话框未打开则不处理。
     */
    override fun onDouyinCategoryTreeLoaded(roots: List<DouyinCategoryNode>) {
        // mDouyinCategoryDialogTag must be assigned before this callback, because reading an unset
        // lateinit throws. A missing or differently typed fragment yields null, and the tree is
        // dropped.
        val dialog = supportFragmentManager.findFragmentByTag(mDouyinCategoryDialogTag) as? DouyinCategoryDialogFragment
        dialog?.updateCategoryTree(roots)
    }

    override fun onGetGoodsIndustrySelectorListSuc(bean: List<CategoryBean>?) {

        // The list is rebuilt on every call. A "不限" entry with an empty id always comes first and
        // the "其他" entry with id "-1" always comes last, even when bean is null.
        mCategoryList.clear()
        mCategoryList.add(CategoryBean(true, CategoryBean.First("", "不限"), null, null))
        if (bean != null) {
            bean?.forEach {
                // A fresh list is built per item and assigned back, so the "不限" insertion goes
                // into this copy rather than into the list received.
                val list = arrayListOf<CategoryBean.Second>() as ArrayList<CategoryBean.Second>
                it.second?.let {
                    list.addAll(it)
                }
                // 首个二级类目有 id 时，在最前面补一个"不限"
                if (!list.getOrNull(0)?.id.isNullOrEmpty()) {
                    list.add(0, CategoryBean.Second("", "不限"))
                }
                it.second = list
                mCategoryList.add(it)
            }
        }

        mCategoryList.add(
            CategoryBean(
                true, CategoryBean.First("-1", "其他"),
                arrayListOf(CategoryBean.Second("-1", "不限")), null
            )
        )

        processCategoryList()
    }

    private fun bingLiveData(bean: TiktokLiveBean) {
        findViewById<SaleNumberTextView>(R.id.mTvLiveSaleNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(bean.saleVolume), .5f)
        // 直播转化率 = 销量 / 观看人数，观看人数为空或 0 时为 0
        findViewById<TextView>(R.id.mTvLiveRate)!!.text = "直播转化率 ${NumberUtils.getPercent(bean.douyinLive?.totalUser?.toLongOrNull()?.takeIf { it != 0L }?.let { (bean.saleVolume?.toLongOrNull()?.toDouble() ?: 0.0) / it } ?: 0.0)}"
        findViewById<SaleNumberTextView>(R.id.mTvLiveSaleAmount)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(bean.saleAmount), .5f)
        findViewById<TextView>(R.id.mTvLiveGpm)!!.text = "GPM ${NumberUtils.getNumberWithPointOne(bean.gpm)}"
        findViewById<SaleNumberTextView>(R.id.mTvShelfGoodNum)!!.text = NumberUtils.getNumber(bean.onShelfGoodsNum)
        findViewById<SaleNumberTextView>(R.id.mTvShelfNewNum)!!.text = NumberUtils.getNumber(bean.onShelfNewGoods)
        findViewById<SaleNumberTextView>(R.id.mTvShelfTypeNum)!!.text = NumberUtils.getNumber(bean.onShelfGoodsTypes)
        findViewById<SaleNumberTextView>(R.id.mTvSalesRate)!!.text = NumberUtils.getPercent(bean.douyinLive?.shelfSalesRate ?: 0.0)
        findViewById<SaleNumberTextView>(R.id.mTvShopCount)!!.text = NumberUtils.getNumber(bean.coopShops)
        findViewById<SaleNumberTextView>(R.id.mTvBrandNum)!!.text = NumberUtils.getNumber(bean.coopBrands)
        findViewById<SaleNumberTextView>(R.id.mTvWatchNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumberWithPointOne(bean.douyinLive?.totalUser))
        findViewById<SaleNumberTextView>(R.id.mTvMaxOnlineNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumberWithPointOne(bean.douyinLive?.currentUserNum))
        findViewById<SaleNumberTextView>(R.id.mTvIncreaseNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumberWithPointOne(bean.douyinLive?.newFollowNum))
    }

    private fun bindAnchorInfo(bean: TiktokLiveBean) {
        GlideUtil.loadRoundedImage(this, bean.coverUrl, findViewById<ImageView>(R.id.mIvCover), AppUtils.dp2px(8f), R.drawable.bg_corner_8_gray_f5_shape)
        findViewById<TextView>(R.id.mTvTitle)!!.text = bean.liveTitle ?: ""
        findViewById<TextView>(R.id.mTvLiveNameTitle)!!.text = bean.liveTitle ?: ""
        val startTs = bean.startTimeTs?.toLongOrNull() ?: 0L
        // While still on air, the server's current time stands in for the end time, so the
        // duration runs up to now. Any missing or unparsable timestamp becomes 0.
        val endTs = if (bean.isOnLive == true) {
            bean.serverTimeTs?.toLongOrNull() ?: 0L
        } else {
            (bean.endTimeTs?.toLongOrNull() ?: 0L)
        }
        findViewById<TextView>(R.id.mTvLiveDuration)!!.text = StringUtils.format(R.string.format_live_time, TimeUtils.getDuration(startTs, endTs))
        findViewById<TextView>(R.id.mTvStartLive)!!.text = "开播 | ${DateUtils.formatToYMDHMChinese(bean.startTime)}"
        findViewById<TextView>(R.id.mTvEndLive)!!.text = "下播 | ${if (bean.endTime.isNullOrEmpty()) "-" else DateUtils.formatToYMDHMChinese(bean.endTime)}"
        GlideUtil.loadUserCircle(this, bean.streamerBus?.avatar, findViewById<ImageView>(R.id.mIvAvatar))

        findViewById<TextView>(R.id.mTvUserName)!!.text = bean.streamerBus?.userName
        // Caps the name width so it stops 36dp before the screen's right edge, measured from the
        // view's current x. For example, at 3x density with a 1080px screen and x = 300, maxWidth
        // is 1080 - 108 - 300 = 672px.
        val screenLocation = IntArray(2)
        findViewById<TextView>(R.id.mTvUserName).getLocationOnScreen(screenLocation)
        findViewById<TextView>(R.id.mTvUserName).maxWidth =
            AppUtils.screenWidth - AppUtils.dp2px(36f) - screenLocation[0]

        mStreamerId = bean.streamerId
        findViewById<TextView>(R.id.mTvHourList).apply {

            // The hour-rank badge and its icon are shown only when maxHourRank is present,
            // non-zero and at most 100. A null, 0 or >100 rank hides both views.
            if (bean.douyinLive?.maxHourRank == null || (bean.douyinLive != null && bean.douyinLive?.maxHourRank == 0L) || (bean.douyinLive?.maxHourRank ?: 0L) > 100L) {
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_hour_list).visibility = View.GONE
                visibility = View.GONE
            } else {
                text = "小时榜第${bean.douyinLive?.maxHourRank}名"
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_hour_list).visibility = View.VISIBLE
                visibility = View.VISIBLE

            }
        }


        findViewById<TextView>(R.id.mTvCarryList).apply {
            // Same visibility rule as the hour rank. A goods rank of null, 0 or above 100 hides
            // the text and the iv_carry_list icon together.
            if (bean.douyinLive?.maxGoodsRank == null || (bean.douyinLive != null && bean.douyinLive?.maxGoodsRank == 0L) || (bean.douyinLive?.maxGoodsRank ?: 0L) > 100L) {
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_carry_list).visibility = View.GONE
                visibility = View.GONE
            } else {
                text = "带货榜第${bean.douyinLive?.maxGoodsRank}名"
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_carry_list).visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
        }


    }
}
