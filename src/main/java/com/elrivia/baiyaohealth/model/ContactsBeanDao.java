/*
 * greenDAO data-access class that maps ContactsBean to the CONTACTS_BEAN table, keyed by a Long
 * row id. Properties gives each field its ordinal and column name, and createTable lays the
 * columns out in the same order. bindValues writes an entity into an insert or update statement at
 * parameter ordinal + 1, and the readEntity methods read cursor column offset + ordinal.
 * updateKeyAfterInsert, getKey and hasKey let AbstractDao track identity by contactsId. Ordinals,
 * column order, bind indices and cursor offsets must all change together.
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
 * DAO for table "CONTACTS_BEAN".
*/
public class ContactsBeanDao extends AbstractDao<ContactsBean, Long> {

    /**
     * Table name shared by the DDL and the queries built from Properties.
     */
    public static final String TABLENAME = "CONTACTS_BEAN";

    /**
     * Properties of entity ContactsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in _id. Each Property's ordinal is
         * its position in createTable and in cursor reads.
         */
        public final static Property ContactsId = new Property(0, Long.class, "contactsId", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property UserType = new Property(2, int.class, "userType", false, "USER_TYPE");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property MobilePhone = new Property(4, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property UuId = new Property(5, String.class, "uuId", false, "UU_ID");
        public final static Property SmallNetUrl = new Property(6, String.class, "smallNetUrl", false, "SMALL_NET_URL");
        public final static Property Letters = new Property(7, String.class, "letters", false, "LETTERS");
        public final static Property FirstSpellCombine = new Property(8, String.class, "firstSpellCombine", false, "FIRST_SPELL_COMBINE");
    }


    public ContactsBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also passes the owning DaoSession.
     */
    public ContactsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched, so a repeated call adds
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id; USER_ID and USER_TYPE are
        // NOT NULL because their fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: contactsId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 2: userType
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"MOBILE_PHONE\" TEXT," + // 4: mobilePhone
                "\"UU_ID\" TEXT," + // 5: uuId
                "\"SMALL_NET_URL\" TEXT," + // 6: smallNetUrl
                "\"LETTERS\" TEXT," + // 7: letters
                "\"FIRST_SPELL_COMBINE\" TEXT);"); // 8: firstSpellCombine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsBean entity) {
        // Clears the last entity's values first, because null fields are skipped rather than
        // bound; an unbound parameter then reads as NULL instead of keeping the old value.
        stmt.clearBindings();
 
        Long contactsId = entity.getContactsId();
        // A null key leaves parameter 1 unbound, so an insert gets a new row id from SQLite.
        if (contactsId != null) {
            stmt.bindLong(1, contactsId);
        }
        // The parameter index is ordinal + 1, so userId (ordinal 1) goes to parameter 2. Primitive
        // fields are always bound.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUserType());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(5, mobilePhone);
        }
 
        String uuId = entity.getUuId();
        if (uuId != null) {
            stmt.bindString(6, uuId);
        }
 
        String smallNetUrl = entity.getSmallNetUrl();
        if (smallNetUrl != null) {
            stmt.bindString(7, smallNetUrl);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(8, letters);
        }
 
        String firstSpellCombine = entity.getFirstSpellCombine();
        if (firstSpellCombine != null) {
            stmt.bindString(9, firstSpellCombine);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsBean entity) {
        // Same binding as the DatabaseStatement overload, but for the framework SQLiteStatement;
        // both must stay identical.
        stmt.clearBindings();
 
        Long contactsId = entity.getContactsId();
        if (contactsId != null) {
            stmt.bindLong(1, contactsId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUserType());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(5, mobilePhone);
        }
 
        String uuId = entity.getUuId();
        if (uuId != null) {
            stmt.bindString(6, uuId);
        }
 
        String smallNetUrl = entity.getSmallNetUrl();
        if (smallNetUrl != null) {
            stmt.bindString(7, smallNetUrl);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(8, letters);
        }
 
        String firstSpellCombine = entity.getFirstSpellCombine();
        if (firstSpellCombine != null) {
            stmt.bindString(9, firstSpellCombine);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; the key
        // is ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactsBean readEntity(Cursor cursor, int offset) {
        // Column offset + n holds ordinal n, e.g. with offset 0 the user name is column 3.
        // Nullable columns become null, and NOT NULL ints are read directly.
        ContactsBean entity = new ContactsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // contactsId
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // userType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobilePhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uuId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // smallNetUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // letters
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // firstSpellCombine
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactsBean entity, int offset) {
        // Overwrites every persisted field of an existing instance from the cursor; the transient
        // picker flags keep their values.
        entity.setContactsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUserType(cursor.getInt(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobilePhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUuId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSmallNetUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLetters(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFirstSpellCombine(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactsBean entity, long rowId) {
        // Stores the SQLite row id as contactsId, so a bean inserted with a null key knows its id
        // afterwards.
        entity.setContactsId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactsBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getContactsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getContactsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because ContactsBean has setters, which the in-place readEntity relies on.
        return true;
    }
    
}
