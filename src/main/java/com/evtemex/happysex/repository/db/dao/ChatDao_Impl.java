/*
 * Stores and reads chat data for three SQLite tables through a RoomDatabase: conversation
 * summaries (t_conversation), individual chat items (t_chat_items) and per-chat attributes
 * (t_chat_attrs). The constructor prepares one insert, delete and update statement for each entity
 * type, plus one shared statement that changes only a conversation's nickname and portrait. Every
 * write method opens its own transaction around one statement call, so a failure part-way through
 * a call rolls back everything that call wrote. Reads come in two forms: load methods return
 * LiveData whose query runs again whenever the invalidation tracker reports a change to the named
 * table, while get methods query at once on the caller's thread and hand back plain objects or
 * null. Entity rows are mapped by column name, with SQL NULL becoming Java null for text columns,
 * and the conversation updateTime crosses the boundary only through the shared DateConverter.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.repository.db.DateConverter;
import com.evtemex.happysex.repository.db.entity.ChatAttrEntity;
import com.evtemex.happysex.repository.db.entity.ChatItemEntity;
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor, and no row data is cached between calls, so
 * every read goes back to the database and every write reaches it before the method returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Database that every statement is compiled against and every transaction is opened on; the
  // LiveData queries also register with its invalidation tracker to learn when their table has
  // changed.
  private final RoomDatabase __db;

  // Insert statements, one per table; each writes every column of the row and uses INSERT OR
  // REPLACE, so saving an entity whose key already exists replaces the stored row instead of
  // failing.
  private final EntityInsertionAdapter<ConversationItemEntity> __insertionAdapterOfConversationItemEntity;

  private final EntityInsertionAdapter<ChatItemEntity> __insertionAdapterOfChatItemEntity;

  private final EntityInsertionAdapter<ChatAttrEntity> __insertionAdapterOfChatAttrEntity;

  // Delete statements keyed the same way as the update WHERE clauses: conversations and attributes
  // are matched on the pair uid and userId, chat items on id alone, and no other entity field
  // affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<ConversationItemEntity> __deletionAdapterOfConversationItemEntity;

  private final EntityDeletionOrUpdateAdapter<ChatItemEntity> __deletionAdapterOfChatItemEntity;

  private final EntityDeletionOrUpdateAdapter<ChatAttrEntity> __deletionAdapterOfChatAttrEntity;

  // Update statements that rewrite every column of the matched row; they never insert, so an
  // entity whose key is not yet stored changes nothing.
  private final EntityDeletionOrUpdateAdapter<ConversationItemEntity> __updateAdapterOfConversationItemEntity;

  private final EntityDeletionOrUpdateAdapter<ChatItemEntity> __updateAdapterOfChatItemEntity;

  private final EntityDeletionOrUpdateAdapter<ChatAttrEntity> __updateAdapterOfChatAttrEntity;

  // Single reusable statement behind updateConversationItem; it is shared across calls, so each
  // acquire must be paired with a release or the statement stays checked out.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConversationItem;

  // Converts the conversation updateTime between Date and Long in both directions; it is used on
  // the write path by both conversation bind methods and on the read path by every conversation
  // query.
  private final DateConverter __dateConverter = new DateConverter();

  // Only defines the statements; no SQL runs here. Each bind method must keep its placeholder
  // positions in step with the column order written in its createQuery, and the read code further
  // down looks columns up by name, so adding or reordering a column means editing the SQL, the
  // bind indices and the reads together.
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationItemEntity = new EntityInsertionAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns, ten placeholders, bound in this order. Because a replaced row is written in
        // full, an entity filled with only some fields overwrites the stored nickname, counts and
        // times with whatever its unset fields hold.
        return "INSERT OR REPLACE INTO `t_conversation` (`uid`,`userId`,`nickname`,`portrait`,`msgId`,`msgContent`,`unReadCount`,`audioState`,`logTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
        // Text fields follow one pattern throughout: a null reference is bound as SQL NULL,
        // anything else as a string, since binding a null string directly is not allowed.
        // Positions are 1-based.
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
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPortrait());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsgId());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgContent());
        }
        // Numeric fields come from primitive getters and are bound without a null check; the int
        // values widen to long for bindLong with no change in value.
        stmt.bindLong(7, value.getUnReadCount());
        stmt.bindLong(8, value.getAudioState());
        stmt.bindLong(9, value.getLogTime());
        final Long _tmp;
        // The Date is turned into a Long first; when the converter returns null the column is
        // written as NULL rather than a number, which later sorts such rows last in the descending
        // updateTime listing.
        _tmp = __dateConverter.toTimestamp(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__insertionAdapterOfChatItemEntity = new EntityInsertionAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, so an item that
        // has never been given an id is inserted without one; any other id, for example 42, is
        // written as given and, through OR REPLACE, replaces a stored row that conflicts with it.
        return "INSERT OR REPLACE INTO `t_chat_items` (`id`,`msgId`,`uid`,`userId`,`itemType`,`direction`,`msgType`,`msgContent`,`status`,`readState`,`audioState`,`redPacketState`,`text`,`imgFile`,`imgThumbFile`,`audioFile`,`videoThumbFile`,`videoFile`,`redPacketId`,`progress`,`showTime`,`logTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        // Position 1 always receives getId(), including 0; the SQL above, not this code, decides
        // that 0 means no id.
        stmt.bindLong(1, value.getId());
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
        // itemType, status, readState, audioState, redPacketState, progress, showTime and logTime
        // are all primitive and bound as longs without a null check, so they can never be stored
        // as NULL through this path.
        stmt.bindLong(5, value.getItemType());
        // Besides the three plain fields msgId, uid and userId, which are read directly, every
        // text column goes through a getter; all of them follow the same null-to-NULL rule.
        if (value.getDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirection());
        }
        if (value.msgType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msgType);
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgContent());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getReadState());
        stmt.bindLong(11, value.getAudioState());
        stmt.bindLong(12, value.getRedPacketState());
        if (value.getText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getText());
        }
        if (value.getImgFile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgFile());
        }
        if (value.getImgThumbFile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImgThumbFile());
        }
        if (value.getAudioFile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudioFile());
        }
        if (value.getVideoThumbFile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoThumbFile());
        }
        if (value.getVideoFile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoFile());
        }
        if (value.getRedPacketId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRedPacketId());
        }
        // The last three positions, 20 to 22, must stay aligned with progress, showTime and
        // logTime at the end of the column list in the SQL above.
        stmt.bindLong(20, value.getProgress());
        stmt.bindLong(21, value.getShowTime());
        stmt.bindLong(22, value.getLogTime());
      }
    };
    this.__insertionAdapterOfChatAttrEntity = new EntityInsertionAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Five columns keyed, by the delete and update statements below, on uid and userId; OR
        // REPLACE means saving the attributes for an existing pair overwrites background,
        // buyReminder and logTime together.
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
        if (value.getBackground() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackground());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the readers below treat
        // any non-zero value as true, so a stored 2 would also read back as true.
        _tmp = value.getBuyReminder() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLogTime());
      }
    };
    this.__deletionAdapterOfConversationItemEntity = new EntityDeletionOrUpdateAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // A null uid or userId is bound as NULL, and in SQL "= NULL" is never true, so such an
        // entity deletes no row at all rather than rows with empty keys.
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
    this.__deletionAdapterOfChatItemEntity = new EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; an entity whose id is still 0 because it was never read back after
        // saving matches no row unless a row with id 0 exists.
        return "DELETE FROM `t_chat_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfChatAttrEntity = new EntityDeletionOrUpdateAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Same two-part key as the conversation delete; both fields must equal the stored values,
        // and a null in either one makes the statement match nothing.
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
    this.__updateAdapterOfConversationItemEntity = new EntityDeletionOrUpdateAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE draw on the same entity, positions 1 to 10 for the new values and 11 to 12
        // for the match. OR REPLACE tells SQLite to remove any other row that the new values would
        // collide with instead of failing the update.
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
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPortrait());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsgId());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgContent());
        }
        stmt.bindLong(7, value.getUnReadCount());
        stmt.bindLong(8, value.getAudioState());
        stmt.bindLong(9, value.getLogTime());
        // Same conversion as on insert, so an updated row's updateTime follows the same NULL rule
        // as a newly inserted one.
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // The WHERE key is taken from the entity's current uid and userId, so the matched row is
        // the one carrying those values now; changing either field in memory and then updating
        // targets another row, or none, instead of renaming the stored one.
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
    this.__updateAdapterOfChatItemEntity = new EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three placeholders: the first twenty-two set every column, including id itself,
        // and the last one selects the row by id.
        return "UPDATE OR REPLACE `t_chat_items` SET `id` = ?,`msgId` = ?,`uid` = ?,`userId` = ?,`itemType` = ?,`direction` = ?,`msgType` = ?,`msgContent` = ?,`status` = ?,`readState` = ?,`audioState` = ?,`redPacketState` = ?,`text` = ?,`imgFile` = ?,`imgThumbFile` = ?,`audioFile` = ?,`videoThumbFile` = ?,`videoFile` = ?,`redPacketId` = ?,`progress` = ?,`showTime` = ?,`logTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        // Unlike the insert, the id here is bound as is, with no nullif, because it also has to
        // find an existing row.
        stmt.bindLong(1, value.getId());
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
        stmt.bindLong(5, value.getItemType());
        if (value.getDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirection());
        }
        if (value.msgType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msgType);
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgContent());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getReadState());
        stmt.bindLong(11, value.getAudioState());
        stmt.bindLong(12, value.getRedPacketState());
        if (value.getText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getText());
        }
        if (value.getImgFile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgFile());
        }
        if (value.getImgThumbFile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImgThumbFile());
        }
        if (value.getAudioFile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudioFile());
        }
        if (value.getVideoThumbFile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoThumbFile());
        }
        if (value.getVideoFile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoFile());
        }
        if (value.getRedPacketId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRedPacketId());
        }
        stmt.bindLong(20, value.getProgress());
        stmt.bindLong(21, value.getShowTime());
        stmt.bindLong(22, value.getLogTime());
        // Position 23 repeats the id for the WHERE clause; an entity with id 0 therefore updates
        // only a stored row whose id is 0.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__updateAdapterOfChatAttrEntity = new EntityDeletionOrUpdateAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 6 and 7 locate the row; positions 1 to 5 rewrite it, so background,
        // buyReminder and logTime are always replaced together.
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
        if (value.getBackground() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackground());
        }
        final int _tmp;
        // Same true-to-1, false-to-0 mapping as the insert, so reads see identical values
        // whichever path wrote the row.
        _tmp = value.getBuyReminder() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLogTime());
        // WHERE key taken from the same fields as SET, with the same effect as in the conversation
        // update: the row whose key equals the entity's current values is the one changed.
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
    this.__preparedStmtOfUpdateConversationItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only two columns and matches on userId alone, so every conversation row with
        // that userId is updated, whatever its uid; unread counts, message fields and times stay
        // as they were.
        final String _query = "update t_conversation set nickname = ?, portrait = ? where userId = ?";
        return _query;
      }
    };
  }

  // Write methods share one shape: check the calling context, begin a transaction, run one adapter
  // call, mark success and end. If the statement throws, setTransactionSuccessful is skipped and
  // endTransaction in the finally block rolls the work back before the exception reaches the
  // caller.
  @Override
  public void save(final ConversationItemEntity itemEntity) {
    // Room's guard for blocking DAO calls: it throws instead of proceeding when the calling
    // context is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItemEntity.insert(itemEntity);
      // Reached only when the insert returned normally; without this mark endTransaction would
      // roll the insert back even on success.
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block so the transaction is closed on every path, whether the insert
      // succeeded or threw.
      __db.endTransaction();
    }
  }

  // Saves one chat item; an item whose id is 0 is written without an id, as set up by the nullif
  // in the insert SQL, and any other id overwrites the conflicting row.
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

  // All items in the list are inserted inside one transaction, so either every item is stored or,
  // if one insert throws, none are; an empty list opens and commits a transaction that writes
  // nothing.
  @Override
  public void saveChatItemEntities(final List<ChatItemEntity> itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves the attributes for one uid and userId pair, replacing any stored attributes for that
  // pair in full.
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

  // handle returns the number of rows removed, but that count is dropped here, so a caller cannot
  // tell a deleted row from a key that matched nothing.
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

  // Single-item delete by id; same transaction shape as the other writes.
  @Override
  public void deleteChatItemEntity(final ChatItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All given items are deleted inside one transaction, each by its own id; if one delete throws,
  // the ones before it are rolled back. Passing no arguments commits an empty transaction.
  @Override
  public void deleteChatItemEntity(final ChatItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the attributes row whose uid and userId equal the entity's; nothing else is compared.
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

  // Rewrites an existing conversation in full; when no row has the entity's uid and userId nothing
  // changes and no error is raised, since this path never inserts.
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

  // Every item is updated by its own id inside one shared transaction, so a failure on any item
  // undoes the updates already made in that call.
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

  // Single-item form of the update above, with the same id-based matching and the same
  // all-or-nothing transaction.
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

  // Updates the attributes row for the entity's uid and userId; a pair with no stored row is left
  // absent rather than created.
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

  // The parameters arrive as userId, nickname, portrait, but the SQL needs them as nickname,
  // portrait, userId, so the binds below use positions 1, 2 and 3 in that SQL order, not in
  // argument order.
  @Override
  public void updateConversationItem(final String userId, final String nickname,
      final String portrait) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement out for this call; it is returned in the finally block
    // below so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversationItem.acquire();
    int _argIndex = 1;
    if (nickname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    if (portrait == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portrait);
    }
    _argIndex = 3;
    // A null userId is bound as NULL, and "userId = NULL" is never true in SQL, so the call then
    // changes no rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Binding happens before the transaction starts; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is discarded; zero matches is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement goes back to the shared
      // slot even when execution throws.
      __preparedStmtOfUpdateConversationItem.release(_stmt);
    }
  }

  // Returns the conversation list for one uid, newest updateTime first; the query does not run
  // here but each time the LiveData is active and t_conversation changes.
  @Override
  public LiveData<List<ConversationItemEntity>> loadConversationItemEntities(final String uid) {
    // updateTime is stored as a number, so the sort is numeric: rows with timestamps 300, 100 and
    // 200 come back as 300, 200, 100. SQLite places NULL below every number, so rows with no
    // updateTime come last in this descending order.
    final String _sql = "select `t_conversation`.`uid` AS `uid`, `t_conversation`.`userId` AS `userId`, `t_conversation`.`nickname` AS `nickname`, `t_conversation`.`portrait` AS `portrait`, `t_conversation`.`msgId` AS `msgId`, `t_conversation`.`msgContent` AS `msgContent`, `t_conversation`.`unReadCount` AS `unReadCount`, `t_conversation`.`audioState` AS `audioState`, `t_conversation`.`logTime` AS `logTime`, `t_conversation`.`updateTime` AS `updateTime` from t_conversation where uid = ? order by updateTime desc";
    // Takes a query object with room for one argument from Room's pool; it is given back only in
    // finalize below, because the LiveData may run the same bound query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The table list decides what triggers a rerun: only writes to t_conversation do. The false
    // means the callable is not wrapped in a transaction. The statement's arguments were bound
    // once above, so every rerun uses the same uid.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<List<ConversationItemEntity>>() {
      @Override
      public List<ConversationItemEntity> call() throws Exception {
        // Runs on whatever background thread the LiveData uses; no assertNotSuspendingTransaction
        // here, unlike the blocking get methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not position; each lookup throws if the cursor lacks that
          // column, which surfaces a schema mismatch as an error instead of silently reading the
          // wrong column.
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
          // Sized from the row count only as a capacity hint; an empty result gives an empty list,
          // never null.
          final List<ConversationItemEntity> _result = new ArrayList<ConversationItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationItemEntity _item;
            _item = new ConversationItemEntity();
            // uid and userId are plain fields and are assigned directly; the other columns go
            // through setters on the entity.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _item.uid = null;
            } else {
              _item.uid = _cursor.getString(_cursorIndexOfUid);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            _item.setNickname(_tmpNickname);
            final String _tmpPortrait;
            if (_cursor.isNull(_cursorIndexOfPortrait)) {
              _tmpPortrait = null;
            } else {
              _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
            }
            _item.setPortrait(_tmpPortrait);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final String _tmpMsgContent;
            if (_cursor.isNull(_cursorIndexOfMsgContent)) {
              _tmpMsgContent = null;
            } else {
              _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            }
            _item.setMsgContent(_tmpMsgContent);
            // Integer columns are read without an isNull check, so the entity's int and long
            // fields can never hold null.
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final int _tmpAudioState;
            _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
            _item.setAudioState(_tmpAudioState);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmpLogTime);
            // The timestamp is read into a nullable Long first, so a NULL column reaches the
            // converter as null instead of as a number.
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmp;
            _tmp = __dateConverter.toDate(_tmpUpdateTime);
            _item.setUpdateTime(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays bound and open for the
          // next run.
          _cursor.close();
        }
      }

      // Called when the callable itself is garbage-collected, which happens only after the
      // LiveData holding it is gone; until then the query object stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single-conversation form of the listing above; the LiveData emits null while no row has this
  // uid and userId, and emits a new entity whenever t_conversation changes.
  @Override
  public LiveData<ConversationItemEntity> loadConversationItemEntity(final String uid,
      final String userId) {
    final String _sql = "select `t_conversation`.`uid` AS `uid`, `t_conversation`.`userId` AS `userId`, `t_conversation`.`nickname` AS `nickname`, `t_conversation`.`portrait` AS `portrait`, `t_conversation`.`msgId` AS `msgId`, `t_conversation`.`msgContent` AS `msgContent`, `t_conversation`.`unReadCount` AS `unReadCount`, `t_conversation`.`audioState` AS `audioState`, `t_conversation`.`logTime` AS `logTime`, `t_conversation`.`updateTime` AS `updateTime` from t_conversation where uid = ? and userId = ?";
    // Two arguments, bound at positions 1 and 2 in the order uid, userId to match the WHERE
    // clause.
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
          // Only the first row is mapped; with uid and userId together matching at most one stored
          // conversation, there is no second row to skip.
          if (_cursor.moveToFirst()) {
            _result = new ConversationItemEntity();
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _result.uid = null;
            } else {
              _result.uid = _cursor.getString(_cursorIndexOfUid);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            _result.setNickname(_tmpNickname);
            final String _tmpPortrait;
            if (_cursor.isNull(_cursorIndexOfPortrait)) {
              _tmpPortrait = null;
            } else {
              _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
            }
            _result.setPortrait(_tmpPortrait);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _result.setMsgId(_tmpMsgId);
            final String _tmpMsgContent;
            if (_cursor.isNull(_cursorIndexOfMsgContent)) {
              _tmpMsgContent = null;
            } else {
              _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            }
            _result.setMsgContent(_tmpMsgContent);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _result.setUnReadCount(_tmpUnReadCount);
            final int _tmpAudioState;
            _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
            _result.setAudioState(_tmpAudioState);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.setLogTime(_tmpLogTime);
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmp;
            _tmp = __dateConverter.toDate(_tmpUpdateTime);
            _result.setUpdateTime(_tmp);
          } else {
            // No match gives null rather than an empty entity, so observers must handle a null
            // value.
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

  // Emits the total of unReadCount across all conversations of one uid and recomputes it whenever
  // t_conversation changes. For rows with counts 2, 0 and 5 it emits 7.
  @Override
  public LiveData<Integer> loadMsgUnReadCount(final String uid) {
    // SQL SUM over zero matching rows yields NULL, not 0, so a uid with no conversations emits
    // null rather than 0.
    final String _sql = "select sum(unReadCount) from t_conversation where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns exactly one row, so the else branch below
          // is a guard; the null case that matters is the NULL sum caught by the check that
          // follows.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The single unnamed result column is read by position 0, since there is no column
            // name to look up.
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

  // Blocking form of loadConversationItemEntity: it queries at once on the caller's thread and
  // returns the entity or null, with no change tracking.
  @Override
  public ConversationItemEntity getConversationItemEntity(final String uid, final String userId) {
    final String _sql = "select `t_conversation`.`uid` AS `uid`, `t_conversation`.`userId` AS `userId`, `t_conversation`.`nickname` AS `nickname`, `t_conversation`.`portrait` AS `portrait`, `t_conversation`.`msgId` AS `msgId`, `t_conversation`.`msgContent` AS `msgContent`, `t_conversation`.`unReadCount` AS `unReadCount`, `t_conversation`.`audioState` AS `audioState`, `t_conversation`.`logTime` AS `logTime`, `t_conversation`.`updateTime` AS `updateTime` from t_conversation where uid = ? and userId = ?";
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
    // Checked only after binding and just before the query, so the guard covers the part that
    // actually touches the database.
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
      if (_cursor.moveToFirst()) {
        _result = new ConversationItemEntity();
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.uid = null;
        } else {
          _result.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpPortrait;
        if (_cursor.isNull(_cursorIndexOfPortrait)) {
          _tmpPortrait = null;
        } else {
          _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
        }
        _result.setPortrait(_tmpPortrait);
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        _result.setMsgId(_tmpMsgId);
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        _result.setMsgContent(_tmpMsgContent);
        final int _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        _result.setUnReadCount(_tmpUnReadCount);
        final int _tmpAudioState;
        _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.setAudioState(_tmpAudioState);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final Date _tmp;
        _tmp = __dateConverter.toDate(_tmpUpdateTime);
        _result.setUpdateTime(_tmp);
      } else {
        _result = null;
      }
      // Null when the pair has no stored conversation; the caller gets no empty placeholder
      // object.
      return _result;
    } finally {
      // Closing the cursor comes first; releasing the statement afterwards returns it to the pool,
      // so nothing may use it after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every chat item of one uid and userId pair in ascending id order and rereads them when
  // t_chat_items changes.
  @Override
  public LiveData<List<ChatItemEntity>> loadChatItemEntities(final String uid,
      final String userId) {
    // Ordering by id ascending follows insertion order when ids come from SQLite assigning them on
    // insert; items saved with explicit ids sort by those ids instead.
    final String _sql = "select `t_chat_items`.`id` AS `id`, `t_chat_items`.`msgId` AS `msgId`, `t_chat_items`.`uid` AS `uid`, `t_chat_items`.`userId` AS `userId`, `t_chat_items`.`itemType` AS `itemType`, `t_chat_items`.`direction` AS `direction`, `t_chat_items`.`msgType` AS `msgType`, `t_chat_items`.`msgContent` AS `msgContent`, `t_chat_items`.`status` AS `status`, `t_chat_items`.`readState` AS `readState`, `t_chat_items`.`audioState` AS `audioState`, `t_chat_items`.`redPacketState` AS `redPacketState`, `t_chat_items`.`text` AS `text`, `t_chat_items`.`imgFile` AS `imgFile`, `t_chat_items`.`imgThumbFile` AS `imgThumbFile`, `t_chat_items`.`audioFile` AS `audioFile`, `t_chat_items`.`videoThumbFile` AS `videoThumbFile`, `t_chat_items`.`videoFile` AS `videoFile`, `t_chat_items`.`redPacketId` AS `redPacketId`, `t_chat_items`.`progress` AS `progress`, `t_chat_items`.`showTime` AS `showTime`, `t_chat_items`.`logTime` AS `logTime` from t_chat_items where uid = ? and userId = ? order by id asc";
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
    // Only t_chat_items is watched, so changes to conversations or attributes do not make this
    // list reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_chat_items"}, false, new Callable<List<ChatItemEntity>>() {
      @Override
      public List<ChatItemEntity> call() throws Exception {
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
            final int _tmpId;
            // id is read as an int even though it is bound as a long on write, so the entity's id
            // range is that of an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _item.msgId = null;
            } else {
              _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _item.uid = null;
            } else {
              _item.uid = _cursor.getString(_cursorIndexOfUid);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpItemType;
            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            _item.setItemType(_tmpItemType);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _item.msgType = null;
            } else {
              _item.msgType = _cursor.getString(_cursorIndexOfMsgType);
            }
            final String _tmpMsgContent;
            if (_cursor.isNull(_cursorIndexOfMsgContent)) {
              _tmpMsgContent = null;
            } else {
              _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            }
            _item.setMsgContent(_tmpMsgContent);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpReadState;
            _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
            _item.setReadState(_tmpReadState);
            final int _tmpAudioState;
            _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
            _item.setAudioState(_tmpAudioState);
            final int _tmpRedPacketState;
            _tmpRedPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
            _item.setRedPacketState(_tmpRedPacketState);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final String _tmpImgFile;
            if (_cursor.isNull(_cursorIndexOfImgFile)) {
              _tmpImgFile = null;
            } else {
              _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
            }
            _item.setImgFile(_tmpImgFile);
            final String _tmpImgThumbFile;
            if (_cursor.isNull(_cursorIndexOfImgThumbFile)) {
              _tmpImgThumbFile = null;
            } else {
              _tmpImgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
            }
            _item.setImgThumbFile(_tmpImgThumbFile);
            final String _tmpAudioFile;
            if (_cursor.isNull(_cursorIndexOfAudioFile)) {
              _tmpAudioFile = null;
            } else {
              _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
            }
            _item.setAudioFile(_tmpAudioFile);
            final String _tmpVideoThumbFile;
            if (_cursor.isNull(_cursorIndexOfVideoThumbFile)) {
              _tmpVideoThumbFile = null;
            } else {
              _tmpVideoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
            }
            _item.setVideoThumbFile(_tmpVideoThumbFile);
            final String _tmpVideoFile;
            if (_cursor.isNull(_cursorIndexOfVideoFile)) {
              _tmpVideoFile = null;
            } else {
              _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
            }
            _item.setVideoFile(_tmpVideoFile);
            final String _tmpRedPacketId;
            if (_cursor.isNull(_cursorIndexOfRedPacketId)) {
              _tmpRedPacketId = null;
            } else {
              _tmpRedPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
            }
            _item.setRedPacketId(_tmpRedPacketId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final int _tmpShowTime;
            // showTime is read back as an int although it is written with bindLong; values outside
            // the int range would not survive the round trip.
            _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
            final long _tmpLogTime;
            // logTime, unlike showTime, is read as a long, matching its long getter on the write
            // side.
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmpLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other LiveData queries, only the cursor is closed per run; the statement is
          // released in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of loadChatItemEntities: same SQL and the same ascending id order, returned once
  // as a plain list, empty when nothing matches.
  @Override
  public List<ChatItemEntity> getChatItemEntities(final String uid, final String userId) {
    final String _sql = "select `t_chat_items`.`id` AS `id`, `t_chat_items`.`msgId` AS `msgId`, `t_chat_items`.`uid` AS `uid`, `t_chat_items`.`userId` AS `userId`, `t_chat_items`.`itemType` AS `itemType`, `t_chat_items`.`direction` AS `direction`, `t_chat_items`.`msgType` AS `msgType`, `t_chat_items`.`msgContent` AS `msgContent`, `t_chat_items`.`status` AS `status`, `t_chat_items`.`readState` AS `readState`, `t_chat_items`.`audioState` AS `audioState`, `t_chat_items`.`redPacketState` AS `redPacketState`, `t_chat_items`.`text` AS `text`, `t_chat_items`.`imgFile` AS `imgFile`, `t_chat_items`.`imgThumbFile` AS `imgThumbFile`, `t_chat_items`.`audioFile` AS `audioFile`, `t_chat_items`.`videoThumbFile` AS `videoThumbFile`, `t_chat_items`.`videoFile` AS `videoFile`, `t_chat_items`.`redPacketId` AS `redPacketId`, `t_chat_items`.`progress` AS `progress`, `t_chat_items`.`showTime` AS `showTime`, `t_chat_items`.`logTime` AS `logTime` from t_chat_items where uid = ? and userId = ? order by id asc";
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
    // Runs on the caller's thread after the suspending-transaction guard above, so it must not be
    // called where blocking is forbidden.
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
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item.msgId = null;
        } else {
          _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.uid = null;
        } else {
          _item.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.setDirection(_tmpDirection);
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _item.msgType = null;
        } else {
          _item.msgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        _item.setMsgContent(_tmpMsgContent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        _item.setReadState(_tmpReadState);
        final int _tmpAudioState;
        _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
        _item.setAudioState(_tmpAudioState);
        final int _tmpRedPacketState;
        _tmpRedPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _item.setRedPacketState(_tmpRedPacketState);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpImgFile;
        if (_cursor.isNull(_cursorIndexOfImgFile)) {
          _tmpImgFile = null;
        } else {
          _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
        }
        _item.setImgFile(_tmpImgFile);
        final String _tmpImgThumbFile;
        if (_cursor.isNull(_cursorIndexOfImgThumbFile)) {
          _tmpImgThumbFile = null;
        } else {
          _tmpImgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        }
        _item.setImgThumbFile(_tmpImgThumbFile);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpVideoThumbFile;
        if (_cursor.isNull(_cursorIndexOfVideoThumbFile)) {
          _tmpVideoThumbFile = null;
        } else {
          _tmpVideoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        }
        _item.setVideoThumbFile(_tmpVideoThumbFile);
        final String _tmpVideoFile;
        if (_cursor.isNull(_cursorIndexOfVideoFile)) {
          _tmpVideoFile = null;
        } else {
          _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
        }
        _item.setVideoFile(_tmpVideoFile);
        final String _tmpRedPacketId;
        if (_cursor.isNull(_cursorIndexOfRedPacketId)) {
          _tmpRedPacketId = null;
        } else {
          _tmpRedPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        }
        _item.setRedPacketId(_tmpRedPacketId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item.setShowTime(_tmpShowTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmpLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the chat items whose msgId equals any of the given ids, in ascending id order, across
  // every uid and userId. The IN list is built at run time with one placeholder per argument:
  // three ids give "in( ?,?,?)".
  @Override
  public List<ChatItemEntity> getChatItemEntities(final String... msgIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from t_chat_items where msgId in( ");
    // The count of placeholders, and of bound arguments below, comes from the array length, so
    // both always agree.
    final int _inputSize = msgIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id asc");
    final String _sql = _stringBuilder.toString();
    // Capacity is exactly the number of placeholders; all arguments are bound from index 1 upward
    // in array order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    // A null element is bound as NULL, and "msgId IN (NULL)" never matches in SQL, so null ids add
    // no rows. Repeated ids do not repeat rows, since IN matches each stored row at most once.
    for (String _item : msgIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query selects "*", so the cursor's column set is the table's; the by-name lookups
      // below throw if a column they expect is absent.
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
        // Named _item_1 because _item is already the loop variable over msgIds above; this is the
        // row being built.
        final ChatItemEntity _item_1;
        _item_1 = new ChatItemEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _item_1.msgId = null;
        } else {
          _item_1.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item_1.uid = null;
        } else {
          _item_1.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item_1.userId = null;
        } else {
          _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item_1.setItemType(_tmpItemType);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item_1.setDirection(_tmpDirection);
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _item_1.msgType = null;
        } else {
          _item_1.msgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        _item_1.setMsgContent(_tmpMsgContent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        _item_1.setReadState(_tmpReadState);
        final int _tmpAudioState;
        _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
        _item_1.setAudioState(_tmpAudioState);
        final int _tmpRedPacketState;
        _tmpRedPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _item_1.setRedPacketState(_tmpRedPacketState);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item_1.setText(_tmpText);
        final String _tmpImgFile;
        if (_cursor.isNull(_cursorIndexOfImgFile)) {
          _tmpImgFile = null;
        } else {
          _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
        }
        _item_1.setImgFile(_tmpImgFile);
        final String _tmpImgThumbFile;
        if (_cursor.isNull(_cursorIndexOfImgThumbFile)) {
          _tmpImgThumbFile = null;
        } else {
          _tmpImgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        }
        _item_1.setImgThumbFile(_tmpImgThumbFile);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item_1.setAudioFile(_tmpAudioFile);
        final String _tmpVideoThumbFile;
        if (_cursor.isNull(_cursorIndexOfVideoThumbFile)) {
          _tmpVideoThumbFile = null;
        } else {
          _tmpVideoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        }
        _item_1.setVideoThumbFile(_tmpVideoThumbFile);
        final String _tmpVideoFile;
        if (_cursor.isNull(_cursorIndexOfVideoFile)) {
          _tmpVideoFile = null;
        } else {
          _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
        }
        _item_1.setVideoFile(_tmpVideoFile);
        final String _tmpRedPacketId;
        if (_cursor.isNull(_cursorIndexOfRedPacketId)) {
          _tmpRedPacketId = null;
        } else {
          _tmpRedPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        }
        _item_1.setRedPacketId(_tmpRedPacketId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item_1.setProgress(_tmpProgress);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item_1.setShowTime(_tmpShowTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item_1.setLogTime(_tmpLogTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one chat item by uid, userId and msgId together, returning it or null, on the
  // caller's thread.
  @Override
  public ChatItemEntity getChatItemEntity(final String uid, final String userId,
      final String msgId) {
    final String _sql = "select `t_chat_items`.`id` AS `id`, `t_chat_items`.`msgId` AS `msgId`, `t_chat_items`.`uid` AS `uid`, `t_chat_items`.`userId` AS `userId`, `t_chat_items`.`itemType` AS `itemType`, `t_chat_items`.`direction` AS `direction`, `t_chat_items`.`msgType` AS `msgType`, `t_chat_items`.`msgContent` AS `msgContent`, `t_chat_items`.`status` AS `status`, `t_chat_items`.`readState` AS `readState`, `t_chat_items`.`audioState` AS `audioState`, `t_chat_items`.`redPacketState` AS `redPacketState`, `t_chat_items`.`text` AS `text`, `t_chat_items`.`imgFile` AS `imgFile`, `t_chat_items`.`imgThumbFile` AS `imgThumbFile`, `t_chat_items`.`audioFile` AS `audioFile`, `t_chat_items`.`videoThumbFile` AS `videoThumbFile`, `t_chat_items`.`videoFile` AS `videoFile`, `t_chat_items`.`redPacketId` AS `redPacketId`, `t_chat_items`.`progress` AS `progress`, `t_chat_items`.`showTime` AS `showTime`, `t_chat_items`.`logTime` AS `logTime` from t_chat_items where uid = ? and userId = ? and msgId = ?";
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
    // msgId is the third placeholder, after uid and userId, in the same order as the WHERE clause.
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
      // Only the first matching row is mapped; if several rows share these three values, the rest
      // are ignored and the query has no ORDER BY deciding which one comes first.
      if (_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _result.msgId = null;
        } else {
          _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.uid = null;
        } else {
          _result.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _result.msgType = null;
        } else {
          _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        _result.setMsgContent(_tmpMsgContent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        _result.setReadState(_tmpReadState);
        final int _tmpAudioState;
        _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.setAudioState(_tmpAudioState);
        final int _tmpRedPacketState;
        _tmpRedPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.setRedPacketState(_tmpRedPacketState);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpImgFile;
        if (_cursor.isNull(_cursorIndexOfImgFile)) {
          _tmpImgFile = null;
        } else {
          _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
        }
        _result.setImgFile(_tmpImgFile);
        final String _tmpImgThumbFile;
        if (_cursor.isNull(_cursorIndexOfImgThumbFile)) {
          _tmpImgThumbFile = null;
        } else {
          _tmpImgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        }
        _result.setImgThumbFile(_tmpImgThumbFile);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _result.setAudioFile(_tmpAudioFile);
        final String _tmpVideoThumbFile;
        if (_cursor.isNull(_cursorIndexOfVideoThumbFile)) {
          _tmpVideoThumbFile = null;
        } else {
          _tmpVideoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        }
        _result.setVideoThumbFile(_tmpVideoThumbFile);
        final String _tmpVideoFile;
        if (_cursor.isNull(_cursorIndexOfVideoFile)) {
          _tmpVideoFile = null;
        } else {
          _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
        }
        _result.setVideoFile(_tmpVideoFile);
        final String _tmpRedPacketId;
        if (_cursor.isNull(_cursorIndexOfRedPacketId)) {
          _tmpRedPacketId = null;
        } else {
          _tmpRedPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        }
        _result.setRedPacketId(_tmpRedPacketId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.setShowTime(_tmpShowTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
      } else {
        // No match gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a chat item by msgId alone, ignoring uid and userId, on the caller's thread.
  @Override
  public ChatItemEntity getChatItemEntity(final String msgId) {
    // No ORDER BY: when more than one row has this msgId, which one the cursor returns first is
    // left to SQLite.
    final String _sql = "select `t_chat_items`.`id` AS `id`, `t_chat_items`.`msgId` AS `msgId`, `t_chat_items`.`uid` AS `uid`, `t_chat_items`.`userId` AS `userId`, `t_chat_items`.`itemType` AS `itemType`, `t_chat_items`.`direction` AS `direction`, `t_chat_items`.`msgType` AS `msgType`, `t_chat_items`.`msgContent` AS `msgContent`, `t_chat_items`.`status` AS `status`, `t_chat_items`.`readState` AS `readState`, `t_chat_items`.`audioState` AS `audioState`, `t_chat_items`.`redPacketState` AS `redPacketState`, `t_chat_items`.`text` AS `text`, `t_chat_items`.`imgFile` AS `imgFile`, `t_chat_items`.`imgThumbFile` AS `imgThumbFile`, `t_chat_items`.`audioFile` AS `audioFile`, `t_chat_items`.`videoThumbFile` AS `videoThumbFile`, `t_chat_items`.`videoFile` AS `videoFile`, `t_chat_items`.`redPacketId` AS `redPacketId`, `t_chat_items`.`progress` AS `progress`, `t_chat_items`.`showTime` AS `showTime`, `t_chat_items`.`logTime` AS `logTime` from t_chat_items where msgId = ?";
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
      // Moves to the first row if any; an empty result leaves the entity null.
      if (_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _result.msgId = null;
        } else {
          _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.uid = null;
        } else {
          _result.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _result.msgType = null;
        } else {
          _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        _result.setMsgContent(_tmpMsgContent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        _result.setReadState(_tmpReadState);
        final int _tmpAudioState;
        _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.setAudioState(_tmpAudioState);
        final int _tmpRedPacketState;
        _tmpRedPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.setRedPacketState(_tmpRedPacketState);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpImgFile;
        if (_cursor.isNull(_cursorIndexOfImgFile)) {
          _tmpImgFile = null;
        } else {
          _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
        }
        _result.setImgFile(_tmpImgFile);
        final String _tmpImgThumbFile;
        if (_cursor.isNull(_cursorIndexOfImgThumbFile)) {
          _tmpImgThumbFile = null;
        } else {
          _tmpImgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        }
        _result.setImgThumbFile(_tmpImgThumbFile);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _result.setAudioFile(_tmpAudioFile);
        final String _tmpVideoThumbFile;
        if (_cursor.isNull(_cursorIndexOfVideoThumbFile)) {
          _tmpVideoThumbFile = null;
        } else {
          _tmpVideoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        }
        _result.setVideoThumbFile(_tmpVideoThumbFile);
        final String _tmpVideoFile;
        if (_cursor.isNull(_cursorIndexOfVideoFile)) {
          _tmpVideoFile = null;
        } else {
          _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
        }
        _result.setVideoFile(_tmpVideoFile);
        final String _tmpRedPacketId;
        if (_cursor.isNull(_cursorIndexOfRedPacketId)) {
          _tmpRedPacketId = null;
        } else {
          _tmpRedPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        }
        _result.setRedPacketId(_tmpRedPacketId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.setShowTime(_tmpShowTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the chat item with the highest id for one uid and userId pair, or null when the pair
  // has none. For stored ids 3, 8 and 12 it returns the item with id 12.
  @Override
  public ChatItemEntity getLatestChatItemEntity(final String uid, final String userId) {
    // Descending id order with limit 1 lets SQLite return just the top row instead of the whole
    // conversation.
    final String _sql = "select `t_chat_items`.`id` AS `id`, `t_chat_items`.`msgId` AS `msgId`, `t_chat_items`.`uid` AS `uid`, `t_chat_items`.`userId` AS `userId`, `t_chat_items`.`itemType` AS `itemType`, `t_chat_items`.`direction` AS `direction`, `t_chat_items`.`msgType` AS `msgType`, `t_chat_items`.`msgContent` AS `msgContent`, `t_chat_items`.`status` AS `status`, `t_chat_items`.`readState` AS `readState`, `t_chat_items`.`audioState` AS `audioState`, `t_chat_items`.`redPacketState` AS `redPacketState`, `t_chat_items`.`text` AS `text`, `t_chat_items`.`imgFile` AS `imgFile`, `t_chat_items`.`imgThumbFile` AS `imgThumbFile`, `t_chat_items`.`audioFile` AS `audioFile`, `t_chat_items`.`videoThumbFile` AS `videoThumbFile`, `t_chat_items`.`videoFile` AS `videoFile`, `t_chat_items`.`redPacketId` AS `redPacketId`, `t_chat_items`.`progress` AS `progress`, `t_chat_items`.`showTime` AS `showTime`, `t_chat_items`.`logTime` AS `logTime` from t_chat_items where uid = ? and userId = ? order by id desc limit 1";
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
      // With limit 1 the cursor holds at most one row, so moveToFirst alone decides between an
      // entity and null.
      if (_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _result.msgId = null;
        } else {
          _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.uid = null;
        } else {
          _result.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.setItemType(_tmpItemType);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _result.msgType = null;
        } else {
          _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        _result.setMsgContent(_tmpMsgContent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        _result.setReadState(_tmpReadState);
        final int _tmpAudioState;
        _tmpAudioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.setAudioState(_tmpAudioState);
        final int _tmpRedPacketState;
        _tmpRedPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.setRedPacketState(_tmpRedPacketState);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpImgFile;
        if (_cursor.isNull(_cursorIndexOfImgFile)) {
          _tmpImgFile = null;
        } else {
          _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
        }
        _result.setImgFile(_tmpImgFile);
        final String _tmpImgThumbFile;
        if (_cursor.isNull(_cursorIndexOfImgThumbFile)) {
          _tmpImgThumbFile = null;
        } else {
          _tmpImgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        }
        _result.setImgThumbFile(_tmpImgThumbFile);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _result.setAudioFile(_tmpAudioFile);
        final String _tmpVideoThumbFile;
        if (_cursor.isNull(_cursorIndexOfVideoThumbFile)) {
          _tmpVideoThumbFile = null;
        } else {
          _tmpVideoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        }
        _result.setVideoThumbFile(_tmpVideoThumbFile);
        final String _tmpVideoFile;
        if (_cursor.isNull(_cursorIndexOfVideoFile)) {
          _tmpVideoFile = null;
        } else {
          _tmpVideoFile = _cursor.getString(_cursorIndexOfVideoFile);
        }
        _result.setVideoFile(_tmpVideoFile);
        final String _tmpRedPacketId;
        if (_cursor.isNull(_cursorIndexOfRedPacketId)) {
          _tmpRedPacketId = null;
        } else {
          _tmpRedPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        }
        _result.setRedPacketId(_tmpRedPacketId);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _result.setShowTime(_tmpShowTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the attributes of one uid and userId pair, or null while none are stored, and rereads
  // them whenever t_chat_attrs changes.
  @Override
  public LiveData<ChatAttrEntity> loadChatAttrEntity(final String uid, final String userId) {
    final String _sql = "select `t_chat_attrs`.`uid` AS `uid`, `t_chat_attrs`.`userId` AS `userId`, `t_chat_attrs`.`background` AS `background`, `t_chat_attrs`.`buyReminder` AS `buyReminder`, `t_chat_attrs`.`logTime` AS `logTime` from t_chat_attrs where uid = ? and userId = ?";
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
    // Only the attributes table is watched, so chat items or conversations changing do not re-emit
    // this value.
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
          if (_cursor.moveToFirst()) {
            _result = new ChatAttrEntity();
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _result.uid = null;
            } else {
              _result.uid = _cursor.getString(_cursorIndexOfUid);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _result.setBackground(_tmpBackground);
            // The stored integer becomes a boolean by comparing with 0: 0 reads as false and any
            // other value, 1 or otherwise, reads as true.
            final boolean _tmpBuyReminder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBuyReminder);
            _tmpBuyReminder = _tmp != 0;
            _result.setBuyReminder(_tmpBuyReminder);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.setLogTime(_tmpLogTime);
          } else {
            // An absent row gives null rather than an entity with default values.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object only when this callable is collected, since each rerun of the
      // LiveData needs it still bound to the same uid and userId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of loadChatAttrEntity: same SQL and mapping, run once on the caller's thread,
  // returning null when no attributes are stored for the pair.
  @Override
  public ChatAttrEntity getChatAttrEntity(final String uid, final String userId) {
    final String _sql = "select `t_chat_attrs`.`uid` AS `uid`, `t_chat_attrs`.`userId` AS `userId`, `t_chat_attrs`.`background` AS `background`, `t_chat_attrs`.`buyReminder` AS `buyReminder`, `t_chat_attrs`.`logTime` AS `logTime` from t_chat_attrs where uid = ? and userId = ?";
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
      if (_cursor.moveToFirst()) {
        _result = new ChatAttrEntity();
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.uid = null;
        } else {
          _result.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        _result.setBackground(_tmpBackground);
        final boolean _tmpBuyReminder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBuyReminder);
        // Same non-zero test as the LiveData reader, so both paths agree on what true means.
        _tmpBuyReminder = _tmp != 0;
        _result.setBuyReminder(_tmpBuyReminder);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed before the statement is released back to the pool, on every path, including
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
