/*
 * Callback pair for a bidding result: a Double value on success, or a bare failure.
 */
package ads.kingpoint.plugins.android

interface AdBiddingListener {
    fun onSuccess(value: Double)
    fun onFailed()
}
