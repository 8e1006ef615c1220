package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.elbetra.assistants.model.network.UrlConfig;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述:游戏选择
 */
@Entity
public class GameEntity {

    /**
     * Boxed Long so that a null id lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id; //主键ID
    public String gameId;
    public String parentId = "game_parent";//父id
    public String name = "";
    public String preview = "";
    public String url = "";
    public long createTime = 0;


    /**
     * createTime defaults to construction time; copy() and copy(p) overwrite it with the source's
     * value.
     */
    public GameEntity() {
        createTime = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameEntity)) return false;
        GameEntity that = (GameEntity) o;
        // Both sides go through the null-safe getters, so a null gameId equals an empty one;
        // hashCode hashes the same pair to stay consistent with this.
        return getGameId().equals(that.getGameId()) && getParentId().equals(that.getParentId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getGameId(), getParentId());
    }

    public String getGameId() {
        return gameId == null ? "" : gameId;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(@NotNull String name) {
        this.name = name;
    }

    public String getPreview() {
        return preview == null ? "" : preview;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getWebGameUrl() {
        // Appends the null-safe game id as the id query parameter, e.g. gameId "12" ends the URL
        // with "&id=12"; a null gameId leaves nothing after "&id=".
        return UrlConfig.BASE_H5 +"html/nesGame/index.html?audioEnabled=0&id=" + getGameId();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isEmpty(){
        // Checks the raw fields, so a null or empty parentId or gameId counts as empty even though
        // the getters would return "".
        return TextUtils.isEmpty(parentId) || TextUtils.isEmpty(gameId);
    }

    public boolean isEmptyName(){
        return TextUtils.isEmpty(name);
    }

    @NotNull
    public GameEntity copy() {
        GameEntity p = new GameEntity();
        p.gameId = this.gameId;
        p.parentId = this.parentId;
        p.preview = this.preview;
        p.url = this.url;
        p.createTime = this.createTime;
        p.name = this.name;
        return p;
    }


    /**
     * Overwrites this entity's fields with p's values but keeps this.id, so the receiver keeps its
     * row identity.
     */
    public void copy(@NotNull GameEntity p) {
        this.gameId = p.gameId;
        this.parentId = p.parentId;
        this.name = p.name;
        this.createTime = p.createTime;
        this.preview = p.preview;
        this.url = p.url;
    }

    @Override
    public String toString() {
        return "GameEntity{" +
                "id=" + id +
                ", gameId='" + gameId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", name='" + name + '\'' +
                ", preview='" + preview + '\'' +
                ", url='" + url + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
