/*
 * Shows the current player's achievement screen: it reads the player's name and id from
 * PlayerPrefs, asks GameDatabase for that player's total stars, and places the count in one of
 * five tiers by fixed star ranges. Each tier sets a name, a badge image, a stars-needed message
 * and a progress percent, which an animator then plays onto the progress bar. Click handlers are
 * wired by the generated binding class; they navigate to other screens, open the drawer, or delete
 * the player's records after a confirmation dialog. onCreate binds the views and creates both data
 * objects before anything else reads them.
 */
package in.dradano.nonogram;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.dradano.nonogram.c.AdConfig;
import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AchievementsActivity extends AppCompatActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.player_name_txt)
    TextView player_name_txt;

    @BindView(R.id.player_name)
    TextView player_name;

    @BindView(R.id.level_name)
    TextView level_name;

    @BindView(R.id.level_points)
    TextView level_points;

    @BindView(R.id.level_image)
    ImageView level_image;

    @BindView(R.id.star_level_bar)
    ProgressBar star_level_bar;

    @BindView(R.id.need_star_txt)
    TextView need_star_txt;

    @BindView(R.id.need_level_txt)
    TextView need_level_txt;

    @BindView(R.id.imageview_ad_banner_app_icon)
    ImageView adBannerAppIconImageView;

    @BindView(R.id.textview_ad_banner_content)
    TextView adBannerContentTextView;

    @BindView(R.id.linearlayout_need_star_container)
    LinearLayout needStarContainer;

    @BindColor(R.color.edit_text_color)
    int playerNameColor;

    /**
     * Created in onCreate; the reset dialog also uses it to delete the player's levels.
     */
    GameDatabase scores;
    PlayerPrefs profile;

    /**
     * Target percent for the progress animation; it stays 0 when totalStars matches no tier, such
     * as a negative count.
     */
    float progressPercent = 0;
    int totalStars = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_achievements);
        ButterKnife.bind(this);

        profile = new PlayerPrefs(AchievementsActivity.this);
        scores = new GameDatabase(AchievementsActivity.this);

        setupToolbar();
        setupDrawer();

        player_name_txt.setText(profile.getPlayerName());

        displayPlayerName();

        String userId = profile.getPlayerId();

        // The stored player id must be a numeric string, or Long.parseLong throws
        // NumberFormatException here.
        totalStars = scores.getTotalStars(Long.parseLong(userId));
        level_points.setText(String.valueOf(totalStars));

        // Tiers are 0–50 Beginner, 51–200 Bronze, 201–500 Silver, 501–1000 Gold and above 1000
        // Platinum, and each tier below Platinum fills its own quarter of the bar; for example 300
        // stars is Silver, shows "Need 201" and gets 50 + 100*25/300 = 58 percent.
        if (totalStars>=0 && totalStars<51){
            level_name.setText("Beginner");
            // At 50 stars the player is still a Beginner and needs 1 more, since Bronze starts at
            // 51.
            int neededStar = 51 - totalStars;
            need_star_txt.setText("Need "+String.valueOf(neededStar));
            need_level_txt.setText("to win Bronze");
            level_image.setBackgroundResource(R.drawable.beginer_achievements);
            interpolateProgress(totalStars, 0, 50, 0, 25);


        }else if(totalStars>50 && totalStars<201){
            level_name.setText("Bronze");
            int neededStar = 201 - totalStars;
            need_star_txt.setText("Need "+String.valueOf(neededStar));
            need_level_txt.setText("to win Silver");
            level_image.setBackgroundResource(R.drawable.bronze_achievements);
            interpolateProgress(totalStars, 50, 200, 25, 50);


        }else if(totalStars>200 && totalStars<501){
            level_name.setText("Silver");
            int neededStar = 501 - totalStars;
            need_star_txt.setText("Need "+String.valueOf(neededStar));
            need_level_txt.setText("to win Gold");
            level_image.setBackgroundResource(R.drawable.silver_achievements);
            interpolateProgress(totalStars, 200, 500, 50, 75);

        }else if(totalStars>500 && totalStars<1001){
            level_name.setText("Gold");
            int neededStar = 1001 - totalStars;
            need_star_txt.setText("Need "+String.valueOf(neededStar));
            need_level_txt.setText("to win Platinum");
            level_image.setBackgroundResource(R.drawable.gold_achievements);
            interpolateProgress(totalStars, 500, 1000, 75, 100);

        }else if(totalStars>1000){
            // Platinum has no next tier, so the stars-needed row is hidden and the bar is filled.
            needStarContainer.setVisibility(View.GONE);
            level_name.setText("Platinum");
            level_image.setBackgroundResource(R.drawable.platinum_achievements);
            progressPercent = 100;

        }

        // Casting to int drops any fraction; the bar animates up from 0 after a 500 ms delay over
        // 1.5 s, easing at both ends.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(star_level_bar, "progress", 0, (int)progressPercent);
        progressAnimator.setDuration(1500);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setStartDelay(500);
        progressAnimator.start();

        loadAdBanner();
    }

    private void displayPlayerName() {
        String playerName = profile.getPlayerName();
        // Formats the name into a string resource, then colors everything from character offset 15
        // to the end with the bound player-name color; the formatted string must be at least 15
        // characters long, or setSpan throws.
        String playerNameWithMessage = getString(R.string.keep_it_going_player_name, playerName);
        SpannableString spannableMessage = new SpannableString(playerNameWithMessage);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(playerNameColor);
        spannableMessage.setSpan(colorSpan, 15, spannableMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        player_name.setText(spannableMessage);
    }

    private void loadAdBanner() {
        // The ad Bundle holds resource ids under "ad_title" and "ad_icon", and both are resolved
        // against this activity's resources.
        final Bundle adConfig = AdConfig.forType(3).buildBundle();
        String adTitle = getString(adConfig.getInt("ad_title"));
        Drawable adAppIcon = ContextCompat.getDrawable(this, adConfig.getInt("ad_icon"));
        // An empty title or a null drawable leaves the layout's own banner text or icon in place.
        if (!TextUtils.isEmpty(adTitle))
            adBannerContentTextView.setText(adTitle);
        if (adAppIcon != null)
            adBannerAppIconImageView.setImageDrawable(adAppIcon);
    }

    /**
     * Opens a store page through ACTION_VIEW, so whichever app handles web links shows it.
     */
    @OnClick
    void onAdInstallNowClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Puzzle+Studio"));
        startActivity(intent);
    }

    // Maps x within [x0, x1] linearly onto [y0, y1] as the progress bar percentage.
    private void interpolateProgress(int x, int x0, int x1, int y0, int y1) {
        // The arithmetic is int, so the quotient is truncated before y0 is added and the sum is
        // widened to float; e.g. x=120 mapped from [50,200] to [25,50] gives 70*25/150 = 11, plus
        // 25 = 36.
        progressPercent = (x-x0)*(y1-y0)/(x1-x0) + y0;
    }

    /**
     * Asks for confirmation first. Yes deletes the player's level records through GameDatabase,
     * then returns to HomeActivity and finishes this screen; No only closes the dialog.
     */
    @OnClick
    public void resetBtnClick (View view) {

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Remove Records of " + profile.getPlayerName() + " ?");
        dialog.setMessage("Tap yes to permanently remove records of " + profile.getPlayerName());

        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                scores.deleteUserLevels(Long.parseLong(profile.getPlayerId()));

                Intent i = new Intent(AchievementsActivity.this, HomeActivity.class);
                startActivity(i);
                finish();
            }
        });

        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog alert = dialog.create();
        alert.show();


    }

    /**
     * New game, the back indicator and system back all lead to HomeActivity and finish this
     * activity, so it does not stay on the back stack.
     */
    @OnClick
    public void newGameClick (View view) {
        startActivity(new Intent(AchievementsActivity.this, HomeActivity.class));
        finish();
    }

    @OnClick
    public void backViewClick (View view) {
        startActivity(new Intent(AchievementsActivity.this, HomeActivity.class));
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Registers a toggle whose open and close callbacks only call super; the drawer itself is
     * opened by onDrawerMenuClick.
     */
    private void setupDrawer() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.drawable.menu,
                R.string.drawer_open,
                R.string.drawer_closed) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    @OnClick
    public void onDrawerMenuClick() {
        // Opens the drawer on the right edge; the layout's drawer view must use that gravity, or
        // openDrawer throws.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Finishes first, then starts UserActivity with NEW_TASK and CLEAR_TASK, so it replaces the
     * whole existing task rather than stacking on top of it.
     */
    @OnClick
    public void homeViewClick (View view) {
        mDrawerLayout.closeDrawers();
        finish();
        Intent intent = new Intent(AchievementsActivity.this, UserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick
    public void scorecardViewClick (View view) {
        mDrawerLayout.closeDrawers();
        startActivity(new Intent(AchievementsActivity.this, ScorecardActivity.class));
        finish();
    }

    /**
     * The user is already on this screen, so only the drawer closes.
     */
    @OnClick
    public void achievementViewClick (View view) {
        mDrawerLayout.closeDrawers();
    }

    /**
     * Unlike the other drawer entries, this one keeps the activity alive, so backing out of help
     * returns here.
     */
    @OnClick
    public void helpViewClick (View view) {
        mDrawerLayout.closeDrawers();
        startActivity(new Intent(AchievementsActivity.this, HelpActivity.class));
    }

    /**
     * System back goes to HomeActivity instead of whatever sits below in the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(AchievementsActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
