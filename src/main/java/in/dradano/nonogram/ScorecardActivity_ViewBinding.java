/*
 * Connects ScorecardActivity to its inflated layout: the constructor looks up each view by id
 * inside source, stores it in the matching activity field, and attaches click listeners that
 * forward to the activity's handlers. The private View fields keep every view that got a listener
 * so unbind can detach it later. Binding must happen after the layout is set, and unbind reverses
 * all of it once; a second unbind call throws.
 */
package in.dradano.nonogram;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target is set in the constructor and cleared first thing in unbind; a null target is how a
 * repeated unbind is detected.
 */
public class ScorecardActivity_ViewBinding implements Unbinder {
  private ScorecardActivity target;

  private View drawerLayoutView;

  private View moveLeftView;

  private View moveRightView;

  private View drawerIndicatorView;

  private View backIndicatorView;

  private View newGameView;

  private View rateTheAppBtnView;

  private View homeLayoutView;

  private View scorecardLayoutView;

  private View achievementsLayoutView;

  private View helpLayoutView;

  private View level1DetailsView;

  private View level2DetailsView;

  private View level3DetailsView;

  private View closeDetailsView;

  /**
   * findRequiredView and findRequiredViewAsType fail with an error quoting the description string
   * when an id is absent from source or the view has another type, so binding stops at the first
   * such view. target is final because every listener below captures it.
   */
  public ScorecardActivity_ViewBinding(final ScorecardActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in the activity field and given a listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout' and method 'onClick'");
    target.drawerLayout = Utils.castView(view, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    drawerLayoutView = view;
    // The debouncing listener calls doClick for a click and drops further clicks that arrive
    // before it is re-enabled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scoreCardContainer = Utils.findRequiredViewAsType(source, R.id.scoreCardContainer, "field 'scoreCardContainer'", FrameLayout.class);
    target.scoreDetailsContainer = Utils.findRequiredViewAsType(source, R.id.scoreDetailsContainer, "field 'scoreDetailsContainer'", FrameLayout.class);
    // moveLeft and moveRight share navigateDetails, which tells them apart by the id of the view
    // passed as p0.
    view = Utils.findRequiredView(source, R.id.moveLeft, "field 'moveLeft' and method 'navigateDetails'");
    target.moveLeft = Utils.castView(view, R.id.moveLeft, "field 'moveLeft'", FrameLayout.class);
    moveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moveRight, "field 'moveRight' and method 'navigateDetails'");
    target.moveRight = Utils.castView(view, R.id.moveRight, "field 'moveRight'", FrameLayout.class);
    moveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateDetails(p0);
      }
    });
    // These views only fill activity fields and get no listener, so no View field is kept for
    // them.
    target.scoreDetailsListView = Utils.findRequiredViewAsType(source, R.id.scoreDetailsListView, "field 'scoreDetailsListView'", ListView.class);
    target.activityNameTextView = Utils.findRequiredViewAsType(source, R.id.activityNameTextView, "field 'activityNameTextView'", TextView.class);
    target.playerNameText = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerNameText'", TextView.class);
    target.playedTxt1 = Utils.findRequiredViewAsType(source, R.id.played_txt_1, "field 'playedTxt1'", TextView.class);
    target.timeTaken1 = Utils.findRequiredViewAsType(source, R.id.time_taken_1, "field 'timeTaken1'", TextView.class);
    target.accuracyTxt1 = Utils.findRequiredViewAsType(source, R.id.accuracy_txt_1, "field 'accuracyTxt1'", TextView.class);
    target.playedStar1 = Utils.findRequiredViewAsType(source, R.id.played_star_1, "field 'playedStar1'", TextView.class);
    target.playedTxt2 = Utils.findRequiredViewAsType(source, R.id.played_txt_2, "field 'playedTxt2'", TextView.class);
    target.timeTaken2 = Utils.findRequiredViewAsType(source, R.id.time_taken_2, "field 'timeTaken2'", TextView.class);
    target.accuracyTxt2 = Utils.findRequiredViewAsType(source, R.id.accuracy_txt_2, "field 'accuracyTxt2'", TextView.class);
    target.playedStar2 = Utils.findRequiredViewAsType(source, R.id.played_star_2, "field 'playedStar2'", TextView.class);
    target.playedTxt3 = Utils.findRequiredViewAsType(source, R.id.played_txt_3, "field 'playedTxt3'", TextView.class);
    target.timeTaken3 = Utils.findRequiredViewAsType(source, R.id.time_taken_3, "field 'timeTaken3'", TextView.class);
    target.accuracyTxt3 = Utils.findRequiredViewAsType(source, R.id.accuracy_txt_3, "field 'accuracyTxt3'", TextView.class);
    target.playedStar3 = Utils.findRequiredViewAsType(source, R.id.played_star_3, "field 'playedStar3'", TextView.class);
    target.levelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'levelImage'", ImageView.class);
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.levelPoints = Utils.findRequiredViewAsType(source, R.id.level_points, "field 'levelPoints'", TextView.class);
    target.playerNameNavTxt = Utils.findRequiredViewAsType(source, R.id.player_name_txt, "field 'playerNameNavTxt'", TextView.class);
    target.noGameTextView = Utils.findRequiredViewAsType(source, R.id.noGameTextView, "field 'noGameTextView'", TextView.class);
    // From here on the views have no activity field; only their listener is attached, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.drawer_indicator, "method 'onClick'");
    drawerIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_indicator, "method 'onClick'");
    backIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both handlers run in this order on the same view; onClick may already have called finish and
    // started another activity before rateGameOrNewGameClick runs.
    view = Utils.findRequiredView(source, R.id.new_game, "method 'onClick' and method 'rateGameOrNewGameClick'");
    newGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.rateGameOrNewGameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateTheAppBtn, "method 'onClick' and method 'rateGameOrNewGameClick'");
    rateTheAppBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.rateGameOrNewGameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'onClick'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorecard_layout, "method 'onClick'");
    scorecardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievements_layout, "method 'onClick'");
    achievementsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'onClick'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three level rows all go to onClick, which slides the summary card away and opens the
    // detail page for index 0, 1 or 2 of levelIds.
    view = Utils.findRequiredView(source, R.id.level_1_details, "method 'onClick'");
    level1DetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_2_details, "method 'onClick'");
    level2DetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_3_details, "method 'onClick'");
    level3DetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // closeDetails takes no view, so p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.closeDetails, "method 'closeDetails'");
    closeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDetails();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has bound every view.
   */
  @Override
  public void unbind() {
    ScorecardActivity target = this.target;
    // Clearing target before anything else makes a second call throw here rather than act on views
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.drawerLayout = null;
    target.scoreCardContainer = null;
    target.scoreDetailsContainer = null;
    target.moveLeft = null;
    target.moveRight = null;
    target.scoreDetailsListView = null;
    target.activityNameTextView = null;
    target.playerNameText = null;
    target.playedTxt1 = null;
    target.timeTaken1 = null;
    target.accuracyTxt1 = null;
    target.playedStar1 = null;
    target.playedTxt2 = null;
    target.timeTaken2 = null;
    target.accuracyTxt2 = null;
    target.playedStar2 = null;
    target.playedTxt3 = null;
    target.timeTaken3 = null;
    target.accuracyTxt3 = null;
    target.playedStar3 = null;
    target.levelImage = null;
    target.levelName = null;
    target.levelPoints = null;
    target.playerNameNavTxt = null;
    target.noGameTextView = null;

    // Each listener captures target, so removing it from the view breaks the link from view back
    // to activity; the View field is then nulled as well.
    drawerLayoutView.setOnClickListener(null);
    drawerLayoutView = null;
    moveLeftView.setOnClickListener(null);
    moveLeftView = null;
    moveRightView.setOnClickListener(null);
    moveRightView = null;
    drawerIndicatorView.setOnClickListener(null);
    drawerIndicatorView = null;
    backIndicatorView.setOnClickListener(null);
    backIndicatorView = null;
    newGameView.setOnClickListener(null);
    newGameView = null;
    rateTheAppBtnView.setOnClickListener(null);
    rateTheAppBtnView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    scorecardLayoutView.setOnClickListener(null);
    scorecardLayoutView = null;
    achievementsLayoutView.setOnClickListener(null);
    achievementsLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    level1DetailsView.setOnClickListener(null);
    level1DetailsView = null;
    level2DetailsView.setOnClickListener(null);
    level2DetailsView = null;
    level3DetailsView.setOnClickListener(null);
    level3DetailsView = null;
    closeDetailsView.setOnClickListener(null);
    closeDetailsView = null;
  }
}
