/*
 * Runs the entry screen, which either forwards to UserActivity or lets the player type in a name
 * and saves it. onCreate starts crash reporting and the Facebook SDK. It then shows the name form
 * when the intent carries addUser=true or isFirstLoading is false, and otherwise opens
 * UserActivity and finishes. Tapping the name area plays a ripple and, 500 ms later, reveals the
 * text field and keyboard, while a text watcher swaps the submit buttons. Submitting stores the
 * name and flag in PlayerPrefs and adds a user row; only a successful insert moves on to
 * HomeActivity.
 */
package in.dradano.nonogram;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.skyfishjy.library.RippleBackground;

import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PlayerCreationActivity extends AppCompatActivity {

	@BindView(R.id.name_scren_layout) RippleBackground name_scren_layout;
	@BindView(R.id.enter_name_layout) LinearLayout enter_name_layout;
	@BindView(R.id.name_select_layout) LinearLayout name_select_layout;
	@BindView(R.id.select_edit) View select_edit;
	@BindView(R.id.name_edit) EditText name_edit;
	@BindView(R.id.submit_inactive_btn) ImageView submit_inactive_btn;
	@BindView(R.id.submit_active_btn) ImageView submit_active_btn;

	PlayerPrefs userPrefs;
	GameDatabase userDb;
	/**
	 * Created during construction on the main thread, so the delayed runnables it posts run on the
	 * UI thread.
	 */
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this.getApplication());
		userPrefs = new PlayerPrefs(this);
		Bundle extras= getIntent().getExtras();
		// A missing extra reads as false, which falls through to the first-loading check.
		if (extras!=null && extras.getBoolean("addUser",false)) {
			setupLayout();
		} else {
			// submitNameClick sets this flag to true, so later launches without addUser skip the
			// form.
			if(userPrefs.isFirstLoading()) {
				startActivity(new Intent(PlayerCreationActivity.this, UserActivity.class));
				this.finish();
			} else{
				setupLayout();
			}
		}
	}

	private void setupLayout() {
		// The layout is set and bound only here, so on the redirect path no views are bound and
		// userDb stays null.
		setContentView(R.layout.activity_player_creation);
		ButterKnife.bind(this);
		userDb = new GameDatabase(this);
		// Fades select_edit from invisible to opaque over 500 ms, starting after 20 ms, then
		// reverses, forever.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		animation.setStartOffset(20);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(Animation.INFINITE);
		select_edit.startAnimation(animation);
		name_edit.addTextChangedListener(nameTextWatcher);
	}

	@OnClick(R.id.select_name)
	public void onClickLayout(View view){
		name_scren_layout.startRippleAnimation();
		// The 500 ms delay lets the ripple play before the input appears.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showNameInput();
			}
		}, 500);
	}
	private void showNameInput(){
		name_scren_layout.stopRippleAnimation();
		enter_name_layout.setVisibility(View.VISIBLE);
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(name_edit, InputMethodManager.SHOW_IMPLICIT);
	}
	@OnClick(R.id.submit_active_btn)
	public void submitNameClick(View view){
		// The name and flag are written to the prefs before the insert, so they stay set even when
		// addUser returns false.
		String createdOn = getCurrentDate();
		userPrefs.setPlayerName(name_edit.getText().toString());
		userPrefs.setFirstLoading(true);
		boolean insert = userDb.addUser(name_edit.getText().toString(), "Beginner",createdOn,"Y");
		if(insert) {
			startActivity(new Intent(PlayerCreationActivity.this, HomeActivity.class));
			finish();
		}
	}
	@OnClick(R.id.cancel_btn)
	public void cancelViewClick(View view){
		// With at least one saved user, cancel leaves this screen. With none, it resets the form
		// to the name-selection state.
		if(userDb.getAllUsers().size() > 0) {
			startActivity(new Intent(PlayerCreationActivity.this,UserActivity.class));
			finish();
		}else {
			name_select_layout.setVisibility(View.VISIBLE);
			enter_name_layout.setVisibility(View.GONE);
			submit_inactive_btn.setVisibility(View.VISIBLE);
			submit_active_btn.setVisibility(View.GONE);
		}
	}
	/**
	 * Created during construction, before any view is bound; it only touches views after
	 * setupLayout attaches it and the text changes.
	 */
	TextWatcher nameTextWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		public void onTextChanged(CharSequence s, int start, int before, int count){
			// the submit button is active while the field holds any text
			if(s.length() > 0){
				submit_active_btn.setVisibility(View.VISIBLE);
				submit_inactive_btn.setVisibility(View.GONE);
			}else{
				submit_inactive_btn.setVisibility(View.VISIBLE);
				submit_active_btn.setVisibility(View.GONE);
			}
		}
		public void afterTextChanged(Editable s) {}
	};

	private String getCurrentDate(){
		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());
		// The pattern gives a zero-padded month and day with a four-digit year, in the default
		// time zone and locale.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String formattedDate = df.format(c.getTime());
		return formattedDate;
	}
	@OnClick(R.id.help_txt) void onHelpClick() {
		startActivity(new Intent(PlayerCreationActivity.this, HelpActivity.class));
	}

}
