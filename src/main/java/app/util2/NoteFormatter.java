/*
 * Edits note styles and indentation in place and returns the same object, so calls can be chained.
 * Each toggle increments its flag and takes the remainder by 2, turning 0 into 1 and 1 into 0.
 * adjustTextSize moves the size by a signed step only while it is above 9 for decreases or below
 * 40 for increases. indentContent and unindentContent add or remove a fixed run of spaces at the
 * front of the content and shift focursPosition by the same amount.
 */
package app.util2;

import android.text.TextUtils;

import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.diary.NoteStyle;

import app.util.LogUtils;

public class NoteFormatter {

	public static NoteStyle setTextGravity(NoteStyle style, int textGravity) {
		style.textGravity = textGravity;
		return style;
	}

	public static NoteStyle toggleBold(NoteStyle style) {
		style.bold = (++style.bold) % 2;
		return style;
	}

	public static NoteStyle setTextColor(NoteStyle style, String color) {
		style.textColor = color;
		return style;
	}

	public static NoteStyle toggleItalic(NoteStyle style) {
		style.italic = (++style.italic) % 2;
		return style;
	}

	public static NoteStyle toggleStrikeThrough(NoteStyle style) {
		style.strikeThrough = (++style.strikeThrough) % 2;
		return style;
	}

	public static NoteStyle adjustTextSize(NoteStyle style, int textSize) {
		// The bound is checked before the step, so a step can pass it: 38 plus 5 gives 43. A zero
		// step changes nothing.
		if ((textSize < 0 && style.textSize > 9)
				|| (textSize > 0 && style.textSize < 40)) {
			style.textSize = style.textSize + textSize;
		}
		return style;
	}

	public static NoteStyle toggleUnderline(NoteStyle style) {
		style.underline = (++style.underline) % 2;
		return style;
	}

	/**
	 * Number of spaces one indent adds, built with String.format("%8s", "").
	 */
	private static final int NOTE_INDENT = 8;

	public static DiaryNoteItem indentContent(DiaryNoteItem note) {
		if (note == null)
			return null;


		// Null or empty content becomes "" with the cursor at 0, and no spaces are added.
		if (TextUtils.isEmpty(note.content)) {
			note.content = "";
			note.focursPosition = 0;
		} else {
			note.content = String.format("%" + NOTE_INDENT + "s", "") + note.content;
			note.focursPosition += NOTE_INDENT;
			LogUtils.logError("i-focursPosition:", note.focursPosition + "");

		}

		return note;
	}

	public static DiaryNoteItem unindentContent(DiaryNoteItem note) {
		if (note == null)
			return null;


		if (TextUtils.isEmpty(note.content)) {
			note.content = "";
			note.focursPosition = 0;
		} else {
			int length = NOTE_INDENT;
			// Only content that starts with the full eight spaces is shortened; the cursor is
			// clamped at 0.
			if (note.content.startsWith(String.format("%" + length + "s", ""))) {
				note.content = note.content.substring(length);
				note.focursPosition -= NOTE_INDENT;
				if (note.focursPosition < 0) {
					note.focursPosition = 0;
				}
			}
			LogUtils.logError("o-focursPosition:", note.focursPosition + "");
		}

		return note;
	}

}
