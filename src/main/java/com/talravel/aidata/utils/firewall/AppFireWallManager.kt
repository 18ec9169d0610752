package com.talravel.aidata.utils.firewall

import android.app.Application
import com.aliyun.TigerTally.TigerTallyAPI

/**
 * The app-protection (WAF) SDK: requests are signed by it once it is initialised. It may be
 * initialised only after the user accepted the privacy agreement, so [attach] (at start) only keeps
 * the application and [init] starts the SDK.
 */
object AppFireWallManager {

    /** The protection app key; the placeholder is replaced for a release build. */
    private const val APP_KEY = "YOUR_WAF_APP_KEY"

    /** init result of a started engine. */
    private const val INIT_SUCCESS = 0

    /** Signature types of the SDK: a request body, or a custom (hashed) payload. */
    private const val SIGN_TYPE_NORMAL = 0
    private const val SIGN_TYPE_CUSTOM = 1

    private var mApplication: Application? = null

    @Volatile
    private var mInitialized = false

    @Volatile
    private var mEnableWaf = false

    private var mAccount: String? = null

    fun attach(application: Application) {
        mApplication = application
    }

    /**
     * Starts the SDK; again only when [force]. Signing is on only when the SDK started.
     */
    @Synchronized
    fun init(force: Boolean = false) {
        if (mInitialized && !force) return
        val application = mApplication ?: return
        val result = try {
            TigerTallyAPI.init(application, APP_KEY)
        } catch (e: Throwable) {
            e.printStackTrace()
            -1
        }
        mInitialized = true
        mEnableWaf = result == INIT_SUCCESS
        mAccount?.let { TigerTallyAPI.setAccount(it) }
    }

    fun isEnableWaf(): Boolean = mEnableWaf

    /** The signed-in user the signatures belong to. */
    fun setAccount(account: String) {
        mAccount = account
        if (mInitialized) {
            TigerTallyAPI.setAccount(account)
        }
    }

    /** The signature of a request body ([body] null for requests without one); "" when off. */
    fun sign(body: ByteArray?): String {
        if (!mEnableWaf) return ""
        return TigerTallyAPI.vmpSign(SIGN_TYPE_NORMAL, body ?: ByteArray(0)) ?: ""
    }

    /**
     * For requests signed over a hash of their payload ([input]: a POST body or a GET path):
     * the hash and the signature of that hash, as Pair(sign, hash); empty strings when off.
     */
    fun hashAndSign(method: String, input: ByteArray): Pair<String, String> {
        if (!mEnableWaf) return Pair("", "")
        val hash = TigerTallyAPI.vmpHash(SIGN_TYPE_CUSTOM, input) ?: return Pair("", "")
        val sign = TigerTallyAPI.vmpSign(SIGN_TYPE_CUSTOM, hash.toByteArray(Charsets.UTF_8)) ?: ""
        return Pair(sign, hash)
    }
}
