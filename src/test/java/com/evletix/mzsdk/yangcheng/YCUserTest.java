/*
 * Robolectric tests for YCUser login, account switch, pay, float button and exit, driven through
 * ExampleGame's GameActivity and its results list. setUp uses reflection to clear the YCSDK
 * singleton and install a fresh FYGameSDK, so no test sees state left by another. It then creates
 * the activity, whose onCreate already reports init and opens the login dialog. Helpers type an
 * account into the latest dialog and press OK, detect the float button by its toggle id, and
 * decode the Base64 token from a login line.
 */
package com.evletix.mzsdk.yangcheng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.yangcheng.ExampleGame.GameActivity;
import com.game.sdk.FYGameSDK;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YCUserTest {
	private GameActivity game;
	private List<String> results;

	@Before
	public void setUp() throws Exception {
		// Both resets must run before the activity is created, because onCreate starts login
		// against these shared instances.
		setShared(YCSDK.class, "instance", null);
		setShared(FYGameSDK.class, "sdk", new FYGameSDK());
		game = Robolectric.buildActivity(GameActivity.class).create().get();
		results = game.results;
	}

	private static void setShared(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private void typeAccount(String name) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work the click posted to the main looper, so its effects are in place before the
		// test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean floatButtonShows() {
		return game.findViewById(android.R.id.toggle) != null;
	}

	private String token(int index) {
		// Drops the six-character "login " prefix of a result line and Base64-decodes the rest
		// into the JSON token text.
		return new String(Base64.getDecoder().decode(results.get(index).substring(6)));
	}

	@Test
	public void initReachesTheGame() {
		assertEquals(List.of("initSuccess true"), results);
	}

	@Test
	public void loginGivesTheTokenAndShowsTheFloatButton() {
		// An empty account name makes login fail with code 5 and leaves no float button.
		typeAccount("");
		assertEquals("loginFail 5 登陆失败", results.get(1));
		assertFalse(floatButtonShows());

		game.user.login();
		typeAccount("alice");
		assertTrue(floatButtonShows());
		String zmuid = MZSDK.getInstance().getPhoneUtils().makeZmUid();
		// Expects the token JSON to carry the config values (app id 101, key101, channel 7,
		// version 3), the persisted zmuid, any userId and the typed name.
		assertTrue(token(2).matches("\\{\"app\":\\{\"appid\":101,\"appkey\":\"key101\",\"sdkid\":7,\"zmuid\":\"" + zmuid
				+ "\"},\"sdk\":\\{\"channlesdkver\":3,\"userId\":.+,\"userName\":\"alice\"}}"));
	}

	@Test
	public void switchAccountHoldsTheNewUserForTheNextLogin() {
		typeAccount("alice");
		game.findViewById(android.R.id.toggle).performClick();
		game.user.login();
		typeAccount("bob");
		// After initSuccess and the alice login, only a switchAccount line appears; logging in as
		// bob during the switch adds no login line.
		assertEquals(List.of("switchAccount"), results.subList(2, results.size()));

		// The next login reports bob's token at index 3 without showing a dialog. The login after
		// that shows the dialog again, so the held user serves one login only.
		game.user.login();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(token(3).endsWith("\"userName\":\"bob\"}}"));
		game.user.login();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payNeedsLoginThenReportsUnpaidOrPaid() throws Exception {
		PayParams params = new PayParams();
		params.productId = "p1";
		params.productName = "sword";
		params.extension = "x";
		params.price = 650;
		YCSDK.getInstance().pay(game, params);
		// Paying before login shows one more dialog beside the initial one and reports no result.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals(1, results.size());
		typeAccount("alice");
		YCSDK.getInstance().pay(game, params);
		// The default channel pay answers unpaid, and the failure arrives as code 11. Its message
		// holds the price in yuan: 650 hundredths becomes 6.5.
		assertTrue(results.get(2).matches("payFail 11 .*6\\.5.*"));

		// Swaps in a channel whose pay succeeds at once; the success line then carries the product
		// id, name and extension from PayParams.
		setShared(FYGameSDK.class, "sdk", new FYGameSDK() {
			@Override
			public void pay(Activity activity, String roleid, String money, String serverid, String productname,
					String productdesc, String attach, OnPaymentListener listener) {
				listener.paymentSuccess(new PaymentCallbackInfo());
			}
		});
		new YCUser(game).login();
		typeAccount("alice");
		YCSDK.getInstance().pay(game, params);
		assertEquals("paySuccess p1 sword x", results.get(results.size() - 1));
	}

	@Test
	public void pauseResumeAndLogoutMoveTheFloatButton() {
		typeAccount("alice");
		MZSDK.getInstance().onPause();
		// Pause hides the float button, resume shows it again, and logout removes it.
		assertFalse(floatButtonShows());
		MZSDK.getInstance().onResume();
		assertTrue(floatButtonShows());
		game.user.logout();
		assertFalse(floatButtonShows());
	}

	@Test
	public void exitAsksForConfirmation() {
		game.user.exit();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The exit dialog is a plain confirmation without the account field that the login dialog
		// has.
		assertNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.edit));
	}

	@Test
	public void supportsLoginLogoutSwitchLoginAndExitOnly() {
		// Each of these four names is reported as supported, and pay is not.
		for (String name : new String[] {"login", "logout", "switchLogin", "exit"}) {
			assertTrue(name, game.user.isSupportMethod(name));
		}
		assertFalse(game.user.isSupportMethod("pay"));
	}
}
