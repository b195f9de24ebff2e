/*
 * Runs the level-select home screen for the current player. On creation it reads the player name
 * from PlayerPrefs, looks up that name's id in GameDatabase, prunes old plays, and saves the id
 * back into the prefs. Each time the screen resumes it reloads the per-level star counts into
 * three text views. The level buttons read those views back to pass the level, player id and stars
 * to PlayActivity. A right-side drawer and a few buttons lead to the other screens, and a banner
 * is filled from AdConfig.
 */
package in.dradano.nonogram;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.dradano.nonogram.c.AdConfig;
import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;
import in.dradano.nonogram.play.PlayActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class HomeActivity extends AppCompatActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private GameDatabase scoreStore;
    /**
     * Holds the id as a string; onCreate sets it and onResume parses it. Android always calls
     * onCreate before onResume, so it is set by then.
     */
    private String currentUserId;
    @BindView(R.id.player_name)
    TextView player_name;
    @BindView(R.id.imageview_ad_banner_app_icon) ImageView adBannerAppIconImageView;
    @BindView(R.id.textview_ad_banner_content) TextView adBannerContentTextView;

    /**
     * The level handlers read the player id from these prefs, not from currentUserId, so onCreate
     * must store it here first.
     */
    private PlayerPrefs userPrefs;
    /**
     * The three star views also serve as state: the level handlers parse their text back with
     * Integer.valueOf, so they must hold only the plain integer text written in onResume.
     */
    @BindView(R.id.level1Stars)
    TextView level1Stars;
    @BindView(R.id.level2Stars)
    TextView level2Stars;
    @BindView(R.id.level3Stars)
    TextView level3Stars;
    @BindView(R.id.player_name_txt)
    TextView player_name_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding looks views up in the inflated layout, so it must follow setContentView; until
        // then every @BindView field is null.
        ButterKnife.bind(this);
        userPrefs = new PlayerPrefs(this);
        scoreStore = new GameDatabase(this);
        mDrawerLayout.setStatusBarBackgroundColor(getPrimaryDarkColor());
        setupDrawerIndicator();
        player_name_txt.setText(userPrefs.getPlayerName());
        player_name.setText(userPrefs.getPlayerName());
        // The order matters: the id is resolved from the stored name, then used to prune plays
        // (passing 30), and then saved for the level handlers.
        currentUserId = scoreStore.getUserId(userPrefs.getPlayerName());
        scoreStore.deleteOldPlays(Long.parseLong(currentUserId), 30);
        userPrefs.setPlayerId(currentUserId);
        showAdBanner();
    }

    private void showAdBanner() {
        // The bundle's "ad_title" and "ad_icon" entries are resource ids, resolved through
        // getString and ContextCompat.getDrawable.
        Bundle adContentBundle = AdConfig.forType(2).buildBundle();
        String adBannerContentString = getString(adContentBundle.getInt("ad_title"));
        Drawable adBannerAppIconDrawable = ContextCompat.getDrawable(this, adContentBundle.getInt("ad_icon"));
        // An empty title or a null icon leaves whatever text or image the layout already shows.
        if (!TextUtils.isEmpty(adBannerContentString)) {
            // getDimension already returns pixels, so the px unit is used; the default sp unit
            // would scale the size twice.
            adBannerContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.ad_banner_level_select_screen_content_txt_size_9sp));
            adBannerContentTextView.setText(adBannerContentString);
        }
        if (adBannerAppIconDrawable != null) {
            adBannerAppIconImageView.setImageDrawable(adBannerAppIconDrawable);
        }
    }
    @OnClick(R.id.textview_ad_banner_install_now) void onAdInstallNowClicked() {
        // ACTION_VIEW with a fixed web address lets the system pick the app that opens it.
        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW);
        goToMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(goToMarketIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Entries 0, 1 and 2 hold the stars for levels 1, 2 and 3. They are reloaded on every
        // resume, so returning from PlayActivity shows the updated counts.
        int[] stars = scoreStore.getStarsPerLevel(Long.parseLong(currentUserId));
        level1Stars.setText(String.valueOf(stars[0]));
        level2Stars.setText(String.valueOf(stars[1]));
        level3Stars.setText(String.valueOf(stars[2]));
    }
    /**
     * Records the level as a string in the prefs and starts PlayActivity with int extras. For
     * example, if level1Stars shows "2", the "stars" extra is 2. The next two handlers do the same
     * for levels 2 and 3.
     */
    @OnClick(R.id.choose_level_1)
    public void level1Click(View view){
        userPrefs.setLevel("1");
        Intent intent = new Intent(HomeActivity.this, PlayActivity.class);
        intent.putExtra("level", 1);
        intent.putExtra("userId", Integer.valueOf(userPrefs.getPlayerId()));
        intent.putExtra("stars" , Integer.valueOf(level1Stars.getText().toString()));
        startActivity(intent);
    }
    @OnClick(R.id.choose_level_2)
    public void level2ViewClick( View view){
        userPrefs.setLevel("2");
        Intent intent = new Intent(HomeActivity.this, PlayActivity.class);
        intent.putExtra("level", 2);
        intent.putExtra("userId", Integer.valueOf(userPrefs.getPlayerId()));
        intent.putExtra("stars", Integer.valueOf(level2Stars.getText().toString()));
        startActivity(intent);
    }

    @OnClick(R.id.choose_level_3)
    public void level3Click(View view){
        userPrefs.setLevel("3");
        Intent intent = new Intent(HomeActivity.this, PlayActivity.class);
        intent.putExtra("level", 3);
        intent.putExtra("userId", Integer.valueOf(userPrefs.getPlayerId()));
        intent.putExtra("stars", Integer.valueOf(level3Stars.getText().toString()));
        startActivity(intent);
    }
    /**
     * Both back paths start UserActivity and finish this screen, so pressing back does not return
     * here.
     */
    @OnClick(R.id.back_indicator)
    public void backViewClick (View view){
        startActivity(new Intent(HomeActivity.this, UserActivity.class));
        finish();
    }

    private int getPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();
        int[] attrPrimaryDark = new int[] { R.attr.colorPrimaryDark };
        // Resolves colorPrimaryDark against the activity's theme.
        TypedArray a = obtainStyledAttributes(typedValue.data, attrPrimaryDark);
        // Index 0 is the only attribute requested; 0 is returned when the theme does not define
        // it.
        int primaryDarkColor = a.getColor(0, 0);
        // The TypedArray is returned to the system pool, so it must not be read after this.
        a.recycle();
        return primaryDarkColor;
    }

    private void setupDrawerIndicator() {
        findViewById(R.id.drawer_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens from the right edge, so the layout's drawer must be placed on
                // that side.
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }
    @OnClick(R.id.home_layout)
    public void homeViewClick(View view){
        // The drawer is closed before navigating; this item then behaves like back.
        mDrawerLayout.closeDrawers();
        startActivity(new Intent(HomeActivity.this,UserActivity.class));
        finish();
    }

    @OnClick(R.id.scorecard_layout)
    public void scorecardViewClick(View view){
        mDrawerLayout.closeDrawers();
        // This activity is not finished here, so back returns to it and onResume refreshes the
        // stars.
        startActivity(new Intent(this, ScorecardActivity.class));
    }

    @OnClick(R.id.achievements_layout)
    public void achievementViewClick(View view){
        mDrawerLayout.closeDrawers();
        startActivity(new Intent(this, AchievementsActivity.class));
    }

    @OnClick(R.id.help_layout)
    public void helpViewClick(View view){
        mDrawerLayout.closeDrawers();
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.help_txt) void onHelpClick() {
        startActivity(new Intent(HomeActivity.this, HelpActivity.class));
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(HomeActivity.this, UserActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context goes to the base activity, so ViewPump's interceptors apply to every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
