/*
 * Loads the UserPermissionConfigTable entries keyed by key and checks that each converter parses a
 * server string, falling back to the entry's default when it can't.
 */
package com.talravel.aidata.utils.permission.config

import com.talravel.aidata.utils.permission.convert.factory.PermissionParamsConvertType
import com.talravel.aidata.utils.permission.entity.UserPermissionConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class UserPermissionConfigTableTest {

    @Test
    fun everyPermissionConvertsServerValuesAndFallsBackToItsDefault() {
        val table = UserPermissionConfigTable.getPermissionConfigList().associateBy { it.key }
        // getValue throws for a missing key, so a renamed entry fails the test here.
        fun convert(key: String, value: String) = table.getValue(key).paramsConvert.convert(value)

        assertEquals(200, convert("ranking_limit", "200"))
        // "abc" is not a number, so the default 100 is returned; the empty string at the next step
        // gives the default 6 the same way.
        assertEquals(100, convert("ranking_limit", "abc"))
        assertEquals(6, convert("dy_data_query_range", ""))
        // This entry's converter keeps the value as a String, not an Int.
        assertEquals("800", convert("dy_data_ranking_limit", "800"))
        assertEquals(0, convert("dl_mobile_industry_pre_sale", "0"))
        assertEquals(0, convert("dl_mobile_industry_pre_sale", " "))
        // Only an exact "0" or a blank gives 0 here; "00" gives 1.
        assertEquals(1, convert("dl_mobile_industry_pre_sale", "00"))
        // Each entry's default fits its converter; a mismatched one fails when first used.
        table.values.forEach { it.paramsConvert }
        // A String default "6" under IntConvert raises ClassCastException when paramsConvert is
        // first read. The loop above would fail the same way for any table entry with a mismatched
        // default.
        val mismatch = UserPermissionConfig("k", "k", PermissionParamsConvertType.IntConvert, "6")
        assertEquals(ClassCastException::class.java, runCatching { mismatch.paramsConvert }.exceptionOrNull()?.javaClass)
    }
}
