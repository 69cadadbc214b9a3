package app.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Volley text request sent as a POST, so that the parameters from getRequestParams() go in its body.
 */
public abstract class TextRequest extends StringRequest {

    public TextRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }

    public abstract Map<String, String> getRequestParams();

    @Override
    protected Map<String, String> getParams() {
        return getRequestParams();
    }
}
