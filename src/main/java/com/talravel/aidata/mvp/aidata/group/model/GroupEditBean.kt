package com.talravel.aidata.mvp.aidata.group.model

import androidx.annotation.Keep
import java.util.ArrayList

/**分组编辑，分享*/
@Keep
data class GroupEditBean(var groupId: String, var groupName: String, var shareType: String, var idList: ArrayList<String>)
