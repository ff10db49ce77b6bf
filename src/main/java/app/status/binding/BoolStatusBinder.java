/*
 * Base for listeners that react to a boolean setting. Once a TestItemEntity holder is set,
 * notifyStatusChanged reads its isDefaultBool value and passes it to onStatusChanged; it does
 * nothing while no holder is set.
 */
package app.status.binding;

import app.devconfig.entity.TestItemEntity;

public abstract class BoolStatusBinder implements StatusListener {
    public TestItemEntity statusHolder;

    @Override
    public void setStatusHolder(TestItemEntity statusHolder) {
        this.statusHolder = statusHolder;
    }

    @Override
    public void notifyStatusChanged() {
        TestItemEntity statusHolder = this.statusHolder;
        if (statusHolder == null) return;
        onStatusChanged(statusHolder.isDefaultBool());
    }

    public abstract void onStatusChanged(boolean statusVal);
}
