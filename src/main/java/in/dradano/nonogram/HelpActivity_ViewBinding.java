package in.dradano.nonogram;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the three help text views and the back indicator for HelpActivity. A missing view ID
 * throws during binding.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View backIndicatorView;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.helpTextOne = Utils.a(source, R.id.helpTextOne, "field 'helpTextOne'", TextView.class);
    target.helpTextTwo = Utils.a(source, R.id.helpTextTwo, "field 'helpTextTwo'", TextView.class);
    target.helpTextThree = Utils.a(source, R.id.helpTextThree, "field 'helpTextThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_indicator, "method 'onClick'");
    backIndicatorView = view;
    // Debounced, so quick repeated taps on the indicator trigger only one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }
}
