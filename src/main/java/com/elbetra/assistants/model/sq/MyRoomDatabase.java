/*
 * Room supplies the implementation of this abstract class and of each abstract getter. A caller
 * builds an instance with Room.databaseBuilder for a given file name and then reaches the tables
 * only through the DAOs. An older file is brought up one step at a time. A file at version 3, for
 * example, runs 3 to 4 with SqUpdateVersion4, then 4 to 5, and so on up to 13 to 14. Changing an
 * entity's fields without raising the version and adding a step from 14 makes Room refuse to open
 * an existing file, because the stored schema no longer matches.
 */
package com.elbetra.assistants.model.sq;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.elbetra.assistants.model.sq.dao.BgEntityDao;
import com.elbetra.assistants.model.sq.dao.LayerAnimEntityDao;
import com.elbetra.assistants.model.sq.dao.LayerEntityDao;
import com.elbetra.assistants.model.sq.dao.ProductEntityDao;
import com.elbetra.assistants.model.sq.dao.PrompterEntityDao;
import com.elbetra.assistants.model.sq.dao.RemoteDeviceEntityDao;
import com.elbetra.assistants.model.sq.dao.ShootBgEntityDao;
import com.elbetra.assistants.model.sq.dao.TextEntityDao;
import com.elbetra.assistants.model.sq.dao.SportEntityDao;
import com.elbetra.assistants.model.sq.dao.SportLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.BgBindLayerEntityDao;
import com.elbetra.assistants.model.sq.dao.PhantomEntityDao;
import com.elbetra.assistants.model.sq.dao.PhantomLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.ColorEntityDao;
import com.elbetra.assistants.model.sq.dao.ColorLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.AnchorTextEntityDao;
import com.elbetra.assistants.model.sq.dao.AnchorAvatarEntityDao;
import com.elbetra.assistants.model.sq.dao.GameEntityDao;
import com.elbetra.assistants.model.sq.dao.CoursePlayEntityDao;

import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity;
import com.elbetra.assistants.model.sq.enity.GameEntity;
import com.elbetra.assistants.model.sq.enity.CoursePlayEntity;
import com.elbetra.assistants.model.sq.update.SqUpdateVersion4;

/**
 * The app's Room database (schema version 14): one table per entity below and one DAO getter per
 * table. SQLiteModel opens it twice: the shared file for linked devices and games, and a file per
 * user for that user's scenes and materials. The schema steps 1 to 14 are automatic migrations;
 * step 3 to 4 runs SqUpdateVersion4 after its statements.
 */
@Database(entities = {BgEntity.class, LayerAnimEntity.class, LayerEntity.class, ProductEntity.class, PrompterEntity.class, RemoteDeviceEntity.class, ShootBgEntity.class, TextEntity.class, SportEntity.class, SportLinkBgEntity.class, BgBindLayerEntity.class, PhantomEntity.class, PhantomLinkBgEntity.class, ColorEntity.class, ColorLinkBgEntity.class, AnchorTextEntity.class, AnchorAvatarEntity.class, GameEntity.class, CoursePlayEntity.class},
        version = 14,
        autoMigrations = {
                @AutoMigration(from = 1, to = 2),
                @AutoMigration(from = 2, to = 3),
                @AutoMigration(from = 3, to = 4, spec = SqUpdateVersion4.class),
                @AutoMigration(from = 4, to = 5),
                @AutoMigration(from = 5, to = 6),
                @AutoMigration(from = 6, to = 7),
                @AutoMigration(from = 7, to = 8),
                @AutoMigration(from = 8, to = 9),
                @AutoMigration(from = 9, to = 10),
                @AutoMigration(from = 10, to = 11),
                @AutoMigration(from = 11, to = 12),
                @AutoMigration(from = 12, to = 13),
                @AutoMigration(from = 13, to = 14)
        })
public abstract class MyRoomDatabase extends RoomDatabase {

    // Each getter returns the DAO for one table, and Room keeps one DAO per database object. A DAO
    // therefore reads and writes only the file of the database object it was taken from.
    public abstract BgEntityDao getBgEntityDao();

    public abstract LayerAnimEntityDao getLayerAnimEntityDao();

    public abstract LayerEntityDao getLayerEntityDao();

    public abstract ProductEntityDao getProductEntityDao();

    public abstract PrompterEntityDao getPrompterEntityDao();

    // Every file carries all tables. Taking this DAO from a per-user database object would read
    // that file's table, not the one in the shared file where linked devices are kept.
    public abstract RemoteDeviceEntityDao getRemoteDeviceEntityDao();

    public abstract ShootBgEntityDao getShootBgEntityDao();

    public abstract TextEntityDao getTextEntityDao();

    public abstract SportEntityDao getSportEntityDao();

    public abstract SportLinkBgEntityDao getSportLinkBgEntityDao();

    public abstract BgBindLayerEntityDao getBgBindLayerEntityDao();

    public abstract PhantomEntityDao getPhantomEntityDao();

    public abstract PhantomLinkBgEntityDao getPhantomLinkBgEntityDao();

    public abstract ColorEntityDao getColorEntityDao();

    public abstract ColorLinkBgEntityDao getColorLinkBgEntityDao();

    public abstract AnchorTextEntityDao getAnchorTextEntityDao();

    public abstract AnchorAvatarEntityDao getAnchorAvatarEntityDao();

    // Games are kept in the shared file, so this DAO must come from that database object to see
    // the same rows for every user.
    public abstract GameEntityDao getGameEntityDao();

    // A new entity needs an entry in the entities list, a getter like this one and a new schema
    // step, since the set of tables is part of the schema Room checks on opening.
    public abstract CoursePlayEntityDao getCoursePlayEntityDao();
}
