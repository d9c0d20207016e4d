/*
 * Sets up the app's greenDAO schema at version 14. It lists the sixteen entity DAOs for table
 * creation, table dropping and registration, and hands out DaoSession objects that share the
 * registered configuration. OpenHelper creates all tables on a new database, and DevOpenHelper
 * handles a version change by dropping and recreating every table. The usual path is an open
 * helper, then its writable Database, a new DaoMaster, and finally newSession. Adding an entity
 * needs matching lines in createAllTables, dropAllTables and the constructor, plus in DaoSession.
 */
package com.android.yzd.habit.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this value to the database. When an existing database has a lower
     * stored version, onUpgrade runs, and in DevOpenHelper that wipes all data.
     */
    public static final int SCHEMA_VERSION = 14;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails on a table that already exists. onCreate can
        // pass false because it runs only for a new database file.
        CardDao.createTable(db, ifNotExists);
        DiaryNoteDao.createTable(db, ifNotExists);
        DiaryNoteItemDao.createTable(db, ifNotExists);
        ImportRecordDao.createTable(db, ifNotExists);
        ValsavanInfoDao.createTable(db, ifNotExists);
        MemoTodoDao.createTable(db, ifNotExists);
        MemoTodoRecordDao.createTable(db, ifNotExists);
        MoneyAccountDao.createTable(db, ifNotExists);
        MoneyAccountGroupDao.createTable(db, ifNotExists);
        MoneyBookDao.createTable(db, ifNotExists);
        MoneyRecordDao.createTable(db, ifNotExists);
        MoneySavingDao.createTable(db, ifNotExists);
        MoneyTypeDao.createTable(db, ifNotExists);
        SaveMoneyDao.createTable(db, ifNotExists);
        SaveMoneyRecordDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CardDao.dropTable(db, ifExists);
        DiaryNoteDao.dropTable(db, ifExists);
        DiaryNoteItemDao.dropTable(db, ifExists);
        ImportRecordDao.dropTable(db, ifExists);
        ValsavanInfoDao.dropTable(db, ifExists);
        MemoTodoDao.dropTable(db, ifExists);
        MemoTodoRecordDao.dropTable(db, ifExists);
        MoneyAccountDao.dropTable(db, ifExists);
        MoneyAccountGroupDao.dropTable(db, ifExists);
        MoneyBookDao.dropTable(db, ifExists);
        MoneyRecordDao.dropTable(db, ifExists);
        MoneySavingDao.dropTable(db, ifExists);
        MoneyTypeDao.dropTable(db, ifExists);
        SaveMoneyDao.dropTable(db, ifExists);
        SaveMoneyRecordDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Because this uses DevOpenHelper, opening a database written under an older schema
        // version drops every table and its rows before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share the same setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that DAO into daoConfigMap. DaoSession looks up
        // every one of these classes in that map, so a DAO left out here makes session creation
        // fail.
        registerDaoClass(CardDao.class);
        registerDaoClass(DiaryNoteDao.class);
        registerDaoClass(DiaryNoteItemDao.class);
        registerDaoClass(ImportRecordDao.class);
        registerDaoClass(ValsavanInfoDao.class);
        registerDaoClass(MemoTodoDao.class);
        registerDaoClass(MemoTodoRecordDao.class);
        registerDaoClass(MoneyAccountDao.class);
        registerDaoClass(MoneyAccountGroupDao.class);
        registerDaoClass(MoneyBookDao.class);
        registerDaoClass(MoneyRecordDao.class);
        registerDaoClass(MoneySavingDao.class);
        registerDaoClass(MoneyTypeDao.class);
        registerDaoClass(SaveMoneyDao.class);
        registerDaoClass(SaveMoneyRecordDao.class);
        registerDaoClass(UserDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Sessions default to IdentityScopeType.Session, which keeps a cache of loaded entities
        // for each session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // dropAllTables runs with IF EXISTS, so tables absent from the old schema do not stop
            // the upgrade. onCreate then builds the current schema from scratch, and no rows
            // survive.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
