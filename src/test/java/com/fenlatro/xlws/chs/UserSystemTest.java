/*
 * Tests the user system calls that native code makes through UserSystemManager: login, logout,
 * account switch, purchase, role info, a failed load and the channel queries. The shadow turns
 * each nativeCallback into a string of interface, code and data, so results are compared as text.
 * launch resets the shared SDK singletons and the game's stored user before building a fresh
 * activity, because these are static and outlive each test. Calls that finish on the main thread
 * need idle, and those that reach the game server on port 80 are polled.
 */
package com.fenlatro.xlws.chs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;
import com.veltevio.jni.usersystem.UserSystemCallback;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemType;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemNativeInterface;
import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemStatusCode;
import com.veltevio.jni.usersystem.UserSystemManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The native side's user system calls, through the game and the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserSystemTest.ShadowUserSystemCallback.class)
public class UserSystemTest {
	/** What reached the native side. */
	@Implements(UserSystemCallback.class)
	public static class ShadowUserSystemCallback {
		/**
		 * Static and shared across tests; launch clears it.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		public void nativeCallback(UserSystemNativeInterface interfaceID, UserSystemStatusCode code, String data) {
			// Empty data leaves a trailing space, as in the logout expectation
			// "kUserSystemNativeLogout kUserSystemStatusSuccess ".
			calls.add(interfaceID + " " + code + " " + data);
		}
	}

	/**
	 * Its keys match those that RoleInfo reads; a tokenkey of createrole is expected to set the
	 * SDK's create-role flag.
	 */
	private static final String ROLE = "{\"roleid\":\"r1\",\"rolename\":\"Li\",\"rolelevel\":30,\"serverid\":\"s1\","
			+ "\"zoneid\":2,\"zonename\":\"Z2\",\"tokenkey\":\"createrole\"}";
	/**
	 * Wraps ROLE as the buyer; the expected order ID joins orderid o1 and serverid s1 as o1,s1.
	 */
	private static final String PRODUCT = "{\"iteminfo\":{\"productid\":\"p1\",\"productname\":\"gold\","
			+ "\"description\":\"60 gold\",\"amount\":6.0,\"gold\":60,\"orderid\":\"o1\"},\"roleinfo\":" + ROLE + "}";

	private final List<String> calls = ShadowUserSystemCallback.calls;

	@Before
	public void launch() {
		// Robolectric's clock starts near 0; the role's creation time wants a real one.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		calls.clear();
		// mUserInfo is static on the game class, so without this reset a user from an earlier test
		// would remain.
		xgame.mUserInfo = null;
		// Clears the SDK account, role, paying flag and channel, so each test sets only what it
		// needs.
		User.getInstance().enterAccount(null);
		User.getInstance().setGameRoleInfo(null, null, false);
		Payment.getInstance().setPaying(false);
		Extend.getInstance().setChannelType(0);
		// Built after the resets, so the start sees the cleared state.
		Robolectric.buildActivity(xgame.class).setup();
	}

	private static UserInfo user(String uid, String token) {
		UserInfo info = new UserInfo();
		info.setUID(uid);
		info.setToken(token);
		return info;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginReportsTheSignedInUserAndCancelOnlyLogs() {
		UserSystemManager.login();
		idle();
		// With no account entered, login is expected to send nothing.
		assertTrue(calls.isEmpty());

		User.getInstance().enterAccount(user("u1", "t1"));
		UserSystemManager.login();
		idle();
		// The data carries the token under tokenKey and the UID under name, plus a fixed us_type.
		assertEquals("[kUserSystemNativeLogin kUserSystemStatusSuccess {\"us_type\":\"jsss\",\"tokenKey\":\"t1\",\"name\":\"u1\"}]",
				calls.toString());
		assertEquals("u1", xgame.mUserInfo.getUID());
		// No toast here, because the network counts as connected.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void loginOfflineWarnsAndGoesOn() {
		ConnectivityManager manager = (ConnectivityManager) UserSystemManager.sharedInstance().getUserSystem()
				.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removes the active network, so the game sees no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
		User.getInstance().enterAccount(user("u1", "t1"));
		UserSystemManager.login();
		idle();
		assertEquals("登陆失败!请检查网络设置!", ShadowToast.getTextOfLatestToast());
		// The toast is shown, but login still reports exactly once.
		assertEquals(1, calls.size());
	}

	@Test
	public void logoutReachesTheSdkAndClearsTheUser() {
		User.getInstance().enterAccount(user("u1", "t1"));
		UserSystemManager.login();
		UserSystemManager.logout();
		idle();
		// Logout follows login without an idle in between; after idling both are recorded in
		// order, so index 1 is the logout.
		assertEquals("kUserSystemNativeLogout kUserSystemStatusSuccess ", calls.get(1));
		// Logout is expected to clear the stored user.
		assertNull(xgame.mUserInfo);
	}

	@Test
	public void switchToAnotherAccountOnly() {
		User.getInstance().enterAccount(user("u1", "t1"));
		UserSystemManager.login();
		idle();
		calls.clear();
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user("u2", "t2"));
		assertEquals("u2", xgame.mUserInfo.getUID());
		// A switch to a different UID stores the new user and reports only a logout.
		assertEquals("[kUserSystemNativeLogout kUserSystemStatusSuccess ]", calls.toString());
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user("u2", "t3"));
		// The same UID with a new token is not treated as a switch, so nothing more is sent.
		assertEquals(1, calls.size());
	}

