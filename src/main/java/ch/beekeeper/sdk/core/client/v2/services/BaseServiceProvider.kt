package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import io.reactivex.Single
import retrofit2.Call

abstract class BaseServiceProvider<T>(
    private val apiManager: APIManager,
    client: BeekeeperClient,
    retrofitClass: Class<T>
) {

    /**
     * Resolved once at construction from the client; subclasses share this single instance.
     */
    protected val service: T = client.getService(retrofitClass)

    @JvmName("serviceInstance")
    protected fun getService(): T = service

    /**
     * Call and execute.
     * Not exposed to outside.
     */
    protected fun <ReturnType> call(call: Call<ReturnType>, retries: Int = 0): Single<ReturnType> = apiManager.call(call, retries)

    @JvmName("callExtension")
    protected fun <ReturnType> Call<ReturnType>.call(retries: Int = 0): Single<ReturnType> = apiManager.call(this, retries)

    /**
     * Splits given list in subgroups, and executes corresponding call for each subgroup in parallel.
     *
     * @param input List of items to be split into subgroups. Each subgroup is given to [getCall] from inside [callInChunks]
     *              to get a [Call] corresponding to that subgroup.
     *              Order of the items in subgroups is the same like the order in which the original input items come up.
     * @param chunkSize Size of the subgroups.
     * @param getCall Function to get [Call] for each chunk.
     *
     * @return List of result values of each call, joined into one list.
     */
    protected fun <ReturnType, InputType> callInChunks(input: Set<InputType>, chunkSize: Int, getCall: (List<InputType>) -> Call<ReturnType>): Single<List<ReturnType>> = input
        .chunked(chunkSize)
        .map { call(getCall(it)) }
        .let { Single.merge(it).collectInto(mutableListOf()) { acc, item -> (acc as MutableList<ReturnType>).add(item) } }

    @JvmName("callInChunksExtension")
    protected fun <ReturnType, InputType> Set<InputType>.callInChunks(chunkSize: Int, getCall: (List<InputType>) -> Call<ReturnType>): Single<List<ReturnType>> =
        callInChunks(this, chunkSize, getCall)
}
