/*
 * A grid cell view with three visual states: default, single-selected (a dark tint colour) and
 * double-selected (a stroked white drawable). No method here leaves both flags true. Touch events
 * go to a GestureDetector driven by a CellTapListener, which can be switched off and on. Colours
 * and drawables are injected by the binding when a constructor runs, and an error cross can be
 * laid over the image without changing the state.
 */
package in.dradano.nonogram.play;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import in.dradano.nonogram.R;

public class GridCellImageView extends AppCompatImageView {

    @BindColor(R.color.default_cell_bg)
    int defaultBg;
    @BindColor(R.color.black_with_20_opacity)
    int singleSelectBg;
    @BindDrawable(R.drawable.white_with_dark_stroke)
    Drawable doubleSelectBg;
    @BindDrawable(value = R.drawable.ic_cross, tint = R.attr.colorAccent)
    Drawable errorDrawable;

    private boolean singleSelected = false;
    private boolean doubleSelected = false;

    private GestureDetector gestureDetector;
    private CellTapListener gestureListener;

    public GridCellImageView(Context context) {
        super(context);
        // Binding has to come before any state change, because the toggle methods read these
        // colours.
        ButterKnife.bind(this, this);
        this.setScaleType(ScaleType.CENTER_INSIDE);
        initGestureDetector();
    }

    public GridCellImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, this);
        this.setScaleType(ScaleType.CENTER_INSIDE);
        initGestureDetector();
    }

    public GridCellImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ButterKnife.bind(this, this);
        this.setScaleType(ScaleType.CENTER_INSIDE);
        initGestureDetector();
    }

    private void initGestureDetector() {

        gestureListener = new CellTapListener(this);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is handed to the detector, and its return value decides whether the view
        // keeps the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public void toggleSingleSelect() {

        // A single toggle on a double-selected cell returns it to default rather than making it
        // dark. From white, one single toggle gives default and a second gives dark.
        if (doubleSelected) {
            setBackgroundColor(defaultBg);
            doubleSelected = false;
            return;
        }

        if (!singleSelected) {
            doubleSelected = false;
            singleSelected = true;
            setBackgroundColor(singleSelectBg);
        } else {
            singleSelected = false;
            setBackgroundColor(defaultBg);
        }
    }

    public void toggleDoubleSelect() {

        if (!doubleSelected) {
            singleSelected = false;
            doubleSelected = true;
            // Uses a drawable background, which replaces the colour set by the other states.
            setBackgroundDrawable(doubleSelectBg);
        } else {
            doubleSelected = false;
            setBackgroundColor(defaultBg);
        }
    }

    public void resetCell() {
        // Clearing the image also removes any error cross shown by showError.
        setImageDrawable(null);
        setBackgroundColor(defaultBg);
        singleSelected = false;
        doubleSelected = false;
    }

    public boolean isDoubleSelected() {
        return doubleSelected;
    }

    public boolean isSingleSelected() {
        return singleSelected;
    }

    public void showError() {
        setImageDrawable(errorDrawable);
    }

    /**
     * Disables the cell's tap listener. enableTaps enables it again.
     */
    public void disableTaps() {
        gestureListener.disable();
    }

    public void enableTaps() {
        gestureListener.enable();
    }
}
