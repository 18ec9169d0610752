package com.talravel.aidata.mvp.tiktok.category.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class DouyinCategoryTreeTest {

    @Test
    fun validateRejectsMalformedTrees() {
        assertEquals(DouyinCategoryTreeMetrics(2, 8, 3), DouyinCategoryTree.validate(testRoots))
        assertNull(DouyinCategoryTree.validate(emptyList()))
        // child level not one below its parent
        assertNull(DouyinCategoryTree.validate(listOf(DouyinCategoryNode("1", "a", 1, listOf(DouyinCategoryNode("2", "b", 3))))))
        // id repeated in another root
        assertNull(DouyinCategoryTree.validate(testRoots + DouyinCategoryNode("21", "c", 1)))
        // blank name
        assertNull(DouyinCategoryTree.validate(listOf(DouyinCategoryNode("9", " ", 1))))
        // the store keeps its tree when offered a bad one
        val before = DouyinCategoryStore.roots
        assertNull(DouyinCategoryStore.update(listOf(DouyinCategoryNode("", "x", 1))))
        assertEquals(before, DouyinCategoryStore.roots)
    }

    @Test
    fun labelsNameTheParentAndLeafAndTheDefaultSelectionIsWomenswear() {
        assertEquals("女装-连衣裙", DouyinCategoryTree.selectedLabel(testRoots, "111"))
        assertEquals("服装", DouyinCategoryTree.selectedLabel(testRoots, "1"))
        assertNull(DouyinCategoryTree.selectedLabel(testRoots, "999"))
        assertEquals("11", DouyinCategoryTree.uniqueNodeByName(testRoots, " 女装 ")?.id)
        assertNull(DouyinCategoryTree.uniqueNodeByName(testRoots + DouyinCategoryNode("3", "女装", 1), "女装"))

        // The bundled tree loads, validates, and yields 服装 > 女装 as the initial choice.
        assertNotNull(DouyinCategoryStore.metrics)
        val initial = DouyinCategoryDefaults.initialSelection(null)
        assertEquals(listOf("服装", "女装"), DouyinCategoryTree.pathTo(DouyinCategoryStore.roots, initial.single())?.map { it.name })
        assertEquals(listOf("21"), DouyinCategoryDefaults.initialSelection(listOf("21")))
    }
}
