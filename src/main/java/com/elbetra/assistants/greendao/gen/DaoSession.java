/*
 * Builds one DAO per entity table over a single Database and hands them out through getters. The
 * constructor takes each DAO's config from a shared map and clones it, so this session gets its
 * own identity scope. It then builds each DAO on its clone with this session as owner, and
 * registers each DAO under its entity class so the inherited session methods can find it. The
 * clone, then scope, then construct order matters because each DAO keeps the config it is given.
 * clear() empties every identity scope without touching the database.
 */
package com.elbetra.assistants.greendao.gen;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.BackgroundOtherBean;
import com.elbetra.assistants.Enity.ContactBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.Enity.RecordBean;
import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.Enity.StickerCustomBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO; each holds the identity scope that clear() empties, which is why
     * these are kept as fields beside the DAOs.
     */
    private final DaoConfig audioMaterialBeanDaoConfig;
    private final DaoConfig backgroundBeanDaoConfig;
    private final DaoConfig backgroundOtherBeanDaoConfig;
    private final DaoConfig contactBeanDaoConfig;
    private final DaoConfig productBeanDaoConfig;
    private final DaoConfig recordBeanDaoConfig;
    private final DaoConfig remoteDeviceBeanDaoConfig;
    private final DaoConfig stickerCustomBeanDaoConfig;

    /**
     * Created once in the constructor and shared by every caller of the getters for the life of
     * the session.
     */
    private final AudioMaterialBeanDao audioMaterialBeanDao;
    private final BackgroundBeanDao backgroundBeanDao;
    private final BackgroundOtherBeanDao backgroundOtherBeanDao;
    private final ContactBeanDao contactBeanDao;
    private final ProductBeanDao productBeanDao;
    private final RecordBeanDao recordBeanDao;
    private final RemoteDeviceBeanDao remoteDeviceBeanDao;
    private final StickerCustomBeanDao stickerCustomBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the eight DAO classes; a missing one makes get
     * return null and the following clone throw NullPointerException. identityScopeType decides
     * whether loaded entities are cached by key: None gives no cache and Session keeps one per
     * DAO.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the map's config untouched, so two sessions built from the same map get
        // separate identity scopes instead of sharing cached entities.
        audioMaterialBeanDaoConfig = daoConfigMap.get(AudioMaterialBeanDao.class).clone();
        audioMaterialBeanDaoConfig.initIdentityScope(identityScopeType);

        backgroundBeanDaoConfig = daoConfigMap.get(BackgroundBeanDao.class).clone();
        backgroundBeanDaoConfig.initIdentityScope(identityScopeType);

        backgroundOtherBeanDaoConfig = daoConfigMap.get(BackgroundOtherBeanDao.class).clone();
        backgroundOtherBeanDaoConfig.initIdentityScope(identityScopeType);

        contactBeanDaoConfig = daoConfigMap.get(ContactBeanDao.class).clone();
        contactBeanDaoConfig.initIdentityScope(identityScopeType);

        productBeanDaoConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productBeanDaoConfig.initIdentityScope(identityScopeType);

        recordBeanDaoConfig = daoConfigMap.get(RecordBeanDao.class).clone();
        recordBeanDaoConfig.initIdentityScope(identityScopeType);

        remoteDeviceBeanDaoConfig = daoConfigMap.get(RemoteDeviceBeanDao.class).clone();
        remoteDeviceBeanDaoConfig.initIdentityScope(identityScopeType);

        stickerCustomBeanDaoConfig = daoConfigMap.get(StickerCustomBeanDao.class).clone();
        stickerCustomBeanDaoConfig.initIdentityScope(identityScopeType);

        // DAOs are built only after every config has its scope set, since each DAO takes its scope
        // from the config passed to it.
        audioMaterialBeanDao = new AudioMaterialBeanDao(audioMaterialBeanDaoConfig, this);
        backgroundBeanDao = new BackgroundBeanDao(backgroundBeanDaoConfig, this);
        backgroundOtherBeanDao = new BackgroundOtherBeanDao(backgroundOtherBeanDaoConfig, this);
        contactBeanDao = new ContactBeanDao(contactBeanDaoConfig, this);
        productBeanDao = new ProductBeanDao(productBeanDaoConfig, this);
        recordBeanDao = new RecordBeanDao(recordBeanDaoConfig, this);
        remoteDeviceBeanDao = new RemoteDeviceBeanDao(remoteDeviceBeanDaoConfig, this);
        stickerCustomBeanDao = new StickerCustomBeanDao(stickerCustomBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, letting the inherited generic methods
        // such as insert or load pick the DAO by the entity's class.
        registerDao(AudioMaterialBean.class, audioMaterialBeanDao);
        registerDao(BackgroundBean.class, backgroundBeanDao);
        registerDao(BackgroundOtherBean.class, backgroundOtherBeanDao);
        registerDao(ContactBean.class, contactBeanDao);
        registerDao(ProductBean.class, productBeanDao);
        registerDao(RecordBean.class, recordBeanDao);
        registerDao(RemoteDeviceBean.class, remoteDeviceBeanDao);
        registerDao(StickerCustomBean.class, stickerCustomBeanDao);
    }
    
    /**
     * Drops cached entities from all eight identity scopes so later loads read fresh rows;
     * database contents stay as they are.
     */
    public void clear() {
        audioMaterialBeanDaoConfig.clearIdentityScope();
        backgroundBeanDaoConfig.clearIdentityScope();
        backgroundOtherBeanDaoConfig.clearIdentityScope();
        contactBeanDaoConfig.clearIdentityScope();
        productBeanDaoConfig.clearIdentityScope();
        recordBeanDaoConfig.clearIdentityScope();
        remoteDeviceBeanDaoConfig.clearIdentityScope();
        stickerCustomBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance every time.
     */
    public AudioMaterialBeanDao getAudioMaterialBeanDao() {
        return audioMaterialBeanDao;
    }

    public BackgroundBeanDao getBackgroundBeanDao() {
        return backgroundBeanDao;
    }

    public BackgroundOtherBeanDao getBackgroundOtherBeanDao() {
        return backgroundOtherBeanDao;
    }

    public ContactBeanDao getContactBeanDao() {
        return contactBeanDao;
    }

    public ProductBeanDao getProductBeanDao() {
        return productBeanDao;
    }

    public RecordBeanDao getRecordBeanDao() {
        return recordBeanDao;
    }

    public RemoteDeviceBeanDao getRemoteDeviceBeanDao() {
        return remoteDeviceBeanDao;
    }

    public StickerCustomBeanDao getStickerCustomBeanDao() {
        return stickerCustomBeanDao;
    }

}
