/*
 * Carries an app signature and app id over the BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdChartboost(val appSignature: String? = null, val appId: String? = null) : BaseAdapter()
