/*
 * Pairs a reward type string with a Double amount.
 */
package ads.kingpoint.plugins.android.pojo

data class RewardItem(val type: String, val amount: Double)
