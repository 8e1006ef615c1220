/*
 * Keeps background materials grouped by group id and steps through them, either item by item
 * within a group or group by group. Each change is reported to a single BackgroundListener and,
 * when sendRemote is set, broadcast through RemoteControlState. reload builds the groups map from
 * ResourceRepository, then restoreState picks the starting group and index. Every navigation path
 * ends in applyCurrentMaterial, which wraps the stored index and delivers the material. The groups
 * map, per-group positions, current group id and the sendRemote and autoPlay flags are shared by
 * all methods; the next/previous methods and restoreState are synchronized, but reload, release
 * and the two switch methods are not.
 */
package com.elbetra.assistants.ui.greenview.util;

import android.text.TextUtils;

import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.BackgroundMaterial;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 背景图片
 */
public class BackgroundManager {
    /**
     * Saved index per group id. Values may be out of range, because next/previous only add or
     * subtract one, until applyCurrentMaterial wraps them and stores them back.
     */
    public Map<String, Integer> groupPositions;
    /**
     * Maps each group id to its materials. The LinkedHashMap insertion order, taken from the
     * repository order in reload, is the order nextGroup and previousGroup cycle through.
     */
    public LinkedHashMap<String, List<BackgroundMaterial>> groups;
    private BackgroundListener listener;
    /**
     * 当前组ID
     */
    private String currentGroupId;
    /**
     * 是否点击切换的命令
     */
    private boolean sendRemote;
    /**
     * Set true after a group change or restore, and false after stepping or a remote material
     * switch. For groups containing a user-group product it decides whether applyCurrentMaterial
     * also calls onMaterialChanged.
     */
    private boolean autoPlay;

    /**
     * Index last applied by applyCurrentMaterial; release persists it and restoreState feeds it
     * back into groupPositions.
     */
    private int currentIndex;

    /**
     * Converts a material into the bean broadcast to remote controllers: the material id and group
     * id become sid and cid, type is 2 for video and 1 otherwise, and the remaining fields are
     * fixed constants.
     */
    private RemoteControlBean toRemoteControl(BackgroundMaterial materialBean) {
        RemoteControlBean remoteControlBean = new RemoteControlBean();
        remoteControlBean.sid = materialBean.getBackgroundId();
        remoteControlBean.cid = materialBean.getGroupId();
        remoteControlBean.name = materialBean.getRemarkName();
        remoteControlBean.url = materialBean.getPath();
        remoteControlBean.type = materialBean.isVideo() ? 2 : 1;
        remoteControlBean.isLocal = 1;
        remoteControlBean.sourceType = 3;
        remoteControlBean.control = 0;
        return remoteControlBean;
    }

    /**
     * Receives display changes: applyCurrentMaterial drives onMediaChanged and onMaterialChanged,
     * and notifyGroupSwitched drives onGroupChanged.
     */
    public interface BackgroundListener {

        void onMediaChanged(boolean isVideo, String path);

        void onGroupChanged(String groupName,int currentIndex, int entryTimes);

        void onMaterialChanged(BackgroundMaterial material, boolean isUserProduct);
    }

    public BackgroundManager() {
        groupPositions = new HashMap<>();
        groups = new LinkedHashMap<>();
        currentGroupId = "";
        currentIndex = 0;
    }

    /**
     * Tells the listener about a group change, passing index as the group's position and always 0
     * as entryTimes. When sendRemote is set, it also broadcasts the bean of the first repository
     * group whose id equals currentGroupId, or nothing if none matches.
     */
    private void notifyGroupSwitched(BackgroundBean backgroundBean, int index) {
        String groupName = backgroundBean.getGroupName();
        if (listener != null) {
            int entryTimes = 0;
            listener.onGroupChanged(groupName, index, entryTimes);
        }
        if (sendRemote) {
            List<BackgroundBean> backgroundGroups =
                    ResourceRepository.getInstance().getGroupedBackgrounds();
            for (BackgroundBean background : backgroundGroups) {
                if (currentGroupId != null && currentGroupId.equals(background.getGroupId())) {
                    RemoteControlBean remoteControlBean =
                            RemoteControlState.toGroupBean(background);
                    RemoteControlState.broadcastBean(remoteControlBean);
                    break;
                }
            }
        }
    }

