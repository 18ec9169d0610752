/*
 * Data-source picture adapter whose items always show a bottom area, inflated from
 * layout_site_pic_item_bottom_view. That area is filled from the item's standaloneSiteDataDTO with
 * brand, product title, date, and price with currency. bindPictureEvent is overridden with an
 * empty body, so the parent's version does not run for these items.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class ZkSitePictureAdapter(
    activity: Activity,
    layoutRes: Int = R.layout.item_base_zk_picture,
) : ZkDataSourcePictureAdapter(activity, layoutRes) {

    override val bottomViewLayoutRes: Int
        get() = R.layout.layout_site_pic_item_bottom_view

    override fun showBottomContainer(item: BasePictureBean): Boolean {
        return true
    }

    override fun bindPictureEvent(item: BasePictureBean, helper: BaseViewHolder) {

    }

    /**
     * 数据源底部容器数据绑定
     */
    override fun bindBottomContainerData(helper: BaseViewHolder, item: BasePictureBean) {
        val tvBrandName = helper.getView<TextView>(R.id.tvBrandName)
        val tvBrandSpace = helper.getView<View>(R.id.tvBrandNameSpace)
        val tvProduct = helper.getView<TextView>(R.id.tvProductName)
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvPriceUnit = helper.getView<TextView>(R.id.tvCurrency)
        val brand = item.standaloneSiteDataDTO?.brand
        val brandIsEmpty = brand.isNullOrBlank()
        // The brand text and its spacer are toggled in opposite ways, so exactly one of them is
        // visible. A null or blank brand shows the spacer instead.
        tvBrandName.changeVisibleState(brandIsEmpty.not())
        tvBrandSpace.changeVisibleState(brandIsEmpty)
        tvBrandName.text = item.standaloneSiteDataDTO?.brand ?: ""
        tvProduct.text = item.standaloneSiteDataDTO?.title ?: ""
        tvDate.text = DateUtils.formatToY_M_D(item.sourceTime)
        // When translateUnitToSign gives a blank result, the raw currency string is shown in its
        // place. For example, an unmapped code "X" with a price produces "X" followed by the
        // formatted price.
        val unitToSign = NumberUtils.translateUnitToSign(item.standaloneSiteDataDTO?.currency ?: "")
        tvPriceUnit.text = (if (unitToSign.isBlank()) item.standaloneSiteDataDTO?.currency ?: "" else unitToSign) +
                NumberUtils.getZhiKuanPrice(item.standaloneSiteDataDTO?.price)
    }
}
