/*
 * Extension shortcuts that forward unlimited-id checks and real-id parsing to
 * SelectorItemIdGenerator.
 */
@file:JvmName("SelectorItemIdExtKt")

package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

fun String.isUnLimitId() = SelectorItemIdGenerator.isUnLimitId(this)

fun String.parseUniqueId(): String = SelectorItemIdGenerator.parseRealId(this)

fun List<String>.parseUniqueIds(): List<String> = SelectorItemIdGenerator.parseRealIds(this)
