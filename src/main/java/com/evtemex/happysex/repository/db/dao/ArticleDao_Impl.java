/*
 * Stores and reads article entries and favorite-article entries for each user in two SQLite
 * tables, t_articles and t_article_favorite, through a Room database. The constructor builds four
 * statement adapters that copy entity fields into SQL placeholders. Each write method runs one of
 * those adapters inside its own transaction. The read methods bind a userId, and for the single
 * lookup an articleId, into a pooled RoomSQLiteQuery, walk the cursor and build entity objects
 * from each row. Two reads return LiveData that reruns its query when the invalidation tracker
 * reports a change to its table; the other three run at once on the calling thread.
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

import com.evtemex.happysex.repository.db.entity.ArticleFavItemEntity;
import com.evtemex.happysex.repository.db.entity.ArticleItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query method binds a null argument as SQL NULL instead of rejecting it. Because NULL never
 * compares equal in SQL, a null userId or articleId makes the WHERE clauses match no rows: list
 * reads return an empty list, the single lookup returns null and deletes remove nothing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  // The shared database handle; each adapter below is constructed with it, and every method opens
  // its transactions and queries on it.
  private final RoomDatabase __db;

  // Builds and binds the insert statement for t_articles rows; its bind method must fill
  // placeholders in the exact order of the column list in its SQL.
  private final EntityInsertionAdapter<ArticleItemEntity> __insertionAdapterOfArticleItemEntity;

  private final EntityInsertionAdapter<ArticleFavItemEntity> __insertionAdapterOfArticleFavItemEntity;

  // Both delete adapters bind only userId and articleId, so every other field of the entity passed
  // in is ignored when choosing rows.
  private final EntityDeletionOrUpdateAdapter<ArticleItemEntity> __deletionAdapterOfArticleItemEntity;

  private final EntityDeletionOrUpdateAdapter<ArticleFavItemEntity> __deletionAdapterOfArticleFavItemEntity;

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that conflicts with a table constraint makes SQLite delete
    // the old row and insert the new one, so saving an existing entry overwrites it instead of
    // failing.
    this.__insertionAdapterOfArticleItemEntity = new EntityInsertionAdapter<ArticleItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_articles` (`userId`,`articleId`,`title`,`summary`,`imgUrl`,`accessUrl`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleItemEntity value) {
        // Placeholder indices are 1-based and follow the column list: userId is 1 and logTime is
        // 7. Each nullable string is bound as NULL or as its value.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getAccessUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessUrl());
        }
        // logTime is bound as a long with no null branch, unlike the string columns above.
        stmt.bindLong(7, value.getLogTime());
      }
    };
    this.__insertionAdapterOfArticleFavItemEntity = new EntityInsertionAdapter<ArticleFavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The favorite table has no accessUrl column, so this statement has six placeholders and
        // logTime moves to index 6.
        return "INSERT OR REPLACE INTO `t_article_favorite` (`userId`,`articleId`,`title`,`summary`,`imgUrl`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleFavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        stmt.bindLong(6, value.getLogTime());
      }
    };
    this.__deletionAdapterOfArticleItemEntity = new EntityDeletionOrUpdateAdapter<ArticleItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on both keys removes only the row for this user and article. A user's other
        // articles and other users' copies of the same articleId stay in place.
        return "DELETE FROM `t_articles` WHERE `userId` = ? AND `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
      }
    };
    this.__deletionAdapterOfArticleFavItemEntity = new EntityDeletionOrUpdateAdapter<ArticleFavItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_article_favorite` WHERE `userId` = ? AND `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleFavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
      }
    };
  }

  // Inserts all given entities as one transaction, so either every row is written or none is. If
  // insert throws, setTransactionSuccessful is skipped and endTransaction in the finally block
  // rolls back. An empty argument list commits an empty transaction.
  @Override
  public void saveArticleItemEntity(final ArticleItemEntity... entities) {
    // Room's guard that the calling thread is not inside a suspending (coroutine) transaction,
    // which this blocking transaction must not be mixed with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional pattern as saveArticleItemEntity, for the favorites table.
  @Override
  public void save(final ArticleFavItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleFavItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArticleItemEntity(final ArticleItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity. The count of deleted rows it returns is
      // discarded, so a caller cannot tell whether any row matched.
      __deletionAdapterOfArticleItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes at most the one favorite row matching this entity's userId and articleId. The
  // affected-row count from handle is discarded.
  @Override
  public void delete(final ArticleFavItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArticleFavItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of delete, run inside one transaction so that a failure partway through rolls
  // back the rows already deleted in this call.
  @Override
  public void deleteArticleFavItemEntity(final ArticleFavItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArticleFavItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The userId is bound once, here, into a statement that the LiveData reuses for every rerun of
  // its query. For that reason the statement is released only in the callable's finalize, not
  // after each run. Results are newest first: logTimes 100, 300 and 200 come back as 300, 200,
  // 100.
  @Override
  public LiveData<List<ArticleItemEntity>> loadArticleItemEntities(final String userId) {
    final String _sql = "select `t_articles`.`userId` AS `userId`, `t_articles`.`articleId` AS `articleId`, `t_articles`.`title` AS `title`, `t_articles`.`summary` AS `summary`, `t_articles`.`imgUrl` AS `imgUrl`, `t_articles`.`accessUrl` AS `accessUrl`, `t_articles`.`logTime` AS `logTime` from t_articles where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The table name array tells the invalidation tracker which table's changes should rerun the
    // callable. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_articles"}, false, new Callable<List<ArticleItemEntity>>() {
      @Override
      public List<ArticleItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop.
          // getColumnIndexOrThrow throws if the cursor lacks a column, so a renamed column fails
          // loudly instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accessUrl");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // getCount is used only as the initial capacity of the list; the loop below decides how
          // many items are added.
          final List<ArticleItemEntity> _result = new ArrayList<ArticleItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleItemEntity _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item = new ArticleItemEntity();
            _item.userId = _tmpUserId;
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
            _item.setAccessUrl(_cursor.getString(_cursorIndexOfAccessUrl));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if reading a row throws, while the
          // statement stays open for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous twin of loadArticleItemEntities with the same SQL and row mapping. The query runs
  // once on the caller's thread, so the statement is released in the finally block together with
  // the cursor.
  @Override
  public List<ArticleItemEntity> getArticleItemEntities(final String userId) {
    final String _sql = "select `t_articles`.`userId` AS `userId`, `t_articles`.`articleId` AS `articleId`, `t_articles`.`title` AS `title`, `t_articles`.`summary` AS `summary`, `t_articles`.`imgUrl` AS `imgUrl`, `t_articles`.`accessUrl` AS `accessUrl`, `t_articles`.`logTime` AS `logTime` from t_articles where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The check comes after binding but before the query, so a misuse fails before any database
    // access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accessUrl");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ArticleItemEntity> _result = new ArrayList<ArticleItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArticleItemEntity _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item = new ArticleItemEntity();
        _item.userId = _tmpUserId;
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
        _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setAccessUrl(_cursor.getString(_cursorIndexOfAccessUrl));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the statement back to Room's pool. It must not be used again after this
      // point.
      _statement.release();
    }
  }

  // LiveData read of a user's favorites, newest logTime first. It reruns when t_article_favorite
  // changes and maps the same six columns the favorite insert writes.
  @Override
  public LiveData<List<ArticleFavItemEntity>> loadArticleFavItemEntities(final String userId) {
    final String _sql = "select `t_article_favorite`.`userId` AS `userId`, `t_article_favorite`.`articleId` AS `articleId`, `t_article_favorite`.`title` AS `title`, `t_article_favorite`.`summary` AS `summary`, `t_article_favorite`.`imgUrl` AS `imgUrl`, `t_article_favorite`.`logTime` AS `logTime` from t_article_favorite where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Only t_article_favorite is observed, so writes to t_articles do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_article_favorite"}, false, new Callable<List<ArticleFavItemEntity>>() {
      @Override
      public List<ArticleFavItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<ArticleFavItemEntity> _result = new ArrayList<ArticleFavItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleFavItemEntity _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item = new ArticleFavItemEntity();
            _item.userId = _tmpUserId;
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
            _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement belongs to this callable for as long as the LiveData may rerun it, so it is
      // returned to the pool only when the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of a user's favorites, ordered and mapped exactly as in
  // loadArticleFavItemEntities.
  @Override
  public List<ArticleFavItemEntity> getArticleFavItemEntities(final String userId) {
    final String _sql = "select `t_article_favorite`.`userId` AS `userId`, `t_article_favorite`.`articleId` AS `articleId`, `t_article_favorite`.`title` AS `title`, `t_article_favorite`.`summary` AS `summary`, `t_article_favorite`.`imgUrl` AS `imgUrl`, `t_article_favorite`.`logTime` AS `logTime` from t_article_favorite where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ArticleFavItemEntity> _result = new ArrayList<ArticleFavItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArticleFavItemEntity _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item = new ArticleFavItemEntity();
        _item.userId = _tmpUserId;
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
        _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one favorite by user and article. It returns the first matching row, or null when
  // none matches, so a caller can use a null result to tell that the article is not a favorite.
  @Override
  public ArticleFavItemEntity getArticleFavItemEntity(final String userId, final String articleId) {
    final String _sql = "select `t_article_favorite`.`userId` AS `userId`, `t_article_favorite`.`articleId` AS `articleId`, `t_article_favorite`.`title` AS `title`, `t_article_favorite`.`summary` AS `summary`, `t_article_favorite`.`imgUrl` AS `imgUrl`, `t_article_favorite`.`logTime` AS `logTime` from t_article_favorite where userId = ? and articleId = ?";
    // The 2 is the number of placeholders; userId binds to index 1 and articleId to index 2, in
    // the order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (articleId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, articleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ArticleFavItemEntity _result;
      // Only the first row is read. If several rows matched, the rest would be ignored, and no
      // order is given, so which row comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result = new ArticleFavItemEntity();
        _result.userId = _tmpUserId;
        _result.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSummary(_cursor.getString(_cursorIndexOfSummary));
        _result.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        // No match gives null rather than an empty entity, so callers must check for null before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when the lookup
      // finds no row or reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
