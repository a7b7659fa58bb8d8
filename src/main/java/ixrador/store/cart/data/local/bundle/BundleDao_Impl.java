/*
 * Stores, removes and reads bundle rows in the `bundles` table of a Room database, turning each
 * row into a BundleEntity and back. Writes hand a block to CoroutinesRoom.execute and run it
 * inside an explicit transaction. Reads map each cursor row field by field, and three text columns
 * go through the two converter objects to become lists or an Image. The insert column list, the
 * 1-based bind positions and the BundleEntity constructor argument order are all positional, so a
 * column added or moved must be changed in all of them together. The class caches no rows: every
 * call goes back to the database held in __db.
 */
package ixrador.store.cart.data.local.bundle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixrador.store.cart.data.local.CartConverters;
import ixrador.store.common.model.bundle.DiscountedItem;
import ixrador.store.common.model.bundle.RequiredItem;
import ixrador.store.common.model.common.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BundleDao_Impl implements BundleDao {
  // The one database that every adapter, shared statement and transaction in this class runs
  // against; the constructor binds all of them to this instance.
  private final RoomDatabase __db;

  // Prepares the INSERT OR REPLACE statement and rebinds it for each entity passed to insert.
  private final EntityInsertionAdapter<BundleEntity> __insertionAdapterOfBundleEntity;

  // Flattens the discounted-item and required-item lists into single text columns and rebuilds
  // them. The write path and all three read paths share this one instance.
  private final BundleConverters __bundleConverters = new BundleConverters();

  // Converts only the `image` column, between Image and text.
  private final CartConverters __cartConverters = new CartConverters();

  // Deletes a row by matching the id of the entity passed in; no other field of that entity takes
  // part in the match.
  private final EntityDeletionOrUpdateAdapter<BundleEntity> __deletionAdapterOfBundleEntity;

  // Shared DELETE-by-id statement used by delete(int). It has to be acquired before use and
  // released afterwards so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that empties the table. It follows the same acquire and release rule as the
  // delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and shared statements here. Each one compiles its SQL against __db only
  // when it is first used.
  public BundleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBundleEntity = new EntityInsertionAdapter<BundleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert. When the new row breaks a uniqueness or primary-key
        // constraint, SQLite deletes the clashing row and writes the new one, so all 21 columns
        // are overwritten instead of the insert failing.
        return "INSERT OR REPLACE INTO `bundles` (`bundleDiscountPercent`,`bundlePriceAfterDiscount`,`bundlePriceBeforeDiscount`,`bundleSupplierName`,`bundleType`,`deliveryZone`,`currencyName`,`description`,`discountedItems`,`hasBonusItems`,`id`,`image`,`isIxradorSupplier`,`itemsCount`,`quantity`,`publicPrice`,`requiredItems`,`suppliersDiscountPercent`,`modificationDate`,`sortingHubCode`,`availableBundleQuantity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BundleEntity entity) {
        // Bind positions are 1-based and follow the column list above: 1 is bundleDiscountPercent,
        // 11 is id and 21 is availableBundleQuantity. Inserting a column in the middle means
        // renumbering every later bind.
        statement.bindDouble(1, entity.getBundleDiscountPercent());
        statement.bindDouble(2, entity.getBundlePriceAfterDiscount());
        statement.bindDouble(3, entity.getBundlePriceBeforeDiscount());
        // Nullable text fields bind SQL NULL explicitly, because bindString rejects a null
        // argument. The read paths turn NULL back into null.
        if (entity.getBundleSupplierName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBundleSupplierName());
        }
        statement.bindLong(5, entity.getBundleType());
        // deliveryZone is a boxed Integer. It is checked for null first, then unboxed and widened
        // to long for bindLong.
        if (entity.getDeliveryZone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDeliveryZone());
        }
        if (entity.getCurrencyName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrencyName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        // The converter turns the whole list into one string. If it returns null, the column is
        // stored as NULL, and on read that null is handed back to toDiscountedItemsList.
        final String _tmp = __bundleConverters.fromDiscountedItemsList(entity.getDiscountedItems());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_1 = entity.getHasBonusItems() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        // The int id is widened to long here; the read paths narrow it back with getInt.
        statement.bindLong(11, entity.getId());
        // The Image goes through the cart converter into text, and a null string becomes NULL in
        // position 12.
        final String _tmp_2 = __cartConverters.fromImage(entity.getImage());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        // Uses the same 1/0 encoding as hasBonusItems, in position 13.
        final int _tmp_3 = entity.isIxradorSupplier() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        statement.bindLong(14, entity.getItemsCount());
        statement.bindLong(15, entity.getQuantity());
        statement.bindDouble(16, entity.getPublicPrice());
        // Required items are flattened to text in the same way as discounted items, but land in
        // position 17.
        final String _tmp_4 = __bundleConverters.fromRequiredItemList(entity.getRequiredItems());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        statement.bindDouble(18, entity.getSuppliersDiscountPercent());
        // modificationDate is stored as the string it arrives as; no date parsing or reformatting
        // happens on the way in or out.
        if (entity.getModificationDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getModificationDate());
        }
        if (entity.getSortingHubCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSortingHubCode());
        }
        // This is the last of the 21 positions, and the number of binds must equal the number of ?
        // placeholders in the INSERT.
        statement.bindLong(21, entity.getAvailableBundleQuantity());
      }
    };
    // handle() binds each entity's id into the single placeholder of this statement.
    this.__deletionAdapterOfBundleEntity = new EntityDeletionOrUpdateAdapter<BundleEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, nothing is deleted and no error is raised.
        return "DELETE FROM `bundles` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BundleEntity entity) {
        // Only the id is bound, so two entities with the same id but different prices delete the
        // same row.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Serves callers that hold only the key, not a whole entity.
        final String _query = "DELETE FROM bundles WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table goes.
        final String _query = "DELETE FROM bundles";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BundleEntity bundle, final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the block on Room's transaction executor rather than
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the write atomic. If insert throws, setTransactionSuccessful is
        // skipped and the endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBundleEntity.insert(bundle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the success and the failure path; without it the transaction would stay
          // open and block later writes.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BundleEntity bundle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matching is done through the deletion adapter's id binding; the entity's other fields
          // are not read.
          __deletionAdapterOfBundleEntity.handle(bundle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction begins, so a binding failure never leaves a
        // transaction open.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Index 1 fills the single ? in "WHERE id = ?".
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows were affected (0 or 1 for an id match),
            // and that count is dropped.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the shared statement goes back even when the
          // delete or the transaction throws, which lets the next caller reuse it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound, because the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // On an already empty table this affects 0 rows and still commits normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returned in the outer finally for the same reason as in delete(int).
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<BundleEntity>> $completion) {
    // Sorts by description in descending order. SQLite ranks NULL below every value, so
    // descriptions "b", NULL and "a" come back as "b", "a", NULL.
    final String _sql = "SELECT * FROM bundles ORDER BY description DESC";
    // Has zero bind arguments. The query object comes from Room's pool and is released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is created so that Room can tie the read to the coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BundleEntity>>() {
      @Override
      public List<BundleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name, not per row, so the table's physical
          // column order does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfBundleDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleDiscountPercent");
          final int _cursorIndexOfBundlePriceAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlePriceAfterDiscount");
          final int _cursorIndexOfBundlePriceBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlePriceBeforeDiscount");
          final int _cursorIndexOfBundleSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleSupplierName");
          final int _cursorIndexOfBundleType = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleType");
          final int _cursorIndexOfDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryZone");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDiscountedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "discountedItems");
          final int _cursorIndexOfHasBonusItems = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBonusItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsIxradorSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxradorSupplier");
          final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPublicPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "publicPrice");
          final int _cursorIndexOfRequiredItems = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredItems");
          final int _cursorIndexOfSuppliersDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "suppliersDiscountPercent");
          final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
          final int _cursorIndexOfSortingHubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingHubCode");
          final int _cursorIndexOfAvailableBundleQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBundleQuantity");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final BundleEntity _item;
            final double _tmpBundleDiscountPercent;
            _tmpBundleDiscountPercent = _cursor.getDouble(_cursorIndexOfBundleDiscountPercent);
            final double _tmpBundlePriceAfterDiscount;
            _tmpBundlePriceAfterDiscount = _cursor.getDouble(_cursorIndexOfBundlePriceAfterDiscount);
            final double _tmpBundlePriceBeforeDiscount;
            _tmpBundlePriceBeforeDiscount = _cursor.getDouble(_cursorIndexOfBundlePriceBeforeDiscount);
            final String _tmpBundleSupplierName;
            // Nullable columns are checked with isNull and become null fields. Primitive fields
            // such as bundleType are read directly without that check.
            if (_cursor.isNull(_cursorIndexOfBundleSupplierName)) {
              _tmpBundleSupplierName = null;
            } else {
              _tmpBundleSupplierName = _cursor.getString(_cursorIndexOfBundleSupplierName);
            }
            final int _tmpBundleType;
            _tmpBundleType = _cursor.getInt(_cursorIndexOfBundleType);
            final Integer _tmpDeliveryZone;
            if (_cursor.isNull(_cursorIndexOfDeliveryZone)) {
              _tmpDeliveryZone = null;
            } else {
              // The int from getInt is auto-boxed into the Integer field.
              _tmpDeliveryZone = _cursor.getInt(_cursorIndexOfDeliveryZone);
            }
            final String _tmpCurrencyName;
            if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<DiscountedItem> _tmpDiscountedItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscountedItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscountedItems);
            }
            // Receives null when the column is NULL. Whether an empty list or null comes back is
            // up to toDiscountedItemsList.
            _tmpDiscountedItems = __bundleConverters.toDiscountedItemsList(_tmp);
            final boolean _tmpHasBonusItems;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBonusItems);
            // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives
            // false.
            _tmpHasBonusItems = _tmp_1 != 0;
            final int _tmpId;
            // id is read as an int, matching the int id bound as long on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Image _tmpImage;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImage);
            }
            // The image converter gets the same null pass-through as the list converters.
            _tmpImage = __cartConverters.toImage(_tmp_2);
            final boolean _tmpIsIxradorSupplier;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsIxradorSupplier);
            _tmpIsIxradorSupplier = _tmp_3 != 0;
            final int _tmpItemsCount;
            _tmpItemsCount = _cursor.getInt(_cursorIndexOfItemsCount);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final double _tmpPublicPrice;
            _tmpPublicPrice = _cursor.getDouble(_cursorIndexOfPublicPrice);
            final List<RequiredItem> _tmpRequiredItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequiredItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRequiredItems);
            }
            // Required items are rebuilt from column 17's text, with null handled by the
            // converter.
            _tmpRequiredItems = __bundleConverters.toRequiredItemList(_tmp_4);
            final double _tmpSuppliersDiscountPercent;
            _tmpSuppliersDiscountPercent = _cursor.getDouble(_cursorIndexOfSuppliersDiscountPercent);
            final String _tmpModificationDate;
            if (_cursor.isNull(_cursorIndexOfModificationDate)) {
              _tmpModificationDate = null;
            } else {
              _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
            }
            final String _tmpSortingHubCode;
            if (_cursor.isNull(_cursorIndexOfSortingHubCode)) {
              _tmpSortingHubCode = null;
            } else {
              _tmpSortingHubCode = _cursor.getString(_cursorIndexOfSortingHubCode);
            }
            final int _tmpAvailableBundleQuantity;
            _tmpAvailableBundleQuantity = _cursor.getInt(_cursorIndexOfAvailableBundleQuantity);
            // Arguments are positional and follow the constructor order, which matches the insert
            // column list. Swapping two doubles, such as the before and after discount prices,
            // would still compile but would silently exchange the values.
            _item = new BundleEntity(_tmpBundleDiscountPercent,_tmpBundlePriceAfterDiscount,_tmpBundlePriceBeforeDiscount,_tmpBundleSupplierName,_tmpBundleType,_tmpDeliveryZone,_tmpCurrencyName,_tmpDescription,_tmpDiscountedItems,_tmpHasBonusItems,_tmpId,_tmpImage,_tmpIsIxradorSupplier,_tmpItemsCount,_tmpQuantity,_tmpPublicPrice,_tmpRequiredItems,_tmpSuppliersDiscountPercent,_tmpModificationDate,_tmpSortingHubCode,_tmpAvailableBundleQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when a
          // converter throws during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BundleEntity>> getAllFlow() {
    // Uses the same SQL as getAll, so both calls return rows in the same order, with NULL
    // descriptions last.
    final String _sql = "SELECT * FROM bundles ORDER BY description DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming only "bundles" means writes to other tables never trigger a re-query of this list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bundles"}, new Callable<List<BundleEntity>>() {
      @Override
      public List<BundleEntity> call() throws Exception {
        // Runs again on each emission against the same bound query object, each time with a new
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleDiscountPercent");
          final int _cursorIndexOfBundlePriceAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlePriceAfterDiscount");
          final int _cursorIndexOfBundlePriceBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlePriceBeforeDiscount");
          final int _cursorIndexOfBundleSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleSupplierName");
          final int _cursorIndexOfBundleType = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleType");
          final int _cursorIndexOfDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryZone");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDiscountedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "discountedItems");
          final int _cursorIndexOfHasBonusItems = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBonusItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsIxradorSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxradorSupplier");
          final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPublicPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "publicPrice");
          final int _cursorIndexOfRequiredItems = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredItems");
          final int _cursorIndexOfSuppliersDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "suppliersDiscountPercent");
          final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
          final int _cursorIndexOfSortingHubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingHubCode");
          final int _cursorIndexOfAvailableBundleQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBundleQuantity");
          // Each emission builds a new list, so an earlier emitted list is never changed
          // afterwards.
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BundleEntity _item;
            final double _tmpBundleDiscountPercent;
            _tmpBundleDiscountPercent = _cursor.getDouble(_cursorIndexOfBundleDiscountPercent);
            final double _tmpBundlePriceAfterDiscount;
            _tmpBundlePriceAfterDiscount = _cursor.getDouble(_cursorIndexOfBundlePriceAfterDiscount);
            final double _tmpBundlePriceBeforeDiscount;
            _tmpBundlePriceBeforeDiscount = _cursor.getDouble(_cursorIndexOfBundlePriceBeforeDiscount);
            final String _tmpBundleSupplierName;
            if (_cursor.isNull(_cursorIndexOfBundleSupplierName)) {
              _tmpBundleSupplierName = null;
            } else {
              _tmpBundleSupplierName = _cursor.getString(_cursorIndexOfBundleSupplierName);
            }
            final int _tmpBundleType;
            _tmpBundleType = _cursor.getInt(_cursorIndexOfBundleType);
            final Integer _tmpDeliveryZone;
            if (_cursor.isNull(_cursorIndexOfDeliveryZone)) {
              _tmpDeliveryZone = null;
            } else {
              _tmpDeliveryZone = _cursor.getInt(_cursorIndexOfDeliveryZone);
            }
            final String _tmpCurrencyName;
            if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<DiscountedItem> _tmpDiscountedItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscountedItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscountedItems);
            }
            _tmpDiscountedItems = __bundleConverters.toDiscountedItemsList(_tmp);
            final boolean _tmpHasBonusItems;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBonusItems);
            // Uses the same nonzero-means-true decoding as the one-shot read.
            _tmpHasBonusItems = _tmp_1 != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Image _tmpImage;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __cartConverters.toImage(_tmp_2);
            final boolean _tmpIsIxradorSupplier;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsIxradorSupplier);
            _tmpIsIxradorSupplier = _tmp_3 != 0;
            final int _tmpItemsCount;
            _tmpItemsCount = _cursor.getInt(_cursorIndexOfItemsCount);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final double _tmpPublicPrice;
            _tmpPublicPrice = _cursor.getDouble(_cursorIndexOfPublicPrice);
            final List<RequiredItem> _tmpRequiredItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequiredItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRequiredItems);
            }
            _tmpRequiredItems = __bundleConverters.toRequiredItemList(_tmp_4);
            final double _tmpSuppliersDiscountPercent;
            _tmpSuppliersDiscountPercent = _cursor.getDouble(_cursorIndexOfSuppliersDiscountPercent);
            final String _tmpModificationDate;
            if (_cursor.isNull(_cursorIndexOfModificationDate)) {
              _tmpModificationDate = null;
            } else {
              _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
            }
            final String _tmpSortingHubCode;
            if (_cursor.isNull(_cursorIndexOfSortingHubCode)) {
              _tmpSortingHubCode = null;
            } else {
              _tmpSortingHubCode = _cursor.getString(_cursorIndexOfSortingHubCode);
            }
            final int _tmpAvailableBundleQuantity;
            _tmpAvailableBundleQuantity = _cursor.getInt(_cursorIndexOfAvailableBundleQuantity);
            // Keeps the same positional argument order as in getAll and get; changing one without
            // the others would make the three reads disagree.
            _item = new BundleEntity(_tmpBundleDiscountPercent,_tmpBundlePriceAfterDiscount,_tmpBundlePriceBeforeDiscount,_tmpBundleSupplierName,_tmpBundleType,_tmpDeliveryZone,_tmpCurrencyName,_tmpDescription,_tmpDiscountedItems,_tmpHasBonusItems,_tmpId,_tmpImage,_tmpIsIxradorSupplier,_tmpItemsCount,_tmpQuantity,_tmpPublicPrice,_tmpRequiredItems,_tmpSuppliersDiscountPercent,_tmpModificationDate,_tmpSortingHubCode,_tmpAvailableBundleQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays alive because later
          // emissions run it again.
          _cursor.close();
        }
      }

      // The query object can't be released at the end of a run, because the flow may re-run it any
      // number of times.
      @Override
      protected void finalize() {
        // It is released only when this Callable is finalized, which ties the pooled query's
        // lifetime to garbage collection.
        _statement.release();
      }
    });
  }

  @Override
  public Object get(final int id, final Continuation<? super BundleEntity> $completion) {
    final String _sql = "SELECT * FROM bundles WHERE id = ?";
    // One bind slot is reserved for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before execute, so the query is complete by the time the block runs on a background
    // thread.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BundleEntity>() {
      @Override
      public BundleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleDiscountPercent");
          final int _cursorIndexOfBundlePriceAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlePriceAfterDiscount");
          final int _cursorIndexOfBundlePriceBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlePriceBeforeDiscount");
          final int _cursorIndexOfBundleSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleSupplierName");
          final int _cursorIndexOfBundleType = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleType");
          final int _cursorIndexOfDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryZone");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDiscountedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "discountedItems");
          final int _cursorIndexOfHasBonusItems = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBonusItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsIxradorSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxradorSupplier");
          final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPublicPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "publicPrice");
          final int _cursorIndexOfRequiredItems = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredItems");
          final int _cursorIndexOfSuppliersDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "suppliersDiscountPercent");
          final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
          final int _cursorIndexOfSortingHubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingHubCode");
          final int _cursorIndexOfAvailableBundleQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBundleQuantity");
          final BundleEntity _result;
          // moveToFirst returns false on an empty result, so an unknown id gives null rather than
          // an exception. If several rows matched, only the first would be mapped.
          if (_cursor.moveToFirst()) {
            final double _tmpBundleDiscountPercent;
            _tmpBundleDiscountPercent = _cursor.getDouble(_cursorIndexOfBundleDiscountPercent);
            final double _tmpBundlePriceAfterDiscount;
            _tmpBundlePriceAfterDiscount = _cursor.getDouble(_cursorIndexOfBundlePriceAfterDiscount);
            final double _tmpBundlePriceBeforeDiscount;
            _tmpBundlePriceBeforeDiscount = _cursor.getDouble(_cursorIndexOfBundlePriceBeforeDiscount);
            final String _tmpBundleSupplierName;
            if (_cursor.isNull(_cursorIndexOfBundleSupplierName)) {
              _tmpBundleSupplierName = null;
            } else {
              _tmpBundleSupplierName = _cursor.getString(_cursorIndexOfBundleSupplierName);
            }
            final int _tmpBundleType;
            _tmpBundleType = _cursor.getInt(_cursorIndexOfBundleType);
            final Integer _tmpDeliveryZone;
            if (_cursor.isNull(_cursorIndexOfDeliveryZone)) {
              _tmpDeliveryZone = null;
            } else {
              _tmpDeliveryZone = _cursor.getInt(_cursorIndexOfDeliveryZone);
            }
            final String _tmpCurrencyName;
            if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<DiscountedItem> _tmpDiscountedItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscountedItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscountedItems);
            }
            _tmpDiscountedItems = __bundleConverters.toDiscountedItemsList(_tmp);
            final boolean _tmpHasBonusItems;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBonusItems);
            _tmpHasBonusItems = _tmp_1 != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Image _tmpImage;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __cartConverters.toImage(_tmp_2);
            final boolean _tmpIsIxradorSupplier;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsIxradorSupplier);
            _tmpIsIxradorSupplier = _tmp_3 != 0;
            final int _tmpItemsCount;
            _tmpItemsCount = _cursor.getInt(_cursorIndexOfItemsCount);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final double _tmpPublicPrice;
            _tmpPublicPrice = _cursor.getDouble(_cursorIndexOfPublicPrice);
            final List<RequiredItem> _tmpRequiredItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequiredItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRequiredItems);
            }
            _tmpRequiredItems = __bundleConverters.toRequiredItemList(_tmp_4);
            final double _tmpSuppliersDiscountPercent;
            _tmpSuppliersDiscountPercent = _cursor.getDouble(_cursorIndexOfSuppliersDiscountPercent);
            final String _tmpModificationDate;
            if (_cursor.isNull(_cursorIndexOfModificationDate)) {
              _tmpModificationDate = null;
            } else {
              _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
            }
            final String _tmpSortingHubCode;
            if (_cursor.isNull(_cursorIndexOfSortingHubCode)) {
              _tmpSortingHubCode = null;
            } else {
              _tmpSortingHubCode = _cursor.getString(_cursorIndexOfSortingHubCode);
            }
            final int _tmpAvailableBundleQuantity;
            _tmpAvailableBundleQuantity = _cursor.getInt(_cursorIndexOfAvailableBundleQuantity);
            // Fills the single result with the same 21 positional arguments that the list reads
            // use.
            _result = new BundleEntity(_tmpBundleDiscountPercent,_tmpBundlePriceAfterDiscount,_tmpBundlePriceBeforeDiscount,_tmpBundleSupplierName,_tmpBundleType,_tmpDeliveryZone,_tmpCurrencyName,_tmpDescription,_tmpDiscountedItems,_tmpHasBonusItems,_tmpId,_tmpImage,_tmpIsIxradorSupplier,_tmpItemsCount,_tmpQuantity,_tmpPublicPrice,_tmpRequiredItems,_tmpSuppliersDiscountPercent,_tmpModificationDate,_tmpSortingHubCode,_tmpAvailableBundleQuantity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released here because, unlike the flow, this read runs exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
