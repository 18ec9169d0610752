/*
 * Generic observer for header and footer changes, whose three callbacks all do nothing unless a
 * subclass overrides them.
 */
package com.talravel.aidata.widget.indexablerv.database;

public class HeaderFooterDataObserver<T> {
    public void onChanged() {

    }

    public void onAdd(boolean useHeader, T t, T oldT) {

    }

    public void onRemove(boolean useHeader, T t) {

    }
}
