package app.lifecycle2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：用以模拟生命周期
 * 通过Fragment的manager将一个空白的fragment挂上去，借助它的生命周期来回调
 *
 * @see #getActivityLifecycle(e_2)
 */

public class LifecycleManager {
    public static volatile LifecycleManager instance;
    public LifecycleAdapter adapter;
    public static final String TAG = "tag_async_lifecycle";
    //在當前fragment被添加到fragment管理器的时候需要刪除临时缓存
    public ConcurrentHashMap<FragmentManager, LifecycleFragment> fragmentLifecycles = new ConcurrentHashMap<>();

    public static LifecycleManager getInstance() {
        if (instance == null) {
            synchronized (LifecycleManager.class) {
                if (instance == null) {
                    instance = new LifecycleManager();
                }
            }
        }
        return instance;
    }

    private LifecycleListener obtainLifecycleFragment(FragmentManager fragmentManager) {
        // Any fragment under TAG must be a LifecycleFragment, or this cast throws
        // ClassCastException.
        LifecycleFragment lifecycleFragment = (LifecycleFragment) fragmentManager.findFragmentByTag(TAG);
        if (lifecycleFragment == null) {
            // The map holds the new fragment until the pending commit below has run, so a lookup made
            // before then reuses the same instance.
            lifecycleFragment = fragmentLifecycles.get(fragmentManager);
            if (lifecycleFragment == null) {
                lifecycleFragment = new LifecycleFragment();
                fragmentLifecycles.put(fragmentManager, lifecycleFragment);
                // Once the commit has run the fragment is found by TAG, which is why the
                // map entry is dropped on the main looper after it.
                fragmentManager.beginTransaction().add(lifecycleFragment, TAG).commitAllowingStateLoss();
                new Handler(Looper.getMainLooper()).post(() -> fragmentLifecycles.remove(fragmentManager));
            }
        }
        return lifecycleFragment.getListener();
    }

    /**
     * 应用级生命周期，添加观察者时直接回调onStart
     */
    public LifecycleListener getApplicationLifecycle(Context context) {
        // Lazy and not synchronized. The context is not used, and every caller shares one adapter.
        if (adapter == null) {
            adapter = new LifecycleAdapter();
        }
        return adapter;
    }

    public LifecycleListener getActivityLifecycle(AppCompatActivity activity) {
        return obtainLifecycleFragment(activity.getSupportFragmentManager());
    }

    public LifecycleListener getFragmentLifecycle(Fragment fragment) {
        return obtainLifecycleFragment(fragment.getChildFragmentManager());
    }
}
