/*
 * Robolectric tests that drive MainActivity through its own views: they type a number, press the
 * read button, and then check the dialog, the error label, the saved-list rows, the menu intents
 * and the preferences. The helpers tell whether a reading appeared by counting ShadowDialog's
 * shown dialogs before and after the click. They build list rows straight from the adapter.
 * Preferences persist across activities started within one test, so a second start() lists what
 * the first one saved. Tests that write PREF_LANGUAGE before start() get the Khmer setup.
 */
package prisabex.biz.khmervehiclenumberhoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prisabex.biz.khmerplatenumberhoroscope.R;

/**
 * The runner gives each test a fresh application and fresh preferences, so saves from one test
 * never appear in another.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visibility, so its views
        // and options menu exist. Each call builds a new instance over the same preferences.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the number, taps the button and returns the reading dialog, or null if none shows. */
    private Dialog read(MainActivity activity, String number) {
        // Counting first tells a new dialog from one left over by an earlier read in the same
        // test; getLatestDialog alone would return the old one.
        int shown = ShadowDialog.getShownDialogs().size();
        ((EditText) activity.findViewById(R.id.txtphonenumber)).setText(number);
        activity.findViewById(R.id.btnhoroscope).performClick();
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String error(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.lblerror)).getText().toString();
    }

    private void save(MainActivity activity, String number) {
        // Only for valid numbers: if no dialog shows, read returns null and this throws
        // NullPointerException.
        read(activity, number).findViewById(R.id.btnSave).performClick();
    }

    private View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // A null convertView makes the adapter inflate a fresh row on every call. position must be
        // below getCount().
        return list.getAdapter().getView(position, null, list);
    }

    private List<String> savedNumbers(MainActivity activity) {
        List<String> numbers = new ArrayList<>();
        int count = ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            numbers.add(((TextView) row(activity, i).findViewById(R.id.lbltelnumber)).getText().toString());
        }
        return numbers;
    }

    private void delete(MainActivity activity, int position) {
        row(activity, position).findViewById(R.id.imgdelete).performClick();
    }

    private String html(String source) {
        // Readings are stored as HTML, so the expected text is what Html.fromHtml leaves after
        // dropping the tags, which is what the labels display.
        return Html.fromHtml(source).toString();
    }

    @Test
    public void startsInEnglishWithEmptySavedList() {
        MainActivity activity = start();
        Button button = activity.findViewById(R.id.btnhoroscope);
        assertEquals("Read my number", button.getText().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void numberShowsItsNumberInBoldAndTheReadingOfItsDigitRoot() {
        MainActivity activity = start();
        // The separators are stripped first: 1+2+3+4+5 = 15, then 6.
        Dialog dialog = read(activity, "12-34 5");
        assertTrue(dialog.isShowing());
        TextView number = dialog.findViewById(R.id.lblphonenumber);
        assertEquals("12-34 5", number.getText().toString());
        // The range 0..7 covers all of "12-34 5". If no bold span exists, spans[0] throws instead
        // of failing the assertion.
        StyleSpan[] spans = ((Spanned) number.getText()).getSpans(0, 7, StyleSpan.class);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(html(activity.resultlistsEn[6]), text(dialog, R.id.lblresult));
    }

    @Test
    public void digitsAreSummedUntilOneDigitIsLeft() {
        MainActivity activity = start();
        // A single digit is its own index; 1234 sums to 10, then 1.
        assertEquals(html(activity.resultlistsEn[7]), text(read(activity, "7"), R.id.lblresult));
        assertEquals(html(activity.resultlistsEn[1]), text(read(activity, "1234"), R.id.lblresult));
        // 99 gives 18, then 9: the sum is reduced a second time.
        assertEquals(html(activity.resultlistsEn[9]), text(read(activity, "+99"), R.id.lblresult));
    }

    @Test
    public void blankAndInvalidInputShowTheirErrorsAndNoDialog() {
        MainActivity activity = start();
        // Null here means no dialog was shown for the blank input.
        assertEquals(null, read(activity, ""));
        assertEquals("Please enter a number", error(activity));
        assertEquals(null, read(activity, "12A4"));
        assertEquals("Please enter digits only\n(0-9)", error(activity));
    }

    @Test
    public void khmerGivesTheKhmerLabelFontErrorsAndReading() {
        // commit() writes synchronously, so the activity built next already sees language 1 when
        // it is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("PREF_LANGUAGE", 1).commit();
        MainActivity activity = start();
        Button button = activity.findViewById(R.id.btnhoroscope);
        assertEquals(activity.getString(R.string.title_btnhoroscope), button.getText().toString());
        // assertSame demands the very Typeface object held in KhmerFont, not just an equal one.
        assertSame(activity.KhmerFont, button.getTypeface());
        assertEquals(null, read(activity, ""));
        assertEquals(activity.getString(R.string.error_blank), error(activity));
        assertEquals(null, read(activity, "x"));
        assertEquals(activity.getString(R.string.error_inputnumber) + "\n(0-9)", error(activity));
        assertEquals(html(activity.resultlists[1]), text(read(activity, "1234"), R.id.lblresult));
    }

    @Test
    public void closeDismissesClearsTheFieldAndShowsOneInterstitialPerResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Dialog dialog = read(activity, "1234");
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", ((EditText) activity.findViewById(R.id.txtphonenumber)).getText().toString());
        // The stub InterstitialAd reports loaded right after loadAd, so this count depends only on
        // the activity's own rule, not on an ad server.
        assertEquals(1, activity.isDisplayAds);
        read(activity, "1234").findViewById(R.id.btnClose).performClick();
        // A second close in the same resumed session leaves the count at 1.
        assertEquals(1, activity.isDisplayAds);
        controller.pause().resume();
        assertEquals(0, activity.isDisplayAds);
    }

    @Test
    public void saveStoresTheNumberAndItIsListedAgainAtTheNextStart() {
        MainActivity activity = start();
        Dialog dialog = read(activity, "12-34 5");
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", ((EditText) activity.findViewById(R.id.txtphonenumber)).getText().toString());
        // Slot 1 holds the number exactly as typed, separators included, and index 6 comes from
        // 1+2+3+4+5 = 15, then 6.
        assertEquals("12-34 5", activity.prefs.getString("PREF_ITEM1", ""));
        assertEquals(6, activity.prefs.getInt("PREF_ITEM_RESULTINDEX1", -1));
        assertEquals(html(activity.resultlistsEn[6]),
                ((TextView) row(activity, 0).findViewById(R.id.lblresult)).getText().toString());
        // The fresh instance reads the list back from the preferences written above.
        assertEquals(Arrays.asList("12-34 5"), savedNumbers(start()));
    }

    @Test
    public void deleteRemovesTheRowAndMovesLaterOnesUp() {
        MainActivity activity = start();
        save(activity, "1");
        save(activity, "2");
        save(activity, "3");
        // The list shows 3, 2, 1; deleting row 0 removes "3" and moves the other two up, leaving
        // the third slot cleared.
        delete(activity, 0);
        assertEquals(Arrays.asList("2", "1"), savedNumbers(activity));
        assertEquals("", activity.prefs.getString("PREF_ITEM3", ""));
    }

    @Test
    public void keepsTheFiveNewestFirstInAlternateTints() {
        MainActivity activity = start();
        for (int i = 1; i <= 6; i++) {
            save(activity, String.valueOf(i));
        }
        // The sixth save pushes out "1", the oldest.
        assertEquals(Arrays.asList("6", "5", "4", "3", "2"), savedNumbers(activity));
        // Row 0 and row 1 must get different background colours; only these two rows are checked.
        assertEquals(0x30ff0000, ((ColorDrawable) row(activity, 0).getBackground()).getColor());
        assertEquals(0x300000ff, ((ColorDrawable) row(activity, 1).getBackground()).getColor());
    }

    @Test
    public void deletingAnyRowOfFiveLeavesFour() {
        MainActivity activity = start();
        for (int i = 1; i <= 5; i++) {
            save(activity, String.valueOf(i));
        }
        // Each delete hits a full list of five at a different position. For example, 5,4,3,2,1
        // minus row 1 gives 5,3,2,1; saving "6" then gives 6,5,3,2,1, and removing row 2 gives
        // 6,5,2,1.
        delete(activity, 1);
        assertEquals(Arrays.asList("5", "3", "2", "1"), savedNumbers(activity));
        save(activity, "6");
        delete(activity, 2);
        assertEquals(Arrays.asList("6", "5", "2", "1"), savedNumbers(activity));
        save(activity, "7");
        delete(activity, 3);
        assertEquals(Arrays.asList("7", "6", "5", "1"), savedNumbers(activity));
        save(activity, "8");
        // Removing the last row, position 4, from 8,7,6,5,1 drops the oldest entry, "1".
        delete(activity, 4);
        assertEquals(Arrays.asList("8", "7", "6", "5"), savedNumbers(activity));
    }

    private int languageIconColour(MainActivity activity) {
        // The cast requires a bitmap icon. Its corner pixel serves only to tell the English and
        // Khmer icons apart.
        BitmapDrawable icon = (BitmapDrawable) shadowOf(activity).getOptionsMenu()
                .findItem(R.id.action_langauge).getIcon();
        return icon.getBitmap().getPixel(0, 0);
    }

    private Intent clickMenu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        // This returns and consumes the next started intent, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void languageItemSwitchesToKhmerAndRestarts() {
        MainActivity activity = start();
        save(activity, "1234");
        int englishIcon = languageIconColour(activity);
        // The switch stores the new language, finishes this instance and starts MainActivity
        // again.
        Intent restart = clickMenu(activity, R.id.action_langauge);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(1, activity.prefs.getInt("PREF_LANGUAGE", 0));

        MainActivity khmer = start();
        assertEquals(activity.getString(R.string.title_btnhoroscope),
                ((Button) khmer.findViewById(R.id.btnhoroscope)).getText().toString());
        // The saved index is the same in both languages, so the existing row now shows the Khmer
        // reading at index 1.
        assertEquals(html(khmer.resultlists[1]),
                ((TextView) row(khmer, 0).findViewById(R.id.lblresult)).getText().toString());
        assertTrue(englishIcon != languageIconColour(khmer));
        // A second click toggles back to English, which the next start shows through the icon.
        clickMenu(khmer, R.id.action_langauge);
        assertEquals(englishIcon, languageIconColour(start()));
    }

    @Test
    public void checkUpdatesOpensThisAppsStorePage() {
        Intent intent = clickMenu(start(), R.id.action_check_updates);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market: scheme targets the store app and names the package that holds R.
        assertEquals("market://details?id=prisabex.biz.khmerplatenumberhoroscope", intent.getDataString());
    }

    @Test
    public void moreAppsOpensThePublishersSearch() {
        Intent intent = clickMenu(start(), R.id.action_more);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example Developer", intent.getDataString());
    }
}
