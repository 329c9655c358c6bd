/*
 * DBFlow adapter that maps Song to the SQLite table Song. It declares one typed Property per
 * column, binds Song fields to prepared INSERT, UPDATE and DELETE statements, fills a Song back
 * from a cursor, and builds the primary-key condition on number. Parameters are bound by position,
 * so the SQL strings, allColumnProperties and every bind method must list columns in the same
 * order; adding a field means updating all of them together. number is the only primary key, so
 * two songs with the same number share one row.
 */
package com.fenrotor.masokaraoke.data.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Song_Table extends ModelAdapter<Song> {

    /**
     * Each Property names its column and is used to build typed query conditions, for example
     * number.eq(...) in getPrimaryConditionClause.
     */
    public static final Property<String> name
            = new Property(Song.class, "name");

    public static final Property<String> description
            = new Property(Song.class, "description");

    public static final Property<String> author
            = new Property(Song.class, "author");

    public static final Property<String> machine
            = new Property(Song.class, "machine");

    public static final Property<String> vol
            = new Property(Song.class, "vol");

    public static final Property<String> language
            = new Property(Song.class, "language");

    public static final Property<Integer> musicianId
            = new Property(Song.class, "musicianId");

    public static final Property<String> slug
            = new Property(Song.class, "slug");

    public static final Property<String> musicianSlug
            = new Property(Song.class, "musicianSlug");

    public static final Property<String> number
            = new Property(Song.class, "number");

    public static final Property<String> lyric
            = new Property(Song.class, "lyric");

    public static final Property<Integer> visited
            = new Property(Song.class, "visited");

    public static final Property<Boolean> isFavorite
            = new Property(Song.class, "isFavorite");

    public static final Property<Long> timestamp
            = new Property(Song.class, "timestamp");

    /**
     * Lists the columns in the same order as the INSERT column list.
     */
    public static final IProperty[] allColumnProperties = new IProperty[]{name, description, author, machine, vol, language, musicianId, slug, musicianSlug, number, lyric, visited, isFavorite, timestamp};


    public Song_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Song> getModelClass() {
        return Song.class;
    }

    @Override
    public final Song newInstance() {
        return new Song();
    }

    /**
     * Positions start after offset i: with i = 0, name fills placeholder 1 and timestamp fills
     * placeholder 14. isFavorite is stored as 1 or 0.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Song song, int i) {
        databaseStatement.bindStringOrNull(i + 1, song.name);
        databaseStatement.bindStringOrNull(i + 2, song.description);
        databaseStatement.bindStringOrNull(i + 3, song.author);
        databaseStatement.bindStringOrNull(i + 4, song.machine);
        databaseStatement.bindStringOrNull(i + 5, song.vol);
        databaseStatement.bindStringOrNull(i + 6, song.language);
        databaseStatement.bindLong(i + 7, song.musicianId);
        databaseStatement.bindStringOrNull(i + 8, song.slug);
        databaseStatement.bindStringOrNull(i + 9, song.musicianSlug);
        databaseStatement.bindStringOrNull(i + 10, song.number);
        databaseStatement.bindStringOrNull(i + 11, song.lyric);
        databaseStatement.bindLong(i + 12, song.visited);
        databaseStatement.bindLong(i + 13, song.isFavorite ? 1L : 0L);
        databaseStatement.bindLong(i + 14, song.timestamp);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Song song) {
        // Parameters 1 to 14 fill the SET list of getUpdateStatementQuery, in the same order as
        // the insert.
        databaseStatement.bindStringOrNull(1, song.name);
        databaseStatement.bindStringOrNull(2, song.description);
        databaseStatement.bindStringOrNull(3, song.author);
        databaseStatement.bindStringOrNull(4, song.machine);
        databaseStatement.bindStringOrNull(5, song.vol);
        databaseStatement.bindStringOrNull(6, song.language);
        databaseStatement.bindLong(7, song.musicianId);
        databaseStatement.bindStringOrNull(8, song.slug);
        databaseStatement.bindStringOrNull(9, song.musicianSlug);
        databaseStatement.bindStringOrNull(10, song.number);
        databaseStatement.bindStringOrNull(11, song.lyric);
        databaseStatement.bindLong(12, song.visited);
        databaseStatement.bindLong(13, song.isFavorite ? 1L : 0L);
        databaseStatement.bindLong(14, song.timestamp);
        // primary key for the WHERE clause
        databaseStatement.bindStringOrNull(15, song.number);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Song song) {
        // Binds the only placeholder of getDeleteStatementQuery, the primary key.
        databaseStatement.bindStringOrNull(1, song.number);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Song song) {
        // The OrDefault reads fall back to the cursor's default when a column is absent or null,
        // instead of failing.
        song.name = flowCursor.getStringOrDefault("name");
        song.description = flowCursor.getStringOrDefault("description");
        song.author = flowCursor.getStringOrDefault("author");
        song.machine = flowCursor.getStringOrDefault("machine");
        song.vol = flowCursor.getStringOrDefault("vol");
        song.language = flowCursor.getStringOrDefault("language");
        song.musicianId = flowCursor.getIntOrDefault("musicianId");
        song.slug = flowCursor.getStringOrDefault("slug");
        song.musicianSlug = flowCursor.getStringOrDefault("musicianSlug");
        song.number = flowCursor.getStringOrDefault("number");
        song.lyric = flowCursor.getStringOrDefault("lyric");
        song.visited = flowCursor.getIntOrDefault("visited");
        // isFavorite is read by hand: a missing column (index -1) or an SQL NULL becomes false,
        // and any other stored value goes through getBoolean.
        int index_isFavorite = flowCursor.getColumnIndex("isFavorite");
        song.isFavorite = index_isFavorite == -1 || flowCursor.isNull(index_isFavorite) ? false : flowCursor.getBoolean(index_isFavorite);
        song.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    @Override
    public final boolean exists(Song song, DatabaseWrapper databaseWrapper) {
        // Counts the rows that match the primary-key condition, so a song exists when a row with
        // the same number is found.
        return SQLite.selectCountOf().from(Song.class)
                .where(getPrimaryConditionClause(song))
                .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Song song) {
        OperatorGroup primaryCondition = OperatorGroup.clause();
        primaryCondition.and(number.eq(song.number));
        return primaryCondition;
    }

    @Override
    public final String getTableName() {
        // The backticks quote the name as an SQL identifier.
        return "`Song`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Song`(`name`,`description`,`author`,`machine`,`vol`,`language`,`musicianId`,`slug`,`musicianSlug`,`number`,`lyric`,`visited`,`isFavorite`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Song` SET `name`=?,`description`=?,`author`=?,`machine`=?,`vol`=?,`language`=?,`musicianId`=?,`slug`=?,`musicianSlug`=?,`number`=?,`lyric`=?,`visited`=?,`isFavorite`=?,`timestamp`=? WHERE `number`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Song` WHERE `number`=?";
    }

    @Override
    public final String getCreationQuery() {
        // number is TEXT, so keys compare as strings: "01" and "1" are different songs. IF NOT
        // EXISTS leaves an existing table unchanged, so a column added here does not reach
        // databases that already hold the table.
        return "CREATE TABLE IF NOT EXISTS `Song`(`name` TEXT, `description` TEXT, `author` TEXT, `machine` TEXT, `vol` TEXT, `language` TEXT, `musicianId` INTEGER, `slug` TEXT, `musicianSlug` TEXT, `number` TEXT, `lyric` TEXT, `visited` INTEGER, `isFavorite` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`number`))";
    }

}
