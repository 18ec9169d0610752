package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.IDataFormatter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.ZhiYiDataFormatter

/**
 * Subclasses format numbers through dataFormatter, which stays ZhiYiDataFormatter until
 * setDataFormatter replaces it.
 */
abstract class BaseChainRatioNumberFormatter : IChainRatioNumberFormatter {

    @JvmField
    protected var dataFormatter: IDataFormatter = ZhiYiDataFormatter()

    fun setDataFormatter(dataFormatter: IDataFormatter) {
        this.dataFormatter = dataFormatter
    }
}
