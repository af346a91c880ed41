/*
 * Connects DrugUsageFrequencyBean to the drug_frecuency table through greenDAO, with FREQUENCY_STR
 * and FREQUENCY_ABRIDGE as its only columns and no primary key. Writes go through bindValues and
 * reads go through readEntity. readKey, getKey and updateKeyAfterInsert return null and hasKey
 * returns false, so the entity has no id.
 */
package com.elrivia.baiyaohealth.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DrugUsageFrequencyBeanDao extends AbstractDao<DrugUsageFrequencyBean, Void> {

    public static final String TABLENAME = "drug_frecuency";

    /**
     * Properties of entity DrugUsageFrequencyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind index 1 and cursor offset+0, and ordinal 1 pairs with bind
         * index 2 and offset+1. The false flag means neither column is a primary key.
         */
        public final static Property Frequency_str = new Property(0, String.class, "frequency_str", false, "FREQUENCY_STR");
        public final static Property Frequency_abridge = new Property(1, String.class, "frequency_abridge", false, "FREQUENCY_ABRIDGE");
    }


    public DrugUsageFrequencyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DrugUsageFrequencyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DrugUsageFrequencyBean entity) {
        // Bindings from the last entity would otherwise survive on a reused statement, because a
        // null field below is simply not bound; clearing makes that column NULL.
        stmt.clearBindings();
 
        String frequency_str = entity.getFrequency_str();
        if (frequency_str != null) {
            stmt.bindString(1, frequency_str);
        }
 
        String frequency_abridge = entity.getFrequency_abridge();
        if (frequency_abridge != null) {
            stmt.bindString(2, frequency_abridge);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DrugUsageFrequencyBean entity) {
        // Same steps for SQLiteStatement; keep both overloads in step whenever the columns change.
        stmt.clearBindings();
 
        String frequency_str = entity.getFrequency_str();
        if (frequency_str != null) {
            stmt.bindString(1, frequency_str);
        }
 
        String frequency_abridge = entity.getFrequency_abridge();
        if (frequency_abridge != null) {
            stmt.bindString(2, frequency_abridge);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DrugUsageFrequencyBean readEntity(Cursor cursor, int offset) {
        // With offset 0, the frequency text is column 0 and its short form is column 1. A larger
        // offset shifts both, as when these columns follow others in a joined row. NULL columns
        // give null fields.
        DrugUsageFrequencyBean entity = new DrugUsageFrequencyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // frequency_str
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // frequency_abridge
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DrugUsageFrequencyBean entity, int offset) {
        // Overwrites both fields of an existing bean from the row; this refresh is permitted
        // because isEntityUpdateable returns true.
        entity.setFrequency_str(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFrequency_abridge(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DrugUsageFrequencyBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DrugUsageFrequencyBean entity) {
        // Always null, so key-based lookups get no key, and the row id passed to
        // updateKeyAfterInsert is dropped.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DrugUsageFrequencyBean entity) {
        // Reports that no key is set, matching getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
