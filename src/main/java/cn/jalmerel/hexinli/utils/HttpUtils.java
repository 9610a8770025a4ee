/*
 * Blocking HTTP helpers built on Apache HttpClient. POST merges default device, version, auth and
 * channel fields into the parameters and sends them as multipart text parts, with an optional
 * file. It stores any returned cookie on the app and parses the JSON body into a QueryResult. GET
 * returns the raw response stream on status 200. Both methods must run off the UI thread, and they
 * report failure through a preset error result or null rather than by throwing.
 */
package cn.jalmerel.hexinli.utils;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseApplication;
import cn.jalmerel.hexinli.model.QueryResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * http访问第二套类型
 */
public class HttpUtils {
	
	// 网络就是流操作，解析流到字符串，我把它定义成了一个方法,代码如下
		public static String changeInputStream(InputStream inputStream,
				String encode) {

			// Returns "" for a null stream or a read failure, so callers cannot tell empty content
			// from an error.
			String result = "";
			if (inputStream != null) {
				ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
				// Reads in 1 KB chunks until read returns -1; everything is buffered before
				// decoding, so a multibyte character split across chunks still decodes correctly.
				byte[] data = new byte[1024];
				int len = 0;
				try {
					while ((len = inputStream.read(data)) != -1) {
						outputstream.write(data, 0, len);
					}
					// encode must be a charset name; an unknown one throws
					// UnsupportedEncodingException, an IOException caught below, which leaves the
					// result as "".
					result = new String(outputstream.toByteArray(), encode);// 这里可以根据编码方式来设定解析流的格式
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		/**
		 * 全局参数处理-合并
		 * @param app
		 * @param parms
		 * @return
		 */
		private static Map<String, String> HandlerPostParms(BaseApplication app,Map<String, String> parms)
		{
			// A null map is replaced by a new HashMap; a map passed by the caller is changed in
			// place.
			if(parms == null)
			{
				parms = new HashMap<String, String>();
			}
			// Each default is added only when the key is absent, so values the caller sets
			// explicitly win.
			if(!parms.containsKey("DeviceType"))
			{
				parms.put("DeviceType", "1");
			}
			if(!parms.containsKey("versionCode"))
			{
				parms.put("versionCode", app.getVersionCode() + "");
			}
			if(!parms.containsKey("CredentialsContent"))
			{
				parms.put("CredentialsContent", app.UserAuthCode + "");
			}
			if(!parms.containsKey("DiviceId"))
			{
				parms.put("DiviceId", app.getDeviceId_2());
			}
			if(!parms.containsKey("ChannelId"))
			{
				parms.put("ChannelId", app.getResources().getString(R.string.ChannelId));
			}			
			return parms;
		}
		
		/**
		 * 发起Post请求
		 */
        public static QueryResult DoHttpPost(BaseApplication app, String path,Map<String, String> parms) 
        {
        	// Same as the four-argument form with no file attached.
        	return DoHttpPost(app, path,parms,null);
        }
        public static QueryResult DoHttpPost(BaseApplication app,String path,Map<String, String> parms,File file)
        {
        	//错误信息
        	QueryResult errResult = new QueryResult();
        	// Preset failure result returned for a non-200 status, a missing body, or any
        	// exception before the JSON parses.
        	errResult.msg = -200;
        	errResult.msgbox = "获取数据出错，请确保手机网络正常";    
        	HttpClient httpClient = null;
        	try {	
        		parms = HandlerPostParms(app,parms);	
        		//Post信息数据
        		ArrayList<NameValuePair> arrayList = new ArrayList<NameValuePair>(); 
        		
        		//文件信息数据
        		MultipartEntity mpEntity=new MultipartEntity();// 文件传输  
        		
	            if((parms != null) && !parms.isEmpty()) 
	            { 
	                //遍历参数 
	                for(Map.Entry<String, String> entry : parms.entrySet()) 
	                { 
	                	arrayList.add(new BasicNameValuePair(entry.getKey(),entry.getValue()));
	                	
	                	// Every parameter goes into the multipart body as a UTF-8 text part named
	                	// by its key.
	                	StringBody sb = new StringBody(entry.getValue(),Charset.forName("utf-8"));
	                    mpEntity.addPart(entry.getKey(), sb); // 普通参数  
	                } 
	            } 
	         
		        //二.请求网络
		        httpClient = new DefaultHttpClient();
				// path is appended to HttpUrls.app_serverpath, so callers pass a path relative to
				// the server base.
				HttpPost httppost = new HttpPost(HttpUrls.app_serverpath + path);
				//1.设置Cookie
	        	httppost.setHeader("Cookie", app.getCookieString());
	        	
				//2.设置相关请求参数
				httppost.setHeader("Accept-Language", "zh-cn"); 
				httppost.setHeader("User-Agent", "Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0; KB974488)");	
				httppost.setHeader("Cookie", app.getCookieString());
				
				if(file != null)
				{
					// 文件传输
					ContentBody cbFile = new FileBody(file); 
					// When given, the file is added after all text parts as the part named
					// "userfile".
					mpEntity.addPart("userfile", cbFile);
				}
				//3.添加请求数据参数
				httppost.setEntity(mpEntity);
				
				//4.请求数据
				HttpResponse httpResponse = httpClient.execute(httppost);
				
				//5.成功时。处理数据
				if(httpResponse.getStatusLine().getStatusCode() == 200)
				{
					//4.1更新cookie				
					if(httpResponse.getFirstHeader("Set-Cookie") != null)
					{
						// Only the first Set-Cookie header is kept, and it replaces the stored
						// cookie string.
						if(httpResponse.getFirstHeader("Set-Cookie").getValue() != null)
						{
						    app.setCookieString(httpResponse.getFirstHeader("Set-Cookie").getValue());
						}
					}
					//4.2处理流
					HttpEntity entity = httpResponse.getEntity();
					if (entity != null) {	 
						BufferedReader reader;
			            try {
			                // Reads the body as UTF-8, line by line with an 8 KB buffer, adding a
			                // newline back after each line before the JSON is parsed.
			                reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"), 8192);
			                StringBuilder entityStringBuilder = new StringBuilder();
			                String line = null;
			                while ((line = reader.readLine()) != null) {
			                    entityStringBuilder.append(line + "\n");
			                }
			                
			                // errResult is replaced only when the body parses as JSON; on a parse
			                // failure the preset error result is returned.
			                errResult = new QueryResult(new JSONObject(entityStringBuilder.toString()));
			                
			            } catch (Exception e) {

			                e.printStackTrace();
			            }	
					}
					else
					{
						//网络访问成功，返回数据获取失败
						return errResult;
					}
				}
				else
				{
					//访问网络失败
					return errResult;
				}            
        	}catch (Exception e){
		        // Network and other errors are only printed; the method then returns the preset
		        // error result from the end.
		        e.printStackTrace();
		    }finally{
		    	//释放连接
		    	if(httpClient != null){
		    		// Shutting down the connection manager in finally releases the connection on
		    		// every path, after the body has been read.
		    		httpClient.getConnectionManager().shutdown();
		    	}
		    }
			return errResult;
        }
        
        
        /**
         * get请求信息
         * @param app
         * @param fullpath
         * @return
         */
        public static InputStream DoHttpGet(BaseApplication app, String fullpath) {
        	// Returns the open body stream on status 200 and null otherwise; the caller reads the
        	// stream and closes it.
        	InputStream ins = null;
        	try {	
		        //请求网络
		        HttpClient httpClient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(fullpath);
				
				//2.设置相关请求参数
				httpget.setHeader("Content-Type", "application/x-www-form-urlencoded");
				httpget.setHeader("Cookie", app.getCookieString());
				httpget.setHeader("Accept-Language", "zh-cn"); 
				httpget.setHeader("User-Agent", "Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0; KB974488)");	
				httpget.setHeader("Cookie", app.getCookieString());
				
				//4.请求数据
				HttpResponse httpResponse = httpClient.execute(httpget);
				
				//5.成功时。处理数据
				if(httpResponse.getStatusLine().getStatusCode() == 200)
				{
					//4.2处理流
					HttpEntity entity = httpResponse.getEntity();
		            // The client is not shut down on this path, so the returned stream stays
		            // readable.
		            ins = entity.getContent();
				}
				else
				{
					//失败时释放连接
					httpClient.getConnectionManager().shutdown();
				}            
        	}catch (Exception e){
		        // Any exception is printed, and the method returns null.
		        e.printStackTrace();
		    }
			return ins;
        }
}
