/*
 * Calls NetworkRequest.callWebServices directly against the news API server and checks the
 * ResponseDO passed to its callback. Account calls must reach the language's account host; error
 * answers must carry the status code and the server's message; page answers must carry data, total
 * pages and endpoint; an http base must get no answer at all. Before each test the secret key is
 * fetched and set on App, so the requests that follow can use it.
 */
package com.quanetor.livetv.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.quanetor.livetv.App;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.bean.LoginRequestModel;
import com.quanetor.livetv.common.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** The rules every request rests on: which host a request goes to, and what ResponseDO carries back. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    private static final String CONTENT_BASE = "https://api-en.news.example/v1/en/API_KEY/";

    private static ResponseDO call(ServiceMethods method, HashMap<String, Object> params, long millis) {
        // A one-element array lets the callback lambda store its result. If nothing arrives within
        // the time limit, the helper returns null.
        ResponseDO[] answer = new ResponseDO[1];
        new NetworkRequest(RuntimeEnvironment.getApplication(), r -> answer[0] = r).callWebServices(method, params, false);
        Host.runUntil(() -> answer[0] != null, millis);
        return answer[0];
    }

    private static HashMap<String, Object> params(String base) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(NKeys.BASEURL, base);
        return params;
    }

    private static ResponseDO login(String password) {
        LoginRequestModel login = new LoginRequestModel();
        login.setEmail("asha@example.com");
        // NO_WRAP keeps the Base64 text on one line, with no trailing newline.
        login.setPassword(Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        login.setSignupType("1");
        HashMap<String, Object> params = params(CONTENT_BASE);
        params.put(NKeys.Login, login);
        return call(ServiceMethods.WS_LOGINWITHEMAIL, params, 20000);
    }

    @Before
    public void getTheSecretKey() throws Exception {
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        ResponseDO key = call(ServiceMethods.WS_SECRETKEY, params(CONTENT_BASE), 20000);
        // The key is read from the secret_key field of the JSON in the answer's response text.
        App.getInstance().setSECRETKEY(new JSONObject(key.getResponse()).optString("secret_key"));
    }

    @Test
    public void accountRequestsGoToTheLanguagesAccountHostWhateverBaseTheyAreGiven() throws Exception {
        ResponseDO answer = login("asha1234");
        assertFalse(answer.isError());
        assertTrue(answer.getResponse().contains("Asha Verma"));
        // The server log records each request with its full URL and status; it is where the test
        // sees which host was actually called.
        String log = new String(Files.readAllBytes(Paths.get("target/newsapi-state/server.log")));
        assertTrue(log.contains("POST https://fapi-eng.newsapp.example/v1/en/ge87g6d3dDi/user/login-with-email-password/ -> 200"));
    }

    @Test
    public void anErrorAnswerCarriesTheServersMessage() {
        ResponseDO answer = login("wrong");
        assertTrue(answer.isError());
        // A 401 arrives flagged as an error, with the server's message alone as the response text.
        assertEquals(401, answer.getErrorCode());
        assertEquals("Invalid email or password", answer.getResponse());
    }

    @Test
    public void aPageAnswerCarriesItsDataAndPaging() throws Exception {
        HashMap<String, Object> params = params(CONTENT_BASE);
        params.put(NKeys.PageName, "home/");
        params.put(NKeys.PageNo, "1");
        ResponseDO answer = call(ServiceMethods.WS_HOME, params, 20000);
        assertFalse(answer.isError());
        assertTrue(new JSONObject(answer.getResponse()).getJSONArray("result").length() > 0);
        // The expected 5 is the page count the server reports for home/; the endpoint comes back
        // as the page name that was sent.
        assertEquals(5, answer.getTotalPages());
        assertEquals("home/", answer.getApiEndPoint());
    }

    @Test
    public void anHttpBaseIsNeverCalled() {
        HashMap<String, Object> params = params("http://api-en.news.example/v1/en/API_KEY/");
        params.put(NKeys.PageName, "home/");
        params.put(NKeys.PageNo, "1");
        // The short 3 s wait suffices because no answer is expected: a request to an http base
        // never reaches the callback, so the helper returns null.
        assertNull(call(ServiceMethods.WS_HOME, params, 3000));
    }
}
