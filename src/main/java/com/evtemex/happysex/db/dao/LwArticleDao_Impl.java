/*
 * Stores and reads article data in a local Room database across five tables: sub-categories,
 * choice summaries, hot summaries, per-sub-category summaries and full article details. Writes go
 * through insertion and deletion adapters built once in the constructor. Each save or delete wraps
 * its adapter call in a transaction on the shared database. Each table has two readers that run
 * the same SELECT: a LiveData form that re-runs the query whenever the table changes, and a direct
 * form that runs it once and returns the mapped rows.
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

import com.evtemex.happysex.db.entity.LwArticleDetailEntity;
import com.evtemex.happysex.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LwArticleDao by turning each DAO method into SQL on the database given to the
 * constructor. Entities are mapped field by field, both when binding statements and when reading
 * cursors. Any change to an entity's columns must be made in its insert SQL, its bind order and
 * every cursor reader for that table together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LwArticleDao_Impl implements LwArticleDao {
  // The single database every adapter, transaction and query in this class runs against; it also
  // supplies the invalidation tracker behind the LiveData readers.
  private final RoomDatabase __db;

  // The five insertion adapters hold one INSERT OR REPLACE statement each, one per table, and are
  // used only by the matching save overload.
  private final EntityInsertionAdapter<LwSubCategoryEntity> __insertionAdapterOfLwSubCategoryEntity;

  private final EntityInsertionAdapter<LwChoiceArticleSummaryEntity> __insertionAdapterOfLwChoiceArticleSummaryEntity;

  private final EntityInsertionAdapter<LwHotArticleSummaryEntity> __insertionAdapterOfLwHotArticleSummaryEntity;

  private final EntityInsertionAdapter<LwArticleSummaryEntity> __insertionAdapterOfLwArticleSummaryEntity;

  private final EntityInsertionAdapter<LwArticleDetailEntity> __insertionAdapterOfLwArticleDetailEntity;

  // The five deletion adapters delete by the key column alone (id for sub-categories, articleId
  // for the four article tables) and are used only by the matching delete overload.
  private final EntityDeletionOrUpdateAdapter<LwSubCategoryEntity> __deletionAdapterOfLwSubCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<LwChoiceArticleSummaryEntity> __deletionAdapterOfLwChoiceArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwHotArticleSummaryEntity> __deletionAdapterOfLwHotArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwArticleSummaryEntity> __deletionAdapterOfLwArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwArticleDetailEntity> __deletionAdapterOfLwArticleDetailEntity;

  // Builds all ten adapters once against the same database, so repeated saves and deletes reuse
  // them rather than building SQL on every call.
  public LwArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLwSubCategoryEntity = new EntityInsertionAdapter<LwSubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes saving an upsert: if a row with the same id already exists,
        // SQLite removes it and writes the new row, so saving the same sub-category twice leaves
        // one row holding the later values.
        return "INSERT OR REPLACE INTO `lw_sub_category` (`id`,`code`,`name`,`categoryCode`,`sort`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwSubCategoryEntity value) {
        // Placeholder positions follow the column list in the SQL above, so id is 1 and sort is 5;
        // reordering either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        // Null strings are bound with bindNull so the column stores SQL NULL instead of a text
        // value; the same pattern repeats for every nullable string below.
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.categoryCode);
        }
        // sort is the column loadLwSubCategoryEntities and getLwSubCategoryEntities order by,
        // ascending.
        stmt.bindLong(5, value.sort);
      }
    };
    this.__insertionAdapterOfLwChoiceArticleSummaryEntity = new EntityInsertionAdapter<LwChoiceArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders; sort is the last one and is what the choice
        // readers order by.
        return "INSERT OR REPLACE INTO `lw_choice_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwChoiceArticleSummaryEntity value) {
        // articleId is also the column the deletion adapter for this table matches on, so a row
        // saved with a null articleId holds NULL there.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        // articleTime is bound as a long; the readers read it back with getLong.
        stmt.bindLong(5, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.subCategoryCode);
        }
        final int _tmp;
        // SQLite has no boolean column type, so requiredVip is stored as an integer: true is
        // written as 1, false as 0.
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // charge and sort fill positions 10 and 11, the last two columns in the SQL.
        stmt.bindLong(10, value.charge);
        stmt.bindLong(11, value.sort);
      }
    };
    this.__insertionAdapterOfLwHotArticleSummaryEntity = new EntityInsertionAdapter<LwHotArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list matches the choice table exactly; only the target table differs, so hot
        // and choice entries are kept apart even when they share an articleId.
        return "INSERT OR REPLACE INTO `lw_hot_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwHotArticleSummaryEntity value) {
        // The binding order here mirrors the choice adapter position for position; a column change
        // in one of the two summary tables needs the same edit in both adapters only if both
        // tables change.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.subCategoryCode);
        }
        final int _tmp;
        // Same boolean encoding as the choice adapter: true becomes 1, false 0.
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.charge);
        stmt.bindLong(11, value.sort);
      }
    };
    this.__insertionAdapterOfLwArticleSummaryEntity = new EntityInsertionAdapter<LwArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns: the same as the choice and hot tables minus sort, so these rows are ordered
        // by articleTime when read.
        return "INSERT OR REPLACE INTO `lw_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.subCategoryCode);
        }
        // requiredVip takes position 9 and charge position 10; this statement has no position 11.
        final int _tmp;
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.charge);
      }
    };
    this.__insertionAdapterOfLwArticleDetailEntity = new EntityInsertionAdapter<LwArticleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns; content, url, source and editUser sit between title and articleTime, so
        // every later position is shifted relative to the summary tables.
        return "INSERT OR REPLACE INTO `lw_article_detail` (`articleId`,`title`,`content`,`url`,`source`,`editUser`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleDetailEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        // content, url, source and editUser fill positions 3 to 6, each as NULL when the field is
        // null.
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.source == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.source);
        }
        if (value.editUser == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.editUser);
        }
        // articleTime is at position 7 here, not 5 as in the summary adapters, because of the four
        // extra text columns before it.
        stmt.bindLong(7, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subCategoryCode);
        }
        final int _tmp;
        // requiredVip is written as 1 or 0 at position 11 and charge at position 12, the last
        // placeholder.
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.charge);
      }
    };
    this.__deletionAdapterOfLwSubCategoryEntity = new EntityDeletionOrUpdateAdapter<LwSubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; no other column of the entity is compared.
        return "DELETE FROM `lw_sub_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwSubCategoryEntity value) {
        // Only the key is bound, so an entity needs nothing but the right id to delete its row,
        // whatever its other fields hold.
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfLwChoiceArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwChoiceArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes the choice row whose articleId equals the entity's articleId.
        return "DELETE FROM `lw_choice_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwChoiceArticleSummaryEntity value) {
        // A null articleId binds NULL, and in SQL a comparison with NULL is never true, so such a
        // delete removes no row.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
    this.__deletionAdapterOfLwHotArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwHotArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes only from the hot table; the same article's rows in the choice, summary or
        // detail tables are untouched.
        return "DELETE FROM `lw_hot_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwHotArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
    this.__deletionAdapterOfLwArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes only from the per-sub-category summary table, keyed by articleId.
        return "DELETE FROM `lw_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
    this.__deletionAdapterOfLwArticleDetailEntity = new EntityDeletionOrUpdateAdapter<LwArticleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes only the detail row; summary rows with the same articleId stay in their own
        // tables.
        return "DELETE FROM `lw_article_detail` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleDetailEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
  }

  // Upserts every given sub-category inside one transaction, so either all of them are written or,
  // if any insert throws, none are.
  @Override
  public void save(final LwSubCategoryEntity... entities) {
    // Fails at once if called on a thread that holds a suspended transaction, before a new
    // transaction is opened on top of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts each element of the array in turn with the same statement; an empty
      // array inserts nothing and the transaction commits with no change.
      __insertionAdapterOfLwSubCategoryEntity.insert(entities);
      // Marking success must come after the insert: if the insert throws, this line is skipped and
      // endTransaction rolls back whatever was written so far.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so the transaction is always closed; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as the sub-category save, writing into the choice summary table.
  @Override
  public void save(final LwChoiceArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwChoiceArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, writing into the hot summary table; choice rows with the same
  // articleId are unaffected.
  @Override
  public void save(final LwHotArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwHotArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, writing into the per-sub-category summary table.
  @Override
  public void save(final LwArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes one entity instead of an array, still inside its own transaction so a failed insert
  // leaves no partial row.
  @Override
  public void save(final LwArticleDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwArticleDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given sub-category by id in one transaction; ids with no matching row simply
  // delete nothing.
  @Override
  public void delete(final LwSubCategoryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element; the count of affected rows it reports is
      // not used here.
      __deletionAdapterOfLwSubCategoryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, deleting from the choice summary table by articleId.
  @Override
  public void delete(final LwChoiceArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwChoiceArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, deleting from the hot summary table by articleId.
  @Override
  public void delete(final LwHotArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwHotArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, deleting from the per-sub-category summary table by articleId.
  @Override
  public void delete(final LwArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one detail row by articleId inside a transaction; an absent row leaves the table
  // unchanged.
  @Override
  public void delete(final LwArticleDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for a single entity, unlike handleMultiple used by the array
      // overloads.
      __deletionAdapterOfLwArticleDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData whose value is the whole sub-category table ordered by sort ascending; the
  // query runs when the LiveData is observed and again after any change to lw_sub_category,
  // including saves and deletes made through this class.
  @Override
  public LiveData<List<LwSubCategoryEntity>> loadLwSubCategoryEntities() {
    final String _sql = "select * from lw_sub_category order by sort asc";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch; false means the
    // query is not wrapped in a transaction on each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_sub_category"}, false, new Callable<List<LwSubCategoryEntity>>() {
      @Override
      public List<LwSubCategoryEntity> call() throws Exception {
        // The cursor is opened anew on every run of call, while the statement is shared across
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which select * returns them does not
          // matter; a missing column throws instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The list is pre-sized from the cursor's row count; an empty table yields an empty
          // list, never null.
          final List<LwSubCategoryEntity> _result = new ArrayList<LwSubCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwSubCategoryEntity _item;
            _item = new LwSubCategoryEntity();
            // Each row becomes a new entity; string columns holding NULL come back as null fields.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.code = _cursor.getString(_cursorIndexOfCode);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run, so it is released only when this callable is
      // garbage collected rather than after the first query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same sorted query once on the calling thread and returns a snapshot list that later
  // table changes do not update.
  @Override
  public List<LwSubCategoryEntity> getLwSubCategoryEntities() {
    final String _sql = "select * from lw_sub_category order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after acquiring the statement but before querying, so a misuse fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<LwSubCategoryEntity> _result = new ArrayList<LwSubCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwSubCategoryEntity _item;
        _item = new LwSubCategoryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData view of the choice table ordered by sort ascending, re-queried whenever
  // lw_choice_article_summary changes.
  @Override
  public LiveData<List<LwChoiceArticleSummaryEntity>> loadLwChoiceArticleSummaryEntities() {
    final String _sql = "select * from lw_choice_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_choice_article_summary"}, false, new Callable<List<LwChoiceArticleSummaryEntity>>() {
      @Override
      public List<LwChoiceArticleSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          // requiredVip is located like any other column and converted to a boolean below.
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<LwChoiceArticleSummaryEntity> _result = new ArrayList<LwChoiceArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwChoiceArticleSummaryEntity _item;
            _item = new LwChoiceArticleSummaryEntity();
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            // Any non-zero stored value reads as true, so 1 gives true and 0 gives false, matching
            // how the insert adapter writes the flag.
            _item.requiredVip = _tmp != 0;
            _item.charge = _cursor.getInt(_cursorIndexOfCharge);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here for the same reason as in the sub-category reader: the callable may run the
      // statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the choice table in sort order, using the same mapping as the LiveData
  // reader.
  @Override
  public List<LwChoiceArticleSummaryEntity> getLwChoiceArticleSummaryEntities() {
    final String _sql = "select * from lw_choice_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<LwChoiceArticleSummaryEntity> _result = new ArrayList<LwChoiceArticleSummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwChoiceArticleSummaryEntity _item;
        _item = new LwChoiceArticleSummaryEntity();
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        // The stored integer is turned back into the boolean; a row written by the insert adapter
        // holds 1 or 0 here.
        _item.requiredVip = _tmp != 0;
        _item.charge = _cursor.getInt(_cursorIndexOfCharge);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor, on both success and failure.
      _statement.release();
    }
  }

  // LiveData view of the hot table ordered by sort ascending; only changes to
  // lw_hot_article_summary trigger a re-query.
  @Override
  public LiveData<List<LwHotArticleSummaryEntity>> loadLwHotArticleSummaryEntities() {
    final String _sql = "select * from lw_hot_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_hot_article_summary"}, false, new Callable<List<LwHotArticleSummaryEntity>>() {
      @Override
      public List<LwHotArticleSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<LwHotArticleSummaryEntity> _result = new ArrayList<LwHotArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwHotArticleSummaryEntity _item;
            _item = new LwHotArticleSummaryEntity();
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            // Non-zero means true, as in the choice readers.
            _item.requiredVip = _tmp != 0;
            _item.charge = _cursor.getInt(_cursorIndexOfCharge);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the hot table in sort order.
  @Override
  public List<LwHotArticleSummaryEntity> getLwHotArticleSummaryEntities() {
    final String _sql = "select * from lw_hot_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<LwHotArticleSummaryEntity> _result = new ArrayList<LwHotArticleSummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwHotArticleSummaryEntity _item;
        _item = new LwHotArticleSummaryEntity();
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _item.requiredVip = _tmp != 0;
        _item.charge = _cursor.getInt(_cursorIndexOfCharge);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released after the cursor is closed, whether or not mapping threw.
      _statement.release();
    }
  }

  // Returns a LiveData of the summaries in one sub-category, newest articleTime first, re-queried
  // on every change to lw_article_summary even when the change touches other sub-categories.
  @Override
  public LiveData<List<LwArticleSummaryEntity>> loadLwArticleSummaryEntities(
      final String subCategoryCode) {
    // Rows are filtered by equality on subCategoryCode and sorted by articleTime descending, so an
    // article with time 200 comes before one with time 100.
    final String _sql = "select * from lw_article_summary where subCategoryCode = ? order by articleTime desc";
    // One placeholder, so the statement is acquired with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and since subCategoryCode = NULL is never true in SQL, a null
    // argument yields an empty list rather than the rows with no sub-category.
    if (subCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryCode);
    }
    // The argument is bound once above, so every re-run of the callable uses the same
    // subCategoryCode; a different code needs a new call and a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_article_summary"}, false, new Callable<List<LwArticleSummaryEntity>>() {
      @Override
      public List<LwArticleSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final List<LwArticleSummaryEntity> _result = new ArrayList<LwArticleSummaryEntity>(_cursor.getCount());
          // There is no sort column in this table, so the mapping stops at charge.
          while(_cursor.moveToNext()) {
            final LwArticleSummaryEntity _item;
            _item = new LwArticleSummaryEntity();
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            // Non-zero requiredVip values read as true.
            _item.requiredVip = _tmp != 0;
            _item.charge = _cursor.getInt(_cursorIndexOfCharge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, because the bound statement serves every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of one sub-category's summaries, newest first; a null code gives an empty list
  // for the same reason as in the LiveData reader.
  @Override
  public List<LwArticleSummaryEntity> getLwArticleSummaryEntities(final String subCategoryCode) {
    final String _sql = "select * from lw_article_summary where subCategoryCode = ? order by articleTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryCode);
    }
    // Checked after binding the argument and before opening the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final List<LwArticleSummaryEntity> _result = new ArrayList<LwArticleSummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwArticleSummaryEntity _item;
        _item = new LwArticleSummaryEntity();
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _item.requiredVip = _tmp != 0;
        _item.charge = _cursor.getInt(_cursorIndexOfCharge);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, on both success and failure.
      _statement.release();
    }
  }

  // Returns a LiveData holding the detail for one articleId, or null while no such row exists; it
  // is re-queried after any change to lw_article_detail.
  @Override
  public LiveData<LwArticleDetailEntity> loadLwArticleDetailEntity(final String articleId) {
    final String _sql = "select * from lw_article_detail where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null articleId binds NULL, which matches no row, so the LiveData then holds null.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // The callable returns a single entity instead of a list, so an absent row surfaces as a null
    // value rather than an empty collection.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_article_detail"}, false, new Callable<LwArticleDetailEntity>() {
      @Override
      public LwArticleDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfEditUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editUser");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final LwArticleDetailEntity _result;
          // Only the first row is read; with no row, moveToFirst returns false and the result is
          // null.
          if(_cursor.moveToFirst()) {
            _result = new LwArticleDetailEntity();
            _result.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _result.title = _cursor.getString(_cursorIndexOfTitle);
            _result.content = _cursor.getString(_cursorIndexOfContent);
            _result.url = _cursor.getString(_cursorIndexOfUrl);
            _result.source = _cursor.getString(_cursorIndexOfSource);
            _result.editUser = _cursor.getString(_cursorIndexOfEditUser);
            _result.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _result.tags = _cursor.getString(_cursorIndexOfTags);
            _result.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _result.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            // Non-zero means true, matching the 1 or 0 written by the detail insert adapter.
            _result.requiredVip = _tmp != 0;
            _result.charge = _cursor.getInt(_cursorIndexOfCharge);
          } else {
            // The null branch is what lets observers tell that the article is not stored yet.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive with the callable so each re-run can reuse the bound articleId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup of one detail by articleId, returning null when no row matches or the argument
  // is null.
  @Override
  public LwArticleDetailEntity getLwArticleDetailEntity(final String articleId) {
    final String _sql = "select * from lw_article_detail where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // Checked before the query, after the argument is bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfEditUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editUser");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final LwArticleDetailEntity _result;
      // Reads only the first row of the result; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LwArticleDetailEntity();
        _result.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.source = _cursor.getString(_cursorIndexOfSource);
        _result.editUser = _cursor.getString(_cursorIndexOfEditUser);
        _result.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _result.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _result.requiredVip = _tmp != 0;
        _result.charge = _cursor.getInt(_cursorIndexOfCharge);
      } else {
        // Returned to the caller as null when the cursor is empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, whether a row was found or not.
      _statement.release();
    }
  }
}
