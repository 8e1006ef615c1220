/*
 * Static helpers for the mini-game feature. They read the saved game list from SQLite under a
 * fixed parent id and convert a downloaded material into a GameEntity. They also keep the game's
 * IP and layer position in the shared-preferences store. The position is stored as JSON under
 * KEY_GAME_POS1 and cached in defaultLayerEntity; savePosition and getPosition both overwrite that
 * cache.
 */
package com.elbetra.assistants.ui.game;

import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.GameEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameModel {
    public static final String PARENT_ID = "game_parent";
    public static final String KEY_GAME_IP = "game_ip";
    public static final String KEY_GAME_POS1 = "game_position1";
    public static final String KEY_GAME_POS2 = "game_position2";

    private static LayerEntity defaultLayerEntity = null;

    public static List<GameEntity> getAll() {
        return SQLiteModel.getInstance().getGameList(PARENT_ID);
    }

    @NotNull
    public static GameEntity materialBeanToGameEntity(@NotNull MaterialBean item) {
        GameEntity gameEntity = new GameEntity();
        gameEntity.gameId = item.getId();
        gameEntity.name = item.getName();
        gameEntity.preview = item.getPreview();
        gameEntity.url = item.getUrl();
        return gameEntity;
    }

    /**
     * Case-sensitive suffix check: null gives false, and a name ending in ".NES" does not match.
     */
    public static boolean isNes(String url) {
        return url != null && url.endsWith(".nes");
    }

    public static String getIp() {
        // Falls back to NettyLibUtils.getIp() when no IP has been saved yet.
        return SpUtils.getCommSp().getString(KEY_GAME_IP, NettyLibUtils.getIp());
    }

    public static void saveIp(String ip) {
        SpUtils.getCommSp().put(KEY_GAME_IP, ip);
    }

    public static void savePosition(LayerEntity entity) {
        LogUtils.i("savePosition " + entity);
        SpUtils.getCommSp().put(KEY_GAME_POS1, JsonUtils.toJson(entity));
        defaultLayerEntity = entity;
    }

    /**
     * Re-reads and re-parses the preference on each call rather than returning the cache. The
     * cache then holds whatever fromJson produced.
     */
    public static LayerEntity getPosition() {
        String json = SpUtils.getCommSp().getString(KEY_GAME_POS1);
        defaultLayerEntity = JsonUtils.fromJson(json, LayerEntity.class);
        return defaultLayerEntity;
    }
}
