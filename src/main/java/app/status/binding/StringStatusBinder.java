/*
 * String counterpart of BoolStatusBinder. After a TestItemEntity holder is set,
 * notifyStatusChanged passes its getDefaultContent text to onStringStatusChanged, and it skips the
 * call while the holder is null.
 */
package app.status.binding;

import app.devconfig.entity.TestItemEntity;

public abstract class StringStatusBinder implements StatusListener {

    public TestItemEntity statusHolder;

    @Override
    public void setStatusHolder(TestItemEntity statusHolder) {
        this.statusHolder = statusHolder;
    }

    @Override
    public void notifyStatusChanged() {
        TestItemEntity statusHolder = this.statusHolder;
        if (statusHolder == null) return;
        onStringStatusChanged(statusHolder.getDefaultContent());
    }

    public abstract void onStringStatusChanged(String statusVal);
}
