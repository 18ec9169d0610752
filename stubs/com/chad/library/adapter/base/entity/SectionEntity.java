// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** An item of a BaseSectionQuickAdapter: either a section header (with its title) or a row holding t. */
public abstract class SectionEntity<T> implements Serializable {
  public boolean isHeader;
  public T t;
  public String header;

  public SectionEntity(boolean isHeader, String header) {
    this.isHeader = isHeader;
    this.header = header;
    this.t = null;
  }

  public SectionEntity(T t) {
    this.isHeader = false;
    this.header = null;
    this.t = t;
  }
}
