/*
 * Search filter handed between Android components as a Parcelable. Every field defaults to -1
 * except UserType, which defaults to 3. The creator reads the eight ints in exactly the order
 * writeToParcel writes them, so a new field must be added to both in the same position.
 */
package cn.jalmerel.hexinli.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoundSearchCondition implements Parcelable {
	public static final Parcelable.Creator<FoundSearchCondition> CREATOR = new Creator<FoundSearchCondition>() {
		@Override
		public FoundSearchCondition[] newArray(int size) {
			return new FoundSearchCondition[size];
		}

		@Override
		public FoundSearchCondition createFromParcel(Parcel source) {
			// Parcel ints carry no labels, so swapping two reads here would silently swap those
			// values rather than fail.
			FoundSearchCondition model = new FoundSearchCondition();
			model.UserType = source.readInt();
			model.ConsultClassfyId = source.readInt();
			model.UserSex = source.readInt();
			model.CityId = source.readInt();
			model.UserCharge1 = source.readInt();
			model.UserCharge2 = source.readInt();
			model.UserAge1 = source.readInt();
			model.UserAge2 = source.readInt();

			return model;
		}
	};
	
	public int UserType = 3;

	public int ConsultClassfyId = -1;

	public int UserSex = -1;
	
	public int CityId = -1;
	
	// 收费价格
	public int UserCharge1 = -1;
	public int UserCharge2 = -1;
	
	// 年龄
	public int UserAge1 = -1;
	public int UserAge2 = -1;
	
	public FoundSearchCondition() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(UserType);
		dest.writeInt(ConsultClassfyId);
		dest.writeInt(UserSex);
		dest.writeInt(CityId);
		dest.writeInt(UserCharge1);
		dest.writeInt(UserCharge2);
		dest.writeInt(UserAge1);
		dest.writeInt(UserAge2);
	}
}
