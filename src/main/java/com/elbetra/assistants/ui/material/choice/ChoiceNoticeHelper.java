/*
 * Process-wide holder of the current material selection, shared by the choice screens. Pages
 * register as Notice listeners and are called back after each change to the selection. setTagId
 * starts a new session: it clears the selection and picks the MIME types offered by the picker.
 * checkVipMax gates new selections against mMaxCount.
 */
package com.elbetra.assistants.ui.material.choice;

import android.content.Context;

import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.utils.ToastUtils;
import com.ypx.imageselect.bean.MimeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoiceNoticeHelper {

    public static final int COUNT_1 = 1;
    public static final int COUNT_3 = 3;
    public static final int COUNT_20 = 20;
    public static final int COUNT_99 = 99;

    public boolean isChoiceNet = true;

    /**
     * Listeners stay referenced until unRegister is called.
     */
    private final List<Notice> mNotices = new ArrayList<>();
    private final List<MaterialBean> mList = new ArrayList<>();
    private final Set<MimeType> mimeTypes = new HashSet<>();
    private String mTagId;

    /**
     * Defaults to 99 and is changed through setChoiceCount.
     */
    public int mMaxCount = COUNT_99;

    public interface Notice {
        void notice();
    }

    /**
     * Holder idiom: the instance is created on the first get(), and class initialization makes
     * this thread-safe.
     */
    private static class ChoiceNoticeHolder {
        private static final ChoiceNoticeHelper INSTANCE = new ChoiceNoticeHelper();
    }

    private ChoiceNoticeHelper() {
    }

    public static ChoiceNoticeHelper get() {
        return ChoiceNoticeHolder.INSTANCE;
    }

    public void register(Notice n) {
        mNotices.add(n);
    }

    public void unRegister(Notice n) {
        mNotices.remove(n);
    }

    /**
     * Null entries are skipped.
     */
    public void notice() {
        for (Notice n : mNotices) {
            if (n != null) {
                n.notice();
            }
        }
    }

    public void add(MaterialBean item) {
        // Membership uses MaterialBean equality. A duplicate is ignored without any notification.
        if (mList.contains(item)) {
            return;
        }
        item.isSelect = true;
        mList.add(item);
        notice();
    }

    public void remove(MaterialBean item) {
        // Listeners are notified only when an item was actually removed.
        if (mList.contains(item)) {
            mList.remove(item);
            notice();
        }
    }

    public boolean checkItem(MaterialBean item) {
        return mList.contains(item);
    }

    /**
     * Returns the live list, so changes made by a caller alter the selection without notifying
     * anyone.
     */
    public List<MaterialBean> getSelectData() {
        return mList;
    }

    public void setChoiceCount(int count) {
        this.mMaxCount = count;
    }

    public void setTagId(String tagId) {
        mList.clear();
        mimeTypes.clear();
        mTagId = tagId;
        // The background tag allows images and videos but not GIF; every other tag also allows
        // GIF.
        if (isBg()) {
            mimeTypes.add(MimeType.JPEG);
            mimeTypes.add(MimeType.PNG);
            mimeTypes.add(MimeType.JPG);
            mimeTypes.add(MimeType.MP4);
            mimeTypes.add(MimeType.MOV);
        } else {
            mimeTypes.add(MimeType.MP4);
            mimeTypes.add(MimeType.MOV);
            mimeTypes.add(MimeType.JPEG);
            mimeTypes.add(MimeType.PNG);
            mimeTypes.add(MimeType.JPG);
            mimeTypes.add(MimeType.GIF);
        }
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public boolean isMaxCount() {
        // True once the selection reaches the limit. For example, with a max of 3 and 3 selected
        // it returns true, so a fourth item is refused.
        return mMaxCount <= getSelectCount();
    }

    public boolean isBg() {
        return "Lmzs-Background".equals(mTagId);
    }

    public boolean isVideoGj(){
        return "Lmzs-Video".equals(mTagId);
    }

    public String getTagId() {
        return mTagId;
    }

    public int getSelectCount() {
        return mList.size();
    }

    /**
     * Returns true at the limit, after showing VIP users a toast with the maximum or opening the
     * VIP dialog for others. Returns false when the caller may add.
     */
    public boolean checkVipMax(Context context) {
        if (get().isMaxCount()) {
            if (UserInfo.isVip()) {
                ToastUtils.show(context, "最多选择" + get().mMaxCount + "个素材");
            } else {
                MemberCenterModel.openVipDialog();
            }
            return true;
        }
        return false;
    }
}
