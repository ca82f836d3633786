/*
 * Dispatches the Realm framework's generic operations (schema description, column lookup, object
 * creation, copying, inserting, JSON import, detaching and embedded updates) to the proxy class
 * that matches one of four chat model classes. Every method compares the incoming Class or class
 * name against the same four classes in the same order, then calls the matching proxy's static
 * method or constructor. Anything else produces the exception from getMissingProxyClassException.
 * MessageHintsRealmModel is the one embedded class, so each entry point that would store it on its
 * own throws instead, and updateEmbeddedObject accepts only it. The only state is the fixed set of
 * model classes built once at class load.
 */
package io.realm;

import android.util.JsonReader;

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

/**
 * The RealmModule annotation marks this mediator as the module that groups the four model classes
 * listed below.
 */
@io.realm.annotations.RealmModule
class ChatMessagesRealmModuleMediator extends RealmProxyMediator {

    /**
     * This set is shared by every caller of getModelClasses and is built once in the static block.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 4 matches the four model classes added next.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class);
        // Wrapping the set as unmodifiable means callers of getModelClasses cannot add or remove
        // classes from the one instance they all share.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, keyed by model class, with each proxy's expected schema.
     * The keys are the same four classes that are in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 4 holds exactly the four entries put below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the proxy-specific ColumnInfo for the requested class, built from the given
     * OsSchemaInfo. The copyOrUpdate routes later fetch this through
     * realm.getSchema().getColumnInfo and cast it to the proxy's own ColumnInfo subtype, so the
     * two must agree per class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base mediator's class check runs before any comparison, so its rules apply ahead of
        // the fallback exception at the end of the chain.
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the four model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its plain class name and is the inverse of getClazzImpl. For example,
     * ChatMessageRealmModel.class yields "ChatMessageRealmModel", and that string maps back to the
     * same class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return "AttachmentVersionRealmModel";
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return "ChatMessageRealmModel";
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            return "MessageHintsRealmModel";
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return "AttachmentRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Looks up a model class by its plain name. The match is exact and case-sensitive, so
     * "chatmessagerealmmodel" reaches the missing-proxy exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // These names must stay identical to the strings returned by getSimpleClassNameImpl, or a
        // round trip between name and class fails.
        if (className.equals("AttachmentVersionRealmModel")) {
            return ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class;
        } else if (className.equals("ChatMessageRealmModel")) {
            return ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class;
        } else if (className.equals("MessageHintsRealmModel")) {
            return ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class;
        } else if (className.equals("AttachmentRealmModel")) {
            return ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports a primary key only for ChatMessageRealmModel and AttachmentRealmModel. Because
     * isAssignableFrom is used, a proxy subclass of either also returns true.
     * AttachmentVersionRealmModel, MessageHintsRealmModel and any unlisted class return false
     * without throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class.isAssignableFrom(clazz) || ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for a row that already exists. The realm, row, column info,
     * default-value flag and excluded fields are handed over through the shared object context
     * rather than through constructor arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The same context object is filled in, used for one construction, and emptied again.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass and before the proxy is constructed, so the
            // realm, row and column info are already in place when the proxy constructor runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try block, so even when it throws, the finally block
            // still clears the context.
            checkClass(clazz);

            if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the row and realm from lingering in the context after a
            // success, a failed cast, or a missing-proxy exception.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into the realm, or updates the stored copy when update is set.
     * The work goes to the matching proxy, together with that class's ColumnInfo from the realm
     * schema. The cache and import flags are passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are proxy instances whose superclass is the model class, so the
        // superclass is used for them. For example, a managed ChatMessageRealmModel resolves to
        // ChatMessageRealmModel.class, and so does an unmanaged one through getClass.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            // The ColumnInfo fetched from the schema is cast to this proxy's own ColumnInfo
            // subtype, which relies on createColumnInfo having built that subtype for the same
            // class.
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.AttachmentVersionRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.MessageHintsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.AttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy and returns the long that the proxy's insert gives
     * back. The cache is handed on so the proxy can record objects as it stores them.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // The class is resolved the same way as in copyOrUpdate, so managed proxies and plain
        // instances route identically.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            // MessageHintsRealmModel is embedded, so it is rejected here and can only be stored as
            // part of a parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, choosing the target proxy from the first element only. An empty
     * collection returns without doing anything. One cache is shared by every insert in the call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection so the shared cache can hold an entry per object without
        // growing.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The first element goes through the single-object insert. The iterator, now past that
        // element, then goes to the proxy's bulk insert, so each element is handled once.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // When the collection held only one element, the bulk step is skipped. Otherwise,
            // every remaining element is given to the proxy chosen for the first element.
            if (iterator.hasNext()) {
                if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
                    // The iterator is passed instead of the collection, so the proxy continues
                    // from the second element onward.
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert, but calls each proxy's insertOrUpdate, which inserts a
     * new object or updates an existing one. It returns the proxy's long result.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel) obj, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) obj, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            // The embedded class is rejected here just as it is in insert, because it needs a
            // parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate follows the same first-element routing and shared
     * cache as the collection insert. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the first-element call and the bulk
        // call that follows it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The rest of the elements go to the proxy chosen from the first element's class,
            // starting where the iterator now stands.
            if (iterator.hasNext()) {
                if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from an org.json JSONObject through the matching proxy and
     * passes the update flag through. The result is cast back to the requested class.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            // JSON import of the embedded class is refused here because the class has no parent to
            // attach to.
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an android.util.JsonReader stream through the matching proxy. Any
     * IOException raised by the proxy's read is passed on to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            throw new IllegalArgumentException("Importing embedded classes from JSON without a parent is not allowed");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links no deeper than maxDepth. Each
     * proxy starts at depth 0, so a maxDepth of 0 copies only the top-level object's own fields,
     * and a maxDepth of 1 also copies the objects it links to directly.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, this always takes the superclass, so it expects a managed proxy
        // instance. An unmanaged model instance would resolve to its own parent class and reach
        // the missing-proxy exception.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            // The cache is shared across the recursive copy, so an object reached twice maps to
            // the same detached copy.
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Only MessageHintsRealmModel reports true. Unlike hasPrimaryKeyImpl, an unlisted class here
     * throws rather than returning false, because the comparison uses equals.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            return false;
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return false;
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            return true;
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an unmanaged source into an embedded object that is already managed. Only
     * MessageHintsRealmModel is accepted. Passing any of the other three model classes throws the
     * not-embedded exception with that class's fully qualified name.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The route is chosen from the managed target's superclass, not from the source, because
        // the target is the proxy instance.
        Class<?> clazz = managedTarget.getClass().getSuperclass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel.class)) {
            // The cache and import flags are passed to the proxy unchanged, along with both
            // objects cast to MessageHintsRealmModel.
            ch_beekeeper_features_chat_data_dbmodels_MessageHintsRealmModelRealmProxy.updateEmbeddedObject(realm, (ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel) unmanagedSource, (ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel) managedTarget, cache, flags);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally, whatever state the realm or schema is in.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
