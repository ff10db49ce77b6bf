package app.checkout.bag;

import d.b.h0;
import d.b.w0;
import d.b.y0;

import java.util.List;

public interface CheckoutEvents {
    /**
     * Both item callbacks receive the ids of the affected variants only, not the whole bag.
     */
    public interface CheckoutListener {
        public static final int STATE_IDLE = 1;

        @w0
        public void onError(@h0 String code, @h0 String message);

        @w0
        public void onCleared();

        public void onItemsUpdated(@h0 List<String> affectVariantIds);
        public void onItemsLoaded(@h0 List<String> affectVariantIds);

        @y0
        public void onProgress(int from);
    }
}
