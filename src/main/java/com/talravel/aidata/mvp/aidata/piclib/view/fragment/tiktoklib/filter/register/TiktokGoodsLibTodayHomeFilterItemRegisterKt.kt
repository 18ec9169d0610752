/*
 * Holds a top-level rule factory, exposed to Java under the
 * TiktokGoodsLibTodayHomeFilterItemRegisterKt class name.
 */
@file:JvmName("TiktokGoodsLibTodayHomeFilterItemRegisterKt")

package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register

import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * Builds a new rule on each call, keyed on TikTok_item_tiktok_category_list with the value 多个值.
 */
fun todayHomePropertyAssociationRule(): AssociateRule =
    AssociateRule(
        "TikTok_item_tiktok_category_list",
        listOf("多个值"),
        false,
        FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
    )
