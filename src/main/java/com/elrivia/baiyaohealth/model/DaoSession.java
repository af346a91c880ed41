/*
 * Builds one database session that owns a DAO for each of six entity types, with a separate cache
 * setting for each. The constructor clones each shared per-DAO config from the map and gives the
 * clone an identity scope of the requested type. It then builds the DAO on that clone and
 * registers the DAO under its entity class. The getters hand out those same DAO instances for the
 * life of the session, and clear empties every scope so later reads go back to the database.
 */
package com.elrivia.baiyaohealth.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are clones owned by this session. Each DAO below is built on the matching one, so the
     * DAO and clear both act on the identity scope it holds.
     */
    private final DaoConfig contactsBeanDaoConfig;
    private final DaoConfig dragUsageBeanDaoConfig;
    private final DaoConfig drugUsageFrequencyBeanDaoConfig;
    private final DaoConfig drugUsageRouteBeanDaoConfig;
    private final DaoConfig medicineBeanDaoConfig;
    private final DaoConfig pushMessageBeanDaoConfig;

    private final ContactsBeanDao contactsBeanDao;
    private final DragUsageBeanDao dragUsageBeanDao;
    private final DrugUsageFrequencyBeanDao drugUsageFrequencyBeanDao;
    private final DrugUsageRouteBeanDao drugUsageRouteBeanDao;
    private final MedicineBeanDao medicineBeanDao;
    private final PushMessageBeanDao pushMessageBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope set up on the next line local to this session, so two sessions
        // built from the same map do not share cached entities. If the map has no entry for a DAO
        // class, get returns null and clone throws a NullPointerException.
        contactsBeanDaoConfig = daoConfigMap.get(ContactsBeanDao.class).clone();
        contactsBeanDaoConfig.initIdentityScope(type);

        dragUsageBeanDaoConfig = daoConfigMap.get(DragUsageBeanDao.class).clone();
        dragUsageBeanDaoConfig.initIdentityScope(type);

        drugUsageFrequencyBeanDaoConfig = daoConfigMap.get(DrugUsageFrequencyBeanDao.class).clone();
        drugUsageFrequencyBeanDaoConfig.initIdentityScope(type);

        drugUsageRouteBeanDaoConfig = daoConfigMap.get(DrugUsageRouteBeanDao.class).clone();
        drugUsageRouteBeanDaoConfig.initIdentityScope(type);

        medicineBeanDaoConfig = daoConfigMap.get(MedicineBeanDao.class).clone();
        medicineBeanDaoConfig.initIdentityScope(type);

        pushMessageBeanDaoConfig = daoConfigMap.get(PushMessageBeanDao.class).clone();
        pushMessageBeanDaoConfig.initIdentityScope(type);

        // The scopes must be set up before this point, because each DAO is built from its config
        // and takes whatever identity scope the config holds at that moment.
        contactsBeanDao = new ContactsBeanDao(contactsBeanDaoConfig, this);
        dragUsageBeanDao = new DragUsageBeanDao(dragUsageBeanDaoConfig, this);
        drugUsageFrequencyBeanDao = new DrugUsageFrequencyBeanDao(drugUsageFrequencyBeanDaoConfig, this);
        drugUsageRouteBeanDao = new DrugUsageRouteBeanDao(drugUsageRouteBeanDaoConfig, this);
        medicineBeanDao = new MedicineBeanDao(medicineBeanDaoConfig, this);
        pushMessageBeanDao = new PushMessageBeanDao(pushMessageBeanDaoConfig, this);

        // Registering by entity class lets the session's generic methods that take an entity or
        // its class find the right DAO. An entity class left out here would have no DAO behind
        // those methods.
        registerDao(ContactsBean.class, contactsBeanDao);
        registerDao(DragUsageBean.class, dragUsageBeanDao);
        registerDao(DrugUsageFrequencyBean.class, drugUsageFrequencyBeanDao);
        registerDao(DrugUsageRouteBean.class, drugUsageRouteBeanDao);
        registerDao(MedicineBean.class, medicineBeanDao);
        registerDao(PushMessageBean.class, pushMessageBeanDao);
    }
    
    /**
     * Drops the cached entities in all six scopes without touching the database, so the next query
     * builds fresh objects from the stored rows.
     */
    public void clear() {
        contactsBeanDaoConfig.clearIdentityScope();
        dragUsageBeanDaoConfig.clearIdentityScope();
        drugUsageFrequencyBeanDaoConfig.clearIdentityScope();
        drugUsageRouteBeanDaoConfig.clearIdentityScope();
        medicineBeanDaoConfig.clearIdentityScope();
        pushMessageBeanDaoConfig.clearIdentityScope();
    }

    public ContactsBeanDao getContactsBeanDao() {
        return contactsBeanDao;
    }

    public DragUsageBeanDao getDragUsageBeanDao() {
        return dragUsageBeanDao;
    }

    public DrugUsageFrequencyBeanDao getDrugUsageFrequencyBeanDao() {
        return drugUsageFrequencyBeanDao;
    }

    public DrugUsageRouteBeanDao getDrugUsageRouteBeanDao() {
        return drugUsageRouteBeanDao;
    }

    public MedicineBeanDao getMedicineBeanDao() {
        return medicineBeanDao;
    }

    public PushMessageBeanDao getPushMessageBeanDao() {
        return pushMessageBeanDao;
    }

}
