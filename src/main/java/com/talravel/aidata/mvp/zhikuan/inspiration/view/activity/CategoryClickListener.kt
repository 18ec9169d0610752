/*
 * Opens the category picker for AddIntoInspirationActivity. The picker is built once from the
 * activity's flat category list and cached on the activity. Level-1 entries become groups, and
 * each entry is attached to the group whose id matches its parentId. The picked category is
 * written back to mWhaleBean and to the category label.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.WhaleCategoryDialog

internal class CategoryClickListener(private val activity: AddIntoInspirationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A click while the dialog is already showing does nothing.
        if (activity.mWhaleCategoryDialog?.isShowing == true) return
        
        // The dialog is built only on the first click, so later changes to mWhaleCategoryList
        // never reach it.
        if (activity.mWhaleCategoryDialog == null) {
            
            val list = ArrayList<CategoryBean>()

            activity.mWhaleCategoryList.forEach {
                if (it.categoryLevel == 1) {
                    list.add(CategoryBean(true, CategoryBean.First(it.id, it.categoryName), ArrayList()))
                }
            }

            // Entries whose parentId matches no level-1 group are dropped. If several groups
            // match, only the first gets the entry.
            activity.mWhaleCategoryList.forEach { item ->
                val firstList = list.filter { it.first?.id == item.parentId }
                firstList.getOrNull(0)?.second?.add(CategoryBean.Second(item.id, item.categoryName))
            }

            activity.mWhaleCategoryDialog = WhaleCategoryDialog(
                    activity,
                    list,
                    { rootName, title, firstId, secondId ->
                        activity.mWhaleBean.rootCategory = rootName
                        // Choosing 不限 puts only the root name in the label and clears category and
                        // categoryId to empty strings.
                        if (title != "不限") {
                            activity.findViewById<TextView>(R.id.mTvCategory).text = "$rootName-$title"
                            activity.mWhaleBean.category = title
                            activity.mWhaleBean.categoryId = secondId
                        } else {
                            activity.findViewById<TextView>(R.id.mTvCategory).text = rootName
                            activity.mWhaleBean.category = ""
                            activity.mWhaleBean.categoryId = ""
                        }
                    }
            )
            // Preselects the current choice, passing null fields as empty strings.
            activity.mWhaleCategoryDialog?.initRv(activity.mWhaleBean.rootCategory ?: "", activity.mWhaleBean.categoryId ?: "")
        }
        activity.mWhaleCategoryDialog?.show()
    }
}
