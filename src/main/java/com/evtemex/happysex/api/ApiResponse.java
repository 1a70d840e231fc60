/*
 * Wraps either a Retrofit response or a thrown error into one value holding the status code, the
 * body on success and an error message otherwise. On success the body is set and errorMessage is
 * null; on failure the body is null.
 */
package com.evtemex.happysex.api;

import androidx.annotation.Nullable;

import com.evtemex.xlog.XLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
public class ApiResponse<T> {
    private static final String TAG="ApiResponse";


    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;



    /**
     * Network or conversion failures carry no HTTP status, so they are recorded as 500, which
     * makes isSuccessful() false.
     */
    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // string() reads and consumes the error body. If the body is empty, blank or
                    // unreadable, the HTTP status message is used instead.
                    message = errorBody.string();
                } catch (IOException e) {
                    XLog.e( TAG,"error while parsing response",e);
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
