/*
 * Keeps a lazily created list of Observer instances and calls onChanged on each one whenever
 * notifyAllObservers runs.
 */
package com.talravel.aidata.utils.aliyun_upload.support.observable

class Observable {


    private var mObservers: MutableList<Observer>? = null

    fun addObserver(observer: Observer) {
        if (mObservers == null) {
            mObservers = ArrayList()
        }
        mObservers!!.add(observer)
    }

    fun removeObserver(observer: Observer) {
        mObservers?.remove(observer)
    }

    fun removeAllObservers() {
        mObservers?.clear()
    }

    fun notifyAllObservers() {
        // Iterates over a copy so observers can detach during onChanged, and returns early if
        // nothing was ever added.
        val retSnapshot = ArrayList(mObservers ?: return)
        retSnapshot.forEach { observer -> observer.onChanged() }
    }

}
