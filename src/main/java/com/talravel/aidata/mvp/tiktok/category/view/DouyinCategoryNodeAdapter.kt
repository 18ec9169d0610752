/*
 * Drives one column of a category picker list. submitList stores the rows, the active node id and
 * the parent node, then redraws everything; each ViewHolder draws either a category node or the
 * "unlimited" row. Check state comes from selectedSingleId in single-selection mode and from the
 * shared selection object otherwise. Clicks are only reported through onNavigate, onToggle and
 * onUnlimited, and state is read at bind time, so new selections show only after the caller
 * resubmits or rebinds the list.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemDouyinCategoryNodeBinding
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.utils.AppUtils

/**
 * columnIndex 0 marks the root column, which gets the gray active background, the side indicator
 * and no arrows; null or any other value gets the non-root look.
 */
internal class DouyinCategoryNodeAdapter(
    private val selection: DouyinCategorySelection,
    private val singleSelection: Boolean,
    private val selectedSingleId: () -> String?,
    private val columnIndex: Int?,
    private val showFullPath: Boolean,
    private val onNavigate: (DouyinCategoryNode) -> Unit,
    private val onToggle: (DouyinCategoryNode) -> Unit,
    private val onUnlimited: (DouyinCategoryNode?) -> Unit
) : RecyclerView.Adapter<DouyinCategoryNodeAdapter.ViewHolder>() {

    /**
     * When the unlimited row is shown it sits at position 0, so adapter positions run one ahead of
     * the submitted node list.
     */
    private var items: List<DouyinCategoryRow> = emptyList()
    /**
     * Id of the node whose children are open in the next column; it drives the highlight and, in
     * the root column, the indicator and background.
     */
    private var activeId: String? = null
    /**
     * Node whose children this column lists; the unlimited row takes its check state from it and
     * passes it to onUnlimited.
     */
    private var parent: DouyinCategoryNode? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<DouyinCategoryNode>, activeId: String?, parent: DouyinCategoryNode?) {
        // The "unlimited" row leads the root column and every column below a parent, except in full-path mode.
        val showUnlimited = !showFullPath && (columnIndex == 0 || parent != null)
        this.items = buildList {
            if (showUnlimited) add(DouyinCategoryRow.Unlimited)
            items.forEach { add(DouyinCategoryRow.Node(it)) }
        }
        this.activeId = activeId
        this.parent = parent
        // Rows, active id and parent can all change together, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDouyinCategoryNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemDouyinCategoryNodeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: DouyinCategoryRow) {
            when (row) {
                is DouyinCategoryRow.Node -> bindNode(row.value)
                DouyinCategoryRow.Unlimited -> bindUnlimited()
            }
        }

        private fun bindNode(node: DouyinCategoryNode) {
            val context = binding.root.context
            // Full-path mode shows the path from the selection object, so rows can be told apart
            // outside their tree position.
            binding.mTvName.text = if (showFullPath) selection.displayPath(node) else node.name
            val state = nodeState(node)
            val singleSelected = singleSelection && state == DouyinCategorySelection.CheckState.CHECKED
            // Arrow hides in the root column, on leaves, in multi-select full-path mode (rows
            // toggle there) and on the checked node in single mode; for example, an unchecked
            // non-leaf in column 1 outside full-path mode shows it.
            binding.mTvArrow.isVisible = !(columnIndex == 0 || node.isLeaf || (showFullPath && !singleSelection) || singleSelected)
            // Highlighted if it is the opened non-leaf in tree mode, or if it is checked or partly
            // checked.
            val active = (!showFullPath && !node.isLeaf && node.id == activeId) ||
                state != DouyinCategorySelection.CheckState.UNCHECKED
            binding.mViewSelectedIndicator.isVisible = columnIndex == 0 && node.id == activeId
            binding.root.setBackgroundColor(
                if (columnIndex == 0 && node.id == activeId) ContextCompat.getColor(context, R.color.gray_fa)
                else Color.TRANSPARENT
            )
            binding.mTvName.setTextColor(ContextCompat.getColor(context, if (active) R.color.blue_2f54eb else R.color.black_21))
            binding.mTvArrow.setTextColor(ContextCompat.getColor(context, if (active) R.color.blue_2f54eb else R.color.gray_86))
            bindSelectionState(state)
            // The checkbox toggles even a non-leaf node, while a tap on the row itself may drill
            // down instead.
            binding.mTvCheck.setOnClickListener { onToggle(node) }
            binding.root.setOnClickListener {
                // Non-leaf nodes navigate unless in multi-select full-path mode, where every row
                // toggles.
                if (!node.isLeaf && (!showFullPath || singleSelection)) onNavigate(node) else onToggle(node)
            }
        }

        private fun bindUnlimited() {
            val context = binding.root.context
            // In the root column "unlimited" means nothing is selected; below it, it mirrors the parent's state.
            val state = if (columnIndex == 0) {
                // Single mode counts "nothing selected" as a null selected id; multi mode as an
                // empty id set.
                if (if (singleSelection) selectedSingleId() == null else selection.selectedIds().isEmpty()) {
                    DouyinCategorySelection.CheckState.CHECKED
                } else {
                    DouyinCategorySelection.CheckState.UNCHECKED
                }
            } else {
                // A non-root column with no parent shows the row unchecked.
                parent?.let { nodeState(it) } ?: DouyinCategorySelection.CheckState.UNCHECKED
            }
            val active = state != DouyinCategorySelection.CheckState.UNCHECKED
            // True only in the root column with no node opened and nothing selected.
            val allChildrenSelected = columnIndex == 0 && activeId == null && active
            binding.mViewSelectedIndicator.isVisible = allChildrenSelected
            binding.mTvName.setText(R.string.douyin_category_unlimited)
            binding.mTvName.setTextColor(ContextCompat.getColor(context, if (active) R.color.blue_2f54eb else R.color.black_21))
            binding.mTvArrow.isVisible = false
            binding.root.setBackgroundColor(
                if (allChildrenSelected) ContextCompat.getColor(context, R.color.gray_fa) else Color.TRANSPARENT
            )
            // In the root column the row shows state by color and indicator only, without a
            // checkbox.
            bindSelectionState(state, hideCheckbox = columnIndex == 0)
            val navigateUnlimited = View.OnClickListener {
                // Root passes null to clear everything; other columns pass their parent.
                onUnlimited(if (columnIndex == 0) null else parent)
            }
            // The root checkbox is hidden, so its listener is cleared.
            binding.mTvCheck.setOnClickListener(if (columnIndex == 0) null else navigateUnlimited)
            binding.root.setOnClickListener(navigateUnlimited)
        }

        /**
         * In single mode only the exact selected id counts, so its ancestors read UNCHECKED, never
         * PARTIAL; multi mode asks the selection object, which can report PARTIAL.
         */
        private fun nodeState(node: DouyinCategoryNode): DouyinCategorySelection.CheckState {
            if (singleSelection) {
                return if (node.id == selectedSingleId()) {
                    DouyinCategorySelection.CheckState.CHECKED
                } else {
                    DouyinCategorySelection.CheckState.UNCHECKED
                }
            }
            return selection.state(node)
        }

        private fun bindSelectionState(
            state: DouyinCategorySelection.CheckState,
            hideCheckbox: Boolean = false
        ) {
            // Single mode marks the choice with an icon instead of the checkbox frame.
            binding.mIconSelected.isVisible = singleSelection && state == DouyinCategorySelection.CheckState.CHECKED
            binding.mFlSelection.isVisible = !singleSelection
            val params = binding.mTvName.layoutParams as ViewGroup.MarginLayoutParams
            // Reset on every bind since holders are reused across modes: 20dp start margin in
            // single mode, 8dp in multi mode.
            params.marginStart = AppUtils.dp2px(if (singleSelection) 20f else 8f)
            binding.mTvName.layoutParams = params
            if (singleSelection) {
                binding.mTvCheck.isVisible = false
                return
            }
            binding.mTvCheck.isVisible = !hideCheckbox
            if (hideCheckbox) return
            // Maps each of the three check states to its own checkbox image.
            binding.mTvCheck.setImageResource(
                when (state) {
                    DouyinCategorySelection.CheckState.CHECKED -> R.drawable.ic_douyin_category_checked
                    DouyinCategorySelection.CheckState.PARTIAL -> R.drawable.ic_douyin_category_partial
                    DouyinCategorySelection.CheckState.UNCHECKED -> R.drawable.ic_douyin_category_unchecked
                }
            )
        }
    }
}
