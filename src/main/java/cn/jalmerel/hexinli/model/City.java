/*
 * Parses "id,parentId,name" lines into City objects and looks them up in one static list shared by
 * all callers. initCityList must fill that list before lookups find anything.
 */
package cn.jalmerel.hexinli.model;

import java.util.ArrayList;

/**
 * 地区，来自 R.array.citys 的一项："CityId,SuperId,CityName"，SuperId 为 0 的是城市
 */
public class City extends BaseModel {
	/**
	 * Starts empty, so lookups made before initCityList return an empty list or "".
	 */
	private static ArrayList<City> cityList = new ArrayList<City>();

	public int CityId;
	public int SuperId;
	public String CityName;

	public City(String line) {
		// Only the first three comma fields are read; for example "12, 3, Foo" gives CityId 12,
		// SuperId 3 and CityName "Foo". Fewer than three fields, or non-numeric ids, throw.
		String[] parts = line.split(",");
		CityId = Integer.parseInt(parts[0].trim());
		SuperId = Integer.parseInt(parts[1].trim());
		CityName = parts[2].trim();
	}

	public static void initCityList(ArrayList<City> list) {
		// Keeps the caller's list itself, not a copy, so later changes to it show up in lookups.
		cityList = list;
	}

	/**
	 * Returns every entry whose SuperId equals superId, in list order; no match gives an empty
	 * list.
	 */
	public static ArrayList<City> GetCityListFromSuperId(int superId) {
		ArrayList<City> result = new ArrayList<City>();
		for (City city : cityList) {
			if (city.SuperId == superId) {
				result.add(city);
			}
		}
		return result;
	}

	public static String GetCityName(int cityId) {
		// The first entry with a matching id wins; an unknown id returns "".
		for (City city : cityList) {
			if (city.CityId == cityId) {
				return city.CityName;
			}
		}
		return "";
	}
}
