package ads.mediation

/**
 * No-op callback; invoking it does nothing and returns Unit.
 */
object QuietAction : () -> Unit {
    override fun invoke() = Unit
}
