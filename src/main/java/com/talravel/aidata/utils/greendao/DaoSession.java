/*
 * Builds one session's set of greenDAO data-access objects. For each of four entity tables it
 * copies the DaoConfig from the supplied map, gives the copy an identity scope of the requested
 * type, constructs the DAO on that copy with this session as its owner, and registers the DAO
 * under its entity class. The registration lets the generic AbstractDaoSession methods route an
 * entity object to the matching DAO, while the getters hand out the typed DAOs directly. clear()
 * empties the four identity scopes the session owns.
 */
package com.talravel.aidata.utils.greendao;

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortConfigEntity;
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortEntity;
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortUserEntity;
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of this session and registers them by entity class.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations; each carries this session's identity scope,
     * which clear() empties.
     */
    private final DaoConfig functionSortConfigEntityDaoConfig;
    private final DaoConfig functionSortEntityDaoConfig;
    private final DaoConfig functionSortUserEntityDaoConfig;
    private final DaoConfig styleTransmitInfoDaoConfig;

    /**
     * Created once in the constructor; every call to the matching getter returns this same
     * instance.
     */
    private final FunctionSortConfigEntityDao functionSortConfigEntityDao;
    private final FunctionSortEntityDao functionSortEntityDao;
    private final FunctionSortUserEntityDao functionSortUserEntityDao;
    private final StyleTransmitInfoDao styleTransmitInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // daoConfigMap must hold an entry for each of the four DAO classes; a missing entry makes
        // get return null and the clone call throw NullPointerException.
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session instead
        // of attaching it to the config held in the shared map.
        functionSortConfigEntityDaoConfig = daoConfigMap.get(FunctionSortConfigEntityDao.class).clone();
        functionSortConfigEntityDaoConfig.initIdentityScope(type);

        functionSortEntityDaoConfig = daoConfigMap.get(FunctionSortEntityDao.class).clone();
        functionSortEntityDaoConfig.initIdentityScope(type);

        functionSortUserEntityDaoConfig = daoConfigMap.get(FunctionSortUserEntityDao.class).clone();
        functionSortUserEntityDaoConfig.initIdentityScope(type);

        styleTransmitInfoDaoConfig = daoConfigMap.get(StyleTransmitInfoDao.class).clone();
        styleTransmitInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes its
        // config at construction.
        functionSortConfigEntityDao = new FunctionSortConfigEntityDao(functionSortConfigEntityDaoConfig, this);
        functionSortEntityDao = new FunctionSortEntityDao(functionSortEntityDaoConfig, this);
        functionSortUserEntityDao = new FunctionSortUserEntityDao(functionSortUserEntityDaoConfig, this);
        styleTransmitInfoDao = new StyleTransmitInfoDao(styleTransmitInfoDaoConfig, this);

        // Keys are entity classes, so a session call such as insert(entity) finds the DAO from the
        // object's class.
        registerDao(FunctionSortConfigEntity.class, functionSortConfigEntityDao);
        registerDao(FunctionSortEntity.class, functionSortEntityDao);
        registerDao(FunctionSortUserEntity.class, functionSortUserEntityDao);
        registerDao(StyleTransmitInfo.class, styleTransmitInfoDao);
    }
    
    /**
     * Drops cached entity instances from all four identity scopes, so later loads build new
     * objects from the database rather than returning earlier ones.
     */
    public void clear() {
        functionSortConfigEntityDaoConfig.clearIdentityScope();
        functionSortEntityDaoConfig.clearIdentityScope();
        functionSortUserEntityDaoConfig.clearIdentityScope();
        styleTransmitInfoDaoConfig.clearIdentityScope();
    }

    public FunctionSortConfigEntityDao getFunctionSortConfigEntityDao() {
        return functionSortConfigEntityDao;
    }

    public FunctionSortEntityDao getFunctionSortEntityDao() {
        return functionSortEntityDao;
    }

    public FunctionSortUserEntityDao getFunctionSortUserEntityDao() {
        return functionSortUserEntityDao;
    }

    public StyleTransmitInfoDao getStyleTransmitInfoDao() {
        return styleTransmitInfoDao;
    }

}
