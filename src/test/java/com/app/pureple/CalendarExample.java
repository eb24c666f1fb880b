/*
 * Runs the calendar flow end to end and prints each step instead of asserting. Rows go in through
 * the helper's DAOs, schedules go in through the repository, and every read after that also goes
 * through the repository. The rows must exist before they are scheduled, and the final print comes
 * after the removals so it shows what survives.
 */
package com.app.pureple;

import com.app.pureple.data.entities.Outfit;
import com.app.pureple.data.entities.Wardrobe;
import com.app.pureple.data.helpers.DaoHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.repositories.CalendarRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The README's example: does what the app's screens do with the calendar. Robolectric starts the
 * app, the screens store two wardrobe items and an outfit, put them on two dates and read the
 * calendar back. Run it with: mvn -B -q test -Dtest=CalendarExample
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarExample {

    @Test
    public void printCalendar() {
        // The cast works only when Robolectric started PurepleApplication, whose onCreate has
        // already built the repository and the helper.
        PurepleApplication app = (PurepleApplication) RuntimeEnvironment.getApplication();
        CalendarRepository calendar = app.getCalendarRepository();
        DaoHelper daoHelper = app.getDaoHelper();

        Wardrobe shirt = new Wardrobe();
        shirt.setImgUrl("shirt.png");
        shirt.setNotes("white linen shirt");
        shirt.setPrice(29.9);
        shirt.setIsPrivate(false);
        // List columns take JSON text: the shirt gets one extra image, category [1] and colors [4,
        // 7], while the jeans get no extra image, category [2] and seasons [1, 2, 3].
        shirt.setExtraImages("[\"shirt-back.png\"]");
        shirt.setCategories("[1]");
        shirt.setColors("[4,7]");
        Wardrobe jeans = new Wardrobe();
        jeans.setImgUrl("jeans.png");
        jeans.setNotes("blue jeans");
        jeans.setPrice(59.0);
        jeans.setIsPrivate(true);
        jeans.setExtraImages("[]");
        jeans.setCategories("[2]");
        jeans.setSeasons("[1,2,3]");
        // insert returns the new row's key, and the schedules below refer to it.
        long shirtId = daoHelper.provideWardrobeDao().insert(shirt);
        long jeansId = daoHelper.provideWardrobeDao().insert(jeans);
        long outfitId = daoHelper.provideOutfitDao().insert(new Outfit());

        // A fixed instant keeps the printout the same on every run; tuesday is 86,400,000 ms
        // later, which is 24 × 60 × 60 × 1000.
        Date monday = new Date(1796342400000L);
        Date tuesday = new Date(monday.getTime() + 86400000L);
        calendar.scheduleItemToDate(shirtId, monday);
        calendar.scheduleItemToDate(jeansId, monday);
        calendar.scheduleOutfitToDate(outfitId, tuesday);
        // The shirt is already on monday, so this prints false and adds no second row.
        System.out.println("shirt again on " + monday + ": " + calendar.scheduleItemToDate(shirtId, monday));

        // The range yields monday, which has items, and tuesday, which has only the outfit; each
        // busy date comes once.
        for (Date date : calendar.getDatesWithScheduledItems(monday, tuesday)) {
            System.out.println(date + ":");
            for (EntityModel item : calendar.getScheduledItemsForDate(date)) {
                System.out.println("  item " + item.getId() + " " + item.getNotes() + ", " + item.getPrice()
                        + ", private " + item.getIsPrivate() + ", images " + item.getExtraImages()
                        + ", categories " + item.getCategories() + ", colors " + item.getColors()
                        + ", seasons " + item.getSeasons());
            }
            for (OutfitModel outfit : calendar.getScheduledOutfitsForDate(date)) {
                System.out.println("  outfit " + outfit.getId());
            }
        }
        System.out.println("shirt is on " + calendar.getScheduledDatesForItem(shirtId));
        System.out.println("outfit is on " + calendar.getScheduledDatesForOutfit(outfitId));

        // After these removals only the shirt is still scheduled, so the last line lists monday
        // alone.
        calendar.removeItemFromDate(jeansId, monday);
        calendar.removeAllSchedulesForOutfit(outfitId);
        System.out.println("after removing the jeans and the outfit: "
                + calendar.getDatesWithScheduledItems(monday, tuesday));
    }
}
