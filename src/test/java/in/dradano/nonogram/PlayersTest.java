/*
 * Robolectric tests of the player screens working against a real GameDatabase and PlayerPrefs:
 * creating the first player, refusing a duplicate name, picking, adding and removing players, and
 * opening help. Each test stores its users directly through the database, opens activities with
 * the Screens helpers and checks views, stored names, preferences and the activity each tap
 * starts.
 */
package in.dradano.nonogram;

import static in.dradano.nonogram.Screens.open;
import static in.dradano.nonogram.Screens.started;
import static in.dradano.nonogram.Screens.tap;
import static in.dradano.nonogram.Screens.tapOpens;
import static in.dradano.nonogram.Screens.text;
import static in.dradano.nonogram.Screens.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import in.dradano.nonogram.c.TodayDate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * Both are built on the test application context, so what the screens store is what these
     * assertions read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final GameDatabase database = new GameDatabase(context);

    /**
     * Names in the order getAllUsers returns them, so toString gives strings like [Ann, Cy].
     */
    private List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (HashMap<String, String> user : database.getAllUsers()) {
            names.add(user.get("name"));
        }
        return names;
    }

    private void enterName(PlayerCreationActivity screen, String name) {
        tap(screen, R.id.select_name);
        // The name entry layout appears only after a delay following the tap, so the main looper
        // is advanced 500 ms before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((EditText) screen.findViewById(R.id.name_edit)).setText(name);
    }

    /**
     * The same extra the player list sets on its add tap, which keeps the name screen open even
     * when players already exist.
     */
    private Intent addPlayerIntent() {
        return new Intent(context, PlayerCreationActivity.class).putExtra("addUser", true);
    }

    /**
     * Covers the first launch: with no stored player the name screen stays open, and once a player
     * is stored a fresh launch forwards to the player list and finishes.
     */
    @Test
    public void firstPlayerIsStoredAndOpensHomeThenLaterStartsGoToThePlayerList() {
        PlayerCreationActivity screen = open(PlayerCreationActivity.class);
        assertEquals(View.GONE, visibility(screen, R.id.enter_name_layout));
        tap(screen, R.id.select_name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, visibility(screen, R.id.enter_name_layout));

        // The active and inactive submit buttons swap as the field goes from text to empty and
        // back.
        EditText name = screen.findViewById(R.id.name_edit);
        name.setText("Ann");
        assertEquals(View.VISIBLE, visibility(screen, R.id.submit_active_btn));
        assertEquals(View.GONE, visibility(screen, R.id.submit_inactive_btn));
        name.setText("");
        assertEquals(View.GONE, visibility(screen, R.id.submit_active_btn));
        assertEquals(View.VISIBLE, visibility(screen, R.id.submit_inactive_btn));
        name.setText("Ann");
        
        // The intent that tapOpens checks is handed to open, so home is built exactly as the
        // submit tap started it.
        HomeActivity home = open(HomeActivity.class, tapOpens(screen, R.id.submit_active_btn, HomeActivity.class));
        assertTrue(screen.isFinishing());
        assertEquals("Ann", text(home, R.id.player_name));
        assertEquals("[Ann]", storedNames().toString());
        PlayerPrefs prefs = new PlayerPrefs(context);
        assertEquals("Ann", prefs.getPlayerName());
        assertTrue(prefs.isFirstLoading());

        PlayerCreationActivity later = open(PlayerCreationActivity.class);
        started(later, UserActivity.class);
        assertTrue(later.isFinishing());
    }

    /**
     * A name that is already stored starts nothing, keeps the screen open and adds no second row.
     */
    @Test
    public void aNameAlreadyStoredIsRefused() {
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        PlayerCreationActivity screen = open(PlayerCreationActivity.class, addPlayerIntent());
        enterName(screen, "Ann");
        tap(screen, R.id.submit_active_btn);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("[Ann]", storedNames().toString());
    }

    @Test
    public void pickingAPlayerOpensHomeForThatPlayer() {
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        database.addUser("Bob", "Beginner", "01/01/2026", "Y");
        String bobId = database.getUserId("Bob");
        // One stored level 2 result for Bob, in saveLevelResult's order: level, user id, game id
        // -1 for a new row, 5000 ms, 2 stars, correct. Home must then show 2 stars at level 2 and
        // 0 at level 1.
        database.saveLevelResult(2, Integer.parseInt(bobId), -1, 5000, 2, 1, TodayDate.formatToday());

        UserActivity list = open(UserActivity.class);
        assertEquals("Ann", text(list, R.id.user_name_1_add));
        assertEquals("Bob", text(list, R.id.user_name_2_add));
        // Only as many rows are visible as there are players, here two.
        assertEquals(View.VISIBLE, visibility(list, R.id.user_2_add));
        assertEquals(View.GONE, visibility(list, R.id.user_3_add));

        // Picking a row writes that player's name and id to the preferences before home opens.
        tap(list, R.id.user_2_add);
        PlayerPrefs prefs = new PlayerPrefs(context);
        assertEquals("Bob", prefs.getPlayerName());
        assertEquals(bobId, prefs.getPlayerId());
        HomeActivity home = open(HomeActivity.class, started(list, HomeActivity.class));
        assertEquals("Bob", text(home, R.id.player_name));
        assertEquals("0", text(home, R.id.level1Stars));
        assertEquals("2", text(home, R.id.level2Stars));
    }

    /**
     * Adding from the list goes through the name screen with the addUser extra; cancel returns to
     * the list, and with four players stored the add tap starts nothing.
     */
    @Test
    public void addingAPlayerFromTheListUntilFourAreStored() {
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        UserActivity list = open(UserActivity.class);
        tap(list, R.id.add_user_txt);
        Intent add = started(list, PlayerCreationActivity.class);
        assertTrue(add.getBooleanExtra("addUser", false));

        PlayerCreationActivity screen = open(PlayerCreationActivity.class, add);
        enterName(screen, "Cy");
        tapOpens(screen, R.id.submit_active_btn, HomeActivity.class);
        assertEquals("[Ann, Cy]", storedNames().toString());

        PlayerCreationActivity cancelled = open(PlayerCreationActivity.class, addPlayerIntent());
        tapOpens(cancelled, R.id.cancel_btn, UserActivity.class);

        // Ann and Cy plus Di and Ed make four stored players.
        database.addUser("Di", "Beginner", "01/01/2026", "Y");
        database.addUser("Ed", "Beginner", "01/01/2026", "Y");
        UserActivity full = open(UserActivity.class);
        tap(full, R.id.add_user_txt);
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    /**
     * Taps a remove icon, checks the confirm dialog names that player and presses its positive
     * button.
     */
    private void removeAndConfirm(UserActivity list, int removeIcon, String name) {
        tap(list, removeIcon);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Remove " + name + " ?", dialog.getTitle().toString());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Remove mode swaps the list rows for removable ones; removing the last player sends the app
     * back to the name screen and clears first loading.
     */
    @Test
    public void removingPlayersAndTheLastOneBringsBackTheNameScreen() {
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        database.addUser("Bob", "Beginner", "01/01/2026", "Y");
        // Set here so the test can see it cleared once the last player is gone.
        new PlayerPrefs(context).setFirstLoading(true);
        UserActivity list = open(UserActivity.class);

        tap(list, R.id.remove_user_txt);
        assertEquals(View.VISIBLE, visibility(list, R.id.user_2_remove));
        assertEquals(View.VISIBLE, visibility(list, R.id.cancel_txt));
        assertEquals(View.GONE, visibility(list, R.id.add_remove_layout));

        removeAndConfirm(list, R.id.remove_icon_2_remove, "Bob");
        assertEquals("[Ann]", storedNames().toString());
        assertEquals(View.GONE, visibility(list, R.id.user_2_remove));
        assertEquals(View.VISIBLE, visibility(list, R.id.done_txt));
        // Done leaves remove mode, showing only Ann's list row and the add and remove bar again.
        tap(list, R.id.done_txt);
        assertEquals(View.VISIBLE, visibility(list, R.id.user_1_add));
        assertEquals(View.GONE, visibility(list, R.id.user_2_add));
        assertEquals(View.VISIBLE, visibility(list, R.id.add_remove_layout));

        tap(list, R.id.remove_user_txt);
        removeAndConfirm(list, R.id.remove_icon_1_remove, "Ann");
        Intent nameScreen = started(list, PlayerCreationActivity.class);
        // The task is cleared only in a new task, so no earlier screen stays below it.
        assertTrue((nameScreen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(new PlayerPrefs(context).isFirstLoading());

        // With no players left, the name screen no longer forwards to the list.
        PlayerCreationActivity later = open(PlayerCreationActivity.class);
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals(View.VISIBLE, visibility(later, R.id.select_name));
    }

    /**
     * Help opens from all three screens; its three texts show the help strings rendered from HTML,
     * so no raw b tag remains.
     */
    @Test
    public void helpOpensFromTheNameScreenTheListAndHomeAndShowsTheRulesAsHtml() {
        tapOpens(open(PlayerCreationActivity.class), R.id.help_txt, HelpActivity.class);
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        // A stored player and a current name are set before the list and home open.
        new PlayerPrefs(context).setPlayerName("Ann");
        UserActivity list = open(UserActivity.class);
        tapOpens(list, R.id.help_txt, HelpActivity.class);
        HomeActivity home = open(HomeActivity.class);
        
        HelpActivity help = open(HelpActivity.class, tapOpens(home, R.id.help_txt, HelpActivity.class));
        int[] views = {R.id.helpTextOne, R.id.helpTextTwo, R.id.helpTextThree};
        int[] texts = {R.string.help_text_1, R.string.help_text_2, R.string.help_text_3};
        for (int i = 0; i < views.length; i++) {
            String shown = text(help, views[i]);
            assertEquals(Html.fromHtml(help.getString(texts[i])).toString(), shown);
            assertFalse(shown.contains("<b>"));
        }
        tap(help, R.id.back_indicator);
        assertTrue(help.isFinishing());
    }
}
