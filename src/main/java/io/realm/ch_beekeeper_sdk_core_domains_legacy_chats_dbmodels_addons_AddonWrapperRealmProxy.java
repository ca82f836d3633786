/*
 * Maps the AddonWrapper model onto a Realm table with eleven columns: two optional strings, eight
 * single links to addon objects and a raw JSON string. AddonWrapperColumnInfo resolves each column
 * key once from the schema, and every managed getter and setter reads or writes the proxy's row
 * through those keys after checking the Realm. The static methods bring data into the Realm by
 * four routes: a parsed JSONObject, a streamed JSON reader, an object copy, and raw native
 * inserts. Each route recurses into the addon proxies for links and shares an identity cache, so
 * an object reached twice is stored once. createDetachedCopy goes the other way and rebuilds a
 * plain AddonWrapper graph down to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for an AddonWrapper stored in a Realm. Each realmGet$ and realmSet$ override goes to
 * the row held in proxyState instead of to a field of the object. Instances come from
 * newProxyInstance, which stages the Realm, row and column info in a thread-local context for
 * realm$injectObjectContext to pick up.
 */
public class ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy extends AddonWrapper
        implements RealmObjectProxy, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface {

    /**
     * Holds the native key of each of the eleven persisted AddonWrapper columns, resolved by name
     * once, so no accessor looks a column up per call. The second constructor together with
     * copy(src, dst) lets the keys be duplicated into another instance.
     */
    static final class AddonWrapperColumnInfo extends ColumnInfo {
        /**
         * Key of the optional uuid string column. It is read by realmGet$uuid and written by the
         * setters, copy, insert, insertOrUpdate and both JSON importers.
         */
        long uuidColKey;
        long addonTypeColKey;
        /**
         * The eight keys from here to textOnlyInputAddonColKey name object-link columns, and each
         * cell holds the object key of one addon row or nothing. Link setters, insert and
         * insertOrUpdate write these keys, and link getters read them back.
         */
        long inputOptionsAddonColKey;
        long progressAddonColKey;
        long highlightLastMessageAddonColKey;
        long awaitIncomingMessageAddonColKey;
        long disableInputAddonColKey;
        long mentionsAddonColKey;
        long nextMessageParametersAddonColKey;
        long textOnlyInputAddonColKey;
        /**
         * Key of the optional rawJson string column, handled exactly like the uuid and addonType
         * columns.
         */
        long rawJsonColKey;

        /**
         * Looks up each column of the AddonWrapper object schema and records its key. super(11)
         * sizes the base ColumnInfo for exactly the eleven properties added below, so adding a
         * property means raising that count as well.
         */
        AddonWrapperColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // The class name here must match the one used in createExpectedObjectSchemaInfo and
            // ClassNameHelper, or the table that is looked up will not be this model's.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AddonWrapper");
            // Each call passes the Java field name and the column name, which are identical for
            // every property here, and returns the key the accessors use.
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.addonTypeColKey = addColumnDetails("addonType", "addonType", objectSchemaInfo);
            this.inputOptionsAddonColKey = addColumnDetails("inputOptionsAddon", "inputOptionsAddon", objectSchemaInfo);
            this.progressAddonColKey = addColumnDetails("progressAddon", "progressAddon", objectSchemaInfo);
            this.highlightLastMessageAddonColKey = addColumnDetails("highlightLastMessageAddon", "highlightLastMessageAddon", objectSchemaInfo);
            this.awaitIncomingMessageAddonColKey = addColumnDetails("awaitIncomingMessageAddon", "awaitIncomingMessageAddon", objectSchemaInfo);
            this.disableInputAddonColKey = addColumnDetails("disableInputAddon", "disableInputAddon", objectSchemaInfo);
            this.mentionsAddonColKey = addColumnDetails("mentionsAddon", "mentionsAddon", objectSchemaInfo);
            this.nextMessageParametersAddonColKey = addColumnDetails("nextMessageParametersAddon", "nextMessageParametersAddon", objectSchemaInfo);
            this.textOnlyInputAddonColKey = addColumnDetails("textOnlyInputAddon", "textOnlyInputAddon", objectSchemaInfo);
            this.rawJsonColKey = addColumnDetails("rawJson", "rawJson", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base class takes the mutability flag
         * and the shared details, then copy(src, this) fills the typed key fields, which are
         * declared only in this subclass.
         */
        AddonWrapperColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance holding the same keys, so a caller can keep them apart from
            // this one; the mutable flag is passed through to ColumnInfo.
            return new AddonWrapperColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume AddonWrapperColumnInfo, so passing any other ColumnInfo subtype
            // raises ClassCastException before any key is copied.
            final AddonWrapperColumnInfo src = (AddonWrapperColumnInfo) rawSrc;
            final AddonWrapperColumnInfo dst = (AddonWrapperColumnInfo) rawDst;
            // Transfers every key field. A property added to the class needs its own line here, or
            // the copy keeps whatever the field held before, which is zero for an instance just
            // built by the copy constructor.
            dst.uuidColKey = src.uuidColKey;
            dst.addonTypeColKey = src.addonTypeColKey;
            dst.inputOptionsAddonColKey = src.inputOptionsAddonColKey;
            dst.progressAddonColKey = src.progressAddonColKey;
            dst.highlightLastMessageAddonColKey = src.highlightLastMessageAddonColKey;
            dst.awaitIncomingMessageAddonColKey = src.awaitIncomingMessageAddonColKey;
            dst.disableInputAddonColKey = src.disableInputAddonColKey;
            dst.mentionsAddonColKey = src.mentionsAddonColKey;
            dst.nextMessageParametersAddonColKey = src.nextMessageParametersAddonColKey;
            dst.textOnlyInputAddonColKey = src.textOnlyInputAddonColKey;
            dst.rawJsonColKey = src.rawJsonColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, so every call to getExpectedObjectSchemaInfo returns
     * the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys of the Realm this proxy belongs to, assigned from the staged context in
     * realm$injectObjectContext and read by every accessor.
     */
    private AddonWrapperColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and tracks whether construction is still under way. It
     * stays null until realm$injectObjectContext runs, and that null test is what keeps the method
     * from running twice.
     */
    private ProxyState<AddonWrapper> proxyState;

    /**
     * Finishing construction takes proxyState out of its under-construction mode, so from then on
     * setters check the Realm and write straight to the row. The body dereferences proxyState, so
     * realm$injectObjectContext must have set it before this line runs. newProxyInstance prepares
     * the context that method reads.
     */
    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once a proxyState exists, a repeated call returns at once and cannot rebind the proxy to
        // a different row or Realm.
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so it must be staged on the same thread that constructs the
        // proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AddonWrapperColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AddonWrapper>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row
        // at all. excludeFields names link fields whose construction-time writes are skipped even
        // when defaults are accepted.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid guards against use of a closed Realm or use from a thread other than the owning
     * one. The string cell is then read directly, and a null cell comes back as null.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * Works on two paths. While the proxy is under construction, the write goes through the Table
     * with the default-value flag and no Realm check, and it is dropped unless defaults are
     * accepted. After construction, the Realm is checked and the row is set directly. In both
     * paths null becomes setNull and any other value becomes setString.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, values assigned while
            // the object is still being built never reach the row, so a uuid already stored is not
            // overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this as a default-value write on the Table rather than an
            // ordinary row update.
            row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
    }

    /**
     * Reads the optional addonType string with the same Realm check as the uuid getter; an empty
     * cell returns null.
     */
    @Override
    public String realmGet$addonType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addonTypeColKey);
    }

    /**
     * Follows realmSet$uuid on the addonType column: construction-time writes are dropped unless
     * defaults are accepted, and null clears the cell in either path.
     */
    @Override
    public void realmSet$addonType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addonTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addonTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addonTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addonTypeColKey, value);
    }

    /**
     * Returns null when the link cell is empty. Otherwise it asks the Realm for the linked
     * InputOptionsAddon by the object key stored in the cell. The false and the empty list mean
     * the proxy built for the target row accepts no default values and excludes no fields.
     */
    @Override
    public InputOptionsAddon realmGet$inputOptionsAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.inputOptionsAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(InputOptionsAddon.class, proxyState.getRow$realm().getLink(columnInfo.inputOptionsAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with three cases. During construction it returns early if defaults are not
     * accepted or the field is excluded, copies an unmanaged value into this Realm so there is a
     * row to point at, and writes the link as a default. After construction, null clears the link,
     * and any other value must already be a managed object, because its row key is read from its
     * proxy state.
     */
    @Override
    public void realmSet$inputOptionsAddon(InputOptionsAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON importer lists the link keys present in its input here, so the link is not
            // filled during construction only to be replaced by the value from the JSON a moment
            // later.
            if (proxyState.getExcludeFields$realm().contains("inputOptionsAddon")) {
                return;
            }
            // An unmanaged addon has no row key yet, so it is copied into the Realm first and the
            // managed copy is linked instead; the caller's object is left as it was.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.inputOptionsAddonColKey);
            } else {
                // checkValidObject vets the value against this proxy's Realm before its row key is
                // taken for the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.inputOptionsAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.inputOptionsAddonColKey);
        } else {
            // Unlike the construction path, nothing is copied here. The cast to RealmObjectProxy
            // and the check above expect a managed object that already belongs to this Realm.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.inputOptionsAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Null when the progressAddon cell is empty; otherwise it returns the ProgressAddon row whose
     * key the cell holds, found through the Realm with no defaults and no excluded fields.
     */
    @Override
    public ProgressAddon realmGet$progressAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.progressAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProgressAddon.class, proxyState.getRow$realm().getLink(columnInfo.progressAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$inputOptionsAddon, applied to the progressAddon link. An unmanaged
     * value is copied into the Realm only while the proxy is under construction, and after that a
     * value must already be managed.
     */
    @Override
    public void realmSet$progressAddon(ProgressAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during JSON import when the input has a progressAddon key, because the
            // importer sets that link itself right after creation.
            if (proxyState.getExcludeFields$realm().contains("progressAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.progressAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.progressAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.progressAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.progressAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Resolves the highlightLastMessageAddon link the same way as the other link getters: an empty
     * cell gives null, and a filled one gives the target row found by its key.
     */
    @Override
    public HighlightLastMessageAddon realmGet$highlightLastMessageAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.highlightLastMessageAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HighlightLastMessageAddon.class, proxyState.getRow$realm().getLink(columnInfo.highlightLastMessageAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for highlightLastMessageAddon. Construction-time writes honour
     * acceptDefaultValue and excludeFields and copy unmanaged values in, while later writes check
     * the Realm and need a managed value or null.
     */
    @Override
    public void realmSet$highlightLastMessageAddon(HighlightLastMessageAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Honours the exclusion list, so an object created for JSON import leaves this link
            // for the importer.
            if (proxyState.getExcludeFields$realm().contains("highlightLastMessageAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.highlightLastMessageAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.highlightLastMessageAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.highlightLastMessageAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.highlightLastMessageAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Follows the stored key to an AwaitIncomingMessageAddon row, or returns null when the cell is
     * empty.
     */
    @Override
    public AwaitIncomingMessageAddon realmGet$awaitIncomingMessageAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.awaitIncomingMessageAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AwaitIncomingMessageAddon.class, proxyState.getRow$realm().getLink(columnInfo.awaitIncomingMessageAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes the awaitIncomingMessageAddon link. A null value always clears it, and a non-null
     * value ends up as the target row's object key stored in this row's cell.
     */
    @Override
    public void realmSet$awaitIncomingMessageAddon(AwaitIncomingMessageAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A name in the exclusion list stops the construction-time write before any copy into
            // the Realm can happen.
            if (proxyState.getExcludeFields$realm().contains("awaitIncomingMessageAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.awaitIncomingMessageAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.awaitIncomingMessageAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.awaitIncomingMessageAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.awaitIncomingMessageAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the DisableInputAddon linked from this row, or null for an empty cell, after the
     * usual Realm check.
     */
    @Override
    public DisableInputAddon realmGet$disableInputAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.disableInputAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DisableInputAddon.class, proxyState.getRow$realm().getLink(columnInfo.disableInputAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes the disableInputAddon link. During construction an unmanaged value is first copied
     * into the Realm, and afterwards checkValidObject must accept the value before its key is
     * stored.
     */
    @Override
    public void realmSet$disableInputAddon(DisableInputAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded links are left alone during construction, so the JSON importer's own value
            // is the only write this link receives.
            if (proxyState.getExcludeFields$realm().contains("disableInputAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.disableInputAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.disableInputAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.disableInputAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.disableInputAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the MentionsAddon linked from this row, or null for an empty cell. The Realm is
     * checked before the cell is read.
     */
    @Override
    public MentionsAddon realmGet$mentionsAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mentionsAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MentionsAddon.class, proxyState.getRow$realm().getLink(columnInfo.mentionsAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes the mentionsAddon link using the same construction-time and normal paths as the other
     * link setters.
     */
    @Override
    public void realmSet$mentionsAddon(MentionsAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the object is being built for a JSON import that carries a
            // mentionsAddon key.
            if (proxyState.getExcludeFields$realm().contains("mentionsAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mentionsAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mentionsAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mentionsAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mentionsAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the linked NextMessageParametersAddon, or null when the cell holds no key.
     */
    @Override
    public NextMessageParametersAddon realmGet$nextMessageParametersAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nextMessageParametersAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(NextMessageParametersAddon.class, proxyState.getRow$realm().getLink(columnInfo.nextMessageParametersAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes the nextMessageParametersAddon link. A default write during construction carries the
     * true flag on the Table, while a normal write goes through the row after the Realm check.
     */
    @Override
    public void realmSet$nextMessageParametersAddon(NextMessageParametersAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An exclusion match returns before the value is touched, so an unmanaged value passed
            // here is not copied into the Realm.
            if (proxyState.getExcludeFields$realm().contains("nextMessageParametersAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.nextMessageParametersAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.nextMessageParametersAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nextMessageParametersAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.nextMessageParametersAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the linked TextOnlyInputAddon, or null when the cell is empty.
     */
    @Override
    public TextOnlyInputAddon realmGet$textOnlyInputAddon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.textOnlyInputAddonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TextOnlyInputAddon.class, proxyState.getRow$realm().getLink(columnInfo.textOnlyInputAddonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes the textOnlyInputAddon link, the last of the eight link fields, with the same three
     * cases as the other link setters: dropped, cleared, or pointed at a managed row.
     */
    @Override
    public void realmSet$textOnlyInputAddon(TextOnlyInputAddon value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Consults the same exclusion list as the other links, filled by the JSON importer
            // from the keys in its input.
            if (proxyState.getExcludeFields$realm().contains("textOnlyInputAddon")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.textOnlyInputAddonColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.textOnlyInputAddonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.textOnlyInputAddonColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.textOnlyInputAddonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the optional rawJson string after the Realm check, returning null for an empty cell.
     */
    @Override
    public String realmGet$rawJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rawJsonColKey);
    }

    /**
     * Follows realmSet$uuid on the rawJson column: construction-time writes need
     * acceptDefaultValue, and null becomes setNull in both paths.
     */
    @Override
    public void realmSet$rawJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rawJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rawJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rawJsonColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rawJsonColKey, value);
    }

    /**
     * Describes the table layout this model expects: three optional strings and eight object
     * links, each link naming the table of its target class. The three false flags on each string
     * mark it as neither primary key, indexed nor required. The table therefore has no primary
     * key, which is why insertOrUpdate below always creates a new row. The Builder counts reserve
     * room for the 11 persisted properties added below and none computed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AddonWrapper", false, 11, 0);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addonType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "inputOptionsAddon", RealmFieldType.OBJECT, "InputOptionsAddon");
        builder.addPersistedLinkProperty("", "progressAddon", RealmFieldType.OBJECT, "ProgressAddon");
        builder.addPersistedLinkProperty("", "highlightLastMessageAddon", RealmFieldType.OBJECT, "HighlightLastMessageAddon");
        builder.addPersistedLinkProperty("", "awaitIncomingMessageAddon", RealmFieldType.OBJECT, "AwaitIncomingMessageAddon");
        builder.addPersistedLinkProperty("", "disableInputAddon", RealmFieldType.OBJECT, "DisableInputAddon");
        builder.addPersistedLinkProperty("", "mentionsAddon", RealmFieldType.OBJECT, "MentionsAddon");
        builder.addPersistedLinkProperty("", "nextMessageParametersAddon", RealmFieldType.OBJECT, "NextMessageParametersAddon");
        builder.addPersistedLinkProperty("", "textOnlyInputAddon", RealmFieldType.OBJECT, "TextOnlyInputAddon");
        builder.addPersistedProperty("", "rawJson", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class was loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column keys from the given schema; each Realm gets the keys of its own
     * file.
     */
    public static AddonWrapperColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new AddonWrapperColumnInfo(osSchemaInfo);
    }

    /**
     * Creates a new managed AddonWrapper and then sets only the keys present in the JSON: a JSON
     * null clears the field, and a string or nested object sets it. Nested addons are built by
     * their own proxy's method with the same update flag and then linked. Keys absent from the
     * JSON leave whatever value the new object got at creation. The update flag is only passed
     * down, and each call creates a new row here.
     */
    public static AddonWrapper createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 8 matches the eight link fields, which are the only fields whose setters
        // consult the exclusion list.
        final List<String> excludeFields = new ArrayList<String>(8);
        if (json.has("inputOptionsAddon")) {
            excludeFields.add("inputOptionsAddon");
        }
        if (json.has("progressAddon")) {
            excludeFields.add("progressAddon");
        }
        if (json.has("highlightLastMessageAddon")) {
            excludeFields.add("highlightLastMessageAddon");
        }
        if (json.has("awaitIncomingMessageAddon")) {
            excludeFields.add("awaitIncomingMessageAddon");
        }
        if (json.has("disableInputAddon")) {
            excludeFields.add("disableInputAddon");
        }
        if (json.has("mentionsAddon")) {
            excludeFields.add("mentionsAddon");
        }
        if (json.has("nextMessageParametersAddon")) {
            excludeFields.add("nextMessageParametersAddon");
        }
        if (json.has("textOnlyInputAddon")) {
            excludeFields.add("textOnlyInputAddon");
        }
        // The true accepts default values, so values assigned while the proxy is built reach the
        // new row, except for the links named in excludeFields.
        AddonWrapper obj = realm.createObjectInternal(AddonWrapper.class, true, excludeFields);

        // Construction of obj has finished by now, so these setters take the normal path and write
        // straight to the managed row.
        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) obj;
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                // Android's JSONObject.getString coerces a non-string value such as a number into
                // its text, so a numeric uuid is stored as digits; the cast has no effect.
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("addonType")) {
            if (json.isNull("addonType")) {
                objProxy.realmSet$addonType(null);
            } else {
                objProxy.realmSet$addonType((String) json.getString("addonType"));
            }
        }
        if (json.has("inputOptionsAddon")) {
            if (json.isNull("inputOptionsAddon")) {
                objProxy.realmSet$inputOptionsAddon(null);
            } else {
                // getJSONObject throws JSONException if the value is neither null nor an object.
                // In that case the import stops after the wrapper row was already created.
                InputOptionsAddon inputOptionsAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("inputOptionsAddon"), update);
                objProxy.realmSet$inputOptionsAddon(inputOptionsAddonObj);
            }
        }
        if (json.has("progressAddon")) {
            if (json.isNull("progressAddon")) {
                objProxy.realmSet$progressAddon(null);
            } else {
                // Built by the ProgressAddon proxy from its nested JSON and then linked, under the
                // same null and exception rules as inputOptionsAddon.
                ProgressAddon progressAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("progressAddon"), update);
                objProxy.realmSet$progressAddon(progressAddonObj);
            }
        }
        if (json.has("highlightLastMessageAddon")) {
            if (json.isNull("highlightLastMessageAddon")) {
                objProxy.realmSet$highlightLastMessageAddon(null);
            } else {
                // The nested highlightLastMessageAddon object is delegated to its own proxy with
                // the same update flag.
                HighlightLastMessageAddon highlightLastMessageAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("highlightLastMessageAddon"), update);
                objProxy.realmSet$highlightLastMessageAddon(highlightLastMessageAddonObj);
            }
        }
        if (json.has("awaitIncomingMessageAddon")) {
            if (json.isNull("awaitIncomingMessageAddon")) {
                objProxy.realmSet$awaitIncomingMessageAddon(null);
            } else {
                // The nested awaitIncomingMessageAddon object is delegated the same way, and its
                // result is linked through the normal setter path.
                AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("awaitIncomingMessageAddon"), update);
                objProxy.realmSet$awaitIncomingMessageAddon(awaitIncomingMessageAddonObj);
            }
        }
        if (json.has("disableInputAddon")) {
            if (json.isNull("disableInputAddon")) {
                objProxy.realmSet$disableInputAddon(null);
            } else {
                // A nested disableInputAddon object must be a JSON object; a JSON null was handled
                // just above by clearing the link.
                DisableInputAddon disableInputAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("disableInputAddon"), update);
                objProxy.realmSet$disableInputAddon(disableInputAddonObj);
            }
        }
        if (json.has("mentionsAddon")) {
            if (json.isNull("mentionsAddon")) {
                objProxy.realmSet$mentionsAddon(null);
            } else {
                // The nested mentionsAddon object goes to its own proxy, which returns the object
                // to link.
                MentionsAddon mentionsAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mentionsAddon"), update);
                objProxy.realmSet$mentionsAddon(mentionsAddonObj);
            }
        }
        if (json.has("nextMessageParametersAddon")) {
            if (json.isNull("nextMessageParametersAddon")) {
                objProxy.realmSet$nextMessageParametersAddon(null);
            } else {
                // The nested nextMessageParametersAddon object is delegated in the same way as the
                // other addons.
                NextMessageParametersAddon nextMessageParametersAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nextMessageParametersAddon"), update);
                objProxy.realmSet$nextMessageParametersAddon(nextMessageParametersAddonObj);
            }
        }
        if (json.has("textOnlyInputAddon")) {
            if (json.isNull("textOnlyInputAddon")) {
                objProxy.realmSet$textOnlyInputAddon(null);
            } else {
                // The nested textOnlyInputAddon object is delegated, which completes the eight
                // link fields.
                TextOnlyInputAddon textOnlyInputAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("textOnlyInputAddon"), update);
                objProxy.realmSet$textOnlyInputAddon(textOnlyInputAddonObj);
            }
        }
        if (json.has("rawJson")) {
            if (json.isNull("rawJson")) {
                objProxy.realmSet$rawJson(null);
            } else {
                // rawJson is stored as the string value of this key, coerced by getString if the
                // input holds a non-string.
                objProxy.realmSet$rawJson((String) json.getString("rawJson"));
            }
        }
        // Returns the managed object itself; any fields the JSON did not mention keep the values
        // set during creation.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged AddonWrapper, then copies it into
     * the Realm in a single step and returns the managed copy. Keys must match exactly, and any
     * other key has its value skipped, nested structures included. A key that appears twice is
     * applied twice in stream order, so the last value wins.
     */
    @SuppressWarnings("cast")
    public static AddonWrapper createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Built unmanaged; it gains a row only at the final copyToRealm, so a parse error before
        // then leaves no wrapper row behind.
        final AddonWrapper obj = new AddonWrapper();
        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface objProxy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // A JSON null has to be consumed with skipValue before the next nextName call,
                // because the reader will not move past the null token on its own.
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextString also accepts a number token and returns its text, so a
                    // numeric uuid arrives as a string.
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("addonType")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same null handling as uuid, applied to addonType.
                    objProxy.realmSet$addonType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addonType(null);
                }
            } else if (name.equals("inputOptionsAddon")) {
                // For links the null test is written the other way round, with null first, because
                // the non-null branch hands the reader to a nested parser.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inputOptionsAddon(null);
                } else {
                    // The nested parser consumes the whole inner object. If it returns an object
                    // already managed by this Realm, the final copyToRealm keeps that link as it
                    // is, because copyOrUpdate returns same-Realm objects unchanged.
                    InputOptionsAddon inputOptionsAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$inputOptionsAddon(inputOptionsAddonObj);
                }
            } else if (name.equals("progressAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$progressAddon(null);
                } else {
                    // The ProgressAddon proxy reads the nested object from the same reader; the
                    // cursor then sits at the next key of this object.
                    ProgressAddon progressAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$progressAddon(progressAddonObj);
                }
            } else if (name.equals("highlightLastMessageAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$highlightLastMessageAddon(null);
                } else {
                    // Delegated to the HighlightLastMessageAddon proxy, which leaves the reader
                    // positioned after the inner object.
                    HighlightLastMessageAddon highlightLastMessageAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$highlightLastMessageAddon(highlightLastMessageAddonObj);
                }
            } else if (name.equals("awaitIncomingMessageAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$awaitIncomingMessageAddon(null);
                } else {
                    // Delegated to the AwaitIncomingMessageAddon proxy in the same way.
                    AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$awaitIncomingMessageAddon(awaitIncomingMessageAddonObj);
                }
            } else if (name.equals("disableInputAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$disableInputAddon(null);
                } else {
                    // Delegated to the DisableInputAddon proxy; its result is set on the unmanaged
                    // wrapper.
                    DisableInputAddon disableInputAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$disableInputAddon(disableInputAddonObj);
                }
            } else if (name.equals("mentionsAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mentionsAddon(null);
                } else {
                    // Delegated to the MentionsAddon proxy.
                    MentionsAddon mentionsAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mentionsAddon(mentionsAddonObj);
                }
            } else if (name.equals("nextMessageParametersAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nextMessageParametersAddon(null);
                } else {
                    // Delegated to the NextMessageParametersAddon proxy.
                    NextMessageParametersAddon nextMessageParametersAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$nextMessageParametersAddon(nextMessageParametersAddonObj);
                }
            } else if (name.equals("textOnlyInputAddon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textOnlyInputAddon(null);
                } else {
                    // Delegated to the TextOnlyInputAddon proxy, the last of the eight links.
                    TextOnlyInputAddon textOnlyInputAddonObj = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$textOnlyInputAddon(textOnlyInputAddonObj);
                }
            } else if (name.equals("rawJson")) {
                // rawJson is read as a plain string token. A nested JSON object under this key
                // would make nextString throw, so the input must carry it as text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rawJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rawJson(null);
                }
            } else {
                // Unknown keys are skipped whatever their value type, so extra fields in the input
                // do not break parsing.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace to be next, and that holds because every branch
        // above consumes exactly one value.
        reader.endObject();
        // copyToRealm needs a write transaction on this Realm in progress. The managed copy it
        // returns is the result; the unmanaged obj is discarded.
        return realm.copyToRealm(obj);
    }

    static ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is taken from this Realm's schema, so the proxy uses this file's keys,
        // and false makes construction-time setter calls leave the existing row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AddonWrapper.class), false, Collections.<String>emptyList());
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy obj = new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy();
        // Cleared right after construction so a later proxy built on this thread cannot pick up
        // this row; the new proxy has already copied what it needs into proxyState.
        objectContext.clear();
        return obj;
    }

    /**
     * Decides whether a copy is needed at all. An object already managed by a Realm on this thread
     * with the same file path is returned unchanged. One from a Realm on another thread is
     * rejected, while a frozen or unmanaged object, or one from a different file, falls through.
     * The cache then returns a copy already made in this pass, and otherwise copy builds a new
     * one.
     */
    public static AddonWrapper copyOrUpdate(Realm realm, AddonWrapperColumnInfo columnInfo, AddonWrapper object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to their thread, so copying one from another thread's
                // Realm is refused with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal file paths mean the same database, so the object already lives here and
                // needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole operation, so a
        // graph that reaches the same object twice yields a single copy.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AddonWrapper) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new row from the source's values. The three string columns go through an
     * OsObjectBuilder first, and the eight links are set once the row exists. Each link target is
     * taken from the cache if it was already copied, or else copied through the target proxy's
     * copyOrUpdate, sharing the same cache and flags.
     */
    public static AddonWrapper copy(Realm realm, AddonWrapperColumnInfo columnInfo, AddonWrapper newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be called directly, so it checks the cache itself instead of
        // relying on copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddonWrapper) cachedRealmObject;
        }

        final ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface unmanagedSource = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) newObject;

        Table table = realm.getTable(AddonWrapper.class);
        // The builder collects values for every column it is given and applies the import flags
        // when it creates the row.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, unmanagedSource.realmGet$uuid());
        builder.addString(columnInfo.addonTypeColKey, unmanagedSource.realmGet$addonType());
        // rawJson is added here with the other strings because only link columns have to wait
        // until the row exists.
        builder.addString(columnInfo.rawJsonColKey, unmanagedSource.realmGet$rawJson());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy wraps the new row with defaults ignored, so the link setters below take the
        // normal path and write straight to that row.
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        InputOptionsAddon inputOptionsAddonObj = unmanagedSource.realmGet$inputOptionsAddon();
        // A null source link leaves the copy's link cleared.
        if (inputOptionsAddonObj == null) {
            managedCopy.realmSet$inputOptionsAddon(null);
        } else {
            // A target already copied in this pass, for example one reached earlier through
            // another path of the same graph, is linked directly without a second copy.
            InputOptionsAddon cacheinputOptionsAddon = (InputOptionsAddon) cache.get(inputOptionsAddonObj);
            if (cacheinputOptionsAddon != null) {
                managedCopy.realmSet$inputOptionsAddon(cacheinputOptionsAddon);
            } else {
                // Otherwise the target's own copyOrUpdate makes or finds the managed copy, using
                // column info from this Realm's schema and the same update flag.
                InputOptionsAddon inputOptionsAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.InputOptionsAddonColumnInfo) realm.getSchema().getColumnInfo(InputOptionsAddon.class), inputOptionsAddonObj, update, cache, flags);
                managedCopy.realmSet$inputOptionsAddon(inputOptionsAddonCopy);
            }
        }

        // Same three cases for progressAddon: null clears the link, a cached copy is reused, and
        // anything else is copied through the ProgressAddon proxy.
        ProgressAddon progressAddonObj = unmanagedSource.realmGet$progressAddon();
        if (progressAddonObj == null) {
            managedCopy.realmSet$progressAddon(null);
        } else {
            ProgressAddon cacheprogressAddon = (ProgressAddon) cache.get(progressAddonObj);
            if (cacheprogressAddon != null) {
                managedCopy.realmSet$progressAddon(cacheprogressAddon);
            } else {
                ProgressAddon progressAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.ProgressAddonColumnInfo) realm.getSchema().getColumnInfo(ProgressAddon.class), progressAddonObj, update, cache, flags);
                managedCopy.realmSet$progressAddon(progressAddonCopy);
            }
        }

        // Same three cases for highlightLastMessageAddon, resolved through its own proxy and
        // column info.
        HighlightLastMessageAddon highlightLastMessageAddonObj = unmanagedSource.realmGet$highlightLastMessageAddon();
        if (highlightLastMessageAddonObj == null) {
            managedCopy.realmSet$highlightLastMessageAddon(null);
        } else {
            HighlightLastMessageAddon cachehighlightLastMessageAddon = (HighlightLastMessageAddon) cache.get(highlightLastMessageAddonObj);
            if (cachehighlightLastMessageAddon != null) {
                managedCopy.realmSet$highlightLastMessageAddon(cachehighlightLastMessageAddon);
            } else {
                HighlightLastMessageAddon highlightLastMessageAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.HighlightLastMessageAddonColumnInfo) realm.getSchema().getColumnInfo(HighlightLastMessageAddon.class), highlightLastMessageAddonObj, update, cache, flags);
                managedCopy.realmSet$highlightLastMessageAddon(highlightLastMessageAddonCopy);
            }
        }

        // Same three cases for awaitIncomingMessageAddon.
        AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = unmanagedSource.realmGet$awaitIncomingMessageAddon();
        if (awaitIncomingMessageAddonObj == null) {
            managedCopy.realmSet$awaitIncomingMessageAddon(null);
        } else {
            AwaitIncomingMessageAddon cacheawaitIncomingMessageAddon = (AwaitIncomingMessageAddon) cache.get(awaitIncomingMessageAddonObj);
            if (cacheawaitIncomingMessageAddon != null) {
                managedCopy.realmSet$awaitIncomingMessageAddon(cacheawaitIncomingMessageAddon);
            } else {
                AwaitIncomingMessageAddon awaitIncomingMessageAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.AwaitIncomingMessageAddonColumnInfo) realm.getSchema().getColumnInfo(AwaitIncomingMessageAddon.class), awaitIncomingMessageAddonObj, update, cache, flags);
                managedCopy.realmSet$awaitIncomingMessageAddon(awaitIncomingMessageAddonCopy);
            }
        }

        // Same three cases for disableInputAddon; the cast on the looked-up column info must match
        // the target proxy's type.
        DisableInputAddon disableInputAddonObj = unmanagedSource.realmGet$disableInputAddon();
        if (disableInputAddonObj == null) {
            managedCopy.realmSet$disableInputAddon(null);
        } else {
            DisableInputAddon cachedisableInputAddon = (DisableInputAddon) cache.get(disableInputAddonObj);
            if (cachedisableInputAddon != null) {
                managedCopy.realmSet$disableInputAddon(cachedisableInputAddon);
            } else {
                DisableInputAddon disableInputAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.DisableInputAddonColumnInfo) realm.getSchema().getColumnInfo(DisableInputAddon.class), disableInputAddonObj, update, cache, flags);
                managedCopy.realmSet$disableInputAddon(disableInputAddonCopy);
            }
        }

        // Same three cases for mentionsAddon.
        MentionsAddon mentionsAddonObj = unmanagedSource.realmGet$mentionsAddon();
        if (mentionsAddonObj == null) {
            managedCopy.realmSet$mentionsAddon(null);
        } else {
            MentionsAddon cachementionsAddon = (MentionsAddon) cache.get(mentionsAddonObj);
            if (cachementionsAddon != null) {
                managedCopy.realmSet$mentionsAddon(cachementionsAddon);
            } else {
                MentionsAddon mentionsAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.MentionsAddonColumnInfo) realm.getSchema().getColumnInfo(MentionsAddon.class), mentionsAddonObj, update, cache, flags);
                managedCopy.realmSet$mentionsAddon(mentionsAddonCopy);
            }
        }

        // Same three cases for nextMessageParametersAddon.
        NextMessageParametersAddon nextMessageParametersAddonObj = unmanagedSource.realmGet$nextMessageParametersAddon();
        if (nextMessageParametersAddonObj == null) {
            managedCopy.realmSet$nextMessageParametersAddon(null);
        } else {
            NextMessageParametersAddon cachenextMessageParametersAddon = (NextMessageParametersAddon) cache.get(nextMessageParametersAddonObj);
            if (cachenextMessageParametersAddon != null) {
                managedCopy.realmSet$nextMessageParametersAddon(cachenextMessageParametersAddon);
            } else {
                NextMessageParametersAddon nextMessageParametersAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.NextMessageParametersAddonColumnInfo) realm.getSchema().getColumnInfo(NextMessageParametersAddon.class), nextMessageParametersAddonObj, update, cache, flags);
                managedCopy.realmSet$nextMessageParametersAddon(nextMessageParametersAddonCopy);
            }
        }

        // Same three cases for textOnlyInputAddon, after which every column of the new row has
        // been written.
        TextOnlyInputAddon textOnlyInputAddonObj = unmanagedSource.realmGet$textOnlyInputAddon();
        if (textOnlyInputAddonObj == null) {
            managedCopy.realmSet$textOnlyInputAddon(null);
        } else {
            TextOnlyInputAddon cachetextOnlyInputAddon = (TextOnlyInputAddon) cache.get(textOnlyInputAddonObj);
            if (cachetextOnlyInputAddon != null) {
                managedCopy.realmSet$textOnlyInputAddon(cachetextOnlyInputAddon);
            } else {
                TextOnlyInputAddon textOnlyInputAddonCopy = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.TextOnlyInputAddonColumnInfo) realm.getSchema().getColumnInfo(TextOnlyInputAddon.class), textOnlyInputAddonObj, update, cache, flags);
                managedCopy.realmSet$textOnlyInputAddon(textOnlyInputAddonCopy);
            }
        }

        // Returns the managed proxy. The cache still maps the source object to it, so later
        // references to that source within the same operation link to this row.
        return managedCopy;
    }

    /**
     * Writes one object with raw native table calls instead of proxies and returns its object key.
     * An object already managed by this Realm is not copied, and its existing key is returned.
     * Null strings and null links are not written at all, so those cells keep whatever the new row
     * was created with. Linked addons are found in the cache or inserted recursively, and their
     * keys are stored as links.
     */
    public static long insert(Realm realm, AddonWrapper object, Map<RealmModel, Long> cache) {
        // A frozen object skips this shortcut even when it comes from the same file, so it is
        // inserted as a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AddonWrapper.class);
        long tableNativePtr = table.getNativePtr();
        AddonWrapperColumnInfo columnInfo = (AddonWrapperColumnInfo) realm.getSchema().getColumnInfo(AddonWrapper.class);
        long objKey = OsObject.createRow(table);
        // Cached before any link is followed, so a cycle leading back to this object finds its key
        // instead of inserting it a second time.
        cache.put(object, objKey);
        String realmGet$uuid = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$uuid();
        // Only non-null values are written; a null leaves the cell as the new row created it.
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
        }
        String realmGet$addonType = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$addonType();
        if (realmGet$addonType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addonTypeColKey, objKey, realmGet$addonType, false);
        }

        InputOptionsAddon inputOptionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$inputOptionsAddon();
        if (inputOptionsAddonObj != null) {
            // A cache hit means the addon was already inserted in this call tree, so its key is
            // linked without creating another row.
            Long cacheinputOptionsAddon = cache.get(inputOptionsAddonObj);
            if (cacheinputOptionsAddon == null) {
                cacheinputOptionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, inputOptionsAddonObj, cache);
            }
            // The final false is the default-value flag, so this is an ordinary write.
            Table.nativeSetLink(tableNativePtr, columnInfo.inputOptionsAddonColKey, objKey, cacheinputOptionsAddon, false);
        }

        ProgressAddon progressAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$progressAddon();
        if (progressAddonObj != null) {
            // Same lookup-or-insert for progressAddon, through the ProgressAddon proxy's insert.
            Long cacheprogressAddon = cache.get(progressAddonObj);
            if (cacheprogressAddon == null) {
                cacheprogressAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, progressAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.progressAddonColKey, objKey, cacheprogressAddon, false);
        }

        HighlightLastMessageAddon highlightLastMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$highlightLastMessageAddon();
        if (highlightLastMessageAddonObj != null) {
            // Same lookup-or-insert for highlightLastMessageAddon.
            Long cachehighlightLastMessageAddon = cache.get(highlightLastMessageAddonObj);
            if (cachehighlightLastMessageAddon == null) {
                cachehighlightLastMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, highlightLastMessageAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightLastMessageAddonColKey, objKey, cachehighlightLastMessageAddon, false);
        }

        AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$awaitIncomingMessageAddon();
        if (awaitIncomingMessageAddonObj != null) {
            // Same lookup-or-insert for awaitIncomingMessageAddon.
            Long cacheawaitIncomingMessageAddon = cache.get(awaitIncomingMessageAddonObj);
            if (cacheawaitIncomingMessageAddon == null) {
                cacheawaitIncomingMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, awaitIncomingMessageAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.awaitIncomingMessageAddonColKey, objKey, cacheawaitIncomingMessageAddon, false);
        }

        DisableInputAddon disableInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$disableInputAddon();
        if (disableInputAddonObj != null) {
            // Same lookup-or-insert for disableInputAddon.
            Long cachedisableInputAddon = cache.get(disableInputAddonObj);
            if (cachedisableInputAddon == null) {
                cachedisableInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, disableInputAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.disableInputAddonColKey, objKey, cachedisableInputAddon, false);
        }

        MentionsAddon mentionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$mentionsAddon();
        if (mentionsAddonObj != null) {
            // Same lookup-or-insert for mentionsAddon.
            Long cachementionsAddon = cache.get(mentionsAddonObj);
            if (cachementionsAddon == null) {
                cachementionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, mentionsAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mentionsAddonColKey, objKey, cachementionsAddon, false);
        }

        NextMessageParametersAddon nextMessageParametersAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$nextMessageParametersAddon();
        if (nextMessageParametersAddonObj != null) {
            // Same lookup-or-insert for nextMessageParametersAddon.
            Long cachenextMessageParametersAddon = cache.get(nextMessageParametersAddonObj);
            if (cachenextMessageParametersAddon == null) {
                cachenextMessageParametersAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, nextMessageParametersAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nextMessageParametersAddonColKey, objKey, cachenextMessageParametersAddon, false);
        }

        TextOnlyInputAddon textOnlyInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$textOnlyInputAddon();
        if (textOnlyInputAddonObj != null) {
            // Same lookup-or-insert for textOnlyInputAddon.
            Long cachetextOnlyInputAddon = cache.get(textOnlyInputAddonObj);
            if (cachetextOnlyInputAddon == null) {
                cachetextOnlyInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, textOnlyInputAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textOnlyInputAddonColKey, objKey, cachetextOnlyInputAddon, false);
        }

        String realmGet$rawJson = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$rawJson();
        // rawJson follows the same rule as the other strings: it is written only when it is
        // non-null.
        if (realmGet$rawJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rawJsonColKey, objKey, realmGet$rawJson, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert that looks up the table, native pointer and column keys once for the
     * whole iterator. Cached objects are skipped, objects managed by this Realm only record their
     * key, and every other object gets a new row filled as in the single insert. Nothing is
     * returned; callers read keys from the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AddonWrapper.class);
        long tableNativePtr = table.getNativePtr();
        AddonWrapperColumnInfo columnInfo = (AddonWrapperColumnInfo) realm.getSchema().getColumnInfo(AddonWrapper.class);
        AddonWrapper object = null;
        while (objects.hasNext()) {
            // Every element must be an AddonWrapper, and any other model type fails this cast.
            object = (AddonWrapper) objects.next();
            // Skipping cached objects means a duplicate in the iterator, or an object already
            // inserted as a link target, ends up as one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing key lets later elements that link to this object resolve
                // it from the cache without adding a row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            // As in the single insert, the key is cached before links are followed so cycles close
            // on this row.
            cache.put(object, objKey);
            String realmGet$uuid = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
            }
            String realmGet$addonType = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$addonType();
            if (realmGet$addonType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addonTypeColKey, objKey, realmGet$addonType, false);
            }

            InputOptionsAddon inputOptionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$inputOptionsAddon();
            if (inputOptionsAddonObj != null) {
                // Links reuse the shared cache, so an addon referenced by several wrappers in the
                // batch is inserted once and linked from each.
                Long cacheinputOptionsAddon = cache.get(inputOptionsAddonObj);
                if (cacheinputOptionsAddon == null) {
                    cacheinputOptionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, inputOptionsAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.inputOptionsAddonColKey, objKey, cacheinputOptionsAddon, false);
            }

            ProgressAddon progressAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$progressAddon();
            if (progressAddonObj != null) {
                Long cacheprogressAddon = cache.get(progressAddonObj);
                if (cacheprogressAddon == null) {
                    cacheprogressAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, progressAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.progressAddonColKey, objKey, cacheprogressAddon, false);
            }

            HighlightLastMessageAddon highlightLastMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$highlightLastMessageAddon();
            if (highlightLastMessageAddonObj != null) {
                Long cachehighlightLastMessageAddon = cache.get(highlightLastMessageAddonObj);
                if (cachehighlightLastMessageAddon == null) {
                    cachehighlightLastMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, highlightLastMessageAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.highlightLastMessageAddonColKey, objKey, cachehighlightLastMessageAddon, false);
            }

            AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$awaitIncomingMessageAddon();
            if (awaitIncomingMessageAddonObj != null) {
                Long cacheawaitIncomingMessageAddon = cache.get(awaitIncomingMessageAddonObj);
                if (cacheawaitIncomingMessageAddon == null) {
                    cacheawaitIncomingMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, awaitIncomingMessageAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.awaitIncomingMessageAddonColKey, objKey, cacheawaitIncomingMessageAddon, false);
            }

            DisableInputAddon disableInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$disableInputAddon();
            if (disableInputAddonObj != null) {
                Long cachedisableInputAddon = cache.get(disableInputAddonObj);
                if (cachedisableInputAddon == null) {
                    cachedisableInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, disableInputAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.disableInputAddonColKey, objKey, cachedisableInputAddon, false);
            }

            MentionsAddon mentionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$mentionsAddon();
            if (mentionsAddonObj != null) {
                Long cachementionsAddon = cache.get(mentionsAddonObj);
                if (cachementionsAddon == null) {
                    cachementionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, mentionsAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mentionsAddonColKey, objKey, cachementionsAddon, false);
            }

            NextMessageParametersAddon nextMessageParametersAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$nextMessageParametersAddon();
            if (nextMessageParametersAddonObj != null) {
                Long cachenextMessageParametersAddon = cache.get(nextMessageParametersAddonObj);
                if (cachenextMessageParametersAddon == null) {
                    cachenextMessageParametersAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, nextMessageParametersAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.nextMessageParametersAddonColKey, objKey, cachenextMessageParametersAddon, false);
            }

            TextOnlyInputAddon textOnlyInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$textOnlyInputAddon();
            if (textOnlyInputAddonObj != null) {
                Long cachetextOnlyInputAddon = cache.get(textOnlyInputAddonObj);
                if (cachetextOnlyInputAddon == null) {
                    cachetextOnlyInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, textOnlyInputAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.textOnlyInputAddonColKey, objKey, cachetextOnlyInputAddon, false);
            }

            String realmGet$rawJson = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$rawJson();
            // Only non-null rawJson is written, matching the single insert.
            if (realmGet$rawJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rawJsonColKey, objKey, realmGet$rawJson, false);
            }
        }
    }

    /**
     * Like insert, but it writes every column even when the value is null, clearing strings with
     * nativeSetNull and links with nativeNullifyLink, and it uses insertOrUpdate for linked
     * addons. Because the schema has no primary key, there is no existing row to match, so each
     * object that is neither cached nor already managed gets a new row.
     */
    public static long insertOrUpdate(Realm realm, AddonWrapper object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert: a live object managed by this Realm returns its own key
        // untouched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AddonWrapper.class);
        long tableNativePtr = table.getNativePtr();
        AddonWrapperColumnInfo columnInfo = (AddonWrapperColumnInfo) realm.getSchema().getColumnInfo(AddonWrapper.class);
        long objKey = OsObject.createRow(table);
        // Cached before links are followed, so a cycle resolves to this row's key.
        cache.put(object, objKey);
        String realmGet$uuid = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, objKey, false);
        }
        String realmGet$addonType = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$addonType();
        if (realmGet$addonType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addonTypeColKey, objKey, realmGet$addonType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addonTypeColKey, objKey, false);
        }

        InputOptionsAddon inputOptionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$inputOptionsAddon();
        if (inputOptionsAddonObj != null) {
            Long cacheinputOptionsAddon = cache.get(inputOptionsAddonObj);
            if (cacheinputOptionsAddon == null) {
                // On a cache miss the addon is written through its own proxy's insertOrUpdate, and
                // the returned key is linked.
                cacheinputOptionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, inputOptionsAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.inputOptionsAddonColKey, objKey, cacheinputOptionsAddon, false);
        } else {
            // Clears the link explicitly, where insert would just skip it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.inputOptionsAddonColKey, objKey);
        }

        ProgressAddon progressAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$progressAddon();
        if (progressAddonObj != null) {
            Long cacheprogressAddon = cache.get(progressAddonObj);
            if (cacheprogressAddon == null) {
                // Same handling for progressAddon: link the cached or newly written key, or
                // nullify the cell.
                cacheprogressAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, progressAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.progressAddonColKey, objKey, cacheprogressAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.progressAddonColKey, objKey);
        }

        HighlightLastMessageAddon highlightLastMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$highlightLastMessageAddon();
        if (highlightLastMessageAddonObj != null) {
            Long cachehighlightLastMessageAddon = cache.get(highlightLastMessageAddonObj);
            if (cachehighlightLastMessageAddon == null) {
                // Same handling for highlightLastMessageAddon.
                cachehighlightLastMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, highlightLastMessageAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.highlightLastMessageAddonColKey, objKey, cachehighlightLastMessageAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightLastMessageAddonColKey, objKey);
        }

        AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$awaitIncomingMessageAddon();
        if (awaitIncomingMessageAddonObj != null) {
            Long cacheawaitIncomingMessageAddon = cache.get(awaitIncomingMessageAddonObj);
            if (cacheawaitIncomingMessageAddon == null) {
                // Same handling for awaitIncomingMessageAddon.
                cacheawaitIncomingMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, awaitIncomingMessageAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.awaitIncomingMessageAddonColKey, objKey, cacheawaitIncomingMessageAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.awaitIncomingMessageAddonColKey, objKey);
        }

        DisableInputAddon disableInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$disableInputAddon();
        if (disableInputAddonObj != null) {
            Long cachedisableInputAddon = cache.get(disableInputAddonObj);
            if (cachedisableInputAddon == null) {
                // Same handling for disableInputAddon.
                cachedisableInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, disableInputAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.disableInputAddonColKey, objKey, cachedisableInputAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.disableInputAddonColKey, objKey);
        }

        MentionsAddon mentionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$mentionsAddon();
        if (mentionsAddonObj != null) {
            Long cachementionsAddon = cache.get(mentionsAddonObj);
            if (cachementionsAddon == null) {
                // Same handling for mentionsAddon.
                cachementionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, mentionsAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mentionsAddonColKey, objKey, cachementionsAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mentionsAddonColKey, objKey);
        }

        NextMessageParametersAddon nextMessageParametersAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$nextMessageParametersAddon();
        if (nextMessageParametersAddonObj != null) {
            Long cachenextMessageParametersAddon = cache.get(nextMessageParametersAddonObj);
            if (cachenextMessageParametersAddon == null) {
                // Same handling for nextMessageParametersAddon.
                cachenextMessageParametersAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, nextMessageParametersAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nextMessageParametersAddonColKey, objKey, cachenextMessageParametersAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nextMessageParametersAddonColKey, objKey);
        }

        TextOnlyInputAddon textOnlyInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$textOnlyInputAddon();
        if (textOnlyInputAddonObj != null) {
            Long cachetextOnlyInputAddon = cache.get(textOnlyInputAddonObj);
            if (cachetextOnlyInputAddon == null) {
                // Same handling for textOnlyInputAddon.
                cachetextOnlyInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, textOnlyInputAddonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textOnlyInputAddonColKey, objKey, cachetextOnlyInputAddon, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textOnlyInputAddonColKey, objKey);
        }

        String realmGet$rawJson = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$rawJson();
        if (realmGet$rawJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rawJsonColKey, objKey, realmGet$rawJson, false);
        } else {
            // A null rawJson is written as an explicit null, as with the other strings in this
            // method.
            Table.nativeSetNull(tableNativePtr, columnInfo.rawJsonColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate that looks up the table and column keys once. It skips cached
     * objects, records keys of objects already managed here, and writes every column of each
     * remaining object, nulls included, into a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AddonWrapper.class);
        long tableNativePtr = table.getNativePtr();
        AddonWrapperColumnInfo columnInfo = (AddonWrapperColumnInfo) realm.getSchema().getColumnInfo(AddonWrapper.class);
        AddonWrapper object = null;
        while (objects.hasNext()) {
            object = (AddonWrapper) objects.next();
            // A duplicate element or an already-written link target is skipped, so it yields a
            // single row in the batch.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm are not rewritten; their key only enters the cache
                // for later link resolution.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$uuid = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
            } else {
                // Nulls are written explicitly here, unlike in the bulk insert.
                Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, objKey, false);
            }
            String realmGet$addonType = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$addonType();
            if (realmGet$addonType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addonTypeColKey, objKey, realmGet$addonType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addonTypeColKey, objKey, false);
            }

            InputOptionsAddon inputOptionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$inputOptionsAddon();
            if (inputOptionsAddonObj != null) {
                Long cacheinputOptionsAddon = cache.get(inputOptionsAddonObj);
                if (cacheinputOptionsAddon == null) {
                    cacheinputOptionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, inputOptionsAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.inputOptionsAddonColKey, objKey, cacheinputOptionsAddon, false);
            } else {
                // An empty link cell is nullified explicitly, matching the single insertOrUpdate.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.inputOptionsAddonColKey, objKey);
            }

            ProgressAddon progressAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$progressAddon();
            if (progressAddonObj != null) {
                Long cacheprogressAddon = cache.get(progressAddonObj);
                if (cacheprogressAddon == null) {
                    cacheprogressAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, progressAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.progressAddonColKey, objKey, cacheprogressAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.progressAddonColKey, objKey);
            }

            HighlightLastMessageAddon highlightLastMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$highlightLastMessageAddon();
            if (highlightLastMessageAddonObj != null) {
                Long cachehighlightLastMessageAddon = cache.get(highlightLastMessageAddonObj);
                if (cachehighlightLastMessageAddon == null) {
                    cachehighlightLastMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, highlightLastMessageAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.highlightLastMessageAddonColKey, objKey, cachehighlightLastMessageAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.highlightLastMessageAddonColKey, objKey);
            }

            AwaitIncomingMessageAddon awaitIncomingMessageAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$awaitIncomingMessageAddon();
            if (awaitIncomingMessageAddonObj != null) {
                Long cacheawaitIncomingMessageAddon = cache.get(awaitIncomingMessageAddonObj);
                if (cacheawaitIncomingMessageAddon == null) {
                    cacheawaitIncomingMessageAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, awaitIncomingMessageAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.awaitIncomingMessageAddonColKey, objKey, cacheawaitIncomingMessageAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.awaitIncomingMessageAddonColKey, objKey);
            }

            DisableInputAddon disableInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$disableInputAddon();
            if (disableInputAddonObj != null) {
                Long cachedisableInputAddon = cache.get(disableInputAddonObj);
                if (cachedisableInputAddon == null) {
                    cachedisableInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, disableInputAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.disableInputAddonColKey, objKey, cachedisableInputAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.disableInputAddonColKey, objKey);
            }

            MentionsAddon mentionsAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$mentionsAddon();
            if (mentionsAddonObj != null) {
                Long cachementionsAddon = cache.get(mentionsAddonObj);
                if (cachementionsAddon == null) {
                    cachementionsAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, mentionsAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mentionsAddonColKey, objKey, cachementionsAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mentionsAddonColKey, objKey);
            }

            NextMessageParametersAddon nextMessageParametersAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$nextMessageParametersAddon();
            if (nextMessageParametersAddonObj != null) {
                Long cachenextMessageParametersAddon = cache.get(nextMessageParametersAddonObj);
                if (cachenextMessageParametersAddon == null) {
                    cachenextMessageParametersAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, nextMessageParametersAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.nextMessageParametersAddonColKey, objKey, cachenextMessageParametersAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.nextMessageParametersAddonColKey, objKey);
            }

            TextOnlyInputAddon textOnlyInputAddonObj = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$textOnlyInputAddon();
            if (textOnlyInputAddonObj != null) {
                Long cachetextOnlyInputAddon = cache.get(textOnlyInputAddonObj);
                if (cachetextOnlyInputAddon == null) {
                    cachetextOnlyInputAddon = ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, textOnlyInputAddonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.textOnlyInputAddonColKey, objKey, cachetextOnlyInputAddon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.textOnlyInputAddonColKey, objKey);
            }

            String realmGet$rawJson = ((ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) object).realmGet$rawJson();
            if (realmGet$rawJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rawJsonColKey, objKey, realmGet$rawJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rawJsonColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged AddonWrapper from a managed one, following links up to maxDepth levels.
     * For example, with maxDepth 0 the wrapper's strings are copied at depth 0 and each addon call
     * gets depth 1, which exceeds 0 and returns null, so every link in the result is null. The
     * cache maps each managed object to its copy and to the smallest depth at which it was
     * reached.
     */
    public static AddonWrapper createDetachedCopy(AddonWrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth past the limit, yields null, which the caller stores as an empty
        // link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddonWrapper unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AddonWrapper();
            // Stored before the fields are filled, so a cycle that leads back to this object
            // returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already went at least as deep, so it is
            // returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (AddonWrapper) cachedObject.object;
            }
            // Reached at a shallower depth than before, the same copy is refilled from here so
            // links cut off earlier can now be followed. For example, an object first reached at
            // depth 2 with maxDepth 2 got null addons; reached again at depth 1, its addons are
            // copied at depth 2.
            unmanagedObject = (AddonWrapper) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface unmanagedCopy = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) unmanagedObject;
        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface realmSource = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Strings are copied at every depth that is reached; only links are limited by depth.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$addonType(realmSource.realmGet$addonType());
        // Each addon is copied one level deeper through its own proxy, sharing the cache so an
        // addon reached twice maps to one unmanaged copy.
        unmanagedCopy.realmSet$inputOptionsAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createDetachedCopy(realmSource.realmGet$inputOptionsAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$progressAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createDetachedCopy(realmSource.realmGet$progressAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$highlightLastMessageAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createDetachedCopy(realmSource.realmGet$highlightLastMessageAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$awaitIncomingMessageAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createDetachedCopy(realmSource.realmGet$awaitIncomingMessageAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$disableInputAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createDetachedCopy(realmSource.realmGet$disableInputAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$mentionsAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createDetachedCopy(realmSource.realmGet$mentionsAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$nextMessageParametersAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createDetachedCopy(realmSource.realmGet$nextMessageParametersAddon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$textOnlyInputAddon(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createDetachedCopy(realmSource.realmGet$textOnlyInputAddon(), currentDepth + 1, maxDepth, cache));
        // rawJson is copied last, which completes the unmanaged copy before it is returned.
        unmanagedCopy.realmSet$rawJson(realmSource.realmGet$rawJson());
        return unmanagedObject;
    }

    /**
     * Describes a valid proxy by its two string fields, its raw JSON and, for each link, only the
     * target class name or null; the linked objects' contents are not printed. An invalid object,
     * such as a deleted row or one from a closed Realm, prints as Invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AddonWrapper = proxy[");
        stringBuilder.append("{uuid:");
        // Each string getter runs twice when the value is non-null, once for the test and once for
        // the value.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addonType:");
        stringBuilder.append(realmGet$addonType() != null ? realmGet$addonType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputOptionsAddon:");
        // Reading the link still checks the Realm and looks up the target, but only its presence
        // is shown.
        stringBuilder.append(realmGet$inputOptionsAddon() != null ? "InputOptionsAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressAddon:");
        stringBuilder.append(realmGet$progressAddon() != null ? "ProgressAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highlightLastMessageAddon:");
        stringBuilder.append(realmGet$highlightLastMessageAddon() != null ? "HighlightLastMessageAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awaitIncomingMessageAddon:");
        stringBuilder.append(realmGet$awaitIncomingMessageAddon() != null ? "AwaitIncomingMessageAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disableInputAddon:");
        stringBuilder.append(realmGet$disableInputAddon() != null ? "DisableInputAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mentionsAddon:");
        stringBuilder.append(realmGet$mentionsAddon() != null ? "MentionsAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextMessageParametersAddon:");
        stringBuilder.append(realmGet$nextMessageParametersAddon() != null ? "NextMessageParametersAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textOnlyInputAddon:");
        stringBuilder.append(realmGet$textOnlyInputAddon() != null ? "TextOnlyInputAddon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawJson:");
        // rawJson is printed in full, so a large payload makes the string long.
        stringBuilder.append(realmGet$rawJson() != null ? realmGet$rawJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding that copy, insert and the link setters use to read a
     * managed object's row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by Realm file path, table name and object key, all of which equals also compares, so
     * equal proxies hash alike; version and frozen state are left out. The key is folded to 32
     * bits by XOR of its halves. For a key of 2^32 + 1, key XOR (key >>> 32) is 2^32, and the int
     * cast keeps the low 32 bits, giving 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 is the seed and 31 the multiplier at each step; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, seen at the same version and in the same frozen state. The exact class check means a
     * plain AddonWrapper never equals a proxy. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy aAddonWrapper = (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAddonWrapper.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path equals only another null path; otherwise the paths are compared by content.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions are unequal even when the row key matches.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAddonWrapper.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table, so this is the last identity check.
        if (proxyState.getRow$realm().getObjectKey() != aAddonWrapper.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model name used for this table, the same string as
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "AddonWrapper";
    }

    /**
     * Holds the internal class name as a constant; it matches the name given to the schema builder
     * and to the column lookup in AddonWrapperColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AddonWrapper";
    }

}
