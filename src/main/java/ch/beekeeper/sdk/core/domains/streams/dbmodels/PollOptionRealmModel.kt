package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * One answer of a post's poll. Realm needs an open class and a default for every parameter.
 */
open class PollOptionRealmModel(
    var id: Int = 0,
    var text: String? = null,
    @SerializedName("vote_count") var voteCount: Int = 0,
    @SerializedName("voted") var isVoted: Boolean = false
) : RealmObject()
