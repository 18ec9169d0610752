/*
 * Returns, on each call, a new list holding the first five rules of CategoryChangeRuleList with
 * the same IDs and labels. 50008165/20032 appears three times, once per label, so a search that
 * stops at its first match sees only the first label.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.base.BaseCategoryChangeBean

internal object CategoryTemplateChangeRuleList: () -> ArrayList<BaseCategoryChangeBean> {
    override fun invoke(): ArrayList<BaseCategoryChangeBean> {
        return ArrayList<BaseCategoryChangeBean>().apply {
            add(BaseCategoryChangeBean("16","20005","女装"))
            add(BaseCategoryChangeBean("30","20009","男装"))
            add(BaseCategoryChangeBean("50008165","20032","童装"))
            add(BaseCategoryChangeBean("50008165","20032","男童"))
            add(BaseCategoryChangeBean("50008165","20032","女童"))
        }
    }
}
