/*
 * Common contract for chat addon models, each with an optional identifier.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

interface Addon {
	var uuid: String?
}
