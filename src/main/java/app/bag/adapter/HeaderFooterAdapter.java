/*
 * Abstract RecyclerView adapter that places an optional header row, the data items of type T, an
 * optional footer row and an optional empty-state row. The header and footer are each one
 * LinearLayout that may hold many child views but takes only one adapter position. The empty
 * FrameLayout replaces the data rows while data is empty and useEmpty is set; header and footer
 * stay beside it only if their ShownWhenEmpty flags are set. getItemCount and getItemViewType map
 * adapter positions onto these sections. Holders are created by reflection from the subclass's
 * holder type argument. Data mutators shift data indexes by the header count before notifying
 * RecyclerView.
 */
package app.bag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.log.ALog;
import app.bag.item.holder.BagItemViewHolder;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract Adapter to implement Header and Footer.
 */
public abstract class HeaderFooterAdapter<T, K extends  BagItemViewHolder>
        extends RecyclerView.Adapter<K>{

    /**
     * View types for the special rows. onCreateViewHolder routes header, footer and empty to their
     * layouts, so data view types from getDefItemViewType must not reuse these values. Without a
     * delegate, data rows get RecyclerView's default type 0, which equals TYPE_DEFAULT.
     * TYPE_LOADING is only returned for positions past the footer.
     */
    public static final int TYPE_HEADER = 0x0111;
    public static final int TYPE_LOADING = 0x0222;
    public static final int TYPE_FOOTER = 0x0333;
    public static final int TYPE_EMPTY = 0x0555;
    public static final int TYPE_DEFAULT = 0;

    /**
     * Created lazily by the first addHeaderView or addFooterView call, and null until then. Only
     * the orientation given on that first call is applied.
     */
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public FrameLayout emptyLayout;
    /**
     * These flags decide whether the header and footer rows still appear while the empty view is
     * shown. Both are false by default, which hides them in empty mode.
     */
    public boolean headerShownWhenEmpty = false;
    public boolean footerShownWhenEmpty = false;

    /**
     * Indexes into this list are data positions. Adapter positions are these plus
     * getHeaderLayoutCount.
     */
    public List<T> data;
    /**
     * Stays 0 when the constructor gets 0. With no MultiTypeDelegate set, this is the layout
     * inflated for every data row.
     */
    public int layoutResId;
    public final LayoutInflater layoutInflater;
    public MultiTypeDelegate<T> multiTypeDelegate;

    /**
     * On by default, and setEmptyView turns it on again. It only has an effect once an empty view
     * has been set.
     */
    public boolean useEmpty = true;

    public HeaderFooterAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        layoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        if (layoutResId != 0) {
            this.layoutResId = layoutResId;
        }
    }

    /**
     * position is a data index, with the header row already removed. Without a delegate this
     * returns RecyclerView's default type.
     */
    public int getDefItemViewType(int position) {
        if (multiTypeDelegate != null) {
            return multiTypeDelegate.getDefItemViewType(data, position);
        }
        return super.getItemViewType(position);
    }

    /**
     * Only sets the flag and sends no notify call, so the row layout RecyclerView holds is not
     * told about the change here.
     */
    public void isUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
    }

    /**
     * Called after a change with the number of items just added, or 0 after a removal. Equality
     * means the list went from empty to holding only the new items, or became empty, so the empty
     * row and data rows swap. The range notification alone does not describe that swap, hence the
     * full refresh. Example: empty list, addData of 3 items, size 3 == 3, full refresh.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = data == null ? 0 : data.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * Takes a data index and returns null for anything out of range, including negative values
     * such as -1.
     */
    @Nullable
    public T getItem(@IntRange(from = 0L) int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns 1 for any number of header children, because all of them live in the one header row.
     */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * get the empty view count
     */
    public int getEmptyViewCount() {
        // The empty row counts only when an empty view has been set, useEmpty is on and data has
        // no items.
        if (emptyLayout == null || emptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!useEmpty) { return 0; }
        if (data.size() != 0) { return 0; }
        return 1;
    }

    /**
     * In empty mode the empty row sits at 0, or at 1 after a shown header, so the footer is at 1
     * or 2. It is -1 when the footer is hidden in empty mode. Otherwise the footer follows the
     * header and data, e.g. a header and 5 items put it at 6. The footer's own child count is not
     * checked, so after removal this still gives the position the footer row had.
     */
    private int getFooterViewPosition() {
        //Return to footer view notify position
        int position;
        // if empty view is show, and add header
        if (getEmptyViewCount() == 1) {
            position = 1;
            if (headerShownWhenEmpty && getHeaderLayoutCount() != 0) {
                position++;
            }
            if (footerShownWhenEmpty) {
                return position;
            }
            return -1;
        }
        position = getHeaderLayoutCount() + data.size();
        return position;
    }

    /**
     * The header is at 0 whenever it is visible, and at -1 when empty mode hides it.
     */
    private int getHeaderViewPosition() {
        // if empty view is show, and add header
        if (getEmptyViewCount() == 1) {
            if (headerShownWhenEmpty) {
                return 0;
            } else {
                return -1;
            }
        }
        return 0;
    }

    /**
     * add header view
     */
    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, final int index) {
        return addHeaderView(header, index, LinearLayout.VERTICAL);
    }

    /**
     * If index is out of range, the view is added at the end.
     */
    public int addHeaderView(View header, int index, final int orientation) {
        // Negative or too-large indexes append. Example: two children and index -1 give position
        // 2.
        int position = index;
        // add  headerLayout
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = headerLayout.getChildCount();
        if (index < 0 || index > childCount) {
            position = childCount;
        }
        headerLayout.addView(header, position);
        // Only the first child creates a new adapter row, so only then is an insert sent. Later
        // children just grow the existing row.
        if (headerLayout.getChildCount() == 1) {
            int position1 = getHeaderViewPosition();
            if (position1 != -1) {
                notifyItemInserted(position1);
            }
        }
        return position;
    }

    /**
     * add footer view
     */
    public int addFooterView(View footer) {
        return addFooterView(footer, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(View footer, int index) {
        return addFooterView(footer, index, LinearLayout.VERTICAL);
    }

    /**
     * Same flow as addHeaderView: the layout is created on first use, out-of-range indexes append,
     * and an insert is sent only for the first child, at the footer position.
     */
    public int addFooterView(View footer, int index, int orientation) {
        int position = index;
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                footerLayout.setOrientation(LinearLayout.HORIZONTAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = footerLayout.getChildCount();
        if (position < 0 || position > childCount) {
            position = childCount;
        }
        footerLayout.addView(footer, position);
        if (footerLayout.getChildCount() == 1) {
            final int position1 = getFooterViewPosition();
            if (position1 != -1) {
                notifyItemInserted(position1);
            }
        }
        return position;
    }

    /**
     * set header view
     */
    public int setHeaderView(View header) {
        return setHeaderView(header, 0, LinearLayout.VERTICAL);
    }

    public int setHeaderView(View header, int index) {
        return setHeaderView(header, index, LinearLayout.VERTICAL);
    }

    /**
     * Replaces the child at index in place. The header row itself does not move, so no adapter
     * notification is sent. With no layout, or index not below the child count, the view is
     * appended through addHeaderView instead.
     */
    public int setHeaderView(View header, int index, int orientation) {
        if (headerLayout == null || headerLayout.getChildCount() <= index) {
            return addHeaderView(header, index, orientation);
        } else {
            headerLayout.removeViewAt(index);
            headerLayout.addView(header, index);
            return index;
        }
    }

    /**
     * set footer view
     */
    public int setFooterView(View footer) {
        return setFooterView(footer, 0, LinearLayout.VERTICAL);
    }

    public int setFooterView(View header, int index) {
        return setFooterView(header, index, LinearLayout.VERTICAL);
    }

    /**
     * Mirror of setHeaderView for the footer layout: in-place replacement without notification, or
     * an append through addFooterView.
     */
    public int setFooterView(View footer, int index, int orientation) {
        if (footerLayout == null || footerLayout.getChildCount() <= index) {
            return addFooterView(footer, index, orientation);
        } else {
            footerLayout.removeViewAt(index);
            footerLayout.addView(footer, index);
            return index;
        }
    }

    /**
     * remove the view from HeaderLayout, if HeaderLayout has no child view, then notify that the header item is removed.
     */
    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;

        headerLayout.removeView(header);
        // The adapter row disappears only when the last child goes. The position is read after
        // removal, so an empty-mode header gives 0 or -1.
        if (headerLayout.getChildCount() == 0) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * remove the view from FooterLayout, if FooterLayout has no child view, then notify that the footer item is removed.
     */
    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) return;

        footerLayout.removeView(footer);
        // The footer row is removed only with its last child. In non-empty mode the position is
        // header count plus data size, where the footer row sat.
        if (footerLayout.getChildCount() == 0) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * remove all header views, then notify that the header item is removed.
     */
    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        // Clears every child, then reports one removed row, because the whole header occupied a
        // single position.
        headerLayout.removeAllViews();
        int position = getHeaderViewPosition();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    /**
     * remove all footer views, then notify that the footer item is removed.
     */
    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        // Same as removeAllHeaderView for the footer row.
        footerLayout.removeAllViews();
        int position = getFooterViewPosition();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    /**
     * add new empty view
     */
    public void setEmptyView(View emptyView) {
        // Only the first call creates the FrameLayout. It fills the parent unless emptyView
        // already has layout params, in which case only their width and height are copied. Later
        // calls swap the child and send no notification, because the row already exists.
        boolean insert = false;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            emptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        useEmpty = true;
        if (insert) {
            // Inserts the new empty row only if it is visible now, at 0 or at 1 after a shown
            // header.
            if (getEmptyViewCount() == 1) {
                int position = 0;
                if (headerShownWhenEmpty && getHeaderLayoutCount() != 0) {
                    position++;
                }
                notifyItemInserted(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: empty mode with a shown header and no footer gives 2. A header, 4 items and no
        // footer give 5. The loading row is never counted here.
        int count;
        // if empty view is show, and add header
        if (getEmptyViewCount() == 1) {
            count = 1;
            if (headerShownWhenEmpty && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (footerShownWhenEmpty && getFooterLayoutCount() != 0) {
                count++;
            }
        } else { // not show empty view
            count = getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
        }
        return count;
    }

    /**
     * return the view's type, you can override the method to return the custom type
     */
    @Override
    public int getItemViewType(int position) {
        // if empty view is show, and add header
        if (getEmptyViewCount() == 1) {
            boolean header = headerShownWhenEmpty && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    if (header) return TYPE_HEADER;
                    return TYPE_EMPTY;
                case 1:
                    if (header) {
                        return TYPE_EMPTY;
                    }
                    return TYPE_FOOTER;
                case 2:
                    return TYPE_FOOTER;
                default:
                    return TYPE_EMPTY;
            }
        }
        // Non-empty mode walks header, data, then footer, passing the data index to
        // getDefItemViewType. Anything past the footer is TYPE_LOADING, although getItemCount here
        // never counts such a row.
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            //Header
            return TYPE_HEADER;
        } else {
            int adjPosition = position - numHeaders;
            int adapterCount = data.size();
            if (adjPosition < adapterCount) {
                //DEF
                return getDefItemViewType(adjPosition);
            } else {
                adjPosition = adjPosition - adapterCount;
                int numFooters = getFooterLayoutCount();
                if (adjPosition < numFooters) {
                    //Footer
                    return TYPE_FOOTER;
                } else { //Loading
                    return TYPE_LOADING;
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself, while the parent
     * still supplies layout params.
     */
    public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return layoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Looks through the type arguments of z's generic superclass. Returns the first one that is a
     * BagItemViewHolder subtype, raw or parameterized, or null.
     */
    private Class getInstancedGenericKClass(Class z) {
        // Reads only z's direct superclass; createBaseViewHolder walks up the class chain.
        // Example: MyAdapter extends HeaderFooterAdapter<Foo, MyHolder> yields MyHolder, skipping
        // Foo.
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    Class tempClass = (Class) temp;
                    if (BagItemViewHolder.class.isAssignableFrom(tempClass)) {
                        return tempClass;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BagItemViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
                        return (Class<?>) rawType;
                    }
                }
            }
        }
        return null;
    }

    private K instantiateViewHolder(Class clazz, View view) {
        Constructor constructor = null;
        K holder = null;
        try {
            // Top-level and static nested holders need a (View) constructor. A non-static member
            // class needs the enclosing instance first, and the lookup uses this adapter's runtime
            // class as that outer type. setAccessible allows private constructors.
            if (!clazz.isMemberClass() || Modifier.isStatic(clazz.getModifiers())) {
                constructor = clazz.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = (K) constructor.newInstance(view);
            } else {
                constructor = clazz.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                holder = (K) constructor.newInstance(this, view);
            }
        } catch (Exception e) {
            // Any reflection failure is logged and null is returned. createBaseViewHolder then
            // falls back to a plain BagItemViewHolder.
            ALog.fatal(e);
        }
        return holder;
    }

    /**
     * To bind different types of holder and solve different the bind events
     */
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Every type except TYPE_EMPTY reaches bindItemView, header and footer holders included.
        // With one header row, the header binds with position -1 and the footer with data.size(),
        // so implementations must handle those values.
        int viewType = holder.getItemViewType();
        if (viewType != TYPE_EMPTY) {
            bindItemView(holder, position - getHeaderLayoutCount());
        } else {
            bindEmptyView(holder, position);
        }
    }

    /**
     * For data rows, position is the data index, ready for getItem.
     */
    public abstract void bindItemView(K helper, int position);

    /**
     * Receives the adapter position, not a data index.
     */
    public void bindEmptyView(K holper, int position) {
        // 如果需要每个空布局显示不同的内容，请自定义
    }


    /**
     * adapter's add all
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        // New items start at the new size minus the added count, shifted by the header. Example:
        // header, 2 items, add 3 gives size 5, range start 3, count 3.
        data.addAll(newData);
        notifyItemRangeInserted(data.size() - newData.size() + getHeaderLayoutCount(),
                newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    /**
     * adapter's add one  data
     */
    public void addData(@NonNull T data) {
        this.data.add(data);
        // The appended item is now last, at size - 1, shifted by the header.
        notifyItemInserted(this.data.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }
    /**
     * add data to position
     */
    public void addData(@IntRange(from = 0L) int position, @NonNull Collection<? extends T> newData) {
        // position is a data index. List.addAll throws for an index outside 0..size, so no
        // notification is sent then.
        data.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    /**
     * replace new data to adapter's data
     */
    public void setNewData(@Nullable List<T> newData) {
        // Copies newData, so later changes to the caller's list do not reach the adapter; null
        // gives an empty list. Every row may change, hence the full refresh.
        data = newData == null ? new ArrayList<>() : new ArrayList<>(newData);
        notifyDataSetChanged();
    }

    public void setData(@IntRange(from = 0L) int position, @NonNull T data) {
        // Replaces the item without changing the row count, so only that adapter row is rebound.
        this.data.set(position, data);
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * remove adapter at position
     */
    public void remove(@IntRange(from = 0L) int position) {
        // Removes by index. If the list is now empty, compatibilityDataSizeChanged(0) triggers a
        // full refresh. The range change afterwards rebinds rows from the removed position onward,
        // so later rows see their new positions.
        data.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, data.size() - internalPosition);
    }

    /**
     * get bind data
     */
    @NonNull
    public List<T> getData() {
        // Returns the live list. Changes made through it send no notifications.
        return data;
    }

    /**
     * To bind different types of holder and solve different the bind events
     */
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the three special types are routed here. TYPE_LOADING and all data types go to
        // createDefViewHolder.
        switch (viewType) {
            case TYPE_HEADER:
                return createBaseViewHolder(headerLayout);
            case TYPE_FOOTER:
                return createBaseViewHolder(footerLayout);
            case TYPE_EMPTY:
                return createBaseViewHolder(emptyLayout);
            default:
                return createDefViewHolder(parent, viewType);
        }
    }

    /**
     * Walks from the runtime class up through its superclasses until one names a BagItemViewHolder
     * subtype as a type argument. If none does, or reflection fails, a plain BagItemViewHolder
     * wraps the view.
     */
    public K createBaseViewHolder(View view) {
        Class temp = getClass();
        Class z = null;
        while (z == null && temp != null) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        K k;
        if (z == null) {
            k = (K) new BagItemViewHolder(view);
        } else {
            k = (K) instantiateViewHolder(z, view);
        }
        return k != null ? k : (K) new BagItemViewHolder(view);
    }

    public K createDefViewHolder(ViewGroup parent, int viewType) {
        // A delegate, when set, picks the layout per view type; otherwise every type inflates
        // layoutResId.
        int layoutId = layoutResId;
        if (multiTypeDelegate != null) {
            layoutId = multiTypeDelegate.getLayoutId(viewType);
        }
        return createViewHolderFromLayout(parent, layoutId);
    }

    public K createViewHolderFromLayout(ViewGroup parent, int layoutResId) {
        View view = getItemView(layoutResId,parent);
        return createBaseViewHolder(view);
    }

    /**
     * Position of the load-more view, after header, data and footer.
     */
    public int getLoadMoreViewPosition() {
        // The row after the footer, matching where getItemViewType returns TYPE_LOADING. Empty
        // mode is not considered here.
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    /**
     * Sets the delegate that picks item view types and layouts.
     *
     * @param multiTypeDelegate MultiTypeDelegate
     */
    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        // Sets the delegate without notifying, so existing rows keep their types until they are
        // rebound.
        this.multiTypeDelegate = multiTypeDelegate;
    }
}
