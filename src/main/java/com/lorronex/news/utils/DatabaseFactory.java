package com.lorronex.news.utils;

import android.text.TextUtils;

import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.coremodel.db.dao.NewsCache;
import com.lorronex.database.NewsCacheDao;
import com.lorronex.news.model.NewsModel;

/**
 * Remembers which articles the user has opened, so that lists can show them as read. A mark is
 * kept for {@link #KEEP_DAYS} days.
 */
public class DatabaseFactory {

    private static final int KEEP_DAYS = 90;
    private static final long KEEP_MILLIS = KEEP_DAYS * 24L * 60 * 60 * 1000;

    private static final DatabaseFactory ITEM = new DatabaseFactory();

    private DatabaseFactory() {
    }

    public static DatabaseFactory getITEM() {
        return ITEM;
    }

    private NewsCacheDao getDao() {
        return DBHelper.Companion.getInstance().getDaoSession().getNewsCacheDao();
    }

    /** Marks the article as read now; an article without id is not marked. */
    public void save(NewsModel model) {
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return;
        }
        getDao().insertOrReplace(new NewsCache(model.getId(), System.currentTimeMillis()));
    }

    /** Whether the article is marked as read. */
    public boolean query(NewsModel model) {
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return false;
        }
        return getDao().queryBuilder().where(NewsCacheDao.Properties.StoryId.eq(model.getId())).count() > 0;
    }

    /** Removes the marks saved more than {@link #KEEP_DAYS} days before the given time (ms). */
    public void delByTime(long time) {
        getDao().queryBuilder().where(NewsCacheDao.Properties.SaveTime.lt(time - KEEP_MILLIS))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        getDao().detachAll();
    }
}
