package welratec.flion.remote;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Untyped envelope: {"result", "message", "lngCode", "lngMessage", "data": [ {...}, ... ]}. The
 * rows of data are read key by key by the callers.
 */
public class ApiResult {

    @SerializedName("result")
    private String result;

    @SerializedName("message")
    private String message;

    @SerializedName("lngCode")
    private String lngCode;

    @SerializedName("lngMessage")
    private String lngMessage;

    @SerializedName("data")
    private ArrayList<JsonObject> data = new ArrayList<>();

    /** Set only on the stand-in made by getErrorApi when the request itself failed. */
    private transient boolean exception;

    /** The value put in place of a reply when the request failed (no connection, bad host). */
    public static ApiResult getErrorApi() {
        ApiResult apiResult = new ApiResult();
        apiResult.exception = true;
        return apiResult;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getLngCode() {
        return lngCode;
    }

    public String getLngMessage() {
        return lngMessage;
    }

    public ArrayList<JsonObject> getData() {
        return data;
    }

    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(result);
    }

    public boolean isException() {
        return exception;
    }
}
