/*
 * Holds two optional collaborators for record features, an associated-record helper and a user
 * info service. Each is set through a chainable setter and read back as a nullable value.
 */
package com.talravel.filter_ease.config.recommend_record

import com.talravel.filter_ease.config.recommend_record.impl.UserInfoService
import com.talravel.filter_ease.core.record.BaseAssociatedRecordHelper

class RecordConfig {

    /**
     * Both fields start null and stay null until they are set, so the getters return null until
     * then.
     */
    private var mAssociatedRecordHelper: BaseAssociatedRecordHelper? = null

    private var mUserInfoService: UserInfoService? = null

    fun setAssociatedRecordHelper(associatedRecordHelper: BaseAssociatedRecordHelper): RecordConfig {
        this.mAssociatedRecordHelper = associatedRecordHelper
        return this
    }

    fun getAssociatedRecordHelper(): BaseAssociatedRecordHelper? {
        return mAssociatedRecordHelper
    }

    fun setUserInfoService(userInfoService: UserInfoService): RecordConfig {
        this.mUserInfoService = userInfoService
        return this
    }

    fun getUserInfoService(): UserInfoService? {
        return mUserInfoService
    }

}
