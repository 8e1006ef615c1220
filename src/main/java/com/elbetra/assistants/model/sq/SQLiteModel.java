/*
 * Keeps one app-wide access point over two Room databases: a shared "ws_baby_db.db" built once in
 * the constructor for remote device and game rows, and a per-user database opened by init for
 * backgrounds, products, layers, animations and the other user content. Every call goes through
 * the same instance. Most user-database methods first check isLoadUserData; while it is false they
 * do nothing or return an empty list, null or a fresh object instead of touching the database. The
 * flag becomes true only at the end of init after a login, and logout or deleteAll reset it.
 * Copying or deleting a background also copies or removes the rows in the other tables that hold
 * its background id.
 */
package com.elbetra.assistants.model.sq;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase.Builder;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.MainModel;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.dao.AnchorAvatarEntityDao;
import com.elbetra.assistants.model.sq.dao.AnchorTextEntityDao;
import com.elbetra.assistants.model.sq.dao.BgBindLayerEntityDao;
import com.elbetra.assistants.model.sq.dao.BgEntityDao;
import com.elbetra.assistants.model.sq.dao.ColorEntityDao;
import com.elbetra.assistants.model.sq.dao.ColorLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.CoursePlayEntityDao;
import com.elbetra.assistants.model.sq.dao.GameEntityDao;
import com.elbetra.assistants.model.sq.dao.LayerAnimEntityDao;
import com.elbetra.assistants.model.sq.dao.LayerEntityDao;
import com.elbetra.assistants.model.sq.dao.PhantomEntityDao;
import com.elbetra.assistants.model.sq.dao.PhantomLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.ProductEntityDao;
import com.elbetra.assistants.model.sq.dao.PrompterEntityDao;
import com.elbetra.assistants.model.sq.dao.RemoteDeviceEntityDao;
import com.elbetra.assistants.model.sq.dao.ShootBgEntityDao;
import com.elbetra.assistants.model.sq.dao.SportEntityDao;
import com.elbetra.assistants.model.sq.dao.SportLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.TextEntityDao;
import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.CoursePlayEntity;
import com.elbetra.assistants.model.sq.enity.GameEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the DAO fields for both databases; the user-database fields stay null until the first
 * successful init and are reassigned by each later init.
 */
public class SQLiteModel {

    /**
     * Taken from the shared database in the constructor, so remote device calls work before any
     * login and are the same for every user.
     */
    private final RemoteDeviceEntityDao remoteDeviceBeanDao;
    /**
     * Also from the shared database, so game rows do not change when the user changes.
     */
    private final GameEntityDao gameEntityDao;

    /**
     * Prefix of the per-user database name; getDbName appends the user id to it.
     */
    public static final String DB_NAME_ = "ws_baby_db_";
    /**
     * Name of the shared database; the constructor appends ".db" to form the file name.
     */
    public static final String DB_NAME = "ws_baby_db";
    public static final String DEFAULT_WEB_PARENT_ID="lm_web";
    public static final String DEFAULT_SVGA_PARENT_ID="svg_default_cate";
    public static final String DEFAULT_ZIMU_PARENT_ID="zimu_default_cate";
    public static final String DEFAULT_CAMERA_PARENT_ID="camera_default_cate";
    public static final String DEFAULT_PRE_PARENT_ID="ctp_default_cate";
    public static final String DEFAULT_CLOCK_PARENT_ID="clock_default_cate";
    public static final String DEFAULT_MUSIC_PARENT_ID = "lm_music_000";
    public static final String DEFAULT_GJ_PARENT_ID = "lm_sticker_gj_000";
    public static final String DEFAULT_SPORT_PARENT_ID = "lm_sport_parent_id";



    /**
     * Volatile so that a thread in getInstance's unlocked first check never sees a reference to a
     * partly built instance.
     */
    private static volatile SQLiteModel instance = null;

    private BgEntityDao bgEntityDao;
    private ProductEntityDao productBeanDao;
    private LayerEntityDao layerEntityDao;
    private LayerAnimEntityDao layerAnimEntityDao;
    private ShootBgEntityDao shootBgEntityDao;
    private PrompterEntityDao prompterEntityDao;
    /**
     * The open per-user database; init closes the previous one before replacing it, and clearAll
     * and the transaction methods do nothing while it is null.
     */
    private MyRoomDatabase roomDatabase;
    private TextEntityDao fontEntityDao;
    private SportEntityDao sportEntityDao;
    private SportLinkBgEntityDao sportLinkBgEntityDao;
    private BgBindLayerEntityDao bgBindLayerEntityDao;
    private PhantomEntityDao phantomEntityDao;
    private ColorEntityDao colorEntityDao;
    private PhantomLinkBgEntityDao phantomLinkBgEntityDao;
    private ColorLinkBgEntityDao colorLinkBgEntityDao;
    private AnchorTextEntityDao anchorTextEntityDao;
    private AnchorAvatarEntityDao anchorAvatarEntityDao;
    private CoursePlayEntityDao coursePlayEntityDao;
    /**
     * Gate for the user database: false before init, set true only after every user DAO is
     * assigned, and set false again by logout and deleteAll.
     */
    private final AtomicBoolean isLoadUserData = new AtomicBoolean();

