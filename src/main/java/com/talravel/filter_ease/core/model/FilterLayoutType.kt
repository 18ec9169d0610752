/*
 * Enumerates the editor layout types, each carrying a description and four flags that default to
 * single select, expandable, single level and not forced open. Entries set only the flags that
 * differ, such as isMultiSelectLayout for the multi-choice layouts, or isSupportExpandMore = false
 * for the jump and inline selectors. getFilterLayoutType maps a stored ordinal back to an entry,
 * so the declaration order is part of that mapping.
 */
package com.talravel.filter_ease.core.model

/**
 * 筛选编辑器布局类型
 */
enum class FilterLayoutType(
    val desc: String,
    val isMultiSelectLayout: Boolean = false,
    val isSupportExpandMore: Boolean = true,
    val isMultiLevelLayout: Boolean = false,
    // 强制展开
    val forceExpand: Boolean = false,
) {
    NULL("空"),

    TITLE_GROUP("标题"),

    TITLE_WITH_3_COLUMN("标题带三列"),

    TITLE_WITH_2_COLUMN("标题带两列"),

    TITLE_WITH_3_COLUMN_TWO_LEVEL(
        "两级-标题带三列",
        isMultiLevelLayout = true
    ),

    NO_TITLE_WITH_3_COLUMN("无标题带三列"),

    // 带标题的开关
    TITLE_SWITCH("带标题的开关"),

    // 带标题的回调选择器
    TITLE_SELECTOR("带标题的回调选择器"),

    TITLE_WITH_4_COLUMN_COLOR("带标题带4列的颜色"),

    TITLE_CHECK("带标题的图片打勾选中"),

    TITLE_INPUT_NUM_WITH_3_COLUMN("无标题带输入框带三列选择器"),

    TITLE_MULTI_WITH_3_COLUMN("带标题带三列可多选", isMultiSelectLayout = true),

    TITLE_MULTI_WITH_3_COLUMN_AND_JUMP_SELECTOR(
        "带标题带三列可多选,带跳转选择器",
        isMultiSelectLayout = true,
        isSupportExpandMore = false,
    ),

    TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL(
        "两级，多选，标题带三列",
        isMultiSelectLayout = true,
        isMultiLevelLayout = true
    ),

    TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL(
        "两级，同一级下二级多选，无法跨一级多选，标题带三列",
        isMultiSelectLayout = true,
        isMultiLevelLayout = true
    ),

    TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC(
        "带标题三列多选动态布局，按照数据接口自动推导层级数",
        isMultiSelectLayout = true
    ),

    TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC("带标题三列单选动态布局，按照数据接口自动推导层级数"),

    TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST(
        "带标题两列展开样式",
        forceExpand = false,
        isMultiLevelLayout = true
    ),

    TITLE_MULTI_WITH_4_COLUMN_COLOR(
        "带标题带4列的颜色,多选",
        isMultiSelectLayout = true,
        forceExpand = false
    ),

    PADDING("填充,用于占位"),

    TITLE_INLINE_SELECTOR("内联级联回调选择器", isSupportExpandMore = false),

    /**
     * This is the only entry with forceExpand true. Reordering or inserting entries shifts the
     * ordinals that getFilterLayoutType reads back.
     */
    TITLE_WITH_3_COLUMN_EXPAND("标题带三列,强制展开", forceExpand = true);

    companion object {
        /**
         * The 22 entries have ordinals 0 to 21. Any other value, such as -1 or 22, returns null.
         */
        fun getFilterLayoutType(ordinal: Int): FilterLayoutType? {
            // Filtering all constants instead of indexing the array avoids an index exception, and
            // getOrNull(0) picks the single match.
            val enum = FilterLayoutType::class.java.enumConstants
            val collect = enum.filter {
                it.ordinal == ordinal
            }
            return collect.getOrNull(0)
        }
    }
}
