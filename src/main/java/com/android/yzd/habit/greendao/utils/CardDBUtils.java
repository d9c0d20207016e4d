/*
 * Corrects each card's stored habit month from its creation time, once per install, and gives
 * access to the card DAO of the shared DaoManager session. fixCardsMonth loads all cards through
 * getCards and saves the changed ones through update. It then sets a preference flag so that later
 * calls skip the work.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.greendao.CardDao;
import com.android.yzd.library.BaseApplication;

import java.util.Calendar;
import java.util.List;

import app.util.SharedPrefUtils;

public class CardDBUtils {

    public static CardDBUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    // 只执行一次：按创建时间修正卡片的月份（Calendar 月份从 0 开始）
    public void fixCardsMonth(){
        boolean currhasCheck = SharedPrefUtils.get(BaseApplication.getInstance().getApplicationContext(), "HAS_CHECK_CARDS_MONTH", false);
        if (!currhasCheck){
            List<Card> cards = getCards();
            if (cards != null) {
                for (Card card : cards) {
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(card.getCreateTimeMillis());
                    int month = mCalendar.get(Calendar.MONTH);
                    // Example: a card created in March gives Calendar.MONTH 2, so its habit month
                    // must be 3; only cards that don't match are written back.
                    if (card.getHabitMonth() != (month + 1)){
                        card.setHabitMonth(month + 1);
                        update(card);
                    }
                }
            }
            // The flag is set only after the loop, so an exception while loading or updating
            // leaves it unset and the whole check runs again on the next call.
            SharedPrefUtils.put(BaseApplication.getInstance().getApplicationContext(),"HAS_CHECK_CARDS_MONTH",true);
        }

    }

    public CardDao getCardDao() {
        return DaoManager.getInstance().getSession().getCardDao();
    }


    public List<Card> getCards() {
        return getCardDao().queryBuilder().build().list();
    }


    public void update(Card card) {
        getCardDao().update(card);
    }


    private static class LazyHolder {
        private static CardDBUtils INSTANTS = new CardDBUtils();
    }

    private CardDBUtils() {
    }

}
