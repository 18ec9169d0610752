package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeItemBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailDateDataAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_sub.*

class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(), TiktokGoodsDetailSubContract.View,
        TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null

    private var mTiktokGoodsDetailSaleChartAdapter: TiktokGoodsDetailSaleChartAdapter? = null

    // A null result still yields all six rows in this fixed order, with each value and ratio
    // falling back to "0".
    override fun onGetDateDataSuccess(result: TiktokGoodsLiveDetailBean?) {
        val mList = ArrayList<TiktokGoodsDetailDateDataBean>()

        val saleVolume = result?.saleVolume ?: "0"
        val saleVolumeRatio = result?.saleVolumeRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("销量", saleVolume, saleVolumeRatio, isInt = true))

        val saleAmount = result?.saleAmount ?: "0"
        val saleAmountRatio = result?.saleAmountRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("销售额", saleAmount, saleAmountRatio, isInt = true))

        val buyerCommentNum = result?.buyerCommentNum ?: "0"
        val buyerCommentNumRatio = result?.buyerCommentNumRatio ?: "0"
        // Comment count is the only metric built with isInt = false; the other five pass true.
        mList.add(TiktokGoodsDetailDateDataBean("评价数", buyerCommentNum, buyerCommentNumRatio, isInt = false))

        val relateStreamerNum = result?.relateStreamerNum ?: "0"
        val relateStreamerNumRatio = result?.relateStreamerNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("关联达人数", relateStreamerNum, relateStreamerNumRatio, isInt = true))

        val relateLiveNum = result?.relateLiveNum ?: "0"
        val relateLiveNumRatio = result?.relateLiveNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("关联直播数", relateLiveNum, relateLiveNumRatio, isInt = true))

        val relateProductNum = result?.relateProductNum ?: "0"
        val relateProductNumRatio = result?.relateProductNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("关联作品数", relateProductNum, relateProductNumRatio, isInt = true))

        mTiktokGoodsDetailDateDataAdapter?.setNewData(mList)
    }

    // A single flag shows or hides the SKU tab and all SKU cards together, so they are never
    // partly visible.
    override fun onCheckDyGoodsSkuInfoIsExist(result: Boolean) {
        mRbSku.changeVisibleState(result)
        mViewSku.changeVisibleState(result)
        mCvOnSaleSku.changeVisibleState(result)
        mCvSkuTrend.changeVisibleState(result)
        mCvSaleSku.changeVisibleState(result)
    }

    // Builds a header row, then one row per channel whose share is non-zero.
    private fun translateSaleTypeBeanToOverView(bean: TiktokGoodsSaleTypeOverviewBean?, type: String): ArrayList<TiktokGoodsSaleTypeItemBean> {
        val list = ArrayList<TiktokGoodsSaleTypeItemBean>()
        // A null bean returns an empty list with no header row.
        if (bean == null) {
            return list
        }

        // The current text of mTvSaleDataType selects the metric. "销量" takes the volume fields,
        // and any other text takes the amount fields.
        val saleDataType = mTvSaleDataType.getContent().toString()

        // The header row goes first, marked by the true flag, and carries the selected metric as
        // its type.
        list.add(TiktokGoodsSaleTypeItemBean(type, true, type = saleDataType))
        // "方式" splits sales into live, video and product card. Any other type splits them into
        // self-run store streams and other streamers.
        if (type == "方式") {
            if (saleDataType == "销量") {
                // A missing or non-numeric ratio counts as 0.0, so that channel gets no row. The
                // ratio is parsed a second time for the row itself.
                if ((bean.liveSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("直播", num = NumberUtils.getNumber(bean.liveSaleVolume ?: "0"), ratio = bean.liveSaleVolumeRatio?.toDoubleOrNull() ?: .0, type = type))
                }
                if ((bean.videoSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("作品", num = NumberUtils.getNumber(bean.videoSaleVolume ?: "0"), ratio = bean.videoSaleVolumeRatio?.toDoubleOrNull() ?: .0, type = type))
                }
                if ((bean.cardSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("商品卡", num = NumberUtils.getNumber(bean.cardSaleVolume ?: "0"), ratio = bean.cardSaleVolumeRatio?.toDoubleOrNull() ?: .0, type = type))
                }
            } else {
                if ((bean.liveSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    // Amount rows are formatted with getAmountNumber, while volume rows use
                    // getNumber.
                    list.add(TiktokGoodsSaleTypeItemBean("直播", num = NumberUtils.getAmountNumber(bean.liveSaleAmount ?: "0"), ratio = bean.liveSaleAmountRatio?.toDoubleOrNull() ?: .0, type = type))
                }
                if ((bean.videoSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("作品", num = NumberUtils.getAmountNumber(bean.videoSaleAmount ?: "0"), ratio = bean.videoSaleAmountRatio?.toDoubleOrNull() ?: .0, type = type))
                }
                if ((bean.cardSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("商品卡", num = NumberUtils.getAmountNumber(bean.cardSaleAmount ?: "0"), ratio = bean.cardSaleAmountRatio?.toDoubleOrNull() ?: .0, type = type))
                }
            }
        } else {
            if (saleDataType == "销量") {
                if ((bean.selfSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("店铺自播", num = NumberUtils.getNumber(bean.selfSaleVolume ?: "0"), ratio = bean.selfSaleVolumeRatio?.toDoubleOrNull() ?: .0, type = type))
                }
                if ((bean.otherSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("达人播", num = NumberUtils.getNumber(bean.otherSaleVolume ?: "0"), ratio = bean.otherSaleVolumeRatio?.toDoubleOrNull() ?: .0, type = type))
                }
            } else {
                if ((bean.selfSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("店铺自播", num = NumberUtils.getAmountNumber(bean.selfSaleAmount ?: "0"), ratio = bean.selfSaleAmountRatio?.toDoubleOrNull() ?: .0, type = type))
                }
                if ((bean.otherSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("达人播", num = NumberUtils.getAmountNumber(bean.otherSaleAmount ?: "0"), ratio = bean.otherSaleAmountRatio?.toDoubleOrNull() ?: .0, type = type))
                }
            }
        }

        return list
    }

    override fun onDateSelected(item: TiktokGoodsSaleChartBean, date: DateBean) {
        // The loading flag is set before the notify so the row redraws in its loading state while
        // the trend request runs.
        item.loading = true
        mTiktokGoodsDetailSaleChartAdapter?.apply {
            // The "?: 0" applies only when the adapter has no data list. An item not found in the
            // list gives -1 from indexOf.
            notifyItemChanged(data?.indexOf(item) ?: 0)
        }
        // Only this chart's type and the chosen date's desc go to the presenter.
        mPresenter.getTiktokGoodsDetailSaleTrendData(item.type, date.desc)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_sub
    }

    companion object {

    }
}
