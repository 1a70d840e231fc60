/*
 * Stores and reads three kinds of chat rows in SQLite through Room: conversation rows in
 * t_conversation, message rows in t_chat_items and per-chat setting rows in t_chat_attrs. The
 * constructor builds one insert, one delete and one update adapter per table. Each adapter pairs a
 * fixed SQL statement with a bind routine that copies entity fields into numbered placeholders,
 * and the save, delete and update methods run those adapters inside a transaction on the shared
 * database. Read methods either run once on the calling thread and return entities, or return
 * LiveData that the database's invalidation tracker re-queries when the named table changes. Every
 * query binds a null argument as SQL NULL, and because a comparison with NULL is never true, such
 * a call matches no rows.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.db.DateConverter;
import com.evtemex.happysex.db.entity.ChatAttrEntity;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.db.entity.ConversationItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatDao over a single RoomDatabase. Besides the database it holds only the nine
 * adapters, which are built once in the constructor and never reassigned, so the class keeps no
 * mutable state of its own between calls.
 */
public final class ChatDao_Impl implements ChatDao {
  /**
   * Database that every write transaction, adapter statement and query in this class runs against;
   * the LiveData readers also use its invalidation tracker to learn when a table changed.
   */
  private final RoomDatabase __db;

  /**
   * Upserts a whole t_conversation row; used only by save(ConversationItemEntity).
   */
  private final EntityInsertionAdapter<ConversationItemEntity> __insertionAdapterOfConversationItemEntity;

  /**
   * Upserts a whole t_chat_items row, letting an id of 0 become a new key; used only by
   * save(ChatItemEntity).
   */
  private final EntityInsertionAdapter<ChatItemEntity> __insertionAdapterOfChatItemEntity;

  /**
   * Upserts a whole t_chat_attrs row; used only by save(ChatAttrEntity).
   */
  private final EntityInsertionAdapter<ChatAttrEntity> __insertionAdapterOfChatAttrEntity;

  /**
   * Deletes the t_conversation row matched by the entity's uid and userId pair; the entity's other
   * fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationItemEntity> __deletionAdapterOfConversationItemEntity;

  /**
   * Deletes the t_chat_items row matched by the entity's id; shared by the single and the varargs
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<ChatItemEntity> __deletionAdapterOfChatItemEntity;

  /**
   * Deletes the t_chat_attrs row matched by the entity's uid and userId pair.
   */
  private final EntityDeletionOrUpdateAdapter<ChatAttrEntity> __deletionAdapterOfChatAttrEntity;

  /**
   * Rewrites every column of the t_conversation row that has the entity's uid and userId; inserts
   * nothing when no row matches.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationItemEntity> __updateAdapterOfConversationItemEntity;

  /**
   * Rewrites every column of the t_chat_items row with the entity's id; shared by the single and
   * the varargs update.
   */
  private final EntityDeletionOrUpdateAdapter<ChatItemEntity> __updateAdapterOfChatItemEntity;

  /**
   * Rewrites every column of the t_chat_attrs row that has the entity's uid and userId.
   */
  private final EntityDeletionOrUpdateAdapter<ChatAttrEntity> __updateAdapterOfChatAttrEntity;

