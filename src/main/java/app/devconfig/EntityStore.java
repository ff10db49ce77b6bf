/*
 * Keeps the in-memory config built in code and overlays values from the config file onto it by
 * item title, optionally notifying each item's listener.
 */
package app.devconfig;

import androidx.annotation.Nullable;

import app.status.binding.StatusListener;
import app.devconfig.entity.TestConfigEntity;
import app.devconfig.entity.TestItemEntity;
import app.image.util.NullSafe;
import com.blankj.utilcode.util.FileUtils;

public class EntityStore {
    public static void setCachedEntity(TestConfigEntity testConfigEntity) {
        EntityStore.cachedEntity = testConfigEntity;
    }

    public static TestConfigEntity cachedEntity;


    @Nullable
    public static TestConfigEntity mergeEntity(boolean needCheckTest) {
        // A missing or unreadable file returns null and leaves the cached entity untouched.
        if (!FileUtils.isFileExists(DebugConfig.filePath)) {
            return null;
        }
        TestConfigEntity localConfigEntity = EntityFileStore.loadEntity();
        if (localConfigEntity == null) {
            return null;
        }
        // cachedEntity must be non-null here; DebugConfig.init sets it before calling.
        TestConfigEntity cachedConfigEntity = cachedEntity;
        // 合并文件项到原配置表(文件也可能不存在对应的 Entity)
        cachedConfigEntity.enabled = localConfigEntity.enabled;
        for (TestItemEntity itemTestEntity : cachedConfigEntity.entityList) {
            if (itemTestEntity == null) {
                continue;
            }
            // Only defaultContent and defaultBool are copied, from the first file item whose title
            // matches. Items absent from the file keep their code defaults.
            for (TestItemEntity localEntity : localConfigEntity.entityList) {
                if (NullSafe.equalsIgnoreCaseNonEmpty(localEntity.getTitle(), itemTestEntity.getTitle())) {
                    itemTestEntity.setDefaultContent(localEntity.getDefaultContent());
                    itemTestEntity.setDefaultBool(localEntity.isDefaultBool());
                    break;
                }
            }
            // With the file's enabled flag on, every non-null item's listener fires, matched or
            // not.
            if (needCheckTest && localConfigEntity.enabled) {
                StatusListener callback = itemTestEntity.getCallback();
                if (callback != null) {
                    callback.notifyStatusChanged();
                }
            }
        }
        return cachedConfigEntity;
    }
}
