/*
 * Forwards gestures for one grid cell: a confirmed single tap calls toggleSingleSelect and a
 * double tap calls toggleDoubleSelect, each skipped when the cell is null.
 */
package in.dradano.nonogram.play;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class CellTapListener extends GestureDetector.SimpleOnGestureListener {
  private boolean enabled;
  private GridCellImageView cell;

  public CellTapListener(GridCellImageView cell) {
    this.cell = cell;
    enabled = true;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // Only onDown consults the enabled flag, so after disable() the detector reports the down
    // event as unhandled.
    return enabled;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (cell != null) {
      cell.toggleSingleSelect();
    }
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    if (cell != null) {
      cell.toggleDoubleSelect();
    }
    return true;
  }

  public void disable() {
    enabled = false;
  }

  public void enable() {
    enabled = true;
  }
}
