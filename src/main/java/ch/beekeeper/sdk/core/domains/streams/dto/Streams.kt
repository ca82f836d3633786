/*
 * Wraps a list of stream models as one response body type.
 */
package ch.beekeeper.sdk.core.domains.streams.dto

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

data class Streams(val streams: List<StreamRealmModel>)
