/*
 * Contract for writing a `HostDataInfoBean`'s chain-ratio values into a row held by a view holder.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.chad.library.adapter.base.BaseViewHolder

/**
 * 格式化环比文本框[PriceTextView]的内容
 */
interface IChainRatioNumberFormatter {

    fun format(helper: BaseViewHolder, item: HostDataInfoBean)

}
