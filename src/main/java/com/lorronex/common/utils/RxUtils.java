/*
 * Supplies the two transformers that requests compose with: one moves subscription to the io
 * scheduler and delivery to the Android main thread, the other replaces any upstream error with a
 * ResponseException from handleException. handleException checks the throwable's type in a fixed
 * order and picks a code and a user message; for an HTTP error the message comes from the server's
 * error body when it has one. Successful replies pass through both untouched.
 */
package com.lorronex.common.utils;

import android.net.ParseException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The transformers every request is composed with: observableToMain() runs the request on an io
 * thread and delivers on the main thread; exceptionTransformer() turns any failure into a
 * ResponseException with one of its codes and a message for the user. Replies themselves, whatever
 * their business code, reach onNext.
 */
public class RxUtils {

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> observableToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // onErrorResumeNext swaps the error for a new one, so subscribers' onError always
                // receives a ResponseException.
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) {
                        return Observable.error(handleException(throwable));
                    }
                });
            }
        };
    }

    static ResponseException handleException(Throwable e) {
        // Passed through as is, so an error already converted, for example by composing the
        // transformer twice, keeps its code and message.
        if (e instanceof ResponseException) {
            return (ResponseException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ResponseException(e, ResponseException.HTTP_ERROR, httpMessage(httpException));
        }
        // MalformedJsonException is an IOException, so this check must stay ahead of the network
        // branch or bad JSON would be reported as a network failure.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            return new ResponseException(e, ResponseException.PARSE_ERROR, "解析错误");
        }
        // SocketTimeoutException and SSLException are also IOExceptions, so they too are tested
        // before the catch-all IOException branch below.
        if (e instanceof SocketTimeoutException) {
            return new ResponseException(e, ResponseException.TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof SSLException) {
            return new ResponseException(e, ResponseException.SSL_ERROR, "证书验证失败");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ResponseException(e, ResponseException.NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ResponseException(e, ResponseException.UNKNOWN, "未知错误");
    }

    /**
     * The message of the reply envelope when the error body carries one, else a generic text.
     */
    private static String httpMessage(HttpException e) {
        try {
            if (e.response() != null) {
                ResponseBody body = e.response().errorBody();
                if (body != null) {
                    // string() reads the body to its end, so it can be read only once; a body that
                    // is not the reply envelope or has no message falls through to the generic
                    // text.
                    BaseResponse<?> response = new Gson().fromJson(body.string(), BaseResponse.class);
                    if (response != null && response.getMessage() != null) {
                        return response.getMessage();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // For example a 502 with an empty or unparsable body gives the code in brackets:
        // 网络错误(502).
        return "网络错误(" + e.code() + ")";
    }
}
