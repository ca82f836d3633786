/*
 * Exposes the Realm accessor pairs for an addon wrapper record. It stores a uuid, an addonType
 * string, the addon's rawJson text and one nullable link for each of eight typed addon classes. A
 * RealmList carries a single element type, and this wrapper lets a RealmList<AddonWrapper> on a
 * message or pending message hold addons of mixed kinds.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon;

/**
 * Interface with getters and setters, which exposes generated proxy methods.
 */
public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$rawJson();
    public void realmSet$rawJson(String value);
    public String realmGet$addonType();
    public void realmSet$addonType(String value);
    /**
     * Each typed getter returns the linked addon object, or null when that link is unset. Setting
     * any of these links on a managed wrapper requires an open write transaction.
     */
    public MentionsAddon realmGet$mentionsAddon();
    public void realmSet$mentionsAddon(MentionsAddon value);
    public NextMessageParametersAddon realmGet$nextMessageParametersAddon();
    public void realmSet$nextMessageParametersAddon(NextMessageParametersAddon value);
    public AwaitIncomingMessageAddon realmGet$awaitIncomingMessageAddon();
    public void realmSet$awaitIncomingMessageAddon(AwaitIncomingMessageAddon value);
    public TextOnlyInputAddon realmGet$textOnlyInputAddon();
    public void realmSet$textOnlyInputAddon(TextOnlyInputAddon value);
    public HighlightLastMessageAddon realmGet$highlightLastMessageAddon();
    public void realmSet$highlightLastMessageAddon(HighlightLastMessageAddon value);
    public ProgressAddon realmGet$progressAddon();
    public void realmSet$progressAddon(ProgressAddon value);
    public DisableInputAddon realmGet$disableInputAddon();
    public void realmSet$disableInputAddon(DisableInputAddon value);
    public InputOptionsAddon realmGet$inputOptionsAddon();
    public void realmSet$inputOptionsAddon(InputOptionsAddon value);
}
