package com.talravel.aidata.mvp.goodidea.inspiration.impl

interface TeamPropertyContract {
    /**
     * Property type codes 1 to 9. They are plain val, not const val.
     */
    companion object {
        val TYPE_TEXT = 1//文本
        val TYPE_TEXT_TAGS = 2//文本标签	不可重复
        val TYPE_NUMBER_TEXT=3//数字文本	string 文本必须是数字
        val TYPE_LINK_TEXT = 4//链接文本
        val TYPE_BOOLEAN=5//单选	布尔值 true or false
        val TYPE_SINGLE_CHOOSE = 6//下拉单选
        val TYPE_MUTIL_CHOOSE = 7//下拉多选
        val TYPE_DATE = 8//日期
        val TYPE_MEMBER=9//成员
    }
}
