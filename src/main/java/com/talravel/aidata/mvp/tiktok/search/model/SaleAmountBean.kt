package com.talravel.aidata.mvp.tiktok.search.model

/**
 * @desc: Tiktok 价格区间
 */
class SaleAmountBean constructor(val maxSaleAmount: String?, val minSaleAmount: String?, val title: String)
