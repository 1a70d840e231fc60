/*
 * Stores and reads article data in five SQLite tables (sub categories, choice, hot and plain
 * article summaries, and article details) through Room, mapping each row to an entity object. Each
 * table has an insertion adapter that writes with INSERT OR REPLACE and a deletion adapter that
 * deletes by the table's key column. The save and delete methods wrap those adapters in a
 * transaction on the shared __db, so a varargs batch commits or rolls back as a whole. Reads come
 * in pairs: a load method returns LiveData that re-runs its query whenever the invalidation
 * tracker sees a write to its table, and a get method runs the same query once on the calling
 * thread. Every bind order and every cursor column lookup must match the column list in its SQL
 * string.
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

import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity;
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LwArticleDao_Impl implements LwArticleDao {
  // The one database that every adapter, transaction and query in this class goes through. The
  // adapters are built against it in the constructor, and the invalidation tracker behind each
  // LiveData belongs to it.
  private final RoomDatabase __db;

  // Each insertion adapter holds one INSERT OR REPLACE statement for its table and rebinds it for
  // each entity it writes. There is one adapter per entity type, built once in the constructor and
  // reused by every save call.
  private final EntityInsertionAdapter<LwSubCategoryEntity> __insertionAdapterOfLwSubCategoryEntity;

  private final EntityInsertionAdapter<LwChoiceArticleSummaryEntity> __insertionAdapterOfLwChoiceArticleSummaryEntity;

  private final EntityInsertionAdapter<LwHotArticleSummaryEntity> __insertionAdapterOfLwHotArticleSummaryEntity;

  private final EntityInsertionAdapter<LwArticleSummaryEntity> __insertionAdapterOfLwArticleSummaryEntity;

  private final EntityInsertionAdapter<LwArticleDetailEntity> __insertionAdapterOfLwArticleDetailEntity;

  // Each deletion adapter holds a DELETE keyed on one column, id or articleId, and binds only that
  // value from the entity it is given. The entity's other fields play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<LwSubCategoryEntity> __deletionAdapterOfLwSubCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<LwChoiceArticleSummaryEntity> __deletionAdapterOfLwChoiceArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwHotArticleSummaryEntity> __deletionAdapterOfLwHotArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwArticleSummaryEntity> __deletionAdapterOfLwArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwArticleDetailEntity> __deletionAdapterOfLwArticleDetailEntity;

  // Builds all ten adapters against the given database. Each adapter returns its SQL from
  // createQuery and fills that SQL's placeholders from an entity in bind.
  public LwArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLwSubCategoryEntity = new EntityInsertionAdapter<LwSubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on the primary key or a
        // unique index and then insert the new one, instead of failing. If id is the key, saving
        // id 7 twice leaves a single row holding the second call's code, name, categoryCode and
        // sort.
        return "INSERT OR REPLACE INTO `lw_sub_category` (`id`,`code`,`name`,`categoryCode`,`sort`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwSubCategoryEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery: id 1, code 2, name
        // 3, categoryCode 4, sort 5. If one side is reordered without the other, values land in
        // the wrong columns, and SQLite's loose typing may accept them without an error.
        stmt.bindLong(1, value.getId());
        // A null code is bound as SQL NULL rather than passed to bindString. Every nullable String
        // in these adapters gets the same check.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryCode());
        }
        // sort is a primitive int, so it has no null branch and is always written as a number.
        stmt.bindLong(5, value.getSort());
      }
    };
    this.__insertionAdapterOfLwChoiceArticleSummaryEntity = new EntityInsertionAdapter<LwChoiceArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns with sort last. The hot summary table uses the same layout, while
        // lw_article_summary drops sort.
        return "INSERT OR REPLACE INTO `lw_choice_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwChoiceArticleSummaryEntity value) {
        // articleId is read from a public field, not through a getter, on every summary and detail
        // entity here. It is also the only value the matching deletion adapter binds.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        // articleTime is a primitive long, so this column always receives a number and never NULL
        // from this adapter.
        stmt.bindLong(5, value.getArticleTime());
        if (value.getTags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTags());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryCode());
        }
        if (value.getSubCategoryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCategoryCode());
        }
        final int _tmp;
        // SQLite has no boolean type, so requiredVip is stored as 1 for true and 0 for false. The
        // read methods turn it back into a boolean with != 0.
        _tmp = value.getRequiredVip() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // charge and sort are primitive ints bound as longs at positions 10 and 11, the last two
        // placeholders.
        stmt.bindLong(10, value.getCharge());
        stmt.bindLong(11, value.getSort());
      }
    };
    this.__insertionAdapterOfLwHotArticleSummaryEntity = new EntityInsertionAdapter<LwHotArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Same eleven-column layout and bind order as the choice summary adapter, but aimed at
        // lw_hot_article_summary. A column change to either table has to be made in both adapters
        // and in the matching read methods.
        return "INSERT OR REPLACE INTO `lw_hot_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwHotArticleSummaryEntity value) {
        // Positions match the choice adapter one for one: articleId 1 through sort 11.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        stmt.bindLong(5, value.getArticleTime());
        if (value.getTags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTags());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryCode());
        }
        if (value.getSubCategoryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCategoryCode());
        }
        final int _tmp;
        _tmp = value.getRequiredVip() ? 1 : 0;
        // The boolean goes to position 9, as in the choice adapter, using the same 1 and 0
        // encoding.
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getCharge());
        stmt.bindLong(11, value.getSort());
      }
    };
    this.__insertionAdapterOfLwArticleSummaryEntity = new EntityInsertionAdapter<LwArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns, the summary layout without sort, so charge is the final placeholder at
        // position 10.
        return "INSERT OR REPLACE INTO `lw_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleSummaryEntity value) {
        // Binding order matches the choice and hot adapters up to charge. Nothing is bound at
        // position 11 because this statement has only ten placeholders.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSummary());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        stmt.bindLong(5, value.getArticleTime());
        if (value.getTags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTags());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryCode());
        }
        if (value.getSubCategoryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCategoryCode());
        }
        final int _tmp;
        _tmp = value.getRequiredVip() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // charge ends the bind list. A sort value set on the entity would never reach this table.
        stmt.bindLong(10, value.getCharge());
      }
    };
    this.__insertionAdapterOfLwArticleDetailEntity = new EntityInsertionAdapter<LwArticleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns. content, url, source and editUser take positions 3 to 6, which moves
        // articleTime to 7 and requiredVip to 11 compared with the summary tables.
        return "INSERT OR REPLACE INTO `lw_article_detail` (`articleId`,`title`,`content`,`url`,`source`,`editUser`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleDetailEntity value) {
        // articleId stays at position 1. It is the same key that the detail deletion adapter and
        // the two detail read methods match on.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // content, url, source and editUser each bind NULL when their getter returns null,
        // following the same pattern as title.
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource());
        }
        if (value.getEditUser() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEditUser());
        }
        // articleTime sits at position 7 here, not 5 as in the summary adapters, because of the
        // four extra text columns before it.
        stmt.bindLong(7, value.getArticleTime());
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryCode());
        }
        if (value.getSubCategoryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCategoryCode());
        }
        final int _tmp;
        _tmp = value.getRequiredVip() ? 1 : 0;
        // requiredVip is position 11 and charge is position 12, the last placeholder. There is no
        // sort column on the detail table.
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getCharge());
      }
    };
    this.__deletionAdapterOfLwSubCategoryEntity = new EntityDeletionOrUpdateAdapter<LwSubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on id, so an entity with an outdated name or sort still deletes
        // the row with its id. An id with no row deletes nothing and raises no error.
        return "DELETE FROM `lw_sub_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwSubCategoryEntity value) {
        // Only the key is bound; the DELETE has a single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLwChoiceArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwChoiceArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by articleId alone, whatever the entity's other fields hold.
        return "DELETE FROM `lw_choice_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwChoiceArticleSummaryEntity value) {
        // A null articleId is bound as NULL. In SQL `articleId = NULL` is never true, so such an
        // entity deletes no row and no error is raised.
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
        // Same key-only delete as the choice table, but on lw_hot_article_summary.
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
        // Key-only delete on the plain summary table. Because it matches on articleId, it does not
        // care which sub category the row belongs to.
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
        // Removes a detail row by articleId. Summary rows that share the same articleId in other
        // tables are left untouched.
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

  // Writes the whole varargs batch in one transaction. If any insert throws, the success mark is
  // skipped, endTransaction rolls back, and none of the batch is kept. For example, with three
  // entities where the second fails, the table ends as it was before the call. An empty array
  // inserts nothing and commits an empty transaction.
  @Override
  public void saveLwSubCategoryEntity(final LwSubCategoryEntity... entities) {
    // Room check that throws IllegalStateException when a blocking call is made from a context
    // tied to a suspending transaction that this thread does not hold.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array, binding and executing its one statement per entity.
      __insertionAdapterOfLwSubCategoryEntity.insert(entities);
      // Marks the transaction successful only after every insert has returned. An exception skips
      // straight to finally without this mark.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits if the transaction was marked successful and rolls back otherwise.
      // It sits in finally so the connection never stays inside an open transaction after a
      // failure.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing batch pattern. A replaced row takes all eleven columns from the new
  // entity, sort included, so an entity with a default sort overwrites the old ordering.
  @Override
  public void saveLwChoiceArticleSummaryEntity(final LwChoiceArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwChoiceArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch save for the hot list, in the same transactional form as the choice save.
  @Override
  public void saveLwHotArticleSummaryEntity(final LwHotArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwHotArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overloaded with the single-detail save below, and Java picks between them by argument type. An
  // array of LwArticleSummaryEntity passes straight through as the varargs parameter.
  @Override
  public void save(final LwArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE on articleId lets a refreshed summary replace an older one, even when it
      // has moved to a different subCategoryCode.
      __insertionAdapterOfLwArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes one entity rather than varargs, but still runs inside a transaction so its write follows
  // the same begin, mark and end sequence as the batch saves.
  @Override
  public void save(final LwArticleDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-entity insert returns nothing here. A thrown exception leaves the old detail
      // row in place through rollback.
      __insertionAdapterOfLwArticleDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the keyed DELETE once per entity inside this single transaction and
  // returns the total number of rows removed, which this void method discards. A failure part-way
  // rolls back any rows already deleted in the batch.
  @Override
  public void deleteLwSubCategoryEntity(final LwSubCategoryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwSubCategoryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional batch delete for choice summaries. Entities with an articleId that has no
  // row contribute zero to the ignored count.
  @Override
  public void deleteLwChoiceArticleSummaryEntity(final LwChoiceArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwChoiceArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch delete for hot summaries, matching rows by articleId only.
  @Override
  public void deleteLwHotArticleSummaryEntity(final LwHotArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwHotArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch delete for plain summaries. To clear a whole sub category, the caller must pass every
  // entity in it, since this deletes only by key.
  @Override
  public void deleteLwArticleSummaryEntity(final LwArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle deletes one entity and returns the affected row count, which is dropped, so a caller
  // cannot tell whether a row existed.
  @Override
  public void delete(final LwArticleDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwArticleDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData that holds no value until observed. While it has active observers, Room runs
  // the callable on a background executor and runs it again each time the invalidation tracker
  // reports a write to lw_sub_category, such as a save or delete above.
  @Override
  public LiveData<List<LwSubCategoryEntity>> loadLwSubCategoryEntities() {
    // Each column is aliased to the exact name looked up below. Ordering by sort ascending returns
    // rows with sort 3, 1, 2 as 1, 2, 3, while rows with equal sort come back in no guaranteed
    // order.
    final String _sql = "select `lw_sub_category`.`id` AS `id`, `lw_sub_category`.`code` AS `code`, `lw_sub_category`.`name` AS `name`, `lw_sub_category`.`categoryCode` AS `categoryCode`, `lw_sub_category`.`sort` AS `sort` from lw_sub_category order by sort asc";
    // acquire takes a query object from Room's pool, sized for zero bind arguments because this
    // SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which writes make the result stale. The false flag means
    // the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_sub_category"}, false, new Callable<List<LwSubCategoryEntity>>() {
      @Override
      public List<LwSubCategoryEntity> call() throws Exception {
        // Each re-run executes the same statement object acquired above, which is why the
        // statement is not released when call returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run, before the row loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a name is missing from the result, so renaming an
          // alias in the SQL requires changing the matching name here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<LwSubCategoryEntity> _result = new ArrayList<LwSubCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwSubCategoryEntity _item;
            _item = new LwSubCategoryEntity();
            final int _tmpId;
            // Each row becomes a new entity filled through its setters. id and sort are read with
            // getInt, and the three text columns with getString.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategoryCode;
            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.setCategoryCode(_tmpCategoryCode);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on every path, including when mapping throws. The statement stays
          // open for later re-runs.
          _cursor.close();
        }
      }

      // The pooled statement is returned to the pool only when this callable is garbage collected,
      // after the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query once on the calling thread and returns a snapshot. Later writes do not
  // change the list it returns.
  @Override
  public List<LwSubCategoryEntity> getLwSubCategoryEntities() {
    final String _sql = "select `lw_sub_category`.`id` AS `id`, `lw_sub_category`.`code` AS `code`, `lw_sub_category`.`name` AS `name`, `lw_sub_category`.`categoryCode` AS `categoryCode`, `lw_sub_category`.`sort` AS `sort` from lw_sub_category order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The suspending-transaction check comes before the query runs, as in the save and delete
    // methods.
    __db.assertNotSuspendingTransaction();
    // Passes false so the cursor is used directly without being copied, and null so the query has
    // no cancellation signal.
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
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData version, this statement belongs to a single call, so it goes back to
      // the pool right after the cursor closes.
      _statement.release();
    }
  }

  // Observable list of choice summaries, re-queried on every write to lw_choice_article_summary.
  @Override
  public LiveData<List<LwChoiceArticleSummaryEntity>> loadLwChoiceArticleSummaryEntities() {
    // Selects all eleven columns in the insert layout, ordered by sort ascending like the sub
    // category list.
    final String _sql = "select `lw_choice_article_summary`.`articleId` AS `articleId`, `lw_choice_article_summary`.`title` AS `title`, `lw_choice_article_summary`.`summary` AS `summary`, `lw_choice_article_summary`.`imgUrl` AS `imgUrl`, `lw_choice_article_summary`.`articleTime` AS `articleTime`, `lw_choice_article_summary`.`tags` AS `tags`, `lw_choice_article_summary`.`categoryCode` AS `categoryCode`, `lw_choice_article_summary`.`subCategoryCode` AS `subCategoryCode`, `lw_choice_article_summary`.`requiredVip` AS `requiredVip`, `lw_choice_article_summary`.`charge` AS `charge`, `lw_choice_article_summary`.`sort` AS `sort` from lw_choice_article_summary order by sort asc";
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
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<LwChoiceArticleSummaryEntity> _result = new ArrayList<LwChoiceArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwChoiceArticleSummaryEntity _item;
            _item = new LwChoiceArticleSummaryEntity();
            final String _tmpArticleId;
            // articleId is assigned straight to the public field, mirroring how the insertion
            // adapter reads it.
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.articleId = _tmpArticleId;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final long _tmpArticleTime;
            // articleTime is read with getLong, matching the long it was bound as.
            _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.setArticleTime(_tmpArticleTime);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final String _tmpCategoryCode;
            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.setCategoryCode(_tmpCategoryCode);
            final String _tmpSubCategoryCode;
            _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            _item.setSubCategoryCode(_tmpSubCategoryCode);
            final boolean _tmpRequiredVip;
            final int _tmp;
            // Decodes the stored flag: 1 gives true, 0 gives false, and any other nonzero value,
            // such as 2, also gives true.
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _tmpRequiredVip = _tmp != 0;
            _item.setRequiredVip(_tmpRequiredVip);
            final int _tmpCharge;
            _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
            _item.setCharge(_tmpCharge);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here. The shared statement waits for finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement that every run of this LiveData reused back to the pool.
        _statement.release();
      }
    });
  }

  // One-shot read of the choice summaries, in the same order and with the same mapping as the
  // LiveData version.
  @Override
  public List<LwChoiceArticleSummaryEntity> getLwChoiceArticleSummaryEntities() {
    final String _sql = "select `lw_choice_article_summary`.`articleId` AS `articleId`, `lw_choice_article_summary`.`title` AS `title`, `lw_choice_article_summary`.`summary` AS `summary`, `lw_choice_article_summary`.`imgUrl` AS `imgUrl`, `lw_choice_article_summary`.`articleTime` AS `articleTime`, `lw_choice_article_summary`.`tags` AS `tags`, `lw_choice_article_summary`.`categoryCode` AS `categoryCode`, `lw_choice_article_summary`.`subCategoryCode` AS `subCategoryCode`, `lw_choice_article_summary`.`requiredVip` AS `requiredVip`, `lw_choice_article_summary`.`charge` AS `charge`, `lw_choice_article_summary`.`sort` AS `sort` from lw_choice_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor is opened, so a misplaced call fails without running SQL.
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
        final String _tmpArticleId;
        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.articleId = _tmpArticleId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpArticleTime;
        _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.setArticleTime(_tmpArticleTime);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final String _tmpSubCategoryCode;
        _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        _item.setSubCategoryCode(_tmpSubCategoryCode);
        final boolean _tmpRequiredVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _tmpRequiredVip = _tmp != 0;
        _item.setRequiredVip(_tmpRequiredVip);
        final int _tmpCharge;
        _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
        _item.setCharge(_tmpCharge);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released with the cursor because nothing reuses it after this call.
      _statement.release();
    }
  }

  // Same mapping as the choice summaries, but it observes only lw_hot_article_summary, so writes
  // to the choice table do not re-run this query.
  @Override
  public LiveData<List<LwHotArticleSummaryEntity>> loadLwHotArticleSummaryEntities() {
    final String _sql = "select `lw_hot_article_summary`.`articleId` AS `articleId`, `lw_hot_article_summary`.`title` AS `title`, `lw_hot_article_summary`.`summary` AS `summary`, `lw_hot_article_summary`.`imgUrl` AS `imgUrl`, `lw_hot_article_summary`.`articleTime` AS `articleTime`, `lw_hot_article_summary`.`tags` AS `tags`, `lw_hot_article_summary`.`categoryCode` AS `categoryCode`, `lw_hot_article_summary`.`subCategoryCode` AS `subCategoryCode`, `lw_hot_article_summary`.`requiredVip` AS `requiredVip`, `lw_hot_article_summary`.`charge` AS `charge`, `lw_hot_article_summary`.`sort` AS `sort` from lw_hot_article_summary order by sort asc";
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
          // Presized to the row count. No hot rows gives an empty list.
          final List<LwHotArticleSummaryEntity> _result = new ArrayList<LwHotArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwHotArticleSummaryEntity _item;
            _item = new LwHotArticleSummaryEntity();
            final String _tmpArticleId;
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.articleId = _tmpArticleId;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final long _tmpArticleTime;
            _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.setArticleTime(_tmpArticleTime);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final String _tmpCategoryCode;
            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.setCategoryCode(_tmpCategoryCode);
            final String _tmpSubCategoryCode;
            _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            _item.setSubCategoryCode(_tmpSubCategoryCode);
            final boolean _tmpRequiredVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _tmpRequiredVip = _tmp != 0;
            _item.setRequiredVip(_tmpRequiredVip);
            final int _tmpCharge;
            _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
            _item.setCharge(_tmpCharge);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands back the statement once this LiveData's callable is collected.
        _statement.release();
      }
    });
  }

  // Single synchronous read of the hot list, ordered by sort ascending.
  @Override
  public List<LwHotArticleSummaryEntity> getLwHotArticleSummaryEntities() {
    final String _sql = "select `lw_hot_article_summary`.`articleId` AS `articleId`, `lw_hot_article_summary`.`title` AS `title`, `lw_hot_article_summary`.`summary` AS `summary`, `lw_hot_article_summary`.`imgUrl` AS `imgUrl`, `lw_hot_article_summary`.`articleTime` AS `articleTime`, `lw_hot_article_summary`.`tags` AS `tags`, `lw_hot_article_summary`.`categoryCode` AS `categoryCode`, `lw_hot_article_summary`.`subCategoryCode` AS `subCategoryCode`, `lw_hot_article_summary`.`requiredVip` AS `requiredVip`, `lw_hot_article_summary`.`charge` AS `charge`, `lw_hot_article_summary`.`sort` AS `sort` from lw_hot_article_summary order by sort asc";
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
        final String _tmpArticleId;
        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.articleId = _tmpArticleId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpArticleTime;
        _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.setArticleTime(_tmpArticleTime);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final String _tmpSubCategoryCode;
        _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        _item.setSubCategoryCode(_tmpSubCategoryCode);
        final boolean _tmpRequiredVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _tmpRequiredVip = _tmp != 0;
        _item.setRequiredVip(_tmpRequiredVip);
        final int _tmpCharge;
        _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
        _item.setCharge(_tmpCharge);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor because the statement is local to this call.
      _statement.release();
    }
  }

  // The sub category code is bound once, before the LiveData is built, so every re-run filters by
  // that same code. Showing a different sub category needs a new LiveData from a new call.
  @Override
  public LiveData<List<LwArticleSummaryEntity>> loadLwArticleSummaryEntities(
      final String subCategoryCode) {
    // Newest first: articleTime values 100, 300, 200 come back as 300, 200, 100. This table has no
    // sort column to order by.
    final String _sql = "select `lw_article_summary`.`articleId` AS `articleId`, `lw_article_summary`.`title` AS `title`, `lw_article_summary`.`summary` AS `summary`, `lw_article_summary`.`imgUrl` AS `imgUrl`, `lw_article_summary`.`articleTime` AS `articleTime`, `lw_article_summary`.`tags` AS `tags`, `lw_article_summary`.`categoryCode` AS `categoryCode`, `lw_article_summary`.`subCategoryCode` AS `subCategoryCode`, `lw_article_summary`.`requiredVip` AS `requiredVip`, `lw_article_summary`.`charge` AS `charge` from lw_article_summary where subCategoryCode = ? order by articleTime desc";
    // The 1 is the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and `subCategoryCode = NULL` matches no row, so the list is
    // empty rather than holding every article.
    if (subCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryCode);
    }
    // Any write to lw_article_summary re-runs the query, even a write to another sub category. The
    // result may then equal the previous one.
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
          // Ten column indexes with no sort lookup, because the SELECT has no sort column.
          final List<LwArticleSummaryEntity> _result = new ArrayList<LwArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwArticleSummaryEntity _item;
            _item = new LwArticleSummaryEntity();
            final String _tmpArticleId;
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.articleId = _tmpArticleId;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final long _tmpArticleTime;
            _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.setArticleTime(_tmpArticleTime);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final String _tmpCategoryCode;
            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.setCategoryCode(_tmpCategoryCode);
            final String _tmpSubCategoryCode;
            _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            _item.setSubCategoryCode(_tmpSubCategoryCode);
            final boolean _tmpRequiredVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _tmpRequiredVip = _tmp != 0;
            _item.setRequiredVip(_tmpRequiredVip);
            final int _tmpCharge;
            // charge is the last field mapped. The entity's sort, if it has one, keeps its default
            // value.
            _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
            _item.setCharge(_tmpCharge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement and its bound subCategoryCode once the callable is collected.
        _statement.release();
      }
    });
  }

  // Synchronous filtered read: articles in one sub category, newest first, returned as a fixed
  // list.
  @Override
  public List<LwArticleSummaryEntity> getLwArticleSummaryEntities(final String subCategoryCode) {
    final String _sql = "select `lw_article_summary`.`articleId` AS `articleId`, `lw_article_summary`.`title` AS `title`, `lw_article_summary`.`summary` AS `summary`, `lw_article_summary`.`imgUrl` AS `imgUrl`, `lw_article_summary`.`articleTime` AS `articleTime`, `lw_article_summary`.`tags` AS `tags`, `lw_article_summary`.`categoryCode` AS `categoryCode`, `lw_article_summary`.`subCategoryCode` AS `subCategoryCode`, `lw_article_summary`.`requiredVip` AS `requiredVip`, `lw_article_summary`.`charge` AS `charge` from lw_article_summary where subCategoryCode = ? order by articleTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which matches no row and returns an empty list.
    if (subCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryCode);
    }
    // The assertion comes after binding but before any SQL runs.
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
        final String _tmpArticleId;
        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.articleId = _tmpArticleId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final long _tmpArticleTime;
        _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.setArticleTime(_tmpArticleTime);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final String _tmpSubCategoryCode;
        _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        _item.setSubCategoryCode(_tmpSubCategoryCode);
        final boolean _tmpRequiredVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _tmpRequiredVip = _tmp != 0;
        _item.setRequiredVip(_tmpRequiredVip);
        final int _tmpCharge;
        _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
        _item.setCharge(_tmpCharge);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement holding the bound argument is released after the cursor, on success and on
      // failure alike.
      _statement.release();
    }
  }

  // Emits a single entity or null, and is recomputed whenever lw_article_detail changes, so a
  // detail saved after observation begins appears without calling this method again.
  @Override
  public LiveData<LwArticleDetailEntity> loadLwArticleDetailEntity(final String articleId) {
    // Filters on articleId only. Without a LIMIT clause the query can return many rows, but only
    // the first is mapped below.
    final String _sql = "select `lw_article_detail`.`articleId` AS `articleId`, `lw_article_detail`.`title` AS `title`, `lw_article_detail`.`content` AS `content`, `lw_article_detail`.`url` AS `url`, `lw_article_detail`.`source` AS `source`, `lw_article_detail`.`editUser` AS `editUser`, `lw_article_detail`.`articleTime` AS `articleTime`, `lw_article_detail`.`tags` AS `tags`, `lw_article_detail`.`categoryCode` AS `categoryCode`, `lw_article_detail`.`subCategoryCode` AS `subCategoryCode`, `lw_article_detail`.`requiredVip` AS `requiredVip`, `lw_article_detail`.`charge` AS `charge` from lw_article_detail where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null articleId binds NULL, which matches nothing, so the LiveData will emit null.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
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
          // moveToFirst decides the case: a matching row builds a new entity, while no row leaves
          // _result as null and the LiveData value becomes null. Observers must handle a null
          // value, for example before a detail has been saved.
          if(_cursor.moveToFirst()) {
            _result = new LwArticleDetailEntity();
            final String _tmpArticleId;
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            _result.articleId = _tmpArticleId;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpContent;
            // content, url, source and editUser are text columns mapped only on the detail entity.
            // Any of them may come back null.
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result.setContent(_tmpContent);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _result.setSource(_tmpSource);
            final String _tmpEditUser;
            _tmpEditUser = _cursor.getString(_cursorIndexOfEditUser);
            _result.setEditUser(_tmpEditUser);
            final long _tmpArticleTime;
            _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _result.setArticleTime(_tmpArticleTime);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _result.setTags(_tmpTags);
            final String _tmpCategoryCode;
            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _result.setCategoryCode(_tmpCategoryCode);
            final String _tmpSubCategoryCode;
            _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            _result.setSubCategoryCode(_tmpSubCategoryCode);
            final boolean _tmpRequiredVip;
            final int _tmp;
            // Same != 0 decoding of requiredVip as in the summary reads.
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _tmpRequiredVip = _tmp != 0;
            _result.setRequiredVip(_tmpRequiredVip);
            final int _tmpCharge;
            _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
            _result.setCharge(_tmpCharge);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run. The statement lives until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Statement release is tied to the collection of this callable, as in the other load
        // methods.
        _statement.release();
      }
    });
  }

  // Returns null when no row has the given articleId. Otherwise it returns one entity built from
  // the first matching row, read once on the calling thread.
  @Override
  public LwArticleDetailEntity getLwArticleDetailEntity(final String articleId) {
    final String _sql = "select `lw_article_detail`.`articleId` AS `articleId`, `lw_article_detail`.`title` AS `title`, `lw_article_detail`.`content` AS `content`, `lw_article_detail`.`url` AS `url`, `lw_article_detail`.`source` AS `source`, `lw_article_detail`.`editUser` AS `editUser`, `lw_article_detail`.`articleTime` AS `articleTime`, `lw_article_detail`.`tags` AS `tags`, `lw_article_detail`.`categoryCode` AS `categoryCode`, `lw_article_detail`.`subCategoryCode` AS `subCategoryCode`, `lw_article_detail`.`requiredVip` AS `requiredVip`, `lw_article_detail`.`charge` AS `charge` from lw_article_detail where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null articleId binds NULL, so the method returns null without an error.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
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
      // Only the first row is read. Any further rows with the same articleId would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new LwArticleDetailEntity();
        final String _tmpArticleId;
        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        _result.articleId = _tmpArticleId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpEditUser;
        _tmpEditUser = _cursor.getString(_cursorIndexOfEditUser);
        _result.setEditUser(_tmpEditUser);
        final long _tmpArticleTime;
        _tmpArticleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _result.setArticleTime(_tmpArticleTime);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _result.setCategoryCode(_tmpCategoryCode);
        final String _tmpSubCategoryCode;
        _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        _result.setSubCategoryCode(_tmpSubCategoryCode);
        final boolean _tmpRequiredVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _tmpRequiredVip = _tmp != 0;
        _result.setRequiredVip(_tmpRequiredVip);
        final int _tmpCharge;
        _tmpCharge = _cursor.getInt(_cursorIndexOfCharge);
        _result.setCharge(_tmpCharge);
      } else {
        // No match gives null rather than an empty entity, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released together with the cursor, because this statement is used for a single read.
      _statement.release();
    }
  }
}
