/*
 * A fragment that forwards its own onStart, onStop and onDestroy to a LifecycleDispatcher, each
 * after the framework's handling. It exposes that dispatcher for registering callbacks and stores
 * the trace handed in by the New Relic agent.
 */
package app.lifecycle2;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class LifecycleFragment extends Fragment implements TraceFieldInterface {
    public Trace trace;
    public LifecycleDispatcher dispatcher = new LifecycleDispatcher();

    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }

    public LifecycleListener getListener() {
        return dispatcher;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatcher.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatcher.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatcher.onStop();
    }
}
