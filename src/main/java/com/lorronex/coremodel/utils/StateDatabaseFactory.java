package com.lorronex.coremodel.utils;

import android.text.TextUtils;

import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.coremodel.db.dao.State;
import com.lorronex.database.StateDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores which objects a user follows (media accounts, other users), one row per
 * (module, user, object id, state).
 */
public class StateDatabaseFactory {

    public enum ModuleType {
        MEDIA_FOLLOW,
        USER_FOLLOW
    }

    public enum StateType {
        FOLLOW
    }

    private static final StateDatabaseFactory ITEM = new StateDatabaseFactory();

    private StateDatabaseFactory() {
    }

    public static StateDatabaseFactory getITEM() {
        return ITEM;
    }

    private StateDao getDao() {
        return DBHelper.Companion.getInstance().getDaoSession().getStateDao();
    }

    /**
     * Rows of the user in the module with the state; an empty or null id matches every object id.
     */
    public List<State> queryByStateModel(ModuleType moduleType, String userId, String id, StateType stateType) {
        return query(moduleType, userId, id, stateType, true);
    }

    /** Whether the user has the state for the object; false for an empty id. */
    public boolean isFollow(ModuleType moduleType, String userId, String id, StateType stateType) {
        return !query(moduleType, userId, id, stateType, false).isEmpty();
    }

    /** Stores the state once; a state already stored or an empty id adds nothing. */
    public void saveByStateModel(ModuleType moduleType, String userId, String id, StateType stateType) {
        if (TextUtils.isEmpty(id) || isFollow(moduleType, userId, id, stateType)) {
            return;
        }
        getDao().insert(new State(null, moduleType.name(), userId, id, stateType.name()));
    }

    /** Removes the state of the user for the object; an empty id removes nothing. */
    public void delByStateModel(ModuleType moduleType, String userId, String id, StateType stateType) {
        List<State> list = query(moduleType, userId, id, stateType, false);
        if (!list.isEmpty()) {
            getDao().deleteInTx(list);
        }
    }

    /** Removes every stored state of every user. */
    public void delAll() {
        getDao().deleteAll();
    }

    private List<State> query(ModuleType moduleType, String userId, String id, StateType stateType,
            boolean emptyIdMatchesAll) {
        boolean anyId = TextUtils.isEmpty(id);
        if (anyId && !emptyIdMatchesAll) {
            return new ArrayList<>();
        }
        QueryBuilder<State> builder = getDao().queryBuilder().where(
                StateDao.Properties.ModuleType.eq(moduleType.name()),
                StateDao.Properties.StateType.eq(stateType.name()),
                userId == null ? StateDao.Properties.UserId.isNull() : StateDao.Properties.UserId.eq(userId));
        if (!anyId) {
            builder.where(StateDao.Properties.StateId.eq(id));
        }
        return builder.list();
    }
}
