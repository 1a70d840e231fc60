/*
 * Stores and reads two kinds of location record through Room on SQLite: a device location row in
 * t_location, looked up by deviceToken, and a city row in t_my_city_location, looked up by uid.
 * The constructor builds four statement adapters, an insert and an update for each table, which
 * copy entity fields into positional SQL parameters. The save and update methods run one adapter
 * call inside a transaction of their own. Reads come in two forms: blocking getters that query
 * once, then close the cursor and release the statement, and LiveData loaders that bind their
 * arguments once and let Room's invalidation tracker rerun the query whenever the watched table
 * changes. Every path shares the one RoomDatabase held in db.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.repository.db.entity.LocationInfoEntity;
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity;

import java.util.concurrent.Callable;

public final class LocationDao_Impl implements LocationDao {
    /**
     * Shared by every adapter and query. The adapters are built against this same database, and
     * each write method opens and ends its transaction here.
     */
    private final RoomDatabase db;
    /**
     * Prepared insert for t_location. The adapter compiles the SQL from createQuery and calls bind
     * once per entity before it executes.
     */
    private final EntityInsertionAdapter<LocationInfoEntity> insertionAdapterOfLocationInfoEntity;
    /**
     * Prepared insert for t_my_city_location, used only by save(MyCityLocationEntity).
     */
    private final EntityInsertionAdapter<MyCityLocationEntity> insertionAdapterOfMyCityLocationEntity;
    /**
     * Prepared update for t_location. It binds all 18 columns plus the key used in the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<LocationInfoEntity> updateAdapterOfLocationInfoEntity;
    /**
     * Prepared update for t_my_city_location. It binds 5 columns plus the uid used in the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<MyCityLocationEntity> updateAdapterOfMyCityLocationEntity;

    public LocationDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfLocationInfoEntity = new EntityInsertionAdapter<LocationInfoEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a conflict on a unique or primary-key constraint deletes the
                // existing row and inserts this one instead of failing, so saving twice with the
                // same key leaves a single row. The 18 placeholders are bound in this column order
                // by index 1 to 18 in bind below.
                return "INSERT OR REPLACE INTO `t_location` (`deviceToken`,`provider`,`countryCode`,`country`,`province`,`cityCode`,`city`,`district`,`street`,`streetNo`,`addrStr`,`latitude`,`longitude`,`altitude`,`locType`,`locWhere`,`locDescribe`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocationInfoEntity value) {
                // Every nullable reference field is checked and bound as SQL NULL when null,
                // because SQLite's bindString does not accept a null Java string. The same pattern
                // repeats for each column.
                if (value.deviceToken == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.deviceToken);
                }
                if (value.getProvider() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProvider());
                }
                if (value.getCountryCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCountryCode());
                }
                if (value.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCountry());
                }
                if (value.getProvince() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProvince());
                }
                if (value.getCityCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCityCode());
                }
                if (value.getCity() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCity());
                }
                if (value.getDistrict() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDistrict());
                }
                if (value.getStreet() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getStreet());
                }
                if (value.getStreetNo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getStreetNo());
                }
                if (value.getAddrStr() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAddrStr());
                }
                // Latitude and longitude are bound with no null branch, unlike altitude. They are
                // always written as numbers.
                statement.bindDouble(12, value.getLatitude());
                statement.bindDouble(13, value.getLongitude());
                // Altitude is a boxed value that may be null. It is unboxed into bindDouble only
                // after the null check, so a missing altitude is stored as NULL rather than 0.0.
                if (value.getAltitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.getAltitude());
                }
                // locType is a nullable integer. SQLite has no separate int binding, so it is
                // widened to a long for bindLong, and it reads back through getInt.
                if (value.getLocType() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getLocType());
                }
                if (value.getLocWhere() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getLocWhere());
                }
                if (value.getLocDescribe() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getLocDescribe());
                }
                // logTime is always bound. The loader that filters on logTime > ? compares against
                // this stored value.
                statement.bindLong(18, value.getLogTime());
            }
        };
        this.insertionAdapterOfMyCityLocationEntity = new EntityInsertionAdapter<MyCityLocationEntity>(database) {
            @Override
            public String createQuery() {
                // Five placeholders, bound in column order by index 1 to 5 below. OR REPLACE makes
                // a repeated save for the same conflicting key overwrite the row.
                return "INSERT OR REPLACE INTO `t_my_city_location` (`uid`,`country`,`province`,`city`,`logTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MyCityLocationEntity value) {
                // uid is read straight from the field, not from a getter. A null uid is stored as
                // NULL.
                if (value.uid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.uid);
                }
                if (value.getCountry() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCountry());
                }
                if (value.getProvince() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProvince());
                }
                if (value.getCity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCity());
                }
                // logTime is bound unconditionally, the same as in the t_location insert.
                statement.bindLong(5, value.getLogTime());
            }
        };
        this.updateAdapterOfLocationInfoEntity = new EntityDeletionOrUpdateAdapter<LocationInfoEntity>(database) {
            @Override
            public String createQuery() {
                // Parameters 1 to 18 set every column, including deviceToken itself, and parameter
                // 19 picks the row. With OR REPLACE, if the new values collide with another row's
                // unique constraint, SQLite deletes that other row rather than aborting the
                // update.
                return "UPDATE OR REPLACE `t_location` SET `deviceToken` = ?,`provider` = ?,`countryCode` = ?,`country` = ?,`province` = ?,`cityCode` = ?,`city` = ?,`district` = ?,`street` = ?,`streetNo` = ?,`addrStr` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`locType` = ?,`locWhere` = ?,`locDescribe` = ?,`logTime` = ? WHERE `deviceToken` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocationInfoEntity value) {
                // Parameters 1 to 18 mirror the insert binding exactly, so the two adapters write
                // identical column values for the same entity.
                if (value.deviceToken == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.deviceToken);
                }
                if (value.getProvider() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProvider());
                }
                if (value.getCountryCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCountryCode());
                }
                if (value.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCountry());
                }
                if (value.getProvince() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProvince());
                }
                if (value.getCityCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCityCode());
                }
                if (value.getCity() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCity());
                }
                if (value.getDistrict() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDistrict());
                }
                if (value.getStreet() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getStreet());
                }
                if (value.getStreetNo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getStreetNo());
                }
                if (value.getAddrStr() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAddrStr());
                }
                statement.bindDouble(12, value.getLatitude());
                statement.bindDouble(13, value.getLongitude());
                if (value.getAltitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.getAltitude());
                }
                if (value.getLocType() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getLocType());
                }
                if (value.getLocWhere() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getLocWhere());
                }
                if (value.getLocDescribe() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getLocDescribe());
                }
                statement.bindLong(18, value.getLogTime());
                // Parameter 19 is bound from the same deviceToken as parameter 1, so the row
                // updated is the one whose token equals the entity's current value. If the
                // entity's token is changed and then updated, the old row is not touched. A null
                // token binds NULL, and "deviceToken = NULL" is never true in SQL, so no row
                // changes.
                if (value.deviceToken == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.deviceToken);
                }
            }
        };
        this.updateAdapterOfMyCityLocationEntity = new EntityDeletionOrUpdateAdapter<MyCityLocationEntity>(database) {
            @Override
            public String createQuery() {
                // uid is both set (parameter 1) and used to match (parameter 6). The row targeted
                // is therefore the one already holding the entity's current uid.
                return "UPDATE OR REPLACE `t_my_city_location` SET `uid` = ?,`country` = ?,`province` = ?,`city` = ?,`logTime` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MyCityLocationEntity value) {
                // Parameters 1 to 5 copy the insert binding. Parameter 6 repeats uid for the WHERE
                // clause.
                if (value.uid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.uid);
                }
                if (value.getCountry() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCountry());
                }
                if (value.getProvince() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProvince());
                }
                if (value.getCity() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCity());
                }
                statement.bindLong(5, value.getLogTime());
                // A null uid makes the WHERE clause "uid = NULL", which matches nothing, so the
                // update silently changes no row.
                if (value.uid == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.uid);
                }
            }
        };
    }

    @Override
    public void save(final LocationInfoEntity info) {
        // Room check that throws if this blocking write is made from a coroutine thread tied to a
        // suspending Room transaction outside an open transaction, instead of letting it run
        // there.
        this.db.assertNotSuspendingTransaction();
        // Transaction order: begin, write, mark successful, end. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally rolls the write back.
        // If the caller already holds a transaction, this one nests in it and commits only with
        // the outer one.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfLocationInfoEntity.insert(info);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void save(final MyCityLocationEntity city) {
        // Same guard and transaction pattern as the t_location save, applied to the city row.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfMyCityLocationEntity.insert(city);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final LocationInfoEntity locationInfo) {
        // Same transaction pattern as save. handle runs the UPDATE for the one entity.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, but that count is discarded here. Callers
            // cannot tell whether the deviceToken matched any row.
            this.updateAdapterOfLocationInfoEntity.handle(locationInfo);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final MyCityLocationEntity city) {
        // Same guard and transaction pattern as the other writes, for the city table.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The affected-row count from handle is dropped here too, so an update for a uid with
            // no row has no visible effect.
            this.updateAdapterOfMyCityLocationEntity.handle(city);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LocationInfoEntity getLocationInfoEntity(String deviceToken) {
        // Each column is aliased to its own name, so the name lookups below find it. There is no
        // LIMIT: all matching rows are selected, but only the first is read.
        final String sql = "select `t_location`.`deviceToken` AS `deviceToken`, `t_location`.`provider` AS `provider`, `t_location`.`countryCode` AS `countryCode`, `t_location`.`country` AS `country`, `t_location`.`province` AS `province`, `t_location`.`cityCode` AS `cityCode`, `t_location`.`city` AS `city`, `t_location`.`district` AS `district`, `t_location`.`street` AS `street`, `t_location`.`streetNo` AS `streetNo`, `t_location`.`addrStr` AS `addrStr`, `t_location`.`latitude` AS `latitude`, `t_location`.`longitude` AS `longitude`, `t_location`.`altitude` AS `altitude`, `t_location`.`locType` AS `locType`, `t_location`.`locWhere` AS `locWhere`, `t_location`.`locDescribe` AS `locDescribe`, `t_location`.`logTime` AS `logTime` from t_location where deviceToken = ?";
        // acquire takes a query object from Room's pool, sized for one argument. It must be
        // released after use, which happens in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null deviceToken binds NULL, and "deviceToken = NULL" never matches, so a null
        // argument always yields a null result.
        if (deviceToken == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceToken);
        }
        // Same coroutine-transaction guard the write methods use, applied to this blocking read.
        this.db.assertNotSuspendingTransaction();
        // Stays null unless a row is found. Null is the "no such device" result returned to the
        // caller.
        LocationInfoEntity locationInfoEntity = null;
        // The false argument reads through the live cursor without copying it into memory first.
        // The null argument means there is no cancellation signal.
        final Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent from the result.
            // A schema mismatch therefore fails here, before any field is filled.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "deviceToken");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "streetNo");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "addrStr");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "locType");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "locWhere");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "locDescribe");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "logTime");
            // moveToFirst returns false on an empty result, leaving the entity null. If several
            // rows matched, only the first is mapped.
            if (cursor.moveToFirst()) {
                locationInfoEntity = new LocationInfoEntity();
                // deviceToken is assigned to the field directly. The other columns go through
                // setters.
                locationInfoEntity.deviceToken = cursor.getString(columnIndexOrThrow);
                locationInfoEntity.setProvider(cursor.getString(columnIndexOrThrow2));
                locationInfoEntity.setCountryCode(cursor.getString(columnIndexOrThrow3));
                locationInfoEntity.setCountry(cursor.getString(columnIndexOrThrow4));
                locationInfoEntity.setProvince(cursor.getString(columnIndexOrThrow5));
                locationInfoEntity.setCityCode(cursor.getString(columnIndexOrThrow6));
                locationInfoEntity.setCity(cursor.getString(columnIndexOrThrow7));
                locationInfoEntity.setDistrict(cursor.getString(columnIndexOrThrow8));
                locationInfoEntity.setStreet(cursor.getString(columnIndexOrThrow9));
                locationInfoEntity.setStreetNo(cursor.getString(columnIndexOrThrow10));
                locationInfoEntity.setAddrStr(cursor.getString(columnIndexOrThrow11));
                // Latitude and longitude are read with getDouble and no NULL check, the
                // counterpart of binding them with no null branch.
                locationInfoEntity.setLatitude(cursor.getDouble(columnIndexOrThrow12));
                locationInfoEntity.setLongitude(cursor.getDouble(columnIndexOrThrow13));
                // The isNull test keeps "no altitude" distinct from zero. A stored NULL reads back
                // as null, while a stored 0 reads back as 0.0.
                locationInfoEntity.setAltitude(cursor.isNull(columnIndexOrThrow14) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow14)));
                // locType and locWhere use the same isNull guard. getInt narrows the stored 64-bit
                // integer, which round-trips because the value was written from an int.
                locationInfoEntity.setLocType(cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15)));
                locationInfoEntity.setLocWhere(cursor.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow16)));
                locationInfoEntity.setLocDescribe(cursor.getString(columnIndexOrThrow17));
                locationInfoEntity.setLogTime(cursor.getLong(columnIndexOrThrow18));
            }
            // Returning inside try still runs the finally block, so the cursor is closed and the
            // statement released before the caller receives the entity.
            return locationInfoEntity;
        } finally {
            // The cursor is closed before the statement is released. After release the pooled
            // query may be reused, so nothing here may touch it afterwards.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<LocationInfoEntity> loadLocationInfoEntity(String deviceToken) {
        // Same query as getLocationInfoEntity, but wrapped in LiveData so observers see each
        // change to t_location.
        final String sql = "select `t_location`.`deviceToken` AS `deviceToken`, `t_location`.`provider` AS `provider`, `t_location`.`countryCode` AS `countryCode`, `t_location`.`country` AS `country`, `t_location`.`province` AS `province`, `t_location`.`cityCode` AS `cityCode`, `t_location`.`city` AS `city`, `t_location`.`district` AS `district`, `t_location`.`street` AS `street`, `t_location`.`streetNo` AS `streetNo`, `t_location`.`addrStr` AS `addrStr`, `t_location`.`latitude` AS `latitude`, `t_location`.`longitude` AS `longitude`, `t_location`.`altitude` AS `altitude`, `t_location`.`locType` AS `locType`, `t_location`.`locWhere` AS `locWhere`, `t_location`.`locDescribe` AS `locDescribe`, `t_location`.`logTime` AS `logTime` from t_location where deviceToken = ?";
        // The statement is bound once here and reused for every rerun of call below. That is why
        // it is not released after the first query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (deviceToken == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceToken);
        }
        // Room reruns the callable on its query executor whenever t_location is invalidated while
        // the LiveData has observers, then posts the result. Any write to t_location triggers a
        // rerun, even for another deviceToken's row. The false argument means the query is not
        // wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<LocationInfoEntity>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public LocationInfoEntity call() throws Exception {
                // Reset to null on each run. If the row is deleted, the next emission is null
                // rather than the stale entity.
                LocationInfoEntity locationInfoEntity = null;
                // The query runs on Room's executor, not the caller's thread, so this path has no
                // coroutine-transaction guard. The outer class's db is reached through
                // LocationDao_Impl.this.
                final Cursor cursor = DBUtil.query(LocationDao_Impl.this.db, statement, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "deviceToken");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "district");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "streetNo");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "addrStr");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "locType");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "locWhere");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "locDescribe");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "logTime");
                    // An empty result leaves the value null. Only the first matching row is
                    // mapped.
                    if (cursor.moveToFirst()) {
                        locationInfoEntity = new LocationInfoEntity();
                        locationInfoEntity.deviceToken = cursor.getString(columnIndexOrThrow);
                        locationInfoEntity.setProvider(cursor.getString(columnIndexOrThrow2));
                        locationInfoEntity.setCountryCode(cursor.getString(columnIndexOrThrow3));
                        locationInfoEntity.setCountry(cursor.getString(columnIndexOrThrow4));
                        locationInfoEntity.setProvince(cursor.getString(columnIndexOrThrow5));
                        locationInfoEntity.setCityCode(cursor.getString(columnIndexOrThrow6));
                        locationInfoEntity.setCity(cursor.getString(columnIndexOrThrow7));
                        locationInfoEntity.setDistrict(cursor.getString(columnIndexOrThrow8));
                        locationInfoEntity.setStreet(cursor.getString(columnIndexOrThrow9));
                        locationInfoEntity.setStreetNo(cursor.getString(columnIndexOrThrow10));
                        locationInfoEntity.setAddrStr(cursor.getString(columnIndexOrThrow11));
                        locationInfoEntity.setLatitude(cursor.getDouble(columnIndexOrThrow12));
                        locationInfoEntity.setLongitude(cursor.getDouble(columnIndexOrThrow13));
                        // Same null-preserving reads as the blocking getter, so both read paths
                        // yield equal entities for the same row.
                        locationInfoEntity.setAltitude(cursor.isNull(columnIndexOrThrow14) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow14)));
                        locationInfoEntity.setLocType(cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15)));
                        locationInfoEntity.setLocWhere(cursor.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow16)));
                        locationInfoEntity.setLocDescribe(cursor.getString(columnIndexOrThrow17));
                        locationInfoEntity.setLogTime(cursor.getLong(columnIndexOrThrow18));
                    }
                    return locationInfoEntity;
                } finally {
                    // Only the cursor is closed. The statement stays bound for the next
                    // invalidation-triggered run.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<LocationInfoEntity> loadLocationInfoEntity(String deviceToken, long logTime) {
        // Adds a strict "logTime > ?" filter. With a stored logTime of 1000, an argument of 1000
        // yields null and an argument of 999 yields the row. The cutoff is fixed when the LiveData
        // is created.
        final String sql = "select `t_location`.`deviceToken` AS `deviceToken`, `t_location`.`provider` AS `provider`, `t_location`.`countryCode` AS `countryCode`, `t_location`.`country` AS `country`, `t_location`.`province` AS `province`, `t_location`.`cityCode` AS `cityCode`, `t_location`.`city` AS `city`, `t_location`.`district` AS `district`, `t_location`.`street` AS `street`, `t_location`.`streetNo` AS `streetNo`, `t_location`.`addrStr` AS `addrStr`, `t_location`.`latitude` AS `latitude`, `t_location`.`longitude` AS `longitude`, `t_location`.`altitude` AS `altitude`, `t_location`.`locType` AS `locType`, `t_location`.`locWhere` AS `locWhere`, `t_location`.`locDescribe` AS `locDescribe`, `t_location`.`logTime` AS `logTime` from t_location where deviceToken = ? and logTime > ?";
        // Two arguments: deviceToken first, then the logTime cutoff, matching the placeholder
        // order in the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (deviceToken == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceToken);
        }
        // The cutoff is bound as a long once. Later reruns compare against this same value, not a
        // moving time.
        statement.bindLong(2, logTime);
        // Watches t_location, the same as the unfiltered loader. A rerun may still emit null if
        // the stored row's logTime is not above the cutoff.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<LocationInfoEntity>() {
            @Override
            protected void finalize() {
                // Released only on garbage collection, because each rerun reuses the two bound
                // arguments.
                statement.release();
            }

            @Override
            public LocationInfoEntity call() throws Exception {
                LocationInfoEntity locationInfoEntity = null;
                final Cursor cursor = DBUtil.query(LocationDao_Impl.this.db, statement, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "deviceToken");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "district");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "streetNo");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "addrStr");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "locType");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "locWhere");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "locDescribe");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "logTime");
                    // At most one row is mapped. Any further rows passing the filter are ignored.
                    if (cursor.moveToFirst()) {
                        locationInfoEntity = new LocationInfoEntity();
                        locationInfoEntity.deviceToken = cursor.getString(columnIndexOrThrow);
                        locationInfoEntity.setProvider(cursor.getString(columnIndexOrThrow2));
                        locationInfoEntity.setCountryCode(cursor.getString(columnIndexOrThrow3));
                        locationInfoEntity.setCountry(cursor.getString(columnIndexOrThrow4));
                        locationInfoEntity.setProvince(cursor.getString(columnIndexOrThrow5));
                        locationInfoEntity.setCityCode(cursor.getString(columnIndexOrThrow6));
                        locationInfoEntity.setCity(cursor.getString(columnIndexOrThrow7));
                        locationInfoEntity.setDistrict(cursor.getString(columnIndexOrThrow8));
                        locationInfoEntity.setStreet(cursor.getString(columnIndexOrThrow9));
                        locationInfoEntity.setStreetNo(cursor.getString(columnIndexOrThrow10));
                        locationInfoEntity.setAddrStr(cursor.getString(columnIndexOrThrow11));
                        locationInfoEntity.setLatitude(cursor.getDouble(columnIndexOrThrow12));
                        locationInfoEntity.setLongitude(cursor.getDouble(columnIndexOrThrow13));
                        locationInfoEntity.setAltitude(cursor.isNull(columnIndexOrThrow14) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow14)));
                        locationInfoEntity.setLocType(cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15)));
                        locationInfoEntity.setLocWhere(cursor.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow16)));
                        locationInfoEntity.setLocDescribe(cursor.getString(columnIndexOrThrow17));
                        locationInfoEntity.setLogTime(cursor.getLong(columnIndexOrThrow18));
                    }
                    return locationInfoEntity;
                } finally {
                    // The statement is kept for reuse, and only this run's cursor is closed.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public MyCityLocationEntity getMyCityLocationEntity(String uid) {
        // Columns are aliased to their own names for the lookups below. The query filters on uid
        // alone.
        final String sql = "select `t_my_city_location`.`uid` AS `uid`, `t_my_city_location`.`country` AS `country`, `t_my_city_location`.`province` AS `province`, `t_my_city_location`.`city` AS `city`, `t_my_city_location`.`logTime` AS `logTime` from t_my_city_location where uid = ?";
        // Pooled query for one argument. It is released in the finally block, after the cursor is
        // closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null uid binds NULL, which no row can equal, so the method returns null for it.
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        // Coroutine-transaction guard, as in the other blocking calls.
        this.db.assertNotSuspendingTransaction();
        MyCityLocationEntity myCityLocationEntity = null;
        final Cursor cursor = DBUtil.query(this.db, statement, false, null);
        try {
            // Throws if a column is missing from the result, before any field is set.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "logTime");
            // No row leaves the result null. Only the first row is read.
            if (cursor.moveToFirst()) {
                myCityLocationEntity = new MyCityLocationEntity();
                // uid goes straight into the field. The remaining columns use setters.
                myCityLocationEntity.uid = cursor.getString(columnIndexOrThrow);
                myCityLocationEntity.setCountry(cursor.getString(columnIndexOrThrow2));
                myCityLocationEntity.setProvince(cursor.getString(columnIndexOrThrow3));
                myCityLocationEntity.setCity(cursor.getString(columnIndexOrThrow4));
                // logTime is read with getLong and no null check, the counterpart of always
                // binding it on write.
                myCityLocationEntity.setLogTime(cursor.getLong(columnIndexOrThrow5));
            }
            return myCityLocationEntity;
        } finally {
            cursor.close();
            // Returns the pooled query after the cursor is closed. It must not be used after this.
            statement.release();
        }
    }

    @Override
    public LiveData<MyCityLocationEntity> loadMyCityLocationEntity(final String uid) {
        // Same city query as getMyCityLocationEntity, turned into an observable stream below.
        String sql = "select `t_my_city_location`.`uid` AS `uid`, `t_my_city_location`.`country` AS `country`, `t_my_city_location`.`province` AS `province`, `t_my_city_location`.`city` AS `city`, `t_my_city_location`.`logTime` AS `logTime` from t_my_city_location where uid = ?";
        // Bound once and reused by every rerun of the callable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        // Reruns whenever t_my_city_location is invalidated while observed, including writes to
        // other uids' rows. Each rerun emits the current row or null.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"t_my_city_location"}, false, new Callable<MyCityLocationEntity>() {
            @Override
            protected void finalize() {
                // The bound uid must survive every rerun, so the statement is freed only when the
                // callable is collected.
                statement.release();
            }

            @Override
            public MyCityLocationEntity call() throws Exception {
                MyCityLocationEntity myCityLocationEntity = null;
                // Runs on Room's query executor. It reads through the outer instance's database.
                final Cursor cursor = DBUtil.query(LocationDao_Impl.this.db, statement, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "logTime");
                    // An empty result emits null, for example after the row for this uid is
                    // replaced under a different key.
                    if (cursor.moveToFirst()) {
                        myCityLocationEntity = new MyCityLocationEntity();
                        myCityLocationEntity.uid = cursor.getString(columnIndexOrThrow);
                        myCityLocationEntity.setCountry(cursor.getString(columnIndexOrThrow2));
                        myCityLocationEntity.setProvince(cursor.getString(columnIndexOrThrow3));
                        myCityLocationEntity.setCity(cursor.getString(columnIndexOrThrow4));
                        myCityLocationEntity.setLogTime(cursor.getLong(columnIndexOrThrow5));
                    }
                    return myCityLocationEntity;
                } finally {
                    // Only the cursor is closed per run. The statement stays reserved for later
                    // invalidations.
                    cursor.close();
                }
            }
        });
    }
}
