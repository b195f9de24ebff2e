/*
 * Wires a PlayActivity to the views inside source. The constructor finds each required view by id,
 * stores the typed ones in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. Each clickable view is also kept in a private field,
 * because some of them, such as the install and nav items, are not stored on the activity, and
 * unbind() needs them to detach the listeners. unbind() nulls every activity field set here and
 * may run only once per binding.
 */
package in.dradano.nonogram.play;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.dradano.nonogram.R;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value to detect a repeated call.
   */
  private PlayActivity target;

  /**
   * Each View field below holds a view that received a click listener, so unbind() can remove that
   * listener without another lookup.
   */
  private View hintButtonView;

  private View showAnswerButtonView;

  private View installNowView;

  private View checkGameView;

  private View changeLevelView;

  private View newGameView;

  private View resetGameView;

  private View drawerIndicatorView;

  private View homeLayoutView;

  private View scorecardLayoutView;

  private View achievementsLayoutView;

  private View helpLayoutView;

  private View backIndicatorView;

  /**
   * Lookups run in a fixed order, and the first missing id aborts construction with an exception,
   * leaving the earlier fields of target already assigned.
   */
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.playSquaresLayout = Utils.findRequiredViewAsType(source, R.id.playgrid, "field 'playSquaresLayout'", PlaySquaresLayout.class);
    target.resultBannerContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_result_banner_container, "field 'resultBannerContainer'", FrameLayout.class);
    target.correctLayout = Utils.findRequiredViewAsType(source, R.id.correct_layout, "field 'correctLayout'", LinearLayout.class);
    target.wrongLayout = Utils.findRequiredViewAsType(source, R.id.wrong_layout, "field 'wrongLayout'", LinearLayout.class);
    target.checkContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_check_container, "field 'checkContainer'", LinearLayout.class);
    // This view is both stored as hintButton and clickable, so it is looked up once untyped and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.hint_btn, "field 'hintButton' and method 'onButtonClickOnWrongBanner'");
    target.hintButton = Utils.castView(view, R.id.hint_btn, "field 'hintButton'", Button.class);
    hintButtonView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until its re-enable has been
    // posted and run on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClickOnWrongBanner(p0);
      }
    });
    // Shares onButtonClickOnWrongBanner with the hint button, and the handler receives the clicked
    // view to tell the two apart.
    view = Utils.findRequiredView(source, R.id.show_answer_btn, "field 'showAnswerButton' and method 'onButtonClickOnWrongBanner'");
    target.showAnswerButton = Utils.castView(view, R.id.show_answer_btn, "field 'showAnswerButton'", Button.class);
    showAnswerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClickOnWrongBanner(p0);
      }
    });
    // The remaining plain views are only assigned to fields and get no listener.
    target.wrongTextView = Utils.findRequiredViewAsType(source, R.id.wrong_txtview, "field 'wrongTextView'", TextView.class);
    target.noStarsTextView = Utils.findRequiredViewAsType(source, R.id.no_stars_txtview, "field 'noStarsTextView'", TextView.class);
    target.starsWonTextView = Utils.findRequiredViewAsType(source, R.id.you_have_won_txtview, "field 'starsWonTextView'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.starCountTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_stars_txt, "field 'starCountTextView'", TextView.class);
    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.toolbar_badge, "field 'badgeImageView'", ImageView.class);
    target.timeTakenTextView = Utils.findRequiredViewAsType(source, R.id.time_taken_txtview, "field 'timeTakenTextView'", TextView.class);
    target.adBannerAppIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ad_banner_app_icon, "field 'adBannerAppIconImageView'", ImageView.class);
    target.adBannerContentTextView = Utils.findRequiredViewAsType(source, R.id.textview_ad_banner_content, "field 'adBannerContentTextView'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Bound only for its click: no activity field receives this view, so installNowView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.textview_ad_banner_install_now, "method 'onAdInstallNowClicked'");
    installNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdInstallNowClicked();
      }
    });
    // onCheckClick receives the clicked view, unlike onAdInstallNowClicked above and onResetClick
    // below.
    view = Utils.findRequiredView(source, R.id.cardview_play_check_game, "method 'onCheckClick'");
    checkGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick(p0);
      }
    });
    // change_level_btn and new_game_btn both route to onGameSelectionButtonClick, with the clicked
    // view as the argument.
    view = Utils.findRequiredView(source, R.id.change_level_btn, "method 'onGameSelectionButtonClick'");
    changeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameSelectionButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_game_btn, "method 'onGameSelectionButtonClick'");
    newGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameSelectionButtonClick(p0);
      }
    });
    // onResetClick takes no view, so the click's view argument is discarded.
    view = Utils.findRequiredView(source, R.id.cardview_play_reset_game, "method 'onResetClick'");
    resetGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    // The drawer indicator and the four nav layouts all call navItemClick and pass along the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.drawer_indicator, "method 'navItemClick'");
    drawerIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'navItemClick'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorecard_layout, "method 'navItemClick'");
    scorecardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievements_layout, "method 'navItemClick'");
    achievementsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'navItemClick'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_indicator, "method 'onNavBackClick'");
    backIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared before the activity's views are
    // released; a second call finds null and throws.
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the old hierarchy, so any later
    // use of these fields in the activity sees null.
    target.playSquaresLayout = null;
    target.resultBannerContainer = null;
    target.correctLayout = null;
    target.wrongLayout = null;
    target.checkContainer = null;
    target.hintButton = null;
    target.showAnswerButton = null;
    target.wrongTextView = null;
    target.noStarsTextView = null;
    target.starsWonTextView = null;
    target.toolbarTitle = null;
    target.starCountTextView = null;
    target.badgeImageView = null;
    target.timeTakenTextView = null;
    target.adBannerAppIconImageView = null;
    target.adBannerContentTextView = null;
    target.drawerLayout = null;

    // Listeners are removed before each field is nulled, because each anonymous listener holds the
    // activity as target and would otherwise keep it reachable through the view.
    hintButtonView.setOnClickListener(null);
    hintButtonView = null;
    showAnswerButtonView.setOnClickListener(null);
    showAnswerButtonView = null;
    installNowView.setOnClickListener(null);
    installNowView = null;
    checkGameView.setOnClickListener(null);
    checkGameView = null;
    changeLevelView.setOnClickListener(null);
    changeLevelView = null;
    newGameView.setOnClickListener(null);
    newGameView = null;
    resetGameView.setOnClickListener(null);
    resetGameView = null;
    drawerIndicatorView.setOnClickListener(null);
    drawerIndicatorView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    scorecardLayoutView.setOnClickListener(null);
    scorecardLayoutView = null;
    achievementsLayoutView.setOnClickListener(null);
    achievementsLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    backIndicatorView.setOnClickListener(null);
    backIndicatorView = null;
  }
}
