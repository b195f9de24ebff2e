/*
 * Shows the stored player's scorecard: onCreate reads the player id and name from PlayerPrefs,
 * loads per-level stats from GameDatabase, fills three summary rows and a points total, then picks
 * an achievement tier from that total. Tapping a level row slides the summary card off screen and
 * shows a detail page whose play history comes through a LoaderManager keyed by that level's id.
 * selectedLevel and levelIds tie together the row clicks, the left and right arrows and
 * closeDetails. Drawer entries close the drawer, finish this screen or start other activities.
 */
package in.dradano.nonogram;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import in.dradano.nonogram.b.FormatUtils;

import java.util.HashMap;
import java.util.List;

public class ScorecardActivity extends AppCompatActivity implements View.OnClickListener{




	/**
	 * Level ids read from key 5 of the first three stat maps; index 0, 1 and 2 back the EASY,
	 * MEDIUM and DIFFICULT detail pages and also serve as their loader ids.
	 */
	private int[] levelIds = new int[3];

	@BindView(R.id.noGameTextView)
	TextView noGameTextView;

	@BindView(R.id.drawerLayout)
	DrawerLayout drawerLayout;
	@BindView(R.id.scoreCardContainer)
	FrameLayout scoreCardContainer;
	@BindView(R.id.scoreDetailsContainer)
	FrameLayout scoreDetailsContainer;
	@BindView(R.id.moveLeft)
	FrameLayout moveLeft;
	@BindView(R.id.moveRight)
	FrameLayout moveRight;
	@BindView(R.id.scoreDetailsListView)
	ListView scoreDetailsListView;
	@BindView(R.id.activityNameTextView)
	TextView activityNameTextView;


	@BindView(R.id.player_name)
	TextView playerNameText;
	@BindView(R.id.played_txt_1)
	TextView playedTxt1;
	@BindView(R.id.time_taken_1)
	TextView timeTaken1;
	@BindView(R.id.accuracy_txt_1)
	TextView accuracyTxt1;
	@BindView(R.id.played_star_1)
	TextView playedStar1;

	@BindView(R.id.played_txt_2)
	TextView playedTxt2;
	@BindView(R.id.time_taken_2)
	TextView timeTaken2;
	@BindView(R.id.accuracy_txt_2)
	TextView accuracyTxt2;
	@BindView(R.id.played_star_2)
	TextView playedStar2;

	@BindView(R.id.played_txt_3)
	TextView playedTxt3;
	@BindView(R.id.time_taken_3)
	TextView timeTaken3;
	@BindView(R.id.accuracy_txt_3)
	TextView accuracyTxt3;
	@BindView(R.id.played_star_3)
	TextView playedStar3;

	@BindView(R.id.level_image)
	ImageView levelImage;
	@BindView(R.id.level_name)
	TextView levelName;
	@BindView(R.id.level_points)
	TextView levelPoints;
	@BindView(R.id.player_name_txt)
	TextView playerNameNavTxt;



	/**
	 * Sum of the key-4 points of the filled rows, added to only in populateScores; it starts at 0
	 * for each activity instance, so it is meaningful only after populateScores has run.
	 */
	private int totalPoints;

	private String playerName;

