/*
 * Debug message producer returning the fixed text "onShowSuccessed".
 */
package ads.mediation

object ShowSuccessLog : () -> Any {
    override fun invoke(): Any = "onShowSuccessed"
}
