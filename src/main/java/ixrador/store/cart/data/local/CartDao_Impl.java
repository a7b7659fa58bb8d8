/*
 * Stores cart products in the products table and, on every read, attaches each product's offers.
 * Writes use one upsert adapter or one of two reusable DELETE statements, and each runs inside a
 * transaction through CoroutinesRoom.execute from a suspending call. All three reads go through
 * __readProductsWithOffers. It scans the product rows once to collect their ids, has the offers
 * fetch helper fill one list per id, and then scans again to build ProductWithOffers values. One
 * CartConverters instance is shared by the write binders and the read path, turning the Offer and
 * Image fields into column text and back.
 */
package ixrador.store.cart.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixrador.store.common.model.common.Image;
import ixrador.store.common.model.product_details.Offer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the `products` table, in the shape Room 2.6.1 generates. Reads return each
 * product with its rows from `offers` (the @Relation on ProductWithOffers), loaded in the same
 * transaction by one IN query over the product ids.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDao_Impl implements CartDao {
  // Database that every statement, transaction and cursor in this class runs against; set once by
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // @Upsert: tries a plain INSERT and, when the id is already stored, UPDATEs that row in place.
  // The row is never deleted, so the product's offers (ON DELETE CASCADE) stay.
  private final EntityUpsertionAdapter<ProductEntity> __upsertionAdapterOfProductEntity;

  // One converter instance shared by both binders and the read path. fromOffer and fromImage turn
  // the Offer and Image fields into column text, toOffer and toImage turn it back, and a null text
  // result binds as SQL NULL.
  private final CartConverters __cartConverters = new CartConverters();

  // Reusable compiled DELETE by id. acquire() hands out the statement, and release() must follow
  // so that later calls can reuse it, as delete does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled DELETE of every products row, acquired and released by deleteAll the same
  // way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the statement holders and both halves of the upsert adapter up front; their SQL is
  // compiled only when a statement is first acquired.
  public CartDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
    // Insert half of the upsert pair. Its bind order must match the fifteen columns listed in
    // createQuery, so adding a column means changing the column list, the placeholders and both
    // bind methods together.
    this.__upsertionAdapterOfProductEntity = new EntityUpsertionAdapter<ProductEntity>(new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `products` (`bestSupplierPrice`,`companyName`,`companyCode`,`currencyName`,`currencyCode`,`description`,`descriptionAr`,`divisionThumbnailImage`,`id`,`image`,`isFeatured`,`priceBeforeDiscount`,`quota`,`divisionCode`,`isIxradorSupplier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        // Position 1 holds the bestSupplierPrice Offer as converter text; a null result from
        // fromOffer leaves the column NULL.
        final String _tmp = __cartConverters.fromOffer(entity.getBestSupplierPrice());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCompanyName());
        }
        if (entity.getCompanyCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCompanyCode());
        }
        if (entity.getCurrencyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrencyName());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrencyCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getDescriptionAr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescriptionAr());
        }
        final String _tmp_1 = __cartConverters.fromImage(entity.getDivisionThumbnailImage());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        // The id is bound like any other text column here; a null id is written as NULL rather
        // than being rejected by this code.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
        final String _tmp_2 = __cartConverters.fromImage(entity.getImage());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // Booleans are stored as 1 or 0, and the read path turns any nonzero value back into true.
        final int _tmp_3 = entity.isFeatured() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        // priceBeforeDiscount is a primitive double, so it is always bound and never NULL, unlike
        // the nullable quota just below.
        statement.bindDouble(12, entity.getPriceBeforeDiscount());
        // quota is a nullable Integer: null binds NULL, and any other value is widened to long, so
        // 5 binds as 5L.
        if (entity.getQuota() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuota());
        }
        if (entity.getDivisionCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDivisionCode());
        }
        final int _tmp_4 = entity.isIxradorSupplier() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
      }
    }, new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same fifteen SET columns in the same order as the insert, plus a sixteenth placeholder
        // for WHERE id. The id column is also rewritten, with the same value, because positions 9
        // and 16 come from one getter.
        return "UPDATE `products` SET `bestSupplierPrice` = ?,`companyName` = ?,`companyCode` = ?,`currencyName` = ?,`currencyCode` = ?,`description` = ?,`descriptionAr` = ?,`divisionThumbnailImage` = ?,`id` = ?,`image` = ?,`isFeatured` = ?,`priceBeforeDiscount` = ?,`quota` = ?,`divisionCode` = ?,`isIxradorSupplier` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductEntity entity) {
        final String _tmp = __cartConverters.fromOffer(entity.getBestSupplierPrice());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCompanyName());
        }
        if (entity.getCompanyCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCompanyCode());
        }
        if (entity.getCurrencyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrencyName());
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrencyCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getDescriptionAr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescriptionAr());
        }
        final String _tmp_1 = __cartConverters.fromImage(entity.getDivisionThumbnailImage());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
        final String _tmp_2 = __cartConverters.fromImage(entity.getImage());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final int _tmp_3 = entity.isFeatured() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        statement.bindDouble(12, entity.getPriceBeforeDiscount());
        if (entity.getQuota() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuota());
        }
        if (entity.getDivisionCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDivisionCode());
        }
        final int _tmp_4 = entity.isIxradorSupplier() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        // Position 16 feeds WHERE `id` = ?. With a null id the comparison matches no row, so the
        // update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getId());
        }
      }
    });
  }

  @Override
  public Object insert(final ProductEntity product, final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction
    // dispatcher; the suspending caller resumes with Unit once the upsert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert attempt and any follow-up update commit or
        // roll back together. endTransaction in finally rolls back when setTransactionSuccessful
        // was never reached.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfProductEntity.upsert(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deleting the product row deletes its offers too (foreign key ON DELETE CASCADE).
  @Override
  public Object delete(final String itemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. It is released
        // in the outer finally whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null itemId binds NULL, and id = NULL is never true in SQL, so the call deletes
        // nothing.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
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

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound: the statement removes every products row in one transaction, and an
        // already empty table is simply left empty.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // @Transaction: the product row and its offers are read in one transaction. The result is null
  // when no product has this id.
  @Override
  public Object get(final String itemId,
      final Continuation<? super ProductWithOffers> $completion) {
    // The query is taken from the pool and bound here, on the calling thread. The callable
    // releases it once reading ends.
    final String _sql = "SELECT * FROM products WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, which matches no id, so the suspending call returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ProductWithOffers>() {
      @Override
      public ProductWithOffers call() {
        try {
          // At most one row: id is the products table's primary key.
          final List<ProductWithOffers> _rows = __readProductsWithOffers(_statement);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ProductWithOffers>> $completion) {
    final String _sql = "SELECT * FROM products";
    // Zero bind arguments. Every product comes back with its offers, in cursor order, and an empty
    // table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ProductWithOffers>>() {
      @Override
      @NonNull
      public List<ProductWithOffers> call() {
        try {
          return __readProductsWithOffers(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  // Both tables are observed, so a change to either products or offers re-runs the query.
  @Override
  public Flow<List<ProductWithOffers>> getAllFlow() {
    final String _sql = "SELECT * FROM products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each emission calls __readProductsWithOffers again with this same bound statement, so the
    // statement has to stay acquired for the Flow's whole life.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"offers",
        "products"}, new Callable<List<ProductWithOffers>>() {
      @Override
      @NonNull
      public List<ProductWithOffers> call() {
        return __readProductsWithOffers(_statement);
      }

      // Release is tied to garbage collection of the callable rather than to a finally. The
      // callable runs once per emission, so the statement must outlive every run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Runs the query and reads its rows; the caller releases the statement. */
  @NonNull
  private List<ProductWithOffers> __readProductsWithOffers(final RoomSQLiteQuery _statement) {
    // Opened here even when the caller already holds a transaction, so the products query and the
    // offers query see the same data for every caller, the Flow included.
    __db.beginTransaction();
    try {
      // The cursor is walked twice below, so the second pass depends on being able to rewind it
      // with moveToPosition.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are found by name because the query is SELECT *; a missing column throws rather
        // than letting a wrong column be read.
        final int _cursorIndexOfBestSupplierPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSupplierPrice");
        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
        final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCode");
        final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
        final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDescriptionAr = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAr");
        final int _cursorIndexOfDivisionThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionThumbnailImage");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
        final int _cursorIndexOfPriceBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBeforeDiscount");
        final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
        final int _cursorIndexOfDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionCode");
        final int _cursorIndexOfIsIxradorSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxradorSupplier");
        // One list per distinct product id, keyed by id. The fetch helper fills these lists, and
        // the second pass hands them to ProductWithOffers.
        final HashMap<String, ArrayList<OfferEntity>> _collectionOffers = new HashMap<String, ArrayList<OfferEntity>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // A repeated id adds no second key, so ids A, A, B give a map of two keys whose lists
          // both products with id A would share.
          if (!_collectionOffers.containsKey(_tmpKey)) {
            _collectionOffers.put(_tmpKey, new ArrayList<OfferEntity>());
          }
        }
        // Rewinds before the second pass. Without it, moveToNext would already be past the last
        // row and the result would come back empty.
        _cursor.moveToPosition(-1);
        // Offers are loaded between the two passes, so every list is filled before any product is
        // built. A product with no offers keeps its empty list rather than getting null.
        __fetchRelationshipoffersAsixradorStoreCartDataLocalOfferEntity(_collectionOffers);
        // Sized to the row count, because each products row yields exactly one ProductWithOffers.
        final List<ProductWithOffers> _result = new ArrayList<ProductWithOffers>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ProductWithOffers _item;
          final ProductEntity _tmpProduct;
          final Offer _tmpBestSupplierPrice;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfBestSupplierPrice)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfBestSupplierPrice);
          }
          // toOffer receives null for a NULL column, so what a missing best price reads back as is
          // decided by CartConverters.
          _tmpBestSupplierPrice = __cartConverters.toOffer(_tmp);
          final String _tmpCompanyName;
          if (_cursor.isNull(_cursorIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
          }
          final String _tmpCompanyCode;
          if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
            _tmpCompanyCode = null;
          } else {
            _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
          }
          final String _tmpCurrencyName;
          if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
            _tmpCurrencyName = null;
          } else {
            _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
          }
          final String _tmpCurrencyCode;
          if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDescriptionAr;
          if (_cursor.isNull(_cursorIndexOfDescriptionAr)) {
            _tmpDescriptionAr = null;
          } else {
            _tmpDescriptionAr = _cursor.getString(_cursorIndexOfDescriptionAr);
          }
          final Image _tmpDivisionThumbnailImage;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDivisionThumbnailImage)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDivisionThumbnailImage);
          }
          _tmpDivisionThumbnailImage = __cartConverters.toImage(_tmp_1);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Image _tmpImage;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfImage);
          }
          _tmpImage = __cartConverters.toImage(_tmp_2);
          final boolean _tmpIsFeatured;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFeatured);
          // Any nonzero stored value reads as true, such as 1 or 2; only 0 reads as false.
          _tmpIsFeatured = _tmp_3 != 0;
          final double _tmpPriceBeforeDiscount;
          // getDouble yields 0.0 for a NULL column, so a NULL price would read as zero rather than
          // fail.
          _tmpPriceBeforeDiscount = _cursor.getDouble(_cursorIndexOfPriceBeforeDiscount);
          final Integer _tmpQuota;
          // Checked with isNull first so that a NULL quota stays null; getInt alone would report
          // 0.
          if (_cursor.isNull(_cursorIndexOfQuota)) {
            _tmpQuota = null;
          } else {
            _tmpQuota = _cursor.getInt(_cursorIndexOfQuota);
          }
          final String _tmpDivisionCode;
          if (_cursor.isNull(_cursorIndexOfDivisionCode)) {
            _tmpDivisionCode = null;
          } else {
            _tmpDivisionCode = _cursor.getString(_cursorIndexOfDivisionCode);
          }
          final boolean _tmpIsIxradorSupplier;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsIxradorSupplier);
          _tmpIsIxradorSupplier = _tmp_4 != 0;
          // The arguments follow ProductEntity's constructor order, which matches the column order
          // of the insert.
          _tmpProduct = new ProductEntity(_tmpBestSupplierPrice,_tmpCompanyName,_tmpCompanyCode,_tmpCurrencyName,_tmpCurrencyCode,_tmpDescription,_tmpDescriptionAr,_tmpDivisionThumbnailImage,_tmpId,_tmpImage,_tmpIsFeatured,_tmpPriceBeforeDiscount,_tmpQuota,_tmpDivisionCode,_tmpIsIxradorSupplier);
          final ArrayList<OfferEntity> _tmpOffersCollection;
          final String _tmpKey_1;
          // The id is read again to find this product's list. A NULL id finds the list stored
          // under the null key, which stays empty because IN never matches NULL.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpOffersCollection = _collectionOffers.get(_tmpKey_1);
          _item = new ProductWithOffers(_tmpProduct,_tmpOffersCollection);
          _result.add(_item);
        }
        // Marked successful only after every row has been built; an exception while converting
        // ends the transaction without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because CartConverters is created here with new, so the database is not asked to supply
  // a converter instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each product id's list with its offers, in chunks when there are more ids than SQLite
  // allows bind arguments.
  private void __fetchRelationshipoffersAsixradorStoreCartDataLocalOfferEntity(
      @NonNull final HashMap<String, ArrayList<OfferEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is no query, so an empty products result never touches the offers table.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are too many ids for one statement, RelationUtil splits the map into pieces of at
    // most MAX_BIND_PARAMETER_CNT ids and calls this method for each piece. With a limit of 999,
    // 1500 ids run as queries of 999 and 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipoffersAsixradorStoreCartDataLocalOfferEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... IN (?,?,...) with one placeholder per id; for example, three ids give IN
    // (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `itemId`,`availableQuantity`,`discountPercent`,`priceAfterDiscount`,`supplierId`,`supplierName`,`supplierNameAr`,`vatAmount`,`currencyCode`,`currencyName`,`priceBeforeDiscount`,`quantity`,`deliveryZone`,`isBest`,`modificationDate`,`isIxradorSupplier`,`sortingHubCode`,`isFulfilledByIxrador` FROM `offers` WHERE `itemId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the ids, so the argument count is exactly the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in key-set iteration order starting at 1. That order does not matter, because
    // result rows are matched back to lists by itemId rather than by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here; __readProductsWithOffers already holds one around this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The itemId column is found by name so that rows can be matched to lists. If it were
      // absent, the lists would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "itemId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions work because the SELECT above names its eighteen columns explicitly, in
      // this order.
      final int _cursorIndexOfItemId = 0;
      final int _cursorIndexOfAvailableQuantity = 1;
      final int _cursorIndexOfDiscountPercent = 2;
      final int _cursorIndexOfPriceAfterDiscount = 3;
      final int _cursorIndexOfSupplierId = 4;
      final int _cursorIndexOfSupplierName = 5;
      final int _cursorIndexOfSupplierNameAr = 6;
      final int _cursorIndexOfVatAmount = 7;
      final int _cursorIndexOfCurrencyCode = 8;
      final int _cursorIndexOfCurrencyName = 9;
      final int _cursorIndexOfPriceBeforeDiscount = 10;
      final int _cursorIndexOfQuantity = 11;
      final int _cursorIndexOfDeliveryZone = 12;
      final int _cursorIndexOfIsBest = 13;
      final int _cursorIndexOfModificationDate = 14;
      final int _cursorIndexOfIsIxradorSupplier = 15;
      final int _cursorIndexOfSortingHubCode = 16;
      final int _cursorIndexOfIsFulfilledByIxrador = 17;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose itemId is not a key in this map are skipped. Each matching row becomes one
        // OfferEntity, appended to its product's list in cursor order.
        final ArrayList<OfferEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OfferEntity _item_1;
          final String _tmpItemId;
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          }
          final int _tmpAvailableQuantity;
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
          // deliveryZone is the only nullable Integer among the offer columns; the other numeric
          // columns would read NULL as 0.
          if (_cursor.isNull(_cursorIndexOfDeliveryZone)) {
            _tmpDeliveryZone = null;
          } else {
            _tmpDeliveryZone = _cursor.getInt(_cursorIndexOfDeliveryZone);
          }
          final boolean _tmpIsBest;
          final int _tmp;
          // isBest, like the other two boolean columns, reads true for any nonzero value.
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
          _item_1 = new OfferEntity(_tmpItemId,_tmpAvailableQuantity,_tmpDiscountPercent,_tmpPriceAfterDiscount,_tmpSupplierId,_tmpSupplierName,_tmpSupplierNameAr,_tmpVatAmount,_tmpCurrencyCode,_tmpCurrencyName,_tmpPriceBeforeDiscount,_tmpQuantity,_tmpDeliveryZone,_tmpIsBest,_tmpModificationDate,_tmpIsIxradorSupplier,_tmpSortingHubCode,_tmpIsFulfilledByIxrador);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so that an exception while building offers does not leave the cursor
      // open; the early return above also passes through here.
      _cursor.close();
    }
  }
}