    /**
     * Shows the material at the current group's saved position. An index below zero wraps to the
     * last item and one past the end wraps to 0; with 3 items, a saved -1 becomes 2 and a saved 3
     * becomes 0. The wrapped value is written back to groupPositions and currentIndex. A missing
     * or empty current group is handed to nextGroup, which calls back here with the following
     * group.
     */
    private synchronized void applyCurrentMaterial() {
        if (groups.isEmpty()) {
            ToastUtils.showToast(MyApp.getAppContext(), "背景数据不存在");
            return;
        }
        List<BackgroundMaterial> backgroundList = groups.get(currentGroupId);
        if (backgroundList == null || backgroundList.size() <= 0) {
            nextGroup();
            return;
        }
        int index =
                groupPositions.get(currentGroupId) == null ? 0 : groupPositions.get(currentGroupId);
        if (index < 0) {
            index = backgroundList.size() - 1;
        }
        if (index > backgroundList.size() - 1) {
            index = 0;
        }
        groupPositions.put(currentGroupId, index);
        currentIndex = index;
        BackgroundMaterial data = backgroundList.get(index);
        if (data == null) {
            ToastUtils.showToast(MyApp.getAppContext(), "背景数据不存在");
            return;
        }
        boolean isUserProduct = hasUserGroupProduct();
        if (listener != null) {
            LogUtil.logInfo("changeMaterial data.getPath() ::: " + data.getPath() + " , ");
            listener.onMediaChanged(data.isVideo(), data.getPath());
            // Only locally initiated changes are re-sent, because switchGroup and switchMaterial
            // clear sendRemote before applying a change received from a remote.
            if (sendRemote) {
                RemoteControlState.broadcastBean(toRemoteControl(data));
            }
            // Ordinary groups always get onMaterialChanged. Groups with a user product get it only
            // when autoPlay is set, so next/previous stepping inside such a group changes only the
            // media.
            if (isUserProduct ? autoPlay : true) {
                listener.onMaterialChanged(data, isUserProduct);
            }
        }
    }

    /**
     * True when any repository background in the current group is flagged as a user group product.
     */
    private boolean hasUserGroupProduct() {
        boolean isUserProduct = false;
        List<BackgroundBean> backgroundBeans =
                ResourceRepository.getInstance().getBackgroundsByGroupId(currentGroupId);
        for (BackgroundBean backgroundBean : backgroundBeans) {
            if (backgroundBean.isUserGroupProduct()) {
                isUserProduct = true;
                break;
            }
        }
        return isUserProduct;
    }

    /**
     * Advances the saved position by one without wrapping and leaves the wrap to
     * applyCurrentMaterial. From the last of 4 items, the stored 4 becomes 0.
     */
    public synchronized void nextMaterial() {
        int index =
                groupPositions.get(currentGroupId) == null ? 0 : groupPositions.get(currentGroupId);
        index += 1;
        autoPlay = false;
        groupPositions.put(currentGroupId, index);
        sendRemote = true;
        applyCurrentMaterial();
    }

    /**
     * Moves to the group after currentGroupId in map order, wrapping to the first group after the
     * last. If the current id is not a key, it moves to the first group. sendRemote is set before
     * the empty check, so it stays set even when there are no groups.
     */
    public synchronized void nextGroup() {
        int entryTimes;
        sendRemote = true;

        if (groups == null || groups.size() <= 0) return;

        autoPlay = true;

        // For example, with keys [a, b, c] and current c: j is 2, entryTimes 3 exceeds 2 and wraps
        // to 0, so group a is chosen and 0 is passed as its index.
        Object[] keys = groups.keySet().toArray();
        entryTimes = 0;
        if (!groups.containsKey(currentGroupId)) {
            currentGroupId = keys[0].toString();
        } else {
            for (int j = 0; j < keys.length; j++) {
                if (currentGroupId.equals(keys[j].toString())) {
                    entryTimes = j + 1;
                    if (entryTimes > keys.length - 1) {
                        entryTimes = 0;
                    }
                    currentGroupId = keys[entryTimes].toString();
                    break;
                }
            }
        }
        LogUtil.logError("nextGroup curGroupId : " + currentGroupId);
        List<BackgroundBean> bgDataList =
                ResourceRepository.getInstance().getBackgroundsByGroupId(currentGroupId);
        // The group notification uses the first repository bean of the new group and is skipped
        // when the repository returns none; the material is applied either way.
        if (bgDataList != null && bgDataList.size() > 0) {
            BackgroundBean bgData = bgDataList.get(0);
            notifyGroupSwitched(bgData, entryTimes);
        }
        applyCurrentMaterial();
    }

