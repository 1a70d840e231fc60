/*
 * Stores and reads two kinds of location record in a Room database: full location fixes in table
 * t_location, found by deviceToken, and a country/province/city record in t_my_city_location,
 * found by uid. The constructor builds four statement adapters once, one insert and one update per
 * table, and every write method runs one adapter call inside its own transaction. Reads come in
 * two forms: blocking getters that query at once and return the first matching row or null, and
 * LiveData loaders that bind their arguments now but run the query each time Room reports a change
 * to the watched table.
 */
package com.evtemex.happysex.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.db.entity.LocationInfoEntity;
import com.evtemex.happysex.db.entity.MyCityLocationEntity;

import java.util.concurrent.Callable;

/**
 * Implements LocationDao on a single RoomDatabase. The adapters are final and created in the
 * constructor, so every method can use them without further setup.
 */
public final class LocationDao_Impl implements LocationDao {
  /**
   * Shared by all adapters and query methods; transactions, cursors and invalidation tracking all
   * go through this one database.
   */
  private final RoomDatabase db;

  /**
   * Writes a LocationInfoEntity as one row of 18 columns; the placeholder order in its SQL must
   * match the bind indexes 1 to 18 below.
   */
  private final EntityInsertionAdapter<LocationInfoEntity> insertionAdapterOfLocationInfoEntity;

  private final EntityInsertionAdapter<MyCityLocationEntity> insertionAdapterOfMyCityLocationEntity;

  /**
   * Binds 19 values: the 18 SET columns, then deviceToken again as the WHERE key, so adding a
   * column means moving that last index too.
   */
  private final EntityDeletionOrUpdateAdapter<LocationInfoEntity> updateAdapterOfLocationInfoEntity;

  private final EntityDeletionOrUpdateAdapter<MyCityLocationEntity> updateAdapterOfMyCityLocationEntity;

