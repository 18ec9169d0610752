package com.talravel.filter_ease.config.ui.impl

/**
 * 展示数字的格式，业务方自行选择实现
 */
interface DisplayNumberPointService {

    /**
     * 按业务需求格式化输入的参数，使其返回统一格式
     */
    fun formatDisplayNumber(value:Any?):String

}
