/*
 * Per-store flags keyed by store id: with the no-argument constructor, enabled starts true while
 * verified and pending start false, whereas the four-argument constructor sets all of them.
 * isValid accepts a state only when its id is non-empty.
 */
package app.db.bean;

public class StoreState {
    public String storeId;
    public boolean enabled = true;
    public boolean verified = false;
    public boolean pending = false;

    public StoreState(String storeId, boolean enabled, boolean verified,
                      boolean pending) {
        this.storeId = storeId;
        this.enabled = enabled;
        this.verified = verified;
        this.pending = pending;
    }

    public StoreState() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isPending() {
        return pending;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** A kept state counts once it names its store. */
    public boolean isValid() {
        // Checks null first, so a missing id yields false instead of throwing.
        return storeId != null && !storeId.isEmpty();
    }
}
