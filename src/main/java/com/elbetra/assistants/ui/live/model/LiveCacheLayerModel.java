/*
 * Holds the live layer state in static lists shared by the whole process: pLayers is the ordered
 * layer stack, mFonts holds text entries under the same keys, and pNorBgLayers is a separate
 * background snapshot. Keys identify layers, so adding a known key never inserts a second copy,
 * and replaceAll drops repeats. Reordering methods renumber each layer's ascIndex to its position.
 * Most layer mutators push changes through RemoteControlHelper sync calls, many also posting an
 * UpdateLiveGjDialogEvent. Only replace writes through to SQLiteModel, and none of the state is
 * synchronized.
 */
package com.elbetra.assistants.ui.live.model;

import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveCacheLayerModel {
    public final static List<LayerEntity> pNorBgLayers = new ArrayList<>();
    /**
     * The layer stack; initLayerIndex keeps each entity's ascIndex equal to its position, but
     * removals leave gaps until the next renumbering.
     */
    public final static List<LayerEntity> pLayers = new ArrayList<>();
    /**
     * Text entries keyed like layers; removing a layer through remove or removeAndReturn also
     * drops the font with the same key.
     */
    public final static List<TextEntity> mFonts = new ArrayList<>();
    public static String sManPreKey = "", sManMarkKey = "";
    /**
     * Built lazily by getAnchorDefaultLayer and kept for the life of the process, since init does
     * not reset it.
     */
    public static LayerEntity anchorDefaultEntity;
    public static LayerEntity sManMarkEntity;

    /**
     * Resets the keys, the background snapshot and, through clear, the layers and fonts, which
     * also triggers the syncs and a dialog event.
     */
    public static void init() {
        pNorBgLayers.clear();
        sManMarkKey = "";
        sManMarkEntity = null;
        sManPreKey = "";
        clear();
    }

    /**
     * Orders by ascending ascIndex; Collections.sort is stable, so layers with equal indexes keep
     * their current order.
     */
    public static void sort() {
        Collections.sort(pLayers, (o1, o2) -> {
            if (o1.ascIndex > o2.ascIndex) {
                return 1;
            } else if (o1.ascIndex < o2.ascIndex) {
                return -1;
            }
            return 0;
        });
    }

    /**
     * A duplicate key is not added. The cached entry takes the new values via replaceCachedOnly, and no UI
     * event or sync is sent.
     */
    public static void add(LayerEntity entity) {
        boolean isExist = check(entity.getKey());
        LogUtils.i("add isExist : " + isExist + " , " + entity.getKey());
        if (isExist) {
            replaceCachedOnly(entity);
            return;
        }
        pLayers.add(entity);
        // The new entity is last, so renumbering gives it ascIndex size - 1 and the sort leaves
        // the order as it is.
        initLayerIndex();
        updateUI(entity);
    }

    /**
     * Unlike the other add, a duplicate key is ignored without copying its values. An index
     * outside 0..size throws IndexOutOfBoundsException to the caller.
     */
    public static void add(LayerEntity entity, int i) {
        boolean isExist = check(entity.getKey());
        if (isExist) {
            return;
        }

        pLayers.add(i, entity);
        initLayerIndex();
        updateUI(entity);
    }

    /**
     * Posts the dialog event with the layer and parent ids, runs only the first matching selection
     * sync in the order widget, SVGA, clock, anchor, then always the full layer sync.
     */
    private static void updateUI(LayerEntity entity) {
        EventBus.getDefault().post(new UpdateLiveGjDialogEvent(entity.getLayerId(), entity.getParentId()));
        if (entity.isGJOrTx()) {
            RemoteControlHelper.syncSelectWidgetData();
        } else if (entity.isZjSVGA()) {
            RemoteControlHelper.syncSelectSvgaData();
        } else if (entity.isZjClock()) {
            RemoteControlHelper.syncSelectClockData();
        } else if (entity.isAnchor()) {
            RemoteControlHelper.syncCurAnchorData();
        }
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * Returns the live list, so edits made by a caller skip renumbering and sync.
     */
    public static List<LayerEntity> getAll() {
        return pLayers;
    }

    public static LayerEntity getIndex(int i) {
        try {
            return pLayers.get(i);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Also drops the font with the same key. ascIndex is not renumbered: indexes 0, 1, 2 become 0,
     * 2 after the middle layer is removed.
     */
    public static void remove(String key) {
        LogUtils.i("LiveCacheLayerHelper remove " + key);
        LayerEntity layer = getData(key);
        if (layer == null) return;
        pLayers.remove(layer);
        removeFont(key);
        updateUI(layer);
    }

    /**
     * Same steps as remove but returns the removed entity, or null when the key is absent, in
     * which case nothing is synced.
     */
    public static LayerEntity removeAndReturn(String key) {
        LogUtils.i("LiveCacheLayerHelper remove1 " + key);
        LayerEntity layer = getData(key);
        if (layer == null) return null;
        pLayers.remove(layer);
        removeFont(key);
        updateUI(layer);
        return layer;
    }

    public static int size() {
        return pLayers.size();
    }

    public static int gJSize() {
        int size = 0;
        for (LayerEntity s : pLayers) {
            if (s.isGJ()) {
                size++;
            }
        }
        return size;
    }

    /**
     * Counts isVideoGj layers; webSize uses the same test, so both return the same number.
     */
    public static int txSize() {
        int size = 0;
        for (LayerEntity s : pLayers) {
            if (s.isVideoGj()) {
                size++;
            }
        }
        return size;
    }

    public static int webSize() {
        int size = 0;
        for (LayerEntity s : pLayers) {
            if (s.isVideoGj()) {
                size++;
            }
        }
        return size;
    }


    /**
     * The cap is five isGJ layers here, and three isVideoGj layers in isTxMax and isWebMax.
     */
    public static boolean isGjMax() {
        return gJSize() >= 5;
    }

    public static boolean isTxMax() {
        return txSize() >= 3;
    }

    public static boolean isWebMax() {
        return webSize() >= 3;
    }

    public static boolean check(String key) {
        return getData(key) != null;
    }

    /**
     * Linear scan returning the first key match; each stored entity needs a non-null key, because
     * its getKey() is the receiver of equals.
     */
    public static LayerEntity getData(String key) {
        for (LayerEntity e : pLayers) {
            if (e.getKey().equals(key)) {
                return e;
            }
        }
        return null;
    }

    public static LayerEntity getMultiLayer() {
        for (LayerEntity s : pLayers) {
            if (s.isMulti()) {
                return s;
            }
        }
        for (LayerEntity s : getAll()) {
            if (s.isMulti()) {
                return s;
            }
        }
        return null;
    }

    public static LayerEntity getGameLayer() {
        for (LayerEntity s : pLayers) {
            if (s.isGame()) {
                return s;
            }
        }
        for (LayerEntity s : getAll()) {
            if (s.isGame()) {
                return s;
            }
        }
        return null;
    }

    public static LayerEntity getCameraLayer() {
        for (LayerEntity s : pLayers) {
            if (s.isCamera()) {
                return s;
            }
        }
        return null;
    }

    /**
     * Camera and multi layers are kept. Font layers also stay in pLayers and only their mFonts
     * entries are removed. All other layers are removed without renumbering, and every selection
     * sync runs since any kind may have gone.
     */
    public static void removeAll() {
        List<LayerEntity> layers = new ArrayList<>();
        for (LayerEntity s : pLayers) {
            if (s.isCamera() || s.isMulti()) continue;
            if (s.isFont()) {
                removeFont(s.getKey());
                continue;
            }
            layers.add(s);
        }

        pLayers.removeAll(layers);

        EventBus.getDefault().post(new UpdateLiveGjDialogEvent("", ""));
        RemoteControlHelper.syncSelectWidgetData();
        RemoteControlHelper.syncSelectSvgaData();
        RemoteControlHelper.syncCurAnchorData();
        RemoteControlHelper.syncSelectClockData();
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * Removes widget layers only; mFonts and the ascIndex values are left as they are.
     */
    public static void removeAllGJ() {
        List<LayerEntity> layers = new ArrayList<>();
        for (LayerEntity s : pLayers) {
            if (s.isGJOrTx()) {
                layers.add(s);
            }
        }
        pLayers.removeAll(layers);
        EventBus.getDefault().post(new UpdateLiveGjDialogEvent("", ""));
        RemoteControlHelper.syncSelectWidgetData();
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * 改变图层索引
     */
    public static void onSwip(int o, int n) {
        if (o >= 0 && n >= 0) {
            try {
                LayerEntity moved = pLayers.remove(o);
                pLayers.add(n, moved);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initLayerIndex();
        RemoteControlHelper.syncAllLayerData();
    }

    public static void onLayerIndexDown(String key) {
        int i = 0;
        for (LayerEntity s : pLayers) {
            if (key.equals(s.getKey())) {
                break;
            }
            i++;
        }
        // i is the key's position, or size when the key is absent. i + p > 0 reduces to i >= 1: at
        // 2 the layer swaps with 1, at 0 nothing moves, and an absent key fails i < size.
        int p = i - 1;
        if (i + p > 0 && i < pLayers.size() && pLayers.size() > 1) {
            Collections.swap(pLayers, i, p);
        }
        initLayerIndex();
        RemoteControlHelper.syncAllLayerData();
    }

    private static void initLayerIndex() {
        int l = 0;
        for (LayerEntity e : pLayers) {
            e.setAscIndex(l);
            l++;
        }
        sort();
    }

    public static void onLayerIndexUp(String key) {
        int i = 0;
        for (LayerEntity s : pLayers) {
            if (key.equals(s.getKey())) {
                break;
            }
            i++;
        }
        // Swaps with the next layer; the last layer (p == size) and an absent key (p == size + 1)
        // do not move.
        int p = i + 1;
        if (p < pLayers.size()) {
            Collections.swap(pLayers, i, p);
        }
        initLayerIndex();
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * 替换忽略数据库
     */
    public static void replaceCachedOnly(LayerEntity s) {
        if (s == null) return;
        for (LayerEntity e : pLayers) {
            if (s.getKey().equals(e.getKey())) {
                e.copy(s);
                break;
            }
        }
    }

    /**
     * 替换
     */
    public static void replace(LayerEntity s) {
        if (s == null) return;
        for (LayerEntity e : pLayers) {
            if (s.getKey().equals(e.getKey())) {
                e.copy(s);
                if (e.isGJOrTx() || e.isZj()) {
                    LayerEntity l = SQLiteModel.getInstance().getLayerById(e.getLayerId(), e.getParentId());
                    if (l != null) {
                        l.copy2(e);
                        SQLiteModel.getInstance().add(l);
                    }
                }
                break;
            }
        }
        if (s.isGJOrTx()) {
            RemoteControlHelper.syncSelectWidgetData();
        } else if (s.isZjSVGA()) {
            RemoteControlHelper.syncSelectSvgaData();
        } else if (s.isZjClock()) {
            RemoteControlHelper.syncSelectClockData();
        } else if (s.isAnchor()) {
            RemoteControlHelper.syncCurAnchorData();
        }
        RemoteControlHelper.syncAllLayerData();
    }

    /**
     * Removes only the first layer with that parent id, and the break right after remove stops the
     * for-each before its iterator can throw ConcurrentModificationException. There is no
     * renumbering or sync.
     */
    public static void removeZjByParentId(String key) {
        for (LayerEntity s : pLayers) {
            if (key.equals(s.getParentId())) {
                pLayers.remove(s);
                break;
            }
        }
    }


    /**
     * pNorBgLayers and the keys are left alone; every sync that follows sends the emptied state.
     */
    public static void clear() {
        pLayers.clear();
        mFonts.clear();
        RemoteControlHelper.syncSelectWidgetData();
        RemoteControlHelper.syncSelectSvgaData();
        RemoteControlHelper.syncSelectClockData();
        RemoteControlHelper.syncAllLayerData();
        RemoteControlHelper.syncFontsData();
        EventBus.getDefault().post(new UpdateLiveGjDialogEvent("", ""));
    }

    /**
     * 设置到内存
     */
    public static void replaceAll(List<LayerEntity> sLayers) {
        pLayers.clear();
        for (LayerEntity e : sLayers) {
            if (check(e.getKey())) {
                continue;
            }
            pLayers.add(e);
        }

        RemoteControlHelper.syncSelectWidgetData();
        RemoteControlHelper.syncSelectSvgaData();
        RemoteControlHelper.syncSelectClockData();
        RemoteControlHelper.syncAllLayerData();
        RemoteControlHelper.syncCurAnchorData();
        RemoteControlHelper.syncFontsData();
        EventBus.getDefault().post(new UpdateLiveGjDialogEvent("", ""));
    }

    public static LayerEntity getSVGALayer() {
        for (LayerEntity s : pLayers) {
            if (s.isZjSVGA()) {
                return s;
            }
        }
        return null;
    }

    public static LayerEntity getClockLayer() {
        for (LayerEntity s : pLayers) {
            if (s.isZjClock()) {
                return s;
            }
        }
        return null;
    }

    /**
     * 拷贝背景图层
     */
    public static void copyNorBgLayer(List<LayerEntity> layers) {
        pNorBgLayers.clear();
        pNorBgLayers.addAll(layers);
    }

    public static List<LayerEntity> getNorBgLayers() {
        return pNorBgLayers;
    }

    public static LayerEntity getLayerByType(int type) {
        for (LayerEntity s : pLayers) {
            if (s.type == type) {
                return s;
            }
        }
        return null;
    }


    /**
     * Removes one element equal by TextEntity.equals, then appends, so re-adding the same object
     * moves it to the end instead of duplicating it.
     */
    public static void add(TextEntity textEntity) {
        mFonts.remove(textEntity);
        LogUtils.i("add font " + textEntity.getKey() + " , " + textEntity.isToggle);
        mFonts.add(textEntity);
    }

    public static TextEntity getFont(String key) {
        for (TextEntity e : mFonts) {
            if (e.getKey().equals(key)) {
                return e;
            }
        }
        return null;
    }

    public static void replaceFont(TextEntity f2) {
        for (TextEntity f1 : mFonts) {
            if (f1.getKey().equals(f2.getKey())) {
                f1.copy(f2);
                return;
            }
        }
    }

    public static void removeFont(String key) {
        for (TextEntity e : mFonts) {
            if (e.getKey().equals(key)) {
                mFonts.remove(e);
                break;
            }
        }
    }

    public static void setPreKey(String key) {
        sManPreKey = key;
        RemoteControlHelper.syncSelectPreData();
    }

    /**
     * Builds one shown entity with type 13 on the first call and returns that same object
     * afterward; it is not added to pLayers.
     */
    public static LayerEntity getAnchorDefaultLayer() {
        if (anchorDefaultEntity != null) return anchorDefaultEntity;
        anchorDefaultEntity = LayerEntity.create("", "", "数字人");
        anchorDefaultEntity.setType(13);
        anchorDefaultEntity.setShow(true);
        return anchorDefaultEntity;
    }

    /**
     * Searches pLayers only, so it never returns the entity from getAnchorDefaultLayer unless a
     * caller added that entity.
     */
    public static LayerEntity getAnchorLayer() {
        for (LayerEntity s : pLayers) {
            if (s.isAnchor()) {
                return s;
            }
        }
        return null;
    }
}
