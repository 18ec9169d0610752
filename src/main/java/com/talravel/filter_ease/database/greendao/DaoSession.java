/*
 * Gives one session its own copy of the filter record DAO config, using the identity scope the
 * caller chose. It registers the DAO built on that copy under FilterRecordInfo, so the base
 * session can route entity calls to it.
 */
package com.talravel.filter_ease.database.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.talravel.filter_ease.core.model.FilterRecordInfo;

/**
 * Holds the DAOs of the filter record database and registers them by entity class.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig filterRecordInfoDaoConfig;

    private final FilterRecordInfoDao filterRecordInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. The map must hold an entry for FilterRecordInfoDao.class.
        filterRecordInfoDaoConfig = daoConfigMap.get(FilterRecordInfoDao.class).clone();
        filterRecordInfoDaoConfig.initIdentityScope(type);

        filterRecordInfoDao = new FilterRecordInfoDao(filterRecordInfoDaoConfig, this);

        registerDao(FilterRecordInfo.class, filterRecordInfoDao);
    }
    
    /**
     * Empties only this session's entity cache; rows in the database stay.
     */
    public void clear() {
        filterRecordInfoDaoConfig.clearIdentityScope();
    }

    public FilterRecordInfoDao getFilterRecordInfoDao() {
        return filterRecordInfoDao;
    }

}
