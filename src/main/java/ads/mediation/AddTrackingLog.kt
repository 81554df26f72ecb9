/*
 * Debug message producer that serializes the statistic to JSON with Gson each time it is invoked.
 */
package ads.mediation

import ads.kingpoint.plugins.android.pojo.AppStatistic
import com.google.gson.Gson

class AddTrackingLog(private val statistic: AppStatistic) : () -> Any {
    override fun invoke(): Any = "添加埋点: ${Gson().toJson(statistic)}"
}
