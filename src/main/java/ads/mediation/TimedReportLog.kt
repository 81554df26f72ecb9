/*
 * Debug message that reportLoopJob logs before each upload pass.
 */
package ads.mediation

object TimedReportLog : () -> Any {
    override fun invoke(): Any ="定时上报埋点"
}
