/*
 * Exposes artifact lookup by id as an RxJava Single, passing each request straight to the injected
 * service provider.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import io.reactivex.Single
import javax.inject.Inject

class ArtifactRepository @Inject constructor(private val artifactService: ArtifactServiceProvider) {

    fun fetchArtifact(artifactId: String): Single<Artifact> = artifactService.fetchArtifact(artifactId)

}
