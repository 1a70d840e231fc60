/*
 * Maps user-related entity objects onto SQLite rows through Room's statement adapters, with one
 * adapter per entity type and per kind of write. The constructor receives the RoomDatabase and
 * builds every adapter up front. Insertion adapters write whole rows with INSERT OR REPLACE.
 * Deletion adapters remove the row whose key columns match the entity, and update adapters rewrite
 * a matched row with UPDATE OR REPLACE. Each adapter pairs the SQL from createQuery with a bind
 * method that fills the numbered placeholders from the entity's fields, in the same order as the
 * column list. All adapters share the one database handle kept in __db.
 */
package com.evtemex.happysex.repository.db.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity;
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity;
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity;
import com.evtemex.happysex.repository.db.entity.MyInfoEntity;
import com.evtemex.happysex.repository.db.entity.MyStatEntity;
import com.evtemex.happysex.repository.db.entity.MyStatusEntity;
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity;
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity;
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity;
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity;
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity;
import com.evtemex.happysex.repository.db.entity.UserInfoEntity;
import com.evtemex.happysex.repository.db.entity.UserItemEntity;
import com.evtemex.happysex.repository.db.entity.UserListItemEntity;
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity;
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity;

/**
 * Implements UserDao by holding a ready adapter for each supported write. The adapters are final
 * and assigned once in the constructor, so an instance stays tied for its whole life to the
 * RoomDatabase it was created with. No adapter can be pointed at another database later.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database handle given to every adapter's constructor. Each adapter compiles and runs its
   * statements against this one handle, so it is the single connection point for all writes made
   * through this class.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters. Through Room, an insert call acquires the adapter's cached statement, runs
   * bind for the entity and executes it. Because the SQL uses INSERT OR REPLACE, a row that
   * already holds the same key is replaced instead of raising a constraint error, so repeated
   * inserts of one entity are idempotent.
   */
  private final EntityInsertionAdapter<MyInfoEntity> __insertionAdapterOfMyInfoEntity;

  private final EntityInsertionAdapter<MyStatEntity> __insertionAdapterOfMyStatEntity;

  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  private final EntityInsertionAdapter<UserSimpleInfoEntity> __insertionAdapterOfUserSimpleInfoEntity;

  private final EntityInsertionAdapter<UserItemEntity> __insertionAdapterOfUserItemEntity;

  private final EntityInsertionAdapter<VisitorItemEntity> __insertionAdapterOfVisitorItemEntity;

  private final EntityInsertionAdapter<MyStatusEntity> __insertionAdapterOfMyStatusEntity;

  private final EntityInsertionAdapter<UserListItemEntity> __insertionAdapterOfUserListItemEntity;

  private final EntityInsertionAdapter<NearbyUserItemEntity> __insertionAdapterOfNearbyUserItemEntity;

  private final EntityInsertionAdapter<FollowerItemEntity> __insertionAdapterOfFollowerItemEntity;

  private final EntityInsertionAdapter<KFUserItemEntity> __insertionAdapterOfKFUserItemEntity;

  private final EntityInsertionAdapter<RecommendUserItemEntity> __insertionAdapterOfRecommendUserItemEntity;

  private final EntityInsertionAdapter<NewUserItemEntity> __insertionAdapterOfNewUserItemEntity;

  private final EntityInsertionAdapter<SameCityUserItemEntity> __insertionAdapterOfSameCityUserItemEntity;

  private final EntityInsertionAdapter<HiGroupItemEntity> __insertionAdapterOfHiGroupItemEntity;

  private final EntityInsertionAdapter<FeaturedUserItemEntity> __insertionAdapterOfFeaturedUserItemEntity;

  private final EntityInsertionAdapter<PhotoUserEntity> __insertionAdapterOfPhotoUserEntity;

  /**
   * Deletion adapters bind only the key columns of an entity and ignore every other field. An
   * entity with just its key values set is therefore enough to remove a row. A key that matches no
   * row makes the delete affect zero rows rather than fail.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __deletionAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter<VisitorItemEntity> __deletionAdapterOfVisitorItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __deletionAdapterOfUserListItemEntity;

  private final EntityDeletionOrUpdateAdapter<NearbyUserItemEntity> __deletionAdapterOfNearbyUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowerItemEntity> __deletionAdapterOfFollowerItemEntity;

  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __deletionAdapterOfKFUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendUserItemEntity> __deletionAdapterOfRecommendUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<NewUserItemEntity> __deletionAdapterOfNewUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __deletionAdapterOfSameCityUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __deletionAdapterOfHiGroupItemEntity;

  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __deletionAdapterOfFeaturedUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<PhotoUserEntity> __deletionAdapterOfPhotoUserEntity;

  /**
   * Update adapters rewrite every column of an existing row picked by its key. The key fields are
   * bound twice, once into SET and once into WHERE, so each statement has the column count plus
   * the key count as placeholders. Unlike the insertion adapters, they never create a row when
   * none matches.
   */
  private final EntityDeletionOrUpdateAdapter<MyInfoEntity> __updateAdapterOfMyInfoEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatEntity> __updateAdapterOfMyStatEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __updateAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity> __updateAdapterOfUserSimpleInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserItemEntity> __updateAdapterOfUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatusEntity> __updateAdapterOfMyStatusEntity;

  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __updateAdapterOfUserListItemEntity;

  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __updateAdapterOfKFUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendUserItemEntity> __updateAdapterOfRecommendUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<NewUserItemEntity> __updateAdapterOfNewUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __updateAdapterOfSameCityUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __updateAdapterOfHiGroupItemEntity;

  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __updateAdapterOfFeaturedUserItemEntity;

  /**
   * Builds all adapters eagerly, but each anonymous subclass only overrides createQuery and bind.
   * Room calls these when a statement is first acquired, so construction itself runs no SQL. In
   * every bind, placeholder indexes start at 1 and must follow the column order of the SQL
   * returned by the same adapter; otherwise values land in the wrong columns with no error.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes a t_my_info row of 28 columns. The update adapter for this table matches rows on uid,
    // so a second insert for the same uid overwrites the earlier row in full. Columns whose fields
    // are null are reset to NULL rather than kept.
    __insertionAdapterOfMyInfoEntity = new EntityInsertionAdapter<MyInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers: uid is ?1, mobile ?2, and so on
        // through roleCode at ?28. Adding a column means adding a placeholder here and a bind call
        // at the same position below.
        return "INSERT OR REPLACE INTO `t_my_info` (`uid`,`mobile`,`nickname`,`avatar`,`avatarThumb`,`background`,`approve`,`gender`,`birthday`,`bodyHeight`,`wx`,`qq`,`tags`,`signText`,`signAudioUrl`,`signAudioDur`,`location`,`vipLevel`,`vip`,`verification`,`giftCount`,`followingCount`,`followerCount`,`visitorCount`,`authVideoUrl`,`authVideoThumbUrl`,`authVideoDur`,`roleCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 28 placeholders. Strings and values whose getters are null-checked become SQL
      // NULL through bindNull. Values read without a check are bound as the getters return them.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyInfoEntity value) {
        // uid is read from the field directly rather than through a getter. A null uid is stored
        // as NULL, and such a row can never be matched by a `uid` = ? lookup, because NULL
        // compares equal to nothing in SQL.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getAvatarThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarThumb());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackground());
        }
        // approve is written as an integer through bindLong, or as NULL when the getter returns
        // null. The column can therefore hold three states: a number, zero, or no value.
        if (value.getApprove() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getApprove());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        // birthday and bodyHeight go in through bindLong with no null branch. Whatever number the
        // entity carries, including 0, is stored, so 0 here cannot be told apart from a real zero
        // value.
        stmt.bindLong(9, value.getBirthday());
        stmt.bindLong(10, value.getBodyHeight());
        if (value.getWx() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWx());
        }
        if (value.getQq() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQq());
        }
        if (value.getTags() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSignText());
        }
        if (value.getSignAudioUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSignAudioUrl());
        }
        stmt.bindLong(16, value.getSignAudioDur());
        if (value.getLocation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocation());
        }
        // vipLevel is null-checked in this table, so an unknown level is kept as NULL instead of
        // being collapsed to 0.
        if (value.getVipLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getVipLevel());
        }
        // SQLite has no boolean type, so vip is stored as 1 for true and 0 for false. Anything
        // reading the vip column must compare against these integers.
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.getVerification() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVerification());
        }
        // giftCount is nullable here, while the three counters that follow are bound directly. A
        // missing gift count stays NULL, but the other counts are always written as numbers.
        if (value.getGiftCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getGiftCount());
        }
        stmt.bindLong(22, value.getFollowingCount());
        stmt.bindLong(23, value.getFollowerCount());
        stmt.bindLong(24, value.getVisitorCount());
        if (value.getAuthVideoUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuthVideoUrl());
        }
        if (value.getAuthVideoThumbUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthVideoThumbUrl());
        }
        // authVideoDur stays at ?27 so it lines up with its name in the column list. roleCode, the
        // last column, takes ?28.
        stmt.bindLong(27, value.getAuthVideoDur());
        if (value.getRoleCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRoleCode());
        }
      }
    };
    // Writes a t_my_stat row of five columns. It shares counter names with t_my_info, but this
    // statement touches only t_my_stat, so the two tables are kept in step only if both adapters
    // are called.
    __insertionAdapterOfMyStatEntity = new EntityInsertionAdapter<MyStatEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_my_stat` (`uid`,`giftCount`,`followingCount`,`followerCount`,`visitorCount`) VALUES (?,?,?,?,?)";
      }

      // Binds uid at ?1, then the nullable giftCount, then three counters with bindLong. For
      // example, counts of 3, 10 and 7 fill ?3, ?4 and ?5 in following, follower and visitor
      // order.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.getGiftCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGiftCount());
        }
        stmt.bindLong(3, value.getFollowingCount());
        stmt.bindLong(4, value.getFollowerCount());
        stmt.bindLong(5, value.getVisitorCount());
      }
    };
    // Writes a t_user_info row of 40 columns. The delete and update adapters for this table match
    // on userId rather than uid, so inserting the same userId again replaces the whole row,
    // including uid.
    __insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // userId leads the list as ?1 and uid follows as ?2. The 40 column names must line up one
        // to one with the 40 placeholders in VALUES.
        return "INSERT OR REPLACE INTO `t_user_info` (`userId`,`uid`,`nickname`,`gender`,`birthday`,`bodyHeight`,`portrait`,`portraitThumb`,`background`,`tags`,`location`,`role`,`friend`,`black`,`phoneApprove`,`vipLevel`,`photos`,`photoList`,`photoCount`,`privatePhotos`,`privPhotoCount`,`wxCard`,`attention`,`signText`,`signAudioUrl`,`signAudioDur`,`wx`,`qq`,`verification`,`vip`,`chatFee`,`activeCount`,`lastTime`,`dist`,`lastVideoId`,`lastVideoUrl`,`authVideoUrl`,`authVideoThumbUrl`,`authVideoDur`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Reads some strings through fields (userId, nickname, portrait, portraitThumb) and others
      // through getters. Either way, each string is null-checked before it is bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        // uid is read through getUid here, while userId on the line above is a field. A null uid
        // becomes NULL, which is allowed because uid is not the key of this table.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        // birthday and bodyHeight are bound as plain integers at ?5 and ?6, with no null case, so
        // a user without these values still gets numbers stored.
        stmt.bindLong(5, value.getBirthday());
        stmt.bindLong(6, value.getBodyHeight());
        if (value.portrait == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.portrait);
        }
        if (value.portraitThumb == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.portraitThumb);
        }
        if (value.getBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackground());
        }
        if (value.getTags() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTags());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation());
        }
        if (value.getRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRole());
        }
        // friend, black and phoneApprove are each turned into 1 or 0 and bound at ?13, ?14 and ?15
        // in that order. Swapping two of these lines would silently swap the stored flags.
        final int _tmp;
        _tmp = value.getFriend() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBlack() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPhoneApprove() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        // vipLevel is bound without a null branch in this table. The t_my_info adapter, by
        // contrast, keeps a null level as NULL.
        stmt.bindLong(16, value.getVipLevel());
        if (value.getPhotos() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhotos());
        }
        if (value.getPhotoList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhotoList());
        }
        // photoCount and privPhotoCount are integers at ?19 and ?21, with the nullable
        // privatePhotos string between them at ?20.
        stmt.bindLong(19, value.getPhotoCount());
        if (value.getPrivatePhotos() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrivatePhotos());
        }
        stmt.bindLong(21, value.getPrivPhotoCount());
        // wxCard is written through bindLong, so the column stores a number rather than a string
        // or a 1/0 conversion of a boolean.
        stmt.bindLong(22, value.getWxCard());
        final int _tmp_3;
        // attention is a boolean stored as 1 or 0 at ?23, next to the signature fields that
        // follow.
        _tmp_3 = value.getAttention() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getSignText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSignText());
        }
        if (value.getSignAudioUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSignAudioUrl());
        }
        stmt.bindLong(26, value.getSignAudioDur());
        if (value.getWx() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWx());
        }
        if (value.getQq() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getQq());
        }
        if (value.getVerification() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVerification());
        }
        // vip is turned into 1 or 0 at ?30. chatFee, activeCount and lastTime are then bound
        // directly as integers at ?31 to ?33.
        final int _tmp_4;
        _tmp_4 = value.getVip() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        stmt.bindLong(31, value.getChatFee());
        stmt.bindLong(32, value.getActiveCount());
        stmt.bindLong(33, value.getLastTime());
        // dist is the only value in this row written with bindDouble, so fractional values
        // survive. For example, 2.75 is stored as 2.75 rather than truncated to 2.
        stmt.bindDouble(34, value.getDist());
        if (value.getLastVideoId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLastVideoId());
        }
        if (value.getLastVideoUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLastVideoUrl());
        }
        if (value.getAuthVideoUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAuthVideoUrl());
        }
        if (value.getAuthVideoThumbUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAuthVideoThumbUrl());
        }
        // authVideoDur and logTime close the row at ?39 and ?40. The column list has 40 entries,
        // so the last index used must be exactly 40.
        stmt.bindLong(39, value.getAuthVideoDur());
        stmt.bindLong(40, value.getLogTime());
      }
    };
    // Writes a four-column t_user_simple_info row: userId, nickname, gender and portrait. A
    // repeated userId replaces the stored row.
    __insertionAdapterOfUserSimpleInfoEntity = new EntityInsertionAdapter<UserSimpleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_simple_info` (`userId`,`nickname`,`gender`,`portrait`) VALUES (?,?,?,?)";
      }

      // userId comes from the field and the other three strings from getters. Any of them may be
      // null and then become NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserSimpleInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPortrait());
        }
      }
    };
    // Writes a t_user_item row of five columns. userId, nickname and imgUrl are read from fields,
    // gender through its getter, and logTime is bound as an integer.
    __insertionAdapterOfUserItemEntity = new EntityInsertionAdapter<UserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_item` (`userId`,`nickname`,`imgUrl`,`gender`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        // logTime is bound without a null check, so every stored row carries a number in this
        // column.
        stmt.bindLong(5, value.getLogTime());
      }
    };
    // Writes a t_user_visitors row. The matching delete adapter uses uid and userId together, so
    // the same userId can appear once for each distinct uid.
    __insertionAdapterOfVisitorItemEntity = new EntityInsertionAdapter<VisitorItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_visitors` (`uid`,`userId`,`type`,`nickname`,`avatar`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorItemEntity value) {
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
        // type is bound as an integer here, with no null branch.
        stmt.bindLong(3, value.getType());
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getLogTime());
      }
    };
    // Writes a t_my_status row: uid followed by ten status values, all bound with bindLong. A
    // repeated uid overwrites every status at once.
    __insertionAdapterOfMyStatusEntity = new EntityInsertionAdapter<MyStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_my_status` (`uid`,`visitorStatus`,`photoCommentStatus`,`privatePhotoCommentStatus`,`articleStatus`,`versionStatus`,`userActiveStatus`,`myActiveStatus`,`activityStatus`,`hiStatus`,`giftStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatusEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        // Status values fill ?2 to ?11 in the order of the column list. Each one is written as a
        // number, so there is no NULL state for any status.
        stmt.bindLong(2, value.getVisitorStatus());
        stmt.bindLong(3, value.getPhotoCommentStatus());
        stmt.bindLong(4, value.getPrivatePhotoCommentStatus());
        stmt.bindLong(5, value.getArticleStatus());
        stmt.bindLong(6, value.getVersionStatus());
        stmt.bindLong(7, value.getUserActiveStatus());
        stmt.bindLong(8, value.getMyActiveStatus());
        stmt.bindLong(9, value.getActivityStatus());
        stmt.bindLong(10, value.getHiStatus());
        stmt.bindLong(11, value.getGiftStatus());
      }
    };
    // Writes a t_user_list row of 18 columns. The delete and update adapters identify a row by
    // uid, userId and tag together, so (u1, a, x) and (u1, a, y) are separate rows, and inserting
    // (u1, a, x) again replaces only the first.
    __insertionAdapterOfUserListItemEntity = new EntityInsertionAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_list` (`uid`,`userId`,`tag`,`nickname`,`vipLevel`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`sortValue`,`vip`,`verification`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItemEntity value) {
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
        // tag is part of the row's identity. A null tag is stored as NULL, and that row can then
        // never be matched by the three-column delete or update.
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        stmt.bindLong(5, value.getVipLevel());
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        stmt.bindLong(7, value.getBodyHeight());
        if (value.getHeadImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeadImg());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignText());
        }
        // audioSign is stored as 1 or 0 at ?11. blackList, birthday and sortValue then follow as
        // plain integers.
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        // blackList is bound with bindLong directly rather than converted from a boolean, so it
        // keeps whatever integer the entity holds.
        stmt.bindLong(13, value.getBlackList());
        stmt.bindLong(14, value.getBirthday());
        stmt.bindLong(15, value.getSortValue());
        final int _tmp_1;
        // vip becomes 1 or 0 at ?16. verification, at ?17, is a nullable string.
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVerification());
        }
        stmt.bindLong(18, value.getLogTime());
      }
    };
    // Writes a t_nearby_user_item row of seven columns, identified by uid and userId. dist is
    // written as a double at ?7.
    __insertionAdapterOfNearbyUserItemEntity = new EntityInsertionAdapter<NearbyUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_nearby_user_item` (`uid`,`userId`,`nickname`,`headImg`,`tags`,`signText`,`dist`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUserItemEntity value) {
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
        if (value.getHeadImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadImg());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignText());
        }
        stmt.bindDouble(7, value.getDist());
      }
    };
    // Writes a t_follower_list row of 11 columns, identified by uid and userId, with logTime last
    // at ?11.
    __insertionAdapterOfFollowerItemEntity = new EntityInsertionAdapter<FollowerItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_follower_list` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`tags`,`signText`,`location`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBirthday());
        // bodyHeight is null-checked in this table and may be stored as NULL. In t_user_list and
        // t_user_info it is always written as a number.
        if (value.getBodyHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBodyHeight());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadImg());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignText());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getLogTime());
      }
    };
    // Writes a t_kf_user_item row with the same five columns as t_user_item, but into its own
    // table. A repeated userId replaces the row.
    __insertionAdapterOfKFUserItemEntity = new EntityInsertionAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_kf_user_item` (`userId`,`nickname`,`imgUrl`,`gender`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getLogTime());
      }
    };
    // Writes a t_recommend_users row of 17 columns, identified by uid and userId.
    __insertionAdapterOfRecommendUserItemEntity = new EntityInsertionAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_recommend_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`value`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendUserItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBodyHeight());
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getBirthday());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVerification());
        }
        // value, logTime and onlineTime are the final three integers, at ?15, ?16 and ?17.
        stmt.bindLong(15, value.getValue());
        stmt.bindLong(16, value.getLogTime());
        stmt.bindLong(17, value.getOnlineTime());
      }
    };
    // Writes a t_new_users row of 16 columns. The layout matches t_recommend_users except that
    // there is no value column, so logTime moves to ?15 and onlineTime to ?16.
    __insertionAdapterOfNewUserItemEntity = new EntityInsertionAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_new_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewUserItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBodyHeight());
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getBirthday());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVerification());
        }
        stmt.bindLong(15, value.getLogTime());
        stmt.bindLong(16, value.getOnlineTime());
      }
    };
    // Writes a t_same_city_users row of 20 columns, identified by uid and userId. It adds
    // province, cityCode, cityName and dist to the layout used for new users.
    __insertionAdapterOfSameCityUserItemEntity = new EntityInsertionAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_same_city_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`province`,`cityCode`,`cityName`,`dist`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SameCityUserItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBodyHeight());
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getBirthday());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVerification());
        }
        // province, cityCode and cityName are nullable strings at ?15 to ?17. cityCode is bound as
        // text, not as a number.
        if (value.getProvince() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvince());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCityName());
        }
        // dist is written as a double at ?18, ahead of logTime and onlineTime at ?19 and ?20.
        stmt.bindDouble(18, value.getDist());
        stmt.bindLong(19, value.getLogTime());
        stmt.bindLong(20, value.getOnlineTime());
      }
    };
    // Writes a t_hi_group_users row of ten columns, identified by uid and userId.
    __insertionAdapterOfHiGroupItemEntity = new EntityInsertionAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_hi_group_users` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`sort`,`type`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiGroupItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBirthday());
        // bodyHeight here is nullable, as in the follower table.
        if (value.getBodyHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBodyHeight());
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        // sort is a plain integer at ?8. type, at ?9, is a nullable string in this table, whereas
        // the visitor table binds its type as an integer.
        stmt.bindLong(8, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        stmt.bindLong(10, value.getLogTime());
      }
    };
    // Writes a t_featured_users row of 18 columns, identified by uid and userId. This table names
    // its columns height and verified, not bodyHeight and verification, and reads gender from a
    // field instead of a getter.
    __insertionAdapterOfFeaturedUserItemEntity = new EntityInsertionAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_featured_users` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`height`,`headImg`,`headThumbImg`,`tags`,`signText`,`location`,`blackList`,`vip`,`verified`,`value`,`onlineTime`,`videoAuth`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.getBirthday());
        stmt.bindLong(6, value.getHeight());
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.headThumbImg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headThumbImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignText());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation());
        }
        stmt.bindLong(12, value.getBlackList());
        // vip, verified and videoAuth are each stored as 1 or 0, at ?13, ?14 and ?17. value and
        // onlineTime sit between them as plain integers.
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVerified() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getValue());
        stmt.bindLong(16, value.getOnlineTime());
        final int _tmp_2;
        _tmp_2 = value.getVideoAuth() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getLogTime());
      }
    };
    // Writes a t_photo_user row of 12 columns. userId comes first and is the column the delete
    // adapter matches on, so a repeated userId replaces the row.
    __insertionAdapterOfPhotoUserEntity = new EntityInsertionAdapter<PhotoUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_photo_user` (`userId`,`uid`,`gender`,`nickname`,`headImgThumb`,`vip`,`photoUrl`,`photoThumbUrl`,`photoCount`,`accessCount`,`blackList`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoUserEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getHeadImgThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImgThumb());
        }
        // vip is bound with bindLong directly in this table rather than converted from a boolean,
        // so it stores the integer the entity carries.
        stmt.bindLong(6, value.getVip());
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoUrl());
        }
        if (value.getPhotoThumbUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoThumbUrl());
        }
        // photoCount, accessCount, blackList and logTime fill ?9 to ?12 as integers, with no null
        // branches.
        stmt.bindLong(9, value.getPhotoCount());
        stmt.bindLong(10, value.getAccessCount());
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getLogTime());
      }
    };
    // Deletes a t_user_info row by userId alone. The entity's other fields, uid included, play no
    // part in choosing the row.
    __deletionAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // If userId is null, the bound NULL makes `userId` = NULL false for every row, so nothing
        // is deleted and the affected-row count is 0.
        return "DELETE FROM `t_user_info` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Deletes a t_user_visitors row only when both uid and userId match. For example, deleting
    // (u1, a) leaves (u2, a) in place.
    __deletionAdapterOfVisitorItemEntity = new EntityDeletionOrUpdateAdapter<VisitorItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user_visitors` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binding order follows the WHERE clause, with uid at ?1 and userId at ?2. Swapping them
      // would compare each value against the other column.
      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorItemEntity value) {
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
    // Deletes a t_user_list row only when uid, userId and tag all match. For example, deleting
    // (u1, a, x) leaves (u1, a, y) untouched.
    __deletionAdapterOfUserListItemEntity = new EntityDeletionOrUpdateAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user_list` WHERE `uid` = ? AND `userId` = ? AND `tag` = ?";
      }

      // Binds the three key columns in WHERE order. Because a null tag binds NULL, rows stored
      // with a null tag cannot be removed through this adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItemEntity value) {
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
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
      }
    };
    // Deletes a t_nearby_user_item row by uid and userId, ignoring nickname, dist and the other
    // fields.
    __deletionAdapterOfNearbyUserItemEntity = new EntityDeletionOrUpdateAdapter<NearbyUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_nearby_user_item` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUserItemEntity value) {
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
    // Deletes a t_follower_list row when uid and userId both match. A null in either key field
    // makes the delete affect zero rows.
    __deletionAdapterOfFollowerItemEntity = new EntityDeletionOrUpdateAdapter<FollowerItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_follower_list` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerItemEntity value) {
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
    // Deletes a t_kf_user_item row by userId alone. nickname, imgUrl, gender and logTime are not
    // read.
    __deletionAdapterOfKFUserItemEntity = new EntityDeletionOrUpdateAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_kf_user_item` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Deletes a t_recommend_users row matched on uid and userId.
    __deletionAdapterOfRecommendUserItemEntity = new EntityDeletionOrUpdateAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_recommend_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendUserItemEntity value) {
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
    // Deletes a t_new_users row matched on uid and userId. As with the other two-key deletions, a
    // row with the same userId under another uid survives.
    __deletionAdapterOfNewUserItemEntity = new EntityDeletionOrUpdateAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_new_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewUserItemEntity value) {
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
    // Deletes a t_same_city_users row matched on uid and userId. The city fields play no part in
    // the match.
    __deletionAdapterOfSameCityUserItemEntity = new EntityDeletionOrUpdateAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_same_city_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SameCityUserItemEntity value) {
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
    // Deletes a t_hi_group_users row matched on uid and userId.
    __deletionAdapterOfHiGroupItemEntity = new EntityDeletionOrUpdateAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_hi_group_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiGroupItemEntity value) {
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
    // Deletes a t_featured_users row matched on uid and userId.
    __deletionAdapterOfFeaturedUserItemEntity = new EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_featured_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedUserItemEntity value) {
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
    // Deletes a t_photo_user row by userId alone, even though the row also stores uid.
    __deletionAdapterOfPhotoUserEntity = new EntityDeletionOrUpdateAdapter<PhotoUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_photo_user` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoUserEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Rewrites a t_my_info row found by uid. The statement has 29 placeholders: 28 for SET and one
    // more for the WHERE uid.
    __updateAdapterOfMyInfoEntity = new EntityDeletionOrUpdateAdapter<MyInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE only takes effect if the new values collide with a uniqueness constraint.
        // Since uid is set to the same value it is matched on, the key itself never causes such a
        // collision.
        return "UPDATE OR REPLACE `t_my_info` SET `uid` = ?,`mobile` = ?,`nickname` = ?,`avatar` = ?,`avatarThumb` = ?,`background` = ?,`approve` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`wx` = ?,`qq` = ?,`tags` = ?,`signText` = ?,`signAudioUrl` = ?,`signAudioDur` = ?,`location` = ?,`vipLevel` = ?,`vip` = ?,`verification` = ?,`giftCount` = ?,`followingCount` = ?,`followerCount` = ?,`visitorCount` = ?,`authVideoUrl` = ?,`authVideoThumbUrl` = ?,`authVideoDur` = ?,`roleCode` = ? WHERE `uid` = ?";
      }

      // Places are bound exactly as in the insertion adapter for ?1 to ?28. Only the trailing
      // WHERE key at ?29 is added.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyInfoEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getAvatarThumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarThumb());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackground());
        }
        if (value.getApprove() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getApprove());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        stmt.bindLong(9, value.getBirthday());
        stmt.bindLong(10, value.getBodyHeight());
        if (value.getWx() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWx());
        }
        if (value.getQq() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQq());
        }
        if (value.getTags() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSignText());
        }
        if (value.getSignAudioUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSignAudioUrl());
        }
        stmt.bindLong(16, value.getSignAudioDur());
        if (value.getLocation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocation());
        }
        if (value.getVipLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getVipLevel());
        }
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.getVerification() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVerification());
        }
        if (value.getGiftCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getGiftCount());
        }
        stmt.bindLong(22, value.getFollowingCount());
        stmt.bindLong(23, value.getFollowerCount());
        stmt.bindLong(24, value.getVisitorCount());
        if (value.getAuthVideoUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuthVideoUrl());
        }
        if (value.getAuthVideoThumbUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthVideoThumbUrl());
        }
        stmt.bindLong(27, value.getAuthVideoDur());
        if (value.getRoleCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRoleCode());
        }
        // uid is bound a second time for the WHERE clause. If it is null, no row matches and the
        // update changes nothing.
        if (value.uid == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.uid);
        }
      }
    };
    // Rewrites a t_my_stat row found by uid, using six placeholders: five for SET and one for
    // WHERE.
    __updateAdapterOfMyStatEntity = new EntityDeletionOrUpdateAdapter<MyStatEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_my_stat` SET `uid` = ?,`giftCount` = ?,`followingCount` = ?,`followerCount` = ?,`visitorCount` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.getGiftCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGiftCount());
        }
        stmt.bindLong(3, value.getFollowingCount());
        stmt.bindLong(4, value.getFollowerCount());
        stmt.bindLong(5, value.getVisitorCount());
        // The WHERE uid takes ?6. An update for a uid that has no row writes nothing, unlike the
        // insertion adapter, which would create the row.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
      }
    };
    // Rewrites a t_user_info row found by userId, using 41 placeholders: 40 for SET and one for
    // WHERE.
    __updateAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_info` SET `userId` = ?,`uid` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`portrait` = ?,`portraitThumb` = ?,`background` = ?,`tags` = ?,`location` = ?,`role` = ?,`friend` = ?,`black` = ?,`phoneApprove` = ?,`vipLevel` = ?,`photos` = ?,`photoList` = ?,`photoCount` = ?,`privatePhotos` = ?,`privPhotoCount` = ?,`wxCard` = ?,`attention` = ?,`signText` = ?,`signAudioUrl` = ?,`signAudioDur` = ?,`wx` = ?,`qq` = ?,`verification` = ?,`vip` = ?,`chatFee` = ?,`activeCount` = ?,`lastTime` = ?,`dist` = ?,`lastVideoId` = ?,`lastVideoUrl` = ?,`authVideoUrl` = ?,`authVideoThumbUrl` = ?,`authVideoDur` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      // ?1 to ?40 repeat the insertion adapter's bindings one for one. Any column added to one
      // adapter has to be added to the other at the same index.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBirthday());
        stmt.bindLong(6, value.getBodyHeight());
        if (value.portrait == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.portrait);
        }
        if (value.portraitThumb == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.portraitThumb);
        }
        if (value.getBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackground());
        }
        if (value.getTags() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTags());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation());
        }
        if (value.getRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRole());
        }
        final int _tmp;
        _tmp = value.getFriend() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBlack() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPhoneApprove() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getVipLevel());
        if (value.getPhotos() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhotos());
        }
        if (value.getPhotoList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhotoList());
        }
        stmt.bindLong(19, value.getPhotoCount());
        if (value.getPrivatePhotos() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrivatePhotos());
        }
        stmt.bindLong(21, value.getPrivPhotoCount());
        stmt.bindLong(22, value.getWxCard());
        final int _tmp_3;
        _tmp_3 = value.getAttention() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getSignText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSignText());
        }
        if (value.getSignAudioUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSignAudioUrl());
        }
        stmt.bindLong(26, value.getSignAudioDur());
        if (value.getWx() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWx());
        }
        if (value.getQq() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getQq());
        }
        if (value.getVerification() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVerification());
        }
        final int _tmp_4;
        _tmp_4 = value.getVip() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        stmt.bindLong(31, value.getChatFee());
        stmt.bindLong(32, value.getActiveCount());
        stmt.bindLong(33, value.getLastTime());
        stmt.bindDouble(34, value.getDist());
        if (value.getLastVideoId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLastVideoId());
        }
        if (value.getLastVideoUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLastVideoUrl());
        }
        if (value.getAuthVideoUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAuthVideoUrl());
        }
        if (value.getAuthVideoThumbUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAuthVideoThumbUrl());
        }
        stmt.bindLong(39, value.getAuthVideoDur());
        stmt.bindLong(40, value.getLogTime());
        // userId is bound again at ?41 for the WHERE clause. A row whose stored userId differs
        // from the entity's field is not touched.
        if (value.userId == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.userId);
        }
      }
    };
    // Rewrites a t_user_simple_info row found by userId, using five placeholders: four for SET and
    // one for WHERE.
    __updateAdapterOfUserSimpleInfoEntity = new EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_simple_info` SET `userId` = ?,`nickname` = ?,`gender` = ?,`portrait` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSimpleInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPortrait());
        }
        // userId is rebound at ?5 so that the WHERE clause targets the same row whose userId the
        // SET keeps unchanged.
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
      }
    };
    // Rewrites a t_user_item row found by userId, using six placeholders, with logTime at ?5 and
    // the WHERE key at ?6.
    __updateAdapterOfUserItemEntity = new EntityDeletionOrUpdateAdapter<UserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_item` SET `userId` = ?,`nickname` = ?,`imgUrl` = ?,`gender` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getLogTime());
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
      }
    };
    // Rewrites a t_my_status row found by uid. Eleven SET values plus the WHERE uid give 12
    // placeholders, and all ten statuses are overwritten together.
    __updateAdapterOfMyStatusEntity = new EntityDeletionOrUpdateAdapter<MyStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_my_status` SET `uid` = ?,`visitorStatus` = ?,`photoCommentStatus` = ?,`privatePhotoCommentStatus` = ?,`articleStatus` = ?,`versionStatus` = ?,`userActiveStatus` = ?,`myActiveStatus` = ?,`activityStatus` = ?,`hiStatus` = ?,`giftStatus` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatusEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        stmt.bindLong(2, value.getVisitorStatus());
        stmt.bindLong(3, value.getPhotoCommentStatus());
        stmt.bindLong(4, value.getPrivatePhotoCommentStatus());
        stmt.bindLong(5, value.getArticleStatus());
        stmt.bindLong(6, value.getVersionStatus());
        stmt.bindLong(7, value.getUserActiveStatus());
        stmt.bindLong(8, value.getMyActiveStatus());
        stmt.bindLong(9, value.getActivityStatus());
        stmt.bindLong(10, value.getHiStatus());
        stmt.bindLong(11, value.getGiftStatus());
        // uid is rebound at ?12. Without a matching row the status values are not stored anywhere.
        if (value.uid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uid);
        }
      }
    };
    // Rewrites a t_user_list row found by uid, userId and tag. Eighteen SET values plus three
    // WHERE keys give 21 placeholders.
    __updateAdapterOfUserListItemEntity = new EntityDeletionOrUpdateAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_list` SET `uid` = ?,`userId` = ?,`tag` = ?,`nickname` = ?,`vipLevel` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`sortValue` = ?,`vip` = ?,`verification` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ? AND `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItemEntity value) {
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
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        stmt.bindLong(5, value.getVipLevel());
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        stmt.bindLong(7, value.getBodyHeight());
        if (value.getHeadImg() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeadImg());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        stmt.bindLong(13, value.getBlackList());
        stmt.bindLong(14, value.getBirthday());
        stmt.bindLong(15, value.getSortValue());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVerification());
        }
        stmt.bindLong(18, value.getLogTime());
        // The three keys are bound again at ?19, ?20 and ?21, in the same order as the WHERE
        // clause. Changing the order here without changing the SQL would match the wrong columns.
        if (value.uid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.userId);
        }
        if (value.tag == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.tag);
        }
      }
    };
    // Rewrites a t_kf_user_item row found by userId, using six placeholders, like the t_user_item
    // update but against its own table.
    __updateAdapterOfKFUserItemEntity = new EntityDeletionOrUpdateAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_kf_user_item` SET `userId` = ?,`nickname` = ?,`imgUrl` = ?,`gender` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getLogTime());
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
      }
    };
    // Rewrites a t_recommend_users row found by uid and userId. Seventeen SET values plus two keys
    // give 19 placeholders.
    __updateAdapterOfRecommendUserItemEntity = new EntityDeletionOrUpdateAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_recommend_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`value` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendUserItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBodyHeight());
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getBirthday());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVerification());
        }
        stmt.bindLong(15, value.getValue());
        stmt.bindLong(16, value.getLogTime());
        stmt.bindLong(17, value.getOnlineTime());
        // uid and userId are bound again at ?18 and ?19 for the WHERE clause.
        if (value.uid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.userId);
        }
      }
    };
    // Rewrites a t_new_users row found by uid and userId. Sixteen SET values plus two keys give 18
    // placeholders.
    __updateAdapterOfNewUserItemEntity = new EntityDeletionOrUpdateAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_new_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewUserItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBodyHeight());
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getBirthday());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVerification());
        }
        stmt.bindLong(15, value.getLogTime());
        stmt.bindLong(16, value.getOnlineTime());
        // The WHERE keys take ?17 and ?18, directly after onlineTime at ?16.
        if (value.uid == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.userId);
        }
      }
    };
    // Rewrites a t_same_city_users row found by uid and userId. Twenty SET values plus two keys
    // give 22 placeholders.
    __updateAdapterOfSameCityUserItemEntity = new EntityDeletionOrUpdateAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_same_city_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`province` = ?,`cityCode` = ?,`cityName` = ?,`dist` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SameCityUserItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBodyHeight());
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSignText());
        }
        final int _tmp;
        _tmp = value.getAudioSign() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getBlackList());
        stmt.bindLong(12, value.getBirthday());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getVerification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVerification());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvince());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCityName());
        }
        // dist is again written with bindDouble at ?18, matching the insertion adapter, so
        // fractional distances survive updates as well as inserts.
        stmt.bindDouble(18, value.getDist());
        stmt.bindLong(19, value.getLogTime());
        stmt.bindLong(20, value.getOnlineTime());
        // uid and userId are bound again at ?21 and ?22 for the WHERE clause.
        if (value.uid == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.userId);
        }
      }
    };
    // Rewrites a t_hi_group_users row found by uid and userId. Ten SET values plus two keys give
    // 12 placeholders.
    __updateAdapterOfHiGroupItemEntity = new EntityDeletionOrUpdateAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_hi_group_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`headImg` = ?,`sort` = ?,`type` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiGroupItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBirthday());
        if (value.getBodyHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBodyHeight());
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        stmt.bindLong(8, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        stmt.bindLong(10, value.getLogTime());
        // The WHERE keys take ?11 and ?12. A null in either one leaves every row unchanged.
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
    // Rewrites a t_featured_users row found by uid and userId. Eighteen SET values plus two keys
    // give 20 placeholders.
    __updateAdapterOfFeaturedUserItemEntity = new EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_featured_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`height` = ?,`headImg` = ?,`headThumbImg` = ?,`tags` = ?,`signText` = ?,`location` = ?,`blackList` = ?,`vip` = ?,`verified` = ?,`value` = ?,`onlineTime` = ?,`videoAuth` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.getBirthday());
        stmt.bindLong(6, value.getHeight());
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.headThumbImg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headThumbImg);
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignText());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocation());
        }
        stmt.bindLong(12, value.getBlackList());
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVerified() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getValue());
        stmt.bindLong(16, value.getOnlineTime());
        // videoAuth is stored as 1 or 0 at ?17 before logTime at ?18, keeping the same layout as
        // the insertion adapter for this table.
        final int _tmp_2;
        _tmp_2 = value.getVideoAuth() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getLogTime());
        // uid and userId are bound again at ?19 and ?20, so the row is picked by the same key pair
        // that the SET clause rewrites to itself.
        if (value.uid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.userId);
        }
      }
    };
  }

}
