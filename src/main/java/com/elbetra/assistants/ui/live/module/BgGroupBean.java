/*
 * Named group of BgEntity items that starts with an empty list; its getters return "" in place of
 * a null id or name.
 */
package com.elbetra.assistants.ui.live.module;

import com.elbetra.assistants.model.sq.enity.BgEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BgGroupBean {
    public String groupId;
    public String groupName;

    public List<BgEntity> list = new ArrayList<>();

    public BgGroupBean() {

    }

    public BgGroupBean(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public static BgGroupBean create(String groupId, String groupName) {
        return new BgGroupBean(groupId, groupName);
    }

    /**
     * Equality and hash use only groupId, so beans with the same id but different names or items
     * count as one in sets and maps, and two null ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BgGroupBean bgGroup = (BgGroupBean) o;
        return Objects.equals(groupId, bgGroup.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(groupId);
    }

    public void addChild(BgEntity bgEntity){
        list.add(bgEntity);
    }

    /**
     * Appends every entry in order; a null list throws NullPointerException.
     */
    public void addChild(List<BgEntity> bgEntities){
        list.addAll(bgEntities);
    }
}
