/*
 * Creates the app's data layer once per process: onCreate opens one DaoHelper and wires its
 * schedule, wardrobe and outfit DAOs, with the two mappers, into a single CalendarRepository. The
 * getters hand out those same two instances, and both are null until onCreate has run.
 */
package com.app.pureple;

import android.app.Application;

import com.app.pureple.data.helpers.DaoHelper;
import com.app.pureple.data.mapper.OutfitMapper;
import com.app.pureple.data.mapper.WardrobeMapper;
import com.app.pureple.data.repositories.CalendarRepository;
import com.app.pureple.data.repositories.CategoryRepository;

/**
 * The app's start. Opens the database through one DaoHelper and builds the CalendarRepository from
 * that helper's DAOs, which the screens take from here.
 */
public class PurepleApplication extends Application {

    private DaoHelper daoHelper;
    private CalendarRepository calendarRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        daoHelper = new DaoHelper(this);
        // The repository gets the DAOs the helper hands out, so rows inserted through
        // getDaoHelper() are visible to its queries.
        calendarRepository = new CalendarRepository(
                daoHelper.provideItemScheduleDao(),
                daoHelper.provideOutfitScheduleDao(),
                daoHelper.provideWardrobeDao(),
                daoHelper.provideOutfitDao(),
                new WardrobeMapper(new CategoryRepository()),
                new OutfitMapper());
    }

    public DaoHelper getDaoHelper() {
        return daoHelper;
    }

    public CalendarRepository getCalendarRepository() {
        return calendarRepository;
    }
}
