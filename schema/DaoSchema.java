/*
 * Builds one greenDAO schema in main and generates code from it: a Wardrobe entity with scalar
 * columns plus eleven string columns, two schedule entities pairing an id with dates, and thirteen
 * entities holding only a key. Every entity must be added before generateAll runs, because
 * generation reads the finished schema.
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

import java.io.File;

/**
 * The greenDAO schema of the app. The build runs this file in its generate-sources phase; it writes
 * the entities, their DAOs, DaoMaster and DaoSession into the folder given as the first argument.
 */
public class DaoSchema {

    public static void main(String[] args) throws Exception {
        // 1 is the schema version the generated DaoMaster carries, and every generated class goes
        // into the named package.
        Schema schema = new Schema(1, "com.app.pureple.data.entities");

        // Each list column holds a JSON array that WardrobeMapper parses.
        Entity wardrobe = schema.addEntity("Wardrobe");
        wardrobe.addIdProperty();
        wardrobe.addStringProperty("imgUrl");
        wardrobe.addStringProperty("notes");
        wardrobe.addDoubleProperty("price");
        wardrobe.addBooleanProperty("isPrivate");
        // To the database these eleven columns are plain strings, and nothing here checks the JSON
        // inside them.
        for (String list : new String[]{"extraImages", "categories", "occasions", "seasons", "colors",
                "brands", "sizes", "locations", "materials", "statuses", "patterns"}) {
            wardrobe.addStringProperty(list);
        }

        Entity itemSchedule = schema.addEntity("ItemSchedule");
        itemSchedule.addIdProperty();
        // This is a plain long column with no relation declared, so nothing in the schema ties a
        // schedule to a Wardrobe row.
        itemSchedule.addLongProperty("itemId");
        itemSchedule.addDateProperty("scheduledDate");
        itemSchedule.addDateProperty("createdAt");

        Entity outfitSchedule = schema.addEntity("OutfitSchedule");
        outfitSchedule.addIdProperty();
        outfitSchedule.addLongProperty("outfitId");
        outfitSchedule.addDateProperty("scheduledDate");
        outfitSchedule.addDateProperty("createdAt");

        // DaoHelper hands out the DAOs of these; nothing reads a field of theirs but the id.
        for (String name : new String[]{"Outfit", "Category", "Occasion", "Season", "Color", "Brand",
                "Size", "Location", "Material", "Status", "Pattern", "Rating", "Suggestion"}) {
            schema.addEntity(name).addIdProperty();
        }

        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is
        // written; mkdirs also creates any missing parent folders.
        File outDir = new File(args[0]);
        outDir.mkdirs();
        new DaoGenerator().generateAll(schema, outDir.getPath());
    }
}
