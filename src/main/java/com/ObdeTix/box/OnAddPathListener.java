package com.ObdeTix.box;

public interface OnAddPathListener {
    /**
     * 添加成功时的回调,
     * @param obj
     * @param isNewPath
     */
    void onSuccess(Object obj, boolean isNewPath);

    /**
     * Progress callback; p is an int, a percentage by its name.
     */
    void onPercent(int p);
}
