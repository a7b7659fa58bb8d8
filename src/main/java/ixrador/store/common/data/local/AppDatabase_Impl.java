/*
 * Backs the app's local cart store in SQLite, in five tables: products, their supplier offers,
 * bundles, item messages and replaceable items. createOpenHelper gives the platform a callback
 * that creates the tables on a new file and drops them on a destructive migration. On each open,
 * the callback switches on foreign keys, starts change tracking and checks that every table still
 * matches the declared columns, keys and foreign keys. The DAO getters build one DAO per database
 * instance on first use and share it afterwards. clearAllTables empties all tables in one
 * transaction, then compacts the file.
 */
package ixrador.store.common.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ixrador.store.cart.data.local.CartDao;
import ixrador.store.cart.data.local.CartDao_Impl;
import ixrador.store.cart.data.local.OfferDao;
import ixrador.store.cart.data.local.OfferDao_Impl;
import ixrador.store.cart.data.local.bundle.BundleDao;
import ixrador.store.cart.data.local.bundle.BundleDao_Impl;
import ixrador.store.cart.data.local.item_message.ItemMessagesDao;
import ixrador.store.cart.data.local.item_message.ItemMessagesDao_Impl;
import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemDao;
import ixrador.store.cart.data.local.replaceable_item.ReplaceableItemDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room 2.6.1 generates for AppDatabase: Room.databaseBuilder finds it by the name
 * `AppDatabase_Impl` in AppDatabase's package. Version 1, five tables; foreign keys are switched
 * on for every connection, so deleting a product deletes its offers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter below; volatile lets other threads
  // see a filled field without taking the lock.
  private volatile CartDao _cartDao;

  private volatile BundleDao _bundleDao;

  private volatile ItemMessagesDao _itemMessagesDao;

  private volatile OfferDao _offerDao;

  private volatile ReplaceableItemDao _replaceableItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. The identity string is passed twice at the end, as the current and the
    // legacy hash. On open, the helper compares it with the one stored in room_master_table, so a
    // schema change without a new version makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is new, and IF NOT EXISTS makes a second run harmless. Columns
        // without NOT NULL may hold null. The products id is a text primary key, and offers refer
        // to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`bestSupplierPrice` TEXT, `companyName` TEXT, `companyCode` TEXT, `currencyName` TEXT, `currencyCode` TEXT, `description` TEXT, `descriptionAr` TEXT, `divisionThumbnailImage` TEXT, `id` TEXT NOT NULL, `image` TEXT, `isFeatured` INTEGER NOT NULL, `priceBeforeDiscount` REAL NOT NULL, `quota` INTEGER, `divisionCode` TEXT, `isIxradorSupplier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // An offer is keyed by item and supplier together, so a product has at most one offer per
        // supplier. For example, item "A" with suppliers 3 and 7 gives two rows, and a second
        // insert of ("A", 3) conflicts. ON DELETE CASCADE removes an item's offers when its
        // products row goes, but only while foreign key enforcement is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`itemId` TEXT NOT NULL, `availableQuantity` INTEGER NOT NULL, `discountPercent` REAL NOT NULL, `priceAfterDiscount` REAL NOT NULL, `supplierId` INTEGER NOT NULL, `supplierName` TEXT, `supplierNameAr` TEXT, `vatAmount` REAL NOT NULL, `currencyCode` TEXT, `currencyName` TEXT, `priceBeforeDiscount` REAL NOT NULL, `quantity` INTEGER NOT NULL, `deliveryZone` INTEGER, `isBest` INTEGER NOT NULL, `modificationDate` TEXT, `isIxradorSupplier` INTEGER NOT NULL, `sortingHubCode` TEXT, `isFulfilledByIxrador` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `supplierId`), FOREIGN KEY(`itemId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Bundles have no foreign key to products, so deleting a product leaves every bundle row
        // untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bundles` (`bundleDiscountPercent` REAL NOT NULL, `bundlePriceAfterDiscount` REAL NOT NULL, `bundlePriceBeforeDiscount` REAL NOT NULL, `bundleSupplierName` TEXT NOT NULL, `bundleType` INTEGER NOT NULL, `deliveryZone` INTEGER, `currencyName` TEXT, `description` TEXT NOT NULL, `discountedItems` TEXT NOT NULL, `hasBonusItems` INTEGER NOT NULL, `id` INTEGER NOT NULL, `image` TEXT, `isIxradorSupplier` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `publicPrice` REAL NOT NULL, `requiredItems` TEXT NOT NULL, `suppliersDiscountPercent` REAL NOT NULL, `modificationDate` TEXT, `sortingHubCode` TEXT NOT NULL, `availableBundleQuantity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT ids are never reused, even after deletes. Nothing makes itemId unique, so
        // several messages can share one item.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_item_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `message` TEXT, `isActive` INTEGER NOT NULL, `isReplaceable` INTEGER NOT NULL)");
        // As with messages, several rows may hold the same itemId and supplierId; only the id is
        // unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReplaceableItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `supplierId` INTEGER NOT NULL, `unavailableQuantity` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row under this id, overwriting any earlier
        // value, so the stored identity always reflects the tables just created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b3a8855c1e43f7a2a256b8b01fcc0e9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when the builder allows a destructive fallback and no migration fits. All stored
        // rows are lost, and createAllTables then rebuilds the tables empty.
        db.execSQL("DROP TABLE IF EXISTS `products`");
        db.execSQL("DROP TABLE IF EXISTS `offers`");
        db.execSQL("DROP TABLE IF EXISTS `bundles`");
        db.execSQL("DROP TABLE IF EXISTS `local_item_messages`");
        db.execSQL("DROP TABLE IF EXISTS `ReplaceableItemEntity`");
        // Reads the callback list once into a local; null means no callbacks were registered with
        // the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so registered callbacks see empty tables and
        // can fill them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored first, so the tracker set-up and callbacks below can run
        // statements through this instance.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change log the invalidation tracker reads, which lets observed queries
        // rerun after writes to the tracked tables; it needs the connection stored just above.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks get the database only once foreign keys and tracking are in place.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the triggers kept for full-text tables before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares every table as SQLite reports it with the schema the entities declare.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives its name, SQL type, whether it is NOT NULL, its position in the
        // primary key (0 when not in it) and its default value. The map's capacity is the column
        // count, here 15.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(15);
        _columnsProducts.put("bestSupplierPrice", new TableInfo.Column("bestSupplierPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("currencyName", new TableInfo.Column("currencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("descriptionAr", new TableInfo.Column("descriptionAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("divisionThumbnailImage", new TableInfo.Column("divisionThumbnailImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only primary key column, so its position is 1.
        _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("priceBeforeDiscount", new TableInfo.Column("priceBeforeDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("quota", new TableInfo.Column("quota", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("divisionCode", new TableInfo.Column("divisionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isIxradorSupplier", new TableInfo.Column("isIxradorSupplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        // TableInfo.read asks SQLite for the table as it really is. equals compares columns,
        // foreign keys and indices, so a changed type, nullability or key, or a missing table,
        // makes the check fail.
        final TableInfo _existingProducts = TableInfo.read(db, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          // The first table that differs ends the check. The message names the table and its
          // entity class and prints both schemas, and opening the database then fails with it.
          return new RoomOpenHelper.ValidationResult(false, "products(ixrador.store.cart.data.local.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsOffers = new HashMap<String, TableInfo.Column>(18);
        // itemId and supplierId take key positions 1 and 2, in the order of PRIMARY KEY(itemId,
        // supplierId) in createAllTables.
        _columnsOffers.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("availableQuantity", new TableInfo.Column("availableQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("discountPercent", new TableInfo.Column("discountPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("priceAfterDiscount", new TableInfo.Column("priceAfterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("supplierId", new TableInfo.Column("supplierId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("supplierName", new TableInfo.Column("supplierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("supplierNameAr", new TableInfo.Column("supplierNameAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("vatAmount", new TableInfo.Column("vatAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("currencyName", new TableInfo.Column("currencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("priceBeforeDiscount", new TableInfo.Column("priceBeforeDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("deliveryZone", new TableInfo.Column("deliveryZone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("isBest", new TableInfo.Column("isBest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("modificationDate", new TableInfo.Column("modificationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("isIxradorSupplier", new TableInfo.Column("isIxradorSupplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("sortingHubCode", new TableInfo.Column("sortingHubCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("isFulfilledByIxrador", new TableInfo.Column("isFulfilledByIxrador", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffers = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are, in order: the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They must agree with the FOREIGN
        // KEY clause in createAllTables.
        _foreignKeysOffers.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList("itemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffers = new TableInfo("offers", _columnsOffers, _foreignKeysOffers, _indicesOffers);
        final TableInfo _existingOffers = TableInfo.read(db, "offers");
        if (!_infoOffers.equals(_existingOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "offers(ixrador.store.cart.data.local.OfferEntity).\n"
                  + " Expected:\n" + _infoOffers + "\n"
                  + " Found:\n" + _existingOffers);
        }
        // Bundles have 21 columns and neither foreign keys nor indices.
        final HashMap<String, TableInfo.Column> _columnsBundles = new HashMap<String, TableInfo.Column>(21);
        _columnsBundles.put("bundleDiscountPercent", new TableInfo.Column("bundleDiscountPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("bundlePriceAfterDiscount", new TableInfo.Column("bundlePriceAfterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("bundlePriceBeforeDiscount", new TableInfo.Column("bundlePriceBeforeDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("bundleSupplierName", new TableInfo.Column("bundleSupplierName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("bundleType", new TableInfo.Column("bundleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("deliveryZone", new TableInfo.Column("deliveryZone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("currencyName", new TableInfo.Column("currencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("discountedItems", new TableInfo.Column("discountedItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("hasBonusItems", new TableInfo.Column("hasBonusItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("isIxradorSupplier", new TableInfo.Column("isIxradorSupplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("publicPrice", new TableInfo.Column("publicPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("requiredItems", new TableInfo.Column("requiredItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("suppliersDiscountPercent", new TableInfo.Column("suppliersDiscountPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("modificationDate", new TableInfo.Column("modificationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("sortingHubCode", new TableInfo.Column("sortingHubCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("availableBundleQuantity", new TableInfo.Column("availableBundleQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBundles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBundles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundles = new TableInfo("bundles", _columnsBundles, _foreignKeysBundles, _indicesBundles);
        final TableInfo _existingBundles = TableInfo.read(db, "bundles");
        if (!_infoBundles.equals(_existingBundles)) {
          return new RoomOpenHelper.ValidationResult(false, "bundles(ixrador.store.cart.data.local.bundle.BundleEntity).\n"
                  + " Expected:\n" + _infoBundles + "\n"
                  + " Found:\n" + _existingBundles);
        }
        // For AUTOINCREMENT keys, only type, NOT NULL and key position are compared; the
        // AUTOINCREMENT keyword itself is not part of this check.
        final HashMap<String, TableInfo.Column> _columnsLocalItemMessages = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalItemMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalItemMessages.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalItemMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalItemMessages.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalItemMessages.put("isReplaceable", new TableInfo.Column("isReplaceable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalItemMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalItemMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalItemMessages = new TableInfo("local_item_messages", _columnsLocalItemMessages, _foreignKeysLocalItemMessages, _indicesLocalItemMessages);
        final TableInfo _existingLocalItemMessages = TableInfo.read(db, "local_item_messages");
        if (!_infoLocalItemMessages.equals(_existingLocalItemMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "local_item_messages(ixrador.store.cart.data.local.item_message.ItemMessagesEntity).\n"
                  + " Expected:\n" + _infoLocalItemMessages + "\n"
                  + " Found:\n" + _existingLocalItemMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsReplaceableItemEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsReplaceableItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplaceableItemEntity.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplaceableItemEntity.put("supplierId", new TableInfo.Column("supplierId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReplaceableItemEntity.put("unavailableQuantity", new TableInfo.Column("unavailableQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReplaceableItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReplaceableItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReplaceableItemEntity = new TableInfo("ReplaceableItemEntity", _columnsReplaceableItemEntity, _foreignKeysReplaceableItemEntity, _indicesReplaceableItemEntity);
        final TableInfo _existingReplaceableItemEntity = TableInfo.read(db, "ReplaceableItemEntity");
        if (!_infoReplaceableItemEntity.equals(_existingReplaceableItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReplaceableItemEntity(ixrador.store.cart.data.local.replaceable_item.ReplaceableItemEntity).\n"
                  + " Expected:\n" + _infoReplaceableItemEntity + "\n"
                  + " Found:\n" + _existingReplaceableItemEntity);
        }
        // Every table matched, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b3a8855c1e43f7a2a256b8b01fcc0e9", "3b3a8855c1e43f7a2a256b8b01fcc0e9");
    // The configuration carries the file name from the builder and the callback above. The
    // builder's factory then creates the actual helper, so the SQLite implementation is chosen
    // there and not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty. The five names
    // are every table the tracker watches, so a table left off this list would never notify
    // observers of its queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","offers","bundles","local_item_messages","ReplaceableItemEntity");
  }

  // Child tables are cleared with foreign keys deferred, so the order of the deletes does not
  // matter.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before Lollipop, defer_foreign_keys is not available, so enforcement is switched off
    // instead. That has to happen before the transaction starts, because SQLite ignores
    // foreign_keys inside one.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones the foreign key checks to commit time, when no rows are left to violate them.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `offers`");
      _db.execSQL("DELETE FROM `bundles`");
      _db.execSQL("DELETE FROM `local_item_messages`");
      _db.execSQL("DELETE FROM `ReplaceableItemEntity`");
      // Without this mark, endTransaction rolls every delete back. For example, if the third
      // DELETE throws, products and offers keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even after a failure, and turns enforcement back on for old devices
      // whatever happened.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces the write-ahead log into the main file, so the compaction below works on the
      // cleared data.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs. When the database is built,
    // these are checked against the converters given to the builder, and building fails if one is
    // missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CartDao.class, CartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BundleDao.class, BundleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemMessagesDao.class, ItemMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferDao.class, OfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReplaceableItemDao.class, ReplaceableItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // With version 1 and no auto migrations, this set and the list below both stay empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CartDao cartDao() {
    // The fast path skips the lock once the DAO exists. The second null check under the lock stops
    // two threads that both saw null from building two DAOs.
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }

  @Override
  public BundleDao bundleDao() {
    // Same double-checked creation as cartDao, so every caller shares one BundleDao.
    if (_bundleDao != null) {
      return _bundleDao;
    } else {
      synchronized(this) {
        if(_bundleDao == null) {
          _bundleDao = new BundleDao_Impl(this);
        }
        return _bundleDao;
      }
    }
  }

  @Override
  public ItemMessagesDao itemMessagesDao() {
    // Same pattern; one ItemMessagesDao per database instance.
    if (_itemMessagesDao != null) {
      return _itemMessagesDao;
    } else {
      synchronized(this) {
        if(_itemMessagesDao == null) {
          _itemMessagesDao = new ItemMessagesDao_Impl(this);
        }
        return _itemMessagesDao;
      }
    }
  }

  @Override
  public OfferDao offerDao() {
    // Same pattern; one OfferDao per database instance.
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new OfferDao_Impl(this);
        }
        return _offerDao;
      }
    }
  }

  @Override
  public ReplaceableItemDao replaceableItemsDao() {
    // The getter's name differs from its field name, but it follows the same double-checked
    // creation.
    if (_replaceableItemDao != null) {
      return _replaceableItemDao;
    } else {
      synchronized(this) {
        if(_replaceableItemDao == null) {
          _replaceableItemDao = new ReplaceableItemDao_Impl(this);
        }
        return _replaceableItemDao;
      }
    }
  }
}
