/*
 * Stores one connection configuration in the table current_connect_config_copy through Room and
 * reads it back, either alone or joined with its game_detail row. The constructor compiles three
 * reusable statements: an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter keyed on id, and a
 * parameterless delete of the row whose id is 0. The write methods run those statements inside a
 * transaction on the shared RoomDatabase. The read methods run fixed SELECTs, find each column by
 * name, and rebuild the result objects. Grouped nullable columns are folded back into nested
 * DispatchData, TurnServerInfo and cloud-extra objects, and platform types travel as enum constant
 * names.
 */
package com.dravovel.mobileirdc.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.AppToolListConverter;
import converter.GameTagListConverter;
import converter.GameTypeListConverter;
import app.db.CurrentConnectConfig;

import com.dravovel.mobileirdc.data.model.bean.DispatchData;
import com.dravovel.mobileirdc.data.model.bean.db.KaoPuCloudExtra;
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType;
import com.dravovel.mobileirdc.data.model.bean.v2.AppTool;
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag;
import com.dravovel.mobileirdc.data.model.bean.v2.GameType;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame;
import com.timmy.mylibrary.TurnServerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CurrentConnectConfigDao over a RoomDatabase. Writes use the adapters and the shared
 * statement built once in the constructor. Reads build a fresh RoomSQLiteQuery per call and
 * release it in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentConnectConfigDaoImpl implements CurrentConnectConfigDao {
  // Every statement and query in this class is bound to this database. Each public method asserts
  // that no suspending transaction is in progress before it does blocking work here.
  private final RoomDatabase __db;

  // Only getConfigWithGame uses this converter, to turn the stored appTools string into a List of
  // AppTool. The instance is created once with the DAO and reused on every call.
  private final AppToolListConverter __appToolListConverter = new AppToolListConverter();

  // Turns the stored gameTags string into a List of GameTag in getConfigWithGame. No write path in
  // this class uses it.
  private final GameTagListConverter __gameTagListConverter = new GameTagListConverter();

  // Turns the stored gameTypes string into a List of GameType in getConfigWithGame. Like the other
  // two converters, it is held for the lifetime of the DAO.
  private final GameTypeListConverter __gameTypeListConverter = new GameTypeListConverter();

  // Holds the INSERT OR REPLACE statement and its bind logic. insert() drives it, and it fills 27
  // placeholders in the column order written in createQuery.
  private final EntityInsertionAdapter<CurrentConnectConfig> __insertionAdapterOfCurrentConnectConfig;

  // Holds the UPDATE OR ABORT statement. It binds the same 27 values as the insertion adapter plus
  // a 28th, the id in the WHERE clause, so the row to change is chosen by configId.
  private final EntityDeletionOrUpdateAdapter<CurrentConnectConfig> __updateAdapterOfCurrentConnectConfig;

  // Holds the delete statement shared across calls. delete() acquires it, runs it and releases it
  // back, so the SQL is compiled once rather than on every call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the adapters and the shared statement against the given database; no SQL runs
  // here. Each one compiles its query lazily when it is first used.
  public CurrentConnectConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a new row that conflicts on a unique constraint takes the place of the
    // existing row instead of making the insert fail. Callers can therefore write the same config
    // id again and again.
    this.__insertionAdapterOfCurrentConnectConfig = new EntityInsertionAdapter<CurrentConnectConfig>(__db) {
      @Override
      public String createQuery() {
        // The column order in this string fixes bind indices 1 to 27. Adding or moving a column
        // means changing this list, the placeholder count, every index in bind, and the matching
        // update statement.
        return "INSERT OR REPLACE INTO `current_connect_config_copy` (`id`,`platform_type`,`game_id`,`server_config_id`,`server_room_id`,`is_reconnect`,`is_queue`,`start_queue_time`,`finish_queue_time`,`business`,`device_host_name`,`webrtc_address`,`webrtc_address_backup`,`irdc_ws_address`,`irdc_ws_address_backup`,`ping_value`,`cluster_id`,`tencent_game_local_session`,`tencent_game_server_session`,`dispatch_name`,`dispatch_address`,`dispatch_address_bak`,`url`,`user`,`pass`,`kao_pu_session`,`kao_pu_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfig value) {
        // configId goes to index 1, the id column. getConfig and delete both look for id 0, so
        // only a config saved with id 0 is seen by those two methods.
        stmt.bindLong(1, value.getConfigId());
        // A null platform type is stored as SQL NULL. Any other value is stored as its constant
        // name, so UN_KNOW becomes the text "UN_KNOW" and the read side can turn it back by exact
        // match.
        if (value.getPlatformType() == null) {
          stmt.bindNull(2);
        } else {
          // The converter throws IllegalArgumentException for any constant it has no case for. The
          // insert then fails, and the transaction in insert() ends without being marked
          // successful.
          stmt.bindString(2, __PlatformType_enumToString(value.getPlatformType()));
        }
        // gameId is the column that getConfigWithGame joins to game_detail.game_id. A value with
        // no matching game_detail row gives that method a null result.
        stmt.bindLong(3, value.getGameId());
        stmt.bindLong(4, value.getServerConfigId());
        stmt.bindLong(5, value.getServerRoomId());
        // Booleans are stored as the integers 0 and 1. The read methods treat any nonzero value as
        // true, so true is written as 1 and read back as true.
        final int _tmp = value.isReconnect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isQueue() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Both queue times are stored as longs exactly as the getters return them. The read side
        // uses getLong, so no value is narrowed either way.
        stmt.bindLong(8, value.getStartQueueTime());
        stmt.bindLong(9, value.getFinishQueueTime());
        // getStatus is written to the column named business. Both read methods take business back
        // into setStatus, so the pairing holds even though the names differ.
        stmt.bindLong(10, value.getStatus());
        // Each nullable string goes through bindNull when the getter returns null, so the column
        // holds SQL NULL and not some text. The read side checks isNull before getString for these
        // same columns.
        if (value.getDeviceHostName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceHostName());
        }
        if (value.getWebrtcAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWebrtcAddress());
        }
        if (value.getWebrtcAddressBackup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebrtcAddressBackup());
        }
        if (value.getIrdcWsAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIrdcWsAddress());
        }
        if (value.getIrdcWsAddressBackup() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIrdcWsAddressBackup());
        }
        // The float ping value is widened to double for binding. The read side uses getFloat, so a
        // value such as 23.5 comes back as the same float.
        stmt.bindDouble(16, value.getPingValue());
        stmt.bindLong(17, value.getClusterId());
        // The two session strings at indices 18 and 19 follow the same rule: null becomes SQL
        // NULL, anything else is stored as it is.
        if (value.getTencentLocalSession() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTencentLocalSession());
        }
        if (value.getTencentServerSession() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTencentServerSession());
        }
        // DispatchData is spread over three columns, 20 to 22. If the object itself is null, all
        // three are NULL. A non-null object whose three fields are all null is stored the same
        // way, and both come back as a null DispatchData.
        final DispatchData _tmpDispatchData = value.getDispatchData();
        if (_tmpDispatchData != null) {
          if (_tmpDispatchData.getName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDispatchData.getName());
          }
          if (_tmpDispatchData.getDispatchAddress() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDispatchData.getDispatchAddress());
          }
          if (_tmpDispatchData.getDispatchAddressBackUp() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDispatchData.getDispatchAddressBackUp());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // TurnServerInfo is read through its public fields url, user and pass into columns 23 to
        // 25. The same rule applies: all three NULL is read back as no TurnServerInfo at all.
        final TurnServerInfo _tmpConnectionInfo = value.getConnectionInfo();
        if (_tmpConnectionInfo != null) {
          if (_tmpConnectionInfo.url == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpConnectionInfo.url);
          }
          if (_tmpConnectionInfo.user == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpConnectionInfo.user);
          }
          if (_tmpConnectionInfo.pass == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpConnectionInfo.pass);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The cloud extra object fills columns 26 and 27. When both are NULL, whether because the
        // object is null or both fields are, the read methods leave getCloudExtra null.
        final KaoPuCloudExtra _tmpCloudExtra = value.getCloudExtra();
        if (_tmpCloudExtra != null) {
          if (_tmpCloudExtra.getKaoPuSession() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpCloudExtra.getKaoPuSession());
          }
          if (_tmpCloudExtra.getKaoPuToken() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpCloudExtra.getKaoPuToken());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // OR ABORT means a constraint conflict during the update aborts the statement and it raises an
    // error. A configId that matches no row changes nothing and raises no error.
    this.__updateAdapterOfCurrentConnectConfig = new EntityDeletionOrUpdateAdapter<CurrentConnectConfig>(__db) {
      @Override
      public String createQuery() {
        // SET uses the same 27 columns in the same order as the insert, and the id after WHERE is
        // the 28th placeholder. This column list and the insert's must be kept in step.
        return "UPDATE OR ABORT `current_connect_config_copy` SET `id` = ?,`platform_type` = ?,`game_id` = ?,`server_config_id` = ?,`server_room_id` = ?,`is_reconnect` = ?,`is_queue` = ?,`start_queue_time` = ?,`finish_queue_time` = ?,`business` = ?,`device_host_name` = ?,`webrtc_address` = ?,`webrtc_address_backup` = ?,`irdc_ws_address` = ?,`irdc_ws_address_backup` = ?,`ping_value` = ?,`cluster_id` = ?,`tencent_game_local_session` = ?,`tencent_game_server_session` = ?,`dispatch_name` = ?,`dispatch_address` = ?,`dispatch_address_bak` = ?,`url` = ?,`user` = ?,`pass` = ?,`kao_pu_session` = ?,`kao_pu_token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConnectConfig value) {
        // Indices 1 to 27 are bound exactly as in the insertion adapter's bind. Any change to one
        // of the two bind methods has to be made in the other as well.
        stmt.bindLong(1, value.getConfigId());
        if (value.getPlatformType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __PlatformType_enumToString(value.getPlatformType()));
        }
        stmt.bindLong(3, value.getGameId());
        stmt.bindLong(4, value.getServerConfigId());
        stmt.bindLong(5, value.getServerRoomId());
        final int _tmp = value.isReconnect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isQueue() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getStartQueueTime());
        stmt.bindLong(9, value.getFinishQueueTime());
        stmt.bindLong(10, value.getStatus());
        if (value.getDeviceHostName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceHostName());
        }
        if (value.getWebrtcAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWebrtcAddress());
        }
        if (value.getWebrtcAddressBackup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebrtcAddressBackup());
        }
        if (value.getIrdcWsAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIrdcWsAddress());
        }
        if (value.getIrdcWsAddressBackup() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIrdcWsAddressBackup());
        }
        stmt.bindDouble(16, value.getPingValue());
        stmt.bindLong(17, value.getClusterId());
        if (value.getTencentLocalSession() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTencentLocalSession());
        }
        if (value.getTencentServerSession() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTencentServerSession());
        }
        final DispatchData _tmpDispatchData = value.getDispatchData();
        if (_tmpDispatchData != null) {
          if (_tmpDispatchData.getName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDispatchData.getName());
          }
          if (_tmpDispatchData.getDispatchAddress() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDispatchData.getDispatchAddress());
          }
          if (_tmpDispatchData.getDispatchAddressBackUp() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDispatchData.getDispatchAddressBackUp());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final TurnServerInfo _tmpConnectionInfo = value.getConnectionInfo();
        if (_tmpConnectionInfo != null) {
          if (_tmpConnectionInfo.url == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpConnectionInfo.url);
          }
          if (_tmpConnectionInfo.user == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpConnectionInfo.user);
          }
          if (_tmpConnectionInfo.pass == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpConnectionInfo.pass);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        final KaoPuCloudExtra _tmpCloudExtra = value.getCloudExtra();
        if (_tmpCloudExtra != null) {
          if (_tmpCloudExtra.getKaoPuSession() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpCloudExtra.getKaoPuSession());
          }
          if (_tmpCloudExtra.getKaoPuToken() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpCloudExtra.getKaoPuToken());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The WHERE id takes the same configId as SET id does. The update therefore finds the row
        // by its current id and leaves that id unchanged.
        stmt.bindLong(28, value.getConfigId());
      }
    };
    // The delete has no placeholders and always targets id 0, whichever config the caller has in
    // mind. Reusing the acquired statement needs no rebinding.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from current_connect_config_copy where id = 0";
        return _query;
      }
    };
  }

  // Runs the insertion adapter inside a transaction. setTransactionSuccessful is reached only if
  // the insert returns normally, so an exception from the insert or the enum converter rolls back
  // in endTransaction.
  @Override
  public void insert(final CurrentConnectConfig currentConnectConfig) {
    // Blocking writes here must not run inside a suspending transaction on this database, so this
    // check comes before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentConnectConfig.insert(currentConnectConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle() runs the UPDATE for this one entity. Its affected-row count is not returned, so a
  // caller cannot tell an update that hit no row from one that changed a row.
  @Override
  public void update(final CurrentConnectConfig currentConnectConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update runs between beginTransaction and setTransactionSuccessful, so a failure, such
      // as an ABORT on a constraint conflict, skips the success mark and endTransaction rolls
      // back.
      __updateAdapterOfCurrentConnectConfig.handle(currentConnectConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed. That is 1 when a row with id 0 existed and 0 when it did
  // not, for example on a second call in a row.
  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction. It goes back to the shared holder on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the count of affected rows, which is returned only after the
      // transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns a list, but LIMIT 1 means it holds at most one element, and it is empty when the table
  // is empty. With no ORDER BY, the query does not fix which row comes back when several exist.
  @Override
  public List<CurrentConnectConfig> getAllConfigs() {
    final String _sql = "select * from current_connect_config_copy LIMIT 1";
    // The query has no bind arguments, so zero is passed as the argument count. The statement is
    // released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is passed, so the query
    // cannot be cancelled from outside once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of columns in SELECT * does not matter. A missing
      // column, such as one dropped from the schema, makes getColumnIndexOrThrow throw before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfServerConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_config_id");
      final int _cursorIndexOfServerRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_room_id");
      final int _cursorIndexOfIsReconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reconnect");
      final int _cursorIndexOfIsQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_queue");
      final int _cursorIndexOfStartQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_queue_time");
      final int _cursorIndexOfFinishQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_queue_time");
      // The status field comes from the column named business, matching the write side.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfDeviceHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_host_name");
      final int _cursorIndexOfWebrtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address");
      final int _cursorIndexOfWebrtcAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address_backup");
      final int _cursorIndexOfIrdcWsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address");
      final int _cursorIndexOfIrdcWsAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address_backup");
      final int _cursorIndexOfPingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ping_value");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster_id");
      final int _cursorIndexOfTencentLocalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_local_session");
      final int _cursorIndexOfTencentServerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_server_session");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_name");
      final int _cursorIndexOfDispatchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address");
      final int _cursorIndexOfDispatchAddressBackUp = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address_bak");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
      final int _cursorIndexOfKaoPuSession = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_session");
      final int _cursorIndexOfKaoPuToken = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_token");
      // The initial capacity is the cursor's row count, which LIMIT 1 keeps to 0 or 1.
      final List<CurrentConnectConfig> _result = new ArrayList<CurrentConnectConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurrentConnectConfig _item;
        final DispatchData _tmpDispatchData;
        // DispatchData is built only when at least one of its three columns is non-null. For
        // example, a name with both addresses NULL gives a DispatchData of that name with two null
        // addresses, while three NULLs give null.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDispatchAddress) && _cursor.isNull(_cursorIndexOfDispatchAddressBackUp))) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDispatchAddress;
          if (_cursor.isNull(_cursorIndexOfDispatchAddress)) {
            _tmpDispatchAddress = null;
          } else {
            _tmpDispatchAddress = _cursor.getString(_cursorIndexOfDispatchAddress);
          }
          final String _tmpDispatchAddressBackUp;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressBackUp)) {
            _tmpDispatchAddressBackUp = null;
          } else {
            _tmpDispatchAddressBackUp = _cursor.getString(_cursorIndexOfDispatchAddressBackUp);
          }
          // Constructor arguments go in the order name, dispatch address, backup address. Swapping
          // them would silently mix up the two addresses.
          _tmpDispatchData = new DispatchData(_tmpName,_tmpDispatchAddress,_tmpDispatchAddressBackUp);
        }  else  {
          _tmpDispatchData = null;
        }
        final TurnServerInfo _tmpConnectionInfo;
        // TurnServerInfo is left null only when url, user and pass are all NULL. Otherwise it is
        // created empty and each field is set directly, with NULL kept as null.
        if ((_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfPass))) {
          _tmpConnectionInfo = null;
        } else {
          _tmpConnectionInfo = new TurnServerInfo();
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpConnectionInfo.url = null;
          } else {
            _tmpConnectionInfo.url = _cursor.getString(_cursorIndexOfUrl);
          }
          if (_cursor.isNull(_cursorIndexOfUser)) {
            _tmpConnectionInfo.user = null;
          } else {
            _tmpConnectionInfo.user = _cursor.getString(_cursorIndexOfUser);
          }
          if (_cursor.isNull(_cursorIndexOfPass)) {
            _tmpConnectionInfo.pass = null;
          } else {
            _tmpConnectionInfo.pass = _cursor.getString(_cursorIndexOfPass);
          }
        }
        final KaoPuCloudExtra _tmpCloudExtra;
        // The cloud extra object is created only when the session column or the token column is
        // non-null, and it is filled through its setters. Two NULLs leave it null.
        if (!(_cursor.isNull(_cursorIndexOfKaoPuSession) && _cursor.isNull(_cursorIndexOfKaoPuToken))) {
          _tmpCloudExtra = new KaoPuCloudExtra();
          final String _tmpKaoPuSession;
          if (_cursor.isNull(_cursorIndexOfKaoPuSession)) {
            _tmpKaoPuSession = null;
          } else {
            _tmpKaoPuSession = _cursor.getString(_cursorIndexOfKaoPuSession);
          }
          _tmpCloudExtra.setKaoPuSession(_tmpKaoPuSession);
          final String _tmpKaoPuToken;
          if (_cursor.isNull(_cursorIndexOfKaoPuToken)) {
            _tmpKaoPuToken = null;
          } else {
            _tmpKaoPuToken = _cursor.getString(_cursorIndexOfKaoPuToken);
          }
          _tmpCloudExtra.setKaoPuToken(_tmpKaoPuToken);
        }  else  {
          _tmpCloudExtra = null;
        }
        // The main object is made with the no-argument constructor and filled through setters. The
        // three nested objects built above are attached last.
        _item = new CurrentConnectConfig();
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfId);
        _item.setConfigId(_tmpConfigId);
        final PlatformType _tmpPlatformType;
        // getString is called even when platform_type is NULL, and the converter maps null to
        // null. Text with no matching case throws IllegalArgumentException, which leaves this
        // method after the finally block has closed the cursor.
        _tmpPlatformType = __PlatformType_stringToEnum(_cursor.getString(_cursorIndexOfPlatformType));
        _item.setPlatformType(_tmpPlatformType);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final int _tmpServerConfigId;
        _tmpServerConfigId = _cursor.getInt(_cursorIndexOfServerConfigId);
        _item.setServerConfigId(_tmpServerConfigId);
        final int _tmpServerRoomId;
        _tmpServerRoomId = _cursor.getInt(_cursorIndexOfServerRoomId);
        _item.setServerRoomId(_tmpServerRoomId);
        final boolean _tmpIsReconnect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReconnect);
        // Any nonzero integer reads as true, so a stored 1 or 2 both give true and only 0 gives
        // false.
        _tmpIsReconnect = _tmp != 0;
        _item.setReconnect(_tmpIsReconnect);
        final boolean _tmpIsQueue;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsQueue);
        _tmpIsQueue = _tmp_1 != 0;
        _item.setQueue(_tmpIsQueue);
        final long _tmpStartQueueTime;
        _tmpStartQueueTime = _cursor.getLong(_cursorIndexOfStartQueueTime);
        _item.setStartQueueTime(_tmpStartQueueTime);
        final long _tmpFinishQueueTime;
        _tmpFinishQueueTime = _cursor.getLong(_cursorIndexOfFinishQueueTime);
        _item.setFinishQueueTime(_tmpFinishQueueTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpDeviceHostName;
        if (_cursor.isNull(_cursorIndexOfDeviceHostName)) {
          _tmpDeviceHostName = null;
        } else {
          _tmpDeviceHostName = _cursor.getString(_cursorIndexOfDeviceHostName);
        }
        _item.setDeviceHostName(_tmpDeviceHostName);
        final String _tmpWebrtcAddress;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddress)) {
          _tmpWebrtcAddress = null;
        } else {
          _tmpWebrtcAddress = _cursor.getString(_cursorIndexOfWebrtcAddress);
        }
        _item.setWebrtcAddress(_tmpWebrtcAddress);
        final String _tmpWebrtcAddressBackup;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddressBackup)) {
          _tmpWebrtcAddressBackup = null;
        } else {
          _tmpWebrtcAddressBackup = _cursor.getString(_cursorIndexOfWebrtcAddressBackup);
        }
        _item.setWebrtcAddressBackup(_tmpWebrtcAddressBackup);
        final String _tmpIrdcWsAddress;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddress)) {
          _tmpIrdcWsAddress = null;
        } else {
          _tmpIrdcWsAddress = _cursor.getString(_cursorIndexOfIrdcWsAddress);
        }
        _item.setIrdcWsAddress(_tmpIrdcWsAddress);
        final String _tmpIrdcWsAddressBackup;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddressBackup)) {
          _tmpIrdcWsAddressBackup = null;
        } else {
          _tmpIrdcWsAddressBackup = _cursor.getString(_cursorIndexOfIrdcWsAddressBackup);
        }
        _item.setIrdcWsAddressBackup(_tmpIrdcWsAddressBackup);
        final float _tmpPingValue;
        // The value stored through bindDouble is read back as a float, which matches the field
        // type the setter takes.
        _tmpPingValue = _cursor.getFloat(_cursorIndexOfPingValue);
        _item.setPingValue(_tmpPingValue);
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpTencentLocalSession;
        if (_cursor.isNull(_cursorIndexOfTencentLocalSession)) {
          _tmpTencentLocalSession = null;
        } else {
          _tmpTencentLocalSession = _cursor.getString(_cursorIndexOfTencentLocalSession);
        }
        _item.setTencentLocalSession(_tmpTencentLocalSession);
        final String _tmpTencentServerSession;
        if (_cursor.isNull(_cursorIndexOfTencentServerSession)) {
          _tmpTencentServerSession = null;
        } else {
          _tmpTencentServerSession = _cursor.getString(_cursorIndexOfTencentServerSession);
        }
        _item.setTencentServerSession(_tmpTencentServerSession);
        // The nested objects are set even when null, so a missing group of columns shows up as a
        // null getter and not as an object full of null fields.
        _item.setDispatchData(_tmpDispatchData);
        _item.setConnectionInfo(_tmpConnectionInfo);
        _item.setCloudExtra(_tmpCloudExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released whether the mapping returns normally
      // or throws partway through, for example on an unknown platform type.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the row whose id is 0, the same row delete removes, and returns null when it is
  // absent. The mapping below repeats getAllConfigs field for field, so any column change must be
  // made in both methods.
  @Override
  public CurrentConnectConfig getConfig() {
    final String _sql = "select * from current_connect_config_copy where id = 0";
    // There are no bind arguments; the id 0 is written into the SQL string itself. Reusing this
    // for another id would need a placeholder and a bind call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, as in getAllConfigs. A missing column fails here
      // before the cursor moves.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfServerConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_config_id");
      final int _cursorIndexOfServerRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_room_id");
      final int _cursorIndexOfIsReconnect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reconnect");
      final int _cursorIndexOfIsQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_queue");
      final int _cursorIndexOfStartQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_queue_time");
      final int _cursorIndexOfFinishQueueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_queue_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
      final int _cursorIndexOfDeviceHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_host_name");
      final int _cursorIndexOfWebrtcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address");
      final int _cursorIndexOfWebrtcAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "webrtc_address_backup");
      final int _cursorIndexOfIrdcWsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address");
      final int _cursorIndexOfIrdcWsAddressBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "irdc_ws_address_backup");
      final int _cursorIndexOfPingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ping_value");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster_id");
      final int _cursorIndexOfTencentLocalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_local_session");
      final int _cursorIndexOfTencentServerSession = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_game_server_session");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_name");
      final int _cursorIndexOfDispatchAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address");
      final int _cursorIndexOfDispatchAddressBackUp = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_address_bak");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
      final int _cursorIndexOfKaoPuSession = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_session");
      final int _cursorIndexOfKaoPuToken = CursorUtil.getColumnIndexOrThrow(_cursor, "kao_pu_token");
      final CurrentConnectConfig _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Only the
      // first row is ever read, although id 0 can match at most one row when id is unique.
      if(_cursor.moveToFirst()) {
        final CurrentConnectConfig _item;
        final DispatchData _tmpDispatchData;
        // DispatchData is rebuilt with the same any-column-non-null rule as in getAllConfigs.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDispatchAddress) && _cursor.isNull(_cursorIndexOfDispatchAddressBackUp))) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDispatchAddress;
          if (_cursor.isNull(_cursorIndexOfDispatchAddress)) {
            _tmpDispatchAddress = null;
          } else {
            _tmpDispatchAddress = _cursor.getString(_cursorIndexOfDispatchAddress);
          }
          final String _tmpDispatchAddressBackUp;
          if (_cursor.isNull(_cursorIndexOfDispatchAddressBackUp)) {
            _tmpDispatchAddressBackUp = null;
          } else {
            _tmpDispatchAddressBackUp = _cursor.getString(_cursorIndexOfDispatchAddressBackUp);
          }
          _tmpDispatchData = new DispatchData(_tmpName,_tmpDispatchAddress,_tmpDispatchAddressBackUp);
        }  else  {
          _tmpDispatchData = null;
        }
        final TurnServerInfo _tmpConnectionInfo;
        // TurnServerInfo is null only when all three columns are NULL; otherwise its fields are
        // assigned one by one.
        if ((_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfPass))) {
          _tmpConnectionInfo = null;
        } else {
          _tmpConnectionInfo = new TurnServerInfo();
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpConnectionInfo.url = null;
          } else {
            _tmpConnectionInfo.url = _cursor.getString(_cursorIndexOfUrl);
          }
          if (_cursor.isNull(_cursorIndexOfUser)) {
            _tmpConnectionInfo.user = null;
          } else {
            _tmpConnectionInfo.user = _cursor.getString(_cursorIndexOfUser);
          }
          if (_cursor.isNull(_cursorIndexOfPass)) {
            _tmpConnectionInfo.pass = null;
          } else {
            _tmpConnectionInfo.pass = _cursor.getString(_cursorIndexOfPass);
          }
        }
        final KaoPuCloudExtra _tmpCloudExtra;
        // The cloud extra object exists only when at least one of its two columns holds a value.
        if (!(_cursor.isNull(_cursorIndexOfKaoPuSession) && _cursor.isNull(_cursorIndexOfKaoPuToken))) {
          _tmpCloudExtra = new KaoPuCloudExtra();
          final String _tmpKaoPuSession;
          if (_cursor.isNull(_cursorIndexOfKaoPuSession)) {
            _tmpKaoPuSession = null;
          } else {
            _tmpKaoPuSession = _cursor.getString(_cursorIndexOfKaoPuSession);
          }
          _tmpCloudExtra.setKaoPuSession(_tmpKaoPuSession);
          final String _tmpKaoPuToken;
          if (_cursor.isNull(_cursorIndexOfKaoPuToken)) {
            _tmpKaoPuToken = null;
          } else {
            _tmpKaoPuToken = _cursor.getString(_cursorIndexOfKaoPuToken);
          }
          _tmpCloudExtra.setKaoPuToken(_tmpKaoPuToken);
        }  else  {
          _tmpCloudExtra = null;
        }
        _item = new CurrentConnectConfig();
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfId);
        _item.setConfigId(_tmpConfigId);
        final PlatformType _tmpPlatformType;
        // Unknown platform text throws here as well. The exception passes through the finally
        // block, which still closes the cursor.
        _tmpPlatformType = __PlatformType_stringToEnum(_cursor.getString(_cursorIndexOfPlatformType));
        _item.setPlatformType(_tmpPlatformType);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final int _tmpServerConfigId;
        _tmpServerConfigId = _cursor.getInt(_cursorIndexOfServerConfigId);
        _item.setServerConfigId(_tmpServerConfigId);
        final int _tmpServerRoomId;
        _tmpServerRoomId = _cursor.getInt(_cursorIndexOfServerRoomId);
        _item.setServerRoomId(_tmpServerRoomId);
        final boolean _tmpIsReconnect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReconnect);
        _tmpIsReconnect = _tmp != 0;
        _item.setReconnect(_tmpIsReconnect);
        final boolean _tmpIsQueue;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsQueue);
        _tmpIsQueue = _tmp_1 != 0;
        _item.setQueue(_tmpIsQueue);
        final long _tmpStartQueueTime;
        _tmpStartQueueTime = _cursor.getLong(_cursorIndexOfStartQueueTime);
        _item.setStartQueueTime(_tmpStartQueueTime);
        final long _tmpFinishQueueTime;
        _tmpFinishQueueTime = _cursor.getLong(_cursorIndexOfFinishQueueTime);
        _item.setFinishQueueTime(_tmpFinishQueueTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // As in getAllConfigs, the status field comes from the column named business.
        _item.setStatus(_tmpStatus);
        final String _tmpDeviceHostName;
        if (_cursor.isNull(_cursorIndexOfDeviceHostName)) {
          _tmpDeviceHostName = null;
        } else {
          _tmpDeviceHostName = _cursor.getString(_cursorIndexOfDeviceHostName);
        }
        _item.setDeviceHostName(_tmpDeviceHostName);
        final String _tmpWebrtcAddress;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddress)) {
          _tmpWebrtcAddress = null;
        } else {
          _tmpWebrtcAddress = _cursor.getString(_cursorIndexOfWebrtcAddress);
        }
        _item.setWebrtcAddress(_tmpWebrtcAddress);
        final String _tmpWebrtcAddressBackup;
        if (_cursor.isNull(_cursorIndexOfWebrtcAddressBackup)) {
          _tmpWebrtcAddressBackup = null;
        } else {
          _tmpWebrtcAddressBackup = _cursor.getString(_cursorIndexOfWebrtcAddressBackup);
        }
        _item.setWebrtcAddressBackup(_tmpWebrtcAddressBackup);
        final String _tmpIrdcWsAddress;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddress)) {
          _tmpIrdcWsAddress = null;
        } else {
          _tmpIrdcWsAddress = _cursor.getString(_cursorIndexOfIrdcWsAddress);
        }
        _item.setIrdcWsAddress(_tmpIrdcWsAddress);
        final String _tmpIrdcWsAddressBackup;
        if (_cursor.isNull(_cursorIndexOfIrdcWsAddressBackup)) {
          _tmpIrdcWsAddressBackup = null;
        } else {
          _tmpIrdcWsAddressBackup = _cursor.getString(_cursorIndexOfIrdcWsAddressBackup);
        }
        _item.setIrdcWsAddressBackup(_tmpIrdcWsAddressBackup);
        final float _tmpPingValue;
        _tmpPingValue = _cursor.getFloat(_cursorIndexOfPingValue);
        _item.setPingValue(_tmpPingValue);
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpTencentLocalSession;
        if (_cursor.isNull(_cursorIndexOfTencentLocalSession)) {
          _tmpTencentLocalSession = null;
        } else {
          _tmpTencentLocalSession = _cursor.getString(_cursorIndexOfTencentLocalSession);
        }
        _item.setTencentLocalSession(_tmpTencentLocalSession);
        final String _tmpTencentServerSession;
        if (_cursor.isNull(_cursorIndexOfTencentServerSession)) {
          _tmpTencentServerSession = null;
        } else {
          _tmpTencentServerSession = _cursor.getString(_cursorIndexOfTencentServerSession);
        }
        _item.setTencentServerSession(_tmpTencentServerSession);
        _item.setDispatchData(_tmpDispatchData);
        _item.setConnectionInfo(_tmpConnectionInfo);
        _item.setCloudExtra(_tmpCloudExtra);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The INNER JOIN drops the config row when its game_id has no matching game_detail row, and the
  // method then returns null. LIMIT 1 keeps only the first joined row, in no fixed order.
  @Override
  public SpareadGame getConfigWithGame() {
    // SELECT * returns the columns of both tables. Only game_id and the game_detail columns below
    // are read; the config columns are never mapped.
    final String _sql = "SELECT * FROM current_connect_config_copy inner JOIN game_detail ON game_detail.game_id = current_connect_config_copy.game_id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // game_id exists in both tables, so both lookups use the same name. The first index supplies
      // the game id passed to SpareadGame.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      // These names belong to game_detail. The config table uses dispatch_name and business, so
      // name and status here do not collide with any config column.
      final int _cursorIndexOfAppTools = CursorUtil.getColumnIndexOrThrow(_cursor, "appTools");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfGameArchivePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "gameArchivePaths");
      final int _cursorIndexOfGameIntroduction1 = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIntroduction1");
      final int _cursorIndexOfGameIntroduction2 = CursorUtil.getColumnIndexOrThrow(_cursor, "gameIntroduction2");
      final int _cursorIndexOfGamePath = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePath");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfGameTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTags");
      final int _cursorIndexOfGameTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypes");
      final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
      final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfKeyBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyBoardId");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLogoDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "logoDetail");
      final int _cursorIndexOfLogoDetail2 = CursorUtil.getColumnIndexOrThrow(_cursor, "logoDetail2");
      final int _cursorIndexOfLogoDetail3 = CursorUtil.getColumnIndexOrThrow(_cursor, "logoDetail3");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAndroidQQNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "androidQQNumber");
      final int _cursorIndexOfAndroidQQLink = CursorUtil.getColumnIndexOrThrow(_cursor, "androidQQLink");
      final int _cursorIndexOfHighConfigAreaFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "highConfigAreaFlag");
      final int _cursorIndexOfDisplayModel = CursorUtil.getColumnIndexOrThrow(_cursor, "displayModel");
      final int _cursorIndexOfGamePlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlatformType");
      final int _cursorIndexOfAndroidApkDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "androidApkDownloadUrl");
      final int _cursorIndexOfAndroidApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "androidApkName");
      final int _cursorIndexOfServerList = CursorUtil.getColumnIndexOrThrow(_cursor, "serverList");
      final int _cursorIndexOfVpnSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnSwitch");
      final int _cursorIndexOfVpnAutoSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnAutoSwitch");
      final int _cursorIndexOfHandleId = CursorUtil.getColumnIndexOrThrow(_cursor, "handle_id");
      final int _cursorIndexOfKeyKind = CursorUtil.getColumnIndexOrThrow(_cursor, "key_kind");
      final int _cursorIndexOfAssistantSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantSwitch");
      final int _cursorIndexOfNoAccountSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "noAccountSwitch");
      final int _cursorIndexOfAccountSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSwitch");
      final int _cursorIndexOfNoAccountPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noAccountPath");
      final int _cursorIndexOfAccountPath = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPath");
      final int _cursorIndexOfAssistantPath = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantPath");
      final int _cursorIndexOfNoAccountSort = CursorUtil.getColumnIndexOrThrow(_cursor, "noAccountSort");
      final int _cursorIndexOfAccountSort = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSort");
      final int _cursorIndexOfAssistantSort = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantSort");
      final int _cursorIndexOfOpenAssistantArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "openAssistantArchive");
      final int _cursorIndexOfOpenAccountArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "openAccountArchive");
      final int _cursorIndexOfOpenNoAccountArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "openNoAccountArchive");
      final int _cursorIndexOfTencentGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentGameId");
      final int _cursorIndexOfTencentSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentSwitch");
      final int _cursorIndexOfPhoneGameConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneGameConfigType");
      final int _cursorIndexOfBounceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "bounceSwitch");
      final int _cursorIndexOfBounceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bounceTitle");
      final int _cursorIndexOfBounceText = CursorUtil.getColumnIndexOrThrow(_cursor, "bounceText");
      final int _cursorIndexOfPicVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "picVertical");
      final int _cursorIndexOfAwardsImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "awardsImageUrl");
      final int _cursorIndexOfAppChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "appChannel");
      final int _cursorIndexOfPlayerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playerNum");
      final int _cursorIndexOfReCommandRate = CursorUtil.getColumnIndexOrThrow(_cursor, "reCommandRate");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfPusherName = CursorUtil.getColumnIndexOrThrow(_cursor, "pusherName");
      final int _cursorIndexOfPusherImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pusherImage");
      final int _cursorIndexOfConfigUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "config_url");
      final int _cursorIndexOfPeration = CursorUtil.getColumnIndexOrThrow(_cursor, "peration");
      final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
      final int _cursorIndexOfStorageEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "storageEnter");
      final int _cursorIndexOfStorageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storageUrl");
      final int _cursorIndexOfClearTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clear_time");
      final SpareadGame _result;
      // An empty join result skips the whole mapping and returns null, as getConfig does for a
      // missing row.
      if(_cursor.moveToFirst()) {
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        // The joined table's game_id is read but not passed on
        _cursor.getInt(_cursorIndexOfGameId_1);
        final List<AppTool> _tmpAppTools;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAppTools)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAppTools);
        }
        // A NULL appTools column is passed to the converter as null. The list that comes back, or
        // the lack of one, is whatever AppToolListConverter.fromString returns for null.
        _tmpAppTools = __appToolListConverter.fromString(_tmp);
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpGameArchivePaths;
        if (_cursor.isNull(_cursorIndexOfGameArchivePaths)) {
          _tmpGameArchivePaths = null;
        } else {
          _tmpGameArchivePaths = _cursor.getString(_cursorIndexOfGameArchivePaths);
        }
        final String _tmpGameIntroduction1;
        if (_cursor.isNull(_cursorIndexOfGameIntroduction1)) {
          _tmpGameIntroduction1 = null;
        } else {
          _tmpGameIntroduction1 = _cursor.getString(_cursorIndexOfGameIntroduction1);
        }
        final String _tmpGameIntroduction2;
        if (_cursor.isNull(_cursorIndexOfGameIntroduction2)) {
          _tmpGameIntroduction2 = null;
        } else {
          _tmpGameIntroduction2 = _cursor.getString(_cursorIndexOfGameIntroduction2);
        }
        final String _tmpGamePath;
        if (_cursor.isNull(_cursorIndexOfGamePath)) {
          _tmpGamePath = null;
        } else {
          _tmpGamePath = _cursor.getString(_cursorIndexOfGamePath);
        }
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        final List<GameTag> _tmpGameTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGameTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGameTags);
        }
        // The gameTags string, or null when the column is NULL, is handed to the tag converter as
        // it is read.
        _tmpGameTags = __gameTagListConverter.fromString(_tmp_1);
        final List<GameType> _tmpGameTypes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGameTypes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGameTypes);
        }
        // The gameTypes string is converted the same way and passed on as a List of GameType.
        _tmpGameTypes = __gameTypeListConverter.fromString(_tmp_2);
        final int _tmpScreenWidth;
        // Screen width and height are read as plain ints with no NULL check. They are passed on
        // unchanged.
        _tmpScreenWidth = _cursor.getInt(_cursorIndexOfScreenWidth);
        final int _tmpScreenHeight;
        _tmpScreenHeight = _cursor.getInt(_cursorIndexOfScreenHeight);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpKeyBoardId;
        _tmpKeyBoardId = _cursor.getInt(_cursorIndexOfKeyBoardId);
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpLogoDetail;
        if (_cursor.isNull(_cursorIndexOfLogoDetail)) {
          _tmpLogoDetail = null;
        } else {
          _tmpLogoDetail = _cursor.getString(_cursorIndexOfLogoDetail);
        }
        final String _tmpLogoDetail2;
        if (_cursor.isNull(_cursorIndexOfLogoDetail2)) {
          _tmpLogoDetail2 = null;
        } else {
          _tmpLogoDetail2 = _cursor.getString(_cursorIndexOfLogoDetail2);
        }
        final String _tmpLogoDetail3;
        if (_cursor.isNull(_cursorIndexOfLogoDetail3)) {
          _tmpLogoDetail3 = null;
        } else {
          _tmpLogoDetail3 = _cursor.getString(_cursorIndexOfLogoDetail3);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpStatus;
        // status here is game_detail's own status column, read as an int. It is unrelated to the
        // config's status, which lives in business.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpAndroidQQNumber;
        if (_cursor.isNull(_cursorIndexOfAndroidQQNumber)) {
          _tmpAndroidQQNumber = null;
        } else {
          _tmpAndroidQQNumber = _cursor.getString(_cursorIndexOfAndroidQQNumber);
        }
        final String _tmpAndroidQQLink;
        if (_cursor.isNull(_cursorIndexOfAndroidQQLink)) {
          _tmpAndroidQQLink = null;
        } else {
          _tmpAndroidQQLink = _cursor.getString(_cursorIndexOfAndroidQQLink);
        }
        final int _tmpHighConfigAreaFlag;
        _tmpHighConfigAreaFlag = _cursor.getInt(_cursorIndexOfHighConfigAreaFlag);
        final int _tmpDisplayModel;
        _tmpDisplayModel = _cursor.getInt(_cursorIndexOfDisplayModel);
        final int _tmpGamePlatformType;
        _tmpGamePlatformType = _cursor.getInt(_cursorIndexOfGamePlatformType);
        final String _tmpAndroidApkDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfAndroidApkDownloadUrl)) {
          _tmpAndroidApkDownloadUrl = null;
        } else {
          _tmpAndroidApkDownloadUrl = _cursor.getString(_cursorIndexOfAndroidApkDownloadUrl);
        }
        final String _tmpAndroidApkName;
        if (_cursor.isNull(_cursorIndexOfAndroidApkName)) {
          _tmpAndroidApkName = null;
        } else {
          _tmpAndroidApkName = _cursor.getString(_cursorIndexOfAndroidApkName);
        }
        final String _tmpServerList;
        if (_cursor.isNull(_cursorIndexOfServerList)) {
          _tmpServerList = null;
        } else {
          _tmpServerList = _cursor.getString(_cursorIndexOfServerList);
        }
        // vpnSwitch has three states: NULL stays a null Boolean, 0 gives false, and any other
        // integer gives true. The value is read through a nullable Integer first so that NULL is
        // not turned into false.
        final Boolean _tmpVpnSwitch;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVpnSwitch)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVpnSwitch);
        }
        if (_tmp_3 == null) {
          _tmpVpnSwitch = null;
        } else {
          _tmpVpnSwitch = _tmp_3 != 0;
        }
        // vpnAutoSwitch follows the same three-state rule as vpnSwitch.
        final Boolean _tmpVpnAutoSwitch;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVpnAutoSwitch)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVpnAutoSwitch);
        }
        if (_tmp_4 == null) {
          _tmpVpnAutoSwitch = null;
        } else {
          _tmpVpnAutoSwitch = _tmp_4 != 0;
        }
        final int _tmpHandleId;
        // handle_id and key_kind use snake_case column names, unlike the camelCase names around
        // them. The lookups must use these exact names.
        _tmpHandleId = _cursor.getInt(_cursorIndexOfHandleId);
        final int _tmpKeyKind;
        _tmpKeyKind = _cursor.getInt(_cursorIndexOfKeyKind);
        final int _tmpAssistantSwitch;
        _tmpAssistantSwitch = _cursor.getInt(_cursorIndexOfAssistantSwitch);
        final int _tmpNoAccountSwitch;
        _tmpNoAccountSwitch = _cursor.getInt(_cursorIndexOfNoAccountSwitch);
        final int _tmpAccountSwitch;
        _tmpAccountSwitch = _cursor.getInt(_cursorIndexOfAccountSwitch);
        final String _tmpNoAccountPath;
        if (_cursor.isNull(_cursorIndexOfNoAccountPath)) {
          _tmpNoAccountPath = null;
        } else {
          _tmpNoAccountPath = _cursor.getString(_cursorIndexOfNoAccountPath);
        }
        final String _tmpAccountPath;
        if (_cursor.isNull(_cursorIndexOfAccountPath)) {
          _tmpAccountPath = null;
        } else {
          _tmpAccountPath = _cursor.getString(_cursorIndexOfAccountPath);
        }
        final String _tmpAssistantPath;
        if (_cursor.isNull(_cursorIndexOfAssistantPath)) {
          _tmpAssistantPath = null;
        } else {
          _tmpAssistantPath = _cursor.getString(_cursorIndexOfAssistantPath);
        }
        final int _tmpNoAccountSort;
        _tmpNoAccountSort = _cursor.getInt(_cursorIndexOfNoAccountSort);
        final int _tmpAccountSort;
        _tmpAccountSort = _cursor.getInt(_cursorIndexOfAccountSort);
        final int _tmpAssistantSort;
        _tmpAssistantSort = _cursor.getInt(_cursorIndexOfAssistantSort);
        final int _tmpOpenAssistantArchive;
        _tmpOpenAssistantArchive = _cursor.getInt(_cursorIndexOfOpenAssistantArchive);
        final int _tmpOpenAccountArchive;
        _tmpOpenAccountArchive = _cursor.getInt(_cursorIndexOfOpenAccountArchive);
        final int _tmpOpenNoAccountArchive;
        _tmpOpenNoAccountArchive = _cursor.getInt(_cursorIndexOfOpenNoAccountArchive);
        final String _tmpTencentGameId;
        if (_cursor.isNull(_cursorIndexOfTencentGameId)) {
          _tmpTencentGameId = null;
        } else {
          _tmpTencentGameId = _cursor.getString(_cursorIndexOfTencentGameId);
        }
        final int _tmpTencentSwitch;
        _tmpTencentSwitch = _cursor.getInt(_cursorIndexOfTencentSwitch);
        final int _tmpPhoneGameConfigType;
        _tmpPhoneGameConfigType = _cursor.getInt(_cursorIndexOfPhoneGameConfigType);
        final int _tmpBounceSwitch;
        _tmpBounceSwitch = _cursor.getInt(_cursorIndexOfBounceSwitch);
        final String _tmpBounceTitle;
        if (_cursor.isNull(_cursorIndexOfBounceTitle)) {
          _tmpBounceTitle = null;
        } else {
          _tmpBounceTitle = _cursor.getString(_cursorIndexOfBounceTitle);
        }
        final String _tmpBounceText;
        if (_cursor.isNull(_cursorIndexOfBounceText)) {
          _tmpBounceText = null;
        } else {
          _tmpBounceText = _cursor.getString(_cursorIndexOfBounceText);
        }
        final String _tmpPicVertical;
        if (_cursor.isNull(_cursorIndexOfPicVertical)) {
          _tmpPicVertical = null;
        } else {
          _tmpPicVertical = _cursor.getString(_cursorIndexOfPicVertical);
        }
        final String _tmpAwardsImageUrl;
        if (_cursor.isNull(_cursorIndexOfAwardsImageUrl)) {
          _tmpAwardsImageUrl = null;
        } else {
          _tmpAwardsImageUrl = _cursor.getString(_cursorIndexOfAwardsImageUrl);
        }
        final String _tmpAppChannel;
        if (_cursor.isNull(_cursorIndexOfAppChannel)) {
          _tmpAppChannel = null;
        } else {
          _tmpAppChannel = _cursor.getString(_cursorIndexOfAppChannel);
        }
        final int _tmpPlayerNum;
        _tmpPlayerNum = _cursor.getInt(_cursorIndexOfPlayerNum);
        final double _tmpReCommandRate;
        // reCommandRate is the only double among the joined columns, so it is read with getDouble.
        _tmpReCommandRate = _cursor.getDouble(_cursorIndexOfReCommandRate);
        final int _tmpScoreNumber;
        _tmpScoreNumber = _cursor.getInt(_cursorIndexOfScoreNumber);
        final String _tmpPusherName;
        if (_cursor.isNull(_cursorIndexOfPusherName)) {
          _tmpPusherName = null;
        } else {
          _tmpPusherName = _cursor.getString(_cursorIndexOfPusherName);
        }
        final String _tmpPusherImage;
        if (_cursor.isNull(_cursorIndexOfPusherImage)) {
          _tmpPusherImage = null;
        } else {
          _tmpPusherImage = _cursor.getString(_cursorIndexOfPusherImage);
        }
        final String _tmpConfigUrl;
        if (_cursor.isNull(_cursorIndexOfConfigUrl)) {
          _tmpConfigUrl = null;
        } else {
          _tmpConfigUrl = _cursor.getString(_cursorIndexOfConfigUrl);
        }
        final String _tmpPeration;
        if (_cursor.isNull(_cursorIndexOfPeration)) {
          _tmpPeration = null;
        } else {
          _tmpPeration = _cursor.getString(_cursorIndexOfPeration);
        }
        final String _tmpStorage;
        if (_cursor.isNull(_cursorIndexOfStorage)) {
          _tmpStorage = null;
        } else {
          _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
        }
        final int _tmpStorageEnter;
        _tmpStorageEnter = _cursor.getInt(_cursorIndexOfStorageEnter);
        final String _tmpStorageUrl;
        if (_cursor.isNull(_cursorIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_cursorIndexOfStorageUrl);
        }
        final String _tmpClearTime;
        if (_cursor.isNull(_cursorIndexOfClearTime)) {
          _tmpClearTime = null;
        } else {
          _tmpClearTime = _cursor.getString(_cursorIndexOfClearTime);
        }
        // Arguments are passed by position, so their order must match SpareadGame's constructor
        // exactly. A new game_detail column needs a lookup, a read and a slot placed at the same
        // position here.
        _result = new SpareadGame(_tmpGameId,_tmpAppTools,_tmpConfigId,_tmpCreatedAt,_tmpDeletedAt,_tmpUpdatedAt,_tmpGameArchivePaths,_tmpGameIntroduction1,_tmpGameIntroduction2,_tmpGamePath,_tmpScore,_tmpGameTags,_tmpGameTypes,_tmpScreenWidth,_tmpScreenHeight,_tmpIndex,_tmpKeyBoardId,_tmpKeyWord,_tmpLogo,_tmpLogoDetail,_tmpLogoDetail2,_tmpLogoDetail3,_tmpName,_tmpStatus,_tmpAndroidQQNumber,_tmpAndroidQQLink,_tmpHighConfigAreaFlag,_tmpDisplayModel,_tmpGamePlatformType,_tmpAndroidApkDownloadUrl,_tmpAndroidApkName,_tmpServerList,_tmpVpnSwitch,_tmpVpnAutoSwitch,_tmpHandleId,_tmpKeyKind,_tmpAssistantSwitch,_tmpNoAccountSwitch,_tmpAccountSwitch,_tmpNoAccountPath,_tmpAccountPath,_tmpAssistantPath,_tmpNoAccountSort,_tmpAccountSort,_tmpAssistantSort,_tmpOpenAssistantArchive,_tmpOpenAccountArchive,_tmpOpenNoAccountArchive,_tmpTencentGameId,_tmpTencentSwitch,_tmpPhoneGameConfigType,_tmpBounceSwitch,_tmpBounceTitle,_tmpBounceText,_tmpPicVertical,_tmpAwardsImageUrl,_tmpAppChannel,_tmpPlayerNum,_tmpReCommandRate,_tmpScoreNumber,_tmpPusherName,_tmpPusherImage,_tmpConfigUrl,_tmpPeration,_tmpStorage,_tmpStorageEnter,_tmpStorageUrl,_tmpClearTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Turns each PlatformType constant into its exact constant name. The bind methods check for null
  // before calling, so the null branch here is only for direct calls. A constant with no case
  // reaches default and throws.
  private String __PlatformType_enumToString(final PlatformType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      // Each case returns the same text as the constant's name, which is what
      // __PlatformType_stringToEnum matches on the way back.
      case UN_KNOW:
      return "UN_KNOW";
      case BUKA_CLOUD_PC:
      return "BUKA_CLOUD_PC";
      case BUKA_CLOUD_GAME:
      return "BUKA_CLOUD_GAME";
      case TENCENT_CLOUD_GAME:
      return "TENCENT_CLOUD_GAME";
      case TENCENT_PHONE_GAME:
      return "TENCENT_PHONE_GAME";
      case EASY_PLAYER_CLOUD_GAME:
      return "EASY_PLAYER_CLOUD_GAME";
      case KAO_PU_PLAYER_CLOUD_GAME:
      return "KAO_PU_PLAYER_CLOUD_GAME";
      case DIS_PATCH_CENTER:
      return "DIS_PATCH_CENTER";
      default:
      // The message includes the constant so a failing insert or update shows which value had no
      // mapping.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse of __PlatformType_enumToString. It matches case-sensitively, so "UN_KNOW" maps but
  // "un_know" throws IllegalArgumentException, and a NULL column gives a null platform type.
  private PlatformType __PlatformType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "UN_KNOW":
      return PlatformType.UN_KNOW;
      case "BUKA_CLOUD_PC":
      return PlatformType.BUKA_CLOUD_PC;
      case "BUKA_CLOUD_GAME":
      return PlatformType.BUKA_CLOUD_GAME;
      case "TENCENT_CLOUD_GAME":
      return PlatformType.TENCENT_CLOUD_GAME;
      case "TENCENT_PHONE_GAME":
      return PlatformType.TENCENT_PHONE_GAME;
      case "EASY_PLAYER_CLOUD_GAME":
      return PlatformType.EASY_PLAYER_CLOUD_GAME;
      case "KAO_PU_PLAYER_CLOUD_GAME":
      return PlatformType.KAO_PU_PLAYER_CLOUD_GAME;
      case "DIS_PATCH_CENTER":
      return PlatformType.DIS_PATCH_CENTER;
      default:
      // Any stored text outside the eight names makes the whole read throw, not just this field;
      // the cursor is still closed by the caller's finally block.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty, unmodifiable list. The three list converters are created directly as fields
  // of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
