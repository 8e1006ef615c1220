/*
 * Keeps one lazily created repository over the app's greenDAO session and offers queries, inserts,
 * updates and deletes for backgrounds, products, audio materials, stickers and remote devices.
 * Startup routines seed default audio materials, backgrounds and products, clear background paths
 * whose files are gone, put ungrouped backgrounds into one group, and drop products whose files
 * are missing. They read through the list getters, write back through this same instance and
 * report through CompleteCallback. Many updates first look a row up by its string id
 * (backgroundId, productId, audioId) and write only when exactly one row matches, but the write
 * itself goes by the entity's primary key.
 */
package com.elbetra.assistants.util;

import android.content.Context;

import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.Enity.RemoteDeviceBean;
import com.elbetra.assistants.Enity.StickerCustomBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.greendao.gen.AudioMaterialBeanDao;
import com.elbetra.assistants.greendao.gen.BackgroundBeanDao;
import com.elbetra.assistants.greendao.gen.DaoSession;
import com.elbetra.assistants.greendao.gen.ProductBeanDao;
import com.elbetra.assistants.greendao.gen.RemoteDeviceBeanDao;
import com.elbetra.assistants.greendao.gen.StickerCustomBeanDao;
import com.lormevo.android.util.AppFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态资源统一数据仓库：作用于背景、商品以及音效素材等资源数据的增删改查操作
 * 单例模式
 */
public class ResourceRepository {

    /**
     * The session and the five DAOs kept below are set once in the private constructor and used by
     * every method, so MyApp.instance must already hold a DAO session before the first getInstance
     * call.
     */
    DaoSession daoSession;
    BackgroundBeanDao backgroundBeanDao;
    ProductBeanDao productBeanDao;
    AudioMaterialBeanDao audioMaterialBeanDao;
    StickerCustomBeanDao stickerCustomBeanDao;
    RemoteDeviceBeanDao remoteDeviceBeanDao;

