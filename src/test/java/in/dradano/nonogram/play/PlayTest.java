/*
 * Drives the play screen the way a user would. Before each test a player named Ann is stored, and
 * a level is opened by tapping its button on the home screen and building PlayActivity from the
 * intent home started. Cells are then marked either directly on GridCellImageView or by touch
 * events sent through the window. The activity's hidden solution is read by reflection and serves
 * as the reference for filling, hints, answers and hint text. Results are checked on screen and in
 * the level stats and totals that GameDatabase stores for the player.
 */
package in.dradano.nonogram.play;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static in.dradano.nonogram.Screens.open;
import static in.dradano.nonogram.Screens.started;
import static in.dradano.nonogram.Screens.tap;
import static in.dradano.nonogram.Screens.tapOpens;
import static in.dradano.nonogram.Screens.text;
import static in.dradano.nonogram.Screens.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import in.dradano.nonogram.AchievementsActivity;
import in.dradano.nonogram.HelpActivity;
import in.dradano.nonogram.HomeActivity;
import in.dradano.nonogram.R;
import in.dradano.nonogram.ScorecardActivity;
import in.dradano.nonogram.UserActivity;
import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import in.dradano.nonogram.c.Stopwatch;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GameDatabase database = new GameDatabase(context);
    /**
     * Id of the player stored in storePlayer; storedStats looks up level stats with it.
     */
    private long userId;

    @Before
    public void storePlayer() {
        // Runs before each test, so every screen opens with a known player whose level is
        // Beginner.
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        PlayerPrefs prefs = new PlayerPrefs(context);
        prefs.setPlayerName("Ann");
        prefs.setFirstLoading(true);
        // getUserId gives the id as a string, and Long.parseLong throws if it is not a number.
        userId = Long.parseLong(database.getUserId("Ann"));
    }

    /**
     * Indexed by level minus one, so play(1) taps the first button; a level outside 1 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] LEVEL_BUTTONS = {R.id.choose_level_1, R.id.choose_level_2, R.id.choose_level_3};

    /**
     * started asserts that home launched PlayActivity and returns that intent. Building the screen
     * from it means the level reaches PlayActivity exactly as the tap sent it.
     */
    private PlayActivity play(int level) {
        HomeActivity home = open(HomeActivity.class);
        tap(home, LEVEL_BUTTONS[level - 1]);
        return open(PlayActivity.class, started(home, PlayActivity.class));
    }

    private static int[][] solution(PlayActivity play) {
        // The solution is square, with one int per cell, and 1 marks a cell that should be dark.
        return ReflectionHelpers.getField(play, "solution");
    }

    private static SparseArray<GridCellImageView> cells(PlayActivity play) {
        return ((PlaySquaresLayout) play.findViewById(R.id.playgrid)).getCellArray();
    }

    private static GridCellImageView cell(PlayActivity play, int row, int column) {
        // Cells are keyed in row order: in a 5 by 5 grid, row 2 column 3 is key 2 * 5 + 3 = 13.
        return cells(play).get(row * solution(play).length + column);
    }

    /** Marks every cell as the solution has it (right) or the other way (wrong). */
    private static void fill(PlayActivity play, boolean right) {
        int[][] solution = solution(play);
        for (int r = 0; r < solution.length; r++) {
            for (int c = 0; c < solution.length; c++) {
                GridCellImageView cell = cell(play, r, c);
                // Clearing first means each toggle starts from a blank cell, so marks left by
                // earlier steps cannot change the result.
                cell.resetCell();
                // With right, cells whose solution is 1 get a single select and 0 cells a double
                // select. With wrong the two are swapped, so every cell is marked and every cell
                // is wrong.
                if ((solution[r][c] == 1) == right) {
                    cell.toggleSingleSelect();
                } else {
                    cell.toggleDoubleSelect();
                }
            }
        }
    }

    private static boolean showsSolution(PlayActivity play) {
        int[][] solution = solution(play);
        for (int r = 0; r < solution.length; r++) {
            for (int c = 0; c < solution.length; c++) {
                GridCellImageView cell = cell(play, r, c);
                // Each 1 cell must be single-selected and not double-selected, and each 0 cell the
                // reverse, or the grid does not show the solution.
                if (cell.isSingleSelected() != (solution[r][c] == 1) || cell.isDoubleSelected() == (solution[r][c] == 1)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Turns a line of 0s and 1s into its run lengths as strings, from left to right; [1, 1, 0, 1,
     * 0] gives "2", "1".
     */
    private static List<String> runs(int[] line) {
        List<String> runs = new ArrayList<>();
        int run = 0;
        // Going one step past the end lets the else branch close a run that reaches the last cell;
        // for [0, 1, 1], the step at i = 3 adds "2".
        for (int i = 0; i <= line.length; i++) {
            if (i < line.length && line[i] == 1) {
                run++;
            } else if (run > 0) {
                runs.add(String.valueOf(run));
                run = 0;
            }
        }
        return runs;
    }

    private static String hint(SparseArray<FrameLayout> hints, int slot) {
        // Each hint slot is a FrameLayout whose first child is the TextView that holds the number.
        return ((TextView) hints.get(slot).getChildAt(0)).getText().toString();
    }

    /** Column hints fill the band above the grid, row hints the band to its left; an empty line shows "0". */
    private static void assertHintsMatchSolution(PlayActivity play) {
        PlaySquaresLayout grid = play.findViewById(R.id.playgrid);
        SparseArray<FrameLayout> hints = grid.getHintArray();
        int perLine = grid.getHintsPerRow();
        int[][] solution = solution(play);
        int n = solution.length;
        for (int i = 0; i < n; i++) {
            int[] column = new int[n];
            for (int r = 0; r < n; r++) {
                column[r] = solution[r][i];
            }
            List<String> columnRuns = runs(column);
            List<String> rowRuns = runs(solution[i]);
            for (int c = 0; c < perLine; c++) {
                // Column hints are stored slot by slot: slot c of column i is key i + c * n, so
                // with n = 4, column 1's second slot is key 5.
                assertEquals(expectedHint(columnRuns, c), hint(hints, i + c * n));
                // Row hints come after all n * perLine column slots and are stored line by line.
                // With n = 4 and perLine = 2, row 1 slot 0 is key 8 + 2 + 0 = 10.
                assertEquals(expectedHint(rowRuns, c), hint(hints, n * perLine + i * perLine + c));
            }
        }
    }

    private static String expectedHint(List<String> runs, int index) {
        // A line with no runs shows "0" in its first slot only, and slots past the last run stay
        // blank.
        if (runs.isEmpty()) {
            return index == 0 ? "0" : "";
        }
        return index < runs.size() ? runs.get(index) : "";
    }

    private static void check(PlayActivity play) {
        tap(play, R.id.cardview_play_check_game);
    }

    private static void confirm(Dialog dialog, int which) {
        // The cast to the support AlertDialog gives access to the button for which; tapping it
        // then runs its listener on the idled looper.
        tap(((AlertDialog) dialog).getButton(which));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Touches the screen, through its window, at the centre of the cell. */
    private void touch(PlayActivity play, GridCellImageView cell, long downAt, int action) {
        int[] at = new int[2];
        // getLocationInWindow gives the cell's top-left corner in window coordinates, the same
        // ones the decor view receives, so adding half the width and height hits the centre of the
        // cell.
        cell.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action,
                at[0] + cell.getWidth() / 2f, at[1] + cell.getHeight() / 2f, 0);
        // Sending the event from the decor view routes it through the whole view tree, so the
        // grid's own touch handling decides which cell was touched.
        play.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void tapCell(PlayActivity play, GridCellImageView cell, int taps) {
        for (int i = 0; i < taps; i++) {
            long down = SystemClock.uptimeMillis();
            touch(play, cell, down, MotionEvent.ACTION_DOWN);
            // Each idleFor moves the paused main-looper clock forward, so down and up arrive 50 ms
            // apart, and repeated taps in one call arrive 100 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            touch(play, cell, down, MotionEvent.ACTION_UP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // This final wait runs anything the taps posted with a delay of up to 400 ms before the
        // caller reads the cell's marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void eachLevelOpensWithItsTitleStarsAndAGridWhoseHintsFixTheSolution() {
        int[] titles = {R.string.level_easy, R.string.level_medium, R.string.level_difficult};
        for (int level = 1; level <= 3; level++) {
            PlayActivity play = play(level);
            assertEquals(play.getString(titles[level - 1]), text(play, R.id.toolbar_title));
            // A new player starts with 0 stars, and the Beginner level stored in storePlayer
            // selects the beginner badge.
            assertEquals("0", text(play, R.id.toolbar_stars_txt));
            ImageView badge = play.findViewById(R.id.toolbar_badge);
            assertEquals(R.drawable.ic_badge_beginner, shadowOf(badge.getDrawable()).getCreatedFromResId());
            // Levels 1, 2 and 3 use grids 4, 5 and 6 cells wide; for level 2, that is 25 cells.
            int size = level + 3;
            assertEquals(size, solution(play).length);
            assertEquals(size * size, cells(play).size());
            assertHintsMatchSolution(play);
        }
    }

    @Test
    public void checkingWithABlankCellAsksForEveryCellAndUsesNoAttempt() {
        PlayActivity play = play(1);
        fill(play, false);
        // Clearing one cell after a full fill leaves exactly one blank, which is enough to bring
        // up the all-cells prompt.
        cell(play, 0, 0).resetCell();
        check(play);
        assertEquals("Please make all cells either dark (by single tap) or white (by double tap)",
                message(ShadowDialog.getLatestDialog()));
        // The result banner stays hidden, so this check did not count as an attempt.
        assertEquals(android.view.View.GONE, visibility(play, R.id.framelayout_result_banner_container));

        fill(play, false);
        check(play);
        // The message is the one for a first wrong check, not "WRONG AGAIN!", which confirms that
        // the blank check used no attempt.
        assertEquals("OOPS, WRONG", text(play, R.id.wrong_txtview));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapsMarkCellsAndWrongChecksOfferAHintThenTheAnswer() {
        PlayActivity play = play(2);
        GridCellImageView cell = cell(play, 4, 4);
        // One tap marks the cell dark; two taps in quick succession then leave it white.
        tapCell(play, cell, 1);
        assertTrue(cell.isSingleSelected());
        tapCell(play, cell, 2);
        assertTrue(cell.isDoubleSelected());
        // A grid with no level loaded still measures to the exact 500 by 500 it is given.
        PlaySquaresLayout noLevelYet = new PlaySquaresLayout(context, null);
        int exactly500 = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        noLevelYet.measure(exactly500, exactly500);
        assertEquals(500, noLevelYet.getMeasuredWidth());

        // Every cell is wrong except (1, 1), which is set to match the solution, so the check has
        // both kinds to flag.
        fill(play, false);
        GridCellImageView right = cell(play, 1, 1);
        right.resetCell();
        if (solution(play)[1][1] == 1) {
            right.toggleSingleSelect();
        } else {
            right.toggleDoubleSelect();
        }
        check(play);
        // After a wrong check, the wrong cells carry a drawable and the right cell carries none.
        assertNotNull(cell(play, 0, 0).getDrawable());
        assertNull(right.getDrawable());
        assertEquals("OOPS, WRONG", text(play, R.id.wrong_txtview));
        // The first wrong check offers a hint and keeps the answer button hidden.
        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.hint_btn));
        assertEquals(android.view.View.GONE, visibility(play, R.id.show_answer_btn));

        // After the hint, the loop below expects exactly n marked cells, no drawables left, and at
        // least one full row or column matching the solution. So the hint leaves one line solved
        // and everything else blank.
        tap(play, R.id.hint_btn);
        int[][] solution = solution(play);
        int n = solution.length;
        int marked = 0;
        boolean wholeRow = false;
        boolean wholeColumn = false;
        for (int line = 0; line < n; line++) {
            boolean row = true;
            boolean column = true;
            for (int i = 0; i < n; i++) {
                // A line matches only if each cell is single-selected where the solution is 1 and
                // double-selected where it is 0.
                row &= cell(play, line, i).isSingleSelected() == (solution[line][i] == 1)
                        && cell(play, line, i).isDoubleSelected() == (solution[line][i] == 0);
                column &= cell(play, i, line).isSingleSelected() == (solution[i][line] == 1)
                        && cell(play, i, line).isDoubleSelected() == (solution[i][line] == 0);
                GridCellImageView each = cell(play, line, i);
                if (each.isSingleSelected() || each.isDoubleSelected()) {
                    marked++;
                }
                assertNull(each.getDrawable());
            }
            wholeRow |= row;
            wholeColumn |= column;
        }
        assertEquals(n, marked);
        assertTrue(wholeRow || wholeColumn);

        fill(play, false);
        check(play);
        // The second wrong check on the same puzzle changes the message and reveals the answer
        // button, whose tap marks every cell as the solution has it.
        assertEquals("WRONG AGAIN!", text(play, R.id.wrong_txtview));
        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.show_answer_btn));
        tap(play, R.id.show_answer_btn);
        assertTrue(showsSolution(play));
    }

    private HashMap<Integer, Integer> storedStats(int level) {
        // getLevelStats returns one map per level in level order, so level 3 is index 2. In these
        // tests, key 1 counts the stored plays, key 2 equals the level's total time in
        // level_master, and key 4 holds the stars.
        return database.getLevelStats(userId).get(level - 1);
    }

    @Test
    public void aRightFirstCheckEarnsTheLevelInStarsAndIsStored() {
        PlayActivity play = play(3);
        fill(play, true);
        check(play);

        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.correct_layout));
        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.star_3));
        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.you_have_won_txtview));
        assertTrue(text(play, R.id.time_taken_txtview).startsWith("TIME TAKEN: "));
        assertEquals("3", text(play, R.id.toolbar_stars_txt));
        // A right first check on level 3 stores one play with 3 stars, and the home screen shows
        // the same 3 for that level.
        assertEquals(1, (int) storedStats(3).get(1));
        assertEquals(3, (int) storedStats(3).get(4));
        assertEquals("3", text(open(HomeActivity.class), R.id.level3Stars));
    }

    @Test
    public void aRightCheckAfterAWrongOneEarnsNoStarsAndUpdatesTheSamePlay() {
        PlayActivity play = play(1);
        // Ten seconds pass on the looper clock before the first check, and this is all the time
        // the result shows later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        fill(play, false);
        check(play);
        // The wrong check already writes the play, with 0 under key 3.
        assertEquals(0, (int) storedStats(1).get(3));
        // Leaving and coming back while the result shows adds no time.
        getInstrumentation().callActivityOnPause(play);
        getInstrumentation().callActivityOnResume(play);
        // Taking the hint before the right fill makes this right check follow a wrong one.
        tap(play, R.id.hint_btn);
        fill(play, true);
        check(play);

        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.no_stars_txtview));
        assertEquals(android.view.View.GONE, visibility(play, R.id.star_1));
        assertEquals("TIME TAKEN: 10s", text(play, R.id.time_taken_txtview));
        assertEquals("0", text(play, R.id.toolbar_stars_txt));
        HashMap<Integer, Integer> stats = storedStats(1);
        // There is still one play, now with 1 under key 3 and 0 stars, so the right check updated
        // the play written by the wrong one instead of adding a new one.
        assertEquals(1, (int) stats.get(1));
        assertEquals(1, (int) stats.get(3));
        assertEquals(0, (int) stats.get(4));
        // The level's totals hold the updated play once.
        Cursor totals = database.getReadableDatabase().rawQuery(
                "SELECT total_timetaken FROM level_master WHERE user_id = ?", new String[]{String.valueOf(userId)});
        assertTrue(totals.moveToFirst());
        // If the play had been added twice, this total would not equal the stored play's time.
        assertEquals((int) stats.get(2), totals.getInt(0));
        totals.close();

        // A clock reset while it runs stays at zero until it starts again.
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        stopwatch.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, stopwatch.getElapsedMillis());
    }

    @Test
    public void resetNewGameChangeLevelAndTheDrawer() {
        PlayActivity play = play(2);
        fill(play, false);
        tap(play, R.id.cardview_play_reset_game);
        // Reset asks for confirmation first, and the positive button clears the marks from every
        // cell.
        Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to reset the game?", message(reset));
        confirm(reset, DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < cells(play).size(); i++) {
            assertFalse(cells(play).get(i).isSingleSelected() || cells(play).get(i).isDoubleSelected());
        }

        fill(play, false);
        check(play);
        int[][] first = solution(play);
        tap(play, R.id.new_game_btn);
        // assertNotSame compares identity, so a new game only has to build a new solution array,
        // not a different pattern.
        assertNotSame(first, solution(play));
        assertHintsMatchSolution(play);
        // The check controls show again for the new puzzle, and a wrong check on it gets the
        // first-attempt message.
        assertEquals(android.view.View.VISIBLE, visibility(play, R.id.linearlayout_check_container));
        fill(play, false);
        check(play);
        assertEquals("OOPS, WRONG", text(play, R.id.wrong_txtview));

        // The drawer is opened first; each entry tapped below must start its own screen.
        tap(play, R.id.drawer_indicator);
        tapOpens(play, R.id.home_layout, UserActivity.class);
        // A new level 1 screen is opened for the remaining drawer entries.
        PlayActivity other = play(1);
        tapOpens(other, R.id.scorecard_layout, ScorecardActivity.class);
        tapOpens(other, R.id.achievements_layout, AchievementsActivity.class);
        tapOpens(other, R.id.help_layout, HelpActivity.class);
        tap(other, R.id.change_level_btn);
        // Changing level finishes the play screen instead of starting another one.
        assertTrue(other.isFinishing());
    }
}
