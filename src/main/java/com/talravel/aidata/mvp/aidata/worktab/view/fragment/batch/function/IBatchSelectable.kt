/*
 * Per-item selected flag that the batch selection code sets and reads.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

interface IBatchSelectable {
    var isBatchOpSelected: Boolean
}
