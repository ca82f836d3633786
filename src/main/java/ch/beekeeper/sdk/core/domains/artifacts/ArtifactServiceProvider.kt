/*
 * Binds the Retrofit interface to the base provider, which supplies the inherited service and call
 * helper; Dagger keeps one instance per CoreScope component.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class ArtifactServiceProvider @Inject constructor(apiManager: APIManager, client: BeekeeperClient)
    : BaseServiceProvider<ArtifactService>(apiManager, client, ArtifactService::class.java) {

    /**
     * The Retrofit Call is built here and handed to the inherited call helper, which returns it as
     * a Single.
     */
    fun fetchArtifact(artifactId: String): Single<Artifact> = call(service.getArtifact(artifactId))

}
