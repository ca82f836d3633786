package ch.beekeeper.sdk.ui.viewmodels.usecases

/**
 * Base UseCase. Calls the abstract method buildUseCase. Returns the result of the buildUseCase method
 * which must be subscribed on.
 *
 */
abstract class ParamsUseCase<Params, T> {

    /**
     * Only builds the result; nothing runs until the caller subscribes to it.
     */
    operator fun invoke(params: Params): T = buildUseCase(params)

    protected abstract fun buildUseCase(params: Params): T
}
