/*
 * Which arrow a category cell shows, mapped to a rotation.
 */
package com.talravel.aidata.mvp.tiktok.category.view

enum class DouyinCategoryInlineArrowRole {
    COLLAPSED,
    EXPANDED,
    NEXT_LEVEL
}
