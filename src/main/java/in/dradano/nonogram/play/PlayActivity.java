/*
 * Runs one nonogram round on screen. onCreate reads the level, user and star count from the intent
 * and asks the presenter to load the level. The presenter calls back onHintsLoaded with the
 * solution and clue groups, which fills the hint views and restarts the stopwatch. Checking
 * compares each cell of the square grid with the solution, shows a correct or wrong banner and
 * saves the attempt through the presenter. A first wrong answer offers a hint that reveals a line,
 * and a later one offers the full solution. Cells are addressed as row times grid size plus
 * column.
 */
package in.dradano.nonogram.play;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.dradano.nonogram.AchievementsActivity;
import in.dradano.nonogram.HelpActivity;
import in.dradano.nonogram.R;
import in.dradano.nonogram.ScorecardActivity;
import in.dradano.nonogram.UserActivity;
import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import in.dradano.nonogram.c.AdConfig;
import in.dradano.nonogram.c.Stopwatch;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Random;

public class PlayActivity extends AppCompatActivity implements PlayContract.PlayView {

    @BindView(R.id.playgrid) PlaySquaresLayout playSquaresLayout;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.wrong_layout) LinearLayout wrongLayout;
    @BindView(R.id.correct_layout) LinearLayout correctLayout;
    @BindView(R.id.linearlayout_check_container) LinearLayout checkContainer;
    @BindView(R.id.framelayout_result_banner_container) FrameLayout resultBannerContainer;
    @BindView(R.id.imageview_ad_banner_app_icon) ImageView adBannerAppIconImageView;
    @BindView(R.id.textview_ad_banner_content) TextView adBannerContentTextView;
    @BindView(R.id.no_stars_txtview) TextView noStarsTextView;
    @BindView(R.id.you_have_won_txtview) TextView starsWonTextView;
    @BindView(R.id.time_taken_txtview) TextView timeTakenTextView;
    @BindView(R.id.wrong_txtview) TextView wrongTextView;
    @BindView(R.id.show_answer_btn) Button showAnswerButton;
    @BindView(R.id.toolbar_stars_txt) TextView starCountTextView;
    @BindView(R.id.hint_btn) Button hintButton;
    @BindView(R.id.toolbar_badge) ImageView badgeImageView;

    private PlayContract.PlayPresenter presenter;
    /**
     * Counts checks in the current game. Only a correct first attempt earns stars, and the options
     * on the wrong banner depend on this count.
     */
    private int attemptNumber = 1;
    private int level;
    private int[][] solution;
    private SparseArray<FrameLayout> hintViews;
    private SparseArray<GridCellImageView> cellViews;
    /**
     * -1 until the presenter reports a game id. It is passed with every result and reset for a new
     * game.
     */
    private long gameId = -1;
    private Stopwatch stopwatch;
    private int stars;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without these extras, level, user id and stars keep their default of 0 and the toolbar
        // title stays as laid out.
        if (bundle != null && bundle.containsKey("level")) {
            level = bundle.getInt("level");
            switch (level) {
                case 1:
                    toolbarTitle.setText(R.string.level_easy);
                    break;
                case 2:
                    toolbarTitle.setText(R.string.level_medium);
                    break;
                case 3:
                    toolbarTitle.setText(R.string.level_difficult);
                    break;
            }

            userId = bundle.getInt("userId");
            // Stars come from the caller; this screen adds to them locally and shows the badge for
            // the total.
            stars = bundle.getInt("stars");

            starCountTextView.setText(String.valueOf(stars));
            updateBadge(stars);
        }

        stopwatch = new Stopwatch();

        // The layout gets the level before loading starts, and onHintsLoaded later reads its cell
        // and hint arrays.
        playSquaresLayout.setLevel(level);

        presenter = new PlayPresenterImpl();
        presenter.attach(this, new GameDatabase(getApplicationContext()));
        presenter.loadLevel(level);

        loadAdBanner();

        PlayerPrefs playerPrefs = new PlayerPrefs(this);
        String playerNameText = playerPrefs.getPlayerName();
        TextView playerNameTxt = ButterKnife.findById(this, R.id.player_name_txt);
        if (playerNameText != null) {
            playerNameTxt.setText(playerNameText);
        } else {
            playerNameTxt.setText("");
        }
    }

    private void loadAdBanner() {

        // Type 1 picks one of two banner texts and icons at random each time the screen is
        // created.
        AdConfig adConfig = AdConfig.forType(1);
        Bundle adBundle = adConfig.buildBundle();
        String adContent = getString(adBundle.getInt("ad_title"));
        Drawable adIconDrawable = ContextCompat.getDrawable(this, adBundle.getInt("ad_icon"));

        // Each part is applied only when it resolved to non-empty text or a drawable.
        if (!TextUtils.isEmpty(adContent)) {
            adBannerContentTextView.setText(adContent);
        }
        if (adIconDrawable != null) {
            adBannerAppIconImageView.setImageDrawable(adIconDrawable);
        }
    }

    @OnClick(R.id.textview_ad_banner_install_now)
    void onAdInstallNowClicked() {
        // Opens the developer's store page in whatever app handles the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        startActivity(intent);
    }

    @OnClick(R.id.cardview_play_check_game)
    void onCheckClick(View v) {

        // There is nothing to check until the hints have loaded the cell array.
        if (cellViews == null || cellViews.size() == 0) {
            return;
        }

        // Taps are frozen while the grid is judged and stay frozen after a result. They are
        // re-enabled only when cells are unfilled, after a hint, or for a new game.
        setCellGesturesEnabled(false);

        boolean unfilled = false;
        for (int i = 0; i < cellViews.size(); i++) {
            GridCellImageView cellImageView = cellViews.get(i);
            // A cell counts as filled when it is dark or white, and any default cell stops the
            // check.
            if (!(cellImageView.isSingleSelected() || cellImageView.isDoubleSelected())) {
                unfilled = true;
                break;
            }
        }

        if (unfilled) {
            showMessage("Please make all cells either dark (by single tap) or white (by double tap)");
            setCellGesturesEnabled(true);
            return;
        }

        // The clock pauses before judging, so the saved time leaves out the time spent on the
        // banner.
        stopwatch.pause();

        boolean wrong = markMistakes();
        if (wrong) {
            showResultBanner(0);
            recordAttempt(0);
        } else {
            showResultBanner(1);
            recordAttempt(1);
        }
        // Incremented only after the banner and the save, because both read the current attempt
        // number.
        attemptNumber++;
    }

    private void recordAttempt(int attemptCorrect) {

        long elapsedTime = stopwatch.getElapsedMillis();
        // Stars are added only for a correct first attempt, one per level step. For example, a
        // level 2 solve on attempt 1 turns 10 stars into 12.
        if (attemptNumber == 1 && attemptCorrect == 1) {
            stars += level;
            starCountTextView.setText(String.valueOf(stars));
        }
        presenter.saveResult(attemptCorrect, level, gameId, userId, attemptNumber,
                elapsedTime);
    }

    @OnClick({R.id.hint_btn, R.id.show_answer_btn})
    void onButtonClickOnWrongBanner(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.hint_btn:
                // Timing resumes from the paused total. The grid is cleared of marks and error
                // crosses before one row or column of the solution is filled in.
                stopwatch.start();
                hideBanners(0);
                resultBannerContainer.setVisibility(View.GONE);
                checkContainer.setVisibility(View.VISIBLE);
                resetCells();
                setCellGesturesEnabled(true);
                revealRandomLine();
                break;

            case R.id.show_answer_btn:
                // Shows the answer without re-enabling taps, so the grid stays read-only.
                hideBanners(0);
                showSolution();
                break;
        }
    }

    @OnClick({R.id.change_level_btn, R.id.new_game_btn})
    void onGameSelectionButtonClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.change_level_btn:
                finish();
                break;
            case R.id.new_game_btn:
                // Reset so the next result starts a fresh game record and can earn stars again.
                gameId = -1;
                attemptNumber = 1;
                hideBanners(2);
                resultBannerContainer.setVisibility(View.GONE);
                checkContainer.setVisibility(View.VISIBLE);
                resetCells();
                // Clears every clue first, because the new puzzle may fill fewer hint slots than
                // the old one.
                clearHints();
                // Reloading calls onHintsLoaded, which rewrites the clues and restarts the
                // stopwatch from zero.
                presenter.loadLevel(level);
                setCellGesturesEnabled(true);
                break;
        }
    }

    private void clearHints() {
        for (int i = 0; i < hintViews.size(); i++) {
            FrameLayout container = hintViews.get(i);
            // Each hint container holds its TextView as the first child.
            TextView hintTextview = (TextView) container.getChildAt(0);
            hintTextview.setText(null);
        }
    }

    private void showSolution() {
        int numRows = solution.length;
        for (int i = 0; i < numRows; i++) {
            for (int c = 0; c < solution[i].length; c++) {
                // Row-major index that uses the row count as the width, so the grid is taken as
                // square. Row 2, column 3 of a 5 by 5 grid is cell 13.
                int index = i * numRows + c;
                GridCellImageView cellImageView = cellViews.get(index);
                // Resetting first is needed because the toggles flip state, and toggling a cell
                // that is already dark would clear it.
                cellImageView.resetCell();
                if (solution[i][c] == 1) {
                    cellImageView.toggleSingleSelect();
                } else {
                    cellImageView.toggleDoubleSelect();
                }
            }
        }
    }

    // Fills in one random row (true) or column (false) with the solution
    private void revealRandomLine() {
        Random random = new Random();
        boolean lineType = random.nextBoolean();
        int numRows = solution.length;
        int lineNumber = random.nextInt(numRows);

        if (lineType) {
            for (int c = 0; c < solution[lineNumber].length; c++) {
                // With 5 rows, row 2 covers cells 10 to 14, and column 2 covers cells 2, 7, 12, 17
                // and 22.
                int index = lineNumber * numRows + c;
                if (solution[lineNumber][c] == 1) {
                    // Toggling sets the intended state only on a cleared cell, and the hint path
                    // resets every cell before calling here.
                    cellViews.get(index).toggleSingleSelect();
                } else {
                    cellViews.get(index).toggleDoubleSelect();
                }
            }
        } else {
            for (int r = 0; r < solution[lineNumber].length; r++) {
                int index = r * numRows + lineNumber;
                if (solution[r][lineNumber] == 1) {
                    cellViews.get(index).toggleSingleSelect();
                } else {
                    cellViews.get(index).toggleDoubleSelect();
                }
            }
        }
    }

    private void hideBanners(int index) {
        // 1 hides the correct banner, 0 hides the wrong one, and any other value hides both.
        if (index == 1) {
            correctLayout.setVisibility(View.GONE);
        } else if (index == 0){
            wrongLayout.setVisibility(View.GONE);
        } else {
            correctLayout.setVisibility(View.GONE);
            wrongLayout.setVisibility(View.GONE);
        }
    }

    private void showResultBanner(int resultType) {
        checkContainer.setVisibility(View.GONE);
        resultBannerContainer.setVisibility(View.VISIBLE);
        if (resultType == 1) {
            showCorrectBanner();
        } else {
            // A first wrong answer leaves the clock paused and offers a hint. A later one stops
            // the clock and offers the solution instead.
            if (attemptNumber == 1) {
                wrongTextView.setText("OOPS, WRONG");
                showAnswerButton.setVisibility(View.GONE);
                hintButton.setVisibility(View.VISIBLE);
            } else {
                stopwatch.stop();
                wrongTextView.setText("WRONG AGAIN!");
                hintButton.setVisibility(View.GONE);
                showAnswerButton.setVisibility(View.VISIBLE);
            }
            wrongLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showCorrectBanner() {

        View star1 = ButterKnife.findById(correctLayout, R.id.star_1);
        View star2 = ButterKnife.findById(correctLayout, R.id.star_2);
        View star3 = ButterKnife.findById(correctLayout, R.id.star_3);

        star1.setVisibility(View.GONE);
        star2.setVisibility(View.GONE);
        star3.setVisibility(View.GONE);

        if (attemptNumber == 1) {
            stopwatch.stop();
            noStarsTextView.setVisibility(View.GONE);
            starsWonTextView.setVisibility(View.VISIBLE);
            // The cases fall through, so level 3 shows three stars, level 2 shows two and level 1
            // shows one. Any other level shows none.
            switch (level) {
                case 3:
                    star3.setVisibility(View.VISIBLE);
                case 2:
                    star2.setVisibility(View.VISIBLE);
                case 1:
                    star1.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            starsWonTextView.setVisibility(View.GONE);
            noStarsTextView.setVisibility(View.VISIBLE);
        }
        // The clock was paused in onCheckClick, so this is the play time up to the check.
        String timeTaken = stopwatch.getFormattedTime();
        timeTakenTextView.setText("TIME TAKEN: " + timeTaken);

        correctLayout.setVisibility(View.VISIBLE);
    }

    private void setCellGesturesEnabled(boolean enabled) {
        if (enabled) {
            for (int i = 0; i < cellViews.size(); i++) {
                cellViews.get(i).enableTaps();
            }
        } else {
            for (int i = 0; i < cellViews.size(); i++) {
                cellViews.get(i).disableTaps();
            }
        }
    }

    private boolean markMistakes() {

        boolean wrong = false;
        int numRows = solution.length;
        for (int i = 0; i < numRows; i++) {
            for (int c = 0; c < solution[i].length; c++) {
                int index = i * numRows + c;
                // Any cell that is not dark is treated as white. A dark cell where the solution
                // has 0, or a white cell where it has 1, gets the error cross. The loop keeps
                // going so that every mistake is marked.
                if (cellViews.get(index).isSingleSelected()) {
                    if (solution[i][c] != 1) {
                        cellViews.get(index).showError();
                        wrong = true;
                    }
                } else {
                    if (solution[i][c] == 1) {
                        cellViews.get(index).showError();
                        wrong = true;
                    }
                }
            }
        }
        return wrong;
    }

    @OnClick(R.id.cardview_play_reset_game)
    void onResetClick() {

        new AlertDialog.Builder(this)
                .setTitle("Reset")
                .setMessage("Do you want to reset the game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the cells are cleared; the clock, the attempt count and the hints
                        // stay as they are.
                        resetCells();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void resetCells() {

        if (cellViews == null || cellViews.size() <= 0) {
            return;
        }

        for (int i = 0; i < cellViews.size(); i++) {
            GridCellImageView cellImageView = cellViews.get(i);
            cellImageView.resetCell();
        }
    }

    private void showMessage(String message) {
        // A notice with an OK button, which closes the dialog when pressed.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    @Override
    public void onHintsLoaded(int[][] solution,
                              int minimum,
                              SparseArray<SparseIntArray> colHints,
                              SparseArray<SparseIntArray> rowHints) {

        // The layout's arrays are fetched here, after loading, and every other grid method reuses
        // them.
        hintViews = playSquaresLayout.getHintArray();
        cellViews = playSquaresLayout.getCellArray();

        this.solution = solution;
        int gridSize = this.solution.length;
        int hintViewPos;

        // Column hint views are laid out in rows of gridSize, so hint c of column i is at i + c *
        // gridSize. With gridSize 5, the second hint of column 1 is view 6. A column with no
        // groups shows 0 in its first slot.
        for (int i = 0; i < colHints.size(); i++) {
            SparseIntArray hintGroup = colHints.get(i);
            if (hintGroup.size() == 0) {
                FrameLayout container = hintViews.get(i);
                TextView hintTextview = (TextView) container.getChildAt(0);
                hintTextview.setText(String.valueOf(0));
                continue;
            }
            for (int c = 0; c < hintGroup.size(); c++) {
                hintViewPos = i + c * gridSize;
                // Values are read in key order through keyAt.
                int digit = hintGroup.get(hintGroup.keyAt(c));
                FrameLayout container = hintViews.get(hintViewPos);
                TextView hintTextview = (TextView) container.getChildAt(0);
                hintTextview.setText(String.valueOf(digit));
            }
        }

        int maxHintsPerRow = playSquaresLayout.getHintsPerRow();

        // Row hint views follow the column hint views in the hint array
        for (int i = 0; i < rowHints.size(); i++) {
            SparseIntArray hintGroup = rowHints.get(i);
            if (hintGroup.size() == 0) {
                // An empty row shows 0 in the first of its slots.
                hintViewPos = gridSize * maxHintsPerRow + i * maxHintsPerRow;
                FrameLayout container = hintViews.get(hintViewPos);
                TextView hintTextView = (TextView) container.getChildAt(0);
                hintTextView.setText(String.valueOf(0));
                continue;
            }
            for (int c = 0; c < hintGroup.size(); c++) {
                // Each row takes maxHintsPerRow consecutive views after the column slots. With
                // gridSize 5 and 3 hints per row, hint 0 of row 2 is view 15 + 6 = 21.
                hintViewPos = gridSize * maxHintsPerRow + c + i * maxHintsPerRow;
                int digit = hintGroup.get(hintGroup.keyAt(c));
                FrameLayout container = hintViews.get(hintViewPos);
                TextView hintTextView = (TextView) container.getChildAt(0);
                hintTextView.setText(String.valueOf(digit));
            }
        }
        // Reset comes before start, so a new game's time begins at zero and any paused total is
        // discarded.
        stopwatch.reset();
        stopwatch.start();
    }

    @Override
    public void onGameIdReceived(long gameId) {
        this.gameId = gameId;
        // -1 means there is no game id. The badge is refreshed only for a real id, using the
        // current star total.
        if (gameId == -1) {
            return;
        }
        updateBadge(stars);
    }

    private void updateBadge(int stars) {
        // Each threshold is an inclusive upper bound: 0 to 50 is beginner, 51 to 200 bronze, 201
        // to 500 silver, 501 to 1000 gold, and anything above is platinum. For example, 200 stars
        // gives bronze.
        if (stars < 51) {
            badgeImageView.setImageResource(R.drawable.ic_badge_beginner);
        } else if (stars < 201) {
            badgeImageView.setImageResource(R.drawable.ic_badge_bronze);
        } else if (stars < 501) {
            badgeImageView.setImageResource(R.drawable.ic_badge_silver);
        } else if (stars < 1001) {
            badgeImageView.setImageResource(R.drawable.ic_badge_gold);
        } else {
            badgeImageView.setImageResource(R.drawable.ic_badge_platinum);
        }
    }

    @OnClick
    public void navItemClick(View v) {
        // Each drawer entry closes the drawer before leaving, and the indicator opens the drawer
        // from the end side.
        switch (v.getId()) {
            case R.id.drawer_indicator:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.home_layout:
                drawerLayout.closeDrawers();
                finish();
                // Returns to the user screen as the root of a new task, clearing the task it
                // replaces.
                Intent intent = new Intent(this, UserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.scorecard_layout:
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, ScorecardActivity.class));
                break;
            case R.id.achievements_layout:
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, AchievementsActivity.class));
                break;
            case R.id.help_layout:
                drawerLayout.closeDrawers();
                startActivity(new Intent(this, HelpActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes timing when the activity comes back to the foreground, unless a result banner
        // shows: the clock stays paused there until a hint or a new game starts it.
        if (stopwatch != null && resultBannerContainer.getVisibility() != View.VISIBLE) {
            stopwatch.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banks the running time, so onResume continues from the same total.
        stopwatch.pause();
    }

    @OnClick
    public void onNavBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {

        if (presenter != null) {
            // The presenter is detached only if onCreate got as far as creating it.
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
