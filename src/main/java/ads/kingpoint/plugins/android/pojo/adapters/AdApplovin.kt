/*
 * Carries an SDK key and a reassignable bidding token over BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdApplovin(val sdkKey: String? = null, var biddingToken: String? = null) : BaseAdapter()
