/*
 * No-op callback for places that need a () -> Unit argument.
 */
package ads.mediation

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
