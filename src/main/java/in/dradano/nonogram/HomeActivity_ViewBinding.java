/*
 * Connects HomeActivity's annotated fields and click handlers to the views under a given root. The
 * constructor looks up each required id, assigns the typed field, and attaches a listener to every
 * clickable view that calls the matching HomeActivity method. The clickable views are kept in
 * private fields so that unbind can detach their listeners later. unbind first clears the activity
 * reference, so a second call fails, and then nulls every field and listener. The root must
 * already hold the inflated layout.
 */
package in.dradano.nonogram;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and a null value marks the bindings as already
   * cleared.
   */
  private HomeActivity target;

  /**
   * Each click target below is kept so that unbind can remove its listener.
   */
  private View adInstallNowView;

  private View level1View;

  private View level2View;

  private View level3View;

  private View backIndicatorView;

  private View homeLayoutView;

  private View scorecardLayoutView;

  private View achievementsLayoutView;

  private View helpLayoutView;

  private View helpTextView;

  /**
   * source is the root that is searched for the ids. target is final because the anonymous
   * listeners capture it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // One local is reused for each click target in turn.
    View view;
    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another class.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.player_name_txt = Utils.findRequiredViewAsType(source, R.id.player_name_txt, "field 'player_name_txt'", TextView.class);
    target.player_name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'player_name'", TextView.class);
    target.level1Stars = Utils.findRequiredViewAsType(source, R.id.level1Stars, "field 'level1Stars'", TextView.class);
    target.level2Stars = Utils.findRequiredViewAsType(source, R.id.level2Stars, "field 'level2Stars'", TextView.class);
    target.level3Stars = Utils.findRequiredViewAsType(source, R.id.level3Stars, "field 'level3Stars'", TextView.class);
    target.adBannerAppIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ad_banner_app_icon, "field 'adBannerAppIconImageView'", ImageView.class);
    target.adBannerContentTextView = Utils.findRequiredViewAsType(source, R.id.textview_ad_banner_content, "field 'adBannerContentTextView'", TextView.class);
    // For click targets, the description names the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.textview_ad_banner_install_now, "method 'onAdInstallNowClicked'");
    adInstallNowView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, which keeps a quick double tap from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed here because onAdInstallNowClicked takes no arguments;
        // the same holds for onHelpClick.
        target.onAdInstallNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_level_1, "method 'level1Click'");
    level1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The level handlers receive the clicked view, matching their View parameter.
        target.level1Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_level_2, "method 'level2ViewClick'");
    level2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.level2ViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_level_3, "method 'level3Click'");
    level3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.level3Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_indicator, "method 'backViewClick'");
    backIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backViewClick(clickedView);
      }
    });
    // The drawer items and the back indicator are wired the same way, one listener per id.
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'homeViewClick'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.homeViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorecard_layout, "method 'scorecardViewClick'");
    scorecardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scorecardViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievements_layout, "method 'achievementViewClick'");
    achievementsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.achievementViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'helpViewClick'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.helpViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_txt, "method 'onHelpClick'");
    helpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later call hit the guard above.
    this.target = null;

    // Dropping the field references lets the views be collected while the activity object is still
    // alive.
    target.mDrawerLayout = null;
    target.player_name_txt = null;
    target.player_name = null;
    target.level1Stars = null;
    target.level2Stars = null;
    target.level3Stars = null;
    target.adBannerAppIconImageView = null;
    target.adBannerContentTextView = null;

    // Each listener is removed before the view reference is dropped, so the view no longer calls
    // into the activity.
    adInstallNowView.setOnClickListener(null);
    adInstallNowView = null;
    level1View.setOnClickListener(null);
    level1View = null;
    level2View.setOnClickListener(null);
    level2View = null;
    level3View.setOnClickListener(null);
    level3View = null;
    backIndicatorView.setOnClickListener(null);
    backIndicatorView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    scorecardLayoutView.setOnClickListener(null);
    scorecardLayoutView = null;
    achievementsLayoutView.setOnClickListener(null);
    achievementsLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    helpTextView.setOnClickListener(null);
    helpTextView = null;
  }
}