    private ResourceRepository() {
        daoSession = MyApp.instance.getDaoSession();
        // The contact and record DAOs are fetched here but their results are discarded; only the
        // five DAOs below are kept in fields.
        daoSession.getContactBeanDao();
        daoSession.getRecordBeanDao();
        backgroundBeanDao = daoSession.getBackgroundBeanDao();
        productBeanDao = daoSession.getProductBeanDao();
        audioMaterialBeanDao = daoSession.getAudioMaterialBeanDao();
        stickerCustomBeanDao = daoSession.getStickerCustomBeanDao();
        remoteDeviceBeanDao = daoSession.getRemoteDeviceBeanDao();
    }

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static ResourceRepository instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building a repository.
     */
    public static ResourceRepository getInstance() {
        if (instance == null) {
            synchronized (ResourceRepository.class) {
                if (instance == null) {
                    instance = new ResourceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 插入默认的音频素材
     *
     * 可能会出现重复插入默认音频素材的情况，在插入前需要校验避免重复
     */
    public void insertDefaultAudioMaterials(CompleteCallback callback) {
        // Nine built-in entries, all marked selected, with selectIndex 0 to 8 in list order so
        // getSelectedAudioMaterials returns them in this order.
        List<AudioMaterialBean> list = new ArrayList<>();
        AudioMaterialBean bean = new AudioMaterialBean();
        bean.setMp3Path("assets_aiyiyayi_1.mp3");
        bean.setIsSelect(true);
        // The display name is given as a Unicode escape, while the other eight names are written
        // directly.
        bean.setRemarkName("\u7231\u54bf\u5440\u54bf\u5440");
        // The id is System.nanoTime() plus a per-entry offset from 1 to 9, so entries built within
        // the same clock tick still get distinct keys. The id and audioId read the clock
        // separately, so the two numbers of one bean may differ.
        bean.setId(System.nanoTime() + 1);
        // The expression is evaluated left to right, so the long and the int are added before the
        // string is joined. A clock reading of 5000 gives "5001", not "50001".
        bean.setAudioId(System.nanoTime() + 1 + "");
        bean.setSelectIndex(0);
        list.add(bean);
        AudioMaterialBean bean2 = new AudioMaterialBean();
        bean2.setMp3Path("assets_da_lian_2.mp3");
        bean2.setIsSelect(true);
        bean2.setRemarkName("打脸");
        bean2.setId(System.nanoTime() + 2);
        bean2.setAudioId(System.nanoTime() + 2 + "");
        bean2.setSelectIndex(1);
        list.add(bean2);
        AudioMaterialBean bean3 = new AudioMaterialBean();
        bean3.setMp3Path("assets_daxiao.mp3");
        bean3.setIsSelect(true);
        bean3.setRemarkName("观众大笑");
        bean3.setId(System.nanoTime() + 3);
        bean3.setAudioId(System.nanoTime() + 3 + "");
        bean3.setSelectIndex(2);
        list.add(bean3);
        AudioMaterialBean bean4 = new AudioMaterialBean();
        bean4.setMp3Path("assets_guanzhu.mp3");
        bean4.setIsSelect(true);
        bean4.setRemarkName("给大哥点点关注");
        bean4.setId(System.nanoTime() + 4);
        bean4.setAudioId(System.nanoTime() + 4 + "");
        bean4.setSelectIndex(3);
        list.add(bean4);
        AudioMaterialBean bean5 = new AudioMaterialBean();
        bean5.setMp3Path("assets_jialebi.mp3");
        bean5.setIsSelect(true);
        bean5.setRemarkName("加勒比海盗");
        bean5.setId(System.nanoTime() + 5);
        bean5.setAudioId(System.nanoTime() + 5 + "");
        bean5.setSelectIndex(4);
        list.add(bean5);
        AudioMaterialBean bean6 = new AudioMaterialBean();
        bean6.setMp3Path("assets_memeda.mp3");
        bean6.setIsSelect(true);
        bean6.setRemarkName("么么哒");
        bean6.setId(System.nanoTime() + 6);
        bean6.setAudioId(System.nanoTime() + 6 + "");
        bean6.setSelectIndex(5);
        list.add(bean6);
        AudioMaterialBean bean7 = new AudioMaterialBean();
        bean7.setMp3Path("assets_nibiexiao.mp3");
        bean7.setIsSelect(true);
        bean7.setRemarkName("你别笑");
        bean7.setId(System.nanoTime() + 7);
        bean7.setAudioId(System.nanoTime() + 7 + "");
        bean7.setSelectIndex(6);
        list.add(bean7);
        AudioMaterialBean bean8 = new AudioMaterialBean();
        bean8.setMp3Path("assets_xiaopengyou.mp3");
        bean8.setIsSelect(true);
        bean8.setRemarkName("小朋友");
        bean8.setId(System.nanoTime() + 8);
        bean8.setAudioId(System.nanoTime() + 8 + "");
        bean8.setSelectIndex(7);
        list.add(bean8);
        AudioMaterialBean bean9 = new AudioMaterialBean();
        bean9.setMp3Path("assets_zhangsheng.mp3");
        bean9.setIsSelect(true);
        bean9.setRemarkName("掌声");
        bean9.setId(System.nanoTime() + 9);
        bean9.setAudioId(System.nanoTime() + 9 + "");
        bean9.setSelectIndex(8);
        list.add(bean9);
        // 判断是否已经插入过
        for (int i = 0; i < list.size(); i++) {
            // findAudioMaterialByMp3Path returns null both when no row has this path and when two
            // or more rows share it, and an insert happens in either case. A second run therefore
            // skips each asset path that is already stored exactly once.
            if (ResourceRepository.getInstance().findAudioMaterialByMp3Path(list.get(i).getMp3Path()) == null) {
                ResourceRepository.getInstance().insertAudioMaterial(list.get(i));
            }
        }
        // There is no try here, so an exception from a DAO call leaves this method before the
        // callback runs.
        if (callback != null) {
            callback.complete();
        }
    }

    /**
     * 清理本地无法正常使用的背景资源图片路径为空("")
     */
    public void clearInvalidBackgroundPaths(CompleteCallback callback) {
        try {
            // getAllBackgrounds returns null if its query throws, which the guard below covers.
            // Its list is freshly loaded because that getter calls detachAll first.
            List<BackgroundBean> list = ResourceRepository.getInstance().getAllBackgrounds();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    BackgroundBean backgroundBean = list.get(j);
                    if (backgroundBean != null && backgroundBean.getPath() != null) {
                        // A background whose file check fails keeps its row; only its path is
                        // cleared to "". That write happens only when exactly one row carries the
                        // bean's backgroundId, as updateBackgroundPath requires.
                        if (!BitmapSaver.fileExists(backgroundBean.getPath())) { // 如果指定路径的资源不存在
                            // 那么清理背景使用中已丢失的资源的路径
                            ResourceRepository.getInstance().updateBackgroundPath(backgroundBean, "");
                        }
                    }
                }
            }
            // The callback also runs from the catch block, so the caller continues to its next
            // step whether or not the scan failed.
            if (callback != null) {
                callback.complete();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.complete();
            }
        }
    }

    /**
     * 分配默认的背景分组
     */
    public void assignDefaultBackgroundGroups(CompleteCallback callback) {
        try {
            List<BackgroundBean> list = ResourceRepository.getInstance().getAllBackgrounds();
            if (list != null && list.size() > 0) {
                // A single clock reading serves the whole pass, so every background with a null
                // groupId ends up in the same group. Its groupId string and groupSelectIndex share
                // one number: a reading of 7000 gives groupId "7000" and groupSelectIndex 7000.
                long groupIndex = System.nanoTime();
                for (int j = 0; j < list.size(); j++) {
                    BackgroundBean backgroundBean = list.get(j);
                    if (backgroundBean.getGroupId() == null) {
                        // 分配默认的背景分组
                        if (backgroundBean.getBackgroundId() == null) {
                            // A backgroundId is set only where it is missing. The row is then
                            // written by its primary key, so a new backgroundId is stored too.
                            backgroundBean.setBackgroundId(System.nanoTime() + "");
                        }
                        backgroundBean.setGroupId(groupIndex + "");
                        backgroundBean.setGroupName("默认图组");
                        backgroundBean.setGroupSelectIndex(groupIndex);
                        // The write goes straight through the DAO by primary key, skipping the
                        // single-match check that updateBackground makes on backgroundId.
                        backgroundBeanDao.update(backgroundBean);
                    }
                }
            }
            // Rows that already had a groupId are left as they are. The callback runs on both the
            // normal and the exception path.
            if (callback != null) {
                callback.complete();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.complete();
            }
        }
    }

    /**
     * 清理无效数据中的商品
     */
    public void cleanupInvalidProducts(CompleteCallback callback) {
        try {
            List<ProductBean> list = ResourceRepository.getInstance().getAllProducts();
            if (list != null && list.size() > 0) {
                // 无效的商品路径列表
                List<ProductBean> invalidPathList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ProductBean productBean = list.get(i);
                    // 判断此路径是否存在
                    if (productBean != null && productBean.getPath() != null) {
                        if (!BitmapSaver.fileExists(productBean.getPath())) { // 如果指定路径的文件不存在
                            // 将此路径记录下来，等待下一步删除
                            invalidPathList.add(productBean);
                        }
                    }
                }
                // 删除无效的商品，并清理背景中对这些商品的引用
                if (invalidPathList.size() > 0) {
                    for (int i = 0; i < invalidPathList.size(); i++) {
                        // The id starts as "", so the background pass below still runs with a
                        // defined value if reading or deleting the product throws.
                        String productIdTmp = "";
                        try {
                            // 获取指定的无效商品路径实体
                            ProductBean productBean = invalidPathList.get(i);
                            productIdTmp = productBean.getProductId();
                            // 删除此商品
                            if (productBean.getId() == null) {
                                // greenDAO deletes by primary key, so a key is filled in before
                                // the call when the entity has none.
                                productBean.setId(System.nanoTime());
                            }
                            ResourceRepository.getInstance().deleteProduct(productBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 清理背景中对已删除商品的引用，并同步背景的商品路径
                        List<BackgroundBean> backgroundBeans = ResourceRepository.getInstance().getAllBackgrounds();
                        if (backgroundBeans != null && backgroundBeans.size() > 0) {
                            for (int m = 0; m < backgroundBeans.size(); m++) {
                                BackgroundBean backgroundBean = backgroundBeans.get(m);
                                if (backgroundBean.getId() == null) {
                                    backgroundBean.setId(System.nanoTime());
                                }
                                if (backgroundBean != null && backgroundBean.getProductIds() != null) {
                                    String productIds = backgroundBean.getProductIds();
                                    // contains is only a substring test used as a quick filter.
                                    // removeProductId then drops whole ids that match exactly: for
                                    // productIds "12,123" and id "12" the filter passes and the
                                    // result is "123".
                                    if (productIds != null && productIds.contains(productIdTmp)) {
                                        // 删除指定的商品id信息
                                        productIds = removeProductId(productIds, productIdTmp);
                                        backgroundBean.setProductIds(productIds);
                                        // 同步更新关联的商品路径
                                        if (backgroundBean.getId() == null) {
                                            backgroundBean.setId(System.nanoTime());
                                        }
                                        // productPaths is rebuilt from the remaining ids on the
                                        // bean only. saveBackground then writes the whole row with
                                        // insertOrReplace by primary key.
                                        ResourceRepository.getInstance().updateBackgroundProductPaths(backgroundBean, productIds);
                                        ResourceRepository.getInstance().saveBackground(backgroundBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (callback != null) {
                callback.complete();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.complete();
            }
        }
    }

    /**
     * Splits the list on commas, drops empty pieces and every exact match of productId, and joins
     * the rest in their original order with no leading or trailing comma. For example, removing
     * "5" from ",5,7,,5" gives "7", and removing it from "5" gives "".
     */
    private static String removeProductId(String productIds, String productId) {
        StringBuilder sb = new StringBuilder();
        for (String id : productIds.split(",")) {
            if (!id.isEmpty() && !id.equals(productId)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /**
     * 初始化默认的背景与商品数据
     */
    public void initDefaultData(Context context, CompleteCallback callback) {
        try {
            // The stored code 4 marks the seeding as done. Any other value, including the default
            // -1 when nothing is stored yet, runs the block again.
            int initInsertBgProductCode = (int) PrefsStore.getValue("initInsertBgProductCode", -1);
            if (initInsertBgProductCode != 4) {
                List<String> defaultPaths = new ArrayList<>();
                // The bundled image and video are copied into the app cache. These two cache paths
                // are the default backgrounds, the image at index 0 and the video at index 1, and
                // the loop below branches on that index.
                String realPath = AppFileUtil.makeCachePath(context, "cache") + "default.png";
                AppFileUtil.copyAssetsDataToFile(context, "assets://default.png", realPath);
                defaultPaths.add(realPath);
                String realVideoPath = AppFileUtil.makeCachePath(context, "cache") + "assets_default_video.mp4";
                AppFileUtil.copyAssetsDataToFile(context, "assets://assets_default_video.mp4", realVideoPath);
                defaultPaths.add(realVideoPath);
                // These three .png asset URLs are never inserted. They serve only to find products
                // stored with the older paths, so the else branch can move them to the matching
                // .webp paths.
                String defaultProductPath0 = "file:///android_asset/assets_default_product_img1.png";
                String defaultProductPath1 = "file:///android_asset/assets_default_product_img2.png";
                String defaultProductPath2 = "file:///android_asset/assets_default_product_img3.png";
                List<String> defaultProductPaths = new ArrayList<>();
                defaultProductPaths.add(defaultProductPath0);
                defaultProductPaths.add(defaultProductPath1);
                defaultProductPaths.add(defaultProductPath2);
                // The flag is written before any rows are saved, so if the loop below throws part
                // way through, the next start does not retry the seeding.
                PrefsStore.putValue("initInsertBgProductCode", 4);
                for (int i = 0; i < defaultPaths.size(); i++) {
                    String path = defaultPaths.get(i);
                    // queryBackgroundByPath returns the first row with this exact path, so the
                    // presence of that row decides between creating the background and migrating
                    // it.
                    BackgroundBean bgBean = ResourceRepository.getInstance().queryBackgroundByPath(path);
                    if (bgBean == null) {
                        BackgroundBean backgroundBean = new BackgroundBean();
                        if (backgroundBean.getId() == null) {
                            backgroundBean.setId(System.nanoTime());
                        }
                        // Each clock reading is taken separately, so the image and the video each
                        // get their own backgroundId, their own group and their own group order.
                        backgroundBean.setBackgroundId(System.nanoTime() + "");
                        backgroundBean.setGroupId(System.nanoTime() + "");
                        backgroundBean.setGroupSelectIndex(System.nanoTime());
                        backgroundBean.setIsSelect(false);
                        if (i == 0) {
                            backgroundBean.setIsVideo(false);
                            backgroundBean.setGroupName("背景图组");
                        } else {
                            backgroundBean.setIsVideo(true);
                            backgroundBean.setGroupName("背景视频组");
                        }
                        backgroundBean.setPath(path);
                        backgroundBean.setRemarkName("默认背景图");
                        ResourceRepository.getInstance().saveBackground(backgroundBean);
                        // 创建默认的商品数据
                        List<String> defaultProductPaths2 = new ArrayList<>();
                        defaultProductPaths2.add("file:///android_asset/assets_default_product_img1.webp");
                        defaultProductPaths2.add("file:///android_asset/assets_default_product_img2.webp");
                        defaultProductPaths2.add("file:///android_asset/assets_default_product_img3.webp");
                        // Each new background gets three products linked through its backgroundId.
                        // Each product has a fresh productId, so saveProduct takes its insert
                        // branch.
                        for (int j = 0; j < defaultProductPaths2.size(); j++) {
                            String productPath = defaultProductPaths2.get(j);
                            ProductBean productBean = new ProductBean();
                            if (productBean.getId() == null) {
                                productBean.setId(System.nanoTime());
                            }
                            productBean.setProductId(System.nanoTime() + "");
                            productBean.setBackgroundId(backgroundBean.getBackgroundId());
                            productBean.setIsSelect(false);
                            productBean.setIsVideo(false);
                            productBean.setPath(productPath);
                            productBean.setRemarkName("");
                            ResourceRepository.getInstance().saveProduct(productBean);
                        }
                    } else {
                        // 更新默认背景图路径
                        bgBean.setPath(path);
                        ResourceRepository.getInstance().saveBackground(bgBean);
                        // 将此背景图关联的商品从旧的png路径改为webp路径
                        List<String> defaultProductPaths2 = new ArrayList<>();
                        defaultProductPaths2.add("file:///android_asset/assets_default_product_img1.webp");
                        defaultProductPaths2.add("file:///android_asset/assets_default_product_img2.webp");
                        defaultProductPaths2.add("file:///android_asset/assets_default_product_img3.webp");
                        List<ProductBean> productBeans = ResourceRepository.getInstance().getProductsByBackgroundId(bgBean.getBackgroundId());
                        if (productBeans != null && productBeans.size() > 0) {
                            for (ProductBean productBean : productBeans) {
                                // The old and new path lists are paired by position: a product
                                // stored with img2.png moves to img2.webp. The loop stops at the
                                // first match, and products with any other path are not changed.
                                for (int j = 0; j < defaultProductPaths.size(); j++) {
                                    String defaultPath = defaultProductPaths.get(j);
                                    if (defaultPath.equals(productBean.getPath())) {
                                        productBean.setPath(defaultProductPaths2.get(j));
                                        ResourceRepository.getInstance().saveProduct(productBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The seeding flag stays at 4 even when an exception reaches this point, and the
            // callback runs in both cases.
            if (callback != null) {
                callback.complete();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.complete();
            }
        }
    }

    /**
     * 更新音频素材
     */
    public void updateAudioMaterial(AudioMaterialBean audioMaterialBean) {
        // Writes by primary key with no existence check, unlike the background and sticker
        // updaters below.
        audioMaterialBeanDao.update(audioMaterialBean);
    }

    /**
     * 更新背景
     */
    public void updateBackground(BackgroundBean backgroundBean) {
        // The row is written by primary key, and only when exactly one stored row has this
        // backgroundId; zero or several matches leave the database unchanged.
        org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
        queryBuilder.where(
                BackgroundBeanDao.Properties.BackgroundId.eq(
                        backgroundBean.getBackgroundId()
                )
        );
        List<BackgroundBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            backgroundBeanDao.update(backgroundBean);
        }
    }

    /**
     * 更新背景资源图片路径
     */
    public void updateBackgroundPath(BackgroundBean backgroundBean, String newPath) {
        org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
        queryBuilder.where(
                BackgroundBeanDao.Properties.BackgroundId.eq(
                        backgroundBean.getBackgroundId()
                )
        );
        List<BackgroundBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            // The new path is set on the passed bean only when the single-match check passes.
            // Otherwise the caller's object keeps its old path.
            backgroundBean.setPath(newPath);
            backgroundBeanDao.update(backgroundBean);
        }
    }

    /**
     * 根据背景更新背景对应的组名称
     */
    public void updateBackgroundGroupName(BackgroundBean backgroundBean, String groupName) {
        org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
        queryBuilder.where(
                BackgroundBeanDao.Properties.BackgroundId.eq(
                        backgroundBean.getBackgroundId()
                )
        );
        List<BackgroundBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            // The same single-match rule applies: the group name changes on the bean and in the
            // table only when exactly one row has its backgroundId.
            backgroundBean.setGroupName(groupName);
            backgroundBeanDao.update(backgroundBean);
        }
    }

    /**
     * 根据商品id集合更新背景中对应的商品文件路径
     */
    public void updateBackgroundProductPaths(BackgroundBean backgroundBean, String productIds) {
        // Only the bean's productPaths field is set here and nothing is saved, so the caller must
        // save the bean afterwards, as cleanupInvalidProducts does.
        if (productIds != null && !"".equals(productIds)) {
            StringBuffer productPaths = new StringBuffer();
            // With several ids, each one is looked up through findProductById, and the paths are
            // joined in id order: ids "a,b" whose products have paths p1 and p2 give "p1,p2".
            if (productIds != null && productIds.contains(",")) {
                String[] ids = productIds.split(",");
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] != null && !"".equals(ids[i])) {
                        ProductBean productBean = ResourceRepository.getInstance().findProductById(ids[i]);
                        if (productBean != null) {
                            // A product with a null path adds nothing, including no separator.
                            if (productBean.getPath() == null) {
                                productPaths.append("");
                            } else {
                                productPaths.append(productBean.getPath());
                                // Whether a comma follows depends on the id's position in the
                                // list, not on whether the ids after it resolve to a product.
                                if (i != (ids.length - 1)) {
                                    productPaths.append(",");
                                }
                            }
                        }
                    }
                }
            } else {
                // With a single id and no comma, the result is that product's path, or "" if the
                // product is not found or has no path.
                ProductBean productBean = ResourceRepository.getInstance().findProductById(productIds);
                if (productBean != null) {
                    if (productBean.getPath() == null) {
                        productPaths.append("");
                    } else {
                        productPaths.append(productBean.getPath());
                    }
                }
            }
            backgroundBean.setProductPaths(productPaths.toString());
        } else {
            // A null or empty id list clears the paths to "".
            backgroundBean.setProductPaths("");
        }
    }

    /**
     * 更新商品文件路径
     */
    public void updateProductPath(ProductBean productBean, String newPath) {
        // The path changes only when exactly one product has this productId. Any exception is
        // printed and swallowed, so the caller is not told that nothing was written.
        try {
            org.greenrobot.greendao.query.QueryBuilder<ProductBean> queryBuilder = productBeanDao.queryBuilder();
            queryBuilder.where(
                    ProductBeanDao.Properties.ProductId.eq(
                            productBean.getProductId()
                    )
            );
            List<ProductBean> list = queryBuilder.build().list();
            if (list != null && list.size() == 1) {
                productBean.setPath(newPath);
                productBeanDao.update(productBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新贴纸文件路径
     */
    public void updateStickerPath(StickerCustomBean stickerBean, String newPath) {
        // Stickers are matched here by productId alone, so the path changes only when that product
        // has exactly one sticker.
        org.greenrobot.greendao.query.QueryBuilder<StickerCustomBean> queryBuilder = stickerCustomBeanDao.queryBuilder();
        queryBuilder.where(
                StickerCustomBeanDao.Properties.ProductId.eq(
                        stickerBean.getProductId()
                )
        );
        List<StickerCustomBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            stickerBean.setPath(newPath);
            stickerCustomBeanDao.update(stickerBean);
        }
    }

    /**
     * 保存音频素材
     */
    public void insertAudioMaterial(AudioMaterialBean audioMaterialBean) {
        audioMaterialBeanDao.insert(audioMaterialBean);
    }

    /**
     * 保存背景
     */
    public void saveBackground(BackgroundBean backgroundBean) {
        // insertOrReplace uses the primary key, so the bean's id must be set and decides which row
        // is overwritten.
        backgroundBeanDao.insertOrReplace(backgroundBean);
    }

    /**
     * 保存商品
     */
    public void saveProduct(ProductBean productBean) {
        // Works as an upsert keyed on productId: any match, even several, leads to an update by
        // primary key, and no match leads to an insert. Exceptions are printed and dropped.
        try {
            org.greenrobot.greendao.query.QueryBuilder<ProductBean> queryBuilder = productBeanDao.queryBuilder();
            queryBuilder.where(
                    ProductBeanDao.Properties.ProductId.eq(
                            productBean.getProductId()
                    )
            );
            List<ProductBean> list = queryBuilder.build().list();
            if (list != null && list.size() != 0) {
                productBeanDao.update(productBean);
            } else {
                productBeanDao.insert(productBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存远程设备，按地址判断是更新还是插入
     */
    public void saveRemoteDevice(RemoteDeviceBean remoteDeviceBean) {
        // Works as an upsert keyed on the device address. The update branch still writes by the
        // bean's primary key, so that key must match the stored row.
        org.greenrobot.greendao.query.QueryBuilder<RemoteDeviceBean> queryBuilder = remoteDeviceBeanDao.queryBuilder();
        queryBuilder.where(
                RemoteDeviceBeanDao.Properties.Address.eq(
                        remoteDeviceBean.getAddress()
                )
        );
        List<RemoteDeviceBean> list = queryBuilder.build().list();
        if (list != null && list.size() != 0) {
            remoteDeviceBeanDao.update(remoteDeviceBean);
        } else {
            remoteDeviceBeanDao.insert(remoteDeviceBean);
        }
    }

    /**
     * 保存贴纸
     */
    public void saveSticker(StickerCustomBean stickerCustomBean) {
        // Replaces by primary key, so saving a sticker with an existing id overwrites that row.
        stickerCustomBeanDao.insertOrReplace(stickerCustomBean);
    }

    /**
     * 删除音频素材
     */
    public void deleteAudioMaterial(AudioMaterialBean audioMaterialBean) {
        // The delete goes ahead only when exactly one row has this audioId, and it removes the row
        // by the passed bean's primary key.
        org.greenrobot.greendao.query.QueryBuilder<AudioMaterialBean> queryBuilder = audioMaterialBeanDao.queryBuilder();
        queryBuilder.where(
                AudioMaterialBeanDao.Properties.AudioId.eq(
                        audioMaterialBean.getAudioId()
                )
        );
        List<AudioMaterialBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            audioMaterialBeanDao.delete(audioMaterialBean);
        }
    }

    /**
     * 删除背景
     */
    public void deleteBackground(BackgroundBean backgroundBean) {
        // Deletes by primary key without any lookup first, so nothing is checked here before the
        // row goes.
        backgroundBeanDao.delete(backgroundBean);
    }

    /**
     * 删除商品
     */
    public void deleteProduct(ProductBean productBean) {
        // Deletes by primary key, so the product's id must be set; cleanupInvalidProducts fills in
        // a missing one before calling this.
        productBeanDao.delete(productBean);
    }

    /**
     * 删除贴纸
     */
    public void deleteSticker(String stickerPath, String productId) {
        // Both the productId and the path must match, and only one row may match. The deleted
        // entity is the loaded row, so its key comes from the database.
        org.greenrobot.greendao.query.QueryBuilder<StickerCustomBean> queryBuilder = stickerCustomBeanDao.queryBuilder();
        queryBuilder.where(
                StickerCustomBeanDao.Properties.ProductId.eq(
                        productId
                ),
                StickerCustomBeanDao.Properties.Path.eq(
                        stickerPath
                )
        );
        List<StickerCustomBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            stickerCustomBeanDao.delete(list.get(0));
        }
    }

    /**
     * 获取所有音频素材数据
     */
    public List<AudioMaterialBean> getAllAudioMaterials() {
        // detachAll empties the DAO's identity scope so the query builds new entity objects
        // instead of cached ones. The order is ascending audioId text. The method returns null if
        // the query throws, so callers must check for null.
        try {
            audioMaterialBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<AudioMaterialBean> queryBuilder = audioMaterialBeanDao.queryBuilder();
            queryBuilder.orderAsc(AudioMaterialBeanDao.Properties.AudioId);
            List<AudioMaterialBean> result = queryBuilder.build().list();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取已选中的音频素材数据
     */
    public List<AudioMaterialBean> getSelectedAudioMaterials() {
        // Only rows with isSelect true are returned, ordered by selectIndex; the seeded defaults
        // come back with indexes 0 to 8.
        try {
            audioMaterialBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<AudioMaterialBean> queryBuilder = audioMaterialBeanDao.queryBuilder();
            queryBuilder.orderAsc(AudioMaterialBeanDao.Properties.SelectIndex);
            queryBuilder.where(
                    AudioMaterialBeanDao.Properties.IsSelect.eq(
                            true
                    )
            );
            List<AudioMaterialBean> result = queryBuilder.build().list();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取所有背景数据
     */
    public List<BackgroundBean> getAllBackgrounds() {
        // Results are ordered by selectIndex, and the method returns null on failure; every
        // maintenance routine above relies on this getter.
        try {
            backgroundBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
            queryBuilder.orderAsc(BackgroundBeanDao.Properties.SelectIndex);
            List<BackgroundBean> result = queryBuilder.build().list();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据对应的组ID获取指定的背景与视频列表数据集
     *
     * @param groupId 组ID
     */
    public List<BackgroundBean> getBackgroundsByGroup(String groupId) {
        // Returns one group's backgrounds and videos ordered by selectIndex, freshly loaded after
        // detachAll, or null if the query throws.
        try {
            backgroundBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
            queryBuilder.where(
                    BackgroundBeanDao.Properties.GroupId.eq(
                            groupId
                    )
            );
            queryBuilder.orderAsc(BackgroundBeanDao.Properties.SelectIndex);
            List<BackgroundBean> result = queryBuilder.build().list();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按组ID分组获取背景图集合，每组一条
     */
    public List<BackgroundBean> getGroupedBackgrounds() {
        try {
            backgroundBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
            // The raw condition turns the query into "WHERE 1 GROUP BY" the group column, and
            // orderAsc then appends ORDER BY after it. SQLite returns one row per groupId, with
            // the other columns taken from some row of that group.
            queryBuilder.where(
                    new org.greenrobot.greendao.query.WhereCondition.StringCondition("1 GROUP BY " + BackgroundBeanDao.Properties.GroupId.columnName)
            );
            queryBuilder.orderAsc(BackgroundBeanDao.Properties.GroupSelectIndex);
            List<BackgroundBean> result = queryBuilder.build().list();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取所有商品数据
     */
    public List<ProductBean> getAllProducts() {
        try {
            // The list is ordered by selectIndex and is null if the query throws.
            // cleanupInvalidProducts treats that null like an empty table.
            productBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<ProductBean> queryBuilder = productBeanDao.queryBuilder();
            queryBuilder.orderAsc(ProductBeanDao.Properties.SelectIndex);
            List<ProductBean> result = queryBuilder.build().list();
            if (result != null) {
                return result;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取所有远程设备，按创建时间倒序
     */
    public List<RemoteDeviceBean> getAllRemoteDevices() {
        // There is no try here, so query errors reach the caller. The newest createTime comes
        // first.
        remoteDeviceBeanDao.detachAll();
        org.greenrobot.greendao.query.QueryBuilder<RemoteDeviceBean> queryBuilder = remoteDeviceBeanDao.queryBuilder();
        queryBuilder.orderDesc(RemoteDeviceBeanDao.Properties.CreateTime);
        List<RemoteDeviceBean> result = queryBuilder.build().list();
        if (result != null) {
            return result;
        }
        return new ArrayList<>();
    }

    /**
     * 获取所有贴纸
     */
    public List<StickerCustomBean> getAllStickers() {
        // Returns all stickers grouped by ascending productId, or null if the query throws.
        try {
            stickerCustomBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<StickerCustomBean> queryBuilder = stickerCustomBeanDao.queryBuilder();
            queryBuilder.orderAsc(StickerCustomBeanDao.Properties.ProductId);
            List<StickerCustomBean> list = queryBuilder.build().list();
            if (list != null) {
                return list;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据mp3路径查询音频素材实体
     */
    public AudioMaterialBean findAudioMaterialByMp3Path(String path) {
        // Returns the match only when exactly one row has this mp3 path; a duplicate path gives
        // null, just like a missing one.
        org.greenrobot.greendao.query.QueryBuilder<AudioMaterialBean> queryBuilder = audioMaterialBeanDao.queryBuilder();
        queryBuilder.where(
                AudioMaterialBeanDao.Properties.Mp3Path.eq(
                        path
                )
        );
        List<AudioMaterialBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据组id查询所有背景或视频
     */
    public List<BackgroundBean> getBackgroundsByGroupId(String backgroundGroupId) {
        // Unlike getBackgroundsByGroup, there is no detachAll, no ordering and no catch, so cached
        // entities may be returned and errors reach the caller.
        org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
        queryBuilder.where(
                BackgroundBeanDao.Properties.GroupId.eq(
                        backgroundGroupId
                )
        );
        return queryBuilder.build().list();
    }

    /**
     * 根据商品id查询指定商品
     */
    public ProductBean findProductById(String productId) {
        // Returns a product only when its productId is unique in the table, and null otherwise;
        // updateBackgroundProductPaths skips ids that come back null.
        org.greenrobot.greendao.query.QueryBuilder<ProductBean> queryBuilder = productBeanDao.queryBuilder();
        queryBuilder.where(
                ProductBeanDao.Properties.ProductId.eq(
                        productId
                )
        );
        List<ProductBean> list = queryBuilder.build().list();
        if (list != null && list.size() == 1) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据背景id查询指定的所有商品的集合
     */
    public List<ProductBean> getProductsByBackgroundId(String backgroundId) {
        // There is no detachAll, so returned entities may be the DAO's cached instances, and
        // changes made to them are visible to other holders of the same objects.
        org.greenrobot.greendao.query.QueryBuilder<ProductBean> queryBuilder = productBeanDao.queryBuilder();
        queryBuilder.where(
                ProductBeanDao.Properties.BackgroundId.eq(
                        backgroundId
                )
        );
        queryBuilder.orderAsc(ProductBeanDao.Properties.SelectIndex);
        return queryBuilder.build().list();
    }

    /**
     * 根据资源路径获取指定的背景或视频实体对象
     *
     * @param path 资源路径
     */
    private BackgroundBean queryBackgroundByPath(String path) {
        // Returns the first row with this path even when several exist; initDefaultData uses it to
        // decide whether to seed or migrate a default background.
        org.greenrobot.greendao.query.QueryBuilder<BackgroundBean> queryBuilder = backgroundBeanDao.queryBuilder();
        queryBuilder.where(
                BackgroundBeanDao.Properties.Path.eq(path)
        );
        List<BackgroundBean> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据路径获取指定的贴纸
     *
     * @param path 贴纸路径
     */
    public StickerCustomBean findStickerByPath(String path) {
        // A null path returns null before any query is run.
        if (path == null) {
            return null;
        }
        org.greenrobot.greendao.query.QueryBuilder<StickerCustomBean> queryBuilder = stickerCustomBeanDao.queryBuilder();
        queryBuilder.where(
                StickerCustomBeanDao.Properties.Path.eq(
                        path
                )
        );
        List<StickerCustomBean> list = queryBuilder.build().list();
        // Requires a unique path match, unlike findStickerByProductAndPath, which accepts the
        // first of several.
        if (list != null && list.size() == 1) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据商品id获取指定的贴纸集合
     *
     * @param productId 商品id
     */
    public List<StickerCustomBean> getStickersByProductId(String productId) {
        // Returns the stickers of one product after detachAll, or null if the query throws. The
        // ordering is by the same column that is filtered on.
        try {
            stickerCustomBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<StickerCustomBean> queryBuilder = stickerCustomBeanDao.queryBuilder();
            queryBuilder.orderAsc(StickerCustomBeanDao.Properties.ProductId);
            queryBuilder.where(
                    StickerCustomBeanDao.Properties.ProductId.eq(
                            productId
                    )
            );
            List<StickerCustomBean> list = queryBuilder.build().list();
            if (list != null) {
                return list;
            }
            return new ArrayList<>();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据商品id以及贴纸路径获取指定的贴纸
     *
     * @param productId 商品id
     * @param path      贴纸路径
     */
    public StickerCustomBean findStickerByProductAndPath(String productId, String path) {
        // Returns the first row that matches both fields, or null when there is none or the query
        // throws; deleteSticker, by contrast, needs exactly one match.
        try {
            stickerCustomBeanDao.detachAll();
            org.greenrobot.greendao.query.QueryBuilder<StickerCustomBean> queryBuilder = stickerCustomBeanDao.queryBuilder();
            queryBuilder.orderAsc(StickerCustomBeanDao.Properties.ProductId);
            queryBuilder.where(
                    StickerCustomBeanDao.Properties.ProductId.eq(
                            productId
                    ), StickerCustomBeanDao.Properties.Path.eq(
                            path
                    )
            );
            List<StickerCustomBean> result = queryBuilder.build().list();
            if (result != null && result.size() > 0) {
                return result.get(0);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 资源初始化完成回调接口
     */
    public interface CompleteCallback {
        /**
         * 处理完成后的响应接口
         */
        void complete();
    }
}
