package ch.beekeeper.sdk.ui.viewmodels.usecases

/**
 * Base UseCase. Calls the abstract method buildUseCase. Returns the result of the buildUseCase method
 * which shall then be subscribed on.
 *
 */
abstract class UseCase<T> {

    /**
     * Only builds the result; subscribing to it is left to the caller.
     */
    operator fun invoke(): T = buildUseCase()

    protected abstract fun buildUseCase(): T
}
