/*
 * Maps DragUsageBean to the drug_dosage table for greenDAO, using two text columns and no primary
 * key. bindValues writes a bean's fields into a prepared statement, and the readEntity methods
 * read them back from a cursor. The key methods all return null or false, so these entities carry
 * no id.
 */
package com.elrivia.baiyaohealth.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DragUsageBeanDao extends AbstractDao<DragUsageBean, Void> {

    public static final String TABLENAME = "drug_dosage";

    /**
     * Properties of entity DragUsageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets +0 and +1 in readEntity and the bind indexes 1
         * and 2 in bindValues. The false flag marks that neither column is a primary key.
         */
        public final static Property Drug_dosage_str = new Property(0, String.class, "drug_dosage_str", false, "DRUG_DOSAGE_STR");
        public final static Property Dosage_abridge = new Property(1, String.class, "dosage_abridge", false, "DOSAGE_ABRIDGE");
    }


    public DragUsageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DragUsageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DragUsageBean entity) {
        // Clearing first matters because a null field is skipped below. Without this step it would
        // keep the value bound for the previous entity on a reused statement instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String drug_dosage_str = entity.getDrug_dosage_str();
        if (drug_dosage_str != null) {
            stmt.bindString(1, drug_dosage_str);
        }
 
        String dosage_abridge = entity.getDosage_abridge();
        if (dosage_abridge != null) {
            stmt.bindString(2, dosage_abridge);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DragUsageBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // both must change together when columns change.
        stmt.clearBindings();
 
        String drug_dosage_str = entity.getDrug_dosage_str();
        if (drug_dosage_str != null) {
            stmt.bindString(1, drug_dosage_str);
        }
 
        String dosage_abridge = entity.getDosage_abridge();
        if (dosage_abridge != null) {
            stmt.bindString(2, dosage_abridge);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DragUsageBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 3, for example,
        // DRUG_DOSAGE_STR comes from column 3 and DOSAGE_ABRIDGE from column 4, and SQL NULL
        // becomes a Java null.
        DragUsageBean entity = new DragUsageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // drug_dosage_str
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // dosage_abridge
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DragUsageBean entity, int offset) {
        // Refills an existing bean in place with the same column mapping; greenDAO permits this
        // because isEntityUpdateable returns true.
        entity.setDrug_dosage_str(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDosage_abridge(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DragUsageBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DragUsageBean entity) {
        // With no key, key lookups receive null, and the row id passed to updateKeyAfterInsert is
        // discarded rather than stored on the entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DragUsageBean entity) {
        // Returning false tells greenDAO that this entity has no key set, matching getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
