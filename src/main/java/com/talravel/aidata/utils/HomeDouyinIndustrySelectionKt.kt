/*
 * Only a tab switch to TAOBAO carries the previous industry over.
 */
@file:JvmName("HomeDouyinIndustrySelectionKt")

package com.talravel.aidata.utils

fun shouldPropagatePreviousIndustryOnTabChange(target: HomeIndustryTabTarget): Boolean {
    return target == HomeIndustryTabTarget.TAOBAO
}
