/*
 * Stores and reads calendar schedules that tie wardrobe items and outfits to dates, backed by two
 * greenDAO schedule tables. Date lookups query a schedule table, then load each referenced
 * Wardrobe or Outfit by id and convert it with the injected mapper; id lookups return the stored
 * dates directly. Adding a schedule first checks for an existing row with the same id and date, so
 * the add methods depend on the isScheduled methods. Removal deletes each matching row one by one.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.entities.ItemSchedule;
import com.app.pureple.data.entities.ItemScheduleDao;
import com.app.pureple.data.entities.Outfit;
import com.app.pureple.data.entities.OutfitDao;
import com.app.pureple.data.entities.OutfitSchedule;
import com.app.pureple.data.entities.OutfitScheduleDao;
import com.app.pureple.data.entities.Wardrobe;
import com.app.pureple.data.entities.WardrobeDao;
import com.app.pureple.data.mapper.OutfitMapper;
import com.app.pureple.data.mapper.WardrobeMapper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Links wardrobe items and outfits to dates through ItemSchedule and OutfitSchedule rows. The
 * methods that return lists print and rethrow any exception; the others catch all exceptions and
 * only print them, so a failure shows up as false.
 */
public class CalendarRepository {

    /**
     * DAOs and mappers are supplied by the caller and never replaced; the mappers turn loaded rows
     * into the models returned to callers.
     */
    private ItemScheduleDao itemScheduleDao;
    private OutfitScheduleDao outfitScheduleDao;
    private WardrobeDao wardrobeDao;
    private OutfitDao outfitDao;
    private WardrobeMapper wardrobeMapper;
    private OutfitMapper outfitMapper;

    public CalendarRepository(
            ItemScheduleDao itemScheduleDao,
            OutfitScheduleDao outfitScheduleDao,
            WardrobeDao wardrobeDao,
            OutfitDao outfitDao,
            WardrobeMapper wardrobeMapper,
            OutfitMapper outfitMapper) {
        this.itemScheduleDao = itemScheduleDao;
        this.outfitScheduleDao = outfitScheduleDao;
        this.wardrobeDao = wardrobeDao;
        this.outfitDao = outfitDao;
        this.wardrobeMapper = wardrobeMapper;
        this.outfitMapper = outfitMapper;
    }

