package com.branebex.shopping.views.home.more.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.branebex.shopping.R;

import app.home.store.StoreSocialAdapter;
import app.nav.tabs.mapper.SocialAccountEntity;
import kotlin.Unit;

/**
 * The store's social accounts (More page and store header): one icon per account in a row; a tap
 * opens the account in its app when the scheme URL resolves, else its web page.
 */
public class StoreSocialView extends RecyclerView {

    private final StoreSocialAdapter adapter = new StoreSocialAdapter();
    private String storeId;

    public StoreSocialView(Context context) {
        this(context, null);
    }

    public StoreSocialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // The adapter sizes each icon to its spacing.
        adapter.setSpacing(getResources().getDimensionPixelSize(R.dimen.dp_36));
        adapter.setItemClickCallback((position, account) -> {
            open(account);
            return Unit.INSTANCE;
        });
        setAdapter(adapter);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setData(List<SocialAccountEntity> accounts) {
        adapter.setNewData(accounts);
    }

    private void open(SocialAccountEntity account) {
        Context context = getContext();
        for (String url : new String[] {account.getSchemeUrl(), account.getWebUrl()}) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return;
            }
        }
    }
}
