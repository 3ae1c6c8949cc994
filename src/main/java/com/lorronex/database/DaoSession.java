/*
 * Builds one DAO per entity from the master's registered configs and hands them out through
 * getters. Each config is cloned before its identity scope is set up, so this session's entity
 * cache is its own. clear empties only this session's caches.
 */
package com.lorronex.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorronex.coremodel.db.dao.News;
import com.lorronex.coremodel.db.dao.NewsCache;
import com.lorronex.coremodel.db.dao.Search;
import com.lorronex.coremodel.db.dao.State;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newsDaoConfig;
    private final DaoConfig newsCacheDaoConfig;
    private final DaoConfig searchDaoConfig;
    private final DaoConfig stateDaoConfig;

    private final NewsDao newsDao;
    private final NewsCacheDao newsCacheDao;
    private final SearchDao searchDao;
    private final StateDao stateDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so sessions opened with different scope
        // types keep separate caches. A DAO class missing from the map gives null here and throws
        // a NullPointerException on clone.
        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        newsDaoConfig.initIdentityScope(type);

        newsCacheDaoConfig = daoConfigMap.get(NewsCacheDao.class).clone();
        newsCacheDaoConfig.initIdentityScope(type);

        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        stateDaoConfig = daoConfigMap.get(StateDao.class).clone();
        stateDaoConfig.initIdentityScope(type);

        // Each DAO is given its own cloned config and this session.
        newsDao = new NewsDao(newsDaoConfig, this);
        newsCacheDao = new NewsCacheDao(newsCacheDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);
        stateDao = new StateDao(stateDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, load and delete
        // calls can find the DAO for an entity.
        registerDao(News.class, newsDao);
        registerDao(NewsCache.class, newsCacheDao);
        registerDao(Search.class, searchDao);
        registerDao(State.class, stateDao);
    }

    /**
     * Empties the cached entities of all four DAOs; rows in the database stay, and the next load
     * reads them afresh.
     */
    public void clear() {
        newsDaoConfig.clearIdentityScope();
        newsCacheDaoConfig.clearIdentityScope();
        searchDaoConfig.clearIdentityScope();
        stateDaoConfig.clearIdentityScope();
    }

    public NewsDao getNewsDao() {
        return newsDao;
    }

    public NewsCacheDao getNewsCacheDao() {
        return newsCacheDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

    public StateDao getStateDao() {
        return stateDao;
    }

}
