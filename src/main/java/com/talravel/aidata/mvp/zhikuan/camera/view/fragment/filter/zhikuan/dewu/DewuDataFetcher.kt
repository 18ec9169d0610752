/*
 * Supplies the child options for the three titled option groups of the image-search filter, chosen
 * by the affected entity's itemType_2. Each branch builds its FilterChildItem list synchronously
 * and hands it to mView through onGetFilterItemDataSuccess. Item types without a branch, such as
 * the switch items, get no callback at all.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.dewu

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class DewuDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_INCLUDE_TIME -> {
                // The date options come from DateParseHelper with 28 passed in and a custom entry
                // added last. Each element's desc becomes the label, and the whole element becomes
                // the value.
                val times = DateParseHelper.dateGenerate(28, addCustomAtLast = true)
                val dataList = times.map {
                    // The fourth argument is true only for the entry whose desc is 自定义, which is
                    // the same label the register's click handler watches for.
                    FilterChildItem(
                        it.desc,
                        it,
                        false,
                        it.desc == "自定义",
                        false
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList)
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_GENDER -> {
                val genders = listOf("不限", "男士", "女士", "男童", "女童", "儿童")
                val dataList = genders.map {
                    FilterChildItem(it, it)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList)
            }

            DewuFilterItemRegister.ITEM_IMAGE_SEARCH_MODE -> {
                val types = listOf("不限", "搜同款", "搜相似")
                val dataList = types.map {
                    FilterChildItem(it, it)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList)
            }
        }
        // Results go out through mView above, so no Disposable is returned and the caller has
        // nothing to cancel.
        return null
    }
}
