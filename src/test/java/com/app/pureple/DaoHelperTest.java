/*
 * Opens the database through the app's helper, collects the name of every table, then puts one row
 * through each of the sixteen DAOs. For each DAO it checks that the table exists, that the DAO
 * belongs to the helper's one session, and that an inserted row loads back from the database.
 */
package com.app.pureple;

import android.database.Cursor;

import com.app.pureple.data.entities.*;
import com.app.pureple.data.helpers.DaoHelper;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app's start opens "pureple-db" with every table, and each DAO works from one session.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoHelperTest {

    private final PurepleApplication app = (PurepleApplication) RuntimeEnvironment.getApplication();
    private final DaoHelper helper = app.getDaoHelper();
    /**
     * Filled from sqlite_master before the first storesAndLoads call, which reads it.
     */
    private final Set<String> tables = new HashSet<>();

    @Test
    public void opensPurepleDbWithEveryTableAndDaosOfOneSession() {
        // getDatabasePath gives the file's expected location, and exists() shows the helper opened
        // the database under that name.
        assertTrue(app.getDatabasePath("pureple-db").exists());
        // sqlite_master holds one row per schema object, and type = 'table' keeps only the tables.
        Cursor cursor = helper.providesSQLiteDatabase(app)
                .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();

        storesAndLoads(helper.provideCategoryDao(), new Category());
        storesAndLoads(helper.provideWardrobeDao(), new Wardrobe());
        storesAndLoads(helper.provideOccasionDao(), new Occasion());
        storesAndLoads(helper.provideSeasonDao(), new Season());
        storesAndLoads(helper.provideColorDao(), new Color());
        storesAndLoads(helper.provideBrandDao(), new Brand());
        storesAndLoads(helper.provideSizeDao(), new Size());
        storesAndLoads(helper.provideLocationDao(), new Location());
        storesAndLoads(helper.provideMaterialdao(), new Material());
        storesAndLoads(helper.provideStatusDao(), new Status());
        storesAndLoads(helper.providePatternDao(), new Pattern());
        storesAndLoads(helper.provideRatingDao(), new Rating());
        storesAndLoads(helper.provideOutfitDao(), new Outfit());
        storesAndLoads(helper.provideSuggestionDao(), new Suggestion());
        storesAndLoads(helper.provideItemScheduleDao(), new ItemSchedule());
        storesAndLoads(helper.provideOutfitScheduleDao(), new OutfitSchedule());
    }

    private <T> void storesAndLoads(AbstractDao<T, Long> dao, T entity) {
        // The table name is the failure message, so a missing table is named in the report.
        assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
        // The test expects providesDaoSession to return the session every DAO was created with,
        // even when it is given null.
        assertSame(helper.providesDaoSession(null), dao.getSession());
        long id = dao.insert(entity);
        // detachAll empties the DAO's identity scope, so load must read the row from the table
        // rather than return the cached object.
        dao.detachAll();
        assertNotNull(dao.load(id));
    }
}
