/*
 * Data binding base for a seek-bar row with eight final view fields, each assigned once by the
 * constructor. They cover the title, value and unit labels, the SeekBar, the minus and plus
 * containers, and two ConstraintLayouts. No variables or inflate helpers are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSeekBarBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView         titleText;
    public final TextView         valueText;
    public final SeekBar          seekBar;
    public final RelativeLayout   minusLayout;
    public final RelativeLayout   plusLayout;
    public final TextView         unitText;
    public final ConstraintLayout contentLayout;

    /**
     * Parameter order matches field declaration order; the subclass decides which looked-up view
     * fills each slot.
     */
    protected ItemSeekBarBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout _rootLayout,
                                 final TextView _titleText, final TextView _valueText, final SeekBar _seekBar, final RelativeLayout _minusLayout,
                                 final RelativeLayout _plusLayout, final TextView _unitText, final ConstraintLayout _contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = _rootLayout;
        this.titleText = _titleText;
        this.valueText = _valueText;
        this.seekBar = _seekBar;
        this.minusLayout = _minusLayout;
        this.plusLayout = _plusLayout;
        this.unitText = _unitText;
        this.contentLayout = _contentLayout;
    }
}
