/*
 * Shows three help texts stored as HTML string resources, rendered as styled text, and goes back
 * when the back indicator is clicked.
 */
package in.dradano.nonogram;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HelpActivity extends AppCompatActivity {

    @BindView(R.id.helpTextOne)
    TextView helpTextOne;

    @BindView(R.id.helpTextTwo)
    TextView helpTextTwo;

    @BindView(R.id.helpTextThree)
    TextView helpTextThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        // API 24 added the flags overload; FROM_HTML_MODE_LEGACY keeps the same block spacing as
        // the one-argument form used below on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helpTextOne.setText(Html.fromHtml(getString(R.string.help_text_1), Html.FROM_HTML_MODE_LEGACY));
            helpTextTwo.setText(Html.fromHtml(getString(R.string.help_text_2), Html.FROM_HTML_MODE_LEGACY));
            helpTextThree.setText(Html.fromHtml(getString(R.string.help_text_3), Html.FROM_HTML_MODE_LEGACY));
        } else {
            helpTextOne.setText(Html.fromHtml(getString(R.string.help_text_1)));
            helpTextTwo.setText(Html.fromHtml(getString(R.string.help_text_2)));
            helpTextThree.setText(Html.fromHtml(getString(R.string.help_text_3)));
        }

    }

    /**
     * Bound to back_indicator by the binding class; it delegates to normal back handling, which
     * finishes this activity unless something else consumes the press.
     */
    @OnClick
    public void onClick() {
        onBackPressed();
    }
}
