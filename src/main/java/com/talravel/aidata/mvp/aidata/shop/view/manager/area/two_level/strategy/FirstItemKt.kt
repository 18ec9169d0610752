/*
 * Returns the first child whose display name counts as unlimited, or null if none does.
 */
@file:JvmName("FirstItemKt")

package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

fun List<Child>.getDefaultUnLimitItem(): Child? {
    return this.firstOrNull {
        it.displayName.checkIsUnLimit()
    }
}
