/*
 * Tells which trend chart a data set belongs to: sales or interaction.
 */
package com.talravel.aidata.mvp.zxh.goods.model

enum class ZxhDataTrendDataType {
    // 销量数据
    TYPE_SALE,

    // 互动数据
    TYPE_INTERACT
}
