/*
 * Pairs two non-null text values in var properties, so callers can reassign them.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class OverViewInfoEntity(var goodsVolume:String, var goodsAmount:String)