  public LocationDao_Impl(RoomDatabase db) {
    this.db = db;
    // INSERT OR REPLACE makes SQLite delete any row that clashes on a unique or primary key and
    // insert the new one, so saving an existing record overwrites it instead of failing.
    this.insertionAdapterOfLocationInfoEntity = new EntityInsertionAdapter<LocationInfoEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_location` (`deviceToken`,`provider`,`countryCode`,`country`,`province`,`cityCode`,`city`,`district`,`street`,`streetNo`,`addrStr`,`latitude`,`longitude`,`altitude`,`locType`,`locWhere`,`locDescribe`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationInfoEntity value) {
        // Bind indexes are 1-based and follow the column list in createQuery; each nullable field
        // is split so a null writes SQL NULL instead of reaching the typed bind call.
        if (value.deviceToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceToken);
        }
        if (value.provider == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.provider);
        }
        if (value.countryCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.countryCode);
        }
        if (value.country == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.country);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.cityCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityCode);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        if (value.district == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.district);
        }
        if (value.street == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.street);
        }
        if (value.streetNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.streetNo);
        }
        if (value.addrStr == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.addrStr);
        }
        // latitude, longitude and altitude are boxed; without this check, bindDouble would unbox a
        // null and throw NullPointerException.
        if (value.latitude == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.longitude);
        }
        if (value.altitude == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.altitude);
        }
        // The boxed integer codes are widened to long for bindLong and read back with getInt in
        // the query methods.
        if (value.locType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.locType);
        }
        if (value.locWhere == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.locWhere);
        }
        if (value.locDescribe == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.locDescribe);
        }
        // logTime is a primitive long, so it has no null case and every row gets a concrete value.
        stmt.bindLong(18, value.logTime);
      }
    };
    // Writes a MyCityLocationEntity as five columns in the order uid, country, province, city,
    // logTime, matching bind indexes 1 to 5.
    this.insertionAdapterOfMyCityLocationEntity = new EntityInsertionAdapter<MyCityLocationEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_my_city_location` (`uid`,`country`,`province`,`city`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCityLocationEntity value) {
        // uid is the first placeholder; a null uid is stored as SQL NULL rather than failing.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.country == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.country);
        }
        if (value.province == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.city);
        }
        // Primitive logTime is bound directly with no null branch.
        stmt.bindLong(5, value.logTime);
      }
    };
    // Rewrites every column of the t_location row that matches the entity's own deviceToken.
    this.updateAdapterOfLocationInfoEntity = new EntityDeletionOrUpdateAdapter<LocationInfoEntity>(db) {
      @Override
      public String createQuery() {
        // deviceToken appears in both SET and WHERE and is bound from the same field, so this path
        // never changes a row's key. If no row has that token, nothing is written; the update does
        // not insert.
        return "UPDATE OR REPLACE `t_location` SET `deviceToken` = ?,`provider` = ?,`countryCode` = ?,`country` = ?,`province` = ?,`cityCode` = ?,`city` = ?,`district` = ?,`street` = ?,`streetNo` = ?,`addrStr` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`locType` = ?,`locWhere` = ?,`locDescribe` = ?,`logTime` = ? WHERE `deviceToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationInfoEntity value) {
        if (value.deviceToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceToken);
        }
        if (value.provider == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.provider);
        }
        if (value.countryCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.countryCode);
        }
        if (value.country == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.country);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.cityCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityCode);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        if (value.district == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.district);
        }
        if (value.street == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.street);
        }
        if (value.streetNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.streetNo);
        }
        if (value.addrStr == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.addrStr);
        }
        if (value.latitude == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.longitude);
        }
        if (value.altitude == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.altitude);
        }
        if (value.locType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.locType);
        }
        if (value.locWhere == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.locWhere);
        }
        if (value.locDescribe == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.locDescribe);
        }
        stmt.bindLong(18, value.logTime);
        // Index 19 is the WHERE value. A null token binds NULL, and deviceToken = NULL is never
        // true in SQL, so such an update matches no rows.
        if (value.deviceToken == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.deviceToken);
        }
      }
    };
    // Same pattern for t_my_city_location, keyed on uid.
    this.updateAdapterOfMyCityLocationEntity = new EntityDeletionOrUpdateAdapter<MyCityLocationEntity>(db) {
      @Override
      public String createQuery() {
        // uid is set to the value it is matched on, so only country, province, city and logTime
        // can change here.
        return "UPDATE OR REPLACE `t_my_city_location` SET `uid` = ?,`country` = ?,`province` = ?,`city` = ?,`logTime` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCityLocationEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.country == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.country);
        }
        if (value.province == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.city);
        }
        stmt.bindLong(5, value.logTime);
        // Index 6 fills the WHERE uid = ? placeholder; a null uid matches nothing, for the same
        // reason as in the t_location update.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
      }
    };
  }

  /**
   * Inserts or replaces one t_location row.
   */
  @Override
  public void save(final LocationInfoEntity entity) {
    // Room's guard against running this blocking write from inside a suspending transaction; it
    // throws instead of risking a deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back. Keep this begin, mark-successful, end order.
    try {
      insertionAdapterOfLocationInfoEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one t_my_city_location row, committed or rolled back as a unit the same
   * way as the overload above.
   */
  @Override
  public void save(final MyCityLocationEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfMyCityLocationEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The row count from handle is dropped, so callers cannot tell an update that matched a row from
   * one that matched nothing.
   */
  @Override
  public void update(final LocationInfoEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfLocationInfoEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates the t_my_city_location row with the entity's uid inside its own transaction; a uid
   * with no row leaves the table unchanged.
   */
  @Override
  public void update(final MyCityLocationEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfMyCityLocationEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Blocking lookup by deviceToken. It returns a new entity built from the first matching row, or
   * null if no row matches. Passing null binds SQL NULL, which matches no row, so the result is
   * then null.
   */
  @Override
  public LocationInfoEntity getLocationInfoEntity(final String deviceToken) {
    final String _sql = "select * from t_location where deviceToken = ?";
    // Takes a statement from Room's shared pool, sized for one argument; it must go back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    // Same blocking-call guard as the write methods, checked before the query runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before reading rows. A column missing from
      // the result throws here instead of reading the wrong slot.
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNo");
      final int _cursorIndexOfAddrStr = CursorUtil.getColumnIndexOrThrow(_cursor, "addrStr");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locType");
      final int _cursorIndexOfLocWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "locWhere");
      final int _cursorIndexOfLocDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "locDescribe");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final LocationInfoEntity _result;
      // moveToFirst is false on an empty cursor, which gives the null result. Any further matching
      // rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LocationInfoEntity();
        // String columns are copied directly; a NULL cell gives a null field.
        _result.deviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        _result.provider = _cursor.getString(_cursorIndexOfProvider);
        _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.district = _cursor.getString(_cursorIndexOfDistrict);
        _result.street = _cursor.getString(_cursorIndexOfStreet);
        _result.streetNo = _cursor.getString(_cursorIndexOfStreetNo);
        _result.addrStr = _cursor.getString(_cursorIndexOfAddrStr);
        // Numeric columns are checked with isNull first, so a stored NULL becomes a null boxed
        // field instead of a number.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _result.altitude = null;
        } else {
          _result.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        if (_cursor.isNull(_cursorIndexOfLocType)) {
          _result.locType = null;
        } else {
          _result.locType = _cursor.getInt(_cursorIndexOfLocType);
        }
        if (_cursor.isNull(_cursorIndexOfLocWhere)) {
          _result.locWhere = null;
        } else {
          _result.locWhere = _cursor.getInt(_cursorIndexOfLocWhere);
        }
        _result.locDescribe = _cursor.getString(_cursorIndexOfLocDescribe);
        // logTime is read as a primitive with no null check, matching the primitive field on the
        // entity.
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the statement is returned to the pool. Both happen
      // even when reading throws, so neither leaks on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getLocationInfoEntity: the argument is bound once here, and the query runs
   * inside the callable each time the LiveData needs a value.
   */
  @Override
  public LiveData<LocationInfoEntity> loadLocationInfoEntity(final String deviceToken) {
    final String _sql = "select * from t_location where deviceToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    // Watches t_location as a whole, so any write to that table re-runs the query, even for other
    // tokens. The false flag means the callable is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<LocationInfoEntity>() {
      @Override
      public LocationInfoEntity call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement, reads at most one row, and
        // may emit null while no row exists.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNo");
          final int _cursorIndexOfAddrStr = CursorUtil.getColumnIndexOrThrow(_cursor, "addrStr");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locType");
          final int _cursorIndexOfLocWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "locWhere");
          final int _cursorIndexOfLocDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "locDescribe");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final LocationInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationInfoEntity();
            _result.deviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            _result.provider = _cursor.getString(_cursorIndexOfProvider);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.country = _cursor.getString(_cursorIndexOfCountry);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.district = _cursor.getString(_cursorIndexOfDistrict);
            _result.street = _cursor.getString(_cursorIndexOfStreet);
            _result.streetNo = _cursor.getString(_cursorIndexOfStreetNo);
            _result.addrStr = _cursor.getString(_cursorIndexOfAddrStr);
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _result.latitude = null;
            } else {
              _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _result.longitude = null;
            } else {
              _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _result.altitude = null;
            } else {
              _result.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            if (_cursor.isNull(_cursorIndexOfLocType)) {
              _result.locType = null;
            } else {
              _result.locType = _cursor.getInt(_cursorIndexOfLocType);
            }
            if (_cursor.isNull(_cursorIndexOfLocWhere)) {
              _result.locWhere = null;
            } else {
              _result.locWhere = _cursor.getInt(_cursorIndexOfLocWhere);
            }
            _result.locDescribe = _cursor.getString(_cursorIndexOfLocDescribe);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement is kept, because later runs reuse it.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage collected, since it must
      // outlive every re-run of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like the single-argument loader, but emits a row only if its logTime is strictly greater than
   * the given value.
   */
  @Override
  public LiveData<LocationInfoEntity> loadLocationInfoEntity(final String deviceToken,
      final long logTime) {
    // The comparison is strict: with logTime 1000, a row stored with logTime 1000 yields null, and
    // one with 1001 is returned.
    final String _sql = "select * from t_location where deviceToken = ? and logTime > ?";
    // Two placeholders, so the pooled statement is acquired for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    // Index 2 is the logTime threshold. It is a primitive, so it has no null branch.
    _argIndex = 2;
    _statement.bindLong(_argIndex, logTime);
    // Still invalidated by every write to t_location, so the threshold is re-checked against the
    // stored row on each change.
    return db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<LocationInfoEntity>() {
      @Override
      public LocationInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNo");
          final int _cursorIndexOfAddrStr = CursorUtil.getColumnIndexOrThrow(_cursor, "addrStr");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locType");
          final int _cursorIndexOfLocWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "locWhere");
          final int _cursorIndexOfLocDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "locDescribe");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final LocationInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationInfoEntity();
            _result.deviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            _result.provider = _cursor.getString(_cursorIndexOfProvider);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.country = _cursor.getString(_cursorIndexOfCountry);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.district = _cursor.getString(_cursorIndexOfDistrict);
            _result.street = _cursor.getString(_cursorIndexOfStreet);
            _result.streetNo = _cursor.getString(_cursorIndexOfStreetNo);
            _result.addrStr = _cursor.getString(_cursorIndexOfAddrStr);
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _result.latitude = null;
            } else {
              _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _result.longitude = null;
            } else {
              _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _result.altitude = null;
            } else {
              _result.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            if (_cursor.isNull(_cursorIndexOfLocType)) {
              _result.locType = null;
            } else {
              _result.locType = _cursor.getInt(_cursorIndexOfLocType);
            }
            if (_cursor.isNull(_cursorIndexOfLocWhere)) {
              _result.locWhere = null;
            } else {
              _result.locWhere = _cursor.getInt(_cursorIndexOfLocWhere);
            }
            _result.locDescribe = _cursor.getString(_cursorIndexOfLocDescribe);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes each run's cursor; the statement it reads from stays bound until finalize.
          _cursor.close();
        }
      }

      // Releases the two-argument statement when the callable is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup in t_my_city_location by uid. It returns the first matching row as a new
   * entity, or null when none match, including when uid is null.
   */
  @Override
  public MyCityLocationEntity getMyCityLocationEntity(final String uid) {
    final String _sql = "select * from t_my_city_location where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Blocking-call guard, as in the other synchronous methods.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are found by name; a missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final MyCityLocationEntity _result;
      // An empty result leaves _result null. Only the first row is used if several share a uid.
      if(_cursor.moveToFirst()) {
        _result = new MyCityLocationEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every exit path, including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable lookup by uid. It emits the current row or null, and re-queries whenever
   * t_my_city_location changes.
   */
  @Override
  public LiveData<MyCityLocationEntity> loadMyCityLocationEntity(final String uid) {
    final String _sql = "select * from t_my_city_location where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_my_city_location is watched, so writes to t_location never re-run this query.
    return db.getInvalidationTracker().createLiveData(new String[]{"t_my_city_location"}, false, new Callable<MyCityLocationEntity>() {
      @Override
      public MyCityLocationEntity call() throws Exception {
        // Each run reads at most the first matching row through a new cursor on the shared bound
        // statement.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final MyCityLocationEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new MyCityLocationEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.country = _cursor.getString(_cursorIndexOfCountry);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The per-run cursor is closed here; the statement is kept for later runs.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is finalized, after all its
      // runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
