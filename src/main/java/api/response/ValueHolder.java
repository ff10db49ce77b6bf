/*
 * Wraps a single nullable value in a mutable public field.
 */
package api.response;

import androidx.annotation.Nullable;

@Deprecated
public class ValueHolder<T> {
    @Nullable
    public T value;

    public ValueHolder(@Nullable T value) {
        this.value = value;
    }
}
