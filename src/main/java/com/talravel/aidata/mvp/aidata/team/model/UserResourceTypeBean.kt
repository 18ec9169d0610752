/*
 * Every field is a mutable nullable String defaulting to null, so it can be built empty and filled
 * later.
 */
package com.talravel.aidata.mvp.aidata.team.model

data class UserResourceTypeBean(
        var targetName: String? = null,

        /**转移数量**/
        var resourceTitle: String? = null,

        /**转移资源类型**/
        var resourceDetail: String? = null)
