/*
 * Maps NewsCache objects to rows of the NEWS_CACHE table through greenDAO, keyed by the text
 * storyId and holding a required integer saveTime. createTable and dropTable manage the schema,
 * the two bindValues methods write an entity's fields into an insert or update statement, and
 * readKey and the readEntity methods turn cursor rows back into objects starting at a column
 * offset. Column order in Properties, the CREATE TABLE text, the bind indexes and the cursor
 * offsets is shared, so a change to one must be made in all of them.
 */
package com.lorronex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorronex.coremodel.db.dao.NewsCache;

/**
 * DAO for table "NEWS_CACHE" (articles marked as read in lists).
 */
public class NewsCacheDao extends AbstractDao<NewsCache, String> {

    public static final String TABLENAME = "NEWS_CACHE";

    /**
     * Properties of entity NewsCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes STORY_ID the row key, so rows are
         * identified by this string and not by a SQLite row id.
         */
        public final static Property StoryId = new Property(0, String.class, "storyId", true, "STORY_ID");
        public final static Property SaveTime = new Property(1, long.class, "saveTime", false, "SAVE_TIME");
    }


    public NewsCacheDao(DaoConfig config) {
        super(config);
    }

    public NewsCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "NEWS_CACHE" (...),
        // so running it against an existing table does not raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CACHE\" (" + //
                "\"STORY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: storyId
                "\"SAVE_TIME\" INTEGER NOT NULL );"); // 1: saveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsCache entity) {
        // Clearing first matters because a null storyId is skipped below, and without it the
        // statement would keep the value bound for the previous entity in slot 1.
        stmt.clearBindings();

        String storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindString(1, storyId);
        }
        // saveTime is a primitive long and so is always bound; bind index 2 matches property
        // ordinal 1 because statement indexes start at 1.
        stmt.bindLong(2, entity.getSaveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsCache entity) {
        stmt.clearBindings();

        String storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindString(1, storyId);
        }
        stmt.bindLong(2, entity.getSaveTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 0 the key is
        // simply column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NewsCache readEntity(Cursor cursor, int offset) {
        NewsCache entity = new NewsCache( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // storyId
            cursor.getLong(offset + 1) // saveTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsCache entity, int offset) {
        entity.setStoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSaveTime(cursor.getLong(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(NewsCache entity, long rowId) {
        // The key comes from the entity itself, so the rowId SQLite reports is ignored and the
        // entity is left unchanged.
        return entity.getStoryId();
    }

    @Override
    public String getKey(NewsCache entity) {
        if (entity != null) {
            return entity.getStoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsCache entity) {
        // An entity whose storyId is still null counts as having no key.
        return entity.getStoryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
