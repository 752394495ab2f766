/*
 * QuickSDK-backed user system: login and logout go straight to the SDK's User object, role reports
 * build a GameRoleInfo for setGameRoleInfo, and purchases build an OrderInfo for Payment.pay. For
 * channel type 9, a role report first goes through SendUserDataUC on a new thread, which posts
 * message 21 back to mHandler. sendRoleData then runs on the handler's thread with the fetched
 * level and server name.
 */
package com.veltevio.jni.usersystem.aowan;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veltevio.jni.usersystem.ProductInfo;
import com.veltevio.jni.usersystem.RoleInfo;
import com.veltevio.jni.usersystem.UserSystemBase;
import com.veltevio.jni.usersystem.UserSystemConfig;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONException;

public class UserSystem extends UserSystemBase {
	@Override
	public void initSDK(String jsonParam) throws JSONException {
		Log.d("TAG","begin init");
	}

	@Override
	public void login() {
		// super.login runs before the SDK login; the result comes back through the LoginNotifier
		// set in xgame.
		super.login();
		User.getInstance().login(mActivity);
	}

	@Override
	public void logout() {
		User.getInstance().logout(mActivity);
	}

	@Override
	public boolean hasUserCenter() {
		return false;
	}

	@Override
	public void openUserCenter() {
	}

	@Override
	public UserSystemConfig.UserSystemPayType[] getSupportPayType() {
		// Returns null rather than an empty array, so callers must check for it.
		return null;
	}

	/**
	 * Created when this object is constructed, so it is bound to that thread's Looper; message 21
	 * from SendUserDataUC carries the updated RoleInfo.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 21:
				RoleInfo roleInfo = (RoleInfo)msg.obj;
				sendRoleData(roleInfo);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	private void sendUserDataUC(RoleInfo roleInfo) {
		SendUserDataUC sud = new SendUserDataUC(mHandler, roleInfo);
		Thread t = new Thread(sud);
		t.start();
	}

	private void sendRoleData(RoleInfo roleInfo) {
		String dType = "1";

		Log.d("TAG", "notifyLoginInfo" + roleInfo.token + ",dType" + dType + ",roleID" +
				roleInfo.roleID + ",roleLevel" + roleInfo.roleLevel + ",roleName" + roleInfo.roleName +
				",zoneID" + roleInfo.zoneID + ",zoneName" + roleInfo.zoneName);

		String zoneName;
		// A null or empty zone name falls back to "1".
		if (roleInfo.zoneName == null || roleInfo.zoneName.equals("")) {
			zoneName = "1";
		} else {
			zoneName = roleInfo.zoneName;
		}

        // Keeps the first ten digits of the millisecond clock, which are whole seconds for a
        // thirteen-digit value: 1234567890123 becomes 1234567890.
        long createTime = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0,10));
        GameRoleInfo gameRoleInfo= new GameRoleInfo();
		gameRoleInfo.setServerID(String.valueOf(roleInfo.zoneID));
		gameRoleInfo.setServerName(zoneName);
		gameRoleInfo.setGameRoleName(roleInfo.roleName);
		gameRoleInfo.setGameRoleID(roleInfo.roleID);
		gameRoleInfo.setGameUserLevel(String.valueOf(roleInfo.roleLevel));
		gameRoleInfo.setVipLevel("0");
		gameRoleInfo.setGameBalance("0");
		gameRoleInfo.setPartyName("无");

        gameRoleInfo.setRoleCreateTime(createTime + "");
        gameRoleInfo.setPartyId("1100");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("38");
        gameRoleInfo.setPartyRoleId("11");
        gameRoleInfo.setPartyRoleName("无");
        gameRoleInfo.setProfessionId("38");
        gameRoleInfo.setProfession("无");
        gameRoleInfo.setFriendlist("无");

		// Only the token "createrole" passes true as the last argument; "levelup" and every other
		// token pass false.
		if("levelup".equals(roleInfo.token))
		{
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,false);
		}else if("createrole".equals(roleInfo.token))
		{
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,true);
		}
		else
		{
			User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,false);
		}
	}

	@Override
	public void notifyLoginInfo(RoleInfo roleInfo) {
		Log.e("TAG","notifyLoginInfo");
		// Channel type 9 fetches level and server name asynchronously first; any other channel
		// reports the role at once with the values it already has.
		if(Extend.getInstance().getChannelType()==9)
		{
			sendUserDataUC(roleInfo);
		}
		else
		{
			sendRoleData(roleInfo);
		}
	}

	@Override
	public void purchase(ProductInfo product, UserSystemConfig.UserSystemPayType payType) {
		Extend.getInstance().getChannelType();

		String productName = product.itemInfo.productName;
		String platMoneyFlag = "元宝";


		GameRoleInfo info = new GameRoleInfo();
		info.setServerID  (String.valueOf(product.roleInfo.zoneID));
		//服务器名
		info.setServerName(product.roleInfo.zoneName);
		//角色名字
		info.setGameRoleName (product.roleInfo.roleName);
		//角色ID
		info.setGameRoleID   (product.roleInfo.roleID);
		//角色等级
		info.setGameUserLevel(String.valueOf(product.roleInfo.roleLevel));
		//VIP等级
		info.setVipLevel     ("0");
		//游戏币余额
		info.setGameBalance  ("0");
		//工会名字
		info.setPartyName    ("无");


		OrderInfo orderInfo = new OrderInfo();
		// The CP order ID joins the game's order ID and server ID with a comma, e.g. order A12 on
		// server 3 gives "A12,3".
		orderInfo.setCpOrderID(product.itemInfo.orderID+","+product.roleInfo.serverID);
		orderInfo.setGoodsName(platMoneyFlag);
		orderInfo.setQuantifier("个");
		orderInfo.setGoodsDesc(product.itemInfo.description);
		orderInfo.setCount(product.itemInfo.gold);
		// The unit price is fixed at 0.01, while the amount carries the charge from
		// itemInfo.amount.
		orderInfo.setPrice(0.01);
		//支付金额
		orderInfo.setAmount(product.itemInfo.amount);
		//商品ID
		orderInfo.setGoodsID("1");
		//设置回调地址
		orderInfo.setCallbackUrl("http://api.example/pay/www/api/hwlycqqk/pay.php");
		//订单其他参数
		orderInfo.setExtrasParams("Extras");

		Payment.getInstance().pay(mActivity, orderInfo, info);

		Log.e("TAG","begin purchase:product_id="+product.itemInfo.productID+",product_name="+product.itemInfo.productName
				+",product_price="+product.itemInfo.amount+",product_detail="+product.itemInfo.description+",product_order_id="
				+product.itemInfo.orderID+",price="+orderInfo.getPrice());
	}

	/*
	 * 获取渠道号
	 * @see com.veltevio.jni.usersystem.UserSystemBase#getAgentCode()
	 */
	@Override
	public String getAgentCode() {
		// Returns the channel type as a decimal string, e.g. 9 becomes "9"; getChannelId returns
		// the same value as an int.
		int channelCode=Extend.getInstance().getChannelType();
		String agencyid=String.valueOf(channelCode);
		Log.e("TAG","channelCode = "+agencyid);
		return agencyid;
	}

	@Override
	public int getChannelId() {
		int channelId = Extend.getInstance().getChannelType();
		Log.e("TAG", "channelCode = " + channelId);
		return channelId;
	}
}
