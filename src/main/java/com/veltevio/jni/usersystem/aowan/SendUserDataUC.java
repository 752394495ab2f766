/*
 * Background job that asks a web API for a role's level and server name by role and server ID.
 * When the reply says to, it writes them into the RoleInfo and posts that object to the caller's
 * Handler as message 21.
 */
package com.veltevio.jni.usersystem.aowan;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veltevio.jni.usersystem.RoleInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class SendUserDataUC implements Runnable {
	private RoleInfo roleInfo;
	private Handler mHandler;
	
	public SendUserDataUC(Handler h, RoleInfo info) {
		roleInfo = info;
		mHandler = h;
	}
	
	public void run() {
		sendData();
	}

	private void sendData(){
		HttpClient httpClient=new DefaultHttpClient();
		try {
			String uri =
					"http://api.example/pay/www/api/mywzcqqk/sendUserDataUC.php?playerid=" +
					roleInfo.roleID +
					"&serverid=" +
					roleInfo.serverID;
			HttpGet getPost = new HttpGet(uri);
			HttpResponse response=httpClient.execute(getPost);
			// Only status 200 is read; any other status, an exception or issend=false ends without
			// posting a message.
			if(response.getStatusLine().getStatusCode()==200){
				BufferedReader reader=new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				StringBuffer string=new StringBuffer("");
				String lineStr="";
				while((lineStr=reader.readLine())!=null){
					string.append(lineStr+"\n"); 
				}
				Log.d("TAG", "http result: " + string.toString());
				JSONObject result = new JSONObject(string.toString());
				boolean isSend = result.getBoolean("issend");
				if (isSend) {
					String strLv = result.getString("rank");
					// rank must be a numeric string, e.g. "45" gives roleLevel 45; anything else
					// throws and no message is posted.
					roleInfo.roleLevel = Integer.parseInt(strLv);
					roleInfo.zoneName = result.getString("servername");
                    Message msg = new Message();
                    msg.what = 21;
                    msg.obj = roleInfo;
                    mHandler.sendMessage(msg);
					Log.d("TAG", "22222222222222222");
				}
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Releases the client's connections whether or not the request succeeded.
			httpClient.getConnectionManager().shutdown();
		}

	}
}
