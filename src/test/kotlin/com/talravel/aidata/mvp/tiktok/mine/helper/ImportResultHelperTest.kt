/*
 * Pins how ImportResultHelper.getBloggerImportResult maps a bound blogger's followStatus, with or
 * without a profile DTO, to an ImportResult.
 */
package com.talravel.aidata.mvp.tiktok.mine.helper

import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class ImportResultHelperTest {

    @Test
    fun followStatusDecidesTheImportStateWithBloggerInfoTurningPendingStatesIntoSuccess() {
        // The profile's fields are all null or zero. The cases differ only in whether it is
        // passed.
        val profile = XhsBindBloggerInfo.XhsBloggerInfoDTO(null, 0, null, null, 0, null, null)
        fun result(status: Int, info: XhsBindBloggerInfo.XhsBloggerInfoDTO? = null) =
            ImportResultHelper.getBloggerImportResult(XhsBindBloggerInfo(followStatus = status, xhsBloggerInfoDTO = info))

        // Status 0 stays IMPORTING even with a profile, while 1 succeeds without one.
        assertEquals(ImportResult.IMPORTING, result(0, profile))
        assertEquals(ImportResult.SUCCESS, result(1))
        // Statuses 2 and 3 become SUCCESS only when a profile is present; otherwise they give
        // FAILED and IMPORTING.
        assertEquals(ImportResult.FAILED, result(2))
        assertEquals(ImportResult.SUCCESS, result(2, profile))
        assertEquals(ImportResult.IMPORTING, result(3))
        assertEquals(ImportResult.SUCCESS, result(3, profile))
        // Status 7 gives IMPORTING despite the profile.
        assertEquals(ImportResult.IMPORTING, result(7, profile))
    }
}