  /**
   * Builds all nine adapters up front against the given database. Each one only supplies SQL text
   * through createQuery and a bind routine; the Room adapter base class compiles the statement
   * from that text and calls bind once per entity, so the placeholder numbers in bind must line up
   * with the column order in the SQL.
   */
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for conversations; its bind fills placeholders 1 to 10 in the same order as
    // the column list in createQuery.
    this.__insertionAdapterOfConversationItemEntity = new EntityInsertionAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the table's primary or unique key is deleted and
        // this one inserted in its place, so save acts as an upsert rather than failing on a
        // duplicate.
        return "INSERT OR REPLACE INTO `t_conversation` (`uid`,`userId`,`nickname`,`portrait`,`msgId`,`msgContent`,`unReadCount`,`audioState`,`logTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
        // Each string field is bound with an explicit null check: a null field becomes SQL NULL,
        // and bindString only ever receives a non-null value.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.portrait == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.portrait);
        }
        if (value.msgId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.msgId);
        }
        if (value.msgContent == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.msgContent);
        }
        // Numeric fields are bound straight with bindLong and no null branch; int values widen to
        // long without change.
        stmt.bindLong(7, value.unReadCount);
        stmt.bindLong(8, value.audioState);
        stmt.bindLong(9, value.logTime);
        // updateTime is the only field passed through DateConverter before binding; a null result
        // from the converter is stored as NULL, any other result as that long value.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.updateTime);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    // Insert adapter for message rows, filling 22 placeholders; placeholder 1 is wrapped in nullif
    // in the SQL rather than in bind.
    this.__insertionAdapterOfChatItemEntity = new EntityInsertionAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For an integer primary key SQLite then assigns
        // a fresh rowid, so an entity built with id 0 becomes a new row, while a nonzero id goes
        // in as given and, with OR REPLACE, overwrites any row already holding it.
        return "INSERT OR REPLACE INTO `t_chat_items` (`id`,`msgId`,`uid`,`userId`,`itemType`,`direction`,`msgType`,`msgContent`,`status`,`readState`,`audioState`,`redPacketState`,`text`,`imgFile`,`imgThumbFile`,`audioFile`,`videoThumbFile`,`videoFile`,`redPacketId`,`progress`,`showTime`,`logTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        // The raw id is bound here; whether 0 means new is decided by the nullif in the SQL, not
        // in Java.
        stmt.bindLong(1, value.id);
        if (value.msgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.msgId);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        // itemType is numeric while direction and msgType, bound next, are strings and may be
        // NULL.
        stmt.bindLong(5, value.itemType);
        if (value.direction == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.direction);
        }
        if (value.msgType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msgType);
        }
        if (value.msgContent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.msgContent);
        }
        // The four state columns (status, readState, audioState, redPacketState) are numeric and
        // bound without null checks.
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.readState);
        stmt.bindLong(11, value.audioState);
        stmt.bindLong(12, value.redPacketState);
        // The text and the five file columns are optional strings; each null becomes NULL in its
        // own placeholder, 13 to 18.
        if (value.text == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.text);
        }
        if (value.imgFile == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgFile);
        }
        if (value.imgThumbFile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.imgThumbFile);
        }
        if (value.audioFile == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.audioFile);
        }
        if (value.videoThumbFile == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.videoThumbFile);
        }
        if (value.videoFile == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.videoFile);
        }
        if (value.redPacketId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.redPacketId);
        }
        // progress, showTime and logTime close the list as placeholders 20 to 22, matching the
        // last three names in the column list.
        stmt.bindLong(20, value.progress);
        stmt.bindLong(21, value.showTime);
        stmt.bindLong(22, value.logTime);
      }
    };
    // Insert adapter for per-chat settings; five placeholders, keyed in the other statements by
    // uid and userId.
    this.__insertionAdapterOfChatAttrEntity = new EntityInsertionAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Same upsert rule as the other inserts: a clash on the key replaces the old row instead
        // of throwing.
        return "INSERT OR REPLACE INTO `t_chat_attrs` (`uid`,`userId`,`background`,`buyReminder`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttrEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.background == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.background);
        }
        // SQLite has no boolean type, so buyReminder is stored as 1 for true and 0 for false; the
        // readers below map any nonzero value back to true.
        final int _tmp;
        _tmp = value.buyReminder ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.logTime);
      }
    };
    // Delete adapter for conversations; only the two key fields are bound, so a partially filled
    // entity with just uid and userId set is enough.
    this.__deletionAdapterOfConversationItemEntity = new EntityDeletionOrUpdateAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Both halves of the pair must match; if uid or userId is null, "= NULL" is never true and
        // nothing is deleted.
        return "DELETE FROM `t_conversation` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
      }
    };
    // Delete adapter for messages, keyed by id alone.
    this.__deletionAdapterOfChatItemEntity = new EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // An id that has no row simply deletes nothing; the adapter reports a count of 0 rather
        // than failing.
        return "DELETE FROM `t_chat_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        // Only id is read from the entity; every other field is ignored.
        stmt.bindLong(1, value.id);
      }
    };
    // Delete adapter for chat settings, keyed by the same uid and userId pair as conversations.
    this.__deletionAdapterOfChatAttrEntity = new EntityDeletionOrUpdateAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_chat_attrs` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttrEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
      }
    };
    // Update adapter for conversations: placeholders 1 to 10 set the columns and 11 to 12 select
    // the row.
    this.__updateAdapterOfConversationItemEntity = new EntityDeletionOrUpdateAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a unique-key clash caused by the new values delete the clashing row
        // instead of aborting. Since the WHERE uses the same uid and userId that SET writes, this
        // update never moves a row to a different key.
        return "UPDATE OR REPLACE `t_conversation` SET `uid` = ?,`userId` = ?,`nickname` = ?,`portrait` = ?,`msgId` = ?,`msgContent` = ?,`unReadCount` = ?,`audioState` = ?,`logTime` = ?,`updateTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.portrait == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.portrait);
        }
        if (value.msgId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.msgId);
        }
        if (value.msgContent == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.msgContent);
        }
        stmt.bindLong(7, value.unReadCount);
        stmt.bindLong(8, value.audioState);
        stmt.bindLong(9, value.logTime);
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.updateTime);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // Placeholders 11 and 12 repeat the values of 1 and 2 to find the row; a null in either
        // means the WHERE matches no row and the call changes nothing.
        if (value.uid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userId);
        }
      }
    };
    // Update adapter for messages: placeholders 1 to 22 set all columns and 23 selects the row by
    // id.
    this.__updateAdapterOfChatItemEntity = new EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert, there is no nullif here, so an entity whose id is still 0 looks for a
        // row with id 0 and normally finds none.
        return "UPDATE OR REPLACE `t_chat_items` SET `id` = ?,`msgId` = ?,`uid` = ?,`userId` = ?,`itemType` = ?,`direction` = ?,`msgType` = ?,`msgContent` = ?,`status` = ?,`readState` = ?,`audioState` = ?,`redPacketState` = ?,`text` = ?,`imgFile` = ?,`imgThumbFile` = ?,`audioFile` = ?,`videoThumbFile` = ?,`videoFile` = ?,`redPacketId` = ?,`progress` = ?,`showTime` = ?,`logTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        // id is bound twice, first as the new value and again at 23 as the row to match, so the
        // row's id stays the same.
        stmt.bindLong(1, value.id);
        if (value.msgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.msgId);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.itemType);
        if (value.direction == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.direction);
        }
        if (value.msgType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msgType);
        }
        if (value.msgContent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.msgContent);
        }
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.readState);
        stmt.bindLong(11, value.audioState);
        stmt.bindLong(12, value.redPacketState);
        if (value.text == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.text);
        }
        if (value.imgFile == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgFile);
        }
        if (value.imgThumbFile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.imgThumbFile);
        }
        if (value.audioFile == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.audioFile);
        }
        if (value.videoThumbFile == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.videoThumbFile);
        }
        if (value.videoFile == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.videoFile);
        }
        if (value.redPacketId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.redPacketId);
        }
        stmt.bindLong(20, value.progress);
        stmt.bindLong(21, value.showTime);
        stmt.bindLong(22, value.logTime);
        // The WHERE id; together with placeholder 1 this keeps each update on the row it started
        // from.
        stmt.bindLong(23, value.id);
      }
    };
    // Update adapter for chat settings: placeholders 1 to 5 set the columns, 6 and 7 select the
    // row.
    this.__updateAdapterOfChatAttrEntity = new EntityDeletionOrUpdateAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Same key-preserving pattern as the conversation update: SET and WHERE receive the same
        // uid and userId.
        return "UPDATE OR REPLACE `t_chat_attrs` SET `uid` = ?,`userId` = ?,`background` = ?,`buyReminder` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttrEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.background == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.background);
        }
        // buyReminder is written as 1 or 0 here as well, so rows written by save and by update
        // read back the same way.
        final int _tmp;
        _tmp = value.buyReminder ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.logTime);
        // Placeholders 6 and 7 copy uid and userId again for the WHERE clause; a null in either
        // leaves every row unchanged.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  /**
   * Upserts one conversation in its own transaction. The thread is first checked not to be inside
   * a suspending transaction; if insert throws, setTransactionSuccessful is skipped and
   * endTransaction in the finally rolls the write back, so a half-applied write never commits.
   */
  @Override
  public void save(final ConversationItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert adapter binds this entity's ten fields and runs the OR REPLACE statement once.
      __insertionAdapterOfConversationItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one message in the same transactional pattern. The insert call does not write the new
   * key back, so an entity saved with id 0 still holds 0 afterwards; to update or delete that row
   * later, read it back first, for example with getChatItemEntity(msgId), which fills in the
   * stored id.
   */
  @Override
  public void save(final ChatItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one chat-settings row; a second save with the same uid and userId replaces the earlier
   * row.
   */
  @Override
  public void save(final ChatAttrEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatAttrEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the conversation with the entity's uid and userId. The adapter's handle returns the
   * number of rows removed, which is dropped here, so deleting a pair that has no row is not
   * reported.
   */
  @Override
  public void delete(final ConversationItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes a single message by id inside its own transaction.
   */
  @Override
  public void delete(final ChatItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the delete once per element, all inside this one transaction:
   * either every listed row is removed or, if any step throws, none is. An empty argument list
   * runs no statement and commits an empty transaction.
   */
  @Override
  public void delete(final ChatItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the settings row for the entity's uid and userId; a missing row is not an error.
   */
  @Override
  public void delete(final ChatAttrEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatAttrEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only an existing conversation with the same uid and userId; unlike save, a pair with
   * no row is not inserted.
   */
  @Override
  public void update(final ConversationItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates several messages in one transaction, each matched by its own id, so a failure partway
   * through rolls back the earlier updates as well.
   */
  @Override
  public void update(final ChatItemEntity... itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatItemEntity.handleMultiple(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one message by id; an entity whose id has no row leaves the table unchanged.
   */
  @Override
  public void update(final ChatItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the settings row for the entity's uid and userId; a missing row is left missing, not
   * created.
   */
  @Override
  public void update(final ChatAttrEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatAttrEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData listing every conversation for one uid, latest updateTime first. The
   * statement is bound once here and held by the Callable; the Callable runs when the LiveData
   * becomes active and again after each change to t_conversation, so the statement is released
   * only in finalize, never after a single run.
   */
  @Override
  public LiveData<List<ConversationItemEntity>> loadConversationItemEntities(final String uid) {
    // SQLite orders NULL below every value, so in this descending order rows with a NULL
    // updateTime come last; updateTime values 30, NULL and 50 come back as 50, 30, NULL.
    final String _sql = "select * from t_conversation where uid = ? order by updateTime desc";
    // acquire takes a pooled statement sized for one argument; release in finalize gives it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The table list decides which writes trigger a re-query; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<List<ConversationItemEntity>>() {
      @Override
      public List<ConversationItemEntity> call() throws Exception {
        // false asks for the cursor without copying it and null passes no cancellation signal;
        // each run opens a fresh cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so "select *" works whatever the
          // table's column order; a missing column throws IllegalArgumentException before any row
          // is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Capacity comes from the row count, so the list does not grow while it is filled; an
          // empty result yields an empty list, never null.
          final List<ConversationItemEntity> _result = new ArrayList<ConversationItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationItemEntity _item;
            _item = new ConversationItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
            _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
            // unReadCount, audioState and logTime are read as primitives with no null check.
            _item.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.audioState = _cursor.getInt(_cursorIndexOfAudioState);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            final Long _tmp;
            // The NULL test must come before getLong, so a missing updateTime reaches the
            // converter as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _item.updateTime = DateConverter.toDate(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so each run frees its cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected, which is the only point at which this
      // LiveData can no longer need the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData for the single conversation keyed by uid and userId. It emits null while no such row
   * exists, and it recomputes after any change to t_conversation, including changes to other
   * conversations, since invalidation works per table.
   */
  @Override
  public LiveData<ConversationItemEntity> loadConversationItemEntity(final String uid,
      final String userId) {
    final String _sql = "select * from t_conversation where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Arguments are bound by fixed position: uid to the first ?, userId to the second.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<ConversationItemEntity>() {
      @Override
      public ConversationItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final ConversationItemEntity _result;
          // Only the first row is mapped; further matches are ignored, and an empty result gives
          // null.
          if(_cursor.moveToFirst()) {
            _result = new ConversationItemEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.portrait = _cursor.getString(_cursorIndexOfPortrait);
            _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
            _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            // The same null-preserving conversion of updateTime as in the list reader.
            _result.updateTime = DateConverter.toDate(_tmp);
          } else {
            _result = null;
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

  /**
   * LiveData of the total unread count across every conversation of one uid; for rows holding 2, 0
   * and 3 it emits 5. Over zero rows SQL sum yields NULL, so a uid with no conversations emits
   * null, not 0.
   */
  @Override
  public LiveData<Integer> loadMsgUnReadCount(final String uid) {
    final String _sql = "select sum(unReadCount) from t_conversation where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_conversation is watched, so the total recomputes after any write to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns exactly one row, so the null result comes
          // from the isNull check on column 0, not from an empty cursor.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the sum itself; the select has a single unnamed column, so it is read by
            // position rather than by name.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  /**
   * Blocking form of loadConversationItemEntity: it runs the query once on the calling thread and
   * returns the entity, or null when the pair has no row. Room rejects queries on the main thread
   * unless the database was built to allow them.
   */
  @Override
  public ConversationItemEntity getConversationItemEntity(final String uid, final String userId) {
    final String _sql = "select * from t_conversation where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after binding, since binding the statement does not touch the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final ConversationItemEntity _result;
      // With no matching row the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ConversationItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.updateTime = DateConverter.toDate(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData readers, the statement is released right after this single run, in the
      // same finally as the cursor, so both are freed even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData listing one chat's messages, ordered by ascending id, for example ids 3, 8, 12; it
   * re-queries after any write to t_chat_items, whichever chat the write touched.
   */
  @Override
  public LiveData<List<ChatItemEntity>> loadChatItemEntities(final String uid, final String userId) {
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only t_chat_items is watched; writes to the other two tables do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_chat_items"}, false, new Callable<List<ChatItemEntity>>() {
      @Override
      public List<ChatItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 22 column positions are resolved once per run before the loop and reused for every
          // row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
          final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
          final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
          final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
          final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
          final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<ChatItemEntity> _result = new ArrayList<ChatItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatItemEntity _item;
            _item = new ChatItemEntity();
            // id is read with getInt although the adapters bind it with bindLong.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
            _item.direction = _cursor.getString(_cursorIndexOfDirection);
            _item.msgType = _cursor.getString(_cursorIndexOfMsgType);
            _item.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.readState = _cursor.getInt(_cursorIndexOfReadState);
            _item.audioState = _cursor.getInt(_cursorIndexOfAudioState);
            _item.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.imgFile = _cursor.getString(_cursorIndexOfImgFile);
            _item.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
            _item.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
            _item.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
            _item.progress = _cursor.getInt(_cursorIndexOfProgress);
            // showTime is bound as a long but read back with getInt, like progress before it.
            _item.showTime = _cursor.getInt(_cursorIndexOfShowTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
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

  /**
   * Blocking form of loadChatItemEntities with the same SQL and order; returns an empty list,
   * never null, when the chat has no messages.
   */
  @Override
  public List<ChatItemEntity> getChatItemEntities(final String uid, final String userId) {
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Any transaction the caller already holds on this thread is joined; the query itself opens
    // none.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ChatItemEntity> _result = new ArrayList<ChatItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatItemEntity _item;
        _item = new ChatItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.direction = _cursor.getString(_cursorIndexOfDirection);
        _item.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.readState = _cursor.getInt(_cursorIndexOfReadState);
        _item.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _item.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _item.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _item.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _item.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _item.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.showTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the messages whose msgId is any of the given ids, ordered by id. The SQL is built per
   * call because an IN list needs one placeholder per element: three ids give "select * from
   * t_chat_items where msgId in( ?,?,?) order by id asc".
   */
  @Override
  public List<ChatItemEntity> getChatItemEntities(final String[] msgIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from t_chat_items where msgId in( ");
    // A null array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = msgIds.length;
    // Appends _inputSize question marks separated by commas, matching the argument count acquired
    // below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id asc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the SQL has no placeholders besides the
    // IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled left to right from 1 in array order. A null element is bound as NULL
    // and, since msgId IN (NULL) is never true, adds no row; a duplicate id adds no second copy,
    // since each table row is returned at most once.
    for (String _item : msgIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Result order comes from "order by id", not from the order of msgIds in the array.
      final List<ChatItemEntity> _result = new ArrayList<ChatItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatItemEntity _item_1;
        _item_1 = new ChatItemEntity();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _item_1.uid = _cursor.getString(_cursorIndexOfUid);
        _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
        _item_1.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item_1.direction = _cursor.getString(_cursorIndexOfDirection);
        _item_1.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _item_1.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.readState = _cursor.getInt(_cursorIndexOfReadState);
        _item_1.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _item_1.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _item_1.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _item_1.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _item_1.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _item_1.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _item_1.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _item_1.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item_1.showTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item_1.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one message by chat and msgId; returns null if none matches, or the first row if
   * several do.
   */
  @Override
  public ChatItemEntity getChatItemEntity(final String uid, final String userId, final String msgId) {
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? and msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // msgId takes the third placeholder, after uid and userId.
    _argIndex = 3;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatItemEntity _result;
      // Only the first matching row is mapped; with no ORDER BY, which of several matches comes
      // first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.readState = _cursor.getInt(_cursorIndexOfReadState);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _result.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _result.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.showTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a message by msgId alone, across every chat. If several rows share the msgId, which
   * one is returned is left to SQLite, since the query has no ORDER BY.
   */
  @Override
  public ChatItemEntity getChatItemEntity(final String msgId) {
    // Binding a null msgId makes "msgId = NULL", which matches nothing, so the method then returns
    // null.
    final String _sql = "select * from t_chat_items where msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.readState = _cursor.getInt(_cursorIndexOfReadState);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _result.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _result.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.showTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the message with the highest id in one chat, or null if the chat has none: for ids 4,
   * 7 and 9 it returns the row with id 9. "desc limit 1" lets SQLite stop after that one row.
   */
  @Override
  public ChatItemEntity getLatestChatItemEntity(final String uid, final String userId) {
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatItemEntity _result;
      // At most one row can come back because of limit 1; an empty chat takes the null branch.
      if(_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.readState = _cursor.getInt(_cursorIndexOfReadState);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _result.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _result.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.showTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of the settings row for one uid and userId; it emits null while no row exists and
   * recomputes after any write to t_chat_attrs.
   */
  @Override
  public LiveData<ChatAttrEntity> loadChatAttrEntity(final String uid, final String userId) {
    final String _sql = "select * from t_chat_attrs where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches t_chat_attrs only, so saves to messages or conversations do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_chat_attrs"}, false, new Callable<ChatAttrEntity>() {
      @Override
      public ChatAttrEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfBuyReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "buyReminder");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final ChatAttrEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new ChatAttrEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.background = _cursor.getString(_cursorIndexOfBackground);
            // buyReminder is read as an int and any nonzero value becomes true; a stored 1 gives
            // true and 0 gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBuyReminder);
            _result.buyReminder = _tmp != 0;
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for the lifetime of the Callable and is returned to the pool
      // only on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the settings row for one uid and userId. It returns null when the pair has no
   * row and releases both cursor and statement before returning.
   */
  @Override
  public ChatAttrEntity getChatAttrEntity(final String uid, final String userId) {
    final String _sql = "select * from t_chat_attrs where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfBuyReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "buyReminder");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatAttrEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatAttrEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.background = _cursor.getString(_cursorIndexOfBackground);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBuyReminder);
        // Same int-to-boolean mapping as the LiveData reader, so both readers agree on stored
        // values.
        _result.buyReminder = _tmp != 0;
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed here, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
