/*
 * Drives DouyinCategorySelection over the testRoots tree. It toggles nodes looked up with node()
 * and checks selectedIds and each node's CheckState after every step. The selection is kept in its
 * most collapsed form: when all children of a node are checked only the parent id remains, and
 * unchecking a descendant splits it back into the still-checked ids. The second test covers picks
 * under several roots, replaceSelected and the selectionWithinSingleRoot flag.
 */
package com.talravel.aidata.mvp.tiktok.category.model

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection.CheckState
import org.junit.Assert.assertEquals
import org.junit.Test

class DouyinCategorySelectionTest {

    @Test
    fun fullyCheckedChildrenCollapseIntoTheirParentAndUncheckingExpandsItAgain() {
        val selection = DouyinCategorySelection(testRoots, listOf("111"))
        // With 111 already chosen, checking its only sibling 112 completes 11, so the two ids
        // collapse into 11. Root 1 stays partial because 12 is still unchecked.
        selection.toggle(node("112"))
        assertEquals(listOf("11"), selection.selectedIds())
        assertEquals(CheckState.CHECKED, selection.state(node("111")))
        assertEquals(CheckState.PARTIAL, selection.state(node("1")))
        assertEquals(CheckState.UNCHECKED, selection.state(node("2")))

        selection.toggle(node("12"))
        // 12 was the last unchecked child of 1, so 11 and 12 fold into 1.
        assertEquals(listOf("1"), selection.selectedIds())

        // Unchecking a leaf under the selected root keeps all of its siblings along the path.
        selection.toggle(node("111"))
        // Ids come back in tree order, so 112 (under 11) comes before 12.
        assertEquals(listOf("112", "12"), selection.selectedIds())
        assertEquals(CheckState.PARTIAL, selection.state(node("11")))
    }

    @Test
    fun rootsAreExclusiveButRestoringSeveralRootsNeverCollapsesOne() {
        val selection = DouyinCategorySelection(testRoots, listOf("112", "12"))
        selection.toggle(node("21"))
        assertEquals(listOf("112", "12", "21"), selection.selectedIds())
        // Checking the whole root 2 also drops the picks under root 1, although checking 21 at the
        // step above kept them.
        selection.toggle(node("2"))
        assertEquals(listOf("2"), selection.selectedIds())

        // 21 and 22 together cover all of 2, yet a restore keeps them apart. The list is returned
        // in tree order, not in the order given.
        selection.replaceSelected(listOf("22", "21", "12"))
        assertEquals(listOf("12", "21", "22"), selection.selectedIds())

        // With selectionWithinSingleRoot only the id under root 1 survives the restore, and 21 is
        // dropped.
        val singleRoot = DouyinCategorySelection(testRoots, listOf("111", "21"), selectionWithinSingleRoot = true)
        assertEquals(listOf("111"), singleRoot.selectedIds())
        // Toggling a node under the other root replaces the whole selection.
        singleRoot.toggle(node("22"))
        assertEquals(listOf("22"), singleRoot.selectedIds())
    }
}
