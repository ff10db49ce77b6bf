/*
 * Tracks one task's lifecycle as a current state plus a pending stop request, guarded by a
 * read-write lock. tryUpdateState allows INIT or a stopped state to READY, READY to STARTED,
 * STARTED to FINISHED, and READY or STARTED to ERROR or either stopped state. A stop cannot
 * interrupt running code, so requestState only records REQUEST_STOP or REQUEST_STOP_RUNNING, and
 * finishStop later turns that request into the matching stopped state. Reaching a stopped state
 * makes READY legal again, so a stopped task can be scheduled again.
 */
package app.task.core;

import app.log.ALog;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TaskStateMachine {
    public final static String TAG = "TaskState";

    public final static int STATE_INIT = 0x01;
    public final static int STATE_STOPPED = 0x0B;
    public final static int STATE_STOPPED_RUNNING = 0x0C;
    public final static int STATE_READY = 0x15;
    public final static int STATE_STARTED = 0x16;
    public final static int STATE_FINISHED = 0x17;
    public final static int STATE_ERROR = 0x18;

    public final static int REQUEST_REJECTED = 0x1E;
    public final static int REQUEST_STOP = 0x1F;
    public final static int REQUEST_STOP_RUNNING = 0x20;

    /**
     * Readers take the read lock and every change happens under the write lock.
     */
    public volatile int curState;
    /**
     * Holds INIT, a stop request, or REQUEST_REJECTED when a restart came while a stop was
     * pending.
     */
    public volatile int reqState;
    public ReadWriteLock lock;

    public TaskStateMachine() {
        curState = STATE_INIT;
        reqState = STATE_INIT;
        lock = new ReentrantReadWriteLock();
    }

    public boolean isStopRequested() {
        lock.readLock().lock();
        try {
            if (reqState == REQUEST_STOP || reqState == REQUEST_STOP_RUNNING) {
                return true;
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean isStarted() {
        lock.readLock().lock();
        try {
            return curState == STATE_STARTED;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * True only for the running variant of a stop, found in either the current state or the
     * pending request.
     */
    public boolean canStop() {
        lock.readLock().lock();
        try {
            if (curState == STATE_STOPPED_RUNNING
                    || reqState == REQUEST_STOP_RUNNING) {
                return true;
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean requestState(int state) {
        lock.writeLock().lock();
        try {
            if (state == REQUEST_STOP_RUNNING || state == REQUEST_STOP) {
                // A request is kept only while READY or STARTED; otherwise nothing changes and
                // false is returned.
                if (curState == STATE_READY || curState == STATE_STARTED) {
                    ALog.debug(TAG, "request reqState[" + reqState + "]");
                    reqState = state;
                    return true;
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
        return false;
    }

    public boolean finishStop() {
        boolean shouldStop = true;
        lock.writeLock().lock();
        ALog.debug(TAG, "requestStopEnd reqState:" + reqState + " , curState:" + curState);
        try {
            // Example: a stop was requested, then schedule tried READY and set REJECTED; here both
            // fields return to INIT and false tells the caller to skip its stop notice.
            if (reqState == REQUEST_REJECTED) {
                reqState = STATE_INIT;
                curState = STATE_INIT;
                shouldStop = false;
                ALog.debug(TAG, "requestStopEnd reqState[" + reqState
                        + "] curState[" + curState + "]");
            } else {
                // With no pending request curState stays as it is and true is still returned.
                if (reqState == REQUEST_STOP_RUNNING) {
                    curState = STATE_STOPPED_RUNNING;
                } else if (reqState == REQUEST_STOP) {
                    curState = STATE_STOPPED;
                }
                reqState = STATE_INIT;
                ALog.debug(TAG, "requestStopEnd reqState[" + reqState
                        + "] curState[" + curState + "]");
            }
        } finally {
            lock.writeLock().unlock();
        }
        return shouldStop;
    }

    public boolean tryUpdateState(int newState) {
        lock.writeLock().lock();
        ALog.debug(TAG, "tryUpdate state: " + newState + ", curState: " + curState);
        try {
            // A pending request blocks READY and is replaced by REJECTED, which finishStop later
            // reads.
            if (newState == STATE_READY && reqState != STATE_INIT) {
                reqState = REQUEST_REJECTED;
                ALog.debug(TAG, "tryUpdate failed.(new state is READY) reqState["
                        + reqState + "]");
                return false;
            }
            if (newState == STATE_READY && (curState != STATE_STOPPED
                    && curState != STATE_STOPPED_RUNNING
                    && curState != STATE_INIT)) {
                ALog.debug(TAG, "tryUpdate failed.(new state is READY)");
                return false;
            } else if (newState == STATE_STARTED && curState != STATE_READY) {
                ALog.debug(TAG, "tryUpdate failed.(new state is STARTED)");
                return false;
            } else if (newState == STATE_FINISHED && curState != STATE_STARTED) {
                ALog.debug(TAG, "tryUpdate failed.(new state is FINISH)");
                return false;
            } else if (newState == STATE_ERROR && (curState != STATE_READY
                    && curState != STATE_STARTED)) {
                ALog.debug(TAG, "tryUpdate failed.(new state is ERROR)");
                return false;
            } else if ((newState == STATE_STOPPED_RUNNING
                    || newState == STATE_STOPPED)
                    && (curState != STATE_READY && curState != STATE_STARTED)) {
                ALog.debug(TAG, "tryUpdate failed.(new state is STOPPED)");
                return false;
            }

            // 状态重置
            if (newState == STATE_STOPPED_RUNNING || newState == STATE_STOPPED) {
                // Clearing the request here keeps the next READY from being rejected.
                reqState = STATE_INIT;
                ALog.debug(TAG, "tryUpdate reqState[INIT]");
            }
            // A newState matched by none of the checks above, such as STATE_INIT, is stored
            // without any check.
            curState = newState;
            ALog.debug(TAG, "tryUpdate curState [" + curState + "]");

        } finally {
            lock.writeLock().unlock();
        }
        return true;
    }
}
