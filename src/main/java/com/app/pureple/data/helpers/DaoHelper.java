/*
 * Opens the app's SQLite database and builds one greenDAO DaoMaster and DaoSession over it, then
 * hands out that session's per-entity DAOs. The constructor creates the three objects in a fixed
 * order, each cached in a field: the database, then a master over that database, then a session
 * from that master. Every provide method reads the cached session, so all DAOs it returns share
 * one session. The nested open helper leaves tables untouched on a schema version change.
 */
package com.app.pureple.data.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.pureple.data.entities.BrandDao;
import com.app.pureple.data.entities.CategoryDao;
import com.app.pureple.data.entities.ColorDao;
import com.app.pureple.data.entities.DaoMaster;
import com.app.pureple.data.entities.DaoSession;
import com.app.pureple.data.entities.ItemScheduleDao;
import com.app.pureple.data.entities.LocationDao;
import com.app.pureple.data.entities.MaterialDao;
import com.app.pureple.data.entities.OccasionDao;
import com.app.pureple.data.entities.OutfitDao;
import com.app.pureple.data.entities.OutfitScheduleDao;
import com.app.pureple.data.entities.PatternDao;
import com.app.pureple.data.entities.RatingDao;
import com.app.pureple.data.entities.SeasonDao;
import com.app.pureple.data.entities.SizeDao;
import com.app.pureple.data.entities.StatusDao;
import com.app.pureple.data.entities.SuggestionDao;
import com.app.pureple.data.entities.WardrobeDao;

public class DaoHelper {

    /**
     * Cached handles set by the constructor; each provides method fills its field only while it is
     * null and returns the cached object afterwards.
     */
    private SQLiteDatabase _database;
    private DaoMaster _daoMaster;
    private DaoSession _daoSession;

    /**
     * Order matters: the master needs the opened database and the session needs the master, so
     * swapping these calls would pass a still-null field onward.
     */
    public DaoHelper(Context context) {
        providesSQLiteDatabase(context);
        providesDaoMaster(_database);
        providesDaoSession(_daoMaster);
    }

    /**
     * Opens the database file named pureple-db on first use; later calls ignore their context and
     * return the same handle. getWritableDatabase creates the file, or runs the helper's upgrade
     * step, when needed.
     */
    public SQLiteDatabase providesSQLiteDatabase(Context context) {
        if (_database == null) {
            OwnDevOpenHelper helper = new DaoHelper.OwnDevOpenHelper(context, "pureple-db", null);
            _database = helper.getWritableDatabase();
        }
        return _database;
    }

    /**
     * Once a master exists the argument is ignored, so a different database passed later has no
     * effect.
     */
    public DaoMaster providesDaoMaster(SQLiteDatabase database) {
        if (_daoMaster == null) {
            _daoMaster = new DaoMaster(database);
        }

        return _daoMaster;

    }

    public DaoSession providesDaoSession(DaoMaster daoMaster) {
        if (_daoSession == null) {
            _daoSession = daoMaster.newSession();
        }
        return _daoSession;
    }


    /**
     * Every provide method relies on the constructor having set the session; none of them creates
     * it.
     */
    public CategoryDao provideCategoryDao() {
        return _daoSession.getCategoryDao();
    }

    public WardrobeDao provideWardrobeDao() {
        return _daoSession.getWardrobeDao();
    }

    public OccasionDao provideOccasionDao() {
        return _daoSession.getOccasionDao();
    }

    public SeasonDao provideSeasonDao() {
        return _daoSession.getSeasonDao();
    }

    public ColorDao provideColorDao() {
        return _daoSession.getColorDao();
    }

    public BrandDao provideBrandDao() {
        return _daoSession.getBrandDao();
    }

    public SizeDao provideSizeDao() {
        return _daoSession.getSizeDao();
    }

    public LocationDao provideLocationDao() {
        return _daoSession.getLocationDao();
    }

    public MaterialDao provideMaterialdao() {
        return _daoSession.getMaterialDao();
    }

    public StatusDao provideStatusDao() {
        return _daoSession.getStatusDao();
    }

    public PatternDao providePatternDao() {
        return _daoSession.getPatternDao();
    }

    public RatingDao provideRatingDao() {
        return _daoSession.getRatingDao();
    }

    public OutfitDao provideOutfitDao() {
        return _daoSession.getOutfitDao();
    }

    public SuggestionDao provideSuggestionDao() {
        return _daoSession.getSuggestionDao();
    }

    public ItemScheduleDao provideItemScheduleDao() { return _daoSession.getItemScheduleDao(); }

    public OutfitScheduleDao provideOutfitScheduleDao() { return _daoSession.getOutfitScheduleDao(); }

    public static class OwnDevOpenHelper extends DaoMaster.OpenHelper {
        public OwnDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Only logs the old and new version numbers; no tables are dropped or altered here, so
         * stored rows are kept across a schema version change.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        }
    }
}
