package com.lorronex.coremodel.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored state of a user towards an object, e.g. "user U follows media account M":
 * moduleType MEDIA_FOLLOW, userId U, stateId M, stateType FOLLOW (the enum names of
 * {@link com.lorronex.coremodel.utils.StateDatabaseFactory}).
 */
@Entity
public class State {

    @Id(autoincrement = true)
    private Long id;
    private String moduleType;
    private String userId;
    private String stateId;
    private String stateType;

    public State(Long id, String moduleType, String userId, String stateId, String stateType) {
        this.id = id;
        this.moduleType = moduleType;
        this.userId = userId;
        this.stateId = stateId;
        this.stateType = stateType;
    }

    public State() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStateId() {
        return this.stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateType() {
        return this.stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }
}
