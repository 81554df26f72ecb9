/*
 * Keeps a private app id; other code reaches only inherited BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdFacebook(private var appId: String? = null) : BaseAdapter()
