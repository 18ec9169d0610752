package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.WordsCloudView
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.BarrageBean
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailGoodsNewAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailWarmUpAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LuckyBagsAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TabAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView

/**
 * 直播详情
 */
class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    var mLiveId = ""
    private var mTabAdapter : TabAdapter? = null

    var mFilterGoodsMap : HashMap<String,Any> = HashMap()
    private lateinit var mBringGoodsAdapter : LiveDetailGoodsNewAdapter
    private lateinit var mLiveDetailWarmUpAdapter : LiveDetailWarmUpAdapter
    private lateinit var mLuckyBagsAdapter : LuckyBagsAdapter

    override fun onLiveInfoSuc(bean: TiktokLiveBean?) {
        bean?.let { liveBean ->
            bindAnchorInfo(liveBean)
            bingLiveData(liveBean)
            liveBean.apply {
                if (hasSaleGoods.isNullOrBlank() || hasSaleGoods =="0") {       // 数据为空或不带货
                    findViewById<TextView>(R.id.mTvShopDataTitles).visibility = View.GONE
                    findViewById<IconFontTextView>(R.id.mTvInfos1).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.mClDataIndicator).visibility = View.GONE
                    findViewById<TextView>(R.id.mTvBringGoodAnalyze).visibility = View.GONE
                    findViewById<IconFontTextView>(R.id.mItvBringGoodAnalyze).visibility = View.GONE
                    findViewById<RadioGroup>(R.id.mStlBringGoods).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.mRvSkuList).visibility = View.GONE
                    findViewById<Space>(R.id.mRvSkuListSpace).visibility = View.GONE
                    // The section is removed from both the scroll anchors and the tab list, so no
                    // tab points at the hidden views.
                    mScrollViews.remove(findViewById<TextView>(R.id.mTvBringGoodAnalyze))
                    mTabAdapter?.apply {
                        data.remove("带货分析")
                        notifyDataSetChanged()
                    }
                }

                if (douyinLive?.bulletScreenNum.isNullOrBlank()) {
                    findViewById<LinearLayout>(R.id.mLlHotNoData).findViewById<TextView>(R.id.mTvBarrageNoData).text = "此达人暂不支持获取弹幕，监控达人后将对后续的直播获取弹幕数据"
                    findViewById<LinearLayout>(R.id.mLlHotNoData).findViewById<TextView>(R.id.mTvBarrageNoData).gravity = Gravity.CENTER
                    findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.VISIBLE
                    findViewById<DropDownView>(R.id.mDpBarrage).visibility = View.GONE

                    findViewById<ConstraintLayout>(R.id.mClAudPortrait).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.mFlAudPortrait).findViewById<View>(R.id.mAudPortraitEmptyLayout).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.mFlAudPortrait).findViewById<View>(R.id.mAudPortraitEmptyLayout).findViewById<TextView>(R.id.mTvNoPicture).text = "此达人暂不支持获取粉丝画像，监控达人后将对后续的直播获取粉丝画像数据"
                    // Clearing the data lets the adapter show its empty view, whose text is set
                    // next; emptyView must already be attached for that lookup.
                    mLuckyBagsAdapter.setNewData(null)
                    mLuckyBagsAdapter.emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                        "此达人暂不支持获取福袋，监控达人后将对后续的直播获取福袋数据"
                    findViewById<TextView>(R.id.mTvAllLuckyBag).visibility = View.GONE
                    // The barrage, portrait and lucky-bag requests are skipped in this branch, so
                    // loading is finished here instead of by their callbacks.
                    finishLoadData(3)
                } else if ((douyinLive?.bulletScreenNum?.toInt() ?: 0) < 50) {
                    showEmptyAudiencePortraitView()
                    finishLoadData(3)
                }   else {
                    (mPresenter as TiktokLiveDetailContract.Presenter).getBarrageList(mLiveId)
                    (mPresenter as TiktokLiveDetailContract.Presenter).getFanPortraitList(mLiveId)
                    mPresenter.getLuckyBagsAnalyze(mLiveId)
                }
            }
        }
    }

    override fun onLiveTrendSuc(list: ArrayList<TiktokLiveTrendBean>?) {
        initTrend(list)
    }

    override fun refreshGoodsDataSuccess(list: MutableList<TiktokLiveGoodsBean>?) {
        // At most 5 items are shown. With 8 items the first 5 are shown and the "check all" entry
        // becomes visible; with 5 or fewer it stays hidden.
        mBringGoodsAdapter.setNewData(
            if (list?.size ?: 0 > 5) {
                    list?.subList(0, 5)
            } else {
                list
            }
        )
        findViewById<TextView>(R.id.mTvCheckAllGoods).visibility = if ((list?.size ?: 0) > 5) View.VISIBLE else View.GONE
        // The title hides only when the map holds exactly two keys and the result is null or
        // empty; any other key count keeps it visible even with no goods.
        if (mFilterGoodsMap.keys.size == 2) {
            if (list.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.mClTitle).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.mClTitle).visibility = View.VISIBLE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.mClTitle).visibility = View.VISIBLE
        }
        calculateScrollData()
    }

    override fun showMoreGoodsList(list: List<TiktokLiveGoodsBean>?, noMoreData: Boolean) {
        // Page data is appended only while more remains; the last call ends loading without adding
        // its list.
        if (!noMoreData) {
            list?.let {
                mBringGoodsAdapter.addData(it)
            }
            mBringGoodsAdapter.loadMoreComplete()
        } else {
            mBringGoodsAdapter.loadMoreEnd()
        }
    }

    override fun showWarmUpVideoList(list: List<TiktokBaseVideoBean>?) {
        mLiveDetailWarmUpAdapter.setNewData(list)
        // The "all" entry appears only for more than 3 videos; 3 or fewer hide it.
        findViewById<TextView>(R.id.mTvAllWarmUpGallery).visibility = if (list.isNullOrEmpty() || list.size <= 3) View.GONE else View.VISIBLE
    }

    override fun showLuckyBagsList(list: MutableList<LuckyBagsBean>?) {
        mLuckyBagsAdapter.setNewData(
            if (list?.size ?: 0 > 5) {
                list?.subList(0, 5)
            } else {
                list
            }
        )
        // Unlike the goods list, the "all" entry shows for any non-empty list, even with 5 or
        // fewer bags.
        findViewById<TextView>(R.id.mTvAllLuckyBag).visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showBarrageList(list: List<BarrageBean>?) {
        // Old words are cleared first so a repeated callback does not stack words; each keyword is
        // added with its position in the list.
        findViewById<WordsCloudView>(R.id.mWCVHot).clearTextView()
        var i = 0
        if (list.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mLlHotNoData).findViewById<TextView>(R.id.mTvBarrageNoData).text = "暂无数据"
        } else {
            findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.GONE
            for (item in list) {
                findViewById<WordsCloudView>(R.id.mWCVHot).addTextView(item.keyword, i++)
            }
        }
    }


    // 带货商品点击：已收录的进入商品详情，未收录的跳转外部商品页
    private fun onBringGoodsItemClick(
        activity: TiktokLiveDetailActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ){
        val bean = adapter.data[position] as TiktokLiveGoodsBean
        val goodsImg = bean.coverUrl
        val goodsId = bean.sourceGoodsId
        val price = bean.goodsPrice
        val shopName = bean.shopName
        val title = bean.goodsTitle

        // Without a source id there is nowhere to navigate, so only a toast is shown.
        if (goodsId == null) {
            ToastUtils.showToast(activity.resources.getString(R.string.system_error))
        } else {
            val platform = bean.goodsType ?: ""

            // Recorded goods are checked first, so codes "101"/"102" reach the external jump only
            // when the item is not recorded.
            when {
                bean.isRecorded == true -> {
                    KhLog.e(GsonUtil.mGson.toJson(bean))
                    // "101" and "102" open TaoBaoGoodsDetailActivity; every other code, including
                    // an empty one, opens TiktokGoodsDetailActivity.
                    val intent = when (platform) {
                        "101", "102" -> {
                            Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                        }
                        else -> {
                            Intent(activity, TiktokGoodsDetailActivity::class.java)
                        }
                    }
                    intent.apply {
                        putExtra("itemId", goodsId)
                        putExtra("picUrl", goodsImg)
                        putExtra("price", price)
                        putExtra("shopName", shopName)
                        putExtra("title", title)
                        activity.startActivity(this)
                    }
                }
                platform == "101" || platform == "102" -> {
                    AppUtils.startJumpPage(activity, goodsId, true)
                }
                else -> {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$goodsId"
                    AppUtils.startJumpToDouyinGoodsDetail(activity, url, goodsId)
                }
            }
        }
    }

    // 长按带货商品弹出图片操作弹窗
    private fun onBringGoodsItemLongClick(
        activity: TiktokLiveDetailActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) : Boolean{
        // Reads from mBringGoodsAdapter rather than the adapter argument, so the position must
        // index that adapter's data.
        val bean = mBringGoodsAdapter.data[position] as TiktokLiveGoodsBean


        val dialog = BasePictureDialog(activity,
            {
                activity.startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).putExtra("itemId", bean.sourceGoodsId))
            }, {
                activity.startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).putExtra("itemId", bean.sourceGoodsId))
            }, {
                ToastUtils.showToast("该商品暂未接入详情")
            },
            false,
            showBottomTab = false,
            showBottomFav = true,
            showFav = true
        )
        dialog.setOnPicSearch {
            activity.startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).putExtra("picUrl", bean.coverUrl))
        }
        dialog.show()
        // Returning true marks the long press as handled.
        return true
    }
}
