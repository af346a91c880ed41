/*
 * Stores DrugUsageRouteBean in the drug_deliever_route table through greenDAO, using one text
 * column, ROUTE, and no primary key. bindValues writes the route into a statement and readEntity
 * reads it back. readKey, getKey and hasKey all report that there is no key.
 */
package com.elrivia.baiyaohealth.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DrugUsageRouteBeanDao extends AbstractDao<DrugUsageRouteBean, Void> {

    public static final String TABLENAME = "drug_deliever_route";

    /**
     * Properties of entity DrugUsageRouteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches bind index 1 and cursor offset+0; false marks the column as not a
         * primary key.
         */
        public final static Property Route = new Property(0, String.class, "route", false, "ROUTE");
    }


    public DrugUsageRouteBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DrugUsageRouteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DrugUsageRouteBean entity) {
        // This reset is needed because a null route is left unbound; without it, the previous
        // entity's route would be written again.
        stmt.clearBindings();
 
        String route = entity.getRoute();
        if (route != null) {
            stmt.bindString(1, route);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DrugUsageRouteBean entity) {
        // Mirror of the overload above, for SQLiteStatement; both must change together.
        stmt.clearBindings();
 
        String route = entity.getRoute();
        if (route != null) {
            stmt.bindString(1, route);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DrugUsageRouteBean readEntity(Cursor cursor, int offset) {
        // Reads the single column at offset, giving null for SQL NULL; with offset 2, for example,
        // the route comes from column 2.
        DrugUsageRouteBean entity = new DrugUsageRouteBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // route
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DrugUsageRouteBean entity, int offset) {
        // Refreshes an existing bean's route in place, which is allowed because isEntityUpdateable
        // returns true.
        entity.setRoute(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DrugUsageRouteBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DrugUsageRouteBean entity) {
        // No key exists, so key lookups get null and the row id from an insert is not kept on the
        // entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DrugUsageRouteBean entity) {
        // Returning false tells greenDAO that this entity has no key set, matching getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
