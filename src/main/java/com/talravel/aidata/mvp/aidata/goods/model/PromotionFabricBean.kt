/*
 * Wraps a nullable list of FabricBean, where null and an empty list are different values.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class PromotionFabricBean(val promotionFabrics: List<FabricBean>?)
