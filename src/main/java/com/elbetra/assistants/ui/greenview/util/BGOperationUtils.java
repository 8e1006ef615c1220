/*
 * Keeps a flat, group-ordered list of background materials built from ResourceRepository and moves
 * a cursor through it, either within one group (next, pre) or between groups (nextGroup,
 * preGroup). applyOperation and initDefaultProduct rebuild currentMaterialList together with
 * currentGroupToolList, whose entries record where each group starts in the flat list, and then
 * call refresh to choose the starting item. Each successful move ends in changeMaterial, which
 * passes the chosen item's media path and layout data to the registered MaterialChangeListener.
 * Positions are written to PrefsStore as they change and again in onDestroy, so refresh(false) can
 * restore them. groupInner remembers the last item seen in each group so that group switches can
 * resume there.
 */
package com.elbetra.assistants.ui.greenview.util;

import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.bean.BackgroundMaterial;
import com.elbetra.assistants.bean.GroupToolBean;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cursor methods and refresh are synchronized; applyOperation and initDefaultProduct are not,
 * but both finish by calling the synchronized refresh.
 */
public class BGOperationUtils {

    private String currentGroupId;//当前分组Id
    private String currentGroupName;//当前分组名称
    /**
     * Equals GroupToolBean.getCurrentIndex of the current group, which the build loops assign as
     * the bean's position in currentGroupToolList, so it can be used directly as a list index.
     */
    private int currentGroupToolIndex;//当前分组在分组列表中的位置
    /**
     * Index into the flat currentMaterialList rather than into a single group; groupProductIndex
     * is this value minus the group's bgStartIndex.
     */
    private int reviewIndex;//当前背景在全部背景中的位置
    /**
     * Set true by group switches and refresh, false by next and pre; changeMaterial re-sends the
     * layout for product groups only while it is true.
     */
    private boolean isSwitchProduct;//是否主动切换商品

    private int groupProductIndex;//商品预览位置
    private MaterialChangeListener materialChangeListener;

    /**
     * Cleared and refilled in place by the rebuild methods, so any holder of this reference sees
     * the new items.
     */
    public List<BackgroundMaterial> currentMaterialList = new ArrayList<>();
    /**
     * Holds one entry per non-empty group, in the same order as that group's items appear in
     * currentMaterialList.
     */
    public List<GroupToolBean> currentGroupToolList = new ArrayList<>();

    /**
     * Group of the item that was shown before the last next or pre. It keeps those moves inside
     * one group and is persisted so it can be restored.
     */
    private String preGroupId;//上一个分组Id

    /**
     * Maps a group id to the last reviewIndex set by next or pre; nextGroup and preGroup resume at
     * this position instead of at the group's first item.
     */
    public Map<String, Integer> groupInner = new HashMap<>();

    /**
     * currentGroupId and preGroupId stay null until refresh or a cursor move sets them.
     */
    public BGOperationUtils() {
        currentGroupToolIndex = 0;
        currentGroupName = "";
        groupProductIndex = 0;
    }

    /**
     * Reads currentGroupId through checkCurGroupProduct, so callers must set the group first. An
     * empty list returns silently; an index past the end or a null entry shows a toast and
     * notifies no one.
     */
    private synchronized void changeMaterial(int selectIndex) {
        LogUtil.logInfo("changeMaterial index ::: " + selectIndex + " , " + currentMaterialList.size());
        if (currentMaterialList.size() <= 0) {
            return;
        }
        if (selectIndex >= currentMaterialList.size()) {
            ToastUtils.showToast(MyApp.getAppContext(), "背景数据不存在");
            return;
        }

        BackgroundMaterial data = currentMaterialList.get(selectIndex);
        if (data == null) {
            ToastUtils.showToast(MyApp.getAppContext(), "背景数据不存在");
            return;
        }

        boolean isContainProduct = checkCurGroupProduct();
        LogUtil.logInfo("changeMaterial data ::: " + data + " , ");
        if (materialChangeListener != null) {
            //修改播放地址
            LogUtil.logInfo("changeMaterial data.getPath() ::: " + data.getPath() + " , ");
            // The media path is sent on every call that passes the checks above, even when the
            // layout update below is skipped.
            materialChangeListener.onMediaPathChanged(data.isVideo(), data.getPath());

            //修改布局
            if (isContainProduct) {
                //含有商品的主句，只有手动切换主句，才去刷新布局
                if (isSwitchProduct) {
                    // Example: next or pre inside a product group only swaps the media, while
                    // nextGroup, preGroup or refresh also re-send the layout with group=true.
                    materialChangeListener.onMaterialSelected(data, true);
                }
            } else {
                materialChangeListener.onMaterialSelected(data, false);
            }
        }
    }