    public List<EntityModel> getScheduledItemsForDate(Date date) {
        List<EntityModel> items = new ArrayList<>();

        try {
            // eq on a Date matches only rows storing that exact instant, so a date with a
            // different time of day, even on the same calendar day, is not found.
            List<ItemSchedule> schedules = itemScheduleDao.queryBuilder()
                    .where(ItemScheduleDao.Properties.ScheduledDate.eq(date))
                    .list();

            for (ItemSchedule schedule : schedules) {
                // Schedule rows whose item id no longer loads a Wardrobe row are skipped rather
                // than returned as null, so the list can be shorter than the number of schedule
                // rows.
                Wardrobe wardrobe = wardrobeDao.load(schedule.getItemId());
                if (wardrobe != null) {
                    items.add(wardrobeMapper.map(wardrobe));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The rethrow needs no throws clause because the try body can only throw unchecked
            // exceptions; callers get the exception, not a partial list.
            throw e;
        }

        return items;
    }

    public List<OutfitModel> getScheduledOutfitsForDate(Date date) {
        List<OutfitModel> outfits = new ArrayList<>();

        try {
            List<OutfitSchedule> schedules = outfitScheduleDao.queryBuilder()
                    .where(OutfitScheduleDao.Properties.ScheduledDate.eq(date))
                    .list();

            for (OutfitSchedule schedule : schedules) {
                // As with items, an outfit id that loads nothing leaves no entry in the result.
                Outfit outfit = outfitDao.load(schedule.getOutfitId());
                if (outfit != null) {
                    outfits.add(outfitMapper.map(outfit));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return outfits;
    }

    /**
     * Dates come back in the order the query returns rows; an empty list means the item has no
     * schedule rows.
     */
    public List<Date> getScheduledDatesForItem(Long itemId) {
        List<Date> dates = new ArrayList<>();

        try {
            List<ItemSchedule> schedules = itemScheduleDao.queryBuilder()
                    .where(ItemScheduleDao.Properties.ItemId.eq(itemId))
                    .list();

            for (ItemSchedule schedule : schedules) {
                dates.add(schedule.getScheduledDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return dates;
    }

    public List<Date> getScheduledDatesForOutfit(Long outfitId) {
        List<Date> dates = new ArrayList<>();

        try {
            List<OutfitSchedule> schedules = outfitScheduleDao.queryBuilder()
                    .where(OutfitScheduleDao.Properties.OutfitId.eq(outfitId))
                    .list();

            for (OutfitSchedule schedule : schedules) {
                dates.add(schedule.getScheduledDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return dates;
    }

    /**
     * Collects the distinct dates inside the range that have any item or outfit schedule; between
     * includes both ends, following SQL BETWEEN. Example: item rows on D1 and D2 and outfit rows
     * on D2 and D3 give [D1, D2, D3], with item dates first.
     */
    public List<Date> getDatesWithScheduledItems(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();

        try {
            List<ItemSchedule> itemSchedules = itemScheduleDao.queryBuilder()
                    .where(ItemScheduleDao.Properties.ScheduledDate.between(startDate, endDate))
                    .list();

            for (ItemSchedule schedule : itemSchedules) {
                // contains uses Date.equals, which compares milliseconds, so two different times
                // on the same day stay as separate entries.
                if (!dates.contains(schedule.getScheduledDate())) {
                    dates.add(schedule.getScheduledDate());
                }
            }

            List<OutfitSchedule> outfitSchedules = outfitScheduleDao.queryBuilder()
                    .where(OutfitScheduleDao.Properties.ScheduledDate.between(startDate, endDate))
                    .list();

            for (OutfitSchedule schedule : outfitSchedules) {
                if (!dates.contains(schedule.getScheduledDate())) {
                    dates.add(schedule.getScheduledDate());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return dates;
    }

    /**
     * Returns false both when the item is already on that date and when the insert throws; callers
     * cannot tell these cases apart from the result.
     */
    public boolean scheduleItemToDate(Long itemId, Date date) {
        try {
            // This check keeps at most one row per item and date for rows added through this
            // method.
            if (isItemScheduledForDate(itemId, date)) {
                return false;
            }

            ItemSchedule schedule = new ItemSchedule();
            schedule.setItemId(itemId);
            schedule.setScheduledDate(date);
            // createdAt records when the row was added, separate from the date it is scheduled
            // for.
            schedule.setCreatedAt(new Date());

            itemScheduleDao.insert(schedule);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same steps as scheduleItemToDate, applied to the outfit schedule table.
     */
    public boolean scheduleOutfitToDate(Long outfitId, Date date) {
        try {
            if (isOutfitScheduledForDate(outfitId, date)) {
                return false;
            }

            OutfitSchedule schedule = new OutfitSchedule();
            schedule.setOutfitId(outfitId);
            schedule.setScheduledDate(date);
            schedule.setCreatedAt(new Date());

            outfitScheduleDao.insert(schedule);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeItemFromDate(Long itemId, Date date) {
        try {
            // Chained where calls are combined with AND, so only rows matching both the item id
            // and the exact date are deleted.
            List<ItemSchedule> schedules = itemScheduleDao.queryBuilder()
                    .where(ItemScheduleDao.Properties.ItemId.eq(itemId))
                    .where(ItemScheduleDao.Properties.ScheduledDate.eq(date))
                    .list();

            for (ItemSchedule schedule : schedules) {
                itemScheduleDao.delete(schedule);
            }
            // True is returned even when no rows matched, so true does not mean something was
            // removed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeOutfitFromDate(Long outfitId, Date date) {
        try {
            List<OutfitSchedule> schedules = outfitScheduleDao.queryBuilder()
                    .where(OutfitScheduleDao.Properties.OutfitId.eq(outfitId))
                    .where(OutfitScheduleDao.Properties.ScheduledDate.eq(date))
                    .list();

            for (OutfitSchedule schedule : schedules) {
                outfitScheduleDao.delete(schedule);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every schedule row for the item across all dates, one delete per row.
     */
    public boolean removeAllSchedulesForItem(Long itemId) {
        try {
            List<ItemSchedule> schedules = itemScheduleDao.queryBuilder()
                    .where(ItemScheduleDao.Properties.ItemId.eq(itemId))
                    .list();

            for (ItemSchedule schedule : schedules) {
                itemScheduleDao.delete(schedule);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeAllSchedulesForOutfit(Long outfitId) {
        try {
            List<OutfitSchedule> schedules = outfitScheduleDao.queryBuilder()
                    .where(OutfitScheduleDao.Properties.OutfitId.eq(outfitId))
                    .list();

            for (OutfitSchedule schedule : schedules) {
                outfitScheduleDao.delete(schedule);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isItemScheduledForDate(Long itemId, Date date) {
        try {
            // count runs the query without loading rows; any positive count, including duplicate
            // rows, gives true. An exception gives false, which lets scheduleItemToDate go on to
            // attempt the insert.
            long count = itemScheduleDao.queryBuilder()
                    .where(ItemScheduleDao.Properties.ItemId.eq(itemId))
                    .where(ItemScheduleDao.Properties.ScheduledDate.eq(date))
                    .count();
            return count > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Mirrors isItemScheduledForDate on the outfit schedule table.
     */
    public boolean isOutfitScheduledForDate(Long outfitId, Date date) {
        try {
            long count = outfitScheduleDao.queryBuilder()
                    .where(OutfitScheduleDao.Properties.OutfitId.eq(outfitId))
                    .where(OutfitScheduleDao.Properties.ScheduledDate.eq(date))
                    .count();
            return count > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
