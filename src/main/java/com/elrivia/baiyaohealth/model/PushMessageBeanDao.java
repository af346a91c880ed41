/*
 * Maps PushMessageBean objects to rows of the PUSH_MESSAGE_BEAN SQLite table through greenDAO's
 * AbstractDao, using the boxed guid as the Long key stored in _id. Several parts follow one column
 * order, guid at 0 through createTime at 9: the Properties ordinals, the columns in createTable,
 * the 1-based bind indices in both bindValues overloads and the cursor offsets in readEntity.
 * Adding or moving a column therefore means changing all of them together. Writes go from entity
 * to statement through bindValues, reads go from cursor to entity through readEntity, and after an
 * insert updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.elrivia.baiyaohealth.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PUSH_MESSAGE_BEAN".
*/
public class PushMessageBeanDao extends AbstractDao<PushMessageBean, Long> {

    public static final String TABLENAME = "PUSH_MESSAGE_BEAN";

    /**
     * Properties of entity PushMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks guid as the primary key; it is mapped to the _id column and is a
         * boxed Long so that null can mean the entity has no row yet.
         */
        public final static Property Guid = new Property(0, Long.class, "guid", true, "_id");
        /**
         * Primitive int fields map to INTEGER NOT NULL columns, while String fields map to TEXT
         * columns that accept NULL.
         */
        public final static Property CustomerMessageId = new Property(1, int.class, "customerMessageId", false, "CUSTOMER_MESSAGE_ID");
        public final static Property CustomerUserId = new Property(2, int.class, "customerUserId", false, "CUSTOMER_USER_ID");
        public final static Property CustomerUserType = new Property(3, String.class, "customerUserType", false, "CUSTOMER_USER_TYPE");
        public final static Property SceneId = new Property(4, int.class, "sceneId", false, "SCENE_ID");
        public final static Property MessageTitle = new Property(5, String.class, "messageTitle", false, "MESSAGE_TITLE");
        public final static Property MessageDetails = new Property(6, String.class, "messageDetails", false, "MESSAGE_DETAILS");
        public final static Property MessageType = new Property(7, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property MessageUrl = new Property(8, String.class, "messageUrl", false, "MESSAGE_URL");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
    }


    public PushMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PushMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing when the table is already there instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, so an insert that leaves it NULL gets a
        // new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: guid
                "\"CUSTOMER_MESSAGE_ID\" INTEGER NOT NULL ," + // 1: customerMessageId
                "\"CUSTOMER_USER_ID\" INTEGER NOT NULL ," + // 2: customerUserId
                "\"CUSTOMER_USER_TYPE\" TEXT," + // 3: customerUserType
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 4: sceneId
                "\"MESSAGE_TITLE\" TEXT," + // 5: messageTitle
                "\"MESSAGE_DETAILS\" TEXT," + // 6: messageDetails
                "\"MESSAGE_TYPE\" TEXT," + // 7: messageType
                "\"MESSAGE_URL\" TEXT," + // 8: messageUrl
                "\"CREATE_TIME\" TEXT);"); // 9: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessageBean entity) {
        // The statement is reused across entities, so bindings are cleared first; without this a
        // null field skipped below would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long guid = entity.getGuid();
        // A null guid leaves parameter 1 unbound and so NULL, which lets SQLite pick the row id on
        // insert.
        if (guid != null) {
            stmt.bindLong(1, guid);
        }
        // Parameter indices are the property ordinal plus one because statement parameters count
        // from 1; the int is widened to long for bindLong.
        stmt.bindLong(2, entity.getCustomerMessageId());
        stmt.bindLong(3, entity.getCustomerUserId());
 
        // Null strings are not bound, so the column ends up NULL after the clear above.
        String customerUserType = entity.getCustomerUserType();
        if (customerUserType != null) {
            stmt.bindString(4, customerUserType);
        }
        stmt.bindLong(5, entity.getSceneId());
 
        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(6, messageTitle);
        }
 
        String messageDetails = entity.getMessageDetails();
        if (messageDetails != null) {
            stmt.bindString(7, messageDetails);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(8, messageType);
        }
 
        String messageUrl = entity.getMessageUrl();
        if (messageUrl != null) {
            stmt.bindString(9, messageUrl);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must stay in step or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessageBean entity) {
        stmt.clearBindings();
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(1, guid);
        }
        stmt.bindLong(2, entity.getCustomerMessageId());
        stmt.bindLong(3, entity.getCustomerUserId());
 
        String customerUserType = entity.getCustomerUserType();
        if (customerUserType != null) {
            stmt.bindString(4, customerUserType);
        }
        stmt.bindLong(5, entity.getSceneId());
 
        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(6, messageTitle);
        }
 
        String messageDetails = entity.getMessageDetails();
        if (messageDetails != null) {
            stmt.bindString(7, messageDetails);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(8, messageType);
        }
 
        String messageUrl = entity.getMessageUrl();
        if (messageUrl != null) {
            stmt.bindString(9, messageUrl);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start within the cursor row; a NULL key comes back
        // as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushMessageBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order; int columns are read without a null
        // check because the table declares them NOT NULL.
        PushMessageBean entity = new PushMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // guid
            cursor.getInt(offset + 1), // customerMessageId
            cursor.getInt(offset + 2), // customerUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerUserType
            cursor.getInt(offset + 4), // sceneId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messageTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // messageDetails
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // messageType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // messageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushMessageBean entity, int offset) {
        // Refills an existing entity in place from the row, using the same offsets and null
        // handling as the constructor path above.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerMessageId(cursor.getInt(offset + 1));
        entity.setCustomerUserId(cursor.getInt(offset + 2));
        entity.setCustomerUserType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSceneId(cursor.getInt(offset + 4));
        entity.setMessageTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageDetails(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PushMessageBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert, which for an INTEGER PRIMARY KEY column
        // equals _id; for example, an entity inserted with a null guid that lands in row 5 leaves
        // here with guid 5.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushMessageBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PushMessageBean entity) {
        // True once guid is set, for instance after updateKeyAfterInsert has run.
        return entity.getGuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated from entities.
        return true;
    }
    
}