    /**
     * 是否商品的背景
     */
    private boolean checkCurGroupProduct() {
        // Looks the group up with getBackgroundsByGroupId, a different lookup from the
        // getBackgroundsByGroup used when building. It returns true at the first background marked
        // isUserGroupProduct, and false for an empty group.
        List<BackgroundBean> materialMedias = ResourceRepository.getInstance().getBackgroundsByGroupId(currentGroupId);
        for (BackgroundBean media : materialMedias) {
            if (media.isUserGroupProduct()) {
                //含有商品的背景
                return true;
            }
        }
        return false;
    }


    /**
     * Full rebuild. Unlike initDefaultProduct, it replaces the lists even when the repository
     * returns no backgrounds, clears groupInner, and calls refresh(true), so the cursor restarts
     * at item 0 instead of restoring saved positions.
     */
    public void applyOperation() {
        List<BackgroundMaterial> materialList = new ArrayList<>();
        List<GroupToolBean> groupToolList = new ArrayList<>();

        List<BackgroundBean> medias = ResourceRepository.getInstance().getGroupedBackgrounds();//全部背景
        if (medias != null && medias.size() > 0) {
            // Counts only the groups that produce a GroupToolBean, so a skipped group leaves no
            // gap in the tool indices.
            int startNumber = -1;
            for (int i = 0; i < medias.size(); i++) {
                BackgroundBean media = medias.get(i);
                if (media == null || media.getPath() == null) {
                    continue;
                }
                // The generated id is written back through updateBackground so that the group
                // lookup below and later lookups find this background.
                if (media.getGroupId() == null) {//没有分组Id时生成一个
                    media.setGroupId("" + System.nanoTime());
                    ResourceRepository.getInstance().updateBackground(media);
                }
                // Each entry from getGroupedBackgrounds is expanded into all backgrounds of its
                // group; a group with no members is skipped and gets no tool entry.
                List<BackgroundBean> materialMedias = ResourceRepository.getInstance().getBackgroundsByGroup(media.getGroupId());
                if (materialMedias == null || materialMedias.size() <= 0) {
                    continue;
                }
                startNumber++;
                GroupToolBean groupToolBean = new GroupToolBean();
                groupToolBean.setCurrentGroupId(media.getGroupId());
                groupToolBean.setCurrentIndex(startNumber);
                // The start is the flat index the group's first item will take. Example: group A
                // with 3 items, then group B with 2, gives A index 0 start 0, B index 1 start 3,
                // and 5 items in total.
                groupToolBean.setBgStartIndex(materialList.size());
                groupToolList.add(groupToolBean);

                // Null members are skipped, so the items added here can number fewer than
                // materialMedias.size().
                for (int j = 0; j < materialMedias.size(); j++) {
                    BackgroundMaterial materialBean = new BackgroundMaterial();
                    BackgroundBean materialMedia = materialMedias.get(j);
                    if (materialMedia == null) {
                        continue;
                    }
                    // Every field is copied into a new BackgroundMaterial, so the cursor lists
                    // hold their own objects rather than the repository beans.
                    materialBean.setBackgroundId(materialMedia.getBackgroundId());
                    materialBean.setDuration(materialMedia.getDuration());
                    materialBean.setDurationFormat(materialMedia.getDurationFormat());
                    materialBean.setWidth(materialMedia.getWidth());
                    materialBean.setHeight(materialMedia.getHeight());
                    materialBean.setIsOriginalImage(materialMedia.getIsOriginalImage());
                    materialBean.setIsSelect(materialMedia.getIsSelect());
                    materialBean.setVideo(materialMedia.getIsVideo());
                    materialBean.setMimeType(materialMedia.getMimeType());
                    materialBean.setPath(materialMedia.getPath());
                    materialBean.setProductIds(materialMedia.getProductIds());
                    materialBean.setRemarkName(materialMedia.getRemarkName());
                    materialBean.setTimeFormat(materialMedia.getTimeFormat());
                    materialBean.setSelectIndex(materialMedia.getSelectIndex());

                    materialBean.setGroupId(materialMedia.getGroupId());
                    materialBean.setGroupImagePath(materialMedia.getGroupImagePath());
                    materialBean.setGroupName(materialMedia.getGroupName());
                    materialBean.setGroupKeyCode(materialMedia.getGroupKeyCode());
                    materialBean.setGroupSelectIndex(materialMedia.getGroupSelectIndex());

                    //商品顺序
                    materialBean.setProductBeanList(ResourceRepository.getInstance().getProductsByBackgroundId(materialMedia.getBackgroundId()));
                    materialList.add(materialBean);
                }
            }
        }

        LogUtil.logInfo("BS__applyResult");
        // The stored positions are indices into the old flat list, so they are dropped along with
        // it.
        groupInner.clear();
        currentMaterialList.clear();
        currentGroupToolList.clear();
        currentMaterialList.addAll(materialList);
        currentGroupToolList.addAll(groupToolList);
        refresh(true);
    }

