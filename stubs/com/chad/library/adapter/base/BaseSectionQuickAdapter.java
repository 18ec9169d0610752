// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/** An adapter of sections: header items take the head layout and bind through convertHead. */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  protected static final int SECTION_HEADER_VIEW = 0x00000444;
  protected int mSectionHeadResId;

  public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
    super(layoutResId, data);
    this.mSectionHeadResId = sectionHeadResId;
  }

  protected abstract void convertHead(K helper, T item);

  @Override
  protected int getDefItemViewType(int position) {
    return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
  }

  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    if (viewType == SECTION_HEADER_VIEW) {
      return createBaseViewHolder(parent, mSectionHeadResId);
    }
    return super.onCreateDefViewHolder(parent, viewType);
  }

  @Override
  boolean isFullSpanType(int type) {
    return type == SECTION_HEADER_VIEW;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    // In BRVAH, a header bound here also gets setFullSpan(holder) so it spans a
    // StaggeredGridLayoutManager row; this stub's onBindViewHolder only calls convertHead for it.
    if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
      convertHead(holder, getItem(position - getHeaderLayoutCount()));
    } else {
      super.onBindViewHolder(holder, position);
    }
  }
}
