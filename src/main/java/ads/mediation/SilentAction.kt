package ads.mediation

/**
 * No-op callback, with the same behaviour as EmptyAction.
 */
object SilentAction : () -> Unit {
    override fun invoke() = Unit
}
