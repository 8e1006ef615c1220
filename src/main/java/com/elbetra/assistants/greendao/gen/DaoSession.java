package com.elbetra.assistants.greendao.gen;

import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.BackgroundOtherBean;
import com.elbetra.assistants.Enity.ContactBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.Enity.RecordBean;
import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.Enity.StickerCustomBean;

import j.a.a.c_2;
import j.a.a.j.d_2;
import j.a.a.k.a;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends c_2 {

    /**
     * One config per DAO, each taken from daoConfigMap in the constructor. clear() must list every
     * one of these fields, or that config is skipped.
     */
    private final a audioMaterialBeanDaoConfig;
    private final a backgroundBeanDaoConfig;
    private final a backgroundOtherBeanDaoConfig;
    private final a contactBeanDaoConfig;
    private final a productBeanDaoConfig;
    private final a recordBeanDaoConfig;
    private final a remoteDeviceBeanDaoConfig;
    private final a stickerCustomBeanDaoConfig;

    private final AudioMaterialBeanDao audioMaterialBeanDao;
    private final BackgroundBeanDao backgroundBeanDao;
    private final BackgroundOtherBeanDao backgroundOtherBeanDao;
    private final ContactBeanDao contactBeanDao;
    private final ProductBeanDao productBeanDao;
    private final RecordBeanDao recordBeanDao;
    private final RemoteDeviceBeanDao remoteDeviceBeanDao;
    private final StickerCustomBeanDao stickerCustomBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the eight DAO classes. A missing key makes get
     * return null, and the clone call then throws NullPointerException. This constructor only
     * reads from the map.
     */
    public DaoSession(j.a.a.i.a db, d_2 identityScopeType, Map<Class<? extends j.a.a.a<?, ?>>,
            a> daoConfigMap) {
        super(db);

        // All eight configs receive the same identityScopeType. It is passed to the clone, never
        // to the map's own entry.
        audioMaterialBeanDaoConfig = daoConfigMap.get(AudioMaterialBeanDao.class).clone();
        audioMaterialBeanDaoConfig.e(identityScopeType);

        backgroundBeanDaoConfig = daoConfigMap.get(BackgroundBeanDao.class).clone();
        backgroundBeanDaoConfig.e(identityScopeType);

        backgroundOtherBeanDaoConfig = daoConfigMap.get(BackgroundOtherBeanDao.class).clone();
        backgroundOtherBeanDaoConfig.e(identityScopeType);

        contactBeanDaoConfig = daoConfigMap.get(ContactBeanDao.class).clone();
        contactBeanDaoConfig.e(identityScopeType);

        productBeanDaoConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productBeanDaoConfig.e(identityScopeType);

        recordBeanDaoConfig = daoConfigMap.get(RecordBeanDao.class).clone();
        recordBeanDaoConfig.e(identityScopeType);

        remoteDeviceBeanDaoConfig = daoConfigMap.get(RemoteDeviceBeanDao.class).clone();
        remoteDeviceBeanDaoConfig.e(identityScopeType);

        stickerCustomBeanDaoConfig = daoConfigMap.get(StickerCustomBeanDao.class).clone();
        stickerCustomBeanDaoConfig.e(identityScopeType);

        // DAOs are built only after every config is set up. Each receives this session before the
        // constructor finishes, so fields assigned later are still null at that point. A DAO
        // constructor must not reach for the getters of this class.
        audioMaterialBeanDao = new AudioMaterialBeanDao(audioMaterialBeanDaoConfig, this);
        backgroundBeanDao = new BackgroundBeanDao(backgroundBeanDaoConfig, this);
        backgroundOtherBeanDao = new BackgroundOtherBeanDao(backgroundOtherBeanDaoConfig, this);
        contactBeanDao = new ContactBeanDao(contactBeanDaoConfig, this);
        productBeanDao = new ProductBeanDao(productBeanDaoConfig, this);
        recordBeanDao = new RecordBeanDao(recordBeanDaoConfig, this);
        remoteDeviceBeanDao = new RemoteDeviceBeanDao(remoteDeviceBeanDaoConfig, this);
        stickerCustomBeanDao = new StickerCustomBeanDao(stickerCustomBeanDaoConfig, this);

        // Registration comes after construction, so no null DAO is registered. The entity class is
        // the key, one DAO per entity type.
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
     * Covers the same eight configs the constructor builds, in field order. A new DAO needs its
     * config added here too.
     */
    public void clear() {
        audioMaterialBeanDaoConfig.a();
        backgroundBeanDaoConfig.a();
        backgroundOtherBeanDaoConfig.a();
        contactBeanDaoConfig.a();
        productBeanDaoConfig.a();
        recordBeanDaoConfig.a();
        remoteDeviceBeanDaoConfig.a();
        stickerCustomBeanDaoConfig.a();
    }

    /**
     * Each getter returns the single instance built in the constructor, the same object on every
     * call.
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