    /**
     * Performs the same build as applyOperation, with three differences. When the repository has
     * no backgrounds it returns and leaves the current lists untouched. It keeps groupInner. It
     * ends with refresh(false), so the saved positions are restored.
     */
    public void initDefaultProduct() {
        long time = System.currentTimeMillis();
        List<BackgroundMaterial> materialList = new ArrayList<>();
        List<GroupToolBean> groupToolList = new ArrayList<>();

        List<BackgroundBean> medias = ResourceRepository.getInstance().getGroupedBackgrounds();//全部背景

        if (medias == null || medias.size() <= 0) {
            LogUtil.logInfo("initDefaultProduct. backgroundGroups == null || size = 0");
            return;
        }
        int startNumber = -1;
        for (int i = 0; i < medias.size(); i++) {
            BackgroundBean media = medias.get(i);
            if (media == null || media.getPath() == null) {
                continue;
            }
            if (media.getGroupId() == null) {//没有分组Id时生成一个
                media.setGroupId("" + System.nanoTime());
                ResourceRepository.getInstance().updateBackground(media);
            }
            List<BackgroundBean> materialMedias = ResourceRepository.getInstance().getBackgroundsByGroup(media.getGroupId());
            if (materialMedias == null || materialMedias.size() <= 0) {
                continue;
            }
            startNumber++;
            GroupToolBean groupToolBean = new GroupToolBean();
            groupToolBean.setCurrentGroupId(media.getGroupId());
            groupToolBean.setCurrentIndex(startNumber);
            groupToolBean.setBgStartIndex(materialList.size());
            groupToolList.add(groupToolBean);

            for (int j = 0; j < materialMedias.size(); j++) {
                BackgroundMaterial materialBean = new BackgroundMaterial();
                BackgroundBean materialMedia = materialMedias.get(j);
                if (materialMedia == null) {
                    continue;
                }
                materialBean.setBackgroundId(materialMedia.getBackgroundId());
                materialBean.setDuration(materialMedia.getDuration());
                materialBean.setDurationFormat(materialMedia.getDurationFormat());
                materialBean.setWidth(materialMedia.getWidth());
                materialBean.setHeight(materialMedia.getHeight());
                materialBean.setIsOriginalImage(materialMedia.getIsOriginalImage());
                materialBean.setIsSelect(materialMedia.getIsSelect());
                materialBean.setVideo(materialMedia.getIsVideo());
                materialBean.setMimeType(materialMedia.getMimeType());
                materialBean.setPath(materialMedia.getPath());
                materialBean.setProductIds(materialMedia.getProductIds());
                materialBean.setRemarkName(materialMedia.getRemarkName());
                materialBean.setTimeFormat(materialMedia.getTimeFormat());
                materialBean.setSelectIndex(materialMedia.getSelectIndex());

                materialBean.setGroupId(materialMedia.getGroupId());
                materialBean.setGroupImagePath(materialMedia.getGroupImagePath());
                materialBean.setGroupName(materialMedia.getGroupName());
                materialBean.setGroupKeyCode(materialMedia.getGroupKeyCode());
                materialBean.setGroupSelectIndex(materialMedia.getGroupSelectIndex());

                //商品顺序
                materialBean.setProductBeanList(ResourceRepository.getInstance().getProductsByBackgroundId(materialMedia.getBackgroundId()));
                materialList.add(materialBean);
            }
        }
        LogUtil.logInfo("initDefaultProduct." + (System.currentTimeMillis() - time));
        currentMaterialList.clear();
        currentGroupToolList.clear();
        currentMaterialList.addAll(materialList);
        currentGroupToolList.addAll(groupToolList);
        LogUtil.logInfo("initDefaultProduct currentMaterialList " + currentMaterialList.size());
        LogUtil.logInfo("initDefaultProduct currentGroupToolList " + currentGroupToolList.size());
        refresh(false);
    }

