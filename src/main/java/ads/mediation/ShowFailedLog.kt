/*
 * Debug message with the Mintegral ids; a null ids prints as "onShowFailed:null".
 */
package ads.mediation

import com.mbridge.msdk.out.MBridgeIds

class ShowFailedLog(private val ids: MBridgeIds?) : () -> Any {
    override fun invoke(): Any = "onShowFailed:$ids"
}
