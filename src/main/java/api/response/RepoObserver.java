/*
 * Routes the outcome of an Rx stream of Repo responses to subclass callbacks. A successful Repo
 * goes to onSuccess. An unsuccessful one offers its meta code and message to handleServerError
 * with status 200, then falls back to showError. A stream error is checked in order: an
 * HttpException whose error body yields a meta goes to handleServerError with the real status,
 * then network failures go to handleNetworkError, and anything left is logged and sent to
 * showError. Returning true from a handler suppresses the default display.
 */
package api.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.framework.api.repo.Meta;
import com.branebex.framework.api.repo.Repo;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.image.util.ResourceUtils;
import app.log.ALog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.branebex.shopping.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

@Instrumented
public abstract class RepoObserver<T> implements Observer<Repo<T>> {

    /**
     * 处理服务端返回的错误
     *
     * @param httpCode     http状态码
     * @param serverCode   业务错误码
     * @param serverErrMsg 业务错误消息
     * @return true：拦截, false：不拦截
     */
    public abstract boolean handleServerError(int httpCode, int serverCode, @NonNull String serverErrMsg);

    /**
     * By default every network failure goes on to onClientError and so to showError; override and
     * return true to handle it instead.
     */
    public boolean handleNetworkError(@NonNull Throwable e) {
        return false;
    }

    private void showParseError(@NonNull HttpException httpException) {
        ToastUtils.showShort(R.string.parse_error);
    }

    /**
     * If the subclass declines, the user sees the generic parse-error toast rather than the
     * server's message.
     */
    private void onHttpError(@NonNull HttpException httpException, @NonNull Meta meta) {
        ALog.errorDetails("onHttpException", ALog.createParam("HttpException", httpException), ALog.createParam("Meta", meta));

        boolean consume = handleServerError(httpException.code(), meta.code, extractMessage(meta));
        if (consume) {
            return;
        }

        showParseError(httpException);
    }

    private void onClientError(@NonNull Throwable e) {
        ALog.error("onClientError", ALog.createParam("Throwable", e));
        showError(e);
    }

    public static boolean isHttpException(Throwable e) {
        return e instanceof HttpException;
    }

    /**
     * Only these three types count; any other IOException falls through to onClientError.
     */
    public static boolean isNetworkException(Throwable e) {
        return e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException;
    }


    /**
     * Returns null when there is no error body, the body is empty, the parsed meta is missing or
     * has code -1, or parsing throws. In each of these cases onError moves on to the network or
     * client path.
     */
    @Nullable
    private Meta parseMeta(@NonNull HttpException httpException) {
        try {
            if (httpException.response() == null || httpException.response().errorBody() == null) {
                return null;
            }
            final ResponseBody errorBody = httpException.response().errorBody();
            // string() reads and consumes the error body, so it can be read only once per
            // exception.
            String json = errorBody.string();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            ALog.debug("parse meta from exception fail", ALog.createParam("json", json));

            Gson gson = GsonUtils.getGson();
            // The whole body is parsed as a Repo only to take its meta field.
            Meta meta = (!(gson instanceof Gson) ? gson.fromJson(json, Repo.class)
                    : GsonInstrumentation.fromJson(gson, json, Repo.class)).meta;
            if (meta == null || meta.code == -1) {
                return null;
            }
            return meta;
        } catch (Exception ex) {
            ALog.fatal(ALog.createParam("parse meta from exception fail", ex));
        }
        return null;
    }


    @NonNull
    private String extractMessage(@NonNull Meta meta) {
        String message;
        if (TextUtils.isEmpty(meta.message)) {
            message = ResourceUtils.getString(R.string.parse_error);
        } else {
            message = meta.message;
        }
        return message;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // ignore
    }

    public abstract void onSuccess(@Nullable T data);

    public abstract void showError(@NonNull Throwable e);

    @Override
    public void onNext(@NonNull Repo<T> repo) {
        if (repo.isSuccessful()) {
            // onSuccess receives repo.data as it is, so it may be null.
            onSuccess(repo.data);
        } else {
            ALog.debug("http server error", ALog.createParam("repo", repo));
            Meta meta = repo.meta;
            if (meta != null) {
                // 200 is passed because the HTTP exchange itself succeeded and only the body
                // reports failure.
                boolean consume = handleServerError(200, meta.code, extractMessage(meta));
                if(consume) {
                    return;
                }
            }
            // A Repo with no meta, or with one the subclass declined, ends here with a generic
            // parse-error exception.
            showError(new IllegalArgumentException(ResourceUtils.getString(R.string.parse_error)));
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // For example, a 401 whose body carries meta code 1001 goes to onHttpError and stops
        // there. A SocketTimeoutException skips the first block and reaches handleNetworkError. An
        // HttpException with an empty error body matches neither and ends in onClientError.
        boolean consume = false;
        if (isHttpException(e)) {
            final HttpException httpException = (HttpException) e;
            Meta meta = parseMeta(httpException);
            if (meta != null) {
                onHttpError(httpException, meta);
                // Once a meta is parsed, the error counts as consumed whatever handleServerError
                // returns, because onHttpError shows its own toast when the subclass declines.
                consume = true;
            }
        }

        if(!consume) {
            if (isNetworkException(e)) {
                consume = handleNetworkError(e);
            }
        }

        if (consume) {
            return;
        }
        onClientError(e);
    }

    @Override
    public void onComplete() {
        // ignore
    }
}
