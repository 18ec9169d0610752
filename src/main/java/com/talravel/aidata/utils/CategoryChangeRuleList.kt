/*
 * Each call builds a new list of rules that pair a first category ID with a second ID and a label.
 * Because the list is fresh each time, callers can change it without affecting later calls.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.base.BaseCategoryChangeBean

internal object CategoryChangeRuleList: () -> ArrayList<BaseCategoryChangeBean> {
    override fun invoke(): ArrayList<BaseCategoryChangeBean> {
        return ArrayList<BaseCategoryChangeBean>().apply {
            add(BaseCategoryChangeBean("16","20005","女装"))
            add(BaseCategoryChangeBean("30","20009","男装"))
            // 50008165/20032 repeats under three labels, so a lookup by either ID finds several
            // entries. 50006843 and 50011740 share one label but have different second IDs.
            add(BaseCategoryChangeBean("50008165","20032","童装"))
            add(BaseCategoryChangeBean("50008165","20032","男童"))
            add(BaseCategoryChangeBean("50008165","20032","女童"))
            add(BaseCategoryChangeBean("50006843","20006","鞋靴"))
            add(BaseCategoryChangeBean("50011740","20010","鞋靴"))
            add(BaseCategoryChangeBean("122650005","20033","女装"))
            add(BaseCategoryChangeBean("1625","20062","女装"))
            add(BaseCategoryChangeBean("50011699","20053","女装"))
            add(BaseCategoryChangeBean("50012029","20046","女装"))
        }
    }
}
