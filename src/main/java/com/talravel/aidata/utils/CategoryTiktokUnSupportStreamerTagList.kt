/*
 * Returns a new list of IDs on each call. 20053 and 20046 also appear in
 * CategoryTiktokSupportIndustryList, while 20011, 20027 and 20026 appear in no other list here.
 */
package com.talravel.aidata.utils

internal object CategoryTiktokUnSupportStreamerTagList: () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().apply {
            this.add("20053")
            this.add("20046")
            this.add("20046")
            this.add("20011")
            this.add("20027")
            this.add("20026")
        }
    }
}
