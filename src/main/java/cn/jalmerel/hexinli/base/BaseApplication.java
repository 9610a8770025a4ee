/*
 * Holds application-wide state: a cookie string, a device id, a login flag and the current user,
 * plus an in-memory bitmap cache shared by the list adapters. The setters for the login flag and
 * the user bump version counters, so code that saved an earlier counter value can tell that the
 * state has changed. SetUrlImage is the entry point for views. It runs getUrlImage on an
 * AsyncTask, which checks the cache first and otherwise downloads and caches the bitmap. The
 * result is then rounded and set on the view on the main thread.
 */
package cn.jalmerel.hexinli.base;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.jalmerel.hexinli.model.UserBase;
import cn.jalmerel.hexinli.utils.HttpUtils;
import cn.jalmerel.hexinli.utils.PhotoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application
{
	private int versionCode=0;
	private String CookieString="";
	private String DeviceId="";
	
	public String UserAuthCode = "";
	
	private boolean _UserIsLogin=false;
	private UserBase _UserInfo;
	
	public int UserLoginVersion = 0;
	public int UserDataVersion = 0;
	public int UserAccountVersion = 0;
	
	/**
	 * Keys are image paths with every "/" removed, e.g. "img/u/1.jpg" becomes "imgu1.jpg". Values
	 * are soft references, so the garbage collector may clear them under memory pressure, and
	 * getUrlImage then drops the entry.
	 */
	public Map<String, SoftReference<Bitmap>> mImageCache = new HashMap<String, SoftReference<Bitmap>>();
	
	public int getVersionCode() 
	{
		return versionCode;
	}

	public void setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}
	
	public String getCookieString() 
	{
		// Returns "" instead of null, like the setter, so callers can concatenate or compare
		// without a null check.
		return CookieString==null ? "":CookieString;
	}

	public void setCookieString(String cookieString)
	{
		this.CookieString = cookieString==null ? "":cookieString;
	}
	
	public String getDeviceId_2()
	{
		return DeviceId;
	}

	public void setDeviceId(String deviceId) 
	{
		this.DeviceId = deviceId;
	}
	
	public boolean getUserIsLogin() 
	{
		return _UserIsLogin;
	}
	public void setUserIsLogin(boolean userIsLogin) 
	{
		// The counter rises on every call, even when the flag does not change.
		UserLoginVersion++;
		this._UserIsLogin = userIsLogin;
	}
	
	public UserBase getUserBase() 
	{
		return _UserInfo;
	}

	public void setUserBase(UserBase userInfo)
	{
		this._UserInfo = userInfo;
		UserDataVersion++;
	}
	
	/**
	 * 为ImageView设置内存中的网络图像
	 */
	public void SetUrlImage(ImageView iv,String imagePath,Boolean IsloadNetImage,final int roundPixels)
	{
		// An empty path does nothing and leaves whatever image the caller already set.
		if(!imagePath.equals(""))
		{
			class ImageAsyncTask extends AsyncTask<Void, Void, Bitmap>
			{
				String imageName;
				ImageView iv;
				Boolean IsloadNetImage;
				int roundPixels;
				
				public ImageAsyncTask(ImageView iv,String imagePath,Boolean IsloadNetImage,int roundPixels) 
				{
					imageName = imagePath;
					this.iv=iv;
					this.IsloadNetImage = IsloadNetImage;
					this.roundPixels = roundPixels;
				}
	    		
				@Override
				protected void onPreExecute() 
				{
					super.onPreExecute();
				}

				@Override
				protected Bitmap doInBackground(Void... params) 
				{
					return getUrlImage(imageName,IsloadNetImage);
				}

				@Override
				protected void onPostExecute(Bitmap result)
				{
					super.onPostExecute(result);
					if (result != null)
					{
						try
						{
							Bitmap RoundBitmap = result;
							// Rounding only when roundPixels is positive lets callers pass 0 to
							// show the bitmap as decoded.
							if (roundPixels > 0) 
							{
								RoundBitmap = PhotoUtils.toRoundCorner(result, roundPixels);
							}
							iv.setImageBitmap(RoundBitmap);
						} 
						catch (Exception e)
						{
							
						}
					}
				}
			}

			ImageAsyncTask at = new ImageAsyncTask(iv,imagePath,IsloadNetImage,roundPixels);
			at.execute();
		}
	}
	
	/**
	 * 获取内存中的网络图像
	 */
	public Bitmap getUrlImage(String imageName,Boolean IsloadNetImage)
	{
		Bitmap bitmap = null;
		if (mImageCache.containsKey(imageName.replace("/", "")))
		{
			SoftReference<Bitmap> sbit = mImageCache.get(imageName.replace("/", ""));
			// A cleared or recycled cached bitmap counts as a miss; its entry is removed so the
			// image is fetched again.
			if (sbit.get() != null && !sbit.get().isRecycled()) 
			{
				bitmap = sbit.get();
				return bitmap;
			}
			else 
			{
				mImageCache.remove(imageName.replace("/", ""));
			}
		}
		// With IsloadNetImage false this is a cache-only lookup, and a miss returns null.
		if(!IsloadNetImage)
			return null;
		
		InputStream is = null;
		try
		{
			// 从网络读取数据
			is = HttpUtils.DoHttpGet(this,imageName);
			if (is != null) 
			{
				try
				{
					bitmap = BitmapFactory.decodeStream(is);
				} 
				catch (OutOfMemoryError oe) 
				{
				}

				// 内存溢出时解码失败，不加入缓存
				if (bitmap != null)
				{
					mImageCache.put(imageName.replace("/", ""), new SoftReference<Bitmap>(bitmap));
				}
			}
		} 
		catch (Exception e)
		{
			// Any exception from the request yields null with nothing cached; the finally block
			// still closes the stream.
			return null;
		} 
		finally 
		{
			if (is != null) 
			{
				try 
				{
					is.close();
				} 
				catch (IOException e) 
				{
				}
			}
		}
		return bitmap;
	}
}
