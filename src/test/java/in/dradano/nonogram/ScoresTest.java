/*
 * Robolectric tests of the score screens (home stars, scorecard, its per-level details and
 * achievements), which read results stored straight into GameDatabase. Before each test two
 * players are stored with Ann as the current player; play inserts one game per call, so counts,
 * times, stars and tiers follow directly from the calls each test makes. The tests also follow
 * each screen's navigation drawer, store link and back buttons.
 */
package in.dradano.nonogram;

import static in.dradano.nonogram.Screens.open;
import static in.dradano.nonogram.Screens.started;
import static in.dradano.nonogram.Screens.tap;
import static in.dradano.nonogram.Screens.tapOpens;
import static in.dradano.nonogram.Screens.text;
import static in.dradano.nonogram.Screens.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import in.dradano.nonogram.c.TodayDate;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final GameDatabase database = new GameDatabase(context);
    /**
     * Row ids of the two players, parsed from the strings getUserId returns.
     */
    private int ann;
    private int bob;

    @Before
    public void storePlayers() {
        database.addUser("Ann", "Beginner", "01/01/2026", "Y");
        database.addUser("Bob", "Beginner", "01/01/2026", "Y");
        ann = Integer.parseInt(database.getUserId("Ann"));
        bob = Integer.parseInt(database.getUserId("Bob"));
        // Ann is made the current player, so every screen opened reads her results.
        PlayerPrefs prefs = new PlayerPrefs(context);
        prefs.setPlayerName("Ann");
        prefs.setPlayerId(String.valueOf(ann));
        prefs.setFirstLoading(true);
    }

    /** Stores one game as the play screen does: a right first check earns the level in stars. */
    private long play(int user, int level, long millis, boolean right, String date) {
        // Game id -1 makes each call insert a new row rather than update one.
        return database.saveLevelResult(level, user, -1, millis, right ? level : 0, right ? 1 : 0, date);
    }

    /**
     * Reads the next started intent and checks that it is a VIEW action on the app store's web
     * address prefix.
     */
    private static void assertStoreLinkStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().startsWith("https://play.google.com/store/apps/"));
    }

    /**
     * The image may be set as the drawable or as the background; whichever is present is compared
     * by the resource id it was created from.
     */
    private static void assertImage(Activity activity, int id, int drawable) {
        ImageView image = activity.findViewById(id);
        Object shown = image.getDrawable() != null ? image.getDrawable() : image.getBackground();
        assertEquals(drawable, shadowOf((android.graphics.drawable.Drawable) shown).getCreatedFromResId());
    }

    @Test
    public void homeShowsStarsPerLevelRefreshesThemAndDropsOnlyThePlayersOldPlays() {
        // Bob's level 1 win counts only for Bob. Ann's two level 2 wins show as 2 rather than 4
        // because the one with the old date is dropped, while Bob's equally old play still gives
        // him 1 star.
        play(bob, 1, 1000, true, "2020-01-01");
        play(ann, 2, 1000, true, "2020-01-01");
        play(ann, 2, 1000, true, TodayDate.formatToday());
        play(ann, 3, 1000, true, TodayDate.formatToday());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals("Ann", text(home, R.id.player_name));
        assertEquals("Ann", text(home, R.id.player_name_txt));
        assertEquals("0", text(home, R.id.level1Stars));
        assertEquals("2", text(home, R.id.level2Stars));
        assertEquals("3", text(home, R.id.level3Stars));
        assertEquals(1, database.getStarsPerLevel(bob)[0]);

        // A result stored while home is paused shows once it resumes, so the stars are read again
        // on resume.
        controller.pause();
        play(ann, 1, 1000, true, TodayDate.formatToday());
        controller.resume();
        assertEquals("1", text(home, R.id.level1Stars));

        // The drawer opens the scorecard, achievements and help, the banner links to the store,
        // and the drawer's home item goes to the player list and finishes home.
        tap(home, R.id.drawer_indicator);
        tapOpens(home, R.id.scorecard_layout, ScorecardActivity.class);
        tapOpens(home, R.id.achievements_layout, AchievementsActivity.class);
        tapOpens(home, R.id.help_layout, HelpActivity.class);
        tap(home, R.id.textview_ad_banner_install_now);
        assertStoreLinkStarted(home);
        tapOpens(home, R.id.home_layout, UserActivity.class);
        assertTrue(home.isFinishing());

        // Back from home also goes to the player list.
        HomeActivity other = open(HomeActivity.class);
        other.onBackPressed();
        started(other, UserActivity.class);
        assertTrue(other.isFinishing());
    }

    @Test
    public void scorecardSummarisesEachLevelWithTotalPointsAndTier() {
        // Level 1 has one win in 4 s. Level 2 has 10 s right and 5 s wrong: two games, an average
        // of 7.5 s shown as 0m 7s, 50% accuracy and 2 stars from the one win. Points are 1 + 2 =
        // 3, the Beginner tier.
        play(ann, 1, 4000, true, TodayDate.formatToday());
        play(ann, 2, 10000, true, TodayDate.formatToday());
        play(ann, 2, 5000, false, TodayDate.formatToday());

        ScorecardActivity card = open(ScorecardActivity.class);
        assertEquals("1 Game Played", text(card, R.id.played_txt_1));
        assertEquals("0m 4s", text(card, R.id.time_taken_1));
        assertEquals("100%", text(card, R.id.accuracy_txt_1));
        assertEquals("1 ", text(card, R.id.played_star_1));
        assertEquals("2 Games Played", text(card, R.id.played_txt_2));
        assertEquals("0m 7s", text(card, R.id.time_taken_2));
        assertEquals("50%", text(card, R.id.accuracy_txt_2));
        assertEquals("2 ", text(card, R.id.played_star_2));
        assertEquals("0 Game Played", text(card, R.id.played_txt_3));
        assertEquals("-", text(card, R.id.time_taken_3));
        assertEquals("-", text(card, R.id.accuracy_txt_3));
        assertEquals("0 ", text(card, R.id.played_star_3));
        assertEquals("3", text(card, R.id.level_points));
        assertEquals("Beginner", text(card, R.id.level_name));
        assertImage(card, R.id.level_image, R.drawable.beginer_achievements);
    }

    @Test
    public void scorecardAndAchievementsAgreeOnTheGoldAndPlatinumTiers() {
        // 174 level 3 wins at 3 stars each make 522 points, Gold; needing 479 more places Platinum
        // at 1001.
        for (int i = 0; i < 174; i++) {
            play(ann, 3, 1000, true, TodayDate.formatToday());
        }
        ScorecardActivity card = open(ScorecardActivity.class);
        assertEquals("522", text(card, R.id.level_points));
        assertEquals("Gold", text(card, R.id.level_name));
        assertImage(card, R.id.level_image, R.drawable.gold_achievements);

        AchievementsActivity achievements = open(AchievementsActivity.class);
        // The achievements screen fills in after a delay, so the looper is advanced 2.5 s before
        // reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("522", text(achievements, R.id.level_points));
        assertEquals("Gold", text(achievements, R.id.level_name));
        assertImage(achievements, R.id.level_image, R.drawable.gold_achievements);
        assertEquals("Need 479", text(achievements, R.id.need_star_txt));
        assertEquals("to win Platinum", text(achievements, R.id.need_level_txt));
        assertEquals(76, ((ProgressBar) achievements.findViewById(R.id.star_level_bar)).getProgress());

        // 160 more wins make 334 wins and 1002 points, past 1001: Platinum, with the need row
        // hidden and the bar full.
        for (int i = 0; i < 160; i++) {
            play(ann, 3, 1000, true, TodayDate.formatToday());
        }
        assertEquals("Platinum", text(open(ScorecardActivity.class), R.id.level_name));
        AchievementsActivity platinum = open(AchievementsActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("Platinum", text(platinum, R.id.level_name));
        assertEquals(View.GONE, visibility(platinum, R.id.linearlayout_need_star_container));
        assertEquals(100, ((ProgressBar) platinum.findViewById(R.id.star_level_bar)).getProgress());
    }

    /** The details load in the background: waits until the level's title and its list (or "no game") show. */
    private static void waitForDetails(ScorecardActivity card, String title, boolean played) throws InterruptedException {
        ListView list = card.findViewById(R.id.scoreDetailsListView);
        // Polls up to 500 times: each pass runs 100 ms of queued main-looper work, then sleeps 10
        // ms of real time so the background load can finish and post back; the error is thrown
        // once all passes are spent.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean loaded = played
                    ? list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() > 0
                    : visibility(card, R.id.noGameTextView) == View.VISIBLE;
            if (title.equals(text(card, R.id.activityNameTextView)) && loaded) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(title + " details did not show");
    }

    /**
     * Asks the adapter for the row view directly, so rows need not be laid out on screen.
     */
    private static String row(ScorecardActivity card, int position, int id) {
        ListView list = card.findViewById(R.id.scoreDetailsListView);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * An enabled arrow is clickable and has no color filter on its background; a disabled one is
     * the reverse.
     */
    private static void assertArrow(ScorecardActivity card, int id, boolean enabled) {
        View arrow = card.findViewById(id);
        assertEquals(enabled, arrow.isClickable());
        assertEquals(enabled, arrow.getBackground().getColorFilter() == null);
    }

    @Test
    public void scorecardDetailsListPlaysByDateAndTheArrowsStepBetweenLevels() throws Exception {
        // Level 1 gets one win with a fixed date and two plays today, 6 s wrong and 2 s right,
        // giving two rows. Today's row counts 2 plays, averages 4 s and is 50% right. Level 2 has
        // no plays and level 3 has one.
        play(ann, 1, 4000, true, "2026-12-01");
        play(ann, 1, 6000, false, TodayDate.formatToday());
        play(ann, 1, 2000, true, TodayDate.formatToday());
        play(ann, 3, 3000, true, TodayDate.formatToday());

        ScorecardActivity card = open(ScorecardActivity.class);
        tap(card, R.id.level_1_details);
        // Opening details hides the card and shows the list for the chosen level.
        waitForDetails(card, "EASY", true);
        assertEquals(View.GONE, visibility(card, R.id.scoreCardContainer));
        assertEquals(View.VISIBLE, visibility(card, R.id.scoreDetailsContainer));
        assertEquals(2, ((ListView) card.findViewById(R.id.scoreDetailsListView)).getAdapter().getCount());
        assertEquals(in.dradano.nonogram.b.FormatUtils.formatDate(TodayDate.formatToday()),
                row(card, 0, R.id.dateTextView));
        assertEquals("2", row(card, 0, R.id.playCountTextView));
        assertEquals("0m 4s", row(card, 0, R.id.timeTakenTextView));
        assertEquals("50%", row(card, 0, R.id.accuracyTextView));
        assertEquals("01-Dec-26", row(card, 1, R.id.dateTextView));

        // Level 2 has no plays, so its details show the no-game text and hide the list.
        tap(card, R.id.moveRight);
        waitForDetails(card, "MEDIUM", false);
        assertEquals(View.GONE, visibility(card, R.id.scoreDetailsListView));
        tap(card, R.id.moveLeft);
        waitForDetails(card, "EASY", true);
        // The left arrow is disabled on the first level and the right one on the last.
        assertArrow(card, R.id.moveLeft, false);
        tap(card, R.id.moveRight);
        waitForDetails(card, "MEDIUM", false);
        assertArrow(card, R.id.moveLeft, true);
        tap(card, R.id.moveRight);
        waitForDetails(card, "DIFFICULT", true);
        assertArrow(card, R.id.moveRight, false);
        assertEquals("1", row(card, 0, R.id.playCountTextView));

        // Closing returns to the card, and the right arrow, disabled on the last level, is enabled
        // again.
        tap(card, R.id.closeDetails);
        assertEquals(View.VISIBLE, visibility(card, R.id.scoreCardContainer));
        assertEquals(View.GONE, visibility(card, R.id.scoreDetailsContainer));
        assertArrow(card, R.id.moveRight, true);

        tap(card, R.id.rateTheAppBtn);
        assertStoreLinkStarted(card);
        tapOpens(card, R.id.new_game, HomeActivity.class);
        assertTrue(card.isFinishing());
    }

    @Test
    public void achievementsResetRemovesOnlyThisPlayersRecords() {
        // Ten level 3 wins give Ann 30 points, Beginner, 21 short of Bronze at 51; Bob's level 2
        // win gives him 2 stars.
        for (int i = 0; i < 10; i++) {
            play(ann, 3, 1000, true, TodayDate.formatToday());
        }
        play(bob, 2, 1000, true, TodayDate.formatToday());

        AchievementsActivity achievements = open(AchievementsActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("30", text(achievements, R.id.level_points));
        assertEquals("Beginner", text(achievements, R.id.level_name));
        assertEquals("Need 21", text(achievements, R.id.need_star_txt));
        assertEquals("to win Bronze", text(achievements, R.id.need_level_txt));
        assertEquals(15, ((ProgressBar) achievements.findViewById(R.id.star_level_bar)).getProgress());
        assertEquals("Keep it going, Ann", text(achievements, R.id.player_name));

        // Confirming the reset deletes only Ann's records: her stars drop to 0, Bob keeps 2, and
        // home opens.
        tap(achievements, R.id.reset_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove Records of Ann ?",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        HomeActivity home = open(HomeActivity.class, started(achievements, HomeActivity.class));
        assertTrue(achievements.isFinishing());
        assertEquals("0", text(home, R.id.level3Stars));
        assertEquals(0, database.getTotalStars(ann));
        assertEquals(2, database.getTotalStars(bob));

        // From achievements, its own drawer item starts nothing, while the other drawer entries,
        // the banner, new game and back each start their screens.
        AchievementsActivity again = open(AchievementsActivity.class);
        tap(again, R.id.drawer_indicator);
        tap(again, R.id.achievements_layout);
        assertNull(shadowOf(again).getNextStartedActivity());
        tapOpens(again, R.id.help_layout, HelpActivity.class);
        tap(again, R.id.textview_ad_banner_install_now);
        assertStoreLinkStarted(again);
        tapOpens(again, R.id.newGameBtn, HomeActivity.class);
        tapOpens(again, R.id.back_indicator, HomeActivity.class);
        tapOpens(again, R.id.scorecard_layout, ScorecardActivity.class);
        tapOpens(again, R.id.home_layout, UserActivity.class);
    }
}