    /**
     * Detaches the listener and empties both maps, then saves currentIndex and currentGroupId for
     * restoreState. After this, applyCurrentMaterial only shows the missing-data toast until
     * reload runs.
     */
    public void release() {
        listener = null;
        groups.clear();
        groupPositions.clear();
        PrefsStore.putValue("bs_bg_group_index", currentIndex);
        PrefsStore.putValue("bs_bg_group_id", currentGroupId);
    }

    /**
     * Steps back one position; a stored -1 from the first item wraps to the last item in
     * applyCurrentMaterial.
     */
    public synchronized void previousMaterial() {
        int index =
                groupPositions.get(currentGroupId) == null ? 0 : groupPositions.get(currentGroupId);
        index -= 1;
        autoPlay = false;
        groupPositions.put(currentGroupId, index);
        sendRemote = true;
        applyCurrentMaterial();
    }

    public synchronized void previousGroup() {
        int entryTimes;
        sendRemote = true;
        if (groups == null || groups.size() <= 0) return;
        autoPlay = true;
        entryTimes = 0;
        Object[] keys = groups.keySet().toArray();
        // Membership here is a substring test on the printed key list, not containsKey. When it
        // passes but no key equals currentGroupId exactly, the loop below changes nothing and
        // entryTimes stays 0.
        if (!Arrays.toString(keys).contains(currentGroupId)) {
            currentGroupId = keys[0].toString();
        } else {
            for (int j = 0; j < keys.length; j++) {
                if (currentGroupId.equals(keys[j].toString())) {
                    // Takes the previous key, wrapping from the first (j = 0) to the last,
                    // keys.length - 1.
                    entryTimes = j - 1;
                    if (entryTimes < 0) {
                        entryTimes = keys.length - 1;
                    }
                    currentGroupId = keys[entryTimes].toString();
                    break;
                }
            }
        }
        LogUtil.logError("preGroup curGroupId : " + currentGroupId);
        List<BackgroundBean> bgDataList = ResourceRepository.getInstance()
                .getBackgroundsByGroupId(currentGroupId);
        if (bgDataList != null && bgDataList.size() > 0) {
            BackgroundBean bgData = bgDataList.get(0);
            notifyGroupSwitched(bgData, entryTimes);
        }
        applyCurrentMaterial();
    }

    /**
     * With hasDefaultGroup false, resumes from the group id and index saved by release; otherwise
     * keeps the in-memory values. An empty group id falls back to the first key, which needs
     * groups to be non-empty. The index becomes that group's position and is clamped by
     * applyCurrentMaterial, so a stale index past the end restarts at 0.
     */
    public synchronized void restoreState(boolean hasDefaultGroup) {
        if (!hasDefaultGroup) {
            // 上次保存的值。关闭应用之前
            currentIndex = (Integer) PrefsStore.getValue("bs_bg_group_index", 0);
            currentGroupId = (String) PrefsStore.getValue("bs_bg_group_id", "");
        }

        if (TextUtils.isEmpty(currentGroupId)) {
            currentGroupId = groups.keySet().iterator().next();
        }
        groupPositions.put(currentGroupId, currentIndex);
        autoPlay = true;
        applyCurrentMaterial();
    }