	/**
	 * Used on the main thread in onCreate and from the loader's background thread in
	 * loadInBackground.
	 */
	private GameDatabase scoreRepository;
	/**
	 * Created in onCreateLoader; a later load whose loader already exists skips onCreateLoader and
	 * reuses this adapter.
	 */
	private ScoreDetailAdapter scoreAdapter;
	/**
	 * 0 while the summary card is shown, 1 to 3 while a detail page is shown; navigateDetails
	 * branches on it.
	 */
	private int selectedLevel;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_scorecard);
		ButterKnife.bind(this);


		PlayerPrefs playerPrefs = new PlayerPrefs(this);
		scoreRepository = new GameDatabase(this);


		// The stored id must be a decimal number string, otherwise parseLong throws and onCreate
		// does not complete.
		long playerId = Long.parseLong(playerPrefs.getPlayerId());
		playerName = playerPrefs.getPlayerName();
			playerNameNavTxt.setText(playerName);

		// populateScores must run before the tier chain below, because it is the only place that
		// adds to totalPoints.
		List<HashMap<Integer, Integer>> scoreList = scoreRepository.getLevelStats(playerId);

		// On an empty list nothing is filled in, the rows keep their layout text, the total stays
		// 0 and the tier is Beginner.
		if (scoreList.size() > 0) {
			populateScores(scoreList);
		}

		// the total points decide the achievement level shown
		if(totalPoints<=50){
			// Tiers are 0 to 50 Beginner, 51 to 200 Bronze, 201 to 500 Silver, 501 to 1000 Gold,
			// and above that Platinum. For example, 120 + 90 = 210 points gives Silver. A negative
			// total also lands in Beginner.
			levelName.setText("Beginner");
			levelImage.setImageResource(R.drawable.beginer_achievements);
		}
		else if(totalPoints>=51 && totalPoints<=200){
			levelName.setText("Bronze");
			levelImage.setImageResource(R.drawable.bronze_achievements);
		}
		else if(totalPoints>=201 && totalPoints<=500){
			levelName.setText("Silver");
			levelImage.setImageResource(R.drawable.silver_achievements);
		}
		else if(totalPoints>=501 && totalPoints<=1000){
			levelName.setText("Gold");
			levelImage.setImageResource(R.drawable.gold_achievements);
		}
		else{
			levelName.setText("Platinum");
			levelImage.setImageResource(R.drawable.platinum_achievements);
		}





		noGameTextView = findViewById(R.id.noGameTextView);
	}

	// each map holds one level's values: 1 games played, 2 total time, 3 accuracy sum, 4 points, 5 level id; -1 means no value
	private void populateScores(List<HashMap<Integer, Integer>> scoreList) {


		if (scoreList.size() > 0) {



			// A games-played value of -1 shows "0 Game Played"; exactly 1 uses the singular, any
			// other count, including 0, the plural.
			if (!(scoreList.get(0).get(1) == -1)) {
				if(scoreList.get(0).get(1)==1){
					playedTxt1.setText(String.valueOf(scoreList.get(0).get(1)) + " Game Played");
				}else {
					playedTxt1.setText(String.valueOf(scoreList.get(0).get(1)) + " Games Played");
				}


			} else {

				playedTxt1.setText(String.valueOf(0) + " Game Played");
			}

			// Average time per game uses integer division, so a total of 125 over 2 games gives 62
			// before formatting; it is skipped when either value is -1.
			if (!(scoreList.get(0).get(2) == -1) && !(scoreList.get(0).get(1) == -1)) {
				int dur = scoreList.get(0).get(2) / scoreList.get(0).get(1);

				timeTaken1.setText(FormatUtils.formatDuration(dur));
			} else {

				timeTaken1.setText( "-");
			}

			if (!(scoreList.get(0).get(3) == -1) && !(scoreList.get(0).get(1) == -1)) {
				// The float cast keeps the fraction: a sum of 3 over 4 games gives 0.75, times 100
				// is 75, truncated to int and shown as "75%"; dividing the ints first would give
				// 0.
				int acc = (int) ((float) scoreList.get(0).get(3) / scoreList.get(0).get(1) * 100);

				accuracyTxt1.setText(String.valueOf(acc) + "%");
			} else {

				accuracyTxt1.setText("-");
			}

			// A points value of -1 shows 0 and adds nothing to totalPoints.
			if (!(scoreList.get(0).get(4) == -1)) {

				int points = scoreList.get(0).get(4);
				totalPoints += points;
				playedStar1.setText(String.valueOf(points) + " ");

			} else {

				playedStar1.setText(String.valueOf(0) + " ");
			}
		}

		// Rows two and three apply the same rules as row one, each only when the list holds that
		// many maps.
		if (scoreList.size() > 1) {

			if (!(scoreList.get(1).get(1) == -1)) {
				if(scoreList.get(1).get(1)==1){
					playedTxt2.setText(String.valueOf(scoreList.get(1).get(1)) + " Game Played");
				}else {
					playedTxt2.setText(String.valueOf(scoreList.get(1).get(1)) + " Games Played");
				}

			} else {

				playedTxt2.setText(String.valueOf(0) + " Game Played");
			}

			if (!(scoreList.get(1).get(2) == -1) && !(scoreList.get(1).get(1) == -1)) {
				int dur = scoreList.get(1).get(2) / scoreList.get(1).get(1);

				timeTaken2.setText(FormatUtils.formatDuration(dur));

			} else {

				timeTaken2.setText("-");
			}

			if (!(scoreList.get(1).get(3) == -1) && !(scoreList.get(1).get(1) == -1)) {
				int acc = (int) ((float) scoreList.get(1).get(3) / scoreList.get(1).get(1) * 100);

				accuracyTxt2.setText(String.valueOf(acc) + "%");
			} else {

				accuracyTxt2.setText("-");
			}

			if (!(scoreList.get(1).get(4) == -1)) {

				int points = scoreList.get(1).get(4);
				totalPoints += points;
				playedStar2.setText(String.valueOf(points) + " ");

			} else {

				playedStar2.setText(String.valueOf(0) + " ");
			}
		}

		if (scoreList.size() > 2) {

			if (!(scoreList.get(2).get(1) == -1)) {
				if(scoreList.get(2).get(1)==1){
					playedTxt3.setText(String.valueOf(scoreList.get(2).get(1)) + " Game Played");
				}else {
					playedTxt3.setText(String.valueOf(scoreList.get(2).get(1)) + " Games Played");
				}

			} else {

				playedTxt3.setText(String.valueOf(0) + " Game Played");
			}

			if (!(scoreList.get(2).get(2) == -1) && !(scoreList.get(2).get(1) == -1)) {
				int dur = scoreList.get(2).get(2) / scoreList.get(2).get(1);
				timeTaken3.setText(FormatUtils.formatDuration(dur));
			} else {

				timeTaken3.setText("-");
			}

			if (!(scoreList.get(2).get(3) == -1) && !(scoreList.get(2).get(1) == -1)) {
				int acc = (int) ((float) scoreList.get(2).get(3) / scoreList.get(2).get(1) * 100);
				accuracyTxt3.setText(String.valueOf(acc) + "%");
			} else {

				accuracyTxt3.setText("-");
			}

			if (!(scoreList.get(2).get(4) == -1)) {

				int points = scoreList.get(2).get(4);
				totalPoints += points;
				playedStar3.setText(String.valueOf(points) + " ");

			} else {

				playedStar3.setText(String.valueOf(0) + " ");
			}
		}

		// Ids come from key 5 of maps 0, 1 and 2 regardless of the size checks above.
		levelIds[0] = scoreList.get(0).get(5);
		levelIds[1] = scoreList.get(1).get(5);
		levelIds[2] = scoreList.get(2).get(5);

		playerNameText.setText(playerName);
		// Shows the sum built above; rows with 120, 90 and -1 points give 210.
		levelPoints.setText(String.valueOf(totalPoints));




	}


	/**
	 * Starts the history load and then sets the header; the list may fill in after the header
	 * changes.
	 */
	private void showLevelDetails(int levelId, String level) {
		loadScoreDetails(levelId);
		activityNameTextView.setText(level);
	}

	private void loadScoreDetails(final int levelId) {

		// levelId doubles as the loader id, so each level has its own loader; if one with that id
		// already exists, LoaderManager reuses it, skips onCreateLoader and hands any cursor it
		// already holds to onLoadFinished.
		getLoaderManager().initLoader(levelId, null, new LoaderManager.LoaderCallbacks() {
			@Override
			public void onLoadFinished(Loader loader, Object data) {
				// The callbacks use the raw type, so data arrives as Object and is cast to Cursor
				// here.
				updateCursor(loader, (Cursor) data);
			}


			@Override
			public Loader<Cursor> onCreateLoader(int id, Bundle args) {
				Log.d(ScorecardActivity.class.getSimpleName(), "onCreateLoader: ");
				// The adapter starts without a cursor, so the list stays empty until updateCursor
				// swaps one in.
				scoreAdapter = new ScoreDetailAdapter(ScorecardActivity.this, null);
				scoreDetailsListView.setAdapter(scoreAdapter);

				// The query comes from getPlayHistory rather than a content resolver query, which
				// is why the URI and query arguments are all null.
				return new CursorLoader(ScorecardActivity.this, null, null, null, null, null) {
					@Override
					public Cursor loadInBackground() {


						// Runs off the main thread; levelId is the final parameter captured by
						// this anonymous class.
						return scoreRepository.getPlayHistory(levelId);
					}
				};
			}

			// A null cursor hides the list and shows noGameTextView; any non-null cursor, even one
			// with no rows, shows the list instead.
			public void updateCursor(Loader<Cursor> loader, Cursor cursor) {
				Log.d(ScorecardActivity.class.getSimpleName(), "onLoadFinished: ");
				if(cursor==null){
					scoreDetailsListView.setVisibility(View.GONE);
					noGameTextView.setVisibility(View.VISIBLE);
				}else{
					noGameTextView.setVisibility(View.GONE);
					scoreDetailsListView.setVisibility(View.VISIBLE);
				}

				if (scoreAdapter != null) {
					scoreAdapter.changeCursor(cursor);
				}
			}

			@Override
			public void onLoaderReset(Loader loader) {
				Log.d(ScorecardActivity.class.getSimpleName(), "onLoaderReset: ");

			}
		});
	}



	/**
	 * Arrows step through detail pages 1 to 3 without wrapping; a left click on page 1 or a right
	 * click on page 3 matches no inner case and does nothing.
	 */
	@OnClick
	public void navigateDetails(View v) {

		switch (v.getId()) {
			case R.id.moveLeft:

				switch (selectedLevel) {
					case 2:
						selectedLevel = 1;
						showLevelDetails(levelIds[0], "EASY");
						// Multiplying the background by GRAY darkens the arrow at the first page,
						// and making it unclickable stops further left clicks;
						// setColorFilter(null) elsewhere restores it.
						moveLeft.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
						moveLeft.setClickable(false);
						break;
					case 3:
						selectedLevel = 2;
						showLevelDetails(levelIds[1], "MEDIUM");
						// Page 2 has neighbours on both sides, so both arrows are restored and
						// made clickable.
						moveLeft.getBackground().setColorFilter(null);
						moveLeft.setClickable(true);
						moveRight.getBackground().setColorFilter(null);
						moveRight.setClickable(true);
						break;
				}
				break;
			case R.id.moveRight:

				switch (selectedLevel) {
					case 1:
						selectedLevel = 2;
						showLevelDetails(levelIds[1], "MEDIUM");
						moveLeft.getBackground().setColorFilter(null);
						moveLeft.setClickable(true);
						break;
					case 2:
						selectedLevel = 3;
						showLevelDetails(levelIds[2], "DIFFICULT");
						moveRight.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
						// Page 3 is the last, so the right arrow is darkened and disabled while
						// the left one is restored.
						moveRight.setClickable(false);
						moveLeft.getBackground().setColorFilter(null);
						moveLeft.setClickable(true);

						break;
				}
				break;

		}
	}

	/**
	 * Acts only for the view whose id is newGameBtn; any other id does nothing.
	 */
	@OnClick
	public void rateGameOrNewGameClick(View v){
		switch (v.getId()){

			case R.id.newGameBtn:
				finish();
				Intent newGameIntent = new Intent(ScorecardActivity.this, HomeActivity.class);
				// NEW_TASK with CLEAR_TASK removes the existing activities of the task, so
				// HomeActivity starts as its new root and back does not return here.
				newGameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(newGameIntent);
				break;

		}
	}

	@Override
	@OnClick
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.drawer_indicator:
				// The drawer slides in from the end edge.
				drawerLayout.openDrawer(Gravity.END);
				break;
			case R.id.back_indicator:
				finish();
				break;
			case R.id.rateTheAppBtn:
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// ACTION_VIEW hands the store listing URI to whichever installed app handles it.
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=in.dradano.nonogram"));
				startActivity(intent);
				break;
			case R.id.new_game:
				finish();
				Intent newGameIntent = new Intent(ScorecardActivity.this, HomeActivity.class);
				newGameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(newGameIntent);
				break;
			// Closes the drawer, finishes this screen and starts UserActivity as the root of a
			// cleared task, with the same flags as a new game.
			case R.id.home_layout:
				drawerLayout.closeDrawers();
				finish();
				Intent homeIntent = new Intent(this, UserActivity.class);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(homeIntent);
				break;
			// This entry is the current screen, so only the drawer closes.
			case R.id.scorecard_layout:
				drawerLayout.closeDrawers();
				break;
			case R.id.achievements_layout:
				drawerLayout.closeDrawers();
				startActivity(new Intent(this, AchievementsActivity.class));
				break;
			case R.id.help_layout:
				drawerLayout.closeDrawers();
				startActivity(new Intent(this, HelpActivity.class));
				break;
			case R.id.level_1_details:
				// translationX is in pixels, so -1500 slides the card left off screen;
				// withEndAction runs once the slide ends, so the page swap and the history load
				// happen after the card has moved out.
				scoreCardContainer.animate().translationX(-1500).withEndAction(new Runnable() {
					@Override
					public void run() {
						selectedLevel = 1;
						scoreCardContainer.setVisibility(View.GONE);
						scoreDetailsContainer.setVisibility(View.VISIBLE);
						showLevelDetails(levelIds[0], "EASY");
					}
				});
				break;

			case R.id.level_2_details:
				scoreCardContainer.animate().translationX(-1500).withEndAction(new Runnable() {
					@Override
					public void run() {
						selectedLevel = 2;
						scoreCardContainer.setVisibility(View.GONE);
						scoreDetailsContainer.setVisibility(View.VISIBLE);
						showLevelDetails(levelIds[1], "MEDIUM");
					}
				});

				break;

			case R.id.level_3_details:
				scoreCardContainer.animate().translationX(-1500).withEndAction(new Runnable() {
					@Override
					public void run() {
						selectedLevel = 3;
						scoreCardContainer.setVisibility(View.GONE);
						scoreDetailsContainer.setVisibility(View.VISIBLE);
						showLevelDetails(levelIds[2], "DIFFICULT");
					}
				});

				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Undoes the detail view: selectedLevel back to 0, both arrows undarkened and clickable for
	 * the next detail page, the summary shown again and slid back from its offset to 0.
	 */
	@OnClick
	public void closeDetails() {
		selectedLevel = 0;
		moveLeft.getBackground().setColorFilter(null);
		moveLeft.setClickable(true);
		moveRight.getBackground().setColorFilter(null);
		moveRight.setClickable(true);
		scoreDetailsContainer.setVisibility(View.GONE);
		scoreCardContainer.setVisibility(View.VISIBLE);
		scoreCardContainer.animate().translationX(0);

	}
}
