/*
 * Tests the contact picker list against this test's own contacts provider, registered under the
 * contacts authority. The provider returns five sample rows written in different ways, plus 299
 * valid mobile numbers. The test expects only valid numbers, cut to 11 digits and shown as number
 * then name, with the list capped at 300 entries. Tapping items toggles them and rebuilds
 * state.friendNum.
 */
package com.example.takinghahayaya;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckedTextView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import telletor.state;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckedListTest {
    /** The phone's contacts: name and number rows, in the order asked for. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns follow the caller's projection, and each row assumes exactly two
            // columns, name then number. Selection, arguments and sort order are ignored.
            MatrixCursor rows = new MatrixCursor(projection);
            // The samples cover a leading 0, a +86 prefix with spaces, too few digits, no digits,
            // and an 86 prefix without the plus. Only Plus and Code are expected to survive.
            rows.addRow(new Object[]{"Zero", "01012345678"});
            rows.addRow(new Object[]{"Plus", "+86 138 0013 8000"});
            rows.addRow(new Object[]{"Short", "12345"});
            rows.addRow(new Object[]{"None", ""});
            rows.addRow(new Object[]{"Code", "8613900139000"});
            // 299 more valid numbers make 301 valid entries in all.
            for (int i = 0; i < 299; i++) rows.addRow(new Object[]{"N" + i, String.valueOf(15000000000L + i)});
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded; the write methods below change nothing and return
            // null or 0.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsValidNumbersAndTogglesTheSelection() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CheckedList list = Robolectric.buildActivity(CheckedList.class).setup().get();
        ListView view = list.getListView();
        assertEquals(300, view.getAdapter().getCount());//the 301st valid number is left out
        CheckedTextView first = (CheckedTextView) view.getAdapter().getView(0, null, view);
        // Entries read as number then name, with the country code and spaces removed.
        assertEquals("13800138000 Plus", first.getText().toString());
        assertEquals("13900139000 Code", ((CheckedTextView) view.getAdapter().getView(1, null, view)).getText().toString());

        shadowOf(view).performItemClick(0);
        shadowOf(view).performItemClick(1);
        // The toast lists the checked entries in list order, each in brackets and followed by a
        // space.
        assertEquals("[13800138000 Plus] [13900139000 Code] ", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckedTextView) view.getAdapter().getView(1, null, view)).isChecked());
        // A second click on the first entry unchecks it, leaving only Code in state.friendNum.
        shadowOf(view).performItemClick(0);
        assertEquals("[13900139000 Code] ", state.friendNum);
        assertEquals(state.friendNum, ShadowToast.getTextOfLatestToast());
    }
}
