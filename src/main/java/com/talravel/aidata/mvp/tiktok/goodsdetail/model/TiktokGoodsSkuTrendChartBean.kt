/*
 * One chart entry with a fixed ratio and a mutable title; index starts at -1 and isSelect at false
 * until set.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class TiktokGoodsSkuTrendChartBean(var title: String,
                                        val ratio: Double,
                                        var index: Int = -1,
                                        var isSelect: Boolean = false)
