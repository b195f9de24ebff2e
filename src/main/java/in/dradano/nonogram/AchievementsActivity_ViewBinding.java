/*
 * Binds AchievementsActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's package-visible fields, and attaches click listeners that
 * forward to the activity's handlers. Each clickable view is also kept in a private field so
 * unbind can later detach its listener and clear both sides. The player-name color is resolved
 * once from the source view's context. unbind may be called only once after construction; a second
 * call throws.
 */
package in.dradano.nonogram;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AchievementsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AchievementsActivity target;

  /**
   * These listener-bearing views are kept only so unbind can remove their listeners.
   */
  private View drawerIndicatorView;

  private View backIndicatorView;

  private View newGameButtonView;

  private View achievementsLayoutView;

  private View homeLayoutView;

  private View helpLayoutView;

  private View resetButtonView;

  private View scorecardLayoutView;

  private View installNowView;

  public AchievementsActivity_ViewBinding(final AchievementsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout and the field declarations must stay in step.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.player_name_txt = Utils.findRequiredViewAsType(source, R.id.player_name_txt, "field 'player_name_txt'", TextView.class);
    target.player_name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'player_name'", TextView.class);
    target.level_name = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'level_name'", TextView.class);
    target.level_points = Utils.findRequiredViewAsType(source, R.id.level_points, "field 'level_points'", TextView.class);
    target.level_image = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'level_image'", ImageView.class);
    target.star_level_bar = Utils.findRequiredViewAsType(source, R.id.star_level_bar, "field 'star_level_bar'", ProgressBar.class);
    target.need_star_txt = Utils.findRequiredViewAsType(source, R.id.need_star_txt, "field 'need_star_txt'", TextView.class);
    target.need_level_txt = Utils.findRequiredViewAsType(source, R.id.need_level_txt, "field 'need_level_txt'", TextView.class);
    target.adBannerAppIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ad_banner_app_icon, "field 'adBannerAppIconImageView'", ImageView.class);
    target.adBannerContentTextView = Utils.findRequiredViewAsType(source, R.id.textview_ad_banner_content, "field 'adBannerContentTextView'", TextView.class);
    target.needStarContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_need_star_container, "field 'needStarContainer'", LinearLayout.class);
    // Clicks go through DebouncingOnClickListener, which drops clicks that arrive in quick
    // succession, so one tap cannot start two activities.
    view = Utils.findRequiredView(source, R.id.textview_ad_banner_install_now, "method 'onAdInstallNowClicked'");
    installNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no view argument, so the clicked view is not passed on.
        target.onAdInstallNowClicked();
      }
    });
    // resetBtnClick receives the clicked view, though the activity does not use it.
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'resetBtnClick'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newGameBtn, "method 'newGameClick'");
    newGameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newGameClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_indicator, "method 'backViewClick'");
    backIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backViewClick(v);
      }
    });
    // drawer_indicator opens the drawer; the handlers of the four layouts bound below each close
    // the drawer first.
    view = Utils.findRequiredView(source, R.id.drawer_indicator, "method 'onDrawerMenuClick'");
    drawerIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawerMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'homeViewClick'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorecard_layout, "method 'scorecardViewClick'");
    scorecardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scorecardViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievements_layout, "method 'achievementViewClick'");
    achievementsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.achievementViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'helpViewClick'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpViewClick(v);
      }
    });

    Context context = source.getContext();
    // Fills the @BindColor field with the resolved color; displayPlayerName reads it when setting
    // the span, so binding must happen before that call.
    target.playerNameColor = ContextCompat.getColor(context, R.color.edit_text_color);
  }

  @Override
  public void unbind() {
    AchievementsActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on;
    // any later use of these fields gets a NullPointerException.
    target.mDrawerLayout = null;
    target.player_name_txt = null;
    target.player_name = null;
    target.level_name = null;
    target.level_points = null;
    target.level_image = null;
    target.star_level_bar = null;
    target.need_star_txt = null;
    target.need_level_txt = null;
    target.adBannerAppIconImageView = null;
    target.adBannerContentTextView = null;
    target.needStarContainer = null;

    // Each listener removed here holds a reference to target, so detaching it ends the view tree's
    // link to the activity.
    installNowView.setOnClickListener(null);
    installNowView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    newGameButtonView.setOnClickListener(null);
    newGameButtonView = null;
    backIndicatorView.setOnClickListener(null);
    backIndicatorView = null;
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
  }
}
