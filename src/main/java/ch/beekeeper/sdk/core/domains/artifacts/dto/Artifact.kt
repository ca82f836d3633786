/*
 * Gson-mapped artifact whose fields default to empty values, so keys absent from the JSON leave
 * them non-null.
 */
package ch.beekeeper.sdk.core.domains.artifacts.dto

import com.google.gson.annotations.SerializedName

class Artifact {

    @SerializedName("metadata")
    val metaData: ArtifactMetaData = ArtifactMetaData()

    val name: String = ""

    val type: String = ""

    /**
     * Exact, case-sensitive match against "folder"; any other type is not a folder.
     */
    fun isFolder(): Boolean {
        return type == TYPE_FOLDER
    }

    class ArtifactMetaData {

        val url: String = ""

        val mimeType: String = ""


    }

    companion object {

        private const val TYPE_FOLDER = "folder"
    }
}
