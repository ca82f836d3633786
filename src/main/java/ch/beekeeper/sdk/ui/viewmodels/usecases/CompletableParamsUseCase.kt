package ch.beekeeper.sdk.ui.viewmodels.usecases

import io.reactivex.Completable

/**
 * Base Use Case, which return Completable
 *
 * A Use Case returns a Completable, which can be subscribed on.
 *
 */
abstract class CompletableParamsUseCase<T> : ParamsUseCase<T, Completable>()
