/*
 * A marker type that lets ActionWrapper.action return any concrete action.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions

interface Action
