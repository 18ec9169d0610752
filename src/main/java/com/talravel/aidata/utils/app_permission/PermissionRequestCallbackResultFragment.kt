/*
 * Headless fragment that detects the start and end of runtime permission requests.
 * bindPermissionCallback installs a process-wide ActivityCompat delegate that records the callback
 * under the request code and calls beforeRequest. onRequestPermissionsResult later looks up that
 * code, calls afterRequest and drops the entry. restoreActivityOriginPermissionDelegate puts back
 * the delegate held by BaseActivity.
 */
package com.talravel.aidata.utils.app_permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BaseActivity

class PermissionRequestCallbackResultFragment : Fragment() {

    private var mCallbackMap: MutableMap<Int, PermissionTipManager.OnPermissionRequestStateCallback> =
        mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        mCallbackMap = ArrayMap()
    }

    fun bindPermissionCallback(callback: PermissionTipManager.OnPermissionRequestStateCallback) {
        ActivityCompat.setPermissionCompatDelegate(object :
            ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(
                activity: Activity,
                permissions: Array<String>,
                requestCode: Int
            ): Boolean {
                // Keyed by request code, so a second request with the same code overwrites the
                // earlier callback.
                mCallbackMap[requestCode] = callback
                callback.beforeRequest(permissions.toList())
                // Returning false lets ActivityCompat go on to ask the system as usual; the hook
                // only observes.
                return false
            }

            override fun onActivityResult(
                activity: Activity,
                requestCode: Int,
                resultCode: Int,
                data: Intent?
            ): Boolean {
                return false
            }

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Result codes with no recorded callback are ignored.
        mCallbackMap[requestCode]?.apply {
            afterRequest()
            mCallbackMap.remove(requestCode)
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity, leaving this fragment's delegate
     * installed.
     */
    fun restoreActivityOriginPermissionDelegate() {
        ((activity as? BaseActivity)?.getPermissionDelegate())?.apply {
            ActivityCompat.setPermissionCompatDelegate(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCallbackMap.clear()
    }

}
