/*
 * Observer holding a single empty onChanged callback that does nothing unless a subclass overrides
 * it.
 */
package com.talravel.aidata.widget.indexablerv.database;

/**
 * 监听数据改变
 *
 */

public class IndexBarDataObserver {

    public void onChanged() {

    }
}
