/*
 * Writes poll options into a bundle as four parallel arrays, one per field, and reads them back by
 * index.
 */
package ch.beekeeper.sdk.ui.domains.streams.utils

import android.os.Bundle
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel

/**
 * Poll options passed between screens in a bundle, and compared as the user sees them.
 */
object PollUtils {

    /**
     * These four keys must stay the same in toBundle and fromBundle.
     */
    private const val KEY_IDS = "ids"
    private const val KEY_TEXTS = "texts"
    private const val KEY_VOTE_COUNTS = "vote_counts"
    private const val KEY_VOTED = "voted"

    fun toBundle(options: List<PollOptionRealmModel>): Bundle = Bundle().apply {
        putIntArray(KEY_IDS, options.map { it.id }.toIntArray())
        // Wrapped in an ArrayList because putStringArrayList takes only that type.
        putStringArrayList(KEY_TEXTS, ArrayList(options.map { it.text }))
        putIntArray(KEY_VOTE_COUNTS, options.map { it.voteCount }.toIntArray())
        putBooleanArray(KEY_VOTED, options.map { it.isVoted }.toBooleanArray())
    }

    fun fromBundle(bundle: Bundle): List<PollOptionRealmModel> {
        val ids = bundle.getIntArray(KEY_IDS) ?: IntArray(0)
        val texts = bundle.getStringArrayList(KEY_TEXTS) ?: arrayListOf()
        val voteCounts = bundle.getIntArray(KEY_VOTE_COUNTS) ?: IntArray(0)
        val voted = bundle.getBooleanArray(KEY_VOTED) ?: BooleanArray(0)
        // The id array sets the count. Shorter arrays fill in a null text, zero votes and not
        // voted, and a bundle without ids gives an empty list. For example, 3 ids with 2 texts
        // give a third option with a null text.
        return ids.indices.map { index ->
            PollOptionRealmModel(
                id = ids[index],
                text = texts.getOrNull(index),
                voteCount = voteCounts.getOrElse(index) { 0 },
                isVoted = voted.getOrElse(index) { false }
            )
        }
    }

    /**
     * Two polls are the same when they have the same option texts in the same order.
     */
    fun equals(options: List<PollOptionRealmModel>?, otherOptions: List<PollOptionRealmModel>?): Boolean {
        val first = options.orEmpty()
        val second = otherOptions.orEmpty()
        // Ids and votes are ignored, and a null list counts as empty, so null equals an empty
        // list.
        return first.size == second.size && first.zip(second).all { (option, other) -> option.text == other.text }
    }
}