	@Test
	public void purchaseOrdersFromTheSdkAndReportsOnlyPaid() {
		UserSystemManager.purchase(PRODUCT, 0);
		idle();
		// While the SDK's paying flag is false, purchase reports nothing.
		assertTrue(calls.isEmpty());

		Payment.getInstance().setPaying(true);
		UserSystemManager.purchase(PRODUCT, 0);
		idle();
		OrderInfo order = Payment.getInstance().getOrderInfo();
		// The order ID joins the item's orderid and the role's serverid: o1 and s1 give o1,s1.
		assertEquals("o1,s1", order.getCpOrderID());
		assertEquals(6.0, order.getAmount(), 0);
		// The count comes from the item's gold of 60, and the amount from 6.0.
		assertEquals(60, order.getCount());
		assertEquals("[kUserSystemNativePurchase kUserSystemStatusSuccess ]", calls.toString());
	}

	@Test
	public void purchaseWithBadJsonFailsAtOnce() {
		UserSystemManager.purchase("not json", 0);
		// Parsing fails synchronously, so no idle is needed; the data carries the error text.
		assertEquals("[kUserSystemNativePurchase kUserSystemStatusFail Product JSON Error !]", calls.toString());
	}

	@Test
	public void roleReachesTheSdkWithCreateFlagAndZoneFallback() {
		UserSystemManager.notifyLoginInfo(ROLE);
		idle();
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		// The SDK's server ID is expected to be the zone ID 2, not the serverid s1, and its server
		// name to be zonename Z2.
		assertEquals("r1 Li 30 2 Z2", role.getGameRoleID() + " " + role.getGameRoleName() + " "
				+ role.getGameUserLevel() + " " + role.getServerID() + " " + role.getServerName());
		assertTrue(User.getInstance().isCreateRole());

		UserSystemManager.notifyLoginInfo(ROLE.replace("createrole", "levelup").replace("Z2", ""));
		idle();
		assertFalse(User.getInstance().isCreateRole());
		// levelup in place of createrole clears the create flag, and an empty zone name is
		// expected to give the server name 1.
		assertEquals("1", User.getInstance().getGameRoleInfo().getServerName());
	}

	@Test
	public void roleOnChannel9TakesLevelAndServerFromTheGameServer() throws Exception {
		// Binds port 80 on loopback, where the channel 9 request is expected to arrive.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		List<String> queries = new ArrayList<>();
		server.createContext("/pay/www/api/mywzcqqk/sendUserDataUC.php", exchange -> {
			queries.add(exchange.getRequestURI().getQuery());
			// The answer supplies the rank and server name that the role is then expected to
			// carry.
			byte[] body = "{\"issend\":true,\"rank\":\"12\",\"servername\":\"S9\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// On channel 9, role info is expected to wait for the game server's answer before it
			// reaches the SDK.
			Extend.getInstance().setChannelType(9);
			UserSystemManager.notifyLoginInfo(ROLE);
			// Polls for up to five seconds, because the request runs off the main thread.
			for (int i = 0; i < 250 && User.getInstance().getGameRoleInfo() == null; i++) {
				Thread.sleep(20);
				idle();
			}
		} finally {
			server.stop(0);
		}
		// The query carries the role ID as playerid and the serverid as it is.
		assertEquals("[playerid=r1&serverid=s1]", queries.toString());
		// The level comes from rank 12 instead of rolelevel 30, and the server name from
		// servername.
		assertEquals("12", User.getInstance().getGameRoleInfo().getGameUserLevel());
		assertEquals("S9", User.getInstance().getGameRoleInfo().getServerName());
	}

	@Test
	public void badAnswerFromTheGameServerReleasesTheConnection() throws Exception {
		// A raw socket lets the test write a malformed reply by hand.
		try (ServerSocket server = new ServerSocket(80, 1, InetAddress.getByName("127.0.0.1"))) {
			server.setSoTimeout(5000);
			Extend.getInstance().setChannelType(9);
			UserSystemManager.notifyLoginInfo(ROLE);
			idle();
			try (Socket socket = server.accept()) {
				socket.setSoTimeout(5000);
				// A valid HTTP header with an 8-byte body that is not JSON.
				socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 8\r\n\r\nnot json".getBytes());
				InputStream in = socket.getInputStream();
				// Reading until -1 waits for the client to close its side; a timeout would throw,
				// so reaching the end shows the connection was released.
				while (in.read() != -1) {
				}
			}
		}
		// After a bad answer, no role reaches the SDK.
		assertNull(User.getInstance().getGameRoleInfo());
	}

	@Test
	public void failedLoadLeavesNoUserSystemToCall() throws Exception {
		// mUserSystem is private and static, so reflection is used to clear it.
		Field userSystem = UserSystemManager.class.getDeclaredField("mUserSystem");
		userSystem.setAccessible(true);
		userSystem.set(null, null);
		UserSystemManager.mUserSystemType = UserSystemType.kUserSystemNone;
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.putInt("CHANNEL_ID", 1001);
		Robolectric.buildActivity(xgame.class).setup();
		assertArrayEquals(new int[] { -1, -1, -1, -1, -1, -1, -1, -1 }, UserSystemManager.getSupportPayType());
		UserSystemManager.login();
		idle();
		assertTrue(calls.isEmpty());
	}

	@Test
	public void channelQueriesAnswerFromTheSdk() {
		Extend.getInstance().setChannelType(9);
		assertEquals("9", UserSystemManager.getAgentCode());
		// Channel 9 is expected back as text from getAgentCode and as a number from getChannelId.
		assertEquals(9, UserSystemManager.getChannelId());
		assertArrayEquals(new int[] { -1, -1, -1, -1, -1, -1, -1, -1 }, UserSystemManager.getSupportPayType());
		assertFalse(UserSystemManager.hasUserCenter());
		assertFalse(UserSystemManager.isKoreaApk());
		// An empty JSON object is enough for initSDK to log begin init once the main looper runs.
		UserSystemManager.initSDK("{}");
		idle();
		assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("begin init")));
	}
}
