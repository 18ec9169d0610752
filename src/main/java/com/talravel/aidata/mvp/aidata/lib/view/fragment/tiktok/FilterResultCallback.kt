/*
 * Applies a filter selection to the host list fragment. It copies the selected map into both the
 * fragment's and the presenter's maps. It then scales four amount and price fields by 100 in the
 * presenter's copy only, updates the filter count and reloads the host list.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok

internal class FilterResultCallback(
    private val fragment: TiktokHostLibFragment,
) : (HashMap<String, String>) -> Unit {


    override operator fun invoke(it: HashMap<String, String>) {
        // The fragment's map keeps the unscaled values as the user entered them.
        fragment.mMap.clear()
        fragment.mMap.putAll(it)
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(it)
        // For example, "12" becomes "1200"; a non-integer such as "12.5" fails toIntOrNull and
        // becomes "0".
        if (!fragment.mPresenter.mMap["maxLiveSaleAmount"].isNullOrEmpty()) {
            fragment.mPresenter.mMap["maxLiveSaleAmount"] =
                ((fragment.mPresenter.mMap["maxLiveSaleAmount"]?.toIntOrNull()?.toLong()
                    ?: 0L) * 100).toString()
        }
        if (!fragment.mPresenter.mMap["minLiveSaleAmount"].isNullOrEmpty()) {
            fragment.mPresenter.mMap["minLiveSaleAmount"] =
                ((fragment.mPresenter.mMap["minLiveSaleAmount"]?.toIntOrNull()?.toLong()
                    ?: 0L) * 100).toString()
        }
        // These price fields are multiplied as Int rather than Long, so inputs above 21474836 wrap
        // around.
        if (!fragment.mPresenter.mMap["pricePerCustMax"].isNullOrEmpty()) {
            fragment.mPresenter.mMap["pricePerCustMax"] =
                ((fragment.mPresenter.mMap["pricePerCustMax"]?.toIntOrNull()
                    ?: 0) * 100).toString()
        }
        if (!fragment.mPresenter.mMap["pricePerCustMin"].isNullOrEmpty()) {
            fragment.mPresenter.mMap["pricePerCustMin"] =
                ((fragment.mPresenter.mMap["pricePerCustMin"]?.toIntOrNull()
                    ?: 0) * 100).toString()
        }
        fragment.setFilterNum()
        fragment.mPresenter.getHostList(true)
    }
}