    private SQLiteModel() {
        // Main-thread queries are allowed, so every method in this class runs its query on the
        // calling thread.
        MyRoomDatabase build = Room.databaseBuilder(MyApp.getContext(), MyRoomDatabase.class, DB_NAME+".db").allowMainThreadQueries().build();
        remoteDeviceBeanDao = build.getRemoteDeviceEntityDao();
        gameEntityDao = build.getGameEntityDao();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads that both passed the first check from building two instances.
     */
    public static SQLiteModel getInstance() {
        if (instance == null) {
            synchronized (SQLiteModel.class) {
                if (instance == null) {
                    instance = new SQLiteModel();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化账号数据库
     */
    public void init(Context context) {
        // Returns early when no user is logged in or user data is already loaded, so repeated
        // calls do nothing until logout or deleteAll clears the flag.
        if (!UserInfo.isLogin() || isLoadUserData.get()) return;
        String dbName = getDbName();
        // Closes the database of the previous user, for example after logout and a login as
        // someone else, before the file for the current user id is opened.
        if (roomDatabase != null) {
            roomDatabase.close();
        }
        Builder<MyRoomDatabase> databaseBuilder = Room.databaseBuilder(context, MyRoomDatabase.class, dbName+".db");
        // With fallbackToDestructiveMigration, a schema version change that has no migration
        // recreates the user tables and drops their rows instead of failing to open.
        roomDatabase = databaseBuilder.allowMainThreadQueries().fallbackToDestructiveMigration().build();
        bgEntityDao = roomDatabase.getBgEntityDao();
        productBeanDao = roomDatabase.getProductEntityDao();
        layerEntityDao = roomDatabase.getLayerEntityDao();
        layerAnimEntityDao = roomDatabase.getLayerAnimEntityDao();
        shootBgEntityDao = roomDatabase.getShootBgEntityDao();
        prompterEntityDao = roomDatabase.getPrompterEntityDao();
        fontEntityDao = roomDatabase.getTextEntityDao();
        sportEntityDao = roomDatabase.getSportEntityDao();
        sportLinkBgEntityDao = roomDatabase.getSportLinkBgEntityDao();
        bgBindLayerEntityDao = roomDatabase.getBgBindLayerEntityDao();
        phantomEntityDao = roomDatabase.getPhantomEntityDao();
        phantomLinkBgEntityDao = roomDatabase.getPhantomLinkBgEntityDao();
        colorEntityDao = roomDatabase.getColorEntityDao();
        colorLinkBgEntityDao = roomDatabase.getColorLinkBgEntityDao();
        anchorTextEntityDao = roomDatabase.getAnchorTextEntityDao();
        anchorAvatarEntityDao = roomDatabase.getAnchorAvatarEntityDao();
        coursePlayEntityDao = roomDatabase.getCoursePlayEntityDao();
        // Set only after all DAOs are assigned, so a gated method that sees true never reaches a
        // null DAO from this init.
        isLoadUserData.set(true);
        LogUtils.i("Sqlite init");
        // Runs after the flag is set, so any gated method reached from here works against the new
        // database instead of returning empty.
        MainModel.initUserData();
    }

    /**
     * For user id 42 this gives "ws_baby_db_42", and init opens the file "ws_baby_db_42.db".
     */
    public String getDbName(){
        return DB_NAME_+UserInfo.getUserId();
    }

    /**
     * Reads from the shared database with no login check, so it works before init.
     */
    public RemoteDeviceEntity getRemoteDeviceBeanByAddressAndType(String address, int type) {
        return remoteDeviceBeanDao.findByAddressAndType(address, type);
    }

    public void add(RemoteDeviceEntity bean) {
        remoteDeviceBeanDao.insert(bean);
    }

    public List<RemoteDeviceEntity> getAllRemoteDeviceBean() {
        return remoteDeviceBeanDao.getAll();
    }

    /**
     * A background with an empty or null id gets the current time in millis as its id, for example
     * "1000" at clock 1000; nothing is inserted while user data is not loaded.
     */
    public void add(BgEntity b) {
        if (!isLoadUserData.get()) return;
        if(TextUtils.isEmpty(b.getBackgroundId())) {
            b.setBackgroundId(String.valueOf(System.currentTimeMillis()));
        }
        bgEntityDao.insert(b);
    }

    /**
     * Same id rule as for backgrounds: an empty background id on the product is filled with the
     * current millis before insert.
     */
    public void add(ProductEntity p){
        if (!isLoadUserData.get()) return;
        if (TextUtils.isEmpty(p.getBackgroundId())) {
            p.setBackgroundId(String.valueOf(System.currentTimeMillis()));
        }
        productBeanDao.insert(p);
    }

    /**
     * With isGroup true, products whose parent id equals the group id are removed first, then
     * every background in that group along with its bound data; with false only b and its bound
     * data are removed.
     */
    public void delete(BgEntity b,boolean isGroup) {
        if (!isLoadUserData.get()) return;
        if(isGroup){
            List<ProductEntity> products = getAdsFromId(b.getGroupId());
            if(ListUtils.isNotEmpty(products)){
                for(ProductEntity p:products){
                    delete(p);
                }
            }
            List<BgEntity> bgs = getBgsFromGroupId(b.getGroupId());
            for(BgEntity bg:bgs){
                deleteBgBindData(bg);
            }
        }else{
            deleteBgBindData(b);
        }
    }

    /**
     * Last id handed out by copyBg, so several copies in the same millisecond still get distinct,
     * increasing ids: two copies at clock 1000 get 1001 and then max(1000, 1001) + 1 = 1002.
     */
    private long lastCopyBgId = 0L;

    /**
     * The copy's id is the current millis plus one, or one past the previous copy's id. At clock
     * 1000 it gets id "1001" and selectIndex 1001. The background row is added before its bound
     * data is copied under that same id.
     */
    public void copyBg(BgEntity b){
        long bgId=Math.max(System.currentTimeMillis(), lastCopyBgId);
        BgEntity bg = b.copy();
        bg.setBackgroundId(String.valueOf((++bgId)));
        lastCopyBgId = bgId;
        bg.setSelectIndex(bgId);
        bg.setSelect(false);
        // Goes through add, so when user data is not loaded the copy is silently not stored, and
        // the bound-data copy below also stores nothing.
        SQLiteModel.getInstance().add(bg);
        // Bound rows are looked up under the source's original background id and stored under the
        // new numeric id.
        copyBgBindData(b.getBackgroundId(),bgId);
    }

    /**
     * 复制背景数据
     */
    public void copyBgBindData(String oldBgId,long newBgId){
        // Product ids and animation ids each count up from the new background id on their own: for
        // new background 1001 with two products and two animation paths, the products get "1002"
        // and "1003" and the paths also get "1002" and "1003", in their own tables.
        long adId=newBgId;
        long animId=newBgId;
        // Each bind-layer copy keeps every field from copy() except its background id.
        List<BgBindLayerEntity> bgBindLayers = SQLiteModel.getInstance().getBgBindLayerEntity(oldBgId);
        for (BgBindLayerEntity bgBindLayer : bgBindLayers) {
            BgBindLayerEntity copyBgBindLayer = bgBindLayer.copy();
            copyBgBindLayer.setBgId(String.valueOf(newBgId));
            SQLiteModel.getInstance().add(copyBgBindLayer);
        }
        // Phantom, sport and color links are read with findByBgId, one row or null per background,
        // and are copied only when present.
        PhantomLinkBgEntity phantomLinkBgEntity = SQLiteModel.getInstance().getPhantomLinkBgEntity(oldBgId);
        if (phantomLinkBgEntity != null) {
            PhantomLinkBgEntity copyPhantomLinkBgEntity = phantomLinkBgEntity.copy();
            copyPhantomLinkBgEntity.bgId = String.valueOf(newBgId);
            SQLiteModel.getInstance().add(copyPhantomLinkBgEntity);
        }
        SportLinkBgEntity sportLinkBgEntity = SQLiteModel.getInstance().getSportLinkBgEntity(oldBgId);
        if (sportLinkBgEntity != null) {
            SportLinkBgEntity copySportLinkBgEntity = sportLinkBgEntity.copy();
            copySportLinkBgEntity.bgId = String.valueOf(newBgId);
            SQLiteModel.getInstance().add(copySportLinkBgEntity);
        }
        ColorLinkBgEntity colorLinkBgEntity = SQLiteModel.getInstance().getColorLinkBgEntity(oldBgId);
        if (colorLinkBgEntity != null) {
            ColorLinkBgEntity copyColorLinkBgEntity = colorLinkBgEntity.copy();
            copyColorLinkBgEntity.bgId = String.valueOf(newBgId);
            SQLiteModel.getInstance().add(copyColorLinkBgEntity);
        }
        // Products are found by parent id equal to the old background id, the same key that
        // add(ProductEntity) fills and deleteBgBindData removes by.
        List<ProductEntity> products = SQLiteModel.getInstance().getAdsFromId(oldBgId);
        for(ProductEntity p:products){
            ProductEntity ad = p.copy();
            ad.setProductId(String.valueOf((++adId)));
            ad.setBackgroundId(String.valueOf(newBgId));
            SQLiteModel.getInstance().add(ad);
        }
        // Animation paths use the background id as their parent id, so the copies are reparented
        // to the new background.
        List<LayerAnimEntity> animPaths = SQLiteModel.getInstance().getAnimPathEntity(oldBgId);
        for(LayerAnimEntity a:animPaths){
            LayerAnimEntity animEntity = a.copy();
            animEntity.setAnimId(String.valueOf((++animId)));
            animEntity.setParentId(String.valueOf(newBgId));
            SQLiteModel.getInstance().add(animEntity);
        }
    }

    /**
     * Deletes the background row, then every row keyed by its background id: products, animation
     * paths, sport link, bind layers, phantom link and color link; layer rows in the layer table
     * are not touched here.
     */
    public void deleteBgBindData(BgEntity b){
        if (!isLoadUserData.get()) return;
        bgEntityDao.delete(b);
        List<ProductEntity> products = getAdsFromId(b.getBackgroundId());

        // An empty or missing product list skips the loop, and each product goes through
        // delete(ProductEntity) with its own gate check.
        if(ListUtils.isNotEmpty(products)){
            for(ProductEntity p:products){
                delete(p);
            }
        }
        List<LayerAnimEntity> animEntityList = getAnimPathEntity(b.getBackgroundId());
        for (LayerAnimEntity l:animEntityList){
            delete(l);
        }

        SportLinkBgEntity sportLinkBgEntity = getSportLinkBgEntity(b.getBackgroundId());
        if(sportLinkBgEntity != null) {
            delete(sportLinkBgEntity);
        }

        List<BgBindLayerEntity> bgBindLayers = SQLiteModel.getInstance().getBgBindLayerEntity(b.getBackgroundId());
        for(BgBindLayerEntity bgBindLayer : bgBindLayers){
            delete(bgBindLayer);
        }

        PhantomLinkBgEntity phantomLinkBgEntity = SQLiteModel.getInstance().getPhantomLinkBgEntity(b.getBackgroundId());
        if (phantomLinkBgEntity != null) {
            delete(phantomLinkBgEntity);
        }

        ColorLinkBgEntity colorLinkBgEntity = SQLiteModel.getInstance().getColorLinkBgEntity(b.getBackgroundId());
        if (colorLinkBgEntity != null) {
            delete(colorLinkBgEntity);
        }
    }

    /**
     * Removes only the product row; nothing else is keyed by a product here.
     */
    public void delete(ProductEntity productBean) {
        if (!isLoadUserData.get()) return;
        productBeanDao.delete(productBean);
    }

    /**
     * A null layer is ignored, and any DAO exception is printed and swallowed, so the caller gets
     * no signal that the delete failed.
     */
    public void delete(LayerEntity layer) {
        if (!isLoadUserData.get() || layer == null) return;
        try {
            layerEntityDao.delete(layer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<BgEntity> getAllBgs() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return bgEntityDao.getAll();
    }

    public List<BgEntity> getBgsFromGroupId(String groupId){
        if (!isLoadUserData.get()) return new ArrayList<>();
        return bgEntityDao.findByGroupId(groupId);
    }

    /**
     * The parent id may be a background id, as in copy and delete, or a group id, as in group
     * delete.
     */
    public List<ProductEntity> getAdsFromId(String parentId){
        if (!isLoadUserData.get()) return new ArrayList<>();
        return productBeanDao.findByParentId(parentId);
    }

    public List<ProductEntity> getAllProductBean() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return productBeanDao.getAll();
    }

    /**
     * 获取背景
     */
    public BgEntity getBackgroundBean(String bgId) {
        // Returns null when user data is not loaded or when bgId is null or empty, without
        // querying.
        if (!isLoadUserData.get()) return null;
        if (TextUtils.isEmpty(bgId)) {
            return null;
        }
        return bgEntityDao.findByBgId(bgId);
    }

    /**
     * Insert failures are printed and swallowed, so the caller cannot tell whether the layer was
     * stored.
     */
    public void add(LayerEntity l) {
        if (!isLoadUserData.get()) return;
        try {
            layerEntityDao.insert(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties every table of the user database but keeps it open and leaves the flag as it is; the
     * shared database is untouched.
     */
    public void clearAll() {
        if (roomDatabase != null) {
            roomDatabase.clearAllTables();
        }
    }

    /**
     * Starts a transaction of the user database (nothing before any init). endTransaction ends the
     * one this thread holds, keeping its changes only after setTransactionSuccessful.
     */
    public void beginTransaction() {
        // Does nothing before the first init; calls on the same thread may nest, which Room
        // tracks.
        if (roomDatabase != null) {
            roomDatabase.beginTransaction();
        }
    }

    public void setTransactionSuccessful() {
        // Ignored when this thread holds no transaction, so an unmatched call does not throw.
        if (roomDatabase != null && roomDatabase.inTransaction()) {
            roomDatabase.setTransactionSuccessful();
        }
    }

    public void endTransaction() {
        // The inTransaction check makes an extra endTransaction a no-op instead of an error.
        if (roomDatabase != null && roomDatabase.inTransaction()) {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Clears the tables, closes the database and drops the flag, so the next init after login
     * opens it again; the closed reference stays in roomDatabase until then.
     */
    public void deleteAll() {
        clearAll();
        if (roomDatabase != null) {
            roomDatabase.close();
        }
        isLoadUserData.set(false);
    }

    /**
     * Only clears the flag; the user database stays open until the next init closes it.
     */
    public void logout(){
        isLoadUserData.set(false);
    }


    //按是否录播获取背景分组
    public List<BgEntity> getBgGroups(boolean isRecord) {
        // Maps true to type 1 (recorded) and false to type 0 (live).
        return getBgGroups(isRecord ? 1 : 0);
    }

    /**
     * Has no gate check, so it relies on init having assigned bgEntityDao.
     */
    public List<BgEntity> getAllBgGroups() {
        return bgEntityDao.getAllGroup();
    }

    /**
     * Type -1 returns empty at once; 1 keeps groups with isRecord set, 0 keeps those without, and
     * any other value falls through both branches to an empty list; any exception also gives an
     * empty list.
     */
    public List<BgEntity> getBgGroups(int type) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        if (type == -1) return new ArrayList<>();
        try {
            List<BgEntity> data = new ArrayList<>();
            List<BgEntity> list = getAllBgGroups();
            if (type == 1) {
                for (BgEntity b : list) {
                    if (b.isRecord) {
                        data.add(b);
                    }
                }
            } else if (type == 0){
                for (BgEntity b : list) {
                    if (!b.isRecord){
                        data.add(b);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same filter as getBgGroups(int), applied to every background instead of only group rows.
     */
    public List<BgEntity> getBgs(int type) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        if (type == -1) return new ArrayList<>();
        try {
            List<BgEntity> data = new ArrayList<>();
            List<BgEntity> list = bgEntityDao.getAll();
            if (type == 1) {
                for (BgEntity b : list) {
                    if (b.isRecord) {
                        data.add(b);
                    }
                }
            } else if (type == 0){
                for (BgEntity b : list) {
                    if (!b.isRecord){
                        data.add(b);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * @param type 1录播 0直播
     */
    public List<BgEntity> getBgByName(String bgName, int type) {
        // An empty or null name returns an empty list without a query.
        if (!isLoadUserData.get()|| TextUtils.isEmpty(bgName)) return new ArrayList<>();
        try {
            List<BgEntity> data = new ArrayList<>();
            // Wraps the text in % so that a LIKE match finds names that contain it, for example
            // "sun" becomes "%sun%".
            String searchQuery = "%"+bgName+"%";
            List<BgEntity> list = bgEntityDao.findByBgName(searchQuery);
            // A type other than 1 or 0 leaves the result empty.
            if (type == 1) {
                for (BgEntity b : list) {
                    if (b.isRecord) {
                        data.add(b);
                    }
                }
            } else if (type == 0){
                for (BgEntity b : list) {
                    if (!b.isRecord){
                        data.add(b);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    /**
     * @param type 1录播 0直播
     */
    public List<BgEntity> getBgByName(String bgName, int type, String parendId) {
        // Same as the two-argument search, but the DAO query also receives the parent id, which is
        // passed through unchanged.
        if (!isLoadUserData.get()|| TextUtils.isEmpty(bgName)) return new ArrayList<>();
        try {
            List<BgEntity> data = new ArrayList<>();
            String searchQuery = "%"+bgName+"%";
            List<BgEntity> list = bgEntityDao.findByBgName(parendId,searchQuery);
            if (type == 1) {
                for (BgEntity b : list) {
                    if (b.isRecord) {
                        data.add(b);
                    }
                }
            } else if (type == 0){
                for (BgEntity b : list) {
                    if (!b.isRecord){
                        data.add(b);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Deletes each bind-layer row of the background through delete(BgBindLayerEntity); the list is
     * empty while user data is not loaded.
     */
    public void deleteBgBindLayerEntity(String bgId){
        List<BgBindLayerEntity> list = getBgBindLayerEntity(bgId);
        for (BgBindLayerEntity e : list) {
            SQLiteModel.getInstance().delete(e);
        }
    }
    /**
     * Unlike getBgGroups(int), every type other than 1, including -1, returns the live
     * (non-record) groups.
     */
    public List<BgEntity> getRemoteDefaultBgGroups(int type) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            List<BgEntity> data = new ArrayList<>();
            List<BgEntity> list = bgEntityDao.getAllGroup();
            if (type == 1) {
                for (BgEntity b : list) {
                    if (b.isRecord) {
                        data.add(b);
                    }
                }
            } else {
                for (BgEntity b : list) {
                    if (!b.isRecord){
                        data.add(b);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    /**
     * Any query failure becomes an empty list, so an empty result can also mean an error.
     */
    public List<LayerEntity> getLayerByParentId(String parentId) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            return  layerEntityDao.findByParentIdASC(parentId);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same as getLayerByParentId but queries findByParentId instead of findByParentIdASC.
     */
    public List<LayerEntity> getLayerByParentIdDesc(String parentId) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            return  layerEntityDao.findByParentId(parentId);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }


    public List<LayerEntity> getLayerByType(int type) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            return layerEntityDao.findByType(type);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns a new empty LayerEntity when user data is not loaded, but null when the query
     * throws, so callers must handle both.
     */
    public LayerEntity getLayerById(String layerId, String parentId) {
        if (!isLoadUserData.get()) return new LayerEntity();
        try {
            return layerEntityDao.findById(layerId, parentId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the two-argument form, this returns null when user data is not loaded.
     */
    public LayerEntity getLayerById(String layerId) {
        if (!isLoadUserData.get()) return null;
        try {
            return layerEntityDao.findByLayerId(layerId);
        } catch (Exception e) {
            return null;
        }
    }

    public List<LayerEntity> getLayerByTag(String tag) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            return layerEntityDao.findByTag(tag);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    public List<LayerEntity> getAllLayer() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            return layerEntityDao.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Parent id here is a background id, as used by the copy and delete cascades.
     */
    public List<LayerAnimEntity> getAnimPathEntity(String parentId) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return layerAnimEntityDao.findByParentId(parentId);
    }

    public void add(LayerAnimEntity entity) {
        if (!isLoadUserData.get()) return;
        try {
            layerAnimEntityDao.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(LayerAnimEntity entity) {
        if (!isLoadUserData.get()) return;
        layerAnimEntityDao.delete(entity);
    }


    public List<LayerAnimEntity> getAllAnimPaths() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return layerAnimEntityDao.getAll();
    }

    public List<ShootBgEntity> getShootBgs(){
        // Uses the fixed parent id "lm_shoot_parent_id".
        return getShootBgs("lm_shoot_parent_id");
    }
    public List<ShootBgEntity> getShootBgs(String parentId){
        if (!isLoadUserData.get()) return new ArrayList<>();
        return shootBgEntityDao.findByParentId(parentId);
    }

    public void add(ShootBgEntity b) {
        if (!isLoadUserData.get()) return;
        shootBgEntityDao.insert(b);
    }

    public void delete(ShootBgEntity b) {
        // A null entity is ignored instead of being passed to the DAO.
        if (!isLoadUserData.get()|| b == null) return;
        shootBgEntityDao.delete(b);
    }

    /**
     * prompter
     */
    public List<PrompterEntity> getAllPrompter() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return prompterEntityDao.getAll();
    }

    public void add(PrompterEntity b) {
        if (!isLoadUserData.get()) return;
        prompterEntityDao.insert(b);
    }

    public void delete(PrompterEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        prompterEntityDao.delete(b);
    }

    /**
     * Returns a new PrompterEntity instead of null when user data is not loaded; the DAO result
     * itself may still be null.
     */
    public PrompterEntity getPrompterEntity(long prompterId) {
        if (!isLoadUserData.get()) return new PrompterEntity();
        return prompterEntityDao.findById(prompterId);
    }


    /**
     * font
     */
    public List<TextEntity> getAllFonts() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return fontEntityDao.getAll();
    }

    public List<TextEntity> getFontsByParentId(String id) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return fontEntityDao.getTextsByParentId(id);
    }

    public void add(TextEntity b) {
        if (!isLoadUserData.get()) return;
        fontEntityDao.insert(b);
    }

    public void delete(TextEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        fontEntityDao.delete(b);
    }

    public TextEntity getFontEntity(String id) {
        // Returns a new TextEntity while user data is not loaded, otherwise whatever the DAO
        // returns for that text id.
        if (!isLoadUserData.get()) return new TextEntity();
        return fontEntityDao.findByTextId(id);
    }

    public List<SportEntity> getAllSport() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return sportEntityDao.getAll();
    }

    public void add(SportEntity b) {
        if (!isLoadUserData.get()) return;
        try {
            sportEntityDao.insert(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the sport and then its direct children, the rows whose parent id equals its sport
     * id; each child is deleted through the DAO directly, so grandchildren are not removed.
     */
    public void delete(SportEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        sportEntityDao.delete(b);
        List<SportEntity> list = getSportEntityByParentId(b.getSportId());
        for (SportEntity s : list) {
            sportEntityDao.delete(s);
        }
    }

    public SportEntity getSportEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return sportEntityDao.findBySportId(id);
    }

    public List<SportEntity> getSportEntityByParentId(String id) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return sportEntityDao.findByParentId(id);
    }

    public void add(SportLinkBgEntity b) {
        if (!isLoadUserData.get()) return;
        sportLinkBgEntityDao.insert(b);
    }

    public void delete(SportLinkBgEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        sportLinkBgEntityDao.delete(b);
    }

    /**
     * One sport link per background id, looked up by findByBgId; null while user data is not
     * loaded.
     */
    public SportLinkBgEntity getSportLinkBgEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return sportLinkBgEntityDao.findByBgId(id);
    }

    public List<SportLinkBgEntity> getAllSportLinkBgEntity() {
        // Returns null rather than an empty list while user data is not loaded, unlike most list
        // getters here.
        if (!isLoadUserData.get()) return null;
        return sportLinkBgEntityDao.getAll();
    }

    public void add(BgBindLayerEntity b) {
        if (!isLoadUserData.get()) return;
        // Insert failures are printed and logged with the message, then swallowed.
        try {
            bgBindLayerEntityDao.insert(b);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("add BgBindLayerEntity err "+e.getMessage());
        }

    }

    public void delete(BgBindLayerEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        bgBindLayerEntityDao.delete(b);
    }

    public List<BgBindLayerEntity> getAllBgBindLayer() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return bgBindLayerEntityDao.getAll();
    }

    public List<BgBindLayerEntity> getBgBindLayerEntity(String bgId) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return bgBindLayerEntityDao.findByBgId(bgId);
    }

    /**
     * Turns each bind row of the background into a LayerEntity through toLayerEntity; an empty
     * result, including when user data is not loaded, returns the new empty list at once.
     */
    public List<LayerEntity> getBgBindLayerEntity1(String bgId) {
        List<BgBindLayerEntity> entities = getBgBindLayerEntity(bgId);
        List<LayerEntity> list = new ArrayList<>();
        if (entities.isEmpty()) {
            return list;
        }
        for(BgBindLayerEntity b: entities){
            list.add(b.toLayerEntity());
        }
        return list;
    }

    public List<BgBindLayerEntity> getBgBindLayerEntityByType(int type) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        try {
            // Query errors are printed and turned into an empty list.
            return bgBindLayerEntityDao.findByType(type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<PhantomEntity> getAllPhantom() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return phantomEntityDao.getAll();
    }

    public void add(PhantomEntity b) {
        if (!isLoadUserData.get()) return;
        phantomEntityDao.insert(b);
    }

    public void delete(PhantomEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        phantomEntityDao.delete(b);
    }

    /**
     * Null while user data is not loaded, otherwise the DAO's lookup by phantom id.
     */
    public PhantomEntity getPhantomEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return phantomEntityDao.findById(id);
    }

    public List<PhantomEntity> getPhantomEntityByParentId(String id) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return phantomEntityDao.findByParentId(id);
    }

    public List<ColorEntity> getAllColors() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return colorEntityDao.getAll();
    }

    public void add(ColorEntity b) {
        if (!isLoadUserData.get()) return;
        colorEntityDao.insert(b);
    }

    public void delete(ColorEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        colorEntityDao.delete(b);
    }

    public ColorEntity getColorEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return colorEntityDao.findById(id);
    }

    public List<ColorEntity> getColorEntityByParentId(String id) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return colorEntityDao.findByParentId(id);
    }

    public void add(PhantomLinkBgEntity b) {
        if (!isLoadUserData.get()) return;
        phantomLinkBgEntityDao.insert(b);
    }

    public void delete(PhantomLinkBgEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        phantomLinkBgEntityDao.delete(b);
    }

    /**
     * At most one phantom link per background id, used by the copy and delete cascades.
     */
    public PhantomLinkBgEntity getPhantomLinkBgEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return phantomLinkBgEntityDao.findByBgId(id);
    }


    public List<PhantomLinkBgEntity> getAllPhantomLinkBgEntity() {
        // Returns null instead of an empty list while user data is not loaded.
        if (!isLoadUserData.get()) return null;
        return phantomLinkBgEntityDao.getAll();
    }

    public void add(ColorLinkBgEntity b) {
        if (!isLoadUserData.get()) return;
        colorLinkBgEntityDao.insert(b);
    }

    public void delete(ColorLinkBgEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        colorLinkBgEntityDao.delete(b);
    }

    /**
     * At most one color link per background id, found through findByBgId.
     */
    public ColorLinkBgEntity getColorLinkBgEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return colorLinkBgEntityDao.findByBgId(id);
    }

    public List<ColorLinkBgEntity> getAllColorLinkBgEntity() {
        // Returns null instead of an empty list while user data is not loaded.
        if (!isLoadUserData.get()) return null;
        return colorLinkBgEntityDao.getAll();
    }

    public void add(AnchorTextEntity b) {
        if (!isLoadUserData.get()) return;
        anchorTextEntityDao.insert(b);
        // Runs RemoteControlHelper.syncAllAnchorText after every insert that passes the gate.
        RemoteControlHelper.syncAllAnchorText();
    }

    public void delete(AnchorTextEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        anchorTextEntityDao.delete(b);
        // Also calls the sync after a delete, so inserts and deletes both trigger it.
        RemoteControlHelper.syncAllAnchorText();
    }

    public List<AnchorTextEntity> getAnchorTextList(String parendId) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return anchorTextEntityDao.findByParentId(parendId);
    }

    public AnchorTextEntity getAnchorText(String id) {
        if (!isLoadUserData.get()) return null;
        return anchorTextEntityDao.findByTextId(id);
    }

    public List<AnchorTextEntity> getAllAnchorTextEntitys() {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return anchorTextEntityDao.getAll();
    }

    public List<AnchorAvatarEntity> getAnchorAvatarList(String parendId) {
        if (!isLoadUserData.get()) return new ArrayList<>();
        return anchorAvatarEntityDao.findByParentId(parendId);
    }

    public void add(AnchorAvatarEntity b) {
        if (!isLoadUserData.get()) return;
        anchorAvatarEntityDao.insert(b);
    }

    public void delete(AnchorAvatarEntity b) {
        if (!isLoadUserData.get() || b == null) return;
        anchorAvatarEntityDao.delete(b);
    }

    public AnchorAvatarEntity getAnchorAvatarEntity(String id) {
        if (!isLoadUserData.get()) return null;
        return anchorAvatarEntityDao.findByAvatarId(id);
    }

    /**
     * Game methods use the shared database with no gate, so they work before login and are
     * unaffected by logout or deleteAll.
     */
    public List<GameEntity> getAllGameList() {
        return gameEntityDao.getAll();
    }

    public List<GameEntity> getGameList(String parendId) {
        return gameEntityDao.findByParentId(parendId);
    }

    public void add(GameEntity b) {
        gameEntityDao.insert(b);
    }

    public void delete(GameEntity b) {
        gameEntityDao.delete(b);
    }

    public GameEntity getGameEntity(String id) {
        return gameEntityDao.findById(id);
    }


    /**
     * Course play rows live in the user database but are not gated, so these methods need init to
     * have run, because the DAO field is assigned only there.
     */
    public void add(CoursePlayEntity b) {
        coursePlayEntityDao.insert(b);
    }

    public void delete(CoursePlayEntity b) {
        coursePlayEntityDao.delete(b);
    }

    /**
     * Looks up by course id with no gate; the result comes straight from the DAO.
     */
    public CoursePlayEntity getCoursePlayEntity(String courseId) {
        return coursePlayEntityDao.findByCourseId(courseId);
    }
}
