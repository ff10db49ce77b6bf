/*
 * Contract for binding a TestItemEntity holder and then being told to re-read its value.
 */
package app.status.binding;

import app.devconfig.entity.TestItemEntity;

public interface StatusListener {
    void setStatusHolder(TestItemEntity holder);
    void notifyStatusChanged();
}
