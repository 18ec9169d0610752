/*
 * Turns a bound blogger's follow status, and whether its blogger details have arrived, into one of
 * the three import states.
 */
package com.talravel.aidata.mvp.tiktok.mine.helper

import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo

object ImportResultHelper {

    fun getBloggerImportResult(info: XhsBindBloggerInfo):ImportResult{
        // Default for codes the when does not match: a followStatus outside 0 to 3 leaves the
        // result IMPORTING.
        var importResult = ImportResult.IMPORTING
        // followStatus 2 and 3 only count as success once the blogger info has arrived
        when (info.followStatus) {
            0 -> importResult = ImportResult.IMPORTING
            1 -> importResult = ImportResult.SUCCESS
            2 -> importResult =
                if (info.xhsBloggerInfoDTO != null) ImportResult.SUCCESS else ImportResult.FAILED
            3 -> importResult =
                if (info.xhsBloggerInfoDTO != null) ImportResult.SUCCESS else ImportResult.IMPORTING
        }
        return importResult
    }
}
