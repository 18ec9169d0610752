/*
 * Limits how many times keyed actions may happen, keeping the counts through SpUtils or, per user,
 * through SpUserInfoUtils. A key must be registered with its maximum before isAccept or useKey act
 * on it; an unregistered key is refused and never counted. Registrations live only in this
 * instance, while the counts persist under the same key string.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils

class CountManager {

    /**
     * 自定义模型
     * @property key 唯一的key
     * @property maxCount value最大值
     * @property isUserConfig 是否基于用户的本地保存
     */
    class CountModel(
        val key: String,
        val maxCount: Int,
        val isUserConfig: Boolean
    )

    private val mList = mutableListOf<CountModel>()
    val mKp = 1

    /**
     * Registering a key that already exists is ignored, so the first maxCount and storage choice
     * stay in force.
     */
    fun register(key: String, maxCount: Int, isUserConfig: Boolean = false) {
        var index = -1
        mList.forEachIndexed { i, model ->
            if (model.key == key) {
                index = i
                return@forEachIndexed
            }
        }
        if (index != -1) {
            return
        }
        mList.add(CountModel(key, maxCount, isUserConfig))
    }

    fun isAccept(key: String): Boolean {
        val model = mList.find { it.key == key } ?: return false
        val localCount = if (model.isUserConfig) {
            SpUserInfoUtils(key, 0).getValue(null, ::mKp)
        } else {
            SpUtils(key, 0).getValue(null, ::mKp)
        }
        // Counts from 0 to maxCount minus 1 are accepted; for example, maxCount 3 allows uses at
        // counts 0, 1 and 2, and a maxCount of 0 never accepts.
        return localCount in 0 until model.maxCount
    }

    fun useKey(key: String) {
        val model = mList.find { it.key == key } ?: return
        if (model.isUserConfig) {
            // count += 1 reads and writes through the delegate, so the new value is stored under
            // the key.
            var count by SpUserInfoUtils(key, 0)
            count += 1
        } else {
            var count by SpUtils(key, 0)
            count += 1
        }
    }
}
