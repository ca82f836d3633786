package ch.beekeeper.sdk.ui.viewmodels.usecases

import io.reactivex.Single

/**
 * Base Use Case, which return a Single to enable observing the result of the Use Case
 *
 * A Use Case returns a Single, which can be observed.
 *
 */
abstract class SingleParamsUseCase<T, U> : ParamsUseCase<T, Single<U>>()
