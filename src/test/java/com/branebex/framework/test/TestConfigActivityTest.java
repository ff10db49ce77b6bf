/*
 * Checks the test-configuration screen. TestConfigActivity.start opens nothing until the config
 * file exists. Once it does, the screen's environment row, a chosen option, the switch and Apply
 * together move the shopping base URL from the testing URL to the staging URL. tearDown deletes
 * the file and resets DebugConfig, EntityStore's cached entity and the environment.
 */
package com.branebex.framework.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import api.config.ServerConfig;
import app.base.BaseApplication;
import app.debugconfig.ConfigAdapter;
import app.debugconfig.ConfigCenter;
import app.devconfig.DebugConfig;
import app.devconfig.EntityStore;
import com.branebex.shopping.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TestConfigActivityTest {

    /**
     * These are static values that outlive the test in the same JVM, so leaving them set would
     * change what the next test sees.
     */
    @After
    public void tearDown() {
        new File(ConfigCenter.CONFIG_FILE_PATH).delete();
        DebugConfig.initialized = false;
        EntityStore.cachedEntity = null;
        ConfigCenter.environment = ConfigCenter.ENV_TESTING;
    }

    @Test
    public void screenOpensOnlyWithConfigFileAndSwitchesEnvironmentOfApiBaseUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no config file present, start must record no started activity.
        ConfigCenter.init();
        TestConfigActivity.start(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        File configFile = new File(ConfigCenter.CONFIG_FILE_PATH);
        // Creates the parent directories first; the empty file is enough, because only its
        // existence is tested.
        configFile.getParentFile().mkdirs();
        configFile.createNewFile();
        ConfigCenter.init();
        assertEquals(ServerConfig.local(ServerConfig.ShoppingUrls.testingUrl), ServerConfig.getShoppingBaseUrl());
        TestConfigActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        TestConfigActivity screen = Robolectric.buildActivity(TestConfigActivity.class, started).setup().get();

        RecyclerView list = screen.findViewById(R.id.rv_config_list);
        // A fixed measure and layout make the RecyclerView bind its rows; without layout,
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // indexOf matches through the entity's equals, so the row is found by building an entity
        // with the same fields.
        int envRow = EntityStore.cachedEntity.entityList.indexOf(
                new app.devconfig.entity.TestItemEntity(0, "Mobile 服务器环境选择", (Runnable) null));
        ConfigAdapter.ConfigViewHolder holder = (ConfigAdapter.ConfigViewHolder) list.findViewHolderForAdapterPosition(envRow);
        // The row's button shows the current environment, which starts as testing.
        assertEquals(ConfigCenter.ENV_TESTING, holder.confirmButton.getText().toString());
        holder.confirmButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // Picks the fourth option of the dialog's list, the choice the final assertion expects to
        // yield the staging URL.
        options.performItemClick(options.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.test_sw_switch).performClick();
        // The base URL only changes after the switch is toggled and Apply is tapped.
        screen.findViewById(R.id.test_btn_apply).performClick();
        assertEquals(ServerConfig.local(ServerConfig.ShoppingUrls.stagingUrl), ServerConfig.getShoppingBaseUrl());
    }
}
