/*
 * Declares the Retrofit endpoint that fetches a single artifact by its id.
 */
package ch.beekeeper.sdk.core.domains.artifacts

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ArtifactService {

    /**
     * The template expands to "{artifactId}", which Retrofit fills with the URL-encoded argument.
     */
    @GET("artifacts/{$PATH_ARTIFACT_ID}")
    fun getArtifact(@Path(PATH_ARTIFACT_ID) artifactId: String): Call<Artifact>

    private companion object {
        private const val PATH_ARTIFACT_ID = "artifactId"
    }

}
