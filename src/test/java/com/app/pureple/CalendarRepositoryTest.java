/*
 * Checks the repository against a real database. Each test inserts bare Wardrobe and Outfit rows
 * through the helper's DAOs, schedules them through the repository, and asserts on what the
 * repository returns or reads back. The count and size checks rely on every test starting with
 * empty tables.
 */
package com.app.pureple;

import com.app.pureple.data.entities.ItemScheduleDao;
import com.app.pureple.data.entities.Outfit;
import com.app.pureple.data.entities.OutfitScheduleDao;
import com.app.pureple.data.entities.Wardrobe;
import com.app.pureple.data.entities.WardrobeDao;
import com.app.pureple.data.helpers.DaoHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.repositories.CalendarRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Maps wardrobe rows and schedules, lists and removes items and outfits on dates through the
 * CalendarRepository and DaoHelper that the app's start creates.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {

    /**
     * DAY1 is fixed, and each later day adds 86,400,000 ms, so DAY4 is three days after DAY1.
     */
    private static final Date DAY1 = new Date(1796342400000L);
    private static final Date DAY2 = new Date(DAY1.getTime() + 86400000L);
    private static final Date DAY3 = new Date(DAY2.getTime() + 86400000L);
    private static final Date DAY4 = new Date(DAY3.getTime() + 86400000L);

    /**
     * JUnit builds a new instance for each test, so these fields are read from that test's
     * application.
     */
    private final PurepleApplication app = (PurepleApplication) RuntimeEnvironment.getApplication();
    private final CalendarRepository calendar = app.getCalendarRepository();
    private final DaoHelper daoHelper = app.getDaoHelper();
    private final WardrobeDao wardrobeDao = daoHelper.provideWardrobeDao();

    /**
     * Inserts a Wardrobe with every column null and returns its new key, for tests that need only
     * an id.
     */
    private long item() {
        return wardrobeDao.insert(new Wardrobe());
    }

    /**
     * Does the same for an Outfit row, which has no column but its key.
     */
    private long outfit() {
        return daoHelper.provideOutfitDao().insert(new Outfit());
    }

    @Test
    public void mapsWardrobeRowWithItsJsonLists() {
        // Every list column gets a different number, so a mapper that read one column into another
        // field fails an assert; patterns gets "[]" to check that it maps to an empty list and not
        // null.
        Wardrobe row = new Wardrobe();
        row.setImgUrl("shirt.png");
        row.setNotes("linen");
        row.setPrice(19.5);
        row.setIsPrivate(true);
        row.setExtraImages("[\"back.png\",\"side.png\"]");
        row.setCategories("[1,2]");
        row.setOccasions("[3]");
        row.setSeasons("[4]");
        row.setColors("[5]");
        row.setBrands("[6]");
        row.setSizes("[7]");
        row.setLocations("[8]");
        row.setMaterials("[9]");
        row.setStatuses("[10]");
        row.setPatterns("[]");
        long id = wardrobeDao.insert(row);
        // The mapper is reached only through the repository, so the row is scheduled and then read
        // back by date.
        calendar.scheduleItemToDate(id, DAY1);

        EntityModel model = calendar.getScheduledItemsForDate(DAY1).get(0);
        assertEquals(Long.valueOf(id), model.getId());
        assertEquals("shirt.png", model.getImgUrl());
        assertEquals("linen", model.getNotes());
        assertEquals(Double.valueOf(19.5), model.getPrice());
        assertEquals(Boolean.TRUE, model.getIsPrivate());
        assertEquals(Arrays.asList("back.png", "side.png"), model.getExtraImages());
        assertEquals(Arrays.asList(1L, 2L), model.getCategories());
        assertEquals(Arrays.asList(3L), model.getOccasions());
        assertEquals(Arrays.asList(4L), model.getSeasons());
        assertEquals(Arrays.asList(5L), model.getColors());
        assertEquals(Arrays.asList(6L), model.getBrands());
        assertEquals(Arrays.asList(7L), model.getSizes());
        assertEquals(Arrays.asList(8L), model.getLocations());
        assertEquals(Arrays.asList(9L), model.getMaterials());
        assertEquals(Arrays.asList(10L), model.getStatuses());
        assertEquals(Collections.emptyList(), model.getPatterns());
    }

    @Test
    public void schedulesEachPairOnceWithItsCreationTime() {
        long item = item();
        long outfit = outfit();
        // The item is not scheduled yet; the next two calls add the first row of each kind and
        // return true.
        assertFalse(calendar.isItemScheduledForDate(item, DAY1));
        assertTrue(calendar.scheduleItemToDate(item, DAY1));
        assertTrue(calendar.scheduleOutfitToDate(outfit, DAY1));
        assertTrue(calendar.isItemScheduledForDate(item, DAY1));
        assertTrue(calendar.isOutfitScheduledForDate(outfit, DAY1));
        assertFalse(calendar.isOutfitScheduledForDate(outfit, DAY2));

        // Scheduling the same pair again returns false, and the counts of 1 show that no second
        // row was written.
        assertFalse(calendar.scheduleItemToDate(item, DAY1));
        assertFalse(calendar.scheduleOutfitToDate(outfit, DAY1));
        ItemScheduleDao itemSchedules = daoHelper.provideItemScheduleDao();
        OutfitScheduleDao outfitSchedules = daoHelper.provideOutfitScheduleDao();
        assertEquals(1, itemSchedules.count());
        assertEquals(1, outfitSchedules.count());
        // The test never sets createdAt, so the repository must fill it in when it writes a
        // schedule.
        assertNotNull(itemSchedules.loadAll().get(0).getCreatedAt());
        assertNotNull(outfitSchedules.loadAll().get(0).getCreatedAt());
    }

    @Test
    public void listsTheItemsAndOutfitsOfADateSkippingDeletedRows() {
        long item = item();
        long gone = item();
        long outfit = outfit();
        long goneOutfit = outfit();
        calendar.scheduleItemToDate(item, DAY1);
        calendar.scheduleItemToDate(gone, DAY1);
        // An item on DAY2 checks that another date's schedules stay out of DAY1's list.
        calendar.scheduleItemToDate(item(), DAY2);
        calendar.scheduleOutfitToDate(outfit, DAY1);
        calendar.scheduleOutfitToDate(goneOutfit, DAY1);
        // Deleting these rows leaves their schedules behind, so DAY1 still holds two item
        // schedules and two outfit schedules, of which only one of each may be returned.
        wardrobeDao.deleteByKey(gone);
        daoHelper.provideOutfitDao().deleteByKey(goneOutfit);

        List<EntityModel> items = calendar.getScheduledItemsForDate(DAY1);
        List<OutfitModel> outfits = calendar.getScheduledOutfitsForDate(DAY1);
        assertEquals(1, items.size());
        assertEquals(Long.valueOf(item), items.get(0).getId());
        assertEquals(1, outfits.size());
        assertEquals(Long.valueOf(outfit), outfits.get(0).getId());

        // A failed query is reported, not shown as an empty date.
        ItemScheduleDao.dropTable(wardrobeDao.getDatabase(), false);
        OutfitScheduleDao.dropTable(wardrobeDao.getDatabase(), false);
        assertThrows(RuntimeException.class, () -> calendar.getScheduledItemsForDate(DAY1));
        assertThrows(RuntimeException.class, () -> calendar.getScheduledOutfitsForDate(DAY1));
    }

    @Test
    public void givesEveryDateOfAnItemOrOutfit() {
        long item = item();
        long outfit = outfit();
        calendar.scheduleItemToDate(item, DAY1);
        // The item goes on DAY1 and then DAY3, with another item's DAY2 in between; List equality
        // depends on order, and here scheduling order and date order agree.
        calendar.scheduleItemToDate(item, DAY3);
        calendar.scheduleItemToDate(item(), DAY2);
        calendar.scheduleOutfitToDate(outfit, DAY2);

        assertEquals(Arrays.asList(DAY1, DAY3), calendar.getScheduledDatesForItem(item));
        assertEquals(Arrays.asList(DAY2), calendar.getScheduledDatesForOutfit(outfit));
    }

    @Test
    public void listsEachBusyDateOfARangeOnceWithBothEnds() {
        // DAY2 has both an item and an outfit, DAY3 has only an outfit, and DAY4 lies outside the
        // range.
        calendar.scheduleItemToDate(item(), DAY1);
        calendar.scheduleItemToDate(item(), DAY2);
        calendar.scheduleOutfitToDate(outfit(), DAY2);
        calendar.scheduleOutfitToDate(outfit(), DAY3);
        calendar.scheduleOutfitToDate(outfit(), DAY4);

        // The expected list includes both ends, has DAY2 once despite two schedules, includes DAY3
        // through its outfit, and leaves out DAY4.
        assertEquals(Arrays.asList(DAY1, DAY2, DAY3), calendar.getDatesWithScheduledItems(DAY1, DAY3));
    }

    @Test
    public void removesOnePairOrEverySchedule() {
        long item = item();
        long outfit = outfit();
        calendar.scheduleItemToDate(item, DAY1);
        calendar.scheduleItemToDate(item, DAY2);
        calendar.scheduleOutfitToDate(outfit, DAY1);
        calendar.scheduleOutfitToDate(outfit, DAY2);

        // Each call removes one pair and returns true, and the other date of each stays.
        assertTrue(calendar.removeItemFromDate(item, DAY1));
        assertTrue(calendar.removeOutfitFromDate(outfit, DAY2));
        assertEquals(Arrays.asList(DAY2), calendar.getScheduledDatesForItem(item));
        assertEquals(Arrays.asList(DAY1), calendar.getScheduledDatesForOutfit(outfit));

        // Removing all schedules must leave the Wardrobe and Outfit rows themselves, which the
        // loads below check.
        assertTrue(calendar.removeAllSchedulesForItem(item));
        assertTrue(calendar.removeAllSchedulesForOutfit(outfit));
        assertTrue(calendar.getScheduledDatesForItem(item).isEmpty());
        assertTrue(calendar.getScheduledDatesForOutfit(outfit).isEmpty());
        assertNotNull(wardrobeDao.load(item));
        assertNotNull(daoHelper.provideOutfitDao().load(outfit));
    }
}
