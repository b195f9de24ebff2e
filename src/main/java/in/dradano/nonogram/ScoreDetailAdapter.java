/*
 * Binds each row of a score cursor to a list item, showing the date, the play count and per-play
 * averages of time and accuracy worked out from stored totals.
 */
package in.dradano.nonogram;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import in.dradano.nonogram.b.FormatUtils;

/**
 * Adapter containing score entries that will be displayed in list
 */
public class ScoreDetailAdapter extends CursorAdapter {

    /**
     * Passing 0 turns on neither auto-requery nor a content observer, so rows change only when a
     * new cursor is supplied.
     */
    public ScoreDetailAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // Swaps in the new cursor without closing the old one; swapCursor returns the old cursor
        // and this method drops it.
        super.swapCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.layout_score_detail_items, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Views are looked up on every bind because no holder is kept on the row view.
        TextView dateTextView = view.findViewById(R.id.dateTextView);
        TextView playCountTextView = view.findViewById(R.id.playCountTextView);
        TextView timeTakenTextView = view.findViewById(R.id.timeTakenTextView);
        TextView accuracyTextView = view.findViewById(R.id.accuracyTextView);

        // Each row aggregates several plays, and plays must be above 0. For example, 300000 ms in
        // total over 4 plays gives 75000 ms, using integer division.
        int totalTimeMillis = (int)Long.parseLong(cursor.getString(cursor.getColumnIndex("total_time_taken")));
        int totalPlays = cursor.getInt(cursor.getColumnIndex("plays"));
        String timeTaken = FormatUtils.formatDuration(totalTimeMillis / totalPlays);

        int totalAccuracy = cursor.getInt(cursor.getColumnIndex("total_accuracy"));
        // Float division keeps the fraction. A total of 3 over 4 plays gives 0.75, which is scaled
        // to 75 and truncated to int.
        int avgAccuracy = (int) (((float)totalAccuracy / totalPlays) * 100);

        dateTextView.setText(FormatUtils.formatDate(cursor.getString(cursor.getColumnIndex("played_on"))));
        playCountTextView.setText(String.valueOf(totalPlays));
        timeTakenTextView.setText(timeTaken);
        accuracyTextView.setText(String.valueOf(avgAccuracy) + "%");
    }

}
