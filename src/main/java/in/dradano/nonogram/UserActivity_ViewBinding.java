/*
 * Connects UserActivity's annotated view fields and click handlers to the views of its layout, and
 * undoes that connection later. The constructor looks up each view under the given root, casts it
 * to the field's declared type and stores it on the activity. For handler views, it also attaches
 * a listener that forwards the click to the matching activity method. Views with listeners are
 * kept in this object's own fields so unbind can detach them. unbind nulls the activity's view
 * fields and these references, and can run only once.
 */
package in.dradano.nonogram;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private UserActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners. The
     * activity has no field for add_user_txt, remove_user_txt or the four remove icons.
     */
    private View viewUser1Add;

    private View viewUser2Add;

    private View viewUser3Add;

    private View viewUser4Add;

    private View viewHelpTxt;

    private View viewCancelTxt;

    private View viewDoneTxt;

    private View viewAddUserTxt;

    private View viewRemoveUserTxt;

    private View viewRemoveIcon1;

    private View viewRemoveIcon2;

    private View viewRemoveIcon3;

    private View viewRemoveIcon4;

    /**
     * source is the root searched for every id. All lookups happen here eagerly, so a missing view
     * fails during construction rather than on first use.
     */
    public UserActivity_ViewBinding(final UserActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.user_1_add, "field 'user_1_add' and method 'addUser1Click'");
        // castView throws if the view is not a RelativeLayout, so a change of view type in the
        // layout fails here.
        target.user_1_add = Utils.castView(view, R.id.user_1_add, "field 'user_1_add'", RelativeLayout.class);
        viewUser1Add = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread after the previous one. A quick double tap therefore does not run
        // addUser1Click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUser1Click(p0);
            }
        });
        // Slots 2 to 4 repeat the slot 1 pattern, each forwarding to its own numbered handler.
        view = Utils.findRequiredView(source, R.id.user_2_add, "field 'user_2_add' and method 'addUser2Click'");
        target.user_2_add = Utils.castView(view, R.id.user_2_add, "field 'user_2_add'", RelativeLayout.class);
        viewUser2Add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUser2Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_3_add, "field 'user_3_add' and method 'addUser3Click'");
        target.user_3_add = Utils.castView(view, R.id.user_3_add, "field 'user_3_add'", RelativeLayout.class);
        viewUser3Add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUser3Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_4_add, "field 'user_4_add' and method 'addUser4Click'");
        target.user_4_add = Utils.castView(view, R.id.user_4_add, "field 'user_4_add'", RelativeLayout.class);
        viewUser4Add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUser4Click(p0);
            }
        });
        // These views have no click handlers, so findRequiredViewAsType does lookup and cast in
        // one step and nothing is kept for unbind.
        target.user_name_1_add = Utils.findRequiredViewAsType(source, R.id.user_name_1_add, "field 'user_name_1_add'", TextView.class);
        target.user_name_2_add = Utils.findRequiredViewAsType(source, R.id.user_name_2_add, "field 'user_name_2_add'", TextView.class);
        target.user_name_3_add = Utils.findRequiredViewAsType(source, R.id.user_name_3_add, "field 'user_name_3_add'", TextView.class);
        target.user_name_4_add = Utils.findRequiredViewAsType(source, R.id.user_name_4_add, "field 'user_name_4_add'", TextView.class);
        target.user_1_remove = Utils.findRequiredViewAsType(source, R.id.user_1_remove, "field 'user_1_remove'", RelativeLayout.class);
        target.user_2_remove = Utils.findRequiredViewAsType(source, R.id.user_2_remove, "field 'user_2_remove'", RelativeLayout.class);
        target.user_3_remove = Utils.findRequiredViewAsType(source, R.id.user_3_remove, "field 'user_3_remove'", RelativeLayout.class);
        target.user_4_remove = Utils.findRequiredViewAsType(source, R.id.user_4_remove, "field 'user_4_remove'", RelativeLayout.class);
        target.user_name_1_remove = Utils.findRequiredViewAsType(source, R.id.user_name_1_remove, "field 'user_name_1_remove'", TextView.class);
        target.user_name_2_remove = Utils.findRequiredViewAsType(source, R.id.user_name_2_remove, "field 'user_name_2_remove'", TextView.class);
        target.user_name_3_remove = Utils.findRequiredViewAsType(source, R.id.user_name_3_remove, "field 'user_name_3_remove'", TextView.class);
        target.user_name_4_remove = Utils.findRequiredViewAsType(source, R.id.user_name_4_remove, "field 'user_name_4_remove'", TextView.class);
        // help, cancel and done are both fields and click targets, so each is stored on the
        // activity and also in a field here for unbind.
        view = Utils.findRequiredView(source, R.id.help_txt, "field 'help_txt' and method 'helpClick'");
        target.help_txt = Utils.castView(view, R.id.help_txt, "field 'help_txt'", TextView.class);
        viewHelpTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.helpClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancel_txt' and method 'cancelClick'");
        target.cancel_txt = Utils.castView(view, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
        viewCancelTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_txt, "field 'done_txt' and method 'doneClick'");
        target.done_txt = Utils.castView(view, R.id.done_txt, "field 'done_txt'", TextView.class);
        viewDoneTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClick(p0);
            }
        });
        target.add_remove_layout = Utils.findRequiredViewAsType(source, R.id.add_remove_layout, "field 'add_remove_layout'", LinearLayout.class);
        // Bound only for its click, and the description mentions no field because the activity
        // declares none.
        view = Utils.findRequiredView(source, R.id.add_user_txt, "method 'addUserClick'");
        viewAddUserTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addUserClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_user_txt, "method 'removeUserClick'");
        viewRemoveUserTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeUserClick(p0);
            }
        });
        // Each remove icon forwards to its own handler, which reads the name shown in the same
        // slot's remove row.
        view = Utils.findRequiredView(source, R.id.remove_icon_1_remove, "method 'remove1Click'");
        viewRemoveIcon1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remove1Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_icon_2_remove, "method 'remove2Click'");
        viewRemoveIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remove2Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_icon_3_remove, "method 'remove3Click'");
        viewRemoveIcon3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remove3Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_icon_4_remove, "method 'remove4Click'");
        viewRemoveIcon4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remove4Click(p0);
            }
        });
    }

    /**
     * Detaches everything the constructor attached and must run at most once.
     */
    @Override
    public void unbind() {
        UserActivity target = this.target;
        // A second call throws IllegalStateException, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field this binding set on the activity, so any handler that touches
        // them after this meets null.
        target.user_1_add = null;
        target.user_2_add = null;
        target.user_3_add = null;
        target.user_4_add = null;
        target.user_name_1_add = null;
        target.user_name_2_add = null;
        target.user_name_3_add = null;
        target.user_name_4_add = null;
        target.user_1_remove = null;
        target.user_2_remove = null;
        target.user_3_remove = null;
        target.user_4_remove = null;
        target.user_name_1_remove = null;
        target.user_name_2_remove = null;
        target.user_name_3_remove = null;
        target.user_name_4_remove = null;
        target.help_txt = null;
        target.cancel_txt = null;
        target.done_txt = null;
        target.add_remove_layout = null;

        // Listeners are removed before the references are dropped, so the views stop forwarding
        // clicks to the activity through this object.
        viewUser1Add.setOnClickListener(null);
        viewUser1Add = null;
        viewUser2Add.setOnClickListener(null);
        viewUser2Add = null;
        viewUser3Add.setOnClickListener(null);
        viewUser3Add = null;
        viewUser4Add.setOnClickListener(null);
        viewUser4Add = null;
        viewHelpTxt.setOnClickListener(null);
        viewHelpTxt = null;
        viewCancelTxt.setOnClickListener(null);
        viewCancelTxt = null;
        viewDoneTxt.setOnClickListener(null);
        viewDoneTxt = null;
        viewAddUserTxt.setOnClickListener(null);
        viewAddUserTxt = null;
        viewRemoveUserTxt.setOnClickListener(null);
        viewRemoveUserTxt = null;
        viewRemoveIcon1.setOnClickListener(null);
        viewRemoveIcon1 = null;
        viewRemoveIcon2.setOnClickListener(null);
        viewRemoveIcon2 = null;
        viewRemoveIcon3.setOnClickListener(null);
        viewRemoveIcon3 = null;
        viewRemoveIcon4.setOnClickListener(null);
        viewRemoveIcon4 = null;
    }
}
