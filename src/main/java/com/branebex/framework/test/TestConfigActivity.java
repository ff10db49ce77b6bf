/*
 * Shows the debug configuration held in EntityStore.cachedEntity as an enabled switch above a list
 * of items, and edits it. The list reports item events through ConfigAdapter.ConfigItemListener:
 * checkbox changes, button clicks, and taps that open a selection or text dialog, each writing
 * into the item it was handed. Nothing is saved until apply, which writes the entity and, only
 * when the switch is on, notifies each item's StatusListener. Closing skips both.
 */
package com.branebex.framework.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.debugconfig.ConfigAdapter;
import app.devconfig.DebugConfig;
import app.devconfig.EntityFileStore;
import app.devconfig.EntityStore;
import app.devconfig.entity.TestConfigEntity;
import app.devconfig.entity.TestItemEntity;
import app.status.binding.StatusListener;
import app.ui.binding2.ConfigBinding;
import app.ui.binding2.TestDialogEditTextBinding;

/**
 * The debug configuration screen that a shake opens in debug builds: the items of
 * ConfigCenter.addDebugItems (switches, selections, inputs, buttons). Apply writes them to the
 * config file and, when the enabled switch is on, hands each value to its binder.
 */
public class TestConfigActivity extends AppCompatActivity implements ConfigAdapter.ConfigItemListener {

    private ConfigBinding binding;
    private final ConfigAdapter adapter = new ConfigAdapter();

    /**
     * Opens the screen only when DebugConfig is enabled (a config file was found at start).
     */
    public static void start(Context context) {
        // onCreate and apply read cachedEntity without a null check, so both conditions must hold
        // before launching. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
        if (!DebugConfig.isEnabled() || EntityStore.cachedEntity == null) {
            return;
        }
        Intent intent = new Intent(context, TestConfigActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TestConfigEntity entity = EntityStore.cachedEntity;
        binding.switchView.setChecked(entity.enabled);
        binding.configList.setLayoutManager(new LinearLayoutManager(this));
        binding.configList.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setItems(entity.entityList);
        // Close finishes without calling saveEntity or any callback.
        binding.closeContainer.setOnClickListener(v -> finish());
        binding.applyButtonContainer.setOnClickListener(v -> apply());
    }

    private void apply() {
        TestConfigEntity entity = EntityStore.cachedEntity;
        // The flag is read from the switch only here, so toggling it without pressing apply
        // changes nothing.
        entity.enabled = binding.switchView.isChecked();
        // The save's callback does nothing, and the notifications below follow as soon as
        // saveEntity returns, without waiting for that callback.
        EntityFileStore.saveEntity(entity, e -> { });
        // With the switch off, values are saved, but no binder is told of them.
        if (entity.enabled) {
            for (TestItemEntity item : entity.entityList) {
                StatusListener callback = item.getCallback();
                // Items without a callback are skipped.
                if (callback != null) {
                    callback.notifyStatusChanged();
                }
            }
        }
        finish();
    }

    @Override
    public void onItemCheckedChanged(TestItemEntity item, int position, boolean checked) {
        // Only records the value; binders are not told until apply.
        item.setDefaultBool(checked);
    }

    @Override
    public void onItemClick(TestItemEntity item, int position) {
        // Only button items that have an action run; clicks on any other item do nothing.
        if (item.getType() == TestItemEntity.TYPE_BUTTON && item.getClickAction() != null) {
            item.getClickAction().run();
        }
    }

    @Override
    public void onItemConfirmClick(View view, TestItemEntity item, int position) {
        // Items that are neither selections nor inputs do nothing here.
        if (item.getType() == TestItemEntity.TYPE_SELECT) {
            final String[] options = item.getSelectList().toArray(new String[0]);
            new AlertDialog.Builder(this)
                    .setTitle(item.getTitle())
                    .setItems(options, (dialog, which) -> {
                        // which is the tapped index into options: with options ["A", "B"], tapping
                        // the second sets the content to "B" and redraws that row.
                        item.setDefaultContent(options[which]);
                        adapter.notifyItemChanged(position);
                    })
                    .show();
        } else if (item.getType() == TestItemEntity.TYPE_INPUT) {
            final TestDialogEditTextBinding input = TestDialogEditTextBinding.inflate(getLayoutInflater());
            input.editText.setText(item.getDefaultContent());
            new AlertDialog.Builder(this)
                    .setTitle(item.getTitle())
                    .setView(input.getRoot())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // OK stores the field's text as a string, which may be empty; Cancel
                        // leaves the content unchanged.
                        item.setDefaultContent(String.valueOf(input.editText.getText()));
                        adapter.notifyItemChanged(position);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
