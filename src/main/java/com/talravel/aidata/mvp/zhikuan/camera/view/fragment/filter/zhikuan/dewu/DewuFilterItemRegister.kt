/*
 * Declares the image-search filter's items and reacts to clicks on their child options. The key
 * constants in the companion are shared with the other two classes. The data fetcher switches on
 * the three grouped keys to fill in their options, and the params converter maps all seven keys to
 * request fields. injectFilterItem appends the entries to the list it is given. onChildItemClick
 * sends a custom time choice to pickDate instead of letting it through.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.dewu

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class DewuFilterItemRegister(activity: FragmentActivity) : CameraBaseFilterItemRegister(activity) {
    /**
     * Each key is the itemType_2 value that the fetcher and the converter compare against. Because
     * they reference these constants rather than copies of the strings, a value changed here stays
     * matched in all three classes.
     */
    companion object {
        //搜索模式
        const val ITEM_IMAGE_SEARCH_MODE = "item_image_search_mode"

        //收录时间
        const val ITEM_IMAGE_SEARCH_INCLUDE_TIME = "item_image_search_include_time"

        //性别
        const val ITEM_IMAGE_SEARCH_GENDER = "item_image_search_gender"

        //合并相同结果
        const val ITEM_IMAGE_SEARCH_MERGE_SAME_RESULT = "item_image_search_merge_same_result"

        //合并相同帖子
        const val ITEM_IMAGE_SEARCH_MERGE_SAME_POSTS = "item_image_search_merge_same_posts"

        //只看套装
        const val ITEM_IMAGE_SEARCH_ONLY_SUIT = "item_image_search_only_suit"

        //只看主款式
        const val ITEM_IMAGE_SEARCH_ONLY_MAIN_PIC = "item_image_search_only_main_pic"
    }

    /**
     * Appends, in this order: three TITLE_WITH_3_COLUMN groups whose options come from the
     * fetcher, a PaddingFilterEntity of 12, and four TITLE_SWITCH switches. The switches have no
     * fetcher branch, and the converter reads them as Booleans.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                ITEM_IMAGE_SEARCH_MODE,
                "搜索模式"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                ITEM_IMAGE_SEARCH_INCLUDE_TIME,
                "收录时间"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                ITEM_IMAGE_SEARCH_GENDER,
                "性别"
            )
        )

        list.add(PaddingFilterEntity(12))

        list.add(SwitchFilterEntity(ITEM_IMAGE_SEARCH_MERGE_SAME_RESULT, "合并相同结果", layoutType = FilterLayoutType.TITLE_SWITCH))
        list.add(SwitchFilterEntity(ITEM_IMAGE_SEARCH_MERGE_SAME_POSTS, "合并相同帖子", layoutType = FilterLayoutType.TITLE_SWITCH))
        list.add(SwitchFilterEntity(ITEM_IMAGE_SEARCH_ONLY_SUIT, "只看套装", layoutType = FilterLayoutType.TITLE_SWITCH))
        list.add(SwitchFilterEntity(ITEM_IMAGE_SEARCH_ONLY_MAIN_PIC, "只看主款式", layoutType = FilterLayoutType.TITLE_SWITCH))
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only a tap on 自定义 under the include-time group is intercepted: it calls pickDate with
        // the host, entity and name, then returns false. Every other group and option, including
        // the other time options, falls through to true.
        when (entity.itemType_2) {
            ITEM_IMAGE_SEARCH_INCLUDE_TIME -> {
                if (selectChildItemName == "自定义") {
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }
}
