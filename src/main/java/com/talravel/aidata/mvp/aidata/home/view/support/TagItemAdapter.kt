/*
 * Adapts a list of TagItem to a FlowLayout. It inflates one single-line tag view per item,
 * preselects the items already flagged as selected, and mirrors the adapter's select and unselect
 * callbacks onto each view's selected state.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.getMarginLayoutParams

class TagItemAdapter(
    items: List<TagItem>
) : TagAdapter<TagItem>(items) {

    override fun getView(parent: FlowLayout?, position: Int, t: TagItem): View {
        // Inflated without attaching to the parent; the view is only returned to the caller.
        val root = LayoutInflater.from(parent?.context).inflate(R.layout.item_hot_category_tag, parent, false)
        // Applies only when the layout params are margin params, and adds 8dp below each tag so
        // wrapped rows are spaced apart.
        root.getMarginLayoutParams()?.let { lp ->
            lp.bottomMargin = AppUtils.dp2px(8f)
        }

        val tvTitle = root.findViewById<TextView>(R.id.tvName)
        // Long titles are cut to one line that ends in an ellipsis.
        tvTitle.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        tvTitle.text = t.title

        return root
    }

    /**
     * Items start selected when their isSelected flag is true; a null item counts as unselected.
     */
    override fun setSelected(position: Int, t: TagItem?): Boolean {
        // 使默认选中的item选中
        return t?.isSelected == true
    }

    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        // Setting the selected state lets state-based backgrounds switch, and invalidate forces a
        // redraw.
        view?.isSelected = true
        view?.invalidate()
    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        view?.isSelected = false
        view?.invalidate()
    }
}
