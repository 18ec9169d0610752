/*
 * Base observer for data changes: each of its three callbacks is empty, so nothing happens unless
 * a subclass overrides it.
 */
package com.talravel.aidata.widget.indexablerv.database;

/**
 * 监听数据改变
 *
 */

public class DataObserver {

    public void onChanged() {

    }


    public void onInited(){

    }

    public void onSetListener(int count) {

    }

}
