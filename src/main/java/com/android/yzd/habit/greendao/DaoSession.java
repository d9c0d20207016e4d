/*
 * Holds one DAO for each of the sixteen entity types, all bound to one database and one
 * identity-scope setting. The constructor clones each DaoConfig from the map DaoMaster built and
 * gives the clone an identity scope of the requested type. It then builds the DAO over that clone
 * with this session as owner and registers the DAO under its entity class. The getters hand out
 * these fixed DAOs, and clear empties every scope at once. Scopes are set on per-session clones,
 * so each session gets its own entity caches.
 */
package com.android.yzd.habit.greendao;

import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.ImportRecord;
import com.android.yzd.habit.bean.ValsavanInfo;
import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.bean.MemoTodoRecord;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyAccountGroup;
import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneySaving;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.bean.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These per-session copies of the configurations own the identity scopes that clear empties,
     * which is why they are kept as fields even though only the DAOs are exposed.
     */
    private final DaoConfig cardDaoConfig;
    private final DaoConfig diaryNoteDaoConfig;
    private final DaoConfig diaryNoteItemDaoConfig;
    private final DaoConfig importRecordDaoConfig;
    private final DaoConfig valsavanInfoDaoConfig;
    private final DaoConfig memoTodoDaoConfig;
    private final DaoConfig memoTodoRecordDaoConfig;
    private final DaoConfig moneyAccountDaoConfig;
    private final DaoConfig moneyAccountGroupDaoConfig;
    private final DaoConfig moneyBookDaoConfig;
    private final DaoConfig moneyRecordDaoConfig;
    private final DaoConfig moneySavingDaoConfig;
    private final DaoConfig moneyTypeDaoConfig;
    private final DaoConfig saveMoneyDaoConfig;
    private final DaoConfig saveMoneyRecordDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters
     * below.
     */
    private final CardDao cardDao;
    private final DiaryNoteDao diaryNoteDao;
    private final DiaryNoteItemDao diaryNoteItemDao;
    private final ImportRecordDao importRecordDao;
    private final ValsavanInfoDao valsavanInfoDao;
    private final MemoTodoDao memoTodoDao;
    private final MemoTodoRecordDao memoTodoRecordDao;
    private final MoneyAccountDao moneyAccountDao;
    private final MoneyAccountGroupDao moneyAccountGroupDao;
    private final MoneyBookDao moneyBookDao;
    private final MoneyRecordDao moneyRecordDao;
    private final MoneySavingDao moneySavingDao;
    private final MoneyTypeDao moneyTypeDao;
    private final SaveMoneyDao saveMoneyDao;
    private final SaveMoneyRecordDao saveMoneyRecordDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each lookup must find the DAO class in daoConfigMap, which DaoMaster's constructor
        // fills; a missing entry returns null and the clone call throws. Cloning leaves the shared
        // map entry untouched, so initIdentityScope affects this session only. With
        // IdentityScopeType.Session it creates an entity cache, and with None no cache is kept.
        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        diaryNoteDaoConfig = daoConfigMap.get(DiaryNoteDao.class).clone();
        diaryNoteDaoConfig.initIdentityScope(type);

        diaryNoteItemDaoConfig = daoConfigMap.get(DiaryNoteItemDao.class).clone();
        diaryNoteItemDaoConfig.initIdentityScope(type);

        importRecordDaoConfig = daoConfigMap.get(ImportRecordDao.class).clone();
        importRecordDaoConfig.initIdentityScope(type);

        valsavanInfoDaoConfig = daoConfigMap.get(ValsavanInfoDao.class).clone();
        valsavanInfoDaoConfig.initIdentityScope(type);

        memoTodoDaoConfig = daoConfigMap.get(MemoTodoDao.class).clone();
        memoTodoDaoConfig.initIdentityScope(type);

        memoTodoRecordDaoConfig = daoConfigMap.get(MemoTodoRecordDao.class).clone();
        memoTodoRecordDaoConfig.initIdentityScope(type);

        moneyAccountDaoConfig = daoConfigMap.get(MoneyAccountDao.class).clone();
        moneyAccountDaoConfig.initIdentityScope(type);

        moneyAccountGroupDaoConfig = daoConfigMap.get(MoneyAccountGroupDao.class).clone();
        moneyAccountGroupDaoConfig.initIdentityScope(type);

        moneyBookDaoConfig = daoConfigMap.get(MoneyBookDao.class).clone();
        moneyBookDaoConfig.initIdentityScope(type);

        moneyRecordDaoConfig = daoConfigMap.get(MoneyRecordDao.class).clone();
        moneyRecordDaoConfig.initIdentityScope(type);

        moneySavingDaoConfig = daoConfigMap.get(MoneySavingDao.class).clone();
        moneySavingDaoConfig.initIdentityScope(type);

        moneyTypeDaoConfig = daoConfigMap.get(MoneyTypeDao.class).clone();
        moneyTypeDaoConfig.initIdentityScope(type);

        saveMoneyDaoConfig = daoConfigMap.get(SaveMoneyDao.class).clone();
        saveMoneyDaoConfig.initIdentityScope(type);

        saveMoneyRecordDaoConfig = daoConfigMap.get(SaveMoneyRecordDao.class).clone();
        saveMoneyRecordDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because a DAO takes
        // its scope from the config when it is constructed. Passing this gives each DAO a
        // reference to the owning session.
        cardDao = new CardDao(cardDaoConfig, this);
        diaryNoteDao = new DiaryNoteDao(diaryNoteDaoConfig, this);
        diaryNoteItemDao = new DiaryNoteItemDao(diaryNoteItemDaoConfig, this);
        importRecordDao = new ImportRecordDao(importRecordDaoConfig, this);
        valsavanInfoDao = new ValsavanInfoDao(valsavanInfoDaoConfig, this);
        memoTodoDao = new MemoTodoDao(memoTodoDaoConfig, this);
        memoTodoRecordDao = new MemoTodoRecordDao(memoTodoRecordDaoConfig, this);
        moneyAccountDao = new MoneyAccountDao(moneyAccountDaoConfig, this);
        moneyAccountGroupDao = new MoneyAccountGroupDao(moneyAccountGroupDaoConfig, this);
        moneyBookDao = new MoneyBookDao(moneyBookDaoConfig, this);
        moneyRecordDao = new MoneyRecordDao(moneyRecordDaoConfig, this);
        moneySavingDao = new MoneySavingDao(moneySavingDaoConfig, this);
        moneyTypeDao = new MoneyTypeDao(moneyTypeDaoConfig, this);
        saveMoneyDao = new SaveMoneyDao(saveMoneyDaoConfig, this);
        saveMoneyRecordDao = new SaveMoneyRecordDao(saveMoneyRecordDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // registerDao maps each entity class to its DAO. The session's generic calls that take an
        // entity or entity class, such as insert or load, rely on this mapping to find the right
        // DAO.
        registerDao(Card.class, cardDao);
        registerDao(DiaryNote.class, diaryNoteDao);
        registerDao(DiaryNoteItem.class, diaryNoteItemDao);
        registerDao(ImportRecord.class, importRecordDao);
        registerDao(ValsavanInfo.class, valsavanInfoDao);
        registerDao(MemoTodo.class, memoTodoDao);
        registerDao(MemoTodoRecord.class, memoTodoRecordDao);
        registerDao(MoneyAccount.class, moneyAccountDao);
        registerDao(MoneyAccountGroup.class, moneyAccountGroupDao);
        registerDao(MoneyBook.class, moneyBookDao);
        registerDao(MoneyRecord.class, moneyRecordDao);
        registerDao(MoneySaving.class, moneySavingDao);
        registerDao(MoneyType.class, moneyTypeDao);
        registerDao(SaveMoney.class, saveMoneyDao);
        registerDao(SaveMoneyRecord.class, saveMoneyRecordDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database instead of
     * returning cached objects. Objects that callers already hold are not changed.
     */
    public void clear() {
        cardDaoConfig.clearIdentityScope();
        diaryNoteDaoConfig.clearIdentityScope();
        diaryNoteItemDaoConfig.clearIdentityScope();
        importRecordDaoConfig.clearIdentityScope();
        valsavanInfoDaoConfig.clearIdentityScope();
        memoTodoDaoConfig.clearIdentityScope();
        memoTodoRecordDaoConfig.clearIdentityScope();
        moneyAccountDaoConfig.clearIdentityScope();
        moneyAccountGroupDaoConfig.clearIdentityScope();
        moneyBookDaoConfig.clearIdentityScope();
        moneyRecordDaoConfig.clearIdentityScope();
        moneySavingDaoConfig.clearIdentityScope();
        moneyTypeDaoConfig.clearIdentityScope();
        saveMoneyDaoConfig.clearIdentityScope();
        saveMoneyRecordDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance for the life of the session, so its cache reflects
     * everything loaded through this session.
     */
    public CardDao getCardDao() {
        return cardDao;
    }

    public DiaryNoteDao getDiaryNoteDao() {
        return diaryNoteDao;
    }

    public DiaryNoteItemDao getDiaryNoteItemDao() {
        return diaryNoteItemDao;
    }

    public ImportRecordDao getImportRecordDao() {
        return importRecordDao;
    }

    public ValsavanInfoDao getValsavanInfoDao() {
        return valsavanInfoDao;
    }

    public MemoTodoDao getMemoTodoDao() {
        return memoTodoDao;
    }

    public MemoTodoRecordDao getMemoTodoRecordDao() {
        return memoTodoRecordDao;
    }

    public MoneyAccountDao getMoneyAccountDao() {
        return moneyAccountDao;
    }

    public MoneyAccountGroupDao getMoneyAccountGroupDao() {
        return moneyAccountGroupDao;
    }

    public MoneyBookDao getMoneyBookDao() {
        return moneyBookDao;
    }

    public MoneyRecordDao getMoneyRecordDao() {
        return moneyRecordDao;
    }

    public MoneySavingDao getMoneySavingDao() {
        return moneySavingDao;
    }

    public MoneyTypeDao getMoneyTypeDao() {
        return moneyTypeDao;
    }

    public SaveMoneyDao getSaveMoneyDao() {
        return saveMoneyDao;
    }

    public SaveMoneyRecordDao getSaveMoneyRecordDao() {
        return saveMoneyRecordDao;
    }

    /**
     * A new entity's DAO needs a config field, a clone with its scope, a construction, a
     * registerDao call and a getter here, matching the lists in DaoMaster.
     */
    public UserDao getUserDao() {
        return userDao;
    }

}
