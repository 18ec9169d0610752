/*
 * Turns a FilterLayoutType into the helper object that supplies the layout and the binding for
 * that kind of filter row. Each call builds a new helper from the given context and passes the
 * type through, so the helper's getItemType reports the ordinal of the key that selected it.
 * TITLE_WITH_3_COLUMN and TITLE_WITH_3_COLUMN_EXPAND share one helper class. Any type without a
 * branch here makes the call throw instead of returning.
 */
package com.talravel.filter_ease.core.adapter.factory

import android.content.Context
import com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.GroupTitleFilerItemHelper
import com.talravel.filter_ease.core.adapter.helper.NoTitle3ColumnFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.PaddingFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.Title2ColumnFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.Title3ColumnExpandFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.Title3ColumnExpandMultiFilterHelper
import com.talravel.filter_ease.core.adapter.helper.Title3ColumnExpandMultiTwoLevelFilterHelper
import com.talravel.filter_ease.core.adapter.helper.Title3ColumnExpandSameGradeMultiTwoLevelFilterHelper
import com.talravel.filter_ease.core.adapter.helper.Title3ColumnExpandTwoLevelFilterHelper
import com.talravel.filter_ease.core.adapter.helper.Title3ColumnWithJumpSelectorFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.Title4ColumnColorFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.Title4ColumnColorMultiFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.TitleInputNum3ColumnFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.TitlePicCheckFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.TitleSelectorFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.TitleSwitchFilterItemHelper
import com.talravel.filter_ease.core.adapter.helper.TitleTwoLevelOnlyExpandListFilterItemHelper
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * Stateless singleton that holds no cache, so a caller that wants one helper per type must keep
 * the returned instances itself.
 */
object FilterItemHelperFactory {

    /**
     * 创建筛选项item helper
     */
    fun newFilterItemHelper(context: Context, type: FilterLayoutType):BaseFilterItemHelper {
        // The type is both the switch key and a constructor argument. Passing it on unchanged
        // keeps each helper's getItemType equal to the ordinal of the branch that created it.
        return when(type) {
            // The plain 3-column type reuses the expand helper class. Any difference in behaviour
            // between these two types has to come from the type value passed in, because the class
            // is the same.
            FilterLayoutType.TITLE_WITH_3_COLUMN -> Title3ColumnExpandFilterItemHelper(context, type)
            FilterLayoutType.TITLE_WITH_3_COLUMN_EXPAND -> Title3ColumnExpandFilterItemHelper(context, type)
            FilterLayoutType.PADDING -> PaddingFilterItemHelper(context, type)
            FilterLayoutType.TITLE_SWITCH -> TitleSwitchFilterItemHelper(context, type)
            FilterLayoutType.TITLE_CHECK -> TitlePicCheckFilterItemHelper(context, type)
            FilterLayoutType.TITLE_SELECTOR -> TitleSelectorFilterItemHelper(context, type)
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN -> Title3ColumnExpandMultiFilterHelper(context, type)
            FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN -> TitleInputNum3ColumnFilterItemHelper(context, type)
            FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR -> Title4ColumnColorFilterItemHelper(context, type)
            FilterLayoutType.TITLE_MULTI_WITH_4_COLUMN_COLOR -> Title4ColumnColorMultiFilterItemHelper(context, type)
            // The single-select two-level variant and the two multi-select two-level variants map
            // to three distinct helper classes.
            FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL -> Title3ColumnExpandTwoLevelFilterHelper(context, type)
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL -> Title3ColumnExpandMultiTwoLevelFilterHelper(context, type)
            FilterLayoutType.TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL -> Title3ColumnExpandSameGradeMultiTwoLevelFilterHelper(context, type)
            FilterLayoutType.TITLE_WITH_2_COLUMN -> Title2ColumnFilterItemHelper(context, type)
            FilterLayoutType.NO_TITLE_WITH_3_COLUMN -> NoTitle3ColumnFilterItemHelper(context, type)
            FilterLayoutType.TITLE_GROUP -> GroupTitleFilerItemHelper(context, type)
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_AND_JUMP_SELECTOR -> Title3ColumnWithJumpSelectorFilterItemHelper(context, type)
            // A new FilterLayoutType needs a branch here. Without one, the else below throws a
            // plain Exception that names the type, and it does so when the helper is requested
            // rather than at compile time.
            FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST -> TitleTwoLevelOnlyExpandListFilterItemHelper(context, type)
            else -> throw Exception("不支持的筛选项样式$type")
        }
    }

}
