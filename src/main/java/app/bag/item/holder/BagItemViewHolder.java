/*
 * Holder that caches findViewById results per view id, so repeated getView calls skip the search.
 */
package app.bag.item.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BagItemViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;

    public BagItemViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result.
        return (T) view;
    }
}
