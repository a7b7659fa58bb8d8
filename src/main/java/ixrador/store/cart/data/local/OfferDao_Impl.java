/*
 * Writes and reads offers in the offers table through suspending calls and one Flow. The insert
 * adapter and the reusable DELETE statement are built once in the constructor, share __db, and
 * each runs inside its own transaction. The existence check and the two list reads take a fresh
 * pooled query per call. Both list reads go through __readOffers, which maps each cursor row to an
 * OfferEntity by column name, so the one-shot read and the Flow produce the same shape.
 */
package ixrador.store.cart.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `offers` table, in the shape Room 2.6.1 generates. Every read lists the
 * same 18 columns; an offer is keyed by the pair (itemId, supplierId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferDao_Impl implements OfferDao {
  // Database that all statements here run against; set once in the constructor.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: storing an offer whose (itemId, supplierId) is already stored overwrites it.
  private final EntityInsertionAdapter<OfferEntity> __insertionAdapterOfOfferEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public OfferDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferEntity = new EntityInsertionAdapter<OfferEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen columns and eighteen placeholders. bind below fills them by position in this
        // same order, so adding a column means changing all three together.
        return "INSERT OR REPLACE INTO `offers` (`itemId`,`availableQuantity`,`discountPercent`,`priceAfterDiscount`,`supplierId`,`supplierName`,`supplierNameAr`,`vatAmount`,`currencyCode`,`currencyName`,`priceBeforeDiscount`,`quantity`,`deliveryZone`,`isBest`,`modificationDate`,`isIxradorSupplier`,`sortingHubCode`,`isFulfilledByIxrador`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfferEntity entity) {
        // Nullable text columns bind NULL when the getter returns null, while primitive columns
        // such as availableQuantity are always bound.
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemId());
        }
        // Int values widen to long, so a supplierId of 42 binds as 42L.
        statement.bindLong(2, entity.getAvailableQuantity());
        statement.bindDouble(3, entity.getDiscountPercent());
        statement.bindDouble(4, entity.getPriceAfterDiscount());
        statement.bindLong(5, entity.getSupplierId());
        if (entity.getSupplierName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSupplierName());
        }
        if (entity.getSupplierNameAr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSupplierNameAr());
        }
        statement.bindDouble(8, entity.getVatAmount());
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCurrencyCode());
        }
        if (entity.getCurrencyName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCurrencyName());
        }
        statement.bindDouble(11, entity.getPriceBeforeDiscount());
        statement.bindLong(12, entity.getQuantity());
        // deliveryZone is the only nullable number here; null binds NULL instead of 0.
        if (entity.getDeliveryZone() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeliveryZone());
        }
        // Booleans become 1 or 0, and __readOffers maps any nonzero value back to true.
        final int _tmp = entity.isBest() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.getModificationDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getModificationDate());
        }
        final int _tmp_1 = entity.isIxradorSupplier() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        if (entity.getSortingHubCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSortingHubCode());
        }
        final int _tmp_2 = entity.isFulfilledByIxrador() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
      }
    };
    // Reusable DELETE matched on both the item id and the supplier id, so other suppliers' offers
    // for the same item stay in place.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offers WHERE itemId = ? AND supplierId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final OfferEntity offer, final Continuation<? super Unit> $completion) {
    // The true flag runs the insert on the database's transaction dispatcher; the caller resumes
    // with Unit after the commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in finally rolls the insert back if it throws before
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfferEntity.insert(offer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String itemId, final int supplierId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired and bound before the transaction and released in the outer finally, so the
        // compiled statement can be reused whether the delete succeeds or not.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null itemId binds NULL, which equals nothing in SQL, so no row is deleted.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
        _argIndex = 2;
        // supplierId is a primitive int and is always bound at position 2.
        _stmt.bindLong(_argIndex, supplierId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // EXISTS always yields one row holding 0 or 1.
  @Override
  public Object contains(final String itemId, final int supplierId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT * FROM offers WHERE itemId = ? AND supplierId = ?)";
    // Two bind arguments, item id then supplier id, matching the order of the ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, supplierId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction, so it runs on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // moveToFirst reaches the single EXISTS row, where 1 gives true and 0 gives false; an
          // item with no offer from supplier 7 gives false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released here whatever the outcome, since
          // this call runs the query only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Re-runs the query whenever the `offers` table changes.
  @Override
  public Flow<List<OfferEntity>> getOffersFlow(final String itemId) {
    // Bound once when the Flow is created, so every re-run uses this itemId.
    final String _sql = "SELECT * FROM offers WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // false: each re-run reads without opening a transaction, and only writes to the offers table
    // trigger one.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offers"}, new Callable<List<OfferEntity>>() {
      @Override
      @NonNull
      public List<OfferEntity> call() {
        return __readOffers(_statement);
      }

      // Release waits for the callable to be garbage collected, because the callable runs again on
      // each change and needs the statement every time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getOffers(final String itemId,
      final Continuation<? super List<OfferEntity>> $completion) {
    final String _sql = "SELECT * FROM offers WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs only once, so the statement is released in finally right after reading.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfferEntity>>() {
      @Override
      @NonNull
      public List<OfferEntity> call() {
        try {
          return __readOffers(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  /** Runs the query and reads its rows; the caller releases the statement. */
  @NonNull
  private List<OfferEntity> __readOffers(final RoomSQLiteQuery _statement) {
    // A single query with no transaction. Each row becomes one OfferEntity, and an item with no
    // offers gives an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because the query is SELECT *; a missing column throws
      // IllegalArgumentException instead of reading wrong data.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfAvailableQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQuantity");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercent");
      final int _cursorIndexOfPriceAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceAfterDiscount");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfSupplierNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierNameAr");
      final int _cursorIndexOfVatAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vatAmount");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
      final int _cursorIndexOfPriceBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBeforeDiscount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryZone");
      final int _cursorIndexOfIsBest = CursorUtil.getColumnIndexOrThrow(_cursor, "isBest");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfIsIxradorSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxradorSupplier");
      final int _cursorIndexOfSortingHubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingHubCode");
      final int _cursorIndexOfIsFulfilledByIxrador = CursorUtil.getColumnIndexOrThrow(_cursor, "isFulfilledByIxrador");
      // Sized to the row count, so the list never grows while it is being filled.
      final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfferEntity _item;
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _tmpAvailableQuantity;
        // getInt and getDouble report 0 for a NULL column, so the non-null numeric fields would
        // read a NULL as zero.
        _tmpAvailableQuantity = _cursor.getInt(_cursorIndexOfAvailableQuantity);
        final double _tmpDiscountPercent;
        _tmpDiscountPercent = _cursor.getDouble(_cursorIndexOfDiscountPercent);
        final double _tmpPriceAfterDiscount;
        _tmpPriceAfterDiscount = _cursor.getDouble(_cursorIndexOfPriceAfterDiscount);
        final int _tmpSupplierId;
        _tmpSupplierId = _cursor.getInt(_cursorIndexOfSupplierId);
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        final String _tmpSupplierNameAr;
        if (_cursor.isNull(_cursorIndexOfSupplierNameAr)) {
          _tmpSupplierNameAr = null;
        } else {
          _tmpSupplierNameAr = _cursor.getString(_cursorIndexOfSupplierNameAr);
        }
        final double _tmpVatAmount;
        _tmpVatAmount = _cursor.getDouble(_cursorIndexOfVatAmount);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpCurrencyName;
        if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
          _tmpCurrencyName = null;
        } else {
          _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
        }
        final double _tmpPriceBeforeDiscount;
        _tmpPriceBeforeDiscount = _cursor.getDouble(_cursorIndexOfPriceBeforeDiscount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final Integer _tmpDeliveryZone;
        // deliveryZone is checked with isNull first so that a NULL stays null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfDeliveryZone)) {
          _tmpDeliveryZone = null;
        } else {
          _tmpDeliveryZone = _cursor.getInt(_cursorIndexOfDeliveryZone);
        }
        final boolean _tmpIsBest;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBest);
        _tmpIsBest = _tmp != 0;
        final String _tmpModificationDate;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDate = null;
        } else {
          _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final boolean _tmpIsIxradorSupplier;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIxradorSupplier);
        _tmpIsIxradorSupplier = _tmp_1 != 0;
        final String _tmpSortingHubCode;
        if (_cursor.isNull(_cursorIndexOfSortingHubCode)) {
          _tmpSortingHubCode = null;
        } else {
          _tmpSortingHubCode = _cursor.getString(_cursorIndexOfSortingHubCode);
        }
        final boolean _tmpIsFulfilledByIxrador;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFulfilledByIxrador);
        _tmpIsFulfilledByIxrador = _tmp_2 != 0;
        // The argument order follows OfferEntity's constructor, which lines up with the insert's
        // column order.
        _item = new OfferEntity(_tmpItemId,_tmpAvailableQuantity,_tmpDiscountPercent,_tmpPriceAfterDiscount,_tmpSupplierId,_tmpSupplierName,_tmpSupplierNameAr,_tmpVatAmount,_tmpCurrencyCode,_tmpCurrencyName,_tmpPriceBeforeDiscount,_tmpQuantity,_tmpDeliveryZone,_tmpIsBest,_tmpModificationDate,_tmpIsIxradorSupplier,_tmpSortingHubCode,_tmpIsFulfilledByIxrador);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty list: every offer column is bound and read directly as text, a number or a 0/1 flag,
  // with no type converter involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
