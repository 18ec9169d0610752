/*
 * Exercises the encoder that turns category ids chosen from testRoots into request-map entries and
 * reads them back. applyTo swaps the legacy categoryId/rootCategoryId keys for a root id, an
 * expanded leaf list and a per-root record of the original selection. selectedIdsFrom reverses
 * this and also accepts legacy shapes. normalizeExistingV2 upgrades saved requests, while
 * queryParams and shopRequestParams build the outgoing parameters from an applied map.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DouyinCategoryRequestEncoderTest {

    @Test
    fun selectionIsWrittenAsLeavesPlusInfoAndReadBackAsTheSameNodes() {
        val request = mutableMapOf<String, Any?>("categoryId" to "7", "rootCategoryId" to "8", "page" to 1)
        // Node 11 expands to its leaves 111 and 112, and the info map files "11" under root 1. The
        // legacy keys are removed, while unrelated keys such as page stay.
        DouyinCategoryRequestEncoder.applyTo(request, testRoots, listOf("11"))
        assertEquals(
            mapOf("page" to 1, "newRootCategoryId" to "1", "newCategoryIdList" to listOf("111", "112"),
                "zy_douyin_category_info" to mapOf("1" to listOf("11"))),
            request
        )
        assertEquals(listOf("11"), DouyinCategoryRequestEncoder.selectedIdsFrom(request, testRoots))

        val twoRoots = DouyinCategoryRequestEncoder.fields(testRoots, listOf("11", "21"))
        // When the selection spans two roots, the single root id is null. The leaves of both
        // selections are joined in order, and the info map holds one entry per root.
        assertEquals(DouyinCategoryRequestFields(null, listOf("111", "112", "21"), mapOf("1" to listOf("11"), "2" to listOf("21"))), twoRoots)

        // Legacy requests: a list string, a numeric root, and the multiple-values placeholder.
        assertEquals(listOf("111", "12"), DouyinCategoryRequestEncoder.selectedIdsFrom(mapOf("categoryIdList" to "111, 12"), testRoots))
        // A root id stored as the double 2.0 is read back as the string "2".
        assertEquals(listOf("2"), DouyinCategoryRequestEncoder.selectedIdsFrom(mapOf("rootCategoryId" to 2.0), testRoots))
        assertEquals(emptyList<String>(), DouyinCategoryRequestEncoder.selectedIdsFrom(mapOf("categoryId" to "\u591a\u4e2a\u503c"), testRoots))

        // A saved new-style request is normalised: complete leaves collapse to their parent, legacy keys go.
        val saved = mutableMapOf<String, Any?>("newCategoryIdList" to listOf(111, 112), "categoryId" to "7")
        // Numeric ids are accepted. Because 111 and 112 are every leaf of 11, the rebuilt info
        // records 11 rather than the two leaves.
        DouyinCategoryRequestEncoder.normalizeExistingV2(saved, testRoots)
        assertEquals(mapOf("1" to listOf("11")), saved["zy_douyin_category_info"])
        assertFalse(saved.containsKey("categoryId"))
        // An id absent from testRoots adds no info and leaves the list as it is, yet the legacy
        // categoryId key is still dropped.
        val unknown = mutableMapOf<String, Any?>("newCategoryIdList" to listOf("999"), "categoryId" to "7")
        DouyinCategoryRequestEncoder.normalizeExistingV2(unknown, testRoots)
        assertEquals(mapOf("newCategoryIdList" to listOf("999")), unknown)
    }

    @Test
    fun outgoingParamsFlattenTheListAndShopParamsSendRootsAsNumbers() {
        val request = mutableMapOf<String, Any?>()
        DouyinCategoryRequestEncoder.applyTo(request, testRoots, listOf("11"))
        val query = DouyinCategoryRequestEncoder.queryParams(request)
        // The query joins the leaves with bare commas and leaves out the info map.
        assertEquals("111,112", query["newCategoryIdList"])
        assertFalse(query.containsKey("zy_douyin_category_info"))

        assertEquals(
            mapOf("newRootCategoryIdList" to listOf(1L), "newCategoryIdList" to listOf(111L, 112L), "categoryVersion" to "latest"),
            DouyinCategoryRequestEncoder.shopRequestParams(request, testRoots)
        )

        val wholeRoot = mutableMapOf<String, Any?>()
        // When a whole root with no deeper selection is chosen, the shop params carry only that
        // root and omit the leaf list.
        DouyinCategoryRequestEncoder.applyTo(wholeRoot, testRoots, listOf("2"))
        assertEquals(
            mapOf("newRootCategoryIdList" to listOf(2L), "categoryVersion" to "latest"),
            DouyinCategoryRequestEncoder.shopRequestParams(wholeRoot, testRoots)
        )
    }
}
