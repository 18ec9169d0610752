/*
 * Supplies the option lists for filter items that need no request, choosing the list by the
 * affected item's itemType_2 and handing it to mView through onGetFilterItemDataSuccess. Each
 * entry is a FilterChildItem whose label and value are mostly the same string. The collector-user
 * item is built from whatever member list is held at call time, so setMemberListData has to run
 * before that item is requested. If mView is null nothing is delivered, and item types with no
 * branch do nothing.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.MeinianBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

class InspirationPicBaseDataFetcher : MeinianBaseDataFetcher() {
    //团队成员列表
    private var mMemberList = ArrayList<MemberInfoBean>()

    /**
     * Copies the entries into the existing list rather than keeping the caller's list, so later
     * changes the caller makes to its own list do not reach this fetcher; an empty list leaves the
     * collector option list empty.
     */
    fun setMemberListData(list: ArrayList<MemberInfoBean>) {
        mMemberList.clear()
        mMemberList.addAll(list)
    }

    //离线数据，即不用请求接口, 自己就可以确定并且set的筛选项PARAMS_NAME集合
    override fun getOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>) {
        when (affectedItem.itemType_2) {
            "Meinian_PLATFORM_SOURCE" -> {
                //定死的平台
                val platforms = AppUtils.resource
                    .getStringArray(R.array.array_all_platforms)

                // Without the visible auth, "小红书" and both "知小红" entries are dropped; with it,
                // only the two "知小红" entries are removed, so "小红书" stays selectable.
                val fittedItems = if (!AppUtils.checkHasVisibleXhsAuth()) {
                    platforms.filter { it != "小红书" && it != "知小红商品" && it != "知小红笔记" }
                } else {
                    platforms.filter { it != "知小红商品" && it != "知小红笔记" }
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, fittedItems.map {
                    FilterChildItem(it, it)
                })
            }

            "Meinian_STYLE_TAGS" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "未标签").map {
                    FilterChildItem(it, it)
                })
            }

            "Meinian_STYLE_TYPE" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "基本款", "形象款", "主题款").map {
                    FilterChildItem(it, it)
                })
            }

            "Meinian_item_only_comment_pic" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    AppUtils.resource.getStringArray(R.array.array_only_comment_pic).map {
                        FilterChildItem(it, it)
                    })
            }

            "Meinian_RANK_TYPE" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("最新", "最早").map {
                        FilterChildItem(it, it)
                    })
            }

            "Meinian_MARK_STATUS" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    AppUtils.resource.getStringArray(R.array.inspiration_array_mark_status2).map {
                        // Every occurrence of "全部" is rewritten to "不限" in both the label and the
                        // value, so the value later read from the selection carries "不限" and not
                        // the resource text.
                        FilterChildItem(
                            it.replace("全部", "不限"),
                            it.replace("全部", "不限")
                        )
                    })
            }

            "Meinian_COLLECT_DATE" -> {
                val mList = DateParseHelper.dateGenerate(
                    29, true, true
                )

                val filterItems = mList.map {
                    // The fourth constructor argument is true only for the entry whose desc is
                    // "自定义"; the generated object itself, not its text, becomes the value.
                    FilterChildItem(it.desc, it, false, it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, filterItems)
            }

            "Meinian_INSPIRATION_COLLECT_USER" -> {
                // A member with a null name gets an empty label but still carries the whole
                // MemberInfoBean as its value.
                mView?.onGetFilterItemDataSuccess(affectedItem, mMemberList.map {
                    FilterChildItem(
                        it.name ?: "",
                        it
                    )
                })
            }

            else -> {}
        }
    }
}
