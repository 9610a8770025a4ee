/*
 * Holds a user id and ten integer counters, filled either from a JSON object or from a Parcel. The
 * JSON constructor copies each key that is present and leaves absent ones at zero. The Parcelable
 * pair writes and reads the same eleven values in one fixed sequence.
 */
package cn.jalmerel.hexinli.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountInfo extends BaseModel implements Parcelable {

	public UserAccountInfo(){}
	/**
	 * _json must be non-null: the has() calls in the parser would throw a NullPointerException,
	 * and the parser does not catch it.
	 */
	public UserAccountInfo(JSONObject _json){
		this.intiUserAccountInfoJson(_json);
	}
	public long UserId=0;
	public int Account1=0;
	public int AccountBi=0;
	public int AccountDou=0;
	public int Account2=0;
	public int Integration=0;
	public int Integration1=0;
	public int Grade=0;
	public int Grade1=0;
	public int Charm=0;
	public int Charm1=0;

	/**
	 * All reads share one try block. The first JSONException, such as a key whose value is not a
	 * number, stops parsing there: that field and every later one keep their previous values,
	 * earlier ones stay set, and the trace is only printed.
	 */
	private void intiUserAccountInfoJson(JSONObject _json){
		try{

	        if (_json.has("UserId"))
	        {
	        	UserId = _json.getLong("UserId");
	        }
	        if (_json.has("AccountBi"))
	        {
	        	AccountBi = _json.getInt("AccountBi");
	        }
	        if (_json.has("AccountDou"))
	        {
	        	AccountDou = _json.getInt("AccountDou");
	        }
	        if (_json.has("Account1"))
	        {
	        	Account1 = _json.getInt("Account1");
	        }
	        if (_json.has("Account2"))
	        {
	        	Account2 = _json.getInt("Account2");
	        }
	        if (_json.has("Integration"))
	        {
	        	Integration = _json.getInt("Integration");
	        }
	        if (_json.has("Integration1"))
	        {
	        	Integration1 = _json.getInt("Integration1");
	        }
	        if (_json.has("Grade"))
	        {
	        	Grade = _json.getInt("Grade");
	        }
	        if (_json.has("Grade1"))
	        {
	        	Grade1 = _json.getInt("Grade1");
	        }
	        if (_json.has("Charm"))
	        {
	        	Charm = _json.getInt("Charm");
	        }
	        if (_json.has("Charm1"))
	        {
	        	Charm1 = _json.getInt("Charm1");
	        }


		}
		catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
	 /**
	  * createFromParcel starts from the no-argument constructor and reads values in exactly the
	  * order writeToParcel writes them; UserId uses readLong because it is written with writeLong.
	  */
	 public static final Parcelable.Creator<UserAccountInfo> CREATOR = new Creator<UserAccountInfo>() {
        @Override
        public UserAccountInfo[] newArray(int size) {
            return new UserAccountInfo[size];
        }
        @Override
        public UserAccountInfo createFromParcel(Parcel source) {
        	UserAccountInfo item = new UserAccountInfo();
        	item.UserId=source.readLong();
        	item.AccountBi=source.readInt();
        	item.AccountDou=source.readInt();
        	item.Account1=source.readInt();
        	item.Account2=source.readInt();
        	item.Integration=source.readInt();
        	item.Integration1=source.readInt();
        	item.Grade=source.readInt();
        	item.Grade1=source.readInt();
        	item.Charm=source.readInt();
        	item.Charm1=source.readInt();
            return item;
        }
    };
	/**
	 * Writes AccountBi and AccountDou before Account1, not in declaration order. A field added
	 * here or moved must be changed in createFromParcel too, or every later value is read into the
	 * wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.UserId);
		dest.writeInt(this.AccountBi);
		dest.writeInt(this.AccountDou);
		dest.writeInt(this.Account1);
		dest.writeInt(this.Account2);
		dest.writeInt(this.Integration);
		dest.writeInt(this.Integration1);
		dest.writeInt(this.Grade);
		dest.writeInt(this.Grade1);
		dest.writeInt(this.Charm);
		dest.writeInt(this.Charm1);
	}
}