    /**
     * Rebuilds groups from the repository. Each group's backgrounds become BackgroundMaterials
     * with their products attached, and every group starts at position 0; groups with no
     * backgrounds are left out. If the repository has no groups it returns early, leaving both
     * maps empty; otherwise it restores state and syncs the remote widget data.
     */
    public void reload(boolean hasDefaultGroup) {
        groups.clear();
        groupPositions.clear();
        List<BackgroundBean> backgroundGroups =
                ResourceRepository.getInstance().getGroupedBackgrounds();

        if (backgroundGroups == null || backgroundGroups.size() <= 0) {
            LogUtil.logInfo("refreshBg. backgroundGroups == null || size = 0");
            return;
        }

        for (BackgroundBean bgData : backgroundGroups) {
            if (bgData == null) continue;
            String gId = bgData.getGroupId();
            if (gId == null) {
                // A group bean without an id gets a nanoTime-based id. It is stored on the bean
                // and persisted through updateBackground before the group's backgrounds are looked
                // up by it.
                gId = System.nanoTime() + "";
                bgData.setGroupId(gId);
                ResourceRepository.getInstance().updateBackground(bgData);
            }
            List<BackgroundBean> bgDataList =
                    ResourceRepository.getInstance().getBackgroundsByGroup(bgData.getGroupId());
            if (bgDataList == null || bgDataList.size() <= 0) continue;
            List<BackgroundMaterial> list = new ArrayList<>();
            for (BackgroundBean item : bgDataList) {
                if (item == null) continue;
                BackgroundMaterial newItem = new BackgroundMaterial();
                newItem.setBackgroundId(item.getBackgroundId());
                newItem.setDuration(item.getDuration());
                newItem.setDurationFormat(item.getDurationFormat());
                newItem.setWidth(item.getWidth());
                newItem.setHeight(item.getHeight());
                newItem.setIsOriginalImage(item.getIsOriginalImage());
                newItem.setIsSelect(item.getIsSelect());
                newItem.setVideo(item.getIsVideo());
                newItem.setMimeType(item.getMimeType());
                newItem.setPath(item.getPath());
                newItem.setProductIds(item.getProductIds());
                newItem.setRemarkName(item.getRemarkName());
                newItem.setTimeFormat(item.getTimeFormat());
                newItem.setSelectIndex(item.getSelectIndex());
                newItem.setGroupId(item.getGroupId());
                newItem.setGroupImagePath(item.getGroupImagePath());
                newItem.setGroupName(item.getGroupName());
                newItem.setGroupKeyCode(item.getGroupKeyCode());
                newItem.setGroupSelectIndex(item.getGroupSelectIndex());
                newItem.setProductBeanList(ResourceRepository.getInstance()
                        .getProductsByBackgroundId(item.getBackgroundId()));
                list.add(newItem);
            }
            // A repeated group id replaces the earlier list but keeps its original place in the
            // key order.
            groups.put(gId, list);
            groupPositions.put(gId, 0);
            LogUtil.logInfo("initDefaultProduct groups " + groups.size());
        }

        restoreState(hasDefaultGroup);
        RemoteControlState.syncBackgroundWidgetData();
    }

    public void setListener(BackgroundListener listener) {
        LogUtil.logInfo("BGOperationUtils setBGOperationUtils ");
        this.listener = listener;
    }

    /**
     * Applies a group chosen remotely, with sendRemote cleared. The id comes from the bean's sId,
     * and entryTimes is its key position, or 0 if not found. An id that is not a key makes
     * applyCurrentMaterial fall through to nextGroup, which selects the first group and sets
     * sendRemote again.
     */
    public void switchGroup(RemoteControlBean remoteControlBean) {
        sendRemote = false;
        if (remoteControlBean == null) {
            return;
        }
        int entryTimes;

        currentGroupId = remoteControlBean.getsId();
        if (groups == null || groups.size() <= 0) return;
        autoPlay = true;
        entryTimes = 0;
        Object[] keys = groups.keySet().toArray();
        if (Arrays.toString(keys).contains(currentGroupId)) {
            for (int j = 0; j < keys.length; j++) {
                if (currentGroupId.equals(keys[j].toString())) {
                    entryTimes = j;
                    break;
                }
            }
        }
        LogUtil.logError("switchGroup curGroupId : " + currentGroupId);
        List<BackgroundBean> bgDataList =
                ResourceRepository.getInstance().getBackgroundsByGroupId(currentGroupId);
        if (bgDataList != null && bgDataList.size() > 0) {
            BackgroundBean bgData = bgDataList.get(0);
            notifyGroupSwitched(bgData, entryTimes);
        }
        applyCurrentMaterial();
    }


    /**
     * Applies a material chosen remotely: cId picks the group and sId the material within it. If
     * no background id matches, index 0 is used; an unknown group returns without applying
     * anything. autoPlay is cleared, as for local stepping.
     */
    public void switchMaterial(RemoteControlBean remoteControlBean) {
        sendRemote = false;
        if (remoteControlBean == null) {
            return;
        }

        if (groups == null || groups.size() <= 0) return;
        LogUtil.logInfoWithTag("fangzhi", "switchGroupBg : " + remoteControlBean);

        currentGroupId = remoteControlBean.getcId();
        List<BackgroundMaterial> materialBeanList = groups.get(currentGroupId);
        if (materialBeanList == null) return;
        int index = 0;
        for (int i = 0; i < materialBeanList.size(); i++) {
            BackgroundMaterial materialBean = materialBeanList.get(i);
            if (remoteControlBean.getsId().equals(materialBean.getBackgroundId())) {
                index = i;
                break;
            }
        }

        autoPlay = false;
        groupPositions.put(currentGroupId, index);
        applyCurrentMaterial();
    }
}
