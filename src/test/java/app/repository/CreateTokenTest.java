/*
 * Drives sign-in through AuthApi against the local server. One test logs in with the seeded
 * credentials, saves the returned token and calls the validate_token endpoint through a new
 * ApiClient, expecting user id 1. Another sees a wrong password come back as a bad request
 * carrying the server's message. The third sends an OTP, reads back the code the server recorded,
 * and checks that only that code verifies and yields a token.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;
import com.lanterel.smartfarm.core.entity.dto.ExceptionsDTO;
import com.lanterel.smartfarm.core.entity.dto.ValidOtpDto;
import com.lanterel.smartfarm.core.entity.dto.ValidTokenDto;
import com.lanterel.smartfarm.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.network.ApiClient;
import app.util.PrefsHelper;
import localserver.LocalServer;

/** Signing in through AuthApi against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CreateTokenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before all the tests, so they share one server and its state.
        LocalServer.start();
    }

    @Test
    public void seededUserGetsATokenThatValidates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(context, null);
        HashMap response = authApi.login("agent", "Harvest#2026", "device-1", "+91");
        assertTrue(ApiClient.isSuccess(response));
        CreateTokenDTO token = LoganSquare.parse((String) ApiClient.getResponse(response), CreateTokenDTO.class);
        assertNotNull(token.getToken());

        // The validate call below is given no token directly, so the one saved here is the only
        // one it can use.
        PrefsHelper.saveAuthToken(context, token.getToken());
        ApiClient apiClient = new ApiClient(context);
        HashMap<String, Object> check = apiClient.get(context.getString(R.string.validate_token), ValidTokenDto.class, false);
        ValidTokenDto valid = (ValidTokenDto) apiClient.getResult(check);
        assertTrue(valid.isValid());
        assertEquals(1, (int) valid.getUserId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(context, null);
        HashMap response = authApi.login("agent", "not-the-password", "device-1", "+91");
        assertFalse(ApiClient.isSuccess(response));
        assertTrue(ApiClient.isBadRequest(response));
        // A refused login carries its reason in an error body, which is parsed here instead of
        // through getResponse.
        ExceptionsDTO error = LoganSquare.parse(ApiClient.getErrorMessage(response), ExceptionsDTO.class);
        assertEquals("Invalid Password Please Check Your Password", error.getMessage());
    }

    @Test
    public void otpSentToTheUsersMobileVerifiesOnlyWithTheSentCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(context, null);
        assertTrue(authApi.apiClient.isSuccess(authApi.sendOtp("5550101", true, "+91")));
        // Reads back the code the server sent to this number, so the test does not need to know
        // how codes are made.
        String sent = LocalServer.get().sentOtp("5550101");
        CreateTokenDTO user = new CreateTokenDTO();
        user.setMobileNumber("5550101");
        user.setIsdCode("+91");

        // Picks a code that is sure to differ from the sent one: 111111 if the sent code is
        // 000000, and 000000 otherwise.
        ValidOtpDto wrong = LoganSquare.parse((String) authApi.apiClient.getResponse(
                authApi.verifyOtp(sent.equals("000000") ? "111111" : "000000", user, true)), ValidOtpDto.class);
        assertFalse(wrong.getValid());
        ValidOtpDto right = LoganSquare.parse((String) authApi.apiClient.getResponse(
                authApi.verifyOtp(sent, user, true)), ValidOtpDto.class);
        assertTrue(right.getValid());
        assertNotNull(right.getToken());
    }
}
