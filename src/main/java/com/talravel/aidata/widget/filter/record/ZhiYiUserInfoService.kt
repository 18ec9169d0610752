/*
 * Supplies the filter library with the user id, read from stored user info, with 0 as the default.
 */
package com.talravel.aidata.widget.filter.record

import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.filter_ease.config.recommend_record.impl.UserInfoService

class ZhiYiUserInfoService: UserInfoService {

    override fun getUserId(): Int {
        val userId: Int by SpUserInfoUtils("userId", 0)
        return userId
    }

}
