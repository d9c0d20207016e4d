package viewholder;

import android.view.View;

/**
 * The row holder of an ItemProvider.
 */
public class ProviderViewHolder extends QuickViewHolder {
    public ProviderViewHolder(View itemView) {
        super(itemView);
    }
}
