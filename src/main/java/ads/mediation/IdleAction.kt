package ads.mediation

/**
 * No-op callback, with the same behaviour as EmptyAction.
 */
object IdleAction : () -> Unit {
    override fun invoke() = Unit
}
