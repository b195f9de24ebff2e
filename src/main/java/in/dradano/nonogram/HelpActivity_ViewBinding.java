/*
 * Binds HelpActivity's three help TextViews and the back indicator's click listener in its
 * constructor; unbind reverses both and clears the target, so a second unbind throws.
 */
package in.dradano.nonogram;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept so unbind can remove the listener that references the activity.
   */
  private View backIndicatorView;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.helpTextOne = Utils.findRequiredViewAsType(source, R.id.helpTextOne, "field 'helpTextOne'", TextView.class);
    target.helpTextTwo = Utils.findRequiredViewAsType(source, R.id.helpTextTwo, "field 'helpTextTwo'", TextView.class);
    target.helpTextThree = Utils.findRequiredViewAsType(source, R.id.helpTextThree, "field 'helpTextThree'", TextView.class);
    // A missing id fails here at construction, with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.back_indicator, "method 'onClick'");
    backIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpTextOne = null;
    target.helpTextTwo = null;
    target.helpTextThree = null;

    backIndicatorView.setOnClickListener(null);
    backIndicatorView = null;
  }
}
