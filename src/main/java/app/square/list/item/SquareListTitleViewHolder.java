/*
 * Holds the binding of a square list title row and writes the item's title into it. The remaining
 * members give the holder value semantics keyed on that binding alone.
 */
package app.square.list.item;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.SquareTitleItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义的广场列表的标题视图持有器。
 */
public final class SquareListTitleViewHolder
        extends RecyclerView.ViewHolder {

    @NotNull
    public final SquareTitleItemBinding viewBinding;

    /**
     * The binding root becomes the holder's itemView.
     */
    public SquareListTitleViewHolder(@NotNull SquareTitleItemBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }


    /**
     * A null or empty title skips setText, so the row keeps whatever text it already had.
     */
    public final void bindItem(@NotNull SquareListItem item) {
        final CharSequence title = item.getTitle();

        if ((title != null ? title.length() : 0) > 0) {
            // The root view of this binding is itself the TextView.
            final TextView v = this.viewBinding.getRoot();
            v.setText(title);
        }
    }

    @NotNull
    public final SquareTitleItemBinding getViewBinding() {
        return viewBinding;
    }

    /* 掩码第 1 位表示沿用当前的 viewBinding */
    public static SquareListTitleViewHolder copy$default(SquareListTitleViewHolder holder,
                                                         SquareTitleItemBinding viewBinding,
                                                         int mask, Object unused) {
        return holder.copy((mask & 1) != 0 ? holder.viewBinding : viewBinding);
    }

    @NotNull
    public final SquareTitleItemBinding component1() {
        return viewBinding;
    }

    @NotNull
    public final SquareListTitleViewHolder copy(@NotNull SquareTitleItemBinding viewBinding) {
        // Creates a new holder around the given binding; the receiver's own binding is not used.
        return new SquareListTitleViewHolder(viewBinding);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity short-circuits first; otherwise only the bindings are compared.
        if (this != o) {
            if (o instanceof SquareListTitleViewHolder) {
                SquareListTitleViewHolder other = (SquareListTitleViewHolder) o;
                if (Intrinsics.areEqual(viewBinding, other.viewBinding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SquareTitleItemBinding viewBinding = this.viewBinding;
        // Zero for a null binding, matching Intrinsics.areEqual treating two nulls as equal.
        return viewBinding != null ? viewBinding.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the binding inside the class name, in the form a Kotlin data class uses.
        return new StringBuilder("SquareListTitleViewHolder(viewBinding=").append(viewBinding).append(")").toString();
    }

}
