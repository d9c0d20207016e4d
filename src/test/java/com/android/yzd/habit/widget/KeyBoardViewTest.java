/*
 * Tests the amount keyboard by clicking its key views in order and reading the tv_count display,
 * while a listener records every submitted result. Submitted money is in hundredths, so 12.5
 * submits 1250. The tests cover the limits on integer and decimal digits and a leading point. They
 * also check + and -, where the first OK evaluates and a second OK submits, the folding of chained
 * operators, negative results and deletion.
 */
package com.android.yzd.habit.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.yzd.habit.bean.KeyBoardInputData;
import com.yzd.habit.valsavan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyBoardViewTest {

    private KeyBoardView keyBoard;
    /**
     * Collects every onSubmit result in order; submit() reads the last one.
     */
    private final List<KeyBoardInputData> submitted = new ArrayList<>();

    @Before
    public void setUp() {
        keyBoard = new KeyBoardView(RuntimeEnvironment.getApplication());
        // Only onSubmit is recorded; the other callbacks stay empty because these tests look only
        // at the display and the submitted amounts.
        keyBoard.setOnResultListener(new KeyBoardView.OnKeyBoardListener() {
            @Override
            public void onSubmit(KeyBoardInputData data) {
                submitted.add(data);
            }

            @Override
            public void onAccountClick() {
            }

            @Override
            public void onMoneyTextChanged(String money) {
            }

            @Override
            public void onDailyClick() {
            }
        });
    }

    /** Keys as typed: digits, '.', '+', '-', '<' for delete, '=' for the OK key. */
    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '.': id = R.id.tv_num_dot; break;
                case '+': id = R.id.tv_num_p; break;
                case '-': id = R.id.tv_num_m; break;
                case '<': id = R.id.tv_delete; break;
                case '=': id = R.id.tv_ok; break;
                // Any other character is taken as a digit and picks from the ten digit ids with
                // key - '0'; a non-digit would index outside the array and throw.
                default: id = new int[]{R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4,
                        R.id.tv_num_5, R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9}[key - '0'];
            }
            keyBoard.findViewById(id).performClick();
        }
    }

    private String display() {
        return ((TextView) keyBoard.findViewById(R.id.tv_count)).getText().toString();
    }

    private int submit() {
        type("=");
        // Returns the latest submission after pressing OK; when that OK only evaluated a pending
        // sum, nothing new is added, so this returns an earlier entry or throws on an empty list.
        return submitted.get(submitted.size() - 1).money;
    }

    @Test
    public void digitsAndPointGiveCents() {
        type("12.5");
        assertEquals("12.5", display());
        assertEquals(1250, submit());
    }

    @Test
    public void decimalsStopAtTwoAndIntegersAtSix() {
        type("1234567.899");
        // From 1234567.899 the seventh integer digit and the third decimal are refused, leaving
        // 123456.89, submitted as 12345689 hundredths.
        assertEquals("123456.89", display());
        assertEquals(12345689, submit());
    }

    @Test
    public void pointFirstReadsAsZero() {
        type(".05");
        assertEquals("0.05", display());
        // .05 is shown with a leading zero as 0.05 and submits 5 hundredths.
        assertEquals(5, submit());
    }

    @Test
    public void plusIsEvaluatedByTheFirstOkAndSubmittedByTheSecond() {
        type("12.5+3.05");
        assertEquals("12.5+3.05", display());
        type("=");
        // 12.5 + 3.05 = 15.55; this OK only evaluates, so nothing is submitted until the second OK
        // submits 1555.
        assertEquals("15.55", display());
        assertEquals(0, submitted.size());
        assertEquals(1555, submit());
    }

    @Test
    public void aSecondOperatorFoldsThePendingOne() {
        type("5+3+");
        // The second + evaluates 5+3 to 8 and keeps the new operator, so 8+2 then gives 10.
        assertEquals("8+", display());
        type("2");
        type("=");
        assertEquals("10", display());
    }

    @Test
    public void minusBelowZeroShowsTheSignAndSubmitsTheAmount() {
        type("5-7.5=");
        // 5 − 7.5 = −2.5, shown with two decimals as -2.50; the submitted amount is 250, without
        // the sign.
        assertEquals("-2.50", display());
        assertEquals(250, submit());
    }

    @Test
    public void minusWithinCentsPadsTheFraction() {
        type("1-0.95=");
        // 1 − 0.95 = 0.05, shown with the leading zero of the fraction kept.
        assertEquals("0.05", display());
        assertEquals(5, submit());
    }

    @Test
    public void deleteRemovesOneCharacterFromTheRight() {
        // From 12.5+3 two deletes remove the 3 and the +; two more remove the 5 and the point,
        // leaving 12; two more empty the input, which then shows 0 and submits 0.
        type("12.5+3<<");
        assertEquals("12.5", display());
        type("<<");
        assertEquals("12", display());
        type("<<");
        assertEquals("0", display());
        assertEquals(0, submit());
    }
}
