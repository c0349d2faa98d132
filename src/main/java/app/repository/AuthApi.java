/*
 * Sends the three authentication requests: a login for a token, a one-time password sent by SMS or
 * email, and its verification. Each method returns null without sending anything when ApiClient
 * reports no network; otherwise it returns ApiClient's response map. Login builds its OkHttp
 * request directly with the client's headers, while both OTP calls go through ApiClient.postJson.
 */
package app.repository;

import android.content.Context;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;

import app.database.DatabaseHelper;
import app.network.ApiClient;

import java.sql.SQLException;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NOTE: Uses ApiClient (network transport).
 */
public class AuthApi
{
    public final Context context;
    public ApiClient apiClient;

    public AuthApi(Context context, DatabaseHelper dbHelper)
    {
        this.context = context;
        this.apiClient = new ApiClient(context);
    }

    public HashMap login(String userName, String password,
                         String deviceId, String isdCode) throws JSONException, SQLException
    {
        // The JSON body carries the credentials, ISD code and device id, plus fixed caller,
        // source, application name and version fields.
        if (this.apiClient.isNetworkAvailable())
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);
            jsonObject.put("password", password);
            jsonObject.put("isdCode", isdCode);
            jsonObject.put("caller", "mobile");
            jsonObject.put("source", "Mobile");
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("applicationName", "SmartFarm");
            jsonObject.put("apkVersion", "v8.9");

            // Builds the token request directly with the client's headers and a JSON body.
            String url = context.getString(R.string.create_token);
            String body = jsonObject.toString();
            // The body goes out with ApiClient's JSON media type, and a null string would be sent
            // as empty.
            RequestBody requestBody = RequestBody.create(ApiClient.MEDIA_TYPE_JSON, body == null ? "" : body);
            Request.Builder builder = new Request.Builder();
            builder.headers(this.apiClient.getHeaders());
            builder.url(url);
            builder.post(requestBody);
            Request request = builder.build();
            String headersLog = "MASTER213 : getHeaders() - " + this.apiClient.getHeaders();
            String requestLog = "MASTER213 : request - " + request;
            return this.apiClient.sendRequest(request, null, false);
        }
        return null;
    }

    public HashMap<String, Object> sendOtp(String emailOrMobile, boolean isPhoneNumber,
                                            String isdCode) throws JSONException
    {
        if (this.apiClient.isNetworkAvailable())
        {
            JSONObject jsonObject = new JSONObject();
            // The phone path sends the number with its ISD code and SMS type; otherwise the same
            // input is sent as the email with Email type and no ISD code.
            if (isPhoneNumber)
            {
                jsonObject.put("mobileNumber", emailOrMobile);
                jsonObject.put("isdCode", isdCode);
                jsonObject.put("otpType", "SMS");
            }
            else
            {
                jsonObject.put("email", emailOrMobile);
                jsonObject.put("otpType", "Email");
            }
            jsonObject.put("source", "Mobile");
            jsonObject.put("applicationName", "SmartFarm");
            return this.apiClient.postJson(context.getString(R.string.action_sendOtp),
                    jsonObject.toString(), false);
        }
        return null;
    }

    public HashMap<String, Object> verifyOtp(String strOtp, CreateTokenDTO token,
                                              boolean isPhoneNumber) throws JSONException
    {
        if (this.apiClient.isNetworkAvailable())
        {
            JSONObject jsonObject = new JSONObject();
            // Mobile number, email and ISD code all come from token, whichever channel is used;
            // only otpType follows isPhoneNumber.
            jsonObject.put("mobileNumber", token.getMobileNumber());
            jsonObject.put("email", token.getEmailId());
            jsonObject.put("isdCode", token.getIsdCode());
            jsonObject.put("source", "Mobile");
            jsonObject.put("applicationName", "SmartFarm");
            jsonObject.put("otp", strOtp);
            if (isPhoneNumber)
            {
                jsonObject.put("otpType", "SMS");
            }
            else
            {
                jsonObject.put("otpType", "Email");
            }
            return this.apiClient.postJson(context.getString(R.string.action_verifyOtp),
                    jsonObject.toString(), false);
        }
        return null;
    }
}
