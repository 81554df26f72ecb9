/*
 * Debug message producer that always yields the fixed text "onDismiss".
 */
package ads.mediation

object DismissLog : () -> Any {
    override fun invoke(): Any =  "onDismiss"
}
