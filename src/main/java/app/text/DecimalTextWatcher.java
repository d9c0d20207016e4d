/*
 * Trims a number being typed in an editable field so that it keeps at most maxDecimalDigits after
 * the point and, unless maxIntegerDigits is negative, at most maxIntegerDigits before it. Only
 * afterTextChanged does any work.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Cuts typed numbers down to at most maxIntegerDigits before the point (-1: no limit) and
 * maxDecimalDigits after it.
 */
public class DecimalTextWatcher implements TextWatcher {

    private final int maxIntegerDigits;
    private final int maxDecimalDigits;

    public DecimalTextWatcher(int maxIntegerDigits, int maxDecimalDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // Trimming the fraction comes first. Editing the Editable calls this watcher again, so the
        // integer part is checked on that second pass. Example with 2 decimals: "12.345" has dot 2
        // and 3 digits after it, so chars 5..6 are deleted, leaving "12.34".
        if (dot >= 0 && text.length() - dot - 1 > maxDecimalDigits) {
            s.delete(dot + 1 + maxDecimalDigits, text.length());
            return;
        }
        // A leading minus sign is not counted. With a limit of 3, "-12345.6" gives start 1 and
        // integerEnd 6; 5 digits is more than 3, so chars 4..6 go and "-123.6" is left, with the
        // first digits kept.
        int start = text.startsWith("-") ? 1 : 0;
        int integerEnd = dot >= 0 ? dot : text.length();
        if (maxIntegerDigits >= 0 && integerEnd - start > maxIntegerDigits) {
            s.delete(start + maxIntegerDigits, integerEnd);
        }
    }
}
