/*
 * Each test starts on the login screen through Start.loginScreen, then drives one account flow
 * against the stub backend. The flows are: sign in, a wrong or empty password, continue as a
 * guest, sign up and then sign in, sign up with an email already used, and a password reset
 * request. The tests check the activity shown, the latest toast, the login and skip-login
 * preferences, and the backend tables. Tests that reach the main screen also wait for the
 * dashboard before they end.
 */
package com.pelsavik.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign in, continue as a guest, sign up and forgot password, from the login screen. */
public class LoginTest extends AppRobolectric {

    /**
     * An empty string is typed as it is given, and this is how the empty-field case is made.
     */
    private void signIn(String email, String password) {
        driver.type("et_email", email);
        driver.type("et_password", password);
        driver.tap("button_sign_in");
    }

    @Test
    public void signInStoresTokenAndOpensMain() throws Exception {
        Start.loginScreen(driver);
        signIn("demo@app.example", "demo1234");
        driver.until("the main screen", 10000, () -> Start.activity(driver).equals("MainActivityV2"));
        driver.until("the dashboard", 20000, () -> driver.shows("Next Prayer is")); // its replies arrive here, not in the next test
        PreferenceManagerLogin login = new PreferenceManagerLogin(driver.app());
        // checkLogin is false once a user is signed in, and stays true after a refused sign-in, as
        // the other tests here assert.
        assertFalse(login.checkLogin());
        String token = login.getUserDetails().get("token");
        // The token stored by the app must equal the token that the backend holds for that user's
        // row.
        assertEquals(token, Backend.where("users", "email", "demo@app.example").get(0).getString("token"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Start.loginScreen(driver);
        signIn("demo@app.example", "wrong-one");
        // The toast carries the server's message, so the test waits until the request has
        // completed.
        driver.until("the error", 10000, () -> "Invalid credentials.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LoginActivity", Start.activity(driver));
        assertTrue(new PreferenceManagerLogin(driver.app()).checkLogin());
    }

    @Test
    public void emptyFieldIsRefused() {
        Start.loginScreen(driver);
        signIn("demo@app.example", "");
        // This is checked straight after the tap, with no wait: the app refuses the empty password
        // before any request is sent.
        assertEquals("Please insert valid password", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", Start.activity(driver));
        assertTrue(new PreferenceManagerLogin(driver.app()).checkLogin());
    }

    @Test
    public void skipContinuesAsGuest() {
        Start.loginScreen(driver);
        driver.tap("textView_skip");
        driver.until("the main screen", 10000, () -> Start.activity(driver).equals("MainActivityV2"));
        driver.until("the dashboard", 20000, () -> driver.shows("Next Prayer is")); // its replies arrive here, not in the next test
        assertEquals("1", new PreferenceManagerSkipLogin(driver.app()).getUserDetails().get("KEY_STATUS"));
        assertNull(new PreferenceManagerLogin(driver.app()).getUserDetails().get("token"));
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        Start.loginScreen(driver);
        driver.tap("textView_signUp");
        assertEquals("RegisterActivity", Start.activity(driver));
        driver.type("editText_name", "Aisyah");
        driver.type("editText_email", "aisyah@app.example");
        driver.type("editText_phone", "0191234567");
        driver.type("editText_password", "secret12");
        driver.type("editText_confirm_password", "secret12");
        driver.tap("button_register");
        // A successful registration returns to the login screen and does not sign the user in, so
        // the new account then signs in through the form.
        driver.until("back on login", 10000, () -> Start.activity(driver).equals("LoginActivity"));
        assertEquals("Aisyah", Backend.where("users", "email", "aisyah@app.example").get(0).getString("name"));
        signIn("aisyah@app.example", "secret12");
        driver.until("the main screen", 10000, () -> Start.activity(driver).equals("MainActivityV2"));
        driver.until("the dashboard", 20000, () -> driver.shows("Next Prayer is")); // its replies arrive here, not in the next test
    }

    @Test
    public void signUpWithUsedEmailIsRefused() {
        Start.loginScreen(driver);
        driver.tap("textView_signUp");
        driver.type("editText_name", "Other");
        driver.type("editText_email", "demo@app.example");
        driver.type("editText_password", "secret12");
        driver.type("editText_confirm_password", "secret12");
        driver.tap("button_register");
        // The server's field error reaches the toast as "field: message".
        driver.until("the error", 10000, () -> "email: This email is already used.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("RegisterActivity", Start.activity(driver));
    }

    @Test
    public void forgotPasswordSendsLink() {
        Start.loginScreen(driver);
        driver.tap("textView_forgot_password");
        // The forgot-password link opens its screen at once, so the activity is checked without a
        // wait.
        assertEquals("ForgotPassword", Start.activity(driver));
        driver.type("editText_email", "demo@app.example");
        driver.tap("button_submit");
        driver.until("the message", 10000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A link to reset"));
        assertEquals(1, Backend.table("password_resets").length());
    }
}
