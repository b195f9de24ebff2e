package in.dradano.nonogram.play;

import android.util.SparseArray;
import android.util.SparseIntArray;

import in.dradano.nonogram.a.GameDatabase;

/**
 * What the play screen and its presenter call on each other.
 */
public interface PlayContract {

  interface PlayView {

    void onLoadingStateChanged(boolean isLoading);

    /**
     * colHints holds the runs down each column and rowHints the runs along each row; solution[r][c]
     * is row r, column c.
     */
    void onHintsLoaded(int[][] solution,
                       int minimum,
                       SparseArray<SparseIntArray> colHints,
                       SparseArray<SparseIntArray> rowHints);

    void onGameIdReceived(long gameId);
  }

  interface PlayPresenter {

    void attach(PlayView view, GameDatabase gameDatabase);

    void loadLevel(int level);

    void saveResult(int attemptCorrect, int level, long gameId, int userId, int attemptNumber,
                    long elapsedMillis);

    void detach();
  }
}
