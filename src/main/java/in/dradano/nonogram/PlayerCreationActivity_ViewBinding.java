/*
 * Binds PlayerCreationActivity's annotated views and four click handlers to the views under a
 * root. Each required id is looked up and cast to its field's type, and each click target gets a
 * debouncing listener that calls the activity method. The click targets are kept so that unbind
 * can clear the activity reference, null the fields and detach every listener.
 */
package in.dradano.nonogram;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyfishjy.library.RippleBackground;

public class PlayerCreationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PlayerCreationActivity target;

  /**
   * These views are held only so that unbind can remove their listeners.
   */
  private View submitActiveView;

  private View selectNameView;

  private View cancelView;

  private View helpTextView;

  public PlayerCreationActivity_ViewBinding(final PlayerCreationActivity target, View source) {
    this.target = target;

    View view;
    target.name_scren_layout = Utils.findRequiredViewAsType(source, R.id.name_scren_layout, "field 'name_scren_layout'", RippleBackground.class);
    target.enter_name_layout = Utils.findRequiredViewAsType(source, R.id.enter_name_layout, "field 'enter_name_layout'", LinearLayout.class);
    target.name_select_layout = Utils.findRequiredViewAsType(source, R.id.name_select_layout, "field 'name_select_layout'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.select_edit = Utils.findRequiredView(source, R.id.select_edit, "field 'select_edit'");
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.submit_inactive_btn = Utils.findRequiredViewAsType(source, R.id.submit_inactive_btn, "field 'submit_inactive_btn'", ImageView.class);
    // submit_active_btn is both a field and a click target, so it is looked up once and then cast
    // with castView.
    view = Utils.findRequiredView(source, R.id.submit_active_btn, "field 'submit_active_btn' and method 'submitNameClick'");
    target.submit_active_btn = Utils.castView(view, R.id.submit_active_btn, "field 'submit_active_btn'", ImageView.class);
    submitActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitNameClick(clickedView);
      }
    });
    // select_name, cancel_btn and help_txt are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.select_name, "method 'onClickLayout'");
    selectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelViewClick(clickedView);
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
    PlayerCreationActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_scren_layout = null;
    target.enter_name_layout = null;
    target.name_select_layout = null;
    target.select_edit = null;
    target.name_edit = null;
    target.submit_inactive_btn = null;
    // Both submit buttons are nulled, though only the active one has a listener to detach below.
    target.submit_active_btn = null;

    // Listeners are removed so that the views no longer call into the activity.
    submitActiveView.setOnClickListener(null);
    submitActiveView = null;
    selectNameView.setOnClickListener(null);
    selectNameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    helpTextView.setOnClickListener(null);
    helpTextView = null;
  }
}
