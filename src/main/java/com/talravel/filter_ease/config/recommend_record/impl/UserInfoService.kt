package com.talravel.filter_ease.config.recommend_record.impl

/**
 * 用户信息服务，业务方自行选择实现
 */
interface UserInfoService {

    /**
     * 获取当前用户id
     */
    fun getUserId(): Int

}