    /**
     * Steps forward inside the current group only, wrapping from the group's last item to its
     * first. Example with A at 0..2 and B at 3..4: from 2 the step reaches 3, which is in B, so it
     * falls back to A's start 0; from 4 it reaches 5, past the end, and wraps to B's start 3.
     */
    public synchronized void next() {
        if (currentMaterialList.size() == 0) {
            return;
        }
        isSwitchProduct = false;

        // Clamps to the last item when the list has shrunk since the index was set.
        if (reviewIndex >= currentMaterialList.size()) {
            reviewIndex = currentMaterialList.size() - 1;
        }
        preGroupId = currentMaterialList.get(reviewIndex).getGroupId();
        PrefsStore.putValue("bs_bg_preGroupId", preGroupId);
        String preGroupName = currentMaterialList.get(reviewIndex).getGroupName();
        // Resyncs currentGroupToolIndex from the shown item's group, because pre does not update
        // it.
        for (GroupToolBean bean : currentGroupToolList) {
            if (bean != null && preGroupId.equals(bean.getCurrentGroupId())) {
                currentGroupToolIndex = bean.getCurrentIndex();
            }
        }

        reviewIndex++;
        if (reviewIndex >= currentMaterialList.size()) {
            // Wraps to the current group's start; if the tool index is out of range, the exception
            // is only printed.
            try {
                reviewIndex = currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {
            currentGroupId = currentMaterialList.get(reviewIndex).getGroupId();
            currentGroupName = currentMaterialList.get(reviewIndex).getGroupName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A step that crossed into the next group is undone by returning to the start of the group
        // just left.
        if (!preGroupId.equals(currentGroupId)) {
            currentGroupId = preGroupId;
            currentGroupName = preGroupName;

            try {
                reviewIndex = currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //记录当前背景
        PrefsStore.putValue("bs_bg_reviewIndex", reviewIndex);
        // Stores the position for this group so that a later nextGroup or preGroup returns to it.
        groupInner.put(currentGroupId, reviewIndex);
        changeMaterial(reviewIndex);

        // 当前背景在分组中的位置
        try {
            // Any exception here is ignored, which leaves groupProductIndex at its previous value.
            int bgStartIndex = currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            groupProductIndex = reviewIndex - bgStartIndex;
            PrefsStore.putValue("bs_bg_groupProductIndex", groupProductIndex);
        } catch (Exception e) {

        }

    }

    /**
     * Requires at least one group and more than one item. Finds the tool entry for currentGroupId,
     * moves to the following group (the last wraps to the first), and returns after the first
     * match. If no entry matches currentGroupId, nothing changes and no listener is called.
     */
    public synchronized void nextGroup() {
        if (currentGroupToolList.size() <= 0) {
            return;
        }
        if (currentMaterialList.size() <= 1) {
            return;
        }
        isSwitchProduct = true;
        for (int i = 0; i < currentGroupToolList.size(); i++) {
            GroupToolBean itemBean = currentGroupToolList.get(i);
            if (itemBean == null || itemBean.getCurrentGroupId() == null) {
                continue;
            }
            if (!itemBean.getCurrentGroupId().equals(currentGroupId)) {
                continue;
            }
            //获取到当前分组所在的位置
            currentGroupToolIndex = itemBean.getCurrentIndex();
            currentGroupToolIndex++;
            if (currentGroupToolIndex >= currentGroupToolList.size()) {
                currentGroupToolIndex = 0;
            }
            PrefsStore.putValue("bs_bg_currentGroupToolIndex", currentGroupToolIndex);

            //获取分组对应的位置
            reviewIndex = currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            if (reviewIndex >= currentMaterialList.size()) {
                reviewIndex = 0;
            }
            // The group id is taken from the item itself and is set before changeMaterial, which
            // reads it.
            currentGroupId = currentMaterialList.get(reviewIndex).getGroupId();
            currentGroupName = currentMaterialList.get(reviewIndex).getGroupName();

            // Example with A (start 0) and B (start 3): from A the index becomes 3, or 4 if
            // groupInner holds B→4, which gives groupProductIndex 1.
            if (groupInner.get(currentGroupId) != null) {
                reviewIndex = groupInner.get(currentGroupId);
            }
            PrefsStore.putValue("bs_bg_reviewIndex", reviewIndex);
            changeMaterial(reviewIndex);

            //记录分组中背景的位置
            groupProductIndex = reviewIndex - currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            PrefsStore.putValue("bs_bg_groupProductIndex", groupProductIndex);
            // onGroupChanged is called only from the group switches, and only after
            // changeMaterial.
            if (materialChangeListener != null) {
                materialChangeListener.onGroupChanged(currentGroupName, currentGroupToolIndex, groupProductIndex);
            }
            return;
        }
    }

    /**
     * Detaches the listener and empties the collections, then persists the four positions. The
     * index fields survive the clearing, so a later initDefaultProduct followed by refresh(false)
     * reads them back.
     */
    public void onDestroy() {
        materialChangeListener = null;
        if (groupInner != null) {
            groupInner.clear();
        }
        currentMaterialList.clear();
        currentGroupToolList.clear();
        PrefsStore.putValue("bs_bg_reviewIndex", reviewIndex);
        PrefsStore.putValue("bs_bg_groupProductIndex", groupProductIndex);
        PrefsStore.putValue("bs_bg_currentGroupToolIndex", currentGroupToolIndex);
        PrefsStore.putValue("bs_bg_preGroupId", preGroupId);
    }

    /**
     * Steps back inside the current group, wrapping from its first item to its last. It does not
     * update currentGroupToolIndex, so groupProductIndex uses the value last set elsewhere. Unlike
     * next, an out-of-range index is reset to 0 rather than to the last item.
     */
    public synchronized void pre() {
        if (currentMaterialList.size() == 0) {
            return;
        }
        isSwitchProduct = false;

        if (reviewIndex >= currentMaterialList.size()) {
            reviewIndex = 0;
        }
        preGroupId = currentMaterialList.get(reviewIndex).getGroupId();
        String preGroupName = currentMaterialList.get(reviewIndex).getGroupName();
        reviewIndex--;

        // Reachable only from index 0, the first group's start, so the group's last item is its
        // repository size minus one.
        if (reviewIndex < 0) {
            reviewIndex = ResourceRepository.getInstance().getBackgroundsByGroup(preGroupId).size() - 1;
        }

        currentGroupId = currentMaterialList.get(reviewIndex).getGroupId();
        currentGroupName = currentMaterialList.get(reviewIndex).getGroupName();
        // A step back into the previous group is undone by adding the left group's repository
        // size. Example: with B at 3..4, from 3 the index drops to 2 in A, and 2 + 2 gives 4, B's
        // last item.
        if (!preGroupId.equals(currentGroupId)) {
            currentGroupId = preGroupId;
            currentGroupName = preGroupName;

            List<BackgroundBean> materialMedias = ResourceRepository.getInstance().getBackgroundsByGroup(preGroupId);
            reviewIndex = reviewIndex + materialMedias.size();

        }
        PrefsStore.putValue("bs_bg_reviewIndex", reviewIndex);
        // As in next, the position is remembered so group switches can return to it.
        groupInner.put(currentGroupId, reviewIndex);
        changeMaterial(reviewIndex);

        // 当前背景在分组中的位置
        try {
            int startNumber = currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            groupProductIndex = reviewIndex - startNumber;
            PrefsStore.putValue("bs_bg_groupProductIndex", groupProductIndex);
        } catch (Exception e) {

        }

    }

    /**
     * Mirrors nextGroup but moves to the preceding group, with the first group wrapping to the
     * last; a remembered item in groupInner again takes priority over the group's start.
     */
    public synchronized void preGroup() {
        if (currentGroupToolList.size() <= 0) {
            return;
        }
        if (currentMaterialList.size() <= 1) {
            return;
        }
        isSwitchProduct = true;
        for (int i = 0; i < currentGroupToolList.size(); i++) {
            GroupToolBean itemBean = currentGroupToolList.get(i);
            if (itemBean == null || itemBean.getCurrentGroupId() == null) {
                continue;
            }
            if (!itemBean.getCurrentGroupId().equals(currentGroupId)) {
                continue;
            }
            //获取到当前分组所在的位置
            currentGroupToolIndex = itemBean.getCurrentIndex();
            currentGroupToolIndex--;

            if (currentGroupToolIndex < 0) {
                currentGroupToolIndex = currentGroupToolList.size() - 1;
            }
            PrefsStore.putValue("bs_bg_currentGroupToolIndex", currentGroupToolIndex);

            //获取分组对应的位置
            reviewIndex = currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();

            if (reviewIndex < 0) {
                reviewIndex = currentMaterialList.size() - 1;
            }
            if (reviewIndex >= currentMaterialList.size()) {
                reviewIndex = 0;
            }

            currentGroupId = currentMaterialList.get(reviewIndex).getGroupId();
            currentGroupName = currentMaterialList.get(reviewIndex).getGroupName();

            if (groupInner.get(currentGroupId) != null) {
                reviewIndex = groupInner.get(currentGroupId);
            }
            PrefsStore.putValue("bs_bg_reviewIndex", reviewIndex);
            changeMaterial(reviewIndex);

            //记录分组中背景的位置
            groupProductIndex = reviewIndex - currentGroupToolList.get(currentGroupToolIndex).getBgStartIndex();
            PrefsStore.putValue("bs_bg_groupProductIndex", groupProductIndex);
            if (materialChangeListener != null) {
                materialChangeListener.onGroupChanged(currentGroupName, currentGroupToolIndex, groupProductIndex);
            }
            return;
        }
    }

    /**
     * 数据刷新
     */
    public synchronized void refresh(boolean init) {
        // With init true, the cursor starts at the first item of the first group; with false, the
        // saved positions are restored. In both cases an empty list returns before any listener
        // call.
        if (init) {
            reviewIndex = 0;
            groupProductIndex = 0;
            currentGroupToolIndex = 0;
            preGroupId = "";
        } else {
            // Restores the positions saved by next, pre, the group switches and onDestroy. If
            // reviewIndex is past the current list size, all positions restart at the first group.
            reviewIndex = (int) PrefsStore.getValue("bs_bg_reviewIndex", 0);
            groupProductIndex = (int) PrefsStore.getValue("bs_bg_groupProductIndex", 0);
            currentGroupToolIndex = (int) PrefsStore.getValue("bs_bg_currentGroupToolIndex", 0);
            preGroupId = (String) PrefsStore.getValue("bs_bg_preGroupId", "");
            if (reviewIndex >= currentMaterialList.size()) {
                reviewIndex = 0;
                groupProductIndex = 0;
                currentGroupToolIndex = 0;
            }
        }

        //没有背景时无可显示的内容
        if (currentMaterialList.isEmpty()) {
            return;
        }

        // currentGroupId is set first because changeMaterial checks the group for products through
        // it.
        currentGroupId = currentMaterialList.get(reviewIndex).getGroupId();
        currentGroupName = currentMaterialList.get(reviewIndex).getGroupName();
        // Forces a layout update even for product groups, so the first display after a rebuild or
        // restore is complete.
        isSwitchProduct = true;
        changeMaterial(reviewIndex);
    }

    /**
     * In onMaterialSelected, group is true only for groups that contain a product background.
     * onGroupChanged comes only from nextGroup and preGroup, with the tool index and the item's
     * offset within its group.
     */
    public interface MaterialChangeListener {
        void onMaterialSelected(BackgroundMaterial data, boolean group);

        void onGroupChanged(String name, Integer toolIndex, Integer productIndex);

        void onMediaPathChanged(boolean isVideo, String path);
    }

    /**
     * Passing null stops notifications, which is also what onDestroy does.
     */
    public void setBGOperationUtils(MaterialChangeListener materialChangeListener) {
        LogUtil.logInfo("BGOperationUtils setBGOperationUtils ");
        this.materialChangeListener = materialChangeListener;
    }

}
