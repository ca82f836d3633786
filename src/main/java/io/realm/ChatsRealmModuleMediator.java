/*
 * Maps each of thirteen chat model classes to its matching Realm proxy class, so the Realm runtime
 * can build schemas, create objects, and copy, insert, import and detach them. Every dispatching
 * method first settles on a model class: either the class passed in, or, for a managed object, the
 * superclass of its proxy instance. It then walks one if/else chain that compares that class by
 * exact equality against the thirteen models and forwards to a static method of the proxy. Each
 * chain ends in getMissingProxyClassException, so a class outside MODEL_CLASSES fails instead of
 * falling through. MessageHintsRealmModel is the one embedded class: isEmbedded answers true for
 * it, the insert and JSON paths refuse it, and updateEmbeddedObject accepts only it.
 */
package io.realm;

import android.util.JsonReader;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks this class as a Realm module, and every public method overrides
 * RealmProxyMediator. Adding a model therefore means adding it to MODEL_CLASSES and to the schema
 * map, and adding a branch to every chain below. The chains stay in the same order throughout, and
 * a class missing from any one chain reaches getMissingProxyClassException there even though the
 * other methods handle it.
 */
@RealmModule
class ChatsRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this module serves. It is built once in the static
     * block and returned as-is by getModelClasses, so every caller shares the same instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 13 matches the thirteen classes added below. If more models are
        // added, the set still grows on its own, but the number should be kept in step with the
        // actual count.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(13);
        // Insertion order here does not matter: a HashSet keeps no order, and nothing in this
        // class iterates MODEL_CLASSES in a way that depends on it.
        modelClasses.add(InboxItemRealmModel.class);
        modelClasses.add(RedDotRealmModel.class);
        modelClasses.add(ChatMessageRealmModel.class);
        modelClasses.add(MessageHintsRealmModel.class);
        modelClasses.add(ChatMessageTranslationRealmModel.class);
        modelClasses.add(ChatStateAddonsRealmModel.class);
        modelClasses.add(GroupChatMemberRealmModel.class);
        modelClasses.add(OutgoingChatMessageRealmModel.class);
        modelClasses.add(MessageDraftRealmModel.class);
        modelClasses.add(UnreadMarkerRealmModel.class);
        modelClasses.add(GroupChatRealmModel.class);
        modelClasses.add(AttachmentVersionRealmModel.class);
        modelClasses.add(AttachmentRealmModel.class);
        // Wrapping the set as unmodifiable means callers of getModelClasses cannot add or remove
        // classes. Any attempt throws UnsupportedOperationException rather than quietly changing
        // which models the module reports.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema the Realm file is expected to have, one OsObjectSchemaInfo for each of the
     * thirteen models.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, so callers may change the returned map without
        // affecting later calls. Its capacity of 13 again matches the model count.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(13);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo. The key set here
        // must cover the same classes as MODEL_CLASSES, or a model would be known to the module
        // yet have no expected schema.
        map.put(InboxItemRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RedDotRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatMessageRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageHintsRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatMessageTranslationRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatStateAddonsRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupChatMemberRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OutgoingChatMessageRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageDraftRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnreadMarkerRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupChatRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentVersionRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the ColumnInfo, which maps field names to column positions, that the named model's
     * proxy builds from the schemaInfo passed in. The result is what copyOrUpdate later reads back
     * through realm.getSchema().getColumnInfo and casts to the proxy's own ColumnInfo subtype.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, from the base class, runs before any branch. The final else therefore only
        // catches a class that passed that check but still has no branch here.
        checkClass(clazz);

        // The match uses equals, not isAssignableFrom, so only the exact model class is accepted.
        // A proxy class or any other subclass passed here would reach the exception at the end of
        // the chain.
        if (clazz.equals(InboxItemRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // This is reached when the class is none of the thirteen models, for example a model
            // that belongs to some other module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the simple class name that names the model's table in the schema. This method and
     * getClazzImpl are exact inverses: GroupChatRealmModel.class gives "GroupChatRealmModel", and
     * that string gives GroupChatRealmModel.class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(InboxItemRealmModel.class)) {
            // The names are written as literals, not read through Class.getSimpleName(). Renaming
            // a model class without changing its string here and in getClazzImpl would leave the
            // two out of step.
            return "InboxItemRealmModel";
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return "RedDotRealmModel";
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return "ChatMessageRealmModel";
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            return "MessageHintsRealmModel";
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return "ChatMessageTranslationRealmModel";
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return "ChatStateAddonsRealmModel";
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return "GroupChatMemberRealmModel";
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return "OutgoingChatMessageRealmModel";
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return "MessageDraftRealmModel";
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return "UnreadMarkerRealmModel";
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return "GroupChatRealmModel";
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return "AttachmentVersionRealmModel";
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return "AttachmentRealmModel";
        } else {
            // This is reached for a class that passed checkClass but is not one of the thirteen
            // listed here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a simple class name back into its model class, mirroring getSimpleClassNameImpl branch
     * for branch.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first. The string comparisons below are then case-sensitive and
        // exact, so "groupChatRealmModel" or a fully qualified name matches none of them.
        checkClassName(className);

        if (className.equals("InboxItemRealmModel")) {
            return InboxItemRealmModel.class;
        } else if (className.equals("RedDotRealmModel")) {
            return RedDotRealmModel.class;
        } else if (className.equals("ChatMessageRealmModel")) {
            return ChatMessageRealmModel.class;
        } else if (className.equals("MessageHintsRealmModel")) {
            return MessageHintsRealmModel.class;
        } else if (className.equals("ChatMessageTranslationRealmModel")) {
            return ChatMessageTranslationRealmModel.class;
        } else if (className.equals("ChatStateAddonsRealmModel")) {
            return ChatStateAddonsRealmModel.class;
        } else if (className.equals("GroupChatMemberRealmModel")) {
            return GroupChatMemberRealmModel.class;
        } else if (className.equals("OutgoingChatMessageRealmModel")) {
            return OutgoingChatMessageRealmModel.class;
        } else if (className.equals("MessageDraftRealmModel")) {
            return MessageDraftRealmModel.class;
        } else if (className.equals("UnreadMarkerRealmModel")) {
            return UnreadMarkerRealmModel.class;
        } else if (className.equals("GroupChatRealmModel")) {
            return GroupChatRealmModel.class;
        } else if (className.equals("AttachmentVersionRealmModel")) {
            return AttachmentVersionRealmModel.class;
        } else if (className.equals("AttachmentRealmModel")) {
            return AttachmentRealmModel.class;
        } else {
            // This is reached for any name that passed checkClassName but is not one of the
            // thirteen literals, for example "InboxItem" without its suffix.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Tells whether the model's table has a primary key. Only eleven of the thirteen models are
     * listed, so this returns false for MessageHintsRealmModel and for
     * AttachmentVersionRealmModel.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the other methods, this one tests with isAssignableFrom. A proxy subclass
        // therefore matches as well as the model itself: both ChatMessageRealmModel.class and its
        // proxy class give true, because the proxy extends the model.
        return InboxItemRealmModel.class.isAssignableFrom(clazz) ||
                RedDotRealmModel.class.isAssignableFrom(clazz) ||
                ChatMessageRealmModel.class.isAssignableFrom(clazz) ||
                ChatMessageTranslationRealmModel.class.isAssignableFrom(clazz) ||
                ChatStateAddonsRealmModel.class.isAssignableFrom(clazz) ||
                GroupChatMemberRealmModel.class.isAssignableFrom(clazz) ||
                OutgoingChatMessageRealmModel.class.isAssignableFrom(clazz) ||
                MessageDraftRealmModel.class.isAssignableFrom(clazz) ||
                UnreadMarkerRealmModel.class.isAssignableFrom(clazz) ||
                GroupChatRealmModel.class.isAssignableFrom(clazz) ||
                AttachmentRealmModel.class.isAssignableFrom(clazz) ||
                false;
    }

    /**
     * Creates the proxy object that wraps an existing row. The realm, the row, the column info,
     * the default-value flag and the excluded fields are not passed to the constructor; they are
     * set on a per-thread object context around the construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext is a ThreadLocal, so each thread gets its own context. Two
        // threads creating objects at the same moment do not see each other's row or realm.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the proxy constructor runs, so the values are already
            // in place while the new proxy is built. baseRealm comes in as Object and is cast to
            // BaseRealm here; a value of another type fails with ClassCastException, and the
            // finally block then clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set. If it throws, the finally block still
            // clears the context, so the thread is left with no stale row.
            checkClass(clazz);

            if (clazz.equals(InboxItemRealmModel.class)) {
                // Each branch builds the proxy with its no-argument constructor and casts it to
                // the requested type. This cast succeeds because every proxy extends its model
                // class.
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy());
            } else if (clazz.equals(RedDotRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy());
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy());
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy());
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy());
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy());
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy());
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy());
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy());
            } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy());
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy());
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy());
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy());
            } else {
                // This throw also passes through the finally block, so an unknown class cannot
                // leave a filled context behind on the thread.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally resets the thread's context on every exit, whether by return or
            // by exception. A later construction on the same thread would otherwise pick up this
            // call's row and realm.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into the realm, or, when update is true, updates the existing
     * object with the same primary key. The cache maps objects already handled in this pass to
     * their managed proxies, and it is handed to the proxy unchanged so that objects linked to
     * each other are copied only once.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm is an instance of the proxy, which extends the
        // model, so its superclass is the model class. An unmanaged object is the model class
        // itself. For example, a managed chat message gives the proxy's superclass
        // ChatMessageRealmModel, and a freshly built unmanaged one gives ChatMessageRealmModel
        // directly; both then match the same branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(InboxItemRealmModel.class)) {
            // The column info is looked up from the realm's schema on each call and cast to the
            // proxy's nested ColumnInfo subtype. The cast holds because createColumnInfo built
            // that entry from the same proxy class.
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(InboxItemRealmModel.class), (InboxItemRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.RedDotRealmModelColumnInfo) realm.getSchema().getColumnInfo(RedDotRealmModel.class), (RedDotRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageRealmModel.class), (ChatMessageRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // MessageHintsRealmModel is not refused here, unlike in insert and insertOrUpdate.
            // copyOrUpdate forwards it to its proxy like any other model.
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.MessageHintsRealmModelColumnInfo) realm.getSchema().getColumnInfo(MessageHintsRealmModel.class), (MessageHintsRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.ChatMessageTranslationRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatMessageTranslationRealmModel.class), (ChatMessageTranslationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.ChatStateAddonsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChatStateAddonsRealmModel.class), (ChatStateAddonsRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.GroupChatMemberRealmModelColumnInfo) realm.getSchema().getColumnInfo(GroupChatMemberRealmModel.class), (GroupChatMemberRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.OutgoingChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(OutgoingChatMessageRealmModel.class), (OutgoingChatMessageRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.MessageDraftRealmModelColumnInfo) realm.getSchema().getColumnInfo(MessageDraftRealmModel.class), (MessageDraftRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.UnreadMarkerRealmModelColumnInfo) realm.getSchema().getColumnInfo(UnreadMarkerRealmModel.class), (UnreadMarkerRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.GroupChatRealmModelColumnInfo) realm.getSchema().getColumnInfo(GroupChatRealmModel.class), (GroupChatRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.AttachmentVersionRealmModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentVersionRealmModel.class), (AttachmentVersionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.AttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealmModel.class), (AttachmentRealmModel) obj, update, cache, flags));
        } else {
            // This also catches a subclass of a model that is not a proxy: its own class matches
            // no branch, because the tests use equals.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long that the proxy's insert returns. Unlike
     * copyOrUpdate, it hands back no managed object, only that value, and it passes no update
     * flag.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The class is settled the same way as in copyOrUpdate. A managed proxy instance is routed
        // by its model superclass, so a managed object and an unmanaged object of the same model
        // take the same branch.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(InboxItemRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, (InboxItemRealmModel) object, cache);
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insert(realm, (RedDotRealmModel) object, cache);
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ChatMessageRealmModel) object, cache);
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // MessageHintsRealmModel is embedded, so it cannot be inserted as a row of its own and
            // is refused with IllegalArgumentException before anything is written.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insert(realm, (ChatMessageTranslationRealmModel) object, cache);
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insert(realm, (ChatStateAddonsRealmModel) object, cache);
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, (GroupChatMemberRealmModel) object, cache);
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insert(realm, (OutgoingChatMessageRealmModel) object, cache);
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insert(realm, (MessageDraftRealmModel) object, cache);
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, (UnreadMarkerRealmModel) object, cache);
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, (GroupChatRealmModel) object, cache);
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, (AttachmentVersionRealmModel) object, cache);
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, (AttachmentRealmModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, choosing the proxy from the class of the first element alone.
     * Every later element is handed to that same proxy, so the collection is expected to hold a
     * single model type.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is shared by the first element's insert and by the bulk insert of the rest,
        // and it is sized from the collection. Related objects reached from several elements can
        // therefore be looked up rather than inserted again.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block: nothing is inserted, no exception is thrown,
        // and the cache allocated just above goes unused.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted through the single-object overload. Because
            // iterator.next() has already consumed it, the iterator now points at the second
            // element.
            if (clazz.equals(InboxItemRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, (InboxItemRealmModel) object, cache);
            } else if (clazz.equals(RedDotRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insert(realm, (RedDotRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insert(realm, (ChatMessageTranslationRealmModel) object, cache);
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insert(realm, (ChatStateAddonsRealmModel) object, cache);
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, (GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insert(realm, (OutgoingChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insert(realm, (MessageDraftRealmModel) object, cache);
            } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, (UnreadMarkerRealmModel) object, cache);
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, (GroupChatRealmModel) object, cache);
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, (AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, (AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // When only one element was in the collection, this test fails and the bulk overload
            // is never called. For three chat messages, the first goes through the single-object
            // insert above, and the iterator, now holding the other two, is passed to the proxy's
            // iterator overload below.
            if (iterator.hasNext()) {
                // The same chain is walked a second time with the same clazz, now calling the
                // proxy overload that takes the partly consumed iterator together with the shared
                // cache.
                if (clazz.equals(InboxItemRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RedDotRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageHintsRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageDraftRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupChatRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert, but forwards to the proxy's insertOrUpdate. The proxy
     * may therefore overwrite an existing row with a matching primary key instead of adding a new
     * one.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is settled from the proxy's superclass for a managed object, or from the
        // object's own class otherwise.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(InboxItemRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, (InboxItemRealmModel) obj, cache);
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insertOrUpdate(realm, (RedDotRealmModel) obj, cache);
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageRealmModel) obj, cache);
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // The embedded class is refused here too, before any write, because an embedded object
            // has no row of its own to insert or update.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageTranslationRealmModel) obj, cache);
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insertOrUpdate(realm, (ChatStateAddonsRealmModel) obj, cache);
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatMemberRealmModel) obj, cache);
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (OutgoingChatMessageRealmModel) obj, cache);
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insertOrUpdate(realm, (MessageDraftRealmModel) obj, cache);
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, (UnreadMarkerRealmModel) obj, cache);
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatRealmModel) obj, cache);
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentVersionRealmModel) obj, cache);
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentRealmModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The insert-or-update counterpart of the collection insert. It routes on the first element,
     * handles that element alone, then passes the rest of the iterator and the shared cache to the
     * proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is shared across the first element and the rest, so objects linked from
        // several elements are written once. Its capacity follows the collection size.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and returns quietly.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Because the first element has already been consumed by iterator.next(), the bulk
            // call below sees only the elements after it.
            if (clazz.equals(InboxItemRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, (InboxItemRealmModel) object, cache);
            } else if (clazz.equals(RedDotRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insertOrUpdate(realm, (RedDotRealmModel) object, cache);
            } else if (clazz.equals(ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageHintsRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ChatMessageTranslationRealmModel) object, cache);
            } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insertOrUpdate(realm, (ChatStateAddonsRealmModel) object, cache);
            } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (OutgoingChatMessageRealmModel) object, cache);
            } else if (clazz.equals(MessageDraftRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insertOrUpdate(realm, (MessageDraftRealmModel) object, cache);
            } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, (UnreadMarkerRealmModel) object, cache);
            } else if (clazz.equals(GroupChatRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, (GroupChatRealmModel) object, cache);
            } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(AttachmentRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, (AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. With two or more, the remaining elements go to
            // the proxy's iterator overload, routed by the first element's class.
            if (iterator.hasNext()) {
                if (clazz.equals(InboxItemRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RedDotRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessageHintsRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessageDraftRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupChatRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttachmentRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object from a JSONObject, or updates the one with the same primary key when
     * update is true. The JSON parsing is done in the proxy, and a JSONException it raises
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // checkClass guards the chain, so a class outside the module fails before any JSON is
        // read.
        checkClass(clazz);

        if (clazz.equals(InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // An embedded object can only be imported as part of its parent's JSON. Asking for
            // MessageHintsRealmModel on its own throws, and the JSON is left unread.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object by reading from an android.util.JsonReader stream. Unlike the JSONObject
     * path it takes no update flag, and an IOException from the reader propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The class is checked before the reader is touched, so a rejected class leaves the stream
        // position unchanged.
        checkClass(clazz);

        if (clazz.equals(InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // The embedded class is refused here as well, before any token is read from the
            // stream.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. The
     * cache records objects already copied at a given depth, so an object reached twice is copied
     * once.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because clazz is always a class extending from RealmModel and not RealmModel directly
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is always taken from getSuperclass(), so realmObject must be a managed proxy
        // instance. An unmanaged model instance would yield its own parent class, for example
        // Object for a model whose class extends Object, which matches no branch and ends in
        // getMissingProxyClassException.
        if (clazz.equals(InboxItemRealmModel.class)) {
            // Copying starts at depth 0, the object itself. The proxy then goes down link by link
            // until it reaches maxDepth, so a maxDepth of 0 copies only this object's own fields.
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createDetachedCopy((InboxItemRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_RedDotRealmModelRealmProxy.createDetachedCopy((RedDotRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createDetachedCopy((ChatMessageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // The embedded class can be detached like any other, because a detached copy is
            // unmanaged and needs no parent row.
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createDetachedCopy((MessageHintsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxy.createDetachedCopy((ChatMessageTranslationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxy.createDetachedCopy((ChatStateAddonsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createDetachedCopy((GroupChatMemberRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_OutgoingChatMessageRealmModelRealmProxy.createDetachedCopy((OutgoingChatMessageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxy.createDetachedCopy((MessageDraftRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_UnreadMarkerRealmModelRealmProxy.createDetachedCopy((UnreadMarkerRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createDetachedCopy((GroupChatRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createDetachedCopy((AttachmentVersionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createDetachedCopy((AttachmentRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether instances of the class live only inside a parent object. This drives the
     * refusals seen in the insert and JSON paths.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // No checkClass is called here. An unknown class simply passes every test and reaches the
        // exception at the end.
        if (clazz.equals(InboxItemRealmModel.class)) {
            return false;
        } else if (clazz.equals(RedDotRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            return false;
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // MessageHintsRealmModel is the only class that answers true; the other twelve answer
            // false.
            return true;
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            return false;
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            return false;
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            return false;
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            return false;
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            return false;
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            return false;
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            return false;
        } else {
            // A class outside the thirteen throws instead of answering false, so callers cannot
            // treat an unknown model as non-embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies the fields of an unmanaged embedded object onto an embedded object that is already
     * managed, forwarding the cache and import flags to the proxy.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from managedDest, not unmanagedSrc, and always through getSuperclass().
        // The destination must therefore be a managed proxy instance for the match to work.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        if (clazz.equals(InboxItemRealmModel.class)) {
            // Every model that is not embedded is refused, with its fully qualified class name
            // passed to getNotEmbeddedClassException.
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel");
        } else if (clazz.equals(RedDotRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel");
        } else if (clazz.equals(ChatMessageRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel");
        } else if (clazz.equals(MessageHintsRealmModel.class)) {
            // Only MessageHintsRealmModel reaches a proxy here. Both objects are cast to it, so a
            // source of a different model type would fail with ClassCastException.
            ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, (MessageHintsRealmModel) unmanagedSrc, (MessageHintsRealmModel) managedDest, cache, flags);
        } else if (clazz.equals(ChatMessageTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel");
        } else if (clazz.equals(ChatStateAddonsRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel");
        } else if (clazz.equals(GroupChatMemberRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel");
        } else if (clazz.equals(OutgoingChatMessageRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel");
        } else if (clazz.equals(MessageDraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel");
        } else if (clazz.equals(UnreadMarkerRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel");
        } else if (clazz.equals(GroupChatRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel");
        } else if (clazz.equals(AttachmentVersionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel");
        } else if (clazz.equals(AttachmentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always answers true and reads no state, so every instance of this mediator reports the same
     * value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
