/*
 * Click listener for one option chip that holds the chip's TextView, its OptionEntity and the
 * owning VariantOptionsView, and on click hands all three to the owner's static dispatcher, which
 * toggles that option's selection.
 */
package app.ui.variant;

import android.view.View;
import android.widget.TextView;

import app.home.model.OptionEntity;

public final class OptionClickListener implements View.OnClickListener {

    public final VariantOptionsView owner;

    public final TextView textView;

    public final OptionEntity option;

    public OptionClickListener(TextView textView, OptionEntity option, VariantOptionsView owner) {
        this.textView = textView;
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View vin) {
        VariantOptionsView.dispatchOptionClick(owner, textView, option);
    }
}
