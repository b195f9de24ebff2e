package in.dradano.nonogram.play;

import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.c.TodayDate;

/**
 * Generates puzzles whose hints alone fix every cell, and stores each checked attempt.
 */
public class PlayPresenterImpl implements PlayContract.PlayPresenter {

  private PlayContract.PlayView view;
  private GameDatabase gameDatabase;

  @Override
  public void attach(PlayContract.PlayView view, GameDatabase gameDatabase) {
    this.view = view;
    this.gameDatabase = gameDatabase;
  }

  @Override
  public void loadLevel(int level) {
    view.onLoadingStateChanged(true);
    PuzzleData puzzle;
    do {
      puzzle = new PuzzleData.PuzzleBuilder(level).generate().build();
    } while (!PuzzleSolver.create(level)
        .withSolution(puzzle.getGrid())
        .withHints(puzzle.getRowHints(), puzzle.getColumnHints())
        .solve());
    view.onLoadingStateChanged(false);
    view.onHintsLoaded(puzzle.getGrid(), puzzle.getFilledCount(), puzzle.getColumnHints(),
        puzzle.getRowHints());
  }

  /**
   * A game's first stored attempt (gameId -1) inserts a row, whose id goes back to the view so
   * that the game's later attempts update that row. Stars are the level on a correct first attempt.
   */
  @Override
  public void saveResult(int attemptCorrect, int level, long gameId, int userId, int attemptNumber,
                         long elapsedMillis) {
    int starsEarned = (attemptNumber == 1 && attemptCorrect == 1) ? level : 0;
    long result = gameDatabase.saveLevelResult(level, userId, gameId, elapsedMillis, starsEarned,
        attemptCorrect, TodayDate.formatToday());
    if (gameId == -1) {
      view.onGameIdReceived(result);
    }
  }

  @Override
  public void detach() {
    view = null;
  }
}
