/*
 * Stores State records in the STATE table through greenDAO: an autoincrement id plus four nullable
 * text columns for module type, user id, state id and state type. createTable and dropTable manage
 * the schema, bindValues writes an entity's fields into a prepared statement at 1-based indexes,
 * and readKey and the readEntity methods read them back from a cursor at a column offset.
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets share one column
 * order, so a new column has to be added at the same position in each.
 */
package com.lorronex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorronex.coremodel.db.dao.State;

/**
 * DAO for table "STATE" (follow states of the user).
 */
public class StateDao extends AbstractDao<State, Long> {

    public static final String TABLENAME = "STATE";

    /**
     * Properties of entity State.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes _id the key for this entity; the boxed
         * Long lets null mean not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModuleType = new Property(1, String.class, "moduleType", false, "MODULE_TYPE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property StateId = new Property(3, String.class, "stateId", false, "STATE_ID");
        public final static Property StateType = new Property(4, String.class, "stateType", false, "STATE_TYPE");
    }


    public StateDao(DaoConfig config) {
        super(config);
    }

    public StateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No constraint links MODULE_TYPE, USER_ID, STATE_ID and STATE_TYPE, so the table itself
        // accepts two rows with identical values in these columns.
        db.execSQL("CREATE TABLE " + constraint + "\"STATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODULE_TYPE\" TEXT," + // 1: moduleType
                "\"USER_ID\" TEXT," + // 2: userId
                "\"STATE_ID\" TEXT," + // 3: stateId
                "\"STATE_TYPE\" TEXT);"); // 4: stateType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, State entity) {
        // Clearing first keeps values bound for an earlier entity from remaining in slots skipped
        // below for null fields.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so on insert SQLite chooses the next _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each text field is bound only when non-null, at its property ordinal plus one; for
        // example userId, ordinal 2, goes to index 3.
        String moduleType = entity.getModuleType();
        if (moduleType != null) {
            stmt.bindString(2, moduleType);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String stateId = entity.getStateId();
        if (stateId != null) {
            stmt.bindString(4, stateId);
        }

        String stateType = entity.getStateType();
        if (stateType != null) {
            stmt.bindString(5, stateType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, State entity) {
        // Mirrors the DatabaseStatement version above for the platform statement type; the two
        // must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String moduleType = entity.getModuleType();
        if (moduleType != null) {
            stmt.bindString(2, moduleType);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String stateId = entity.getStateId();
        if (stateId != null) {
            stmt.bindString(4, stateId);
        }

        String stateType = entity.getStateType();
        if (stateType != null) {
            stmt.bindString(5, stateType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id at offset, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public State readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 4 in Properties order, mapping each NULL to null.
        State entity = new State( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // moduleType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stateId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // stateType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, State entity, int offset) {
        // Refreshes an existing entity in place with the same offsets and null handling as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStateId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStateType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(State entity, long rowId) {
        // Writes the assigned row id into the entity and returns it as the key; for example row id
        // 3 sets id to 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(State entity) {
        // A null entity returns a null key, while hasKey below calls getId on its argument
        // directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(State entity) {
        // A non-null id is taken to mean the entity has already been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
