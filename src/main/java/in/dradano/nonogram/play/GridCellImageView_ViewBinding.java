/*
 * Fills the cell view's bound fields from app resources: two colours, a plain drawable, and a
 * cross drawable tinted with the theme accent attribute.
 */
package in.dradano.nonogram.play;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.dradano.nonogram.R;

public class GridCellImageView_ViewBinding implements Unbinder {
    @Deprecated
    public GridCellImageView_ViewBinding(GridCellImageView target, View source) {
        // Delegates using the view's context, so both constructors resolve the same resources.
        this(target, source.getContext());
    }

    public GridCellImageView_ViewBinding(GridCellImageView target, Context context) {
        target.defaultBg = ContextCompat.getColor(context, R.color.default_cell_bg);
        target.singleSelectBg = ContextCompat.getColor(context, R.color.black_with_20_opacity);
        target.doubleSelectBg = ContextCompat.getDrawable(context, R.drawable.white_with_dark_stroke);
        target.errorDrawable = Utils.getTintedDrawable(context, R.drawable.ic_cross, R.attr.colorAccent);
    }

    @Override
    public void unbind() {
    }
}
