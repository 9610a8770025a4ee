/*
 * Checks how an ApiRequest builds its URL and form body from the static ServerConfig, with and
 * without the token.
 */
package cn.jalmerel.hexinli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Map;

public class ApiRequestTest {

    @Test
    public void addsCommonParamsAndTokenOnlyWhenAsked() {
        // The static config is shared by every request, so it is set first; the URL is this base
        // with the relative path appended.
        ApiRequest.ServerConfig.url = "http://127.0.0.1:1/";
        ApiRequest.ServerConfig.channelId = "7";
        ApiRequest.ServerConfig.token = "tok";

        ApiRequest plain = new ApiRequest("SelfUserInfo.aspx?action=login", new String[][]{{"username", "138 0000"}});
        assertEquals("http://127.0.0.1:1/SelfUserInfo.aspx?action=login", plain.url);
        assertEquals("7", plain.getParams().get("channelId"));
        assertFalse(plain.getParams().containsKey("token"));
        // Parameters are form-encoded in order, with the space written as "+", and the common
        // channelId follows the caller's own pairs.
        assertTrue(plain.params.startsWith("username=138+0000&channelId=7"));

        ApiRequest withToken = new ApiRequest(true, "Ask.aspx?action=ProblemSub", new String[][]{{"Title", "a&b"}});
        Map<String, String> params = withToken.getParams();
        assertEquals("tok", params.get("token"));
        // Passing true adds the token, which comes last in the body, and "&" inside a value is
        // encoded as %26 so it cannot split a pair.
        assertTrue(withToken.content.startsWith("Title=a%26b&"));
        assertTrue(withToken.content.endsWith("&token=tok"));
    }
}
