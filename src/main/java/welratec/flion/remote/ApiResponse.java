package welratec.flion.remote;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of most replies: {"result": "SUCCESS", "message": "...", "data": T}. Written in Java so
 * that Kotlin callers may use both the property and the getter form.
 */
public class ApiResponse<T> {

    @SerializedName("result")
    private String result;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(result);
    }
}
