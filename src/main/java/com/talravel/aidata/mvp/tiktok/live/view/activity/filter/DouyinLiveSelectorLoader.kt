/*
 * Shares and caches selector fetches across named slots. load records the listener as its slot's
 * current one and hands it to start. start serializes the listener's params with Gson into a key.
 * A cached key publishes at once, a key already in flight gets the listener added to its pending
 * map, and any other key starts fetch. complete sends the result to pending listeners, and clear
 * drops all state and disposes subscriptions.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import com.google.gson.Gson
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

// Shares and caches selector requests keyed by their JSON-encoded parameters.
internal class DouyinLiveSelectorLoader(
    private val fetch: (Map<String, Any?>) -> Flowable<BaseResponse<TiktokLiveSelectorBean>>
) {
    private data class Listener(
        val slot: String,
        val request: () -> Map<String, Any?>,
        val publish: (TiktokLiveSelectorBean?) -> Unit,
    )

    /**
     * Only successful responses are stored, but a successful null result is cached and replayed as
     * null.
     */
    private val cache = HashMap<String, TiktokLiveSelectorBean?>()
    /**
     * Per key, at most one listener per slot; a newer load for the same slot and key overwrites
     * the older entry.
     */
    private val pending = HashMap<String, MutableMap<String, Listener>>()
    /**
     * Identity of the latest listener per slot, used by complete to skip superseded ones.
     */
    private val current = HashMap<String, Listener>()
    private val requests = CompositeDisposable()
    private val gson = Gson()

    fun load(
        slot: String,
        request: () -> Map<String, Any?>,
        publish: (TiktokLiveSelectorBean?) -> Unit,
    ) {
        Listener(slot, request, publish).also {
            current[slot] = it
            start(it)
        }
    }

    private fun start(listener: Listener) {
        val params = listener.request()
        // Keys follow Gson's map order, so equal entries in a different iteration order make a
        // separate request and cache entry.
        val key = gson.toJson(params)
        if (cache.containsKey(key)) {
            listener.publish(cache[key])
            return
        }

        pending[key]?.also {
            it[listener.slot] = listener
            // A non-local return from the inline also block, so a joined key never subscribes
            // twice.
            return
        }

        pending[key] = mutableMapOf(listener.slot to listener)
        requests.add(
            fetch(params).subscribe({ response ->
                val result = if (response.success == true) response.result else null
                // Failures are not cached, so a later load with the same params fetches again.
                if (response.success == true) cache[key] = result
                complete(key, result)
            }, { complete(key, null) })
        )
    }

    // Skips listeners replaced in their slot and restarts those whose request changed meanwhile.
    private fun complete(key: String, result: TiktokLiveSelectorBean?) {
        // The key is removed before the loop, so a restarted listener can register a fresh pending
        // entry.
        pending.remove(key)?.values?.forEach { listener ->
            if (current[listener.slot] !== listener) return@forEach
            // Params are read again here; if a filter changed while the call was in flight, the
            // listener restarts with its new key.
            if (gson.toJson(listener.request()) == key) listener.publish(result)
            else start(listener)
        }
    }

    fun clear() {
        current.clear()
        pending.clear()
        cache.clear()
        // CompositeDisposable.clear disposes current subscriptions but stays usable for later
        // loads.
        requests.clear()
    }

}
