/*
 * Measures play time with the main-thread Handler. start schedules a runnable that recomputes the
 * elapsed total from the uptime clock and reposts itself every second. pause folds the current run
 * into an accumulated total and cancels the ticks, so a later start continues from that total, and
 * reset zeroes everything. Readers only see the value computed by the latest tick.
 */
package in.dradano.nonogram.c;

import android.os.Handler;
import android.os.SystemClock;

public class Stopwatch {

    private Handler handler = new Handler();
    private long startTime = 0L;
    private long runningTime = 0L;
    private long elapsedMillis = 0L;
    private long accumulatedMillis = 0L;
    private boolean stopped = false;

    private Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {

            // Time since the latest start, added to the time banked by earlier pauses.
            runningTime = SystemClock.uptimeMillis() - startTime;
            elapsedMillis = accumulatedMillis + runningTime;
            handler.postDelayed(this, 1 * 1000);
        }
    };

    public void start() {

        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(tickRunnable, 0);
    }

    public void pause() {

        accumulatedMillis += runningTime;
        runningTime = 0L;
        handler.removeCallbacks(tickRunnable);
    }

    public void stop() {

        stopped = true;
        handler.removeCallbacks(tickRunnable);
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public String getFormattedTime() {
        String formattedTime;
        int seconds = (int) (elapsedMillis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        formattedTime = minutes + "m " + seconds + "s";
        String[] timeArray = formattedTime.split(" ");
        // Drops a zero minutes part, so 45000 ms becomes "0m 45s" and then "45s".
        if (timeArray[0].equals("0m")) {
            formattedTime = formattedTime.replace("0m ", "");
        }
        return formattedTime;
    }

    public void reset() {

        handler.removeCallbacks(tickRunnable);
        startTime = 0L;
        runningTime = 0L;
        elapsedMillis = 0L;
        accumulatedMillis = 0L;
    }
}
